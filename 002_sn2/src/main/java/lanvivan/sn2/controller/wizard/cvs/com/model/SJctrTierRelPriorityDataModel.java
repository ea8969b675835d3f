/*
 * Drives a radio group of two buttons, keyed COM_RELOCATION_DEFAULT and COM_RELOCATION_PRIORITIZE,
 * which map to relocation priority values 0 and 1. refData sets the group from the pool selection
 * model, and refDat sets it from a list of selected LDEVs. Both methods relabel the buttons
 * through init and turn the listener off while they change state, turning it back on at the end.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsPoolModel;

/**
 * RelocationPriorityラジオボタン用データモデルクラス
 *
 */
public class SJctrTierRelPriorityDataModel extends
		lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel
		implements SJctrCVSMacro {

	public SJctrTierRelPriorityDataModel() {
		// デフォルトは、DEFALUT
		add("COM_RELOCATION_DEFAULT", "DEFAULT");
		add("COM_RELOCATION_PRIORITIZE", "PRIORITIZE");

	}

	/**
	 * ラジオボタンのテキストを設定する
	 */
	public void init() {

		// Labels are replaced with guidance text, and both buttons disabled, only when nothing is
		// selected; the callers re-enable the buttons afterwards as needed.
		if (getSelect() == null) {
			add("COM_RELOCATION_DEFAULT", getComUtility().getGuidance("DEFAULT"));
			add("COM_RELOCATION_PRIORITIZE", getComUtility().getGuidance(
					"PRIORITIZE"));

			setEnable("COM_RELOCATION_DEFAULT", false);
			setEnable("COM_RELOCATION_PRIORITIZE", false);
		}
	}

	/**
	 * ラジオボタン初期化 ボリューム払出選択でTSM-プール選択時に初期化
	 */
	public void refData() {
		super.setEnableListener(false);
		/** ラジオボタンのラベル初期化 */
		init();

		SJctrCreateLDEVsPoolModel poolModel = (SJctrCreateLDEVsPoolModel) ((SJctrCreateLDEVsBaseDC) getDataController())
				.getDataObjectModel("COM_POOL_SEL");

		if (poolModel.isPbTSMRadioBtn()) {
			/** TSM-プール選択時の設定 */
			setAllEnable(true);
			setSelect("COM_RELOCATION_DEFAULT");
		} else {
			/** TSMプール選択者以外はgray out */
			setAllEnable(false);
		}
		super.setEnableListener(true);
	}

	/**
	 * ラジオボタン初期化 設定対象選択
	 *
	 * @param ldevList
	 */
	public boolean refDat(List<SJctrLDEVDetail> ldevList) {
		super.setEnableListener(false);
		boolean rtn = true;

		/** ラジオボタンのラベル初期化 */
		init();
		// Starting at 0 means an empty list ends with DEFAULT selected, all buttons enabled and
		// true returned.
		short sRelPriority = 0;

		// 選択値が無し(grayout)が設定されているか
		boolean bSelRadio = false;

		/* ラジオボタン全部を活性化 */
		setAllEnable(true);

		for (int i = 0; i < ldevList.size(); i++) {

			/** 選択された1件を取り出す */
			SJctrLDEVDetail ldev = ldevList.get(i);

			if (i == 0) {
				/** プライオリティを取り出す */
				sRelPriority = ldev.getSRelPriority();
			}

			/** プール-TSM対象外・FPTボリューム存在する場合 */
			if ((ldev.isBPbTSM() == false) || (ldev.getBFPTVol() == true)) {
				// A non-TSM or FPT LDEV greys out the group, leaves the current selection as it is
				// and makes refDat return false.
				setAllEnable(false);
				bSelRadio = true;
				rtn = false;
				break;
			} else {
				/**
				 * プライオリティが一致しない場合は選択対象無しになる
				 */
				if (sRelPriority != ldev.getSRelPriority()) {
					// Differing priorities such as 0, 0, 1 leave no button selected, and the loop
					// keeps going so a later non-TSM LDEV can still disable the group.
					setSelect(null);
					bSelRadio = true;
				}
			}
		}
		if (bSelRadio == false) {
			// Only a shared value of 1 selects PRIORITIZE; any other shared value falls back to
			// DEFAULT.
			if (sRelPriority == 1) {
				setSelect("COM_RELOCATION_PRIORITIZE");
			} else {
				setSelect("COM_RELOCATION_DEFAULT");
			}
		}
		super.setEnableListener(true);
		return rtn;
	}

	/**
	 * 活性化・非活性化(gray out)設定
	 *
	 * @param bFlg
	 */
	public void setAllEnable(boolean bFlg) {
		setEnable("COM_RELOCATION_DEFAULT", bFlg);
		setEnable("COM_RELOCATION_PRIORITIZE", bFlg);
	}

	/**
	 * 選択されたラジオボタンの値を取得する。 未選択の場合は0を返す
	 *
	 * @return
	 */
	public short getSRelPriorty() {
		// No selection also yields 0, so here it cannot be told apart from DEFAULT.
		short rtn = 0;
		if (getSelect() != null) {
			if (getSelect().equals("COM_RELOCATION_DEFAULT")) {
				rtn = 0;
			} else if (getSelect().equals("COM_RELOCATION_PRIORITIZE")) {
				rtn = 1;
			}
		}
		return rtn;
	}

}
