/*
 * Radio-button model with two choices, COM_ENABLE and COM_DISABLE, for a parity group's
 * virtualization mode. Callers read the choice as a numeric code through getInputVirtModeValue and
 * preselect it with setInputVirtModeValue, which respects each button's enabled state. refreshData
 * recomputes that state from the edited drive types and RAID level. It forces COM_DISABLE when the
 * drive kind is not FMC or the RAID level is unsupported.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model;

import java.util.Set;

import lanvivan.sn2.controller.com.SJctrPdevUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.concrete.SJctrEnableDisableRadioButtonModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;

/**
 * [PDEV編集]の仮想化モード[GUI表示]モデル<br>
 *
 **/
public class SJctrEditPGsVirtModeModel extends SJctrEnableDisableRadioButtonModel {

	/**
	 * コンストラクタ<br>
	 *
	 */
	public SJctrEditPGsVirtModeModel() {
		super();
		add("COM_ENABLE");
		add("COM_DISABLE");
	}

	/**
	 * 何を選択中かを返すメソッド<br>
	 *
	 * @return 有効の場合は1、無効の場合は2、未選択の場合は-1
	 */
	public int getInputVirtModeValue() {
		// Example: a selection of COM_DISABLE gives 2, while no selection or any other value gives
		// -1.
		if ("COM_ENABLE".equals(getSelect())) {
			return 1;

		} else if ("COM_DISABLE".equals(getSelect())) {
			return 2;
		}

		return -1;

	}

	/**
	 * 何を選択中かを設定するメソッド<br>
	 *
	 * @param enableFlg 編集後の値
	 */
	public void setInputVirtModeValue(boolean enableFlg) {
		// The selection changes only when the target button is enabled; otherwise the previous
		// selection stays.
		if (enableFlg) {
			if (isEnable("COM_ENABLE")) {
				setSelect("COM_ENABLE");
			}
		} else {
			if (isEnable("COM_DISABLE")) {
				setSelect("COM_DISABLE");
			}
		}
	}

	/**
	 * [有効]ラベル選択可否を設定<br>
	 *
	 * @param enableFlg
	 *            選択可の場合はtrue<br>
	 *            選択不可の場合はfalse<br>
	 */
	public void setEnableRadioButton(boolean enableFlg) {
		setEnable("COM_ENABLE", enableFlg);
	}

	/**
	 * [無効]ラベル選択可否を設定<br>
	 *
	 * @param enableFlg
	 *            選択可の場合はtrue<br>
	 *            選択不可の場合はfalse<br>
	 */
	public void setDisableRadioButton(boolean enableFlg) {
		setEnable("COM_DISABLE", enableFlg);
	}

	/**
	 * [有効]ラベル選択可否を取得<br>
	 *
	 * @return
	 *         選択可の場合はtrue<br>
	 *         選択不可の場合はfalse<br>
	 */
	public boolean getEnableRadioButton() {
		return isEnable("COM_ENABLE");
	}

	/**
	 * [無効]ラベル選択可否を取得<br>
	 *
	 * @return
	 *         選択可の場合はtrue<br>
	 *         選択不可の場合はfalse<br>
	 */
	public boolean getDisableRadioButton() {
		return isEnable("COM_DISABLE");
	}

	/**
	 * [対応機種]ドライブタイプとラベルの選択可否を変更<br>
	 *
	 * @param inputDriveTypeCodes
	 *            編集中のドライブタイプ<br>
	 *            FMCの場合だけラベルを表示<br>
	 * @param inputRaidLevel
	 *            編集中のRAID構成<br>
	 */
	public void refreshData(Set<String> inputDriveTypeCodes, SJctrParityGroupUtility.RaidLevel inputRaidLevel) {

		// With no drive types there is nothing to restrict, so the buttons are enabled and the
		// selection is left as it is.
		if (inputDriveTypeCodes.isEmpty()) {
			setEnable(true);
			return;
		}

		// 単一種別なので、0番目のデータのみチェックする
		if (isSupportVirtMode(inputDriveTypeCodes)) {

			// RAID構成不明の場合は全て操作可
			if (inputRaidLevel == null) {
				setEnable(true);
				return;
			}

			// 対応RAIDレベル以外の場合はOFFのみ
			boolean isSupport =
					SJctrPoolUtility.HM_LDEV_RAID_LEVEL_SET.contains(inputRaidLevel.getRmiValue());
			setEnable(isSupport);
			if (!isSupport) {
				// 選択状態をOFFにする
				setSelect("COM_DISABLE");
			}

		} else {
			// FMC以外の場合は選択不可にしてOFFに設定
			setEnable(false);
			setSelect("COM_DISABLE");
		}
	}

	/**
	 * 仮想化モード使用可否を確認する<br>
	 *
	 * @param inputDriveTypeCodes
	 *            編集中のドライブタイプ<br>
	 * @return true ドライブタイプが FMC<br>
	 */
	public boolean isSupportVirtMode(Set<String> inputDriveTypeCodes) {

		if (inputDriveTypeCodes == null) {
			return false;
		}

		// 単一種別なので、0番目のデータのみチェックする
		String strDriveTypeCode = inputDriveTypeCodes.iterator().next();
		SJctrPdevUtility pdevUtility = getComUtility().getPdevUtility();
		String driveKind = pdevUtility.getStrDriveKind(strDriveTypeCode);

		// The code is mapped to a drive-kind string through the PDEV utility, and the mode is
		// supported when that string starts with DRIVE_TYPE_RPM_FMC.
		return driveKind.startsWith(SJctrPdevUtility.DRIVE_TYPE_RPM_FMC);

	}
}
