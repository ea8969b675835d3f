/*
 * Holds the session manager's phase, fatal flag, retry request and error message as reported
 * through the system status interface. Every field is volatile, so a value written by one thread
 * is visible to later reads on another without locking.
 */
package lanvivan.sn2.base.session;

import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;

/**
 * {@link SJbaseUserSessionManager} の状態。
 */
public class SJbaseUserSessionManagerStatus implements SJbaseSystemStatusInterface {

    /**
     * Starts at phase 0 (before start-up), with no fault, no retry and no error message.
     */
    private volatile int phase = 0;
    private volatile boolean fatal = false;
    private volatile boolean reqRetry = false;
    private volatile SJcMessage errorCode = null;

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public boolean isFatal() {
        return fatal;
    }

    public void setFatal(boolean fatal) {
        this.fatal = fatal;
    }

    public boolean isReqRetry() {
        return reqRetry;
    }

    public void setReqRetry(boolean reqRetry) {
        this.reqRetry = reqRetry;
    }

    public SJcMessage getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(SJcMessage errorCode) {
        this.errorCode = errorCode;
    }
}
