/*
 * Describes the audit log of the delete-backup-server task: the function and operation keys and
 * the guidance keys for the summary, heading and result cells. getDetailData builds one
 * five-column row per referenced key: UUID, backup date, comment, result and server reply. Each
 * row pairs the reference list and the delete list by index, so the delete list must be at least
 * as long as the reference list. Rows whose delete entry has no message are written as normal
 * ends. The others show an error code and up to two measure arguments.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.kms.common.SJkmsDeleteInfo;
import lanvivan.sn2.kms.common.SJkmsReferInfo;

/**
 * Delete backup key server task parameter information class
 */
public class SJctrDeleteBackupServerAuditLog extends SJctrEncryptionAuditLog implements SJctrEncryptionKeyDef {

    /** serialVersionUUID */
    private static final long serialVersionUID = -634644793333761789L;

    /**
     * Constructor
     * @param userSession
     */
    public SJctrDeleteBackupServerAuditLog(SJbaseUserSession userSession) {
        super(userSession);
    }

    /** Get the function name */
    @Override
    protected String getFuncName() {
        return "ADT_FC_ENC";
    }

    /** Get the operation name */
    @Override
    protected String getOperationName() {
        return "ADT_TITLE_DELBACKSERVER";
    }

    /** Category definition of CSV for audit Log */
    @Override
    protected String[][] getBaseKey() {
        // Each entry is a pair of guidance category and key; the second pair labels the key count
        // named by getNumOfName.
        String[][] rtn = {
                { "COMMON", "ADT_TITLE_DELBACKSERVER" }, { "COMMON", "ADT_NUM_OF_KEYS" },
        };
        return rtn;
    }

    /** Heading definition of CSV for audit log */
    @Override
    protected String[][] getHeadKey() {
        // The five heading pairs match, in order, the five cells that getDetailData adds to each
        // row.
        String[][] rtn = {
                { "COMMON", "UUID" }, { "COMMON", "BACKUP_DATE" }, { "COMMON", "DESCRIPT" },
                { "COMMON", "ADT_RESULT" }, { "COMMON", "ADT_SERVER_REPRY" }
        };
        return rtn;
    }

    /** Data storage definition of CSV for audit Log */
    @Override
    protected String[][] getDataKey() {
        // These are the two result texts used by getDetailData, one for a normal end and one for
        // an error.
        String[][] rtn = {
                { "COMMON", "ADT_NORMAL_END" }, { "COMMON", "ADT_ERROR" },
        };
        return rtn;
    }

    /**
     * Get number of information name block
     */
    @Override
    protected String getNumOfName() {
        return "ADT_NUM_OF_KEYS";
    }

    @Override
    /**
     * Obtain the collected information and set it in the CSV file for parameter output.
     * The size of List returned is the storage information
     * @param wkInfo Collected information
     */
    protected List<List<String>> getDetailData(Object wkInfo) {
        ArrayList<List<String>> rtn = new ArrayList<List<String>>();
        List<String> strDataList = null;
        int iModuleID;
        SJctrDeleteBackupServerConfirmData data = (SJctrDeleteBackupServerConfirmData) wkInfo;
        List<SJkmsReferInfo> infoList = data.getreferList();
        List<SJkmsDeleteInfo> delList = data.getDelList();
        for (int i = 0; i < infoList.size(); i++) {
            strDataList = new ArrayList<String>();
            SJkmsReferInfo info = infoList.get(i);

            // UUID
            strDataList.add(info.getUUID());
            // BACKUP_DATE
            SimpleDateFormat sdfKeyCreateDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // The backup date is written in the form year/month/day hour:minute:second, for
            // example "2020/01/02 03:04:05".
            strDataList.add(new String(sdfKeyCreateDate.format(info.getBackupDate())));
            // DESCRIPTION
            strDataList.add(info.getBackupComment());
            // Index i pairs this delete entry with the reference entry of the same position.
            SJkmsDeleteInfo del = delList.get(i);

            // UUID単位のエラーの場合(データがあるときはエラー)
            if (del.getMsg() == null) {
                // RESULT
                strDataList.add(getDataGuidance("COMMON", "ADT_NORMAL_END"));
                // MESSAGE
                strDataList.add("-");
            } else {
                // The module ID must be a numeric string for parseInt. The result cell becomes the
                // error text followed by function ID, two-digit module and message ID, so function
                // "E", module "3" and message "12" give "(E03-12)".
                iModuleID = Integer.parseInt(del.getMsg().getModuleID());
                // RESULT
                strDataList.add(getDataGuidance("COMMON", "ADT_ERROR") + "(" +
                        del.getMsg().getFunctionID() +
                        SJctrComUtility.toPaddingZeroString(iModuleID, 2) +
                        "-" + del.getMsg().getMsgID() + ")");

                // MESSAGE
                String[] str = del.getMsg().getMeansure_argument();
                // With two or more measure arguments the first two are joined by a space, with one
                // it is written alone, and a null or empty array is written as "-".
                if (str != null) {
                    if (str.length > 0) {
                        if (str.length > 1) {
                            strDataList.add(str[0] + " " + str[1]);
                        } else {
                            strDataList.add(str[0]);
                        }
                    } else {
                        strDataList.add("-");
                    }
                } else {
                    strDataList.add("-");
                }
            }
            rtn.add(strDataList);
        }
        return rtn;
    }
}
