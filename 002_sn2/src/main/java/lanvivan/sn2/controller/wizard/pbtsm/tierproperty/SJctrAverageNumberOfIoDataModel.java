/*
 * Writes plain per-hour I/O counts for the whole pool. It sets "?" placeholders, then writes the
 * pool total and each tier's getLIOPH as numbers. Finally it hands the tier array to
 * makeUnmountedTierRmiData with "-" as the fill value. No hit rate is paired with the tier values.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;

public class SJctrAverageNumberOfIoDataModel extends SJctrSimpleDataModel {

	private static final String KEY_AVERAGE_NUMBER_OF_IO_TOTAL = "COM_AVERAGE_NUMBER_OF_IO_TOTAL";
	private static final String KEY_AVERAGE_NUMBER_OF_IO_TIER = "COM_AVERAGE_NUMBER_OF_IO_TIER";

	@Override
	protected void makeDataObject() {
		// Placeholders go first, so any value the steps below reject keeps showing "?".
		getManageData().setData(KEY_AVERAGE_NUMBER_OF_IO_TOTAL, "?");
		SJctrPbTsmUtility.initializeTierData(this, KEY_AVERAGE_NUMBER_OF_IO_TIER, "?");

		SJctrPbTSMFrequencyDistributionInfo pbtsmInfo = SJctrPbTsmUtility.getPbtsmInfoEntirePoolData(getDataController());
		long lIophTotal = pbtsmInfo.getLIOPH();
		this.makeIoph(KEY_AVERAGE_NUMBER_OF_IO_TOTAL, lIophTotal);
		TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor = pbtsmInfo.getTierInfoPerPbTSMMonitor();
		this.makeIophEachTier(tierInfoPerPbTSMMonitor);
		// Runs after the per-tier pass, so it can replace values just written for tiers it treats
		// as unmounted.
		SJctrPbTsmUtility.makeUnmountedTierRmiData(tierInfoPerPbTSMMonitor,
				this, KEY_AVERAGE_NUMBER_OF_IO_TIER,"-");
	}

	private void makeIoph(String key, long lIoph) {
		String strFuncName = "makeIoph";

		// Zero and above are written. A negative value such as -1 leaves the existing "?" and is
		// only logged.
		if (lIoph > -1) {
			String strIoph = String.valueOf(lIoph);
			getManageData().setData(key, strIoph);
		
		} else {
			getLogUty().putlog(strFuncName, "lIoph is illegal");
		}
	}

	private void makeIophEachTier(TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor) {
		String strFuncName = "makeIophEachTier";
		if (null != tierInfoPerPbTSMMonitor && 0 < tierInfoPerPbTSMMonitor.length) {
			for (int iTier = 0; iTier < tierInfoPerPbTSMMonitor.length; iTier++) {
				TierInfoPerPbTSMMonitor tierInfo = tierInfoPerPbTSMMonitor[iTier];
				if (tierInfo != null) {
					long lIophTier = tierInfo.getLIOPH();
					// Keys are one-based: array index 0 writes the tier key with suffix 1.
					makeIoph(KEY_AVERAGE_NUMBER_OF_IO_TIER + String.valueOf(iTier + 1), lIophTier);
				} else {
					getLogUty().putlog(strFuncName, "tierInfoPerPbTSMMonitor[" + iTier + "] is null");
				}
			}
		} else {
			getLogUty().putlog(strFuncName, "tierInfoPerPbTSMMonitor is null or size zero");
		}
	}
}
