/*
 * Turns a display ID from the user session into launch settings: which controller class opens
 * first, whether it opens as a list view, a dialog or a sub wizard, and which tree state and
 * parent screen go with it. The first constructor builds a static map from the shared table. Then
 * initialize reads the session's auth object, looks up the entry and fills the instance fields.
 * The getters for the list view, the tree and the launch class reset their field after one read.
 * When setDirectLaunch(true) has been called, makeDirectLaunchDispData checks authorization and
 * asks the parent controller to create the dialog or wizard.
 */
package lanvivan.sn2.controller.com;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.SJctrAdminTreeModel;
import lanvivan.sn2.controller.topwindow.base.SJctrPerformanceTreeModel;
import lanvivan.sn2.controller.topwindow.base.SJctrSubsystemTreeModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopMenuModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.information.SJctrInformationDC;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

public class SJctrDirectLauncher {
	/**
	 * Titled with the simple class name in the constructor, so every log line from this launcher
	 * carries that title.
	 */
	protected SJctrLogUty logUty = new SJctrLogUty();
	
	//==============================================================================================
	// デフォルトパラメータと呼び出し用表
	//==============================================================================================
	static final String[][] mDispIdExchgTbl = SJctrDirectLaunchData.mDispIdExchgTbl;
	




    /**
     * Shared by all instances and filled by the first constructor. Keys are display IDs. Each
     * value map holds DC_CLASS, exactly one target-type key, and optionally PARENT_DISP_ID,
     * LOGICAL_PATH and AUTHORIZE_CLASS.
     */
    private static Map<String, Map<String, Object>> mDispIdExchgMap = null;

	private static final String DC_CLASS           = "CLASS";
	/**
	 * These constants serve both as LaunchType values and as keys in an entry map; which target
	 * key an entry holds decides its launch type in initialize.
	 */
	public  static final String TARGET_LIST_VIEW   = "LIST_VIEW";
	public  static final String TARGET_DIALOG      = "DIALOG";
	public  static final String TARGET_SUB_WIZARD  = "SUB_WIZARD";
	public  static final String PARENT_DISP_ID     = "PARENT_DISP_ID";
	public  static final String LOGICAL_PATH       = "LOGICAL_PATH";
	public  static final String AUTHORIZE_CLASS    = "AUTHORIZE_CLASS";



    /**
     * A parent ID equal to this leaves the default list view and tree in place in
     * setParentDispInfo.
     */
    private static String                INITIALID       = "V1";
    private static Class<?>              INITIALLISTVIEW = SJctrInformationDC.class;
    private static SJctrNotifyState      INITIALTREE     = SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW;

    /**
     * Bit index read from the SUB_MENU_DISABLE BitSet in initialize.
     */
    private int OTHER_FUNCTION_MENU_MODE = 6;

	public static final String FNC_ID_BASE           = "201";
	public static final String MDL_ID_CTRL           = "22";
	/**
	 * Message IDs that chkAuthorize returns for a resource, role or PP check failure; a missing
	 * authorizer also yields the resource message.
	 */
	public static final String MSG_ID_SYSTEM_RESOURCE_ERR   = "205072";
	public static final String MSG_ID_ROLE_ERR       = "205073";
	public static final String MSG_ID_PP_ERR         = "205074";

	/**
	 * initialListView and initialTree start at the static defaults and go back to them after each
	 * getter call.
	 */
	private Class<?>                initialListView    = INITIALLISTVIEW;			// 最初の画面
	private SJctrNotifyState        initialTree        = INITIALTREE;				// ツリー
	/**
	 * LaunchType stays TARGET_LIST_VIEW until initialize finds a dialog or wizard entry, and
	 * getInitialDc sets it back after a match.
	 */
	private Class<?>                LaunchDc           = SJctrInformationDC.class;	// 起動時のクラス
	private String                  LaunchType         = TARGET_LIST_VIEW;			// タイプ
	private Map<String, List<?>>    dispParam          = null;						// パラメータ
	private String                  nodePath           = null;						// ツリーのパス
	private Class<?>                authorizeClass     = null;						// 権限管理クラス
	private boolean                 dialogLaunch       = false;
	private boolean                 wizardLaunch       = false;
    private boolean                 wizardLaunchCallbackBackEnalbed;
    private boolean                 wizardLaunchCallbackApplyEnalbed;
	private boolean                 otherFunctionMenuMode = false;
    private boolean					directLaunch     = false;

