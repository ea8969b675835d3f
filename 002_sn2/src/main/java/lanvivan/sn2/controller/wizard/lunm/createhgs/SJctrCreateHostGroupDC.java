/*
 * Backs the wizard step that creates host groups on storage ports. The constructor registers the
 * screen models and message listeners. checkConstructData reads the cached port, WWN and resource
 * group lists and keeps the ports that can still take a host group. It then fills the host, port
 * and resource-group models, or throws with a per-port error dialog. addAction and deleteAction
 * edit the selected-host-group table, the per-port definedData map and the cached reservation data
 * together. selectNextTask later merges the new groups into the cached port host group list.
 * addAction, deleteAction, selectNextTask and renewAvailablePortData use state set up by
 * checkConstructData, so that method must run first.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrModelDataCheck;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrReplaceDataForConfirm;
import lanvivan.sn2.controller.wizard.lunm.comdialog.SJctrAddNewHostsDialogDC;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertyDC;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertySelectData;
import lanvivan.sn2.controller.wizard.lunm.edithgs.SJctrHostModeComboModel;
import lanvivan.sn2.controller.wizard.lunm.edithgs.SJctrHostModeOptTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilHostGrp;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.modelrc.util.SJmoRscUtilHostGrp;

/**
 * Data controller for the create-host-group step. Its per-port lists in checkConstructData stay
 * position-aligned with errList, where an error value of -1 means the position is still usable.
 */
public class SJctrCreateHostGroupDC extends SJctrWizardDataController {

	/**
	 * Screen identifier handed to the wizard superclass constructor.
	 */
	private static final int DISP_ID = 16781825;

	/**
	 * 入力BOXデータ保存キー
	 */
	public static final String KEY_HG_NAME = "COM_HOSTGROUPNAME";
	
	public static final String KEY_PORT = "COM_PORT";

	/**
	 * 利用可能なホスト情報テーブルデータ保存キー
	 */
	public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
	
	/**
	 * 利用可能なポート情報テーブルデータ保存キー
	 */
	public static final String KEY_TABLE_PORT = "COM_TABLE_PORT";
	
	/**
	 * ホストモードテーブルデータ保存キー
	 */
	public static final String KEY_HOSTMODE = "COM_HOSTMODE";
	
	/**
	 * ホストモードオプションテーブルデータ保存キー
	 */
	public static final String KEY_TABLE_OPTION = "COM_TABLE_OPTION";
	
	/**
	 * 選択済みホストグループデータ保存キー
	 */
	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
	
	/**
	 * ボタンデータ保存キー
	 */
	public static final String KEY_ADD = "COM_ADD";
	
	/**
	 * フッターの情報保持キー
	 */
	public static final String KEY_FOOTER = "COM_FOOTER";
	
	/**
	 * コンボボックスの情報保持キー
	 */
	public static final String KEY_CONBOBOX = "COM_RSGNAME";

	/**
	 * Message kinds; initListener registers handlers for ADD_NEW_HOST, DETAIL and DELETE, while
	 * the add button reaches addAction through the select listener on the KEY_ADD button model.
	 */
	public enum CREATE_HG_MSG implements SJctrNotifyState {
		/** 新規ホストのエラーチェック、ホスト情報テーブルへの追加 */
		ADD_NEW_HOST,
		/** エラーチェック、選択済みホストグループテーブルへの追加 */
		ADD,
		/** 詳細 */
		DETAIL,
		/** 選択済みホストグループテーブルの削除 */
		DELETE
	}
	
	/**
	 * ポートホストグループ情報取得キー定義
	 */
	@SuppressWarnings("rawtypes")
	public static final Class KEY_CLASS_MPORTHG = SJmoGetPortHostGroupInfo.class;

	/**
	 * ポート属性情報取得キー定義
	 */
	@SuppressWarnings("rawtypes")
	public static final Class KEY_CLASS_MPORTATTR = SJmoGetPortAttributeInfo.class;

	/**
	 * ポートホストグループWwn情報取得キー
	 */
	@SuppressWarnings("rawtypes")
	public static final Class KEY_CLASS_MPORTWWN = SJmoGetPortWwnInfo.class;

	/**
	 * ポート詳細情報の取得キー
	 */
	@SuppressWarnings("rawtypes")
	public static final Class KEY_CLASS_MPORTDETL = SJmoGetPortDetail.class;

	/**
	 * Create HG(ポートホストグループ) 管理キー
	 */
	@SuppressWarnings("rawtypes")
	public static final Class KEY_CLASS_CREATEPORTHG = SJctrPortHostGroupTableKey.class;

    /**
     * リソースグループユーティリティ管理
     */
    @SuppressWarnings("rawtypes")
    public static final Class KEY_CLASS_HG_UTIL = SJmoGetRscUtilHostGrp.class;

    /**
     * システム情報取得キー
     */
    @SuppressWarnings("rawtypes")
    public static final Class KEY_CLASS_SYS_OPT = SJctrGetSystemOption.class;
    
    /**
     * リソースグループ情報の取得キー
     */
    @SuppressWarnings("rawtypes")
    public static final Class KEY_CLASS_RSG = SJmoGetRSGgetAllRsgs.class;

	/**
	 * 仮想ストレージ管理キー
	 */
	@SuppressWarnings("rawtypes")
	public static final Class KEY_CLASS_VSS = SJmoGetHUVMVirtualLdev.class;
	/**
	 * ストレージ仮想化情報
	 */
	@SuppressWarnings("rawtypes")
	public static final Class KEY_CLASS_DKC = SJmoGetHUVMVirtualDkc.class;
	/**
	 * 選択画面で選択されたポートホストグループを保存する管理キー
	 */
	public static final String KEY_SELECT_PORT_INDEX = "KEY_SELECT_PORT_INDEX";
	
	/**
	 * キャッシュの書き込みキー
	 */
	public static final String KEY_CLASS_CONFIRM_DATA = "SJctrCreateHostGroupData";

	/**
	 * ダイアログタイトル
	 */
	public static final String TITLE = "DISP_HG1_TITLE";
	/**
	 * 最大ホストグループ文字数
	 */
	public static final String DISP_HOST_GROUP_NAME_MAX_CHAR = "DISP_HOST_GROUP_NAME_MAX_CHAR";

	/**
	 * 開始時のキャッシュ情報が空の場合
	 */
	public static final int EC_START_CACHE_NOT_FOUND = 107001;

	/**
	 * 選択予定ホストグループ出力の情報が見つからない場合
	 */
	public static final int EC_CONSTRUCT_MODEL_NOT_FOUND = 107002;

	/**
	 * 選択ポートの情報が見つからない場合
	 */
	public static final int EC_MODEL_PORT_NOT_FOUND = 106503;

	/**
	 * ポート属性が対応していない場合
	 */
	public static final int EC_PORT_ATTRIBUTE = 105029;

	/**
	 * 登録済みのホストグループが上限に達している場合
	 */
	public static final int EC_TOO_MANY_HOSTGROUP = 105030;

	/**
	 * ポートに紐付くwwn情報が上限に達している場合 
	 */
	public static final int EC_TOO_MANY_WWN = 106504;

	/**
	 * 追加するホスト情報を選択していない場合
	 */
	public static final int EC_NOT_SELECT_AVAILABLE_HOST_DATA = 105031;

	/**
	 * Wwn情報の追加上限を超えている場合
	 */
	public static final int EC_CANNOT_ADD_WWNMAX = 105033;

	/**
	 * 他のホストグループで登録されているwwn情報を選択した場合
	 */
	public static final int EC_CANNOT_ADD_USED_WWNINFO = 105208;

	/**
	 * ホストグループ名として利用できない文字を使い用とした場合
	 */
	public static final int EC_CANNOT_ADD_HOSTGROUP_NAME = 105037;

	/**
	 * ホストグループ名としてデフォルトのホストグループ名を使用した場合
	 */
	public static final int EC_CANNOT_ADD_DFFALUT_HGNAME = 105038;

	/**
	 * 既に使用されているホストグループ名を使用とした場合
	 */
	public static final int EC_CANNOT_ADD_USED_HOSTGROUP = 105013;

	/**
	 * ホストグループ作成上限に達している場合
	 */
	public static final int EC_CANNOT_ADD_MORE_HOSTGROUP = 106505;

	/**
	 * 選択済みテーブルで詳細情報を選択していない場合
	 */
	public static final int EC_NOT_SELECT_DETAIL_DATA = 105040;

	/**
	 * 選択済みテーブルで詳細情報を複数選択した場合 
	 */
	public static final int EC_TOO_MANY_SELECT_DETAIL_DATA = 105041;

	/**
	 * 詳細画面で表示する値が見つけられない場合
	 */
	public static final int EC_DETAIL_MODEL_NOT_FOUND = 107004;

	/**
	 * 選択済みテーブルで削除情報を選択していない場合
	 */
	public static final int EC_NOT_SELECT_DELETE_DATA = 105042;

	/**
	 * 選択済みホストグループの情報が存在しない場合の次へを行った場合
	 */
	public static final int EC_NOT_SET_DATA = 105043;
	
	/**
	 *  利用可能ポートテーブルの選択状態
	 */
	public static final int EC_NOT_SELECT_AVAILABLE_PORT_DATA = 105031;
	
	/**
	 * リソースグループの紐付きがないホストグループを選択している場合
	 */
	public static final int EC_NOT_RSG_SELECT_DELETE_DATA = 105297;
	
	/**
	 * 利用可能なポートが存在しない場合
	 */
	public static final int EC_NOTHING_AVAILABLE_PORT = 205058;
	/**
	 * vDKCをまたがったホストグループは作成できません。
	 */
	public static final int EC_COEXISTENCE_OF_HG1 = 205146;
	
	/**
	 * ポートホストグループ情報が空の場合
	 */
	public static final int EC_CONSTRUCT_MODEL_NO_FIBRE = 206288;
	
	//vPORTに対してHostGroup作成時に発行されるエラー
	public static int CREATEHG_ERR_vPort = 205166;
	
	/**
	 * Directory and file name that saveDefinedDataDump passes to SJcFileUty when serializing
	 * definedData.
	 */
	public static final String FILE_NAME_DIR = "controller\\lunm";
	public static final String FILE_NAME_FILE = "SJctrPortHostGroupWwnData.dbg";
	
	/**
	 * ホストグループ名正規表現規則定義
	 */
	private static final Pattern patternHgName = Pattern.compile("[^\\\\/:,;*?\"<>|]{1,64}");

	/**
	 * 画面表示されている利用可能なホスト情報
	 */
	private List<SJctrAddHostsTableKey> availableKeyList;
	
	/**
	 * 選択画面で利用可能な情報
	 */
	private List<SJmoPortHostGroupInfo> originPortHg;
	
	/**
	 * 
	 * 現在追加されているポートとホストグループおよびWwnの詳細リスト．
	 * 追加処理された際に都度更新される．
	 * 
	 * ポートホストグループIndexをキーとしてMapを検索すれば，
	 * ホストグループ，Wwnが存在するかの判定が可能
	 */
	private Map<Short,SJctrPortHostGroupWwnData> definedData;
	
	/**
	 * リソースグループコンボボックスモデル
	 */
	SJctrRsgDataModel rsgDataModel = null;
	
	/**
	 * ポート詳細情報リスト
	 */
	private List<SJmoPortDetail> portDetail = null;
	
	/**
	 * 選択画面のホストグループリスト
	 */
	private List<SJmoPortHostGroupInfo> targetPortHg = null;
	
