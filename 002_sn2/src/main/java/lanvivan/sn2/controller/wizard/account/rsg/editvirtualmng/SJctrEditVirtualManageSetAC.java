/*
 * Applies the virtual storage edits from the wizard and collects the volumes that fail.
 * setApplyData must run first to supply the volume list and the wizard operation. applyStart maps
 * the operation to a request operation, and getSetList and getRmiLdevList build one request from
 * every volume not yet failed. setApplyResult records each failed volume in resultData. For wizard
 * operations 1 and 4 a second round is sent with a different request operation, and because
 * resultData keeps its entries, volumes that failed the first round are left out of it.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.HUVMsetVirtualLdev;
import lanvivan.serverux.dataimpl.HUVMsetVirtualLdev_IN;
import lanvivan.serverux.dataimpl.HUVMsetVirtualLdev_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 仮想ストレージ割り当てウィザードのApplyコントローラークラスです。
 *
 */
public class SJctrEditVirtualManageSetAC extends SJctrApplyController {

	/** シリアルID */
	private static final long serialVersionUID = 2142749214597769094L;

    /** ウィザードから編集されたボリュームのリスト */
    protected List<SJctrRsgLdevInfo> applyInfo = new ArrayList<SJctrRsgLdevInfo>();
    /** 設定処理の結果格納リスト */
    protected List<SJctrError> resultData = new ArrayList<SJctrError>();
    /** 操作内容 */
    private int operation = -2;
    /** RMIに指定する操作種別 */
    private int rmiOperationNum = -2;
    /**
     * Request operation codes written into the set-virtual-LDEV input; getRmiOperationNum picks
     * one from the wizard operation, and getRmiLdevList uses it to decide which fields each volume
     * carries.
     */
    private final int RMI_OPE_HUVM_ON = 0;
    private final int RMI_OPE_HUVM_OFF = 1;
    private final int RMI_OPE_RESERVE_ID = 2;
    private final int RMI_OPE_UNRESERVE_ID = 3;
    private final int RMI_OPE_SET_LDEV_INFO = 4;
    private final int RMI_OPE_UNSET_LDEV_INFO = 5;
    private final int RMI_OPE_RESERVE_ID_SET_LDEV_INFO = 6;
    private final int RMI_OPE_UNRESERVE_ID_UNSET_LDEV_INFO = 7;

    /**
     * [概要] 仮想ストレージ編集データを保存します。<br>
     * [引数] SJctrEditVirtualManageSetConfirmData データ<br>
     * [戻値] void
     */
    public void setApplyData(SJctrEditVirtualManageSetConfirmData confirmData) {
        // Keeps a reference to the confirm data's list rather than a copy; until this runs,
        // applyInfo is empty and operation stays -2, which maps to request operation -2.
        this.applyInfo = confirmData.getEditVLdevInfoList();
        operation = confirmData.getOperation();
    }