	/**
	 * Keys looked up in the session's auth object by initialize.
	 */
	static final String WINID_KEY        = "INITIAL_WINDOW_ID";
	static final String SELOBJ_KEY       = "INITIAL_SELECTED_OBJECT";
	static final String DISABLE_MENU_KEY = "SUB_MENU_DISABLE";
	
    
	//==============================================================================================
	// コンストラクタ
	//==============================================================================================
	SJctrDirectLauncher() {
		logUty.setTitle(this.getClass().getSimpleName());
		// DispIdと初期起動するDataControllerクラスの対応付けを実施
        if (mDispIdExchgMap == null) {
            mDispIdExchgMap = new HashMap<>();
            for (String[] elm : mDispIdExchgTbl) {
            	Class<?> cls = null;
            	String DispId = elm[0];
            	String clsName = elm[1];
            	String parentDispId = elm[2];
            	String logicalPath = elm[3];
            	String authClsName = elm[4];
            	Class<?> authCls = null;

            	// DispIdと初期起動するDataControllerクラスの対応付けを実施
            	try {
                    // If either class cannot be loaded, the row is logged and skipped, so its ID
                    // has no entry and initialize keeps the defaults for it.
                    cls = Class.forName(clsName);
                    if (authClsName != "") {
                    	authCls = Class.forName(authClsName);
                    }
                }
            	catch (ClassNotFoundException ex) {
        			logUty.putlog("const", ex.toString());
                    continue;
                }

            	// DispIdから起動Class、Node情報、そのNode選択時のTree選択などMapを作成
            	String targetType = null;
            	Object targetParam = null;
            	// The order matters: a class listed in a tree model counts as a list view before
            	// the dialog and wizard subclass checks run. A row that matches none of the five
            	// cases is dropped at the targetType check.
            	if (SJctrSubsystemTreeModel.isContainsDC(clsName)) {
            		targetType = TARGET_LIST_VIEW;
            		targetParam = SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW;
            	}
            	else if (SJctrPerformanceTreeModel.isContainsDC(clsName)) {
            		targetType = TARGET_LIST_VIEW;
            		targetParam = SJctrDataController.NOTIFY_STATE.MOVE_PERFORMANCE;
            	}
            	else if (SJctrAdminTreeModel.isContainsDC(clsName)) {
            		targetType = TARGET_LIST_VIEW;
            		targetParam = SJctrDataController.NOTIFY_STATE.MOVE_ADMIN;
            	}
            	else if (SJctrDialogDataController.class.isAssignableFrom(cls)) {
            		targetType = TARGET_DIALOG;
            		// Only the presence of the key is used for dialogs and wizards; the empty map
            		// is a placeholder value.
            		targetParam = Collections.EMPTY_MAP;
            	}
            	else if (SJctrSubWizard.class.isAssignableFrom(cls)) {
            		targetType = TARGET_SUB_WIZARD;
            		targetParam = Collections.EMPTY_MAP;
            	}
            	
            	if (targetType != null) {
            		Map<String, Object> paramMap = new HashMap<>();
            		paramMap.put(DC_CLASS, cls);
            		// For example, a dialog row with a parent ID and no logical path yields
            		// {CLASS=cls, DIALOG=empty map, PARENT_DISP_ID=parent}.
            		paramMap.put(targetType, targetParam);
                    if (parentDispId != "") {
                    	paramMap.put(PARENT_DISP_ID, parentDispId);
                    }
                    if (logicalPath != "") {
                    	paramMap.put(LOGICAL_PATH, logicalPath);
                    }
                    if (authCls != null) {
                    	paramMap.put(AUTHORIZE_CLASS, authCls);
                    }
                    
                    // A display ID that appears twice keeps the later row's entry.
                    mDispIdExchgMap.put(DispId, paramMap);
                }
            }
        }
	}

	
    /**
     * オブジェクト初期化処理<br>
     * DispIdとパラメータのチェックを行う
     */
	void initialize(SJbaseUserSessionInterface us){
		HashMap<String, Object> authObj = null;
		try {
			authObj = us.getAuthObject();
			// With no auth object, every launch field keeps its default.
			if (authObj == null) {
				return;
			}

			// DispIdチェック
			String              dispId      = null;
			// Stays the empty map unless the session value is a Map, so dispParam is never null
			// once an entry is found.
			Map<String, List<?>> prmList     = Collections.EMPTY_MAP;
			
			Object objId = authObj.get(WINID_KEY);
			if (objId == null) {
				logUty.putlog("initialize", SELOBJ_KEY + " ID=null");
			}
			else {
				logUty.putlog("initialize", SELOBJ_KEY + " ID=" + objId.toString());
			}
			// A missing or non-String ID leaves dispId null; the map lookup then finds no entry
			// and the method returns.
			if (objId instanceof String) {
                dispId = (String)objId;
            }
			
			// パラメータチェック
			Object objPrm = authObj.get(SELOBJ_KEY);
			if (objPrm == null) {
				logUty.putlog("initialize", SELOBJ_KEY + " PRM=null");
			}
			else {
				logUty.putlog("initialize", SELOBJ_KEY + " PRM=" + objPrm.toString());
			}
			if (objPrm instanceof Map) {
                prmList = (Map)objPrm;
            }

			// サブメニューの無効情報を取得
			Object objDisableMenu = authObj.get(DISABLE_MENU_KEY);
			if (objDisableMenu == null) {
				logUty.putlog("initialize", DISABLE_MENU_KEY + " = null");
			}
			else {
				logUty.putlog("initialize", DISABLE_MENU_KEY + " = " + objDisableMenu.toString());
			}
			if (objDisableMenu instanceof BitSet) {
				BitSet  disableMenu = (BitSet)objDisableMenu;
				// The menu mode is set before the entry lookup, so it applies even when the
				// display ID is unknown.
				otherFunctionMenuMode = disableMenu.get(OTHER_FUNCTION_MENU_MODE);
			}

			// 起動対象から起動クラス、主表示画面、ツリー画面、その他設定項目を取得
			Map<String, Object> exchgMap = mDispIdExchgMap.get(dispId);
			// Returns here, so LaunchDc, LaunchType and the other fields keep their defaults.
			if (exchgMap == null){
				// 不正なDispIdが選択されたか指定なし
				return;
			}
			LaunchDc = (Class)exchgMap.get(DC_CLASS);
			// For a list view, the main view and the launch class are the same class, and the tree
			// state comes from the entry's TARGET_LIST_VIEW value.
			if (exchgMap.containsKey(TARGET_LIST_VIEW)) {
				LaunchType  = TARGET_LIST_VIEW;
				// 主表示画面
				initialListView = LaunchDc;
				// ツリー選択項目設定
				initialTree = (SJctrDataController.NOTIFY_STATE)exchgMap.get(TARGET_LIST_VIEW);
				dispParam   = prmList;
			}
			else if (exchgMap.containsKey(TARGET_DIALOG)) {
				// ダイアログ表示
				LaunchType  = TARGET_DIALOG;
				dispParam   = prmList;
				
		    	// 親画面設定
		    	setParentDispInfo(exchgMap);
		    	
		    	// その他設定値をセット
				nodePath = (String)exchgMap.get(LOGICAL_PATH);
				// A null logical path makes chkAuthorize create this authorization class instead
				// of looking up a menu node.
				authorizeClass = (Class)exchgMap.get(AUTHORIZE_CLASS);
				dialogLaunch = true;
			}
			else if (exchgMap.containsKey(TARGET_SUB_WIZARD)) {
				// Sub Wizard表示
				LaunchType  = TARGET_SUB_WIZARD;
				dispParam   = prmList;

		    	// 親画面設定
		    	setParentDispInfo(exchgMap);
				
		    	// その他設定値をセット
				nodePath = (String)exchgMap.get(LOGICAL_PATH);
				authorizeClass = (Class)exchgMap.get(AUTHORIZE_CLASS);
				wizardLaunch = true;
		    	Object back = authObj.get("CALLBACK_URL_BACK");
		    	// True only when the session holds a non-empty String under this key; any other
		    	// type or absence gives false.
		    	wizardLaunchCallbackBackEnalbed = (back instanceof String && !((String)back).isEmpty()) ? true : false;
		    	Object apply = authObj.get("CALLBACK_URL_APPLY");
		    	wizardLaunchCallbackApplyEnalbed = (apply instanceof String && !((String)apply).isEmpty()) ? true : false;
			}
		}
		catch(Exception e) {
			// Any exception is logged and swallowed, so fields set before the failure keep their
			// new values.
			logUty.putlog("initialize", e.toString());
		}
	}

