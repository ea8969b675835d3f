/*
 * Describes a request for the remote method getAuditLogFileSN2, sent with a single short argument
 * of 0. SJctrGetAuditLogSVP targets the same method with 1 instead.
 */
package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 機能概要 監査ログ情報を取得するRMIです.
 *
 */
public class SJctrGetAuditLogDKC extends SJmoGetThroughRmiData {

    private static final String METHODNAME = "getAuditLogFileSN2";
    private static final short SVPADTDOWN_INBAND = 0;

    /**
     * 監査ログファイル（SVP/inband)を取得するRMIを作成します.
     */

    public SJctrGetAuditLogDKC() {
        // short.class matches a primitive short parameter, and the constant is autoboxed to a
        // Short inside the Object[].
        super(METHODNAME, new Class[] { short.class }, new Object[] {
                SVPADTDOWN_INBAND });
    }
}