    /**
     * 【概要】 Apply処理を開始します。<br>
     * 【引数】SJdsSupplierAgent<br>
     * 【戻値】なし<br>
     */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {
        // A missing supplier is logged and thrown as NullPointerException before any request is
        // built; this happens outside the try, so no SJctrError is recorded for it.
        if (supplier == null) {
            SJctrLogUty.info(title, "applyStart",
                    "SJdsSupplierAgent is null.");
            throw new NullPointerException();
        }
        try {
            // Must come before getSetList, which writes rmiOperationNum into the request and
            // checks it in getRmiLdevList.
            rmiOperationNum = getRmiOperationNum();
            ArrayList<?> setList = getSetList();
            SJctrLogUty.info(title, "applyStart", "Apply Start!!");
            Object resultObject = supplier.applyStart(getLockId(), setList);
            SJctrLogUty.info(title, "applyStart", "Apply End!!");
            // Volumes that fail in this round are appended to resultData here, which is what keeps
            // them out of the second round.
            setApplyResult(resultObject);
            // 1回目の設定に成功したボリュームに対して2回目の設定を行う
            if((operation == 1 || operation == 4)&&
                    resultData.size() < applyInfo.size()){
                // The second round runs only if some volume succeeded: with 5 volumes and 2
                // failures, 2 < 5, so the 3 that succeeded are sent again; with all 5 failed, 5 <
                // 5 is false and nothing more is sent. Operation 1 moves from request operation 0
                // to 3, and operation 4 moves from 2 to 1.
                if(operation == 1){
                    rmiOperationNum = RMI_OPE_UNRESERVE_ID;
                }else if(operation == 4){
                    rmiOperationNum = RMI_OPE_HUVM_OFF;
                }
                // The request is rebuilt rather than reused so that first-round failures are
                // filtered out and the new request operation applies.
                ArrayList<?> setList2 = getSetList();
                SJctrLogUty.info(title, "applyStart", "Apply2 Start!! ");
                Object resultObject2 = supplier.applyStart(getLockId(), setList2);
                SJctrLogUty.info(title, "applyStart", "Apply2 End!!");
                setApplyResult(resultObject2);
            }

        } catch (Exception e) {
            // An exception from building, sending or parsing becomes the apply error instead of
            // propagating, so a failure in the first round also skips the second.
            SJctrLogUty.info(title, "applyStart", "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }

    @Override
    public ArrayList<?> getSetList() {
        ArrayList<HUVMsetVirtualLdev_IN> applyList
               = new ArrayList<HUVMsetVirtualLdev_IN>(1);

        HUVMsetVirtualLdev_IN inputIF = new HUVMsetVirtualLdev_IN();
        List<SJmoLdevIndex> errorLdevList = new ArrayList<SJmoLdevIndex>();
        // これまでの設定でエラーになったボリュームを収集する。
        for (SJctrError errorinf : resultData) {
            if (errorinf instanceof SJctrRsgLdevsError) {
                SJctrRsgLdevsError error = (SJctrRsgLdevsError) errorinf;
                SJmoLdevIndex erorrLdev = error.getLdevIndex();
                errorLdevList.add(erorrLdev);
            }
        }
        // The sort is required because getRmiLdevList finds failed volumes with
        // Collections.binarySearch, which needs a sorted list.
        Collections.sort(errorLdevList);

        List<HUVMsetVirtualLdev> rmiLdevList = getRmiLdevList(errorLdevList);
        inputIF.setOperation(rmiOperationNum);
        inputIF.setLdevs(rmiLdevList);
        applyList.add(inputIF);
        return applyList;
    }
    /**
     * 操作内容からRMIに指定する操作種別を取得します。
     * @return RMIに指定する操作種別
     */
    private int getRmiOperationNum(){
        // Wizard operations are powers of two, and both 4 and 8 map to reserve ID (2). For
        // example, operation 32 gives 4 (set LDEV info), and any unlisted value, including the
        // initial -2, leaves -2.
        int rtn = -2;
        switch(operation){
        case 1:
            rtn = RMI_OPE_HUVM_ON;
            break;
        case 2:
            rtn = RMI_OPE_HUVM_OFF;
            break;
        case 4:
        case 8:
            rtn = RMI_OPE_RESERVE_ID;
            break;
        case 16:
            rtn = RMI_OPE_UNRESERVE_ID;
            break;
        case 32:
            rtn = RMI_OPE_SET_LDEV_INFO;
            break;
        case 64:
            rtn = RMI_OPE_UNSET_LDEV_INFO;
            break;
        case 128:
            rtn = RMI_OPE_RESERVE_ID_SET_LDEV_INFO;
            break;
        case 256:
            rtn = RMI_OPE_UNRESERVE_ID_UNSET_LDEV_INFO;
            break;
        default:
            break;
        }
        return rtn;
    }
    /**
     * サーバーに指定する情報リスト作成
     * @param errorLdevList エラーになったボリュームのリスト
     * @return サーバーに指定するボリューム情報のリスト
     */
    private List<HUVMsetVirtualLdev> getRmiLdevList(
            List<SJmoLdevIndex> errorLdevList){

        List<HUVMsetVirtualLdev> rmiLdevList = new ArrayList<HUVMsetVirtualLdev>(applyInfo.size());
        for (SJctrRsgLdevInfo info : applyInfo) {
            // setが失敗したIDに関しては、setしない。
            int errorNumber = Collections.binarySearch(
                    errorLdevList, info);
            // A non-negative search result means this volume is among the earlier failures, so it
            // is left out of the request.
            if(errorNumber >=0){
                continue;
            }

            HUVMsetVirtualLdev rmiLdev = new HUVMsetVirtualLdev();
            rmiLdev.setLDEVIndex(info.getSLdkc(), info.getSCu(), info.getSLdev());

            // Reserve ID requests (2 and 6) also carry the virtual LDEV index taken from the
            // volume's virtual LDEV data.
            if(rmiOperationNum == RMI_OPE_RESERVE_ID || rmiOperationNum == RMI_OPE_RESERVE_ID_SET_LDEV_INFO){
                RJiLDEVIndex rmiVLdev = new RJiLDEVIndex();
                rmiVLdev.setLDEVIndex(info.getVLDEV().getVirtualLdev().getSLdkc(),
                        info.getVLDEV().getVirtualLdev().getSCu(),
                        info.getVLDEV().getVirtualLdev().getSLdev());
                rmiLdev.setRobjVirtualLdev(rmiVLdev);
            }
            // Set LDEV info requests (4 and 6) carry the virtual emulation, SSID, LUSE and CVS
            // values. Code 6 gets these and the virtual index, while other codes send only the
            // real LDEV index.
            if(rmiOperationNum == RMI_OPE_SET_LDEV_INFO || rmiOperationNum == RMI_OPE_RESERVE_ID_SET_LDEV_INFO){
                rmiLdev.setVEmulation(info.getVLDEV().getIVEmulation());
                rmiLdev.setVSsid(info.getVLDEV().getIVSsid());
                rmiLdev.setVLuse(info.getVLDEV().getByVLuse());
                rmiLdev.setVCvs(info.getVLDEV().isVCvs());
            }
            rmiLdevList.add(rmiLdev);
        }
        return rmiLdevList;
    }

    /**
     * [概要] RMIから返却された結果を保持します。<br>
     * [引数] HUVMsetVirtualLdevのリスト<br>
     * [戻値] void<br>
     * @param resultObject HUVMsetVirtualLdevのリスト
     */
    @Override
    protected void setApplyResult(Object resultObject) {
        super.setApplyResult(resultObject);

        // These codes form the default error with detail code 0, which is reported when no volume
        // has failed.
        int funcErc = 207;
        int moduleErc = 22;
        int delegateErc = 0;
        HUVMsetVirtualLdev_OUT errinf = null;
        SJctrError error = new SJctrError(funcErc, moduleErc, delegateErc);

        // A result of any other type, including null, is logged and thrown as SJcException with
        // detail 107001, and no per-volume errors are recorded for it.
        if (resultObject instanceof HUVMsetVirtualLdev_OUT) {
            errinf = (HUVMsetVirtualLdev_OUT) resultObject;
        } else {
            SJctrLogUty.error(title, "applyStart",
                    "Can not cast HUVMsetVirtualLdev_OUT.");
            SJctrError err = new SJctrError(207, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        // 各ボリュームのエラーを格納
        if (errinf != null) {
            List<HUVMsetVirtualLdev> detailarr = errinf.getLdevs();
            if (null != detailarr) {
                for (HUVMsetVirtualLdev detail : detailarr) {
                    if (null != detail) {
                        int detailesult = detail.getRslt();
                        // A nonzero result code marks a failed volume. Its LDEV index is rebuilt
                        // from the returned identifiers and recorded with module code 5; a volume
                        // returning 3, for example, gives error (207, 5, 3).
                        if (0 != detailesult) {
                            SJmoLdevIndex index = new SJmoLdevIndex();
                            index.setSLdkc(detail.getSLDKC());
                            index.setSCu(detail.getSCU());
                            index.setSLdev(detail.getSLDEV());
                            moduleErc = 5;
                            SJctrRsgLdevsError applyError = new SJctrRsgLdevsError(
                                    funcErc, moduleErc, detailesult, index);
                            resultData.add(applyError);
                        }
                    }
                }
            }
        }

        // The reported error is the first failure recorded in either round, or the code-0 default
        // if there is none. Since resultData is never cleared, a clean second round still reports
        // a first-round failure.
        if (resultData.size() > 0) {
            setError(resultData.get(0));
        } else {
            setError(error);
        }
    }

    /**
     * [概要] 操作中のエラーの一覧を取得します。<br>
     * [引数] なし<br>
     * [戻値] エラー情報のリスト
     */
    @Override
    protected List<SJctrError> getResultData() {
        return resultData;
    }

    /**
     * [概要] 操作中のエラーを保持しているかどうかを返します。<br>
     * [引数] なし<br>
     * [戻値] true:該当する場合<br>
     * false:該当しない場合
     */
    @Override
    public boolean hasApplyResult() {
        boolean ret = false;
        if(null != resultData && 0 < resultData.size()){
            ret = true;
        }
        return ret;
    }

    /**
     * [概要] リードタイムを取得します。<br>
     * [引数] なし<br>
     * [戻値] リードタイム値
     */
    @Override
    public int getLeadTime() {
        int applySize = applyInfo.size();
        int leadTime = SJctrRsgUtility.getLeadTime(
                applySize, 1024.0,
                1800.0);

        // ２回処理する場合用処理時間２倍
        if(operation == 1 ||
                operation == 4 ){
            // Operations 1 and 4 send two requests, so the estimate doubles; a base of 60 becomes
            // 120.
            leadTime = leadTime + leadTime;
        }
        return leadTime;
    }
}
