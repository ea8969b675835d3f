/*
 * Two-choice enable/disable radio model for the copy-back mode, which maps the selection to the
 * copy-back RMI values and back.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import lanvivan.sn2.controller.com.concrete.SJctrEnableDisableRadioButtonModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;

/**
 * [PG作成/設定変更]のコピーバックモード選択 (有効/無効) モデル.
 */
public class SJctrCreatePGsAutoCopyBackModel extends SJctrEnableDisableRadioButtonModel {

	/**
	 * コンストラクタ.
	 */
	public SJctrCreatePGsAutoCopyBackModel() {
		super();
		// The choices are enable then disable, in display order.
		add(COM_ENABLE);
		add(COM_DISABLE);
	}

	/**
	 * 選択中のコピーバックモードを返す.
	 * @return 有効ならRMI値 (RMI_VALUE_COPYBACK_ENABLED)、無効なら RMI_VALUE_COPYBACK_DISABLED、未選択は-1
	 */
	public int getInputAutoCopyBackValue() {
		// Only the two added choices are recognised. Any other selection, or none, gives -1, so
		// callers must check for -1 before sending the value.
		if (COM_ENABLE.equals(getSelect())) {
			return SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED;
		} else if (COM_DISABLE.equals(getSelect())) {
			return SJctrParityGroupUtility.RMI_VALUE_COPYBACK_DISABLED;
		}
		return -1;
	}

	/**
	 * コピーバックモードのRMI値から選択を設定する. それ以外の値は選択を変えない.
	 * @param value RMI値
	 */
	public void setInputCopybackValue(int value) {
		// This is the inverse of getInputAutoCopyBackValue for the two known values, so reading
		// back after setting returns the value that was set.
		if (value == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED) {
			setSelect(COM_ENABLE);
		} else if (value == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_DISABLED) {
			setSelect(COM_DISABLE);
		}
	}
}
