/*
 * Keeps three text boxes, one per tier, for the tier-relocation buffer value, registered under
 * guidance keys in initGuidance. initGuidance must run before any initialization, because it
 * stores the data controller and the utility. initBufTierRelocationArea resets every tier. Then,
 * only when multi-tier is "COM_ENABLE" and candidate volumes exist, it enables each tier that
 * exists with the value 2 in a range of 2 to 40. The getters read back each tier's value and
 * enabled state.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrCreatePoolsBufTierRelocationArea extends SJctrSimpleDataModel {
	private SJctrTextBoxDataModel tier1TextBox = new SJctrTextBoxDataModel();
	private SJctrTextBoxDataModel tier2TextBox = new SJctrTextBoxDataModel();
	private SJctrTextBoxDataModel tier3TextBox = new SJctrTextBoxDataModel();
	private SJctrComUtility comUtil = null;
	private SJctrCreatePoolsDC cPDC = null;	//ティア階層の情報を取得するため

	public void initGuidance(SJctrComUtility util) {
		//ガイダンスの取り出し
		addDataModel("COM_BUFFER_RELOCATION_TIER1",tier1TextBox);
		addDataModel("COM_BUFFER_RELOCATION_TIER2",tier2TextBox);
		addDataModel("COM_BUFFER_RELOCATION_TIER3",tier3TextBox);
		cPDC = (SJctrCreatePoolsDC)getDataController();
		comUtil = util;
	}

	public void initBufTierRelocationArea(List<SJmoLdevDetail>poolVolCandList, String strSelMultiTier) {

		initBufTierRelocationText(poolVolCandList, strSelMultiTier ,1);
		initBufTierRelocationText(poolVolCandList, strSelMultiTier ,2);
		initBufTierRelocationText(poolVolCandList, strSelMultiTier ,3);
	}

	/**
	 * Each box is reset to empty and enabled, and the last refTierTextBox call applies the result,
	 * so a tier that is not set below ends empty and disabled.
	 */
	public void initBufTierRelocationText(List<SJmoLdevDetail>poolVolCandList, String strSelMultiTier ,int iTierNum){
		String strTierText = "";
		boolean bTextBox = false;
		String strMin = "";
		String strMax = "";
		refTierTextBox(strTierText,strMin,strMax,true,iTierNum);
		getTierTextBox(iTierNum);
		//複数ティアか否かで処理を場合分け
		if(strSelMultiTier.equals("COM_ENABLE") && poolVolCandList.size() > 0) {
			//ドライブタイプ単位でHashMapに配列
			List<HashMap> poolVolCandDataList = cPDC.createCPExtLdevBasicData(poolVolCandList);
			HashMap driveKeyMap = comUtil.getPoolUtility().getMapFromList(poolVolCandDataList);

			switch (iTierNum) {
			case 1:
			case 2:
			case 3:
				//Tierが存在しない場合はdefaultのまま
				if(driveKeyMap.size() >= iTierNum) {
					strTierText = SJctrComUtility.toDecString(2);
					strMin = SJctrComUtility.toDecString(2);
					strMax = SJctrComUtility.toDecString(40);
					bTextBox = true;
				}
				break;
			default :
				//警告。通常動作ではあり得ない
				SJctrLogUty.warn(getClass().getSimpleName(), "BufferSpaceForTierRelocationAreaa", "TierSetOver");
				SJctrPoolUtility.SJctrErrorDialog(107007);
				break;
				}
		}
		refTierTextBox(strTierText,strMin,strMax,bTextBox,iTierNum);
	}

	/**
	 * Tier numbers outside 1 to 3 log a warning, show error dialog 107007 and return null to the
	 * caller.
	 */
	private SJctrTextBoxDataModel getTierTextBox(int iTierNum) {
		SJctrTextBoxDataModel tierText = null;
		switch (iTierNum) {
		case 1:
			tierText = tier1TextBox;
			break;
		case 2:
			tierText = tier2TextBox;
			break;
		case 3:
			tierText = tier3TextBox;
			break;
		default :
			//警告。通常動作ではあり得ない
			SJctrLogUty.warn(getClass().getSimpleName(), "BufferSpaceForTierRelocationAreaa", "TierSetOver");
			SJctrPoolUtility.SJctrErrorDialog(107007);
			break;
		}
		return tierText;
	}


	private void refTierTextBox(String strTierNum, String strMin, String strMax, boolean bTierTextBox, int iTierNum) {
		SJctrTextBoxDataModel tierText = getTierTextBox(iTierNum);
		tierText.setValue(strTierNum);
		tierText.setMin(strMin);
		tierText.setMax(strMax);
		tierText.setEnable(bTierTextBox);
	}

	public String getStrTierText(int iTierNum) {
		SJctrTextBoxDataModel tierText = getTierTextBox(iTierNum);
		return tierText.getValue();
	}

	public boolean isEnable(int iTierNum) {
		SJctrTextBoxDataModel tierText = getTierTextBox(iTierNum);
		return tierText.isEnable();
	}
}