	/**
	 * リソースグループユーティリティ
	 */
	private SJctrResourceGroupUtility  rsgUtil = null;
	
	/**
	 * ポート毎のエラー情報
	 */
	private ArrayList<SJctrError> errList = null;
	/**
	 * コンストラクタ<br>
	 */
	public SJctrCreateHostGroupDC() throws SJcException {
		// The superclass must be built with the screen id before any data object model is
		// registered on it.
		super(DISP_ID);
		// Models are registered before listeners so that every key the listeners and checks look
		// up already exists.
		this.initDataModel();
		this.initListener();
		// Sized so that one entry per port fits under HashMap's default 0.75 load factor without
		// rehashing; for example, 96 ports give 96*4/3+1 = 129 buckets, and 0.75*129 = 96.75 holds
		// all 96.
		definedData = new HashMap<Short, SJctrPortHostGroupWwnData>((SJctrPortUtility.PORT_MAX * 4 / 3) + 1);
	}

	/**
	 * データモデル定義<br>
	 */
	private void initDataModel() {
		// Anonymous text box whose guidance label shows the maximum host group name length text
		// from the LUNM guidance set.
		this.addDataObjectModel(KEY_HG_NAME, new SJctrTextBoxDataModel() {
			public void initGuidance(SJctrComUtility util) {
				this.setLabel(util.getGuidance(
						"LUNM", DISP_HOST_GROUP_NAME_MAX_CHAR));
			}
		});
		
		// The rsgDataModel field stays null until checkConstructData fetches this model back;
		// getPtHgRsg treats null as "no resource group filter".
		this.addDataObjectModel(KEY_CONBOBOX, new SJctrRsgDataModel());
		
		// コンボボックスモデル設定
		this.addDataObjectModel(KEY_HOSTMODE, new SJctrHostModeComboModel());

		// オプションテーブルモデル設定
		this.addDataObjectModel(KEY_TABLE_OPTION, new SJctrHostModeOptTableModel());

		// 利用可能ホストテーブルモデル設定
		this.addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrAvailableHostTableModel());
		
		// Holds the SJmoPortDetail rows of ports that can take a new host group; getPortDetail
		// supplies them.
		this.addDataObjectModel(KEY_TABLE_PORT, new SJctrAvailablePortTableModel());
		
		// 選択済みホストグループテーブルモデル設定
		SJctrSelectedHGTableModel selectHGTable = new SJctrSelectedHGTableModel();
		// Paging is off so that every selected host group row is reachable by getAllRowData when
		// the cache list is rebuilt.
		selectHGTable.setPaging(false);
		this.addDataObjectModel(KEY_TABLE_SELECTED, selectHGTable);

