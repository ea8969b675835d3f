/*
 * Describes a request for the remote method getAuditLogFileSN2, sent with a single short argument
 * of 1. SJctrGetAuditLogDKC targets the same method with 0.
 */
package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 機能概要 監査ログ情報を取得するRMIです.
 *
 */
public class SJctrGetAuditLogSVP extends SJmoGetThroughRmiData {

    private static final String METHODNAME = "getAuditLogFileSN2";
    private static final short SVPADTDOWN_AUDIT = 1;

    /**
     * 監査ログファイル（SVP/inband)を取得するRMIを作成します.
     */

    public SJctrGetAuditLogSVP() {
        // The single short parameter type lines up with the one boxed argument, so the type array
        // and the value array stay the same length.
        super(METHODNAME, new Class[] { short.class }, new Object[] {
                SVPADTDOWN_AUDIT });
    }
}
