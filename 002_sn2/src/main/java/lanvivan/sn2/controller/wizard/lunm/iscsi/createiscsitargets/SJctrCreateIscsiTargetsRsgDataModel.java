/*
 * Drives the resource group combo box of the iSCSI target creation wizard, which offers an 'Any'
 * entry with the value -1. Selecting an entry makes the owning controller recompute the available
 * ports, then refreshes the port table so it shows the new port set.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * iSCSIターゲット作成ウィザードのリソースグループのデータモデル.
 */
public class SJctrCreateIscsiTargetsRsgDataModel
		extends SJctrComboBoxDataModel {

	/**
	 * 'Any'に相当値
	 */
	public static final int ANY_RSG_ID = -1;
	/**
	 * 'Any'の表示名
	 */
	public static final String RSG_CONBOBOX_ANY = "Any";

	/**
	 * コンストラクタ.
	 */
	public SJctrCreateIscsiTargetsRsgDataModel() {
		this.initListener();
	}

	/**
	 * イベントリスナ初期設定.
	 */
	private void initListener() {
		this.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				// Only selection events act; deselection events do nothing.
				if (event.isSelect()) {
					SJctrDataController dc = getDataController();
					// The owning controller must be a SJctrCreateIscsiTargetsDC, otherwise this
					// cast throws ClassCastException.
					SJctrCreateIscsiTargetsDC targetDc =
							(SJctrCreateIscsiTargetsDC) dc;
					targetDc.renewAvailablePortData();

					SJctrDataObjectModel<? extends SJctrDataObject> portTable =
							dc.getDataObjectModel("COM_TABLE_PORT");

					SJctrCreateIscsiTargetsAvailablePortTableModel availablePtTable =
							(SJctrCreateIscsiTargetsAvailablePortTableModel) portTable;

					// The refresh runs after renewAvailablePortData, so the table reads the
					// renewed port data and not the data of the previous resource group.
					availablePtTable.doRefresh();
				}
			}
		});
	}
}
