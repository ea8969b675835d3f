/*
 * Extends the LDEV ID data model for the change-LDEV-setting dialog with an enabling checkbox and
 * a display state. makeDataObject checks the controller's transition, then reads the first
 * SJctrChangeLDEVIDData cached under KEY_CHAGEN_LDEVID. From it, the model sets the LDEV ID using
 * the first SSID summary and applies the TSE check. setLDEVID then narrows the inherited result to
 * the CU and LDEV shared by all selected LDEVs.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting;

import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;

/**
<p>
選択LDEVID
</p>
 */
public class SJctrChangeLDEVSettingLDEVIDDataModel
		extends
		lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVIDDataModel
		implements SJctrCVSMacro {

	/**
	 * データモデル初期化処理
	 */
	@Override
	public void initDataModel() {
		// COM_CHECKBOX is the model that checkBoxLDEVID and chkTseMix read, and it is added before
		// the inherited models are set up.
		addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
		super.initDataModel();
	}

	/**
	 * 表示・非表示フラグ設定
	 * 
	 * @param value
	 *            表示フラグ
	 */
	public void setVisible(Integer value) {

		/** ダイアログ管理用のモデルを取得する。 */
		SJctrDataObject dispstate = (SJctrDataObject) this.getManageData();
		/** 表示状態を設定する。 */
		dispstate.setData("COM_DISPSTATE", value);
	}

	/**
	 * チェックボックスの値を取得する
	 * 
	 * @return チェックボックスの値
	 */
	public boolean checkBoxLDEVID() {
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");
		return checkBox.isSelect();
	}

	/**
	 * データオブジェクト作成
	 */
	@Override
	protected void makeDataObject() {

		SJctrChangeLDEVSettingDC changeLdevDC = (SJctrChangeLDEVSettingDC) getDataController();
		int iTransition = changeLdevDC.getTransition();

		// Only transition 2 shows this section, with display state 0, and fills it; any other
		// value hides it with display state 2.
		if (iTransition == 2) {
			/** 初期表示で表示しておく */
			setVisible(0);

			// Both the cached list and the SSID summary list are read with get(0), so each needs
			// at least one entry.
			List<?> changeLDEVIDDataList = (List<?>) getDataController()
					.getProxy().getCache(
							SJctrChangeLDEVIDData.KEY_CHAGEN_LDEVID);
			SJctrChangeLDEVIDData changeLDEVID = (SJctrChangeLDEVIDData) changeLDEVIDDataList
					.get(0);

			List<?> ssidSummaryList = changeLDEVID.getSelectSsidSummaryList();
			/** 選択LDEVIDを設定する */
			SJmoSsidSummary ssidSummary = (SJmoSsidSummary) ssidSummaryList
					.get(0);
			setLDEVID(ssidSummary);

			/** TSE混在チェック */
			chkTseMix(changeLDEVID);
		} else {
			/** 今回は、非表示 */
			setVisible(2);
		}
	}

	/**
	 * TSE混在チェック
	 * 
	 * @param changeLDEVID
	 *            チェンジLDEVIDデータ
	 */
	private void chkTseMix(SJctrChangeLDEVIDData changeLDEVID) {

		// TSE attribute 3 locks the checkbox and the CU, LDEV and interval combos, and overrides
		// the display state with 3.
		if (changeLDEVID.getITseAttribute() == 3) {
			/** disableしておく */
			SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");
			checkBox.setEnable(false);

			SJctrComboBoxDataModel cu = (SJctrComboBoxDataModel) getDataModel("COM_CU");
			cu.setEnable(false);
			SJctrComboBoxDataModel ldev = (SJctrComboBoxDataModel) getDataModel("COM_LDEV");
			ldev.setEnable(false);

			SJctrComboBoxDataModel intv = (SJctrComboBoxDataModel) getDataModel("COM_INTV");
			intv.setEnable(false);

			/** ダイアログ管理用のモデルを取得する。 */
			SJctrDataObject dispstate = (SJctrDataObject) this.getManageData();
			/** 表示状態を設定する。 */
			dispstate.setData("COM_DISPSTATE", 3);
		}
	}

	/**
	 * LDEVIDを設定する
	 * 
	 * @param ssid
	 *            サマリー情報
	 */
	@Override
	public void setLDEVID(SJmoSsidSummary ssid) {

		// The inherited values are set first, and the steps below only adjust them.
		super.setLDEVID(ssid);

		SJctrChangeLDEVSettingDC changeLdevDC = (SJctrChangeLDEVSettingDC) getDataController();
		List<?> changeLDEVIDDataList = (List<?>) changeLdevDC
				.getCache(SJctrChangeLDEVIDData.KEY_CHAGEN_LDEVID);
		SJctrChangeLDEVIDData changeLDEVIDData = (SJctrChangeLDEVIDData) changeLDEVIDDataList
				.get(0);
		List<?> ldevDetailList = changeLDEVIDData.getSelectLdevDetailList();

		/** LDEVが1つの場合はCU,LDEVに値を設定 */
		if (ldevDetailList.size() == 1) {
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) ldevDetailList
					.get(0);
			SJctrComboBoxDataModel cu = (SJctrComboBoxDataModel) getDataModel("COM_CU");
			SJctrComboBoxDataModel ldev = (SJctrComboBoxDataModel) getDataModel("COM_LDEV");
			cu.setSelection(Short.toString(ldevDetail.getSCu()));
			ldev.setSelection(Short.toString(ldevDetail.getSLdev()));
		}

		/** 選択LDEVで共通のCU,LDEVを保持する(異なる場合は-1) */
		int iStartCu = 0;
		int iStartLdev = 0;

		// Each value becomes -1 once any LDEV differs from the first, so (CU 1, LDEV 5) and (CU 1,
		// LDEV 6) give CU 1 and LDEV -1.
		for (int i = 0; i < ldevDetailList.size(); i++) {
			/** 選択された1件を取り出す */
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) ldevDetailList
					.get(i);

			if (i == 0) {
				/** CU,LDEVの開始位置を設定 */
				iStartCu = ldevDetail.getSCu();
				iStartLdev = ldevDetail.getSLdev();
			} else {
				/* 2つ目以降の選択LDEVの情報を取り出す */
				/* 開始CUが異なる */
				if (iStartCu != ldevDetail.getSCu()) {
					iStartCu = -1;
				}
				/* 開始LDEVが異なる */
				if (iStartLdev != ldevDetail.getSLdev()) {
					iStartLdev = -1;
				}
			}

			// Once both values differ, no later LDEV can change the outcome, so the scan stops.
			if ((iStartCu == -1) && (iStartLdev == -1)) {
				break;
			}
		}

		// Any mismatch passes the common values to setLDEVID_Clear, with -1 marking each one that
		// differs; an empty list keeps both at 0 and skips this call.
		if ((iStartCu == -1) || (iStartLdev == -1)) {

			super.setLDEVID_Clear(ssid, iStartCu, iStartLdev);
		}
	}

}
