package lanvivan.sn2.com.cif;

/**
 * SN2のシステムオプション(サブシステムのSNシステムオプションビット)を参照する部品を表すインタフェース。<br>
 * オプションの値は{@code lanvivan.sn2.model.data.system.SJmoSystemOption}から読む。
 */
public interface SJcSn2Option {
}
