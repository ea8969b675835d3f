/*
 * Drives a wizard screen where the user picks journal groups to drop from an extended consistency
 * group, shown in one column per storage system. checkConstructData checks the cached EXCTG
 * selection and groups its journal groups by storage-system key. It then fills one
 * SJctrStorageSystemDataModel per StorageSystemInfo constant and caches the grouped map. User
 * actions arrive as data objects on the event model, become RemoveJournalsEventMSG messages and go
 * to the checkbox, reset and remove handlers, which edit the column tables and keep the journal
 * total and Finish flag current. checkEndData turns every cached group missing from the tables
 * into confirm data, and the handlers rely on the map that checkConstructData caches, so it must
 * run first.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removejournals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrEXCTGJnlGrpIdComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.com.SJctrExctgStorageSystemUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.com.SJctrExctgStorageSystemUtility.StorageSystemInfo;
import lanvivan.sn2.controller.wizard.replication.remote.removejournals.model.SJctrStorageSystemDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.removejournals.model.SJctrStorageSystemDataModel.StoragePosition;
import lanvivan.sn2.controller.wizard.replication.remote.removejournals.table.SJctrRemoveJournalsTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Shared state lives in two places: the manage data object (selected storage name, journal total,
 * Finish flag, image type, mirror ID, serial number) and the wizard cache (the inherited
 * "KEY_SELECTED_EXCTG" list, the grouped journal map and the local key).
 */
public class SJctrRemoveJournalsDC extends SJctrWizardDataController{
	/** ウィザードの画面ID */
	private static final int DISP_ID = 17831281;

	/** ウィザードの表示タイトル */
	private static final String DISP_TITLE = "REMOVE_JOURNALS";


	/**
	 * Manage-data key for the mirror ID, taken from the first journal group of the EXCTG.
	 */
	private static final String KEY_MIRROR_ID = "COM_MIRROR_ID";

	/**
	 * Manage-data key for the running journal count: set to the EXCTG's full group count at setup,
	 * then raised or lowered by each table action.
	 */
	private static final String KEY_TOTAL_NUM_OF_JNL_EXCTG = "COM_TOTAL_NUM_OF_JNL_EXCTG";

	private static final String KEY_LOCAL_MODEL_SERIALNO = "COM_LOCAL_MODEL_SERIALNO";

	/**
	 * Manage-data key whose value is LOCAL_IMAGE_TYPE when the grouped map has an entry for the
	 * local storage system, otherwise REMOTE_IMAGE_TYPE.
	 */
	private static final String KEY_SYSTEM_IMAGE_TYPE = "COM_SYSTEM_IMAGE_TYPE";
	private static final String LOCAL_IMAGE_TYPE = "LOCAL_IMAGE_TYPE";
	private static final String REMOTE_IMAGE_TYPE = "REMOTE_IMAGE_TYPE";

	/**　選択されたStorage System名称 */
	private static final String KEY_SELECTED_STORAGE_NAME = "COM_SELECTED_STORAGE_NAME";

	/** イベント通知情報 */
	private static final String KEY_EVENT_INFORMATION = "COM_EVENT_INFORMATION";
	/**
	 * Data-object key holding an Integer event ID; the values 0, 1 and 2 of the EVENT_ constants
	 * below are the cases the event listener maps to messages.
	 */
	private static final String KEY_EVENT_ID = "COM_EVENT_ID";
	/** イベントID:チェックボックスのチェック状態が変化 */
	private static final int EVENT_REMOVE_CHECKBOX = 0;
	/** イベントID:リセットボタン押下 */
	private static final int EVENT_RESET_BUTTON = 1;
	/** イベントID:削除ボタン押下 */
	private static final int EVENT_REMOVE_BUTTON = 2;

	/** Finishボタンの活性状態 */
	private static final String KEY_FINISH_BUTTON_ENABLE = "COM_FINISH_BUTTON_ENABLE";



	/** 内部のENUM管理とは別に、イベント通知用のENUM */
	public enum RemoveJournalsEventMSG implements SJctrNotifyState{
		/** Journalテーブルのチェックボックスのチェック状態が変化した。 */
		SELECT_REMOVE_CHECKBOX,
		/** リセットボタンが押下された。 */
		SELECT_RESET_BUTTON,
		/** 削除ボタンが押下された。 */
		SELECT_REMOVE_BUTTON
	}

	/** EXCTGに存在する全JNLGRP情報をStorage Systemごとに分けたMAPの情報をクラス内で保存 */
	private static final String KEY_CACHE_INFO_EXCTG_JNLGRP_MAP = "COM_CACHE_INFO_EXCTG_JNLGRP_MAP";
	/** Storage Systemのキーのローカル情報をクラス内で保存 */
	private static final String KEY_CACHE_INFO_EXCTG_JNLGRP_MAP_LOCAL_KEY= "COM_CACHE_INFO_EXCTG_JNLGRP_MAP_LOCAL_KEY";



