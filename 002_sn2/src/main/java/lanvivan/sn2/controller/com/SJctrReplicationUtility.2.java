package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

    // ************************************
    // Replication情報取得系.
    // ************************************

    // ----------------------------------------
    /**
     * <PRE>
     * Data Replication Ldev View リスト取得.
     * Local/TrueCopy/UR/HAによるReplicationペアをもつLDEVの情報のList
     * を取得し、返却する.
     * </PRE>
     *
     * @param localPairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE> Local Replication Manager ModelObject.
     * @param tcPairInfoMgr <CODE>SJmoTrueCopyPairVolInfoMgr</CODE> TC Manager ModelObject.
     * @param urPairInfoMgr <CODE>SJmoUniversalReplicatorPairVolInfoMgr</CODE> UR Manager ModelObject.
     * @param haPairInfoMgr <CODE>SJmoHAPairVolInfoMgr</CODE> HA Manager ModelObject.
     * @param tiPvolInfos <CODE>SJmoTiPvolInfo[]</CODE> Thin Image PVOL情報.
     * @param ssPairList <CODE>SJmoTiSnapshotPairList</CODE> Snapshotペアリスト(未使用).
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報リスト(Detail) Resourceを含む.
     * @param systemParam <CODE>SJctrSystemParamContainer</CODE> System Param.
     * @return <CODE>List</CODE> Replica Ldev情報(<CODE>SJctrReplicaLdevInfo</CODE>)リスト.
     */
    public static List<SJctrReplicaLdevInfo> getReplicaLdevViewList(
            SJmoLocalReplicationPairVolInfoMgr localPairInfoMgr,
            SJmoTrueCopyPairVolInfoMgr tcPairInfoMgr,
            SJmoUniversalReplicatorPairVolInfoMgr urPairInfoMgr,
            SJmoHAPairVolInfoMgr haPairInfoMgr,
            SJmoTiPvolInfo[] tiPvolInfos,
            SJmoTiSnapshotPairList ssPairList,
            SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList,
            SJctrSystemParamContainer systemParam) {

        List<SJctrReplicaLdevInfo> retList = new ArrayList<SJctrReplicaLdevInfo>();

        // If any manager, the resource utility or the LDEV list is null, an empty list is returned
        // rather than null. Callers can therefore always iterate the result.
        if ((localPairInfoMgr == null)
                || (tcPairInfoMgr == null)
                || (urPairInfoMgr == null)
                || (haPairInfoMgr == null)
                || (rsgUty == null)
                || (ldevDetailList == null))
            return retList;
        
        List<SJmoLocalReplicationPairVolInfo> tiPairInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>();

        //
        // Thin Image Snapshot pvolをSJmoLocalReplicationPairVolInfoに詰め替えする。
        //
        for (SJmoTiPvolInfo pvolInfo : tiPvolInfos) {

            // One entry is built for each Thin Image PVOL. Each stands in for a local pair that
            // has no SVOL. The byte and position values are passed through as given and are not
            // interpreted here.
            SJmoLocalReplicationPairVolInfo noSVolInfo = new SJmoLocalReplicationPairVolInfo((byte) 2);
            noSVolInfo.setIPairVolPos(4194304);

            // 本PVOL自身(PVOL)をInformationに詰め替え.
            ArrayList<SJmoLdevIndex> pvols = new ArrayList<SJmoLdevIndex>();
            // The PVOL goes into both the PVOL list and the single PVOL index. The floating-PVOL
            // check reads getPVolIndex, and a null there rejects the entry.
            pvols.add(pvolInfo);
            noSVolInfo.setAlPVolIndex(pvols);
            // The pair is keyed by the PVOL's own LDEV index, so a later binarySearch with that
            // LDEV finds this entry. This is what lets a PVOL with no SVOL appear as a replica
            // LDEV.
            noSVolInfo.setLdevIndex(pvolInfo.getSLdkc(), pvolInfo.getSCu(), pvolInfo.getSLdev());
            noSVolInfo.setPVolIndex(pvolInfo);

            tiPairInfo.add(noSVolInfo);
        }

        // リスト生成後、Sort.
        Collections.sort(tiPairInfo);

        List<SJmoLdevIndex> resourceLdevList = getEnableResourceLdevList(rsgUty);

        for (SJmoLdevDetail ldevDetail : ldevDetailList) {

            // 有効なResourceに含まれないLDEVは対象外.
            int index = Collections.binarySearch(resourceLdevList, ldevDetail);

            if (index < 0)
                continue;

            // Local Pair情報の取得.
            SJmoLocalReplicationPairVolInfo localPairInfo = getLocalPairVolInfoForReplicaLdevs(
                    ldevDetail, localPairInfoMgr, ldevDetailList, systemParam);

            // TC Pair情報の取得.
            SJmoReplicationPairVolInfo tcPairInfo = tcPairInfoMgr.getTrueCopyPairVolInfo(ldevDetail);

            // UR Pair情報の取得.
            SJmoReplicationPairVolInfo urPairInfo = urPairInfoMgr.getPairVolInfo(ldevDetail);

            // HA Pair情報の取得.
            SJmoReplicationPairVolInfo haPairInfo = haPairInfoMgr.getHAPairVolInfo(ldevDetail);

            // If local pair info is null, get NO Svol pair info (it's for Floating Pvol).
            if (localPairInfo == null) {
                // The no-SVOL list is consulted only when the regular local lookup returned
                // nothing. A real local pair therefore always takes precedence over the Thin Image
                // PVOL entry for the same LDEV.
                localPairInfo = getLocalPairVolInfoForReplicaLdevs(
                        ldevDetail, tiPairInfo, ldevDetailList, systemParam);
            }

            // 各種チェック.
            // local, TC, UR, HAのいずれのペア情報もnullならば、ペアが無いので
            // ここで次のLDEVに移る.
            if ((localPairInfo == null)
                    && (tcPairInfo == null)
                    && (urPairInfo == null)
                    && (haPairInfo == null)) {
                // An LDEV is listed only if at least one of local, TrueCopy, UR or HA returned
                // pair information. LDEVs with no pair of any kind are dropped.
                continue;
            }

            //
            // Retに利用するリストに追加する1LDEV分の情報を生成する.
            //
            SJctrReplicaLdevInfo replicaLdevInfo = new SJctrReplicaLdevInfo(
                    ldevDetail, localPairInfo, tcPairInfo, urPairInfo, haPairInfo);

            retList.add(replicaLdevInfo);
        }

        // The output follows the order of ldevDetailList, keeping only the LDEVs that passed both
        // the resource filter and the pair filter.
        return retList;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Ldevに対応するLocal PairVolInfoの取得を行う。
     * Replica LDEVのPositionをもち、表示可能なペアのみを返却する.
     * </PRE>
     *
     * @param ldevIndex <CODE>SJmoLdevIndex</CODE> LDEV Index.
     * @param localPairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE> Local Pair MO.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報リスト(Detail).
     * @param systemParam <CODE>SJctrSystemParamContainer</CODE> System Param.
     * @return <CODE>SJmoLocalReplicationPairVolInfo</CODE> Replication Pair Vol情報
     */
    private static SJmoLocalReplicationPairVolInfo getLocalPairVolInfoForReplicaLdevs(
            SJmoLdevIndex ldevIndex,
            SJmoLocalReplicationPairVolInfoMgr localPairInfoMgr,
            List<SJmoLdevDetail> ldevDetailList,
            SJctrSystemParamContainer systemParam) {

        SJmoLocalReplicationPairVolInfo ret = null;

        // ----------------------------------------
        // 指定LDEVのペア情報を取得.
        // ----------------------------------------
        SJmoLocalReplicationPairVolInfo pairVolInfo = localPairInfoMgr.getLocalReplicationPairVolInfo(ldevIndex);

        // Three conditions must all hold: the pair exists, it carries one of the replica-LDEV
        // position bits, and the combined pair/FICON view check passes. If any fails, the result
        // is null, and the caller then falls back to the no-SVOL list.
        if ((pairVolInfo != null)
                && (checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_REPLICA_LDEV))) {

            if (checkViewReplicationBothPairAndFiconVol(pairVolInfo, ldevDetailList, systemParam))
                ret = pairVolInfo;
        }

        return ret;

    }

    // ----------------------------------------
    /**
     * <PRE>
     * No SVOL Pairのチェックを行う (FloatingDeviceのPVOL配下を対象とする)
     * </PRE>
     *
     * @param ldevIndex <CODE>SJmoLdevIndex</CODE> LDEV Index.
     * @param pairInfoNoSvolList <CODE>List</CODE> Local NO SVOL Pair info (FloatingPVOL) List
     * @param ldevDetailList <CODE>List</CODE> LDEV情報リスト(Detail).
     * @param systemParam <CODE>SJctrSystemParamContainer</CODE> System Param.
     * @return <CODE>SJmoLocalReplicationPairVolInfo</CODE> Replication Pair Vol情報
     */
    private static SJmoLocalReplicationPairVolInfo getLocalPairVolInfoForReplicaLdevs(
            SJmoLdevIndex ldevIndex,
            List<SJmoLocalReplicationPairVolInfo> pairInfoNoSvolList,
            List<SJmoLdevDetail> ldevDetailList,
            SJctrSystemParamContainer systemParam) {

        SJmoLocalReplicationPairVolInfo noSvolPvolPairInfo = null;

        // ---------------------------------------
        // 指定LDEVのNo SVOL Pair情報があるかどうかを確認
        // ---------------------------------------
        // リストはソート済みのためBinarySearchが可能
        int index = Collections.binarySearch(pairInfoNoSvolList, ldevIndex);
        // A negative binarySearch result means the LDEV is absent. Only a non-negative index is a
        // hit.
        if (index > -1) {
            noSvolPvolPairInfo = pairInfoNoSvolList.get(index);
        }

        SJmoLocalReplicationPairVolInfo ret = null;
        if (noSvolPvolPairInfo != null) {
            if (checkLocalPairVolPos(noSvolPvolPairInfo, SJctrReplicationDataMacro.BITMAPDATA_REPLICA_LDEV)) {
                SJmoLdevIndex pvolInfo = noSvolPvolPairInfo.getPVolIndex();
                // Visibility is judged on the PVOL only, using the local-host flag from
                // systemParam. A null PVOL index yields null.
                if (pvolInfo != null && checkViewPair(pvolInfo, ldevDetailList, systemParam.isLocalHost())) {
                    ret = noSvolPvolPairInfo;
                }
            }
        }

        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Local Replication情報リストの取得
     * </PRE>
     *
     * @param pairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE> Replication Manager ModelObject.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報のList(Detail).
     * @return <CODE>List</CODE> Replica情報(<CODE>SJmoLocalReplicationPairVolInfo</CODE>)
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewList(
            SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
            SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList) {

        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

        if ((pairInfoMgr == null)
                || (rsgUty == null)
                || (ldevDetailList == null))
            return retList;

        // ------------------------------------
        // ペア情報の取得.
        // ------------------------------------
        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        // Each pair is tested by its own position bits first. Only SVOL entries go on to the
        // resource and view filters.
        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {

            // ----------------------------------------
            // 以下の場合は該当データではないので、リストに追加しない.
            // ・Null
            // ・このPairVolInfo自身がSVOLではない
            // ----------------------------------------
            if ((pairVolInfo == null)
                    || (!checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL))) {
                continue;
            }

            // ----------------------------------------
            // FloatingPair処理
            // ----------------------------------------
            if (SJctrTiReplicationUtility.isFloatingDevice(pairVolInfo)) {

                // Floatingの場合は、PVOLをResource絞りに利用する.
                SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();

                // PVOLがResourceに含まれない場合はリストに追加しない.
                if (!checkLocalPairResource(pvolIndex, resourceLdevs))
                    continue;

                // ViewLdevListに含まれているか確認(at PVOL).
                if (!checkViewPair(pvolIndex, ldevDetailList))
                    continue;

            } else {

                // ----------------------------------------
                // PVOL/SVOLのいずれかがResourceに含まれるか確認.
                // ----------------------------------------
                if (!checkLocalPairResourceEither(pairVolInfo, resourceLdevs))
                    continue;

                // ----------------------------------------
                // ViewLdevListに含まれているか(at PVOL and SVOL).
                // ----------------------------------------
                if (!checkViewLocalPairBoth(pairVolInfo, ldevDetailList))
                    continue;

            }

            // 上記に問題ない場合、リストに詰める.
            retList.add(pairVolInfo);
        }

        return retList;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Local Replication SI/SIMF SVOL Pair情報リストの取得
     * </PRE>
     *
     * @param pairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE>
     *        ReplicationローカルPairVOL管理MO.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報のList(Detail).
     * @param systemParam <CODE>SJctrSystemParamContainer</CODE> System Param.
     * @return <CODE>List</CODE>
     *      Replication Local Pair VOL情報のリスト(<CODE>SJmoLocalReplicationPairVolInfo</CODE>)
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewSIPairsList(
            SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
            SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList,
            SJctrSystemParamContainer systemParam) {

        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        if ((pairInfoMgr == null)
            || (rsgUty == null)
            || (ldevDetailList == null))
        {
            return retList;
        }

        // ------------------------------------
        // ペア情報の取得.
        // ------------------------------------
        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray =
            pairInfoMgr.getLocalReplicationPairVolInfoList();

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {

            // ----------------------------------------
            // 以下の場合は該当データではないので、リストに追加しない.
            // ・Null
            // ・SI or SIMF SVOLではない
            // ----------------------------------------
            if ((pairVolInfo == null)
                ||  (!checkLocalPairVolPos(pairVolInfo,
                        SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SI_SIMF_SVOL))) {
                continue;
            }

            // ----------------------------------------
            // ResouceGroup絞込み(PVOL/SVOLのいずれか)
            // ----------------------------------------
            if (!checkLocalPairResourceEither(pairVolInfo, resourceLdevs)) {
                continue;
            }

            // ----------------------------------------
            // ViewLdevListに含まれているか(at PVOL and SVOL).
            // ----------------------------------------
            if (!checkViewReplicationBothPairAndFiconVol(
                    pairVolInfo, ldevDetailList, systemParam)) {
                continue;
            }

            // 上記に問題ない場合、リストに詰める.
            retList.add(pairVolInfo);
        }

        return retList;
    }
    
    // ----------------------------------------
    /**
     * <PRE>
     * Local Replication Thin Image(Snapshot NOCOPY) Pair情報リストの取得
     * </PRE>
     *
     * @param pairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE>
     *        ReplicationローカルPairVOL管理MO.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報のList(Detail).
     * @return <CODE>List</CODE>
     *      Replication Local Pair VOL情報のリスト(<CODE>SJmoLocalReplicationPairVolInfo</CODE>)
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewSsPairsList(
            SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
            SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList) {

        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

        if ((pairInfoMgr == null)
                || (rsgUty == null)
                || (ldevDetailList == null))
            return retList;

        // ------------------------------------
        // ペア情報の取得.
        // ------------------------------------
        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {

            // ----------------------------------------
            // 以下の場合は該当データではないので、リストに追加しない.
            // ・Null
            // ・Thin Image(Snapshot NOCOPY)のペアではない
            // ----------------------------------------
            if ((null != pairVolInfo)
                && pairVolInfo.isVolPos(8388608)
                && pairVolInfo.isExSnapshotInfo(1))
            {
            // Thin Imageのペアのみ以降のチェックへ進む.
            } else {
                continue;
            }

            // ----------------------------------------
            // ResouceGroup絞込み(PVOL/SVOLのいずれか)
            // ----------------------------------------
            if (!checkLocalPairResourceEither(pairVolInfo, resourceLdevs))
                continue;

            // ----------------------------------------
            // ViewLdevListに含まれているか(at PVOL and SVOL).
            // ----------------------------------------
            if (!checkViewLocalPairBoth(pairVolInfo, ldevDetailList))
                continue;

            // 上記に問題ない場合、リストに詰める.
            retList.add(pairVolInfo);
        }

        return retList;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Local ReplicationのLdev View Listから、RSV Volの情報Listを取得.
     * </PRE>
     *
     * @param pairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE> Replication Manager ModelObject.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報のList(Detail).
     * @return <CODE>List</CODE> Replica情報(<CODE>SJmoLocalReplicationPairVolInfo</CODE>)
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalRsvVolViewList(
            SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
            SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList) {

        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

        if ((pairInfoMgr == null)
                || (rsgUty == null)
                || (ldevDetailList == null))
            return retList;

        // ----------------------------------------
        // ペア情報の取得.
        // ----------------------------------------
        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {

            // ----------------------------------------
            // 共通絞込み.
            // 以下の場合は該当データではないので、リストに追加しない.
            // ・Null
            // ・RSV Volではない
            // ----------------------------------------
            if ((pairVolInfo == null)
                    || (!checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_RSV_VOL))) {
                continue;
            }

            // ----------------------------------------
            // 以下を除去.
            // ・ShadowImage / ShadowImage for Mainframe SVOL
            // ----------------------------------------
            if (checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SI_SIMF_SVOL)) {
                continue;
            }

            // ----------------------------------------
            // ResourceGroup絞込み：RSV Vol自身がResourceに含まれるか確認.
            // ----------------------------------------
            if (!checkLocalPairResource(pairVolInfo, resourceLdevs))
                continue;

            if (!checkViewPair(pairVolInfo, ldevDetailList))
                continue;

            retList.add(pairVolInfo);
        }

        return retList;
    }


    // ----------------------------------------
    /**
     * <PRE>
     * PairVolPosチェック.
     * 　－（引数）PairVolInfoとチェックするbit値の配列を
     *     渡し、このPairVolInfoがどれかにあてはまっていれば、true.
     *     いずれにもあてはまらなければ、False.
     * </PRE>
     *
     * @param pairVolInfo <CODE>SJmoLocalReplicationPairVolInfo</CODE> ペア情報.
     * @param checkPosArray <CODE>int[]</CODE> Position bit値の配列.
     * @return <CODE>boolean</CODE> チェック結果.
     */
    public static boolean checkLocalPairVolPos(SJmoLocalReplicationPairVolInfo pairVolInfo, int[] checkPosArray) {

        boolean ret = false;

        if (pairVolInfo != null) {

            // The checkPosArray entries are ORed: the first bit the pair has ends the loop. An
            // empty array, or a null pair, gives false.
            for (int checkPos : checkPosArray) {

                if (pairVolInfo.isVolPos(checkPos)) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * ペアリストで渡した全てのペアのステータスが、指定ステータスのどれかに該当するか判定する.
     * 空のリストの場合はfalse.
     * </PRE>
     *
     * @param pairInfoList <CODE>List</CODE> ペア情報リスト.
     * @param checkStatus <CODE>int[]</CODE> ステータスの定数値の配列.
     * @return <CODE>boolean</CODE> ステータスを満たすペア情報リストかどうか.
     */
    public static boolean checkLocalPairVolListStatus(List<SJmoLocalReplicationPairVolInfo> pairInfoList,
                                                     int[] checkStatus) {

        boolean ret = false;

        if (pairInfoList != null) {

            // ret is reset on every element, so one non-matching pair makes the result false. An
            // empty or null list never sets ret to true, so it returns false.
            for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {

                if (!checkLocalPairVolStatus(pairInfo, checkStatus)) {
                    ret = false;
                    break;
                }
                ret = true;
            }
        }
        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * 対象ペアが指定したステータスのどれかと同じか判定する.
     * </PRE>
     *
     * @param pairVolInfo <CODE>SJmoLocalReplicationPairVolInfo</CODE> ペア情報.
     * @param checkStatus <CODE>int[]</CODE> ステータスの定数値の配列.
     * @return <CODE>boolean</CODE> ステータスを満たすかどうか.
     */
    public static boolean checkLocalPairVolStatus(SJmoLocalReplicationPairVolInfo pairVolInfo, int[] checkStatus) {

        boolean ret = false;

        // A null or empty status array, or a null pair, never matches and returns false.
        if ((checkStatus == null)
                || (0 >= checkStatus.length)
                || (pairVolInfo == null)) {
            return ret;
        }

        for (int status : checkStatus) {
            if (pairVolInfo.getSPairStatus() == status) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * ペアリスト単位のCopyType取得.
     * Local Replication関連のペアリストのCopyTypeを取得。
     * Mixの場合はエラーログを出力し、-1を返却する.
     * </PRE>
     *
     * @param pairList <CODE>List</CODE> ペアリスト.
     * @return CopyType (SIMF : 0, SI : 1, QS : 2, TI : 3, Mix : -1).
     */
    public static int checkCopyTypeForLocalPairVolList(List<SJmoLocalReplicationPairVolInfo> pairList) {

        int copyType = -1;
        Set<Integer> selCopyType = new HashSet<Integer>();

        if (pairList != null) {

            for (SJmoLocalReplicationPairVolInfo pairInfo : pairList) {
                // Each element goes through checkCopyTypeForLocalPairVol, so a null element or an
                // unknown type throws before the set is inspected. The set collapses duplicates,
                // so its size counts distinct copy types.
                selCopyType.add(checkCopyTypeForLocalPairVol(pairInfo));
            }
        }

        // With one distinct type, that type is returned. With no pairs, meaning a null or empty
        // list, an exception is thrown. With two or more types, the error is only logged and -1 is
        // returned, so callers must test for -1.
        if (selCopyType.size() == 1) {
            // 全てのペアのCopyTypeが一致している.
            copyType = ((Integer) selCopyType.toArray()[0]).intValue();
        } else if (selCopyType.size() == 0) {
            // Dataが空の場合は異常状態とし、例外終了する.
            SJctrLogUty.error("SJctrReplicationUtility", "checkCopyTypeForLocalPairVolList",
                    "Pair list data is invalid.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        } else {
            // Mixの場合はエラーログのみ出力する.
            SJctrLogUty.error("SJctrReplicationUtility", "checkCopyTypeForLocalPairVolList",
                    "Copy type is mix.size = " + selCopyType.size());
        }

        return copyType;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * ペア単位のCopyType取得.
     * CopyTypeを SJmoLocalReplicationPairVolInfo から取得した上で以下の値のいづれかを返却する.
     * </PRE>
     *
     * @param pairInfo <CODE>SJmoLocalReplicationPairVolInfo</CODE> ペア情報.
     * @return CopyType (SIMF : 0, SI : 1, QS : 2, TI : 3).
     */
    public static int checkCopyTypeForLocalPairVol(SJmoLocalReplicationPairVolInfo pairInfo) {

        int copyType = -1;

        if (pairInfo != null) {

            // The tests run in this order and the first bit found decides the type. A pair
            // carrying several of these bits is therefore classified by the earliest test.
            // Reordering the tests changes the result for such pairs.
            if (pairInfo.isVolPos(8)) {
                copyType = 1;
            } else if (pairInfo.isVolPos(256)) {
                copyType = 0;
            } else if (pairInfo.isVolPos(8388608)) {
                // Within the same position bit, the snapshot-info flag splits type 3 from type 2.
                if (pairInfo.isExSnapshotInfo(1)) {
                    copyType = 3;
                } else {
                    copyType = 2;
                }
            } else {
                // 上記のいずれでもない場合は異常とみなして、例外を出す.
                SJctrLogUty.error("SJctrReplicationUtility", "checkCopyTypeForLocalPairVol",
                        "Copytype is invalid.");
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
        } else {
            // ペア情報がない場合は例外終了.
            SJctrLogUty.error("SJctrReplicationUtility", "checkCopyTypeForLocalPairVol",
                    "Pair infomation is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return copyType;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * ペアリスト単位のResourceチェック.
     * 全てのペアについて、PVOL/SVOLの両方が有効なResourceに含まれるか判定する.
     * </PRE>
     *
     * @param pairInfoList <CODE>List</CODE> ペア情報リスト.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @return <CODE>boolean</CODE> チェック結果.
     */
    public static boolean checkLocalVolListResource(List<SJmoLocalReplicationPairVolInfo> pairInfoList,
            SJctrResourceGroupUtility rsgUty) {

        // For a non-null rsgUty and pair list, ret starts true, so an empty list passes. A null
        // list or a null rsgUty returns false.
        boolean ret = true;

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> enableResourceLdevList = getEnableResourceLdevList(rsgUty);

        if ((pairInfoList != null)
            && (rsgUty != null)) {

            // This stops at the first pair whose PVOL or SVOL lies outside the enabled resources.
            for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {

                // PairのPVOL、SVOLの両方のリソースがあるかどうか検査する.
                if (!checkLocalPairResourceBoth(pairInfo, enableResourceLdevList)) {
                    ret = false;
                    break;
                }
            }
        }
        else
        {
            ret = false;
        }
        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * ペアリスト単位のResourceチェック.
     * 全てのペアについて、PVolのリソースのみチェックする。
     * </PRE>
     *
     * @param pairInfoList <CODE>List</CODE> ペア情報リスト.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @return <CODE>boolean</CODE> チェック結果.
     */
    public static boolean checkLocalVolListResourcePrimaryVol(List<SJmoLocalReplicationPairVolInfo> pairInfoList,
                                                             SJctrResourceGroupUtility rsgUty) {
        boolean ret = true;

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> enableResourceLdevList = getEnableResourceLdevList(rsgUty);

        if ((pairInfoList != null)
            && (rsgUty != null)) {

            // Only PVOLs are tested. A pair with no PVOL index fails the check.
            for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {

                // PairのPVOLのリソースがあるかどうか検査する.
                if (!checkLocalPairResourcePrimaryVol(pairInfo, enableResourceLdevList)) {
                    ret = false;
                    break;
                }
            }
        }
        else
        {
            ret = false;
        }
        return ret;
    }

    private static boolean checkLocalPairResourceEither(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                       List<SJmoLdevIndex> resourceLdevs) {
        boolean ret = false;

        if ((pairVolInfo != null)
            && (resourceLdevs != null))
        {
            // いずれかがあればOK
            if (checkLocalPairResource(pairVolInfo, resourceLdevs))
                ret = true;
            else
            {
                SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
                if (pvolInfo != null)
                    ret = checkLocalPairResource(pvolInfo, resourceLdevs);
            }
        }

        return ret;
    }

    private static boolean checkLocalPairResourceBoth(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                     List<SJmoLdevIndex> resourceLdevs) {
        boolean ret = false;

        if ((pairVolInfo != null)
                && (resourceLdevs != null))
        {
            // SVOL側のリソースを確認
            if (checkLocalPairResource(pairVolInfo, resourceLdevs))
            {
                // PVOL側のリソースも確認(must)
                SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
                if (pvolInfo != null)
                    ret = checkLocalPairResource(pvolInfo, resourceLdevs);
            }
        }

        return ret;
    }

    private static boolean checkLocalPairResourcePrimaryVol(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                           List<SJmoLdevIndex> resourceLdevs) {
        boolean ret = false;

        if ((pairVolInfo != null) && (resourceLdevs != null))
        {
            // PVOL側のリソースを確認(must)
            SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
            if (pvolInfo != null)
                ret = checkLocalPairResource(pvolInfo, resourceLdevs);
        }

        return ret;
    }

    /**
     * <PRE>
     * Local using resource check.
     * 指定LDEVが有効なResourceのLDEVリスト(ソート済み)に含まれるか判定する.
     * </PRE>
     *
     * @param ldevIndex <CODE>SJmoLdevIndex</CODE> Ldev Index.
     * @param resourceLdevs <CODE>List</CODE> 有効なResourceのLDEVリスト.
     * @return <CODE>boolean</CODE> 判定結果.
     */
    public static boolean checkLocalPairResource(SJmoLdevIndex ldevIndex,
                                                List<SJmoLdevIndex> resourceLdevs) {

        boolean ret = false;

        // 指定LDEVのリソースがあるかどうか検査する.
        if ((ldevIndex != null)
            && (resourceLdevs != null))
        {
            // This relies on resourceLdevs being sorted in the order SJmoLdevIndex compares; an
            // unsorted list can give false negatives. A result of 0 or more means the LDEV was
            // found.
            if (0 <= Collections.binarySearch(resourceLdevs, ldevIndex))
                ret = true;
        }

        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Local ペアリスト単位のPpLicenseチェック.
     * CopyTypeに必要なライセンスが無効な場合は例外終了する.
     * </PRE>
     *
     * @param uc <CODE>SJctrUserController</CODE> ユーザコントローラ.
     * @param copyType <CODE>int</CODE> CopyType (SIMF : 0, SI : 1, QS : 2, TI : 3).
     * @return <CODE>boolean</CODE> 判定結果.
     */
    public static boolean checkPpLicenseForLocalPairVolList(SJctrUserController uc,
                                                   int copyType) {

        boolean ret = true;

        // Licenseチェック.
        SJctrLicenseContainer licenseCnt = uc.getAuthorizeContainer().getLisenceContainer();

        // All five licenses are queried up front, whatever the copy type. Only the ones relevant
        // to copyType are then used.
        boolean siPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_HOMRCF);
        boolean simfPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_HMRCF);
        boolean qsPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_QS);
        boolean dssPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_DSS);
        boolean hdpPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_DP);


        // Every failure throws, so a normal return is always true. A copyType outside 0 to 3,
        // including the -1 from a mixed list, passes with no license checked.
        if (copyType == 1) {
            // ShadowImage
            if (!siPPcheckResult) {
                SJctrLogUty.error("SJctrReplicationUtility", "checkPpLicenseForLocalPairVolList",
                        "ShadowImage license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105442);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 0) {
            // ShadowImage for Mainframe
            if (!simfPPcheckResult) {
                SJctrLogUty.error("SJctrReplicationUtility", "checkPpLicenseForLocalPairVolList",
                        "ShadowImage for Mainframe license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105443);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 2) {
            // SnapShot
            if (!(siPPcheckResult) || !(qsPPcheckResult)) {
                SJctrLogUty.error("SJctrReplicationUtility", "checkPpLicenseForLocalPairVolList",
                        "ShadowImage or COW Snapshot license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105444);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 3) {
            // Thin Image
            if (!(hdpPPcheckResult) || !(dssPPcheckResult)) {
                SJctrLogUty.error("SJctrReplicationUtility", "checkPpLicenseForLocalPairVolList",
                        "Dynamic Provisioning or Thin Image license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105474);
                SJcException exp = err.createException();
                throw exp;
            }
        }

        return ret;
    }

}
