/*
 * Base for the per-server settings of LDAP, RADIUS and Kerberos. It holds only an error code,
 * which starts at SERVER_ERR_NONE (0) and which a factory sets to SERVER_ERR_INVALID (10) when a
 * value it reads is bad.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.io.Serializable;

/**
 * 外部認証サーバ（LDAP、RADIUS、Kerberos）1台の設定情報の基底クラス。<br>
 * 設定ファイルから作る時に不正な値があった項目は、サーバのエラーコード 10 で示す（0 は正常）。
 */
public abstract class SJbaseConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 正常 */
    public static final int SERVER_ERR_NONE = 0;
    /** 設定が不正 */
    public static final int SERVER_ERR_INVALID = 10;

    /** サーバのエラーコード */
    private int serverErrCode = SERVER_ERR_NONE;

    public int getServerErrCode() {
        return serverErrCode;
    }

    public void setServerErrCode(int serverErrCode) {
        this.serverErrCode = serverErrCode;
    }
}
