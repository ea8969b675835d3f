/*
 * Fills and reads a combo box of pool tiering policies used when creating LDEVs or changing their
 * settings. Items come from the proxy cache of SJmoGetPoolTieringPolicy results, and each policy
 * is turned into a display string by SJctrPoolUtility. Reading a value back converts every cached
 * policy the same way and matches the result against the selected string to recover the policy.
 * refData chooses the combo's mode from the pool selection model, refDat chooses it from a list of
 * selected LDEVs, and chkData rejects an empty selection.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsPoolModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * <p>
 * タイターレベルコンボボックス用データモデルクラス
 * </p>
 *
 */
public class SJctrTierLevelCombDataModel extends
		lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel implements
		SJctrCVSMacro {

	/**
	 * データクリア＆コンボデータ作成
	 */
	public void refData() {
		// Clearing before either branch keeps repeated calls from stacking items.
		removeAllItems();
		SJctrCreateLDEVsPoolModel poolModel = (SJctrCreateLDEVsPoolModel) ((SJctrCreateLDEVsBaseDC) getDataController())
				.getDataObjectModel("COM_POOL_SEL");

		// The pool model stored under "COM_POOL_SEL" decides the mode: with its TSM radio button
		// on, the policy list is shown enabled; otherwise only a disabled "-" is shown.
		if (poolModel.isPbTSMRadioBtn()) {
			initData_PbTSM();
		} else {
			initData_Normal();
		}
	}

	/**
	 * データクリア＆コンボデータ作成
	 *
	 * @param ldevList
	 */
	public void refDat(List<SJctrLDEVDetail> ldevList) {

		removeAllItems();

		// -1 means there is no single tier level to select; it stays -1 for an empty list, which
		// leaves the combo empty after the clear above.
		short selTierLevel = -1;
		boolean bCleared = false;
		for (int i = 0; i < ldevList.size(); i++) {

			/** 選択された1件を取り出す */
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) ldevList.get(i);

			// The first LDEV's tier level is the reference that every later LDEV is compared
			// against.
			if (i == 0) {
				selTierLevel = ldev.getSTierLevel();
			}
			/** プール-TSM対象外・FPTボリューム存在する場合 */
			if ((ldev.isBPbTSM() == false) || (ldev.getBFPTVol() == true)) {
				// A single non-TSM or FPT LDEV forces the disabled "-" state for the whole
				// selection and ends the scan.
				initData_Normal();
				selTierLevel = -1;
				break;
			} else {
				/*
				 * Tier Level が1つ目と異なる場合は選択値なしとなる
				 */
				if (!bCleared && selTierLevel != ldev.getSTierLevel()) {
					// The first mismatch puts a blank item ahead of the policies so nothing is
					// preselected, and bCleared stops later mismatches from adding a second set;
					// with tiers 2, 2, 3 the clear happens at the third LDEV.
					initData_PbTSMClr();
					selTierLevel = -1;
					bCleared = true;
				}
			}

		}
		/* 選択された Tier Level が正常ならコンボボックスの選択値にセット */
		if (selTierLevel >= 0) {
			// This is reached only when all LDEVs share one tier level, and that level is used
			// directly as an item index, so level 2 selects the third entry built from the cache.
			initData_PbTSM();
			setSelectedIndex(selTierLevel);
		}
	}

	/**
	 * コンボデータ作成・選択値なし設定・enable
	 */
	public void initData_PbTSM() {

		// Items are appended without clearing first, which is what lets initData_PbTSMClr keep its
		// blank item in front.
		createCombData();
		setSelectedIndex(0);

		/** 活性化 */
		setEnable(true);
	}

	/**
	 * コンボボックスクリア＆デフォルト設定＆disable
	 */
	public void initData_Normal() {
		removeAllItems();
		addItem("-");
		setSelectedIndex(0);
		/** 非活性化 */
		setEnable(false);
	}

	/**
	 * 選択値クリア
	 */
	public void initData_PbTSMClr() {
		// The blank goes in before the policies, so index 0 is the empty choice that chkData
		// rejects.
		addItem("");
		initData_PbTSM();
		setSelectedIndex(0);
		/** 活性化 */
		setEnable(true);
	}

	/**
	 * 選択されたTierLevelを返す
	 *
	 * @return sTierLevel
	 */
	public short getSTierLevel() {

		String selData = getSelection();

		short id = -1;

		// Returns -1 when no cached policy's display string equals the selection.
		SJmoPoolTieringPolicy policyData = getTierPolicyModel(selData);
		if (policyData != null) {
			id = policyData.getPolicyId().shortValue();
		}
		return id;
	}

	/**
	 * 選択されたストラテジ名を返す
	 *
	 * @return String
	 */
	public String getStrTierPolicy() {

		String selData = getSelection();

		String Name = null;

		// Returns null under the same no-match condition as getSTierLevel.
		SJmoPoolTieringPolicy policyData = getTierPolicyModel(selData);
		if (policyData != null) {
			Name = policyData.getStrPolicyName();
		}
		return Name;
	}

	/**
	 * 選択値が設定後の入力チェック
	 *
	 * @return boolean
	 */
	public boolean chkData() {

		boolean rtn = true;

		String selData = getSelection();
		// An empty selection, such as the blank item left by initData_PbTSMClr, is reported
		// through output_Error and fails the check.
		if (selData.equals("")) {
			SJctrCVSUtility.output_Error(30, 22, 105148);

			rtn = false;
		}
		return rtn;
	}

	/**
	 * コンボボックスにデータを設定する。
	 */
	private void createCombData() {

		// Cache order sets item order, so combo indexes line up with positions in this list.
		@SuppressWarnings("unchecked")
		ArrayList<SJmoPoolTieringPolicy> policyDataList = (ArrayList<SJmoPoolTieringPolicy>) getDataController()
				.getProxy().getCache(SJmoGetPoolTieringPolicy.class);

		for (int i = 0; i < policyDataList.size(); i++) {

			// 格納されたTierPolicyModelを取り出す
			SJmoPoolTieringPolicy policyData = policyDataList.get(i);

			String policyName = policyData.getStrPolicyName();
			Short policyId = policyData.getPolicyId();

			// 表示用の文字列に変換
			String policyComb = SJctrPoolUtility.toTieringPolicyNameDisplay(
					policyId.shortValue(), policyName);
			// コンボボックスにデータを設定
			addItem(policyComb);
		}
	}

	public SJmoPoolTieringPolicy getTierPolicyModel(String selData) {
		SJmoPoolTieringPolicy rtn = null;

		@SuppressWarnings("unchecked")
		ArrayList<SJmoPoolTieringPolicy> policyDataList = (ArrayList<SJmoPoolTieringPolicy>) getDataController()
				.getProxy().getCache(SJmoGetPoolTieringPolicy.class);

		for (int i = 0; i < policyDataList.size(); i++) {
			// 格納されたTierPolicyModelを取り出す
			SJmoPoolTieringPolicy policyData = policyDataList.get(i);

			// This uses the same conversion as createCombData, so a string built there maps back
			// to its policy; the first match wins.
			if (selData.equals(SJctrPoolUtility.toTieringPolicyNameDisplay(
					policyData.getPolicyId(), policyData.getStrPolicyName()))) {
				rtn = policyData;
				break;
			}
		}

		return rtn;
	}
}
