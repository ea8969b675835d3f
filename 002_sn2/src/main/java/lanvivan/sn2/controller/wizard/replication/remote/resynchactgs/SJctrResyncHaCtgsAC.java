/*
 * Applies a resync of ActGS consistency-group pairs with at most two storage calls, and reports
 * the outcome for each consistency group. setApplyData must run first; it copies the pair list, LU
 * path map, model ID, subsystem and SSID data, the ALUA choice, the target LDEVs and an
 * LDEV-to-group map from the confirm data. If an ALUA mode was chosen, applyStart first sends one
 * ALUA update for every target LDEV and records failing LDEVs under their group in an error map.
 * It then builds reconstruct-pair requests that leave out those groups and sends them, unless the
 * error map already holds as many entries as there are pairs. Pair errors are merged into the same
 * map, and setApplyResultCtg turns the map into result rows and one overall error.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchactgs;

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
import lanvivan.serverux.dataimpl.RCErrorDetail;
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
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationErrorForCtg;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * Controller Layer : Module Wizard(Resync HA Consistency Groups) Apply Controller<br>
 * <p>
 * ActGS Consistency Group 再同期 Apply Controller<br>
 * </p>
 */
public class SJctrResyncHaCtgsAC extends SJctrOperationHaPairBaseAC {


    /**
     * serialVersionUID field
     */
    private static final long serialVersionUID = -6829260778594720401L;


    /**
     * LU path data passed to getLocalRJiHAsetLU whenever the local side's LU value is built.
     */
    private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;

    /**
     * Model ID of the local storage. It is sent only as the secondary model, when the local side
     * is secondary.
     */
    private int modelID = 0;

    /**
     * Only element 0 is read; its DKC serial string becomes the local serial number on either side
     * of the pair.
     */
    private List<SJmoSubsystemInfo> subsystemInfoList = null;

    /**
     * SSID details used to find the SSID in which the local volume exists.
     */
    private List<SJmoSsidDetail> ssidList = null;

    /**
     * ALUAモードの選択値
     */
    private int aluaModeSelection;

    /**
     * 対象の LDEV情報リスト
     */
    private List<SJmoLdevDetail> confirmLdevDetails = null;

    /**
     * Itemsと CTG のマップ
     */
    private HashMap<String, Integer> mapLdevCtg = null;

