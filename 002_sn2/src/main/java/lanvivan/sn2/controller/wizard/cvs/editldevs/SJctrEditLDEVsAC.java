/*
 * Turns a list of LDEV edits chosen in a wizard into storage requests and reads back their
 * results. getApplyList splits one set of choices into separate instances, one per selected
 * setting, each given the same LDEV list and flags plus its own apply type through setApplyList.
 * For that type, getSetList builds at most one request from the shared list, getLeadTime estimates
 * its duration from the list size, and setApplyResult parses the matching response into
 * resultData, passing the first error to setError. setApplyList must run first, because the
 * default apply type of 0 matches no case and gives an empty request list and a lead time of 0.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLsetPbTSMOptionAOUVolData;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.POOLsetAllocationOptionData;
import lanvivan.serverux.dataimpl.POOLsetAllocationOption_IN;
import lanvivan.serverux.dataimpl.POOLsetAllocationOption_OUT;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVolData;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_IN;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_OUT;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionAOUVolData;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionAOUVol_IN;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionAOUVol_OUT;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_OUT;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.serverux.dataimpl.RJiSetResourceNameResult;
import lanvivan.serverux.dataimpl.SetAOUVolRelation;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * LDEV編集のためのクラスです
 */
public class SJctrEditLDEVsAC extends SJctrApplyController {
    /** LDEVリスト */
    List<SJctrLDEVDetail> LDEVList = new ArrayList<SJctrLDEVDetail>();
    /** LDEV名設定を実行するか */
    boolean bLdevNameCheck = true;
    /** プール関連付け設定を実行するか */
    boolean bThresholdCheck = true;
    /** Tier設定を実行するか */
    boolean bTierCheck = true;
    /** Tierランク設定を実行するか */
    boolean bTierLevelCheck = true;
    /** ページ再配置優先度設定を実行するか */
    boolean bRelPrio = true;
    /** フル割り当て設定を実行するか */
    boolean bFaAttri = true;
    /** ALUAモード設定を実行するか */
    boolean bALUAMode = true;
    /** DataSaving機能設定を実行するか */
    boolean bDataSaving = true;
    /** 実行種別 */
    private int iApplyType = 0;
    /** 実行種別：LDEV名の設定を実行するか */
    public static final int APPLY_TYPE_LDEVNAME = 1;
    /** 実行種別：プール関連付け/閾値設定を実行するか*/
    public static final int APPLY_TYPE_THRESHOLD = 2;
    /** 実行種別：Tier設定を実行するか */
    public static final int APPLY_TYPE_TIER = 3;
    /** 実行種別：ページ割り当て先Tier指定設定を実行するか */
    public static final int APPLY_TYPE_TIERLEVEL = 4;
    /** 実行種別：フル割り当て設定を実行するか */
    public static final int APPLY_TYPE_FULLALL = 5;
    /** 実行種別：ALUAモード設定を実行するか */
    public static final int APPLY_TYPE_ALUAMODE = 6;
    /** 実行種別：DataSaving機能設定を実行するか */
    public static final int APPLY_TYPE_DATASAVING = 7;

    /**
     * 実行結果
     */
    protected List<SJctrError> resultData = null;

    /** 新規ページ割り当て先Tierランクを設定するか */
    boolean bNewPageCheck = true;

    /**
     * @param LDEVList LDEVリスト
     * @param bLdevNameCheck bLdevNameCheck
     * @param bThresholdCheck bThresholdCheck
     * @param bTierCheck bTierCheck
     * @param bTierLevelCheck bTierLevelCheck
     * @param bNewPageCheck 新規ページ割り当て先Tierランクを設定するか
     * @param bRelPrio  ページ再配置優先度設定
     * @param bFaAttri   フル割り当て設定
     * @param bALUAMode  ALUAモード設定
     * @param bDataSaving Data Saving機能設定
     * @param iApplyType iApplyType
     */
    public void setApplyList(List<SJctrLDEVDetail> LDEVList, boolean bLdevNameCheck,
            boolean bThresholdCheck, boolean bTierCheck, boolean bTierLevelCheck, boolean bNewPageCheck,
            boolean bRelPrio, boolean bFaAttri, boolean bALUAMode, boolean bDataSaving,
            int iApplyType) {
        // The caller's list is stored by reference, not copied, so later changes to that list show
        // up in every request built afterwards by getSetList or getLeadTime.
        this.LDEVList = LDEVList;
        this.bLdevNameCheck = bLdevNameCheck;
        this.bThresholdCheck = bThresholdCheck;
        this.bTierCheck = bTierCheck;
        this.bTierLevelCheck = bTierLevelCheck;
        this.bNewPageCheck = bNewPageCheck;
        this.bRelPrio = bRelPrio;
        this.bFaAttri = bFaAttri;
        this.bALUAMode = bALUAMode;
        this.bDataSaving = bDataSaving;
        // iApplyType picks the single setting this instance applies; the flags for the other
        // settings are still kept, but only the flags tested in the chosen case affect the
        // request.
        this.iApplyType = iApplyType;
    }

