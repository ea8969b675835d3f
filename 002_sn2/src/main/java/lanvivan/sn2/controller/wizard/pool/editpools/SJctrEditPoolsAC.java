/*
 * Turns edited pool details into one pool-option update request and maps the reply back to
 * per-pool errors. setApplyList must run first, storing the pools and the check flags. getSetList
 * then fills one OptionPoolData2 per pool, in list order, through helpers that all write into the
 * shared updatePoolData field. setApplyResult keeps the reply, and getResultDataEx pairs each
 * reply entry with the pool at the same index. It checks that entry's pool ID and sets a top-level
 * error when any entry carries a non-zero error code.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_OptionPoolData2;
import lanvivan.common.Robj_interface_POOLsetOptionPool2_IN;
import lanvivan.common.Robj_interface_POOLsetOptionPool2_OUT;
import lanvivan.serverux.dataimpl.OptionPoolData2;
import lanvivan.serverux.dataimpl.POOLsetOptionPool2_IN;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrEditPoolsAC extends SJctrApplyController {
	/**
	 * Pools to update. Their order fixes both the request array order and the index used to read
	 * the reply.
	 */
	public List<SJmoPoolDetail> 	editDataList;
	public POOLsetOptionPool2_IN	setUpdatePool;
    /**
     * Entry currently being filled. Each setPool helper writes into it, so the helpers only work
     * inside the getSetList loop after it is replaced.
     */
    public OptionPoolData2		    updatePoolData;
	
    boolean bThChkFlg				= false;
    boolean bSbChkFlg				= false;
    boolean bPnChkFlg				= false;
    boolean bDepThDhkFlg			= false;
    boolean bBlockadePoolChkFlg		= false;
    boolean bPoolFullChkFlg			= false;
    boolean bPoolDataDirectChkFlg	= false;
    boolean bTiPairSuspendChkFlg	= false;
	private Robj_interface_POOLsetOptionPool2_IN	edRst		= null;
	private Robj_interface_POOLsetOptionPool2_OUT	edRstOut	= null;
	/**
	 * Stays zero until the first reply entry with a non-zero error code sets it to 106061. Later
	 * failures leave it unchanged.
	 */
	private int										iPoolTopErr = 0;

	/**
	 * 
	 * 説明 ：編集対象データ一覧を保持
	 * 引数 ：プール一覧
	 * 戻値 ：なし
	 * 例外 ：なし
	 */
	public void setApplyList(List poolDetailList, 
							boolean bThChk,
							boolean bSbChk,
							boolean bPnChk,
							boolean bDepThChk,
							boolean bBlockadePoolChk,
							boolean bPoolFullChk,
							boolean bPoolDataDirectChk,
							boolean bTiPairSuspend
							) {
		// The list is kept by reference. On an empty list a warning is logged and error dialog
		// 107007 is shown, and the flags are still stored.
		editDataList = poolDetailList;
		if(editDataList.size() == 0){
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyList", "poolDetailList Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		this.bThChkFlg = bThChk;
		this.bSbChkFlg = bSbChk;
		this.bPnChkFlg = bPnChk;
		this.bDepThDhkFlg = bDepThChk;
		this.bTiPairSuspendChkFlg = bTiPairSuspend;
		this.bBlockadePoolChkFlg = bBlockadePoolChk;
		this.bPoolFullChkFlg = bPoolFullChk;
		this.bPoolDataDirectChkFlg = bPoolDataDirectChk;
	}
	
	@Override
	public ArrayList<?> getSetList() {
		ArrayList applyDataList = new ArrayList();
		SJmoPoolDetail editData = null;
		int iCnt = 0;

		setUpdatePool = new  POOLsetOptionPool2_IN();
		// The array length equals the pool count and entry i is built from pool i, so
		// getUpDatePoolError can look up replies by the same index.
		Robj_interface_OptionPoolData2  updatePoolData_interface[] = new Robj_interface_OptionPoolData2[editDataList.size()];
		for(iCnt = 0;iCnt < editDataList.size();iCnt++){
			editData = editDataList.get(iCnt);
			updatePoolData = new OptionPoolData2();	
			setPoolID_updatePool(editData);	
			setPoolThreshold(editData);
			setPoolDepletionThreshold(editData);
			setPoolThresholdMode(editData);
			setPoolKind(editData);
			setPoolSubscription(editData);
			setPoolOption(editData);
			setErrorCode_updatePool();
			updatePoolData_interface[iCnt] = updatePoolData;
		}
		setUpdatePool.setObjPoolData(updatePoolData_interface);
		applyDataList.add(setUpdatePool);

		return applyDataList;
	}
	
	private void setPoolID_updatePool(SJmoPoolDetail poolDetail){
		short sPoolId = 0;
		sPoolId = (short)poolDetail.getPoolId();
		updatePoolData.setSPoolId(sPoolId);
	}

	private void setPoolThreshold(SJmoPoolDetail poolDetail){
		short sThreshold = 0;
		sThreshold = poolDetail.getPoolThreshold();
		updatePoolData.setSPoolThreshold(sThreshold);
	}
	private void setPoolKind(SJmoPoolDetail poolDetail){
		byte byPoolKind = 0;
		byPoolKind = poolDetail.getPoolKind();
		updatePoolData.setByPoolKind(byPoolKind);
	}
	
	private void setPoolSubscription(SJmoPoolDetail poolDetail){
		int iSubscription = 0;
		iSubscription = poolDetail.getMaxSubscription();
		updatePoolData.setIMaxSubscription(iSubscription);
	}
    private void setPoolDepletionThreshold(SJmoPoolDetail poolDetail){
    	short sDepThreshold = 0;
    	byte bPoolKind      = poolDetail.getPoolKind();
		// The depletion threshold is sent only for pool kind 2 with the threshold mode equal to
		// THRESHOLD_MODE_DEPLETION_ON. For example, kind 2 with mode on and a stored value of 80
		// sends 80; any other kind or mode sends 0.
		if(bPoolKind == 2){													//プール種別がDPプールの場合
	    	short sThresholdMode = poolDetail.getSPoolThresholdMode();		//しきい値モードを取得
	    	if(sThresholdMode == SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON){	//しきい値モードがDepletion=On
	    		sDepThreshold = poolDetail.getSPoolDepletionThreshold();
	    	}else{
	    		sDepThreshold = 0;
	    	}
	    }else{
	    	sDepThreshold = 0;
	    }
		updatePoolData.setSPoolDepletionThreshold(sDepThreshold);
    }
    private void setPoolThresholdMode(SJmoPoolDetail poolDetail){
    	short sThresholdMode = poolDetail.getSPoolThresholdMode();
		updatePoolData.setSPoolThresholdMode(sThresholdMode);
	}
	private void setErrorCode_updatePool(){
		updatePoolData.setLErrorCode(0L);
	}
	@Override
	public int getLeadTime() {
		int iLeadTime = 32;
		return iLeadTime;
	}
	
	@Override
	protected void setApplyResult(Object resultObject) {
		List rstList = null;
		if (null == resultObject) {
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// A single result is wrapped in a one-element list so both shapes go through the same
		// loop. When several POOLsetOptionPool2_OUT entries appear, the last one is kept in
		// edRstOut.
		if (resultObject instanceof List) {
			rstList = (List) resultObject;
		} else {
			rstList = new ArrayList();
			rstList.add(resultObject);
		}
		
		for (int iCnt = 0; iCnt < rstList.size(); iCnt++) {
			if(null != rstList.get(iCnt) && rstList.get(iCnt) instanceof Robj_interface_POOLsetOptionPool2_OUT){
				edRstOut = (Robj_interface_POOLsetOptionPool2_OUT)rstList.get(iCnt);
			}else{
				SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
	}
	
	@Override
	protected List<List<SJctrError>> getResultDataEx() {
		List<List<SJctrError>> edErrList = new ArrayList<List<SJctrError>>();	// エラー詰め用リスト
		List updatePoolErrList = new ArrayList();
		SJctrError upDatePoolError = null;

		// Reply validation applies only when at least one of these check flags is set. The reply
		// must then hold exactly one entry per edited pool, because entries are matched by index.
		if ((bThChkFlg || bSbChkFlg  || bDepThDhkFlg || bBlockadePoolChkFlg 
			 || bPoolFullChkFlg || bPoolDataDirectChkFlg || bTiPairSuspendChkFlg) &&
			(null == edRstOut || null == edRstOut.getObjPoolData() 
			 || edRstOut.getObjPoolData().length == 0 
			 || edRstOut.getObjPoolData().length != editDataList.size())) {
			SJctrLogUty.warn(getClass().getSimpleName(), "getResultDataEx", "The ApplyResult is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		
		for (int iCnt = 0; iCnt < editDataList.size(); iCnt++) {
			// プールプロパティの変更
			if (bThChkFlg || bSbChkFlg || bDepThDhkFlg || bBlockadePoolChkFlg 
				|| bPoolFullChkFlg || bPoolDataDirectChkFlg || bTiPairSuspendChkFlg) {
				upDatePoolError = getUpDatePoolError(iCnt, editDataList.get(iCnt).getPoolId());
				if (null != upDatePoolError) {
					updatePoolErrList.add(upDatePoolError);
				}
			}
		}
		// All pool errors go into a single inner list, which is empty when every entry succeeded.
		edErrList.add(updatePoolErrList); 

		// With no failing entry, the error list is passed to the base apply result. Otherwise a
		// single top error built from iPoolTopErr is set instead.
		if (iPoolTopErr == 0) {
			super.setApplyResult(edErrList);
		} else {
			SJctrError topErr = new SJctrError(31,
					22, iPoolTopErr);
			super.setError(topErr);
		}
		return edErrList;
	}
	
	private SJctrPoolError getUpDatePoolError(int iCnt, int iKeyData){
		SJctrPoolError poolIndexErr = null;
		Robj_interface_OptionPoolData2[] poolErrInf = edRstOut.getObjPoolData();
		// Entry iCnt must exist and carry the same pool ID as the pool sent at that index.
		if(null == poolErrInf || null == poolErrInf[iCnt] || poolErrInf[iCnt].getSPoolId() != iKeyData){
			SJctrLogUty.warn(getClass().getSimpleName(), "getUpDatePoolError", "The parameter is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// Returns null for a zero error code. A non-zero code becomes a pool error keyed by the
		// reply's pool ID and assigned to the COM_TABLE table.
		if (poolErrInf[iCnt].getLErrorCode() != 0){
			if(iPoolTopErr == 0){
				iPoolTopErr = 106061;
			}
			poolIndexErr = new SJctrPoolError(30,
					5, (int) poolErrInf[iCnt].getLErrorCode());
			SJmoPoolIndex poolIdx = new SJmoPoolIndex();
			poolIdx.setPoolId(poolErrInf[iCnt].getSPoolId());
			poolIndexErr.setkeyData(poolIdx);
			poolIndexErr.setStrAssignTableKey("COM_TABLE");
		}
		
		return poolIndexErr;
	}
	
	@Override
	public boolean hasApplyResult() {
		return true;
	}

	private void setPoolOption(SJmoPoolDetail poolDetail){
		long lPoolOption = 0;
		lPoolOption = poolDetail.getLPoolOptionFlag();
		updatePoolData.setLPoolOptionFlag(lPoolOption);
	}

}