	private void setParentDispInfo(Map<String, Object> exchgMap) {
		// 親画面設定
		if (exchgMap.containsKey(PARENT_DISP_ID)) {
			String parentId = (String)exchgMap.get(PARENT_DISP_ID);
			// A parent other than INITIALID supplies the class and tree state from its own entry,
			// which therefore needs to be a list-view entry.
			if (!parentId.equals(INITIALID)) {
				Map<String, Object> parentMap  = mDispIdExchgMap.get(parentId);
				Class<?>             parentClass = (Class)parentMap.get(DC_CLASS);
				SJctrDataController.NOTIFY_STATE tree = (SJctrDataController.NOTIFY_STATE)parentMap.get(TARGET_LIST_VIEW);
				initialListView = parentClass;
				initialTree     = tree;
			}
		}
		else {
			logUty.putlog("setParentDispInfo", PARENT_DISP_ID + " is not found");
		}
	}
	
	
    //==============================================================================================
    // ゲッター/セッター
    //==============================================================================================
	public Class<?> getInitialListView() {
		Class<?> ret    = initialListView;
		// Reading resets the field, so a second call returns INITIALLISTVIEW unless initialize or
		// setParentDispInfo sets it again.
		initialListView = INITIALLISTVIEW;
		return ret;
	}

