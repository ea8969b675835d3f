/*
 * Builds the apply requests that change deduplication on pools and on their deduplication-target
 * volumes, and turns each response back into errors. getACList, called on one instance, creates
 * child instances, each with its own iApplyType. Each child's getSetList yields exactly one
 * request: a VVOLupdatePoolDeduplication key-value request, a POOLsetLaneAOUVol_IN or an
 * RJiRESOURCEsetName_IN. The first pool's deduplication flag decides, for the whole list, whether
 * volumes are added or deduplication is switched off. setApplyResult routes each response by its
 * class to the matching parser, which fills resultData and reports failures through setError.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.common.Robj_interface_POOLsetLaneAOUVolData;
import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVolData;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_IN;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_OUT;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_OUT;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.serverux.dataimpl.RJiSetResourceNameResult;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * Edit Pools ウィザードのFptVol 設定変更処理
 */
public class SJctrEditPoolsFptVolParentAC extends SJctrApplyController {

	/**
	 * シリアルID
	 */
	private static final long serialVersionUID = 8024521358943860729L;
	
	/**
	 * 対象のプール
	 */
	private List<SJmoPoolDetail> poolList;
	
	/**
	 * 種別
	 */
	private int iApplyType = 0;
	
	/**
	 *　登録データなし(AC未生成)
	 */
	public static final int APPLY_NONDATA = -1;

	/**
	 *登録データあります(ACを生成)
	 *iApplyType定数の定義
	 *0:「VVOLupdatePoolDeduplication」用(重複排除有効)
	 */
	private static final int APPLY_TYPE_ADDFPT = 0;
		
	/**
	 * iApplyType定数の定義
	 * 1:「POOLsetLaneAOUVol」用
	 */
	private static final int APPLY_TYPE_TIERLEVEL_FPTVOL = 1;

	/**
	 * iApplyType定数の定義
	 * 2:「RJiRESOURCEsetName」用
	 */
	private static final int APPLY_TYPE_LDEVNAME_FPTVOL = 2;

	/**
	 * iApplyType定数の定義
	 * 3:「VVOLupdatePoolDeduplication」用(重複排除無効)
	 */
	private static final int APPLY_TYPE_DELFPT = 3;

	/**
	 * エントリ処理確認のエラーリスト
	 */
	private List<SJctrError> resultData;
	
	/**
	 * HMかどうか
	 */
	private boolean bHM = false;
	
	/**
	 * コンストラクタ
	 * @param poolList 対象のプール
	 * @param iApplyType 種別
	 * @param bHM HMかどうか
	 */
	public SJctrEditPoolsFptVolParentAC(List<SJmoPoolDetail> poolList, int iApplyType, boolean bHM) {
		// Copies the caller's list so the sort below reorders only this instance's own list; the
		// pool detail type must be comparable for the sort to run.
		this.poolList = new ArrayList<SJmoPoolDetail>(poolList);
		Collections.sort(this.poolList);
		this.iApplyType = iApplyType;
		this.bHM = bHM;
	}

	/**
	 * 対象のプール
	 * @return 対象のプール
	 */
	public List<SJmoPoolDetail> getPooList() {
		return poolList;
	}
	
	/**
	 * 投入データの生成
	 * @return 投入データ
	 */
	public ArrayList<?> getSetList() {
		// Holds exactly one request for each known iApplyType; an unknown type leaves the list
		// empty.
		ArrayList<Object> rtn = new ArrayList<Object>();

        switch (iApplyType) {
        // Adding and removing deduplication share one builder, which reads the first pool's flag,
        // not iApplyType, to choose what to send.
        case APPLY_TYPE_ADDFPT:
        	rtn.add(getApplyData_FPT());
        	break;
        case APPLY_TYPE_TIERLEVEL_FPTVOL:
        	rtn.add(getTierLevelData());
        	break;
        case APPLY_TYPE_LDEVNAME_FPTVOL:
        	rtn.add(getLdevNameData());
        	break;
        case APPLY_TYPE_DELFPT:
        	rtn.add(getApplyData_FPT());
        	break;
        }
        
		return rtn;
	}
	
