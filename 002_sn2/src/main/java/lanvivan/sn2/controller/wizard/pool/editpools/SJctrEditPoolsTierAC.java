/*
 * Turns the pools edited in the tier settings into one storage API request, then maps the API's
 * per-pool answer back into errors. setApplyList must run first; it stores the pool list and the
 * change flags. getSetList then builds one POOLsetPbTSMOptionPool2_IN holding a
 * PbTSMOptionPoolData2 per pool, which the private setters fill through the shared updatePbTSMData
 * field. After the call, setApplyResult keeps the output object, and getResultDataEx checks it
 * pool by pool in list order, collecting per-pool errors and one summary code.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.common.Robj_interface_POOLsetPbTSMOptionPool2_OUT;
import lanvivan.common.Robj_interface_PbTSMOptionPoolData2;
import lanvivan.common.Robj_interface_PbTSMOptionPoolDataSx;
import lanvivan.common.Robj_interface_SetTierInfo2;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionPool2_IN;
import lanvivan.serverux.dataimpl.PbTSMOptionPoolData2;
import lanvivan.serverux.dataimpl.SetTierInfo2;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

public class SJctrEditPoolsTierAC extends SJctrApplyController {

    // APIへ渡される情報を保存するリスト
    public List<SJmoPoolDetail> editDataList;
    public POOLsetPbTSMOptionPool2_IN setUpdatePbTSM;
    public PbTSMOptionPoolData2 updatePbTSMData;
    public SetTierInfo2 setTierInfo;
    /**
     * API output kept by setApplyResult and read by getResultDataEx and getUpDatePoolError, with
     * iPoolTopErr as the summary code that stays 0 until some pool reports an error.
     */
    private Robj_interface_POOLsetPbTSMOptionPool2_OUT edTierRst = null;
    private int iPoolTopErr = 0;
    boolean bTierChkFlg = false;
    boolean bTierMngFlg = false;
    boolean bMonModeFlg = false;
    boolean bRelocationSpeedFlg = false;
    boolean bNewBuffFlg = false;
    boolean bRelocationFlg = false;

    /**********************************************************************/
    /**       <PRE>
     * ストレージにAPIを通知する為の情報を保存するリストの設定<BR>
     * TIERテーブルで変更される情報を取得し、保存<BR>
     * <BR>
     * @param poolDetailList 変更対象となるプール情報のリスト
     * @param bTierChk Tier Information and Pool Monitoringパネル―変更情報
     * @param bTierMng Tier Management Schedule Settingsパネル―変更情報
     * @param bMonMode Tier Management Schedule Settingsパネル―Monitoring Mode変更情報
     * @param bRelocationSpeed Tier Management Schedule Settingsパネル―Relocation Speed変更情報
     * @param bNewBuff -
     * @param bRelocation -
     *       </PRE>
     ************************************************************************/
    public void setApplyList(List poolDetailList,
                             boolean bTierChk,
                             boolean bTierMng,
                             boolean bMonMode,
                             boolean bRelocationSpeed,
                             boolean bNewBuff,
                             boolean bRelocation
                             ) {
        // The list is kept by reference. An empty list only logs a warning and shows error dialog
        // 107007, and the flags are still stored.
        this.editDataList = poolDetailList;

        if (editDataList.size() == 0) {

            SJctrLogUty.warn(
                    this.getClass().getSimpleName(), "setApplyList", "poolDetailList Error");

            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // These flags are read only by getResultDataEx to decide whether the API result is
        // validated; getSetList does not use them.
        this.bTierChkFlg = bTierChk;
        this.bTierMngFlg = bTierMng;
        this.bMonModeFlg = bMonMode;
        this.bRelocationSpeedFlg = bRelocationSpeed;
        this.bNewBuffFlg = bNewBuff;
        this.bRelocationFlg = bRelocation;
    }

    /**************************************************************************/
    /**       <PRE>
     *  ストレージのAPIに通知するための情報を保存するリストの取得
     *
     *  RAIDManagerに設定すべき情報を設定し、保存する
     *  <br>
     *  @return Objectが保存されたListを戻り値として返す
     *  <br>
     *       </PRE>
     **************************************************************************/
    @Override
    public ArrayList<?> getSetList() {

        ArrayList applyDataList = new ArrayList();

        SJmoPoolDetail editData = null;
        int iCnt = 0;
        List<SJmoPoolTierInfo> tierInfoList = null;

        // A fresh request each call. Each entry's array index equals the pool's position in
        // editDataList, and getUpDatePoolError relies on that when matching the answer.
        setUpdatePbTSM = new POOLsetPbTSMOptionPool2_IN();

        PbTSMOptionPoolData2[] updatePbTSMData_interface
                = new PbTSMOptionPoolData2[editDataList.size()];
        for (iCnt = 0; iCnt < editDataList.size(); iCnt++) {

            editData = editDataList.get(iCnt);
            // Every setter below writes into this field, so it must be replaced before them on
            // each iteration.
            updatePbTSMData = new PbTSMOptionPoolData2();

            tierInfoList = editData.getAlTierInfo();

            // A pool without tier info logs a warning and shows dialog 107007, but the entry is
            // still built below.
            if (tierInfoList == null || tierInfoList.size() == 0) {

                SJctrLogUty.warn(
                        this.getClass().getSimpleName(), "getSetList", "tierInfoList Error");

                SJctrPoolUtility.SJctrErrorDialog(107007);
            }

            // プールID(Tier)設定
            setPoolID_tierPool(editData);

            // プール種別(Tier)設定
            setTierPoolKind(editData);

            // Tier管理情報設定
            setTierControlInfo(editData);


            // 実行インターバル設定
            setExecutionInterval(editData);

            // モニタリング期間設定
            setMonitoringPeriod(editData);

            // モニタリングモード設定
            setMonMode(editData);
            // 再配置処理速度設定
            setRelocationSpeed(editData);

            // エラーコード(Tier)設定
            setErrorCode_tierPool();

            // Tier情報設定
            updatePbTSMData.setObjSetTierInfo((Robj_interface_SetTierInfo2[]) (Object) makeRmiTierInfo(tierInfoList));

            updatePbTSMData_interface[iCnt] = updatePbTSMData;
        }
        // Casting an array through Object always compiles. At run time it succeeds only when the
        // array's component type is a subtype of the target interface; otherwise a
        // ClassCastException is thrown. The tier info array cast above works the same way.
        setUpdatePbTSM.setObjPoolData((Robj_interface_PbTSMOptionPoolDataSx[]) (Object) updatePbTSMData_interface);
        // The returned list holds exactly one request that covers all pools.
        applyDataList.add(setUpdatePbTSM);

        return applyDataList;

    }

    /**************************************************************************/
    /**       <PRE>
     * ストレージのAPIを実行する前に、同期応答を発行する閾値の時間（秒)を提示する<br>
     * <br>
     * @return API の同期応答リミット時間
     *       </PRE>
     **************************************************************************/
    @Override
    public int getLeadTime() {
        // A fixed 34 seconds, whatever the number of pools.
        int iLeadTime = 34;

        return iLeadTime;
    }

    /**************************************************************************/
    /**       <PRE>
     * ストレージAPIへの通知後に、実行結果を格納する<BR>
     *       APIの実行結果確認と<BR>
     *       APIの実行結果のエラー情報を表示するために、実行結果を退避<BR>
     *
     * <br>
     * @param resultObject
     *       実行結果(オブジェクト 又はリスト）<BR>
     *       </PRE>
     **************************************************************************/
    @SuppressWarnings("unchecked")
    @Override
    protected void setApplyResult(Object resultObject) {

        List rstList = null;

        // A null result is not a List, so after the warning it is wrapped below as a one-element
        // list.
        if (null == resultObject) {

            SJctrLogUty.warn(
                    this.getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");

            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        if (resultObject instanceof List) {
            rstList = (List<Object>) resultObject;
        } else {

            rstList = new ArrayList();
            rstList.add(resultObject);
        }

        // Each element of the output type overwrites edTierRst, so with several only the last is
        // kept. Any other element, including null, logs a warning and shows dialog 107007.
        for (int iCnt = 0; iCnt < rstList.size(); iCnt++) {

            if (null != rstList.get(iCnt)
                    && rstList.get(iCnt) instanceof Robj_interface_POOLsetPbTSMOptionPool2_OUT) {
                this.edTierRst = (Robj_interface_POOLsetPbTSMOptionPool2_OUT)
                                 (Robj_interface_POOLsetPbTSMOptionPool2_OUT) rstList.get(iCnt);
            } else {

                SJctrLogUty.warn(
                        this.getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");

                SJctrPoolUtility.SJctrErrorDialog(107007);
            }
        }
    }

    /**************************************************************************/
    /**       <PRE>
     *  ストレージAPIへの通知後の実行結果情報の取得<br>
     * <br>
     * APIから返されたTier設定の成否情報を取得<br>
     *  <br>
     * @return SJctrErrorのリストを実行結果として返す
     *  <br>
     *       </PRE>
     **************************************************************************/
    @SuppressWarnings("unchecked")
    @Override
    protected List<List<SJctrError>> getResultDataEx() {

        List<List<SJctrError>> edErrList = new ArrayList();

        // POOL
        List updatePoolErrList = new ArrayList();

        // Validation runs only when at least one change flag is set. The output must then carry
        // exactly one entry per edited pool; for example, three edited pools and two returned
        // entries fail the check.
        if ((this.bTierChkFlg || this.bTierMngFlg || this.bMonModeFlg
                || this.bRelocationSpeedFlg || this.bNewBuffFlg || this.bRelocationFlg)
            && (null == this.edTierRst
               || null == this.edTierRst.getObjPoolData()
               || this.edTierRst.getObjPoolData().length == 0
               || this.edTierRst.getObjPoolData().length != this.editDataList.size())) {

                SJctrLogUty.warn(
                        this.getClass().getSimpleName(), "getResultDataEx", "The ApplyResult is illegal.");

                SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // Errors are gathered in editDataList order, and only pools whose entry has a nonzero
        // error code add one.
        for (int iCnt = 0; iCnt < this.editDataList.size(); iCnt++) {
            SJctrError upDatePoolError = getUpDatePoolError(iCnt, this.editDataList.get(iCnt).getPoolId());
            if (null != upDatePoolError) {
                updatePoolErrList.add(upDatePoolError);
            }
        }

        // The outer list always has exactly one element, the pool error list, which may be empty.
        edErrList.add(updatePoolErrList);

        // With no summary code the list goes to the superclass; otherwise only the summary error
        // built from iPoolTopErr is set.
        if (iPoolTopErr == 0) {

            super.setApplyResult(edErrList);
        } else {

            SJctrError topErr = new SJctrError(
                    31, 22, iPoolTopErr);

            setError(topErr);
        }

        return edErrList;
    }

    private SJctrPoolError getUpDatePoolError(int iCnt, int iKeyData) {

        // サマリーなし正常
        SJctrPoolError poolIndexErr = null;
        Robj_interface_PbTSMOptionPoolData2[] poolErrInf;

        // Entries are matched by position, and the id there must equal the pool id from
        // editDataList. A null array, a null entry or an id mismatch logs a warning and shows
        // dialog 107007.
        poolErrInf = edTierRst.getObjPoolData();
        if (null == poolErrInf
            || null == poolErrInf[iCnt]
            || poolErrInf[iCnt].getSPoolId() != iKeyData) {

            SJctrLogUty.warn(
                    this.getClass().getSimpleName(), "getUpDatePoolError", "The parameter is illegal.");

            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
        // サマリーエラー
        if (poolErrInf[iCnt].getLErrorCode() != 0) {
            // サマリーエラー設定
            if (iPoolTopErr == 0) {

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

    /**************************************************************************/
    /**       <PRE>
     * Tier管理の有効／無効フラグの設定
     * <br>
     * @param poolDetail プール一覧画面で選択されている情報
     * <br>
     *       </PRE>
     **************************************************************************/
    private void setTierControlInfo(SJmoPoolDetail poolDetail) {

        short sTierControlInfo = 0;

        // Narrowing an int to short keeps only the low 16 bits; for example, 70000 becomes 4464.
        // The pool id and execution cycle are narrowed the same way.
        sTierControlInfo = (short) poolDetail.getITierControlInfo();

        this.updatePbTSMData.setSTierControlInfo(sTierControlInfo);
    }

    /**************************************************************************/
    /**       <PRE>
     * 実行インターバル情報の設定
     * <br>
     * @param poolDetail プール一覧画面で選択されている情報
     * <br>
     *       </PRE>
     **************************************************************************/
    private void setExecutionInterval(SJmoPoolDetail poolDetail) {

        short sExecutionInterval = 0;

        sExecutionInterval = (short) poolDetail.getIExecutionCycle();

        this.updatePbTSMData.setSExecutionCycle(sExecutionInterval);
    }

    /**************************************************************************/
    /**       <PRE>
     * モニタリング期間情報の設定
     * <br>
     * @param poolDetail プール一覧画面で選択されている情報
     * <br>
     *       </PRE>
     **************************************************************************/
    private void setMonitoringPeriod(SJmoPoolDetail poolDetail) {

        byte byMonStartPeriodHour = 0;
        byte byMonStartPeriodMin  = 0;
        byte byMonEndPeriodHour   = 0;
        byte byMonEndPeriodMin    = 0;

        // All four bytes are copied unchanged, start before end and hour before minute.
        byMonStartPeriodHour = poolDetail.getByMonStartPeriodHour();
        byMonStartPeriodMin  = poolDetail.getByMonStartPeriodMin();
        byMonEndPeriodHour   = poolDetail.getByMonEndPeriodHour();
        byMonEndPeriodMin    = poolDetail.getByMonEndPeriodMin();

        this.updatePbTSMData.setByMonitorStartPeriodHour(byMonStartPeriodHour);
        this.updatePbTSMData.setByMonitorStartPeriodMinute(byMonStartPeriodMin);
        this.updatePbTSMData.setByMonitorEndPeriodHour(byMonEndPeriodHour);
        this.updatePbTSMData.setByMonitorEndPeriodMinute(byMonEndPeriodMin);
    }

    /**************************************************************************/
    /**       <PRE>
     * プールIDを設定する
     * <br>
     * @param poolDetail プール一覧画面で選択されている情報
     * <br>
     *       </PRE>
     **************************************************************************/
    private void setPoolID_tierPool(SJmoPoolDetail poolDetail) {

        short sPoolId = 0;

        sPoolId = (short) poolDetail.getPoolId();

        this.updatePbTSMData.setSPoolId(sPoolId);
    }

    /**************************************************************************/
    /**       <PRE>
     * プール種別を設定する
     * <br>
     * @param poolDetail プール一覧画面で選択されている情報
     * <br>
     *       </PRE>
     **************************************************************************/
    private void setTierPoolKind(SJmoPoolDetail poolDetail) {

        byte byPoolKind = 0;

        byPoolKind = poolDetail.getPoolKind();

        this.updatePbTSMData.setByPoolKind(byPoolKind);
    }

    private void setMonMode(SJmoPoolDetail poolDetail) {

        // Tier管理情報のビット0x80が立っている場合のみ設定
        if ((poolDetail.getITierControlInfo()
            & 0x80) != 0) {
            // For example, tier control info 0x81 has bit 0x80 and copies the policy, while 0x01
            // does not, so the entry keeps the value it was constructed with.
            this.updatePbTSMData.setITierRelocatePolicy(poolDetail.getITierRelocatePolicy());
        }
    }

    private void setRelocationSpeed(SJmoPoolDetail poolDetail) {

        // Tier管理情報のビット0x80が立っている場合のみ設定
        if ((poolDetail.getITierControlInfo()
            & 0x80) != 0) {
            // This uses the same bit test as setMonMode, so the relocation speed and the relocate
            // policy are either both sent or both left out.
            this.updatePbTSMData.setByRelocationSpeed(poolDetail.getByRelocationSpeed());
        }
    }

    /**************************************************************************/
    /**       <PRE>
     * エラーコードを設定する
     * <br>
     *       </PRE>
     **************************************************************************/
    private void setErrorCode_tierPool() {

        // Every request entry goes out with error code 0; getUpDatePoolError reads getLErrorCode
        // from the answer's entries.
        this.updatePbTSMData.setLErrorCode(0L);
    }

    /**************************************************************************/
    /**       <PRE>
     * Tier情報更新設定
     * <br>
     * @param poolTierInfoList
     * <br>
     *       </PRE>
     **************************************************************************/
    private SetTierInfo2[] makeRmiTierInfo(List<SJmoPoolTierInfo> poolTierInfoList) {

        // Sorts the given list in place by the natural order of SJmoPoolTierInfo. The tiers are
        // sent in that order, and the list taken from the pool detail is itself reordered.
        Collections.sort(poolTierInfoList);

        SetTierInfo2[] setRmiTierInf = new SetTierInfo2[poolTierInfoList.size()];

        for (int iCnt = 0; iCnt < poolTierInfoList.size(); iCnt++) {

            this.setTierInfo = new SetTierInfo2();

            SJmoPoolTierInfo tierInf = poolTierInfoList.get(iCnt);

            // Only the allocation and relocation capacities are copied, and every entry gets edit
            // type 48. After the loop, the setTierInfo field holds the last entry built.
            this.setTierInfo.setSTierAlocateCapa(tierInf.getSTierAlocateCapa());
            this.setTierInfo.setSTierRelocateCapa(tierInf.getSTierRelocateCapa());
            short sSetParam = 48;
            this.setTierInfo.setSEditTierInfoType(sSetParam);

            setRmiTierInf[iCnt] = this.setTierInfo;
        }

        return setRmiTierInf;
    }

}
