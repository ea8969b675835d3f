/*
 * Describes a request for the remote method getSystemOption with no arguments, and also exposes
 * several public int constants for other classes.
 */
package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 機能概要 システムオプション情報を取得するRMIです.
 *
 */
public class SJctrGetSystemOption extends SJmoGetThroughRmiData {

    private static final String METHODNAME = "getSystemOption";

    public static final int SYSTEM_OPTION_NO_847 = 847;
    public static final int SYSTEM_OPTION_NO_1066 = 1066;
    public static final int DKC_ALL_NO = -1;

    /**
     * システムオプションを取得するRMIを作成します.
     */
    public SJctrGetSystemOption() {
        // Empty type and value arrays select a no-argument method.
        super(METHODNAME, new Class[] {}, new Object[] {});
    }
}
