/*
 * Defines a network-error exception that passes fixed codes and an error ID to its base class.
 */
package lanvivan.sn2.com.utility.system.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ネットワーク関連のエラー
 */
public class SJcSystemUtyNetworkException extends SJcException{
		
	public SJcSystemUtyNetworkException(Throwable cause, String errorID) {
        // The two fixed codes and the caller's error ID go to the base class; the cause is
        // attached afterwards.
        super("200", "20", errorID);
        //内包するエラーセット
        initCause(cause);
	}
}
