/*
 * Controls a dialog that lists pools of one kind for the user to pick, with a Detail button that
 * opens a pool property dialog. getModelDirect adds six server gets to the parent's set, and
 * checkConstructData copies the cached results into fields. makeDataModel then filters the pool
 * details into the table. makeDataModel, checkEndData and detailAction read those fields, so
 * checkConstructData must have run first. checkEndData caches the chosen pool's name entry under
 * KEY_SELECT_QSPOOL. Subclasses change the shown kind by overriding isDispPoolKind or by setting
 * dispPoolKind.
 */
package lanvivan.sn2.controller.wizard.replication.local.selectpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * <p>表示対象の種別のプールを選択するダイアログのコントローラクラス。</p>
 * 
 */
public class SJctrSelectQSPoolDialogDC extends SJctrDialogDataController {
	
	/** Select Pool Dialogに関連付けたDispId */
	public static final int DISP_ID = 33595480;
	
	/** TABLEのKEY値 */
	private static final String KEY_TABLE = "COM_TABLE";
	
	/** Detail情報ボタン押下のKEY値 */
	private static final String KEY_DETAIL = "COM_DETAIL";
	
	/** 選択されたプールオブジェクトのKEY値 */
	public static final String KEY_SELECT_QSPOOL	= "KEY_SELECT_QSPOOL";
	
	/** Select Pool テーブルデータモデル */
	SJctrSelectQSPoolTableModel selectQSPoolTbl			= null;
	
	/** Pool一覧情報用 */
	private List<SJmoPoolDetail> poolDtlList			= null;
	
	/** Pool名称一覧情報用 */
	private List<SJmoPoolNameInfo>	poolNameList		= null;
	
	/** PoolVol一覧情報用 */
	private List<SJmoPoolVolDetail> poolVolDtlList		= null;
	
	/** RSGユーティリティ */
	private SJctrResourceGroupUtility rsgUtil			= null;
	
	/** Clpr管理情報 */
	private List<SJmoClprInfo> clprInfoList			= null;
	
	/** プール種別 */
	protected byte		dispPoolKind			= 0x01;
	
	
	/**
	 * クラスコンストラクタ
	 * @throws SJcException 外部仕様ログ対象外例外
	 */
	public SJctrSelectQSPoolDialogDC() throws SJcException {
		// The parent is bound to DISP_ID before the table, Detail button and footer models are
		// registered. Subclass constructors run after this whole call, so a value they assign to
		// dispPoolKind replaces the default of 1 before any filtering.
		super(DISP_ID);
		initDataModel();
	}
	
