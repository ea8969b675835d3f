/*
 * Builds the storage requests that change the virtualization mode or the copyback mode of parity
 * groups, and turns the response into per-group error rows. getApplyList creates one instance for
 * each selected setting, gives each the same PG list through setWizardSetData, and fixes its apply
 * type through setApplyList. getSetList on that instance then builds at most one request, for that
 * type only. setApplyResult checks the response and, when a lower-node error is reported, fills
 * resultData, which getResultData and hasApplyResult expose. setWizardSetData must be called
 * before getSetList, because both request builders read pgDetailList.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrPGErrorInfo;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * 
 * コピーバックモード編集 設定適用機能コントローラ
 * 
 */
public class SJctrEditCBMAC extends SJctrApplyController {
    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** リードタイム */
    private static final int LEAD_TIME = 6;

    /** Wizardから渡された設定群 PG情報リスト */
    private List<SJctrPGDetail> pgDetailList;

    /** 処理結果 */
    private List<SJctrError> resultData = new ArrayList<SJctrError>();

    /**
     * Both flags start as true and are read only together with iApplyType; an instance made by
     * getApplyList is created only when its flag is set, so the flag matching its type is true
     * there.
     */
    private boolean isApplyVM = true;
    private boolean isApplyCBM = true;

    /**
     * The default 0 matches neither APPLY_TYPE_VM nor APPLY_TYPE_CBM, so getSetList returns an
     * empty list until setApplyList assigns 1 or 2.
     */
    private int iApplyType = 0;
    public static final int APPLY_TYPE_VM = 1;
    public static final int APPLY_TYPE_CBM = 2;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLeadTime() {
        return LEAD_TIME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<?> getSetList() {
        // The returned list holds at most one request, chosen by iApplyType and its matching flag.
        ArrayList<SanRequest> list = new ArrayList<SanRequest>();

        try {
            switch (iApplyType) {
            case APPLY_TYPE_VM:
                if (isApplyVM) {
                    list.add(createVirtModeRequest());
                }
                break;

            case APPLY_TYPE_CBM:
                if (isApplyCBM) {
                    list.add(createRequest());
                }
                break;
            default:
                break;
            }
        } catch (SanDataException e) {

            // When building fails with SanDataException, an internal PG error is recorded and the
            // list is returned without the request.
            SJctrError error = SJctrParityGroupUtility.createPgInternalError();
            setError(error);
            SJctrLogUty.error(this.getClass().getSimpleName(),
                    "getSetList", "Failed to build set list", e);
        }

        return list;

    }

    /**
     * Request生成
     * 
     * @return SanRequest RMIリクエストインスタンス
     * @throws SanDataException
     *             PG一覧が空の場合
     */
    @SuppressWarnings("unchecked")
    private SanRequest createRequest() throws SanDataException {

        // An empty PG list is refused, so a request with no parity groups is never sent.
        if (pgDetailList.isEmpty()) {
            // 内部エラー
            SJctrLogUty.warn(this.getClass().getSimpleName(),
                    "createRequest", "pgDeitalList is empty");
            throw SJctrParityGroupUtility.createPgInternalException();
        }

        // Request生成
        SanRequest request = newRequest("MNTupdateCopybackMode");

        // list生成
        SanList pgList = request.newList("ParityGroups");

        // PG ID群設定
        for (SJctrPGDetail pgIdx : pgDetailList) {
            SanObject pg = pgList.addObj();
            // Each group is identified by the pair [FB4, PG], one object per entry in pgDetailList
            // order; handleResult later passes that same list next to the response's ParityGroups
            // list.
            pg.putIntArray("Id", new int[] { pgIdx.getFB4(), pgIdx.getPG() });
            // Sends true only when getCopybackMode equals RMI_VALUE_COPYBACK_ENABLED; any other
            // value sends false.
            pg.putBoolean("Copyback", (pgIdx.getCopybackMode() == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED) ? true : false);
        }
        return request;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void setApplyResult(Object resultObject) {
        // The base class receives the result first, even when it is null.
        super.setApplyResult(resultObject);

        // A null result leaves resultData unchanged, so hasApplyResult keeps its earlier answer.
        if (resultObject == null) {
            return;
        } else if (!(resultObject instanceof SanResponse)) {
            // 内部エラー
            SJctrLogUty.warn(this.getClass().getSimpleName(),
                    "setApplyResult", "Unexpected error");
            // Any object that is not a SanResponse is logged and an internal exception is thrown
            // to the caller, outside the try block below.
            throw SJctrParityGroupUtility.createPgInternalException();
        }

        SanResponse result = (SanResponse) resultObject;
        try {
            // 結果処理
            handleResult(result);
        } catch (SanDataException e) {

            SJctrError error = SJctrParityGroupUtility.createPgInternalError();
            setError(error);
            SJctrLogUty.error(this.getClass().getSimpleName(),
                    "setApplyResult", "Failed to build result list", e);
        }
    }

    /**
     * 結果ステータス処理
     * 
     * @param response
     *            SanResponseレスポンス結果
     * @throws SanDataException
     *             Gridのデータにアクセスする際に発生した例外
     */
    @SuppressWarnings("unchecked")
    private void handleResult(SanResponse response) throws SanDataException {
        // RMIの実行結果を保持
        SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(response);

        // An error code of 0 means success, and resultData is left as it was.
        if (errorInfo.getErrorCode() != 0) {
            // エラー発生の場合

            // エラー情報生成
            SJctrError error = errorInfo.createError();

            // エラー情報をセット
            setError(error);

            // 一覧用のエラーデータ生成(下位エラーの場合のみ)
            if (errorInfo.hasLowerNodeError()) {
                // PG一覧
                SanList pgList = response.getList("ParityGroups");
                // 適用前PG一覧
                List<SJctrPGDetail> sourcePgs = pgDetailList;
                // PG一覧用のSanList生成
                resultData = SJctrPGErrorInfo.createStatusList(error.getFunc(),
                        error.getModule(), sourcePgs, pgList);
            }
        }
    }
    
    /**
     * Setter pgDetailList
     * 
     * @param pgDetailList pgDetailList
     */
    public void setWizardSetData(List<SJctrPGDetail> pgDetailList) {
        // The reference is stored as given, so the two instances built by getApplyList share one
        // list.
        this.pgDetailList = pgDetailList;
    }

    /**
     * 内部処理結果一覧を取得する
     * 
     * @return List 内部処理結果一覧
     */
    @Override
    public List<SJctrError> getResultData() {
        return resultData;
    }

    /**
     * Request生成(VM)
     * 
     * @return SanRequest RMIリクエストインスタンス
     * @throws SanDataException
     *             PG一覧が空の場合
     */
    @SuppressWarnings("unchecked")
    private SanRequest createVirtModeRequest() throws SanDataException {

        if (pgDetailList.isEmpty()) {
            // 内部エラー
            SJctrLogUty.warn(this.getClass().getSimpleName(),
                    "createVirtModeRequest", "pgDeitalList is empty");
            throw SJctrParityGroupUtility.createPgInternalException();
        }

        // Request生成
        SanRequest request = newRequest("MNTupdateParityGroupSettings");

        // list生成
        SanList pgList = request.newList("ParityGroups");

        // PG ID群設定
        for (SJctrPGDetail pgIdx : pgDetailList) {
            SanObject pg = pgList.addObj();
            pg.putIntArray("Id", new int[] { pgIdx.getFB4(), pgIdx.getPG() });
            pg.putBoolean("VirtualizationMode", pgIdx.getBVirtMode());
        }
        return request;
    }

    /**
     * Fixes which request getSetList will build: applyType selects the builder, and the matching
     * flag must be true for anything to be added.
     */
    public void setApplyList(boolean bVirtualizationMode, boolean bCopybackMode, int applyType) {
        this.isApplyVM = bVirtualizationMode;
        this.isApplyCBM = bCopybackMode;
        this.iApplyType = applyType;
    }

    /**
     * Uses none of this instance's state. For example, both flags true gives [VM controller, CBM
     * controller] in that order, one flag gives one controller, and none gives an empty list.
     */
    public ArrayList getApplyList(List<SJctrPGDetail> pgDtlList, boolean bVirtualizationMode, boolean bCopybackMode) {

        ArrayList rtn = new ArrayList();

        // 仮想化モード
        if (bVirtualizationMode) {
            SJctrEditCBMAC ac = new SJctrEditCBMAC();
            ac.setWizardSetData(pgDtlList);
            ac.setApplyList(bVirtualizationMode, bCopybackMode, APPLY_TYPE_VM);
            rtn.add(ac);
        }
        // Copyback
        if (bCopybackMode) {
            SJctrEditCBMAC ac = new SJctrEditCBMAC();
            ac.setWizardSetData(pgDtlList);
            ac.setApplyList(bVirtualizationMode, bCopybackMode, APPLY_TYPE_CBM);
            rtn.add(ac);
        }
        return rtn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasApplyResult() {
        boolean applyResultFlg;
        // True only when per-PG error rows exist, which happens only after a lower-node error.
        if (getResultData() != null && !getResultData().isEmpty()) {
            applyResultFlg = true;
        } else {
            applyResultFlg = false;
        }
        return applyResultFlg;
    }


    /**
     * プールエラーリスト
     * 
     * @param resultData
     *            処理結果リスト
     * @param map
     *            PG詳細・プール情報マップ
     * @param pgDetailList
     *            PG詳細リスト(結果リストとのソートが同じが、コントローラで保持中）
     * @return List プールエラーリスト
     */
    @SuppressWarnings("unchecked")
    public List<SJctrPoolError> getPoolErrFromPGError(
            List<SJctrError> resultData,
            HashMap<SJmoPgDetail, SJmoPoolDetail> map,
            List<SJmoPgDetail> pgDetailList) {
        List<SJctrPoolError> poolErrList = new ArrayList<SJctrPoolError>();
        // PG一覧表と、処理対象PGはソートされているが、
        // 安全のため、今も一度ソートする。
        Collections.sort(pgDetailList);
        // エラーのみ対象とし抽出する。
        for (int i = 0; i < resultData.size(); i++) {
            SJctrError error = resultData.get(i);
            // Only non-zero error codes produce pool errors; for example, results [0, 5, 0] yield
            // one pool error built from pgDetailList.get(1).
            if (error.getError() != 0) {
                // エラーが発生していた場合
                SJctrPoolError poolIndexErr = new SJctrPoolError(
                        error.getFunc(), error.getModule(), error.getError());
                SJmoPoolIndex poolIdx = new SJmoPoolIndex();

                // 同じ場所(i)にあるものを抽出(処理結果はpgDetailのソートとおなじ順)
                SJmoPoolDetail poolDtlFromMap = map.get(pgDetailList.get(i));
                // プールIDを取得。
                poolIdx.setPoolId(poolDtlFromMap.getPoolId());
                // キーデータに設定。
                poolIndexErr.setkeyData(poolIdx);
                // The confirm data controller registers its table under this same key.
                poolIndexErr.setStrAssignTableKey("COM_TABLE");
                poolErrList.add(poolIndexErr);
            }
        }
        return poolErrList;
    }
}
