/*
 * Acts as the confirmation screen controller for forced restore of LDEVs. checkPreStartData reads
 * the selected LDEV indexes from the wizard cache and throws if there are none. It then calls
 * checkPreConstructData, which resolves the indexes to details through getLDEVDetail, sorts them
 * and caches them inside one SJctrForceRestoreConfirmData. getLDEVDetail sorts problems into
 * categories, and output_errorList throws an exception carrying an error dialog for the first
 * non-empty category. getConfirmData passes the cached confirm data on to the apply step.
 * chkForciblyMsg prepares a warning dialog that the "COM_CHILD" model hands out once.
 */
package lanvivan.sn2.controller.wizard.cvs.forcerestoreldev;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrForceRestoreConfirmDC extends SJctrConfirmDataController implements SJctrCVSMacro {

	//===========================================================
	// Field
	//===========================================================

	public static final int	DISP_ID 					= 17871174;	//Screen ID
	//選択LDEV情報
	List<SJmoLdevIndex> orginForceRestoreIndex = new ArrayList<SJmoLdevIndex>();
	
	//警告メッセージ
	private SJctrRelatedDispDataObject _WarningMsg = null;
	
	// 選択LDEVデータ
	public ArrayList<SJmoLdevDetail> originLdevDtlList = new ArrayList<SJmoLdevDetail>();


	//===========================================================
	// Constructor
	//===========================================================

	public SJctrForceRestoreConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		
		//警告メッセージ作成用コンポーネント
		SJctrSimpleDataModel warning = new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// Returns the pending warning once and clears it, so each warning dialog is
				// delivered at most once. Otherwise the list is empty.
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				if (_WarningMsg != null) {
					retList.add(_WarningMsg);
					_WarningMsg = null;
				}
				return retList;
			}
		};
		addDataObjectModel("COM_CHILD", warning);
	}

	protected void initDataModel() {
		//テーブル
		addDataObjectModel("COM_TABLE", new SJctrForceRestoreTableModel());
	}


	//===========================================================
	// Check before opening the screen
	//===========================================================

	/**
	 * 画面遷移前チェック処理
	 */
	public boolean checkPreStartData() {
		//ログ出力
		getLogUty().putlog("checkPreStartData", "Start");
		//戻り値
		boolean							rtn				= true;
		// The list is reset on every check so repeated checks don't accumulate indexes.
		orginForceRestoreIndex = new ArrayList<SJmoLdevIndex>();
		//キャッシュの取得
		List<?> targetList	= (List<?>)getWizardWindow().getCache("KEY_SELECT_LDEV_INDEX");
		// A missing or empty cache gives error 105133, or 205103 when isParentPG is true, and is
		// thrown instead of returned.
		if(targetList == null) {
			rtn = false;
		} else if(targetList.size() == 0) {
			rtn = false;
		}
		
		if(!rtn) {
			SJctrError		err	= new SJctrError(30, 22, 105133);
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				err.setError(205103);
			}
			SJcException	exp	= err.createException();
			throw exp;
		}
		for (int i = 0; i < targetList.size(); i++) {
			orginForceRestoreIndex.add((SJmoLdevIndex)targetList.get(i));
		}
		// checkPreConstructData returns true in the shown code, so failures reach the caller as
		// exceptions thrown from getLDEVDetail, not as a false result.
		rtn = checkPreConstructData();
		//ログ
		getLogUty().putlog("checkPreStartData", "End");
		return rtn;
	}

	/**
	 * 画面構築前チェック処理
	 */
	public boolean checkPreConstructData() {
		//戻り値
		boolean						rtn				= true;
		//ldevリスト
		List ldevDtlList = (List)getWizardWindow().getCache(SJmoGetLdevDetail.class);
		//ldevDetailを取得
		getLDEVDetail(ldevDtlList);

		
		//確認画面のテーブル生成
		SJctrForceRestoreConfirmData ConfirmData = null;
		ConfirmData = new SJctrForceRestoreConfirmData();
		// Sorts the field in place by the elements' natural ordering. The confirm data below and
		// later lookups see this sorted order.
		Collections.sort(originLdevDtlList);
		ConfirmData.setLdevDetailList(originLdevDtlList);
		List<SJctrForceRestoreConfirmData> confirmDataList = new ArrayList<SJctrForceRestoreConfirmData>();
		// The cached list holds exactly one confirm-data object containing every LDEV.
		// chkForciblyMsg depends on this by reading index 0.
		confirmDataList.add(ConfirmData);
		//キャッシュの設定
		getWizardWindow().putCache(SJctrForceRestoreConfirmData.class, confirmDataList);
		return rtn;
	}

	//LDEVDetail取得
	public boolean getLDEVDetail(List<SJmoLdevDetail> ldevDtlList) {

		// rtn is never set to false. Problems are reported by output_errorList, which throws.
		boolean						rtn				= true;
		
		// エラー種別ごとのエラーリスト
		//Blockade状態でないLDEVのエラー
		ArrayList<SJctrErrorColumnData> blockead_Err = new ArrayList<SJctrErrorColumnData>();
		//プールVOLのエラー
		ArrayList<SJctrErrorColumnData> pool_Err = new ArrayList<SJctrErrorColumnData>();
		//外部マルチフォーマットVOLのエラー
		ArrayList<SJctrErrorColumnData> fdm_Err = new ArrayList<SJctrErrorColumnData>();
		//ldevの情報を取得できない時のエラー
		ArrayList<SJctrErrorColumnData> noImpl_Err = new ArrayList<SJctrErrorColumnData>();
		//RSG設定されている場合のエラー
		ArrayList<SJctrErrorColumnData> rsg_Err = new ArrayList<SJctrErrorColumnData>();
		//SysRSG設定されている場合のエラー
		ArrayList<SJctrErrorColumnData> sysrsg_Err = new ArrayList<SJctrErrorColumnData>();

		
		//元のデータ
		originLdevDtlList = new ArrayList<SJmoLdevDetail>();
		//キャシュの取得(LDESステータス)
		List LDEVStatuslList		= (List)getWizardWindow().getCache(KEY_CLASS_GETLDEVSTATUS);
		//LDEVステータス 格納用
		SJmoLdevStatusInfo ldev = new SJmoLdevStatusInfo();
		
		for (int i = 0; i < orginForceRestoreIndex.size(); i++) {
			//indexの取得
			SJmoLdevIndex	index	=(SJmoLdevIndex)orginForceRestoreIndex.get(i);
			// binarySearch only works if the detail cache is sorted in the order SJmoLdevIndex
			// compares by. A negative result means the LDEV is absent and leads to error 105134,
			// which is keyed by the index itself.
			int ldevIndex = Collections.binarySearch(ldevDtlList, index);
			// LDEV情報の取り出し
			if (ldevIndex >= 0) {
				SJmoLdevDetail	compareInf	= (SJmoLdevDetail)ldevDtlList.get(ldevIndex);
				//LDEVステータスの検索
				int indexCnt =  Collections.binarySearch(LDEVStatuslList, compareInf);
				//LDEVステータスの取得
				if (indexCnt >= 0) {
					ldev = (SJmoLdevStatusInfo)LDEVStatuslList.get(indexCnt);
				}
				
				//ローカルLDEVDetail
				SJctrLDEVDetail ldevDetail = new SJctrLDEVDetail();
				ldevDetail.setDetailData(compareInf);
				ldevDetail.setByStatus(ldev.getLDEVStatus());
				originLdevDtlList.add(ldevDetail);
				
				//Blockade状態でない場合
				if (ldev.getLDEVStatus() != 2) {
					SJctrError error;
					error = new SJctrError(30, 22, 105178);
					if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
						error.setError( 105437);
					}
					SJctrErrorColumnData	errColumn	= new SJctrErrorColumnData(compareInf, error);
					blockead_Err.add(errColumn);

				}
				
				// プールVOLの場合
				if (compareInf.getbPoolVol()) {
					// 認可判定
					SJctrError error;
					error = new SJctrError(30, 22, 105136);
					if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
						error.setError(105439);
					}
					SJctrErrorColumnData	errColumn	= new SJctrErrorColumnData(compareInf, error);
					// A pool volume is rejected only when chkBaseRole returns false. With the base
					// role the pool volume passes.
					if (SJctrCVSUtility.chkBaseRole(getWizardWindow()) == false) {
						pool_Err.add(errColumn);
					}
				}
				
				// FDM VOLの場合
				if (compareInf.getbExternalMfVolume()) {
	
					// External MF volumes always get 105145; there is no PG-specific code here.
					SJctrError error = new SJctrError(30, 22, 105145);
					SJctrErrorColumnData	errColumn	= new SJctrErrorColumnData(compareInf, error);
					fdm_Err.add(errColumn);
				}
				
			}else {		
				SJctrError error = new SJctrError(30, 22, 105134);
				SJctrErrorColumnData	errColumn	= new SJctrErrorColumnData(index, error);
				noImpl_Err.add(errColumn);
			}
		}
		
		// RSG判定
		List<SJmoRSGgetAllRsgs> rsgDetailList =	(List<SJmoRSGgetAllRsgs>) getWizardWindow().getCache(KEY_CLASS_GETRSGDETAIL);
		//キャッシュからのget漏れ判別
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			// A missing RSG cache is logged at level 40000 and reported as 105248.
			getLogUty().putlog("checkLdev", "rsgDetailList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		// The resource group helper is built from the first RSG entry only.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgDetailList.get(0));
		// Under a PG parent, RSG checks use the resolved details plus PG scattered info. Otherwise
		// they use the raw selected indexes, so LDEVs not found in the detail cache are still
		// checked.
		if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
			//PGスクラッチの情報取得
			List pgList = (List) getWizardWindow().getCache(SJmoGetPgScatteredInfo.class);
			//RSG設定されている場合
			rsg_Err = SJctrCVSUtility.checkRSGLDEVDetailtoPGColumn(originLdevDtlList, rsgUtil, pgList);

			//SysRSG設定されている場合
			sysrsg_Err = SJctrCVSUtility.checkSysRSGLDEVtoPGScattered(originLdevDtlList, rsgUtil, pgList);

		} else {
			//RSG設定されている場合
			rsg_Err = SJctrCVSUtility.checkRSGLDEVtoLDEV(orginForceRestoreIndex, rsgUtil);
			//SysRSG設定されている場合
			sysrsg_Err = SJctrCVSUtility.checkSysRSGLDEVtoLDEV(orginForceRestoreIndex, rsgUtil);
		}
		//キャッシュの取得(LDEV関連情報)
		List LDEVRelationList = (List)getWizardWindow().getCache(KEY_CLASS_GETHDPRELATION);
		// プール名リスト取得
		List	 PoolNameList =  (List) getWizardWindow().getCache(KEY_CLASS_GETPOOLNAMEINFO);
		//LDEVデータの設定
		if (LDEVRelationList != null) {
			// Each detail is enriched with its HDP relation, then with a pool name found by
			// building a pool-id key. Both lookups use binarySearch and need sorted caches. Each
			// step is skipped when its cache is null.
			for (int i = 0; i < originLdevDtlList.size(); i++) {
				
				SJctrLDEVDetail	LDEVInf	= (SJctrLDEVDetail)originLdevDtlList.get(i);
				int index =  Collections.binarySearch(LDEVRelationList, LDEVInf);
				if (index >= 0) {
					
					SJmoHDPRelation ldevs =  (SJmoHDPRelation) LDEVRelationList.get(index);
					LDEVInf.setRelationData(ldevs);
					if (PoolNameList != null) {
						SJmoPoolIndex pool = new SJmoPoolIndex();
						pool.setPoolId(LDEVInf.getIRelationPoolID());
						int poolIndex =  Collections.binarySearch(PoolNameList, pool);
						if (poolIndex >= 0) {
							SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo) PoolNameList.get(poolIndex);
							LDEVInf.setStrPoolName(poolNameInfo.getStrName());
						}
					}
				}
			}
		}
		//キャシュの取得(QSrelation)
		List LDEVQSRelationList		= (List)getWizardWindow().getCache(KEY_CLASS_GETQSRELATION);
		//プール名の設定
		SJctrComCVSUtility.setQSPoolData(LDEVQSRelationList, PoolNameList, originLdevDtlList);
		//キャシュの取得(LDEVニックネーム情報)
		List LDEVNameList = (List)getWizardWindow().getCache(KEY_CLASS_GETLDEVNICKNAMEINFO);

		//LDEVニックネームデータの設定
		if (LDEVNameList != null && LDEVNameList.size() != 0) {
			// Nicknames are applied only when the cache has entries. Details with no matching
			// entry keep their existing name.
			for (int i = 0; i < originLdevDtlList.size(); i++) {
				SJctrLDEVDetail	LDEVInf	= (SJctrLDEVDetail)originLdevDtlList.get(i);
				int index =  Collections.binarySearch(LDEVNameList, LDEVInf);
				if (index >= 0) {
					SJmoLdevNicknameInfo ldevNickInfo = (SJmoLdevNicknameInfo) LDEVNameList.get(index);
					LDEVInf.setStrLdevName(ldevNickInfo.getStrNickname());
				}
			}
		}
		//エラー発生時の処理
		if (noImpl_Err.size() > 0) {
			output_errorList(noImpl_Err);
		}
		else if (rsg_Err.size() > 0) {
			output_errorList(rsg_Err);
		}
		else if (sysrsg_Err.size() > 0) {
			output_errorList(sysrsg_Err);
		}
		else if (pool_Err.size() > 0) {
			output_errorList(pool_Err);
		}
		else if (blockead_Err.size() > 0) {
			output_errorList(blockead_Err);
		}
		else if (fdm_Err.size() > 0) {
			output_errorList(fdm_Err);
		}
		return rtn;

	}

	//===========================================================
	// Move the next screen
	//===========================================================

	/**
	 * 確認画面からApply画面に進める際取得する情報
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// Create map using the Class to hold data
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		// Get the list of TableModel
		List<?> confirmDataList = (List<?>) getWizardWindow().getCache(SJctrForceRestoreConfirmData.class);
		// Set the list in map
		map.put(SJctrForceRestoreConfirmData.class, confirmDataList);
		// Create the Map using String key from class
		Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
		// The class-keyed map is converted to string keys by mapkeyClassToString before being
		// handed to the apply screen.
		return result;
	}

	//===========================================================
	// Error processing
	//===========================================================	
	
	private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList) {
		
		// With a PG parent the error columns are remapped to PG columns and no comparator is used.
		// Only a LUN parent gets the LDEV index comparator. Otherwise there is also no comparator.
		Comparator comp = null;
		if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
			List ldevDtlList = (List)getWizardWindow().getCache(SJmoGetLdevDetail.class);
			//PGスクラッチの情報取得
			List pgList = (List) getWizardWindow().getCache(SJmoGetPgScatteredInfo.class);
			errColumnList = SJctrComCVSUtility.getLdevPgErrColumn(errColumnList, pgList, ldevDtlList);
		}
		else if (SJctrPortUtility.isParentLUN(getWizardWindow())) {
			comp = new SJctrLdevIndexComparator();
		}
	
		SJctrWizardWindowDC wizard = getWizardWindow();
		SJctrRelatedDispDataObject errDisp = wizard.createDialog(SJctrErrorDataController.class, null);
		SJctrUserController uc = getWizardWindow().getOwner();
		SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);
		if (comp == null) {
			// The error dialog's controller receives the parent screen's "COM_TABLE" model
			// together with the error columns.
			errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList);
		}
		else {
			errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList, comp);
		}
		// The exception reuses the first column's func, module and error code. The callers here
		// pass only non-empty lists.
		SJctrErrorColumnData	errColumnData	= (SJctrErrorColumnData)errColumnList.get(0);
		SJctrError				error			= errColumnData.getError();
		SJctrError				errorExp		= new SJctrError(error.getFunc(), error.getModule(), error.getError());
		SJcException			exp				= errorExp.createException();
		exp.setErrDisp(errDisp);
		// This method never returns normally; it always throws after preparing the dialog.
		throw exp;
	}
	

	//===========================================================
	// 警告メッセージ
	//===========================================================
	/**
	 * 警告メッセージ判定
	 */
	public void chkForciblyMsg() {
	
		// 確認画面情報
		List<?> confirmDataList	= (List<?>)getWizardWindow().getCache(SJctrForceRestoreConfirmData.class);
		// Relies on checkPreConstructData having cached the single confirm-data entry, so it must
		// run after that step.
		SJctrForceRestoreConfirmData confirmData = (SJctrForceRestoreConfirmData) confirmDataList.get(0);
		ArrayList<SJmoLdevDetail> ldevList = (ArrayList<SJmoLdevDetail>) confirmData.getLdevDetailList();
		ArrayList<SJctrErrorColumnData> errColumnList = SJctrComCVSUtility.chkLdevList(this, ldevList, 107);
		if(errColumnList.size() > 0) {
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			// The error table is registered under "COM_ERRTABLE" when needed and reused by the
			// OK/Cancel dialog 205211. The dialog is parked in _WarningMsg until the "COM_CHILD"
			// model returns it.
			addDataObjectModel("COM_ERRTABLE", errTable);
			errTable.addRowData(errColumnList);
			_WarningMsg = SJctrCVSUtility.createOkCancelMsgDialogEx(205211, null, this, getDataObjectModel("COM_ERRTABLE"), errColumnList);
		}
	}
}
