/*
 * Builds a wizard page for adding iSCSI target paths. It registers its UI data models under string
 * keys and turns button, combo box and radio selections into message enums, whose listeners do the
 * actual work. Before the page is built, checkConstructData reads the port, existing-path and
 * resource-group data requested in getModelDirect, caches the usable iSCSI ports and counts the
 * paths already registered into numRegistPath. Discovery opens a dialog, and its exit result adds
 * new rows to the available table. Add and Remove move rows between the available and selected
 * tables, keep numRegistPath in step and refresh the footer. checkEndData sorts the selected rows
 * and caches them as confirm data for the next step.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget.SJctrDiscoveryIscsiTargetDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrAddIscsiPathDC extends SJctrWizardDataController {

	/** ディスプレイID */
	private static final int DISP_ID = 17834033;
	/** ウィザードタイトル */
	private static final String DISP_TITLE = "ADD_ISCSI_PATHS";
	/** button:Discovery */
	private static final String KEY_BTN_DISCCVERY = "BTN_DISCOVERY";
	/** tableModel:Available iSCSI Targets */
	private static final String KEY_TABLE_AVA = "COM_AVA_TABLE";
	/** ComboBox:iSCSI target authentication */
	private static final String KEY_CMB_AUTH_METHOD = "CMB_AUTH_METHOD";
	/** 認証OFF値 */
	private static final String KEY_AUTH_NONE = String.valueOf(0);
	/** 認証CHAP値 */
	private static final String KEY_AUTH_CHAP = String.valueOf(1);
	/** RadioButton Mutual CHAP */
	private static final String KEY_RAIDO_MUTUAL_CHAP = "RADIO_CHAP_USER";
	/** Mutual CHAPモード・有効 */
	private static final String KEY_MUTUAL_ENABLE = String.valueOf(1);
	/** Mutual CHAPモード・無効 */
	private static final String KEY_MUTUAL_DISABLE = String.valueOf(0);
	/** model:iSCSI target User Name */
	private static final String KEY_TXT_USER_NAME = "COM_TXT_USER_NAME";
	/** model:iSCSI target Secret */
	private static final String KEY_TXT_SECRET = "COM_TXT_SECRET";
	/** button:<<Add */
	private static final String KEY_BTN_ADD = "BTN_ADD";
	/** tableModel:Selected iSCSI Target Paths list */
	private static final String KEY_TABLE_SEL = "COM_SEL_TABLE";
	/** button:Remove<< */
	private static final String KEY_BTN_REMOVE = "BTN_REMOVE";
	/** 使用可能ポートのキャッシュキー */
	public static final String KEY_CASH_USABLE_PORT_LIST = "CASH_USABLE_PORT_LIST";
	/** 登録済みと追加予定のiSCSIパスの数 */
	private int numRegistPath = 0;
	
	
	/****************************
	 * ダイアログメッセージ用宣言
	 ****************************/
	
	public static enum ADD_ISCSI_PATH_MSG implements SJctrNotifyState{
		/** 「Discovery」ボタン押下通知 */
		PUSH_DISCOVERY,
		/** 「iSCSIターゲット認証」のコンボボックス状態変更 */
		CHANGE_AUTH,
		/** 「Mutual CHAPモード」のラジオボタン状態変更 */
		CHANGE_MUTUAL,
		/** 「<<Add」ボタン押下 */
		SELECT_ADD,
		/** 「Remove<<」ボタン押下 */
		SELECT_REMOVE,
	}
	
	/*====================================================================*
	 * Constructor
	 *====================================================================*/
	
	public SJctrAddIscsiPathDC() throws SJcException {
		// Models are registered with their own select listeners first, and the message listeners
		// that react to those selections are attached afterwards.
		super(DISP_ID);
		/* モデル定義 */
		initDataModel();
		/* リスナ設定 */
		initListener();
	}

	/*====================================================================*
	 * Logic
	 *====================================================================*/
	
	@Override
	public String getDispName() {
		// DISP_TITLE is a guidance key, so the shown title is whatever text the common utility
		// resolves for it.
		String dispName = getComUtility().getGuidance(DISP_TITLE);

		return dispName;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Three fetch requests are added to the superclass set: port details, per-port iSCSI
		// target paths and all resource groups. Each has a null range and an empty filter list,
		// and the SJctrIscsiUtility list getters used later read back their results.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add((new SJctrGetDirectWrapper(direct)));
		
		kind = new SJmoGetPortIscsiTargetPathInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add((new SJctrGetDirectWrapper(direct)));
		
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add((new SJctrGetDirectWrapper(direct)));
		
		return set;
	};
	
	/*======================
	 * Model
	 ======================*/
	
	protected void initDataModel() {
		/****************************
		 * Model定義
		 ****************************/

		/*-----------------------------
		 * 項目定義
		 -----------------------------*/

		/****************************
		 * ★★★ボタン定義★★★
		 ****************************/
		
		SJctrButtonDataModel discoveryBtn = new SJctrButtonDataModel();
		// The button fires PUSH_DISCOVERY only when the event reports a selection, so a deselect
		// event does nothing.
		discoveryBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(ADD_ISCSI_PATH_MSG.PUSH_DISCOVERY);
				}
			}
		});
		addDataObjectModel(KEY_BTN_DISCCVERY, discoveryBtn);
		
		/****************************
		 * ★★★テーブル定義★★★
		 ****************************/
		
		/* ・Available iSCSI Targets */
		SJctrAvailableIscsiPathTableDataModel avaTbl = new SJctrAvailableIscsiPathTableDataModel();
		addDataObjectModel(KEY_TABLE_AVA,avaTbl);
		
		/****************************
		 * ★★★プルダウンメニュー★★★
		 ****************************/
		
		/* ・iSCSIターゲット認証を行います */
		SJctrComboBoxDataModel cmbAuth = new SJctrComboBoxDataModel();
		// The utility attaches a listener that fires CHANGE_AUTH and returns the same combo box,
		// which is then registered under its key.
		addDataObjectModel(KEY_CMB_AUTH_METHOD,
				SJctrIscsiUtility.addItemSelectEventListener(cmbAuth, ADD_ISCSI_PATH_MSG.CHANGE_AUTH));
		
		/****************************
		 * ★★★ラジオボタン定義★★★
		 ****************************/
		
		/* ・Mutual CHAP */
		SJctrRadioButtonGroupDataModel mutualRadio = new SJctrRadioButtonGroupDataModel();
		// The radio values are the strings "1" (mutual enabled) and "0" (mutual disabled), because
		// statusChangeTxtBox and AddAction parse the selection with Integer.valueOf and branch on
		// 1 and 0.
		mutualRadio.add(KEY_MUTUAL_ENABLE);
		mutualRadio.add(KEY_MUTUAL_DISABLE);
		addDataObjectModel(KEY_RAIDO_MUTUAL_CHAP,
				SJctrIscsiUtility.addItemSelectEventListener(mutualRadio, ADD_ISCSI_PATH_MSG.CHANGE_MUTUAL));
		
		/****************************
		 * ★★★テキストボックス定義★★★
		 ****************************/
		
		/* ・iSCSIターゲットユーザネーム */
		SJctrTextBoxDataModel txtUserName = new SJctrTextBoxDataModel();
		addDataObjectModel(KEY_TXT_USER_NAME,txtUserName);
		
		/* ・iSCSIターゲットシークレット */
		SJctrTextBoxDataModel txtSecret = new SJctrTextBoxDataModel();
		// Trimming is turned off for the secret box only, so spaces typed before or after the
		// secret are kept as part of its value.
		txtSecret.setTrim(false);
		addDataObjectModel(KEY_TXT_SECRET,txtSecret);
		
		/****************************
		 * ★★★ボタン定義★★★
		 ****************************/
		
		SJctrButtonDataModel addBtn = new SJctrButtonDataModel();
		addBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(ADD_ISCSI_PATH_MSG.SELECT_ADD);
				}
			}
		});
		addDataObjectModel(KEY_BTN_ADD, addBtn);
		
		/****************************
		 * ★★★テーブル定義★★★
		 ****************************/
		
		/* ・Selected iSCSI Target Paths list */
		SJctrSelectedIscsiPathTableDataModel selTbl = new SJctrSelectedIscsiPathTableDataModel();
		// Paging is turned off for the selected-paths table.
		selTbl.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL,selTbl);
		
		/****************************
		 * ★★★ボタン定義★★★
		 ****************************/
		
		SJctrButtonDataModel removeBtn = new SJctrButtonDataModel();
		removeBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(ADD_ISCSI_PATH_MSG.SELECT_REMOVE);
				}
			}
		});
		addDataObjectModel(KEY_BTN_REMOVE, removeBtn);
		
		/****************************
		 * ★★★ＦＯＯＴＥＲ★★★
		 ****************************/
		
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}
	
	protected void initListener() {
		/****************************
		 * Listener定義
		 ****************************/

		/*-----------------------------
		 * ★★★Listener★★★
		 -----------------------------*/
		
		/* ・「Discoveryボタン」で「iSCSITargetDiscoveryダイアログ」 */
		addMessageEventListener(ADD_ISCSI_PATH_MSG.PUSH_DISCOVERY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Builds the discovery dialog; its result comes back later through the
				// DIALOG_MSG.EXIT listener below.
				makeDiscoveryiSCSITargets();
			}
		});
		
		/* ・ダイアログ制御 */
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The dialog passes back a map of lists, and exitDialogAction reads its discovered
				// paths from that map.
				Map<String, List<?>> param = (Map<String, List<?>>)event.getNofifyObject();
				exitDialogAction(param);
			}
		});
		
		/* ・iSCSIターゲット認証ComboBox監視 */
		addMessageEventListener(ADD_ISCSI_PATH_MSG.CHANGE_AUTH, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The auth combo box and the mutual CHAP radio group both route to the same
				// refresh, so the text boxes always reflect both choices together.
				statusChangeTxtBox();
			}
		});

		/* ・Mutual CHAPモードRadioButton監視 */
		addMessageEventListener(ADD_ISCSI_PATH_MSG.CHANGE_MUTUAL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				statusChangeTxtBox();
			}
		});
		
		/* ・「<<Addボタン」押下処理 */
		addMessageEventListener(ADD_ISCSI_PATH_MSG.SELECT_ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// AddAction throws on limit or input errors before this line, so the finish-change
				// flag is set only after a successful move; checkEndData later resets it to false.
				AddAction();
				SJctrIscsiUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		
		/* ・「Remove<<ボタン」押下処理 */
		addMessageEventListener(ADD_ISCSI_PATH_MSG.SELECT_REMOVE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				RemoveAction();
				SJctrIscsiUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
	}

	@Override
	public boolean checkConstructData() {
		try {
			// 使用可能なiSCSIポートの抽出
			List<SJmoPortDetail> usablePortList = new ArrayList<SJmoPortDetail>();
			List<SJmoPortDetail> mPortDetailList = SJctrIscsiUtility.getSJmoPortDetailList(this);
			List<SJmoPortIscsiTargetPathInfo> mPortIscsiPathList = SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(this);
			List<SJmoRSGgetAllRsgs> mRsglList = SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(this);
			// Needs at least one resource group entry, and only the first one is used to decide
			// which ports are in the group.
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), mRsglList.get(0));
			for (SJmoPortDetail port : mPortDetailList) {
				// A port is usable only if it is an iSCSI port and also belongs to the resource
				// group.
				if (SJctrIscsiUtility.isIscsiPort(port)) {
					if (SJctrIscsiUtility.isRsgPortIndex(port,rsgUtil)) {
						// iSCSIポートかつリソースグループ内のポートの場合
						usablePortList.add(port);
					}
				}
			}
			// If no port qualifies, an error is raised; the catch below converts any SJcException
			// into a logic error with code 107002.
			if (usablePortList.size() == 0) {
				throw SJctrIscsiUtility.makeException(206274);
			}
			// The sort uses SJmoPortDetail's natural ordering, so the cached list, and the port
			// list handed to the discovery dialog, is in that order.
			Collections.sort(usablePortList);
			putCache(KEY_CASH_USABLE_PORT_LIST, usablePortList);
			
			// 登録済みパス数
			for (SJmoPortIscsiTargetPathInfo portPathInfo : mPortIscsiPathList) {
				List<SJmoIscsiTargetPathInfo> pathList = portPathInfo.getAlPortIscsiTargetPath();
				// Adds up every registered path across all ports, for example 3 paths on one port
				// and 5 on another give 8, which is the base for the 4096 limit in AddAction.
				numRegistPath += pathList.size();
			}
		} catch (SJcException e) {
			throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107002);
		}
		return true;
	}
	
	@Override
	public void makeDataModel() {
		// The superclass model setup runs first, and the auth controls are then filled and set to
		// their defaults.
		super.makeDataModel();
		
		/****************************
		 * 追加の情報生成
		 ****************************/
		
		/*-----------------------------
		 * モデル定義
		 -----------------------------*/
		
		/* ComboBox */
		SJctrComboBoxDataModel cmbAuth = (SJctrComboBoxDataModel) getDataObjectModel(KEY_CMB_AUTH_METHOD);
		/* RadioButton */
		SJctrRadioButtonGroupDataModel radioMutual = (SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_RAIDO_MUTUAL_CHAP);
		
		/*-----------------------------
		 * モデル設定
		 -----------------------------*/
		
		/* イベント一時停止 */
		cmbAuth.setEnableListener(false);
		// Listeners are paused so that filling and preselecting the controls does not fire
		// CHANGE_AUTH or CHANGE_MUTUAL; the text boxes are refreshed by a direct call instead.
		radioMutual.setEnableListener(false);
		// Item keys are "1" for CHAP and "0" for none, matching the values checked in
		// statusChangeTxtBox and AddAction.
		cmbAuth.addItem(KEY_AUTH_CHAP, getComUtility().getGuidance("CHAP"));
		cmbAuth.addItem(KEY_AUTH_NONE, getComUtility().getGuidance("CHAP_NONE"));
		// The default is no authentication, so the refresh below starts with both text boxes
		// cleared, disabled and labelled "(-)".
		cmbAuth.setSelection(KEY_AUTH_NONE);
		radioMutual.setSelect(KEY_MUTUAL_DISABLE);
		statusChangeTxtBox();
		/* イベントを一時停止を解除 */
		cmbAuth.setEnableListener(true);
		radioMutual.setEnableListener(true);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkEndData() {
		try {
			// 入力内容の保存
			SJctrAddIscsiPathConfirmData confirmData = new SJctrAddIscsiPathConfirmData();
			// テーブルから選択表データを取得
			SJctrSelectedIscsiPathTableDataModel tbl = (SJctrSelectedIscsiPathTableDataModel)getDataObjectModel(KEY_TABLE_SEL);
			// The raw cast treats every row of the selected table as a path info object; the rows
			// are then sorted with the same comparator used for the table searches.
			List<SJctrIscsiTargetPathInfo> rowData = (List<SJctrIscsiTargetPathInfo>) (List) tbl.getAllRowData();
			Collections.sort(rowData,new SJctrIscsiTargetPathInfoComparator());
			// 一時保持情報に保存
			confirmData.setIscsiPathInfo(rowData);
			// Besides the sorted paths, the confirm data also takes whatever else it needs from
			// this controller.
			confirmData.setNeedData(this);
			List<SJctrAddIscsiPathConfirmData> confirmDataList = new ArrayList<SJctrAddIscsiPathConfirmData>();
			confirmDataList.add(confirmData);
			// The cache entry is keyed by the confirm-data class and holds a single-element list.
			putCache(SJctrAddIscsiPathConfirmData.class, confirmDataList);
			SJctrIscsiUtility.setFinishChangeCheck(this,false);
			return true;
		} catch (SJcException e) {
			throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107003);
		}
	}
	
	/*======================
	 * Private Method
	 ======================*/
	
	/**
	 * 機能：iSCSITargetDiscoveryを起動する<br>
	 * 処理概要：iSCSITargetDiscoveryを起動する<br>
	 */
	@SuppressWarnings("unchecked")
	private void makeDiscoveryiSCSITargets() {
		try {
			Map<String, List<?>> param = new HashMap<String, List<?>>();
			// The usable ports cached by checkConstructData go to the dialog under "PORT_LIST",
			// and the full port and path lists go under their fetch-kind class names.
			List<SJmoPortDetail> portList = (List<SJmoPortDetail>)getCache(KEY_CASH_USABLE_PORT_LIST);
			param.put("PORT_LIST", portList);
			param.put(SJmoGetPortDetail.class.getName(), 
					SJctrIscsiUtility.getSJmoPortDetailList(this));
			param.put(SJmoGetPortIscsiTargetPathInfo.class.getName(), 
					SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(this));
			SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrDiscoveryIscsiTargetDC.class, param);
			// Registers the created dialog so that it is displayed.
			addUpdateDisp(dialogRelated);
		} catch (SJcException e) {
			throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);
		}
	}
	/**
	 * 機能：Discoveryダイアログ後の処理<br>
	 * 処理概要：Discoveryで取得した未登録のパスを使用可能テーブルに追加する<br>
	 * @param carryMap
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void exitDialogAction(Map<String, List<?>> carryMap) {
		// The key must match the one the discovery dialog writes. A null or empty list leaves both
		// tables and the footer unchanged.
		List<?> discoveryPathList = carryMap.get("DICSCOVERY_PATH_LIST");
		if (discoveryPathList != null) {
			if (discoveryPathList.size() > 0) {
				List<SJctrIscsiTargetPathInfo> addRowData = new ArrayList<SJctrIscsiTargetPathInfo>();
				SJctrIscsiTargetPathInfoComparator comparatorObj = new SJctrIscsiTargetPathInfoComparator();
				SJctrAvailableIscsiPathTableDataModel tblAva = (SJctrAvailableIscsiPathTableDataModel)getDataObjectModel(KEY_TABLE_AVA);
				// Each table's rows are copied and sorted with the comparator because
				// Collections.binarySearch needs a list sorted by that same comparator to give
				// valid results.
				List<SJctrIscsiTargetPathInfo> rowDataAvaList = new ArrayList<SJctrIscsiTargetPathInfo>(tblAva.getAllRowData());
				Collections.sort(rowDataAvaList,comparatorObj);
				SJctrSelectedIscsiPathTableDataModel tblSel = (SJctrSelectedIscsiPathTableDataModel)getDataObjectModel(KEY_TABLE_SEL);
				List<SJctrIscsiTargetPathInfo> rowDataSelList = new ArrayList<SJctrIscsiTargetPathInfo>(tblSel.getAllRowData());
				Collections.sort(rowDataSelList,comparatorObj);
				// 存在確認して追加リストを生成
				for (Object obj : discoveryPathList) {
					if (obj instanceof SJctrIscsiTargetPathInfo) {
						SJctrIscsiTargetPathInfo discoveryPath = (SJctrIscsiTargetPathInfo)obj;
						// Available iSCSI Targets
						int searchIndex = Collections.binarySearch(rowDataAvaList, discoveryPath, comparatorObj);
						if (searchIndex >= 0) {
							continue;
						}
						// Selected iSCSI Target Paths
						searchIndex = Collections.binarySearch(rowDataSelList, discoveryPath, comparatorObj);
						if (searchIndex >= 0) {
							continue;
						}
						// どちらのテーブルにも無い場合
						addRowData.add(discoveryPath);
					} else {
						// 想定外のデータ
						throw SJctrIscsiUtility.makeException(107001);
					}
				}
				// テーブルに追加
				if (addRowData.size() > 0) {
					// New paths go to the top of the available table and are also preselected, so
					// the user can add them at once.
					tblAva.addRowDataTop(addRowData);
					tblAva.addRowSelectionList((List) addRowData);
				}
				// The available table is marked dirty even when every discovered path was already
				// present.
				tblAva.setDirty();
				// フッターに設定
				updateFooter();
			}
		}
	}
	
	/**
	 * 機能：iSCSIターゲット認証スイッチの状態による入力欄の有効化／無効化<br>
	 * 処理概要：iSCSIターゲット認証スイッチの状態による入力欄の有効化／無効化<br>
	 */
	private void statusChangeTxtBox() {
		/* ComboBox */
		SJctrComboBoxDataModel cmbAuth = (SJctrComboBoxDataModel) getDataObjectModel(KEY_CMB_AUTH_METHOD);
		/* RadioButton */
		SJctrRadioButtonGroupDataModel radioMutual = (SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_RAIDO_MUTUAL_CHAP);
		/* TextBox */
		SJctrTextBoxDataModel txtName = (SJctrTextBoxDataModel) getDataObjectModel(KEY_TXT_USER_NAME);
		SJctrTextBoxDataModel txtSecret = (SJctrTextBoxDataModel) getDataObjectModel(KEY_TXT_SECRET);
		// 選択値取得
		int iAuthSwitch = Integer.valueOf(cmbAuth.getSelection());
		int iAuthMode = Integer.valueOf(radioMutual.getSelect());
		// 認証スイッチが「CHAP」の場合
		if (iAuthSwitch == 1) {
			txtName.setEnable(true);
			txtSecret.setEnable(true);
			// Mutual CHAPモードのラベル修正(iAuthMode 0:片側CHAP 1:双方CHAP)
			if (iAuthMode == 0) {
				txtName.setLabel(getComUtility().getGuidance("ISCSI_USER_NAME_SET_MAX_CHAR_OR_BLANK"));
				txtSecret.setLabel(getComUtility().getGuidance("ISCSI_SECRET_SET_MAX_CHAR_OR_BLANK"));
			} else if (iAuthMode == 1) {
				txtName.setLabel(getComUtility().getGuidance("ISCSI_USER_NAME_SET_MAX_CHAR"));
				txtSecret.setLabel(getComUtility().getGuidance("ISCSI_SECRET_SET_MAX_CHAR"));
			}
		// 認証スイッチが「OFF」の場合
		} else if (iAuthSwitch == 0) {
			// TextBox
			txtName.setValue("");
			txtName.setLabel("(-)");
			txtName.setEnable(false);
			txtSecret.setValue("");
			txtSecret.setLabel("(-)");
			txtSecret.setEnable(false);
		}
		// Both boxes are marked fully dirty so that their value, label and enable state are
		// redrawn.
		txtSecret.setDirtyAll();
		txtName.setDirtyAll();
	}
	/**
	 * 機能：iSCSI認証情報設定<br>
	 * 処理概要：iSCSI認証情報設定し選択したiSCSIPathを隣のテーブルへと移す<br>
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void AddAction() {
		/* ComboBox */
		SJctrComboBoxDataModel cmbAuth = (SJctrComboBoxDataModel) getDataObjectModel(KEY_CMB_AUTH_METHOD);
		/* RadioButton */
		SJctrRadioButtonGroupDataModel radioMutual = (SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_RAIDO_MUTUAL_CHAP);
		/* TextBox */
		SJctrTextBoxDataModel txtName = (SJctrTextBoxDataModel) getDataObjectModel(KEY_TXT_USER_NAME);
		SJctrTextBoxDataModel txtSecret = (SJctrTextBoxDataModel) getDataObjectModel(KEY_TXT_SECRET);
		SJctrAvailableIscsiPathTableDataModel tblAva = (SJctrAvailableIscsiPathTableDataModel)getDataObjectModel(KEY_TABLE_AVA);
		// These are the selected rows in the available table, and they are the objects that get
		// stamped with the auth settings below.
		List<SJctrIscsiTargetPathInfo> selectData = (List<SJctrIscsiTargetPathInfo>) (List) tblAva.getSelectedRowData();
		SJctrSelectedIscsiPathTableDataModel tblSel = (SJctrSelectedIscsiPathTableDataModel)getDataObjectModel(KEY_TABLE_SEL);
		// 新規パス数の上限チェック
		int count = countNewIscsiPathNum(selectData);
		// The limit counts registered paths plus paths already queued, plus new ones in this
		// selection. For example, with 4090 counted and 7 new the total is 4097 and the add is
		// refused, while 6 new gives 4096 and is allowed.
		if ((numRegistPath + count) > 4096) {
			throw SJctrIscsiUtility.makeException(206275);
		}
		// 入力チェック(ユーザ名か秘密情報のどちらか一方のみ入力されていたらエラー)
		if (!checkInputValueTxt(txtName, txtSecret)) {
			throw SJctrIscsiUtility.makeException(206224);
		}
		// The count is raised only after both checks pass, so a refused add leaves numRegistPath
		// unchanged.
		numRegistPath += count;
		// 選択値取得
		int iAuthSwitch = Integer.valueOf(cmbAuth.getSelection());
		int iAuthMode = Integer.valueOf(radioMutual.getSelect());
		String sUser = "";
		String sSecret = "";
		// 認証スイッチが「CHAP」の場合
		if (iAuthSwitch == 1) {
			// After the both-or-neither check, a non-empty name means the secret is non-empty too.
			// With CHAP off, or with both boxes empty, the rows get empty strings.
			if (txtName.getValue().length() != 0) {
				sUser = txtName.getValue();
				sSecret = txtSecret.getValue();
			}
		}
		// SJmoIscsiTargetPathInfo情報の設定
		for (SJmoIscsiTargetPathInfo addInfo : selectData) {
			// The setters change the row objects themselves, so the settings travel with the rows
			// into the selected table and stay on them if they are removed later.
			addInfo.setIAuthentSwitch(iAuthSwitch);
			addInfo.setIAuthentMode(iAuthMode);
			addInfo.setStrTargetUserName(sUser);
			addInfo.setStrTargetSecret(sSecret);
		}
		// テーブルへ表示し隣のテーブルに移す
		tblSel.addRowDataTop(selectData);
		tblSel.addRowSelectionList((List) selectData);
		tblAva.removeSelectedRowData();
		tblSel.setDirty();
		tblAva.setDirty();
		// フッターに設定
		updateFooter();
	}
	/**
	 * 機能：iSCSI認証情報の入力値チェック<br>
	 * 処理概要：iSCSI認証情報の入力値チェック<br>
	 * @return ユーザ名と秘密情報が共に入力済み、または共に未入力の場合true
	 */
	private boolean checkInputValueTxt(SJctrTextBoxDataModel txtName,
										SJctrTextBoxDataModel txtSecret){
		boolean flgUser = true;
		boolean flgSecret = true;
		if (txtName.getValue().length() == 0) {
			flgUser = false;
		}
		if (txtSecret.getValue().length() == 0) {
			flgSecret = false;
		}
		// Returns true only when both boxes are filled or both are empty. For example, name "a"
		// with an empty secret gives true != false, which is false.
		return (flgUser == flgSecret);
	}
	/**
	 * 機能：選択されたiSCSIPath情報の確認<br>
	 * 処理概要：登録済みでないiSCSIPathの数を数える<br>
	 * @param pathList
	 * @return 登録済みでないパスの数
	 */
	private int countNewIscsiPathNum(List<SJctrIscsiTargetPathInfo> pathList) {
		int count = 0;
		// Each path is first located by port in the registered per-port list through binarySearch
		// with natural ordering, so that list needs to be sorted in that ordering.
		List<SJmoPortIscsiTargetPathInfo> mIscsiPathList = SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(this);
		for (SJmoIscsiTargetPathInfo addInfo : pathList) {
			int portSerchIndex = Collections.binarySearch(mIscsiPathList, addInfo);
			if (portSerchIndex >= 0) {
				List<SJmoIscsiTargetPathInfo> mPathList = mIscsiPathList.get(portSerchIndex).getAlPortIscsiTargetPath();
				// The port's registered path list is sorted in place with the comparator so that
				// the following binarySearch is valid.
				Collections.sort(mPathList, new SJctrIscsiTargetPathInfoComparator());
				int searchIndex = Collections.binarySearch(mPathList, addInfo, new SJctrIscsiTargetPathInfoComparator());
				// 存在しなければ
				if (searchIndex < 0) {
					// A path counts as new if its port has no registered entry or the port's list
					// does not contain it, so paths that are already registered do not count
					// toward the limit.
					count++;
				}
			} else {
				// ポートなし
				count++;
			}
		}
		return count;
	}
	/**
	 * 機能：選択Pathの解除<br>
	 * 処理概要：選択Pathの解除し戻す<br>
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void RemoveAction() {
		SJctrAvailableIscsiPathTableDataModel tblAva = (SJctrAvailableIscsiPathTableDataModel)getDataObjectModel(KEY_TABLE_AVA);
		List<SJctrIscsiTargetPathInfo> avaAllRowData = (List<SJctrIscsiTargetPathInfo>) (List) tblAva.getAllRowData();
		SJctrSelectedIscsiPathTableDataModel tblSel = (SJctrSelectedIscsiPathTableDataModel)getDataObjectModel(KEY_TABLE_SEL);
		// The removed rows are returned so that they can be counted and moved back.
		List<?> removeData = tblSel.removeSelectedRowData();
		// 削除数カウント
		int count = countNewIscsiPathNum((List<SJctrIscsiTargetPathInfo>)removeData);
		numRegistPath -= count;
		// 隣のテーブルに移し戻す
		avaAllRowData.addAll((List<SJctrIscsiTargetPathInfo>)removeData);
		Collections.sort(avaAllRowData,new SJctrIscsiTargetPathInfoComparator());
		tblAva.setBasicDataList(avaAllRowData);
		tblAva.doRefresh();
		tblSel.setDirty();
		// フッターに設定
		updateFooter();
	}
	
}
