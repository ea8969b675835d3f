/*
 * Turns the confirmed edit into one fixed-MP-state request and interprets the reply. setApplyData
 * must be called first, because getSetList reads the stored edit. setApplyResult collects a
 * per-blade error for each nonzero blade result, and hasApplyResult and getResultData expose that
 * list. Every blade of the single storage system is sent the same state.
 */
package lanvivan.sn2.controller.wizard.ownership.editmpblades;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.MNTallFixedMpStat;
import lanvivan.serverux.data.MNTdkcFixedMpStat;
import lanvivan.serverux.data.MNTmpFixedMpStat;
import lanvivan.serverux.dataimpl.MNTsetFixedMpBlade_IN;
import lanvivan.serverux.dataimpl.MNTsetFixedMpBlade_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

/**
 * プロセッサブレード編集(サービスプロセッサ)のApplyクラスです。
 */
public class SJctrEditMPBladesAC extends SJctrApplyController {

	/** プロセッサブレード編集情報 */
	private SJctrEditMPBladesConfirmData mpBladesInfo;

	/**
	 * ＭＰ自動割当無効の定数です。
	 */
	public static final int DISABLE_FIXEDMPSTAT = SJctrEditMPBladesConfirmDC.DISABLE_FIXEDMPSTAT;
	/**
	 * ＭＰ自動割当有効の定数です。
	 */
	public static final int ENABLE_FIXEDMPSTAT = SJctrEditMPBladesConfirmDC.ENABLE_FIXEDMPSTAT;

	/** Apply結果格納用データ */
	protected List<SJctrError> resultData = null;

	/**
	 * Apply対象のプロセッサブレード編集情報を設定します。<br>
	 * @param mpBladesInfo プロセッサブレード編集情報
	 */
	public void setApplyData(SJctrEditMPBladesConfirmData mpBladesInfo) {
		this.mpBladesInfo = mpBladesInfo;

	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrApplyController#getSetList()
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<MNTsetFixedMpBlade_IN> applyList
				= new ArrayList<MNTsetFixedMpBlade_IN>();
		MNTallFixedMpStat setMpFixedInfo = new MNTallFixedMpStat();
		//MpBladeList
		ArrayList<SJmoMPBladeInfo> mpBladeInfos =
				mpBladesInfo.getDkcInfo().getMPBladeInfo();
		// Maps the boolean choice to the per-blade state: true gives ENABLE_FIXEDMPSTAT (1) and
		// false gives DISABLE_FIXEDMPSTAT (0).
		int iFixedMpState = DISABLE_FIXEDMPSTAT;
		if(mpBladesInfo.isAutoAssignment()){
			iFixedMpState = ENABLE_FIXEDMPSTAT;
		}else{
			iFixedMpState = DISABLE_FIXEDMPSTAT;

		}
		// The request always holds exactly one storage-system entry, numbered from the edit's DKC
		// info.
		MNTdkcFixedMpStat[] tmpDkc = new MNTdkcFixedMpStat[1];
		MNTdkcFixedMpStat tmpDkcStand;
		tmpDkcStand = new MNTdkcFixedMpStat();
		tmpDkcStand.setIDkcNo(mpBladesInfo.getDkcInfo().getDKCNo());
		int mpnum;

		mpnum = mpBladeInfos.size();
		MNTmpFixedMpStat[] tmpMp = new MNTmpFixedMpStat[mpnum];
		// Builds one entry per blade, all with the same state. For example, three blades with
		// auto-assignment on give three entries carrying the blades' IDs, each with state 1.
		for(int i = 0; i < mpnum; i++){
			MNTmpFixedMpStat tmpMpStand;
			tmpMpStand = new MNTmpFixedMpStat();
			tmpMpStand.setIMpBladeId(mpBladeInfos.get(i).getMpBladeId());
			tmpMpStand.setIFixedMpStat(iFixedMpState);
			tmpMp[i] = tmpMpStand;
		}
		tmpDkcStand.setMpBladeInf(tmpMp);

		tmpDkc[0] = tmpDkcStand;
		setMpFixedInfo.setDkcInf(tmpDkc);

		MNTsetFixedMpBlade_IN setMpInfo_IN = new MNTsetFixedMpBlade_IN();
		setMpInfo_IN.setDataObject(setMpFixedInfo);
		// The returned list always holds this single request.
		applyList.add(setMpInfo_IN);

		return applyList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrApplyController#setApplyResult(java.lang.Object)
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		// The defaults 22 and 0 stand unless a failure case below changes them, so a reply in
		// which every blade result is 0 ends as SJctrError(203, 22, 0).
		int moduleErc = 22;
		int delegateErc = 0;

		if (resultObject == null) {
			// Apply結果がnullの場合、エラーにする。
			delegateErc = 107001;
		} else if (resultObject instanceof MNTsetFixedMpBlade_OUT) {
			MNTdkcFixedMpStat[] dkcInfoArray = ((MNTsetFixedMpBlade_OUT)resultObject).getDataObject().getDkcInf();
			// A reply with no storage-system entries is treated like a null or wrong-typed reply.
			if (0 == dkcInfoArray.length) {
				// MPBladeIDの情報が0件の場合、エラーにする。
				delegateErc = 107001;
			} else {
				resultData = new ArrayList<SJctrError>();
				for(MNTdkcFixedMpStat dkcInfo : dkcInfoArray){
					MNTmpFixedMpStat[] mpbInfoArray = dkcInfo.getMpBladeInf();
					for(MNTmpFixedMpStat mpbInfo : mpbInfoArray){
						int result = mpbInfo.getIResut();
						// Only nonzero blade results are kept, each tagged with its blade ID,
						// which is the key the confirm table matches errors on.
						if(result != 0){
							SJctrMPBOperationError applyResult = new SJctrMPBOperationError(
									203,
									5,
									result,
									mpbInfo.getIMpBladeId());
							resultData.add(applyResult);
						}
					}
				}
			}
			// When any blade failed, the overall error takes the first collected entry's error
			// value with module code 5. For example, blades returning 0 and 9 leave one entry, and
			// its error becomes the overall delegate code.
			if (hasApplyResult()) {
				delegateErc = resultData.get(0).getError();
				moduleErc = 5;
			}
		} else {
			// Apply結果がMNTsetFixedMpBlade_OUTでない場合、エラーにする。
			delegateErc = 107001;
		}
		// The summary error is set in every branch, including success.
		SJctrError result = new SJctrError(203, moduleErc, delegateErc);
		setError(result);
	}

	/**
	 * Apply結果を返します。<br>
	 *
	 * @return Apply結果
	 */
	@Override
	protected List<SJctrError> getResultData(){
		return this.resultData;
	}

	/**
	 * Apply結果が存在するかを返します。<br>
	 *
	 * @return Apply結果が存在しない場合はfalse、その他の場合はtrue。
	 */
	@Override
	public boolean hasApplyResult() {
		boolean ret = false;
		// Returns false both before any reply is processed (the list is still null) and when every
		// blade succeeded (the list is empty).
		if (null != resultData && resultData.size() > 0) {
			ret = true;
		}
		return ret;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#getLeadTime()
	 */
	@Override
	public int getLeadTime() {
		int leadTime = 2;
		return leadTime;
	}

}