	/**
	 * 重複排除設定変更のリクエストを作成する
	 * @return リクエスト
	 */
	private SanRequest getApplyData_FPT() {
		SJctrLogUty.info(title, "getApplyData_FPT", "START");
		SanRequest request = newRequest("VVOLupdatePoolDeduplication");
        
        // A SanDataException while filling the request records the unknown-error code through
        // setError, but the partly filled request is still returned.
        try {
            // One flag covers the whole request, taken from the first pool in sorted order.
            boolean bDedEnable = isDedEnable();
            request.putBoolean("Deduplication", bDedEnable);

	        SanList pools = request.newList("Pools");
	        for (int iPool = 0; iPool < poolList.size(); iPool++) {
	        	SJmoPoolDetail inPool = poolList.get(iPool);
	        	SanObject wkPool = pools.addObj();
	        	// Every pool is listed by Id; when deduplication is off nothing else is sent per
	        	// pool.
	        	wkPool.putInt("Id", inPool.getPoolId());
	        	
	        	// 重複排除時のみ
	        	if(bDedEnable) {
		        	List ldevList = inPool.getAlFptVolInfo();
		        	
		        	//-----------------------------
		            // 対象LDEVリスト
		            //-----------------------------
		        	SanList ldevs = wkPool.newList("ThinProvisioningVolumes");
		        	for(int i = 0; i < ldevList.size(); i++) {
		        		SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);
		                       		
                		SanObject ldevParameter = ldevs.addObj();
                        // Each volume Id is sent as the three-part array LDKC, CU, LDEV.
                        int[] id = {ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev()};
                        ldevParameter.putIntArray("Id", id);
                        // The Ssid is left out when bHM is set.
                        if(!bHM) {
                    		ldevParameter.putInt("Ssid", ldev.getISSID());
                        }
                        SJctrLogUty.info(title, "getApplyData_FPT", "LDEVID=" + ldev.getIndexKey() + ",Ssid=" + ldev.getISSID());
		        	}
	        	}
	        }
        }catch(SanDataException e){
            SJctrError error = new SJctrError(33/* 対象 */,5/*命令*/,1049/*不明なエラーコード*/);
            setError( error );
        }
		SJctrLogUty.info(title, "getApplyData_FPT", "END");
		