		// ボタンモデル設定
		SJctrButtonDataModel add = new SJctrButtonDataModel() {{
			// The button only triggers an action and carries no value of its own; its select event
			// runs addAction on the enclosing controller.
			this.setReceiveOnly();
			this.setRollBackCheck(true);
			// Pressing the button runs addAction directly instead of dispatching a CREATE_HG_MSG
			// message.
			this.addItemSelectListener(new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					SJctrCreateHostGroupDC.this.addAction();
				}
			});
		}};
		// Registered under KEY_ADD so the screen can bind its add button to this model.
		this.addDataObjectModel(KEY_ADD, add);

		// フッターモデル設定
		this.addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	/**
	 * 開始項目のチェック<br>
	 *
	 * @throws SJcException	例外発生通知
	 * @return	reslut	データの取得に成功した場合はtrue
	 */
	@Override
	public boolean checkStartData() {
		// Always returns true when it returns at all; failure is signalled only by the exception.
		boolean bRet = true;
		SJctrWizardWindowDC wizard = (SJctrWizardWindowDC)getWizardWindow();
		
		@SuppressWarnings("unchecked")
		List<SJmoPortIndex> targetList = 
			(List<SJmoPortIndex>)wizard.getCache(KEY_SELECT_PORT_INDEX);
		
		// A null list passes, because checkConstructData then treats every port as a candidate.
		// Only an explicit empty selection is rejected with EC_START_CACHE_NOT_FOUND.
		if (targetList!=null && targetList.size()==0) {
			SJctrError err = new SJctrError(10,
				22, EC_START_CACHE_NOT_FOUND);
			SJcException exp = err.createException();
			throw exp;
		}

		return bRet;
	}

	/**
	 * 構成時のデータ確認処理<br>
	 *
	 * @return	構成時のデータ取得に成功した場合はtrue
	 * @throws SJcException
	 */
	@Override
	public boolean checkConstructData() throws SJcException {
		// Each missing cache list only clears ret, so that all of them are logged before one
		// combined EC_CONSTRUCT_MODEL_NOT_FOUND is thrown.
		boolean ret = true;
		
		@SuppressWarnings("unchecked")
		List<SJmoPortIndex> portIndex = (List<SJmoPortIndex>) getCache(KEY_SELECT_PORT_INDEX); 
	
		
		//ポートホストグループ情報
		@SuppressWarnings("unchecked")
		List<SJmoPortHostGroupInfo> portHg =
			(List<SJmoPortHostGroupInfo>)getCache(KEY_CLASS_MPORTHG);
		// A null list counts as missing data. An empty list instead throws
		// EC_CONSTRUCT_MODEL_NO_FIBRE at once.
		if (portHg==null) {
			logUty.warn(getClass().getSimpleName(),
				"checkConstructData",
				"SJmoPortHostGroupInfo not found.");
			ret = false;
		} else if (portHg.size()==0) {
			SJctrError err = new SJctrError(10, 22, EC_CONSTRUCT_MODEL_NO_FIBRE);
			throw err.createException();
		}
		
		//ポート属性情報
		@SuppressWarnings("unchecked")
		List<SJmoPortAttributeInfo> portAttr = 
			(List<SJmoPortAttributeInfo>)getCache(KEY_CLASS_MPORTATTR);
			
		if (portAttr==null || portAttr.size() == 0) {
			logUty.warn(getClass().getSimpleName(),
				"checkConstructData",
				"SJmoPortAttributeInfo not found.");
			ret = false;
		}
		
		// Kept in a field because renewAvailablePortData reuses it to rebuild the port table.
		portDetail =
			(List<SJmoPortDetail>)getCache(KEY_CLASS_MPORTDETL);

		if (portDetail==null || portDetail.size()==0) {
			logUty.warn(getClass().getSimpleName(),
				"checkConstructData",
				"SJmoPortDetail not found.");
			ret = false;
		}
		
		//ポートに対するWwn情報
		@SuppressWarnings("unchecked")
		List<SJmoPortWwnInfo> portWwn =
			(List<SJmoPortWwnInfo>)getCache(KEY_CLASS_MPORTWWN);
		if (portWwn==null || portWwn.size()==0) {
			logUty.warn(getClass().getSimpleName(),
				"checkConstructData",
				"SJmoPortWwnInfo not found.");
			ret = false;
		}
		
		//リソースグループユーティリティ
		@SuppressWarnings("unchecked")
		List<SJmoRscUtilHostGrp> hgUtilList = 
		  (List<SJmoRscUtilHostGrp>)getCache(KEY_CLASS_HG_UTIL);
		SJmoRscUtilHostGrp rscHG = null;
		if (hgUtilList == null || hgUtilList.size() == 0) {
		  logUty.warn(getClass().getSimpleName(),
				  "checkConstructData",
				  "SJmoRscUtilHostGrp not found.");
		  ret = false;
		}
		//リソースグループ情報の取得
		  @SuppressWarnings("unchecked")
		  List<SJmoRSGgetAllRsgs> rsgDetailList = 
				  (List<SJmoRSGgetAllRsgs>)getCache(SJmoGetRSGgetAllRsgs.class);
		  if (rsgDetailList == null || rsgDetailList.size() == 0) {
			  logUty.warn(getClass().getSimpleName(),
					  "checkConstructData",
					  "SJmoGetRSGgetAllRsgs not found.");
			  ret = false;
		  }
		/*
		 * 子定義オブジェクトの情報取得に必要な情報が取得できなかった場合
		 */
		if (!ret) {
			// Any required list was null or empty, so none of the later lookups can run.
			SJctrError err = new SJctrError(10,
				22, EC_CONSTRUCT_MODEL_NOT_FOUND);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// Only the first element of the resource-group cache list is used; the same list also
		// feeds addAction and canAddNewHg.
		rsgUtil = new SJctrResourceGroupUtility(this.getOwner(),
				rsgDetailList.get(0));
		
		
		
		// 空きポートを調べる
		boolean portIndexFlg = false;
		int errSize;
		// With no preselected ports, every port host group entry is used as the port index list;
		// the double cast works because the list elements also serve as SJmoPortIndex keys.
		if (portIndex == null) {
			portIndexFlg = false;
			errSize = portHg.size();
			portIndex = (List<SJmoPortIndex>)(List<?>) portHg;
		} else {
			portIndexFlg = true;
			errSize = portIndex.size();
		}
		
		// One error slot per candidate position, each starting at -1. Every later check skips
		// positions already marked and records its own failure in place.
		errList = new ArrayList<SJctrError>(errSize); 
		for (int i = 0; i < errSize; i++) {
			SJctrError oneError = new SJctrError(0, 0, -1);
			errList.add(oneError);
		}
		
		// Returns one entry per position. Ports that fail get an empty placeholder, so the index
		// still matches errList.
		targetPortHg= 
			getAvailablePortHG(portIndex, portHg, errList, portIndexFlg);
		// ret is overwritten by each call, so only checkPortNum decides the branch. The earlier
		// checks take effect through the error codes they leave in errList.
		ret = checkPortAttribute(targetPortHg, portAttr, errList);
		ret = checkHostGroupNum(targetPortHg, errList);
		// True while at least one position still has error -1.
		ret = checkPortNum(errList);
		//リソースグループ情報から選択したポートに対するリソースグループを取得
		List<SJmoPortHostGroupInfo> targetPortHgRsg = 
			getPtHgRsg(targetPortHg, rsgUtil);
		
		// For preselected ports, each one must own at least one host group id in the user's
		// resource groups, or the whole step fails.
		if(ret &&portIndexFlg){
			checkPortHostGroupRSG(portIndex, rsgUtil);
		}
		// Unlike the aligned lists above, portList holds only the ports still usable, so it may be
		// shorter.
		List<SJmoPortDetail> portList = getPortDetail(targetPortHgRsg, portDetail, errList);
		// Without a preselection, an empty result means no port in the system can take a host
		// group. With a preselection, an empty list is not rejected here.
		if(!portIndexFlg&&!(portList.size()>0)){
			SJctrError err = new SJctrError(10,
					22, EC_NOTHING_AVAILABLE_PORT);
			SJcException exp = err.createException();
			throw exp;
		}
		// At least one port passed every check.
		if (ret) {
			// 現在のポートのホストの定義をあつめる
			makeDefinedData(portHg, errList);
			// Must follow makeDefinedData, because it asks definedData which logged-in WWNs
			// already belong to a group on their port.
			availableKeyList = makeAvailableTableKey(portHg, portWwn);

			@SuppressWarnings("unchecked")
			SJctrAvailableHostTableModel hostTable =
				(SJctrAvailableHostTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
			hostTable.setBasicDataList(availableKeyList);

			// 空きポートがあるかのチェック
			@SuppressWarnings("unchecked")
			SJctrAvailablePortTableModel portTable =
				(SJctrAvailablePortTableModel)getDataObjectModel(KEY_TABLE_PORT);
			portTable.setBasicDataList(portList);
			
			@SuppressWarnings("unchecked")
			SJctrHostModeComboModel hostModeCombo =
				(SJctrHostModeComboModel)getDataObjectModel(KEY_HOSTMODE);
			hostModeCombo.initItemList(getComUtility().getPortUtility());
			
			// Only from here on is the field set. The getPtHgRsg call above therefore ran with no
			// combo filter.
			rsgDataModel = 
				(SJctrRsgDataModel)getDataObjectModel(KEY_CONBOBOX);
			Map <String,Integer> rsgConboMap = 
				getConboData(rsgUtil);
			// Fills the combo with "Any" followed by the user's resource groups, ordered by id.
			createRsgConboBox(rsgConboMap);
			
		} else {

			// Every position carries an error, so an error dialog listing each port and its reason
			// is built and attached to the thrown exception.
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
				"Can't find port to create host groups!!");

			SJctrRelatedDispDataObject errDisp = 
				this.createDialog(SJctrErrorDataController.class, null);
			SJctrUserController uc = ((SJctrWizardWindowDC)getWizardWindow()).getOwner();
			SJctrErrorDataController errDC = 
				(SJctrErrorDataController)uc.getDataController(errDisp);
			
			ArrayList<SJmoPortDetail> errBasicList = 
				new ArrayList<SJmoPortDetail>(errList.size());
			ArrayList<SJctrErrorColumnData> newErrList = 
				new ArrayList<SJctrErrorColumnData>(errList.size());
			for (int errpos = 0; errpos < errList.size(); errpos++) {
				SJctrError errElement = errList.get(errpos);
					// binarySearch assumes portDetail is sorted in the same order that
					// SJmoPortIndex comparison uses. A position whose port has no detail entry is
					// left out of the dialog.
					int index = Collections.binarySearch(portDetail, portIndex.get(errpos));
					if(index>=0){
						SJmoPortDetail onePortDetail = portDetail.get(index);
						errBasicList.add(onePortDetail);
						SJctrErrorColumnData errData =
							new SJctrErrorColumnData(onePortDetail, errElement);
						newErrList.add(errData);
					}
			}
			
			// A standalone port table, not the screen's KEY_TABLE_PORT model, so the failed ports
			// can be shown without changing the step's own table.
			SJctrAvailablePortTableModel errTbl = new SJctrAvailablePortTableModel();
			errTbl.setDataController(this);
			errTbl.setPaging(false);
			errTbl.setBasicDataList(errBasicList);
			errTbl.initGuidance(getComUtility());
			errTbl.createModelDirect();
			errTbl.divideModelData(getProxy().getModelDataMap());
			errTbl.makeDataModel();
			errDC.setParameter(errTbl, newErrList);
			
			// The representative error becomes the thrown exception. The dialog set on it carries
			// the full per-port list.
			SJctrError err = errDC.getRepresentativeError(newErrList, 4);
			SJcException exp = err.createException();
			exp.setErrDisp(errDisp);
			throw exp;
		}
		return ret;
	}
	
	/**
	 * Maps each display string to its resource group id and skips system groups. If two groups
	 * render the same string, the later one replaces the earlier.
	 */
	private Map<String,Integer> getConboData(SJctrResourceGroupUtility rsgUtil){
		Map<String,Integer> resultMap = new HashMap<String, Integer>();
		List<SJmoRSGgetRsg> rsgList = rsgUtil.extractRsg();
		SJctrComUtility comUtil = getComUtility();
		for(SJmoRSGgetRsg rsg:rsgList){
			SJmoRSGInfo rsgInfo = rsg.getRsgInfo();
			if(SJctrRsgUtility.isSysRsg(rsgInfo)){
				continue;
			}
			int rsgId = rsgInfo.getRsgId();
			String conboStr = SJctrRsgUtility.toRsgIdDisplay(comUtil, rsgInfo);
			resultMap.put(conboStr,rsgId);
		}
		return resultMap;
	}
	
	/**
	 * Entries are sorted by resource group id. For example, ids 5, 1 and 3 appear as 1, 3, 5 after
	 * the leading "Any" item, which is also the initial selection.
	 */
	private void createRsgConboBox(Map<String,Integer> rsgConboMap){
		List<Map.Entry<String,Integer>> entries
			= new ArrayList<Map.Entry<String,Integer>> (rsgConboMap.entrySet());
		// Raw Comparator comparing Integer values, so ties keep their HashMap iteration order
		// because Collections.sort is stable.
		Collections.sort(entries,new Comparator (){
			public int compare(Object rsgMap1,Object rsgMap2){
				Map.Entry rsg1 = (Map.Entry)rsgMap1;
				Map.Entry rsg2 = (Map.Entry)rsgMap2;
				return ((Integer)rsg1.getValue()).compareTo((Integer)rsg2.getValue());
			}
		});
		rsgDataModel.addItem("Any"); 
		for(Map.Entry entry :entries ){
			rsgDataModel.addItem((String)entry.getKey());
		}
		// The map lets the combo model resolve the selected display string back to a resource
		// group id.
		rsgDataModel.setRsgMap(rsgConboMap);
		rsgDataModel.setSelection("Any");
		
	}

	/**
	 * 使用するモデルデータ取得設定<br>
	 *
	 * @return 取得対象Kind群
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each kind added here is what later getCache calls read under the same class key, such as
		// the port host group, attribute, WWN, detail, host-group utility and resource-group
		// lists.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(createModelDirect(KEY_CLASS_MPORTHG));
		set.add(createModelDirect(KEY_CLASS_MPORTATTR));
		set.add(createModelDirect(KEY_CLASS_MPORTWWN));
		set.add(createModelDirect(KEY_CLASS_MPORTDETL));
		set.add(createModelDirect(KEY_CLASS_HG_UTIL));
		set.add(createModelDirect(KEY_CLASS_SYS_OPT));
		set.add(createModelDirect(KEY_CLASS_RSG));
		return set;
	}
	
	@SuppressWarnings("rawtypes")
	private SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass) {
		// Builds an unfiltered request, with a null range and an empty search term list. It
		// returns null when the kind class cannot be instantiated reflectively.
		SJctrGetDirectWrapper retValue = null;
		try {
			SJmoGetKind_IF kind = kindClass.newInstance();
			
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = 
				new ArrayList<SJmoSearchTerm_IF>();
			
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			retValue = new SJctrGetDirectWrapper(direct);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return retValue;
	}
	
	/**
	 * 「完了」処理時のデータチェック<br>
	 *
	 * @throws SJcException	例外発生通知<br>
	 * @return	reslut	データの取得に成功した場合はtrue
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData() {
		// The selected table and the cached list must both be non-empty before the step may end;
		// otherwise EC_NOT_SET_DATA is thrown.
		boolean ret = true;
		SJctrTableDataModel selectedTable =
			(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		
		List<SJctrPortHostGroupTableKey> targetPortHgList =
			(List<SJctrPortHostGroupTableKey>)getCache(KEY_CLASS_CREATEPORTHG);
	
		if (selectedTable.getRowCount() <= 0 ||
			targetPortHgList==null || targetPortHgList.size()==0) {
			logUty.warn(getClass().getSimpleName(),
				"checkEndData",
				"No Data Selected. (Selected Table Rows = " + selectedTable.getRowCount() + ")");
			SJctrError err = new SJctrError(10,
				22, EC_NOT_SET_DATA);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkFinishData(
		SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// Hands the cached port details and the pending host groups to the port utility's security
		// check. It always returns false.
		List<SJctrPortHostGroupTableKey> targetPortHgList =
			(List<SJctrPortHostGroupTableKey>)getCache(KEY_CLASS_CREATEPORTHG);
		
             List portDetail =         getCache(KEY_CLASS_MPORTDETL);	
		
		
		SJctrComUtility comUtil = getComUtility();
		SJctrPortUtility portUtil = comUtil.getPortUtility();
		portUtil.checkPortSecurityMsg(portDetail, targetPortHgList, this);
		
		return false;
		}

	/**
	 * Each handler forwards to a private action method of this controller.
	 */
	private void initListener() {
		this.addMessageEventListener(CREATE_HG_MSG.ADD_NEW_HOST, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrCreateHostGroupDC.this.enterAddNewHostAction();
			}
		});
		// Dialog exits without a Map payload are ignored. exitAddNewHostAction also returns
		// quietly when the map has no KEY_WWN_DIALOG_OUT list, as with other dialogs' exits.
		this.addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object notifyObj = event.getNofifyObject();
				if (notifyObj instanceof Map<?, ?>) {
					@SuppressWarnings("unchecked")
					Map<String, List<?>> map = (Map<String, List<?>>)notifyObj;
					SJctrCreateHostGroupDC.this.exitAddNewHostAction(map);
				}
			}
		});
		this.addMessageEventListener(CREATE_HG_MSG.DETAIL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrCreateHostGroupDC.this.detailAction();
			}
		});
		this.addMessageEventListener(CREATE_HG_MSG.DELETE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrCreateHostGroupDC.this.deleteAction();
			}
		});
	}

	/**
	 * Screen title looked up from the LUNM guidance under the TITLE key.
	 */
	@Override
	public String getDispName() {
		SJctrComUtility comUtility = getComUtility();
		return comUtility.getGuidance("LUNM",
			TITLE);
	}

	/**
	 * ホストグループ作成可能ポート取得<br>
	 * 
	 * @param portIndex	選択したポートIndexリスト
	 * @param portHg	全てのポートホストグループ情報
	 * @return	ホストグループを作成可能なポートホストグループのリスト
	 */
	private List<SJmoPortHostGroupInfo> getAvailablePortHG
		(List<SJmoPortIndex> portIndex, 
		List<SJmoPortHostGroupInfo> portHg, List<SJctrError> errList, boolean portIndexFlg) {
		// Both lookups are binary searches, so portHg and the cached detail list must be sorted by
		// port. HNAS-type ports and ports missing from either list get an empty placeholder and an
		// error code at that position.
		List<SJmoPortHostGroupInfo> retList = 
			new ArrayList<SJmoPortHostGroupInfo>(portIndex.size());
		// Raw list read from the same cache as the portDetail field, searched here per port.
		List portDetailList = getCache(SJmoGetPortDetail.class);
		
		for (int index = 0; index < portIndex.size(); index++) {
			SJctrError errElement = errList.get(index);
			// Skips positions that an earlier stage already marked.
			if (errElement.getError() == -1) {
				SJmoPortIndex onePortIndex = portIndex.get(index);
				int searchRet = Collections.binarySearch(portHg, onePortIndex);
				if (searchRet>=0){			
					int searchIndex = Collections.binarySearch(portDetailList, onePortIndex);
					if(searchIndex>=0){
						SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(searchIndex);
						boolean vPort = SJctrPortUtility.isHnasPort(portDetail);
						if(!vPort){
							retList.add(portHg.get(searchRet));
						} else {
							retList.add(new SJmoPortHostGroupInfo());
							errElement.setFunc(10);
							errElement.setModule(22);
							errElement.setError(CREATEHG_ERR_vPort);
						}
					} else {
						retList.add(new SJmoPortHostGroupInfo());
						errElement.setFunc(10);
						errElement.setModule(22);
						errElement.setError(EC_MODEL_PORT_NOT_FOUND);
					}
				} else {
					logUty.warn(getClass().getSimpleName(), 
						"getAvailablePortHG", 
						"Not Found port#=" +
						onePortIndex.getSPort());
					retList.add(new SJmoPortHostGroupInfo());
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(EC_MODEL_PORT_NOT_FOUND);
				}
			}
		}
		return retList;
	}

	/**
	 * 新しく追加できるホストグループ数の確認
	 *
	 * @param portHg
	 * @return 新しく追加できる場合は true
	 */
	private boolean checkHostGroupNum(List<SJmoPortHostGroupInfo> portHg, List<SJctrError> errList) {
		// Placeholders from getAvailablePortHG are never inspected, since their position already
		// has an error. A port whose group count has reached PORT_HOSTGROUP_MAX is marked
		// EC_TOO_MANY_HOSTGROUP.
		boolean ret = true;
		for (int index = 0; index < portHg.size(); index++) {
			SJctrError errElement = errList.get(index);
			if (errElement.getError() == -1) {
				SJmoPortHostGroupInfo onePtHg = portHg.get(index);
				if(onePtHg.getAlPortHostGroup().size()>=SJctrPortUtility.PORT_HOSTGROUP_MAX){
					ret = false;
					logUty.warn(getClass().getSimpleName(),
					"checkHostGroupNum",
					"No more host groups can be registered in the port. Port#=" +
					onePtHg.getSPort());
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(EC_TOO_MANY_HOSTGROUP);
				}
			}
		}
		return ret;
	}
	/**
	 * 新しい追加できるWwn数の確認
	 *
	 * @param portHg
	 * @return 新しく追加できる場合は true
	 */
	private boolean checkWwnNum(List<SJmoPortHostGroupInfo> portHg, List<SJctrError> errList) {
		// Adds up the WWNs of every host group on the port. For example, groups holding 2, 0 and 5
		// WWNs give 7, which fails once PORT_WWN_MAX is 7 or less.
		boolean ret = true;
		for (int index = 0; index < portHg.size(); index++) {
			SJctrError errElement = errList.get(index);
			if (errElement.getError() == -1) {
				SJmoPortHostGroupInfo onePtHg = portHg.get(index);
				int portWwnSum = 0;
				for (SJmoHostGroupInfo oneHostGrp : (ArrayList<SJmoHostGroupInfo>)onePtHg.getAlPortHostGroup()) {
					portWwnSum = portWwnSum + oneHostGrp.getAlHostGroupWwn().size();
				}
	 
				if(portWwnSum >= SJctrPortUtility.PORT_WWN_MAX){
					ret = false;
					logUty.warn(getClass().getSimpleName(),
						"checkWwnNum",
						"No more wwns can be registered in the port. Port#=" +
						onePtHg.getSPort());
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(EC_TOO_MANY_WWN);
				}
			}
		}
		return ret;
	}
	/**
	 * ポート属性の確認
	 *
	 * @param portHg
	 * @param portAttr
	 * @return ホストグループを作成可能な場合はtrue
	 */
	private boolean checkPortAttribute(List<SJmoPortHostGroupInfo> portHg,
		List<SJmoPortAttributeInfo> portAttr, List<SJctrError> errList) {
		// Looks up each port's attribute by binary search, so portAttr must be sorted by port.
		// Only port kinds 3, 4 and 9 pass; any other kind is marked EC_PORT_ATTRIBUTE.
		boolean ret = true;
		for (int index = 0; index < portHg.size(); index++) {
			SJctrError errElement = errList.get(index);
			if (errElement.getError() == -1) {
				SJmoPortHostGroupInfo onePtHg = portHg.get(index);
	 
				int searchRet = Collections.binarySearch(portAttr, onePtHg);
				if (searchRet < 0) {
					logUty.warn(getClass().getSimpleName(),
						"checkPortAttribute",
						"Not Found Port-AttributeInfo. Skipped Port#= " + onePtHg.getSPort());
					
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(EC_MODEL_PORT_NOT_FOUND);
					
					ret = false;
				} else {
					SJmoPortAttributeInfo onePortAttr = portAttr.get(searchRet);
					byte portKind = onePortAttr.getByPortKind();
					if (portKind != 3 &&
						portKind != 4 &&
						portKind != 9) {
						logUty.warn(getClass().getSimpleName(),
							"checkPortAttribute",
							"Port# = " + onePortAttr.getSPort() + 
							", Attribute = " + onePortAttr.getByPortKind());
						
						errElement.setFunc(10);
						errElement.setModule(22);
						errElement.setError(EC_PORT_ATTRIBUTE);
						
						ret = false;
					}
				}
			} 
		}
		return ret;
	}
	
	/**
	 * Null entries (no usable host group id) and positions already in error are skipped. A
	 * surviving port without a detail entry throws instead of being marked in errList.
	 */
	private List<SJmoPortDetail> getPortDetail(List<SJmoPortHostGroupInfo> portHg,
                                               List<SJmoPortDetail> portDetail,
                                               List<SJctrError> errList){
		ArrayList<SJmoPortDetail> portList = new ArrayList<SJmoPortDetail>(portHg.size());
		for (int index = 0; index < portHg.size(); index++) {
            SJmoPortHostGroupInfo onePtHg = portHg.get(index);
            if(onePtHg!=null){
            	SJctrError errElement = errList.get(index);
            	if (errElement.getError() == -1){
            	    int searchRet = Collections.binarySearch(portDetail, onePtHg);
            	    if (searchRet < 0) {
            		    logUty.warn(getClass().getSimpleName(),
					    "getPortDetail",
					    "Not Found Port-Detail. Port#= " + onePtHg.getSPort());
            		    SJctrError err = new SJctrError(10,
					    22, EC_MODEL_PORT_NOT_FOUND);
            		    SJcException exp = err.createException();
            		    throw exp;
                	}else {
            		    portList.add(portDetail.get(searchRet));
            	    } 
            	}
            }
		}	
		return portList;
	}
	
	/**
	 * For each port, the lowest free host group id is tried first. The port is accepted at the
	 * first free id whose resource group passes chkResourceGroup and, when the combo names one
	 * group, equals that group. Otherwise null is added, so the result stays aligned with the
	 * input.
	 */
	private List<SJmoPortHostGroupInfo> getPtHgRsg(List<SJmoPortHostGroupInfo> portHg,
		SJctrResourceGroupUtility rsgUtil) {
		
		List<SJmoPortHostGroupInfo> resultList = 
			new ArrayList<SJmoPortHostGroupInfo>(SJctrPortUtility.PORT_MAX);
		
		// Bit n set means host group id n is already used on the current port.
		BitSet hgIdSet = new BitSet(SJctrPortUtility.PORT_HOSTGROUP_MAX);
		
		SJmoHostGroupIndex hgIndex  = new SJmoHostGroupIndex();
		
		// A selected id of -1 switches the combo filter off, so only chkResourceGroup decides.
		boolean rsgConboFlg = true;
		if(rsgDataModel != null){
			rsgConboFlg = rsgDataModel.getSelectionRsgId() != -1;
		}
		
		for(SJmoPortHostGroupInfo ptHgInfo : portHg) {
			// The same BitSet and index object are reused, so each port starts from a cleared set.
			hgIdSet.clear();
			for(SJmoHostGroupInfo hgInfo : (ArrayList<SJmoHostGroupInfo>)ptHgInfo.getAlPortHostGroup()) {
				hgIdSet.set((short)hgInfo.getSHostGroup());
			}
			short sHostgr = 0;
			short sPort   = ptHgInfo.getSPort();
	
			boolean loopFlg = false;
			while(sHostgr < SJctrPortUtility.PORT_HOSTGROUP_MAX) {
				// Jumps to the next unused id. For example, with ids 0, 1 and 3 in use, the
				// candidates are 2, then 4, 5 and so on.
				sHostgr = (short)hgIdSet.nextClearBit(sHostgr);
				// No free id is left below the limit. loopFlg is still false here, because a
				// passing candidate would already have ended the loop.
				if(sHostgr >= SJctrPortUtility.PORT_HOSTGROUP_MAX) {
					break;
				}
				hgIndex.setSHostGroup(sHostgr);
				hgIndex.setSPort(sPort);
				int rsgId = rsgUtil.getRsgId(hgIndex);
				//リソースグループ判定
				loopFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
				if(rsgDataModel != null && rsgConboFlg){
					loopFlg &= rsgDataModel.getSelectionRsgId() == rsgId;
				}
				if(loopFlg){
					resultList.add(ptHgInfo);
					break;
				}
				// Moves past the rejected id so nextClearBit looks for the next free one.
				sHostgr++;
			}
			// Null keeps this port's position so it matches errList in getPortDetail.
			if(!loopFlg){
				resultList.add(null);
			}
		} 
		return resultList;
	}

	
	/**
	 * Returns true as soon as any position is still error-free; an empty list gives false.
	 */
	private boolean checkPortNum(List<SJctrError> errList) {
		for (SJctrError errElement : errList) {
			if (errElement.getError() == -1) {
				return true;
			}
		}
		return false; 
	}

	
	/**
	 * Scans ids 0 to PORT_HOSTGROUP_MAX-1 of each port and stops at the first id inside the user's
	 * resource groups. A port with none, found when the last id fails, throws
	 * EC_NOT_RSG_SELECT_DELETE_DATA for the whole step.
	 */
	private void checkPortHostGroupRSG
		(List<SJmoPortIndex> portIndexList, SJctrResourceGroupUtility rsgUtil) {
		
		SJmoHostGroupIndex hgIndex  = new SJmoHostGroupIndex();
		
		for (SJmoPortIndex ptIndex: portIndexList) {
			hgIndex.setSPort(ptIndex.getSPort());
			boolean rsgFlg;
			short index = 0;
			int maxHostGroupIdx = SJctrPortUtility.PORT_HOSTGROUP_MAX - 1;
			while (index <= maxHostGroupIdx) {
				hgIndex.setSHostGroup(index);
				rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
				if (rsgFlg) {
					break;
				}
				if (index == maxHostGroupIdx) {
					SJctrError err = new SJctrError(10,
					22, EC_NOT_RSG_SELECT_DELETE_DATA);
					SJcException exp = err.createException();
					throw exp;
				}
				index++;
			}
		}
	}

	/**
	 * システムが許可するポート-ホストグループ-Wwn情報の分類
	 * 追加済みホスト情報のreplaceなどに利用
	 * @param allPtHg
	 */
	private void makeDefinedData(List<SJmoPortHostGroupInfo> allPtHg, List<SJctrError> errList) {
		// One SJctrPortHostGroupWwnData per port number holds the port's existing groups. If two
		// entries share a port, the later one replaces the earlier.
		for (int index = 0; index < allPtHg.size(); index++) {
			SJmoPortHostGroupInfo ptHg = allPtHg.get(index);
			SJctrPortHostGroupWwnData ctrData = new SJctrPortHostGroupWwnData();
			
			for (SJmoHostGroupInfo mdlHg : (ArrayList<SJmoHostGroupInfo>)ptHg.getAlPortHostGroup()) {
				ctrData.addHostGroup(mdlHg);
			}
			definedData.put(ptHg.getSPort(), ctrData);
		}
	}
	/**
	 * @param mdlAllPtHg
	 * @param mdlAllPtWwn
	 * @return 利用可能Wwn情報キーUIデータ
	 */
	private List<SJctrAddHostsTableKey> makeAvailableTableKey(
		List<SJmoPortHostGroupInfo> mdlAllPtHg, 
		List<SJmoPortWwnInfo> mdlAllPtWwn) {
		
		// Two kinds of rows: WWNs already in a host group, keyed with their real port and group,
		// and logged-in WWNs not yet in any group on their port, keyed with an empty group that
		// carries only the port number.
		ArrayList<SJctrAddHostsTableKey> retList = 
			new ArrayList<SJctrAddHostsTableKey>();
		
		//既にホストグループに追加されているもの
		for (SJmoPortHostGroupInfo mdlPtHg : mdlAllPtHg) {
			for (SJmoHostGroupInfo mdlHg : (ArrayList<SJmoHostGroupInfo>)mdlPtHg.getAlPortHostGroup()) {
				for (SJmoWwn mdlPtHgWwn : (ArrayList<SJmoWwn>)mdlHg.getAlHostGroupWwn()) {
					SJctrAddHostsTableKey hostKey  = 
						new SJctrAddHostsTableKey(mdlPtHg, mdlHg, mdlPtHgWwn, false);
					retList.add(hostKey);
				}
			}
		}
		
		//ログイン済みかつ未登録のもの 
		for (SJmoPortWwnInfo mdlPtWwn : mdlAllPtWwn) {
			// A port without a definedData entry lists all of its logged-in WWNs.
			SJctrPortHostGroupWwnData ctrData = definedData.get(mdlPtWwn.getSPort());
			
			for (SJmoWwn mdlLoginWwn : (ArrayList<SJmoWwn>)mdlPtWwn.getAlPortWwn()) {
				if (ctrData!=null&&ctrData.containsWwn(mdlLoginWwn)) continue;
				
				short port = mdlPtWwn.getSPort();
				SJmoPortHostGroupInfo newPtHgInfo = new SJmoPortHostGroupInfo();
				newPtHgInfo.setSPort(port);
				SJmoHostGroupInfo newHgInfo = new SJmoHostGroupInfo();
				
				SJctrAddHostsTableKey hostKey  
					= new SJctrAddHostsTableKey(newPtHgInfo, newHgInfo, mdlLoginWwn, false);
				retList.add(hostKey); 
			}
		}
		return retList;
	}

	/**
	 * 新しくホストを追加選択時の処理
	 *
	 */
	private void enterAddNewHostAction() {

		// Opens the add-new-host dialog; its result comes back through the DIALOG_MSG.EXIT
		// listener.
		SJctrAvailableHostTableModel availableTable = 
			(SJctrAvailableHostTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		// 新WWNダイアログへ値を送る為、選択されたWWNを案入れる
		List<?> addList = availableTable.getSelectedRowData();
		ArrayList<SJmoWwn> selectWwnList = new ArrayList<SJmoWwn>(addList.size());
		for (Object rowObj : addList) {
			SJctrAddHostsTableKey rowKey = (SJctrAddHostsTableKey)rowObj;
			selectWwnList.add(rowKey.getWwnInfo());
		}
		// The selected rows' WWNs are sent to the dialog as its input list.
		map.put("KEY_WWN_DIALOG_IN", selectWwnList);
		
		// 新WWNのチェック用にテーブルリストから取得する
		List<?> availableList = availableTable.getAllRowData();
		ArrayList<SJmoWwn> availableWwnList = new ArrayList<SJmoWwn>(availableList.size());
		for (Object rowObj : availableList) {
			SJctrAddHostsTableKey rowKey = (SJctrAddHostsTableKey)rowObj;
			availableWwnList.add(rowKey.getWwnInfo());
		}
		map.put("KEY_AVAILABLE_WWN", availableWwnList);
		
		SJctrRelatedDispDataObject relatedObj = 
			this.createDialog(SJctrAddNewHostsDialogDC.class, map);
		// Registers the dialog so the framework shows it after this action.
		addUpdateDisp(relatedObj);
	}

	/**
	 * 新しくホスト情報の追加ダイアログから戻って来た場合の処理
	 * @param carryMap
	 */
	private void exitAddNewHostAction(Map<String, List<?>> carryMap) {
		//ホストを追加
		SJctrTableDataModel avaliableTable =
			(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);

		// Only the first WWN the dialog returns is used.
		List<?> carryWwnList = carryMap.get("KEY_WWN_DIALOG_OUT");
		if (carryWwnList==null || carryWwnList.size()==0) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"exitAddNewHostAction",
					"KEY_WWN_DIALOG_OUT Not Found!!");
			return;
		}

		SJmoWwn newWwn = (SJmoWwn)carryWwnList.get(0);
		// A dialog-entered WWN gets an empty port and group, unlike login rows, which carry their
		// port. The key's last flag is true only on this path.
		SJmoPortHostGroupInfo newPtHgInfo = new SJmoPortHostGroupInfo();
		SJmoHostGroupInfo newHgInfo = new SJmoHostGroupInfo();

		SJctrAddHostsTableKey hostKey  = 
			new SJctrAddHostsTableKey(newPtHgInfo, newHgInfo, newWwn, true);
		// The field list gets the same key as the table row, keeping the two in step.
		availableKeyList.add(hostKey);
		
		List<SJctrAddHostsTableKey> addList = 
			new ArrayList<SJctrAddHostsTableKey>(1);
		addList.add(hostKey);
		// The new row is placed at the top and the table is marked dirty so the screen redraws it.
		avaliableTable.addRowDataTop(addList);
		
		avaliableTable.setDirty();
	}

	/**
	 * 「追加」押下時の処理<br>
	 */
	@SuppressWarnings("unchecked")
	private void addAction() {
		// Nothing is added unless every check in canAddNewHg passes. Hosts whose WWN error slot is
		// not -1 are then left out of the new groups.
		boolean canAddFlg = true;
		List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			SJctrError err = new SJctrError(10,
			22, EC_CONSTRUCT_MODEL_NOT_FOUND);
			SJcException exp = err.createException();
			throw exp;
		}	
		// A local resource-group utility built from the current cache, used only for id allocation
		// in this call.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getOwner(),
			(SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		
		// 利用可能ホストテーブルに表示されているデータ
		SJctrAvailableHostTableModel hostTable = 
			(SJctrAvailableHostTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		
		// 選択された利用可能テーブルのデータ
	
		 List <?> hostSelectRow= hostTable.getSelectedRowDataOrder();
		 // Rows come back in selection order, which sets the host positions used by the error
		 // manager.
		 List <SJctrAddHostsTableKey> addHostsList 
		 	=	(List<SJctrAddHostsTableKey>)hostSelectRow ;
		// 選択済みWWN一覧テーブルに表示されているデータ
		SJctrSelectedHGTableModel selectedTable =
			(SJctrSelectedHGTableModel)getDataObjectModel(KEY_TABLE_SELECTED);
		
		// 利用可能ポートテーブルに表示されているデータ
		SJctrAvailablePortTableModel portTable =
			(SJctrAvailablePortTableModel)getDataObjectModel(KEY_TABLE_PORT);
		
		List <?> portSelectRow = portTable.getSelectedRowData();
		List <SJmoPortDetail> portKeyList
			= (List<SJmoPortDetail>)portSelectRow;
		
		// エラーチェック追加
		// ポートが1つ以上選択されているかどうか
		if(!(portKeyList.size()>0)){
			SJctrLogUty.warn(getClass().getSimpleName(), 
					"addAction", 
					"Available Ports Table Data Not Selected!!");
			SJctrError err = new SJctrError(10, 
					22,		
					EC_NOT_SELECT_AVAILABLE_PORT_DATA);
			SJcException exp = err.createException();
			throw exp;
		}
			
		// Holds one port-level error per selected port and one WWN error per port-and-host pair.
		SJctrCreateHGAddErrMgr errMgr = 
			new SJctrCreateHGAddErrMgr(portKeyList.size(),
					addHostsList.size());
		
		//　エラーチェック
		resetRscUtil();
		// Fills errMgr and returns false on any port-level problem or any WWN already used on a
		// selected port.
		canAddFlg = canAddNewHg(portKeyList,
				addHostsList, 
				errMgr);
		
		List<SJctrError> wwnErrAnyPortList = null;
		// 追加後処理
		if(canAddFlg){
			// Indexed by position in addHostsList; only entries still at -1 are copied into
			// setList.
			wwnErrAnyPortList = errMgr.getWwnErrAnyPortList();
			
			List<SJctrAddHostsTableKey> setList =
				 new ArrayList<SJctrAddHostsTableKey>(addHostsList.size());
			for(int errpos = 0; errpos<addHostsList.size();errpos++){
				SJctrError errElement = wwnErrAnyPortList.get(errpos);
				if(errElement.getError() == -1){
					SJctrAddHostsTableKey addHostsData =  addHostsList.get(errpos);
                    setList.add(addHostsData);
				}
			}

			List<SJctrPortHostGroupTableKey> newList = 
			new ArrayList<SJctrPortHostGroupTableKey>();
			List<SJmoRscUtilHostGrp> utilList = 
		      (List<SJmoRscUtilHostGrp>)getCache(KEY_CLASS_HG_UTIL);
		    // The first cached host-group utility entry tracks reserved ids, so the same id is not
		    // handed out twice.
		    SJmoRscUtilHostGrp rscHG = utilList.get(0);
		    ArrayList<SJmoHostGroupInfo> newHgList = 
		    	new ArrayList<SJmoHostGroupInfo>(portKeyList.size());
			for ( SJmoPortDetail portDetail :portKeyList) {
				short sPort = portDetail.getSPort();
				SJmoPortHostGroupInfo newPortHgData = new SJmoPortHostGroupInfo();
				newPortHgData.setSPort(sPort);
				SJctrPortHostGroupWwnData  ctrData = definedData.get(sPort);
				SJmoHostGroupInfo newHgData = new SJmoHostGroupInfo();
				newHgData.setSPort(sPort);
				// Allocates the group id from the port's definedData entry, honouring the
				// reservations and the resource group chosen in the combo.
				newHgData.setSHostGroup(ctrData.acquireHgId(rscHG, sPort,rsgUtil,rsgDataModel));
				newHgData.setStrHostgroupNickName(getHostGroupName());
				newHgData.setByHostMode(getSelectHostMode());
				// Cloning gives each new group its own BitSet, so groups on different ports never
				// share one mutable option set.
				BitSet hostModeOptionBitSet = (BitSet)getHostModeOption().clone();
				newHgData.setBtOption(hostModeOptionBitSet);
				ArrayList<SJmoWwn> newWwnList = new ArrayList<SJmoWwn>();
				for (SJctrAddHostsTableKey setOneData : setList) {
					newWwnList.add(setOneData.getWwnInfo());
				}
				newHgData.setAlHostGroupWwn(newWwnList);
				newHgData.setIDataMode(2);
				// Registering the group in definedData makes later name, id and WWN checks on this
				// port see it.
				ctrData.addHostGroup(newHgData);
				newHgList.add(newHgData);
				SJctrPortHostGroupTableKey newKey = 
					new SJctrPortHostGroupTableKey(newPortHgData, newHgData);
				newList.add(newKey);
				
			}
			selectedTable.addRowDataTop(newList);
			
			//キャッシュに追加したポートまた一覧の格納
			List<?> addPortHgList = selectedTable.getAllRowData();
			ArrayList<SJctrPortHostGroupTableKey> cacheList = 
				new ArrayList<SJctrPortHostGroupTableKey>(addPortHgList.size());
			cacheList.addAll((List<SJctrPortHostGroupTableKey>)addPortHgList);
			Collections.sort(cacheList);
			putCache(KEY_CLASS_CREATEPORTHG, cacheList);

			//リソースグループユーティリティの更新
			List<ArrayList<SJmoHostGroupInfo>> storeRscList = 
			  new ArrayList<ArrayList<SJmoHostGroupInfo>>();
			
			// The new groups are recorded as reserved in the utility, and the cache entry is
			// replaced with a fresh list around the same object.
			storeRscList.add(newHgList);
			rscHG.setRsvData(storeRscList);       
			utilList = new ArrayList<SJmoRscUtilHostGrp>();
			utilList.add(rscHG);
			
			putCache(KEY_CLASS_HG_UTIL, utilList);
			// Enables or disables the footer buttons from the refreshed cache.
			updateFooter();
			
		}
		
		//テーブルの更新とダイアログ表示
		if(errMgr.isPortErrExist()){
			SJctrRelatedDispDataObject errDisp = null;
			errDisp = this.createDialog(SJctrErrorDataController.class, null);
			SJctrUserController uc = ((SJctrWizardWindowDC)getWizardWindow()).getOwner();
			SJctrErrorDataController errDC = 
				(SJctrErrorDataController)uc.getDataController(errDisp);
			
			ArrayList<SJctrErrorColumnData> newErrList = 
				new ArrayList<SJctrErrorColumnData>();
			List<SJctrError> portErrList = errMgr.getPortErrList();
			for (int errpos = 0; errpos < portErrList.size(); errpos++) {
				SJctrError errElement = portErrList.get(errpos);
				if (errElement.getError() != -1) {
					SJctrErrorColumnData errData =
						new SJctrErrorColumnData(portKeyList.get(errpos), errElement);
					newErrList.add(errData);
				}
			}
			errDC.setParameter(getDataObjectModel(KEY_TABLE_PORT), newErrList);
			
			SJctrError err =errDC.getRepresentativeError(newErrList);
			SJcException exp = err.createException();
			exp.setErrDisp(errDisp);
			throw exp;
		}
		
		
		// Builds a table of failing port-and-host pairs. The row for each pair is produced by
		// errTbl.addBasicData and joined to its error.
		if(errMgr.isWwnErrExist(wwnErrAnyPortList)){
			//エラーダイアログの作成
			SJctrRelatedDispDataObject errDisp = null;
			errDisp = this.createDialog(SJctrErrorDataController.class, null);
			SJctrUserController uc = ((SJctrWizardWindowDC)getWizardWindow()).getOwner();
			SJctrErrorDataController errDC = 
				(SJctrErrorDataController)uc.getDataController(errDisp);
			
			ArrayList<SJctrErrorColumnData> newErrList = 
				new ArrayList<SJctrErrorColumnData>();
			SJctrAddPortWwnErrorTableModel errTbl = 
				new SJctrAddPortWwnErrorTableModel();
			errTbl.setDataController(this);
			errTbl.setPaging(false);
			// Walks every selected port and, for each one, every selected host, reading that
			// port's WWN error list by host position.
			for (int portIndex = 0; portIndex < portKeyList.size(); portIndex++) {
				List<SJctrError> errList = errMgr.getWwnErrListAll(portIndex);
				for (int wwnIndex = 0; wwnIndex < addHostsList.size(); wwnIndex++) {
					SJctrError err = errList.get(wwnIndex);
					if (err.getError() != -1) {
						SJmoPortDetail portDetail = portKeyList.get(portIndex);
						SJctrAddHostsTableKey addHost = addHostsList.get(wwnIndex);
						short sPort = portDetail.getSPort();
						SJctrPortHostGroupWwnTableKey errTblBasicData = 
						  errTbl.addBasicData(sPort, addHost); 
						
						SJctrErrorColumnData errData = 
							new SJctrErrorColumnData(errTblBasicData, err); 
						newErrList.add(errData);
					}
				}
			}	
			errTbl.initGuidance(getComUtility());
			// モデルデータの設定
			errTbl.setBasicData(KEY_CLASS_MPORTDETL, getCache(KEY_CLASS_MPORTDETL));
			errTbl.setBasicData(KEY_CLASS_MPORTHG, getCache(KEY_CLASS_MPORTHG));
			errTbl.makeDataModel();
			errDC.setParameter(errTbl, newErrList);
			
			// テーブルのソート情報との整合性を保つ
			
			hostTable.setDirty();
			selectedTable.setDirty();
			SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel(KEY_FOOTER);
			footer.setDirty();
			// ダイアログ表示
			SJctrError err =errDC.getRepresentativeError(newErrList);
			
			SJcException exp = err.createException();
			
			exp.setErrDisp(errDisp);
			throw exp;
		}
	}

	/**
	 *新しくWwn登録枠文チェック 
	 * @param portKeyList 選択したポートリスト
	 * @param addHostsKey 選択されたWwn登録べき対象
	 * @param errMgr エラー格納管理
	 * @return　true 新しくwwnを登録できる
	 */
	private boolean canAddNewHg(
			List<SJmoPortDetail> portKeyList, 
			List<SJctrAddHostsTableKey> addHostsKey,
			SJctrCreateHGAddErrMgr errMgr) {
		
		// For each selected port, in order: the name pattern and default-name check, the duplicate
		// name check, a free group id, repeated WWNs or nicknames within the selection, WWNs
		// already on the port, and the WWN total after adding. Port problems go to
		// errMgr.getPortErr, per-host ones to that port's WWN list.
		boolean ret = true;
		List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			SJctrError err = new SJctrError(10,
			22, EC_CONSTRUCT_MODEL_NOT_FOUND);
			SJcException exp = err.createException();
			throw exp;
		}	
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getOwner(),
			(SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		  
		for(int setNum=0;setNum<portKeyList.size();setNum++){
			
			List<SJctrError>errList = errMgr.getWwnErrListAll(setNum);
			SJmoPortDetail portDetail = portKeyList.get(setNum);
			
			short sPort = portDetail.getSPort();
			// definedData is filled in checkConstructData, so that method must have run before
			// this lookup.
			SJctrPortHostGroupWwnData  ctrData = 
			   definedData.get(sPort);
			
			//wwn登録前のチェック
			//ホストグループ名の妥当性チェック
			String hgName = getHostGroupName();
			// A failed name check already wrote its error code into this port's error slot.
			if (!this.isUseHgName(sPort, hgName, errMgr.getPortErr(setNum))) {
				ret = false;
			}
			
			
			//ホストグループ名重複チェック
			if (ctrData.containsHgName(hgName)) {
				SJctrLogUty.warn(getClass().getSimpleName(),
						"canAddHost", 
						"Host group name is already used. :" + hgName
						+ ", Port# = " + sPort);
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(10);
				portErr.setModule(22);
				portErr.setError(EC_CANNOT_ADD_USED_HOSTGROUP);
				ret = false;
			}
			
			//新規追加後のホストグループ数を計算
			List<SJmoRscUtilHostGrp> utilList = 
			      (List<SJmoRscUtilHostGrp>)getCache(KEY_CLASS_HG_UTIL);
			SJmoRscUtilHostGrp rscHG = utilList.get(0);
			
			// Returns an id of PORT_HOSTGROUP_MAX or more when the port has none left.
			short HgId = ctrData.acquireHgId(rscHG, sPort,rsgUtil,rsgDataModel);
				
			if(!(HgId < SJctrPortUtility.PORT_HOSTGROUP_MAX)){
				SJctrLogUty.warn(getClass().getSimpleName(),
						"canAddHost",
						"Host group in this port is assigned out!!" + hgName
						+ ", Port# = " + sPort);
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(10);
				portErr.setModule(22);
				portErr.setError(EC_CANNOT_ADD_MORE_HOSTGROUP);
				ret = false;
			}
			
			// Repeated WWNs or nicknames within the selection are only logged here; ret is left
			// unchanged.
			if(SJctrModelDataCheck.isSameHBAWWN(addHostsKey,errList)){
				SJctrLogUty.warn(getClass().getSimpleName(),
						"canAddHost", "Try to add WWN(wwn-byte) is overlapped in this operation!!" 
						+ ", Port# = " + sPort);
			}
			
			if(SJctrModelDataCheck.isSameNickname(addHostsKey,errList)){
				SJctrLogUty.warn(getClass().getSimpleName(),
						"canAddHost", "Try to add WWN(nickname) is overlapped in this operation!!" 
						+ ", Port# = " + sPort);
			}
			for(int index=0;index<addHostsKey.size();index++){
				SJctrAddHostsTableKey availableTblKey = addHostsKey.get(index);
				
				// A WWN already in any group on this port fails only that host's slot, but still
				// blocks the whole add.
				if (ctrData.containsWwn(availableTblKey.getWwnInfo())) {
					SJctrError errElement = errList.get(index);
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(EC_CANNOT_ADD_USED_WWNINFO);
					SJctrLogUty.warn(getClass().getSimpleName(),
							"canAddHost", "Try to add WWN is already used!!" 
							+ ", Port# = " + sPort);
					ret = false;
				}
			}
			
			// Counts hosts still error-free on this port; only they count toward the port's WWN
			// total.
			int setCounter =0;
			for(int errpos=0;errpos<addHostsKey.size();errpos++){
				SJctrError errElement = errList.get(errpos);
				if(errElement.getError() == -1){
					setCounter++;
				}
			
			}
			
			// For example, 250 registered WWNs plus 8 passing hosts make 258, which fails whenever
			// PORT_WWN_MAX is below 258.
			int afterWwnConnt = (ctrData.getWwnStringList().size() + setCounter);
			if(afterWwnConnt > SJctrPortUtility.PORT_WWN_MAX){
				SJctrLogUty.warn(getClass().getSimpleName(),
						"canAddHost",
						"No more wwns can be registered in the port." +
						", Port# = " + sPort);
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(10);
				portErr.setModule(22);
				portErr.setError(EC_CANNOT_ADD_WWNMAX);
				ret = false;
			}
		}
		return ret;
		
	}
	/**
	 * ホストグループ名使用可否判定
	 * @param portId
	 * @param chkStr
	 * @param err
	 * @return チェックで問題なければtrue
	 */
	private boolean isUseHgName(short portId, String chkStr, SJctrError err) {
		// The name must be 1 to 64 characters, with none of \ / : , ; * ? " < > |. matches() tests
		// the whole string, so an empty name fails.
		boolean ret= true;
		Matcher matcherHgName = patternHgName.matcher(chkStr);
		if (! matcherHgName.matches()) {
			logUty.warn(getClass().getSimpleName(), "isUseHgName", "not match pattern.");
			err.setFunc(10);
			err.setModule(22);
			err.setError(EC_CANNOT_ADD_HOSTGROUP_NAME);
			return false;
		}
		
		@SuppressWarnings("unchecked")
		List<SJmoPortDetail> portDetail = (List<SJmoPortDetail>)getCache(KEY_CLASS_MPORTDETL);
	
		//ポートに対するデフォルトのホストグループ名を
		for (SJmoPortDetail onePortDetail : portDetail) {
			if (onePortDetail.getSPort() != portId) {
				continue;
			}
			SJctrPortUtility portUtil = getComUtility().getPortUtility();
			String defaultHgName = portUtil.toDefaultHGName(onePortDetail);
			if (chkStr.equals(defaultHgName)) {
				logUty.warn(getClass().getSimpleName(), "isUseHgName", "Use default HostGroup Name.");
				err.setFunc(10);
				err.setModule(22);
				err.setError(EC_CANNOT_ADD_DFFALUT_HGNAME);
				return false;
			}
			break;
			
		}
		return ret;
	}
	
	
	/**
	 * エラーテーブル作成
	 * 
	 * @param addHostsKey
	 * @param setList
	 * @param errList
	 * @return ダイアログ設定
	 */
	private SJctrRelatedDispDataObject makeDetailErrorDialog(List<SJctrAddHostsTableKey>addHostsKey,
		List<SJctrAddHostsTableKey>setList, List<SJctrError> errList){
		
		// Returns null when every host was kept; otherwise it builds a dialog of the failing hosts
		// bound to the available-host table.
		if(setList.size()==addHostsKey.size()){
			return null;
		}
		
		ArrayList<SJctrErrorColumnData> newErrList = 
			new ArrayList<SJctrErrorColumnData>();
		
		for (int errpos = 0; errpos < errList.size(); errpos++) {
			SJctrError errElement = errList.get(errpos);
			if (errElement.getError() != -1) {
				SJctrErrorColumnData errData =
					new SJctrErrorColumnData(addHostsKey.get(errpos), errElement);
				newErrList.add(errData);
			}
		}
		
		SJctrRelatedDispDataObject errDisp = 
			this.createDialog(SJctrErrorDataController.class, null);
		
		SJctrUserController uc = ((SJctrWizardWindowDC)getWizardWindow()).getOwner();
		SJctrErrorDataController errDC = 
			(SJctrErrorDataController)uc.getDataController(errDisp);	
		errDC.setParameter(getDataObjectModel(KEY_TABLE_AVAILABLE), newErrList);
		return errDisp;
	}

	/**
	 * 削除ボタン押下時処理
	 *
	 */
	private void deleteAction() {
		// removeSelectedRowData takes the rows out of the table and returns them; an empty result
		// throws EC_NOT_SELECT_DELETE_DATA.
		SJctrTableDataModel selectedTable = 
			(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);

		List<?> delList = selectedTable.removeSelectedRowData();
		if (delList.size()<=0) {
			SJctrLogUty.warn(getClass().getSimpleName(), 
					"deleteAction", 
					"Deleting Data isn't selected.");
			SJctrError err = new SJctrError(10, 
					22,	
					EC_NOT_SELECT_DELETE_DATA);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// 削除したHG情報をUtilityからも削除する
		List<SJmoRscUtilHostGrp> utilList = 
		  (List<SJmoRscUtilHostGrp>)getCache(KEY_CLASS_HG_UTIL);
		// The utility object is read before resetRscUtil and is later cached again with the
		// deleted groups released.
		SJmoRscUtilHostGrp rscHG = utilList.get(0);
		resetRscUtil();
	    ArrayList<SJmoHostGroupInfo> delHgList = 
	    	new ArrayList<SJmoHostGroupInfo>(delList.size());
	    
		// Removing each group from its port's definedData entry frees its name, id and WWNs for
		// later adds.
		for (SJctrPortHostGroupTableKey selectTblKey: (List<SJctrPortHostGroupTableKey>)(List<?>)delList) {
			delHgList.add(selectTblKey.getHostGroupInfo());
			short sPort = selectTblKey.getPortHostGroupInfo().getSPort();
			SJctrPortHostGroupWwnData  ctrData = definedData.get(sPort);
			ctrData.removeHostGroup(selectTblKey.getHostGroupInfo());
		}
			
			// The cache is rebuilt and sorted from the remaining rows, as addAction does, so it
			// keeps matching the table.
			List<?> newList = selectedTable.getAllRowData();
			ArrayList<SJctrPortHostGroupTableKey> cacheList = new ArrayList<SJctrPortHostGroupTableKey>(newList.size());
			cacheList.addAll((List<SJctrPortHostGroupTableKey>)newList);
			Collections.sort(cacheList);
			putCache(KEY_CLASS_CREATEPORTHG, cacheList);
			List<ArrayList<SJmoHostGroupInfo>> storeRscList = 
			      new ArrayList<ArrayList<SJmoHostGroupInfo>>();
		    storeRscList.add(delHgList);
		    rscHG.delRsvData(storeRscList);
		    
		    utilList = new ArrayList<SJmoRscUtilHostGrp>();
		    utilList.add(rscHG);
		    
		    putCache(KEY_CLASS_HG_UTIL, utilList);
		// Clears the sort column, and updateFooter disables Finish and Next once no rows remain.
		selectedTable.setSortColumn(null, Boolean.FALSE);
		updateFooter();
	}
	
	/**
	 * 詳細ボタン押下
	 * 
	 */
	@SuppressWarnings("unchecked")
	private void detailAction() {
		// Exactly one selected row is allowed. Its port is then looked up in the sorted port
		// detail cache by binary search.
		SJctrTableDataModel targetTable =
			(SJctrTableDataModel)this.getDataObjectModel(KEY_TABLE_SELECTED);
		
		List<Object> selectedRows = targetTable.getSelectedRowData();
		if (selectedRows.size() == 0) {
			SJctrLogUty.info(getClass().getSimpleName(), 
					"detailAction", 
					"Port isn't selected.");
			SJctrError err = new SJctrError(10, 
					22,	EC_NOT_SELECT_DETAIL_DATA);
			SJcException exp = err.createException();
			throw exp;
		} else if (selectedRows.size() > 1) {
			SJctrLogUty.info(getClass().getSimpleName(), 
					"detailAction", 
					"too many Port is selected. Num = " + selectedRows.size());
			SJctrError err = new SJctrError(10, 
					22,	EC_TOO_MANY_SELECT_DETAIL_DATA);
			SJcException exp = err.createException();
			throw exp;
		}
		
		List ptDtList = (List)this.getCache(KEY_CLASS_MPORTDETL);
		SJctrPortHostGroupTableKey selectPtHg = 
			(SJctrPortHostGroupTableKey) selectedRows.get(0);
		
		int index = Collections.binarySearch(ptDtList,
			selectPtHg.getPortHostGroupInfo());
		if (index < 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), 
					"detailAction", 
					"Port# Not Found in SJmoPortDetail Class.");
			SJctrError err = new SJctrError(10, 
					22,	EC_DETAIL_MODEL_NOT_FOUND);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// The property dialog receives a one-element list under HG_PROPERTY_SELECT_DATA.
		SJctrHGPropertySelectData dialogData = 
			new SJctrHGPropertySelectData();
		dialogData.setData((SJmoPortDetail)ptDtList.get(index),
			(SJmoHostGroupInfo)selectPtHg.getHostGroupInfo());
		List dialogList = new ArrayList();
		dialogList.add(dialogData);
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put("HG_PROPERTY_SELECT_DATA", dialogList); 
		
		SJctrRelatedDispDataObject relatedObj = 
			this.createDialog(SJctrHGPropertyDC.class, map);
		addUpdateDisp(relatedObj);
	}

	/**
	 * @param targetPortHgList
	 * @return
	 */
	SJctrCreateHostGroupData 
		createConfirmData(List<SJctrPortHostGroupTableKey> targetPortHgList) {
		// A TreeSet collapses the target ports into one sorted entry per port. Attribute and
		// detail data are narrowed to those ports before they go into the confirmation bundle.
		TreeSet<SJmoPortIndex> portSet = 
			new TreeSet<SJmoPortIndex>();
		for (SJctrPortHostGroupTableKey key : targetPortHgList) {
			portSet.add(key.getPortHostGroupInfo());
		}

		ArrayList<SJmoPortIndex> targetPortList =
			new ArrayList<SJmoPortIndex>(portSet);
		
		List portAttributeList =
			(List)getCache(KEY_CLASS_MPORTATTR);
		List<SJmoPortAttributeInfo> confirmPortAttrList = 
			SJctrReplaceDataForConfirm.getConfirmPortAttrInfo(
					targetPortList, portAttributeList);

		List portDetailList =
			(List)getCache(KEY_CLASS_MPORTDETL);
		List<SJmoPortDetail> confirmPortDetailList =
			SJctrReplaceDataForConfirm.getConfirmPortDetail(
					targetPortList, portDetailList);

		@SuppressWarnings("unchecked")
		List<SJmoHUVMVirtualDkc> confirmVDKCList = 
			(List<SJmoHUVMVirtualDkc>)getCache(SJmoGetHUVMVirtualDkc.class);
		
		@SuppressWarnings("unchecked")
		List<SJmoRSGgetAllRsgs> rsgDetailList = 
			(List<SJmoRSGgetAllRsgs>)getCache(SJmoGetRSGgetAllRsgs.class);
		
		//確認用データを設定
		SJctrCreateHostGroupData confirmData = new SJctrCreateHostGroupData();
			
		//ポート属性情報を設定
		confirmData.setPortAttributeInfo(confirmPortAttrList);
		//ポートに関する詳細情報　を設定
		confirmData.setPortDetail(confirmPortDetailList);	
		
		confirmData.setCreateHostGroup(targetPortHgList);
		
		confirmData.setAllRsgList(rsgDetailList);
		
		confirmData.setVDKCList(confirmVDKCList);
		
		List<SJctrCreateHostGroupData> confirmDataList =
				new ArrayList<SJctrCreateHostGroupData>();
		confirmDataList.add(confirmData);
		// Stored as a one-element list under KEY_CLASS_CONFIRM_DATA and also returned to the
		// caller.
		putCache(KEY_CLASS_CONFIRM_DATA, confirmDataList);
		
		return confirmData;
	}

	/**
	 * ポートのHG情報を生成する。
	 * ポートのHG情報を変更する前に利用される。
	 * @param portHg 本には元のポートHG情報
	 * @return 新規ポートのHG情報
	 * @throws CloneNotSupportedException
	 */
	public SJmoPortHostGroupInfo createNewPortHgInfo(
			SJmoPortHostGroupInfo portHg) throws CloneNotSupportedException{
		
		// A null input is treated as an empty port. The copy gets cloned groups with their own WWN
		// lists, so adding groups to it leaves the cached original untouched.
		SJmoPortHostGroupInfo createPortHg = null;
		
		if(portHg == null){
			portHg = new SJmoPortHostGroupInfo();
		}
		createPortHg = new SJmoPortHostGroupInfo();
		createPortHg.setSPort(portHg.getSPort());
    	ArrayList alPortHostGroup = new ArrayList();
    	// Iterates over an array snapshot of the source groups.
    	Object[] hgArray = portHg.getAlPortHostGroup().toArray();
    	for(Object hgObj: hgArray){
    		SJmoHostGroupInfo hg = (SJmoHostGroupInfo)hgObj;
    		SJmoHostGroupInfo newHg = createHostGroupInfo(hg);
    		alPortHostGroup.add(newHg);
    	}
    	createPortHg.setAlPortHostGroup(alPortHostGroup);
    	return createPortHg;
	}

	/**
	 * ホストグループのモデルを精製する
	 * @param hostGroupInfo 本には元々のホストグループ
	 * @return 新規ホストグループ
	 * @throws CloneNotSupportedException
	 */
	public SJmoHostGroupInfo createHostGroupInfo(
			SJmoHostGroupInfo hostGroupInfo) throws CloneNotSupportedException{
		
		// The clone then gets a new list of cloned WWNs, so WWN changes on the copy do not reach
		// the source group's list.
		SJmoHostGroupInfo result =
			(SJmoHostGroupInfo)hostGroupInfo.clone();
		ArrayList<SJmoWwn> wwnList = hostGroupInfo.getAlHostGroupWwn();
		ArrayList<SJmoWwn> resultWwnList = new ArrayList<SJmoWwn>(wwnList.size());
		for(SJmoWwn wwn : wwnList){
			SJmoWwn resultWwn = (SJmoWwn)wwn.clone();
			resultWwnList.add(resultWwn);
		}
		result.setAlHostGroupWwn(resultWwnList);
		return result;
	}

	@SuppressWarnings({"rawtypes", "unchecked" })
	@Override
	public void selectNextTask(SJctrActionDefine action) {
		// Only the move to LUN mapping needs work here; other actions do nothing.
		switch (action) {
		case ACT_MAPLUN:
			this.logUty.putlog(
					"selectNextTask", "Create Host Groups -> Map LUNs");

			// Next is enabled only while this cache holds rows, so the list is expected to be
			// present here.
			List targetPortHgList = 
				(List)getCache(KEY_CLASS_CREATEPORTHG);

			//ポートホストグループ情報をキャッシュに設定する。
			ArrayList<SJctrPortHGIndex> toNextIndexList = 
				new ArrayList<SJctrPortHGIndex>(targetPortHgList.size());
			// -1 means no reference virtual box yet. The first group sets it, and any later group
			// in a different virtual box throws EC_COEXISTENCE_OF_HG1; for example, ids 0, 0, 1
			// fail on the third group.
			int refVboxId = -1;
			Set<SJmoPortIndex> newPortIndexSet = new TreeSet<SJmoPortIndex>();
			for (SJctrPortHostGroupTableKey targetPortHg : 
				(List<SJctrPortHostGroupTableKey>)targetPortHgList) {
				//ここでリソースグループ情報のチェック
				SJmoHostGroupInfo hgInfo = targetPortHg.getHostGroupInfo();
				SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
				hgIndex.setSPort(hgInfo.getSPort());
				hgIndex.setSHostGroup(hgInfo.getSHostGroup());
				// Uses the utility built in checkConstructData to find each new group's resource
				// group and its virtual box id.
				SJmoRSGgetRsg rsg = rsgUtil.getRsgFromHg(hgIndex);
				SJmoRSGInfo rsgInfo =rsg.getRsgInfo();
				SJmoHUVMvboxIndex vboxIndex = rsgInfo.getVboxIndex();
				int vboxId = vboxIndex.getIVboxId();
				if(refVboxId != vboxId){
					if(refVboxId == -1){
						refVboxId = vboxId;
					} else if(refVboxId != vboxId){
						logUty.putlog("checkEndData","Selected any VDKCs at HostGroup",
							40000);
						SJctrError err = new SJctrError(10,
							22,	EC_COEXISTENCE_OF_HG1);
						SJcException exp = err.createException();
						throw exp;
					}
				}
				SJmoPortIndex newPortIndex = targetPortHg.getPortHostGroupInfo();
				if (!newPortIndexSet.contains(newPortIndex)) {
					newPortIndexSet.add(newPortIndex);
				}

				// One port and group id pair per new host group, cached under KEY_SELECT_HG_INDEX
				// for the next step.
				SJctrPortHGIndex toNextIndex = new SJctrPortHGIndex();
				toNextIndex.setIndex(targetPortHg.getPortHostGroupInfo().getSPort(), 
									 targetPortHg.getHostGroupInfo().getSHostGroup());
				toNextIndexList.add(toNextIndex);
			}
			
			ArrayList<SJmoPortIndex> newPortIndexList = 
				new ArrayList<SJmoPortIndex>(newPortIndexSet.size());
			newPortIndexList.addAll(newPortIndexSet);
			putCache("KEY_SELECT_HG_INDEX", toNextIndexList);

			// newPortIndexList is sorted, because it was filled from the TreeSet; updatePortHgInfo
			// binary-searches it.
			updatePortHgInfo(targetPortHgList, newPortIndexList);
			break;
		default:
			break;
		}
	}

	/**
	 * ポートの情報を修正/追加する。(上位セクションまで)
	 * @param targetPortHgList 本キャッシュ上にあるポートHG情報
	 * @param newPortIndexList 新規に作成するポートHGのIndex
	 */
	private void updatePortHgInfo(
			List<SJctrPortHostGroupTableKey> targetPortHgList,
			List<SJmoPortIndex> newPortIndexList) {
		List<SJmoPortHostGroupInfo> newPortHgList;
		
		if(originPortHg == null){
			originPortHg = 
				(List<SJmoPortHostGroupInfo>)getCache(KEY_CLASS_MPORTHG);
		}
		
		newPortHgList = new ArrayList<SJmoPortHostGroupInfo>(originPortHg.size());
		for (SJmoPortHostGroupInfo portHg : originPortHg) {
			// 対象のポートHGなら新規作成
			SJmoPortHostGroupInfo newPortHg;
			// Ports that receive new groups are deep-copied before merging. Other ports reuse the
			// cached object, and a port whose copy fails is dropped.
			int searchResult = Collections.binarySearch(newPortIndexList, portHg);
			if (searchResult < 0) {
				newPortHg = portHg;
			} else {
				try {
					newPortHg = createNewPortHgInfo(portHg);
				} catch (CloneNotSupportedException e) {
					getLogUty().putlog("mergePortHgInfo", "SJmoPortHostGroupInfo clone fail",
							e, 30000);
					continue;
				}
			}
			newPortHgList.add(newPortHg);
		}
		List<SJmoPortHostGroupInfo> confirmPortHgList =
			mergePortHgInfo(targetPortHgList, newPortHgList);
		// The merged list replaces the port host group cache that the next step reads.
		putCache(KEY_CLASS_MPORTHG, confirmPortHgList);
	}

	/**
	 * ポートHG情報をマージする。
	 * @param targetPortHgList テーブル上にあるポート-HG情報
	 * @param newMdlPortHgList ポートHG情報のModelリスト
	 * @return マージされたポートHGリスト
	 */
	private List<SJmoPortHostGroupInfo> mergePortHgInfo(
			List<SJctrPortHostGroupTableKey> targetPortHgList,
			List<SJmoPortHostGroupInfo> newMdlPortHgList) {
		// Sorting groups the new host groups by port, and the map keyed by the port's string form
		// avoids searching again for the same port.
		ArrayList<SJctrPortHostGroupTableKey> newPortHgList = new ArrayList<SJctrPortHostGroupTableKey>();
		newPortHgList.addAll(targetPortHgList);
		Collections.sort(newPortHgList);
		
		HashMap<String, SJmoPortHostGroupInfo> portHgMap = 
				new HashMap<String, SJmoPortHostGroupInfo>(newPortHgList.size() * 4 / 3 + 1);
		for (SJctrPortHostGroupTableKey ptHgKey : newPortHgList) {
			// searchしにいかなくてもいいように
			SJmoPortHostGroupInfo createPortHg = null;
			
			if (portHgMap.containsKey(ptHgKey.getPortHostGroupInfo().toString())) {
				createPortHg = portHgMap.get(ptHgKey.getPortHostGroupInfo().toString());
			} else {
				int searchResult = 
					Collections.binarySearch(newMdlPortHgList, ptHgKey.getPortHostGroupInfo());
				// A port missing from the model list gets a fresh copy, which is appended to the
				// list.
				if (searchResult < 0) {
					SJctrLogUty.warn(getClass().getSimpleName(), "mergePortHgInfo", 
							"SJmoPortHostGroupInfo not found!! create SJmoPortHostGroupInfo" +
							" Port# = " + ptHgKey.getPortHostGroupInfo().getSPort());
					try {
						createPortHg = createNewPortHgInfo(ptHgKey.getPortHostGroupInfo());
						newMdlPortHgList.add(createPortHg);
					} catch (CloneNotSupportedException e) {
						getLogUty().putlog("updatePortHgInfo", "SJmoPortHostGroupInfo clone fail",
								e, 30000);
						continue;
					}
				} else {
					createPortHg = newMdlPortHgList.get(searchResult);
				}
				portHgMap.put(ptHgKey.getPortHostGroupInfo().toString(), createPortHg);
			}
			ArrayList<SJmoHostGroupInfo> modelHgList = createPortHg.getAlPortHostGroup();
			// Each pending group is added to its port's group list. The loop below then sorts
			// every port's list.
			modelHgList.add(ptHgKey.getHostGroupInfo());
		}
		for (SJmoPortHostGroupInfo newMdlPortHg : newMdlPortHgList) {
			Collections.sort(newMdlPortHg.getAlPortHostGroup());
		}
		
		return newMdlPortHgList;
	}

	/**
	 * ユーザーが入力したHG名を取得する。
	 * @return ユーザーが入力したHG名
	 */
	String getHostGroupName() {
		SJctrTextBoxDataModel hgNameText =
			(SJctrTextBoxDataModel)this.getDataObjectModel(KEY_HG_NAME);
		return hgNameText.getValue();
	}

	/**
	 * ユーザーが選択したホストモード値を取得する。
	 * @return ユーザーが選択したホストモードコンボボックスの値
	 */
	byte getSelectHostMode() {
		SJctrHostModeComboModel hostModeCombo =
			(SJctrHostModeComboModel)this.getDataObjectModel(KEY_HOSTMODE);
		return hostModeCombo.getSelectedHostModeValue();
	}

	/**
	 * ユーザーが選択したホストモードオプションテーブルのオプションリストを取得する
	 * @return ユーザーが選択したオプションの番号<br>
	 */
	BitSet getHostModeOption() {
		SJctrHostModeOptTableModel optTbl = 
			(SJctrHostModeOptTableModel)this.getDataObjectModel(KEY_TABLE_OPTION);
		// Returns the option table's own BitSet; addAction clones it before storing it in a new
		// group.
		return optTbl.getBtOption();
	}
	
	/**
	 * フッター情報の初期化・修正を行う。<br>
	 */
	@Override
	protected void updateFooter() {
		// Finish turns on whenever host groups are pending. Next also requires authority 85 and is
		// otherwise left as the superclass set it.
		super.updateFooter();
		SJctrFooterDataModel footer = 
			(SJctrFooterDataModel)getDataObjectModel(KEY_FOOTER);

		List<?> targetList =
			(List<?>)getCache(KEY_CLASS_CREATEPORTHG);

        if (targetList != null && targetList.size() > 0) {
            footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);
            SJctrAuthorizeContainer authorizeContainer = getOwner().getAuthorizeContainer();
            SJcRoleResourceContainer rolecontainer = authorizeContainer.getRoleResourceContainer();
            if (rolecontainer.checkAuthority(85)) {
                footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
            }
        } else {
            footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
            footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
        }
	}
	
	/**
	 * Serializes the definedData map to the dump file; any failure is only logged.
	 */
	void saveDefinedDataDump() {
		try {
			SJcFileUty.saveClass2File(
				SJctrCreateHostGroupDC.FILE_NAME_DIR, 
				SJctrCreateHostGroupDC.FILE_NAME_FILE, 
				(Serializable)definedData);
		} catch (Exception e) {
			SJctrLogUty.warn(getClass().getSimpleName(),
				"saveDefinedDataDump",
				"Dump data can't saved.");
		}
	}

	/**
	 * 利用可能ポートデータを更新する
	 */
	public void renewAvailablePortData() {
		// Rebuilds the port table from the targetPortHg, rsgUtil, portDetail and errList fields
		// set in checkConstructData. The combo's current resource group now filters the free-id
		// search.
		List<SJmoPortHostGroupInfo> targetPortHgRsg = 
			getPtHgRsg(targetPortHg, rsgUtil);
		List<SJmoPortDetail> portList = getPortDetail(targetPortHgRsg, portDetail, errList);
		
		SJctrAvailablePortTableModel portTable =
			(SJctrAvailablePortTableModel)getDataObjectModel(KEY_TABLE_PORT);
		portTable.setBasicDataList(portList);
	}
}
