package lanvivan.sn2.model.inf;

/**
 * <PRE>
 * キーバリュー形式(SanRequest/SanResponse)のデータを扱うクラスが実装するマーカー。
 * キーは各クラスが要求・応答の定義どおりに指定する。
 * </PRE>
 */
public interface SJmoKeyValueDefine_IF {
}
