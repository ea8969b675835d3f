/*
 * Serializable record of one user account: name, type, authentication pattern, password, group
 * names, enable state, and last login and logout times. Type, pattern and enable state are stored
 * as code strings and converted on read. The int and boolean setter overloads convert in the other
 * direction, so either form can be set.
 */
package lanvivan.sn2.com.utility.account;

import java.io.Serializable;

/**
 * ユーザ情報を格納するクラス。<br>
 * アカウントファイル（UserInfo）には、ユーザ名をキーにこのオブジェクトを格納する。<br>
 * 種別・認証方法・アカウント状態は {@link SJcAccountConst} の文字列で設定する。
 */
public class SJcUserInfoContainer implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ユーザ名 */
    private String userName = null;
    /** 種別（0:ビルトイン 1:ユーザ） */
    private String type = SJcAccountConst.USERTYPE_USER;
    /** 認証方法（1:ローカル 2:外部） */
    private String authPtn = SJcAccountConst.AUTHPTN_LOCAL;
    /** パスワード（ローカル認証時はハッシュ値） */
    private String password = null;
    /** 所属ユーザグループ名 */
    private String[] grpName = new String[0];
    /** アカウント状態（0:無効 1:有効） */
    private String enable = SJcAccountConst.USERENABLE_ON;
    /** 最終ログイン時刻 */
    private String loginTime = null;
    /** 最終ログアウト時刻 */
    private String logoutTime = null;

    public SJcUserInfoContainer() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Parses the stored code, so a non-numeric string set earlier fails here with
     * NumberFormatException.
     */
    public int getType() {
        return Integer.parseInt(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAuthPtn() {
        return Integer.parseInt(authPtn);
    }

    public void setAuthPtn(String authPtn) {
        this.authPtn = authPtn;
    }

    public void setAuthPtn(int authPtn) {
        // Stores the decimal text; for example, 2 becomes "2", which getAuthPtn parses back to 2.
        this.authPtn = Integer.toString(authPtn);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String[] getGrpName() {
        return grpName;
    }

    public void setGrpName(String[] grpName) {
        this.grpName = grpName;
    }

    /**
     * @return true:有効 false:無効
     */
    public boolean getEnable() {
        // True only for the exact USERENABLE_ON string; null or any other code reads as disabled.
        return SJcAccountConst.USERENABLE_ON.equals(enable);
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setEnable(boolean enable) {
        // Maps true and false onto the USERENABLE_ON and USERENABLE_OFF codes that getEnable
        // compares against.
        this.enable = enable ? SJcAccountConst.USERENABLE_ON : SJcAccountConst.USERENABLE_OFF;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }
}
