/*
 * Holds the Open/Mainframe system-type radio group. Any change to it is sent as a CHANGED_RADIO
 * message, which the edit controller handles by raising its change-finished flag. checkEndData
 * reads this group through KEY_SYSTEM_TYPE to choose which table is saved.
 */
package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * {@sctr.ja ローカル複製オプション情報データモデル}
 *
 */
public class SJctrLocalReplicationOptionDataModel extends SJctrSimpleDataModel {
	public static final String KEY_SYSTEM_TYPE = "COM_SYSTEM_TYPE";
	public static final String KEY_OPEN = "COM_OPEN";					//Open
	public static final String KEY_MAINFRAME = "COM_MAINFRAME";		//MainFrame

	/**
	 * コンストラクタ
	 */
	public SJctrLocalReplicationOptionDataModel() {
		//システムタイプラジオボタン初期化
		initSystemTypeRadio();
	}


	/**
	 * ラジオボタン
	 */
	public void initSystemTypeRadio() {

		// Registered under KEY_SYSTEM_TYPE, the key checkEndData passes to getDataModel; the keys
		// added next are the ones it tests with isSelect.
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		this.addDataModel(KEY_SYSTEM_TYPE, radio);
		radio.add(KEY_OPEN);
		radio.add(KEY_MAINFRAME);
		//イベント登録
		radio.addItemSelectListener(new SJctrItemSelectListener() {
			// Fires on any selection change and leaves the handling to the controller listener for
			// CHANGED_RADIO.
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				//変更時
				SJctrLocalReplicationOptionDataModel.this.fireMessageEvent(SJctrEditLocalReplicaOptDC.EDIT_LOCAL_REPLICA_OPTIONS_MSG.CHANGED_RADIO);
			}
		});
	}

	@Override
	public void makeDataObject() {
		SJctrRadioButtonGroupDataModel radio = (SJctrRadioButtonGroupDataModel) getDataModel(KEY_SYSTEM_TYPE);
		// Open is selected by default, so checkEndData saves the SI/QS table unless the user
		// switches to Mainframe.
		radio.setSelect(KEY_OPEN);
	}
}
