/*
 * Keeps three text boxes, one per tier, for the new-page buffer value, and registers them under
 * guidance keys so the data model exposes them. initGuidance must run first, because it stores the
 * data controller and the utility that are used later. initBufNewPageArea resets each box. Only
 * when multi-tier is "COM_ENABLE" and candidate volumes exist does it build a drive-key map from
 * the candidates and enable the boxes for tiers that exist, with a range of 0 to 50.
 * getStrTierText and isEnable read the result back for each tier.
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

public class SJctrCreatePoolsBufNewPageArea extends SJctrSimpleDataModel {
	private SJctrTextBoxDataModel tier1TextBox = new SJctrTextBoxDataModel();
	private SJctrTextBoxDataModel tier2TextBox = new SJctrTextBoxDataModel();
	private SJctrTextBoxDataModel tier3TextBox = new SJctrTextBoxDataModel();
	private SJctrComUtility comUtil = null;
	private SJctrCreatePoolsDC cPDC = null;	//ティア階層の情報を取得するため

	public void initGuidance(SJctrComUtility util) {
		//ガイダンスの取り出し
		addDataModel("COM_BUFFER_NEW_PAGE_TIER1",tier1TextBox);
		addDataModel("COM_BUFFER_NEW_PAGE_TIER2",tier2TextBox);
		addDataModel("COM_BUFFER_NEW_PAGE_TIER3",tier3TextBox);
		cPDC = (SJctrCreatePoolsDC)getDataController();
		comUtil = util;
	}

	public void initBufNewPageArea(List<SJmoLdevDetail>poolVolCandList, String strSelMultiTier) {

		initBufNewPageText(poolVolCandList, strSelMultiTier ,1);
		initBufNewPageText(poolVolCandList, strSelMultiTier ,2);
		initBufNewPageText(poolVolCandList, strSelMultiTier ,3);
	}

	/**
	 * The box is first reset to an empty, enabled state and is rewritten by the last call, so it
	 * ends empty and disabled unless the multi-tier branch sets values.
	 */
	public void initBufNewPageText(List<SJmoLdevDetail>poolVolCandList, String strSelMultiTier ,int iTierNum){
		String strTierText = "";
		boolean bTextBox = false;
		String strMin = "";
		String strMax = "";
		refTierTextBox(strTierText,strMin,strMax,true,iTierNum);//ここは複数ティアのVolの場合も一つだけのVolの場合もいける
		getTierTextBox(iTierNum);
		//複数ティアか否かで処理を場合分け
		if(strSelMultiTier.equals("COM_ENABLE") && poolVolCandList.size() > 0) {
			//ドライブタイプ単位でHashMapに配列
			List<HashMap> poolVolCandDataList = cPDC.createCPExtLdevBasicData(poolVolCandList);
			HashMap driveKeyMap = comUtil.getPoolUtility().getMapFromList(poolVolCandDataList);

			// Tier 1 gets 0 when the drive-key map contains "SSD/-" and 8 otherwise; for example,
			// candidates without that key give tier 1 the value 8 in a range of 0 to 50.
			switch (iTierNum) {
			case 1:
				if((driveKeyMap.containsKey("SSD/-")) ) {
					//上位層のTierがSSDの場合
					strTierText = SJctrComUtility.toDecString(0);
				}
				else {
					//上位層のTierがSSD以外の場合
					strTierText = SJctrComUtility.toDecString(8);
				}
				strMin = SJctrComUtility.toDecString(0);
				strMax = SJctrComUtility.toDecString(50);
				bTextBox = true;
				break;
			case 2:
			case 3:
				//Tierが存在しない場合はdefaultのまま
				if(driveKeyMap.size() >= iTierNum) {
					strTierText = SJctrComUtility.toDecString(8);
					strMin = SJctrComUtility.toDecString(0);
					strMax = SJctrComUtility.toDecString(50);
					bTextBox = true;
				}
				break;
			default :
				//警告。通常動作ではあり得ない
				SJctrLogUty.warn(getClass().getSimpleName(), "BufferSpaceForNewPageAssignmentArea", "TierSetOver");
				SJctrPoolUtility.SJctrErrorDialog(107007);
				break;
				}
		}
		refTierTextBox(strTierText,strMin,strMax,bTextBox,iTierNum);
	}

	/**
	 * Maps tier numbers 1 to 3 onto their boxes; any other number logs a warning, shows error
	 * dialog 107007 and returns null.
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
			SJctrLogUty.warn(getClass().getSimpleName(), "BufferSpaceForNewPageAssignmentArea", "TierSetOver");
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