    /**
     * @return リクエストのリスト
     */
    public ArrayList<?> getSetList() {
        // At most one request is added: the one for iApplyType, and only if its flag is set; an
        // unset flag or an apply type outside 1 to 7 leaves the list empty.
        ArrayList addList = new ArrayList();
        switch (iApplyType) {
        case APPLY_TYPE_LDEVNAME:
            if (bLdevNameCheck) {
                addList.add(getResourceName());
            }
            break;
        case APPLY_TYPE_THRESHOLD:
            if (bThresholdCheck) {
                addList.add(getRelationData());
            }
            break;
        case APPLY_TYPE_TIER:
            if (bTierCheck) {
                addList.add(getTierData());
            }
            break;
        case APPLY_TYPE_TIERLEVEL:
            // Tier rank, new-page tier and relocation priority share one request, so this case
            // runs if any one of the three flags is set; getTierLevelData then fills only the
            // fields whose own flag is set.
            if (bTierLevelCheck || bNewPageCheck || bRelPrio) {
                // APIは1回のみ
                addList.add(getTierLevelData());
            }
            break;
        case APPLY_TYPE_FULLALL:
            if (bFaAttri) {
                addList.add(getFaAttriData());
            }
            break;
        case APPLY_TYPE_ALUAMODE:
            if (bALUAMode) {
                addList.add(getALUAModeData());
            }
            break;
        case APPLY_TYPE_DATASAVING:
            // Without braces only the next statement depends on bDataSaving; the break below runs
            // either way.
            if (bDataSaving)
                addList.add(getDataSavingData());
            break;
        default:
            break;
        }

        // Create a new arraylist populated with the elements of addList
        ArrayList<Object> applyList = new ArrayList<Object>(addList.size());
        applyList.addAll(addList);

        // The result holds the same elements as addList, at most one request, now typed as a list
        // of Object.
        return applyList;
    }

