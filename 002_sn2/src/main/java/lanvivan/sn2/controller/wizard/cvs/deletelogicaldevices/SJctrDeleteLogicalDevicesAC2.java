/*
 * Deletes the saved data of logical devices as an asynchronous task and then watches it until it
 * finishes. setWizardSetData must run first, because applyStart, getLeadTime and getTargetLdevList
 * all read ldevDetailList. applyStart splits that list by isDRD_Attri into a DP group and an SLU
 * group and sends one async request per group. Failures reported per device go into errDataList.
 * monitorBackground then polls the status service once a minute for the devices that have not
 * failed, and getProgress moves each device into a finished list or errDataList as results come
 * back. At the end, createIndividualData turns errDataList into a per-device status list in slot
 * order.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoException;

/**
 * 編集画面 適用ボタンイベント処理クラス
 */
public class SJctrDeleteLogicalDevicesAC2 extends SJctrApplyController implements SJctrCVSMacro
{

    private static final long                           serialVersionUID            = -7730319521361532993L;
    /**
     * Held by reference from setWizardSetData; createErrData sorts this same list in place, so the
     * caller's list order changes too.
     */
    public List<SJctrLDEVDetail>                        ldevDetailList;
    /**
     * Holds one status per entry of ldevDetailList, in slot order, built by createErrData in
     * applyStart and returned by getResultData.
     */
    protected List<SJctrError>                          resultData                  = new ArrayList<SJctrError>();
    /**
     * Poll interval for monitorBackground: 1000 * 60 = 60,000 ms, one minute.
     */
    private static final int                            WATCH_WAIT_INTERVAL         = 1000 * 60;
    private static final int                            ERR_CODE_INDIVIDUAL         = 3000;
    private static final int                            ERR_MESSAGEID_FUNC_CVS      = 3022;
    /**
     * getProgress counts a device that returns this code as finished rather than failed.
     */
    private static final int                            ERR_CODE_LDEV_UNIMPLEMENTED = 208302;
    /**
     * getProgress replaces this return code with the individual code and message 205236.
     */
    private static final int                            ERR_CODE_VFS_AOU_LOGERR     = 208000;
    private static final int                            MONITOR_BACKGROUND_LOG_INTERVAL = 10;
    /**
     * Starts equal to the interval so the first poll logs; getProgress resets it to 0 after
     * logging and monitorBackground adds 1 per completed poll, so detailed logs appear every tenth
     * poll.
     */
    private int                                         iMonitorBackgroundLogCnt    = MONITOR_BACKGROUND_LOG_INTERVAL;
    /**
     * Per-device failures. applyStart fills it from the async responses and getProgress appends to
     * it during monitoring; monitorBackground and getProgress binary-search against it, so its
     * sort order matters.
     */
    ArrayList<SJctrDelDrdErrorInfo>                         errDataList            = new ArrayList<SJctrDelDrdErrorInfo>();

    public SJctrDeleteLogicalDevicesAC2()
    {
        super();
        setAsync(true);
    }

