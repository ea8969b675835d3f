/*
 * Serves as the data controller for the top window. It registers named child models for the menus,
 * accordion trees, crumb trail, alert, audit log, resource lock, polling, child view, history,
 * control info and last update. It wires listeners for launch-menu selection and child-screen
 * moves, and on each model build it chooses the first screen from the login's host, roles, license
 * and launch context. The root model it creates refreshes the alert, audit log and resource lock
 * models whenever a fetch's input carries their keys. Fields such as flgUpdateTree, updateFlg,
 * flgRetryMoveDisplay, resultView and showMessageFlg carry state between calls, so
 * updateAccordionTree must run before setDirtyAccordionTree has any effect. License problems
 * either record a message dialog in licenseMessage or throw an SJcException during a dialog or
 * wizard launch.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDirectLauncher;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrMainteRoleUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrMenuDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpsDC;
import lanvivan.sn2.controller.topwindow.information.SJctrInformationDC;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;

/**
 * トップ画面の管理クラス<br>
 * SJctrDataControllerの派生クラス<br>
 * 
 *
 */
@SuppressWarnings("serial")
public class SJctrTopWindowDC extends SJctrDataController {

    // 初期表示する画面の種類
    public static final int DISP_ID			= 0;
    /**
     * Codes returned by moveActionDisp, which only yields DISP_IF, DISP_UG or DISP_G;
     * moveFirstDisplay tests DISP_IF and DISP_UG explicitly and sends every other value down the
     * gray-screen branch.
     */
    public static final int DISP_IF			= 1;
    public static final int DISP_UG			= 2;
    public static final int DISP_G			= 3;
    public static final int DISP_LK			= 4;
    /**
     * Display kind chosen by the previous makeDataObjectModel. It starts at DISP_ID (0), which
     * moveActionDisp never returns, so the first build always counts as a change and sets the move
     * event flag on the accordion trees.
     */
    private int				resultView		= DISP_ID;
    /**
     * When false, moveActionDisp neither records license dialogs nor throws the license errors,
     * although the display kind is still chosen the same way.
     */
    private boolean 		showMessageFlg 	= true;
    private boolean 		loginType 		= false;
    
    /**
     * Dialog disp info built by the most recent showLicenseMessage call and read back through
     * getLicenseMessage.
     */
    private SJctrRelatedDispDataObject	licenseMessage 	= null;
    
    /** ライセンス関連の警告メッセージID **/
    public static final int WAR_NO_LICENSE		= 108029;
    /**
     * Warning message ids; each is sent to showLicenseMessage with function id 201 and module id
     * 22.
     */
    public static final int WAR_LIMIT_LICENSE	= 108030;
    public static final int WAR_CAPA_LICENSE	= 108031;
    public static final int WAR_READ_LICENSE	= 108032;
    /**
     * Root label passed to makeCrumbTrail when the crumb model is reset by setKeyDataObject.
     */
    public static final String SYSTEM	= "SYSTEM";
    
    
    /**ラインセンス不正時のエラーメッセージID*/
    public static final int ERR_NO_LICENSE 		= 205156;
    /**
     * Error ids wrapped in an SJcException by moveActionDisp when a dialog or wizard launch meets
     * a read or license failure.
     */
    public static final int ERR_READ_LICENSE	= 205157;

    /** 各コントロールモデルのキー情報 */
	public static final String COM_TOP_MENU = "COM_TOP_MENU";	//Top画面のメニュー
	public static final String COM_SUBSYSTEM = "COM_SUBSYSTEM";	//サブシステムのアコーディオンツリーのモデル
	public static final String COM_GENERAL = "COM_GENERAL";	//General Taskのアコーディオンツリーのモデル
	public static final String COM_CRUMB = "COM_CRUMB";	//パンくずトレイル
	public static final String COM_ALERT = "COM_ALERT";	//アラート
	public static final String COM_AUDITLOG = "COM_AUDITLOG";	//AUDIT Log
	public static final String COM_RESOURCE = "COM_RESOURCE";	//リソースロック
	public static final String COM_PERFORMANCE = "COM_PERFORMANCE";	//パフォーマンスのアコーディオンツリーのモデル
	public static final String COM_ADMIN = "COM_ADMIN";	//管理のアコーディオンツリーのモデル
	/**
	 * Each key registers exactly one model in initDataModel and is later used to look it up with
	 * getDataObjectModel, so the string values must stay distinct; the polling key's value differs
	 * from its constant name.
	 */
	public static final String KEY_POLLING = "COM_ALERT_POLLING_INTERVAL";		//ポーリングの間隔
	public static final String COM_CHILD = "COM_CHILD";	//子画面
	public static final String COM_HISTORY = "COM_HISTORY";	//表示履歴
	public static final String COM_CONTROL_INFO = "COM_CONTROL_INFO";	//コントロール情報
	public static final String COM_LASTUPDATE = "COM_LASTUPDATE";	//最終更新日時
	
