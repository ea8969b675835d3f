/*
 * Runs the apply step of the HA pair resync wizard. setApplyData copies the confirmed pairs, LU
 * path map, model ID, subsystem and SSID lists and the ALUA choice into fields, and applyStart
 * then sends up to two requests through the supplier agent. When an ALUA choice is made, one
 * LUNMupdateAluaMode request covering the local volumes goes first and its errors are collected
 * into a map. The RJiHAsetReconstructPair request is then built only for pairs whose local volume
 * is not in that map. Errors from both steps end in one map passed to setApplyResult, while a
 * wrong result type or any exception goes to setError instead.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_RJiHAsetReconstructPair;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJiHAsetReconstructPair;
import lanvivan.serverux.dataimpl.RJiHAsetReconstructPair_IN;
import lanvivan.serverux.dataimpl.RJiHAsetReconstructPair_OUT;
import lanvivan.serverux.dataimpl.RJiHAsetReconstructPairsList;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationHaPairBaseAC;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * "Resync HA Pair"APP UC.
 *
 */
public class SJctrResyncHaPairsAC extends SJctrOperationHaPairBaseAC {
    /**
     * Serial
     */
    private static final long serialVersionUID = -133102274732495424L;
    /** ポート別LUパス詳細情報Map<ポートID, List<LUNパス詳細情報>>. */
    private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;
    /** MODEL ID. */
    private int modelID;
    /** サブシステム情報. */
    private List<SJmoSubsystemInfo> subsystemInfoList = null;
    /** SSID詳細情報. */
    private List<SJmoSsidDetail> ssidList = null;
    /** ALUA Mode Selection. */
    private int aluaModeSelection;
    /**
     * 適応処理に必要な情報を設定します。 <br>
     *
     * @param confirmData Confirm情報クラス
     */
    public void setApplyData(SJctrResyncHaPairsConfirmData confirmData) {
        // 選択したペアリスト
        applyInfo = confirmData.getPairsInfo();
        // ボリュームLUパス情報取得
        portLunMap = confirmData.getLUPathMap();
        // MODEL ID
        modelID = confirmData.getModelID();
        // Both lists are read from the need-data map by the class name of their getter. The casts
        // are unchecked, so a wrong element type only fails when an element is read. Only index 0
        // of subsystemInfoList is ever used.
        subsystemInfoList = (List<SJmoSubsystemInfo>)confirmData.getNeedDataMap().get(
                SJmoGetSubsystemInfo.class.getName());
        ssidList = (List<SJmoSsidDetail>)confirmData.getNeedDataMap()
                .get(SJmoGetSsidDetail.class.getName());
        // A value of 0 skips the ALUA update in applyStart, 1 turns AluaMode on, and any other
        // non-zero value sends it as off.
        aluaModeSelection = confirmData.getAluaModeSelection();
    }
    /**
     * 処理実処理を行います。<br>
     *
     * {@inheritDoc}
     *
     */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {
        final String METHOD = "applyStart";
        // This check sits outside the try, so the NullPointerException reaches the caller instead
        // of becoming an SJctrError.
        if (null == supplier) {
            // CplManager initialize failed.
            SJctrLogUty.info(title, METHOD, "SJdsSupplierAgent is null.");
            throw new NullPointerException();
        }

        try {
            // Shared by both steps: ALUA failures go in first, getSetList(mapError) reads them to
            // leave those pairs out, and then pair failures are added.
            Map<String, SJctrError> mapError =  new HashMap<String, SJctrError>();
            if (aluaModeSelection != 0) {
            // ----------------------------------------------------------
            // apply start
            // ----------------------------------------------------------
            ArrayList<?> aluaSetList = getSetList();
            SanResponse aluaResult = null;
            // getSetList() returns an empty list when no pair has a local volume. In that case
            // nothing is sent and a null aluaResult is still handed to putAluaError.
            if (aluaSetList.size() > 0) {
                SJctrLogUty.info(title, METHOD, "Apply Start!! (LUNMupdateAluaMode)");
                aluaResult = (SanResponse)supplier.applyStart(
                        getLockId(), aluaSetList);
                SJctrLogUty.info(title, METHOD, "Apply End!! (LUNMupdateAluaMode)");
            }
            putAluaError(mapError, aluaResult);
            }

            Object resyncPairResult = null;
            // Skips the resync when the error count equals the pair count. With aluaModeSelection
            // 0 the map is empty, so this only happens for an empty selection (0 pairs == 0
            // errors); setApplyResult still runs.
            if (applyInfo.size() == mapError.size()) {
                // If All AluaMode update was error, ResyncPair don't apply.
                SJctrLogUty.info(
                        title,
                        METHOD,
                        "GAD Resync Pair do not apply, because All AluaMode update was errors.");
            } else {
                ArrayList<?> resyncPairSetList = getSetList(mapError);
                // ----------------------------------------------------------
                // apply start
                // ----------------------------------------------------------
                SJctrLogUty.info(title, METHOD, "Apply Start!! (RJiHAsetReconstructPair)");
                resyncPairResult = (Object)supplier.applyStart(
                        getLockId(), resyncPairSetList);
                SJctrLogUty.info(title, METHOD, "Apply End!! (RJiHAsetReconstructPair)");

                // Any other result, including null, records error 210/22/107001 and returns before
                // setApplyResult, so errors gathered from the ALUA step are not reported.
                if (!(resyncPairResult instanceof RJiHAsetReconstructPair_OUT)) {
                    SJctrLogUty.info(title, METHOD, "instance of resyncPairResult is invalid.");
                    SJctrError error = new SJctrError(210, 22, 107001);
                    setError(error);
                    return;
                }
                RJiHAsetReconstructPair_OUT dto = (RJiHAsetReconstructPair_OUT)(Object)resyncPairResult;
                // A data object that is not an RCErrorInf throws ClassCastException, which the
                // catch below turns into an SJctrError.
                RCErrorInf errInfo = (RCErrorInf)dto.getDataObject();
                putPairError(mapError, errInfo);
            }
            setApplyResult(mapError);
        } catch (Exception e) {
            // This also catches failures from both request builders, such as the SJcException from
            // getSetList() or a NumberFormatException while parsing the subsystem serial.
            SJctrLogUty.info(title, METHOD, "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }

    /**
     * パラメータを取得します。<br>
     * ローカルボリュームごとにALUAモードを更新するリクエストを作成する。
     *
     * @return パラメータ
     */
    @Override
    public ArrayList<?> getSetList() {

        // 作成したテーブル情報を設定
        ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);

        int applyCount = 0;
        // The request comes from the global agent of SJdsSupplierMgr, not from the supplier passed
        // to applyStart.
        SJdsSupplierAgent supplierAgent = SJdsSupplierMgr.getSupplierMgr().getAgent();
        final SanRequest sanRequest = supplierAgent.newRequest("LUNMupdateAluaMode");

        try {
            // Ldevsアレイを準備
            final SanList ldevs = sanRequest.newList("Ldevs");

            // A pair without a local volume adds no entry. Each entry's Id is the local volume's
            // LDKC, CU and LDEV numbers as an int array.
            for (SJmoHAPairVolInfo pairInfo : applyInfo) {
                SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(pairInfo);
                if (null != localVol) {
                   final SanObject ldev = ldevs.addObj();
                   final int[] idArray = {localVol.getSLdkc(), localVol.getSCu(), localVol.getSLdev()};
                   ldev.putIntArray("Id", idArray);
                   final boolean aluaMode = aluaModeSelection == 1;
                   ldev.putBoolean("AluaMode", aluaMode);
                   applyCount++;
                }
            }

        } catch (SanDataException sdEx) {
            // A SanDataException becomes a thrown unchecked SJcException with code 210/22/107005,
            // so no partial list is returned.
            SJctrLogUty.error("SJctrResyncHaPairsAC", "getSetList", "The error occurred during"
                    + " request parameter generation processing of Key-Value." + sdEx.getMessage());
            // The error occurred during request parameter generation processing of Key-Value.。
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        } // catch

        // The request is added only when at least one volume went in, so a request with an empty
        // Ldevs list is never returned.
        if (applyCount > 0) {
            applyList.add(sanRequest);
        }

        return applyList;
    }

    /**
     * Builds one RJiHAsetReconstructPair for each pair not found in mapError, and a null map skips
     * the filter. All of them go into a single RJiHAsetReconstructPair_IN, so the returned list
     * has exactly one element even when every pair is skipped.
     */
    public ArrayList<?> getSetList(Map<String, SJctrError> mapError) {

        // RMIに渡す正規化したペア情報
        ArrayList<RJiHAsetReconstructPair> rmiPairList = new ArrayList<RJiHAsetReconstructPair>();

        for (SJmoHAPairVolInfo pairInfo : applyInfo) {
            // ------------------------
            // エラーの場合スキップ
            // ------------------------
            if (mapError != null) {
                // The filter key is the local volume's index key, so a failed ALUA update only
                // drops its pair if mapError uses that same key.
                SJmoLdevIndex ldevIndex = SJctrHaUtility.getLocalVolume(pairInfo);
                String localvolKey = ldevIndex.getIndexKey();
                if (true == mapError.containsKey(localvolKey)) {
                    continue;
                }
            }
            // 1ペア分のセット情報
            RJiHAsetReconstructPair resync1Pair = new RJiHAsetReconstructPair();

            // 表示用のローカルボリューム情報を取得
            SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(pairInfo);
            int localSsid = SJctrHaUtility.getLocalExistenceSsid(localVol, ssidList);

            // The primary and secondary sides are chosen from two flags. On the SVOL view the
            // remote side is primary only when SSWS is 1; on the PVOL view it is primary only when
            // SSWS is not 1. For example, a PVOL pair with SSWS 1 gets the local volume as
            // primary.
            resync1Pair.setAttr(pairInfo.getIAttribute());

            ////////////////////////////////////////////////////
            // ★指定情報
            ///////////////////////////////////////////////////
            if (SJctrHaUtility.isSvol(pairInfo)) {
                // SVOL画面
                if (pairInfo.getISSWS() == 1) { // SSWS
                    // pairInfoからPrimary設定
                    setRemoteStorageInfoToPrimaryStorageInfo(resync1Pair, pairInfo);
                    // ローカルボリューム情報からSecondary設定
                    setLocalStorageInfoToSecondaryStorageInfo(resync1Pair, localVol, localSsid);
                } else {
                    // ローカルボリューム情報からPrimary設定
                    setLocalStorageInfoToPrimaryStorageInfo(resync1Pair, localVol, localSsid);
                    // pairInfoからSecondary設定
                    setRemoteStorageInfoToSecondaryStorageInfo(resync1Pair, pairInfo);
                }
            } else {
                // PVOL画面
                if (pairInfo.getISSWS() == 1) { // SSWS
                    // ローカルボリューム情報からPrimary設定
                    setLocalStorageInfoToPrimaryStorageInfo(resync1Pair, localVol, localSsid);
                    // pairInfoからSecondary設定
                    setRemoteStorageInfoToSecondaryStorageInfo(resync1Pair, pairInfo);
                } else {
                    // pairInfoからPrimary設定
                    setRemoteStorageInfoToPrimaryStorageInfo(resync1Pair, pairInfo);
                    // ローカルボリューム情報からSecondary設定
                    setLocalStorageInfoToSecondaryStorageInfo(resync1Pair, localVol, localSsid);

                }
            }
            resync1Pair.setPathGrp(pairInfo.getIPathGroup());
            resync1Pair.setMirror(pairInfo.getIMuNo());
            boolean bSwap = false;
            // Swap follows the same SSWS flag that chose the sides above.
            if (pairInfo.getISSWS() == 1) {
                bSwap = true;
            }
            resync1Pair.setSwap(bSwap);
            resync1Pair.setCopyPace(pairInfo.getICopyPace());
            boolean bQuorumDisable = pairInfo.isQuorumDisabled();
            resync1Pair.setQuorumDisable(bQuorumDisable);
            // The quorum ID is sent only when the quorum is enabled, and the group number only
            // when the pair has a group.
            if (false == bQuorumDisable) {
                resync1Pair.setQuorumID(pairInfo.getIQuorumID());
            }
            boolean bGroupEnable = pairInfo.hasGroup();
            resync1Pair.setGroupEnable(bGroupEnable);
            if (bGroupEnable) {
                resync1Pair.setGroup(pairInfo.getIGroup());
            }
            resync1Pair.setRange(0);
            resync1Pair.setSuspended(pairInfo.getISuspended());

            rmiPairList.add(resync1Pair);
        }
        // The cast of the array through Object to the interface array succeeds at run time only if
        // RJiHAsetReconstructPair is assignable to Robj_interface_RJiHAsetReconstructPair.
        RJiHAsetReconstructPair[] resyncPairList = (RJiHAsetReconstructPair[])rmiPairList
                .toArray(new RJiHAsetReconstructPair[rmiPairList.size()]);
        RJiHAsetReconstructPairsList rJiHAsetReconstructPairsList = new RJiHAsetReconstructPairsList();
        rJiHAsetReconstructPairsList.setPairParam((Robj_interface_RJiHAsetReconstructPair[])(Object)
                resyncPairList);
        RJiHAsetReconstructPair_IN inputIF = new RJiHAsetReconstructPair_IN();
        inputIF.setPairParam(rJiHAsetReconstructPairsList);

        ArrayList<RJiHAsetReconstructPair_IN> applyList =
                new ArrayList<RJiHAsetReconstructPair_IN>(1);
        applyList.add(inputIF);

        return applyList;
    }


    /**
     * リモートストレージ情報からPrimaryストレージ情報を設定する<br>
     *
     * @param resync1Pair 1ペア分のセット情報
     * @param pairInfo ペア情報
     */
    private void setRemoteStorageInfoToPrimaryStorageInfo(
            RJiHAsetReconstructPair resync1Pair, SJmoHAPairVolInfo pairInfo) {

        // When the remote side is primary, its serial, SSID and LU come from the pair info, and no
        // model is set for the primary side.
        resync1Pair.setSN_P(pairInfo.getStrPairSN());
        resync1Pair.setSSID_P(pairInfo.getIPairSSID());
        resync1Pair.setLU_P(SJctrHaUtility.getRemoteRJiHAsetLU(pairInfo));
    }

    /**
     * ローカルボリューム情報からSecondaryストレージ情報を設定する<br>
     *
     * @param resync1Pair 1ペア分のセット情報
     * @param localVol ローカルボリューム情報
     * @param localSsid ローカルボリュームのSSID
     */
    private void setLocalStorageInfoToSecondaryStorageInfo(
            RJiHAsetReconstructPair resync1Pair, SJmoReplicationPairVolInfo localVol, int localSsid) {

        // The local serial is the DKC serial of the first subsystem entry, parsed as an int and
        // passed with width 5 to toPaddingZeroString. An empty list or a non-numeric serial throws
        // here.
        resync1Pair.setSN_S(SJctrComUtility.toPaddingZeroString(
                Integer.parseInt(subsystemInfoList.get(0).getDKCSNString()), 5));
        // The secondary model is the confirm data's modelID here, and the pair's own model when
        // the remote side is secondary.
        resync1Pair.setModel_S(modelID);
        resync1Pair.setSSID_S(localSsid);
        resync1Pair.setLU_S(SJctrHaUtility.getLocalRJiHAsetLU(localVol, portLunMap));
    }

    /**
     * ローカルボリューム情報からPrimaryストレージ情報を設定する<br>
     *
     * @param resync1Pair 1ペア分のセット情報
     * @param localVol ローカルボリューム情報
     * @param localSsid ローカルボリュームのSSID
     */
    private void setLocalStorageInfoToPrimaryStorageInfo(
            RJiHAsetReconstructPair resync1Pair, SJmoReplicationPairVolInfo localVol, int localSsid) {

        // The serial is handled the same way as in the local secondary setter, but no model is
        // set.
        resync1Pair.setSN_P(SJctrComUtility.toPaddingZeroString(
                Integer.parseInt(subsystemInfoList.get(0).getDKCSNString()), 5));

        resync1Pair.setSSID_P(localSsid);
        resync1Pair.setLU_P(SJctrHaUtility.getLocalRJiHAsetLU(localVol, portLunMap));
    }

    /**
     * リモートストレージ情報からSecondaryストレージ情報を設定する<br>
     *
     * @param resync1Pair 1ペア分のセット情報
     * @param pairInfo ペア情報
     */
    private void setRemoteStorageInfoToSecondaryStorageInfo(
            RJiHAsetReconstructPair resync1Pair, SJmoHAPairVolInfo pairInfo) {

        resync1Pair.setSN_S(pairInfo.getStrPairSN());
        resync1Pair.setModel_S(pairInfo.getIPairModel());
        resync1Pair.setSSID_S(pairInfo.getIPairSSID());
        resync1Pair.setLU_S(SJctrHaUtility.getRemoteRJiHAsetLU(pairInfo));
    }
}
