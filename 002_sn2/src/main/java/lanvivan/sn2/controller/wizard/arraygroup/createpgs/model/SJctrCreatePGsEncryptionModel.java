/*
 * Enable/disable radio model for parity-group encryption, which maps the selection to the
 * encryption RMI values and back. It can lock the choice with setEditable, and checkPolicy reports
 * whether the key-generation state in the settings dialog's cache allows encryption.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.concrete.SJctrEnableDisableRadioButtonModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl.SJctrChangeSettingDC;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * [PG作成/設定変更]の暗号化選択 (有効/無効) モデル.
 */
public class SJctrCreatePGsEncryptionModel extends SJctrEnableDisableRadioButtonModel {

	/**
	 * コンストラクタ.
	 */
	public SJctrCreatePGsEncryptionModel() {
		super();
		add(COM_ENABLE);
		add(COM_DISABLE);
	}

	/**
	 * 選択中の暗号化設定を返す.
	 * @return 有効は RMI_VALUE_ENC_ENABLED、無効は RMI_VALUE_ENC_DISABLED、未選択は-1
	 */
	public int getInputEncryptionValue() {
		// Any selection other than the two added choices gives -1.
		if (COM_ENABLE.equals(getSelect())) {
			return SJctrParityGroupUtility.RMI_VALUE_ENC_ENABLED;
		} else if (COM_DISABLE.equals(getSelect())) {
			return SJctrParityGroupUtility.RMI_VALUE_ENC_DISABLED;
		}
		return -1;
	}

	/**
	 * 暗号化設定のRMI値から選択を設定する. それ以外の値は選択を変えない.
	 * @param value RMI値
	 */
	public void setInputEncryptionValue(int value) {
		// The other values are ignored, so a value that is neither enabled nor disabled keeps
		// whatever was selected before.
		if (value == SJctrParityGroupUtility.RMI_VALUE_ENC_ENABLED) {
			setSelect(COM_ENABLE);
		} else if (value == SJctrParityGroupUtility.RMI_VALUE_ENC_DISABLED) {
			setSelect(COM_DISABLE);
		}
	}

	/**
	 * 暗号化の選択可否を設定する.
	 * @param editable 選択できる場合 true
	 */
	public void setEditable(boolean editable) {
		// Only toggles the enabled state and leaves the current selection as it is.
		setEnable(editable);
	}

	/**
	 * 暗号化鍵の生成ポリシが暗号化の設定を許すかを返す.
	 * 鍵生成情報が取得できない (負値) か、鍵生成が使えない (0) 場合は設定不可.
	 * @param dc 設定変更ダイアログ
	 * @return 設定できる場合 true
	 */
	@SuppressWarnings("unchecked")
	public boolean checkPolicy(SJctrChangeSettingDC dc) {
		// Reads the encryption key manager list from the dialog's cache. Only the first manager is
		// considered.
		List<SJmoEncryptionKeyInfoMgr> mgrs =
				(List<SJmoEncryptionKeyInfoMgr>) dc.getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);
		if (mgrs == null || mgrs.isEmpty() || mgrs.get(0).getGenerationInfo() == null) {
			return false;
		}
		// A generation count of 0 or less means encryption cannot be set. A missing cache, an
		// empty list or missing generation info also returns false.
		return mgrs.get(0).getGenerationInfo().getIEncKeyGenerationInfo() > 0;
	}
}
