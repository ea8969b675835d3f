/*
 * Writes plain per-hour I/O counts from the tiering-policy data instead of the entire-pool data.
 * It follows the same order as the whole-pool model: "?" placeholders, then the policy total and
 * each tier's getLIOPH as numbers, then unmounted tiers filled with "-". Work starts from the
 * public makeDataObjectForTieringPolicy; this class does not override makeDataObject.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;

public class SJctrAverageNumberOfIoTieringPolicyDataModel extends SJctrSimpleDataModel {

    private static final String KEY_AVERAGE_NUMBER_OF_IO_TIERING_POLICY_TOTAL =
            "COM_AVERAGE_NUMBER_OF_IO_TIERING_POLICY_TOTAL";
    private static final String KEY_AVERAGE_NUMBER_OF_IO_TIERING_POLICY_TIER =
            "COM_AVERAGE_NUMBER_OF_IO_TIERING_POLICY_TIER";

    public void makeDataObjectForTieringPolicy() {
        /*
         * 1. Initialize data.
         */
        getManageData().setData(KEY_AVERAGE_NUMBER_OF_IO_TIERING_POLICY_TOTAL,
                "?");
        // Placeholders stay in place for any total or tier value rejected below.
        SJctrPbTsmUtility.initializeTierData(this, KEY_AVERAGE_NUMBER_OF_IO_TIERING_POLICY_TIER,
                "?");

        /* 2. Get tiering policy data. */
        SJctrPbTSMFrequencyDistributionInfo pbtsmInfo =
                SJctrPbTsmUtility.getPbtsmInfoTieringPolicyData(getDataController());

        /* 3. Set Tier Data. */
        long lIophTotal = pbtsmInfo.getLIOPH();
        // The total comes from the policy data's own getLIOPH, not from a sum of tier values.
        this.makeIoph(KEY_AVERAGE_NUMBER_OF_IO_TIERING_POLICY_TOTAL, lIophTotal);
        TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor = pbtsmInfo.getTierInfoPerPbTSMMonitor();
        this.makeIophEachTier(tierInfoPerPbTSMMonitor);
        // Runs after the per-tier pass, so it can replace values just written for tiers it treats
        // as unmounted.
        SJctrPbTsmUtility.makeUnmountedTierRmiData(tierInfoPerPbTSMMonitor, this,
                KEY_AVERAGE_NUMBER_OF_IO_TIERING_POLICY_TIER,
                "-");
    }

    private void makeIoph(String key, long lIoph) {
        String strFuncName = "makeIoph";

        // Zero and above are written. Negative values keep "?" and go only to the regular log, not
        // the error log.
        if (lIoph > -1) {
            String strIoph = String.valueOf(lIoph);
            getManageData().setData(key, strIoph);

        } else {
            getLogUty().putlog(strFuncName, "lIoph is illegal");
        }
    }

    private void makeIophEachTier(TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor) {
        String strFuncName = "makeIophEachTier";
        // A null or empty array logs once and writes no tier values, leaving every tier at "?".
        if (null != tierInfoPerPbTSMMonitor && 0 < tierInfoPerPbTSMMonitor.length) {
            for (int iTier = 0; iTier < tierInfoPerPbTSMMonitor.length; iTier++) {
                TierInfoPerPbTSMMonitor tierInfo = tierInfoPerPbTSMMonitor[iTier];
                if (tierInfo != null) {
                    long lIophTier = tierInfo.getLIOPH();
                    // Array index 0 writes the tier key with suffix 1.
                    makeIoph(KEY_AVERAGE_NUMBER_OF_IO_TIERING_POLICY_TIER + String.valueOf(iTier + 1), lIophTier);
                } else {
                    getLogUty().putlog(strFuncName, "tierInfoPerPbTSMMonitor[" + iTier + "] is null");
                }
            }
        } else {
            getLogUty().putlog(strFuncName, "tierInfoPerPbTSMMonitor is null or size zero");
        }
    }

}
