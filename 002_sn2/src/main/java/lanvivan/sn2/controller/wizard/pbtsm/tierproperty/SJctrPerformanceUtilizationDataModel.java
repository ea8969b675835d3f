/*
 * Builds the per-tier performance utilization strings for a tier property screen. makeDataObject
 * seeds the tier keys with "? " plus the localized percent label, then reads the whole-pool tier
 * monitor array and writes each present tier's utilization over the seed. It then hands the same
 * array to the unmounted-tier utility with "- " plus the label. Each step writes after the one
 * before it, so this order decides which text a key ends with.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;

public class SJctrPerformanceUtilizationDataModel 
		extends SJctrSimpleDataModel {
	/**
	 * Base key; each tier's value is stored under this prefix followed by a one-based tier number.
	 */
	private static final String KEY_PERFORMANCE_UTILIZATION_TIER = "COM_PERFORMANCE_UTILIZATION_TIER";
	
	//***********************************************
	// makeDataObject				：データ生成
	//***********************************************
	@Override
	protected void makeDataObject(){
		String percent    = SJctrPbTsmGuidance.getPbTsmGuidanceStr(this.getComUtility(),
																   SJctrPbTsmGuidance.PERCENT);
		String strInitialize = "? " + percent;
		SJctrPbTsmUtility.initializeTierData(this, KEY_PERFORMANCE_UTILIZATION_TIER, strInitialize);
		SJctrPbTSMFrequencyDistributionInfo pbtsmInfo = SJctrPbTsmUtility.getPbtsmInfoEntirePoolData(this.getDataController());
		TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor = pbtsmInfo.getTierInfoPerPbTSMMonitor();
		//マウントの場合
		makePerfomanceUtilization(tierInfoPerPbTSMMonitor);
		//ドライブをアンマウントの場合
		String strUnmounted      = "- " + percent;
		SJctrPbTsmUtility.makeUnmountedTierRmiData(tierInfoPerPbTSMMonitor,
													this, KEY_PERFORMANCE_UTILIZATION_TIER, strUnmounted);
	}
	
	private void makePerfomanceUtilization(TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor){
		String strFuncName = "makePerfomanceUtilization";
		String percent     = SJctrPbTsmGuidance.getPbTsmGuidanceStr(this.getComUtility(), SJctrPbTsmGuidance.PERCENT);
		String strPerformanceUtilization = null;
		if((null != tierInfoPerPbTSMMonitor) &&
			(0 < tierInfoPerPbTSMMonitor.length)){
			for(int iTier = 0;iTier < tierInfoPerPbTSMMonitor.length;iTier++){
				TierInfoPerPbTSMMonitor tierInfo = tierInfoPerPbTSMMonitor[iTier];
				if(tierInfo != null){
					strPerformanceUtilization =  tierInfo.getSPerformanceUtilization() + " " + percent;
					// The suffix is iTier + 1, so array index 0 writes
					// COM_PERFORMANCE_UTILIZATION_TIER1 and index 2 writes
					// COM_PERFORMANCE_UTILIZATION_TIER3.
					getManageData().setData(KEY_PERFORMANCE_UTILIZATION_TIER + String.valueOf(iTier + 1),
							strPerformanceUtilization);
				}
				else{
					// A null entry is logged and skipped, which leaves that tier's seeded value in
					// place.
					this.getLogUty().putlog(strFuncName, "tierInfoPerPbTSMMonitor[" + iTier + "] is null");
				}
			}
		}
		else{
			// A null or empty array is only logged, so no tier key is written in this pass.
			this.getLogUty().putlog(strFuncName, "tierInfoPerPbTSMMonitor is null or size zero");
		}
	}
}
