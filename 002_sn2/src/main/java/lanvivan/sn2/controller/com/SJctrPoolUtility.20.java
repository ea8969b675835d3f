package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;

/**
 * Pool-related helpers for capacity saving figures, saving status text, pool lookup by binary
 * search and pool creation checks.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

    /** "-" */
    public static String HAIFUN_STR = "-";

    /** Saving状態文字列のキャッシュ */
    private static WeakHashMap<String, WeakReference<String>> SAVING_STATUS;

    /**
     * SAVING_EFFECT_CAPA
     */
    public enum SAVING_EFFECT_CAPA {
        /**
         * These indexes are positions in the array from getSavingEffectCapaArray. That array is
         * sized by values().length, so the indexes must stay 0..n-1 without gaps.
         */
        VVOL_USED(0),
        DEDUP_SAVING(1),
        COMP_SAVING(2)
        ;

        private final int index;
        SAVING_EFFECT_CAPA(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * 処理名：[サービス]Saving効果総容量を取得<br>
     * 処理概要：<br>
     * 　Reduction,Compressionにより、Saving効果のあった容量を
     * 　合計して返却する。
     * @param poolUseCap 使用容量情報
     * @param effectType Saving種別フラグ
     * @param pool プール詳細
     * @return Saving効果総容量
     */
    public static long getSavingEffectCap(SJmoPoolUsedCapacity poolUseCap, byte effectType, SJmoPoolDetail pool) {
        long savingCap = 0;

        // effectType is a bit set: 0x01 adds dedup saving, 0x02 adds DKC compression saving and
        // 0x04 adds the scaled FMC compression saving. Set bits add up, so 0x07 is the sum of all
        // three.
        if ((effectType & 0x01) == 0x01) {
            savingCap += poolUseCap.getLDedupSavingCapacity();
        }

        if ((effectType & 0x02) == 0x02) {
            savingCap += poolUseCap.getLDkcCompSavingCapacity();
        }

        if ((effectType & 0x04) == 0x04) {
            //＜圧縮のSaving効果量算出ロジック＞
            //（圧縮前Saving容量 – 圧縮後Saving容量）* （重複排除後 V-VOL Used総容量 / Pool Used容量x 2）
            long fmcPreSavingCap = poolUseCap.getLFmcPreSavingCapacity();
            long fmcPostSavingCap = poolUseCap.getLFmcPostSavingCapacity();
            long nfConpSavingCap = fmcPreSavingCap - fmcPostSavingCap;

            if (pool != null) {
                long lPoolSavingData = poolUseCap.getLVvolUsedTotalCapacityAfterDkcSaving();
                //Pool情報のPool Used(K) * PageSize(K) * 2(KB -> LBA)
                long poolUsedLBA = pool.getPoolUsedPages() * pool.getPageSize() * 2;

                // Skipping non-positive values prevents division by zero at the ratio step and
                // stops a negative difference from lowering the total.
                if (0 >= nfConpSavingCap || 0 >= lPoolSavingData || 0 >= poolUsedLBA) {
                    // いずれかが0以下の場合は加算しない
                } else {
                    long wkSavingCap = 0;
                    //(lPoolSavingData / poolUsedLBA) >= 1 の場合、圧縮前後の差分が圧縮Saving効果となる。
                    if (poolUsedLBA <= lPoolSavingData) {
                        // A ratio of 1 or more is capped at 1, so the whole pre/post difference
                        // counts and never more.
                        wkSavingCap = nfConpSavingCap;
                    //1未満の場合、1000倍して計算値を取り出す。
                    } else {
                        // When V-VOL used capacity after DKC saving is below pool used LBA, the
                        // ratio is kept in thousandths (0 to 999) with integer maths. Example: 500
                        // / 2000 gives 250, and a difference of 800 gives 800 * 250 / 1000 = 200.
                        long wklPoolSavingData = lPoolSavingData * 1000;
                        long wkPoolUsedLBA = wklPoolSavingData / poolUsedLBA;
                        long wknfConpSavingCap = nfConpSavingCap * wkPoolUsedLBA;
                        wkSavingCap = wknfConpSavingCap / 1000;
                    }
                    savingCap += wkSavingCap;
                }
            } else {
                // A null pool drops only the 0x04 part; the 0x01 and 0x02 parts already added are
                // still returned.
                SJctrLogUty.info("PoolUty", "getSavingEffectCap",
                        "PoolDetail NULL");
            }
        }

        return savingCap;
    }

    /**
     * 処理名：[サービス]圧縮の総容量を取得<br>
     * 処理概要：<br>
     * <br>
     * @param poolUseCap 使用容量情報
     * @return DKC圧縮総容量
     */
    public static long getDkcSavingCap(SJmoPoolUsedCapacity poolUseCap, SJmoPoolDetail pool) {
        // 0x03 means dedup plus DKC compression, so the FMC part is never included here.
        return getSavingEffectCap(poolUseCap,(byte)0x03, pool);
    }

    /**
     * 処理名：[サービス]圧縮率を計算<br>
     * 処理概要：<br>
     * 　使用容量情報をもとに圧縮率を計算する。<br>
     *   圧縮事前容量が0の場合、圧縮率は0とする。<br>
     * @param poolUseCap 使用容量情報
     * @return DKC圧縮率
     */
    public static int getDkcSavingRate(SJmoPoolUsedCapacity poolUseCap, SJmoPoolDetail pool) {
        int savingRate = 0;
        long preSavingCap = poolUseCap.getLDkcPreSavingCapacity();
        //圧縮事前容量が 0 の場合、圧縮率は0とする
        if ( 0 < preSavingCap ) {
            long savingCap = getDkcSavingCap(poolUseCap, pool);
            savingRate = getRate(savingCap, preSavingCap);
        }

        return savingRate;
    }

    /**
     * 処理名：[サービス]Pool LDEVのSaving状態取得<br>
     * 処理概要：<br>
     * 　Pool LDEVのSaving状態の文字列を返却する。<br>
     * <br>
     * @param ldevDtl LDEV詳細
     * @param dpStateInfoList HDPStateList
     * @return Pool LDEVのSaving状態
     */
    public String getSavingStatus(SJmoLdevDetail ldevDtl, List<SJmoThinProvisioningVolumesStatus> dpStateInfoList) {
        return getSavingStatus(ldevDtl, dpStateInfoList, false);
    }

    /**
     * 処理名：[サービス]Pool LDEVのSaving状態取得<br>
     * 処理概要：<br>
     * 　Pool LDEVのSaving状態の文字列を返却する。<br>
     * <br>
     * @param ldevDtl LDEV詳細
     * @param dpStateInfoList HDPStateList
     * @param dispProgress 処理中の場合の進捗表示有無 (進捗表示：true / 非表示：false)
     * @return Pool LDEVのSaving状態
     */
    public String getSavingStatus(SJmoLdevDetail ldevDtl, List<SJmoThinProvisioningVolumesStatus> dpStateInfoList, boolean dispProgress) {
        //V-VOL以外の場合
        if (ldevDtl.getByVolumeType() != 3) {
            // Only volume type 3 (V-VOL) has a saving status. Every other type shows "-".
            return HAIFUN_STR;
        }

        //LDEV詳細からSaving情報取得
        SJmoThinProvisioningVolumesStatus dpStateInfo = getDPVolumesStatusInfo(ldevDtl, dpStateInfoList);
        return getSavingStatus(dpStateInfo, dispProgress);
    }

    /**
     * 処理名：[サービス]Pool LDEVのSaving状態取得<br>
     * 処理概要：<br>
     * 　Pool LDEVのSaving状態の文字列を返却する。<br>
     * <br>
     * @param dpStateInfo Saving情報
     * @param dispProgress 処理中の場合の進捗表示有無 (進捗表示：true / 非表示：false)
     * @return Pool LDEVのSaving状態
     */
    public String getSavingStatus(SJmoThinProvisioningVolumesStatus dpStateInfo, boolean dispProgress) {
        //dpStateInfo == null の場合は 未設定とみなす
        if(dpStateInfo == null){
            // "?" means the status could not be found. "-" is used for volumes that are not
            // V-VOLs.
            return "?";
        }

        StringBuffer buf = new StringBuffer();
        int dataSavingState = dpStateInfo.getIDataSavingStatus();
        //LDEVのReduction抑止状態の詳細
        boolean dataSavingAsyncDeletingStatus = dpStateInfo.getBDataSavingAsyncDeletingStatus();
        //dataSavingAsyncDeletingStatus = true の場合、deletingを表示する。
        if (dataSavingAsyncDeletingStatus) {
            buf.append(guidanceHandle.getGuidance("SAVING_STATUS_DELETING_VOL"));
            if (dispProgress) {
                int savingProgress = dpStateInfo.getIDataSavingStatusProgress();
                buf.append(String.format(" (%d%%)", savingProgress));
            }
            return getCache(buf.toString(), SAVING_STATUS);
        }

        switch (dataSavingState) {
            // Disabled
            case 0:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_DISABLED"));
                break;
            // Enabling
            case 1:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_ENABLING"));
                break;
            // Enabled
            case 2:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_ENABLED"));
                break;
            // ReHybrating
            case 3:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_REHYBRATING"));
                // Only state 3 can show progress. State 4 shows the same label without it.
                if (dispProgress) {
                    int savingProgress = dpStateInfo.getIDataSavingStatusProgress();
                    buf.append(String.format(" (%d%%)", savingProgress));
                }
                break;
            // ReHybrating(進捗表示なし)
            case 4:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_REHYBRATING"));
                break;
            // Deleting V-VOL
            case 5:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_DELETING_VOL"));
                break;
            // Failed
            case 6:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_FAILED"));
                break;
            // その他
            default:
                SJctrLogUty.warn("SJctrPoolUtility", "getSavingStatus",
                        "Invalid Status. dataSavingState = " + dataSavingState);
                // An unknown state is logged and returns "?" without going through getCache.
                return "?";
        }
        return getCache(buf.toString(), SAVING_STATUS);
    }

    /**
     * 処理名：PoolIDから、使用容量情報を取得。<br>
     * 処理概要：<br>
     * @param poolIndex プールID
     * @param poolUseCapList プール容量情報
     * @return 使用容量情報
     */
    public static SJmoPoolUsedCapacity getPoolUsedCapacityInfo(
            SJmoPoolIndex poolIndex,
            List<SJmoPoolUsedCapacity> poolUseCapList) {

        SJmoPoolUsedCapacity ret = null;

        if (poolIndex != null
                && poolUseCapList != null) {
            // poolUseCapList must be sorted in the order its elements compare with SJmoPoolIndex,
            // or the search can miss. A null argument returns null without a log; a miss logs a
            // warning and returns null.
            int search = Collections.binarySearch(poolUseCapList, poolIndex);
            if (0 <= search) {
                ret = poolUseCapList.get(search);
            } else {
                SJctrLogUty.warn("SJctrPoolUtility", "getPoolUsedCapacityInfo",
                        "SJmoPoolUsedCapacity Not Fined. POOL ID = " + poolIndex.toString());
            }
        }

        return ret;
    }

    /**
     * 処理名：[サービス]Saving状態[DedupCapacity]情報を取得<br>
     * 処理概要：<br>
     * <br>
     * @param ldevIndex 検索対象のLDEVIndex
     * @param dpStateList HDPStateList
     * @return Saving状態情報
     */
    public static SJmoThinProvisioningVolumesStatus getDPVolumesStatusInfo(SJmoLdevIndex ldevIndex,
            List<SJmoThinProvisioningVolumesStatus> dpStateList) {

        SJmoThinProvisioningVolumesStatus ret = null;

        if (ldevIndex != null
                && dpStateList != null) {
            // dpStateList must be sorted by LDEV index for this search. A null argument or a miss
            // returns null.
            int search = Collections.binarySearch(dpStateList, ldevIndex);
            if (0 <= search) {
                ret = dpStateList.get(search);
            } else {
                SJctrLogUty.warn("SJctrPoolUtility", "getDPVolumesStatusInfo",
                        "SJmoThinProvisioningVolumesStatus Not Fined. LDEV# = " + ldevIndex.toString());
            }
        }

        return ret;
    }

    /**
     * 処理名：[サービス]被除数を除数で割った百分率を返却する。<br>
     * 処理概要：<br>
     * <br>
     * @param dividend 被除数（節約容量）
     * @param divisor 除数（使用容量）
     * @return 節約率（%）
     */
    public static int getRate(long dividend, long divisor) {
        //使用容量が0以下のときは節約率0とする。
        if (divisor <= 0) return 0;
        //正の値が0%に切り捨てられた場合は1%、100%を超える値が100%に切り捨てられた場合は101%とする。
        int rate = (int) (dividend * 100 / divisor);
        if ((0 == rate && 0 < dividend)
                || (100 == rate && divisor < dividend)) {
            ++rate;
        }
        return rate;
    }

    /**
     * 処理名：[サービス]Pool容量情報を取得する(オープンプールのみ)<br>
     * 処理概要：<br>
     *   容量情報が存在しないプールを除外する。<br>
     * <br>
     * @return Pool容量情報
     */
    public static List<SJmoPoolUsedCapacity> getPoolUsedCapacityInfoListOpenOnly(
            List<SJmoPoolDetail> poolDtlList,
            List<SJmoPoolUsedCapacity> poolUseCapList) {

        // Only open pools that have a capacity entry are kept, in the order of poolDtlList.
        // poolDtlList must not be null.
        List<SJmoPoolUsedCapacity> ret =
            new ArrayList<SJmoPoolUsedCapacity>(poolDtlList.size());

        for (SJmoPoolDetail poolDtl : poolDtlList) {
            if (isOpenPool(poolDtl)) {
                SJmoPoolUsedCapacity poolCapInfo = getPoolUsedCapacityInfo(poolDtl, poolUseCapList);
                if (poolCapInfo != null) {
                    ret.add(poolCapInfo);
                }
            }
        }

        return ret;
    }

    /**
     * 処理名：[サービス]Pool容量情報を取得する(mfOnly)<br>
     * 処理概要：<br>
     *   容量情報が存在しないプールを除外する。<br>
     * <br>
     * @return Pool容量情報
     */
    public static List<SJmoPoolUsedCapacity> getPoolUsedCapacityInfoListMFOnly(
            List<SJmoPoolDetail> poolDtlList,
            List<SJmoPoolUsedCapacity> poolUseCapList) {

        // This is the same as the open-pool variant, but it keeps only mainframe pools.
        List<SJmoPoolUsedCapacity> ret =
            new ArrayList<SJmoPoolUsedCapacity>(poolDtlList.size());

        for (SJmoPoolDetail poolDtl : poolDtlList) {
            if (isMainframePool(poolDtl)) {
                SJmoPoolUsedCapacity poolCapInfo = getPoolUsedCapacityInfo(poolDtl, poolUseCapList);
                if (poolCapInfo != null) {
                    ret.add(poolCapInfo);
                }
            }
        }

        return ret;
    }

    /**
     * 処理名：Pool種別ごとのSaving共通計算<br>
     * 処理概要：<br>
     * 　プール使用容量、重複排除効果量、圧縮効果量をそれぞれ合計する。<br>
     * <br>
     * @param usedCapList プール容量情報リスト<br>
     * @param poolList プール詳細リスト<br>
     * @return 0:プール使用容量、1:重複排除効果量、2:圧縮効果量
     */
    public static long[] getSavingEffectCapaArray(List<SJmoPoolUsedCapacity>usedCapList,List<SJmoPoolDetail> poolList) {
        // long[] 0:プール使用容量、1:Dedap効果、2:Comp効果
        long[] capArray = new long[SAVING_EFFECT_CAPA.values().length];
        long totalUsedCapa = 0;
        long totalDedupSavingCapa = 0;
        long totalCompSavingCapa = 0;
        for (SJmoPoolUsedCapacity usedCapInfo:usedCapList) {

            // An empty detail stands in when the pool is not found, so the FMC branch never takes
            // the null path or logs "PoolDetail NULL". poolList must be sorted to match the
            // comparison with usedCapInfo.
            SJmoPoolDetail pool = new SJmoPoolDetail();
            int iIndex = Collections.binarySearch(poolList,usedCapInfo);
            if (iIndex >= 0) {
                pool = poolList.get(iIndex);
            }
            // プール使用容量(Used)
            // プール種別を問わず「合計」であるため、加算を行う
            totalUsedCapa += usedCapInfo.getLVVolMappedCapacity();
            // 重複排除効果
            totalDedupSavingCapa += SJctrPoolUtility.getSavingEffectCap(usedCapInfo, (byte)0x1, pool);
            // 圧縮効果
            totalCompSavingCapa += SJctrPoolUtility.getSavingEffectCap(usedCapInfo, (byte)0x06, pool);
        }
        capArray[SAVING_EFFECT_CAPA.VVOL_USED.getIndex()] = totalUsedCapa;
        capArray[SAVING_EFFECT_CAPA.DEDUP_SAVING.getIndex()] = totalDedupSavingCapa;
        capArray[SAVING_EFFECT_CAPA.COMP_SAVING.getIndex()] = totalCompSavingCapa;
        return capArray;
    }

    /**
     * 処理名：[サービス]Saving効果率を取得する<br>
     * 処理概要：<br>
     *   (重複排除効果量 + 圧縮効果量) / プール使用容量<br>
     */
    public static int getSavingEffectRate(long[] capArray) {
        // Combined dedup and compression saving over V-VOL used capacity, rounded as getRate does.
        return getRate(capArray[SAVING_EFFECT_CAPA.DEDUP_SAVING.getIndex()] +
                       capArray[SAVING_EFFECT_CAPA.COMP_SAVING.getIndex()], capArray[SAVING_EFFECT_CAPA.VVOL_USED.getIndex()]);
    }

    /**
     * [サービス]重複排除率取得<br>
     */
    public static int getDedupSavingEffectRate(long[] capArray) {
        return getRate(capArray[SAVING_EFFECT_CAPA.DEDUP_SAVING.getIndex()],
                       capArray[SAVING_EFFECT_CAPA.VVOL_USED.getIndex()]);
    }

    /**
     * [サービス]圧縮率効果取得<br>
     */
    public static int getCompSavingEffectRate(long[] capArray) {
        return getRate(capArray[SAVING_EFFECT_CAPA.COMP_SAVING.getIndex()],
                       capArray[SAVING_EFFECT_CAPA.VVOL_USED.getIndex()]);
    }

    /**
     * 処理名：[サービス]Saving効果量の合計（DedupeSaving + Comp Saving）<br>
     * <br>
     * @param capArray プール使用容量種別ごとのSaving効果量<br>
     * @return 総Saving容量<br>
     */
    public static long getSavingEffectCapa(long[] capArray) {
        long savingCapa = capArray[SAVING_EFFECT_CAPA.DEDUP_SAVING.getIndex()]
                   + capArray[SAVING_EFFECT_CAPA.COMP_SAVING.getIndex()];
        return savingCapa;
    }
    /**
     * 処理名:[サービス]DP-POOLにTI用のP-VOLが存在するかチェック<br>
     * 処理概要:<br>
     * <br>
     * @param poolDtl プール詳細
     * @param tiPVolStatusList TI P-VOL状態リスト
     * @return TI P-VOLが存在すればtrue
     */
    public boolean checkTIPairExistsInPool(SJmoPoolDetail poolDtl, List<SJmoTiPvolStatus> tiPVolStatusList){
        boolean rtn = false;

        if(tiPVolStatusList == null || tiPVolStatusList.isEmpty()){
            SJctrErrorDialog(107007);
        }
        // Only the first status entry is examined for P-VOLs in this pool.
        SJmoTiPvolStatus tiPVolStatus = tiPVolStatusList.get(0);
        SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();

        //Poolに存在のPVolリスト
        List<SJmoTiPvolInfo> pVolList = getTIPVolInfoatPool(tiPVolArray, poolDtl.getPoolId());

        if(pVolList.size() > 0) {
            rtn = true;
        }

        return rtn;

    }

    /**
     * 処理名：[dashboard]Poolに含まれるAOUを取得する<br>
     * 処理概要：<br>
     * 指定したPool種別とエミュレーションタイプのPoolのAOUを合計する。<br>
     * <br>
     * @param poolKind Pool種別
     * @param iEmulationType エミュレーションタイプ
     * @param poolDtlList Pool詳細リスト
     * @return AOU
     */
    public static long getAOUUsed(byte poolKind,int iEmulationType,List<SJmoPoolDetail> poolDtlList){
        long lResult = 0;
        for (int i=0; i<poolDtlList.size(); i++) {
             SJmoPoolDetail poolDtl = poolDtlList.get(i);
             // Pool状態 4096, 4097 は除外
             long lPoolStat = poolDtl.getPoolStatus();
             // Pools in these two states add nothing. A pool counts only when both its kind and
             // its emulation type match.
             if(lPoolStat == 4096L || lPoolStat == 4097L) {
                 continue;
             }

             //Pool種別およびエミュレーションタイプのチェック
             if ( poolDtl.getPoolKind() == poolKind && poolDtl.getEmulationType() == iEmulationType) {
                 lResult += poolDtl.getAouUsed();
             }
        }
        return lResult;
    }

    /**
     * 処理名：LDEVが所属する重複しないPool情報リストを取得する<br>
     * 処理概要：<br>
     * <br>
     * @param ldevDtlList LDEV詳細リスト<br>
     * @param allPoolDtlList 全Pool情報リスト<br>
     * @return List<SJmoPoolDetail>  ＬＤＥＶに所属するPool情報<br>
     */
    public static List<SJmoPoolDetail> getLdevPoolInf(List<SJctrLDEVDetail> ldevDtlList,List<SJmoPoolDetail> allPoolDtlList) {
        List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>();
        // This sorts the caller's list in place, because the binary search below needs it sorted.
        Collections.sort(allPoolDtlList);
        Set<SJmoPoolIndex> poolIdSet = new HashSet<SJmoPoolIndex>();
        // poolCheck holds one string per pool ID, so each ID is added once whatever SJmoPoolIndex
        // equality does. The result follows HashSet iteration order, not LDEV order.
        Set<String> poolCheck = new HashSet<String>();

        for(SJctrLDEVDetail ldevDtl:ldevDtlList){
            SJmoPoolIndex poolIdx = new SJmoPoolIndex();
            // A V-VOL (type 3) counts toward its related pool and a pool volume toward its own
            // pool. Other LDEVs are ignored.
            if(ldevDtl.getByVolumeType() == 3){
                poolIdx.setPoolId(ldevDtl.getIRelationPoolID());
                if( !(poolCheck.contains(String.valueOf(ldevDtl.getIRelationPoolID())) )){
                    poolIdSet.add(poolIdx);
                    poolCheck.add( String.valueOf(ldevDtl.getIRelationPoolID()) );
                }
            } else if(ldevDtl.getbPoolVol()){
                poolIdx.setPoolId(ldevDtl.getSPoolID());
                if( !(poolCheck.contains(String.valueOf(ldevDtl.getSPoolID())) )){
                    poolIdSet.add(poolIdx);
                    poolCheck.add( String.valueOf(ldevDtl.getSPoolID()) );
                }
            }
        }

        for(SJmoPoolIndex poolIdx:poolIdSet){
            //binarySearchを実行
            int index = Collections.binarySearch(allPoolDtlList, poolIdx);
            if ( 0 <= index) {
                poolDtlList.add(allPoolDtlList.get(index));
            }else{
                SJctrLogUty.warn("SJctrPoolUtility", "getLdevPoolInf", "Pool NotFound");
                // A pool missing from the full list is logged, reported through error 107007 and
                // not added to the result.
                SJctrErrorDialog(107007);
            }
        }

        return poolDtlList;
    }

    /**
     *
     * Pool Vol情報に紐づくPool名
     * Pool Volがない場合は空文字、複数Poolが混在する場合は"混在"、
     * 1つの場合はPool表示名を返す。
     *
     * @param pgDetail PG詳細
     * @param poolNameInfList Pool名情報リスト
     * @return Pool表示名 or 空文字 or 混在("混在")
     */
    public String getPoolNameFromPGDetail(SJctrPGDetail pgDetail, List<SJmoPoolNameInfo> poolNameInfList) {
        // "?(?)" is returned when exactly one pool is used but the name list is empty or the name
        // is not found.
        String strRtn = "?(?)";

        // 最後に見つかったPool Vol
        SJctrPhysicalLdevDetail LDEVDetail = null;
        // 使用中のPool IDのセット
        Set cachePoolID = new HashSet();
        ArrayList<SJctrPhysicalLdevDetail> poolVolList = (ArrayList<SJctrPhysicalLdevDetail>) pgDetail.getAllPhysicalLocation();

        for (SJctrPhysicalLdevDetail PhysicalLdevDetail : poolVolList) {
            // Pool Volの場合
            if (PhysicalLdevDetail.isVolume()) {
                if (PhysicalLdevDetail.getbPoolVol()) {
                    cachePoolID.add(PhysicalLdevDetail.getSPoolID());
                    // When only one pool ID is found, any pool volume identifies it, so keeping
                    // the last one is enough.
                    LDEVDetail = PhysicalLdevDetail;
                }
            }
        }

        // 1.使用中のPool IDのセット数が空の場合→空文字
        if (cachePoolID.isEmpty()) {
            strRtn = "";
        // 2.使用中のPool IDのセット数が複数の場合→"混在"
        } else if (cachePoolID.size() > 1) {
            strRtn = guidanceHandle.getGuidance("MIXED");
        // 3.使用中のPool IDのセット数が 1 の場合
        } else {
            if (null == poolNameInfList || 0 == poolNameInfList.size()) {
                SJctrLogUty.warn("SJctrPoolUtility", "getNeedModelData", "poolNameInfList is null or size 0");

            } else {
                // poolNameInfList must be sorted by pool index for this search.
                int iPoolNameInfIdx = Collections.binarySearch(poolNameInfList, LDEVDetail.getPoolIndexFromPoolVol());
                if (0 <= iPoolNameInfIdx) {
                    SJmoPoolNameInfo poolNameInf = poolNameInfList.get(iPoolNameInfIdx);
                    strRtn = getPoolDisplayName(poolNameInf);

                } else {
                    SJctrLogUty.warn("SJctrPoolUtility", "getNeedModelData", "SJmoPoolNameInfo is not found" );
                }
            }
        }

        return strRtn;
    }
    /**
     * FMC用PGリスト画面のEnableCapaExpansion表示用
     *
     * @param poolDetail Pool詳細
     * @return YES | NO | -
     */
    public String toEnableCapaExpForFMCParityGroupFromPoolDetailDisplay(SJmoPoolDetail poolDetail) {
        String strRtn = "?";
        // The null check must come before the branch below, because unboxing a null Boolean would
        // throw.
        if (poolDetail.getbEnableVirtMode() == null) {
            strRtn = "-";
        } else if (poolDetail.getbEnableVirtMode()) {
            strRtn = guidanceHandle.getGuidance("CVS", "YES_SET");
        } else {
            strRtn = guidanceHandle.getGuidance("CVS", "NO_SET");
        }
        return strRtn;
    }

    /**
     * This adds to the caller's set, so repeated calls with one set return false as soon as pool
     * volumes from two different pools have been seen. LDEVs that are not pool volumes always
     * return true.
     */
    public boolean checkEnable(SJmoLdevDetail ldev,Set<Short> poolIdSet){
        boolean ret = true;

        if(ldev.getbPoolVol()){
            poolIdSet.add( ldev.getSPoolID());
            if(poolIdSet.size()>1){
                SJctrLogUty.info(getClass().getSimpleName(), "checkEnable", "poolIdSet.size() = " + poolIdSet.size());
                ret = false;
            }
        }

        return ret;
    }

    public boolean checkDPVol(List<SJmoHDPRelationByPool> hdpRelationByPools,Short Poolid){
        boolean ret = true;
        SJmoPoolIndex poolIndex = new SJmoPoolIndex();
        poolIndex.setPoolId( Poolid);
        SJmoHDPRelationByPool hdpRelationByPool = SJctrParityGroupUtility.findList(hdpRelationByPools, poolIndex);
        List<SJmoHDPRelation> hdpRelations = hdpRelationByPool.getAlDPVOLInfo();
        for(SJmoHDPRelation hdpRelation:hdpRelations){
            // The first relation with this bit set makes the result false and ends the loop.
            if((hdpRelation.getLSwapControlFlg() & 0x10000000) != 0){
                SJctrLogUty.info(getClass().getSimpleName(), "checkEnable", "getLSwapControlFlg() = " + hdpRelation.getLSwapControlFlg() );
                ret = false;
                break;
            }
        }
        return ret;
    }

    public boolean checkEnableCreatePool(List<SJmoLdevDetail>ldevDetailList,
            List<SJmoDCRInfo> dcrList,List<SJmoLdevGuardInfo>druList){
        boolean ret = false;

        try{
        	// The size is taken before the checks because the result compares it with the size
        	// afterwards. Any LDEV removed by a check, or any exception, makes the result false.
        	int listSize = ldevDetailList.size();

        	// LDEVサイズのチェック
            checkLdevsize(ldevDetailList);

            // LUパス数のチェック
            checkLUPathNum(ldevDetailList);

            // ODM設定のチェック
            checkODMSetting(ldevDetailList);

            // LDEVガード状態のチェック
            checkLdevGuardStatus(ldevDetailList,druList);

            // DCR設定のチェック
            checkDCR(ldevDetailList,dcrList);

            // 選択されたListSizeが, Check後Sizeが同じなら ret=true
            if (ldevDetailList.size() < listSize) {
            	ret = false;
            } else {
            	ret = true;
            }
        }catch(Exception e){
            ret = false;
        }

        return ret;
    }
    /**
     *
     * @param poolVolInfList
     * @param ldevDetailList
     * @return Pool Vol情報に一致する<SJmoLdevDetail>のリストを返す
     */
    public List<SJmoLdevDetail> chengePoolVolInfToLdevDetail(List<SJmoPoolVolInfo>poolVolInfList,List<SJmoLdevDetail> ldevDetailList){

        List<SJmoLdevDetail> retLdevDetailList = new ArrayList<SJmoLdevDetail>();
        // ldevDetailList must be sorted to match comparison with SJmoPoolVolInfo. Unmatched
        // entries are skipped, and the result follows poolVolInfList order.
        for(Object obj : poolVolInfList){
            SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;
            int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            if(ldevIndex >= 0){
                SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);
                retLdevDetailList.add(ldevDetail);
            }
        }
        return retLdevDetailList;
    }


}