	public SJctrNotifyState getInitialTree() {
		SJctrNotifyState ret = initialTree;
		// Reading resets the field, so a second call returns INITIALTREE.
		initialTree = INITIALTREE;
		return ret;
	}

	public Class<?> getInitialDc(String type) {
		Class<?> ret = null;
		// Returns the class only when the type matches, then resets LaunchType. Example: after a
		// dialog entry, the first getInitialDc(TARGET_DIALOG) returns the class and a second call
		// returns null.
		if (LaunchType.equals(type)) {
			ret = LaunchDc;
			LaunchType = TARGET_LIST_VIEW;
		}
		return ret;
	}
	
	public Class<?> getLaunchDc(){
		// Unlike getInitialDc, this read does not reset anything.
		return LaunchDc;
	}

	public String getNodePath(){
		return nodePath;
	}
	
	public Class<?> getAuthorizeClass(){
		return authorizeClass;
	}

	public Map<String, List<?>> getDisplayParam() {
		return dispParam;
	}

	public boolean isDialogLaunch() {
		return dialogLaunch;
	}

	public boolean isWizardLaunch() {
		return wizardLaunch;
	}

	public boolean isWizardLaunchCallbackBackEnalbed()
	{
		return wizardLaunchCallbackBackEnalbed;
	}

	public boolean isWizardLaunchCallbackApplyEnalbed()
	{
		return wizardLaunchCallbackApplyEnalbed;
	}

	public boolean isOtherFuncMenuMode() {
		return otherFunctionMenuMode;
	}

	public boolean isDirectLaunch() {
		return directLaunch;
	}

	public void setDirectLaunch(boolean direct) {
		this.directLaunch = direct;
	}

