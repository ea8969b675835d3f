/*
 * Runs the wizard page on which each pending TI pair is given a secondary volume, picked from
 * candidates shown either as LU paths or as LDEVs. checkStartData reads the cached pair requests,
 * the two candidate lists and the LDEV-to-LU-path map. checkConstructData then loads the model
 * caches, expands the requests into one pair per snapshot, and builds the capacity map, the sorted
 * candidate lists and the set of volumes already used as SVOLs. makeDataModel fills the filter
 * models and tables, and the SET and CLEAR buttons move volumes between the candidate tables and
 * the pair table. SET keeps its selection in the tmp fields so that setSVol can run right away or
 * after the warning dialog closes. createConfirmData finally packs the chosen pairs and the lookup
 * data they need for the next step. Most lookups use Collections.binarySearch, so every list
 * searched that way must stay sorted by LDEV index.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_LdevComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol.SJctrPortHGFilterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.assignsvolresult.SJctrAssignSVolResultDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * Keeps two parallel candidate views, one of LU paths and one of LDEVs, and keeps them consistent:
 * whatever SET removes from one view it also removes from the other, and CLEAR puts a volume back
 * into whichever views its current filters allow.
 */
public class SJctrSelectSVolDC extends SJctrWizardDataController{

	/**
	 * ウィザード画面ID：TI作成ウィザード[2/3]（ＳＶＯＬの割り当て）
	 */
	private static final int DISP_ID = 0x100D402;

	/**
	 * ウィザードタイトルメッセージ対応キー : "ＳＶＯＬの割り当て"
	 */
	private static final String TITLE_PARTS = "ASSIGN_SVOLS";

	/**
	 * ＬＤＥＶ容量フィルタ選択
	 */
	public static final String KEY_LDEVCAPINF = "COM_LDEVCAPINF";

	/**
	 * 選択対象用コンボボックス
	 */
	public static final String KEY_SELOBJ_CMB = "COM_SELOBJ_CMB";

	/**
	 * セカンダリボリューム自動除外
	 */
	public static final String KEY_EXCPAIRVOL_CHK = "COM_EXCPAIRVOL_VCHK";
	
	/**
	 * 選択対象用コンボボックス(LUN or LDEV)
	 */
	public static final String KEY_SELECT_BY = "COM_CMB_SELECT_BY";
	
	/**
	 * ポート・ホストグループフィルタ選択
	 */
	public static final String KEY_PT_HG_FILTER = "COM_PT_HG_FILTER";

	/**
	 * テーブルキー(使用可能SVOLリスト：LUId)
	 */
	public static final String KEY_TABLE_AVAILABLE_LUNS = "COM_TABLE_AVAILABLE_LUNS";
	
	/**
	 * テーブルキー(使用可能SVOLリスト：LDEV)
	 */
	public static final String KEY_TABLE_AVAILABLE_LDEV = "COM_TABLE_AVAILABLE_LDEV";

	/**
	 * テーブルキー(選択したＰＶＯＬリスト)
	 */
	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

	/**
	 * ＳＥＴボタン押下
	 */
	public static final String KEY_SET = "COM_SET";

	/**
	 * ＣＬＥＡＲボタン押下
	 */
	public static final String KEY_CLEAR = "COM_CLEAR";
	
	/**
	 * SVOLが設定できるか
	 */
	public static final String KEY_SVOL_SETTABLE = "COM_SVOL_SETTABLE";
	
	//=========================================
	//モデルデータ
	//=========================================
	/**
	 * 各ペア情報
	 */
	private List<SJctrCreateSnapshotDataInfo> createSSDataList = Collections.emptyList();
	
	/**
	 * 使用可能ＳＶＯＬリスト(LUID指定)
	 */
	private List<SJmoLdevDetail> sVolLdevListBaseLun = Collections.emptyList();
	
	/**
	 * 使用可能ＳＶＯＬリスト(LUID指定 CVS DP-VOL仮想Lun)
	 */
	private List<SJmoLdevDetail> sVolLdevListBaseLdev = Collections.emptyList();

	/**
	 * Local Replicationボリュームの情報
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = Collections.emptyMap();

	/**
	 * 指定したＳＶＯＬ候補パスリスト
	 */
	protected List<SJmoPortLunDetail> availableSVolPathList = Collections.emptyList();
	
	/**
	 * 指定したＳＶＯＬ候補ＬＤＥＶリスト
	 */
	protected List<SJmoLdevDetail> availableSVolList = Collections.emptyList();

	/**
	 * リソースグループ情報管理クラス
	 */
	protected SJctrResourceGroupUtility rsgUtil = null;

	/**
	 * 作成するTIペア情報
	 */
	protected List<SJctrCreateTIPairInfo> createTiPairList = Collections.emptyList();

	/**
	 * 割り当て解除SVOL
	 */
	protected List<SJmoPortLunDetail> unmapSVolList = Collections.emptyList();
	
	/**
	 * 割り当て解除SVOL(LDEV指定)
	 */
	protected List<SJmoLdevDetail> unmapSVolLdevList = Collections.emptyList();

	/**
	 * ＳＶＯＬ置きかえリスト
	 */
	protected Set<Integer> replaceSVolSet = Collections.emptySet();

	/**
	 * ＬＤＥＶキーに対する容量のマップ
	 */
	protected Map<Integer, Long> ldevCapMap = Collections.emptyMap();

	/**
	 * ＳＶＯＬ候補資料用容量リスト
	 */
	protected List<Long> sVolCapList = Collections.emptyList();

	/**
	 * 割り当て済みＳＶＯＬｾｯﾄ
	 */
	protected Set<Integer> assignedSVolSet = Collections.emptySet();

	/**
	 * LDEV Sort用Comparator
	 */
	protected SJctrPortLunDetail_LdevComparator LUPATH_LDEV_CMP = new SJctrPortLunDetail_LdevComparator();
	
	/**
	 * SVOLが設定可能か
	 */	
	protected boolean sVolSettable = true;
	
	/**
	 * 
	 * A tmp data for used between setAction - setSVol
	 */
	private List<Object> tmpSelectLdevList = Collections.emptyList();
	/**
	 * Parallel to tmpSelectLdevList: setSVol gives the pair at position i the volume at position
	 * i.
	 */
	private List<Object> tmpAddedPairList = Collections.emptyList();
	/**
	 * replaceMapはLDEVインデックスをkeyとして、
	 *  trueならTIペアの作り替え、
	 *  falseなら指定コ二モア作成 (=作り替えなし)
	 */
	private Map<Integer,Boolean> tmpReplaceMap = Collections.emptyMap(); 

	//=========================================
	//モデルデータ(アプリより設定)
	//=========================================
	/**
	 * LDEV情報(キャッシュ)
	 */
	protected List<SJmoLdevDetail> ldevDtlList = Collections.emptyList();

	/**
	 * LDEV名称情報(キャッシュ)
	 */
	protected List<SJmoLdevNicknameInfo> ldevNameList = Collections.emptyList();

	/**
	 * LDEVステータス情報(キャッシュ)
	 */
	protected List<SJmoLdevStatusInfo> ldevStatusInfoList = Collections.emptyList();

	/**
	 * Shadowimage P-VOL and S-VOL information(キャッシュ)
	 */
	protected SJmoLocalReplicationPairVolInfoMgr pairVolMgr = null;

	/**
	 * Shadowimage P-VOL status information (キャッシュ)
	 */
	protected SJmoTiPvolStatus tiPvolStatus = null;

	/**
	 * Shadowimage Consistency Group Information
	 */
	protected SJmoSnapshotSetInfoMgr ssGrpMgr = null;

	/**
	 * CLPR情報（キャッシュ）
	 */
	protected List<SJmoClprInfo> clprInfoList = Collections.emptyList();

	/**
	 * ポート情報(キャッシュ)
	 */
	protected List<SJmoPortDetail> portDtlList = Collections.emptyList();

	/**
	 * ポート・ホストグループ情報(キャッシュ)
	 */
	protected List<SJmoPortHostGroupInfo> portHgInfoList = Collections.emptyList();

	/**
	 * ポート・iSCSIターゲット情報(キャッシュ)
	 */
	protected List<SJmoPortIscsiTargetInfo> portITInfoList = Collections.emptyList();

	/**
	 * LU情報(キャッシュ)
	 */
	protected List<SJmoPortLunInfo> portLunList = Collections.emptyList();

	/**
	 * 容量プール情報(キャッシュ)
	 */
	protected List<SJmoPoolDetail> poolDtlList = Collections.emptyList();

	/**
	 * 容量プール名称情報(キャッシュ)
	 */
	protected List<SJmoPoolNameInfo> poolNameList = Collections.emptyList();

	/**
	 * Dynamic Provisioning LDEVとプールの関係(キャッシュ)
	 */
	protected List<SJmoHDPRelation> hdpRelationList = Collections.emptyList();

	/**
	 * 容量絞り込みモデル
	 */
	protected SJctrCapacityFilterDataModel capFilterDataModel = null;

	/**
	 * セカンダリボリューム除外モデル
	 */
	protected SJctrCheckBoxDataModel excludeSVolDataModel = null;

	/**
	 * 選択対象コンボボックス
	 */
	protected SJctrSelObjCmbDataModel selObjCmpDataModel = null;

	/**
	 * ポート・ホストグループモデル
	 */
	protected SJctrPortHGCapacityFilterDataModel ptHGFilterDataModel = null;

	/**
	 * 使用可能ＳＶＯＬテーブル
	 */
	protected SJctrAvailableSVOLTableModel availableTable = null;
	
	/**
	 * 使用可能ＳＶＯＬテーブル(LDEV)
	 */
	protected SJctrAvailableSVOLTableModelForLdev availableTableForLdev = null;
	

	/**
	 * 選択したペアテーブル
	 */
	protected SJctrSelectedPairsTableModel selectedTable = null;
	
	/**
	 * SVOL Sort用Comparator
	 */
	protected SJctrPortLunDetail_LdevComparator luPathLdevCmp = new SJctrPortLunDetail_LdevComparator();

	/**
	 * 作成方法：作成
	 * */
	protected boolean optCreatePair = true;

	/**
	 * 選択対象コンボボックス(LUN or LDEV)
	 */
	protected SJctrComboBoxDataModel cmbSelectBy  = null;
	
	/**
	 * Item keys of cmbSelectBy; setAction and setSVol compare the current selection against them
	 * to decide which candidate table is the source of the selected rows.
	 */
	public String KEY_LUN = "COM_LUN";
	public String KEY_LDEV = "COM_LDEV";
	