    /**
     * set confirm data.<br>
     * @param confirmData
     */
    public void setApplyData(SJctrResyncHaCtgsConfirmData confirmData) {

        // applyInfo is inherited. Its pair list drives request building, the all-failed check and
        // the order of result rows.
        this.applyInfo = confirmData.getPairsInfo();
        this.portLunMap = confirmData.getLUPathMap();
        this.modelID = confirmData.getModelID();
        // Unchecked casts from the need-data map, which is keyed by connector class name. A
        // missing key leaves the field null.
        this.subsystemInfoList = (List<SJmoSubsystemInfo>) confirmData.getNeedDataMap().get(SJmoGetSubsystemInfo.class.getName());
        this.ssidList = (List<SJmoSsidDetail>) confirmData.getNeedDataMap().get(SJmoGetSsidDetail.class.getName());
        // A value of 0 leaves ALUA mode unchanged. A value of 1 turns it on, and any other nonzero
        // value turns it off (see getSetList).
        this.aluaModeSelection = confirmData.getAluaModeSelection();
        this.confirmLdevDetails = confirmData.getConfirmLdevDetails();
        this.mapLdevCtg = confirmData.getMapLdevCtg();
    }

    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {
        final String METHOD = "applyStart";

        // This check sits before the try, so the NullPointerException reaches the caller instead
        // of being stored with setError.
        if (supplier == null) {
            SJctrLogUty.info(this.title, METHOD, "SJdsSupplierAgent is null.");
            throw new NullPointerException();
        }

        // Any exception inside is turned into an SJctrError by parseError and stored. This
        // includes the SJcException from getSetList and a SanDataException from putAluaErrorCtg.
        try {
            // エラーの Consistency Group を保持するマップ
            HashMap<Integer, SJctrRcOperationErrorForCtg> mapError = new HashMap<Integer, SJctrRcOperationErrorForCtg>();

            /** ALUAモードが明示の指定の場合のみ */
            if (aluaModeSelection != 0) {
                /*******************************
                 * ALUAモード更新
                 ******************************/
                ArrayList<?> aluaSetList = this.getSetList();

                // aluaResult stays null when there are no target LDEVs, and putAluaErrorCtg then
                // adds nothing.
                SanResponse aluaResult = null;
                if (aluaSetList.size() > 0) {
                    SJctrLogUty.info(this.title, METHOD, "Apply Start!! (LUNMupdateAluaMode)");
                    aluaResult = (SanResponse) supplier.applyStart(this.getLockId(), aluaSetList);
                    SJctrLogUty.info(this.title, METHOD, "Apply End!! (LUNMupdateAluaMode)");
                }

                /** エラーの場合の処理 */
                this.putAluaErrorCtg(mapError, aluaResult);
            }

            // Example: pairs in groups 1, 2 and 3, where ALUA failed for LDEVs in groups 1 and 2.
            // mapError holds 2 entries, 3 differs from 2, so resync is sent for the group-3 pair
            // only. If all three groups had failed, 3 equals 3 and resync is skipped.
            Object resyncPairResult = null;
            // 全部エラーの場合は、 再同期を行わない
            if (this.applyInfo.size() == mapError.size()) {
                SJctrLogUty.info(this.title, METHOD, "GAD Resync CTG do not apply," +
                        " because All AluaMode update include an error.");
            } else {
                /*******************************
                 * ペア再構築（同期再開）
                 ******************************/
                ArrayList<?> resyncPairSetList = this.getSetList(mapError);

                SJctrLogUty.info(this.title, METHOD, "Apply Start!! (RJiHAsetReconstructPair)");
                // The supplier returns a plain Object, so its type is checked before any cast.
                resyncPairResult = supplier.applyStart(this.getLockId(), resyncPairSetList);
                SJctrLogUty.info(this.title, METHOD, "Apply End!! (RJiHAsetReconstructPair)");

                // 同期再開の結果の各種エラーチェック時のエラー定義
                if (!(resyncPairResult instanceof RJiHAsetReconstructPair_OUT)) {
                    // Returning here skips setApplyResultCtg, so no per-group result rows are
                    // built for this run; only the error set just below is reported.
                    SJctrLogUty.info(this.title, METHOD, "instance of resyncPairResult is invalid.");
                    SJctrError error = new SJctrError(210,
                            22,
                            107001);
                    this.setError(error);
                    return;
                }
                // The double cast through Object reads the output's data object as RCErrorInf,
                // which carries the per-LDEV error details.
                RCErrorInf errInfo = (RCErrorInf) (Object) ((RJiHAsetReconstructPair_OUT) resyncPairResult).getDataObject();
                this.putPairErrorCtg(mapError, errInfo);

            }
            // Runs whether resync was sent or skipped, so groups that failed the ALUA update still
            // produce result rows.
            this.setApplyResultCtg(mapError);

        } catch (Exception e) {
            SJctrLogUty.info(this.title, METHOD, "exception", e);
            SJctrError error = SJctrError.parseError(e);
            this.setError(error);
        }
    }


    /**
     * apply単位のRequestクラスの生成.<br>
     * @return ArrayList<APIのInputIFクラス>
     */
    @Override
    public ArrayList<?> getSetList() {
        // Capacity 1: the method returns at most one LUNMupdateAluaMode request, and that request
        // holds every target LDEV.
        ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);

        int applyCount = 0;
        // Gets the agent from the global supplier manager, not from the applyStart parameter, just
        // to create the request.
        SJdsSupplierAgent supplierAgent = SJdsSupplierMgr.getSupplierMgr().getAgent();

