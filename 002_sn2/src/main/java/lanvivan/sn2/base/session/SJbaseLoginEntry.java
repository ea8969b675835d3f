/*
 * Carries the user ID, password, login type, language and HTTP request for one login, and checks
 * them on demand. A missing value throws SJbaseSessionLoginEntryParameterException with message ID
 * 107040. The regular-backup check is the shared core, and the regular check adds only the request
 * requirement.
 */
package lanvivan.sn2.base.session;

import javax.servlet.http.HttpServletRequest;

import lanvivan.sn2.base.session.exception.SJbaseSessionLoginEntryParameterException;

/**
 * ログイン情報（{@link SJbaseUserSessionManager#login(SJbaseLoginEntry)} に渡す）。
 */
public class SJbaseLoginEntry {

    /** ログイン情報が不正 */
    private static final String MSG_PARAMETER = "107040";

    /** ユーザID */
    private String userid;
    /** パスワード */
    private String password;
    /** ログイン種別（"NOR"：通常、"SVP"：保守端末 等） */
    private String loginType;
    /** 言語 */
    private String lang;
    /** ログイン要求 */
    private HttpServletRequest httpRequest;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public HttpServletRequest getHttpRequest() {
        return httpRequest;
    }

    public void setHttpRequest(HttpServletRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    /**
     * 通常ログインの情報をチェックする（ユーザID、パスワード、ログイン種別、言語、ログイン要求が必要）。
     * @throws SJbaseSessionLoginEntryParameterException 不足がある場合
     */
    public void checkParameter() {
        // Reuses the field checks so both paths reject the same missing values; the only
        // difference is the request check below.
        checkParameterForRegularBackup();
        if (httpRequest == null) {
            throw new SJbaseSessionLoginEntryParameterException(MSG_PARAMETER);
        }
    }

    /**
     * 定期バックアップのログイン情報をチェックする（ログイン要求は不要）。
     * @throws SJbaseSessionLoginEntryParameterException 不足がある場合
     */
    public void checkParameterForRegularBackup() {
        // userid, loginType and lang must be non-null and non-empty, but password only needs to be
        // non-null. For example, userid "u1" and password "" with non-empty loginType and lang
        // throw nothing.
        if (userid == null || userid.length() == 0 || password == null
            || loginType == null || loginType.length() == 0 || lang == null || lang.length() == 0) {
            throw new SJbaseSessionLoginEntryParameterException(MSG_PARAMETER);
        }
    }
}