		return request;
	}
	
	/**
	 * Tier Level変更の設定を行う
	 * @return パラメータ
	 */
	private POOLsetLaneAOUVol_IN getTierLevelData() {
		// Only volumes with a tier level set are sent, one POOLsetLaneAOUVolData each, carrying
		// the pool ID narrowed to short, the three-part volume address and the tier, new-page and
		// relocation settings.
		POOLsetLaneAOUVol_IN rtn = new POOLsetLaneAOUVol_IN(); 

		ArrayList<SJctrLDEVDetail> LDEVList = getTierLevelDataList();
		POOLsetLaneAOUVolData[] data = new POOLsetLaneAOUVolData[LDEVList.size()];
		
		for (int i = 0; i < LDEVList.size(); i++) {
			SJctrLDEVDetail Detail = LDEVList.get(i);
			data[i] = new POOLsetLaneAOUVolData();
			data[i].setSPoolId((short)Detail.getIRelationPoolID());
			data[i].setSLDKC(Detail.getSLdkc());
			data[i].setSCU(Detail.getSCu());
			data[i].setSLDEV(Detail.getSLdev());
			data[i].setSTierLevel(Detail.getSTierLevel());
			data[i].setSNewPageAssignmentTier(Detail.getSNewPageAssgin());
			data[i].setSRelocationPriority(Detail.getSRelPriority());
		}
		
		rtn.setObjAOUVolData(data);
		 
		return rtn;
	}
	
	/**
	 * Tier Levelの設定されたLDEVリスト
	 * @return LDEVリスト
	 */
	private ArrayList<SJctrLDEVDetail> getTierLevelDataList() {
		// Filters the merged, sorted volume list of all pools; getACList skips the tier-level
		// child when this is empty, and getLeadTime counts it.
		ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();
		List<SJctrLDEVDetail> ldevList = getLdevList();
		
		for(int i = 0; i < ldevList.size(); i++){
            SJctrLDEVDetail ldev = ldevList.get(i);
            // -1 はTier Level未設定
            if(ldev.getSTierLevel() != -1){
                rtn.add(ldev);
            }
		}
		
		return rtn;
	}
	
	/**
	 * LDEV名変更の設定を行う
	 * @return パラメータ
	 */
	public RJiRESOURCEsetName_IN getLdevNameData() {
		// Every deduplication-target volume of every pool is sent in sorted order, with its number
		// from SJctrCVSUtility.getLdevNumber, resource type 1 and its current name.
		RJiRESOURCEsetName_IN input = new RJiRESOURCEsetName_IN();
		List<SJctrLDEVDetail> ldevList = getLdevList();
		RJiResourceName[] resources = new RJiResourceName[ldevList.size()];
		for(int i = 0; i < ldevList.size(); i++) {
			resources[i] = new RJiResourceName();
			SJctrLDEVDetail ldev = ldevList.get(i);
			resources[i].setNumber(SJctrCVSUtility.getLdevNumber(ldev));
			resources[i].setType(1);
			resources[i].setName(ldev.getStrLdevName());
		}
		input.setResourceName(resources);

		return input;
	}
	
	/**
	 * 実行結果の格納
	 * @param resultObject 実行結果
	 */
	protected void setApplyResult(Object resultObject)  {
		// resultObject must not be null, since toString is called on it for the log.
		SJctrLogUty.info(title, "setApplyResult", resultObject.toString());
		super.setApplyResult(resultObject);
		// resultData is rebuilt for each result; setErrData_TierLane replaces it again with its
		// own list.
		this.resultData = new ArrayList<SJctrError>();

		boolean bErrFlg = false;
		
		// Dispatch is by the response class, so each child parses only the kind of result its own
		// request produced.
		if(resultObject instanceof SanResponse) {
		  bErrFlg = setErrData_FPT((SanResponse)resultObject);
		}
		if (resultObject instanceof POOLsetLaneAOUVol_OUT) {
			bErrFlg = setErrData_TierLane((POOLsetLaneAOUVol_OUT)resultObject);
		}
		if (resultObject instanceof RJiRESOURCEsetName_OUT) {
			bErrFlg = setErrData_LdevName((RJiRESOURCEsetName_OUT)resultObject);
		}
		
		// With no error flagged, any stored entries are discarded, so hasApplyResult reports false
		// on full success.
		if (!bErrFlg) {
			this.resultData = new ArrayList<SJctrError>();
		}
	}

	/**
	 * 重複排除設定変更時のエラーチェック
	 * @param kvResponse 実行結果
	 * @return エラー有無
	 */
	private boolean setErrData_FPT(SanResponse kvResponse) {
		boolean bErrFlg = false;

    	try {
            // There are three outcomes. Errors below the top node give a top error plus one
            // SJctrPoolError per failing pool. An overall-only error gives just the top error.
            // Otherwise nothing is recorded and false is returned.
            SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);
	    	if (errorInfo.hasLowerNodeError()) {
	            SJctrError error = errorInfo.createError();
	            setError(error);
	            
	            SanList kvResultPools = kvResponse.getList("Pools");
	            
	            for(int i = 0; i < kvResultPools.size(); i++) {
	            	SanObject pool = kvResultPools.getObj(i);
	            	// Each pool entry in the response has its own ErrorInfo; only a nonzero code
	            	// adds an entry, rebuilt as a SJctrPoolError keyed by the pool Id and shown in
	            	// COM_TABLE.
	            	SJctrKeyValueErrorInfo poolErr = new SJctrKeyValueErrorInfo((SanObject)pool.getObj("ErrorInfo"));
	            	if (poolErr.getErrorCode() != 0) {
			        	SJctrError wkPoolErr = poolErr.createError();
			            SJctrPoolError poolIndexErr = new SJctrPoolError(wkPoolErr.getFunc(), wkPoolErr.getModule(), wkPoolErr.getMsg());
			            SJmoPoolIndex poolIdx = new SJmoPoolIndex();
			            poolIdx.setPoolId(pool.getInt("Id"));
			        	poolIndexErr.setkeyData( poolIdx );
			        	poolIndexErr.setStrAssignTableKey( "COM_TABLE" );
			        	resultData.add( poolIndexErr );
	            	}
	            }
	           
	            bErrFlg = true;
	            
	    	}	else if(errorInfo.isOverAll()) {
	            setError(errorInfo.createError());
	            
	            bErrFlg = true;
	    	}
        }catch(SanDataException ex){
            // A response whose keys cannot be read counts as an error with the unknown-error code.
            SJctrError error = new SJctrError(33/* 対象 */,5/*命令*/,1049/*不明なエラーコード*/);
            setError( error );
            bErrFlg = true;
        }
		
		return bErrFlg;
	}
	
	/**
	 * Tier Level変更時のエラーチェック
	 * @param resultObject 実行結果
	 * @return エラー有無
	 */
	@SuppressWarnings("unchecked")	
	private boolean setErrData_TierLane(POOLsetLaneAOUVol_OUT resultObject) {
		boolean bErrFlg = false;
		int iJcount = 0;
		// Keeps one entry per volume in sorted order, including volumes with no match in the
		// response; those keep code 0.
		resultData = new ArrayList<SJctrError>();
		
		POOLsetLaneAOUVol_OUT result = (POOLsetLaneAOUVol_OUT)resultObject;
		POOLsetLaneAOUVolData[] data = (POOLsetLaneAOUVolData[])result.getObjAOUVolData();
		
		
		List<SJctrLDEVDetail> ldevList = getLdevList();
		
		for(int i = 0; i < ldevList.size(); i++) {
			SJctrLDEVDetail ldev = ldevList.get(i);
			SJctrError error = new SJctrError(30,5,0);
			// Matches by LDKC, CU and LDEV, resuming at the last matched index, so the response
			// array must follow the sorted volume order. Example: for volumes A, B, C and data [A,
			// C], A matches at 0, B scans 0 to 1 without a match, and C matches at 1.
			for (int j = iJcount; j < data.length; j++) {
				if ((ldev.getSLdkc() == data[j].getSLDKC())
					&& (ldev.getSCu() == data[j].getSCU())
					&& (ldev.getSLdev() == data[j].getSLDEV())) {
				    long iError = data[j].getLErrorCode();
					error.setError((int)iError);
					// Only the first nonzero code is passed to setError; later codes are still
					// stored in resultData.
					if (!(iError == 0) && !bErrFlg) {
						setError(error);
						bErrFlg = true;
					}
					iJcount = j;
					break;	
				}
			}
			resultData.add(error);
		}
		
		return bErrFlg;
	}
	
	/**
	 * ボリューム名変更時のエラーチェック
	 * @param resultObject 実行結果
	 * @return エラー有無
	 */
	private boolean setErrData_LdevName (RJiRESOURCEsetName_OUT resultObject) {
		boolean rtn = false;
		RJiSetResourceNameResult[] nameResults = resultObject.getDataObject();
		// Adds one entry per result, in response order; element 1 of each error array holds the
		// code, and only the first nonzero one reaches setError.
		for(int i = 0; i < nameResults.length; i++) {
			int[] iError = nameResults[i].getError();
			SJctrError result = new SJctrError(30,5,iError[1]);
			resultData.add(result);
			if(!(iError[1] == 0) && !rtn) {
				setError(result);
				rtn = true;
			}
		}
		return rtn;
	}
	
	/**
	 * エラー情報を取得できたかどうか
	 * @return エラーの設定有無
	 */
	public boolean hasApplyResult() {
		// True only after a parse left at least one entry; resultData is null before
		// setApplyResult has run.
		boolean rtn = true;
		if (resultData == null || resultData.size() == 0) rtn = false;
		return rtn;
	}
	
	/**
	 * 子AC設定
	 * @return 子ACリスト
	 */
	public ArrayList<SJctrApplyController> getACList() {
		// Children run in the order added here: add deduplication, rename volumes, then set tier
		// levels, the last only when some volume has a tier level other than -1. With
		// deduplication off, a single DELFPT child is made. Each child copies and re-sorts the
		// same pool list and keeps bHM.
		ArrayList<SJctrApplyController> rtn = new ArrayList<SJctrApplyController>();
		
		if(isDedEnable()) {
			// 実留め重複排除のセットに変更
			rtn.add(new SJctrEditPoolsFptVolParentAC(this.poolList, APPLY_TYPE_ADDFPT, bHM));
			// ボリューム名
			rtn.add(new SJctrEditPoolsFptVolParentAC(this.poolList, APPLY_TYPE_LDEVNAME_FPTVOL, bHM));
			// 仮想ボリュームのTierLevel
			if(getTierLevelDataList().size() > 0) {
				rtn.add(new SJctrEditPoolsFptVolParentAC(this.poolList, APPLY_TYPE_TIERLEVEL_FPTVOL, bHM));
			}
		} else {
			// 重複排除なしのセットに変更
			rtn.add(new SJctrEditPoolsFptVolParentAC(this.poolList, APPLY_TYPE_DELFPT, bHM));
		}
		
		return rtn;
	}
	
	/**
	 * 所要時間
	 * @return 所要時間
	 */
	public int getLeadTime() {
		// Each type scales with a different count, using integer division. ADDFPT with 1700
		// volumes gives (1700/800+1)*80 = 240. TIERLEVEL with 2050 tier-set volumes gives 45 + 410
		// + 2 = 457. DELFPT with 300 pools gives (300/256+1)*40 = 80.
		int leadTime = 0;
        List<SJctrLDEVDetail> ldevList = getLdevList();
        switch (iApplyType) {
        case APPLY_TYPE_ADDFPT:
        	leadTime = (ldevList.size() / 800 + 1) * 80; break;
        case APPLY_TYPE_TIERLEVEL_FPTVOL:
    		leadTime = 45;
    		leadTime += getTierLevelDataList().size() / 5;
    		leadTime += getTierLevelDataList().size() / 1024;
    		break;
        case APPLY_TYPE_LDEVNAME_FPTVOL:
        	leadTime = 100; break;
        case APPLY_TYPE_DELFPT:
        	leadTime = (poolList.size() / 256 + 1) * 40; break;
        }

		return leadTime;
	}
	
	/**
     * 実行結果<br>
     * @return 実行結果
     */
	protected List<SJctrError> getResultData() {
		return resultData;
	}
	
	/**
	 * LDEV設定対象のリスト
	 * @return LDEV設定対象リスト
	 */
	@SuppressWarnings("unchecked")
	private List<SJctrLDEVDetail> getLdevList() {
		// Merges the deduplication-target volume lists of all pools and sorts them, so every
		// caller sees the same order; the raw list relies on those lists holding SJctrLDEVDetail.
		List rtn = new ArrayList();
		for(int i = 0; i < poolList.size(); i++) {
			rtn.addAll(poolList.get(i).getAlFptVolInfo());
		}
		Collections.sort(rtn);
		return rtn;
	}
	
	/**
	 * 重複排除が有効になっているかどうか
	 * @return 重複排除が有効になっているかどうか
	 */
	private boolean isDedEnable() {
		// Requires a non-empty pool list; only the first pool's flag is read, and it is applied to
		// all pools.
		SJmoPoolDetail pool = poolList.get(0);
		return pool.isPoolDedup();
	}
	
}
