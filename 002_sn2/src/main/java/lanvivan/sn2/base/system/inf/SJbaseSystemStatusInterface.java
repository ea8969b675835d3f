package lanvivan.sn2.base.system.inf;

import lanvivan.sn2.com.SJcMessage;

/**
 * システム（{@link SJbaseSystemInterface}）の状態。<br>
 * フェーズ：0 起動前、1 初期化中、2 初期化完了（稼働中）、3 終了処理中、4 終了。
 */
public interface SJbaseSystemStatusInterface {

    /** @return フェーズ */
    public int getPhase();

    /** @return 致命的な異常が起きた場合 true */
    public boolean isFatal();

    /** @return 再起動（リトライ）を要求する場合 true */
    public boolean isReqRetry();

    /** @return 異常の内容（無い場合 null） */
    public SJcMessage getErrorCode();
}
