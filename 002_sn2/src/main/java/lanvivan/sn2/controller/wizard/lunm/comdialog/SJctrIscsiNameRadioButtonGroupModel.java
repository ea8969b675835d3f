package lanvivan.sn2.controller.wizard.lunm.comdialog;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * HBA登録（iSCSI Name セット（IQN、EUI））ダイアログのデータモデル（ラジオボタン）
 */
public class SJctrIscsiNameRadioButtonGroupModel extends SJctrRadioButtonGroupDataModel {

	public static final String KEY_RADIO_IQN = "COM_IQN"; // iSCSI Name IQN
	public static final String KEY_RADIO_EUI = "COM_EUI"; // iSCSI Name EUI
	
	
	/**
	 * コンストラクタ
	 */
	public SJctrIscsiNameRadioButtonGroupModel() {
		// The order of add() sets the button order. The key strings must match the ones compared
		// in isSelectedIqn and isSelectedEui.
		add(KEY_RADIO_IQN);	// IQN形式
		add(KEY_RADIO_EUI);  // EUI形式
	}
	
	/**
	 * ラジオボタン「IQN」の状態を取得する
	 * @retval true IQNが選択状態
	 */
	public boolean isSelectedIqn() {
		boolean ret = false;
		
		// Returns false when nothing is selected, so both isSelectedIqn and isSelectedEui can be
		// false at the same time.
		String select = getSelect();
		if (select != null) {
			ret = (select.equals(KEY_RADIO_IQN));
		}
		
		return ret;
	}

	/**
	 * ラジオボタン「EUI」の状態を取得する
	 * @retval true EUIが選択状態
	 */
	public boolean isSelectedEui() {
		boolean ret = false;
		
		String select = getSelect();
		if (select != null) {
			ret = (select.equals(KEY_RADIO_EUI));
		}
		
		return ret;
	}
	
}