    /**
     * データモデルを生成 
     * 
     * 
     */
    private void initDataModel() {
		//Top画面のメニュー
		addDataObjectModel(COM_TOP_MENU			, new SJctrTopMenuModel());
		
		//サブシステムのアコーディオンツリー
		SJctrSubsystemTreeModel subsystemModel = new SJctrSubsystemTreeModel();
		// Registration only places models under their keys; how each model loads its data is left
		// to the model itself.
		addDataObjectModel(COM_SUBSYSTEM		, subsystemModel);
		
		//General Taskのアコーディオンツリー
		SJctrGeneralTaskTreeModel geneTaskModel = new SJctrGeneralTaskTreeModel();
		addDataObjectModel(COM_GENERAL			, geneTaskModel);
		
		//パンくずトレイル
		SJctrCrumbTrailModel titleClmModel = new SJctrCrumbTrailModel();
		addDataObjectModel(COM_CRUMB			, titleClmModel);
		
		//アラートインジケータ
		addDataObjectModel(COM_ALERT			, new SJctrAlertModel());

		//AuditLog
		addDataObjectModel(COM_AUDITLOG			, new SJctrAuditLogModel());
		
		//リソースロック
		addDataObjectModel(COM_RESOURCE			, new SJctrResourceLockModel());
		
		//パフォーマンスのアコーディオンツリー
		SJctrPerformanceTreeModel performModel = new SJctrPerformanceTreeModel();
		addDataObjectModel(COM_PERFORMANCE		, performModel);
		
		//管理のアコーディオンツリー
		SJctrAdminTreeModel adminModel = new SJctrAdminTreeModel();
		addDataObjectModel(COM_ADMIN			, adminModel);
        
        //無操作時のポーリング間隔設定
        SJctrAlertPollingModel alertPollingModel = new SJctrAlertPollingModel();
        // The polling-interval model is registered under KEY_POLLING, not a COM_ key, so code that
        // looks it up must use that constant.
        addDataObjectModel(KEY_POLLING,  alertPollingModel);

		//子画面
		SJctrChildViewModel childModel = new SJctrChildViewModel();
		addDataObjectModel(COM_CHILD			, childModel);
		
		//履歴
		SJctrViewHistoryModel viewHistoryModel = new SJctrViewHistoryModel();
		addDataObjectModel(COM_HISTORY			, viewHistoryModel);
		
		//コントロール情報モデル
		SJctrControlInfoDataModel controlInfo = new SJctrControlInfoDataModel();
		addDataObjectModel(COM_CONTROL_INFO, controlInfo);		
		
		//最終更新日時
		SJctrLastUpdateTimeModel lastUpdateTime = new SJctrLastUpdateTimeModel();
		addDataObjectModel(COM_LASTUPDATE, lastUpdateTime);		
	}
	
	/**
	 * Contructor
	 * 
	 *
	 */
	public SJctrTopWindowDC() throws SJcException {
		super(0);
		
		// Models are registered before the listeners so every key the listeners and later build
		// steps look up already exists.
		initDataModel();
		initListener();
		
		setRestoreFlg(true);
	}

	/**
	 * ツリーの項目指定(パラメータなし)による画面遷移を定義
	 * 
	 * @param dcClass 遷移先のDataController
	 * 
	 *
	 */
	public void moveDisplay(Class<? extends SJctrDataController> dcClass) {
		// The cast relies on initDataModel having put an SJctrSubsystemTreeModel under
		// COM_SUBSYSTEM; the actual move is done by that tree model.
		SJctrSubsystemTreeModel tree =
			(SJctrSubsystemTreeModel)this.getDataObjectModel(COM_SUBSYSTEM);
		tree.moveDisplay(dcClass);
	}
	
	/**
	 * 全てのdirtyをリセットし、Top画面のメニューにdirtyを設定する
	 * 
	 * カレントタブが変更された場合、再取得が必要かどうかの設定のための関数
	 * 
	 *
	 */
	public void setDirtyTopMenu() {
		
		// Clearing every dirty mark first and then marking only the top menu means the next fetch
		// after a tab change reloads just the menu.
		SJctrSimpleDataModel rootModel = getRootDataModel();
		
		//一度全てのdirtyをリセット
		rootModel.clearDirty();
		
		SJctrDataObjectModel<?> model = getDataObjectModel(COM_TOP_MENU);
		model.setDirty();
	}
	
	/**
	 * AUDIT LOGのdirtyを設定する
	 * 
	 * 
	 */
	public void setDirtyAuditLog() {
		// Besides marking the audit log dirty, setCheckAuditlog is called on it, and the call is
		// written to the log under "setDirtyAuditLog".
		SJctrAuditLogModel		audit = (SJctrAuditLogModel)getDataObjectModel(COM_AUDITLOG);
		audit.setDirty();
		audit.setCheckAuditlog();
		getLogUty().putlog("setDirtyAuditLog", "setCheckAuditLog");
	}

	/**
	 * 最終更新のdirtyを設定する
	 *
	 */
	public void setDirtyLastUpdate(){
		// Only the last-update model is marked; other models keep their dirty state.
		SJctrLastUpdateTimeModel		lastUpdate = (SJctrLastUpdateTimeModel)getDataObjectModel(COM_LASTUPDATE);
		lastUpdate.setDirty();
	}
	/**
	 * 表示切替えを切り替えるフラグを取得 
	 * 
	 * @return 再切替対象の画面か
	 */
	private boolean flgRetryMoveDisplay = false;
	/**
	 * Read by moveFirstDisplay: when true and the display kind is DISP_IF, the Information list
	 * view is shown instead of the direct launcher's initial view.
	 */
	public boolean getRetryMoveDisplay() {
		return flgRetryMoveDisplay;
	}

	/**
	 * 表示切替えを切り替えるフラグを設定 
	 * 
	 * @param recover　再切替対象の画面か
	 */
	public void setRetryMoveDisplay(boolean recover) {
		flgRetryMoveDisplay = recover;
	}
	
	/**
	 * ツリーの更新が要求されているかを取得する
	 * 
	 * @return ツリーの更新が要求されているか
	 *
	 */
	private boolean flgUpdateTree = false;
	/**
	 * Set by updateAccordionTree and consumed once by setDirtyAccordionTree.
	 */
	public boolean isUpdateTree() {
		return flgUpdateTree;
	}

