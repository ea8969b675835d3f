/* Stand-in for the session server's client library (outside code we can't have): written from its callers. */
package lanvivan.session.client.exception;

import java.util.HashMap;

import lanvivan.sn2.com.SJcException;

/**
 * 認証に失敗した（ユーザ名・パスワードの不一致、アカウントのロック等）。<br>
 * {@link #getAuthResult()} は失敗した認証の情報（AUTHENTICATION_USERID、IDENTICAL_USERID 等）。
 */
public class SJsessionAuthenticationException extends SJcException {

    private static final long serialVersionUID = 1L;

    /** 認証結果 */
    private HashMap<Object, Object> authResult;

    public SJsessionAuthenticationException(String msgID, HashMap<Object, Object> authResult) {
        super("200", "21", msgID);
        this.authResult = (authResult == null) ? new HashMap<Object, Object>() : authResult;
    }

    /**
     * 失敗した認証の情報を返す。
     * @return 認証結果
     */
    public HashMap<Object, Object> getAuthResult() {
        return authResult;
    }
}
