/*
 * Shows the provisioning type of a history entry's secondary volume, replacing the inherited
 * primary-volume text. It first decides whether the entry's task code belongs to the definition
 * table DESCRIPTION_DEF_SS. When the secondary volume is absent, it chooses "-" or blank from that
 * result and from a second code list; otherwise it asks the replication utility, passing the same
 * flag.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;

public class SJctrSVolProvTypeColumnFromHistoriesInfo extends SJctrPVolProvTypeColumnFromHistoriesInfo {

    public SJctrSVolProvTypeColumnFromHistoriesInfo(String key) {
        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        // "?" remains only when the first data element is null.
        String ret = "?";
        SJctrReplicationUtility util = getTable().getComUtility().getReplicationUtility();
        SJctrViewHistoriesSiInfo tableData = (SJctrViewHistoriesSiInfo) dataList.get(0);
        if (null != tableData) {
            // True when the task code matches the first column of any row in DESCRIPTION_DEF_SS.
            boolean isTIFlg = checkGuidKey(tableData.getTaskCode(), SJctrReplicationDataMacro.DESCRIPTION_DEF_SS);
            if (tableData.getSvol().getSLdkc() == -1 // 存在しない事を意味するコードが-1
                    && tableData.getSvol().getSCu() == -1 && tableData.getSvol().getSLdev() == -1) {
                // For example, a matching task code that is in HIST_PAIRINFO_INVALID_SS_PS gives
                // "-", a matching one that is not gives "", and a non-matching one gives "-".
                if (isTIFlg) {
                    if (checkCodeArray(tableData.getTaskCode(), SJctrReplicationDataMacro.HIST_PAIRINFO_INVALID_SS_PS)) {
                        ret = "-";
                    } else {
                        ret = "";
                    }
                } else {
                    ret = "-";
                }

            } else {
                ret = util.getSvolProvisioningTypeString(tableData, isTIFlg);
            }
        }
        return ret;

    }

    private boolean checkGuidKey(int taskCode, Object[][] codeDef) {
        boolean ret = false;
        // Linear scan that stops at the first hit. Each row's first element is unboxed as an
        // Integer, so a null there throws NullPointerException.
        for (Object[] obj : codeDef) {
            if (taskCode == (Integer) obj[0]) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * @param taskCode
     * @param codeArray
     * @return 一致する値が存在する場合true
     */
    private boolean checkCodeArray(int taskCode, int[] codeArray) {
        // An empty array gives false.
        boolean ret = false;
        for (int pairInfoInvalid : codeArray) {
            if (taskCode == pairInfoInvalid) {
                ret = true;
                break;
            }
        }
        return ret;
    }
}
