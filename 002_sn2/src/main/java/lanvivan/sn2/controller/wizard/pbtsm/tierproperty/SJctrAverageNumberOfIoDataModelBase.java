/*
 * Template for per-hour I/O tables with hit rates. makeDataObject writes "?" placeholders and
 * loads the entire-pool data into the pbtsmInfo and tierInfoPerPbTSMMonitor fields. It then calls
 * getTotalIoPh, makeTotalIoph and makeIophEachTier in that order, passing the total to the tier
 * step. Subclasses choose the per-tier value, keys and log label, and may override the three
 * steps. Those steps read the shared fields, which are valid only after makeDataObject has loaded
 * them. By default -1 means no value and shows as a dash, while lower values are logged as errors.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;

public abstract class SJctrAverageNumberOfIoDataModelBase extends SJctrSimpleDataModel {
    /**
     * Null until makeDataObject loads it; overrides read it during the steps it drives.
     */
    protected SJctrPbTSMFrequencyDistributionInfo pbtsmInfo = null;
    protected TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor = null;

    protected abstract long getIoPh(TierInfoPerPbTSMMonitor tierInfo);

    protected abstract String getKeyAverageNumOfIoTotal();

    protected abstract String getKeyAverageNumOfIoTier();

    protected abstract String getIoPhNameStr();

    @Override
    protected void makeDataObject() {
        // Placeholders go first, so any value later rejected keeps "?" or the "?"/"?" pair.
        getManageData().setData(getKeyAverageNumOfIoTotal(), "?");
        SJctrPbTsmUtility.initializeTierData(this, getKeyAverageNumOfIoTier(),
                SJctrPbTsmUtility.formatIoPhHitRate(getComUtility(), "?", "?"));

        pbtsmInfo = SJctrPbTsmUtility.getPbtsmInfoEntirePoolData(getDataController());
        tierInfoPerPbTSMMonitor = pbtsmInfo.getTierInfoPerPbTSMMonitor();
        // A null or empty tier array stops here with only placeholders written and an error
        // logged.
        if (null != tierInfoPerPbTSMMonitor && 0 < tierInfoPerPbTSMMonitor.length) {
            long totalIoPh = getTotalIoPh();
            makeTotalIoph(totalIoPh);
            makeIophEachTier(totalIoPh);
            // Runs after the tier rows, so it can overwrite them with the dash pair for tiers it
            // treats as unmounted.
            SJctrPbTsmUtility.makeUnmountedTierRmiData(tierInfoPerPbTSMMonitor,
                    this, getKeyAverageNumOfIoTier(), SJctrPbTsmUtility.formatIoPhHitRate(getComUtility(),
                            "-", "-"));
        } else {
            SJctrLogUty.error(getClass().getSimpleName(), "makeDataObject",
                    "tierInfoPerPbTSMMonitor is null or size illegal.");
        }
    }

    // -2: no valid tier yet, -1: only tiers without a value, otherwise the sum of the tier values
    protected long getTotalIoPh() {
        // Example: tier values 5, -1, 7 move the total from -2 to 5, keep it at 5, then reach 12.
        // Values -1, -1 give -1. A value of -3 or a null tier is logged and skipped.
        long tierTotalIoPH = -2;
        for (int tierNum = 0; tierNum < tierInfoPerPbTSMMonitor.length; tierNum++) {
            TierInfoPerPbTSMMonitor tierInfo = tierInfoPerPbTSMMonitor[tierNum];
            if (tierInfo != null) {
                long tierIoPH = getIoPh(tierInfo);
                if (tierIoPH > -1) {
                    // The first real value resets either marker to 0 before adding, so a marker
                    // never lowers the sum.
                    if (tierTotalIoPH <= -1) {
                        tierTotalIoPH = 0;
                    }
                    tierTotalIoPH += tierIoPH;
                } else if (tierIoPH == -1) {
                    if (tierTotalIoPH == -2) {
                        tierTotalIoPH = -1;
                    }
                } else {
                    SJctrLogUty.error(getClass().getSimpleName(), "getTotalIoPh",
                            "tierIoPH is illegal.");
                }
            } else {
                SJctrLogUty.error(getClass().getSimpleName(), "getTotalIoPh",
                        "tierInfo[" + tierNum + "] is null.");
            }
        }
        return tierTotalIoPH;
    }

    protected void makeTotalIoph(long totalIoPh) {
        // Zero counts as a value. -2, meaning no usable tier, leaves the "?" placeholder.
        if (totalIoPh > -1) {
            String strIoph = String.valueOf(totalIoPh);
            getManageData().setData(getKeyAverageNumOfIoTotal(), strIoph);
        } else if (totalIoPh == -1){
            getManageData().setData(getKeyAverageNumOfIoTotal(), "-");
        } else {
            SJctrLogUty.error(getClass().getSimpleName(), "makeTotalIoph",
                    "totalIoph is illegal.");
        }
    }

    /**
     * Each row pairs the tier value with its hit rate against tierTotalIoPh. Rows are keyed with
     * suffix tierNum + 1.
     */
    protected void makeIophEachTier(long tierTotalIoPh) {
        String strFuncName = "makeIophEachTier";
        for (int tierNum = 0; tierNum < tierInfoPerPbTSMMonitor.length; tierNum++) {
            TierInfoPerPbTSMMonitor tierInfo = tierInfoPerPbTSMMonitor[tierNum];
            if (tierInfo != null) {
                long tierIoPh = getIoPh(tierInfo);
                if (tierIoPh >= 0) {
                    long tierHitRate = SJctrPbTsmUtility.getTierHitRate(tierIoPh, tierTotalIoPh);
                    String tierIoHitRateStr = SJctrPbTsmUtility.formatIoPhHitRate(getComUtility(),
                            String.valueOf(tierIoPh), String.valueOf(tierHitRate));
                    getManageData().setData(getKeyAverageNumOfIoTier() + String.valueOf(tierNum + 1),
                            tierIoHitRateStr);
                } else if(tierIoPh == -1){
                    getManageData().setData(getKeyAverageNumOfIoTier() + String.valueOf(tierNum + 1),
                            SJctrPbTsmUtility.formatIoPhHitRate(getComUtility(), "-", "-"));
                } else {
                    SJctrLogUty.error(getClass().getSimpleName(), strFuncName,
                            "tierIoPh of tierInfoPerPbTSMMonitor["
                                    + tierNum + "] is illegal.");
                }
                // The log uses the zero-based index, while the data key uses one-based numbering.
                getLogUty().putlog(strFuncName,
                        getIoPhNameStr() + " Tier[" + tierNum + "] is " + tierIoPh);
            } else {
                SJctrLogUty.error(getClass().getSimpleName(), strFuncName,
                        "tierInfoPerPbTSMMonitor[" + tierNum + "] is null.");
            }
        }
    }

}
