/*
 * Drives an SNMP settings tab. It builds the tab's data models, fills them from a new SNMP
 * settings object stored in the shared cache under KEY_CLASS_SNMP_SETTINGS, and copies their
 * values back into that object when inherited data is built. Button and menu notifications reach
 * action methods through listeners: deletes edit the cached manager and trap maps directly, while
 * adds and changes open a dialog seeded with those maps. When a dialog closes, its maps replace
 * the cached ones and both tables refresh. getDataObjects must run before checkConstructData,
 * because the model fields are assigned only there.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.addcomm.SJctrAddCommunityDialogDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.addmanager.SJctrAddManagerDialogDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.addtrap.SJctrAddSNMPTrapDialogDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.changecomm.SJctrChangeCommunityDialogDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.chgtrap.SJctrChangeSNMPTrapsDialogDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrSNMPDialogData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPManagersTableModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsContactModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsExtensionSNMPModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsLocationModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsManagersModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsStorageSystemNameModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPTableRowData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPTrapSettingsModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPTrapSettingsTableModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SjctrSNMPSettingsTestTrapButtonModel;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubDC;

public class SJctrSNMPSettingsSubDC
		extends SJctrTabManageSubDC
		implements SJctrEditAlertDef{
	/**
	 * Selection size that doActionChangeSNMPTraps treats as a single-row change; any other size is
	 * classified by address or community.
	 */
	private static final int SINGLE_ROW = 1;
	/**
	 * Set by the add and delete manager listeners before their action runs, so a cancelled dialog
	 * or a failed action still leaves it true; nothing in this class resets it.
	 */
	private boolean isManagersEdited = false;	//マネージャテーブルの編集されたかのフラグ
	/**
	 * Set by all six trap and community listeners, including the community ones, so community
	 * edits count as trap edits when createInheritedData copies the flag.
	 */
	private boolean isTrapEdited = false;		//トラップテーブルの編集されたかのフラグ
	/**
	 * The model fields below are created and assigned only in getDataObjects; checkConstructData
	 * dereferences them, so calling it earlier would throw NullPointerException.
	 */
	private SJctrCheckBoxDataModel editFlg;
	private SJctrSNMPSettingsExtensionSNMPModel extSNMP;
	private SJctrSNMPSettingsStorageSystemNameModel sysName;
	private SJctrSNMPSettingsContactModel contact;
	private SJctrSNMPSettingsLocationModel location;
	private SJctrSNMPTrapSettingsModel trapModel;
	private SJctrSNMPSettingsManagersModel managerModel;
	private SjctrSNMPSettingsTestTrapButtonModel testBtn;

	/**
	 * One constant per manager button, trap menu item, community menu item and the test-trap
	 * button; initListener binds each constant to its action method.
	 */
	public enum NOTIFY_SNMP_SETTINGS
			implements SJctrNotifyState {
		PUSH_MANAGER_ADD, PUSH_MANAGER_DEL,								//マネージャーテーブルの追加、削除ボタン
		SELECT_TRAP_ADD_MENU, SELECT_TRAP_CHG_MENU, SELECT_TRAP_DEL_MENU,			//トラップテーブルの追加、変更、削除メニュー
		SELECT_COMMUNITY_ADD_MENU, SELECT_COMMUNITY_CHG_MENU, SELECT_COMMUNITY_DEL_MENU,	//コミュニティーテーブルの追加、変更、削除メニュー
		PUSH_TEST_TRAP;
	}

	public SJctrSNMPSettingsSubDC(SJctrTabManageDataController managerDC) throws SJcException{
		super(managerDC);
	}

	@Override
	public String getTabName() {
		// The tab title is the guidance text found under the key "SNMP", not a literal.
		return getOwner().getComUtility().getGuidance("SNMP");
	}

	@Override
	protected void initListener(){
		// Every handler except the test-trap one sets its edited flag first and then runs the
		// action, so the flag is raised even when the action throws.
		addMessageEventListener(NOTIFY_SNMP_SETTINGS.PUSH_MANAGER_ADD,
				new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				isManagersEdited = true;
				doActionAddManager();
			}
		});
		addMessageEventListener(NOTIFY_SNMP_SETTINGS.PUSH_MANAGER_DEL,
				new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				isManagersEdited = true;
				doActionDeleteManager();
			}
		});

		addMessageEventListener(NOTIFY_SNMP_SETTINGS.SELECT_TRAP_ADD_MENU,
				new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				isTrapEdited = true;
				doActionAddSNMPTraps();
			}
		});
		addMessageEventListener(NOTIFY_SNMP_SETTINGS.SELECT_TRAP_CHG_MENU,
				new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				isTrapEdited = true;
				doActionChangeSNMPTraps();
			}
		});
		addMessageEventListener(NOTIFY_SNMP_SETTINGS.SELECT_TRAP_DEL_MENU,
				new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				isTrapEdited = true;
				doActionDeleteSNMPTraps();
			}
		});
		addMessageEventListener(NOTIFY_SNMP_SETTINGS.SELECT_COMMUNITY_ADD_MENU,
				new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				isTrapEdited = true;
				doActionAddCommunity();
			}
		});
		addMessageEventListener(NOTIFY_SNMP_SETTINGS.SELECT_COMMUNITY_CHG_MENU,
				new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				isTrapEdited = true;
				doActionChangeCommunity();
			}
		});
		addMessageEventListener(NOTIFY_SNMP_SETTINGS.SELECT_COMMUNITY_DEL_MENU,
				new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				isTrapEdited = true;
				doActionDeleteCommunity();
			}
		});

		// Sending a test trap raises no edited flag, because it changes no settings.
		addMessageEventListener(NOTIFY_SNMP_SETTINGS.PUSH_TEST_TRAP,
				new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				doActionSendTestTrap();
			}
		});
	}

	@Override
	public boolean checkStartData(){
		return true;
	}

	@Override
	public boolean checkConstructData(){
		// Calls getSNMPSettingsData, which builds a new settings object and replaces whatever the
		// cache held under KEY_CLASS_SNMP_SETTINGS; every later action reads element 0 of that
		// list.
		SJctrSNMPSettingsData data = getSNMPSettingsData();
		extSNMP.updateDataModel();
		extSNMP.setSelectedRadioButton(data.getExtensionSNMP());
		boolean isAllowed;
		sysName.updateDataModel();
		sysName.setSysnameText(data.getStorageSystemName());
		contact.updateDataModel();
		contact.setContactText(data.getContact());
		location.updateDataModel();
		location.setLocationText(data.getLocation());		
		trapModel.updateDataModel();		
		// checkAuthority is called with the fixed value 33; if it returns false, seven models are
		// disabled and the edited checkbox stays untouched.
		isAllowed = getOwner().getAuthorizeContainer().getRoleResourceContainer()
				.checkAuthority(33);
		if(!isAllowed){
			extSNMP.setEnableAll(isAllowed);
			sysName.setEnableAll(isAllowed);
			contact.setEnableAll(isAllowed);
			location.setEnableAll(isAllowed);
			trapModel.setEnableAll(isAllowed);
			managerModel.setEnableAll(isAllowed);
			testBtn.setEnableAll(isAllowed);
		}
		return true;
	}

	@Override
	public void createInheritedData(SJctrMultiInheritedData data){
		// Models are looked up by the same string keys getDataObjects registers, so renaming a key
		// there breaks these casts here.
		List<?> list = getCache(KEY_CLASS_SNMP_SETTINGS);
		// Writes the current UI values into the cached object itself and then puts the same list
		// back, so the cache and the inherited data share one settings instance.
		SJctrSNMPSettingsData settingData = (SJctrSNMPSettingsData)list.get(0);
		SJctrSNMPSettingsExtensionSNMPModel extensionModel = (SJctrSNMPSettingsExtensionSNMPModel)getDataObjectModel("COM_EXTENSION_SNMP");
		settingData.setExtensionSNMP(extensionModel.getSelectedRadioButton());
		SJctrSNMPSettingsStorageSystemNameModel systemName = (SJctrSNMPSettingsStorageSystemNameModel)getDataObjectModel("COM_SYSNAME");
		settingData.setStorageSystemName(systemName.getSysnameText());
		SJctrSNMPSettingsContactModel contact = (SJctrSNMPSettingsContactModel)getDataObjectModel("COM_CONTACT");
		settingData.setContact(contact.getContactText());
		SJctrSNMPSettingsLocationModel location = (SJctrSNMPSettingsLocationModel)getDataObjectModel("COM_SNMP_LOCATION");
		settingData.setLocation(location.getLocationText());
		SJctrCheckBoxDataModel isSNMPEdited = (SJctrCheckBoxDataModel)getDataObjectModel("COM_SNMP_EDITED");
		settingData.setSNMPEdited(isSNMPEdited.isSelect());
		settingData.setManagersEdited(isManagersEdited);
		settingData.setTrapEdited(isTrapEdited);
		data.putInheritedData(KEY_CLASS_SNMP_SETTINGS, list);
	}

	/**
	 * SNMPタブのDataを作成して返します。
	 */
	private SJctrSNMPSettingsData getSNMPSettingsData(){
		SJctrSNMPSettingsData data = new SJctrSNMPSettingsData(SJctrEditAlertUtility.getIPSecurityInfo());
		List<SJctrSNMPSettingsData> array = new ArrayList<SJctrSNMPSettingsData>();
		array.add(data);
		putCache(KEY_CLASS_SNMP_SETTINGS, array);		
		return data;
	}//getSNMPSettingsData()

	@Override
	public boolean checkEndData(){
		boolean isCorrect = true;
		SJctrSNMPSettingsStorageSystemNameModel systemName = (SJctrSNMPSettingsStorageSystemNameModel)getDataObjectModel("COM_SYSNAME");
		// &= does not short-circuit, so all three chkData calls run even after one fails; the tab
		// passes only when all three return true.
		isCorrect &= systemName.chkData();
		SJctrSNMPSettingsContactModel contact = (SJctrSNMPSettingsContactModel)getDataObjectModel("COM_CONTACT");
		isCorrect &= contact.chkData();
		SJctrSNMPSettingsLocationModel location = (SJctrSNMPSettingsLocationModel)getDataObjectModel("COM_SNMP_LOCATION");
		isCorrect &= location.chkData();		
		return isCorrect;
	}

	@Override
	public Map<String, SJctrDataObjectModel<?>> getDataObjects(){
		// LinkedHashMap keeps the insertion order below. Each call creates new model instances and
		// repoints the fields at them, so older instances no longer receive updates from this
		// class.
		Map<String, SJctrDataObjectModel<?>> map = new LinkedHashMap<>();
		this.editFlg = new SJctrCheckBoxDataModel();
		map.put("COM_SNMP_EDITED", this.editFlg);
		this.extSNMP = new SJctrSNMPSettingsExtensionSNMPModel();
		map.put("COM_EXTENSION_SNMP", this.extSNMP);
		this.sysName = new SJctrSNMPSettingsStorageSystemNameModel();
		map.put("COM_SYSNAME", this.sysName);
		this.contact = new SJctrSNMPSettingsContactModel();
		map.put("COM_CONTACT", this.contact);
		this.location = new SJctrSNMPSettingsLocationModel();
		map.put("COM_SNMP_LOCATION",this.location);
		this.trapModel = new SJctrSNMPTrapSettingsModel();
		map.put("COM_TRAP_TABLE", this.trapModel);
		this.managerModel =new SJctrSNMPSettingsManagersModel();
		map.put("COM_MGR_TABLE", this.managerModel);
		this.testBtn = new SjctrSNMPSettingsTestTrapButtonModel();
		map.put("COM_SNMP_TEST", testBtn);
		return map;
	}

	/**
	 * マネージャ追加ダイアログ起動ボタンがクリックされたときの動作です。
	 * 入力ダイアログを表示します。
	 */
	public void doActionAddManager(){
		SJctrSNMPManagersTableModel managersTableModel =
				((SJctrSNMPSettingsManagersModel)getDataObjectModel("COM_MGR_TABLE")).getTable();
		// With 32 rows already in the managers table, errorMsg is called with the codes shown
		// before the add dialog opens.
		if(managersTableModel.getRowCount() == 32){
			SJctrEditAlertUtility.errorMsg(
					3,
					22,
					205031);
		}
		// Passing null as the selection tells the dialog no rows are selected; it still receives
		// the full cached manager and trap maps.
		SJctrSNMPDialogData dialogData = getSNMPDialogData(null);//追加のため、selectedList不要
		openSNMPDialog(SJctrAddManagerDialogDC.class, dialogData);
	}

	/**
	 * マネージャ削除ボタンが押されたときの動作です。
	 * マネージャテーブルから選択行を削除します。
	 */
	public void doActionDeleteManager(){
		SJctrSNMPManagersTableModel managersTableModel =
				((SJctrSNMPSettingsManagersModel)getDataObjectModel("COM_MGR_TABLE")).getTable();
		List<?> dataList = getCache(KEY_CLASS_SNMP_SETTINGS);
		SJctrSNMPSettingsData snmpData = (SJctrSNMPSettingsData)getCache(KEY_CLASS_SNMP_SETTINGS).get(0);
		// Managers are keyed by IP address, so each selected row deletes the entry whose key
		// equals that row's IP; a row whose IP is missing from the map leaves it unchanged.
		Map<String, Integer> managers = snmpData.getManagersData();
		for(Object obj : managersTableModel.getSelectedRowData()){
			SJctrSNMPTableRowData row = (SJctrSNMPTableRowData)obj;
			managers.remove(row.getIP());
		}
		// Stores the same list back under the key after the in-place edit, then refreshes the
		// table so it shows the changed map.
		putCache(KEY_CLASS_SNMP_SETTINGS, dataList);
		managersTableModel.doRefresh();
	}

	/**
	 * SNMPトラップの追加が行われたときの動作です。
	 * 追加用のダイアログを起動します。
	 */
	public void doActionAddSNMPTraps(){
		SJctrSNMPDialogData dialogData = getSNMPDialogData(null);//追加のため、selectedList不要
		openSNMPDialog(SJctrAddSNMPTrapDialogDC.class, dialogData);
	}

	/**
	 * SNMPトラップの変更が行われたときの動作です。
	 * 変更用ダイアログを起動します。
	 */
	public void doActionChangeSNMPTraps(){
		SJctrSNMPTrapSettingsTableModel trapTableModel =
				((SJctrSNMPTrapSettingsModel)getDataObjectModel("COM_TRAP_TABLE")).getTable();
		//選択行のアドレスとコミュニティが両方とも異なっていないかチェック
		List<Object> selectedList = trapTableModel.getSelectedRowData();
		// Expects at least one selected row; an empty selection makes get(0) throw
		// IndexOutOfBoundsException.
		SJctrSNMPTableRowData row = (SJctrSNMPTableRowData)selectedList.get(0);
		String preAddr = row.getIP();
		String preComm = row.getCommunity();
		boolean isMultiAddr = false;
		boolean isMultiComm = false;
		for(Object obj : selectedList){
			row = (SJctrSNMPTableRowData)obj;
			String addr = row.getIP();
			String comm = row.getCommunity();
			// A "-" address becomes the new reference address, so that row does not count as
			// different, but later rows are compared against "-". Rows (A,c1),(-,c1),(B,c1): row 2
			// resets preAddr to "-", and row 3's B differs from it, so isMultiAddr becomes true.
			if("-".equals(addr)){
				preAddr = addr;
			}
			isMultiAddr |= !preAddr.equals(addr);
			isMultiComm |= !preComm.equals(comm);
		}
		// A selection may vary in address or in community, not both. Rows (A,c1),(B,c2) raise both
		// flags, so the error is shown and no dialog opens.
		if(isMultiAddr && isMultiComm){
			SJctrEditAlertUtility.errorMsg(
					3,
					22,
					205029);
			return;
		}
		SJctrSNMPDialogData dialogData = getSNMPDialogData(selectedList);//選択行のIPとコミュニティデータを取得
		// One row gives SINGLE. Otherwise differing addresses give MULTI_ADDRESS, and any
		// remaining case gives MULTI_COMMUNITY, including several rows that share both address and
		// community.
		if(selectedList.size() == SINGLE_ROW){
			dialogData.setSelectedType(SJctrSNMPDialogData.SELECTED_ROWS_TYPE.SINGLE);
		}else if(isMultiAddr){
			dialogData.setSelectedType(SJctrSNMPDialogData.SELECTED_ROWS_TYPE.MULTI_ADDRESS);
		}else{
			dialogData.setSelectedType(SJctrSNMPDialogData.SELECTED_ROWS_TYPE.MULTI_COMMUNITY);
		}
		openSNMPDialog(SJctrChangeSNMPTrapsDialogDC.class, dialogData);
	}

	/**
	 * SNMP トラップの削除が行われたときの動作です。
	 * トラップテーブルより選択行のデータを削除します。
	 */
	public void doActionDeleteSNMPTraps(){
		SJctrSNMPTrapSettingsTableModel trapTableModel =
				((SJctrSNMPTrapSettingsModel)getDataObjectModel("COM_TRAP_TABLE")).getTable();
		List<?> dataList = getCache(KEY_CLASS_SNMP_SETTINGS);
		SJctrSNMPSettingsData snmpData = (SJctrSNMPSettingsData)getCache(KEY_CLASS_SNMP_SETTINGS).get(0);
		// Trap data maps community to (address to value). Each selected row removes only its
		// address inside its community, so the community key stays even if it ends up empty.
		Map<String, Map<String, Integer>> trapData = snmpData.getTrapTableData();
		for(Object obj : trapTableModel.getSelectedRowData()){
			SJctrSNMPTableRowData row = (SJctrSNMPTableRowData)obj;
			// Assumes every selected row's community is a key in the map; a missing key gives null
			// and remove then throws NullPointerException.
			Map<String, Integer> addrMap = trapData.get(row.getCommunity());
			addrMap.remove(row.getIP());
		}
		putCache(KEY_CLASS_SNMP_SETTINGS, dataList);
		trapTableModel.doRefresh();
	}

	/**
	 * コミュニティの追加が行われたときの動作です。
	 * 追加ダイアログを起動します。
	 */
	public void doActionAddCommunity(){
		SJctrSNMPSettingsData data = (SJctrSNMPSettingsData)getCache(KEY_CLASS_SNMP_SETTINGS).get(0);
		// Counts communities, the outer keys of the trap map; at 32 communities, errorMsg is
		// called with the codes shown before the dialog opens.
		if(data.getTrapTableData().size() == 32){
			SJctrEditAlertUtility.errorMsg(
					3,
					22,
					205025);
		}
		SJctrSNMPDialogData dialogData = getSNMPDialogData(null);//追加のため、selectedList不要
		openSNMPDialog(SJctrAddCommunityDialogDC.class, dialogData);
	}

	/**
	 * コミュニティの変更が行われたときの動作です。
	 * 変更用ダイアログを起動します。
	 */
	public void doActionChangeCommunity(){
		SJctrSNMPTrapSettingsTableModel trapTableModel =
				((SJctrSNMPTrapSettingsModel)getDataObjectModel("COM_TRAP_TABLE")).getTable();
		// Hands the dialog every selected row as the selection, with no single-row or consistency
		// check like the one in doActionChangeSNMPTraps.
		SJctrSNMPDialogData dialogData = getSNMPDialogData(trapTableModel.getSelectedRowData());//選択行のコミュニティ名を取得
		openSNMPDialog(SJctrChangeCommunityDialogDC.class, dialogData);
	}

	/**
	 * コミュニティの削除が行われたときの動作です。
	 * 選択行のコミュニティを削除します。
	 */
	public void doActionDeleteCommunity(){
		SJctrSNMPTrapSettingsTableModel trapTableModel =
				((SJctrSNMPTrapSettingsModel)getDataObjectModel("COM_TRAP_TABLE")).getTable();
		List<?> dataList = getCache(KEY_CLASS_SNMP_SETTINGS);
		SJctrSNMPSettingsData snmpData = (SJctrSNMPSettingsData)getCache(KEY_CLASS_SNMP_SETTINGS).get(0);
		Map<String, Map<String, Integer>> trapData = snmpData.getTrapTableData();
		// Removes each selected row's whole community entry, with all its addresses. Several
		// selected rows from one community are handled by the containsKey check, which skips the
		// repeat removals.
		for(Object obj : trapTableModel.getSelectedRowData()){
			SJctrSNMPTableRowData row = (SJctrSNMPTableRowData)obj;
			String target = row.getCommunity();
			if(trapData.containsKey(target)){
				trapData.remove(target);
			}
		}
		putCache(KEY_CLASS_SNMP_SETTINGS, dataList);
		trapTableModel.doRefresh();
	}

	/**
	 * テストトラップを送信します。
	 * 結果は常に例外として通知します。
	 */
	public void doActionSendTestTrap(){
		// Starts as the success error code; if sendTestTrap throws, it is replaced by a failure
		// code and the exception is kept as the cause. The method ends by throwing in both cases,
		// so callers see success as an exception too.
		SJctrError err = new SJctrError(3, 22, 209003);
		Exception cause = null;
		try{
			SJctrEditAlertUtility.sendTestTrap();
		}catch(Exception e){
			err = new SJctrError(3, 22, 205040);
			cause = e;			
		}
		SJcException exp = err.createException();
		if(cause != null){
			exp.initCause(cause);
		}
		throw exp;
	}

	@Override
	public void doActionDialogClosed(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// Notifications that are not a Map are ignored. A Map must carry a list under
		// "COM_DIALOG_DATA", the key openSNMPDialog writes, whose first element is the dialog's
		// data.
		Object notifyObj = event.getNofifyObject();
		if(notifyObj instanceof Map){
			@SuppressWarnings("unchecked")
			Map<String, List<?>> map = (Map<String, List<?>>)notifyObj;
			List<?> dialogDataList = map.get("COM_DIALOG_DATA");
			SJctrSNMPDialogData dialogData = (SJctrSNMPDialogData)dialogDataList.get(0);
			List<?> dataList = getCache(KEY_CLASS_SNMP_SETTINGS);
			SJctrSNMPSettingsData snmpData = (SJctrSNMPSettingsData)dataList.get(0);
			// The dialog's manager and trap maps replace the cached ones wholesale, and both
			// tables are then refreshed, since one dialog result may change either.
			snmpData.setManagersData(dialogData.getManagersTableData());
			snmpData.setTrapTableData(dialogData.getTrapTableData());
			putCache(KEY_CLASS_SNMP_SETTINGS, dataList);			
			((SJctrSNMPSettingsManagersModel)getDataObjectModel("COM_MGR_TABLE")).getTable().doRefresh();
			((SJctrSNMPTrapSettingsModel)getDataObjectModel("COM_TRAP_TABLE")).getTable().doRefresh();
		}
	}

	private void openSNMPDialog(Class<? extends SJctrDialogDataController> dialogClass, SJctrSNMPDialogData dialogData){
		// The dialog data travels as a one-element list under "COM_DIALOG_DATA", and
		// doActionDialogClosed reads it back from the same place. The created dialog is registered
		// with addUpdateDisp to be shown.
		ArrayList<SJctrSNMPDialogData> list = new ArrayList<SJctrSNMPDialogData>();
		list.add(dialogData);
		Map<String, List<?>> dataMap = new HashMap<>();
		dataMap.put("COM_DIALOG_DATA", list);
		SJctrRelatedDispDataObject relatedObj =	createDialog(dialogClass, dataMap);
		addUpdateDisp(relatedObj);
	}

	/**
	 * SNMPダイアログ用データを取得して返します。
	 * @param selectedList : テーブルにおいて選択された行のデータリスト
	 */
	private SJctrSNMPDialogData getSNMPDialogData(List<Object> selectedList){
		// Passes along whatever the cached settings getters return for managers and traps; the
		// selection is stored as given, null for add actions.
		SJctrSNMPDialogData data = new SJctrSNMPDialogData();
		SJctrSNMPSettingsData snmpData = (SJctrSNMPSettingsData)getCache(KEY_CLASS_SNMP_SETTINGS).get(0);
		data.setManagersTableData(snmpData.getManagersData());
		data.setTrapTableData(snmpData.getTrapTableData());
		data.setSelectedList(selectedList);
		return data;
	}//getSNMPDialogData(List<Object>)
}
