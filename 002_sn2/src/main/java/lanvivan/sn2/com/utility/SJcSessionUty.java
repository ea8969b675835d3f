/*
 * Reads the client address and the single sign-on kind from a user session. getIPAddress uses the
 * RDPIPAddr entry of the authentication map for an SVP login, and otherwise the session's socket
 * address. getSsoOption maps the authentication system name to one of the two SSO_OPTION
 * constants. Both accept a null session and then return null or SSO_OPTION_NONE.
 */
package lanvivan.sn2.com.utility;

import java.net.InetAddress;
import java.util.HashMap;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;

/**
 * ユーザセッションのユーティリティ。
 */
public class SJcSessionUty {

    /** SVP ログイン時、認証オブジェクトに入るクライアント（RDP）アドレスのキー */
    private static final String KEY_RDP_ADDRESS = "RDPIPAddr";

    /** HCS シングルサインオン認証の認証システム名の接頭辞 */
    private static final String AUTHNAME_HIC = "HiCommandSSO";

    /** 通常ログイン */
    public static final int SSO_OPTION_NONE = 0;
    /** HCS シングルサインオンでのログイン */
    public static final int SSO_OPTION_HCS = 1;

    private SJcSessionUty() {
    }

    /**
     * セッションのクライアントの IP アドレスを返す。SVP ログインで認証オブジェクトにクライアント
     * アドレスがある場合はそれを返す。
     * @param session セッション
     * @return IP アドレス（不明の場合 null）
     */
    public static String getIPAddress(SJbaseUserSessionInterface session) {
        if (session == null) {
            return null;
        }
        HashMap<String, Object> authObj = session.getAuthObject();
        if ("SVP".equals(session.getLoginType()) && authObj != null) {
            Object rdp = authObj.get(KEY_RDP_ADDRESS);
            // The RDP value is used only if it is a non-empty String. Any other type, or an empty
            // value, falls through to session.getAddress().
            if (rdp instanceof String && ((String) rdp).length() > 0) {
                return (String) rdp;
            }
        }
        InetAddress addr = session.getAddress();
        return (addr == null) ? null : addr.getHostAddress();
    }

    /**
     * セッションのシングルサインオンの種別を返す。
     * @param session セッション
     * @return {@link #SSO_OPTION_NONE} または {@link #SSO_OPTION_HCS}
     */
    public static int getSsoOption(SJbaseUserSessionInterface session) {
        if (session != null) {
            // Only SJbaseUserSession exposes the system name, so other session types give
            // SSO_OPTION_NONE. The match is by prefix, so any name starting with AUTHNAME_HIC
            // counts.
            String authName = (session instanceof SJbaseUserSession)
                ? ((SJbaseUserSession) session).getAuthSystemName() : null;
            if (authName != null && authName.startsWith(AUTHNAME_HIC)) {
                return SSO_OPTION_HCS;
            }
        }
        return SSO_OPTION_NONE;
    }
}
