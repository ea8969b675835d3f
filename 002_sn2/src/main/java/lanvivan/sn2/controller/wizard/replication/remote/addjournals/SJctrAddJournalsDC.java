/*
 * Drives a wizard page that adds journal groups to one selected EXCTG through four storage-system
 * panels, the first of which may stand for the local storage system. checkConstructData reads the
 * data requested in getModelDirect, caches the journals and remote command devices that can still
 * be offered, builds a per-panel state map and pushes it into the panel models. UI events reach
 * the event model as data objects naming the acting and previous panel, and each becomes one
 * message for one handler. Handlers keep that map, the panel models, the journal total and the
 * Finish flag consistent, and checkEndData turns each new journal row into confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addjournals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrJnlGroupInfoForEXCTG;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro.PushKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.com.SJctrExctgStorageSystemUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.com.SJctrExctgStorageSystemUtility.StorageSystemInfo;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.model.SJctrMirrorIdDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.model.SJctrStorageSystemDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.model.SJctrStorageSystemDataModel.StoragePosition;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.table.SJctrJournalsTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.selectjournals.SJctrSelectJournalsDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/** 
 * Universal Replicator (Remote) - Add (Journal to EXCTG) : Controller
 */
public class SJctrAddJournalsDC extends SJctrWizardDataController {

	/**
	 * Every data model is registered before any message listener, so each key a handler later
	 * looks up already has its model; DISP_ID identifies this screen to the superclass.
	 */
	public SJctrAddJournalsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	private static final int DISP_ID = 16798721;

	/**
	 * Guidance key that getDispName resolves to the page title.
	 */
	private static final String DISP_TITLE = "ADD_JOURNALS";

	////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////
	private static final String KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO     = "COM_ADD_LOCAL_STORAGE_SYS_JNL_RADIO";
	/**
	 * Item keys of the local-journal radio group; handlers compare the selected key with the YES
	 * key to decide whether storage-system panel 1 stands for the local storage system.
	 */
	private static final String KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES = "COM_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES";
	private static final String KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO  = "COM_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO";

	private static final String KEY_MIRROR_ID_INFO = "COM_MIRROR_ID_INFO";

	/**
	 * Manage-data key of the running total of journals in the EXCTG; it starts at the EXCTG's
	 * existing journal count, and every handler adjusts it by the rows it adds or drops instead of
	 * recounting the tables.
	 */
	private static final String KEY_NUM_OF_JNL_IN_EXCTG = "COM_NUM_OF_JNL_IN_EXCTG";

	/**
	 * Manage-data key of the local model and serial number text set in initialSetupDataModel.
	 */
	private static final String KEY_LOCAL_MODEL_SERIAL_LABEL = "COM_LOCAL_MODEL_SERIAL_LABEL";

	// FinishボタンEnable Model
	private static final String KEY_FINISH_BUTTON_ENABLE  = "COM_FINISH_BUTTON_ENABLE";

	/**
	 * Manage-data key whose value is LOCAL_IMAGE_TYPE or REMOTE_IMAGE_TYPE, chosen by
	 * setupImageType from the radio selection.
	 */
	private static final String KEY_SYSTEM_IMAGE_TYPE     = "COM_SYSTEM_IMAGE_TYPE";

	private static final String LOCAL_IMAGE_TYPE  = "LOCAL_IMAGE_TYPE";
	private static final String REMOTE_IMAGE_TYPE = "REMOTE_IMAGE_TYPE";

	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//// キャッシュ
	private static final String KEY_CACHE_AVAILABLE_REMOTE_COM_DEV_LIST = "COM_CACHE_AVAILABLE_REMOTE_COM_DEV_LIST";

	// ローカルジャーナルグループリスト
	private static final String KEY_CACHE_AVAILABLE_LOCAL_JNL_LIST = "COM_CACHE_AVAILABLE_LOCAL_JNL_LIST";

	// リモートジャーナルグループリスト
	private static final String KEY_CACHE_AVAILABLE_REMOTE_JNL_LIST = "COM_CACHE_AVAILABLE_REMOTE_JNL_LIST";

	// リモートコマンドデバイス選択プルダウンアイテム
	private static final String KEY_CACHE_REMOTE_CMD_DEV_PULLDOWN_ITEM_LIST_HASHMAP = "COM_CACHE_REMOTE_CMD_DEV_PULLDOWN_ITEM_LIST_HASHMAP";
	/**
	 * Cache key of the sorted list of CU strings that fills every CU pulldown; the HASHMAP key
	 * above holds a one-element list wrapping the map from each CU string to its DEV strings.
	 */
	private static final String KEY_CACHE_REMOTE_CMD_DEV_PULLDOWN_ITEM_LIST_KEY     = "COM_CACHE_REMOTE_CMD_DEV_PULLDOWN_ITEM_LIST_KEY";

	// ローカルストレージ登録有無のフラグ
	private static final String KEY_CACHE_REGISTERED_LOCAL_STORAGE_SYSTEMR = "COM_CACHE_REGISTERED_LOCAL_STORAGE_SYSTEMR";

	// 親-exctg-id保持
	private static final String KEY_CACHE_EXCTG_ID = "COM_CACHE_EXCTG_ID";

	/**
	 * Cache key of a one-element list wrapping a map from model id to a two-entry array of id text
	 * and display name, built by createRemoteModelComboBox.
	 */
	private static final String KEY_CACHE_REMOTE_MODEL_NAME_LIST = "COM_REMOTE_MODEL_NAME_LIST";

	/**
	 * Cache key of the local storage system's key list, created once by getCacheLocalKey; element
	 * 0 is the model id and element 1 the serial number text, as checkRemoteModelSerialNum reads
	 * them.
	 */
	private static final String KEY_CACHE_LOCAL_MODEL_SERIAL = "COM_CACHE_LOCAL_MODEL_SERIAL";

	////////////////////////////////////////////////////////////////

	private static final int NUM_OF_STORAGE_IN_EXCTG_0 = 0;
	/**
	 * Used both as storage-system counts in the key-list switches and as the empty size of the
	 * journal and command-device lists.
	 */
	private static final int NUM_OF_STORAGE_IN_EXCTG_1 = 1;

	/**
	 * Same text as the literal that checkEndData and checkRemoteModelSerialNum join with a 1-based
	 * panel number to name a StorageSystemInfo constant.
	 */
	private static final String STORAGE_SYSTEM_INFO_PREFIX = "COM_STORAGE_SYSTEM_INFO";

	//////////////////////////////////////////////////////////////////////////////////////
	// 発生イベントのキー 
	private static final String KEY_SELECTED_STORAGE_NAME = "COM_SELECTED_STORAGE_NAME";
	/**
	 * Cache key of a one-element list holding the snapshot pushSelectButton takes of the previous
	 * panel; exitDialogAction restores it on CANCEL or CLOSE.
	 */
	private static final String KEY_PREV_SELECTED_STORAGE_MAP = "COM_PREV_SELECTED_STORAGE_MAP";
	/**
	 * Manage-data key of the panel the previous event came from; an empty string means there was
	 * none.
	 */
	private static final String KEY_PREV_SELECTED_STORAGE_NAME = "COM_PREV_SELECTED_STORAGE_NAME";

	private static final String KEY_EVENT_INFORMATION = "COM_EVENT_INFORMATION";
	/**
	 * KEY_EVENT_INFORMATION registers the event model; KEY_PREV_EVENT_INFORMATION is the
	 * manage-data key of the previous event's id, which prevEventAction replays.
	 */
	private static final String KEY_PREV_EVENT_INFORMATION = "COM_PREV_EVENT_INFORMATION";

	/**
	 * Event ids sent in the event model's data object under KEY_EVENT_ID; they run from 0 to 6 in
	 * this order, and the event model's listener maps each to one AddJournalsEventMSG.
	 */
	private static final String KEY_EVENT_ID = "COM_EVENT_ID";
	private static final int EVENT_SELECT_ADD_CHECKBOX      = 0;
	private static final int EVENT_CHANGE_MODEL_COMBOBOX    = EVENT_SELECT_ADD_CHECKBOX + 1;
	private static final int EVENT_CHANGE_SERIAL_NUMBER     = EVENT_CHANGE_MODEL_COMBOBOX + 1;
	private static final int EVENT_PUSH_SELECT_BUTTON       = EVENT_CHANGE_SERIAL_NUMBER + 1;
	private static final int EVENT_PUSH_CLEAR_BUTTON        = EVENT_PUSH_SELECT_BUTTON + 1;
	private static final int EVENT_CHANGE_CU_PULLDOWN       = EVENT_PUSH_CLEAR_BUTTON + 1;
	private static final int EVENT_CHANGE_ADD_LOCAL_STORAGE_SYS_JNL_RADIO = EVENT_CHANGE_CU_PULLDOWN + 1;


	// MAX STORAGE SYSTEM
	private static final int MAX_STORAGE_SYSTEM = 4;

	/**
	 * Indices into the two-entry arrays of the model name map: id text first, display name second.
	 */
	private static final int MODEL_NAME_MAP_ID = 0;
	private static final int MODEL_NAME_MAP_NAME = 1;

	////////////////////////////////////////////////////////////////////
	// 定数
	private static final int LENGTH_HEX = 2;

	////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////
	// STORAGE INFO LISTのキー
	private static final String KEY_CACHE_INFO_EXCTG_STORAGE_INFO_MAP = "KEY_CACHE_INFO_EXCTG_STORAGE_INFO_MAP";

	/**
	 * Keys of the per-panel state map. NEW_STORAGE is 0 for a storage system already in the EXCTG
	 * and 1 for one being added; the combo box and text box values and the CU/DEV indices apply
	 * only to new remote panels, the three label values only to existing or local ones.
	 */
	private static final String STORAGE_INFO_MODEL_ID = "STORAGE_INFO_MODEL_ID";
	private static final String STORAGE_INFO_NEW_STORAGE = "STORAGE_INFO_NEW_STORAGE";
	private static final String STORAGE_INFO_MODEL_COMBOBOX_VALUE = "STORAGE_INFO_MODEL_COMBOBOX_VALUE";
	private static final String STORAGE_INFO_SERIAL_NUMBER_TEXTBOX_VALUE = "STORAGE_INFO_SERIAL_NUMBER_TEXTBOX_VALUE";
	private static final String STORAGE_INFO_JOURNALS_TABLE_LIST = "STORAGE_INFO_JOURNALS_TABLE_LIST";
	private static final String STORAGE_INFO_CU_SELECTED_INDEX = "STORAGE_INFO_CU_SELECTED_INDEX";
	private static final String STORAGE_INFO_DEV_SELECTED_INDEX = "STORAGE_INFO_DEV_SELECTED_INDEX";
	private static final String STORAGE_INFO_MODEL_LABEL = "STORAGE_INFO_MODEL_LABEL";
	private static final String STORAGE_INFO_SERIAL_NUMBER_LABEL = "STORAGE_INFO_SERIAL_NUMBER_LABEL";
	private static final String STORAGE_INFO_REMOTE_COMMAND_DEVICE_LABEL = "STORAGE_INFO_REMOTE_COMMAND_DEVICE_LABEL";
	/**
	 * The three checkbox keys record checked, shown and enabled state; maps for storage systems
	 * already in the EXCTG store checked, hidden and disabled, while new remote maps store
	 * unchecked, shown and enabled.
	 */
	private static final String STORAGE_INFO_ADD_CHECKBOX_SELECTED = "STORAGE_INFO_ADD_CHECKBOX_SELECTED";
	private static final String STORAGE_INFO_ADD_CHECKBOX_VISIBLE = "STORAGE_INFO_ADD_CHECKBOX_VISIBLE";
	private static final String STORAGE_INFO_ADD_CHECKBOX_ENABLED = "STORAGE_INFO_ADD_CHECKBOX_ENABLED";

	/**
	 * Add local/remote storage journals to EXCTG event
	 */
	private static enum AddJournalsEventMSG implements SJctrNotifyState {
		/**
		 * The constants carry no data: the event model's listener turns a numeric event id into
		 * one of them, and initListener binds each to its handler method.
		 */
		CHANGE_ADD_LOCAL_STORAGE_JNL_RADIO,			// Add local storage system's journals Radio Button Change Event
		CHANGE_ADD_CHECKBOX,						// Add Checkbox Change Event
		CHANGE_MODEL_COMBOBOX,						// Change Model Combobox Event 
		CHANGE_SERIAL_NUM_TEXTBOX,					// Change S/N Textbox Event
		PUSH_SELECT_BUTTON,							// Push Select Button Event
		PUSH_CLEAR_BUTTON,							// Push Clear Button Event
		CHANGE_CU_PULLDOWNLIST,						// CU Pull down list change Event
		;
	}

	@Override
	public String getDispName() {
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}

