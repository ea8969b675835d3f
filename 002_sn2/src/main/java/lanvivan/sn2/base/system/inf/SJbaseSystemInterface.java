package lanvivan.sn2.base.system.inf;

/**
 * {@link lanvivan.sn2.base.system.SJbaseSystemManager} が SystemList.properties から起動するシステム。<br>
 * 各メソッドは {@link lanvivan.sn2.base.system.SJbaseSystemAgent} のスレッドから呼ばれる。
 */
public interface SJbaseSystemInterface {

    /** 初期化する（フェーズを 1 → 2 にする）。 */
    public void initialize();

    /** 終了する（フェーズを 3 → 4 にする）。 */
    public void finish();

    /** 初期化を中断する。 */
    public void abort_initialize();

    /** 終了処理を中断する。 */
    public void abort_finish();

    /** @return 状態 */
    public SJbaseSystemStatusInterface getStatus();

    /** @return 破棄できた場合 true */
    public boolean destroy();
}