	/**
	 * コンストラクタ
	 */
	public SJctrRemoveJournalsDC() {
		// The parent is built with the screen ID first; models and listeners are then registered
		// here, so the event model can dispatch as soon as the first event object is set.
		super(DISP_ID);
		// データオブジェクトの登録
		initDataModel();
		// リスナの登録
		initListener();
	}

	@Override
	public String getDispName() {
		// The title shown is the guidance text looked up by the REMOVE_JOURNALS key, not the key
		// itself.
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}

	/**
	 * Adds four fetch requests to the parent's set: journal-group manager, all resource groups,
	 * EXCTG manager and subsystem info, each with a null range and an empty filter list.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// 先祖のgetModelDirect()を呼び出す。
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		/** Universal Replicator JnlGrpに関する情報を取得*/
		// kind設定
		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
		// rangeはgetで省略
		SJmoGetRange_IF range= null;
		//フィルタ 無いけどインスタンス取る
		ArrayList<SJmoSearchTerm_IF> filterList= new ArrayList<SJmoSearchTerm_IF>();
		// getDirectインスタンス入れて
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		// 親クラスのlistに詰めて返す
		set.add(new SJctrGetDirectWrapper(direct));

		/** 全リソースグループに関する情報を取得*/
		kind = new SJmoGetRSGgetAllRsgs();
		range= null;
		// A fresh filter list per request keeps the requests from sharing one list object.
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		/** UR Managerに関する情報を取得*/
		kind = new SJmoGetUniversalReplicatorEXCTGMgr();
		range= null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		/** ローカルストレージシステムに関する情報を取得*/
		kind = new SJmoGetSubsystemInfo();
		range= null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}


	/**
	 * データモデルの登録を行うメソッド。
	 */
	private void initDataModel() {
		// ストレージシステムの数だけデータモデルを生成
		StorageSystemInfo[] storageInfoArray = StorageSystemInfo.values();
		// One storage-system model per StorageSystemInfo constant, keyed by its toString. The
		// handlers later pass the selected storage name both to getStorageSystemDataModel and to
		// StorageSystemInfo.valueOf, so that name must match a key and a constant name, or valueOf
		// throws IllegalArgumentException.
		for (StorageSystemInfo storageInfo : storageInfoArray) {
			addDataObjectModel(storageInfo.toString(), new SJctrStorageSystemDataModel());
		}

		//　画面下部のボタンのデータオブジェクト登録
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());


		//　イベントデータオブジェクトを追加
		SJctrSimpleDataModel eventDataModel = new SJctrSimpleDataModel();
		// Runs whenever an object is set on the event model; anything that is not an
		// SJctrDataObject is ignored.
		eventDataModel.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				// イベントが通知されてきたとき

				SJctrDataObject data = null;
				// Objectをデータオブジェクトにキャスト
				if (setObject instanceof SJctrDataObject) {
					data = (SJctrDataObject) setObject;

					// データオブジェクトから必要な情報を取得
					String storageName = (String)data.getData(KEY_SELECTED_STORAGE_NAME);
					// 選択されたStorageSystem名称をセット
					getManageData().setData(KEY_SELECTED_STORAGE_NAME, storageName);

					// イベントIDの取得
					RemoveJournalsEventMSG eventMsg = null;
					// The selected storage name is saved in manage data before any message fires,
					// because every handler reads it from there. The switch unboxes this Integer,
					// so a missing event ID throws NullPointerException.
					Integer eventId = (Integer)data.getData(KEY_EVENT_ID);
					switch(eventId){
					case 0:
						eventMsg = RemoveJournalsEventMSG.SELECT_REMOVE_CHECKBOX;
						break;
					case 1:
						eventMsg = RemoveJournalsEventMSG.SELECT_RESET_BUTTON;
						break;
					case 2:
						eventMsg = RemoveJournalsEventMSG.SELECT_REMOVE_BUTTON;
						break;
					// IDs other than 0, 1 and 2 leave eventMsg null, so no message is fired.
					default:
						break;
					}

					// イベントIDが未定義の場合には処理しない
					if(eventMsg != null){
						// イベントメッセージを通知
						fireMessageEvent(eventMsg);
					}

				}
			}
		});
		// 作成したイベントデータオブジェクトを登録
		addDataObjectModel(KEY_EVENT_INFORMATION, eventDataModel);
	}

	/**
	 * データモデルのリスナーの登録を行うメソッド。
	 */
	private void initListener() {
		// Each message is bound to one handler; the handlers ignore the event and target model
		// passed in and work only from manage data and the cache.
		addMessageEventListener(RemoveJournalsEventMSG.SELECT_REMOVE_CHECKBOX,
				new SJctrRcMessageEventListener() {
					@Override
					public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						// テーブルのチェックボックスがチェックされた時のアクション
						removeCheckboxAction(event, dstModel);
					}
				});

		addMessageEventListener(RemoveJournalsEventMSG.SELECT_RESET_BUTTON,
				new SJctrRcMessageEventListener() {
					@Override
					public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						// リセットボタンが押下された時のアクション
						resetButtonAction(event, dstModel);
					}
				});

		addMessageEventListener(RemoveJournalsEventMSG.SELECT_REMOVE_BUTTON,
				new SJctrRcMessageEventListener() {
					@Override
					public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						// 削除ボタンが押下された時のアクション
						removeButtonAction(event, dstModel);
					}
				});
	}

	/**
	 * 選択されたストレージシステム Removeチェックボックス 押下時のアクション
	 * @param event SJctrMessageEvent
	 * @param dstModel イベントのターゲットとなるオブジェクトが持つデータモデル
	 */
	private void removeCheckboxAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// 選択したストレージシステムのデータオブジェクト取得
		String storageName = (String)getManageData().getData(KEY_SELECTED_STORAGE_NAME);
		// Toggles a whole column. When its remove checkbox is selected, all rows are cleared and
		// the total drops by the row count; otherwise the column is refilled from the cached map
		// and the total grows by the list size. Example: total 6 with 2 rows shown, checking gives
		// 6 - 2 = 4, and unchecking with 2 cached groups brings it back to 6. The Finish flag is
		// then recomputed from getRemoveJnlGrpList.
		SJctrStorageSystemDataModel storageDataModel = getStorageSystemDataModel(storageName);

		//選択したストレージシステムに存在するテーブルモデルを取得
		SJctrRemoveJournalsTableModel tableDataModel = storageDataModel.getJournalsTableModel();

		int calcTotalNumJnls = 0;
		// チェックボックスのチェック状態を参照
		if(storageDataModel.isSelectRemoveCheckBox()){
			// 合計Journals数計算処理のためテーブルデータの行数を取得(インクリメントする値用に符号反転)
			calcTotalNumJnls = -tableDataModel.getRowCount();
			// テーブルデータのクリア
			tableDataModel.clearRowData();
		}else{

			//選択されたストレージシステムのリモートキーを取得し、リモートキーに紐付く情報があるなら取得
			Map map = getCacheJnlGrpModelMap();
			// The column's map key is found by sorting the map keys together with the local key
			// and taking the entry at this constant's index, the same lookup setup and
			// getRemoveJnlGrpList use.
			List[] keysList = SJctrExctgStorageSystemUtility.getSortedExctgJnlGrpMapKeysList(map, getCacheLocalKey());
			StorageSystemInfo storageInfo = StorageSystemInfo.valueOf(storageName);
			List key = SJctrExctgStorageSystemUtility.getKey(keysList, storageInfo.getIndex());
			List jnlGrpList = (List)map.get(key);

			// 合計Journals数計算処理のためテーブルデータの行数を取得
			calcTotalNumJnls = jnlGrpList.size();
			// Journalsデータの追加
			tableDataModel.addRowData(jnlGrpList);
		}

		//Journalsテーブルのリセット状態指定
		tableDataModel.setDirty();

		// 合計Journals数計算処理
		int totalNum = (Integer)getManageData().getData(KEY_TOTAL_NUM_OF_JNL_EXCTG);
		// calcTotalNumJnls is negative when rows were cleared, so one addition covers both
		// branches.
		totalNum += calcTotalNumJnls;
		getManageData().setData(KEY_TOTAL_NUM_OF_JNL_EXCTG, totalNum);

		//Finishボタンの活性状態を変更
		List removeList = getRemoveJnlGrpList();
		// Finish is enabled only while at least one cached journal group is missing from the
		// tables.
		getManageData().setData(KEY_FINISH_BUTTON_ENABLE, !removeList.isEmpty());
	}


	/**
	 * 選択されたストレージシステム リセットボタン 押下時のアクション
	 * @param event SJctrMessageEvent
	 * @param dstModel イベントのターゲットとなるオブジェクトが持つデータモデル
	 */
	private void resetButtonAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// 選択したストレージシステムのデータオブジェクト取得
		String storageName = (String)getManageData().getData(KEY_SELECTED_STORAGE_NAME);
		// Restores a column to its cached list; the total grows by cached size minus current rows,
		// e.g. 4 cached groups with 1 row left gives +3.
		SJctrStorageSystemDataModel storageDataModel = getStorageSystemDataModel(storageName);

		//選択したストレージシステムに存在するテーブルモデルを取得
		SJctrRemoveJournalsTableModel tableDataModel = storageDataModel.getJournalsTableModel();

		//選択されたストレージシステムのリモートキーを取得し、リモートキーに紐付く情報があるなら取得
		Map map = getCacheJnlGrpModelMap();
		List[] keysList = SJctrExctgStorageSystemUtility.getSortedExctgJnlGrpMapKeysList(map, getCacheLocalKey());
		StorageSystemInfo storageInfo = StorageSystemInfo.valueOf(storageName);
		List key = SJctrExctgStorageSystemUtility.getKey(keysList, storageInfo.getIndex());
		List jnlGrpList = (List)map.get(key);

		// 合計Journals数計算処理のため値を計算
		int calcTotalNumJnls = jnlGrpList.size() - tableDataModel.getRowCount();
		// テーブルデータをクリアして原始データを挿入
		tableDataModel.clearRowData();
		// Clearing first keeps rows that are still present from being added twice.
		tableDataModel.addRowData(jnlGrpList);

		//Journalsテーブルのリセット状態指定
		tableDataModel.setDirty();

		// 合計Journals数計算処理
		int totalNum = (Integer)getManageData().getData(KEY_TOTAL_NUM_OF_JNL_EXCTG);
		totalNum += calcTotalNumJnls;
		getManageData().setData(KEY_TOTAL_NUM_OF_JNL_EXCTG, totalNum);

		//Finishボタンの活性状態を変更
		List removeList = getRemoveJnlGrpList();
		getManageData().setData(KEY_FINISH_BUTTON_ENABLE, !removeList.isEmpty());
	}


	/**
	 * 選択されたストレージシステム 削除ボタン押下時のアクション
	 * @param event SJctrMessageEvent
	 * @param dstModel イベントのターゲットとなるオブジェクトが持つデータモデル
	 */
	private void removeButtonAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// 選択したストレージシステムのデータオブジェクト取得
		String storageName = (String)getManageData().getData(KEY_SELECTED_STORAGE_NAME);
		// Drops the checked rows of the chosen column and lowers the total by their count.
		SJctrStorageSystemDataModel storageDataModel = getStorageSystemDataModel(storageName);

		//選択したストレージシステムに存在するテーブルモデルを取得
		SJctrRemoveJournalsTableModel tableDataModel = storageDataModel.getJournalsTableModel();

		// The count is read before removeSelectedRowData runs, while those rows are still in the
		// table.
		int calcTotalNumJnls = tableDataModel.getSelectedRowCount();
		// チェックされているテーブルの情報を消去
		tableDataModel.removeSelectedRowData();
		//Journalsテーブルのリセット状態指定
		tableDataModel.setDirty();

		// 計算処理
		int totalNum = (Integer)getManageData().getData(KEY_TOTAL_NUM_OF_JNL_EXCTG);
		totalNum -= calcTotalNumJnls;
		getManageData().setData(KEY_TOTAL_NUM_OF_JNL_EXCTG, totalNum);


		//Finishボタンの活性状態を変更
		getManageData().setData(KEY_FINISH_BUTTON_ENABLE, true);
	}



	/**
	 * Checks the inherited EXCTG list: a null list, an empty list or a null first element each
	 * throws the 107001 remote-replication exception; otherwise returns true. Only element 0 is
	 * examined.
	 */
	@Override
	public boolean checkStartData(){
		boolean ret = true;

		// 選択されたリモート環境を取得
		@SuppressWarnings("unchecked")
		List<SJmoUniversalReplicatorEXCTG> selectedList = (List<SJmoUniversalReplicatorEXCTG>)getCache("KEY_SELECTED_EXCTG");
		if(selectedList == null){
			logUty.putlog("checkStartData", "Inherited list data is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		if(selectedList.size()== 0){
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		// リモート環境情報を取得
		//　選択されたUniversal Replicator CTGは先頭何のみが意味を持つ
		SJmoUniversalReplicatorEXCTG selectedData= selectedList.get(0);
		if(selectedData==null){
			logUty.putlog("checkStartData", "Confirmation data is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		return ret;
	}

	@Override
	public boolean checkConstructData(){
		// Any SJcException raised during setup is converted by convRReplicaLogicalErr with code
		// 107002.
		try{
			// 選択されたリモート環境を取得
			@SuppressWarnings("unchecked")
			List<SJmoUniversalReplicatorEXCTG> selectedList = (List<SJmoUniversalReplicatorEXCTG>)getCache("KEY_SELECTED_EXCTG");
			// リモート環境情報を取得
			//　選択されたUniversal Replicator CTGは先頭何のみが意味を持つ
			SJmoUniversalReplicatorEXCTG exctgInfo= selectedList.get(0);

			// UniversalReplicatorEXCTGを取得
			SJmoUniversalReplicatorEXCTGMgr exctgMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorEXCTGMgr(this);
			// 選択されたExCTGリストが、存在し、かつ使用されているExCTGのリストと同じか確認
			List<SJmoUniversalReplicatorEXCTG> exctgList = SJctrRemoteReplicationUtility.checkAndGetExistExctgInfo(selectedList, exctgMgr);

			// 使用されているExCTGか。
			if(!SJctrRemoteReplicationUtility.isExctgUsed(exctgList)){
				// checkAndGetExistExctgInfo matched the selection against the EXCTG manager; an
				// EXCTG not in use stops setup with code 206128.
				logUty.putlog("checkConstructData", "Selected EXCTG is not used.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206128);
			}

			// Universal Replicator CTGを取得
			SJmoUniversalReplicatorEXCTG exctg = exctgList.get(0);
			// Journalsリストの取得
			List<SJmoUniversalReplicatorEXCTGJnlGrp> exctgJnlGrpList = exctg.getJnlGrpList();
			// Journgalsのソート
			Collections.sort(exctgJnlGrpList);

			// JournalsからStorage Systemごとの情報が含まれるMapを作成する
			Map<List,List> jnlGrpMap = SJctrExctgStorageSystemUtility.getExctgJnlGrpModelMap(exctgJnlGrpList);
			// Journalsからストレージシステムを構成できなければ、エラーを返す
			if(jnlGrpMap.size() == 0 || jnlGrpMap.size() > 4){
				// 0か5以上の接続ストレージシステム数を取得したらエラーを返す。
				logUty.putlog("checkConstructData", "Registed storage system is invalid. Size = " + jnlGrpMap.size());
				// The grouped map must hold 1 to 4 storage-system keys; 0, or 5 and above, throws
				// 107001.
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
			}

			//ローカルの情報が含まれるかどうか確認
			//ローカルの情報が含まれるならローカルJournalsの削除可否判定
			boolean enableLocalJnlResource = true;
			// The local key is built once and cached, so this lookup and all later ones compare
			// against the same List.
			List localKey = getCacheLocalKey();
			List localJnlList = jnlGrpMap.get(localKey);
			// The local entry is replaced by the filtered list, so the local table and
			// getRemoveJnlGrpList see only deletable groups. The local checkbox stays enabled only
			// when the filter dropped nothing; e.g. 3 local groups with 2 deletable disables it.
			if(localJnlList != null){
				// ローカルのJournalsから選択が可能なものを表示用のリストとして抽出
				List enableLocalJnlList = SJctrExctgStorageSystemUtility.checkAndGetSJmoUniversalReplicatorExctgJnlGrp(localJnlList, this);
				// Setup stops with 206129 only when local is the sole storage system and none of
				// its groups can be deleted; with remote columns present, an empty local column is
				// allowed.
				if(enableLocalJnlList.isEmpty() && jnlGrpMap.size() == 1){
					// ローカルストレージシステムに削除可能なUR JNLが存在しない場合は触るべきではない。
					logUty.putlog("checkConstructData", "Deletable journal does not exist.");
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206129);
				}

				//　取得するリストでそのまま置き換え
				jnlGrpMap.put(localKey, enableLocalJnlList);

				// ローカルの情報を表示する場合、ローカルストレージシステム上の正リソースはすべて削除可能か、チェックボックスのEnable状態を取得する
				if(localJnlList.size() == enableLocalJnlList.size()){
					// ローカルの正リソースはすべて削除可能
					enableLocalJnlResource = true;
				}else{
					//　ローカルの正リソースはすべては削除可能ではない
					enableLocalJnlResource = false;
				}
			}

			//初期データをセットアップ
			initialSetupDataModel(exctg);
			//　Storage Systemの表示情報をセットアップ
			initialSetupStorageSystemDataModel(jnlGrpMap, enableLocalJnlResource);


			// ローカルイメージが含まれない場合は、リモートイメージ
			if(localJnlList == null){
				// No local entry means every column is remote, so the remote image is shown.
				getManageData().setData(KEY_SYSTEM_IMAGE_TYPE, REMOTE_IMAGE_TYPE);
			}else{// ローカルイメージが含まれる場合、ローカルイメージ
				getManageData().setData(KEY_SYSTEM_IMAGE_TYPE, LOCAL_IMAGE_TYPE);
			}

			//Finishボタンの活性状態を変更
			getManageData().setData(KEY_FINISH_BUTTON_ENABLE, false);

			//　クラス内でも使用するjnlGrpMapをキャッシュに保存
			List cacheList = new ArrayList();
			// The map goes into the cache as the only element of a new list, which
			// getCacheJnlGrpModelMap reads back at index 0; Finish was set off just above because
			// nothing has been removed yet.
			cacheList.add(jnlGrpMap);
			putCache(KEY_CACHE_INFO_EXCTG_JNLGRP_MAP, cacheList);

		}catch(SJcException e){
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}

		// Reaching here means setup succeeded; failures leave by exception.
		return true;
	}

	@Override
	public boolean checkEndData(){
		boolean ret = true;
		try{
			// 選択されたリモート環境を取得
			@SuppressWarnings("unchecked")
			List<SJmoUniversalReplicatorEXCTG> selectedList = (List<SJmoUniversalReplicatorEXCTG>)getCache("KEY_SELECTED_EXCTG");
			// リモート環境情報を取得
			//　選択されたUniversal Replicator CTGは先頭何のみが意味を持つ
			SJmoUniversalReplicatorEXCTG exctgInfo= selectedList.get(0);
			// ExCTG IDを取得
			int exctgId = exctgInfo.getIExCtgId();

			// ウィザードの入力情報を確認用モデルに格納
			// インスタンス生成
			SJctrRemoveJournalsConfirmData confirmData = new SJctrRemoveJournalsConfirmData();

			// 削除対象のJournalsリストを取得
			List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> sendList = new ArrayList<SJctrUniversalReplicatorEXCTGJnlGrpInfo>();
			// Each missing group is wrapped with the EXCTG ID, and the list is sorted before it
			// goes into the confirm data.
			List<SJmoUniversalReplicatorEXCTGJnlGrp> removeJnlGrpList =  getRemoveJnlGrpList();

			// ExCTG IDを含むInfoモデルを生成して送付リストに格納
			for(SJmoUniversalReplicatorEXCTGJnlGrp removeJnlGrp : removeJnlGrpList){
				SJctrUniversalReplicatorEXCTGJnlGrpInfo jnlGrpInfo = new SJctrUniversalReplicatorEXCTGJnlGrpInfo(exctgId, removeJnlGrp);
				sendList.add(jnlGrpInfo);
			}
			Collections.sort(sendList);

			// リストをモデルにセット
			confirmData.setJnlgInfo(sendList);

			// 確認用モデルにセットアップ
			confirmData.setNeedData(this);

			// 確認データクラスをキャッシュに保存。
			List<SJctrRemoveJournalsConfirmData> confirmDataList = new ArrayList(1);
			confirmDataList.add(confirmData);
			// The confirm data is cached under its class as a one-element list for the next step;
			// setFinishChangeCheck then clears the screen-change flag.
			putCache(SJctrRemoveJournalsConfirmData.class, confirmDataList);

			//画面の変化を初期化
			SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

		}catch(SJcException e){
			// An SJcException here is converted with code 107003.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}

		return ret;
	}


	/**
	 * 初期データをデータモデルに反映する
	 * @param exctg 対象となるExCTG情報を持つモデル
	 */
	private void initialSetupDataModel(SJmoUniversalReplicatorEXCTG exctg){
		// コモンユーティリティを取得する。
		SJctrComUtility comUtil = getComUtility();
		// Writes the common labels from the EXCTG's first journal group and the local subsystem
		// info. The total is the size of the EXCTG's full journal list, counted before the local
		// list is filtered, so 5 groups give 5.
		SJctrRemoteReplicationUtility remoteReplicaUty = comUtil.getRemoteReplicationUtility();

		// ローカルストレージサブシステム情報を取得
		SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);

		// 先頭Journalsの取得
		SJmoUniversalReplicatorEXCTGJnlGrp jnlGrp = (SJmoUniversalReplicatorEXCTGJnlGrp)exctg.getJnlGrpList().get(0);
		// 画面制御用データオブジェクトを取得
		SJctrDataObject manageData = getManageData();

		// 共通情報のセット
		// Mirror IDをセット
		manageData.setData(KEY_MIRROR_ID, jnlGrp.getMirrorId());
		// ローカルストレージシステムのシリアル番号をセット
		manageData.setData(KEY_LOCAL_MODEL_SERIALNO, remoteReplicaUty.getModelSNoString(subsysInfo));
		//全体のJournals数をセット
		manageData.setData(KEY_TOTAL_NUM_OF_JNL_EXCTG, exctg.getJnlGrpList().size());

	}


	/**
	 * ストレージシステムに関する表示列を生成する。
	 * @param jnlGrpMap ExCTG上に存在するJournalsをストレージシステムごとに分けたMap
	 * @param enableLocalJnlResource ローカルJournalsすべてが削除可能か
	 */
	private void initialSetupStorageSystemDataModel(Map<List,List> jnlGrpMap, boolean enableLocalJnlResource){
		// コモンユーティリティを取得する。
		SJctrComUtility comUtil = getComUtility();
		// Fills each StorageSystemInfo column. A column is local when its key equals the cached
		// local key, remote when another key exists, and empty when there is none.
		SJctrRemoteReplicationUtility remoteReplicaUty = comUtil.getRemoteReplicationUtility();
		// LDEVユーティリティを取得する。
		SJctrLdevUtility ldevUtil = comUtil.getLdevUtility();
		// サブシステム情報の取得
		SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);

		// StorageSystem Infoの取得
		List[] keysList = SJctrExctgStorageSystemUtility.getSortedExctgJnlGrpMapKeysList(jnlGrpMap, getCacheLocalKey());

		// リモートストレージシステム接続用番号
		int remoteCnt = 0;

		//ストレージシステム列のデータモデルを取得
		StorageSystemInfo[] storageInfoArray = StorageSystemInfo.values();
		// remoteCnt rises for remote and empty columns alike, so their titles read STORAGE_SYSTEM
		// 1, 2, 3 in column order; e.g. columns remote, none, none get 1, 2 and 3.
		for (StorageSystemInfo storageInfo : storageInfoArray) {
			// 対象のストレージシステムのデータモデル取得
			SJctrStorageSystemDataModel storageDataModel = getStorageSystemDataModel(storageInfo.toString());

			// 対象ストレージシステムのキーを取得し、位置を判定
			List key = SJctrExctgStorageSystemUtility.getKey(keysList, storageInfo.getIndex());
			StoragePosition ps = null;
			if(key == null){
				ps = StoragePosition.NO_POSITION;
			}else if(key.equals(getCacheLocalKey())){
				// Local columns take model and serial number from subsystem info; Integer.parseInt
				// throws NumberFormatException if the serial string is not numeric, and the number
				// is padded to the model's digit count. Remote columns read model, serial number
				// and command device from their first journal group only.
				ps = StoragePosition.LOCAL_POSITION;
			}else{
				ps = StoragePosition.REMOTE_POSITION;
			}

			// ストレージの位置をセット
			storageDataModel.setStoragePosition(ps);

			// ストレージの位置がローカルなら、
			if(ps == StoragePosition.LOCAL_POSITION){
				// ローカル
				List jnlGrpList = (List)jnlGrpMap.get(key);
				// ローカルストレージシステム
				storageDataModel.setTitleLabel(comUtil.getGuidance("LOCAL_STORAGE_SYS"));

				// ストレージシステムのモデル情報を取得
				int modelId = remoteReplicaUty.getModelIDfromSubsysInfo(subsysInfo);
				// ストレージシステムのモデル情報表示
				storageDataModel.setModelLabel(comUtil.getGuidance(remoteReplicaUty.getModelGuidancekey(modelId)));

				// ストレージシステムのシリアル番号をセット
				int sn = Integer.parseInt(subsysInfo.getDKCSNString());
				// サブシステム情報からは先頭にゼロが付与されていないパターンがあり得るため、必要なら付与する。
				storageDataModel.setSerialNumberLabel(SJctrComUtility.toPaddingZeroString(sn, SJctrExctgStorageSystemUtility.getSerialNumberDigitNumber(modelId)));

				// ジャーナルグループの情報をモデルにセット
				storageDataModel.setJournalsDataList(jnlGrpList);

				//ローカルJournalsのすべてが削除可能でなければ、チェックボックスを押下させない。
				storageDataModel.setEnableRemoveCheckbox(enableLocalJnlResource);

			}else if(ps == StoragePosition.REMOTE_POSITION){
				// リモート
				List jnlGrpList = (List)jnlGrpMap.get(key);
				// リモートの情報は一つのグループのCTGが保存されているから一つ目を取得するだけでよい
				SJmoUniversalReplicatorEXCTGJnlGrp jnl = (SJmoUniversalReplicatorEXCTGJnlGrp)jnlGrpList.get(0);
				//　リモート接続ストレージシステム連番をインクリメント
				remoteCnt += 1;
				// 　リモートストレージシステム連
				storageDataModel.setTitleLabel(comUtil.getGuidance("STORAGE_SYSTEM") + " " + remoteCnt);

				// ストレージシステム情報をセット
				int modelId = jnl.getModelId();
				// ストレージシステムのモデル情報表示
				storageDataModel.setModelLabel(SJctrRemoteReplicationUtility.getModelNameString(modelId, comUtil));
				// ストレージシステムのシリアル番号をセット
				storageDataModel.setSerialNumberLabel(jnl.getSN());

				// ジャーナルグループの情報をモデルにセット
				storageDataModel.setJournalsDataList(jnlGrpList);

				// ストレージのRemote Command Deviceをセット
				storageDataModel.setRemoteCommandDeviceLabel(SJctrRemoteReplicationUtility.getExctgRemComDevString(jnl.getRcmdDev(), ldevUtil));

				//リモートストレージシステムなら、チェックボックスを押下可能にする。
				storageDataModel.setEnableRemoveCheckbox(true);

			}else{
				// その他はNo exist
				//　リモート接続ストレージシステム連番をインクリメント
				remoteCnt += 1;
				// Empty columns get only a numbered title and no journal data.
				storageDataModel.setTitleLabel(comUtil.getGuidance("STORAGE_SYSTEM") + " " + remoteCnt);
			}
		}

	}

	/**
	 * 除去が可能なUR Journals Groupリストを取得する。
	 * @return 除去が可能なUR Journals Groupリスト
	 */
	private List getRemoveJnlGrpList(){
		// 戻り値：リモワしたいリスト
		List retList = new ArrayList();

		// ストレージシステムごとのMapを取得
		Map map = getCacheJnlGrpModelMap();
		//　ストレージシステムのキーを取得
		List[] keysList = SJctrExctgStorageSystemUtility.getSortedExctgJnlGrpMapKeysList(map, getCacheLocalKey());

		//表画面のストレージシステムごとのテーブルを取得
		StorageSystemInfo[] storageInfoArray = StorageSystemInfo.values();
		// Compares each column's table rows with that column's cached groups and collects the
		// cached groups no longer shown. Columns without a key are skipped.
		for (StorageSystemInfo storageInfo : storageInfoArray) {
			// 対象のストレージシステムのデータモデル取得
			SJctrStorageSystemDataModel storageDataModel = getStorageSystemDataModel(storageInfo.toString());

			//Journalsのテーブルデータを取得
			SJctrRemoveJournalsTableModel tableModel = storageDataModel.getJournalsTableModel();

			// 対象ストレージシステムのキーを取得
			List key = SJctrExctgStorageSystemUtility.getKey(keysList, storageInfo.getIndex());
			if(key == null){
				continue;
			}

			// mapとtableModelはいずれもExctgJnlGrp情報を持つ
			List<SJmoUniversalReplicatorEXCTGJnlGrp> jnlList = (List)map.get(key);
			// Only columns whose row count differs from the cached count are searched, so equal
			// sizes add nothing. The table list is sorted, then each cached group is looked up
			// with SJctrEXCTGJnlGrpIdComparator.
			List<SJmoUniversalReplicatorEXCTGJnlGrp> jnlTableList = (List<SJmoUniversalReplicatorEXCTGJnlGrp>)(List)tableModel.getAllRowData();

			// サイズが異なるときは何かを削除したと考える。
			if(jnlTableList.size() != jnlList.size()){
				// 二分探索のためテーブルのリストをソート
				Collections.sort(jnlTableList);

				// mapを一覧
				for(SJmoUniversalReplicatorEXCTGJnlGrp jnlGrpModel : jnlList){
					// テーブルモデルにあるかを検索
					int index = Collections.binarySearch(jnlTableList, jnlGrpModel, new SJctrEXCTGJnlGrpIdComparator());
					// A negative binarySearch result means the group is not in the table; e.g.
					// cached A, B, C with rows A, C adds B.
					if(index < 0){
						retList.add(jnlGrpModel);
					}
				}
			}
		}
		return retList;
	}


	/**
	 * クラス内で保存したMapを取得するためのメソッド。
	 * @return ストレージシステムごとにJournalsの情報を分けたMap
	 */
	private Map getCacheJnlGrpModelMap(){
		// The map is the only element of the list checkConstructData cached, so this must not run
		// before that cache entry exists.
		List cacheList = getCache(KEY_CACHE_INFO_EXCTG_JNLGRP_MAP);
		Map map = (Map)cacheList.get(0);
		return map;
	}


	/**
	 * ローカルストレージのキーをクラス内でキャッシュに保存するためのメソッド。
	 * @return ローカルKey
	 */
	private List getCacheLocalKey(){
		// Builds the local key from subsystem info on first use and caches it; later calls return
		// the cached List.
		List localKey = getCache(KEY_CACHE_INFO_EXCTG_JNLGRP_MAP_LOCAL_KEY);
		if(localKey == null){
			//　キャッシュないならさがす
			// サブシステム情報の取得
			SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			// コモンユーティリティを取得する。
			SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();
			// キーを作成
			localKey = SJctrExctgStorageSystemUtility.createExctgJnlGrpMapLocalKey(subsysInfo, remoteReplicaUty);
			// キーをキャッシュ
			putCache(KEY_CACHE_INFO_EXCTG_JNLGRP_MAP_LOCAL_KEY, localKey);
		}
		return localKey;
	}


	/**
	 * Storage Systemのモデルを取得するメソッド
	 * @param keyInfo データオブジェクトをモデリングするための情報
	 * @return modelName名に対応したModel
	 */
	private SJctrStorageSystemDataModel getStorageSystemDataModel(String keyInfo){
		// Casts whatever model is registered under this key; the footer or event key would fail
		// with ClassCastException.
		return (SJctrStorageSystemDataModel)getDataObjectModel(keyInfo);
	}

}