	/**
	 * Registers the radio group, the mirror-id model, one storage-system model per
	 * StorageSystemInfo constant, the footer and the event model, each under the key the rest of
	 * the class reads it back with.
	 */
	private void initDataModel() {
		// AddLocalStorage_JNl Radio
		SJctrRadioButtonGroupDataModel addLocalSysJnlRadio = new SJctrRadioButtonGroupDataModel();
		// Only a selection, not a deselection, turns on the finish change check, so switching
		// between YES and NO marks the page as changed.
		addLocalSysJnlRadio.addItemSelectListener(new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// 選択されたら変更チェックを有効化
					if(event.isSelect()) {
						SJctrRemoteReplicationUtility.setFinishChangeCheck
							(event.getSource().getDataController(), true);
					}
				}
			});
		// YES is added before NO; setSelect and setEnable later address the items by these keys.
		addLocalSysJnlRadio.add(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES);
		addLocalSysJnlRadio.add(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO);
		addDataObjectModel(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO, addLocalSysJnlRadio);

		// MirrorId Model
		SJctrMirrorIdDataModel mirrorIdModel = new SJctrMirrorIdDataModel();
		addDataObjectModel(KEY_MIRROR_ID_INFO, mirrorIdModel);

		// Storage System Model の構築
		StorageSystemInfo[] keyInfo = SJctrExctgStorageSystemUtility.StorageSystemInfo.values();
		// Each storage-system model is registered under its constant's name, the same string that
		// keys the per-panel state map, so getStorageSystemInfoDataModel and the map agree for any
		// storage name.
		for(StorageSystemInfo key : keyInfo) {
			addDataObjectModel(key.toString(), new SJctrStorageSystemDataModel());
		}

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

		//////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////
		//// イベント周りのModel追加
		///////////////////////////////////////////////////////////////////////
		SJctrSimpleDataModel eventDataModel = new SJctrSimpleDataModel();
		// A view reports an event by setting a data object here. Its selected and previous panel
		// names and the previous event id are copied into manage data before the message fires,
		// because every handler finds its panel through getStorageName and prevEventAction reads
		// the previous id. For example, an id of 3 fires PUSH_SELECT_BUTTON.
		eventDataModel.addObjectSetListener(new SJctrObjectSetListener() {
				@Override
				public void doAction(Object setObject) {
					// Objects of any other type are ignored without firing anything.
					if(setObject instanceof SJctrDataObject) {
						SJctrDataObject data = (SJctrDataObject)setObject;
						// selected storage単位でイベント monitoring
						String storageName = (String)data.getData(KEY_SELECTED_STORAGE_NAME);
						SJctrAddJournalsDC.this.getManageData().setData(KEY_SELECTED_STORAGE_NAME, storageName);
						SJctrAddJournalsDC.this.getManageData().setData(KEY_PREV_SELECTED_STORAGE_NAME,
																		(String)data.getData(KEY_PREV_SELECTED_STORAGE_NAME));
						// イベント種別
						SJctrAddJournalsDC.this.getManageData().setData(KEY_PREV_EVENT_INFORMATION,
																		(Integer)data.getData(KEY_PREV_EVENT_INFORMATION));
						AddJournalsEventMSG eventMsg = null;
						Integer eventId = (Integer)data.getData(KEY_EVENT_ID);

						// The id is unboxed, so the data object must carry it; an unknown id
						// leaves eventMsg null and nothing is fired.
						switch(eventId) {
						case EVENT_SELECT_ADD_CHECKBOX:
							eventMsg = AddJournalsEventMSG.CHANGE_ADD_CHECKBOX;
							break;
						case EVENT_CHANGE_MODEL_COMBOBOX:
							eventMsg = AddJournalsEventMSG.CHANGE_MODEL_COMBOBOX;
							break;
						case EVENT_CHANGE_SERIAL_NUMBER:
							eventMsg = AddJournalsEventMSG.CHANGE_SERIAL_NUM_TEXTBOX;
							break;
						case EVENT_PUSH_SELECT_BUTTON:
							eventMsg = AddJournalsEventMSG.PUSH_SELECT_BUTTON;
							break;
						case EVENT_PUSH_CLEAR_BUTTON:
							eventMsg = AddJournalsEventMSG.PUSH_CLEAR_BUTTON;
							break;
						case EVENT_CHANGE_CU_PULLDOWN:
							eventMsg = AddJournalsEventMSG.CHANGE_CU_PULLDOWNLIST;
							break;
						case EVENT_CHANGE_ADD_LOCAL_STORAGE_SYS_JNL_RADIO:
							eventMsg = AddJournalsEventMSG.CHANGE_ADD_LOCAL_STORAGE_JNL_RADIO;
							break;
						default:
							break;
						}
						if(eventMsg != null) {
							SJctrAddJournalsDC.this.fireMessageEvent(eventMsg);
						}
					}
				}
			});
		addDataObjectModel(KEY_EVENT_INFORMATION, eventDataModel);
	}

	/**
	 * イベントに対応するイベントリスナー設定
	 */
	private void initListener() {
		// ローカルストレージジャーナル追加ラジオボタン変更
		addMessageEventListener(AddJournalsEventMSG.CHANGE_ADD_LOCAL_STORAGE_JNL_RADIO,
								new SJctrRcMessageEventListener() {
									// Each message is bound to exactly one handler; the handlers
									// wrap their model writes in changeEnableListener(false) and
									// changeEnableListener(true).
									@Override
										public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
										changeAddLocalStorageJnlRadio(event, dstModel);
									}
								});
		// addチェックボックス押下
		addMessageEventListener(AddJournalsEventMSG.CHANGE_ADD_CHECKBOX,
								new SJctrRcMessageEventListener() {
									@Override
										public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
										changeAddCheckBox(event, dstModel);
									}
								});

		// モデル変更
		addMessageEventListener(AddJournalsEventMSG.CHANGE_MODEL_COMBOBOX,
								new SJctrRcMessageEventListener() {
									@Override
										public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
										changeModelComboBox(event, dstModel);
									}
								});

		// シリアルナンバー入力
		addMessageEventListener(AddJournalsEventMSG.CHANGE_SERIAL_NUM_TEXTBOX,
								new SJctrRcMessageEventListener() {
									@Override
										public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
										changeSerialNumberTextBox(event, dstModel);
									}
								});

		// セレクトボタン押下
		addMessageEventListener(AddJournalsEventMSG.PUSH_SELECT_BUTTON,
								new SJctrRcMessageEventListener() {
									@Override
										public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
										pushSelectButton(event, dstModel);
									}
								});

		// select ジャーナルvolume ダイアログ
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT,
								new SJctrRcMessageEventListener() {
									@Override
										public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
										// The dialog's exit notification is a map of lists;
										// exitDialogAction reads the push key and the selected
										// journal list from it, so the cast relies on the dialog
										// sending that shape.
										@SuppressWarnings("unchecked")
										Map<String, List<?>> param = (Map<String, List<?>>)event.getNofifyObject();
										exitDialogAction(param);
									}
								});

		// クリアボタン押下
		addMessageEventListener(AddJournalsEventMSG.PUSH_CLEAR_BUTTON,
								new SJctrRcMessageEventListener() {
									@Override
										public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
										pushClearButton(event, dstModel);
									}
								});

		// cu選択プルダウン
		addMessageEventListener(AddJournalsEventMSG.CHANGE_CU_PULLDOWNLIST,
								new SJctrRcMessageEventListener() {
									@Override
										public void messageAction(SJctrMessageEvent event,
																SJctrDataObjectModel<?> dstModel) {
										changeCuPullDownList(event, dstModel);
									}
								});

	}

	////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		//////////////////////////////////////////////////////////////
		// 戻り値 getDirect
		//////////////////////////////////////////////////////////////
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		// SubSystemInfo を持たせる
		SJmoGetKind_IF kind = new SJmoGetSubsystemInfo();
		// The six kinds requested here are the subsystem info, EXCTG manager, journal group
		// manager, resource groups, LDEV details and LDEV status that checkConstructData's helpers
		// fetch through the replication utility getters.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// EXCTG リスト
		SJmoGetKind_IF kind1 = new SJmoGetUniversalReplicatorEXCTGMgr();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		// JnlGrpMgr 
		SJmoGetKind_IF kind2 = new SJmoGetUniversalReplicatorJnlGrpMgr();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		// Resource group list
		SJmoGetKind_IF kind3 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		// LDEV List
		SJmoGetKind_IF kind4 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));

		SJmoGetKind_IF kind5 = new SJmoGetLdevStatusInfo();
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));

		return set;
	}

	////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////
	@Override
	public boolean checkStartData() {
		// NEED DATAがnullの場合は 呼び出し元のミス
		List<?> selectedList = (List<?>)getCache("KEY_SELECTED_EXCTG");
		// The selection is inherited from the calling page under KEY_SELECTED_EXCTG; a null list,
		// an empty list and a null first element all raise the same error 107001, and only element
		// 0 is used.
		if (null == selectedList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException
				(107001);
		}
		if (0 == selectedList.size()) {
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException
				(107001);
		}
		SJmoUniversalReplicatorEXCTG selectedData = (SJmoUniversalReplicatorEXCTG)selectedList.get(0);
		if (null == selectedData) {
			logUty.putlog("checkStartData", "Information of selected EXCTG is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException
				(107001);
		}
		// Returns true only when every check passed; a failure throws instead of returning false.
		return true;
	}


	@Override
	public boolean checkConstructData() {
		// Widget listeners are muted for the whole build so the many model setters below don't
		// fire change events; the finally block turns them back on even when a check throws.
		try {
			// Changer動作禁止
			changeEnableListener(false);

			SJmoUniversalReplicatorEXCTGMgr exctgMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorEXCTGMgr(this);

			List<SJmoUniversalReplicatorEXCTG> selectedList =
				(List<SJmoUniversalReplicatorEXCTG>)getCache("KEY_SELECTED_EXCTG");

			// The inherited selection is matched against the current EXCTG manager, and only the
			// first matching EXCTG is used.
			List<SJmoUniversalReplicatorEXCTG> exctgList =
				SJctrRemoteReplicationUtility.checkAndGetExistExctgInfo(selectedList, exctgMgr);

			SJmoUniversalReplicatorEXCTG exctg = exctgList.get(0);

			boolean exctgAttri =
				SJctrRemoteReplicationUtility.isAddExctgAttribute(exctg);

			// An EXCTG without the attribute that allows adding journals stops the page with error
			// 206128.
			if (! exctgAttri) {
				logUty.putlog("checkConstructData", "The attribute of selected EXCTG is incorrect.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException
					(206128);
			}

			// すでに EXCTGは MAXジャーナル保持
			ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp> exctgJnlGrpList = exctg.getJnlGrpList();
			// The page refuses to open when the EXCTG already holds 16 journal groups, the same
			// limit checkEndData and pushSelectButton enforce.
			if(exctgJnlGrpList.size() >= 16) {
				logUty.putlog("checkConstructData", "selected EXCTG has max journals");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException
					(206132);
			}

			// map [model, sn ] to [journalgrp]
			Collections.sort(exctgJnlGrpList);
			Map<List, List> exctgJnlGrpMap = SJctrExctgStorageSystemUtility.getExctgJnlGrpModelMap(exctgJnlGrpList);

			// Each map key is one storage system, so more than four keys cannot fit the four
			// panels.
			if(exctgJnlGrpMap.size() > MAX_STORAGE_SYSTEM) {
				logUty.putlog("checkConstructData", "registed storage system is over.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException
					(107001);
			}

			// 既存-リモートコマンドデバイスリスト作成
			createRemoteCmdDevList(exctgJnlGrpMap);

			//////////////////////////////////
			// ローカルジャーナルグループリスト作成
			createAvailableLocalJnlGrpList(exctg);

			// EXCTGが登録可能かチェック
			checkAddJournalEnable(exctgJnlGrpMap);

			// create available remote journal list
			createAvailableRemoteJnlGrpList();
			// By this point the free command-device list and the local journal list are cached,
			// and checkAddJournalEnable has read them; the model name cache built here is needed
			// by setupModelComboBox during initialSetupStorageSystemDataModel.
			createRemoteModelComboBox();

			// The EXCTG id is cached as a one-element list because checkEndData reads it back to
			// stamp every journal it sends.
			List<Integer> exctgIdCache = new ArrayList<Integer>(1);
			exctgIdCache.add(exctg.getIExCtgId());
			putCache(KEY_CACHE_EXCTG_ID, exctgIdCache);

			// MAP[list, list] to MAP[list, map]
			Map<List, Map> existingStorageDataMap = createExistingStorageDataMap(exctgJnlGrpMap);
			// MAP[list, map] to map[Stroage-sys-%%, map]
			Map<String, Map> exctgStorageDataMap = createExctgStorageDataMap(existingStorageDataMap);
			// Journals are grouped per storage system into state maps, the maps are placed on
			// panels in sorted key order with free panels padded by new remote maps, and panel 1
			// is adjusted for an empty EXCTG. initialSetupDataModel must then run before the panel
			// setup, because it selects the radio item and fills the CU/DEV pulldown caches the
			// panel setup reads.
			optimizeExctgStorageDataMap(exctgStorageDataMap, existingStorageDataMap);

			// Create Model Data Set
			initialSetupDataModel(exctg, exctgJnlGrpMap);

			// Create Storage System Model Data.
			initialSetupStorageSystemDataModel(exctgStorageDataMap);

			// Finishボタン 活性 or 非活性
			setFinishEnable(isEnableFinish());

			// Cache storage kv- map
			List cacheList = new ArrayList();
			// The map is cached only after the panels are set up; every event handler then mutates
			// this same map object in place through getCacheExctgStorageDataMap.
			cacheList.add(exctgStorageDataMap);
			putCache(KEY_CACHE_INFO_EXCTG_STORAGE_INFO_MAP, cacheList);

		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr
				(e, 107002);
		} finally {
			// Changerの有効化
			changeEnableListener(true);
		}
		return true;
	}

	@Override
	public boolean checkEndData() {
		try {
			// Builds a send entry for each new journal row in every checked panel after the
			// duplicate, limit and command-device checks pass; nothing is cached for the confirm
			// page unless all checks succeed.
			SJctrAddJournalsConfirmData confirmData = new SJctrAddJournalsConfirmData();

			// 送信する jnl情報
			List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> sendList =
				new ArrayList<SJctrUniversalReplicatorEXCTGJnlGrpInfo> (16);

			//////////////////////////////////////////////////////////////////////////
			//////////////////////////////////////////////////////////////////////////
			// 選択されたEXCTG-ID
			List<Object> exctgIdCache = new ArrayList<Object>(1);
			// The list created above is replaced by the one-element list checkConstructData
			// cached.
			exctgIdCache = (List)getCache(KEY_CACHE_EXCTG_ID);
			int exctgId = (Integer)exctgIdCache.get(0);

			// get Storage System Model
			SJctrStorageSystemDataModel[] storageSys = new SJctrStorageSystemDataModel[MAX_STORAGE_SYSTEM];
      
			// Panels are placed in the array by getIndex(); the loops below turn slot i back into
			// the constant named with suffix i+1, so each constant's index must equal its suffix
			// minus one.
			StorageSystemInfo[] keyStorageInfo = SJctrExctgStorageSystemUtility.StorageSystemInfo.values();
			for(StorageSystemInfo keyInfo : keyStorageInfo) {
				// ストレージモデルの取り出し
				SJctrStorageSystemDataModel storageDataModel = getStorageSystemInfoDataModel(keyInfo.toString());
				storageSys[keyInfo.getIndex()] = storageDataModel;
			}
			Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
			// モデル-シリアル ダブり
			checkRemoteModelSerialNum(storageSys);

			// EXCTG内のジャーナル数が16を超えている
			int totalNumOfJnl = getTotalNumOfJnlLabel();
			// The running total counts existing journals plus every row added, so more than 16
			// means the EXCTG would exceed its limit.
			if(totalNumOfJnl > 16) {
				logUty.putlog("checkEndData", "There is too much selected Journals.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException
					(206141);
			}

			////////////////////////////////////////////////////////////////
			// リモートコマンドデバイスダブり
			////////////////////////////////////////////////////////////////
			checkRemoteCmdDev(storageSys);

			// ミラーID は確定
			int mirrorId = getMirrorId();
			// The mirror id read above goes into every entry. Only panels whose Add checkbox is
			// checked contribute; their model id comes from the cached state map, while serial
			// number and command device come from the panel widgets or labels.
			for(int i=0;i<storageSys.length;i++) {
				if( true == storageSys[i].getAddCheckBoxDataModel().isSelect() ) {
					SJctrJournalsTableDataModel jnlTbl = storageSys[i].getJnlTblDataModel();
					@SuppressWarnings("unchecked")
					List<SJctrJnlGroupInfoForEXCTG> jnlInfoList = 
									(List<SJctrJnlGroupInfoForEXCTG>)(List)jnlTbl.getAllRowData();
						
					// Array slot i maps back to the constant whose name ends in i+1, for example
					// slot 0 to COM_STORAGE_SYSTEM_INFO1.
					StorageSystemInfo storageInfo = 
									StorageSystemInfo.valueOf("COM_STORAGE_SYSTEM_INFO"+(i+1));
					

					Map storageMap = (Map)exctgStorageDataMap.get(storageInfo.toString());

					int modelId = (Integer)storageMap.get(STORAGE_INFO_MODEL_ID);
					String serialNum = getSerialNum(storageSys[i], modelId);
					int rmCmdDev = getRcmdDev(storageSys[i]);
			
					// 複数ジャーナルを追加した場合 複数建
					for(SJctrJnlGroupInfoForEXCTG jnlTblInfo : jnlInfoList) {
						// Rows already in the EXCTG carry new flag 0 and are skipped, so existing
						// journal groups are never sent again.
						if(jnlTblInfo.getNewJnl() != 0) {
							SJctrUniversalReplicatorEXCTGJnlGrpInfo exctgJnlInfo =
								new SJctrUniversalReplicatorEXCTGJnlGrpInfo();

							SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl =
								new SJmoUniversalReplicatorEXCTGJnlGrp();
							// 選択されたEXCTG-ID　入れる
							exctgJnlInfo.setExctgid(exctgId);
						
							// パラメータセット
							exctgJnl.setSN(serialNum);
							// ここ絶対ゼロ
							exctgJnl.setLdkc(0);
							// model-ids
							exctgJnl.setModelId(modelId);
							// journal number
							exctgJnl.setJnlGrpId(jnlTblInfo.getJnlGrpId());
							// The journal number is written to both id fields of the outgoing
							// record.
							exctgJnl.setIJnlGroupId(jnlTblInfo.getJnlGrpId());
							// ミラーID
							exctgJnl.setMirrorId(mirrorId);
							// リモートコマンドデバイス
							exctgJnl.setRcmdDev(rmCmdDev);
							exctgJnlInfo.setExctgJnl(exctgJnl);

							sendList.add(exctgJnlInfo);
						}
					}
				}
			}

			// A page with no new rows at all, for example only existing storage systems checked,
			// fails with 206134.
			if(sendList.isEmpty() == true) {
				logUty.putlog("checkEndData", "New Journal is not exist");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException
					(206134);
			}

			// Sorted with the entries' own ordering before being handed to the confirm data.
			Collections.sort(sendList);
			// 送信データ
			confirmData.setExctgJnlInfo(sendList);
			confirmData.setNeedData(this);

			List<SJctrAddJournalsConfirmData> confirmDataList = new ArrayList<SJctrAddJournalsConfirmData>(1);
			confirmDataList.add(confirmData);
			// confirmタブのデータ保持
			putCache(SJctrAddJournalsConfirmData.class, confirmDataList);

			// Clears the finish change check that a radio selection or a dialog OK turned on.
			SJctrRemoteReplicationUtility.setFinishChangeCheck
				(this, false);

		} catch(SJcException e) {
			// Failures are rethrown through convRReplicaLogicalErr with code 107003.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr
				(e, 107003);
		}
		return true;
	}

	/**
	 * ローカルジャーナルグループリスト作成
	 * @param selectedExctg 選択されているEXCTG
	 */
	private void createAvailableLocalJnlGrpList(SJmoUniversalReplicatorEXCTG selectedExctg) {
		// Offers the local journal groups that no EXCTG uses yet; the result is cached for the
		// Select button on the local panel.
		List<SJctrJnlGroupInfoForEXCTG> availableJnlList = new ArrayList<SJctrJnlGroupInfoForEXCTG>();

		SJmoUniversalReplicatorEXCTGMgr exctgMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorEXCTGMgr(this);
		SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
		SJmoSubsystemInfo systemInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);

		SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();

		// Get RSG Management Information
		List<SJmoRSGgetAllRsgs> allRsgList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
		// Only the first resource group entry is used to build the resource group helper.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), allRsgList.get(0));

		SJmoUniversalReplicatorJnlGrp[] jnlGrpList = jnlGrpMgr.getJnlGroupList();
		SJmoUniversalReplicatorEXCTG[] allExctgInfo = exctgMgr.getExCtGroupList();

		int modelId = remoteReplicaUty.getModelIDfromSubsysInfo(systemInfo);
		String serialNum = systemInfo.getDKCSNString();
		// 使用されているEXCTG + EXCTG ジャーナルグループMAP
		Map<String, SJmoUniversalReplicatorEXCTGJnlGrp> localJnlInEXCTGMap =
			getLocalJnlExistEXCTG(allExctgInfo, modelId, serialNum);
		// A local group qualifies only when it is in no EXCTG (matched by its string form against
		// the map keys), its validity code is 2, its timer kind is 0, and hasTopJnlVolRs accepts
		// it for the resource groups; the exclusion works only if both group types give the same
		// string for the same journal group.
		for(SJmoUniversalReplicatorJnlGrp jnlGrp : jnlGrpList) {
			if ((null != jnlGrp) && (null == localJnlInEXCTGMap.get(jnlGrp.toString())) &&
				(jnlGrp.getValidty() == 2)     &&
				(jnlGrp.getTimerKind() == 0) &&
				SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnlGrp, rsgUtil)) {
				// 既存ジャーナルだけ
				///////////////////////////////////////////////////////////////////////////////////
				SJctrJnlGroupInfoForEXCTG jnlInfoExctg = new SJctrJnlGroupInfoForEXCTG();
				jnlInfoExctg.setJnlGrpId(jnlGrp.getIJnlGroupId());
				// New flag 0 marks the group as an existing journal group.
				jnlInfoExctg.setNewJnl(0);
				availableJnlList.add(jnlInfoExctg);
			}
		}

		// ローカルジャーナルグループリストをキャッシュ
		putCache(KEY_CACHE_AVAILABLE_LOCAL_JNL_LIST, availableJnlList);
	}

	/**
	 * No remote journal data is read, so every id from 0 to 255 is offered for remote panels; ids
	 * are added in ascending order, which the binary search in createAvailableJnlList needs.
	 */
	private void createAvailableRemoteJnlGrpList() {
		List<SJctrJnlGroupInfoForEXCTG> availableJnlList = new ArrayList<SJctrJnlGroupInfoForEXCTG>();

		// 0 ~ 255!!
		for(int id=0;id<=255;id++) {
			SJctrJnlGroupInfoForEXCTG jnlGrpInfo = new SJctrJnlGroupInfoForEXCTG();
			jnlGrpInfo.setJnlGrpId(id);
			// New flag 1 marks each as a new journal, which checkEndData sends and
			// removeSelectedRow allows to be cleared.
			jnlGrpInfo.setNewJnl(1);
			availableJnlList.add(jnlGrpInfo);
		}

		putCache(KEY_CACHE_AVAILABLE_REMOTE_JNL_LIST, availableJnlList);
	}


	/**
	 * Fails with 206133 only when all three hold: no free local journal group, no free remote
	 * command device, and no remote storage system already in the EXCTG. For example, an empty
	 * EXCTG with no free local groups and no command devices fails, while one that already holds a
	 * remote storage system passes.
	 */
	private void checkAddJournalEnable(Map<List, List> exctgJnlGrpMap) {
		// Both caches must have been filled by createAvailableLocalJnlGrpList and
		// createRemoteCmdDevList before this runs.
		List availableLocalJnlGrpList = (List)getCache(KEY_CACHE_AVAILABLE_LOCAL_JNL_LIST);

		List remoteCmdDevsList = (List)getCache(KEY_CACHE_AVAILABLE_REMOTE_COM_DEV_LIST);

		if (availableLocalJnlGrpList.size() == NUM_OF_STORAGE_IN_EXCTG_0 && 
			remoteCmdDevsList.size() == NUM_OF_STORAGE_IN_EXCTG_0 &&
			false == (isExistRemoteSysInEXCTG(exctgJnlGrpMap))) {
			logUty.putlog("checkAddJournalEnable", "There is no journal which can be added to selected EXCTG.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException
				(206133);
		}
	}

	/**
	 * Answers from the number of storage-system keys: none means false; one means true unless that
	 * key is the local key; two or more means true, since at most one distinct key can equal the
	 * local key.
	 */
	private boolean isExistRemoteSysInEXCTG (Map<List, List> exctgJnlGrpMap) {
		boolean ret = false;
		List localKeyList = getCacheLocalKey();
		@SuppressWarnings("unchecked")
		List[] keysList = SJctrExctgStorageSystemUtility.getSortedExctgJnlGrpMapKeysList(exctgJnlGrpMap, localKeyList);
		switch (keysList.length) {
		case NUM_OF_STORAGE_IN_EXCTG_0:
			ret = false;
			break;
		case NUM_OF_STORAGE_IN_EXCTG_1:
			if(keysList[0].equals(localKeyList)){
				ret = false;
			} else {
				ret = true;
			}
			break;
		default:
			ret = true;
			break;
		}
		return ret;
	}

	/**
	 * Builds the remote command devices still free for new remote panels: all remote command
	 * devices from the LDEV data, minus the device already assigned to each storage system in the
	 * EXCTG, and caches the remainder.
	 */
	@SuppressWarnings("unchecked")
	private void createRemoteCmdDevList(Map<List, List> exctgJnlGrpMap) {

		// Get RSG Management Information
		List<SJmoRSGgetAllRsgs> allRsgList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), allRsgList.get(0));

		// LDEV
		List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);

		List<SJmoLdevStatusInfo> ldevStatusInfoList = SJctrReplicationUtility.getSJmoLdevStatusInfo(this);

		// 全ての「リモートコマンドデバイス」
		List<SJmoLdevDetail> remoteCmdDevsList =
			SJctrRemoteReplicationUtility.getRemoteCommadDevices(ldevDetailList, rsgUtil, ldevStatusInfoList);

		List localKeyList = getCacheLocalKey();

		List[] keysList = SJctrExctgStorageSystemUtility.getSortedExctgJnlGrpMapKeysList(exctgJnlGrpMap, localKeyList);

		// EXCTGで使用済みのリモートコマンドデバイスを除く
		StorageSystemInfo[] keyStorageInfo = SJctrExctgStorageSystemUtility.StorageSystemInfo.values();
		// Each panel index that has a key removes the command device of that storage system's
		// first journal group; the local key's groups are handled the same way.
		for(StorageSystemInfo keyInfo : keyStorageInfo) {
			List key = SJctrExctgStorageSystemUtility.getKey(keysList, keyInfo.getIndex());
			if(key != null) {
				List<SJmoUniversalReplicatorEXCTGJnlGrp> exctgJnlGrpList = exctgJnlGrpMap.get(key);
				SJmoLdevIndex exctgRcmdDev = 
					SJctrRemoteReplicationUtility.convertToLdevIndexFromInt(exctgJnlGrpList.get(0).getRcmdDev());
				
				// binarySearch gives a defined result only on a list sorted by the same ordering;
				// a negative result means the device is not in the list and nothing is removed.
				int index = Collections.binarySearch(remoteCmdDevsList, exctgRcmdDev);
				if(0<=index) {
					remoteCmdDevsList.remove(index);
				}
			}
		}
		// リモートコマンドデバイス（存在する)保持
		putCache(KEY_CACHE_AVAILABLE_REMOTE_COM_DEV_LIST, remoteCmdDevsList);
	}

	///////////////////////////////////////////////////////////////////////////
	/**
	 *
	 *  Description :  initialSetupDataModel  <BR>
	 *
	 *  Parameters  :  <BR>
	 *         SJmoUniversalReplicatorEXCTG exctg : 選択されたEXCTGの情報 <BR>
	 *         Map<List, List> exctgJnlGrpMap     : 選択されたEXCTGに割り当てるジャーナルグループ <BR>
	 *
	 ****************************************************************************/
	private void initialSetupDataModel(SJmoUniversalReplicatorEXCTG exctg, Map<List, List> exctgJnlGrpMap) {

		SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();

		SJmoSubsystemInfo systemInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);

		List[] keysList = SJctrExctgStorageSystemUtility.getSortedExctgJnlGrpMapKeysList
			(exctgJnlGrpMap, getCacheLocalKey());

		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> remoteCmdDevsList =
			(List<SJmoLdevDetail>)getCache(KEY_CACHE_AVAILABLE_REMOTE_COM_DEV_LIST);

		// The radio setup reads the free command-device list and must precede setupImageType,
		// which reads the selected radio item; createRemoteCmdDevPullDownItemList fills the CU/DEV
		// caches later read by setupCUPullDown and setupDEVPullDown.
		setupAddLocalStorageJnlRadioDataModel(exctgJnlGrpMap, keysList, remoteCmdDevsList);

		setupMirrorIdDataModel(exctgJnlGrpMap, keysList);

		createRemoteCmdDevPullDownItemList(remoteCmdDevsList);

		getManageData().setData(KEY_LOCAL_MODEL_SERIAL_LABEL, remoteReplicaUty.getModelSNoString(systemInfo));

		// The running total starts at the EXCTG's current journal count, so 5 existing groups
		// start it at 5.
		setTotalNumofJnlLabel(exctg.getJnlGrpList().size());

		// プレビュー画像の種別
		setupImageType((getAddLocalSysJnlRadioDataModel()).getSelect());
	}


	/**
	 *
	 *  Description :  initialSetupStorageSystemDataModel  <BR>
	 *
	 *  Parameters  :  <BR>
	 *         Map<String, Map> exctgStorageDataMap : ストレージシステムごとの管理マップ <BR>
	 *
	 ****************************************************************************/
	private void initialSetupStorageSystemDataModel(Map<String, Map> exctgStorageDataMap) {
		SJctrComUtility comUtil = getComUtility();

		// add local sys journal radio button state
		SJctrRadioButtonGroupDataModel addLocalSysJnlRadio = getAddLocalSysJnlRadioDataModel();
		// The radio choice decides panel 1: with YES it is titled and positioned as local and
		// every other panel is remote, numbered from 1. YES gives local, 1, 2, 3; NO gives 1, 2,
		// 3, 4.
		String addLocalJnl = addLocalSysJnlRadio.getSelect();
		int remoteCnt = 0;
		StorageSystemInfo[] storageInfoArray = SJctrExctgStorageSystemUtility.StorageSystemInfo.values();
		for(StorageSystemInfo storageInfo : storageInfoArray) {
			// ストレージモデルの取り出し
			SJctrStorageSystemDataModel storageDataModel = getStorageSystemInfoDataModel(storageInfo.toString());

			// The per-panel map is looked up by the constant's name; an unchecked panel is drawn
			// from a fresh hidden map instead, so its stored state is kept but not shown.
			Map entryStorageMap = exctgStorageDataMap.get(storageInfo.toString());
			// チェックボックス非選択の場合は非表示用データを使う
			boolean addCheckBoxSelected = (Boolean)entryStorageMap.get(STORAGE_INFO_ADD_CHECKBOX_SELECTED);
			if(addCheckBoxSelected == false) {
				entryStorageMap = getHiddenStorageDataMap();
			}

			// ローカルストレージのラベルセット
			if (addLocalJnl.equals(SJctrAddJournalsDC.KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES) &&
				(storageInfo == StorageSystemInfo.COM_STORAGE_SYSTEM_INFO1)) {
				storageDataModel.setTitleLabel(comUtil.getGuidance("LOCAL_STORAGE_SYS"));
				storageDataModel.setStorageSysps(StoragePosition.LOCAL_POSITION);
			} else {
				// リモートストレージ
				remoteCnt++;
				storageDataModel.setTitleLabel
					(comUtil.getGuidance("STORAGE_SYSTEM") + " " + remoteCnt);
				storageDataModel.setStorageSysps(StoragePosition.REMOTE_POSITION);
			}
			// モデルアップデート
			updateStorageSystemDataModel(entryStorageMap, storageDataModel);
		}
		// Panel 1's checkbox is hidden after every setup, whatever its map says.
		hiddenStorageSystem1CheckBox();
	}




	/**
	 *
	 *  Description :  updateStorageSystemDataModel  <BR>
	 *
	 *  Parameters  :  <BR>
	 *         Map storageMap              : ストレージシステムの管理マップ <BR>
	 *         SJctrStorageSystemDataModel : 更新するストレージモデル <BR>
	 *
	 ****************************************************************************/
	private void updateStorageSystemDataModel
		(Map storageMap, SJctrStorageSystemDataModel storageDataModel) {

		// 新規ストレージ
		int newStorage = (Integer)storageMap.get(STORAGE_INFO_NEW_STORAGE);
		// The journal table is refilled from the map before makeDataObject rebuilds its rows.
		storageDataModel.setNewStorageSysFlag(newStorage);
		storageDataModel.setJournalsBasicDataList((List)storageMap.get(STORAGE_INFO_JOURNALS_TABLE_LIST));

		SJctrJournalsTableDataModel journalsTable = storageDataModel.getJnlTblDataModel();
		journalsTable.makeDataObject();

		// ローカルストレージ以外 & 新設ストレージ
		if (newStorage != 0 &&
			storageDataModel.getStorageSysps() != StoragePosition.LOCAL_POSITION) {
			// Only a new remote panel shows editable model, serial and command-device widgets; an
			// existing or local panel shows read-only labels.
			storageDataModel.setModelComboBoxValue((String)storageMap.get(STORAGE_INFO_MODEL_COMBOBOX_VALUE));
			storageDataModel.setSerialNumberTextBoxValue((String)storageMap.get(STORAGE_INFO_SERIAL_NUMBER_TEXTBOX_VALUE));
			// モデルコンボボックス
			boolean addSelected = (Boolean)storageMap.get(STORAGE_INFO_ADD_CHECKBOX_SELECTED);
			// Model items and CU/DEV pulldowns are filled only when the panel is checked; an
			// unchecked new panel has its pulldowns emptied and its widgets disabled.
			setupModelComboBox(storageDataModel, addSelected);

			// チェックボックスが選択されていたらプルダウンセット
			if(addSelected == true) {
				// cu-pull down
				setupCUPullDown(storageDataModel, (Integer) storageMap.get(STORAGE_INFO_CU_SELECTED_INDEX));
				// dev-pull down
				setupDEVPullDown(storageDataModel, (Integer) storageMap.get(STORAGE_INFO_DEV_SELECTED_INDEX));
				storageDataModel.changeCompoEnable(true);
			} else {
				// 選択されていなければ全削除
				storageDataModel.removeCuPulldownAllItems();
				storageDataModel.removeDevPulldownAllItems();
				storageDataModel.changeCompoEnable(false);
			}
		} else {
			// 既存ストレージ
			storageDataModel.setModelLabel((String)storageMap.get(STORAGE_INFO_MODEL_LABEL));
			storageDataModel.setSerialNumLabel((String)storageMap.get(STORAGE_INFO_SERIAL_NUMBER_LABEL));
			storageDataModel.setRemoteCommandDeviceLabel
				((String)storageMap.get(STORAGE_INFO_REMOTE_COMMAND_DEVICE_LABEL));
		}
		// チェック状態をセット
		storageDataModel.setAddCheckBoxSelected((Boolean)storageMap.get(STORAGE_INFO_ADD_CHECKBOX_SELECTED));
		// 描画状態、有効/無効状態をセット
		setCheckboxVisibleActiveStatus(storageDataModel, storageMap);
		// モデルID
		int modelId = (Integer)storageMap.get(STORAGE_INFO_MODEL_ID);
		// The checked state is set before setupSerialNumTextBoxRange because that method reads it
		// from the panel model; an unchecked panel gets empty serial bounds.
		storageDataModel.setModelId(modelId);
		// ModelSerialNumTextBoxRange setup
		setupSerialNumTextBoxRange(storageDataModel, modelId);
	}

	/**
	 *
	 *  Description :  create to storage map existing  <BR>
	 *
	 *  Parameters  :  <BR>
	 *         Map<List, List> exctgJnlGrpMap     : 選択されたEXCTGに割り当てるジャーナルグループ <BR>
	 *
	 *  Return      :  Map<List, Map> <BR>
	 *
	 ****************************************************************************/
	@SuppressWarnings({"unchecked"})
	private Map<List, Map> createExistingStorageDataMap(Map<List, List> exctgJnlGrpMap) {
		// Turns each storage system already in the EXCTG into a state map with new flag 0; an
		// empty EXCTG gives an empty map.
		Map<List, Map> storageDataMap = new HashMap<List, Map>(MAX_STORAGE_SYSTEM);

		if (exctgJnlGrpMap.isEmpty()) {
			return storageDataMap;
		}

		SJctrComUtility comUtil = getComUtility();
		SJctrRemoteReplicationUtility remoteReplicaUty = comUtil.getRemoteReplicationUtility();
		SJctrLdevUtility ldevUtil = comUtil.getLdevUtility();

		SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
		List localKey = getCacheLocalKey();

		for(Map.Entry<List, List> entryJnl : exctgJnlGrpMap.entrySet()) {
			List entryKey = entryJnl.getKey();
			Map entryValueMap = new HashMap();

			List entryJnlGrpList = entryJnl.getValue();
			SJmoUniversalReplicatorEXCTGJnlGrp exctgJnlGrp = 
				(SJmoUniversalReplicatorEXCTGJnlGrp)entryJnlGrpList.get(0);

			entryValueMap.put(STORAGE_INFO_NEW_STORAGE, 0);

			// The local storage system takes its model id, label and serial number from the
			// subsystem info; a remote one takes them from its first journal group, together with
			// its command-device label.
			if(localKey.equals(entryKey)) {
				// model-id
				int modelId = remoteReplicaUty.getModelIDfromSubsysInfo(subsysInfo);
				entryValueMap.put(STORAGE_INFO_MODEL_ID, modelId);
				// model-name
				entryValueMap.put(STORAGE_INFO_MODEL_LABEL,
								  comUtil.getGuidance(remoteReplicaUty.getModelGuidancekey(modelId)));

				// SerialNum
				int sn = Integer.parseInt(subsysInfo.getDKCSNString());
				entryValueMap.put(STORAGE_INFO_SERIAL_NUMBER_LABEL,
								  SJctrComUtility.toPaddingZeroString
								  (sn, SJctrExctgStorageSystemUtility.getSerialNumberDigitNumber(modelId)));
                // Available journals
				// 使用可能なジャーナルグループをセット
				List enableLocalJnlList = SJctrExctgStorageSystemUtility.checkAndGetSJmoUniversalReplicatorExctgJnlGrp
					(entryJnlGrpList, this);
				// Only the local groups that checkAndGetSJmoUniversalReplicatorExctgJnlGrp returns
				// are listed, while a remote entry lists all its groups.
				entryValueMap.put(STORAGE_INFO_JOURNALS_TABLE_LIST, getJournalsBasicDataList(enableLocalJnlList));
			} else {
				// model-id
				int modelId = exctgJnlGrp.getModelId();
				entryValueMap.put(STORAGE_INFO_MODEL_ID, modelId);
				// model-name
				entryValueMap.put(STORAGE_INFO_MODEL_LABEL,
								  SJctrRemoteReplicationUtility.getModelNameString(modelId, comUtil));
				// sn
				entryValueMap.put(STORAGE_INFO_SERIAL_NUMBER_LABEL, exctgJnlGrp.getSN());
				// journal
				entryValueMap.put(STORAGE_INFO_JOURNALS_TABLE_LIST, getJournalsBasicDataList(entryJnlGrpList));
				// remote cmd dev
				entryValueMap.put(STORAGE_INFO_REMOTE_COMMAND_DEVICE_LABEL,
								  SJctrRemoteReplicationUtility.getExctgRemComDevString(exctgJnlGrp.getRcmdDev(), ldevUtil));
			}
			// チェックボックスの状態
			entryValueMap.put(STORAGE_INFO_ADD_CHECKBOX_SELECTED, true);
			// チェックボックスの表示状態
			entryValueMap.put(STORAGE_INFO_ADD_CHECKBOX_VISIBLE, false);
			// チェックボックスの有効状態, UIの有効状態ではない
			entryValueMap.put(STORAGE_INFO_ADD_CHECKBOX_ENABLED, false);
			// 格納
			storageDataMap.put(entryKey, entryValueMap);
		}
		// Every existing entry is stored checked, hidden and disabled, so the page cannot take it
		// out of the request.
		return storageDataMap;
	}

	@SuppressWarnings({"unchecked"})
	private Map<String, Map> createExctgStorageDataMap(Map<List, Map> storageDataMap) {

		// Places the state maps on panels in sorted key order: with two existing storage systems,
		// panels 1 and 2 get their maps and panels 3 and 4 get new remote maps. Panel 1 is treated
		// as local when the radio is YES, which is forced when the local key is present, so this
		// order relies on the local key sorting first.
		List[] keys = SJctrExctgStorageSystemUtility.getSortedExctgJnlGrpMapKeysList(storageDataMap, getCacheLocalKey());
		Map<String, Map> exctgStorageDataMap = new HashMap<String, Map>();

		StorageSystemInfo[] storageInfoArray = SJctrExctgStorageSystemUtility.StorageSystemInfo.values();
		for(StorageSystemInfo storageInfo : storageInfoArray) {
			List key = SJctrExctgStorageSystemUtility.getKey(keys, storageInfo.getIndex());
			if(key != null) {
				Map dataMap = storageDataMap.get(key);
				exctgStorageDataMap.put(storageInfo.toString(), dataMap);
			} else {
				exctgStorageDataMap.put(storageInfo.toString(), getNewRemoteStorageDataMap());
			}
		}
		return exctgStorageDataMap;
	}

	/**
	 * Adjusts panel 1 only when the EXCTG holds no journals: without any free remote command
	 * device panel 1 becomes a new local map, and in either case panel 1 is marked checked. This
	 * matches setupAddLocalStorageJnlRadioDataModel, which selects YES in that same no-device
	 * case.
	 */
	private void optimizeExctgStorageDataMap(Map<String, Map> exctgStorageDataMap,
											 Map<List, Map> existingStorageDataMap) {
		// Reads the cache createRemoteCmdDevList filled.
		List remoteCmdDevsList = (List)getCache(KEY_CACHE_AVAILABLE_REMOTE_COM_DEV_LIST);

		if(existingStorageDataMap.isEmpty()) {
			if(remoteCmdDevsList.isEmpty()) {
				exctgStorageDataMap.put(StorageSystemInfo.COM_STORAGE_SYSTEM_INFO1.toString(),
										getNewLocalStorageDataMap());
			}
			Map storageDataMap1 = exctgStorageDataMap.get(StorageSystemInfo.COM_STORAGE_SYSTEM_INFO1.toString());
			storageDataMap1.put(STORAGE_INFO_ADD_CHECKBOX_SELECTED, true);
		}
	}


	// EXCTGジャーナルグループからジャーナルテーブル用のリストを作成
	private List getJournalsBasicDataList(List<SJmoUniversalReplicatorEXCTGJnlGrp> exctgJnlGrpList) {
		// Only the journal id is copied into each row; the new flag is not set here.
		List jnlList = new ArrayList();

		for(SJmoUniversalReplicatorEXCTGJnlGrp jnlGrp : exctgJnlGrpList) {
			SJctrJnlGroupInfoForEXCTG jnlGrpInfo = new SJctrJnlGroupInfoForEXCTG();
			jnlGrpInfo.setJnlGrpId(jnlGrp.getIJnlGroupId());
			jnlList.add(jnlGrpInfo);
		}
		return jnlList;
	}

	/**
	 * State map for the local storage system when it is being added: new flag 1, no journals yet,
	 * model and serial from the subsystem info, checkbox checked and hidden but stored as enabled.
	 */
	private Map getNewLocalStorageDataMap() {
		SJctrComUtility comUtil = getComUtility();
		SJctrRemoteReplicationUtility remoteReplicaUty = comUtil.getRemoteReplicationUtility();
		SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);

		Map localStorageDataMap = new HashMap();

		// 新規ストレージ
		localStorageDataMap.put(STORAGE_INFO_NEW_STORAGE, 1);
		// ジャーナルグループリスト
		localStorageDataMap.put(STORAGE_INFO_JOURNALS_TABLE_LIST, Collections.EMPTY_LIST);

		///////////////////////////////////////////////////
		// model-id
		int modelId = remoteReplicaUty.getModelIDfromSubsysInfo(subsysInfo);
		localStorageDataMap.put(STORAGE_INFO_MODEL_ID, modelId);
		// model-name
		localStorageDataMap.put(STORAGE_INFO_MODEL_LABEL,
							  comUtil.getGuidance(remoteReplicaUty.getModelGuidancekey(modelId)));

		// SerialNum
		int sn = Integer.parseInt(subsysInfo.getDKCSNString());
		localStorageDataMap.put(STORAGE_INFO_SERIAL_NUMBER_LABEL,
								  SJctrComUtility.toPaddingZeroString
								  (sn, SJctrExctgStorageSystemUtility.getSerialNumberDigitNumber(modelId)));

		// [Local storage]を追加。　選択されている
		// チェックボックスの状態
		localStorageDataMap.put(STORAGE_INFO_ADD_CHECKBOX_SELECTED, true);
		// チェックボックスの表示状態
		localStorageDataMap.put(STORAGE_INFO_ADD_CHECKBOX_VISIBLE, false);
		// チェックボックスの有効状態, UIの有効状態ではない
		localStorageDataMap.put(STORAGE_INFO_ADD_CHECKBOX_ENABLED, true);

		return localStorageDataMap;
	}

	/**
	 * State map for an empty panel that may become a new remote storage system: unchecked but
	 * shown and enabled, model 7 preselected, an empty serial and both pulldown indices at 0.
	 */
	private Map getNewRemoteStorageDataMap() {
		Map storageMap = new HashMap();
		// storage_information
		storageMap.put(STORAGE_INFO_NEW_STORAGE, 1);

		int modelId = 7;
		storageMap.put(STORAGE_INFO_MODEL_ID, modelId);

		// 渡すのはモデルラベル
		String modelComboValue = SJctrRemoteReplicationUtility.getModelNameString(modelId, getComUtility());
		// The combo value is stored as the display name, which getModelIdFromModelName maps back
		// to 7.
		storageMap.put(STORAGE_INFO_MODEL_COMBOBOX_VALUE, modelComboValue);
		// Serial Number
		storageMap.put(STORAGE_INFO_SERIAL_NUMBER_TEXTBOX_VALUE, "");
		// ジャーナルグループリスト
		storageMap.put(STORAGE_INFO_JOURNALS_TABLE_LIST, Collections.EMPTY_LIST);
		// cu dev pull down
		storageMap.put(STORAGE_INFO_CU_SELECTED_INDEX, 0);
		storageMap.put(STORAGE_INFO_DEV_SELECTED_INDEX, 0);
		// チェックボックスの状態
		storageMap.put(STORAGE_INFO_ADD_CHECKBOX_SELECTED, false);
		// チェックボックスの表示状態
		storageMap.put(STORAGE_INFO_ADD_CHECKBOX_VISIBLE, true);
		// チェックボックスの有効状態, UIの有効状態ではない
		storageMap.put(STORAGE_INFO_ADD_CHECKBOX_ENABLED, true);
		return storageMap;
	}

	/**
	 * Display-only state shown for an unchecked panel: no model (id -1, empty combo value), empty
	 * serial and journals, checkbox unchecked and shown; the panel's real state stays in the
	 * cached map.
	 */
	private Map getHiddenStorageDataMap() {
		Map map = new HashMap();
		map.put(STORAGE_INFO_NEW_STORAGE, 1);
		map.put(STORAGE_INFO_MODEL_COMBOBOX_VALUE, "");
		map.put(STORAGE_INFO_SERIAL_NUMBER_TEXTBOX_VALUE, "");
		map.put(STORAGE_INFO_JOURNALS_TABLE_LIST, Collections.EMPTY_LIST);
		// cu dev pull down
		map.put(STORAGE_INFO_CU_SELECTED_INDEX, 0);
		map.put(STORAGE_INFO_DEV_SELECTED_INDEX, 0);

		// The enabled state follows the free command-device cache, so an empty cache leaves the
		// checkbox disabled.
		List remoteCmdDevsList = (List)getCache(KEY_CACHE_AVAILABLE_REMOTE_COM_DEV_LIST);
		// チェックボックスは非選択。
		map.put(STORAGE_INFO_ADD_CHECKBOX_SELECTED, false);
		// チェックボックスの表示状態
		map.put(STORAGE_INFO_ADD_CHECKBOX_VISIBLE, true);
		// チェックボックスの有効状態, UIの有効状態ではない
		if(remoteCmdDevsList.isEmpty()) {
			map.put(STORAGE_INFO_ADD_CHECKBOX_ENABLED, false);
		} else {
			map.put(STORAGE_INFO_ADD_CHECKBOX_ENABLED, true);
		}
		map.put(STORAGE_INFO_MODEL_ID, -1);
		return map;
	}

	private void setupAddLocalStorageJnlRadioDataModel(Map<List, List> exctgJnlGrpMap, List []keysList,
														List<SJmoLdevDetail> remoteCmdDevsList) {
		SJctrRadioButtonGroupDataModel addLocalSysJnlRadio = getAddLocalSysJnlRadioDataModel();

		List localKeyList = getCacheLocalKey();

		// When the local storage system is already in the EXCTG, YES is selected and NO disabled.
		if (exctgJnlGrpMap.get(localKeyList) != null) {
			// 存在しているので、選択されているに切り替え無効化
			addLocalSysJnlRadio.setEnable(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES, true);
			addLocalSysJnlRadio.setEnable(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO, false);
			addLocalSysJnlRadio.setSelect(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES);
		} else {
			// local storage は存在していない
			switch (keysList.length) {
			// Without the local key, four storage systems already fill every panel, so only NO
			// remains.
			case MAX_STORAGE_SYSTEM:
				// storage system数が上限に達している
				addLocalSysJnlRadio.setEnable(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES, false);
				addLocalSysJnlRadio.setEnable(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO, true);
				addLocalSysJnlRadio.setSelect(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO);
				break;
			// An empty EXCTG with no free remote command device gets YES selected and NO disabled;
			// with a free device both stay enabled and NO is selected.
			case SJctrAddJournalsDC.NUM_OF_STORAGE_IN_EXCTG_0:
				if (remoteCmdDevsList.size() == SJctrAddJournalsDC.NUM_OF_STORAGE_IN_EXCTG_0 ) {
					// ラジオボタンを有効化,「Yes」選択
					addLocalSysJnlRadio.setEnable(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES, true);
					addLocalSysJnlRadio.setEnable(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO, false);
					addLocalSysJnlRadio.setSelect(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES);
				} else {
					// ラジオボタンを有効化,「No」選択
					addLocalSysJnlRadio.setEnable(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES, true);
					addLocalSysJnlRadio.setEnable(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO, true);
					addLocalSysJnlRadio.setSelect(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO);
				}
				break;
			// One to three remote storage systems: both items enabled and NO selected.
			default:
				// リモートストレージ別　既存ストレージ存在
				// ラジオボタンを有効化,「No」選択
				addLocalSysJnlRadio.setEnable(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES, true);
				addLocalSysJnlRadio.setEnable(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO, true);
				addLocalSysJnlRadio.setSelect(KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO);
				break;
			}
		}

		// ローカルストレージ登録有無
		boolean registerLocalStorage = false;
		// Cached as a one-element Boolean list; changeAddCheckBox recomputes the YES item's
		// enabled state only when this is false.
		if(exctgJnlGrpMap.get(localKeyList) != null) {
			registerLocalStorage = true;
		}
		List cacheRegisterLocalStorageList = new ArrayList<Boolean>(1);
		cacheRegisterLocalStorageList.add(Boolean.valueOf(registerLocalStorage));
		putCache(KEY_CACHE_REGISTERED_LOCAL_STORAGE_SYSTEMR, cacheRegisterLocalStorageList);
	}

	/**
	 *
	 *  説明        :  setupImageType  <BR>
	 *                 ラジオボタンの選択に応じて画像種別をセット <BR>
	 *
	 *  パラメータ   :  selectedAddLocalRadio : 選択されているラジオボタン <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void setupImageType(String selectedAddLocalRadio) {
		// Any value other than the YES key, NO included, gives the remote image.
		if(selectedAddLocalRadio.equals(SJctrAddJournalsDC.KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES)) {
			setImageType(LOCAL_IMAGE_TYPE);
		} else {
			setImageType(REMOTE_IMAGE_TYPE);
		}
	}

	/**
	 *
	 *  Description :  setupMirrorIdDataModel  <BR>
	 *
	 *  Parameters  :  <BR>
	 *      Map<List, List> exctgJnlGrpMap    	: EXCTGのジャーナル含むリスト<BR>
	 *      List []keysList                     	: ソートされているEXCTGのジャーナル引っ張り出すキーリスト <BR>
	 *
	 ****************************************************************************/
	private void setupMirrorIdDataModel(Map<List, List> exctgJnlGrpMap, List []keysList) {

		SJctrMirrorIdDataModel mirrorIdInfo = getMirrorIdDataModel();

		// EXCTGにジャーナルが登録されていない Or すでに登録されている
		if(exctgJnlGrpMap.isEmpty()) {
			// An empty EXCTG lets the user pick the mirror id from the pulldown.
			mirrorIdInfo.setupMirrorIdPullDown();

		} else {
			// 先頭ジャーナルのミラーIDをセット
			List<SJmoUniversalReplicatorEXCTGJnlGrp> jnlList = 
				exctgJnlGrpMap.get(keysList[0]);

			// Otherwise the mirror id of the first journal under the first sorted key is shown as
			// a fixed label.
			int mirrorId = jnlList.get(0).getMirrorId(); 
			mirrorIdInfo.setupMirrorIdLabel(mirrorId);
		}
	}

	/**
	 *
	 *  説明        :  createRemoteCommandDevPullDownItemList  <BR>
	 *                 create remote command device pull down item list<BR>
	 *
	 *  パラメータ   :  <BR>
	 *  remoteCmdDevsList        : 「リモートコマンドデバイス」のリスト <BR>
	 *  
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void createRemoteCmdDevPullDownItemList(List<SJmoLdevDetail> remoteCmdDevsList) {

		// 「リモートコマンドデバイス」プルダウンデータ作成
		// key:cu value:dev set
		HashMap<String, List<String>> remoteCmdDevHashMap = new HashMap<String, List<String>>();

		// cuList
		List<String> cuList = new ArrayList<String>();

		// Groups the free devices by CU text. For instance, devices CU 01/DEV 10, CU 01/DEV 11 and
		// CU 00/DEV 05 give the map 01 to [10, 11] and 00 to [05], and the CU list 00, 01 after
		// sorting; DEV texts keep the input order.
		for(SJmoLdevDetail remoteCmdDev : remoteCmdDevsList) {
			int cu = remoteCmdDev.getSCu();
			String cuHexSt = SJctrComUtility.toHexString(cu, LENGTH_HEX, true);

			if(cuList.contains(cuHexSt) == false) {
				cuList.add(cuHexSt);
			}

			int dev = remoteCmdDev.getSLdev();
			String devHexSt = SJctrComUtility.toHexString(dev, LENGTH_HEX, true);

			List<String> devList = remoteCmdDevHashMap.get(cuHexSt);
			if(devList == null) {
				List<String> newDevList = new ArrayList<String>();
				newDevList.add(devHexSt);
				remoteCmdDevHashMap.put(cuHexSt, newDevList);

			} else {
				devList.add(devHexSt);
				remoteCmdDevHashMap.put(cuHexSt, devList);
			}
		}
		// Only the CU list is sorted; pulldown indices stored in the state maps point into these
		// lists, so their order has to stay the same between calls.
		Collections.sort(cuList);
		// キー
		putCache(KEY_CACHE_REMOTE_CMD_DEV_PULLDOWN_ITEM_LIST_KEY, cuList);

		List cacheList = new ArrayList(1);
		cacheList.add(remoteCmdDevHashMap);
		// HashMap
		putCache(KEY_CACHE_REMOTE_CMD_DEV_PULLDOWN_ITEM_LIST_HASHMAP, cacheList);
	}


	/**
	 *
	 *  説明        :  checkRemoteModelSerialNum  <BR>
	 *                 remote model & serial number duplication check<BR>
	 *
	 *  パラメータ   :  <BR>
	 *      SJctrStorageSystemDataModel[] storageSys : ストレージモデルのリスト <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	@SuppressWarnings("unchecked")
	private void checkRemoteModelSerialNum(SJctrStorageSystemDataModel[] storageSys) {
		// Builds model-plus-serial strings for checked remote panels only and compares them with
		// the local storage system and with each other. Model 7 with serial 12345 gives 712345;
		// the same string on the local side throws 206135, and two equal remote strings throw
		// 206136.
		Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
		SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();

		List<String> modelSerialList = new ArrayList<String>(MAX_STORAGE_SYSTEM);

		for(int i=0;i<storageSys.length;i++) {

			if( (storageSys[i].getStorageSysps().equals(StoragePosition.REMOTE_POSITION) &&
				(true == storageSys[i].getAddCheckBoxDataModel().isSelect() )) ) {

				StorageSystemInfo storageInfo = 
					StorageSystemInfo.valueOf("COM_STORAGE_SYSTEM_INFO"+(i+1));
				Map storageMap = exctgStorageDataMap.get(storageInfo.toString());
				int modelId = (Integer)storageMap.get(STORAGE_INFO_MODEL_ID);
				String serialNum = getSerialNum(storageSys[i], modelId);
				// The model id comes from the cached state map and the padded serial from the
				// panel.
				modelSerialList.add(Integer.toString(modelId).concat(serialNum));
			}
		}
		
		// ローカルのモデル番号/シリアル番号
		List localModelSerialList = getCacheLocalKey();
		// モデルID
		int modelIdLocal = (Integer)localModelSerialList.get(0);
		// シリアル番号 - pading-zero処理を追加
		String serialNumLocal = remoteReplicaUty.toPaddingZeroSerialNumber
			(modelIdLocal, (String)localModelSerialList.get(1));
		// The local side is padded the same way so both sides share one format.
		String localModelSerial = Integer.toString(modelIdLocal).concat(serialNumLocal);


		for(int i=0;i<modelSerialList.size();i++) {
			String modelSerial = modelSerialList.get(i);
			if(modelSerial.equals(localModelSerial)) {
				logUty.putlog("checkRemoteModelSerialNum", "Remote Storage Model ID / Serial Number is duplication of Local Storage");
				// リモートストレージのモデル番号/シリアル番号が重複しています：ローカルストレージと
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException
					(206135);
			}
			// リモート同士の重複
			for(int j=(i+1);j<modelSerialList.size();j++) {
				String modelSerialTmp = modelSerialList.get(j);
				if(modelSerial.equals(modelSerialTmp)) {
					logUty.putlog("checkRemoteModelSerialNum", "Remote Storage Model ID / Serial Number is duplicated");
					// リモートストレージのモデル番号/シリアル番号が重複しています
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException
						(206136);
				}
			}
		}
	}

	/**
	 *
	 *  説明        :  checkRemoteCmdDev  <BR>
	 *                 Duplication check of remote command device<BR>
	 *
	 *  パラメータ   :  <BR>
	 *      SJctrStorageSystemDataModel[] storageSys : ストレージモデルのリスト <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void checkRemoteCmdDev(SJctrStorageSystemDataModel[] storageSys) {
		// Collects the command device of every checked panel and throws 206137 on the first equal
		// pair; a checked local panel contributes -1 from getRcmdDev.
		List<Integer> rcmdDevList = new ArrayList<Integer>(MAX_STORAGE_SYSTEM);
		
		for(int i=0;i<storageSys.length;i++) {
			if(true == storageSys[i].getAddCheckBoxDataModel().isSelect()) {
				rcmdDevList.add(getRcmdDev(storageSys[i]));
			}
		}
		// The outer bound of size minus one stops at the last pair; an empty list gives a bound of
		// -1, so nothing runs.
		for(int i=0;i<(rcmdDevList.size()-1);i++) {
			int rcmdDev = rcmdDevList.get(i);

			for(int j=(i+1);j<rcmdDevList.size();j++) {
				int rcmdDevTmp = rcmdDevList.get(j);
				if(rcmdDev == rcmdDevTmp) {
					logUty.putlog("checkRemoteCmdDev", "Remote Command Device is duplicated");
					// リモートコマンドデバイスが重複しています
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException
						(206137);
				}
			}
		}
	}


	////////////////////////////////////////////////////////////////////////////////////////
	// EVENT
	////////////////////////////////////////////////////////////////////////////////////////
	/**
	 *
	 *  説明        :  changeAddLocalStorageJnlRadio  <BR>
	 *                 Add local storage system's journals　Radio Button Change Event  <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void changeAddLocalStorageJnlRadio(SJctrMessageEvent event,
											   SJctrDataObjectModel<?> dstModel) {
		try {
			changeEnableListener(false);
			// ストレージ設定全キャッシュ
			Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
			
			// Rebuilds the panel order around the new radio choice. Checked panels are collected
			// in panel order; new remote ones first refresh model, serial and DEV index from their
			// widgets, and every collected panel refreshes its journal rows. Unchecked panels'
			// state is dropped.
			List<Map> storageList = new ArrayList<Map>(MAX_STORAGE_SYSTEM);
			
			// 追加チェックされているストレージを取り出し
			StorageSystemInfo[] storageInfoArray = SJctrExctgStorageSystemUtility.StorageSystemInfo.values();
			for(StorageSystemInfo storageInfo : storageInfoArray) {
				SJctrStorageSystemDataModel storageDataModel 
					= getStorageSystemInfoDataModel(storageInfo.toString());

				if(true == storageDataModel.isSelectAddCheckBox()) {
					Map map = exctgStorageDataMap.get(storageInfo.toString());
					// ローカルストレージ系以外のストレージは情報更新
					if((storageDataModel.getStorageSysps() != StoragePosition.LOCAL_POSITION) &&
					   (storageDataModel.getNewStorageSysFlag() == 1)) {
						String modelValue = storageDataModel.getModelComboBoxValue();
						map.put(SJctrAddJournalsDC.STORAGE_INFO_MODEL_ID, getModelIdFromModelName(modelValue));
						map.put(SJctrAddJournalsDC.STORAGE_INFO_MODEL_COMBOBOX_VALUE, storageDataModel.getModelComboBoxValue());
						map.put(SJctrAddJournalsDC.STORAGE_INFO_SERIAL_NUMBER_TEXTBOX_VALUE, storageDataModel.getSerialNumberTextBoxValue());
						map.put(SJctrAddJournalsDC.STORAGE_INFO_DEV_SELECTED_INDEX, storageDataModel.getDevPulldownSelectIndex());
					}
					SJctrJournalsTableDataModel journalsTable = storageDataModel.getJnlTblDataModel();
					map.put(STORAGE_INFO_JOURNALS_TABLE_LIST, journalsTable.getAllRowData());
					storageList.add(map);
				}
			}
			// ローカルストレージを先頭に追加 or 先頭から削除
			int localRowCount = 0;
			SJctrRadioButtonGroupDataModel addLocalSysJnlRadio = getAddLocalSysJnlRadioDataModel();
			String addLocalJnl = addLocalSysJnlRadio.getSelect();
			// YES puts a new local map in front; NO removes the first collected map, panel 1, and
			// subtracts its rows from the total. For example, NO with panel 1 holding 2 rows and
			// panels 2 and 3 checked moves those two onto panels 1 and 2 and lowers the total by
			// 2.
			if(addLocalJnl.equals(SJctrAddJournalsDC.KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES)) {
				storageList.add(0, getNewLocalStorageDataMap());
			} else {
				Map localStorageMap = storageList.get(0);
				List journalList = (List)localStorageMap.get(STORAGE_INFO_JOURNALS_TABLE_LIST);
				localRowCount = -journalList.size();
				storageList.remove(0);
			}
			// 残りは新規リモートストレージ
			int unregisteredSize = MAX_STORAGE_SYSTEM - storageList.size();
			for(int i=0;i<unregisteredSize;i++) {
				storageList.add(getNewRemoteStorageDataMap());
			}

			// The cached map object is cleared and refilled in place, so the reference the cache
			// holds stays valid.
			exctgStorageDataMap.clear();
			for(StorageSystemInfo storageInfo : storageInfoArray) {
				exctgStorageDataMap.put(storageInfo.toString(), storageList.get(storageInfo.getIndex()));
			}

			// Panel 1 is always checked after the switch.
			Map storageMap1 = exctgStorageDataMap.get(SJctrExctgStorageSystemUtility.StorageSystemInfo.COM_STORAGE_SYSTEM_INFO1.toString());
			storageMap1.put(SJctrAddJournalsDC.STORAGE_INFO_ADD_CHECKBOX_SELECTED, true);

			// The Finish check below reads the panel models this setup has just updated.
			initialSetupStorageSystemDataModel(exctgStorageDataMap);
			setupImageType((getAddLocalSysJnlRadioDataModel()).getSelect());
			// Finishボタン 活性 or 非活性
			setFinishEnable(isEnableFinish());
			int numOfJnl = getTotalNumOfJnlLabel();
			numOfJnl += localRowCount;
			setTotalNumofJnlLabel(numOfJnl);
		} finally {
			changeEnableListener(true);
		}
		// setDirtyAll runs only after listeners are re-enabled and only when no exception escaped.
		setDirtyAll();
	}


	/**
	 *
	 *  説明        :  changeAddCheckBox  <BR>
	 *                 Add Checkbox Change Event  <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void changeAddCheckBox(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {

		try {
			changeEnableListener(false);
			String storageName = getStorageName();
			SJctrStorageSystemDataModel storageDataModel = getStorageSystemInfoDataModel(storageName);
			Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
			Map storageMap = (Map)exctgStorageDataMap.get(storageName);

			//////////////////////////////////////////////////////
			int jnlTblRowCount = 0;
			// The checkbox state the user just set is stored first, whichever way it changed.
			storageMap.put(STORAGE_INFO_ADD_CHECKBOX_SELECTED, storageDataModel.isSelectAddCheckBox());
			storageMap.put(STORAGE_INFO_ADD_CHECKBOX_VISIBLE, storageDataModel.isVisibleAddCheckBox());
			storageMap.put(STORAGE_INFO_ADD_CHECKBOX_ENABLED, storageDataModel.isEnabledAddCheckBox());

			// Checking restores the panel from its stored state, refills the pulldowns at the
			// stored indices and adds the panel's rows to the total.
			if(true == storageDataModel.isSelectAddCheckBox()) {
				// cu-pull down
				setupCUPullDown(storageDataModel, (Integer) storageMap.get(STORAGE_INFO_CU_SELECTED_INDEX));
				// dev-pull down
				setupDEVPullDown(storageDataModel, (Integer) storageMap.get(STORAGE_INFO_DEV_SELECTED_INDEX));
				updateStorageSystemDataModel(storageMap, storageDataModel);
				storageDataModel.changeCompoEnable(true);
				List journalsList = (storageDataModel.getJnlTblDataModel()).getAllRowData();
				jnlTblRowCount = journalsList.size();
			} else {
				// モデルコンボボックス
				String modelValue = storageDataModel.getModelComboBoxValue();
				// Unchecking first saves the panel's widget state into the map, so checking it
				// again restores model, serial, journals and pulldown indices; the panel then
				// shows the hidden state and its saved rows are subtracted, so 3 rows lower the
				// total by 3.
				storageMap.put(STORAGE_INFO_MODEL_ID, getModelIdFromModelName(modelValue));
				storageMap.put(STORAGE_INFO_MODEL_COMBOBOX_VALUE, modelValue);
				// Serial Number
				storageMap.put(STORAGE_INFO_SERIAL_NUMBER_TEXTBOX_VALUE, storageDataModel.getSerialNumberTextBoxValue());
				// ジャーナルグループリスト
				storageMap.put(STORAGE_INFO_JOURNALS_TABLE_LIST, (storageDataModel.getJnlTblDataModel()).getAllRowData());

				// cu dev pull down
				storageMap.put(STORAGE_INFO_CU_SELECTED_INDEX, storageDataModel.getCuPulldownSelectIndex());
				storageMap.put(STORAGE_INFO_DEV_SELECTED_INDEX, storageDataModel.getDevPulldownSelectIndex());
        
				// 選択が外れたのでプルダウンを全削除
				storageDataModel.removeCuPulldownAllItems();
				storageDataModel.removeDevPulldownAllItems();
        
				// さらに更新 -> 不活性になる
				Map map = getHiddenStorageDataMap();
				updateStorageSystemDataModel(map, storageDataModel);
				// 不活性
				storageDataModel.changeCompoEnable(false);
				List journalsList = (List)storageMap.get(STORAGE_INFO_JOURNALS_TABLE_LIST);
				jnlTblRowCount = -journalsList.size();
			}
			int numOfJnl = getTotalNumOfJnlLabel();
			numOfJnl += jnlTblRowCount;
			setTotalNumofJnlLabel(numOfJnl);
		

			hiddenStorageSystem1CheckBox();
			setFinishEnable(isEnableFinish());
			// ローカルストレージ未登録の場合はラジオボタンの有効状態を更新
			List cacheRegisteredLocal = (List)getCache(KEY_CACHE_REGISTERED_LOCAL_STORAGE_SYSTEMR);
			// While the local storage system is not registered, the YES item's enabled state
			// depends on whether some panel is unchecked, so it is recomputed here.
			boolean registerLocalStorage = (boolean)((Boolean)cacheRegisteredLocal.get(0));
			if (registerLocalStorage == false) {
				changeAddLocalStorageJnlRadioEnable();
			}
		} finally {
			changeEnableListener(true);
		}
		setDirtyAll();
	}

	/**
	 *
	 *  説明        :  changeModelCombobox  <BR>
	 *                 Model Combobox Change Event  <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void changeModelComboBox(SJctrMessageEvent event, 
									 SJctrDataObjectModel<?> dstModel) {

		String storageName = getStorageName();
		SJctrStorageSystemDataModel storageDataModel = getStorageSystemInfoDataModel(storageName);
		// Only a checked panel reacts. A new model invalidates the serial and the rows chosen for
		// the old one, so the map is reset to an empty serial, no journals and pulldown indices 0,
		// and the table's former rows are taken off the total.
		if(storageDataModel.isSelectAddCheckBox() == true) {
			try {
				changeEnableListener(false);
				String modelValue = storageDataModel.getModelComboBoxValue();
				int allRowCount = (storageDataModel.getJnlTblDataModel()).getRowCount();
				Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
				Map storageMap = (Map)exctgStorageDataMap.get(storageName);

				// 変更されたデータ更新
				int modelId = getModelIdFromModelName(modelValue);
				storageMap.put(STORAGE_INFO_MODEL_ID, modelId);
				storageMap.put(STORAGE_INFO_MODEL_COMBOBOX_VALUE, modelValue);
				storageMap.put(STORAGE_INFO_SERIAL_NUMBER_TEXTBOX_VALUE, "");

				// ジャーナルグループリスト
				storageMap.put(STORAGE_INFO_JOURNALS_TABLE_LIST, Collections.EMPTY_LIST);
				storageMap.put(STORAGE_INFO_CU_SELECTED_INDEX, 0);
				storageMap.put(STORAGE_INFO_DEV_SELECTED_INDEX, 0);
				// ADDチェックボックス状態も更新
				storageMap.put(STORAGE_INFO_ADD_CHECKBOX_SELECTED, storageDataModel.isSelectAddCheckBox());
				storageMap.put(STORAGE_INFO_ADD_CHECKBOX_VISIBLE, storageDataModel.isVisibleAddCheckBox());
				storageMap.put(STORAGE_INFO_ADD_CHECKBOX_ENABLED, storageDataModel.isEnabledAddCheckBox());
    
				// 更新
				updateStorageSystemDataModel(storageMap, storageDataModel);
				hiddenStorageSystem1CheckBox();
				// Finish is turned off directly; a checked new panel with no rows fails
				// isEnableFinish as well.
				setFinishEnable(false);
				int numOfJnl = getTotalNumOfJnlLabel();
				numOfJnl -= allRowCount;
				setTotalNumofJnlLabel(numOfJnl);
			} finally {
				changeEnableListener(true);
			}
			setDirtyAll();
		}
	}

	/**
	 *
	 *  説明        :  changeSerialNumberTextBox  <BR>
	 *                 Serial Number TextBox Change Event  <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void changeSerialNumberTextBox(SJctrMessageEvent event, 
									 SJctrDataObjectModel<?> dstModel) {
		String storageName = getStorageName();
		SJctrStorageSystemDataModel storageDataModel = getStorageSystemInfoDataModel(storageName);
		// Same reset as a model change but keeping the typed serial: the rows picked for the old
		// serial are dropped from the map, the table and the total. It also runs when
		// prevEventAction replays a serial change on the previous panel.
		if(storageDataModel.isSelectAddCheckBox() == true) {
			try {
				changeEnableListener(false);
				int allRowCount = (storageDataModel.getJnlTblDataModel()).getRowCount();
				Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
				Map storageMap = (Map)exctgStorageDataMap.get(storageName);

				// 変更されたデータ更新
				String modelValue = storageDataModel.getModelComboBoxValue();
				storageMap.put(STORAGE_INFO_MODEL_ID, getModelIdFromModelName(modelValue)); 
				storageMap.put(STORAGE_INFO_MODEL_COMBOBOX_VALUE, modelValue);
				storageMap.put(STORAGE_INFO_SERIAL_NUMBER_TEXTBOX_VALUE, storageDataModel.getSerialNumberTextBoxValue());
				storageMap.put(STORAGE_INFO_JOURNALS_TABLE_LIST, Collections.EMPTY_LIST);
				storageMap.put(STORAGE_INFO_CU_SELECTED_INDEX, 0);
				storageMap.put(STORAGE_INFO_DEV_SELECTED_INDEX, 0);

				// ADDチェックボックス状態も更新
				storageMap.put(STORAGE_INFO_ADD_CHECKBOX_SELECTED, storageDataModel.isSelectAddCheckBox());
				storageMap.put(STORAGE_INFO_ADD_CHECKBOX_VISIBLE, storageDataModel.isVisibleAddCheckBox());
				storageMap.put(STORAGE_INFO_ADD_CHECKBOX_ENABLED, storageDataModel.isEnabledAddCheckBox());
    
				// 更新
				updateStorageSystemDataModel(storageMap, storageDataModel);
				hiddenStorageSystem1CheckBox();

				setFinishEnable(false);
				int numOfJnl = getTotalNumOfJnlLabel();
				numOfJnl -= allRowCount;
				setTotalNumofJnlLabel(numOfJnl);
			} finally {
				changeEnableListener(true);
			}
			setDirtyAll();
		}
	}

	/**
	 *
	 *  説明        :  changeCuPullDownList  <BR>
	 *                 CU pulldown Change Event  <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void changeCuPullDownList(SJctrMessageEvent event, 
									  SJctrDataObjectModel<?> dstModel) {
		// Stores the new CU index, resets the DEV index to 0 and rebuilds both pulldowns so the
		// DEV items match the chosen CU; unlike the model and serial handlers it runs whether or
		// not the panel is checked.
		try {
			changeEnableListener(false);
			String storageName = getStorageName();
			SJctrStorageSystemDataModel storageDataModel = getStorageSystemInfoDataModel(storageName);

			Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
			Map storageMap = (Map)exctgStorageDataMap.get(storageName);

			// 変更されたデータ更新
			storageMap.put(STORAGE_INFO_CU_SELECTED_INDEX, storageDataModel.getCuPulldownSelectIndex());
			storageMap.put(STORAGE_INFO_DEV_SELECTED_INDEX, 0);

			// 更新
			setupCUPullDown(storageDataModel, storageDataModel.getCuPulldownSelectIndex());
			setupDEVPullDown(storageDataModel, 0);
			hiddenStorageSystem1CheckBox();
		} finally {
			changeEnableListener(true);
		}
		setDirtyAll();
	}


	/**
	 *
	 *  説明        :  pushSelectButton  <BR>
	 *                 Select button Push Event  <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void pushSelectButton(SJctrMessageEvent event, 
								  SJctrDataObjectModel<?> dstModel) {

		// The previous panel is snapshotted before prevEventAction, because replaying a serial
		// change there clears its rows; a rollback restores this snapshot.
		Map prevStorageMap = getPrevStorageDataMap();
		// 前のイベントを反映
		prevEventAction(event, dstModel);

		SJctrDataObject manageData = getManageData();

		String storageName = (String)manageData.getData(KEY_SELECTED_STORAGE_NAME);
		String prevStorageName = (String)manageData.getData(KEY_PREV_SELECTED_STORAGE_NAME);
		// When the previous event came from another panel, the press ends after the replay without
		// opening the dialog.
		if( !prevStorageName.equals("") &&
			!storageName.equals(prevStorageName)) {
			// 状態が異なっている
			return;
		}
		try {
			// ジャーナル数が上限に達している
			int totalNumOfJnl = getTotalNumOfJnlLabel();
			// A total of 16 or more leaves no room for another journal, so the dialog is not
			// opened.
			if(totalNumOfJnl >= 16) {
				logUty.putlog("pushSelectButton", "Journal is already added to the maximum.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException
					(206131);
			}

			changeEnableListener(false);
			SJctrStorageSystemDataModel storageSys = getChangedStorageSystemInfoDataModel();
			List<SJctrJnlGroupInfoForEXCTG> availableJnlList = new ArrayList<SJctrJnlGroupInfoForEXCTG>();
			StoragePosition ps = storageSys.getStorageSysps();

			// A panel without a position fails with 107004.
			if(ps == null) {
				logUty.putlog("pushSelectButton", "StoragePosition is null");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException
					(107004);
			} else if(ps == StoragePosition.LOCAL_POSITION) {
				// The local panel offers the cached free local groups and a remote panel the ids 0
				// to 255, each minus the rows already in its table.
				@SuppressWarnings("unchecked")
				List<SJctrJnlGroupInfoForEXCTG> jnlList = (List<SJctrJnlGroupInfoForEXCTG>)getCache(KEY_CACHE_AVAILABLE_LOCAL_JNL_LIST);
				// availableJnlListの作成
				availableJnlList = createAvailableJnlList(jnlList, storageSys.getJnlTblDataModel());
			} else if(ps == StoragePosition.REMOTE_POSITION) {
				@SuppressWarnings("unchecked")
				List<SJctrJnlGroupInfoForEXCTG> jnlList = (List<SJctrJnlGroupInfoForEXCTG>)getCache(KEY_CACHE_AVAILABLE_REMOTE_JNL_LIST);
				// availableJnlListの作成
				availableJnlList = createAvailableJnlList(jnlList, storageSys.getJnlTblDataModel());
        
			}
			// 選択可能なジャーナルなし
			if(availableJnlList.isEmpty()) {
				logUty.putlog("pushSelectButton", "available Jnl is not exist.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException
					(206139);
			}
			// 選択可能なジャーナル
			// 16 - total num Of Jnlが選択可能ジャーナル
			int enableAddJnlNum = 16 - totalNumOfJnl;
			// The dialog may pick at most 16 minus the current total, so a total of 13 allows 3
			// more.
			List<Integer> cacheEnableAddJnlNum = new ArrayList<Integer>(1);
			cacheEnableAddJnlNum.add(enableAddJnlNum);

			Map<String, List<?>> param = new HashMap<String, List<?>>();
			param.put("COM_AVAILABLE_JNL_LIST_EXCTG", availableJnlList);
			param.put("COM_ENABLE_SELECT_JNL_NUM_EXCTG", cacheEnableAddJnlNum);
			// 状態をキャッシュ
			List putList = new ArrayList(1);
			// The snapshot is cached so exitDialogAction can roll back when the dialog is canceled
			// or closed.
			putList.add(prevStorageMap);
			putCache(KEY_PREV_SELECTED_STORAGE_MAP, putList);
			SJctrRelatedDispDataObject dialogRelated = 
				createDialog(SJctrSelectJournalsDC.class, param);
			// ダイアログ表示
			addUpdateDisp(dialogRelated);
		} catch(SJcException e) {
			// Any failure restores the previous panel before the error propagates; with no
			// previous panel the snapshot is null and nothing is restored.
			rollbackPrevEventAction(prevStorageMap);
			throw e;
		} finally {
			// 有効化
			changeEnableListener(true);
		}
	}


	/**
	 * Copies the offered list and removes every id already in the table. The binary search needs
	 * the offered list sorted ascending by journal id, as the 0-255 remote list is; table rows 3
	 * and 10 leave 254 of the 256 remote ids.
	 */
	private List<SJctrJnlGroupInfoForEXCTG> createAvailableJnlList
		(List<SJctrJnlGroupInfoForEXCTG> jnlList, SJctrJournalsTableDataModel jnlTbl) {
		List<SJctrJnlGroupInfoForEXCTG> availableList = new ArrayList<SJctrJnlGroupInfoForEXCTG>();
		// 選択可能ジャーナル 格納
		availableList.addAll(jnlList);

		// すでに使用されているジャーナル
		@SuppressWarnings("unchecked")
		List<SJctrJnlGroupInfoForEXCTG> jnlGrpList = (List<SJctrJnlGroupInfoForEXCTG>)(List)jnlTbl.getAllRowData();

		for(SJctrJnlGroupInfoForEXCTG jnlGrp : jnlGrpList) {
			// jnl-idでソートされたリストから使用済みジャーナルを除く
			int index = Collections.binarySearch(availableList, jnlGrp, new Comparator<SJctrJnlGroupInfoForEXCTG>(){
					public int compare(SJctrJnlGroupInfoForEXCTG info1, SJctrJnlGroupInfoForEXCTG info2) {
						int jnl1 = info1.getJnlGrpId();
						int jnl2 = info2.getJnlGrpId();
						return (jnl1 - jnl2);
					}
				});
			if(0 <= index) {
				availableList.remove(index);
			}
		}
		return availableList;
	}


	/**
	 *
	 *  説明        :  exitDialogAction  <BR>
	 *                 ダイアログアクション <BR>
	 *
	 *  パラメータ   :  ダイアログからのコールバック情報. <BR>
	 *  
	 *  戻り値      :  なし <BR>
	 * 
	 ************************************************************/
	private void exitDialogAction(Map<String, List<?>> carryMap) {

		// The push key is the first element of its list.
		List<?> pushKeyList = carryMap.get("SELECT_JNL_PUSH_KEY");
		PushKey pushKey = (PushKey)pushKeyList.get(0);

		switch(pushKey) {
		case OK:
			List<?> param = carryMap.get("COM_SELECTED_JNL_LIST_EXCTG");
			SJctrStorageSystemDataModel storageSys = getChangedStorageSystemInfoDataModel();
			SJctrJournalsTableDataModel jnlTbl = storageSys.getJnlTblDataModel();
			// OK with at least one journal adds the rows at the top of the panel's table, stores
			// the table back into the state map, adds their count to the total and marks the page
			// changed; OK with none changes nothing.
			if (param != null && param.size() > 0) {
                jnlTbl.addRowDataTop(param);

				Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
				Map storageMap = (Map)(exctgStorageDataMap.get(getStorageName()));
				storageMap.put(STORAGE_INFO_JOURNALS_TABLE_LIST, jnlTbl.getAllRowData());

				int numOfJnl = getTotalNumOfJnlLabel();
				numOfJnl += param.size();
				setTotalNumofJnlLabel(numOfJnl);
				setFinishEnable(isEnableFinish());

				// 追加されたので 変更チェック
				SJctrRemoteReplicationUtility.setFinishChangeCheck(this, true);

				hiddenStorageSystem1CheckBox();
				setDirtyAll();
			}
			break;
		case CANCEL:
		case CLOSE:
			// キャンセル時は元に戻す
			List cacheList = (List)getCache(KEY_PREV_SELECTED_STORAGE_MAP);
			Map prevStorageMap = (Map)cacheList.get(0);
			rollbackPrevEventAction(prevStorageMap);
			break;
		default:
			break;
		}
	}


	/**
	 *
	 *  説明        :  pushClearButton  <BR>
	 *                 Clear button Push Event  <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void pushClearButton(SJctrMessageEvent event, 
								 SJctrDataObjectModel<?> dstModel) {

		// 前の状態を保持
		Map prevStorageMap = getPrevStorageDataMap();

		try {
			changeEnableListener(false);
			SJctrStorageSystemDataModel storageSys = getChangedStorageSystemInfoDataModel();
			SJctrJournalsTableDataModel jnlTbl = storageSys.getJnlTblDataModel();

			// 選択行
			@SuppressWarnings("unchecked")
			List<SJctrJnlGroupInfoForEXCTG> selectedRowList = (List<SJctrJnlGroupInfoForEXCTG>)(List)jnlTbl.getSelectedRowDataOrder();
			// An empty selection returns before any change; the finally block still re-enables
			// listeners.
			if (selectedRowList.isEmpty()) {
				// 選択されていない
				logUty.putlog("pushClearButton", "not selected");
				return;
			}

			// 選択されたジャーナルを消す
			removeSelectedRow(jnlTbl);
			// Once the rows are gone, the map gets the shortened table and the total drops by the
			// number of selected rows, so clearing 2 rows turns a total of 7 into 5.
			Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
			Map storageMap = (Map)exctgStorageDataMap.get(getStorageName());
			storageMap.put(STORAGE_INFO_JOURNALS_TABLE_LIST, jnlTbl.getAllRowData());

			int numOfJnl = getTotalNumOfJnlLabel();
			numOfJnl -= selectedRowList.size();
			// 削除したジャーナルの分だけ、ジャーナルラベルマイナス
			setTotalNumofJnlLabel(numOfJnl);
			hiddenStorageSystem1CheckBox();
			setFinishEnable(isEnableFinish());

		} catch(SJcException e) {
			// No previous event was applied here, so the journal total is kept as it was.
			int numOfJnl = getTotalNumOfJnlLabel();
			rollbackPrevEventAction(prevStorageMap);
			setTotalNumofJnlLabel(numOfJnl);
			throw e;
		} finally {
			changeEnableListener(true);
		}
	}

	/**
	 *
	 *  説明        :  前のイベントを前のストレージに対して反映する <BR>
	 *
	 *  戻り値      :  なし <BR>
	 * 
	 ************************************************************/
	private void prevEventAction(SJctrMessageEvent event, 
								 SJctrDataObjectModel<?> dstModel) {
		// Points the selected panel name at the previous panel so that the replayed handler, which
		// finds its panel through getStorageName, acts on that panel, then restores the name. Only
		// a previous serial-number change is replayed; other ids do nothing.
		SJctrDataObject manageData = getManageData();
		String storageName = (String)manageData.getData(KEY_SELECTED_STORAGE_NAME);
		String prevStorageName = (String)manageData.getData(KEY_PREV_SELECTED_STORAGE_NAME);
		int prevEventID = (Integer)manageData.getData(KEY_PREV_EVENT_INFORMATION);

		// 前のストレージ名をセット
		manageData.setData(KEY_SELECTED_STORAGE_NAME, prevStorageName);

		switch(prevEventID) {
		case EVENT_CHANGE_SERIAL_NUMBER:
			changeSerialNumberTextBox(event, dstModel);
			break;
		default:
			break;
		}

		// 選択ストレージ名を戻す
		manageData.setData(KEY_SELECTED_STORAGE_NAME, storageName);
	}


	////////////////////////////////////////////////////////////
	// 一つ前のStorage MODEL Dataの取得
	private Map getPrevStorageDataMap() {
		// No previous panel, a null or empty name, gives null, which rollbackPrevEventAction
		// treats as nothing to restore.
		String prevStorageName = (String)getManageData().getData(KEY_PREV_SELECTED_STORAGE_NAME);
		if( (prevStorageName == null ) || prevStorageName.equals("")) {
			return null;
		}
		Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
                
		// コピー
		Map prevStorageMap = new HashMap(exctgStorageDataMap.get(prevStorageName));

		// 表示オブジェクト状態の取得
		SJctrStorageSystemDataModel prevStorageDataModel
			= getStorageSystemInfoDataModel(prevStorageName);

		// The copy is a new top-level map, so later puts into the cached map don't change it; its
		// checkbox, model, serial, journal and pulldown entries are then overwritten with what the
		// panel widgets show now.
		prevStorageMap.put(SJctrAddJournalsDC.STORAGE_INFO_ADD_CHECKBOX_ENABLED, prevStorageDataModel.isEnabledAddCheckBox());
		prevStorageMap.put(SJctrAddJournalsDC.STORAGE_INFO_ADD_CHECKBOX_SELECTED, prevStorageDataModel.isSelectAddCheckBox());
		prevStorageMap.put(SJctrAddJournalsDC.STORAGE_INFO_ADD_CHECKBOX_VISIBLE, prevStorageDataModel.isVisibleAddCheckBox());

		// モデルコンボボックス
		String modelValue = prevStorageDataModel.getModelComboBoxValue();
		prevStorageMap.put(SJctrAddJournalsDC.STORAGE_INFO_MODEL_COMBOBOX_VALUE, modelValue);
		prevStorageMap.put(SJctrAddJournalsDC.STORAGE_INFO_MODEL_ID, getModelIdFromModelName(modelValue));

		// Serial Number
		prevStorageMap.put(SJctrAddJournalsDC.STORAGE_INFO_SERIAL_NUMBER_TEXTBOX_VALUE, prevStorageDataModel.getSerialNumberTextBoxValue());
		// ジャーナルグループリスト
		prevStorageMap.put(SJctrAddJournalsDC.STORAGE_INFO_JOURNALS_TABLE_LIST, (prevStorageDataModel.getJnlTblDataModel()).getAllRowData());
		// cu dev pull down
		prevStorageMap.put(SJctrAddJournalsDC.STORAGE_INFO_CU_SELECTED_INDEX, prevStorageDataModel.getCuPulldownSelectIndex());
		prevStorageMap.put(SJctrAddJournalsDC.STORAGE_INFO_DEV_SELECTED_INDEX, prevStorageDataModel.getDevPulldownSelectIndex());
		return prevStorageMap;
	}

	////////////////////////////////////////////////////////////
	// 一つ前のStorage MODEL Dataに戻す
	private void rollbackPrevEventAction(Map prevStorageDataMap) {

		// Redraws the previous panel from the snapshot, puts the snapshot back as that panel's
		// cached state and adds its row count to the total, which balances the subtraction made
		// when prevEventAction replayed a serial-number change on it.
		if(prevStorageDataMap != null) {
			String prevStorageName = (String)getManageData().getData(KEY_PREV_SELECTED_STORAGE_NAME);
			SJctrStorageSystemDataModel prevStorageDataModel
				= getStorageSystemInfoDataModel(prevStorageName);
			// 更新
			updateStorageSystemDataModel(prevStorageDataMap, prevStorageDataModel);
			Map<String, Map> exctgStorageDataMap = getCacheExctgStorageDataMap();
			// キャッシュに戻す
			exctgStorageDataMap.put(prevStorageName, prevStorageDataMap);

			setFinishEnable(isEnableFinish());

			// 一個前のジャーナル数を加算
			List prevJnlList = (List)prevStorageDataMap.get(SJctrAddJournalsDC.STORAGE_INFO_JOURNALS_TABLE_LIST);
			int numOfJnl = getTotalNumOfJnlLabel();
			numOfJnl += prevJnlList.size();
			setTotalNumofJnlLabel(numOfJnl);
		}
	}


	/**
	 *
	 *  説明        :  remove selected list  <BR>
	 *                 選択された行を消す <BR>
	 *
	 *  パラメータ   :  jnlTbl : ジャーナルテーブル <BR>
	 *  
	 *  戻り値      :  なし <BR>
	 * 
	 ************************************************************/
	public void removeSelectedRow(SJctrJournalsTableDataModel jnlTbl) {

		@SuppressWarnings("unchecked")
		List<SJctrJnlGroupInfoForEXCTG> selectedRowList = (List<SJctrJnlGroupInfoForEXCTG>)(List)jnlTbl.getSelectedRowDataOrder();

		// All or nothing: if any selected row is an existing journal (new flag 0), 206138 is
		// thrown and no row is removed.
		boolean isSelectExistJnl = false;
		for(SJctrJnlGroupInfoForEXCTG selectedRow : selectedRowList) {
			if(selectedRow.getNewJnl() == 0) {
				isSelectExistJnl = true;
				break;
			}
		}
		if(isSelectExistJnl ==  true) {
			// 既存ジャーナルが含まれている
			logUty.putlog("removeSelectedRow", "Contained not new journal.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException
				(206138);
		} else {
			jnlTbl.removeSelectedRowData();
		}
	}

	/**
	 *
	 *  説明        :  changeEnableListener  <BR>
	 *                 Change listener enable/disable <BR>
	 *
	 *  パラメータ   :  <BR>
	 *  p1 : isEnable  <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ****************************************************************************/
	private void changeEnableListener(boolean isEnable) {
		// Mutes or unmutes the radio group and, on every panel, the checkbox, model combo, serial
		// text box, Select and Clear buttons and CU pulldown; handlers call it with false before
		// writing models and with true in a finally block.
		SJctrRadioButtonGroupDataModel addLocalSysJnlRadio = getAddLocalSysJnlRadioDataModel();
		addLocalSysJnlRadio.setEnableListener(isEnable);
		StorageSystemInfo[] keyInfo = SJctrExctgStorageSystemUtility.StorageSystemInfo.values();
		for(StorageSystemInfo keyInfo1 : keyInfo) {
			SJctrStorageSystemDataModel storageSys = getStorageSystemInfoDataModel(keyInfo1.toString());


			SJctrCheckBoxDataModel addCheckBox = storageSys.getAddCheckBoxDataModel();
			addCheckBox.setEnableListener(isEnable);

			SJctrComboBoxDataModel modelIdComboBox = storageSys.getModelIdComboBoxDataModel();
			modelIdComboBox.setEnableListener(isEnable);

			SJctrTextBoxDataModel serialNumTextBox = storageSys.getSerialNumTextBoxDataModel();
			serialNumTextBox.setEnableListener(isEnable);

			SJctrButtonDataModel selectButton = storageSys.getSelectButtonDataModel();
			selectButton.setEnableListener(isEnable);

			SJctrButtonDataModel clearButton = storageSys.getClearButtonDataModel();
			clearButton.setEnableListener(isEnable);

			SJctrComboBoxDataModel cuPullDown = storageSys.getCuPullDownDataModel();
			cuPullDown.setEnableListener(isEnable);
		}
	}

	/**
	 *
	 *  説明        :  getLocalJnlExistEXCTG  <BR>
	 *                 EXCTGで使用中のローカルストレージのジャーナルを返す  <BR>
	 *
	 *  パラメータ   :  <BR>
	 *  p1 : 全EXCTG <BR>
	 *  p2 : モデルID <BR>
	 *  p3 : シリアル番号 <BR>
	 *  
	 *  戻り値      :  MAP[ジャーナルグループ文字列 : ジャーナルグループ] <BR>
	 * 
	 ************************************************************/
	private Map<String, SJmoUniversalReplicatorEXCTGJnlGrp>
		getLocalJnlExistEXCTG(SJmoUniversalReplicatorEXCTG[] exctginfoArray, int modelId, String serialNo) {

		// Collects, across every EXCTG, the journal groups that isUsedStorageSystemFromExctgJnl
		// places on the given model and serial, keyed by their string form; null EXCTG entries are
		// skipped.
		Map<String, SJmoUniversalReplicatorEXCTGJnlGrp> retMap = 
			new HashMap<String, SJmoUniversalReplicatorEXCTGJnlGrp>();
		SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();

		for(SJmoUniversalReplicatorEXCTG exctgInfo : exctginfoArray) {

			if(exctgInfo != null) {
				ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp> exctgJnlGrpList = exctgInfo.getJnlGrpList();

				for(SJmoUniversalReplicatorEXCTGJnlGrp exctgJnlGrp : exctgJnlGrpList) {
					// モデル調べて
					if(remoteReplicaUty.isUsedStorageSystemFromExctgJnl(modelId, serialNo, exctgJnlGrp)) {
						retMap.put(exctgJnlGrp.toString(), exctgJnlGrp);
					}
				}
			}
		}
		return retMap;
	}

	/**
	 *
	 *  説明        :  createRemoteModelComboBox  <BR>
	 *                 create remote model combo box <BR>
	 *
	 *  パラメータ   :  なし <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ************************************************************/
	private void createRemoteModelComboBox() {
		// Caches four model entries, ids 5, 6, 19 and 7, each as id text plus display name;
		// getModelIdFromModelName reads all four entries.
		HashMap<Integer, String[]> modelNameMap = new HashMap<Integer, String[]>();

		String[] modelNameRAID600 = new String[]{Integer.toString(5),
												 SJctrRemoteReplicationUtility.getModelNameString(5, getComUtility())};
		modelNameMap.put(5, modelNameRAID600);

		String[] modelNameRAID700 = new String[]{Integer.toString(6),
												 SJctrRemoteReplicationUtility.getModelNameString(6, getComUtility())};
		modelNameMap.put(6, modelNameRAID700);

		String[] modelNameHM700 = new String[]{Integer.toString(19),
												 SJctrRemoteReplicationUtility.getModelNameString(19, getComUtility())};
		modelNameMap.put(19, modelNameHM700);

		String[] modelNameRAID800 = new String[]{Integer.toString(7),
												 SJctrRemoteReplicationUtility.getModelNameString(7, getComUtility())};
		modelNameMap.put(7, modelNameRAID800);

		List<HashMap<Integer, String[]>> modelList = new ArrayList<HashMap<Integer, String[]>>();
		modelList.add(modelNameMap);
		putCache(KEY_CACHE_REMOTE_MODEL_NAME_LIST, modelList);
	}

	/**
	 *
	 *  説明        :  setupModelComboBox  <BR>
	 *                 setup remote model combo box <BR>
	 *
	 *  パラメータ   :  <BR>
	 *  storageDataModel     :　ストレージモデル
	 *  selectCheckbox       :　選択されたか
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ***************************************************************************/
	@SuppressWarnings("unchecked")
	private void setupModelComboBox(
		SJctrStorageSystemDataModel storageDataModel, 
		boolean selectCheckbox) {
		// Only a checked panel gets model items, ids 5, 6 and 7 in that order; id 19 is left out
		// of the items but stays in the name map, where getModelIdFromModelName still recognizes
		// it. An unchecked panel gets the (-) label.
		if(selectCheckbox) {

			List<HashMap<Integer, String[]>> modelNameList = (List<HashMap<Integer, String[]>>)getCache(KEY_CACHE_REMOTE_MODEL_NAME_LIST);
			HashMap<Integer, String[]> modelNameMap = modelNameList.get(0);
    
			SJctrComboBoxDataModel remoteModelCombo = storageDataModel.getModelIdComboBoxDataModel();
			remoteModelCombo.addItem((modelNameMap.get(5))[MODEL_NAME_MAP_ID],
									 (modelNameMap.get(5))[MODEL_NAME_MAP_NAME]);

			remoteModelCombo.addItem((modelNameMap.get(6))[MODEL_NAME_MAP_ID],
									 (modelNameMap.get(6))[MODEL_NAME_MAP_NAME]);

			// HM700(19)はUIで選択させない
			remoteModelCombo.addItem((modelNameMap.get(7))[MODEL_NAME_MAP_ID],
									 (modelNameMap.get(7))[MODEL_NAME_MAP_NAME]);
			String modelMinMax = "(6-255)";
			storageDataModel.setModelMinMaxLabel(modelMinMax);
		} else {
			storageDataModel.setModelMinMaxLabel("(-)");
		}
	}
 
	/**
	 *
	 *  説明        :  setupSerialNumTextBoxRange  <BR>
	 *                 setup serial number textbox min/max value <BR>
	 *
	 *  パラメータ   :  <BR>
	 *  storageDataModel : どのストレージが押されているかがわかる
	 *  modelId          : 選択されたモデルID
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ********************************************************************************/
	private void setupSerialNumTextBoxRange(SJctrStorageSystemDataModel storageDataModel, int modelId) {

		String snMin = "";
		String snMax = "";
		// チェックされていない場合は空のまま
		if(true == storageDataModel.isSelectAddCheckBox()) {

			// Bounds by model: 5, 6 and 7 allow 1 to 99999, 19 allows 200001 to 265535, and any
			// other id 0 to 99999; an unchecked panel never reaches this switch, so the hidden
			// map's id -1 leaves both bounds empty.
			switch(modelId) {
			case 5:
			case 6:
			case 7:
				snMin = String.valueOf(1);
				snMax = String.valueOf(99999);
				break;
			case 19:
            
				snMin = String.valueOf(200001);
				snMax = String.valueOf(265535);
				break;
			default:
				snMin = String.valueOf(0);
				snMax = String.valueOf(99999);
				break;
			}
		}
		storageDataModel.setSerialNumberTextBoxMin(snMin);
		storageDataModel.setSerialNumberTextBoxMax(snMax);
	}


	/**
	 *
	 *  説明        :  setupCUPullDown  <BR>
	 *                 setup Remote command device - CU pulldown list <BR>
	 *
	 *  パラメータ   :  <BR>
	 *  storageDataModel     :　ストレージモデル
	 *  selectIndex          :　選択インデックス
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ********************************************************************************/
	private void setupCUPullDown(SJctrStorageSystemDataModel storageDataModel, int selectIndex) {

		// cu pull down 
		SJctrComboBoxDataModel cuPullDown = storageDataModel.getCuPullDownDataModel();

		// cuキーリスト入れる。
		@SuppressWarnings("unchecked")
		List<String> cuList = (List<String>)getCache(KEY_CACHE_REMOTE_CMD_DEV_PULLDOWN_ITEM_LIST_KEY);
		// まず全消し
		cuPullDown.removeAllItems();
		// Items are rebuilt from the cached CU list on every call; -1 means nothing chosen and
		// becomes the first item.
		for(String cuHexst : cuList) {
			cuPullDown.addItem(cuHexst);
		}
		// 未選択なら先頭を選択
		if(selectIndex == -1) {
			selectIndex = 0;
		}
		cuPullDown.setSelectedIndex(selectIndex);
	}


	/**
	 *
	 *  説明        :  setupDEVPullDown  <BR>
	 *                 setup Remote command device - Dev pulldown list <BR>
	 *
	 *  パラメータ   :  <BR>
	 *  storageDataModel     :　ストレージモデル
	 *  selectIndex          :　選択インデックス
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ********************************************************************************/
	@SuppressWarnings("unchecked")
	private void setupDEVPullDown(SJctrStorageSystemDataModel storageDataModel, int selectIndex) {

		// cu pull down
		SJctrComboBoxDataModel cuPullDown = storageDataModel.getCuPullDownDataModel();
		// dev pull down 
		SJctrComboBoxDataModel devPullDown = storageDataModel.getDevPullDownDataModel();

		List<HashMap<String, List<String>>> remoteCmdDevHashMapList
			= (List<HashMap<String, List<String>>>)getCache(KEY_CACHE_REMOTE_CMD_DEV_PULLDOWN_ITEM_LIST_HASHMAP);
    
		HashMap<String, List<String>> remoteCmdDevHashMap = remoteCmdDevHashMapList.get(0);

		// 選択されているCUアイテム
		String cuHexst = cuPullDown.getSelection();

		// The DEV items depend on the CU currently selected, so setupCUPullDown must run first;
		// with no CU selected the DEV pulldown is left as it is.
		if(cuHexst != null) {
			// デバイス入れる(cuHEXSTで特定)
			// まず全消し
			devPullDown.removeAllItems();

			// The CU items and the map keys come from the same cache, so a selected CU finds its
			// DEV list.
			List<String> devList = remoteCmdDevHashMap.get(cuHexst);

			for(String devHexst : devList) {
				devPullDown.addItem(devHexst);
			}
			// 未選択なら先頭を選択
			if(selectIndex == -1) {
				selectIndex = 0;
			}
			devPullDown.setSelectedIndex(selectIndex);
		}
	}


	private void changeAddLocalStorageJnlRadioEnable() {

		boolean isEnableChangeRadio = false;
		SJctrRadioButtonGroupDataModel addLocalJnlRadio = getAddLocalSysJnlRadioDataModel();
		// With YES selected nothing changes. With NO, YES stays enabled only while at least one
		// panel is unchecked, leaving a slot for the local storage system; all four panels checked
		// disables YES. Any other selection throws 107004.
		if(addLocalJnlRadio.getSelect().equals(SJctrAddJournalsDC.KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES)) {
			// 何もしない
		} else if(addLocalJnlRadio.getSelect().equals(SJctrAddJournalsDC.KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_NO)) {
			StorageSystemInfo[] keyInfo = SJctrExctgStorageSystemUtility.StorageSystemInfo.values();
			for(StorageSystemInfo key : keyInfo) {
				SJctrStorageSystemDataModel storageSysInfo = 
					getStorageSystemInfoDataModel(key.toString());
				// 追加していないストレージがある
				if(storageSysInfo.isSelectAddCheckBox() == false) {
					isEnableChangeRadio = true;
					break;
				}
			}
			
			if(isEnableChangeRadio == true) {
				addLocalJnlRadio.setEnable(SJctrAddJournalsDC.KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES, true);
			} else {
				addLocalJnlRadio.setEnable(SJctrAddJournalsDC.KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO_YES, false);
			}
		} else {
			logUty.putlog("changeAddLocalStorageJnlRadioEnable", "Selected item of add local storage system's journals radio button is invalid.");
			// Model Selected flag is invalid.
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException
				(107004);
		}
	}

	/**
	 * A panel blocks Finish only when it is checked, new (flag 1) and has no journal rows; an
	 * unchecked or existing panel never blocks.
	 */
	private boolean isEnableFinish(SJctrStorageSystemDataModel storageSys) {
		boolean isEnableFinish = true;
		boolean isAddCheck = storageSys.getAddCheckBoxDataModel().isSelect();
		int isNewStorageFlag = storageSys.getNewStorageSysFlag();
		// 新規ストレージにジャーナルがなければFinish不可
		if(isAddCheck) {
			int numOfJnlTblRow = (storageSys.getJnlTblDataModel()).getRowCount();
			if(numOfJnlTblRow <= 0 && isNewStorageFlag == 1) {
				isEnableFinish = false;
			}
		}
		return isEnableFinish;
	}


	/**
	 * Finish is allowed only when no panel blocks it; the loop stops at the first one that does.
	 */
	private boolean isEnableFinish() {
		boolean ret = true;
		StorageSystemInfo[] keyInfo = SJctrExctgStorageSystemUtility.StorageSystemInfo.values();
		for(StorageSystemInfo key : keyInfo) {
			SJctrStorageSystemDataModel storageSysInfo = 
				getStorageSystemInfoDataModel(key.toString());
			if(isEnableFinish(storageSysInfo) == false) {
				ret = false;
				break;
			}
		}
		return ret;
	}

	/**
	 *
	 *  説明        :  getChangedStorageSystemInfoDataModel  <BR>
	 *                 イベントが発生しているStorageSystemDataModelを取り出す <BR>
	 *
	 *  パラメータ   :  なし <BR>
	 *
	 *  戻り値      :  SJctrStorageSystemDataModel <BR>
	 *
	 **************************************************************************/
	private SJctrStorageSystemDataModel getChangedStorageSystemInfoDataModel() {
            
		// 操作されたストレージシステムを取り出し
		String storageName = getStorageName();
            
		return getStorageSystemInfoDataModel(storageName);
	}

	/**
	 *
	 *  説明        :  getModelIdFromModelName  <BR>
	 *                 モデル名またはID文字列 → modelID <BR>
	 *
	 *  パラメータ   :  <BR>
	 *      String modelName    : モデル名
	 *
	 *  戻り値      :  ID <BR>
	 *
	 ***************************************************************************/
	private int getModelIdFromModelName(String modelName) {

		// Accepts id text, display name or the DKC_MODEL_n guidance text for each known model,
		// tested in the order 5, 6, 19, 7; anything else is parsed as an integer. It returns -1
		// when the cache is absent or the text does not parse, so the hidden map's empty combo
		// value gives -1, while "7" gives 7.
		int modelID = -1;
		SJctrComUtility comUty = getComUtility();

		@SuppressWarnings("unchecked")
		List<HashMap<Integer, String[]>> modelNameList
			= (List<HashMap<Integer, String[]>>)getCache(SJctrAddJournalsDC.KEY_CACHE_REMOTE_MODEL_NAME_LIST);
  
		if(modelNameList != null) {
			HashMap<Integer, String[]> modelNameMap = modelNameList.get(0);
			if(modelNameMap != null) {
				// ID name
				// RAID600
				if(modelName.equals((modelNameMap.get(5))[MODEL_NAME_MAP_ID]) ||
				   modelName.equals((modelNameMap.get(5))[MODEL_NAME_MAP_NAME]) ||
				   modelName.equals(comUty.getGuidance("DKC_MODEL_5"))) {
					modelID =  5;
				// RAID700
				} else if(modelName.equals((modelNameMap.get(6))[MODEL_NAME_MAP_ID]) ||
						  modelName.equals((modelNameMap.get(6))[MODEL_NAME_MAP_NAME]) ||
						  modelName.equals(comUty.getGuidance("DKC_MODEL_6"))) {
					modelID = 6;
				// HM700
				} else if(modelName.equals((modelNameMap.get(19))[MODEL_NAME_MAP_ID]) ||
						  modelName.equals((modelNameMap.get(19))[MODEL_NAME_MAP_NAME]) ||
						  modelName.equals(comUty.getGuidance("DKC_MODEL_19"))) {
					modelID = 19;
				// RAID800
				} else if(modelName.equals((modelNameMap.get(7))[MODEL_NAME_MAP_ID]) ||
						  modelName.equals((modelNameMap.get(7))[MODEL_NAME_MAP_NAME]) ||
						  modelName.equals(comUty.getGuidance("DKC_MODEL_7"))) {
					modelID = 7;
				// ID持ってきた
				} else {
					try{
						modelID = Integer.parseInt(modelName);
					} catch(NumberFormatException ne) {
						modelID = -1;
					}
				}
			}
		}
		return modelID;
	}

	/**
	 *
	 *  説明        :  getSerialNum  <BR>
	 *                 シリアルナンバーを取得 <BR>
	 *
	 *  パラメータ   :  <BR>
	 *  SJctrStorageSystemDataModel storageSys : どのストレージが押されているかがわかる
	 *  modelID                                : 選択されたモデルID
	 *
	 *  戻り値      :  シリアルナンバー  <BR>
	 *
	 ***************************************************************************/
	private String getSerialNum(SJctrStorageSystemDataModel storageSys, int modelId) {

		SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();
		String serialNum = "";

		// A new remote panel reads the typed serial, while an existing or local panel reads the
		// label; either way the text is padded to the model's format, and a new flag other than 0
		// or 1 on a remote panel throws 107001.
		int newFlg = storageSys.getNewStorageSysFlag();
		StoragePosition ps = storageSys.getStorageSysps();
		// 新規リモートストレージはテキストボックス、それ以外はラベルから取得
		if(newFlg != 0 && ps.equals(StoragePosition.LOCAL_POSITION) == false) {

			if(newFlg == 1) {
				// 追加されたストレージの表記
				serialNum = storageSys.getSerialNumberTextBoxValue();
			} else {
				logUty.putlog("getSerialNum", "New Storage System Flag is invalid");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException
					(107001);
			}
		} else {
			serialNum = storageSys.getSerialNumLabel();
		}

		return remoteReplicaUty.toPaddingZeroSerialNumber(modelId, serialNum);
	}

	/**
	 *
	 *  説明        :  getMirrorId  <BR>
	 *                 ミラーID を取得 <BR>
	 *
	 *  パラメータ   :  なし <BR>
	 *
	 *  戻り値      :  ミラーID <BR>
	 *
	 ***************************************************************************/
	private int getMirrorId() {

		int mirrorId = -1;
		String mirrorIdst = "";

		SJctrMirrorIdDataModel mirrorIdDataModel = getMirrorIdDataModel();
		// Component 0 reads the mirror-id label value and component 1 parses the pulldown
		// selection as a decimal int; any other value throws 107001.
		int useCompo = mirrorIdDataModel.getUseComponent();
		if(useCompo == 0) {
			mirrorId = mirrorIdDataModel.getMirrorIdLabelValue();
		} else if(useCompo == 1) {
			SJctrComboBoxDataModel mirrorIdComboBox = 
				mirrorIdDataModel.getMirrorIdPullDownDataModel();
			mirrorIdst = mirrorIdComboBox.getSelection();
			mirrorId = Integer.parseInt(mirrorIdst);
		} else {
			logUty.putlog("getMirrorId", "Use Component Flag is invalid");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException
				(107001);
		}

		return mirrorId;
	}

	/**
	 *
	 *  説明        :  getRcmdDev  <BR>
	 *                 リモートコマンドデバイスの IDxを取得 <BR>
	 *
	 *  パラメータ   :  <BR>
	 *  SJctrStorageSystemDataModel storageSys : どのストレージが押されているかがわかる
	 *
	 *  戻り値      :  リモートコマンドデバイス <BR>
	 *
	 ***************************************************************************/
	private int getRcmdDev(SJctrStorageSystemDataModel storageSys) {

		int rcmdDev = -1;
		String rcmdDevst = "";
		// Only a remote panel has a command device; any other position gives -1.
		StoragePosition storageps = storageSys.getStorageSysps();
		if(storageps.equals(StoragePosition.LOCAL_POSITION)
		   || storageps.equals(StoragePosition.REMOTE_POSITION) == false) {
			// リモートストレージ以外はリモートコマンドデバイスなし
		} else {
			int newFlg = storageSys.getNewStorageSysFlag();

			// An existing storage system's device is parsed from its label; a new one is built
			// from the CU and DEV pulldown texts read as hex with LDKC 0, so CU 01 and DEV 2A give
			// setLdevIndex(0, 1, 42). A new flag other than 0 or 1 leaves -1.
			if(newFlg == 0) {
				// 既存ストレージはラベルから取得
				rcmdDevst = storageSys.getRemoteCmdDevLabel();
				rcmdDev = convertToIntFromStringRmcmdDev(rcmdDevst);
			} else if(newFlg == 1) {
				SJctrComboBoxDataModel cuPullDown = storageSys.getCuPullDownDataModel();
				short cu = Short.parseShort(cuPullDown.getSelection(), 16);
				SJctrComboBoxDataModel devPullDown = storageSys.getDevPullDownDataModel();
				short dev = Short.parseShort(devPullDown.getSelection(), 16);

				SJmoLdevIndex ldev = new SJmoLdevIndex();
				ldev.setLdevIndex((short) 0, cu, dev);
				rcmdDev = ldev.getIndex();
			}
		}
		return rcmdDev;
	}

	/**
	 *
	 *  説明        :  convertToIntFromStringRmcmdDev  <BR>
	 *                 リモートコマンドデバイスの IDxを取得 <BR>
	 *
	 *  パラメータ   :  <BR>
	 *  String rmcmdDevst : コマンドデバイス番号 0F:FF:FF - [LDKC:CU:DEV]
	 *
	 *  戻り値      :  rmcd <BR>
	 *
	 ***************************************************************************/
	private int convertToIntFromStringRmcmdDev(String rmcmdDevst) {

		final int SEPARATE_SIZE = 3;
		final int LDKC_INDEX = 0;
		final int CU_INDEX = 1;
		final int DEV_INDEX = 2;
		int rmcmdDev = -1;

		// Expects three non-empty hex fields separated by colons, LDKC:CU:DEV, so 00:01:2A becomes
		// setLdevIndex(0, 1, 42); null text, a wrong field count, an empty field or a parse
		// failure all give -1.
		if(rmcmdDevst != null) {

			String[] strArray = rmcmdDevst.split(":");
			if( strArray.length == SEPARATE_SIZE && 
				!strArray[LDKC_INDEX].isEmpty() && !strArray[CU_INDEX].isEmpty() && !strArray[DEV_INDEX].isEmpty()) {
				try {
					short ldkc = Short.parseShort(strArray[LDKC_INDEX], 16);
					short cu = Short.parseShort(strArray[CU_INDEX], 16);
					short dev = Short.parseShort(strArray[DEV_INDEX], 16);
					SJmoLdevIndex ldev = new SJmoLdevIndex();
					ldev.setLdevIndex(ldkc, cu, dev);
					rmcmdDev = ldev.getIndex();
				} catch (NumberFormatException e) {
					logUty.putlog("convertToIntFromStringRmcmdDev", "Parse error occured.");
					// rmcmdDev = -1 継続
				}
			} else {
				// format 不正
				logUty.putlog("convertToIntFromStringRmcmdDev", "Remote Command Device Label String is invalid.");
			}
		}
		return rmcmdDev;
	}

	/**
	 *
	 *  説明        :  hiddenStorageSystem1CheckBox  <BR>
	 *                 ST-SYS-1のチェックボックスを非表示にする <BR>
	 *
	 *  パラメータ   :  なし <BR>
	 *
	 *  戻り値      :  なし <BR>
	 *
	 ***************************************************************************/
	private void hiddenStorageSystem1CheckBox() {
		// Handlers call this after each panel update so panel 1's Add checkbox stays hidden
		// regardless of its stored state.
		SJctrStorageSystemDataModel storageSystem =
			getStorageSystemInfoDataModel(StorageSystemInfo.COM_STORAGE_SYSTEM_INFO1.toString());
  
		// 非表示にする
		storageSystem.setAddCheckBoxVisible(false);
	}


	/**
	 *
	 *  説明        :  setCheckboxVisibleActiveStatus  <BR>
	 *                 表示状態、有効/非有効状態をセットする <BR>
	 *
	 *  parameter   :  <BR>
	 *  StorageSystemDataModel strageDataModel :
	 *  Map storageMap                         :
	 *
	 *  return      :  なし <BR>
	 *
	 ***************************************************************************/
	private void setCheckboxVisibleActiveStatus(SJctrStorageSystemDataModel storageDataModel, Map storageMap) {
        
		boolean visibleStatus = (Boolean)storageMap.get(STORAGE_INFO_ADD_CHECKBOX_VISIBLE);
		boolean enabledStatus = (Boolean)storageMap.get(STORAGE_INFO_ADD_CHECKBOX_ENABLED);

		// A stored shown state only sets the enabled flag and never makes the checkbox visible
		// again, while a stored hidden state hides it; within this class a checkbox once hidden
		// stays hidden.
		if(visibleStatus == true) {
			// チェックボックスを表示させる場合は不可視に変更しない
			storageDataModel.setAddCheckBoxEnabled(enabledStatus);
		} else {
			// 非表示にする
			storageDataModel.setAddCheckBoxVisible(visibleStatus);
		}
	}

	/**
	 *
	 *  説明        :  getCacheExctgStorageDataMap  <BR>
	 *                 キャッシュからコンフィグモデルデータを取得 <BR>
	 *
	 *  パラメータ   :  なし <BR>
	 *
	 *  戻り値      :  EXCTG - ストレージ情報 <BR>
	 *
	 ***************************************************************************/
	@SuppressWarnings("unchecked")
	private Map<String, Map> getCacheExctgStorageDataMap() {
		// Unwraps the one-element list cached at the end of checkConstructData; the handlers share
		// and mutate the returned map.
		List cacheList = (List)getCache(KEY_CACHE_INFO_EXCTG_STORAGE_INFO_MAP);
		Map map = (Map)cacheList.get(0);
		return map;
	}
	
	/**
	 *
	 *  説明        :  getCacheLocalKey  <BR>
	 *                 ローカルストレージのキー(モデル/シリアル)を取得 <BR>
	 *                 キャッシュになければ作成してキャッシュする <BR>
	 *
	 *  パラメータ   :  なし <BR>
	 *
	 *  戻り値      :  ローカルストレージのキー <BR>
	 *
	 ***************************************************************************/
	private List getCacheLocalKey() {

		// Built from the subsystem info on first use and cached, so every comparison against the
		// EXCTG map keys uses the same list.
		List localKey = (List)getCache(KEY_CACHE_LOCAL_MODEL_SERIAL);

		if(localKey == null) {
			SJmoSubsystemInfo subsysInfo = 
				SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();
			localKey = SJctrExctgStorageSystemUtility.createExctgJnlGrpMapLocalKey(subsysInfo, remoteReplicaUty);
			// キャッシュ
			putCache(KEY_CACHE_LOCAL_MODEL_SERIAL, localKey);
		}
		return localKey;
	}

	/**
	 *
	 *  説明        :  getAddLocalSysJnlRadioDataModel  <BR>
	 *                 
	 *
	 *  parameter  :  <BR>
	 *
	 *  return     :  ラジオボタンモデル <BR>
	 *
	 ***************************************************************************/
	private SJctrRadioButtonGroupDataModel getAddLocalSysJnlRadioDataModel() {
		return (SJctrRadioButtonGroupDataModel)
			getDataObjectModel(SJctrAddJournalsDC.KEY_ADD_LOCAL_STORAGE_SYS_JNL_RADIO);
	}

	/**
	 *
	 *  説明        :  getMirrorIdDataModel  <BR>
	 *                 ミラーID系のコンポーネントを取得 <BR>
	 *
	 *  parameter    :  <BR>
	 *  
	 *  return       :  SJctrMirrorIdDataModel <BR>
	 *
	 ***************************************************************************/
	private SJctrMirrorIdDataModel getMirrorIdDataModel() {
		return (SJctrMirrorIdDataModel)getDataObjectModel(SJctrAddJournalsDC.KEY_MIRROR_ID_INFO);
	}

	/**
	 *
	 *  説明        :  getStorageSystemInfoDataModel  <BR>
	 *                 <BR>
	 *
	 *  parameter    :  keyString <BR>
	 *  
	 *  return       :  SJctrStorageSystemDataModel <BR>
	 *
	 ***************************************************************************/
	private SJctrStorageSystemDataModel getStorageSystemInfoDataModel(String keyString) {
		return (SJctrStorageSystemDataModel)getDataObjectModel(keyString);
	}
  
	/**
	 *
	 *  説明        :  getStorageName  <BR>
	 *                 ストレージの名前を取得 <BR>
	 *
	 *  parameter    :  <BR>
	 *  
	 *  return       :  String <BR>
	 *
	 ***************************************************************************/
	private String getStorageName() {
		// Set by the event model's listener before each message fires.
		return (String) getManageData().getData(KEY_SELECTED_STORAGE_NAME);
	}

	/**
	 *
	 *  説明        :  getTotalNumofJnlLabel  <BR>
	 *                 合計ジャーナルラベル取得 <BR>
	 *
	 *  parameter    :  <BR>
	 *  
	 *  return       :  Integer <BR>
	 *
	 ***************************************************************************/
	private Integer getTotalNumOfJnlLabel() {
		// Every caller unboxes the result, so the value must already be set, which
		// initialSetupDataModel does during construction.
		return (Integer)getManageData().getData(KEY_NUM_OF_JNL_IN_EXCTG);
	}


	/**
	 *
	 *  説明        :  setTotalNumofJnlLabel  <BR>
	 *                 合計ジャーナルラベルセット <BR>
	 *
	 *  parameter    :  numOfJnl <BR>
	 *  
	 *  return       :  なし <BR>
	 *
	 ***************************************************************************/
	private void setTotalNumofJnlLabel(int numOfJnl) {

		getManageData().setData(KEY_NUM_OF_JNL_IN_EXCTG, numOfJnl);
	}


	/**
	 *
	 *  説明        :  setFinishEnable  <BR>
	 *                 FinishButton 活性化 or 非活性化 <BR>
	 *
	 *  parameter  :  <BR>
	 *  
	 *  return     :  なし <BR>
	 *
	 ***************************************************************************/
	private void setFinishEnable(boolean isEnable) {
		getManageData().setData(KEY_FINISH_BUTTON_ENABLE, isEnable);
	}

	private void setImageType(String imageType) {
		getManageData().setData(KEY_SYSTEM_IMAGE_TYPE, imageType);
	}

}
