package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Static helpers that decide whether replication pair volumes may be shown, how capacity columns
 * are labelled, and whether a pair set may be resynchronized. Every lookup into an LDEV detail
 * list uses Collections.binarySearch, so each such list must be sorted in the same order that
 * SJmoLdevIndex compares in; an unsorted list gives wrong "not found" results rather than an
 * error.
 */
public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
    /**
     * LocalReplicationペア情報のペア対象ボリューム表示可否チェック
     *
     * @param pairVolInfo ペア情報
     * @param ldevDetailList LDEV情報リスト
     * @return true：表示可 false：表示不可
     */
    private static boolean checkViewLocalPairBoth(
            SJmoLocalReplicationPairVolInfo pairVolInfo,
            List<SJmoLdevDetail> ldevDetailList){
        // Returns false when either argument is null. The secondary is checked first, and the
        // primary is checked only when the pair records one, so a pair with no primary index is
        // judged on its secondary alone.
        boolean ret = false;

        // 引数チェック
        if (pairVolInfo != null && ldevDetailList != null) {

            // セカンダリ情報が表示可能か
            if (checkViewPair(pairVolInfo, ldevDetailList)) {
                ret = true;
                SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();

                // プライマリ情報が設定されている場合は、プライマリも表示可能かチェック
                if (pvolInfo != null) {
                    // The primary's result replaces the secondary's, which is safe because this
                    // line is reached only after the secondary already passed.
                    ret = checkViewPair(pvolInfo, ldevDetailList);
                }
            }
        }

        return ret;
    }

    /**
     * Replicationペア情報の表示可否チェック
     *
     * @param pairVolInfo ペア情報
     * @param ldevDetailList LDEV情報リスト
     * @param systemParam システムパラメータ
     * @return true：表示可 false：表示不可
     */
    public static boolean checkViewReplicationBothPairAndFiconVol(SJmoReplicationPairVolInfo pairVolInfo,
                                                      List<SJmoLdevDetail> ldevDetailList,
                                                      SJctrSystemParamContainer systemParam){
        // Same two-step rule as the local variant, except that the login type from systemParam
        // lets external mainframe volumes through. systemParam is dereferenced without a null
        // check, so callers must always pass one.
        boolean ret = false;

        // 引数チェック
        if (pairVolInfo != null && ldevDetailList != null) {

            // セカンダリ情報が表示可能か
            if (checkViewPair(pairVolInfo, ldevDetailList, systemParam.isLocalHost())) {
                ret = true;
                SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();

                // プライマリ情報が設定されている場合は、プライマリも表示可能かチェック
                if (pvolInfo != null) {
                    ret = checkViewPair(pvolInfo, ldevDetailList, systemParam.isLocalHost());
                }
            }
        }

        return ret;
    }


    /**
     * 指定したLDEVが表示可能かチェック
     * @param ldevIndex チェック対象LDEV
     * @param ldevDetailList LDEV情報リスト
     * @param loginType ログイン種別
     * @return true：表示可 false：表示不可
     */
    private static boolean checkViewPair(SJmoLdevIndex ldevIndex,
                                        List<SJmoLdevDetail> ldevDetailList,
                                        boolean loginType) {
        // Starts as true, but every branch except "found, emulation count non-zero, and not an
        // excluded external MF volume" sets it to false. A null index, a null list or a missing
        // LDEV therefore all mean "not viewable".
        boolean ret = true;
        SJmoLdevDetail checkVolDetail = null;

        if (ldevIndex != null && ldevDetailList != null){
            // 指定したLDEVがLDEVリストに含まれるかチェック
            int index = Collections.binarySearch(ldevDetailList, ldevIndex);
            // LDEVがLDEVリスト内に存在しない場合は除外
            if (0 <= index) {
                checkVolDetail = (SJmoLdevDetail)ldevDetailList.get(index);
                // An LDEV whose SLUSE emulation count is zero is never shown, whatever the login
                // type.
                if (checkVolDetail.getSLUSEEmlCount() == 0){
                    ret = false;
                // 外部MFボリュームはloginTypeがfalseの場合に除外
                } else if (checkVolDetail.getbExternalMfVolume()
                           && !loginType){
                    ret = false;
                }
            } else {
                ret = false;
            }
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * 指定したLDEVが表示可能かチェック
     * @param ldevIndex チェック対象LDEV
     * @param ldevDetailList LDEV情報リスト
     * @return true：表示可 false：表示不可
     */
    public static boolean checkViewPair(SJmoLdevIndex ldevIndex,
                                        List<SJmoLdevDetail> ldevDetailList) {
        // Passing false means external mainframe volumes are always hidden through this overload.
        return checkViewPair(ldevIndex, ldevDetailList, false);
    }

    /**
     * ローカルレプリケーションのプライマリとセカンダリのCLPR差異チェック
     *
     * @param pairVolInfo ペア情報
     * @param ldevDetailList LDEV情報リスト
     * @return true：CLPR差分あり false：差分無し
     */
    private static boolean checkLocalPairVolClprDiff(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                     List<SJmoLdevDetail> ldevDetailList){
        // Only reports a difference when both the secondary and its primary are found in the list.
        // A missing primary, or a pair with no primary index, yields false ("no difference")
        // rather than an error.
        boolean ret = false;

        // 引数チェック
        if (pairVolInfo != null && ldevDetailList != null) {
            int index = Collections.binarySearch(ldevDetailList, pairVolInfo);
            // セカンダリボリューム情報取得
            if (0 <= index) {
                SJmoLdevDetail svolDetail = (SJmoLdevDetail)ldevDetailList.get(index);
                SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
                if (pvolIndex != null) {
                    // プライマリボリューム情報取得
                    index = Collections.binarySearch(ldevDetailList, pvolIndex);
                    if (0 <= index) {
                        SJmoLdevDetail pvolDetail = (SJmoLdevDetail)ldevDetailList.get(index);
                        // CLPRが異なる場合にtrue
                        if (pvolDetail.getSCLPR() != svolDetail.getSCLPR()) {
                            ret = true;
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * ローカルレプリケーションのセカンダリボリュームとペアになっているプライマリボリュームのDpVol差異チェック
     *
     * @param pairVolInfo ペア情報
     * @param ldevDetailList LDEV情報リスト
     * @return true：Dp差分あり false：差分無し
     */
    private static boolean checkLocalPairDpVolDiff(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                   List<SJmoLdevDetail> ldevDetailList) {
        boolean ret = false;

        // 引数チェック
        if (pairVolInfo != null && ldevDetailList != null) {
            // Both flags default to false, so a volume missing from the list counts as non-DP. For
            // example, a secondary that is DP combined with a primary that cannot be found still
            // reports a difference (true vs false).
            Boolean bSDpvol = false;
            Boolean bPDpvol = false;
            int sindex;
            int pindex;
            SJmoLdevDetail svolDetail = null;
            SJmoLdevDetail pvolDetail = null;
            SJmoLdevIndex pvolIdx = null;

            sindex = Collections.binarySearch(ldevDetailList, pairVolInfo);
            if (0 <= sindex) {
                svolDetail = (SJmoLdevDetail)ldevDetailList.get(sindex);
                bSDpvol = isDpVol(svolDetail);
            }

            pvolIdx = pairVolInfo.getPVolIndex();
            if (pvolIdx != null) {
                pindex = Collections.binarySearch(ldevDetailList, pvolIdx);
                if (0 <= pindex) {
                    pvolDetail = (SJmoLdevDetail)ldevDetailList.get(pindex);
                    bPDpvol = isDpVol(pvolDetail);
                }
            }

            //DPの属性が異なる場合は、trueを返却する。
            if (!bSDpvol.equals(bPDpvol)){
                ret = true;
            }
        }

        return ret;
    }


    /**
     * LdevDetailがDPボリュームか判断
     * @param ldev 判断するLdevDetail情報
     * @return boolean:true：DPボリューム
     */
    private static boolean isDpVol(SJmoLdevDetail ldev) {
        boolean ret = false;
        if (null != ldev) {
            // A volume counts as DP only when it is both a virtual volume and an AOU virtual
            // volume; either flag alone is not enough.
            if (ldev.getbVvol() && ldev.getbAouVvol()) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * RSG情報からそのユーザーが操作できるLDEVリストを抽出
     * @param rsgUty RSG情報の入ったユーティリティ
     * @return ユーザーが操作できるLDEVリスト
     */
    public static List<SJmoLdevIndex> getEnableResourceLdevList(SJctrResourceGroupUtility rsgUty) {
        // A null utility gives an empty list rather than null. The result is sorted so that
        // callers can binary-search it like the LDEV detail lists; duplicates from overlapping
        // resource groups are kept.
        List<SJmoLdevIndex> enableLdevs = new ArrayList<SJmoLdevIndex>();

        if (rsgUty != null) {
            List<SJmoRSGgetRsg> enableRsgList = rsgUty.extractRsg();
            for (SJmoRSGgetRsg rsgInfo : enableRsgList) {
                enableLdevs.addAll(rsgInfo.getLdevs());
            }
            Collections.sort(enableLdevs);
        }

        return enableLdevs;
    }

    /**
     * セカンダリボリュームまたはそのプライマリのペア情報がプール共有ボリュームの場合にtrueを返却する
     * @param pairVolInfo セカンダリペア情報
     * @param pairVolInfoMgr 全ペア情報
     * @return true：プール共有ボリューム
     */
    private static boolean isLocalPairVolSsShare(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                 SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr){
        // True when either the secondary's own VolPos has the 4194304 bit set, or the primary's
        // pair entry in the manager has that bit. A primary missing from the manager counts as not
        // shared.
        boolean ret = false;
        if (null != pairVolInfo && null != pairVolInfoMgr) {
            // 自身をみる
            if (pairVolInfo.isVolPos(4194304)) {
                ret = true;
            // ペアのプライマリをみる
            } else {
                SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
                if (null != pvolIndex) {
                    SJmoLocalReplicationPairVolInfo pvolPairInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(pvolIndex);
                    if (null != pvolPairInfo && pvolPairInfo.isVolPos(4194304)) {
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * FCV2が作成されたFCSEペアのプライマリボリュームの場合にtrueを返却
     * @param pvolpair ペア情報
     * @return true：FCV2が作成されたFCSEペアのプライマリボリューム
     */
    private static boolean isFcv2FcseSharePvol(SJmoLocalReplicationPairVolInfo pvolpair) {
        boolean ret = false;

        // Tests only the 16777216 VolPos bit of the given pair; null gives false.
        if (null != pvolpair && pvolpair.isVolPos(16777216)) {
            ret = true;
        }
        return ret;
    }


    /**
     * ローカルペアの容量・台数単位表示判定
     * 全カラムをチェックして、チェック用容量カラムがある場合のみ容量単位表示にする。
     *
     * @param table モデル詳細表示定義付きテーブルモデル
     * @param basicDataList 基本データリスト。LocalReplicationPairVolInfo
     */
    public static void makeLocalPairCapacityUnit(SJctrTableDataModel table,
                                                       List<? extends SJmoLocalReplicationPairVolInfo> basicDataList){
        // The column scan stops early once both capacity column kinds are seen. If neither kind is
        // present, the table flags are left completely untouched.
        boolean isPvolCheck = false;
        boolean isSvolCheck = false;

        Set<String> keySet = table.getAllColumnKeySet();
        for(String key : keySet){
            SJctrColumn column = table.getColumnInfo(key);
            if(column instanceof SJctrPVolCapacityColumnFromPairVolInfo){
                isPvolCheck = true;
            }else if(column instanceof SJctrSVolCapacityColumnFromPairVolInfo){
                isSvolCheck = true;
            }
            if(isPvolCheck && isSvolCheck){
                break;
            }
        }

        if(isSvolCheck || isPvolCheck){
            // Unchecked cast of the table's basic data entry keyed by SJmoGetLdevDetail.class. If
            // that entry is absent, the method returns before any flag is changed, so the table
            // keeps whatever capacity settings it had.
            List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)table.getBasicDataMap().get(SJmoGetLdevDetail.class);
            if(ldevDetails == null){
                SJctrLogUty.info("SJctrReplicationUtility","makeLocalPairCapacityUnit","SJmoLdevDetail is null.");
                return;
            }

            // All volume-kind flags are reset before the scan, so the result reflects only this
            // data list. The DP flag stays false because this method never sets it.
            table.setCapacityFlg(true);
            table.setDpVolumeFlg(false);
            table.setOpenVolumeFlg(false);
            table.setMainframeVolumeFlg(false);

            for(SJmoLocalReplicationPairVolInfo pairVolInfo : basicDataList){
                if(isSvolCheck){
                    //SVOLのチェックを行う。
                    checkLdevEmuType(table, pairVolInfo, ldevDetails);
                }

                //PVOLのチェックを行う。
                if(isPvolCheck){
                    SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
                    if(pvolIndex != null){
                        checkLdevEmuType(table, pvolIndex,ldevDetails);
                    }
                }

                //両方ともtrueの場合はこれ以上チェックする必要なし。
                if(table.hasMainframeVolume() && table.hasOpenVolume()){
                    break;
                }
            }
        }
    }

    /**
     * ThinImageペアの容量・台数単位表示判定
     * 全カラムをチェックして、チェック用容量カラムがある場合のみ容量単位表示にする。
     *
     * @param table モデル詳細表示定義付きテーブルモデル
     * @param basicDataList 基本データリスト。TiPvolInfo
     */
    public static void makeTiPairCapacityUnit(SJctrLocalReplicationTiPvolTopTableModel table,
                                                       List<? extends SJmoTiPvolInfo> basicDataList){
        // Only the primary capacity column matters for ThinImage rows, so the scan breaks at the
        // first match.
        boolean isPvolCheck = false;

        Set<String> keySet = table.getAllColumnKeySet();
        for(String key : keySet){
            SJctrColumn column = table.getColumnInfo(key);
            if(column instanceof SJctrPVolCapacityColumnFromTiPvolInfo){
                isPvolCheck = true;
            }
            if(isPvolCheck){
                break;
            }
        }

        if(isPvolCheck){
            List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)table.getBasicDataMap().get(SJmoGetLdevDetail.class);
            if(ldevDetails == null){
                SJctrLogUty.info("SJctrReplicationUtility","makeTiPairCapacityUnit","SJmoLdevDetail is null.");
                return;
            }

            table.setCapacityFlg(true);
            table.setDpVolumeFlg(false);
            table.setOpenVolumeFlg(false);
            table.setMainframeVolumeFlg(false);

            for(SJmoTiPvolInfo pairVolInfo : basicDataList){
                //PVOLのチェックを行う。
                checkLdevEmuType(table, pairVolInfo, ldevDetails);

                //両方ともtrueの場合はこれ以上チェックする必要なし。
                if(table.hasMainframeVolume() && table.hasOpenVolume()){
                    break;
                }
            }
        }
    }

    /**
     * ボリュームのエミュレーションタイプチェック
     * @param table チェックカラム情報・台数情報
     * @param targetVol チェック対象ボリューム
     * @param ldevDetails チェック用データ
     */
    public static void checkLdevEmuType(SJctrTableDataModel table,SJmoLdevIndex targetVol,List<SJmoLdevDetail> ldevDetails){

        //対象ボリュームのチェックを行う。
        int index = Collections.binarySearch(ldevDetails, targetVol);
        // A volume missing from the details list leaves the flags unchanged. Each volume sets at
        // most one flag, and a flag is only ever raised here, never cleared.
        if(index >= 0){
            SJmoLdevDetail ldevInfo = ldevDetails.get(index);
            if(SJctrLdevUtility.isOpenVolume((ldevInfo))){
                table.setOpenVolumeFlg(true);
            }else if(SJctrLdevUtility.isMFVolume((ldevInfo))){
                table.setMainframeVolumeFlg(true);
            }
        }
    }


    /**
     * ボリューム容量単位表示判定
     * 全カラムをチェックして、チェック用容量カラムがある場合のみ容量単位表示にする。
     *
     * @param table モデル詳細表示定義付きテーブルモデル
     * @param basicDataList 基本データリスト。LdevDetail
     */
    public static void makeLdevCapacityUnit(SJctrTableDataModel table, List<? extends SJmoLdevDetail> basicDataList){
        // Unlike the pair variants, this works directly on the row data and needs no LDEV detail
        // lookup, so it has no early return.
        boolean isOpenMfCheck = false;
        Set<String> keySet = table.getAllColumnKeySet();
        for(String key : keySet){
            SJctrColumn column = table.getColumnInfo(key);
            if(column instanceof SJctrCapacityColumnFromLdevDetail){
                isOpenMfCheck = true;
                break;
            }
        }

        if(isOpenMfCheck){
            table.setCapacityFlg(true);
            table.setDpVolumeFlg(false);
            table.setOpenVolumeFlg(false);
            table.setMainframeVolumeFlg(false);

            for(SJmoLdevDetail ldevInfo : basicDataList){
                if(SJctrLdevUtility.isOpenVolume((ldevInfo))){
                    table.setOpenVolumeFlg(true);
                }else if(SJctrLdevUtility.isMFVolume((ldevInfo))){
                    table.setMainframeVolumeFlg(true);
                }

                //両方ともtrueの場合はこれ以上チェックする必要なし。
                if(table.hasMainframeVolume() && table.hasOpenVolume()){
                    break;
                }
            }
        }
    }

    /**
     * ローカルレプリケーションペアのボリュームの状態チェック
     * @param pairlist ローカルレプリケーションペアのリスト
     * @param allpair ローカルレプリケーション全ペア
     * @param checkStatus チェック用定義
     * @param copytype コピー種別
     * @throws SJcException ペア状態が不正な場合の例外
     */
    public static void checkLocalPairVolStatus(List<SJmoLocalReplicationPairVolInfo> pairlist,
                                               SJmoLocalReplicationPairVolInfoMgr allpair,
                                               int[][] checkStatus, int copytype) {
        // A null list or a null manager throws with message 107001. Each secondary whose primary
        // is not in the manager throws 106534. The iteration stops at the first failing pair,
        // because the per-pair check can also throw.
        if (null != pairlist && null != allpair) {
            for (Iterator<SJmoLocalReplicationPairVolInfo> svolite = pairlist.iterator(); svolite.hasNext(); ) {
                SJmoLocalReplicationPairVolInfo svolpair = svolite.next();
                // A null primary index is handed to the manager as is; whatever the manager
                // returns for it decides whether 106534 is thrown.
                SJmoLdevIndex pvolindex = svolpair.getPVolIndex();

                // 対応するプライマリが全ペアに存在するかチェック
                SJmoLocalReplicationPairVolInfo pvolinfo = allpair.getLocalReplicationPairVolInfo(pvolindex);
                if (null == pvolinfo) {
                    SJctrLogUty.error("SJctrReplicationUtility","checkLocalPairVolStatus",
                                      "Check list data is different from local pair.");
                    SJctrError err = new SJctrError(209, 22, 106534);
                    SJcException exp = err.createException();
                    throw exp;
                }

                checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair, checkStatus, copytype);
            }
        } else {
            SJctrLogUty.error("SJctrReplicationUtility","checkLocalPairVolStatus","Pair info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /**
     * ローカルレプリケーションペア再同期時のボリュームの状態チェック
     * @param pairlist ローカルレプリケーションペアのリスト
     * @param allpair ローカルレプリケーション全ペア
     * @param ldevlist ローカルレプリケーションDP判定用LDEVリスト
     * @param copytype コピー種別
     * @return 以下の値の論理和
     *         0 問題なし
     *         1 逆方向のチェックで再同期不可
     *         2 クイック再同期不可
     *         4 プライマリとセカンダリのCLPRが異なる
     */

    public static int  checkLocalPairVolStatusResync(List<SJmoLocalReplicationPairVolInfo> pairlist,
                                                     SJmoLocalReplicationPairVolInfoMgr allpair,
                                                     List<SJmoLdevDetail> ldevlist, int copytype) {
        // Same as the five-argument form with no ThinImage pairs.
        return checkLocalPairVolStatusResync(pairlist, allpair, ldevlist, copytype, null);
    }
    /**
     * ローカルレプリケーションペア再同期時のボリュームの状態チェック
     * @param pairlist ローカルレプリケーションペアのリスト
     * @param allpair ローカルレプリケーション全ペア
     * @param ldevlist ローカルレプリケーションDP判定用LDEVリスト
     * @param copytype コピー種別
     * @param tiPairVolInfoList ThinImageペアのリスト（null可）
     * @return 以下の値の論理和
     *         0 問題なし
     *         1 逆方向のチェックで再同期不可
     *         2 クイック再同期不可
     *         4 プライマリとセカンダリのCLPRが異なる
     */

    public static int  checkLocalPairVolStatusResync(List<SJmoLocalReplicationPairVolInfo> pairlist,
                                                     SJmoLocalReplicationPairVolInfoMgr allpair,
                                                     List<SJmoLdevDetail> ldevlist, int copytype,
                                                     List<SJmoLocalReplicationPairVolInfo>tiPairVolInfoList) {
        // reverseflg and quickResult start true and only ever go false. clprResult only ever goes
        // true. This way one failing pair decides the result for the whole list, and the later
        // checks are skipped once their flag has already failed.
        int retComboResult = 0;
        boolean reverseflg = true;
        boolean quickResult = true;
        boolean clprResult = false;

        if (null != pairlist && null != allpair && null != ldevlist) {
            Map<Integer, List<Integer>> pvolIndexMap = null;
            SJmoLocalReplicationPairVolInfo[] allPairs = allpair.getLocalReplicationPairVolInfoList();

            for (Iterator<SJmoLocalReplicationPairVolInfo> svolite = pairlist.iterator(); svolite.hasNext(); ) {
                SJmoLocalReplicationPairVolInfo svolpair = svolite.next();
                SJmoLdevIndex pvolindex = svolpair.getPVolIndex();

                // 対応するプライマリが全ペアに存在するかチェック
                SJmoLocalReplicationPairVolInfo pvolinfo = allpair.getLocalReplicationPairVolInfo(pvolindex);

                // 再同期対象のThinImageペアのプライマリ情報を設定する
                if(tiPairVolInfoList != null && tiPairVolInfoList.size() != 0){
                    ADD_TI_TARGET_PAIR_INFO : {
                        for (SJmoLocalReplicationPairVolInfo pvol : tiPairVolInfoList) {
                            // 対象のＴｈｉｎＩｍａｇｅペアの場合
                            if (pvol.getPVolIndex().getIndex() == svolpair.getPVolIndex().getIndex()) {
                                if (pvolinfo != null) {// 取得できた場合は状態を引き継いでコピー
                                    short status = pvolinfo.getSPairStatus();
                                    try {
                                        pvolinfo = (SJmoLocalReplicationPairVolInfo)pvol.clone();
                                    } catch (CloneNotSupportedException e) {
                                        // A clone failure is reported with the same 107001 code as
                                        // a bad parameter, so the reverse check further down
                                        // rethrows it unchanged.
                                        throw new SJctrError(209, 22, 107001).createException();
                                    }
                                    pvolinfo.setSPairStatus(status);

                                } else {
                                    pvolinfo = pvol;
                                }
                                break ADD_TI_TARGET_PAIR_INFO;
                            }
                        }
                    }
                }

                if (null == pvolinfo) {
                    SJctrLogUty.error("SJctrReplicationUtility","checkLocalPairVolStatusResync",
                                 "Check list data is different from local pair.");
                    SJctrError err = new SJctrError(209, 22, 106534);
                    SJcException exp = err.createException();
                    throw exp;
                }

                 // 対象ペアがThin Imageペアの場合、プライマリを同じくするペアをプライマリ情報に保存する
                 if(svolpair.isVolPos(8388608)){
                     // プライマリのインデックスから全ペア内の位置を引くマップを作成
                     if(pvolIndexMap == null){
                         pvolIndexMap = new HashMap<Integer, List<Integer>>();
                         for(int i = 0 ; i < allPairs.length ; i++){
                             SJmoLocalReplicationPairVolInfo info = allPairs[i];

                             if(info != null){
                                 //IndexMapの作成を行う。
                                 SJmoLdevIndex index = info.getPVolIndex();
                                 if(index != null){
                                     List<Integer> pvolList = pvolIndexMap.get(index.getIndex());
                                     if(pvolList == null){
                                         pvolList =  new ArrayList<Integer>();
                                     }
                                     pvolList.add(i);
                                     pvolIndexMap.put(index.getIndex(), pvolList);
                                 }
                             }
                         }
                     }

                     List<SJmoLocalReplicationPairVolInfo> targetTiPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
                     // pvolinfo's own primary index is used as the map key, so it must not be null
                     // for ThinImage pairs.
                     List<Integer> tiPairIndexList = pvolIndexMap.get(pvolinfo.getPVolIndex().getIndex());
                     if(tiPairIndexList != null && !tiPairIndexList.isEmpty()){
                         for(Integer integer : tiPairIndexList){
                             targetTiPairList.add(allPairs[integer]);
                         }

                         ArrayList<SJmoLdevIndex> targetTiSvolList = new ArrayList<SJmoLdevIndex>();
                         // The secondary list set on pvolinfo becomes every pair that shares this
                         // primary. This changes the manager's own object whenever pvolinfo was
                         // not cloned.
                         targetTiSvolList.addAll(targetTiPairList);
                         pvolinfo.setAlSVolIndex(targetTiSvolList);
                     }

                     //自分自身もペア状態をチェックするために追加
                     SJmoLocalReplicationPairVolInfo svols = allpair.getLocalReplicationPairVolInfo(pvolinfo.getPVolIndex());
                     // The pair whose index equals the primary is added so that its VolPos bits
                     // are also taken into account.
                     if(svols != null){
                         targetTiPairList.add(svols);
                     }

                     for (SJmoLocalReplicationPairVolInfo checkPair : targetTiPairList) {
                         int pvolPairIndex = pvolinfo.getPVolIndex().getIndex();
                         SJmoLdevIndex checkPairPvolIndex = checkPair.getPVolIndex();
                         boolean isSiPvol = false;
                         if(checkPairPvolIndex != null){
                             isSiPvol  = pvolPairIndex == checkPairPvolIndex.getIndex();
                         }

                         // Pvolが同じか自分自身
                         if(isSiPvol ||  pvolPairIndex == checkPair.getIndex()){
                             // チェック対象ペアの属性の一部を引き継ぐ
                             int volPosFlag = 8388608;
                             if(checkPair.isVolPos(4)){
                                 volPosFlag |= 4;
                             }
                             if(checkPair.isVolPos(8)){
                                 volPosFlag |= 8;
                             }

                             pvolinfo.setIPairVolPos(volPosFlag);
                         }
                     }
                 }


                // プライマリまたはセカンダリがFiconかを判定
                boolean ficonPairFlag = isFiocnVolFromLdevIndex(pvolindex, ldevlist);
                ficonPairFlag |= isFiocnVolFromLdevIndex(svolpair, ldevlist);

                //Ficonの場合はペア状態のチェックを別のメソッドで行う。
                if(ficonPairFlag){
                    //特殊な状態でペアが存在した場合にエラーとする。
                    checkUnusualSuspendStatusOfFiconDm(svolpair);
                    checkLocalPairVolStatusFiconDm(svolpair, pvolinfo, allpair, SJctrReplicationDataMacro.RESYNC_FICON_PAIR_STATUS_PASS,
                                                   copytype);
                }else{
                    checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair, SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS, copytype);
                }

                // 逆方向の再同期が可能かチェック
                if (reverseflg) {
                    try {
                        // A failure here only disables reverse resync and does not abort, unless
                        // it is the 107001 parameter error. That error is rethrown so that real
                        // argument problems are not turned into a "1" result.
                        checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair, SJctrReplicationDataMacro.RESYNC_R_PAIR_STATUS_PASS, copytype);
                    } catch (SJcException e) {
                        // パラメータ不正の例外は、そのまま内容を変えずに返却
                        SJcMessage msgObj = e.getMsg();
                        if (msgObj.getModuleID().equals(Integer.toString(22))
                                && msgObj.getFunctionID().equals(Integer.toString(209))
                                && msgObj.getMsgID().equals(Integer.toString(107001))) {
                            throw e;
                        }
                        reverseflg = false;
                    }
                }

                // copytype 0 adds one more reverse-resync blocker: the primary being a FCSE pair
                // that has FCV2 created.
                if(reverseflg && 0 == copytype){
                    //FCV2が作成されたFCSEペアのプライマリボリュームの場合にtrueを返却
                    boolean fcresult = isFcv2FcseSharePvol(pvolinfo);
                    if(fcresult){
                        reverseflg = false;
                    }
                }

                // Quick and CLPR checks run only while reverse resync is still possible. Once
                // reverse fails on any pair, the quick and CLPR checks are skipped for all later
                // pairs.
                if (reverseflg && quickResult) {
                    // プライマリとセカンダリでDP属性が異なる場合はクイック再同期不可
                    if (0 == copytype || 1 == copytype) {
                        boolean dpresult = checkLocalPairDpVolDiff(svolpair, ldevlist);
                        if (dpresult) {
                            quickResult = false;
                        }
                    }

                    // プール共有ボリュームの場合はクイック再同期不可
                    if (quickResult && 1 == copytype) {
                        boolean pvolshareresult = isLocalPairVolSsShare(svolpair, allpair);
                        if (pvolshareresult) {
                            quickResult = false;
                        }
                    }

                    // プライマリとセカンダリのCLPR差異をチェック
                    if(quickResult && !clprResult && (0 == copytype || 1 == copytype)) {
                        clprResult = checkLocalPairVolClprDiff(svolpair, ldevlist);
                    }
                }
            }
            // The result is built as a bit combination. For example, reverse OK, quick blocked and
            // CLPR differing gives 2|4 = 6. A reverse failure always yields 1 alone, because the
            // other checks were stopped by then.
            if(! reverseflg){
                retComboResult = 1;
            }
            if(! quickResult){
                retComboResult = retComboResult | 2;
            }
            if(clprResult){
                retComboResult = retComboResult | 4;
            }
        } else {
            SJctrLogUty.error("SJctrReplicationUtility","checkLocalPairVolStatusResync","Parameter info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return retComboResult;
    }

}
