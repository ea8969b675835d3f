/*
 * Backs the Tier policy part of the LDEV edit wizard: a check box under COM_CHECKBOX and a
 * SJctrTierLevelCombDataModel under COM_TIERPOLICY. The constructor creates both before
 * initListener looks them up, and the listener copies the check box state into the combo's
 * change-check flag. chkData fills the combo from the original LDEV list. It disables both
 * controls when authority is missing or there is at most one item, and it always returns an empty
 * error list. margeTierLevel copies the chosen policy id and name into each LDEV, and cheakEndData
 * leaves the final check to the combo.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrTierLevelCombDataModel;

/**
 * <br>
 * <div>[概略説明]</div>
 * LDEV編集のTierポリシー設定用データモデル
 * <br>
 *
 */
public class SJctrEditLDEVsTierLevelDataModel extends SJctrSimpleDataModel
		implements SJctrCVSMacro {

	public SJctrEditLDEVsTierLevelDataModel() {
		super();
		initDataModel();
		// Must follow initDataModel, because it fetches the two models that initDataModel
		// registered.
		initListener();
	}

	/**
	 * [概略説明]<br>
	 * データモデル初期化処理
	 */
	public void initDataModel() {
		this.addDataModel(COM_CHECKBOX, new SJctrCheckBoxDataModel());
		this.addDataModel(COM_TIERPOLICY, new SJctrTierLevelCombDataModel());
	}

	/**
	 * [概略説明]<br>
	 * リスナーの設定
	 */
	public void initListener() {
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) this
				.getDataModel(COM_CHECKBOX);
		final SJctrTierLevelCombDataModel chkTier = (SJctrTierLevelCombDataModel) this
				.getDataModel(COM_TIERPOLICY);

		// Only the check box has a listener here, so a combo change alone does not update the
		// change-check flag.
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> itemSelectEvent) {
				// ==================================================================
				// チェックボックスの状態を変更チェックに反映する
				// ==================================================================
				if (checkBox.isSelect()){
					chkTier.setChangeCheck(true);
				} else {
					chkTier.setChangeCheck(false);
				}
			}
		});
	};

	/**
	 * Tierポリシーの編集可否を確認し、選択肢を設定する
	 * @param originLdevDtlList
	 * @return
	 */
	public ArrayList<SJctrErrorColumnData> chkData(
			ArrayList<SJctrLDEVDetail> originLdevDtlList) {
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) this
				.getDataModel(COM_CHECKBOX);
		checkBox.setLabel(getComUtility()
				.getGuidance("TIERPOLICY")
				+ ":");

		ArrayList<SJctrErrorColumnData> rtn = new ArrayList<SJctrErrorColumnData>();

		if (((SJctrEditLDEVsDC) this.getDataController()).getAutholze()
				.chkThresholdAuthrize()) {
			// refDat builds the combo's items from the original LDEV list before the item count is
			// checked.
			getTierLevelComb().refDat(originLdevDtlList);

			// With one item or none there is nothing to choose, so the controls are disabled.
			if (getTierLevelComb().getItemMap().size() <= 1) {
				NonEditData();
			}
		} else {
			NonEditData();
		}

		return rtn;
	}

	/**
	 * [概略説明]<br>
	 * 編集不可状態にする
	 */
	protected void NonEditData() {
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) this
				.getDataModel(COM_CHECKBOX);
		checkBox.setEnable(false);

		getTierLevelComb().setEnable(false);

		SJctrDataObject dispstate = this.getManageData();
		// Writes display state 3 into the manage data, with the key given as a literal string.
		dispstate.setData("COM_DISPSTATE", 3);

	}

	/**
	 * [概略説明]<br>
	 * チェックボックスの選択状態を取得する
	 * @return 選択状態
	 */
	public boolean checkBoxTierLevel() {
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) this
				.getDataModel(COM_CHECKBOX);
		return checkBox.isSelect();
	}

	/**
	 *
	 * @return Tierポリシーコンボボックス
	 */
	public SJctrTierLevelCombDataModel getTierLevelComb() {
		SJctrTierLevelCombDataModel rtn = ((SJctrTierLevelCombDataModel) this
				.getDataModel(COM_TIERPOLICY));
		return rtn;
	}

	/**
	 * 選択されたTierポリシーをLDEVリストへ反映する
	 * @param LdevDetailList
	 */
	public void margeTierLevel(List<SJctrLDEVDetail> LdevDetailList) {
		// Read once before the loop, so every LDEV receives the same policy id and name.
		final short policyId = getTierLevelComb().getSTierLevel();
		final String policyName = getTierLevelComb().getStrTierPolicy();
		for (int i = 0; i < LdevDetailList.size(); i++) {
			SJctrLDEVDetail ldev = LdevDetailList.get(i);
			ldev.setSTierLevel(policyId);
			ldev.setStrTierPolicy(policyName);
		}
	}

	@Override
	protected void makeDataObject() {

	}

	/**
	 * 終了時チェック
	 * @return
	 */
	public boolean cheakEndData() {
		boolean rtn = false;

		// The result is whatever the combo's own chkData returns.
		rtn = getTierLevelComb().chkData();
		return rtn;
	}
}
