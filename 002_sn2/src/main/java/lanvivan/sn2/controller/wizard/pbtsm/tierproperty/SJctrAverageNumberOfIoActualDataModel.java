/*
 * Fills the actual per-hour I/O table from the entire-pool data loaded by the base class. Each
 * tier's value is its getLIOPH, and the total is the pool's own getLIOPH rather than a sum of
 * tiers. When the pool's monitor start or end time is missing or not after the epoch, the total
 * and every tier row are shown as dashes. The base makeDataObject drives the calls: total first,
 * then each tier using that total for its hit rate. pbtsmInfo and the tier array must be loaded
 * before these overrides run.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.Date;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;

public class SJctrAverageNumberOfIoActualDataModel extends SJctrAverageNumberOfIoDataModelBase {

    private static final String KEY_AVERAGE_NUMBER_OF_IO_ACTUAL_TOTAL = "COM_AVERAGE_NUMBER_OF_IO_ACTUAL_TOTAL";
    private static final String KEY_AVERAGE_NUMBER_OF_IO_ACTUAL_TIER = "COM_AVERAGE_NUMBER_OF_IO_ACTUAL_TIER";

    private static final String ACTUAL_IO_PER_HOUR_NAME = "Average Number of I/O(per Hour) Actual";

    /*
     * (Non Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.wizard.pbtsm.tierproperty
     * .SJctrAverageNumberOfIoDataModelBase#getIoPh(lanvivan.serverux.dataimpl.
     * TierInfoPerPbTSMMonitor)
     */
    @Override
    protected long getIoPh(TierInfoPerPbTSMMonitor tierInfo) {
        // The actual measured value; the Target variant reads the calculated value instead.
        return tierInfo.getLIOPH();
    }

    /*
     * (Non Javadoc)
     * 
     * @see lanvivan.sn2.controller.wizard.pbtsm.tierproperty.
     * SJctrAverageNumberOfIoDataModelBase#getKeyAverageNumOfIoTotal()
     */
    @Override
    protected String getKeyAverageNumOfIoTotal() {
        return KEY_AVERAGE_NUMBER_OF_IO_ACTUAL_TOTAL;
    }

    /*
     * (Non Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrAverageNumberOfIoDataModelBase
     * #getKeyAverageNumOfIoTier()
     */
    @Override
    protected String getKeyAverageNumOfIoTier() {
        return KEY_AVERAGE_NUMBER_OF_IO_ACTUAL_TIER;
    }

    /*
     * (Non Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrAverageNumberOfIoDataModelBase
     * #getIoPhNameStr()
     */
    @Override
    protected String getIoPhNameStr() {
        return ACTUAL_IO_PER_HOUR_NAME;
    }

    @Override
    protected long getTotalIoPh() {
        // Uses the pool-wide value, so tiers that were skipped or held -1 do not change the total;
        // 0 is returned only when pbtsmInfo is null.
        long tierTotalIoPh = 0;
        if (null != pbtsmInfo) {
            tierTotalIoPh = pbtsmInfo.getLIOPH();
        }
        return tierTotalIoPh;
    }

    @Override
    protected void makeTotalIoph(long totalIoPh) {
        // An unusable monitor period overrides any total, so even a valid-looking count is shown
        // as a dash.
        if (isInValidTierActualIoPh()) {
            getManageData().setData(getKeyAverageNumOfIoTotal(), "-");
        } else {
            // Zero is accepted. A negative total, including -1, leaves the "?" placeholder and
            // only logs an error, unlike the base class, which shows -1 as a dash.
            if (totalIoPh >= 0) {
                String strIoph = String.valueOf(totalIoPh);
                getManageData().setData(getKeyAverageNumOfIoTotal(), strIoph);
            } else {
                SJctrLogUty.error(getClass().getSimpleName(), "makeTotalIoph", "lIoph is illegal");
            }
        }
    }

    @Override
    protected void makeIophEachTier(long tierTotalIoPh) {
        String strFuncName = "makeIophEachTier";
        // Evaluated once before the loop, because it depends only on the pool's monitor times and
        // not on any tier.
        boolean isInValidIoPh = isInValidTierActualIoPh();
        for (int tierNum = 0; tierNum < tierInfoPerPbTSMMonitor.length; tierNum++) {
            TierInfoPerPbTSMMonitor tierInfo = tierInfoPerPbTSMMonitor[tierNum];
            if (tierInfo != null) {
                long tierIoPh = getIoPh(tierInfo);
                // Every non-null tier gets a dash/dash pair, whatever its own value.
                if (isInValidIoPh) {
                    getManageData().setData(getKeyAverageNumOfIoTier()
                            + String.valueOf(tierNum + 1),
                            SJctrPbTsmUtility.formatIoPhHitRate(getComUtility(),
                                    "-", "-"));
                } else {
                    // The tier value and its rate from getTierHitRate against the pool total are
                    // formatted into one string. Array index 0 is stored under the tier key with
                    // suffix 1.
                    if (tierIoPh >= 0) {
                        long tierHitRate =
                                SJctrPbTsmUtility.getTierHitRate(tierIoPh, tierTotalIoPh);
                        String tierIoHitRateStr =
                                SJctrPbTsmUtility.formatIoPhHitRate(getComUtility(),
                                        String.valueOf(tierIoPh), String.valueOf(tierHitRate));
                        getManageData().setData(
                                getKeyAverageNumOfIoTier() + String.valueOf(tierNum + 1),
                                tierIoHitRateStr);
                    } else {
                        SJctrLogUty.error(getClass().getSimpleName(), strFuncName,
                                "tierIoPh of tierInfoPerPbTSMMonitor["
                                        + tierNum + "] is illegal.");
                    }
                }
                // Logs the raw value for every non-null tier, including dashed and rejected ones,
                // with the zero-based index.
                getLogUty().putlog(strFuncName,
                        getIoPhNameStr() + " Tier[" + tierNum + "] is " + tierIoPh);
            } else {
                SJctrLogUty.error(getClass().getSimpleName(), strFuncName,
                        "tierInfoPerPbTSMMonitor[" + tierNum + "] is null.");
            }
        }
    }

    private boolean isInValidTierActualIoPh() {
        boolean isInvalidTierActualIoPh = false;
        // Both dates are read from pbtsmInfo, which must already be loaded.
        Date monitorStartTime = pbtsmInfo.getMonitorStartTime();
        Date monitorEndTime = pbtsmInfo.getMonitorEndTime();
        if (isInvalidMoniterTime(monitorStartTime) || isInvalidMoniterTime(monitorEndTime)) {
            isInvalidTierActualIoPh = true;
        }
        return isInvalidTierActualIoPh;
    }

    private boolean isInvalidMoniterTime(Date date) {
        boolean isInvalidMoniterTime = false;
        // A null date, or one at or before the epoch, counts as missing; for example new Date(0)
        // gives getTime() 0 and is invalid.
        if (date == null || date.getTime() <= 0) {
            isInvalidMoniterTime = true;
        }
        return isInvalidMoniterTime;
    }

}