        SanRequest sanRequest = supplierAgent.newRequest("LUNMupdateAluaMode");
        // sanAPIListクラスの生成
        try {
            SanList ldevs = sanRequest.newList("Ldevs");

            /*******************************
             * 各ボリュームに対しての入力パラメータ設定
             ******************************/
            for (SJmoLdevDetail ldevDetail : this.confirmLdevDetails) {
                // リストに追加
                SanObject ldev = ldevs.addObj();

                /*******************************
                 * ldev内の入力パラメータ設定
                 ******************************/
                // Idの設定
                int[] idArray = {ldevDetail.getSLdkc(),
                        ldevDetail.getSCu(),
                        ldevDetail.getSLdev()};
                // The Id is the triple LDKC, CU, LDEV. putAluaErrorCtg reads the triple back from
                // the response in the same order to find the LDEV's group.
                ldev.putIntArray("Id", idArray);
                // AluaModeの設定
                boolean aluaMode = (aluaModeSelection == 1) ? true : false;
                // Only a selection of 1 gives true. This method is reached from applyStart only
                // when the selection is nonzero.
                ldev.putBoolean("AluaMode", aluaMode);

                applyCount++;
            }

        } catch (SanDataException sdEx) {
            // A failure while building key-value parameters is logged and rethrown as
            // SJcException. Inside applyStart, the catch block stores it as the apply error.
            SJctrLogUty.error("SJctrResyncHaCtgsAC", "getSetList",
                    "The error occurred during request parameter generation processing of Key-Value." + sdEx.getMessage());

            SJctrError err = new SJctrError(210,
                    22,
                    107005);
            SJcException exp = err.createException();
            throw exp;
        }

        // An empty confirmLdevDetails leaves applyCount at 0 and returns an empty list, which
        // makes applyStart skip the ALUA call.
        if (applyCount > 0) {
            applyList.add(sanRequest);
        }