	/**
	 * 指定したＳＶＯＬ候補ＬＤＥＶリスト(LDEVセット)
	 */
	protected Set<Integer> selectedLdevSet = Collections.emptySet();

	/**
	 * Delegates with this page's fixed screen ID.
	 */
	public SJctrSelectSVolDC() throws SJcException{
		this(DISP_ID);
	}

	/** Creates a new instance of SJctrSelectSVolDC */
	public SJctrSelectSVolDC(int dispId) throws SJcException {
		// The superclass must be built first, because initDataModel registers its models on it.
		super(dispId);
		// Models are created before initListener registers message listeners whose bodies read
		// those model fields.
		initDataModel();
		initListener();

	}

	/**
	 * タイトルを取得
	 */
	@Override
	public String getDispName() {
		// The title text comes from the guidance lookup with this page's title key.
		return getComUtility().getGuidance(TITLE_PARTS);
	}

	/*---------------------------------------
	 * 初期化処理
	 * -------------------------------------*/

	/**
	 * データモデル初期化処理
	 */
	protected void initDataModel() {
		// Each model is registered under its public key so the view can bind to it;
		// getDataObjectModel later finds the footer again under the same key.
		capFilterDataModel = new SJctrCapacityFilterDataModel();
		addDataObjectModel(KEY_LDEVCAPINF, capFilterDataModel);

		excludeSVolDataModel = new SJctrCheckBoxDataModel();
		addDataObjectModel(KEY_EXCPAIRVOL_CHK, excludeSVolDataModel);
		// Every toggle of the exclusion checkbox shows or hides, in both candidate tables, the
		// volumes that already serve as SVOLs.
		excludeSVolDataModel.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				changeExcludeVolume();
			}
		});
		
		//追加
		cmbSelectBy = new SJctrComboBoxDataModel();
		addDataObjectModel(KEY_SELECT_BY, cmbSelectBy);

		selObjCmpDataModel = new SJctrSelObjCmbDataModel();
		addDataObjectModel(KEY_SELOBJ_CMB, selObjCmpDataModel);

		ptHGFilterDataModel = new SJctrPortHGCapacityFilterDataModel();
		addDataObjectModel(KEY_PT_HG_FILTER, ptHGFilterDataModel);

		availableTable = new SJctrAvailableSVOLTableModel();
		addDataObjectModel(KEY_TABLE_AVAILABLE_LUNS, availableTable);
		
		availableTableForLdev = new SJctrAvailableSVOLTableModelForLdev();
		addDataObjectModel(KEY_TABLE_AVAILABLE_LDEV, availableTableForLdev);

		selectedTable = new SJctrSelectedPairsTableModel();
		addDataObjectModel(KEY_TABLE_SELECTED, selectedTable);

		SJctrButtonDataModel setBtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_SET, setBtn);
		setBtn.setRollBackCheck(true);
		// Pressing SET runs setAction, which checks the selection and then assigns volumes to
		// pairs.
		setBtn.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				setAction();
			}
		});

		SJctrButtonDataModel clearBtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_CLEAR, clearBtn);
		clearBtn.setRollBackCheck(true);
		// Pressing CLEAR runs clearAction, which removes volumes from the selected pairs and
		// returns them to the candidate tables.
		clearBtn.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				clearAction();
			}
		});
		
		// makeDataModel fetches this footer again by the same key to reach its FINISH button.
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);
	}

	/**
	 * 開始画面のキャッシュデータを確認する。
	 * @return true:表示可能、false:表示不可
	 */
	@Override
	public boolean checkStartData(){
		// This method returns true on every path; missing cache data is reported only through
		// createError with code 107001.
		boolean ret = true;

		//キャッシュデータより、TIペア情報をチェック
		createSSDataList = (List<SJctrCreateSnapshotDataInfo>) getCache("KEY_CREATE_SSDATA_INFO");
		// A null or empty request list is rejected, which createTIPairInfo relies on when it reads
		// the first element.
		if((createSSDataList == null) || (createSSDataList.isEmpty())){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "There is no Cache Data(createSnapshotDataInfo).");
			SJctrCreateTIPairUtility.createError(107001);
		}

		//キャッシュより、使用可能ＳＶＯＬ情報をチェック
		sVolLdevListBaseLun = (List<SJmoLdevDetail>) getCache("KEY_AVAILABLE_SVOL");
		// The two candidate lists may be empty but must be present; an empty list only turns off
		// SVOL assignment.
		sVolLdevListBaseLdev = (List<SJmoLdevDetail>) getCache("KEY_AVAILABLE_SVOL_BASE_LDEV");
		if(	(sVolLdevListBaseLun == null) || (sVolLdevListBaseLdev == null) ){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "There is no Cache Data(Available SVOL Info).");
			SJctrCreateTIPairUtility.createError(107001);
		}
		// Example: no LU-based candidates but three LDEV-based ones gives true, so makeDataModel
		// builds the full screen and selects LDEV mode.
		sVolSettable = (!sVolLdevListBaseLun.isEmpty()) || (!sVolLdevListBaseLdev.isEmpty());

		//キャッシュより、ＰＶＯＬへのＬＵパス情報を取得
		List<?> cacheList = (List<?>) getCache("KEY_LDEV_LUPATHINFO");
		if((cacheList == null) ||(cacheList.isEmpty())){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "There is no Cache Data(ldevLUPathMap).");
			SJctrCreateTIPairUtility.createError(107001);
		}
		// The cache entry is a list whose first element is the map from LDEV index key to that
		// LDEV's LU paths.
		ldevLUPathMap = (Map<Integer, List<SJmoPortLunDetail>>) (cacheList.get(0));

		return ret;
	}

	/**
	 * ウィルド構築時に画面に設定すべきデータが取得できるかチェックする。 (withSelfProcessing=
	 * YESの場合しか呼ばれない)
	 *
	 * @return true:設定データあり false:設定データなし
	 *
	 */
	@Override
	public boolean checkConstructData(){
		// Builds every derived collection that later handlers share, and returns true on every
		// path; lookup failures are reported with code 107002.
		boolean ret = true;
		int ldevIndexKey;
		long capacity;

		// Must run first: it loads ldevDtlList for the binary searches below and pairVolMgr, which
		// checkTISVol uses inside setSvolDetail.
		checkModelData();
		//ＬＤＥＶ情報から、「LDEVインデックスキー」「容量」のマップを作成
		ldevCapMap = new HashMap<Integer, Long>(ldevDtlList.size());

		// 作成するペア情報を作成
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		// Each request expands into as many pairs as its snapshot count, so one PVOL can appear in
		// several rows.
		createTiPairList = createTIPairInfo(createSSDataList);
		for(SJctrCreateTIPairInfo pairInfo : createTiPairList){
			pairInfo.getPVolLuPathInfo();
			searchLdev = pairInfo.getPVolIndex();

			// ldevDtlList must be sorted in the SJmoLdevIndex order for this search; a negative
			// result means the PVOL has no detail record.
			int index = Collections.binarySearch(ldevDtlList, searchLdev);
			if(index < 0){
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "LdevDetail not Found.");
				SJctrCreateTIPairUtility.createError(107002);
			}

			SJmoLdevDetail ldevDtl = ldevDtlList.get(index);
			capacity = ldevDtl.getLLDEVLBASize();
			ldevIndexKey = ldevDtl.getIndex();
			// Keyed by the LDEV index key and holding the size returned by getLLDEVLBASize;
			// setSvolDetail adds the candidate volumes under the same keys.
			ldevCapMap.put(ldevIndexKey, capacity);
		}

		//セカンダリボリュームの容量リストを作成
		sVolCapList = new ArrayList<Long>(sVolLdevListBaseLun.size());
		availableSVolPathList = new ArrayList<SJmoPortLunDetail>(sVolLdevListBaseLun.size());
		
		availableSVolList = new ArrayList<SJmoLdevDetail>(sVolLdevListBaseLdev.size());
		assignedSVolSet = new HashSet<Integer>(sVolLdevListBaseLdev.size());
		
		// The LU-based list contributes its LU paths and the LDEV-based list contributes its
		// detail records, but both add capacities and already-assigned marks.
		this.setSvolDetail(sVolLdevListBaseLun, true);
		this.setSvolDetail(sVolLdevListBaseLdev, false);
		
		// Sized from the assigned set, since setSVol adds to these unmap collections only volumes
		// found in assignedSVolSet.
		unmapSVolList = new ArrayList<SJmoPortLunDetail>(assignedSVolSet .size());
		unmapSVolLdevList = new ArrayList<SJmoLdevDetail>(assignedSVolSet .size());
		replaceSVolSet = new HashSet<Integer>(assignedSVolSet.size());

		// ソート処理
		Collections.sort(availableSVolPathList);
		Collections.sort(availableSVolList);

		return ret;
	}
	
	/**
	 * LUのSVOL詳細設定
	 * @param volLdevList
	 */
	private void setSvolDetail(List<SJmoLdevDetail> volLdevList, boolean flg){
		// For each candidate LDEV, records its capacity, merges that capacity into the ascending
		// distinct list, files it under the path or LDEV candidates depending on flg, and marks it
		// if it is already an SVOL.
		int index;
		int insertIndex;
		
		for(SJmoLdevDetail sVolLdev : volLdevList){
			//使用可能ＳＶＯＬリストを作成
			int sVolIndexKey = sVolLdev.getIndex();
			long sVolCap = sVolLdev.getLLDEVLBASize();
			// A volume present in both candidate lists is put twice under the same key with the
			// same value, so the map holds one entry for it.
			ldevCapMap.put(sVolIndexKey, sVolCap);

			// Example: capacities 200, 100, 200 arrive in turn. The empty list gives -1, so 200
			// goes to position 0; 100 gives -1 against [200] and goes to position 0, giving [100,
			// 200]; the second 200 is found, so nothing is added.
			index = Collections.binarySearch(sVolCapList, sVolCap);
			if(index < 0){
				//存在しない容量は小さい順に追加
				insertIndex = (-(index + 1));
				sVolCapList.add(insertIndex, sVolCap);
			}
			
			if(flg){
				// An LDEV with no entry in the path map adds no rows to the LU-path view but still
				// counts toward the capacities.
				List<SJmoPortLunDetail> luPathList = ldevLUPathMap.get(sVolIndexKey);
				if(luPathList != null){
					availableSVolPathList.addAll(luPathList);
				}
			} else {
				availableSVolList.add(sVolLdev);
			}

			//ＳＶＯＬがすでに別のペア作成でセカンダリボリュームとして設定済みかチェック
			if(this.checkTISVol(sVolLdev)){
				assignedSVolSet.add(sVolIndexKey);
			}
		}
	}
	
	
	/**
	 * Checks model data that is used in this controller.
	 */
	protected void checkModelData(){
		//LDEV Detail一覧の取得
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) getCache(SJmoGetLdevDetail.class);
		// The field is assigned before the null check, so after a failure it holds null and not
		// the earlier empty list; the same holds for every list below.
		this.ldevDtlList = ldevDtlList;
		if(ldevDtlList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoLdevDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//LDEVステータス取得
		List<SJmoLdevStatusInfo> ldevStatusInfoList = (List<SJmoLdevStatusInfo>) getCache(SJmoGetLdevStatusInfo.class);
		this.ldevStatusInfoList = ldevStatusInfoList;
		if(ldevStatusInfoList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoLdevStatusInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//LDEV名称一覧取得
		List<SJmoLdevNicknameInfo> ldevNameList = (List<SJmoLdevNicknameInfo>) getCache(SJmoGetLdevNicknameInfo.class);
		this.ldevNameList = ldevNameList;
		if(ldevNameList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoLdevNicknameInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//Shadowimage P-VOL and S-VOL informationの取得
		List<SJmoLocalReplicationPairVolInfoMgr> pairVolMgrList = (List<SJmoLocalReplicationPairVolInfoMgr>) getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if((pairVolMgrList == null) || (pairVolMgrList.isEmpty())){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoLocalReplicationPairVolInfoMgr is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// The pair-volume manager, TI status and snapshot-set manager caches each hold a list
		// whose first element is the single object used.
		pairVolMgr = pairVolMgrList.get(0);

		//Shadowimage P-VOL status informationの取得
		List<SJmoTiPvolStatus> tiPvolStatusList = (List<SJmoTiPvolStatus>) getCache(SJmoGetTiPvolStatus.class);
		if((tiPvolStatusList == null) || (tiPvolStatusList.isEmpty())){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoTiPvolStatus is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		tiPvolStatus = tiPvolStatusList.get(0);

		//Shadowimage Consistency Group Informationの取得
		List<SJmoSnapshotSetInfoMgr> snapshotGroupMgrList = (List<SJmoSnapshotSetInfoMgr>) getCache(SJmoGetSnapshotSetInfoMgr.class);
		if((snapshotGroupMgrList == null) || (snapshotGroupMgrList.isEmpty())){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoGetSnapshotSetInfoMgr is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		ssGrpMgr = snapshotGroupMgrList.get(0);


		//CLPR情報の取得
		List<SJmoClprInfo> clprInfoList = (List<SJmoClprInfo>) getCache(SJmoGetClprInfo.class);
		this.clprInfoList = clprInfoList;
		if((clprInfoList == null) || (clprInfoList.isEmpty())){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoClprInfo is null.");
			// Unlike most lists here, an empty CLPR list is treated as missing data.
			SJctrCreateTIPairUtility.createError(107002);
		}

		//ポート情報の取得
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
		this.portDtlList = portDtlList;
		if(portDtlList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoPortDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//ポート・ホストグループ情報の取得
		List<SJmoPortHostGroupInfo> portHgInfoList = (List<SJmoPortHostGroupInfo>) getCache(SJmoGetPortHostGroupInfo.class);
		this.portHgInfoList = portHgInfoList;
		if(portHgInfoList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoPortHostGroupInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//ポート・iSCSIターゲット情報の取得
		List<SJmoPortIscsiTargetInfo> portITInfoList = (List<SJmoPortIscsiTargetInfo>) getCache(SJmoGetPortIscsiTargetInfo.class);
		this.portITInfoList = portITInfoList;
		if(portITInfoList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoPortIscsiTargetInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//LU情報の取得
		List<SJmoPortLunInfo> portLunList = (List<SJmoPortLunInfo>) getCache(SJmoGetPortLunInfo.class);
		this.portLunList = portLunList;
		if(portLunList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoPortLunInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//容量プール情報の取得
		List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>) getCache(SJmoGetPoolDetail.class);
		this.poolDtlList = poolDtlList;
		if(poolDtlList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoPoolDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//容量プール名称情報の取得
		List<SJmoPoolNameInfo> poolNameList = (List<SJmoPoolNameInfo>) getCache(SJmoGetPoolNameInfo.class);
		this.poolNameList = poolNameList;
		if(poolNameList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoPoolNameInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//Dynamic Provisioning LDEVとプールの関係の取得
		List<SJmoHDPRelation> hdpRelationList = (List<SJmoHDPRelation>) getCache(SJmoGetHDPRelation.class);
		this.hdpRelationList = hdpRelationList;
		if(hdpRelationList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoHDPRelation is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//リソースグループ情報を取得
		List<SJmoRSGgetAllRsgs> allRsgList = (List<SJmoRSGgetAllRsgs>) getCache(SJmoGetRSGgetAllRsgs.class);
		if((allRsgList == null) || (allRsgList.isEmpty())){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoRSGgetAllRsgs is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		SJmoRSGgetAllRsgs rsgInfo = allRsgList.get(0);
		// Built from the first element of the resource group cache, together with the owner from
		// getOwner.
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgInfo);
	}

	/**
	 * アプリケーションより設定された、データモデルのデータによって画面に表示するデータを設定する。
	 */
	@Override
	public void makeDataModel(){
		// Candidates and filters are set up only when some SVOL exists; otherwise only the
		// superclass model and the shared flags below are set.
		if(sVolSettable){
			// The path map is wrapped in a one-element list because both table models take basic
			// data as a list keyed by the info class.
			List<Map<Integer, List<SJmoPortLunDetail>>> ldevLUPathMapList = new ArrayList<Map<Integer,List<SJmoPortLunDetail>>>();
			ldevLUPathMapList.add(ldevLUPathMap);
			availableTable.setBasicData(SJctrGetLDEVLUPathInfo.class, ldevLUPathMapList);
			availableTableForLdev.setBasicData(SJctrGetLDEVLUPathInfo.class, ldevLUPathMapList);
			

			// Initialization is chained: the ascending capacity list seeds the capacity filter,
			// its selected capacity seeds the selection combo, and that combo's selection seeds
			// the port and host-group filter.
			capFilterDataModel.initCapacityFilterDataModel(sVolCapList);
			long selectCap = capFilterDataModel.getSelectCapacity();
			selObjCmpDataModel.initSelObjCmb(portDtlList, availableSVolPathList, ldevCapMap, selectCap);
			String selObj = selObjCmpDataModel.getSelection();
			ptHGFilterDataModel.initPortHGFilter(portDtlList, portHgInfoList, portITInfoList, availableSVolPathList, ldevCapMap, selObj);
			List<SJmoPortLunDetail> availableLunList = ptHGFilterDataModel.getAvailablePathInfo();
			// The LU table starts with paths already narrowed by the port filter, while the LDEV
			// table starts with every LDEV candidate until changeExcludeVolume trims it.
			availableTable.setTableKeyData(availableLunList);
			availableTableForLdev.setTableKeyData(availableSVolList);
											
			// A capacity of -1 means no capacity filter; otherwise only pairs whose PVOL has the
			// selected capacity are listed.
			List<SJctrCreateTIPairInfo> pairList = getDispPairList_Capacity(selectCap);
			selectedTable.setTableKeyData(pairList);
			// Starts empty each time the model is built; setSVol adds and clearAction removes the
			// volumes assigned on this page.
			selectedLdevSet = new HashSet<Integer>(availableSVolList.size());
			
			super.makeDataModel();
			
			//デフォルトSVOL除外ＣＨＥＣＢＯＸはON
			SJctrCheckBoxDataModel.setSelect(excludeSVolDataModel.getManageData(), true);
			changeExcludeVolume();
			
			//コンボボックス設定 追加処理
			cmbSelectBy.addItem(KEY_LUN, getComUtility().getGuidance("LUN"));
			cmbSelectBy.addItem(KEY_LDEV, getComUtility().getGuidance("LDEV"));
			
			// Without any LU-path candidate the LUN choice is removed and LDEV mode is forced, so
			// setAction never reads the empty path table.
			if(availableSVolPathList.size() == 0){
				cmbSelectBy.removeItem(KEY_LUN);
				cmbSelectBy.setSelection(KEY_LDEV);
				
			}else{
				cmbSelectBy.setSelection(KEY_LUN);
			}
			
		}else{
			super.makeDataModel();
		}

		SJctrDataObject mgrData = getManageData();
		// The settable flag is written to the manage data in both branches, so the view can tell
		// whether assignment is possible.
		mgrData.setData(KEY_SVOL_SETTABLE, sVolSettable);

		// The filter models get their listeners in both branches, after the initial data has been
		// set.
		capFilterDataModel.initListener();
		selObjCmpDataModel.initListener();
		ptHGFilterDataModel.initListener();
		
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		// Change checking is turned off on the footer's FINISH button.
		SJctrButtonDataModel nextButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		nextButton.setChangeCheck(false);
	}

	/**
	 * 終了画面のキャッシュデータを確認する。
	 * @return true:表示可能、false:表示不可
	 */
	@Override
	public boolean checkEndData() {
		// Checks every pair row, not only the rows shown, and returns true unless a clone pair
		// lacks an SVOL, which is reported with code 206304.
		List<Object> allRowData = selectedTable.getAllRowData();
		for(Object objRowData : allRowData){
			SJctrCreateTIPairInfo tiPairInfo = (SJctrCreateTIPairInfo) objRowData;
			if (tiPairInfo.isBClone()) {
				SJmoLdevIndex sovlIndex = tiPairInfo.getSVolIndex();
				if(sovlIndex == null) {
					SJctrLogUty.warn(getClass().getSimpleName(), "checkEndData", "Clone Pair Not set secondary Volume.");
					SJctrCreateTIPairUtility.createError(206304);
				}
			}
		}
		return true;
	}

	/*---------------------------------------
	 * 固有処理
	 * -------------------------------------*/
	/**
	 * 指定したＬＤＥＶがＴＩペアでセカンダリボリュームとして使用されているかチェックする。
	 * @param ldev ＬＤＥＶ情報
	 * @return true:使用されている false:使用されていない
	 */
	protected boolean checkTISVol(SJmoLdevIndex ldev){
		boolean ret = false;

		// The lookup is by LDEV index; a volume with no pair record counts as not used.
		SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo(ldev);
		if(pairInfo != null){
			// The result comes only from the pair record's isVolPos test with this flag value.
			ret = pairInfo.isVolPos(8388608);
		}
		return ret;
	}

	/**
	 * TIペア情報を作成する。
	 * @param createSSDataList ペア作成情報リスト
	 * @return TIペア情報リスト
	 */
	private List<SJctrCreateTIPairInfo> createTIPairInfo(List<SJctrCreateSnapshotDataInfo> createSSDataList){
		// Expands the pair requests into one pair record per snapshot, numbering the pairs of each
		// PVOL in sequence.
		int ldevIndexKey;

		ArrayList<SJctrCreateTIPairInfo> retList = new ArrayList<SJctrCreateTIPairInfo>(SJctrReplicationDataMacro.TIPAIR_CREATE_MAX_1APPLY);

		//ペア作成情報の先頭LDEVインデックスを取得
		SJctrCreateSnapshotDataInfo topInfo = createSSDataList.get(0);
		ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(topInfo);

		// Example: requests A with 2 snapshots, A with 1 and B with 2 give A 0 and 1, then A 2,
		// then B 0 and 1. The number restarts only when the key differs from the previous
		// request's, so A, B, A would restart A at 0.
		short seqNo = 0;
		for(SJctrCreateSnapshotDataInfo createSSDataInfo : createSSDataList){
			SJmoPortLunDetail luPathInfo = createSSDataInfo.getLuPathInfo();
			SJmoSnapshotSetInfo ssGrpInfo = createSSDataInfo.getSnapshotGroupInfo();
			SJmoPoolNameInfo poolNameInfo = createSSDataInfo.getPoolNameInfo();
			int ssDataNum = createSSDataInfo.getSnapshotDataNum();
			boolean bCascade = createSSDataInfo.isBCascade();
			boolean bClone = createSSDataInfo.isBClone();

			int chkLdevIndexKey = SJctrReplicationUtility.getLdevIndexKey(createSSDataInfo);
			if(ldevIndexKey != chkLdevIndexKey){
				seqNo = 0;
				ldevIndexKey = chkLdevIndexKey;
			}

			//ペア作成数文生成
			for(int index = 0; (index < ssDataNum) ; index++, seqNo++){
				// The SVOL argument is null, so every pair starts unassigned until setSVol fills
				// it.
				SJctrCreateTIPairInfo createTiPairInfo = new SJctrCreateTIPairInfo(luPathInfo, createSSDataInfo, ssGrpInfo, poolNameInfo, seqNo, bCascade, bClone, null);
				retList.add(createTiPairInfo);
			}
		}
		retList.trimToSize();

		return retList;
	}

	/**
	 * セカンダリボリュームの自動除外チェックボックス変更によって、使用可能ＳＶＯＬの表示状態を変更する。
	 */
	protected void changeExcludeVolume(){
		// With no volume already used as an SVOL, the checkbox cannot change either table.
		if(assignedSVolSet.isEmpty()){
			//割り当て済みＳＶＯＬが存在しない場合、特に処理はしない
			return;
		}
		editAvaTableRowLun();
		editAvaTableRowLdev();
	}

	/**
	 * 使用可能ＳＶＯＬ一覧の変更設定を行う。(LDEV指定)
	 */
	private void editAvaTableRowLdev(){
		// Clears the row selection, then brings the LDEV table in line with the exclusion state by
		// removing or adding only the difference instead of reloading the table.
		availableTableForLdev.clearSelectRow();
		List<Object> allRowData = availableTableForLdev.getAllRowData();
		// Rows are sorted by LDEV index so the binary searches below can find them.
		Collections.sort(allRowData, new SJctrLdevIndexComparator());

		List<SJmoLdevDetail> availableList;
		long capacity = capFilterDataModel.getSelectCapacity();
		if(excludeSVolDataModel.isSelect()){
			// The expected rows are rebuilt from the candidates under the current capacity filter,
			// leaving out the already-assigned volumes and those chosen on this page.
			availableList = getDispAvailableLdevList_Capacity(capacity, assignedSVolSet);

			// Example: 7 rows shown and 5 expected gives 2 to remove; a result of zero or less
			// means nothing is hidden, so the table is left alone.
			int removeNum = allRowData.size() - availableList.size();
			if(removeNum <= 0){
				return;
			}

			List<Object> removeList = new ArrayList<Object>(removeNum);
			for(Object rowData : allRowData){
				// availableList follows availableSVolList's natural order, so a row not found
				// there is hidden by the current exclusion.
				int index = Collections.binarySearch(availableList, (SJmoLdevDetail)rowData);
				if(index < 0){
					//処理一覧の中に存在しない場合、削除リストに追加
					removeList.add(rowData);
				}
			}

			if(!removeList.isEmpty()){
				availableTableForLdev.removeRowData(removeList);
			}
		}else{
			// An empty set removes nothing beyond the volumes already chosen on this page, so
			// assigned volumes come back.
			availableList = getDispAvailableLdevList_Capacity(capacity, new HashSet<Integer>(0));

			// Example: 5 rows shown and 7 expected gives 2 to add.
			int addNum = availableList.size()- allRowData.size();
			if(addNum <= 0){
				return;
			}

			List<Object> addList = new ArrayList<Object>(addNum);
			int index;
			for(SJmoLdevDetail availableSVol : availableList){
				index = Collections.binarySearch((List) allRowData, availableSVol);
				if(index < 0){
					//処理一覧の中に存在しない場合、追加リストに追加
					addList.add(availableSVol);
				}
			}

			if(!addList.isEmpty()){
				for(Object availableSVol : addList){
					allRowData.add(availableSVol);
				}

				// Added rows go at the end first, so the list is sorted again before it replaces
				// the table data and the table is redrawn.
				Collections.sort(allRowData, new SJctrLdevIndexComparator());
				availableTableForLdev.setTableKeyData(allRowData);
				availableTableForLdev.doRefresh();
			}
		}
	}

	/**
	 * Keeps availableSVolList's sorted order and leaves out volumes assigned on this page as well
	 * as those in the given set.
	 */
	private List<SJmoLdevDetail> getAvailableSvolLdevInfo(Set<Integer> sVolSet){
		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>();
		int ldevKey;
		
		for(SJmoLdevDetail ldevDt : availableSVolList){
			ldevKey = SJctrReplicationUtility.getLdevIndexKey(ldevDt);
			if( (selectedLdevSet.contains(ldevKey))  || (sVolSet.contains(ldevKey))){
				continue;
			}
			retList.add(ldevDt);
		}

		return retList;
	}
	
	/**
	 * 使用可能ＳＶＯＬ一覧の変更設定を行う。(Lun指定)
	 */
	private void editAvaTableRowLun(){
		// Works like the LDEV version, but the port and host-group filter model holds the hidden
		// set and computes the visible paths.
		availableTable.clearSelectRow();
		
		List<Object> allRowData = availableTable.getAllRowData();
		Collections.sort(allRowData, this.luPathLdevCmp);

		List<SJmoPortLunDetail> availableList;
		if(excludeSVolDataModel.isSelect()){
			// The assigned volumes become part of the filter's hidden set, so the next
			// getAvailablePathInfo leaves out their paths.
			ptHGFilterDataModel.addUndispLdevSet(assignedSVolSet);
			availableList = ptHGFilterDataModel.getAvailablePathInfo();

			int removeNum = allRowData.size() - availableList.size();
			if(removeNum <= 0){
				return;
			}

			List<Object> removeList = new ArrayList<Object>(removeNum);
			for(Object rowData : allRowData){
				// Matching uses the LDEV comparator on both lists, so rows and paths are compared
				// by their LDEV parts.
				int index = Collections.binarySearch(availableList, rowData, this.luPathLdevCmp);
				if(index < 0){
					//処理一覧の中に存在しない場合、削除リストに追加
					removeList.add(rowData);
				}
			}

			if(!removeList.isEmpty()){
				availableTable.removeRowData(removeList);
			}
		}else{
			// The assigned volumes leave the filter's hidden set again before the visible paths
			// are read.
			ptHGFilterDataModel.removeUndispLdevSet(assignedSVolSet);
			availableList = ptHGFilterDataModel.getAvailablePathInfo();

			int addNum = availableList.size()- allRowData.size();
			if(addNum <= 0){
				return;
			}

			List<Object> addList = new ArrayList<Object>(addNum);
			int index;
			for(SJmoPortLunDetail availableSVol : availableList){
				index = Collections.binarySearch(allRowData, availableSVol, this.luPathLdevCmp);
				if(index < 0){
					//処理一覧の中に存在しない場合、追加リストに追加
					addList.add(availableSVol);
				}
			}

			if(!addList.isEmpty()){
				for(Object availableSVol : addList){
					allRowData.add(availableSVol);
				}

				// Re-sorted with the same comparator before it replaces the table data, because
				// new rows were added at the end.
				Collections.sort(allRowData, this.luPathLdevCmp);
				availableTable.setTableKeyData(allRowData);
				availableTable.doRefresh();
			}
		}

	}

	
	/**
	 * SET を選択した場合の処理を行う。
	 */
	protected void setAction(){
		// Checks the selection, pairs each selected volume with a pair row, stops at the first
		// capacity or T10PI mismatch, and then assigns either directly or after a warning dialog.
		List<Object> addedPairList = null; //追加するペアID(ペア作成情報インデックス指定)情報
		//追加(LUN or LDEV)
		List<Object> selectLdevList = null;
		

		// The active combo choice decides which table supplies the rows; any other value is
		// reported with code 107004.
		if(cmbSelectBy.getSelection().equals(KEY_LUN)){
			selectLdevList = availableTable.getSelectedRowDataOrder();
		}else if(cmbSelectBy.getSelection().equals(KEY_LDEV)){
			selectLdevList = availableTableForLdev.getSelectedRowDataOrder();
		}else{
			SJctrLogUty.warn(getClass().getSimpleName(), "setAction", "cmbSelectBy is not select.");
			SJctrCreateTIPairUtility.createError(107004);
		}

		
		int addNum = selectLdevList.size();
		List<Object> selectPairList = selectedTable.getSelectedRowDataOrder();
		// Selecting no volume is reported with code 105225.
		if(addNum == 0){
			//追加するセカンダリボリュームペア が 選択されていない場合
			SJctrCreateTIPairUtility.createError(105225);
		}

		// With zero or one pair row selected, pairs are filled automatically, starting at the
		// selected row or at the top.
		if(selectPairList.size() < 2){
			int startRowIndex = 0;
			//追加ペアが1つ選択された場合、もしくは未選択の場合のみ、結線するペアがなくても良い
			if(!selectPairList.isEmpty()){
				SJctrCreateTIPairInfo selRow = (SJctrCreateTIPairInfo)selectPairList.get(0);
				// A pair counts as unassigned when its SVOL is null or its index is -1; a selected
				// start row that already has a volume is reported with code 106132.
				if( (selRow.getSVolIndex() != null) && (selRow.getSVolIndex().getIndex() != -1)){
					//別のＳＶＯＬが設定された場合、ＣＬＥＡＲするように指摘
					SJctrCreateTIPairUtility.createError(106132);
				}

				int[] addedSelRows = selectedTable.getSelectedRows();
				startRowIndex = addedSelRows[0];
			}

			//表示されているペア一覧から、未設定のＴＩペアを追加
			List<Object> addedAllRowData = selectedTable.getTargetRowData();
			addedPairList = new ArrayList<Object>(addNum);
			boolean settable = false;
			for(int rowCnt = startRowIndex; rowCnt < addedAllRowData.size(); rowCnt++){
				SJctrCreateTIPairInfo addedPair = (SJctrCreateTIPairInfo)addedAllRowData.get(rowCnt);
				if( (addedPair.getSVolIndex() != null) && (addedPair.getSVolIndex().getIndex() != -1)){
					continue;
				}

				addedPairList.add(addedPair);
				if(addedPairList.size() == addNum){
					settable = true;
					break;
				}
			}

			// Too few unassigned pairs from the start row down is reported with code 106128, so no
			// partial assignment happens.
			if(!settable){
				SJctrCreateTIPairUtility.createError(106128);
			}
		}else{
			// With two or more pair rows selected, volumes and pairs are matched by position in
			// selection order, so their counts must be equal (code 106129).
			if(selectLdevList.size() != selectPairList.size()){
				//セカンダリボリュームと、選択したペアの数が異なる場合、エラーとする
				SJctrCreateTIPairUtility.createError(106129);
			}

			//選択するＳＶＯＬ数とペア数のチェックを行う
			addedPairList = new ArrayList<Object>(selectPairList.size());
			for(Object addedRow : selectPairList){
				SJctrCreateTIPairInfo addedPair = (SJctrCreateTIPairInfo)addedRow;
				// Every explicitly selected pair must be unassigned; any that already has a volume
				// is reported with code 106132.
				if( (addedPair.getSVolIndex() != null) && (addedPair.getSVolIndex().getIndex() != -1)){
					//別のＳＶＯＬが設定された場合、ＣＬＥＡＲするように指摘
					SJctrCreateTIPairUtility.createError(106132);
				}

				addedPairList.add(addedPair);
			}
		}

		//容量チェック
		//セカンダリボリュームが残っていないかチェック
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(addNum);
		//提案追加中にテーブル更新が入って入るとデータがなくなるため、ペアを一時保管しておき、提案後に設定を行う
		Map<Integer, Boolean> replaceMap  = new HashMap<Integer,Boolean>(addNum); //ＳＶＯＬの置き換え
		// Keyed by the selected row object, so the dialog can show the same row the user picked.
		Map<Object, SJctrError> svolWarnMap = new HashMap<Object,SJctrError>(addNum);	// SVOL赤ワーニング用
		int index;
		for(index=0; index < addNum; index++){
			//ＳＶＯＬの容量と、ＰＶＯＬの容量が同一かチェック
			Object sVol = selectLdevList.get(index);
			// An LU-path row only carries the LDKC, CU and LDEV parts, so an index object is built
			// from them for the capacity and T10PI lookups.
			SJmoLdevDetail sVolIndex = new SJmoLdevDetail(); //(Lun or Ldev) version
			long sVolCapa = -1;
			if(sVol instanceof SJmoLdevDetail){
				sVolIndex = (SJmoLdevDetail) sVol;
			}else if(sVol instanceof SJmoPortLunDetail){
				SJmoPortLunDetail portDt = (SJmoPortLunDetail) sVol;
				sVolIndex.setLdevIndex(portDt.getSLDKC(), portDt.getSCU(), portDt.getSLDEV());
			}
			// Capacities come from ldevCapMap and are 0 for an unknown key, so two volumes both
			// missing from the map compare as equal.
			sVolCapa = getLdevCapacity(sVolIndex);

			SJctrCreateTIPairInfo addedPairInfo = (SJctrCreateTIPairInfo)addedPairList.get(index);

			long pVolCap = getLdevCapacity(addedPairInfo.getPVolIndex());
			if(sVolCapa != pVolCap){
				//容量が異なる場合、エラー
				SJctrError err = new SJctrError(209, 22, 106130);
				SJctrErrorColumnData errColumn = createErrorColumnData(sVol, err);
				errColumnList.add(errColumn);

				// Only the first mismatch is recorded, because the loop stops at it.
				break;
			}
			boolean sVolT10pi = getLdevT10PI(sVolIndex); 
			boolean pVolT10pi = getLdevT10PI(addedPairInfo.getPVolIndex());
			if(sVolT10pi != pVolT10pi){
				//T10PIが異なる場合、エラー
				SJctrError err = new SJctrError(209, 22, 206296);
				SJctrErrorColumnData errColumn = createErrorColumnData(sVol, err);
				errColumnList.add(errColumn);

				break;
			}

			boolean replace = false;
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(sVolIndex);
			// A replacement can only arise for a volume that already serves as an SVOL and still
			// has a pair record.
			if(assignedSVolSet.contains(ldevIndexKey)){
				//すでに使用中の場合のみ、ペアの作り替えかどうかを判断する
				SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo(ldevIndexKey);
				if(pairInfo != null){
					// optCreatePair is initialized to true, which forces replace to false; the
					// branch below treats the pair as a replacement only when the existing pair's
					// PVOL has the same LDKC, CU and LDEV as the target PVOL.
					if(optCreatePair){
						//全ペアのオプションが「作成」である場合のみ、未設定のセカンダリボリュームはない
						replace = false;
					}else{
						SJmoLdevIndex sourcePVolLdev = pairInfo.getPVolIndex();
						SJmoLdevIndex targetPVol = addedPairInfo.getPVolIndex();
						replace = (		(sourcePVolLdev.getSLdkc() == targetPVol.getSLdkc()) &&
										(sourcePVolLdev.getSCu() == targetPVol.getSCu()) &&
										(sourcePVolLdev.getSLdev() == targetPVol.getSLdev()));
					}

					// Taking an SVOL away from another pair adds a warning with code 209008 for
					// that row.
					if(!replace){
						//ペアの作り替えではない場合、SVOLが作り替えられるワーニング
						SJctrError warning = new SJctrError(209, 22, 209008);
						svolWarnMap.put(sVol, warning);
					}
				}
			}

			// Keyed by the volume's LDEV index; setSVol unboxes the value for the same key, so
			// each assigned volume needs an entry.
			replaceMap.put(sVolIndex.getIndex(), replace);
		}

		if(!errColumnList.isEmpty()){
			//ペアの容量エラーの場合、アラーメッセージを表示して、処理を終了する
			//選択中のコンボに応じて変更(LUN or LDEV) テーブルも切り替え
			if(cmbSelectBy.getSelection().equals(KEY_LUN)){
				// The error table is shown against whichever candidate table the rows came from.
				SJctrCreateTIPairUtility.createErrorTable(this, availableTable, errColumnList);
			}else if(cmbSelectBy.getSelection().equals(KEY_LDEV)){
				SJctrCreateTIPairUtility.createErrorTable(this, availableTableForLdev, errColumnList);
			}else{
				SJctrLogUty.warn(getClass().getSimpleName(), "setAction", "cmbSelectBy is not select.");
				SJctrCreateTIPairUtility.createError(107004);
			}
		}

		// Stashed in fields because the dialog path runs setSVol later through the CLOSE_DIALOG
		// message, after this method has returned.
		tmpSelectLdevList = selectLdevList;
		tmpAddedPairList = addedPairList;
		tmpReplaceMap = replaceMap;
		
		if(!svolWarnMap.isEmpty()){
			SJctrAssignSVolResultDialogDC.makeSVolResultDialog(this, svolWarnMap, ldevLUPathMap);
		}else{
			setSVol();
		}
	}


	/**
	 * Wraps the error with the row in its own type so the error table can point at it; a row of
	 * any other type gives null.
	 */
	private SJctrErrorColumnData createErrorColumnData(Object svol, SJctrError err){
		//選択中のコンボに応じて変更(LUN or LDEV)
		if(svol instanceof SJmoLdevDetail){
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData((SJmoLdevDetail)svol, err);
			return errColumn;
		}else if(svol instanceof SJmoPortLunDetail){
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData((SJmoPortLunDetail)svol, err);										
			return errColumn;
		}
		return null;
	}
	
	/**
	 * Applies the stashed selection: gives each pair its volume and LU path, tracks displaced and
	 * replaced SVOLs, removes the used rows from both candidate tables, and clears the stash.
	 */
	protected void setSVol(){
		SJctrCreateTIPairInfo addedPairInfo;
		SJmoLdevDetail sVolDt;
		SJmoPortLunDetail sVolLuPath;
		List<SJmoPortLunDetail> luPathList;
		boolean replace;
		
		int addNum = tmpSelectLdevList.size();

		int index;
		for(index=0; index < addNum; index++){
			//選択したＳＶＯＬをペアに設定
			Object sVol = tmpSelectLdevList.get(index);
			sVolDt = new SJmoLdevDetail();
			sVolLuPath = null;
			
			if(sVol instanceof SJmoLdevDetail){
				sVolDt = (SJmoLdevDetail)sVol;
				// In LDEV mode the pair takes the first LU path of that LDEV, or none when it has
				// no path.
				luPathList = ldevLUPathMap.get(sVolDt.getIndex());
				if((luPathList != null) && (!luPathList.isEmpty())){
					//ＬＵパス情報取得
					sVolLuPath = luPathList.get(0);
				}
				
				
			}else if(sVol instanceof SJmoPortLunDetail){
				sVolLuPath = (SJmoPortLunDetail) sVol;
				// In LUN mode the full detail record is found by LDEV parts in the sorted
				// ldevDtlList; a miss is reported with code 107002.
				sVolDt.setLdevIndex(sVolLuPath.getSLDKC(), sVolLuPath.getSCU(), sVolLuPath.getSLDEV());
				
				int i = Collections.binarySearch(this.ldevDtlList, sVolDt);
				if (i < 0) {
						SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "LdevDetail not Found.");
						SJctrCreateTIPairUtility.createError(107002);
					}
				sVolDt = this.ldevDtlList.get(i);
			}

			addedPairInfo = (SJctrCreateTIPairInfo)tmpAddedPairList.get(index);
			replace = false;
			replace = (boolean)tmpReplaceMap.get(sVolDt.getIndex());
			addedPairInfo.setSVolIndex(sVolDt, replace);
			addedPairInfo.setSVolLuPathInfo(sVolLuPath, replace);

			if(sVolLuPath != null){
				// The port filter is told about the chosen path so later filter refreshes leave it
				// out.
				ptHGFilterDataModel.addSelectedLdev(sVolLuPath);
			}

			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(sVolDt);
			// A volume that already served as an SVOL is recorded for unmapping; if it has no LU
			// path, a path holding only its LDEV parts is made so both unmap lists get an entry.
			if(assignedSVolSet.contains(ldevIndexKey)){
				//一度設定されたセカンダリボリュームの場合、ＳＶＯＬ解除リストに追加する。
				if(sVolLuPath == null){
					sVolLuPath = new SJmoPortLunDetail();
					sVolLuPath.setSLDKC(sVolDt.getSLdkc());
					sVolLuPath.setSCU(sVolDt.getSCu());
					sVolLuPath.setSLDEV(sVolDt.getSLdev());
				}
				unmapSVolList.add(sVolLuPath);
				unmapSVolLdevList.add(sVolDt);
				
				if(replace){
					// Only a true replacement, where the PVOL stays the same, goes into the
					// replace set that is handed on to the confirm data.
					replaceSVolSet.add(ldevIndexKey);
				}
			}

			// Keeps the volume out of getAvailableSvolLdevInfo until clearAction removes it again.
			selectedLdevSet.add(ldevIndexKey);
		}
		// Both unmap lists are kept sorted after each assignment.
		Collections.sort(unmapSVolList);
		Collections.sort(unmapSVolLdevList);
		
		//利用可能ＳＶＯＬより、設定されたＳＶＯＬを削除する
		if(cmbSelectBy.getSelection().equals(KEY_LUN)){
			availableTable.removeRowData(tmpSelectLdevList);
			List<Object> removeRowData = getRemoveRowDataFromAvaTable();
			if(removeRowData==null || removeRowData.size() == 0){
				}else{
					availableTableForLdev.removeRowData(removeRowData);
				}
		}else if(cmbSelectBy.getSelection().equals(KEY_LDEV)){
			List<Object> removeRowData = getRemoveRowDataFromAvaTable();
			if(removeRowData==null || removeRowData.size() == 0){
			}else{
				availableTable.removeRowData(removeRowData);
			}

			availableTableForLdev.removeRowData(tmpSelectLdevList);
		}
		selectedTable.doRefresh();
		// The assigned pairs are selected again after the redraw so the user sees where the
		// volumes went.
		selectedTable.addRowSelectionList(tmpAddedPairList);
		//セットしたら保持しているデータも更新
		putCache("KEY_CREATE_PAIR_INFO", createTiPairList);
		
		//Clear
		tmpSelectLdevList = Collections.emptyList();
		tmpAddedPairList = Collections.emptyList();
		tmpReplaceMap  = Collections.emptyMap();
		
	}
	
	/**
	 * 追加枠の消し方を場合分けして生成する
	 * @return
	 */
	private List<Object> getRemoveRowDataFromAvaTable(){
		// Finds, in the other view, the rows matching the stashed selection; the first element's
		// type decides the direction, as every element comes from the same table.
		List<Object> rtnList = new ArrayList<Object>();
		
		Object obj = tmpSelectLdevList.get(0);
		if(obj instanceof SJmoPortLunDetail){
			//LUN単位で押されたが、LDEV単位の一覧からも同じ行を消したい
			List<Object> lunIdList = tmpSelectLdevList;
			for(Object objlun : lunIdList){
				SJmoPortLunDetail lun = (SJmoPortLunDetail)objlun;
				SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
				ldevIndex.setLdevIndex(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
				// A matching LDEV record is returned only if it is still in the sorted
				// availableSVolList.
				int i = Collections.binarySearch(availableSVolList, ldevIndex);
				if(i >= 0){
					rtnList.add(availableSVolList.get(i));
				}
			}
		}else if(obj instanceof SJmoLdevDetail){
			//LDEV単位で押されたが、LUN単位の一覧からも同じ行を消したい
			//add lun id to availableList
			List<Object> ldevIdList = tmpSelectLdevList;
			for(Object objldev : ldevIdList){
				SJmoLdevDetail ldevDt = (SJmoLdevDetail)objldev;
				int iLdevIndex = ldevDt.getIndex();
				List<SJmoPortLunDetail> luPathList = ldevLUPathMap.get(iLdevIndex);
				if(luPathList!= null){
					for (SJmoPortLunDetail portLunDt : luPathList) {
						// Each LU path of the chosen LDEV is looked up in the sorted path list; a
						// found path is returned for removal.
						int i = Collections.binarySearch(availableSVolPathList, portLunDt);
						if(i>=0){
							rtnList.add(availableSVolPathList.get(i));
						}else{
							// A path not found is inserted into availableSVolPathList at its
							// insertion point, which keeps the list sorted for later searches.
							availableSVolPathList.add(-(i + 1), portLunDt);
						}
					}
				}
			}
		}
		return rtnList;
	}

	/**
	 * CLEARを選択した場合の処理を行う。
	 */
	protected void clearAction(){
		// Clears the selected pairs' volumes, drops them from the unmap and replace tracking, and
		// returns them to the candidate tables when the current filters allow.
		List<Object> selectList = selectedTable.getSelectedRowData();
		if(selectList.isEmpty()){
			//追加するセカンダリボリューム が 選択されていない場合
			SJctrCreateTIPairUtility.createError(105225);
		}

		List<SJctrCreateTIPairInfo> clearList = new ArrayList<SJctrCreateTIPairInfo>(selectList.size());
		for(Object selData : selectList){
			SJctrCreateTIPairInfo selPairInfo = (SJctrCreateTIPairInfo)selData;
			SJmoLdevIndex clearSVolIndex = selPairInfo.getSVolIndex();
			// Pairs without a volume are skipped; if none of the selected pairs had one, nothing
			// is refreshed.
			if(clearSVolIndex == null){
				//既に空きの場合、処理しない
				continue;
			}
			// The value returned here is kept as the path to restore.
			SJmoPortLunDetail clearSvolPath = selPairInfo.clearSVolLuPathInfo();

			SJctrCreateTIPairInfo clearInfo = new SJctrCreateTIPairInfo();
			clearInfo.setSVolIndex(clearSVolIndex);
			clearInfo.setSVolLuPathInfo(clearSvolPath);
			
			if(clearSvolPath != null){
				ptHGFilterDataModel.removeSelectedLdev(clearSvolPath);
			}

			// Lets the volume appear in getAvailableSvolLdevInfo again.
			selectedLdevSet.remove(clearSVolIndex.getIndex());
			clearList.add(clearInfo);
		}

		if(!clearList.isEmpty()){

			// The candidate lists are recomputed under the current capacity and port filters and
			// sorted, so only volumes those filters allow can be restored.
			long capacity = capFilterDataModel.getSelectCapacity();
			List<SJmoPortLunDetail> availablePathList = ptHGFilterDataModel.getAvailablePathInfo();
			List<SJmoLdevDetail> availableLdevList = getDispAvailableLdevList_Capacity(capacity, new HashSet<Integer>(0));
			Collections.sort(availablePathList, this.luPathLdevCmp);
			Collections.sort(availableLdevList);
			SJmoPortLunDetail addLun;
			SJmoLdevDetail addLdev;
			List<SJmoPortLunDetail> addList = new ArrayList<SJmoPortLunDetail>(clearList.size());
			List<SJmoLdevIndex> addListLdev = new ArrayList<SJmoLdevIndex>(clearList.size());
			boolean excludeSVol = excludeSVolDataModel.isSelect();

			//割り当て解除ＳＶＯＬも更新
			List<SJmoPortLunDetail> clearReplaceSVolList = new ArrayList<SJmoPortLunDetail>(clearList.size());
			//Lun指定をLdev情報でも追加する
			List<SJmoLdevIndex>clearReplaceSVolLdevList = new ArrayList<SJmoLdevIndex>(clearList.size());

			int ldevIndexKey;
			for(SJctrCreateTIPairInfo clearInfo : clearList){
				ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(clearInfo.getSVolIndex());
				boolean assignedSVol = assignedSVolSet.contains(ldevIndexKey);
				// A volume that was already an SVOL before this page is dropped from the unmap
				// lists because it no longer moves.
				if(assignedSVol){
					clearReplaceSVolLdevList.add(clearInfo.getSVolIndex());
					if(clearInfo.getSVolLuPathInfo() != null){
						clearReplaceSVolList.add(clearInfo.getSVolLuPathInfo());
					}
				}

				addLun = null;
				addLdev = null;
				// A port of -1 marks a path with no real port, such as one made only from LDEV
				// parts, so it is not put back into the LU table.
				if( (clearInfo.getSVolLuPathInfo() != null) && (clearInfo.getSVolLuPathInfo().getSPort() != -1)){
					int index = Collections.binarySearch(availablePathList, clearInfo.getSVolLuPathInfo(), this.luPathLdevCmp);
					if(index >= 0){
						addLun = availablePathList.get(index);
					}
				}
				
				if(clearInfo.getSVolIndex() != null){
					int index = Collections.binarySearch(availableLdevList, clearInfo.getSVolIndex());
					if(index >= 0){
						addLdev = availableLdevList.get(index);
					}
				}
				
				// Leaves the replace set whatever the exclusion setting.
				if(assignedSVol){
					replaceSVolSet.remove(ldevIndexKey);
				}

				// With exclusion on, a cleared volume that was already an SVOL stays hidden, like
				// the other assigned volumes.
				if(excludeSVol && assignedSVol){
					//除外対象の割り当て済みセカンダリボリュームは一覧に戻さない
					continue;
				}

				if(addLun != null){
					addList.add(addLun);
				}
				
				if(addLdev != null){
					addListLdev.add(addLdev);
				}
			}

			//作成したLUPATH一覧を、「使用可能ＳＶＯＬ」に追加
			if(!addList.isEmpty()){
				// Restored rows go to the top of each table rather than into LDEV order.
				availableTable.addRowDataTop(addList);
			}
			//LDEV一覧も同様に追加
			if(!addListLdev.isEmpty()){
				availableTableForLdev.addRowDataTop(addListLdev);
			}

			//追加したセカンダリボリュームより、割当解除ＳＶＯＬを削除
			if(!clearReplaceSVolList.isEmpty()){
				// Rows are removed by list equality, so only entries equal to the cleared path or
				// index leave the unmap lists.
				unmapSVolList.removeAll(clearReplaceSVolList);
			}
			
			if(!clearReplaceSVolLdevList.isEmpty()){
				unmapSVolLdevList.removeAll(clearReplaceSVolLdevList);
			}

			//再描画
			selectedTable.doRefresh();
			// The cleared pairs stay selected after the redraw, and the cache is refreshed for
			// later steps.
			selectedTable.addRowSelectionList(selectList);
			putCache("KEY_CREATE_PAIR_INFO", createTiPairList);
		}
	}

	/**
	 * アプリケーション配下にあるウィジェットから呼び出されるイベントを登録する。
	 */
	private void initListener(){
		//容量フィルター変更処理
		addMessageEventListener(SJctrCapacityFilterDataModel.CHGFILTER_MSG.CHG_LDEVCAP, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// A new capacity refreshes the combo, rebuilds the LDEV table from computed data
				// under the exclusion state, and limits the pair table to PVOLs of that capacity.
				long capacity = capFilterDataModel.getSelectCapacity();
				selObjCmpDataModel.refSelObjCmb(capacity);
				
				//取得したcapacityを元に一覧を更新
				List<SJmoLdevDetail> avaLdevList = new ArrayList<SJmoLdevDetail>();
				if(excludeSVolDataModel.isSelect()){
					avaLdevList = getDispAvailableLdevList_Capacity(capacity, assignedSVolSet);
				}else{
					avaLdevList = getDispAvailableLdevList_Capacity(capacity, new HashSet<Integer>(0));
				}
				availableTableForLdev.setTableKeyData(avaLdevList);
				availableTableForLdev.doRefresh();
				
				List<SJctrCreateTIPairInfo> pairList = getDispPairList_Capacity(capacity);
				selectedTable.setTableKeyData(pairList);
				selectedTable.doRefresh();
				
			}
		});

		//容量フィルター変更処理「All」
		addMessageEventListener(SJctrCapacityFilterDataModel.CHGFILTER_MSG.CHG_LDEVCAP_ALL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The All choice passes -1, which means no capacity filter, to the LDEV list and
				// shows every pair.
				long capacity = capFilterDataModel.getSelectCapacity();
				selObjCmpDataModel.refSelObjCmb(capacity);
				
				List<SJmoLdevDetail> avaLdevList = new ArrayList<SJmoLdevDetail>();
				
				if(excludeSVolDataModel.isSelect()){
					avaLdevList = getDispAvailableLdevList_Capacity(-1, assignedSVolSet);
				}else{
					avaLdevList = getDispAvailableLdevList_Capacity(-1, new HashSet<Integer>(0));
				}
				availableTableForLdev.setTableKeyData(avaLdevList);
				availableTableForLdev.doRefresh();
				
				selectedTable.setTableKeyData(createTiPairList);
				selectedTable.doRefresh();
			}
		});

		//選択対象コンボ変更処理
		addMessageEventListener(SJctrSelObjCmbDataModel.CHGSELOBJ_MSG.CHG_SELOBJ, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// A capacity of -1 means All, so the port filter is refreshed without a capacity
				// limit; otherwise it is limited to that capacity.
				long capacity = capFilterDataModel.getSelectCapacity();
				String selObj = selObjCmpDataModel.getSelection();
				if(capacity == -1){
					ptHGFilterDataModel.refPortFilter_CapacityAll(selObj);
				}else{
					ptHGFilterDataModel.refPortFilter(capacity, selObj);
				}
			}
		});

		//ポート・ホストグループ選択イベント初期化
		addMessageEventListener(SJctrPortHGFilterDataModel.CHGFILTER_MSG.CHG_HGFILTER, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				// The LU table is reloaded from the port filter's current visible paths.
				List<SJmoPortLunDetail> availablePathData = ptHGFilterDataModel.getAvailablePathInfo();
				availableTable.setTableKeyData(availablePathData);
				availableTable.doRefresh();
			}
		});

		addMessageEventListener(SJctrAssignSVolResultDialogDC.CHECKRESULT_MSG.CLOSE_DIALOG, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Closing the warning dialog continues the SET action using the state setAction
				// stashed.
				setSVol();
			}
		});
	}

	/**
	 * 容量フィルタモデルの設定容量から選択したペアリストを取得する。
	 * @param capacity 容量
	 * @return 選択ペア情報リスト
	 */
	 protected List<SJctrCreateTIPairInfo> getDispPairList_Capacity(long capacity){
		// -1 returns the shared pair list itself, not a copy.
		if(capacity == -1){
			return createTiPairList;
		}else{
			List<SJctrCreateTIPairInfo> retList = new ArrayList<SJctrCreateTIPairInfo>(createTiPairList.size());

			// Example: capacity 100 and pairs whose PVOLs hold 100 and 200 gives only the first
			// pair; a PVOL missing from the map counts as 0.
			for(SJctrCreateTIPairInfo pairInfo : createTiPairList){
				SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
				long pVolCap = getLdevCapacity(pVolIndex);
				if(pVolCap != capacity){
					continue;
				}
				retList.add(pairInfo);
			}

			return retList;
		}
	}
	 
	 //テーブルから取らずに計算
	private List<SJmoLdevDetail> getDispAvailableLdevList_Capacity(long selectCap, Set<Integer> sVolSet) {
		// Builds the LDEV candidates from data, not from the table: it leaves out this page's
		// choices and the given set, then keeps only the selected capacity unless that is -1.
		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>();
		
		List<SJmoLdevDetail> ldevDtList = new ArrayList<SJmoLdevDetail>();
		ldevDtList = getAvailableSvolLdevInfo(sVolSet);
		
		if(selectCap == -1){
			retList.addAll(ldevDtList);
		}else{
			for(SJmoLdevDetail info : ldevDtList){
				long infoCap = getLdevCapacity(info);
				if(infoCap != selectCap){
					continue;
				}
				retList.add(info);
			}
		}
		return retList;
	}

	/**
	 * Collects the pairs, the unmap lists and only the lookup records their volumes, ports and
	 * pools need, sorts each list, and caches the result for later wizard steps.
	 */
	public SJctrCreateTIPairConfirmData createConfirmData(){
		SJctrCreateTIPairConfirmData confirmData = new SJctrCreateTIPairConfirmData();

		List<SJmoLdevDetail> confirmLdevDtlList = new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		List<SJmoLdevNicknameInfo> confirmLdevNameList = new ArrayList<SJmoLdevNicknameInfo>(ldevNameList.size());
		List<SJmoPortDetail> confirmPortDtlList = new ArrayList<SJmoPortDetail>(portDtlList.size());
		List<SJmoPortHostGroupInfo> confirmPortHgList = new ArrayList<SJmoPortHostGroupInfo>(portHgInfoList.size());
		List<SJmoPortIscsiTargetInfo> confirmPortITList = new ArrayList<SJmoPortIscsiTargetInfo>(portITInfoList.size());
		List<SJmoPoolDetail> confirmPoolDtlList = new ArrayList<SJmoPoolDetail>(poolDtlList.size());
		List<SJmoPoolNameInfo> confirmPoolNameList = new ArrayList<SJmoPoolNameInfo>(poolNameList.size());

		// One index object is reused and refilled for each request; it serves only as a search
		// key.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		// One key set spans all three passes, so an LDEV that is a PVOL, a new SVOL and an old
		// pair's PVOL is added once.
		Set<Integer> ldevIndexKeySet = new HashSet<Integer>(createSSDataList.size() + createTiPairList.size());
		Set<Short> portIdSet = new HashSet<Short>(createSSDataList.size() + createTiPairList.size());
		Set<Integer> poolSet = new HashSet<Integer>(createSSDataList.size() + unmapSVolList.size());

		for(SJctrCreateSnapshotDataInfo createSSData : createSSDataList){
			ldevIndex.setLdevIndex(createSSData.getSLdkc(), createSSData.getSCu(), createSSData.getSLdev());
			int ldevIndexKey = ldevIndex.getIndex();
			// Detail and name records are added only the first time a key is seen, and only if the
			// sorted lists contain it.
			if(ldevIndexKeySet.add(ldevIndexKey)){
				int searchLdevDtl = Collections.binarySearch(ldevDtlList, ldevIndex);
				if (searchLdevDtl>= 0){
					SJmoLdevDetail ldevDtl = ldevDtlList.get(searchLdevDtl);
					confirmLdevDtlList.add(ldevDtl);
				}

				int searchLdevName = Collections.binarySearch(ldevNameList, ldevIndex);
				if (searchLdevName>= 0){
					SJmoLdevNicknameInfo ldevNameInfo = ldevNameList.get(searchLdevName);
					confirmLdevNameList.add(ldevNameInfo);
				}
			}

			SJmoPortLunDetail luPathInfo = createSSData.getLuPathInfo();
			if (luPathInfo != null){
				short portId = luPathInfo.getSPort();
				// Ports are tracked by ID alone, so only the first path seen on a port adds
				// host-group or iSCSI target data for that port.
				if(portIdSet.add(portId)){
					SJmoPortDetail portDtl = null;
					int searchPortDtl = Collections.binarySearch(portDtlList, luPathInfo);
					if(searchPortDtl>= 0){
						portDtl = portDtlList.get(searchPortDtl);
						confirmPortDtlList.add(portDtl);
					}

					if(portDtl != null){
						// The port type decides whether the host-group list or the iSCSI target
						// list is searched.
						if (!SJctrPortUtility.isIscsiPort(portDtl)) {
							int searchPortHg = Collections.binarySearch(portHgInfoList, luPathInfo);
							if (searchPortHg >= 0) {
								SJmoPortHostGroupInfo portHGInfo = portHgInfoList.get(searchPortHg);
								confirmPortHgList.add(portHGInfo);
							}
						} else {
							int searchPortIt = Collections.binarySearch(portITInfoList, luPathInfo);
							if (searchPortIt >= 0) {
								SJmoPortIscsiTargetInfo portITInfo = portITInfoList.get(searchPortIt);
								confirmPortITList.add(portITInfo);
							}
						}
					}
				}
			}

			SJmoPoolNameInfo poolNameInfo = createSSData.getPoolNameInfo();
			int poolId = poolNameInfo.getPoolId();
			// Pool names come straight from the request; pool details are added only when the
			// sorted detail list contains the pool.
			if(poolSet.add(poolId)){
				int searchPoolDtl = Collections.binarySearch(poolDtlList, poolNameInfo);
				if(searchPoolDtl>= 0){
					SJmoPoolDetail poolDtl = poolDtlList.get(searchPoolDtl);
					confirmPoolDtlList.add(poolDtl);
				}

				confirmPoolNameList.add(poolNameInfo);
			}
		}

		for(SJctrCreateTIPairInfo createTiPairInfo : createTiPairList){
			ldevIndex   = createTiPairInfo.getSVolIndex();
			// Pairs still without a volume add nothing.
			if(ldevIndex == null) {
				continue;
			}
			// LDEV
			int ldevIndexKey = ldevIndex.getIndex();
			if(ldevIndexKeySet.add(ldevIndexKey)){
				int searchLdev = Collections.binarySearch(ldevDtlList, ldevIndex);
				if (searchLdev>= 0){
					SJmoLdevDetail ldevDtl = ldevDtlList.get(searchLdev);
					confirmLdevDtlList.add(ldevDtl);
				}

				int searchLdevName = Collections.binarySearch(ldevNameList, ldevIndex);
				if (searchLdevName>= 0){
					SJmoLdevNicknameInfo ldevNameInfo = ldevNameList.get(searchLdevName);
					confirmLdevNameList.add(ldevNameInfo);
				}
			}

			SJmoPortLunDetail sVolPathInfo = createTiPairInfo.getSVolLuPathInfo();
			// Paths with port -1 have no real port to describe, so no port data is added for them.
			if (sVolPathInfo != null && sVolPathInfo.getSPort() != -1)
			{
				short portId = sVolPathInfo.getSPort();
				if(portIdSet.add(portId)){
					SJmoPortDetail portDtl = null;
					int searchPortDtl = Collections.binarySearch(portDtlList, sVolPathInfo);
					if(searchPortDtl>= 0){
						portDtl = portDtlList.get(searchPortDtl);
						confirmPortDtlList.add(portDtl);
					}

					if(portDtl != null){
						if (!SJctrPortUtility.isIscsiPort(portDtl)) {
							int searchPortHg = Collections.binarySearch(portHgInfoList, sVolPathInfo);
							if (searchPortHg >= 0) {
								SJmoPortHostGroupInfo portHGInfo = portHgInfoList.get(searchPortHg);
								confirmPortHgList.add(portHGInfo);
							}
						} else {
							int searchPortIt = Collections.binarySearch(portITInfoList, sVolPathInfo);
							if (searchPortIt >= 0) {
								SJmoPortIscsiTargetInfo portITInfo = portITInfoList.get(searchPortIt);
								confirmPortITList.add(portITInfo);
							}
						}
					}
				}
			}
		}

		//選択したＳＶＯＬ一覧の情報取得
		for(SJmoLdevIndex unmapSVol : unmapSVolLdevList){
			// Only unmapped volumes whose pair record still passes the same isVolPos test as
			// checkTISVol add their current PVOL and pool.
			SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo(unmapSVol);
			if((pairInfo == null) || (!pairInfo.isVolPos(8388608))){
				continue;
			}

			//LDEV
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if(pVolIndex != null){
				int ldevIndexKey = pVolIndex.getIndex();
				if(ldevIndexKeySet.add(ldevIndexKey)){
					int searchLdev = Collections.binarySearch(ldevDtlList, pVolIndex);
					if (searchLdev>= 0){
						SJmoLdevDetail ldevDtl = ldevDtlList.get(searchLdev);
						confirmLdevDtlList.add(ldevDtl);
					}

					int searchLdevName = Collections.binarySearch(ldevNameList, pVolIndex);
					if (searchLdevName>= 0){
						SJmoLdevNicknameInfo ldevNameInfo = ldevNameList.get(searchLdevName);
						confirmLdevNameList.add(ldevNameInfo);
					}
				}
			}

			// POOL
			int poolId = pairInfo.getISVolPoolId();
			if(poolSet.add(poolId)){
				SJmoPoolIndex poolIndex = new SJmoPoolIndex();
				poolIndex.setPoolId(poolId);

				int searchPoolDtl = Collections.binarySearch(poolDtlList, poolIndex);
				if(searchPoolDtl>= 0){
					SJmoPoolDetail poolDtl = poolDtlList.get(searchPoolDtl);
					confirmPoolDtlList.add(poolDtl);
				}

				int searchPoolName = Collections.binarySearch(poolNameList, poolIndex);
				if(searchPoolName >= 0){
					SJmoPoolNameInfo poolNameInfo = poolNameList.get(searchPoolName);
					confirmPoolNameList.add(poolNameInfo);
				}
			}
		}


		// The pair and unmap lists are handed over as they are, not sorted again here.
		confirmData.setCreatePairList(createTiPairList);
		confirmData.setUnMapSVolList(unmapSVolList);
		//LDEV版Unmap情報も追加
		confirmData.setUnMapSVolLdevList(unmapSVolLdevList);

		//LDEV一覧情報
		Collections.sort(confirmLdevDtlList);
		confirmData.setLdevDtlList(confirmLdevDtlList);
		Collections.sort(confirmLdevNameList);
		confirmData.setLdevNameList(confirmLdevNameList);
		
		//CLPR情報
		confirmData.setClprInfo(clprInfoList);

		//ポート・ホストグループ情報 ポートID昇順 For Dialog
		Collections.sort(confirmPortDtlList);
		confirmData.setPortDetailInfo(confirmPortDtlList);
		Collections.sort(confirmPortHgList);
		confirmData.setPortHGInfo(confirmPortHgList);
		Collections.sort(confirmPortITList);
		confirmData.setPortITInfo(confirmPortITList);

		//Shadowimage P-VOL and S-VOL information
		confirmData.setPairInfoMgr(pairVolMgr);
		//Shadowimage P-VOL status information
		confirmData.setTiPvolStatus(tiPvolStatus);
		//Shadowimage Consistency Group Information(For P-VOL)
		confirmData.setSSGrpInfoMgr(ssGrpMgr);

		//容量プール情報
		Collections.sort(confirmPoolDtlList);
		confirmData.setPoolDetail(confirmPoolDtlList);
		Collections.sort(confirmPoolNameList);
		confirmData.setPoolNameList(confirmPoolNameList);

		//Dynamic Provisioning LDEVとプールの関係
		confirmData.setHDPRelationList(hdpRelationList);

		//ＬＤＥＶＬＵパス情報
		confirmData.setLdevLUPathInfo(ldevLUPathMap);

		//LDEV置き換えリスト
		confirmData.setReplaceSVolSet(replaceSVolSet);

		//後続ウィザードでも使用できるよう、キャッシュに登録
		List<SJctrCreateTIPairConfirmData> list = new ArrayList<SJctrCreateTIPairConfirmData>(1);
		// Stored as a one-element list, the same single-object cache form this class reads
		// elsewhere.
		list.add(confirmData);
		putCache("CREATE_TIPAIRS_CONFIRMDATA", list);

		return confirmData;
	}

	/**
	 * 指定したポートLUパス情報のＬＤＥＶの容量を取得する。
	 * @param luPathDtl ポートLUパス情報
	 * @return 指定したＬＤＥＶの容量（取得できない場合は０）
	 */
	protected long getLdevCapacity(SJmoPortLunDetail luPathDtl){
		// Builds an LDEV index from the path's LDKC, CU and LDEV parts and delegates to the index
		// overload.
		SJmoLdevIndex index = new SJmoLdevIndex();
		index.setLdevIndex(luPathDtl.getSLDKC(), luPathDtl.getSCU(), luPathDtl.getSLDEV());
		return getLdevCapacity(index);
	}
	
	protected long getLdevCapacity(SJmoLdevIndex ldevIndex){

		// Returns 0 when the key is missing, which the capacity filters then treat as a normal
		// size.
		long capacity = 0;
		Long value = null;
		
		value = ldevCapMap.get(ldevIndex.getIndex());
		if(value != null){
			capacity = value;
		}
		
		return capacity;
	}

	protected boolean getLdevT10PI(SJmoLdevIndex ldevIndex){
		// Needs the sorted ldevDtlList; an unknown LDEV is reported with code 107002 before the
		// record is read.
		int index = Collections.binarySearch(ldevDtlList, ldevIndex);
		if(index < 0){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "LdevDetail not Found.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		SJmoLdevDetail ldev = ldevDtlList.get(index);
		return ldev.getBT10pi();
	}

	/**
	 * これのコントローラで使用するKindのSetを作成して、返す
	 * @return Kindの集合
	 */
	protected Set<SJmoGetKind_IF> getKindSet()
	{
		// The fourteen data kinds this page requests; getModelDirect turns each into a full-range
		// fetch.
		Set<SJmoGetKind_IF> kindSet = new HashSet<SJmoGetKind_IF>();
		kindSet.add(new SJmoGetLdevDetail());
		kindSet.add(new SJmoGetLdevStatusInfo());
		kindSet.add(new SJmoGetLdevNicknameInfo());

		kindSet.add(new SJmoGetClprInfo());

		kindSet.add(new SJmoGetPortLunInfo());
		kindSet.add(new SJmoGetPortDetail());
		kindSet.add(new SJmoGetPortHostGroupInfo());
		kindSet.add(new SJmoGetPortIscsiTargetInfo());

		kindSet.add(new SJmoGetPoolDetail());
		kindSet.add(new SJmoGetPoolNameInfo());

		kindSet.add(new SJmoGetRSGgetAllRsgs());
		kindSet.add(new SJmoGetLocalReplicationPairVolInfoMgr());
		kindSet.add(new SJmoGetSnapshotSetInfoMgr());
		kindSet.add(new SJmoGetTiPvolStatus());
		return kindSet;
	}

	/**
	 * 引数に設定したKindから、SJctrGetDirectWrapperのセットを作成する。
	 * @return Kindからこれのコントローラで使用する、SJctrGetDirectWrapperのセット
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect()
	{
		// Adds to whatever set the superclass returns instead of replacing it.
		Set<SJctrGetDirectWrapper> set =super.getModelDirect();

		SJmoGetRange_IF	       range      = null;	// 範囲指定は全部の時はnullを設定なければならない
		ArrayList<SJmoSearchTerm_IF>  filterList = new ArrayList<SJmoSearchTerm_IF>();

		Set<SJmoGetKind_IF> kindSet = this.getKindSet();
		for (SJmoGetKind_IF kind : kindSet)
		{
			// Every fetch gets the null range and the same empty filter list, so none of them is
			// restricted.
			SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}

		return set;
	}
}