    @Override
    protected void applyStart(SJdsSupplierAgent supplier)
    {
        try
        {
            // Ends up holding the last response sent; when both groups are sent, that is the SLU
            // response.
            Object resultObject = null;
            ArrayList<SJctrLDEVDetail> tergetDRDDpList = getDRDlist(0);		//DRD-DPリストの取得
            ArrayList<SJctrLDEVDetail> tergetDRDSLUList = getDRDlist(1);		//DRD-SLUリストの取得
            ArrayList<SJctrDelDrdErrorInfo> drdDpResultList = new ArrayList<SJctrDelDrdErrorInfo>();
            ArrayList<SJctrDelDrdErrorInfo> drdSluResultList = new ArrayList<SJctrDelDrdErrorInfo>();
            if(tergetDRDDpList.size() > 0){		//DRD-DPがある
                ArrayList<SanRequest> setDpList = new ArrayList<SanRequest>();
                setDpList.add(getDRDDelData(tergetDRDDpList)); // データ設定
                // All DP devices go in a single request, sent under the current lock id.
                resultObject = supplier.applyStart(getLockId(), setDpList);	//データ設定
                drdDpResultList = setApplyResult((SanResponse) resultObject, "ThinProvisioningVolumes", null);
            }
            // An error value of -1 means no error so far; the SLU request is skipped once the DP
            // step has recorded one.
            if(getError().getError() == -1 && tergetDRDSLUList.size() > 0){	//DRD-SLUがある
                ArrayList<SanRequest> setSluList = new ArrayList<SanRequest>();
                setSluList.add(getSluDrdDelData(tergetDRDSLUList)); // データ設定
                resultObject = supplier.applyStart(getLockId(), setSluList);	//データ設定
                // The SLU target list is passed so that createList can match results back to
                // devices; the DP call passes null.
                drdSluResultList = setApplyResult((SanResponse) resultObject, "Slus", tergetDRDSLUList);
            }

            //LDEVIDの小さい順に結果をソート
            if(getError().getError() == -1){
                // The base class receives only the last response, so with both groups present the
                // DP response does not reach it.
                super.setApplyResult(resultObject);
                //全削除対象LDEV
                ArrayList<SJctrLDEVDetail> targetDataList = new ArrayList<SJctrLDEVDetail>();
                targetDataList.addAll(tergetDRDDpList);
                targetDataList.addAll(tergetDRDSLUList);
                //削除完了・失敗LDEV
                errDataList = new ArrayList<SJctrDelDrdErrorInfo>();
                errDataList.addAll(drdDpResultList);
                errDataList.addAll(drdSluResultList);
                //スロット順にソート
    	        Collections.sort(errDataList, new SJctrLdevIndexComparator());
    	        // スロット順のStatusデータ作成
                resultData = createErrData(errDataList);
                //全対象LDEVが結果リストにある場合、最初のエラーのエラーコードを出す
            	if (targetDataList.size() == errDataList.size()){
        	    	SJctrDelDrdErrorInfo errInfo = errDataList.get(0);
        	    	setError(errInfo.createError());
            	}
            }
        }
        catch (Exception e)
        {
            SJctrLogUty.info(title, "applyStart", "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }

    @Override
    public ArrayList<?> getSetList()
    {
        // Always returns an empty list; the actual requests are built and sent inside applyStart.
        ArrayList<Object> applyList = new ArrayList<Object>(1);
        return applyList;
    }

    /**
     * 適用(DRD-DP)処理(Setに対するWSアクセス)
     *
     * @param drdList
     * @return
     */
    private SanRequest getDRDDelData(ArrayList<SJctrLDEVDetail> drdList)
    {
        // リクエストデータ取得
        SanRequest rtn = newRequest("VVOLdeleteDataSavingOfThinProvisioningVolumesAsync");
        try
        {
            // Each DP device is identified by a three-int Id made of its getSLdkc, getSCu and
            // getSLdev values.
            SanList ldevs = rtn.newList("ThinProvisioningVolumes");
            for (SJctrLDEVDetail ldev : drdList)
            {
                SanObject ldevParameter = ldevs.addObj();
                int[] id = { ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev() };
                ldevParameter.putIntArray("Id", id);
            }
        }
        catch (SanDataException e)
        {
        	// The error is recorded, but the partly built request is still returned, and
        	// applyStart sends it.
        	SJctrError error = new SJctrError(33, 5, 1049);
            setError(error);
        }
        return rtn;
    }

    //DRD-SLUAsync用リクエスト作成
    private SanRequest getSluDrdDelData(ArrayList<SJctrLDEVDetail> sluList)
    {
        // リクエストデータ取得
        SanRequest rtn = newRequest("VVOLdeleteDataSavingOfSlusAsync");
        try
        {
            SanList ldevs = rtn.newList("Slus");
            for (SJctrLDEVDetail ldev : sluList)
            {
                SanObject ldevParameter = ldevs.addObj();
                // SLU devices are identified by their byte-array SLU id instead of the three-part
                // Id; each one is logged with its LDEV key.
                ldevParameter.putByteArray("Id", ldev.getBySluID());
                SJctrLogUty.info(title, "getSluDrdDelData", "LDEVID=" + ldev.getIndexKey() + ",SLUID=" + SJctrDelDrdErrorInfo.chgByStr(ldev.getBySluID()));
            }
        }
        catch (SanDataException e)
        {
        	SJctrError error = new SJctrError(33, 5, 1049);
            setError(error);
        }
        return rtn;
    }

    /**
     * サービスからの返り値を内部に設定する
     *
     * @param kvResponse サービスからの返り値
     * @param strkvResultLdevs 結果リストのキー
     */
    private ArrayList<SJctrDelDrdErrorInfo> setApplyResult(SanResponse kvResponse, String strkvResultLdevs, List<SJctrLDEVDetail> tergetDRDSLUList)
    {
        ArrayList<SJctrDelDrdErrorInfo> errList =  new ArrayList<SJctrDelDrdErrorInfo>();
        try
        {
            // A lower-node error yields the per-device list found under the given key. An overall
            // error sets the controller error and yields an empty list. No error at all returns
            // the empty list at once.
            SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);
            if(errorInfo.hasLowerNodeError())
            {

                SanList kvResultLdevs = kvResponse.getList(strkvResultLdevs);
                errList = SJctrDelDrdErrorInfo.createList(kvResultLdevs ,tergetDRDSLUList);
            }
            else
            {
                if(errorInfo.isOverAll())
                {
                    setError(errorInfo.createError());
                }
                else
                {
                    return errList;
                }
            }
        }
        catch (SanDataException ex)
        {
            SJctrError error = new SJctrError(33, 5, 1049);
            setError(error);
        }
        //LDEVIDの小さい順にソート
        Collections.sort(errList);
        return errList;
    }

    //指定アトリビュートのDRD対象LDEVを抽出する
    private ArrayList<SJctrLDEVDetail> getDRDlist(int iAttri)
    {
        ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();
        // Keeps the input order and returns an empty list when no device has the attribute.
        for(SJctrLDEVDetail ldevDetail : ldevDetailList){
            if(ldevDetail.isDRD_Attri(iAttri))
            {
                rtn.add(ldevDetail);
            }
        }
        return rtn;
    }

    /**
     * スロット順のステータスデータを作成する
     * @return
     */
    private ArrayList<SJctrError> createErrData(ArrayList errDataList)
    {
        SJctrLogUty.info(title, "createErrData", "START");
        ArrayList<SJctrError> rtn = new ArrayList();
        //スロット順(LDKC,CU,VDEV)にソート
        Collections.sort(ldevDetailList, new SJctrLdevIndexComparator());
        // Collections.binarySearch below needs errDataList in natural order, so this sort replaces
        // the comparator order applied in applyStart.
        Collections.sort(errDataList);
        for(SJctrLDEVDetail ldev:ldevDetailList)
        {
        	//エラーデータリストにLDEV索引
            SJctrError status = new SJctrError(32, 5, 0);//失敗していない
            int ldevIndex = Collections.binarySearch(errDataList, ldev);
            if(ldevIndex >= 0){
	            SJctrDelDrdErrorInfo error = (SJctrDelDrdErrorInfo)errDataList.get(ldevIndex);
	            status = error.createError();
            }
            rtn.add(status);
        }
        SJctrLogUty.info(title, "createErrData", "END");
        return rtn;
    }

    @Override
    protected List<SJctrError> getResultData()
    {
        return resultData;
    }

    @Override
    public boolean hasApplyResult()
    {
        return true;
    }

    @Override
    public int getLeadTime()
    {
        // Adds the DP and SLU estimates. Each is capped at 30000 on its own, so the sum can reach
        // 60000.
        int rtn = 0;
        ArrayList dpDrdList = getDRDlist(0);		//DRD-DPリストの取得
        ArrayList sluDrdList = getDRDlist(1);		//DRD-SLUリストの取得

        rtn += getDrdTime(dpDrdList);
        rtn += getDrdTime(sluDrdList);

        return rtn;
    }

    /**
     * DRD LDEVリストから、Estimateを求める。
     * 計算式：DRD時間　=　使用ページ数　＊　42ms　＋　61ｍｓ　＊　（ＬＤＥＶ数/256 の切り上げ）
     * 上限は30000。
     *
     * @param drdList DRD LDEVリスト
     *
     * @return　time（Estimateに必要）
     */
    private int getDrdTime(ArrayList drdList){


        // Worked example: two devices with 5 and 3 used pages give 8 * 42 = 336 ms; the
        // device-count term adds 61, for 397 in total. An empty list gives 0.
        long lPageTime = 0;
        for(int i=0; i< drdList.size(); i++){
            SJctrLDEVDetail ldev = (SJctrLDEVDetail)drdList.get(i);
            lPageTime += ldev.getLUsedpage() * 42L;
        }

        // Rounds the device count up to whole blocks of 256 at 61 ms each: 300 devices gives 300 /
        // 256 = 1, plus 1 for the remainder of 44, so 122 ms.
        long ldevSize = drdList.size() / 256;
        long lSizeTime = 0;
        lSizeTime = ldevSize * 61;
        if(drdList.size() % 256 > 0){
            lSizeTime += 61;
        }

        long totalTime = lPageTime + lSizeTime;

        SJctrLogUty.info(title, "getDrdTime", "totalTime=" + totalTime );

        // Example: 300 devices with 10 pages each give 126,000 + 122 ms, which is cut to 30000.
        if(totalTime > 30000){
            totalTime = 30000;
        }

        return (int) totalTime;
    }

    public void setWizardSetData(List<SJctrLDEVDetail> ldevDetailList)
    {
        this.ldevDetailList = ldevDetailList;
    }

    @Override
    public boolean isDelDRD(){
        return true;
    }

    //DRD対象の全LDEVをスロット順で返す
    public ArrayList<SJctrLDEVDetail> getTargetLdevList()
    {
        // Sorted by natural order, not by the comparator, because monitorBackground
        // binary-searches this list with errDataList entries.
        ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();
        rtn.addAll(getDRDlist(0));
        rtn.addAll(getDRDlist(1));
        Collections.sort(rtn);	//スロット順にソート
        return rtn;
    }

    /** エラーデータがあるならIndividualを作成し、無いならばそのままの値を返す *
     *
     */
    private SJctrError createIndividualData(SJctrError error)
    {
    	// The error is replaced only when monitoring ended with error code 0 and failures exist.
    	// In that case the first failure's error is returned, and the full per-device status list
    	// is published, wrapped in a one-element list, through setResultObjectInTask.
    	SJctrError rtn = error;
    	if( (rtn.getError() == 0) && (0 < errDataList.size()) ){
    		rtn = errDataList.get(0).createError();

    		ArrayList<ArrayList<SJctrError>> List = new ArrayList<ArrayList<SJctrError>>();
    		//全Ldevデータの設定
			List.add(createErrData(errDataList));

    		//成功エラー以外のデータを詰めたエラーリストを返す
    		super.setResultObjectInTask(List);
    	}

    	return rtn;
    }

    /**
     * 処理完了を監視する
     */
    @Override
    public SJctrError monitorBackground(){
        SJctrLogUty.info(title, "monitorBackground", "START");

        // Returned unchanged when monitoring completes normally; a user pause returns the same
        // code with -1.
        SJctrError rtn = new SJctrError(201, 22, 0);
        ArrayList<SJctrLDEVDetail> alLdevIn = getTargetLdevList();
        //errDataList があらかじめ入っていたらその内容を alLdevIn から削除
        for (SJctrDelDrdErrorInfo errInfo : errDataList) {
            // Devices that already failed at apply time are dropped from the watched list so they
            // are never polled.
            int iLdevIndex = Collections.binarySearch(alLdevIn, errInfo);
            if(0 <= iLdevIndex) {
                alLdevIn.remove(iLdevIndex);
            }
        }
        ArrayList<SJctrLDEVDetail> alFinishLdevList = new ArrayList<SJctrLDEVDetail>();

        boolean loop = true;
        while(loop)
        {
	        // The sleep comes first in each iteration, so the first status read happens one minute
	        // after start. An interrupted sleep clears loop, but the body still runs once more.
	        try
	        {
		        // 処理完了まで定期的にタイマーで監視する
		        Thread.sleep(WATCH_WAIT_INTERVAL);
	        }
	        catch(Exception ex)
	        {
	            loop = false;
	        }
            try
            {
				// データ待避進捗状況取得（一括）
                if(isPauseMonitor() != true)
	            {
                    // An empty watched list means every target has already failed or finished, so
                    // progress is set to 100.
                    if(0 < alLdevIn.size())
                    {
                        SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();
                        SanRequest direct = agent.newRequest("VVOLreadDataSavingStatusOfThinProvisioningVolumes");

                		// パラメータ【ID】を設定する
                		SanList reqLdevsList = direct.newList("ThinProvisioningVolumes");
                		// Only devices still being watched are queried, each with the same
                		// three-part Id used for the DP delete.
                		for (int i = 0; i < alLdevIn.size(); i++) {
                			int [] iLdevId = new int [3];
                			iLdevId[0] = alLdevIn.get(i).getSLdkc();
                			iLdevId[1] = alLdevIn.get(i).getSCu();
                			iLdevId[2] = alLdevIn.get(i).getSLdev();
                			SanObject id = reqLdevsList.addObj();
							id.putIntArray("Id", iLdevId);
						}

                        SanResponse responseData = agent.getDataInf(direct, true);
                        SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(responseData);
                		// 例外チェック
                        if(errorInfo.isOverAll()) {
            				// 削除Asyncタスクの例外なら監視を継続する
                            if(checkDeleteAsyncException(errorInfo.createError()) == true){
                            	continue;
                            }
                            rtn = errorInfo.createError();
                            setError(rtn);
                            // Fatal errors clear the task result object before monitoring stops.
                            super.setResultObjectInTask(null);
                            loop = false;
                        }
                        else
                        {
                            // 進捗の取得
                            int iProgress = getProgress(responseData, alFinishLdevList, alLdevIn );
                            // 進捗の反映
                            if(iProgress >= 100){
                                // Progressを更新し、以降は完了待ち。
                                setProgress(100);
                                // At 100 the loop ends; createIndividualData then decides the
                                // final error.
                                loop = false;
                            }
                            else if( iProgress < 100 && iProgress >= 0 ){
                                // Progressを更新し、タイマーを再開する
                                setProgress(iProgress);
                            }
                            else{
                                //「SANコンポーネントインターフェース内部エラー」にする。
                                rtn = new SJctrError(33, 5, 1049);
                                // A negative progress comes only from getProgress returning -1
                                // after a data error.
                                setError(rtn);
                                super.setResultObjectInTask(null);
                                loop = false;
                            }
                        }
                    }
                    else
                    {
                        // 対象が0個なので完了済
                        setProgress(100);
                        loop = false;
                    }
	            }
	            else
	            {
	                // ユーザの中断
	                rtn = new SJctrError(201, 22, -1);
	                loop = false;
	            }
                // Counts each completed poll for the every-tenth-poll logging in getProgress.
                iMonitorBackgroundLogCnt++;
            }
            catch (SanDataException ex)
            {
                //不明エラー
                SJctrLogUty.error(title, "monitorBackground", "Exception", ex);
                rtn = new SJctrError(33, 5, 1049);
                setError(rtn);
                super.setResultObjectInTask(null);
                loop = false;
            }
            catch(SJmoException ex)
            {
                // SVPプログレス例外エラー
                if(SJctrComUtility.checkSVPException(ex) == false)
                {
	                super.setResultObjectInTask(null);
	                loop = false;
	                throw ex; // 大域に蹴る
                }
                // SVP再起動は無視
            }
        }
        // Converts a clean finish into the first per-device failure, if any.
        rtn = createIndividualData(rtn);

        SJctrLogUty.info(title, "monitorBackground", "END");
        return rtn;
    }

    /**
     * 監視結果から全体の進捗を求める
     *
     * @param responseData 進捗状況取得の返り値
     * @param alFinishLdevList 完了LDEVリスト
     * @param alLdevIn 監視中LDEVリスト
     * @return 進捗(%)、エラー時は-1
     */
	private int getProgress(SanResponse responseData, ArrayList<SJctrLDEVDetail> alFinishLdevList, ArrayList<SJctrLDEVDetail> alLdevIn){
		int rtn = 0;
		try{
			SanList list = responseData.getList("ThinProvisioningVolumes");
			// The total is taken before this poll moves any device, and moves only shift devices
			// between the three lists, so it stays constant; it is at least 1 because
			// monitorBackground calls this only when watched devices remain.
			int iLdevNum = alLdevIn.size() + alFinishLdevList.size() + errDataList.size();	//対象LDEV全数
			int iLdevProgress = 0;	//進捗の和
			for(SanObject ldev:list){	//該当LDEVを見つけ、情報を抽出する
				int iDataStatus = ldev.getInt("DataSavingStatus");
				int iDataProgress = ldev.getInt("DataSavingStatusProgress");
				boolean bDataDeletingStatus = ldev.getBoolean("DataSavingAsyncDeletingStatus");
				// Wraps the response entry, giving its LDEV key for the binary search in alLdevIn
				// and its return code.
				SJctrDelDrdErrorInfo eiLdev = new SJctrDelDrdErrorInfo(ldev);	//LDEV検索用インフォメーション(LDEVID、ReturnCode付き)
				int iLdevIndex = Collections.binarySearch(alLdevIn, eiLdev);
				int iErrorCode = eiLdev.createError().getError();

				// Logs detail only on logging polls, and skips devices with the unimplemented code
				// and devices at status 7 whose deleting flag is set.
				if (iMonitorBackgroundLogCnt == MONITOR_BACKGROUND_LOG_INTERVAL &&
						iErrorCode != ERR_CODE_LDEV_UNIMPLEMENTED &&
						(iDataStatus != 7 || bDataDeletingStatus != true)){
					// 10回に1回ログ出力
					SJctrLogUty.info(title, "getProgress", "LDEVID = " + eiLdev.getIndexKey() + " Status = " +
									iDataStatus + " MonitorPrg = " + iDataProgress + " DelFlg = " + String.valueOf(bDataDeletingStatus));
				}

				if(iErrorCode != 0)	// ReturnCodeがある
				{
					// A device with a return code is done: it leaves the watched list and goes to
					// the finished list or to errDataList.
					SJctrLDEVDetail rmLdev = alLdevIn.remove(iLdevIndex);	//完了ログ、エラーログに積んだ後、状況確認ログリストからは削除

					if(iErrorCode == ERR_CODE_LDEV_UNIMPLEMENTED){
						//ステータスバーの表示用
						alFinishLdevList.add(rmLdev);
					}
					else{
						if(iErrorCode == ERR_CODE_VFS_AOU_LOGERR){
							//Data Redaction Errorの場合
							int[] messageId = {ERR_MESSAGEID_FUNC_CVS, 205236};
							eiLdev.setErrorInfo(ERR_CODE_INDIVIDUAL, messageId);
						}
						errDataList.add(eiLdev);
					}
				}
				else
				{
					//DataRedactionPauseの場合
					if(iDataStatus == 6)
					{
						int[] messageId = {ERR_MESSAGEID_FUNC_CVS, 205234};
						eiLdev.setErrorInfo(ERR_CODE_INDIVIDUAL, messageId);
						errDataList.add(eiLdev);
						//エラーログに積んだ後、状況確認ログリストからは削除
						alLdevIn.remove(iLdevIndex);
					}
					//NotDataRedaction_中断中
					else if(iDataStatus == 0 && bDataDeletingStatus == false)
					{
						int[] messageId = {ERR_MESSAGEID_FUNC_CVS, 205235};
						eiLdev.setErrorInfo(ERR_CODE_INDIVIDUAL, messageId);
						errDataList.add(eiLdev);
						//エラーログに積んだ後、状況確認ログリストからは削除
						alLdevIn.remove(iLdevIndex);
					}
					//NotDataRedaction_中止中
					else if(iDataStatus == 2 && bDataDeletingStatus == false)
					{
						int[] messageId = {ERR_MESSAGEID_FUNC_CVS, 205237};
						eiLdev.setErrorInfo(ERR_CODE_INDIVIDUAL, messageId);
						errDataList.add(eiLdev);
						//エラーログに積んだ後、状況確認ログリストからは削除
						alLdevIn.remove(iLdevIndex);
					}
					//DataRedactionTimeoutかつデータ待避削除イベント異常完了
					else if(iDataStatus == 5 && iDataProgress == -1)
					{
						//エラーログに積んで、状況確認ログリストからは削除
						int[] messageId = {ERR_MESSAGEID_FUNC_CVS, 205241};
						eiLdev.setErrorInfo(ERR_CODE_INDIVIDUAL, messageId);
						errDataList.add(eiLdev);
						alLdevIn.remove(iLdevIndex);
					}
					else
					{
						// 処理継続中
						iLdevProgress = iLdevProgress +  iDataProgress;	//該当LDEVの進捗情報を加算する
					}
				}
			}	// end: for
			if (iMonitorBackgroundLogCnt == MONITOR_BACKGROUND_LOG_INTERVAL) {
				// 10回に1回ログ出力
				SJctrLogUty.info(title, "getProgress", "Err = " + errDataList.size() + " Finish = " +
						alFinishLdevList.size() + " Monitor = " + alLdevIn.size() + 
						" MonitorPrgTotal = " + iLdevProgress + " Del = " + iLdevNum);
				iMonitorBackgroundLogCnt = 0;
			}
			// 全体進捗の計算(スロット数と比例)
			rtn = ((errDataList.size() + alFinishLdevList.size()) * 100 + iLdevProgress ) / iLdevNum;
			// Example: 300 devices with one at 2% gives 2 / 300 = 0 with remainder 2, so 1 is
			// reported; 0 is returned only when nothing has progressed.
			if( rtn == 0 && ((errDataList.size() + alFinishLdevList.size()) * 100 + iLdevProgress ) % iLdevNum != 0 )
			{
				// 1%未満の場合は整数除算で切り捨てられるため
				rtn = 1;
			}
		}
		catch(SanDataException ex)
		{
            SJctrLogUty.error(title, "getProgress", "Exception", ex);
			// The -1 makes monitorBackground report the internal error and stop.
			rtn = -1;	//「SANコンポーネントインターフェース内部エラー」にする。
		}
		return rtn;
	}
	
	/**
	 * データ待避削除Asyncタスクの例外(34/5/58575)かを確認する
	 * @param error
	 * @return 該当する場合true
	 */
	private boolean checkDeleteAsyncException( SJctrError error ){
		boolean bResult = false;
		// Only this exact function, module and error triple is treated as a deletion still in
		// progress.
		if( (error.getFunc() == 34 ) &&
			(error.getModule() == 5 ) &&	
			(error.getError() == 58575 )){
			bResult = true;
		}
		
		return bResult;
	}

}