        // リターン
        return applyList;
    }

    /**
     * apply単位のRequestクラスの生成.<br>
     * @param mapError
     * @return ArrayList<APIのInputIFクラス>
     */
    public ArrayList<?> getSetList(HashMap<Integer, SJctrRcOperationErrorForCtg> mapError) {
        // Builds one RJiHAsetReconstructPair for each pair in applyInfo whose group is not a key
        // of mapError, and packs them all into a single RJiHAsetReconstructPair_IN. If every pair
        // is left out, the request still goes out, holding an empty array.
        ArrayList<RJiHAsetReconstructPair> rmiPairList = new ArrayList<RJiHAsetReconstructPair>();

        // 選択ペアの数だけ、各項目を組み立てる
        // HAペア情報（リモートの情報）
        for (SJmoHAPairVolInfo pairInfo : this.applyInfo) {
            // エラーの Consistency Group は対象外
            if (mapError != null && mapError.containsKey(pairInfo.getIGroup())) {
                continue;
            }

            // StorageAPI(RJiHAsetReconstructPair)で使う情報を組み立てる
            RJiHAsetReconstructPair resync1Pair = new RJiHAsetReconstructPair();

            // ローカルボリューム情報取得
            SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(pairInfo);

            // SSIDの取得
            int localSsid = SJctrHaUtility.getLocalExistenceSsid(localVol, this.ssidList);

            /* ネゴシエーション情報（属性） */
            resync1Pair.setAttr(pairInfo.getIAttribute());

            /* ペア情報（プライマリ、セカンダリ↑↓逆） */
            if (SJctrHaUtility.isSvol(pairInfo)) {
                // Which side becomes primary depends on whether the local volume is the S-VOL and
                // on ISSWS. Local S-VOL with ISSWS 1, or local P-VOL with ISSWS not 1, puts the
                // remote side as primary. The other two cases put the local side as primary.
                // Example: local S-VOL with ISSWS 0 gives local primary and remote secondary.
                if (pairInfo.getISSWS() == 1) {
                    setRemoteStorageInfoToPrimary(resync1Pair, pairInfo);
                    setLocalStorageInfoToSecondary(resync1Pair, localVol, localSsid);
                } else {
                    setLocalStorageInfoToPrimary(resync1Pair, localVol, localSsid);
                    setRemoteStorageInfoToSecondary(resync1Pair, pairInfo);
                }
            } else {
                if (pairInfo.getISSWS() == 1) {
                    setLocalStorageInfoToPrimary(resync1Pair, localVol, localSsid);
                    setRemoteStorageInfoToSecondary(resync1Pair, pairInfo);
                } else {
                    setRemoteStorageInfoToPrimary(resync1Pair, pairInfo);
                    setLocalStorageInfoToSecondary(resync1Pair, localVol, localSsid);
                }
            }

            /* ペア設定情報 */
            resync1Pair.setPathGrp(pairInfo.getIPathGroup());
            resync1Pair.setMirror(pairInfo.getIMuNo());
            boolean bSwap = false;
            // Swap is true only when ISSWS equals 1, the same flag that chose primary and
            // secondary placement above.
            if (pairInfo.getISSWS() == 1) {
                bSwap = true;
            }
            resync1Pair.setSwap(bSwap);
            resync1Pair.setCopyPace(pairInfo.getICopyPace());
            boolean bQuorumDisable = pairInfo.isQuorumDisabled();
            // The quorum ID is left unset when quorum is disabled.
            resync1Pair.setQuorumDisable(bQuorumDisable);

            /* ペア設定情報(Quorum ID */
            if (!bQuorumDisable) {
                resync1Pair.setQuorumID(pairInfo.getIQuorumID());

            }

            /* ペア設定情報(グループ指定) */
            boolean bGroupEnable = true;
            // Group mode is fixed to on, so the pair's group number is set on every request.
            resync1Pair.setGroupEnable(bGroupEnable);
            if (bGroupEnable) {
                resync1Pair.setGroup(pairInfo.getIGroup());
            }

            /* API範囲指定 */
            resync1Pair.setRange(1);

            /* ペア切離し時の設定 */
            resync1Pair.setSuspended(pairInfo.getISuspended());

            rmiPairList.add(resync1Pair);
        }
        // Converted to an array for the pairs-list object; the cast through Object on the next
        // line passes it as the interface-typed array.
        RJiHAsetReconstructPair[] resyncPairList = rmiPairList.toArray(new RJiHAsetReconstructPair[rmiPairList.size()]);

        // ペアリスト設定
        RJiHAsetReconstructPairsList rJiHAsetReconstructPairsList = new RJiHAsetReconstructPairsList();
        rJiHAsetReconstructPairsList.setPairParam((Robj_interface_RJiHAsetReconstructPair[]) (Object) resyncPairList);


        // パラメータ設定
        RJiHAsetReconstructPair_IN inputIF = new RJiHAsetReconstructPair_IN();
        inputIF.setPairParam(rJiHAsetReconstructPairsList);

        // ストレージAPIの呼び出しは1回
        ArrayList<RJiHAsetReconstructPair_IN> applyList = new ArrayList<RJiHAsetReconstructPair_IN>(1);
        applyList.add(inputIF);

        // リターン
        return applyList;
    }

    /**
     * Alua モード更新結果を  Consistency Group 単位で整理.<br>
     * @param mapError Consistency Group のエラーリスト
     * @param aluaResult ALUAモード更新結果
     * @throws SanDataException
     */
    protected void putAluaErrorCtg(HashMap<Integer, SJctrRcOperationErrorForCtg> mapError,
            SanResponse aluaResult) throws SanDataException {

        // 格納先または結果がない場合は、何もしない
        if (mapError == null || aluaResult == null) {
            return;
        }

        // Walks every LDEV result in the response. Entries with ErrorCode 0 are skipped; all
        // others are grouped under the consistency group found through mapLdevCtg.
        SanList ldevs = aluaResult.getList("Ldevs");
        for (SanObject ldev : ldevs) {
            SanObject errorInfo = ldev.getObj("ErrorInfo");
            int errorCode = errorInfo.getInt("ErrorCode");
            // エラーコード 0 は、エラーなし。
            if (0 == errorCode) {
                continue;
            }
            // ErrorCode != 0  の場合
            int[] id = ldev.getIntArray("Id");
            SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
            // Rebuilds the LDEV index from the Id triple, narrowed to short, so that its index key
            // can be looked up in mapLdevCtg.
            ldevIndex.setLdevIndex((short) id[0], (short) id[1], (short) id[2]);
            // Consistency Group を取得
            int key = mapLdevCtg.get(ldevIndex.getIndexKey());
            // エラーメッセージIDを取得
            int[] messageId = errorInfo.getIntArray("MessageId");
            // Consistency Group ごとにエラーを格納
            SJctrRcOperationErrorForCtg errCtg = mapError.get(key);
            if (errCtg == null) {
                // messageId[0] is split into func and module by division and remainder by 100; for
                // example 21022 gives func 210 and module 22. messageId[1] is the error number.
                // The group's own error comes from its first failing LDEV.
                errCtg = new SJctrRcOperationErrorForCtg(messageId[0] / 100,
                        messageId[0] % 100,
                        messageId[1],
                        key);
                // エラーの LDEV を追加
                ArrayList<SJctrRcOperationError> errLdevs = errCtg.getErrLdevs();
                SJctrRcOperationError errLdev =
                        new SJctrRcOperationError(messageId[0] / 100,
                                messageId[0] % 100,
                                messageId[1],
                                ldevIndex.getIndex());
                errLdevs.add(errLdev);
                errCtg.setErrLdevs(errLdevs);

                mapError.put(key, errCtg);
            } else {
                // Later failing LDEVs of a group already in the map are only added to its LDEV
                // list; the group's own error stays as first recorded.
                ArrayList<SJctrRcOperationError> errLdevs = errCtg.getErrLdevs();
                SJctrRcOperationError errLdev =
                        new SJctrRcOperationError(messageId[0] / 100,
                                messageId[0] % 100,
                                messageId[1],
                                ldevIndex.getIndex());
                errLdevs.add(errLdev);
            }
        }
    }

    /**
     * ペア再同期結果を Consistency Group 単位で整理.<br>
     *
     * @param mapError Consistency Group のエラーリスト
     * @param errInfo RMIの戻りデータ
     */
    protected void putPairErrorCtg(HashMap<Integer, SJctrRcOperationErrorForCtg> mapError,
            RCErrorInf errInfo) {

        // 格納先または結果がない場合は、何もしない
        if (mapError == null || errInfo == null) {
            return;
        }

        // ErrorPart is split the same way, for example 21022 into func 210 and module 22, and
        // applies to every detail.
        int func = errInfo.ErrorPart / 100;
        int module = errInfo.ErrorPart % 100;
        RCErrorDetail[] details = errInfo.tDetail;
        if (details == null) {
            return;
        }
        // Each detail with a nonzero code puts a new group error, replacing any entry already
        // stored for that group. The last failing LDEV of a group therefore decides its error, and
        // no per-LDEV list is kept here.
        for (RCErrorDetail detail : details) {
            if (detail == null) {
                continue;
            }
            int errorCode = detail.ErrCode;
            // エラーコード 0 は、エラーなし。
            if (0 == errorCode) {
                continue;
            }
            SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
            // Unlike CU and LDEV, pLDKC is passed without a short cast.
            ldevIndex.setLdevIndex(detail.pLDKC, (short) detail.pCu, (short) detail.pLdev);
            // Consistency Group を取得
            int key = mapLdevCtg.get(ldevIndex.getIndexKey());
            SJctrRcOperationErrorForCtg error = new SJctrRcOperationErrorForCtg(func, module, errorCode, key);
            mapError.put(key, error);
        }
    }

    /**
     * @param mapError Consistency Group のエラーリスト
     */
    protected void setApplyResultCtg(HashMap<Integer, SJctrRcOperationErrorForCtg> mapError) {

        // 正常動作の定義
        SJctrError normal = new SJctrError(210,
                22,
                0);
        // resultData is rebuilt on each call. It receives one entry for each pair whose group has
        // an error, and setIndex records that pair's row in applyInfo.
        this.resultData = new ArrayList<>();

        int line = 0;
        for (SJmoHAPairVolInfo haPair : this.applyInfo) {

            // Pairs that share a group share one error object. Example: pairs in groups 5, 7, 5
            // with group 5 failed add the same object twice, and its index ends at 2.
            SJctrRcOperationErrorForCtg error = mapError.get(haPair.getIGroup());
            if (error != null) {
                error.setIndex(line);
                this.resultData.add(error);
            }
            line++;
        }
        // The overall error copies func, module and error from the first result entry. With no
        // entries, it is the normal value built above.
        if (this.resultData.size() > 0) {
            SJctrError firstErr = (SJctrError) this.resultData.get(0);
            SJctrError representErr =
                    new SJctrError(firstErr.getFunc(), firstErr.getModule(),
                            firstErr.getError());
            this.setError(representErr);
        } else {
            this.setError(normal);
        }
    }

    /** (プライマリ）リモートストレージ用の情報を設定する */
    private void setRemoteStorageInfoToPrimary(RJiHAsetReconstructPair resync1Pair, SJmoHAPairVolInfo pairInfo) {
        // For the remote side, the serial and SSID come from the pair record's partner fields.
        // Model is set only when the remote side is secondary.
        resync1Pair.setSN_P(pairInfo.getStrPairSN());
        resync1Pair.setSSID_P(pairInfo.getIPairSSID());
        resync1Pair.setLU_P(SJctrHaUtility.getRemoteRJiHAsetLU(pairInfo));
    }

    /** (セカンダリ）ローカルストレージ用の情報を設定する */
    private void setLocalStorageInfoToSecondary(RJiHAsetReconstructPair resync1Pair,
            SJmoReplicationPairVolInfo localVol, int localSsid) {
        // The DKC serial string is parsed as an int, so a non-numeric value throws
        // NumberFormatException, which applyStart's catch stores as the error. The number is then
        // formatted with width 5.
        resync1Pair.setSN_S(SJctrComUtility.toPaddingZeroString(
                Integer.parseInt(subsystemInfoList.get(0).getDKCSNString()),
                5));
        resync1Pair.setModel_S(modelID);
        resync1Pair.setSSID_S(localSsid);
        resync1Pair.setLU_S(SJctrHaUtility.getLocalRJiHAsetLU(localVol, this.portLunMap));
    }

    /** (プライマリ）ローカルストレージ用の情報を設定する */
    private void setLocalStorageInfoToPrimary(RJiHAsetReconstructPair resync1Pair,
            SJmoReplicationPairVolInfo localVol, int localSsid) {
        // Same serial derivation as the secondary case, but no model is set when the local side is
        // primary.
        resync1Pair.setSN_P(SJctrComUtility.toPaddingZeroString(
                Integer.parseInt(subsystemInfoList.get(0).getDKCSNString()),
                5));
        resync1Pair.setSSID_P(localSsid);
        resync1Pair.setLU_P(SJctrHaUtility.getLocalRJiHAsetLU(localVol, this.portLunMap));
    }

    /** (セカンダリ）リモートストレージ用の情報を設定する */
    private void setRemoteStorageInfoToSecondary(RJiHAsetReconstructPair resync1Pair, SJmoHAPairVolInfo pairInfo) {
        // The model for the remote secondary comes from the pair record, not from modelID.
        resync1Pair.setSN_S(pairInfo.getStrPairSN());
        resync1Pair.setModel_S(pairInfo.getIPairModel());
        resync1Pair.setSSID_S(pairInfo.getIPairSSID());
        resync1Pair.setLU_S(SJctrHaUtility.getRemoteRJiHAsetLU(pairInfo));
    }

}
