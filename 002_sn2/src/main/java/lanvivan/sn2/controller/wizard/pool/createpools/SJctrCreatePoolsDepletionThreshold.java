/*
 * Text box model for the pool depletion threshold, whose range and value depend on whether data
 * direct mapping is enabled. initGuidance must run before initDepThresholdText, because it stores
 * the data controller cast that the latter uses to read the mapping model.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

public class SJctrCreatePoolsDepletionThreshold extends SJctrTextBoxDataModel {
	
	/** ガイダンスユーティリティ */
	private SJctrComUtility comUtil = null;
	private SJctrCreatePoolsDC cPDC = null;

	
	/**
	 * Guidanceマネージャーの設定
	 */
	public void initGuidance(SJctrComUtility util) {
		comUtil = util;
		cPDC = (SJctrCreatePoolsDC)getDataController();		
	}
	
	public void initDepThresholdText(int iMinThreshold, int iMaxThreshold, int iDefaultThreshold, boolean bVisible){
		String strMax = "";
		String strMin = "";
		String strDefaultThreshold = "";
		
		// DataDirectMappingモデルの取得
		SJctrCreatePoolsDataDirectMapping dataDirectMappingModel =
			(SJctrCreatePoolsDataDirectMapping)cPDC.getDataObjectModel("COM_MAPPING_DATA");
		
		// DataDirectMappingのチェックステータスの有効/無効を取得。
		boolean dMFlg = dataDirectMappingModel.isDMEnable();
		
		// With data direct mapping on, the box is forced enabled with min, max and value all set
		// to 100, ignoring the arguments and bVisible.
		if(dMFlg){
			this.setEnable(true);
			this.setMin("100");
			this.setMax("100");
			this.setValue("100");
		}else{
			this.setEnable(bVisible);
			// Example: with bVisible true and arguments 1, 95, 80, min, max and value are set from
			// their toDecString forms; when the box is disabled, all three are cleared to empty
			// strings.
			if(this.isEnable()){
				strMin = SJctrComUtility.toDecString(iMinThreshold);
				this.setMin(strMin);
				strMax = SJctrComUtility.toDecString(iMaxThreshold);
				this.setMax(strMax);
				strDefaultThreshold = SJctrComUtility.toDecString(iDefaultThreshold);
				this.setValue(strDefaultThreshold);
			}else{
				this.setMin("");
				this.setMax("");
				this.setValue("");
			}
		}
	}
	
}
