package lanvivan.sn2.com.utility.Logger;

import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;

/**
 * クラスの初期化状態を管理するクラスです。<br>
 */
public class SJcLogTaskManagerStatus implements SJbaseSystemStatusInterface{

    /** 初期化状態 */
    private int phase = 0;

    /** Fatalの判定 */
    private boolean fatal = false;

    /** リトライの判定　*/
    private boolean retry = false;

    /** エラーコード */
    private SJcMessage error = null;
    
    /**
     * コンストラクタ
     */
    public SJcLogTaskManagerStatus() {

    }
    
    /**
     * {@inheritDoc}<br>
     * 
     */
    @Override
    public int getPhase() {
        // Phases used by SJcLogTaskManager are 0 before initialize, 1 while initializing, 2 when
        // initialized, 3 while finishing and 4 when finished.
        return phase;
    }

    /**
     * 初期化状態を設定します<br>
     * @param phase セットする initPhase
     */
    public void setPhase(int phase) {
        // Any int is accepted without a range check, so callers must keep to the 0 to 4 sequence
        // above.
        this.phase = phase;
    }
    
    /**
     * {@inheritDoc}<br>
     * 
     */
    @Override
    public boolean isFatal() {
        return fatal;
    }

    /**
     * fatalをセットします。<br>
     * @param fatal  セットする fatal
     */
    public void setFatal(boolean fatal) {
        this.fatal = fatal;
    }

    /**
     * リトライの必要があるかどうかを判定します<br>
     * @return リトライの必要がある場合はtrue
     */
    @Override
    public boolean isReqRetry() {
        // Nothing in SJcLogTaskManager sets this flag, so it stays false.
        return retry;
    }

    /**
     * リトライの必要があるかどうかを設定します<br>
     * @param retry  セットする リトライの判断
     */
    public void setReqRetry(boolean retry) {
        this.retry = retry;
    }

    /**
     * エラーコードを取得します。<br>
     * 
     * @return エラーコード
     */
    @Override
    public SJcMessage getErrorCode() {
        // Null until setErrorCode is called; callers must handle a null return.
        return error;
    }

    /**
     * エラーコードをセットします。<br>
     * @param error エラーコード
     */
    public void setErrorCode(SJcMessage error) {
        this.error = error;
    }
}