	/**
	 * Keys of the three accordion trees, General Task and the top menu; the loops handle tree and
	 * action-menu models by instanceof and skip any other model type.
	 */
	private static final String[] UPDATE_TREE = {
		COM_SUBSYSTEM, COM_PERFORMANCE, COM_ADMIN, COM_GENERAL, COM_TOP_MENU,
	};
	/**
	 * Acts as a one-shot: it returns without marking anything unless updateAccordionTree ran since
	 * the last call, and it clears the flag so a repeat call does nothing.
	 */
	public void setDirtyAccordionTree() {
		
		//ツリー更新メッセージを受信しなかった場合は、ツリーをリフレッシュさせない
		if(!this.flgUpdateTree) {
			return;
		}else{
			// The flag is cleared before marking, so the trees are marked dirty once per update
			// request.
			this.flgUpdateTree = false;
		}
		
		for (String key : UPDATE_TREE) {
			SJctrDataObjectModel<? extends SJctrDataObject> dataObjectModel = getDataObjectModel(key);
			// Tree models are checked before action-menu models, so a key whose model is neither
			// is left unchanged.
			if (dataObjectModel instanceof SJctrAccordionTreeModel) {
				SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel)getDataObjectModel(key);
				tree.setDirty();
			} else if (dataObjectModel instanceof SJctrActionMenuModel) {
				SJctrActionMenuModel menu = (SJctrActionMenuModel)getDataObjectModel(key);
				menu.setDirty();
			}
		}
	}

	/**
	 * 各子モデルをツリーのリフレッシュ（Disp毎にポーリングするツリーの更新）を開始させるために使う。
	 * トップ画面のモデルとツリー指定のModelがそれぞれ更新情報を持っているので
	 * setDirtyAccordionTree()で両方のdirtyをセットする。
	 * 
	 * 
	 */
	public void updateAccordionTree() {

		//子画面からのリフレッシュが発生させないようにする
		this.updateFlg = false;
		// updateFlg is cleared so a later check of isUpdateFlg does not treat this tree refresh as
		// one started by a child screen, while flgUpdateTree arms setDirtyAccordionTree.
		this.flgUpdateTree = true;
		
		for (String key : UPDATE_TREE) {
			SJctrDataObjectModel<? extends SJctrDataObject> dataObjectModel = getDataObjectModel(key);
			if (dataObjectModel instanceof SJctrAccordionTreeModel) {
				SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel)getDataObjectModel(key);
				// The tree rebuilds its update state first and is then marked dirty, so the next
				// fetch reloads it with the new state.
				tree.updateAccordionTree();
				tree.setDirty();
			} else if (dataObjectModel instanceof SJctrActionMenuModel) {
				SJctrActionMenuModel menu = (SJctrActionMenuModel)getDataObjectModel(key);
				menu.updateActionMenu();
				menu.setDirty();
			}
		}
	}
	
	/**
	 * トップ画面のメッセージの種類の定義
	 * 
	 * 
	 */
	public static enum TOP_MSG implements SJctrNotifyState {
		//画面遷移要求。次の画面に切り替え。１個前の階層に戻る際に使用。
		MOVE_CRUMB					///< CRUMBからの遷移
	}
	
	/**
	 * Registers two listeners: SELECT_MENU builds the launch dialog from a menu model, and
	 * MOVE_DISP points the child view at a new DataController and hands it parameters.
	 */
	private void initListener() {
		SJctrMessageEventListener listener = null;

		// The notify object must be an ArrayList whose element 0 is a SJctrLaunchMenuModel and
		// element 1 a HashMap of names; any other shape fails with a cast or index exception.
		listener = new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			public void doMessageAction(
				SJctrMessageEvent event,
				SJctrDataObjectModel<?> dstModel) {
				//モデルからLaunchメニューを指定する為の情報を取得
				Object obj = event.getNofifyObject();
				
				// Raw casts are used because the notify object arrives untyped.
				SJctrLaunchMenuModel launchMenu = (SJctrLaunchMenuModel) ((ArrayList)obj).get(0);
				@SuppressWarnings({ "rawtypes" })
				HashMap<String, Object> nameMap = (HashMap)((ArrayList)obj).get(1);

				//UserController取得
				@SuppressWarnings({ "rawtypes" ,"unchecked"})
				SJctrUserController uc = SJctrTopWindowDC.this.getOwner();
				
				//Launch画面のDisp情報の構築
				SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(SJctrLaunchDC.class);
				
				//Disp情報からDataControllerの呼び出し
				SJctrLaunchDC launchdc = (SJctrLaunchDC)uc.getDataController(relatedDisp);
				
				//Launchメニューを構築
				launchdc.initDataObjectModel(launchMenu, nameMap);
				
				// The built launch disp is passed to addUpdateDisp after the launch controller has
				// been initialised with the menu and name map.
				addUpdateDisp(relatedDisp);
			}
		};
		//Launchの呼び出し（ダイアログを開く）
		addMessageEventListener(NOTIFY_STATE.SELECT_MENU, listener);
		
		// Expects a List whose element 0 is a DataController class and whose remaining elements
		// are its parameters; for example [SJctrUserGrpsDC.class, "a", 5] yields args {"a", 5}. A
		// non-List object skips the move but still marks the child model dirty.
		listener = new SJctrMessageEventListener() {
			@SuppressWarnings({ "unchecked" })
			public void doMessageAction(
				SJctrMessageEvent event,
				@SuppressWarnings("unused")
				SJctrDataObjectModel<?> dstModel) {
				//オプション情報の取得
				Object obj = event.getNofifyObject();
				if (obj instanceof List<?>) {
					List<Object> list = (List<Object>)obj;
					Class<SJctrDataController> dcClass = (Class<SJctrDataController>)list.get(0);
					// args has size()-1 slots; a list with only the class gives an empty array,
					// while an empty list fails earlier at get(0).
					Object[] args = new Object[list.size() - 1];
					for (int i = 0; i < args.length; i++) {
						args[i] = list.get(i + 1);
					}
					
					//UserController取得
					@SuppressWarnings({ "rawtypes" })
					SJctrUserController uc = SJctrTopWindowDC.this.getOwner();
					//子画面の遷移先を設定
					SJctrChildViewModel childModel = (SJctrChildViewModel)SJctrTopWindowDC.this.getDataObjectModel(COM_CHILD);
					SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(dcClass);
					// The child model is pointed at the new disp before its controller receives
					// the parameters, so both refer to the same related disp object.
					childModel.setMoveDisp(relatedDisp);
					
					SJctrDataController dc = uc.getDataController(relatedDisp);
					dc.setParameter(args);
					
				}
				
				//子画面にパラメータを渡したら、子画面の画面更新にする。
				SJctrTopWindowDC.this.getDataObjectModel(COM_CHILD).setDirty();
				
			}
		};
		
		addMessageEventListener(NOTIFY_STATE.MOVE_DISP, listener);
		
	}
	
	/**
	 * データ取得時にポーリング対象のデータを更新するルートモデルを生成する
	 * 
	 *
	 */
	protected SJctrSimpleDataModel createRootDataModel() {
		// Every getDataObject call on the root model first runs pollingRefresh on the same input
		// and only then does the normal fetch.
		SJctrSimpleDataModel rootModel = new SJctrSimpleDataModel() {
			public Object getDataObject(SJctrDataObject inputObject) {

				pollingRefresh(inputObject);

				return super.getDataObject(inputObject);
			}
		};
		return rootModel;
	}
	
	/**
	 * Resets each listed model through setKeyDataObject, in array order.
	 */
	private void setOtherInputObject(String[] keylist) {
		for(String key : keylist) {
			this.setKeyDataObject(key);
		}
	}
	
	/**
	 * Accordion trees have their data cleared, menu models are emptied, and the child view is
	 * pointed at the gray screen; models of any other type are left untouched.
	 */
	private void setKeyDataObject(String key) {
			SJctrDataObjectModel<? extends SJctrDataObject> dataObjectModel = getDataObjectModel(key);
			if (dataObjectModel instanceof SJctrAccordionTreeModel) {
				SJctrAccordionTreeModel accordionTreeModel = (SJctrAccordionTreeModel)dataObjectModel;
				accordionTreeModel.clearModelData();
			} else if(dataObjectModel instanceof SJctrMenuDataModel) {
				SJctrMenuDataModel  actionMenuModel = (SJctrMenuDataModel)dataObjectModel;
				actionMenuModel.removeAllItems();
				// The identity comparison matches only when the caller passes the COM_CRUMB
				// constant itself, as the filter arrays do; a crumb model that matches is rebuilt
				// with SYSTEM as its root.
				if(key == COM_CRUMB) {
					SJctrCrumbTrailModel crumbModel = (SJctrCrumbTrailModel)getDataObjectModel(key);
					crumbModel.makeCrumbTrail(SYSTEM, "");
				}
			}else if( dataObjectModel instanceof SJctrChildViewModel) {
				SJctrChildViewModel childModel = (SJctrChildViewModel)dataObjectModel;
				// Resetting the child view means creating a fresh disp for SJctrGrayDC through the
				// owner and moving the child model to it.
				final SJctrRelatedDispDataObject relatedDispDataObject = getOwner().createRelatedDispData(SJctrGrayDC.class);
				childModel.setMoveDisp(relatedDispDataObject);
			}
	}
	
	/**
	 * 再表示に不要なデータオブジェクトをモデルマップから削除するためのフィルタリント用Keyリスト
	 * 
	 *
	 */
	private static final String[] DISP_UG_FILTER = { 
		COM_SUBSYSTEM,
		COM_PERFORMANCE,
		COM_GENERAL,
	};
	/**
	 * Keys reset when the gray screen is shown; the user-group filter above leaves out COM_ADMIN,
	 * COM_CRUMB and COM_CHILD because that branch fills them through the admin move.
	 */
	private static final String[] DISP_G_FILTER = { 
		COM_SUBSYSTEM,
		COM_ADMIN,
		COM_PERFORMANCE,
		COM_CRUMB,
		COM_GENERAL,
		COM_CHILD,
	};
	
	/**
	 * データ取得対象のデータオブジェクト名
	 * 
	 *
	 */
	private static final String[] POLLING_TARGET = { 
		COM_ALERT,
		COM_AUDITLOG,
		COM_RESOURCE,
	};
	
	/**
	 * データ取得対象のデータを更新する
	 * 
	 * @param inputObject データ取得対象のデータオブジェクト
	 *
	 */
	private void pollingRefresh(SJctrDataObject inputObject) {
		// A null input skips the refresh entirely.
		if(inputObject == null) {
			return;
		}
		
		List<SJctrDataObjectModel<?>> dataModelList = new ArrayList<SJctrDataObjectModel<?>>();
		for(String key : POLLING_TARGET) {
			// Only the polling keys present in the input's data map are refreshed; an input
			// holding COM_ALERT and COM_CHILD yields a list with just the alert model.
			if(!inputObject.getDataMap().containsKey(key)) {
				continue;
			}
			
			dataModelList.add(getDataObjectModel(key));
		}
		
		// When none of the three keys is present, refreshDataModel is not called.
		if(dataModelList.size() <= 0) {
			return;
		}
		
		refreshDataModel(dataModelList);
	}
	
	/**
	 * 現在表示している画面IDを取得する
	 * 
	 * @return 現在表示している画面のID
	 *
	 */
	public int getDisplayID() {
		//現在表示している画面のIDを取得
		//子画面の呼び出しモデルを取得する（親だけでは分からない）
		SJctrChildViewModel child = (SJctrChildViewModel)getDataObjectModel(COM_CHILD);
		// The current screen is read from the child view model, because the top controller alone
		// does not record it.
		return child.getDataDisplayID();
	}
	
	/**
	 * モデルの初期化
	 * 
	 *
	 */
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException{

		//親クラスのモデル作成処理を呼び出し
		super.makeDataObjectModel(keyList);
		//最初に表示する画面を決定
		int moveDisp = moveFirstDisplay();

		//表示画面の種類が前回と異なる場合は、ツリーに遷移イベントフラグを設定する
		setAccordionTreeModel(resultView != moveDisp);

		// resultView is updated only after the comparison, so the next build compares against this
		// one; for example, going from DISP_IF to DISP_UG sets the move event flag on the trees,
		// while DISP_IF twice leaves them alone.
		resultView = moveDisp;
	}
	
	/**
	 * ユーザの種別により、画面を切り替え（初期表示）を行う
	 * 
	 * @return 最初に表示した画面の種類
	 *
	 */
	int moveFirstDisplay() {
		// Default parameter list for the fired move message; its first element is the target
		// DataController class.
		java.util.List<Object>	param = new java.util.ArrayList<Object>();
		//メインのコントローラに遷移先のDisp情報を設定し、
		//各ツリーのNodeを作成するためのMessageを発行して画面遷移までを実施。
		
		//UserController取得
		final SJctrUserController uc = this.getOwner();
				
		//最初に表示する画面を決定
		final SJctrAuthorizeContainer			authorizeContainer = uc.getAuthorizeContainer();
		final SJctrSystemParamContainer			spc = authorizeContainer.getSystemParamContainer();
		
		//表示する画面種別の取得
		int moveDisp = moveActionDisp(authorizeContainer);
		
		// DISP_IF shows either the Information list view, when recovering, or the screen chosen by
		// the direct launcher.
		if (moveDisp == DISP_IF) {
			//前回が障害復旧対象の場合
			if(flgRetryMoveDisplay == true) {
				param.add(SJctrInformationDC.class);
				this.fireMessageEvent(NOTIFY_STATE.MOVE_LISTVIEW, param);
			}else{
				//ダイレクトランチャから初期表示の画面を取得する。
				SJctrDirectLauncher dl = uc.getDirectLauncher();
				// Without recovery, the direct launcher supplies the initial list view, which
				// becomes the default parameter.
				Class<?> iniListView = dl.getInitialListView();
				param.add(iniListView);
				
				//画面情報の取得
				SJctrNotifyState tree = dl.getInitialTree();
				Map<String, List<?>> iniParam = dl.getDisplayParam();
				
				//DirectLaunchフラグを立てる
 				dl.setDirectLaunch(true);

				//ダイレクトランチャから画面情報を設定する
				if(iniParam != Collections.EMPTY_MAP) {
					// The map check is an identity test against Collections.EMPTY_MAP. For
					// MOVE_LISTVIEW, MOVE_PERFORMANCE or MOVE_ADMIN, the matching tree model
					// builds the parameters from the launcher, and a null result keeps the default
					// [initial list view].
					if(tree == NOTIFY_STATE.MOVE_LISTVIEW) {
						SJctrSubsystemTreeModel subTree = (SJctrSubsystemTreeModel)getTopWindow().getDataObjectModel(COM_SUBSYSTEM);
						List<Object> dispParam = subTree.getDisplayParam(dl);
						if(dispParam != null) {
							param = dispParam;
						}
					} else if(tree == NOTIFY_STATE.MOVE_PERFORMANCE) {
						SJctrPerformanceTreeModel performTree = (SJctrPerformanceTreeModel)getTopWindow().getDataObjectModel(COM_PERFORMANCE);
						List<Object> dispParam = performTree.getDisplayParam(dl);
						if(dispParam != null) {
							param = dispParam;
						}
					} else if(tree == NOTIFY_STATE.MOVE_ADMIN) {
						SJctrAdminTreeModel adminTree = (SJctrAdminTreeModel)getTopWindow().getDataObjectModel(COM_ADMIN);
						List<Object> dispParam = adminTree.getDisplayParam(dl);
						if(dispParam != null) {
							param = dispParam;
						}
					} 
				}
				
				//通知イベントによるツリーの表示
				this.fireMessageEvent(tree, param);
			}
		} else if (moveDisp == DISP_UG) {
			//アカウントグループ編集画面を表示
			param.add(SJctrUserGrpsDC.class);
			// The user-group editor is opened through the admin tree, and the subsystem,
			// performance and General Task models are then reset.
			this.fireMessageEvent(NOTIFY_STATE.MOVE_ADMIN, param);
			
			//子画面以外の項目のモデルデータをクリアする
			setOtherInputObject(DISP_UG_FILTER);
		} else {
			//子画面：Gray画面表示
			param.add(SJctrGrayDC.class);
			// Any kind other than DISP_IF and DISP_UG shows the gray screen as a list-view move
			// and resets the wider gray filter.
			this.fireMessageEvent(NOTIFY_STATE.MOVE_LISTVIEW, param);
			//子画面以外の項目のモデルデータをクリアする
			setOtherInputObject(DISP_G_FILTER);
		}
		return moveDisp;
	}
	
	/**
	 * Does nothing when the display kind is unchanged; otherwise it sets the move event flag to
	 * true on every accordion tree in the root model.
	 */
	private void setAccordionTreeModel(boolean dispTypeflg) {
		if (!dispTypeflg)return;
		
		for (String key : getRootDataModel().keySet()) {
			SJctrDataObjectModel<? extends SJctrDataObject> dataObjectModel = getDataObjectModel(key);
			if (dataObjectModel instanceof SJctrAccordionTreeModel) {
				SJctrAccordionTreeModel accordionTreeModel = (SJctrAccordionTreeModel)getDataObjectModel(key);
				accordionTreeModel.setMoveEventFlg(dispTypeflg);
			}
		}
	}
	
	/**
	 * 障害保守とアカウントグループを起動させるためのロジック
	 * 
	 * @return 区分の種類
	 *
	 */
	@SuppressWarnings("unused")
	private int moveActionDisp(SJctrAuthorizeContainer authorizeContainer) {
		
		// Order of decisions: a localhost login returns DISP_IF for a maintenance role and DISP_G
		// otherwise. Otherwise, read permission plus license without norBasic returns DISP_IF;
		// anything else may record or throw a license message, then returns DISP_UG if the account
		// authority holds outside a HiCommand launch, else DISP_G. For example, remote, read true,
		// license false, account true gives a WAR_NO_LICENSE dialog and DISP_UG.
		boolean login = checkLoginType(authorizeContainer);
		boolean read = this.checkSNReadAdmin(authorizeContainer);
		boolean license = this.checkSNLicense(authorizeContainer);
		boolean account = this.checkAccountAdmin(authorizeContainer);
		boolean messegeFlg = this.isShowMessageFlg();
		boolean mainteRoleFlg = checkMainteRole(authorizeContainer);

		final SJctrSystemParamContainer spc = getOwner().getAuthorizeContainer().getSystemParamContainer();
    	boolean hcsLaunch = spc.isLaunchHiCommand();
		boolean norBasic = spc.isNorBasic();
		
        boolean dialogLaunch = false;
        boolean wizardLaunch = false;
        
        //DirectLaunchフラグの取得
        SJctrDirectLauncher dl = getOwner().getDirectLauncher();
        
        // One local is reused to read the dialog-launch and then the wizard-launch flag into their
        // own variables.
        boolean isDirectLaunch = dl.isDialogLaunch();
        dialogLaunch = isDirectLaunch;
        isDirectLaunch = dl.isWizardLaunch();
        wizardLaunch = isDirectLaunch;
		
		//ローカルホストからのログインの場合
		if (login == true) {
			if(!mainteRoleFlg ){
				return DISP_G;
			}else{
				return DISP_IF;
			}
		//権限かつライセンスが問題ない場合
		} else if (read && license && !norBasic) {
			//HiCommandからの起動時は、ライセンスチェックとアラートの表示を行わない
			if(messegeFlg && !hcsLaunch) {
				this.setLicenseMessage(authorizeContainer);
			}
			return DISP_IF;
		//権限またはライセンスに問題がある場合
		}else{
			//メッセージ表示フラグが立っている場合のみ、アラートを表示する
			if(messegeFlg) {
				if( !read ){
					if(dialogLaunch || wizardLaunch){
						// During a dialog or wizard launch the problem is thrown instead of
						// recorded; the read failure is checked before the license failure, so
						// only one message results.
						SJctrError err = new SJctrError(201, 22,  ERR_READ_LICENSE);
						SJcException ex = err.createException();
						throw ex;
					}else{
						showLicenseMessage(201, 22, WAR_READ_LICENSE);
					}
				}else{
					if(!license){
						if(dialogLaunch || wizardLaunch){
							SJctrError err = new SJctrError(201, 22, ERR_NO_LICENSE);
							SJcException ex = err.createException();
							throw ex;
						}else{
							showLicenseMessage(201, 22, WAR_NO_LICENSE);
						}
					}
				}
			}
		}

      //アカウント管理権限があり、HiCommandからの起動でない場合はアカウントグループ画面を表示する
      if( account && !hcsLaunch ){
      	return DISP_UG;
      }
      
		//表示画面の種類による画面の切り替え
		return DISP_G; 
	}
	
	/**
	 * ローカルホストからのログインかのチェック
	 * @param authorizeContainer 
	 * @return ローカルホストからのログインか
	 *
	 */
	private boolean checkLoginType (SJctrAuthorizeContainer authorizeContainer) {
		SJctrSystemParamContainer systemParamContainer = authorizeContainer.getSystemParamContainer();
		boolean host = systemParamContainer.isLocalHost();
		
		return host;
	}
	
	/**
	 * ユーザの所属するロールリソースにSNの参照権限があるかのチェック
	 * @param authorizeContainer 
	 * @return 所属しているか
	 *
	 */
	private boolean checkSNReadAdmin (SJctrAuthorizeContainer authorizeContainer) {
	    boolean resultFlg = false;
		SJcRoleResourceContainer roleResourceContainer = authorizeContainer.getRoleResourceContainer();
		
	    resultFlg = roleResourceContainer.checkAuthority(32); 		
		
		return resultFlg;
	}
	
	/**
	 * ライセンスがSNかのチェック
	 * @param authorizeContainer 
	 * @return 所属しているか
	 *
	 */
	private boolean checkSNLicense (SJctrAuthorizeContainer authorizeContainer) {
		SJctrLicenseContainer	 licenseContainer = authorizeContainer.getLisenceContainer();
		
		// True only when the license container reports the PPID_SN product.
		boolean pp = licenseContainer.checkPP(SJctrLicenseContainer.PPID_SN);

		return pp;
	}
	
	
	/**
	 * ユーザの所属するロールリソースにアカウント管理権限はあるのかのチェック
	 * @return 所属しているか
	 *
	 */
	private boolean checkAccountAdmin (SJctrAuthorizeContainer authorizeContainer) {
		boolean resultFlg = false;
		SJcRoleResourceContainer roleResourceContainer = authorizeContainer.getRoleResourceContainer();
		
		// Either of the two authorities is enough for account administration.
		if ( roleResourceContainer.checkAuthority(16) ||
				roleResourceContainer.checkAuthority(17)){
			resultFlg = true;
		}

		return resultFlg;
	}
	
	/**
	 * 保守ロールの種別チェック
	 * @return 保守ロールの種別が0か
	 *
	 */
	private boolean checkMainteRole (SJctrAuthorizeContainer authorizeContainer) {
		boolean					rtn = false;
		
		//引数に指定されたユーザがメンテナンスロール所属かのチェック
		SJctrMainteRoleUtility	roleUtil = new SJctrMainteRoleUtility();
		roleUtil.setContainer(authorizeContainer);
		int role = roleUtil.isMainteRole();
		// Only a return value of 0 counts as a maintenance role; every other value gives false.
		if(role == 0)rtn = true;

		return rtn;
	}
	
	/**
	 * ライセンス容量不足時のアラートをライセンスコンテナから判定して実行する。
	 * @param authorizeContainer
	 *
	 */
	private void setLicenseMessage (SJctrAuthorizeContainer authorizeContainer) {
		
		//ライセンスの取得
		SJctrLicenseContainer licenseContainer = authorizeContainer.getLisenceContainer();
		
		//リミットチェック
		boolean  limit = licenseContainer.checkLimit();
		// When the limit check passes, no message is recorded and the LDEV capacity is never
		// fetched.
		if (limit) {
			return ;
		}
		// From here on limit is false, so the branch below depends only on capa: false gives
		// WAR_CAPA_LICENSE and true gives WAR_LIMIT_LICENSE, both with the minimum PP info as
		// arguments.
		long ldevCapa = operatLdevCapa();
		//容量チェック
		boolean capa = licenseContainer.checkCapacty(ldevCapa);
		
		//ライセンス種別で表示エラーメッセージを切り替え
		String cmpMsgArg[]  = licenseContainer.getMinPpInfo();
		if( !limit && !capa) {
			showLicenseMessage(201,22,WAR_CAPA_LICENSE, cmpMsgArg);
		} else if( !limit ) {
			showLicenseMessage(201,22,WAR_LIMIT_LICENSE, cmpMsgArg);
		}
	}

	/**
	 * ライセンス詳細からLDEV容量を取得する
	 *
	 * @return LDEV容量（取得できない場合は-1）
	 */
	public long operatLdevCapa(){
		
		// -1 is returned when the license detail list is null or empty.
		long ldevCapa = -1;
		SJmoGetAgent agent = this.getOwner().getModelAgent();
		List<SJmoGetDirect> inputList = new ArrayList<SJmoGetDirect>();
		SJmoGetDirect direct = new SJmoGetDirect();
		direct.setGetKind(new SJmoGetLicenseDetail());
		inputList.add(direct);
		// A single direct request is sent, so element 0 of the output holds its result list.
		List<List<?>>	outputList	= agent.getDataInf(inputList);
		@SuppressWarnings("unchecked")
		final List<SJmoLicenseDetail>	licenseList	= (List<SJmoLicenseDetail>)outputList.get(0);
		
		//ライセンス容量を最初の要素から取得
        if(licenseList != null && licenseList.size() > 0){
        	// Only the first license detail's LDEV size is used.
        	ldevCapa = licenseList.get(0).getLdevSize();
        }
        
		return ldevCapa;
	}

	/**
	 * ライセンス権限付与の問題によるメッセージを表示する
	 *
	 */
	private void showLicenseMessage(int FuncID, int ModuleID, int MsgID){
		
		// The ids are turned into decimal strings; for example 201, 22 and 108029 become "201",
		// "22" and "108029".
		String strFuncID = Integer.toString(FuncID);
		String strModuleID = Integer.toString(ModuleID);
		String strMsgID = Integer.toString(MsgID);
		
		SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
		SJctrRelatedDispDataObject related = this.createMsgDialog(msg);
		
		// The dialog is built here but only stored; callers read it through getLicenseMessage.
		licenseMessage = related;
	}
	
	/**
	 * ライセンス容量に問題がある場合のメッセージを表示する
	 *
	 */
	private void showLicenseMessage(int FuncID, int ModuleID, int MsgID, String[] msgarg){
		
		String strFuncID = Integer.toString(FuncID);
		String strModuleID = Integer.toString(ModuleID);
		String strMsgID = Integer.toString(MsgID);
		
		SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
		// Message arguments supplied by the caller are attached before the dialog is built.
		msg.setMsg_argument(msgarg);

		
		SJctrRelatedDispDataObject related = this.createMsgDialog(msg);
		
		licenseMessage = related;
	}
	
	/**
	 * 権限チェックによって表示したメッセージ画面の情報を取得する
	 * 
	 * @return 表示したメッセージ画面の情報
	 */
	public SJctrRelatedDispDataObject getLicenseMessage() {
		return licenseMessage;
	}
	
	/**
	 * ログインタイプのフラグを取得する
	 * @return loginType
	 *
	 */
	public boolean isloginType() {
		return loginType;
	}


	/**
	 * ライセンス関連のメッセージ表示フラグを設定する
	 * 
	 * @param showFlg ライセンス関連のメッセージを表示するかどうか
	 */
	public void setShowMessageFlg(boolean showFlg){
		this.showMessageFlg = showFlg;
	}
	
	/**
	 * ライセンス関連のメッセージ表示フラグを取得する
	 *
	 * @return showMessageFlg　ライセンス関連のメッセージを表示するかどうか
	 */
	public boolean isShowMessageFlg(){
		return showMessageFlg;
	}
	
	/**
	 *Launchのリストを取得する
	 * @return Launchのリスト
	 *
	 */
	public List<java.util.HashMap<String, Object>> getLaunchMenu(int dispId) {
		//Launchメニューの取得
		SJctrTopMenuModel topMenu = (SJctrTopMenuModel)this.getDataObjectModel(COM_TOP_MENU);
		// Delegates to the top menu model for the given display id.
		return topMenu.getLaunchMenu(dispId);
	}
	
	/**
	 *選択されたLaunchのDisp情報を設定して返す
	 * 
	 * @param name メニュー名
	 * @return LaunchのDisp情報
	 *
	 */
	@SuppressWarnings("unchecked")
	public SJctrRelatedDispDataObject createLaunch(String name) {
		
		// Stays null when there is no owner or the name does not match a launch item.
		SJctrRelatedDispDataObject relatedDisp = null;
		
		//ユーザーコントローラーの取得
		SJctrUserController uc = this.getOwner();
		if(uc != null) {
			//Launchメニューの取得
			SJctrTopMenuModel topMenu = (SJctrTopMenuModel)this.getDataObjectModel(COM_TOP_MENU);
			
			//選択されたLaunchのメニュー情報からユーザの選択したツールを取得
			SJctrLaunchMenuModel launchMenu = (SJctrLaunchMenuModel)topMenu.getDataModel("COM_LAUNCH");
			// Items are looked up by name in the "COM_LAUNCH" model held inside the top menu
			// model.
			HashMap<String, Object> selectItem = launchMenu.getItem(name);
			if(selectItem != null) {
				//Launch画面のDisp情報の構築
				relatedDisp = uc.createRelatedDispData(SJctrLaunchDC.class);
				
				//Disp情報からDataControllerの呼び出し
				SJctrLaunchDC launchDc = (SJctrLaunchDC)uc.getDataController(relatedDisp);
				
				//Launchメニューを構築
				launchDc.initDataObjectModel(launchMenu, selectItem);
			} else {
				// An unknown name is logged, and null is returned.
				this.getLogUty().putlog("createLaunch", "selectItem is null", 40000);
			}
		}
		
		return relatedDisp;
	}
	
	/** アコーディオンツリーのメッセージマップ */
	private static final Object[][] ACCORDION_TREE_MAP = {
		{COM_SUBSYSTEM, NOTIFY_STATE.MOVE_LISTVIEW}, 
		{COM_PERFORMANCE, NOTIFY_STATE.MOVE_PERFORMANCE}, 
		{COM_ADMIN, NOTIFY_STATE.MOVE_ADMIN},
	};
	/**
	 * アクティブ状態にあるアコーディオントリーに対するメッセージを取得する
	 *
	 * 1つも触っていない場合以外は、結果が返ると思ってよい
	 * @return アクティブ状態にあるアコーディオントリーへのメッセージ
	 *
	 */
	public NOTIFY_STATE getActiveAccordionTreeMsg() {
		// Checks the subsystem, performance and admin trees in that order and returns the message
		// of the first active one, or null if none is active.
		NOTIFY_STATE retMsg = null;
		SJctrSimpleDataModel rootModel = getRootDataModel();
		for (int i = 0; i < ACCORDION_TREE_MAP.length; i++) {
			String key = (String)ACCORDION_TREE_MAP[i][0];
			// The cast relies on each key in ACCORDION_TREE_MAP holding an
			// SJctrAccordionTreeModel.
			SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel)rootModel.getDataModel(key);
			if (tree.isActiveAccordion()) {
				retMsg = (NOTIFY_STATE)ACCORDION_TREE_MAP[i][1];
				break;
			}
		}
		
		return retMsg;
	}
	
	/**
	 * アクティブ状態にあるアコーディオントリーのモデルマップのKeyを取得する
	 *
	 * @return アクティブ状態にあるアコーディオントリーのKey
	 *
	 */
	public String getActiveAccordionTreeKey() {
		// Same search as getActiveAccordionTreeMsg, but it returns the model key instead of the
		// message.
		String ret = null;
		SJctrSimpleDataModel rootModel = getRootDataModel();
		for (int i = 0; i < ACCORDION_TREE_MAP.length; i++) {
			String key = (String)ACCORDION_TREE_MAP[i][0];
			SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel)rootModel.getDataModel(key);
			if (tree.isActiveAccordion()) {
				ret = key;
				break;
			}
		}
		
		return ret;
	}
	
	//子画面からのRefresh用フラグ
	private boolean updateFlg = false;
	/**
	 * Set to true by update() and cleared by updateAccordionTree.
	 */
	public boolean isUpdateFlg() {
		return this.updateFlg;
	}
	
	/**
	 * 表示履歴から過去画面を開く
	 *
	 * @return 表示履歴から過去画面を開くにあたり必要なDisp情報
	 */
	public List<SJctrRelatedDispDataObject> update() {
		// The flag is set before the history move so the child refresh is marked as requested. The
		// history model is moved back only if COM_HISTORY holds an SJctrViewHistoryModel, and the
		// update disp list is returned either way.
		this.updateFlg = true;
		
		SJctrDataObjectModel<? extends SJctrDataObject> model = getDataObjectModel(COM_HISTORY);
		if(model instanceof SJctrViewHistoryModel) {
			SJctrViewHistoryModel view = (SJctrViewHistoryModel)model;
			view.goViewHistory();
		}
		
		return this.getUpdataDispList();
	}
	
}
