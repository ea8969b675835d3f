/*
 * Combo box model that lists external storage subsystems. Each item's name is the subsystem ID as
 * a string, and its label is built from the subsystem and its profile. makeDataObject fills the
 * items from the subsystem manager and creates the policy data that upDateComboBoxItem later
 * reads, so it must run first. Subsystem ID 0 is listed only when the policy reports internal
 * usage. Choosing an item passes its ID to the dialog data controller's updateTable.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrSubsytemManager;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

public class SJctrExtStorageSystemDataModel extends SJctrComboBoxDataModel {

	/**
	 * Returned by getSelectId when nothing is selected. The listener also checks it before
	 * updating the table.
	 */
	public static int INVALID_VALUE = -1;
	private SJctrExdPolicyData policyData = null;
	/**
	 * Stays true until the first item is added. upDateComboBoxItem uses it to select the first
	 * item when the list started empty.
	 */
	private boolean noData = true;


	/*
	 * コンストラクタ
	 *
	 */
	public SJctrExtStorageSystemDataModel() {

		initListener();
	}
	/*
	 * リスナー定義
	 *
	 */
	private void initListener() {

		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> evt) {
				if (evt.isSelect()) {
					// The ID is parsed back from the selected item's name, for example "12"
					// becomes 12.
					int id = getSelectId();
					if (id != INVALID_VALUE) {
						SJctrCreateExtPathGrpDialogDC dc = (SJctrCreateExtPathGrpDialogDC) getDataController();
						dc.updateTable(id);
					}
				}
			}
		});
	}
	/*
	 * コンボボックスの項目を作成
	 *
	 */
	@Override
	protected void makeDataObject() {
		SJctrExtUtility extUtil = getComUtility().getExtUtility();
		SJctrUvmDialogDataController dc = (SJctrUvmDialogDataController) getDataController();
		policyData = new SJctrExdPolicyData(dc.getOwner());
		SJctrSubsytemManager subsysMgr = dc.getManager(SJctrSubsytemManager.class);
		// サブシステムリスト取得
		List<SJmoExdSubsystemInfo> subsysList = subsysMgr.getAllSubsystemList();
		for (SJmoExdSubsystemInfo subsys : subsysList) {
			// IDを取得
			int subsystemId = subsys.getRmiExdSubsystemInfo().getId();
			// 内部使用でなければID 0は除外する
			if (policyData.isInternalUsage() || subsystemId != 0) {
				// プロファイルID取得
				int profileId =  subsys.getRmiExdSubsystemInfo().referProfileId();
				// プロファイル取得
				SJmoExdProfileInfo profile = subsysMgr.getProfileInfo(profileId);
				String name = String.valueOf(subsystemId);
				String label = extUtil.toSubSystemName(subsys, profile);
				addItem(name, label);
				noData = false;
			}
		}
		// The first item is selected even if the loop added nothing. In that case noData stays
		// true, so a later upDateComboBoxItem call selects its item.
		setSelectedIndex(0);
	}


	/*
	 * 指定されたサブシステムをコンボボックスに追加する。
	 *
	 */
	public void upDateComboBoxItem(int subsystemId) {

		String name = String.valueOf(subsystemId);
		// Only an ID that is not already listed gets added, so repeated calls with the same ID do
		// nothing.
		if (getItem(name) == null) {
			SJctrCreateExtPathGrpDialogDC dc = (SJctrCreateExtPathGrpDialogDC) getDataController();
			SJctrSubsytemManager subsysMgr = dc.getManager(SJctrSubsytemManager.class);
			SJctrExtUtility extUtil = dc.getOwner().getComUtility().getExtUtility();
			SJmoExdSubsystemInfo subsys = subsysMgr.getSubsystemInfo(subsystemId);
			// The manager has no subsystem with this ID, so no item is added.
			if (subsys == null) {
				// 以降の処理は無意味なのでリターン
				return;
			}
			int profileId =  subsys.getRmiExdSubsystemInfo().referProfileId();
			// The same ID 0 rule as in makeDataObject. policyData is null unless makeDataObject
			// has already run.
			if (policyData.isInternalUsage() || subsystemId != 0) {
				// プロファイル取得
				SJmoExdProfileInfo profile = subsysMgr.getProfileInfo(profileId);
					String label = extUtil.toSubSystemName(subsys, profile);
					addItem(name, label);
					// The list was empty before this item, so select it now, because the initial
					// setSelectedIndex(0) had nothing to select.
					if (noData)
					{
						setSelectedIndex(0);
						noData = false;
					}
					// データが変更されたことを通知
					setDirty();
			}
		}
	}


	public int getSelectId() {
		// Item names are always decimal strings of the subsystem ID, so Integer.valueOf parses
		// them back. A null selection returns -1.
		int id = INVALID_VALUE;
		String selection =getSelection();
		if( selection != null ){
			id = Integer.valueOf(selection) ;
		}
		return id;
	}

}
