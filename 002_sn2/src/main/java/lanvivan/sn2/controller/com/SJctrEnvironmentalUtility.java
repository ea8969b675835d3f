/*
 * Reads from the user session whether the program runs in secondary-window mode, treating a
 * missing or non-Boolean property as false. A null session is logged and reported as an
 * SJcException built through SJctrError.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;

/**
 * SN2で利用する環境設定の情報を一箇所に集める
 */
public class SJctrEnvironmentalUtility {
    public static final String  KEY_SN_SECONDARY_WINDOWS    = "SN_SECONDARY_WINDOWS";
    protected static SJctrLogUty logUty   = new SJctrLogUty();
    public static int iFUNCTION_CODE = 0;
    public static int iMODULE_CODE   = 22;
    public static int EDITINFO_ERR1  = 107001;

    /**
     * SN2のSecondary Windowsの起動確認をする。
     * 
     * @return Secondary Windowsで起動するならtrue
     */
    public static boolean isSecondaryWindows(SJbaseUserSessionInterface userSession) {
        boolean ret = false;
        if (null == userSession) {
            logUty.putlog("isSecondaryWindows", "SJbaseUserSessionInterface is null");
            // Function 0, module 22, error EDITINFO_ERR1; createException turns these into the
            // string IDs of the thrown exception.
            SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITINFO_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        final Object prop = userSession.getUserProperty(KEY_SN_SECONDARY_WINDOWS);
        if (prop instanceof Boolean) {
            ret = (boolean)prop;
        }
        return ret;
    }
}