	/**
	 * テーブルなどを初期化する
	 */
	private void initDataModel(){
		
		// The table model is kept in a field as well as registered under KEY_TABLE because
		// checkEndData, makeDataModel and detailAction use it directly.
		selectQSPoolTbl	= new SJctrSelectQSPoolTableModel();
		addDataObjectModel(KEY_TABLE, selectQSPoolTbl);
		final SJctrButtonDataModel detailBtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_DETAIL, detailBtn);
		// Selecting the Detail button runs detailAction, which does nothing when no row is
		// selected.
		detailBtn.addItemSelectListener(new SJctrItemSelectListener() {
			
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				detailAction();
			}
		});
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(
				SJctrFooterDataModel.BGO_OKCANCEL));
	}
	
	@Override
	public boolean checkConstructData() {
		// Reads five cached result lists into fields. Any missing list throws the same error, and
		// ret is never set to false, so the method either returns true or throws.
		boolean ret = true;
		
		List<?> getlist = getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		if(getlist == null){
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		poolDtlList = (List<SJmoPoolDetail>)getlist;
		
		getlist = getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		if(getlist == null){
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		poolNameList = (List<SJmoPoolNameInfo>)getlist;
		
		getlist = getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		
		if(getlist == null){
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		poolVolDtlList = (List<SJmoPoolVolDetail>)getlist;
		
		getlist = getCache(SJmoGetRSGgetAllRsgs.class);
		// The RSG result is also rejected when empty, because only its first element is read below
		// to build the resource group helper that makeDataModel uses.
		if(getlist == null || getlist.size() == 0){
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJmoRSGgetAllRsgs rsgInfo			= (SJmoRSGgetAllRsgs)(getlist.get(0));
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgInfo);
		
		getlist = getCache(SJctrPoolUtility.KEY_CLASS_CLPR_INFO);
		if(getlist == null){
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		clprInfoList = (List<SJmoClprInfo>)getlist;
		
		return ret;
	}
	
	/**
	 * An empty selection reports the not-selected error. A missing
	 * name entry only logs a warning, then get(index) with a negative index throws.
	 */
	@Override
	public boolean checkEndData() {
		
		// 選択リストの取得
		List<Object> selectList = selectQSPoolTbl.getSelectedRowData();
		
		//未選択エラー
		if(selectList.isEmpty()){
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_NO_SELECTDATA).createException();
		}
		
		// SJmoPoolDetailをSJmoPoolNameInfoに変換
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)selectList.get(0);
		
		// バイナリサーチでPoolNameInfoを取り出す
		int index = Collections.binarySearch(poolNameList, poolDtl);
		// ここにはこないはず
		if(index < 0){
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkEndData", "SJmoPoolNameInfo is not found");
		}
		// The index comes from Collections.binarySearch, which compares name entries against the
		// selected SJmoPoolDetail. poolNameList must be sorted by that ordering, or the found
		// index is undefined.
		SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo)poolNameList.get(index);

		
		//選択されたプールをキャッシュに登録する。キーは KEY_SELECT_QSPOOL
		List<SJmoPoolNameInfo> selecQSPoolList = new ArrayList<SJmoPoolNameInfo>();
		// Only the first selected row is cached, wrapped in a one-element list, and the method
		// returns true once it is stored.
		selecQSPoolList.add(poolNameInfo);
		putCache(KEY_SELECT_QSPOOL, selecQSPoolList);
		
		return true;
	}
	
	@Override
	public void makeDataModel() {
		
		// 返却Listインスタンス生成
		List<SJmoPoolDetail> qsPoolList = new ArrayList<SJmoPoolDetail>(poolDtlList.size());
		
		boolean availablePoolVol = false;
		int poolDtlIndex = 0;
		int extract = 0;
		
		// availablePoolVol is reset for each pool. A pool reaches the table only by passing every
		// filter in order: its kind, a match in the pool volume list, at least one pool volume,
		// all pool volumes kept by the resource group filter, and at least one volume whose status
		// byte is 0.
		for(SJmoPoolDetail poolDtl : poolDtlList) {
			// プール種別判定
			if (isDispPoolKind(poolDtl) == false) {
				continue;
			}
			// バイナリサーチでPoolVolDetailを取り出す
			poolDtlIndex = Collections.binarySearch(poolVolDtlList, poolDtl);
			// binarySearch compares each SJmoPoolVolDetail with the pool detail, so poolVolDtlList
			// must be sorted in that ordering. A pool with no match is skipped rather than
			// reported.
			if (poolDtlIndex < 0) {
				continue;
			}
			// PoolVolDetailの取得
			SJmoPoolVolDetail poolVolDtl = poolVolDtlList.get(poolDtlIndex);
			// PoolVolInfoListの取得
			List<SJmoPoolVolInfo> poolVolInfoList = poolVolDtl.getAlPoolInfo();
			if(poolVolInfoList == null || poolVolInfoList.size() == 0) {
				// プールボリュームが未設定の場合には次へ
				continue;
			}
			
			// Resource Groupに属しているPoolか否か
			extract = rsgUtil.extractLdev(poolVolInfoList).size();
			// extractLdev is compared only by count: with 3 pool volumes and 2 returned, 2 < 3 and
			// the pool is skipped.
			if(extract < poolVolInfoList.size()) {
				continue;
			}
			
			availablePoolVol = false;
			
			// Poolに登録されているVolが1つでもステータス0であれば表示対象とする
			for(SJmoPoolVolInfo poolVol : poolVolInfoList) {
				// Only the low 8 bits of the status are tested: a status of 0x100 masks to 0 and
				// counts as available, while 0x01 does not.
				long lPoolVolStatusValue = (poolVol.getLLDEVStatus() & 0xffL);
				
				if(lPoolVolStatusValue == 0L) {
					availablePoolVol = true;
					break;
				}
			}
			if(availablePoolVol) {
				// 登録可能ステータスのPool
				qsPoolList.add(poolDtl);
			}
		}
		// The filtered list is handed to the table before the parent's makeDataModel runs.
		selectQSPoolTbl.setBasicDataList(qsPoolList);
		super.makeDataModel();
	}
	
	/**
	 * [Detail情報]ボタン押下時のイベントを処理
	 */
	public void detailAction() {
		//テーブルの取得
		List<Object> selectList = selectQSPoolTbl.getSelectedRowData();
		// 選択が空でないことを確認してから、アクションを取得する。
		// 何も選ばれていないときには経路に流れない。
		if (selectList.isEmpty() == false) {
			
			// POOLDetailの取得
			SJmoPoolDetail poolDtl
				= (SJmoPoolDetail) selectList.get(0);
			
			//引数を設定
			Map<String, List<?>> map = new HashMap<String, List<?>>();
			
			//引数設定するDispID　(Select Pool Dialog)
			List<Integer> dispIDList = new ArrayList<Integer>();
			// The dialog's own DISP_ID, the selected pool detail and its matching pool volume
			// detail are passed to the property dialog as one-element lists, keyed by name.
			dispIDList.add(Integer.valueOf(DISP_ID));
			map.put("KEY_DISPID", dispIDList);
			
			List<SJmoPoolDetail> pooldetailList = new ArrayList<SJmoPoolDetail>();
			pooldetailList.add(poolDtl);
			map.put("KEY_DETAIL_POOLDETAIL", pooldetailList);
			
			// Pool Volの取得
			// バイナリサーチでPoolVolDetailを取り出す
			int poolDtlIndex = Collections.binarySearch(poolVolDtlList, poolDtl);
			// ここにはこないはず
			if(poolDtlIndex < 0){
				// Unlike makeDataModel, which skips a pool with no pool volume match, the Detail
				// action treats a missing match as an error.
				SJctrError err = new SJctrError(209, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			// PoolVolDetailの取得
			SJmoPoolVolDetail poolVolDtl = poolVolDtlList.get(poolDtlIndex);
			// This local list shadows the field of the same name for the rest of the block and
			// holds only the single matched entry.
			List<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>();
			poolVolDtlList.add(poolVolDtl);
			// PoolVol詳細情報を設定
			map.put("KEY_DETAIL_POOLVOL_DETAIL", poolVolDtlList);
			
			// プロパティダイアログのコントローラを生成。
			SJctrRelatedDispDataObject relatedObj = createDialog(
					SJctrPoolPropertyDialogDC.class, map);
			// データの更新の有無に関わらず、更新とみなす。
			addUpdateDisp(relatedObj);
		}
	}
	/**
	 * (override)ModelからServerにGetする情報を返す。
	 * 
	 * @return Modelから出力されるGet情報
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		
		// Starts from the parent's set and adds six gets, each with a null range and an empty
		// filter list.
		Set<SJctrGetDirectWrapper> set	= super.getModelDirect();
		
		// Get Pool Detail情報を取得するModel.
		SJmoGetKind_IF poolDtlkind = new SJmoGetPoolDetail();
		SJmoGetRange_IF poolDtlrange = null;
		ArrayList<SJmoSearchTerm_IF> poolDtlfilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect poolDtldirect = new SJmoGetDirect(poolDtlkind, poolDtlrange,
				poolDtlfilterList);
		set.add(new SJctrGetDirectWrapper(poolDtldirect));
		
		// Get PoolVol Detail情報を取得するModel.
		SJmoGetKind_IF poolVoldtlkind = new SJmoGetPoolVolDetail();
		SJmoGetRange_IF poolVoldtlrange = null;
		ArrayList<SJmoSearchTerm_IF> poolVoldtlfilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect poolVoldtldirect = new SJmoGetDirect(poolVoldtlkind, poolVoldtlrange,
				poolVoldtlfilterList);
		set.add(new SJctrGetDirectWrapper(poolVoldtldirect));
		
		// Pool Name情報を取得するModel.
		SJmoGetKind_IF poolNamekind = new SJmoGetPoolNameInfo();
		SJmoGetRange_IF poolNamerange = null;
		ArrayList<SJmoSearchTerm_IF> poolNamefilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect poolNamedirect = new SJmoGetDirect(poolNamekind, poolNamerange,
				poolNamefilterList);
		set.add(new SJctrGetDirectWrapper(poolNamedirect));
		
		// LDEV詳細情報を取得するModel.
		SJmoGetKind_IF nicknamekind = new SJmoGetLdevDetail();
		SJmoGetRange_IF nicknamerange = null;
		ArrayList<SJmoSearchTerm_IF> nicknamefilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect nicknamedirect = new SJmoGetDirect(nicknamekind, nicknamerange,
				nicknamefilterList);
		set.add(new SJctrGetDirectWrapper(nicknamedirect));
		
		// RSGの情報を取得するModel.
		SJmoGetKind_IF rsgkind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgrange = null;
		ArrayList<SJmoSearchTerm_IF> rsgfilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgdirect = new SJmoGetDirect(rsgkind, rsgrange, rsgfilterList);
		set.add(new SJctrGetDirectWrapper(rsgdirect));
		
		// Cache Logical Partition情報を取得する
		SJmoGetKind_IF clprkind = new SJmoGetClprInfo();
		SJmoGetRange_IF clprrange = null;
		ArrayList<SJmoSearchTerm_IF> clprfilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect clprdirect = new SJmoGetDirect(clprkind, clprrange, clprfilterList);
		set.add(new SJctrGetDirectWrapper(clprdirect));
		return set;
	}

	/**
	 * 表示すべきプールのタイプかを判断する。
	 * @param PoolDetail プールの詳細情報
	 * @return 表示すべきプールのタイプか<br>
	 * 			true: 表示すべき<br>
	 * 			false: 表示すべきでない<br>
	 */
	public boolean isDispPoolKind(SJmoPoolDetail PoolDetail) {
		// Compares the pool's kind byte with dispPoolKind by equality: the base dialog shows kind
		// 1, and SJctrSelectDSPoolDialogDC shows kind 8.
		boolean bRtn = true;
		if(PoolDetail.getPoolKind() != dispPoolKind){
			bRtn = false;
		}
		return bRtn;
	}
}
