package lanvivan.sn2.com.inf;

/**
 * 設定でクラス名を指定して差し替えるプラグインの共通インタフェース（マーカー）。<br>
 * 実装クラスは引数なしのコンストラクタで生成される（{@link lanvivan.sn2.com.utility.SJcInstanceCreateUty}）。
 */
public interface SJcSimplePluginInterface {
}
