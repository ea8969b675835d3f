/*
 * Groups the address table and its add, change and delete buttons into one model under fixed keys,
 * and turns a button press into a message event that names the requested action. The constructor
 * registers the child models before attaching listeners, because initListener fetches each button
 * by its key. setEnableAll switches only the three buttons and leaves the table's enable state as
 * it is.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dc.SJctrEmailSettingsSubDC;

/**
 * メール設定のデータモデルクラス
 */
public class SJctrEmailSettingsModel extends SJctrSimpleDataModel
	implements SJctrEditAlertDef, SJctrAlertDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrEmailSettingsModel() {
		initDataModel();
		initListener();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		// These key strings must match the ones passed to getDataModel in setEnableAll,
		// initListener and getTable.
		addDataModel("COM_TABLE", new SJctrEmailSettingsTableDataModel());
		addDataModel("COM_ADD_BTN", new SJctrButtonDataModel());
		addDataModel("COM_CHG_BTN", new SJctrButtonDataModel());
		addDataModel("COM_DEL_BTN", new SJctrButtonDataModel());
	}

	@Override
	public void setEnableAll(boolean flag) {
		((SJctrButtonDataModel)getDataModel("COM_ADD_BTN"))
			.setEnable(flag);
		((SJctrButtonDataModel)getDataModel("COM_CHG_BTN"))
			.setEnable(flag);
		((SJctrButtonDataModel)getDataModel("COM_DEL_BTN"))
			.setEnable(flag);
	}

	/**
	 * リスナークラスの初期化
	 */
	private void initListener() {
		SJctrButtonDataModel addBtn
			= (SJctrButtonDataModel)getDataModel("COM_ADD_BTN");
		addBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> evt) {
				// Only a selection event fires the message; a deselection event sends no add
				// request.
				if(evt.isSelect()) {
					fireMessageEvent(SJctrEmailSettingsSubDC.NOTIFY_EMAIL_SETTINGS.PUSH_EMAIL_ADD);
				}
			}
		});

		SJctrButtonDataModel chgBtn
			= (SJctrButtonDataModel)getDataModel("COM_CHG_BTN");
		chgBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> evt) {
				if(evt.isSelect()) {
					// Sends the change request, again only on selection.
					fireMessageEvent(SJctrEmailSettingsSubDC.NOTIFY_EMAIL_SETTINGS.PUSH_EMAIL_CHG);
				}
			}
		});

		SJctrButtonDataModel delBtn
			= (SJctrButtonDataModel)getDataModel("COM_DEL_BTN");
		delBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> evt) {
				if(evt.isSelect()) {
					// Sends the delete request on selection.
					fireMessageEvent(SJctrEmailSettingsSubDC.NOTIFY_EMAIL_SETTINGS.PUSH_EMAIL_DEL);
				}
			}
		});
	}

	/**
	 * テーブルデータモデルを取得
	 *
	 * @return	テーブルデータモデル
	 */
	public SJctrEmailSettingsTableDataModel getTable() {
		return (SJctrEmailSettingsTableDataModel)getDataModel("COM_TABLE");
	}

	/**
	 * There are no labels or options to load here, so this override does nothing.
	 */
	@Override
	public void updateDataModel() {}

}