	// ディスプレイデータオブジェクト生成
	public SJctrRelatedDispDataObject makeDirectLaunchDispData(SJctrDataController parentDc) {
	    SJctrRelatedDispDataObject ret = null;
		// Only a launcher flagged through setDirectLaunch(true) creates anything; otherwise the
		// result is null.
		if (!directLaunch) {
            return ret;
        }
		
		// Both lookups use getInitialDc, and the first match resets LaunchType, so at most one of
		// dialog and subWizard is non-null. Both are consumed, so a repeated call returns null.
		final Class<? extends SJctrDialogDataController> dialog = (Class<? extends SJctrDialogDataController>) this.getInitialDc(SJctrDirectLauncher.TARGET_DIALOG);
		final Class<? extends SJctrSubWizard >          subWizard   = (Class<? extends SJctrSubWizard>) this.getInitialDc(SJctrDirectLauncher.TARGET_SUB_WIZARD);
		if (dialog == null && subWizard == null) {
            return ret;
        }
		
        SJcMessage errMsg = null;
        // 認証チェック
        errMsg = chkAuthorize(parentDc);
        
        // エラーがない場合
		if (errMsg == null) {
            Map<String, List<?>> param   = null;
            try {
                // The parameters come from the parent controller, which receives this launcher; an
                // SJcException from it propagates unchanged.
                param = parentDc.getDisplayParam(this);
            } catch (SJcException e) {
                throw e;
            }
            // ダイアログまたはSub Wizardを生成
			if (dialog != null) {
			    ret = parentDc.createDialog(dialog, param);
			}
			else if (subWizard != null) {
			    ret = parentDc.createWizard(subWizard, param);
			}
			return ret;
		}
		
		
		// 例外処理
		SJcException ex = new SJcException(errMsg);
		throw ex;
	}

    /**
     * 認証チェック<br>
     * 
     * @return SJcMessage 認証OK=null その他はエラーメッセージ
     */
    public SJcMessage chkAuthorize(SJctrDataController dc) {
        // The authorizer comes from one of two sources: with no node path, a new instance of the
        // authorization class bound to the owner's container; otherwise the authorizer of the
        // top-menu node registered under that path. The checks run in the order resource, role,
        // PP, and only the first failure is reported; null means all three passed.
        SJcMessage msg = null;
        SJctrAuthorize auth = null;

        String nodePath = getNodePath();
        if (nodePath == null) {
            try {
                // A null authorization class or a failed instantiation lands in the catch, leaving
                // auth null.
                auth = (SJctrAuthorize)getAuthorizeClass().newInstance();
                auth.setContainer(dc.getOwner().getAuthorizeContainer());
            }
            catch (Exception e) {
                logUty.putlog("chkAuthorize", "newInstance NG");
            }
        }
        else {
            SJctrTopWindowDC topDC = dc.getTopWindow();
            // The top menu model is fetched from the top window under the key "COM_TOP_MENU", and
            // its node-path map gives the node for nodePath.
            SJctrTopMenuModel topMenu = (SJctrTopMenuModel)topDC.getDataObjectModel("COM_TOP_MENU");
			Map<String, SJctrNodeData> menuMap  = topMenu.getNodePathToNodeDataMap();
			SJctrNodeData menuNode = menuMap.get(nodePath);
			auth = menuNode.getAuthorize();
        }

        // Without an authorizer, the resource-error message is returned and no check runs.
        if (auth == null) {
            // メッセージを表示
            logUty.putlog("chkAuthorize", "authorizeClass is null");
            msg = new SJcMessage(FNC_ID_BASE, MDL_ID_CTRL, MSG_ID_SYSTEM_RESOURCE_ERR);
            return msg;
        }
        // リソースチェック
        if (!auth.chkResource()) {
            // メッセージを表示
            msg = new SJcMessage(FNC_ID_BASE, MDL_ID_CTRL, MSG_ID_SYSTEM_RESOURCE_ERR);
            logUty.putlog("chkAuthorize", "chkResource NG");
        }
        // ロールチェック
        else if (!auth.chkRole()) {
            // メッセージを表示
            msg = new SJcMessage(FNC_ID_BASE, MDL_ID_CTRL, MSG_ID_ROLE_ERR);
            logUty.putlog("chkAuthorize", "chkRole NG");
        }
        // PPチェック
        else if (!auth.chkPP()) {
            // メッセージを表示
            msg = new SJcMessage(FNC_ID_BASE, MDL_ID_CTRL, MSG_ID_PP_ERR);
            logUty.putlog("chkAuthorize", "chkPP NG");
        }
        return msg;
    }

}
