/*
 * Drives a checkbox and a text box for re-setting the depletion threshold of the pools being
 * edited. initGuidance registers both models and stores the data controller and utility, so it
 * must run before initDepThreshold. initDepThreshold reads the pool details cached under
 * KEY_CLASS_EDIT_DATA and fills the text box's default value and min/max range, or disables both
 * controls. The other methods expose the text value, checkbox selection and enable state, and let
 * callers overwrite the value, range and selection.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 *	Depletionしきい値再設定用Areaコントローラ。
 *
 */
public class SJctrEditPoolsDepletionThresholdArea extends SJctrSimpleDataModel {

	/* テーブル項目 */
	private SJctrCheckBoxDataModel	  depThresholdChkBox  = new SJctrCheckBoxDataModel();
	private SJctrTextBoxDataModel	  depThresholdTextBox = new SJctrTextBoxDataModel();

	/**
	 * Null until initGuidance assigns it from the data controller.
	 */
	private SJctrEditPoolsDC  edPDC     = null;  // DataController
	private SJctrComUtility   comUtil   = null;

	@Override
	public void initGuidance(SJctrComUtility comUtil){
		addDataModel("COM_CHECKBOX"		  ,	depThresholdChkBox );
		addDataModel("COM_DEPLE_THRESHOLD",	depThresholdTextBox);
		this.comUtil = comUtil;

		this.edPDC = (SJctrEditPoolsDC)getDataController();
	}

	/**
	 *	Depletionしきい値のDisable、Min、Max初期化。
	 */

	void initDepThreshold(){

		List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>();

		// The range starts at 1 to 100; the min may rise but the max stays 100.
		int		iMinThreshold = 1;
		int		iMaxThreshold = 100;
		int		iMaxPoolUsedRate = 0;
		boolean	bDepThresholdMix = false;
		String	strDefDepThresholdText = new String("");
		short	sDefDepletionThreshold = 0;
		boolean bEnableSysThreshold = false;

		depThresholdTextBox.setEnable(true);
		depThresholdChkBox.setEnable(true);

		clearData();

		// The first pool is the reference that each pool's threshold is compared with.
		poolDtlList = new ArrayList<SJmoPoolDetail>((List<SJmoPoolDetail>)edPDC.getCache("KEY_CLASS_EDIT_DATA"));

		// プール情報からMax/Min、各Depletionしきい値取得。
		if( poolDtlList.get(0).getSPoolThresholdMode() == SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON ){
			sDefDepletionThreshold = poolDtlList.get(0).getSPoolDepletionThreshold();
		}else if( comUtil.getPoolUtility().isSysThresChangeDepThres(poolDtlList.get(0)) ){
			sDefDepletionThreshold = poolDtlList.get(0).getPoolFixThreshold();
		}else{
			sDefDepletionThreshold = poolDtlList.get(0).getPoolThreshold();
		}

		for (int iCnt = 0; iCnt < poolDtlList.size(); iCnt++) {
			SJmoPoolDetail poolDtl = poolDtlList.get(iCnt);

			// プール種別8はコントロールしない。
			if (poolDtl.getPoolKind() == 8) {
				disableDepThresholdText();
				return;
			}

			// Depletionしきい値比較
			if( poolDtl.getSPoolThresholdMode() == SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON ){
				if( sDefDepletionThreshold != poolDtl.getSPoolDepletionThreshold() ){
					bDepThresholdMix = true;
				}
			}else if( comUtil.getPoolUtility().isSysThresChangeDepThres(poolDtl) ){
				// Any pool on the system-threshold path suppresses the default text, even when its
				// value matches.
				bEnableSysThreshold = true;
				if( sDefDepletionThreshold != poolDtl.getPoolFixThreshold() ){
					bDepThresholdMix = true;
				}
			}else{
				if( sDefDepletionThreshold != poolDtl.getPoolThreshold() ){
					bDepThresholdMix = true;
				}
			}

			// 一番高い使用率をMinにする。
			int lPoolUsedRate = getComUtility().getPoolUtility().getPoolUsed(poolDtl);
			if(lPoolUsedRate > iMaxPoolUsedRate ){
				iMaxPoolUsedRate = lPoolUsedRate;
			}
		}

		// ただし、使用率が100%を超えていたら、Disableにする。
		if( iMaxPoolUsedRate > iMaxThreshold ){
			disableDepThresholdText();
			return;
		}

		// The min rises to the highest used rate, e.g. rates 40 and 75 give a range of 75 to 100,
		// while rates of 0 or 1 keep the min at 1.
		if( iMaxPoolUsedRate > iMinThreshold){
			iMinThreshold = iMaxPoolUsedRate;
		}
		// 各プールのDepletionしきい値がすべて同じ、かつ、一番高い使用率＜=初期値、
		// かつ、システムしきい値による変更がない場合、初期値をそのまま使用する。
		if((bDepThresholdMix == false) && (sDefDepletionThreshold >= iMaxPoolUsedRate) && (bEnableSysThreshold == false) ){
			strDefDepThresholdText = new String(SJctrComUtility.toDecString(sDefDepletionThreshold));
		}

		// Depletionしきい値の設定
		depThresholdTextBox.setValue(strDefDepThresholdText);	//初期値
		depThresholdTextBox.setMin(SJctrComUtility.toDecString(iMinThreshold));
		depThresholdTextBox.setMax(SJctrComUtility.toDecString(iMaxThreshold));

	}

	/**
	 * Used for kind-8 pools and for used rates over 100; clears the value and range as well as
	 * disabling both controls.
	 */
	public void disableDepThresholdText(){
		depThresholdTextBox.setValue("");
		depThresholdTextBox.setMin("");
		depThresholdTextBox.setMax("");
		depThresholdTextBox.setEnable(false);
		depThresholdChkBox.setEnable(false);
		depThresholdTextBox.clearData();
	}

	String getStrDepThreshold(){
		return depThresholdTextBox.getValue();
	}

	//	Depletion Threshold ChangeCheckBox-Select?
	boolean getSelCheckBox(){
		return depThresholdChkBox.isSelect();
	}

	//Depletion設定可能か
	//	チェックボックスとテキストともに有効であればtrue
	boolean isDepEnable(){
		boolean bRet = false;
		boolean bText = depThresholdTextBox.isEnable();
		boolean bChk  = depThresholdChkBox.isEnable();

		if( bText && bChk){
			bRet = true;
		}
		return bRet;
	}

	/**
	 *	Depletionしきい値最小値設定インターフェース.
	 */
	public void setDepletionThresholdMin(String min){
		depThresholdTextBox.setMin(min);
	}
	/**
	 *	Depletionしきい値最大値設定インターフェース.
	 */
	public void setDepletionThresholdMax(String max){
		depThresholdTextBox.setMax(max);
	}
	/**
	 *	Depletionしきい値設定インターフェース.
	 */
	public void setDepletionThresholdValue(String value){
		depThresholdTextBox.setValue(value);
	}
	/**
	 *	Depletionしきい値checkBox設定インターフェース.
	 */
	public void setSelectDepletionThresholdCheckBox(boolean flg){
		depThresholdChkBox.setSelect(flg);
	}

}
