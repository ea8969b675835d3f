/*
 * Manager-table section of the SNMP settings panel. It registers a manager table model and add and
 * delete button models under fixed keys, and turns a select event on either button into
 * PUSH_MANAGER_ADD or PUSH_MANAGER_DEL of the SNMP settings sub-DC. The class keeps no fields;
 * every part is reached through the key map. setEnableAll switches the two buttons only, and
 * updateDataModel does nothing.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dc.SJctrSNMPSettingsSubDC;

/**
 * SNMP設定パネル マネージャテーブル部分GUIモデル
 *
 */
public class SJctrSNMPSettingsManagersModel extends SJctrSimpleDataModel
	implements SJctrEditAlertDef, SJctrAlertDataModel
{




	public SJctrSNMPSettingsManagersModel()
	{
		initDataModel();
		// Must follow initDataModel, because the listeners are attached to buttons fetched by key
		// from the map that method fills.
		initListener();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel()
	{
		this.addDataModel("COM_TABLE",
			new SJctrSNMPManagersTableModel());

		// 内部データモデル:追加ボタンクリック時
		this.addDataModel("COM_ADD_BTN",
			new SJctrButtonDataModel());

		// 内部データモデル:削除ボタンクリック時
		this.addDataModel("COM_DEL_BTN",
			new SJctrButtonDataModel());
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#setEnableAll(boolean)
	 */
	@Override
	public void setEnableAll(boolean enabled){
		((SJctrButtonDataModel)getDataModel("COM_ADD_BTN"))
			.setEnable(enabled);

		((SJctrButtonDataModel)getDataModel("COM_DEL_BTN"))
			.setEnable(enabled);
	}

	/**
	 * リスナー登録
	 */
	private void initListener(){
		// 内部データモデル:追加ボタンクリック時

		SJctrButtonDataModel addBtn =
			(SJctrButtonDataModel)getDataModel("COM_ADD_BTN");

		addBtn.addItemSelectListener(
				new SJctrItemSelectListener() {
				@Override
				public void selectChanged(
						SJctrItemSelectEvent<?> e) {
					// Events whose isSelect is false fire nothing, so only the select side of a
					// button event is reported.
					if(e.isSelect()){
						fireMessageEvent(
								SJctrSNMPSettingsSubDC.NOTIFY_SNMP_SETTINGS.PUSH_MANAGER_ADD);
					}
				}
			}
		);

		// 内部モデル:削除ボタンクリック時
		SJctrButtonDataModel delBtn =
			(SJctrButtonDataModel)getDataModel("COM_DEL_BTN");

		delBtn.addItemSelectListener(
				new SJctrItemSelectListener() {
				@Override
				public void selectChanged(
						SJctrItemSelectEvent<?> e) {
					if(e.isSelect()){
						fireMessageEvent(
								SJctrSNMPSettingsSubDC.NOTIFY_SNMP_SETTINGS.PUSH_MANAGER_DEL);
					}
				}
			}
		);

	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#updateDataModel()
	 */
	@Override
	public void updateDataModel(){

	}

	/**
	 * マネージャテーブルモデルオブジェクトの取得(所有しているモデルを返す)
	 *
	 * @return マネージャテーブルモデルオブジェクト
	 */
	public SJctrSNMPManagersTableModel getTable(){
		// The cast holds because this class registers COM_TABLE only with a
		// SJctrSNMPManagersTableModel, so this key must stay the same as the one in initDataModel.
		return (SJctrSNMPManagersTableModel)
			getDataModel("COM_TABLE");
	}


}