    /**
     * LDEV名更新
     * @return LDEV名更新APIリクエスト
     */
    private RJiRESOURCEsetName_IN getResourceName() {
        // One entry per LDEV, in list order; an empty LDEV list gives a zero-length array and a
        // request that names nothing.
        RJiResourceName[] resourceName = new RJiResourceName[LDEVList.size()];
        for (int i=0; i < LDEVList.size(); i++) {
            SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)LDEVList.get(i);
            resourceName[i] = new RJiResourceName();
            // The entry's number comes from SJctrCVSUtility.getLdevNumber, not from the separate
            // LDKC, CU and LDEV ids that the pool requests below use.
            resourceName[i].setNumber(SJctrCVSUtility.getLdevNumber(ldevDetail));
            resourceName[i].setType(1);  // LDEV
            resourceName[i].setName(ldevDetail.getStrLdevName());
        }
        RJiRESOURCEsetName_IN rtn = new RJiRESOURCEsetName_IN();
        rtn.setResourceName(resourceName);
        return rtn;
    }

    /**
     * プール関連付け/閾値設定
     * @return プール関連付けAPIリクエスト
     */
    private SetAOUVolRelation getRelationData() {
        // Each entry carries the LDEV ids plus the pool id and threshold to set; the pool id is
        // narrowed from int to short, keeping only its low 16 bits, so a value of 70000 would be
        // sent as 4464.
        POOLgetAOUVolRelation[] AOUVolData = new POOLgetAOUVolRelation[LDEVList.size()];
        for (int i=0; i < LDEVList.size(); i++) {
            SJctrLDEVDetail Detail = (SJctrLDEVDetail)LDEVList.get(i);
            AOUVolData[i] = new POOLgetAOUVolRelation();
            AOUVolData[i].setSLDKC(Detail.getSLdkc());
            AOUVolData[i].setSCU(Detail.getSCu());
            AOUVolData[i].setSLDEV(Detail.getSLdev());
            AOUVolData[i].setSPoolId((short)Detail.getIRelationPoolID());
            AOUVolData[i].setSThreshold(Detail.getSRelationThreshold());
            // Capacity is sent as 0 and the command as 3 for every request built here; neither
            // depends on the LDEV.
            AOUVolData[i].setLAouVolCapa(0);
        }
        SetAOUVolRelation rtn = new SetAOUVolRelation();
        rtn.setObjAOUVolData(AOUVolData);
        rtn.setLComannd(3);
        return rtn;
    }

    /**
     * フル割り当て設定
     */
    private POOLsetAllocationOption_IN getFaAttriData() {
        POOLsetAllocationOption_IN rtn = new POOLsetAllocationOption_IN();

        POOLsetAllocationOptionData[] data = new POOLsetAllocationOptionData[LDEVList.size()];
        for (int i=0; i < LDEVList.size(); i++) {
            SJctrLDEVDetail Detail = (SJctrLDEVDetail)LDEVList.get(i);
            data[i] = new POOLsetAllocationOptionData();
            data[i].setSPoolId((short)Detail.getIRelationPoolID());
            data[i].setSLDKC(Detail.getSLdkc());
            data[i].setSCU(Detail.getSCu());
            data[i].setSLDEV(Detail.getSLdev());
            // Only a value of exactly 1 sets the full-allocation flag 0x10000000; 0 and any other
            // value, such as 2, send 0.
            if (Detail.getIFaAttri() == 1) {
                data[i].setLFullAllocationFlag(0x10000000);
            } else {
                data[i].setLFullAllocationFlag(0);
            }
        }
        rtn.setObjAOUVolData(data);
        return rtn;
    }

    /**
     * Tier設定（Tiered対応版AOU LDEVへのTier設定）
     */
    private POOLsetPbTSMOptionAOUVol_IN getTierData() {
        POOLsetPbTSMOptionAOUVol_IN rtn = new POOLsetPbTSMOptionAOUVol_IN();

        POOLsetPbTSMOptionAOUVolData[] data = new POOLsetPbTSMOptionAOUVolData[LDEVList.size()];
        for (int i=0; i < LDEVList.size(); i++) {
            SJctrLDEVDetail Detail = (SJctrLDEVDetail)LDEVList.get(i);
            data[i] = new POOLsetPbTSMOptionAOUVolData();
            data[i].setSPoolId((short)Detail.getIRelationPoolID());
            data[i].setSLDKC(Detail.getSLdkc());
            data[i].setSCU(Detail.getSCu());
            data[i].setSLDEV(Detail.getSLdev());
            // The use-tier field is sent as 0 for every LDEV; only the control flag below depends
            // on the LDEV's tier setting.
            data[i].setSUseTier((short)0);
            // Tier無効時は制御フラグ0x80を設定
            if (Detail.isBTier()) {
                data[i].setSPbTSMControlFlag((short)0);
            } else {
                data[i].setSPbTSMControlFlag((short)0x80);
            }
        }
        rtn.setObjAOUVolData(data);
        return rtn;
    }

    /**
     * Tierランク、新規ページ割り当て先Tierランク、再配置優先度の設定
     */
    private POOLsetLaneAOUVol_IN getTierLevelData() {
        POOLsetLaneAOUVol_IN rtn = new POOLsetLaneAOUVol_IN();

        POOLsetLaneAOUVolData[] data = new POOLsetLaneAOUVolData[LDEVList.size()];
        for (int i=0; i < LDEVList.size(); i++) {
            SJctrLDEVDetail Detail = (SJctrLDEVDetail)LDEVList.get(i);
            data[i] = new POOLsetLaneAOUVolData();
            data[i].setSPoolId((short)Detail.getIRelationPoolID());
            data[i].setSLDKC(Detail.getSLdkc());
            data[i].setSCU(Detail.getSCu());
            data[i].setSLDEV(Detail.getSLdev());

            // When a flag is off, the matching field is not set on the data object, so it keeps
            // whatever value POOLsetLaneAOUVolData starts with.
            if (bTierLevelCheck) {
                data[i].setSTierLevel(Detail.getSTierLevel());
            }

            if (bNewPageCheck) {
                data[i].setSNewPageAssignmentTier(Detail.getSNewPageAssgin());
            }

            if (bRelPrio) {
                data[i].setSRelocationPriority(Detail.getSRelPriority());
            }
        }
        rtn.setObjAOUVolData(data);
        return rtn;
    }

    /**
     * Data Saving機能設定
     */
    private SanRequest getDataSavingData() {
        // Builds a key-value request whose ThinProvisioningVolumes list holds one object per LDEV,
        // with Id as the array {LDKC, CU, LDEV} and the DataSaving value taken from the LDEV
        // detail.
        SanRequest request = newRequest("VVOLupdateDataSavingOptions");
        try {
            SanList ldevs = request.newList("ThinProvisioningVolumes");
            for (SJctrLDEVDetail ldev : LDEVList) {
                SanObject ldevParameter = ldevs.addObj();
                int[] id = new int[] {ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev()};
                ldevParameter.putIntArray("Id", id);
                ldevParameter.putInt("DataSaving", ldev.getSDataSaving());
            }
        }
        catch (SanDataException e) {
            // On a SanDataException the error 33, 5, 1049 is recorded through setError, and the
            // request is still returned, holding the LDEVs added before the failure.
            SJctrError error = new SJctrError(33, 5, 1049);
            setError(error);
        }
        return request;
    }

    /**
     * ALUAモード設定
     */
    private SanRequest getALUAModeData() {
        // Same shape as the Data Saving request, but the list is named Ldevs and each object
        // carries a boolean AluaMode instead of DataSaving.
        SanRequest request = newRequest("LUNMupdateAluaMode");
        try {
            SanList ldevs = request.newList("Ldevs");
            for (SJctrLDEVDetail ldev : LDEVList) {
                SanObject ldevParameter = ldevs.addObj();
                int[] id = new int[] {ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev()};
                ldevParameter.putIntArray("Id", id);
                ldevParameter.putBoolean("AluaMode", ldev.getBAluaMode());
            }
        }
        catch (SanDataException e) {
            // As in getDataSavingData, the error is recorded and the possibly partial request is
            // still returned.
            SJctrError error = new SJctrError(33, 5, 1049);
            setError(error);
        }
        return request;
    }

    /**
     * 執行結果を設定
     * @param resultObject 結果オブジェクト
     */
    protected void setApplyResult(Object resultObject) {
        // The parent class handles the result first; the checks below then pick the parsing that
        // matches the result's runtime type.
        super.setApplyResult(resultObject);
        if (resultObject instanceof RJiRESOURCEsetName_OUT) {
            RJiRESOURCEsetName_OUT out = (RJiRESOURCEsetName_OUT)resultObject;
            RJiSetResourceNameResult[] result =
                (RJiSetResourceNameResult[])out.getResult();
            setErrData(result);
        }
        // For each per-LDEV entry an SJctrError is built with that entry's error code. Only the
        // first nonzero code goes to setError, and if every code is 0 resultData is replaced by an
        // empty list. Example: codes 0, 5, 7 give three entries in resultData and one setError
        // call, for the 5.
        if (resultObject instanceof POOLsetPbTSMOptionAOUVol_OUT) {
            boolean bErrorFlg = false;
            resultData =  new ArrayList<SJctrError>();
            POOLsetPbTSMOptionAOUVol_OUT result = (POOLsetPbTSMOptionAOUVol_OUT)resultObject;
            Robj_interface_POOLsetPbTSMOptionAOUVolData[] data = result.getObjAOUVolData();
            for (int i=0; i < data.length; i++) {
                // The long code is narrowed to int when stored in the error.
                long iError = data[i].getLErrorCode();
                SJctrError error = new SJctrError(30, 5, 0);
                error.setError((int)iError);
                if (iError != 0 && !bErrorFlg) {
                    setError(error);
                    bErrorFlg = true;
                }
                resultData.add(error);
            }
            if (!bErrorFlg) {
                resultData =  new ArrayList<SJctrError>();
            }
        }
        // Same parsing as the tier result above, applied to the tier rank, new-page tier and
        // relocation priority result.
        if (resultObject instanceof POOLsetLaneAOUVol_OUT) {
            boolean bErrorFlg = false;
            resultData =  new ArrayList<SJctrError>();
            POOLsetLaneAOUVol_OUT result = (POOLsetLaneAOUVol_OUT)resultObject;
            POOLsetLaneAOUVolData[] data = (POOLsetLaneAOUVolData[])result.getObjAOUVolData();
            for (int i=0; i < data.length; i++) {
                long iError = data[i].getLErrorCode();
                SJctrError error = new SJctrError(30, 5, 0);
                error.setError((int)iError);
                if (iError != 0 && !bErrorFlg) {
                    setError(error);
                    bErrorFlg = true;
                }
                resultData.add(error);
            }
            if (!bErrorFlg) {
                resultData =  new ArrayList<SJctrError>();
            }
        }
        // Same parsing again, for the full-allocation result.
        if (resultObject instanceof POOLsetAllocationOption_OUT) {
            boolean bErrorFlg = false;
            resultData =  new ArrayList<SJctrError>();
            POOLsetAllocationOption_OUT result = (POOLsetAllocationOption_OUT)resultObject;
            POOLsetAllocationOptionData[] data = (POOLsetAllocationOptionData[])result.getObjAOUVolData();
            for (int i=0; i < data.length; i++) {
                long iError = data[i].getLErrorCode();
                SJctrError error = new SJctrError(30, 5, 0);
                error.setError((int)iError);
                if (iError != 0 && !bErrorFlg) {
                    setError(error);
                    bErrorFlg = true;
                }
                resultData.add(error);
            }
            if (!bErrorFlg) {
                resultData =  new ArrayList<SJctrError>();
            }
        }
        // Both key-value requests return a SanResponse, so the response id decides which parser
        // runs: the Data Saving id goes to setDataSavingResult, and any other id goes to
        // setALUAModeResult.
        if (resultObject instanceof SanResponse) {
            SanResponse response = (SanResponse) resultObject;
            if("VVOLupdateDataSavingOptions".equals(response.id()))
            	setDataSavingResult(response);
            else
            	setALUAModeResult((SanResponse) resultObject);
        }
    }

    /**
     * エラーデータ設定(LDEV名変更結果設定）
     * @param result RJiResourceName配列
     */
    private void setErrData(RJiSetResourceNameResult[] result) {
        // The first pass reads element 1 of each result's error array and stops at the first
        // nonzero value. Each array must hold at least two elements, or the read throws
        // ArrayIndexOutOfBoundsException.
        int iError = 0;
        int[] iErrorLen;
        for (int i=0; i < result.length; i++) {
            RJiSetResourceNameResult resourceResult = (RJiSetResourceNameResult)result[i];
            iErrorLen = resourceResult.getError();
            iError = iErrorLen[1];
            if (0 != iError) {
                break;
            }
        }
        // If every code is 0, resultData stays this empty list and setError is not called.
        resultData =  new ArrayList<SJctrError>();
        if (0 != iError) {
            boolean bErrFlg = false;
            // The second pass records one entry per result, including the zero ones, and reports
            // only the first nonzero one. Example: second elements 0, 0, 12 give three entries and
            // a setError call for the third.
            for (int i=0; i < result.length; i++) {
                SJctrError resultError = new SJctrError(30, 5, 0);
                RJiSetResourceNameResult resourceResult = (RJiSetResourceNameResult)result[i];
                iErrorLen = resourceResult.getError();
                resultError.setError(iErrorLen[1]);
                resultData.add(resultError);

                if (iErrorLen[1]!=0 && !bErrFlg) {
                    // 1つ目のError
                    setError(resultError);
                    bErrFlg = true;
                }
            }
            if (!bErrFlg) {
                resultData =  new ArrayList<SJctrError>();
            }
        }
    }

    /**
     * リードタイムを返す
     * @return リードタイム
     */
    public int getLeadTime() {
        // Estimates are whole numbers built from the LDEV count n with integer division, and an
        // apply type outside the cases returns 0.
        int rtn = 0;
        switch (iApplyType) {
        case APPLY_TYPE_LDEVNAME:
            // 2048台単位で切り上げ、1単位あたり3を加算
            rtn = LDEVList.size() / 2048;
            if ((LDEVList.size() % 2048) > 0) {
                rtn++;
            }
            rtn *= 3;
            break;
        case APPLY_TYPE_THRESHOLD:
            {
                // A full request is built only to read its array length, which equals the LDEV
                // count, so the formula matches the Tier case: n = 12 gives 45 + 12 / 5 = 47.
                SetAOUVolRelation wkRel = getRelationData();
                rtn = 45 + (wkRel.getObjAOUVolData().length / 5);
            }
            break;
        case APPLY_TYPE_TIER:
            rtn = 45+(LDEVList.size()/5);
            break;
        case APPLY_TYPE_TIERLEVEL:
            // Adds one extra unit per 1024 LDEVs, for example n = 2100 gives 45 + 420 + 2 = 467.
            rtn = 45+(LDEVList.size()/5);
            rtn += LDEVList.size()/1024;
            break;
        case APPLY_TYPE_FULLALL:
            rtn = 45+(LDEVList.size()/5);
            break;
        case APPLY_TYPE_DATASAVING:
        case APPLY_TYPE_ALUAMODE:
            // 通信時間（450台単位）と設定時間（2000台単位）の合計
            int comTime = LDEVList.size() / 450;
            if ((LDEVList.size() % 450) > 0) {
                comTime++;
            }
            comTime *= 3;
            int setTime = LDEVList.size() / 2000;
            if ((LDEVList.size() % 2000) > 0) {
                setTime++;
            }
            rtn = comTime + setTime;
            break;
        }
        return rtn;
    }

    /**
     * 設定種別ごとのACリストを取得
     * @param LDEVList LDEVリスト
     * @param bLdevNameCheck bLdevNameCheck
     * @param bThresholdCheck bThresholdCheck
     * @param bTierCheck bTierCheck
     * @param bTierLevelCheck bTierLevelCheck
     * @param bNewPageCheck bNewPageCheck
     * @param bRelPrio bRelPrio
     * @param bFaAttri bFaAttri
     * @param bALUAMode bALUAMode
     * @param bDataSaving bDataSaving
     * @return ACリスト
     */
    public ArrayList getApplyList(List<SJctrLDEVDetail> LDEVList,
            boolean bLdevNameCheck, boolean bThresholdCheck,
            boolean bTierCheck, boolean bTierLevelCheck, boolean bNewPageCheck,
            boolean bRelPrio, boolean bFaAttri, boolean bALUAMode, boolean bDataSaving) {
        // Creates a new instance for each selected setting, in the order LDEV name, pool
        // threshold, full allocation, Tier, tier rank, Data Saving, ALUA mode. All the instances
        // share the same LDEV list reference. If no flag is set, the list is empty.
        ArrayList rtn = new ArrayList();
        if (bLdevNameCheck) {
            SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck,
                    bTierCheck, bTierLevelCheck, bNewPageCheck,
                    bRelPrio, bFaAttri, bALUAMode, bDataSaving,SJctrEditLDEVsAC.APPLY_TYPE_LDEVNAME);
            rtn.add(ac);
        }
        if (bThresholdCheck) {
            SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck,
                    bTierCheck, bTierLevelCheck, bNewPageCheck,
                    bRelPrio, bFaAttri, bALUAMode, bDataSaving,SJctrEditLDEVsAC.APPLY_TYPE_THRESHOLD);
            rtn.add(ac);
        }
        if (bFaAttri) {
            SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck,
                    bTierCheck, bTierLevelCheck, bNewPageCheck,
                    bRelPrio,bFaAttri, bALUAMode, bDataSaving,SJctrEditLDEVsAC.APPLY_TYPE_FULLALL);
            rtn.add(ac);
        }
        if (bTierCheck) {
            SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck,
                    bTierCheck, bTierLevelCheck, bNewPageCheck,
                    bRelPrio, bFaAttri, bALUAMode, bDataSaving,SJctrEditLDEVsAC.APPLY_TYPE_TIER);
            rtn.add(ac);
        }
        // As in getSetList, one instance covers the three tier-rank settings, so it is added once
        // even if more than one of them is selected.
        if (bTierLevelCheck || bNewPageCheck || bRelPrio) {
            SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck,
                    bTierCheck, bTierLevelCheck, bNewPageCheck,
                    bRelPrio, bFaAttri, bALUAMode,  bDataSaving,SJctrEditLDEVsAC.APPLY_TYPE_TIERLEVEL);
            rtn.add(ac);
        }
        if (bDataSaving) {
            SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck,
            bTierCheck, bTierLevelCheck, bNewPageCheck,
            bRelPrio, bFaAttri, bALUAMode,  bDataSaving,SJctrEditLDEVsAC.APPLY_TYPE_DATASAVING);
            rtn.add(ac);
        }
        if (bALUAMode) {
            SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck,
                    bTierCheck, bTierLevelCheck, bNewPageCheck,
                    bRelPrio, bFaAttri, bALUAMode, bDataSaving,SJctrEditLDEVsAC.APPLY_TYPE_ALUAMODE);
            rtn.add(ac);
        }

        return rtn;
    }

    /**
     * 実行結果データを返す
     * @return 実行結果データ
     */
    protected List<SJctrError> getResultData() {
        // Returns null until setApplyResult has parsed a result that sets resultData, and an empty
        // list when a parsed result had no error.
        return resultData;
    }

    /**
     * 実行結果データを表示するかを設定
     * @return 表示結果データの有無
     */
    public boolean hasApplyResult() {
        // The pool threshold type and an unknown apply type return false. Data Saving returns true
        // only when its result parsing left a non-empty list, which happens only in the lower-node
        // error branch of setDataSavingResult.
        boolean rtn = false;
        switch (iApplyType) {
        case APPLY_TYPE_LDEVNAME:
            rtn = true;
            break;
        case APPLY_TYPE_THRESHOLD:
            rtn = false;
            break;
        case APPLY_TYPE_TIER:
            rtn = true;
            break;
        case APPLY_TYPE_TIERLEVEL:
            rtn = true;
            break;
        case APPLY_TYPE_FULLALL:
            rtn = true;
            break;
        case APPLY_TYPE_ALUAMODE:
            rtn = true;
            break;
        case APPLY_TYPE_DATASAVING:
            rtn = getResultData() != null && !getResultData().isEmpty();
            break;
        }
        return rtn;
    }

    /**
    * AluaMode適用時の結果設定処理
    */
    protected void setALUAModeResult(SanResponse kvResponse) {
            // resultData is reset to an empty list first, so the overall-error case and the
            // exception case both leave it empty.
            resultData =  new ArrayList<SJctrError>();
            try {
                    SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse) ;
                    // A lower-node error is reported through setError, and then createStatusList
                    // builds a per-LDEV status list from the LDEV list and the response's Ldevs
                    // list, using the error's function and module.
                    if (errorInfo.hasLowerNodeError()) {
                            SJctrError error = errorInfo.createError() ;
                            setError(error);
                            SanList kvResultLdevs = kvResponse.getList( "Ldevs" );
                            resultData  = SJctrCVSUtility.createStatusList(error.getFunc(), error.getModule(), LDEVList,kvResultLdevs);
                    }
                    else if (errorInfo.isOverAll()){
                            SJctrError error = errorInfo.createError() ;
                            setError(error);
                            return;
                    }
            } catch (SanDataException ex) {
                // Uses the same error code as the request builders when the response cannot be
                // read.
                SJctrError error = new SJctrError(33, 5, 1049);
                setError(error);
            }
    }

    /**
    * Data Saving適用時の結果設定処理
    */
    protected void setDataSavingResult(SanResponse kvResponse) {
        // Mirrors setALUAModeResult, reading the ThinProvisioningVolumes list that
        // getDataSavingData named in the request. Its outcome also drives hasApplyResult for this
        // type.
        resultData =  new ArrayList<SJctrError>();
        try {
                SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse) ;
                if (errorInfo.hasLowerNodeError()) {
                        SJctrError error = errorInfo.createError() ;
                        setError(error);
                        // The list key must match the one used in getDataSavingData, or the status
                        // list is built from the wrong data.
                        SanList kvResultLdevs = kvResponse.getList( "ThinProvisioningVolumes" );
                        resultData  = SJctrCVSUtility.createStatusList(error.getFunc(), error.getModule(), LDEVList,kvResultLdevs);
                }
                else if (errorInfo.isOverAll()){
                        SJctrError error = errorInfo.createError() ;
                        setError(error);
                        return;
                }
        } catch (SanDataException ex) {
            // resultData stays the empty list set at the start, so hasApplyResult returns false
            // after this error.
            SJctrError error = new SJctrError(33, 5, 1049);
            setError(error);
        }
}
}
