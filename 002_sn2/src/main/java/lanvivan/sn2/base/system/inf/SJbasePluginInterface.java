package lanvivan.sn2.base.system.inf;

/**
 * 起動プラグイン（SJbaseStartupPluginList に列挙し、サーバの起動・終了時に呼ばれる）。
 */
public interface SJbasePluginInterface {

    /**
     * 初期化する。
     * @param status 前回の状態（0:正常終了、それ以外:異常終了）
     */
    public void initialize(int status);

    /** 終了する。 */
    public void finish();

    /** @return プラグイン名 */
    public String getName();

    /** @return 有効な場合 true */
    public boolean isEnable();
}
