/* Stand-in for the session server's client library (outside code we can't have): written from its callers.
 * The session server is a separate host program; this stand-in keeps the sessions in this JVM and answers
 * what the callers ask. It authenticates through the server's own SJbaseAuthenticationSystem. */
package lanvivan.session.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import lanvivan.session.client.exception.SJsessionAuthenticationException;
import lanvivan.session.client.exception.SJsessionClientException;
import lanvivan.sn2.base.authentication.SJbaseAuthenticationSystem;
import lanvivan.sn2.com.utility.SJcUserUniqIDUty;

/**
 * セッションサーバのクライアント。<br>
 * アプリケーション（"APPLICATIONID"）毎に {@link #getInstance(HashMap)} で得る。<br>
 * {@link #login(HashMap)} の入力：AUTHENTICATION_USERID、AUTHENTICATION_PASSWORD、LOGINTYPE、ADDRESS、
 * （LANG、LOGINDEMAND）。結果：GLOBALSESSIONID、AUTHENTICATION_USERID、DISPLAY_USERID、AUTHORIZED_PASSWORD、
 * USERGROUPS、RESOURCE_ROLE、AUTHENTICATION_NAME、USER_IDENTICALNAME、IDENTICAL_USERID（Integer）、
 * AUTHENTICATION_OBJECT、APPLICATIONID、LOGINTYPE、ADDRESS。<br>
 * {@link #logout(HashMap)} の入力：GLOBALSESSIONID。
 */
public class SJsessionClient {

    /** 認証失敗 */
    private static final String MSG_AUTH_FAILED = "107095";
    /** 要求が不正 */
    private static final String MSG_PARAMETER = "107040";
    /** セッションが無い */
    private static final String MSG_NO_SESSION = "107042";

    /** 全クライアントで共有するセッション表（グローバルセッションID → 結果） */
    private static final Map<String, HashMap<Object, Object>> sessions = new HashMap<String, HashMap<Object, Object>>();

    /** 接続ID の採番 */
    private static final AtomicInteger connectionSeq = new AtomicInteger(0);

    /** アプリケーションID */
    private final String applicationID;

    private boolean finished = false;

    private SJsessionClient(String applicationID) {
        this.applicationID = applicationID;
    }

    /**
     * クライアントを得る。
     * @param info APPLICATIONID を含むマップ
     * @return クライアント
     * @throws SJsessionClientException APPLICATIONID が無い場合
     */
    public static SJsessionClient getInstance(HashMap<?, ?> info) {
        Object appID = (info == null) ? null : info.get("APPLICATIONID");
        if (!(appID instanceof String)) {
            throw new SJsessionClientException(MSG_PARAMETER);
        }
        return new SJsessionClient((String) appID);
    }

    /**
     * ログインする（認証してセッションを作る）。
     * @param loginInfo ログイン情報
     * @return セッション情報
     * @throws SJsessionAuthenticationException 認証に失敗した場合
     * @throws SJsessionClientException 要求が不正な場合、終了済みの場合
     */
    public HashMap<Object, Object> login(HashMap<?, ?> loginInfo) {
        if (finished) {
            throw new SJsessionClientException(MSG_NO_SESSION);
        }
        Object user = (loginInfo == null) ? null : loginInfo.get("AUTHENTICATION_USERID");
        Object pass = (loginInfo == null) ? null : loginInfo.get("AUTHENTICATION_PASSWORD");
        if (!(user instanceof String) || !(pass instanceof String)) {
            throw new SJsessionClientException(MSG_PARAMETER);
        }
        Integer connectionID = Integer.valueOf(connectionSeq.incrementAndGet());

        SJbaseAuthenticationSystem auth = new SJbaseAuthenticationSystem();
        if (!auth.authentication((String) user, (String) pass)) {
            HashMap<Object, Object> failed = new HashMap<Object, Object>();
            failed.put("AUTHENTICATION_USERID", user);
            failed.put("IDENTICAL_USERID", connectionID);
            failed.put("APPLICATIONID", applicationID);
            failed.put("RESULT", Integer.valueOf(auth.getLastResult()));
            throw new SJsessionAuthenticationException(MSG_AUTH_FAILED, failed);
        }

        String gsid = auth.getSessionID();
        if (gsid == null || gsid.length() == 0) {
            gsid = UUID.randomUUID().toString().replace("-", "");
        }
        HashMap<Object, Object> result = new HashMap<Object, Object>();
        result.put("GLOBALSESSIONID", gsid);
        result.put("APPLICATIONID", applicationID);
        result.put("AUTHENTICATION_USERID", user);
        result.put("DISPLAY_USERID", auth.getUserName() != null ? auth.getUserName() : user);
        result.put("AUTHORIZED_PASSWORD", auth.getPassword());
        result.put("USERGROUPS", auth.getGroupID() != null ? auth.getGroupID() : new String[0]);
        result.put("RESOURCE_ROLE", auth.getRoleResource());
        result.put("AUTHENTICATION_NAME", auth.getAuthSystemName());
        result.put("USER_IDENTICALNAME", SJcUserUniqIDUty.getUserUniqID((String) user, auth.getAuthSystemName()));
        result.put("IDENTICAL_USERID", connectionID);
        result.put("AUTHENTICATION_OBJECT", auth.getAuthObject());
        result.put("LOGINTYPE", loginInfo.get("LOGINTYPE"));
        result.put("ADDRESS", loginInfo.get("ADDRESS"));
        synchronized (sessions) {
            sessions.put(gsid, result);
        }
        return result;
    }

    /**
     * ログアウトする（セッションを消す）。
     * @param logoutInfo GLOBALSESSIONID を含むマップ
     * @throws SJsessionClientException セッションが無い場合
     */
    public void logout(HashMap<?, ?> logoutInfo) {
        Object gsid = (logoutInfo == null) ? null : logoutInfo.get("GLOBALSESSIONID");
        HashMap<Object, Object> removed;
        synchronized (sessions) {
            removed = sessions.remove(gsid);
        }
        if (removed == null) {
            throw new SJsessionClientException(MSG_NO_SESSION);
        }
    }

    /**
     * セッション情報を返す。
     * @param gsid グローバルセッションID
     * @return セッション情報（無い場合 null）
     */
    public HashMap<Object, Object> getSession(String gsid) {
        synchronized (sessions) {
            HashMap<Object, Object> s = sessions.get(gsid);
            return (s == null) ? null : new HashMap<Object, Object>(s);
        }
    }

    /**
     * クライアントを終える（このアプリケーションのセッションを消す）。
     */
    public void finish() {
        finished = true;
        synchronized (sessions) {
            sessions.values().removeIf(s -> applicationID.equals(s.get("APPLICATIONID")));
        }
    }
}
