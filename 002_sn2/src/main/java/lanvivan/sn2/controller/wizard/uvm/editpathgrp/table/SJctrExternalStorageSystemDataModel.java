/*
 * Combo box model of external storage subsystems. Each item's name is the subsystem ID in decimal
 * and its label is the subsystem name built from the subsystem and its profile. makeDataObject
 * fills the items from the subsystem manager. selectComboBoxItem narrows the list to one entry,
 * and upDateComboBoxItem adds an entry that is missing. The noData flag is shared by these methods
 * and records whether any item has been added yet. getSelectId parses the selected name back into
 * an ID.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp.table;

import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrSubsytemManager;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

/**
 *外部パスグループ編集ウィザード外部ストレージシステム情報モデルクラス。<br>
 *
 */
public class SJctrExternalStorageSystemDataModel extends SJctrComboBoxDataModel {

    /**
     * Sentinel that getSelectId returns when there is no selection.
     */
    public static int INVALID_VALUE = -1;
    
    /** データ無しフラグ */
    private boolean noData = true;

	/**
	 * 構築。<br>
	 *
	 */
	public SJctrExternalStorageSystemDataModel(){
		super();
		this.initListener();
	}
	
	/**
	 * リスナーの登録。<br>
	 *
	 */
	private void initListener() {
		this.addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					int id = SJctrExternalStorageSystemDataModel.this.getSelectId();
					if (id != INVALID_VALUE) {

					}
				}
			}
		});
	}

	/**
	 * コンボデータ生成。<br>
	 *
	 */
	@Override
	protected void makeDataObject() {
		
		final SJctrComUtility util=this.getComUtility();
		final SJctrExtUtility extUtil=util.getExtUtility();

		final SJctrUvmWizardDataController dc =
				(SJctrUvmWizardDataController)this.getDataController();
		final SJctrSubsytemManager subsysMgr =
			dc.getManager(SJctrSubsytemManager.class);

		// Each subsystem becomes one item; for example, subsystem ID 5 gives the item name "5".
		final List<SJmoExdSubsystemInfo> subsysList = subsysMgr.getAllSubsystemList();
		
		for (final SJmoExdSubsystemInfo subsys : subsysList) {
			
			final int subsystemId = subsys.getRmiExdSubsystemInfo().getId();
			// The profile ID from the subsystem record is used to look up the profile needed to
			// build the label.
			final int profileId = subsys.getRmiExdSubsystemInfo().referProfileId();
			
			final SJmoExdProfileInfo profile = subsysMgr.getProfileInfo(profileId);
			
			final String name = String.valueOf(subsystemId);
			final String label = extUtil.toSubSystemName(subsys,profile);
			this.addItem(name, label);
			// Cleared once at least one item exists, so upDateComboBoxItem will not auto-select
			// over an existing list.
			this.noData = false;
		}
		// Selects the first item after filling.
		this.setSelectedIndex(0);
	}


	/**
	 * コンボボックス選択。<br>
	 * 
	 * @param subsystemId サブシステムID
	 */
	public void selectComboBoxItem(int subsystemId) {
		String itemName = String.valueOf(subsystemId);
		HashMap<String, Object> comboMap = this.getItem(itemName);
		
		// An unknown ID leaves a single empty item with no selection. A known ID becomes the only
		// item and is selected. Either way all other items are removed.
		if (comboMap == null){
			this.removeAllItems();
			this.addItem("");
			this.clearSelection();
		}else{
			String name = (String)comboMap.get("name");
			String label = (String)comboMap.get("label");
			this.removeAllItems();
			this.addItem(name, label);
			this.setSelection(name);
		}
	}

	/**
	 * コンボボックス更新。<br>
	 * 
	 * @param subsystemId サブシステムID
	 */
	public void upDateComboBoxItem(int subsystemId) {
		String name = String.valueOf(subsystemId);
		HashMap<String, Object> comboMap = this.getItem(name);
		
		// Nothing happens when an item with this ID already exists, so repeated calls for the same
		// ID add no duplicates.
		if (comboMap == null){
			final SJctrUvmWizardDataController dc =
                (SJctrUvmWizardDataController)this.getDataController();
			final SJctrSubsytemManager subsysMgr = 
				dc.getManager(SJctrSubsytemManager.class);
			final SJctrExtUtility extUtil=dc.getOwner().getComUtility().getExtUtility();

			SJmoExdSubsystemInfo subsys = subsysMgr.getSubsystemInfo(subsystemId);
			// An ID the subsystem manager does not know leaves the model unchanged.
			if (subsys == null) {
				return;
			}
			int profileId = subsys.getRmiExdSubsystemInfo().referProfileId();
			SJmoExdProfileInfo profile = subsysMgr.getProfileInfo(profileId);
			String label = extUtil.toSubSystemName(subsys, profile);
			this.addItem(name, label);
			
			// If this is the first item added to an empty model, it is selected.
			if (noData == true) {
				this.setSelectedIndex(0);
				noData = false;
			}
			
			// Marked dirty only when an item was actually added.
			this.setDirty();

		}
	}
	
	/**
	 * 選択対象のサブシステムIDを返す。<br>
	 * 
	 * @return サブシステムID
	 */
	public int getSelectId() {
		int id = INVALID_VALUE;
		
		String selection = this.getSelection();
		
		// Item names are decimal subsystem IDs, so a selection of "5" parses to 5; a null
		// selection gives INVALID_VALUE.
		if (selection != null) {
			id = Integer.valueOf(selection).intValue();
		}
		return id;
	}
}
