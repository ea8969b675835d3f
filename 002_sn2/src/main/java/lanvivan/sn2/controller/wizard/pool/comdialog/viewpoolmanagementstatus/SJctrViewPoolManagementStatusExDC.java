/*
 * Extends the pool management status dialog controller so that it also shows TI P-VOL progress
 * next to pool progress. getModelDirect adds two more fetch requests, and checkConstructData then
 * reads their results from the cache into fields. setDispData narrows the cached TI P-VOLs to the
 * selected pool and turns them into pair-volume entries. It then has createRmiData fetch TI P-VOL
 * and pool progress together in one batch. Finally it hands the sorted progress list and the pair
 * entries to the table model, and the first pool progress record to the summary model.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress_OUT;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

public class SJctrViewPoolManagementStatusExDC extends SJctrViewPoolManagementStatusDC {

	/**
	 * Display identifier handed to the superclass constructor.
	 */
	static final private int DISP_ID = 33615960;
	
	/**
	 * Set in checkConstructData from the first cached pair-volume manager entry.
	 */
	private SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr = null;
	/**
	 * Wrapper for the TI P-VOL progress request; its cache key picks that result out of the map
	 * returned by getModelData.
	 */
	private SJctrGetDirectWrapper asynTIPVolProgressWrapper = null;
	/**
	 * Progress records filled by createRmiData and read by setDispData right after that call
	 * returns.
	 */
	private POOLgetTIPVolProgress[] tiPVolProgressInfo = null;
	/**
	 * Rebuilt on every setDispData call; createRmiData builds its LDEV index list from it, so it
	 * must be filled before createRmiData runs.
	 */
	private List<SJmoLocalReplicationPairVolInfo> tiPVolPairVolInfoList = null;
	/**
	 * First cached TI P-VOL status entry; setDispData takes its TI P-VOL info array from here.
	 */
	private SJmoTiPvolStatus tiPVolStatus = null;

	/**
	 * コンストラクタ
	 * @throws SJcException 
	 */	
	public SJctrViewPoolManagementStatusExDC() throws SJcException {
        super(DISP_ID);
	}

	/**
	 * setDispData fetches the summary and table models by these same key strings, so the keys here
	 * must match those lookups.
	 */
	@Override
	protected void initDataModel()
	{
		//データモデル初期化
		this.addDataObjectModel("COM_SUMMARY", new SJctrViewPoolManagementStatusSummaryModel());
		this.addDataObjectModel("COM_TABLE", new SJctrViewPoolManagementStatusTITableModel());
		this.addDataObjectModel("COM_FOOTER",
		        new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/**
	 * Runs the superclass check first and returns only its result; the two cache reads that follow
	 * just fill fields for setDispData.
	 */
	@Override
	public boolean checkConstructData()
	{
	    //データ構築確認処理
	    //前処理の実行
        boolean bRetChk = super.checkConstructData();

        //キャッシュから各種情報取得
        List<?> pairVolInfoMgrList =  getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
        // Shows error dialog 107007 when the pair-volume manager was not cached.
        if (pairVolInfoMgrList == null || pairVolInfoMgrList.isEmpty()) {
            //エラー情報取得失敗
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
        // Only the first cached manager is used.
        pairVolInfoMgr = (SJmoLocalReplicationPairVolInfoMgr)pairVolInfoMgrList.get(0);

        //キャッシュから各種情報取得
        List<SJmoTiPvolStatus> tiPVolStatusList =
                (List<SJmoTiPvolStatus>)getCache(SJmoGetTiPvolStatus.class);
        // Same error dialog when no TI P-VOL status was cached.
        if (tiPVolStatusList == null || tiPVolStatusList.isEmpty()) {
            //エラー情報取得失敗
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        tiPVolStatus = tiPVolStatusList.get(0);

        return bRetChk;
	}
	
    /**
     * Adds requests for the pair-volume manager and the TI P-VOL status to the superclass set, so
     * they end up in the cache that checkConstructData reads under the same classes.
     */
    @Override
	public Set<SJctrGetDirectWrapper> getModelDirect()
	{

	    //各種情報取得要求生成
        Set<SJctrGetDirectWrapper> retSet = super.getModelDirect();
        try {
            //ペア情報管理クラス
            SJctrGetDirectWrapper getDrctWrpPairVolInfoMgr = createModelDirect(SJmoGetLocalReplicationPairVolInfoMgr.class);
            retSet.add(getDrctWrpPairVolInfoMgr);

            SJctrGetDirectWrapper getDrctWrpTiPVolStatus = createModelDirect(SJmoGetTiPvolStatus.class);
            retSet.add(getDrctWrpTiPVolStatus);

            return retSet;

        }
        catch (SJcException ctrExp) {
            // The controller exception reaches the caller unchanged.
            throw ctrExp;
        }
	}

    /**
     * The order matters: the pair list must exist before createRmiData, and the models are filled
     * only after both progress results are stored.
     */
    @Override
    protected void setDispData() {
        
        SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
        //対象プールのTI P-VOLのみにする
        SJmoTiPvolInfo[] tiPVolArray =  tiPVolStatus.getTiPvolInfo();
        // selectPoolIndex is inherited and names the pool this dialog shows.
        int poolId = selectPoolIndex.getPoolId(); 
        // Keeps only the TI P-VOL entries that belong to the selected pool.
        List<SJmoTiPvolInfo> tiPVolIndexList =  poolUtil.getTIPVolInfoatPool(tiPVolArray,poolId);
        
        tiPVolPairVolInfoList = new ArrayList<SJmoLocalReplicationPairVolInfo> (tiPVolIndexList.size());
        for (SJmoTiPvolInfo tiPVolIndex : tiPVolIndexList){
            SJmoLocalReplicationPairVolInfo tiPVolPairInfo = 
                    new SJmoLocalReplicationPairVolInfo((byte) 2);
            // Fixed pair-volume position value, set the same on every entry.
            tiPVolPairInfo.setIPairVolPos(4194304);
            // The LDEV identity is copied from the TI P-VOL entry as LDKC, CU and LDEV numbers.
            tiPVolPairInfo.setLdevIndex(
                    tiPVolIndex.getSLdkc(),
                    tiPVolIndex.getSCu(),
                    tiPVolIndex.getSLdev());   
            // Pool slot and both tier statuses are copied over so the table can show them per
            // volume.
            tiPVolPairInfo.setLPVolUsedPool(tiPVolIndex.getPoolslt());
            tiPVolPairInfo.setSTierRebalanceTIPVolStatus(tiPVolIndex.getSTierRebalanceTIPVolStatus());
            tiPVolPairInfo.setSTierShrinkTIPVolStatus(tiPVolIndex.getSTierShrinkTIPVolStatus());                    
            tiPVolPairVolInfoList.add(tiPVolPairInfo);            
        }

       //ＲＭＩ要求生成(バッチ制御)
        createRmiData();

        //TI-Volステータス情報構築
        SJctrViewPoolManagementStatusSummaryModel summary =
            (SJctrViewPoolManagementStatusSummaryModel) getDataObjectModel("COM_SUMMARY");

		//テーブル情報構築
		SJctrViewPoolManagementStatusTITableModel table =
	        (SJctrViewPoolManagementStatusTITableModel) getDataObjectModel("COM_TABLE");

        //TIP-VOL進捗率
        List<SJctrTIPVolProgressInfo> tiPVolProgressInfoList = createTIPVolProgressInfo(tiPVolProgressInfo);
        // The progress list is registered under the request class as its data type.
        table.setBasicData(SJctrGetTIPVolProgress.class, tiPVolProgressInfoList);
        table.setTIPrimaryPairVolInfoList(tiPVolPairVolInfoList);
        // Only the first pool progress record is shown in the summary.
        summary.setPOOLgetPoolProgressInfo(poolProgressInfo[0]);
    }

    /**
     * Sends the TI P-VOL and pool progress requests together in one getModelData call, then
     * unwraps each result into its field.
     */
    @Override
    protected void createRmiData() {
        
    //各種情報パラメタ
    // TIPVolの進捗率、プールの進捗率

    //各種情報取得要求送信
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

        //TI P-VOLのLDEV情報
        RJiLDEVIndex [] rmiPvolList = createVVolRmiIF(tiPVolPairVolInfoList);

        //プール情報設定
        Robj_interface_POOLIndex[] rmiPoolList = createPoolIndexRmiIF(selectPoolIndex);
        
        //TI-VOLの進捗率の取得を要求
        POOLgetTIPVolProgress_IN input = new POOLgetTIPVolProgress_IN();
        // LDEV indexes come from the pair list that setDispData built.
        input.setLdevInfo(rmiPvolList);
        SJmoGetKind_IF kind = new SJctrGetTIPVolProgress(input);
        // The TI P-VOL request has no range and no filter.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        asynTIPVolProgressWrapper = new SJctrGetDirectWrapper(direct, false );
        set.add(asynTIPVolProgressWrapper);

        // プールの進捗率の取得を要求
        POOLgetPoolProgress_IN poolInput = new POOLgetPoolProgress_IN();
        poolInput.setPoolInfo(rmiPoolList);
        SJmoGetKind_IF poolKind = new SJctrGetPoolProgress(poolInput);
        SJmoGetRange_IF poolRange = null;
        // The pool request passes an empty filter list where the TI P-VOL request passes null.
        ArrayList<SJmoSearchTerm_IF> poolFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect poolDirect = new SJmoGetDirect(poolKind, poolRange, poolFilterList);
        asynPoolProgressWrapper = new SJctrGetDirectWrapper(poolDirect, false);
        set.add(asynPoolProgressWrapper);
        
        //各種情報取得
        Map<String, List<?>> getDataMap = getModelData(set);
        // Each result list is looked up by the cache key of its own wrapper.
        List<?> tiPVolProgressdataList = getDataMap.get(asynTIPVolProgressWrapper.getCacheKey());
        List<?> poolProgressdataList = getDataMap.get(asynPoolProgressWrapper.getCacheKey());
        
        //TIP-VOL進捗率取得結果をインスタンス変数に格納
        SJmoThroughRmiData tiPVolProgressRmiObj = (SJmoThroughRmiData) tiPVolProgressdataList.get(0);
        POOLgetTIPVolProgress_OUT tiPVolProgressOut = (POOLgetTIPVolProgress_OUT) tiPVolProgressRmiObj.getObjRmi();
        tiPVolProgressInfo =
                (POOLgetTIPVolProgress[])tiPVolProgressOut.getDataObject();

        // プール進捗率取得結果をインスタンス変数に格納
        SJmoThroughRmiData poolProgressRmiObj = (SJmoThroughRmiData) poolProgressdataList.get(0);
        POOLgetPoolProgress_OUT poolProgressOut = (POOLgetPoolProgress_OUT) poolProgressRmiObj.getObjRmi();
        poolProgressInfo =
                 (POOLgetPoolProgress[]) poolProgressOut.getDataObject();
    }

    //進捗率情報の構築
    private List<SJctrTIPVolProgressInfo> createTIPVolProgressInfo(POOLgetTIPVolProgress[] poolTIPVolProgress) {
        // Wraps each raw record in a display object sized to the input; an empty array gives an
        // empty list.
        List<SJctrTIPVolProgressInfo> retList = new ArrayList<SJctrTIPVolProgressInfo>(poolTIPVolProgress.length);
        for (int index = 0; index < poolTIPVolProgress.length; index ++) {
            SJctrTIPVolProgressInfo tiPVolprogressInfo = new SJctrTIPVolProgressInfo(poolTIPVolProgress[index]);
            retList.add(tiPVolprogressInfo);
        }
        // Sorts by the natural order of SJctrTIPVolProgressInfo, which sets the row order the
        // table receives.
        Collections.sort(retList);
        return retList;
    }

}
