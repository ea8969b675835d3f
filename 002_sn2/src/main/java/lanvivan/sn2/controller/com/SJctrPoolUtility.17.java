package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * Helpers that look up LDEV, PG and VDEV details and that format pool capacity,
 * usage and enlargement figures for display.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

    /**
     * Default display value shown when a capacity cannot be meaningfully displayed
     * because the required detailed information is unavailable or the selected
     * unit is not applicable to the volume's emulation type.
     */
    public static String HAIFUN_STR = "-";

    /** Comparator used to search VDEV details by PG index. */
    static SJctrPgIndexComparator PGINDEX_COMPARATOR;

    /**
     * Returns the LDEV Detail which matches the SJmoLdevIndex data.
     *
     * @param ldevDetailList
     *            the list of LDEV details to search
     * @param ldevIndex
     *            the key to search for
     * @return the matching LDEV detail, or {@code null} if no match is found
     */
    public SJmoLdevDetail getLdevDetail(final List<SJmoLdevDetail> ldevDetailList,
            final SJmoLdevIndex ldevIndex) {

        SJmoLdevDetail ret = null;

        // The list must be sorted in the order its elements compare to SJmoLdevIndex, otherwise
        // the result is undefined. Any negative index means no match, and with duplicates any one
        // of the equal entries may be returned.
        final int listIndex = java.util.Collections.binarySearch(ldevDetailList, ldevIndex);
        if (listIndex >= 0) {
            ret = ldevDetailList.get(listIndex);
        }

        return ret;
    }

    /**
     * Returns the PG Detail which matches the LDEV Detail data.
     *
     * @param pgDetailList
     *            the list of PG details to search
     * @param ldevDetail
     *            the LDEV detail to derive the search key from
     * @return the matching PG detail, or {@code null} if no match is found
     */
    public SJmoPgDetail getPgDetail(final List<SJmoPgDetail> pgDetailList, final SJmoLdevDetail ldevDetail) {
        // The key is built only from the LDEV's FB4 and PG values, so every LDEV on the same PG
        // maps to the same PG detail.
        final SJmoPgIndex pgIndex = new SJmoPgIndex();
        pgIndex.setFB4(ldevDetail.getIFB4());
        pgIndex.setPG(ldevDetail.getIPG());

        return getPgDetail(pgDetailList, pgIndex);
    }

    /**
     * Returns the PG Detail which matches the PGIndex data.
     *
     * @param pgDetailList
     *            the list of PG details to search
     * @param pgIndex
     *            the PG index key to search for
     * @return the matching PG detail, or {@code null} if no match is found
     */
    public SJmoPgDetail getPgDetail(final List<SJmoPgDetail> pgDetailList, final SJmoPgIndex pgIndex) {
        SJmoPgDetail ret = null;

        // The list must be sorted in the order its elements compare to SJmoPgIndex. A negative
        // index means no match.
        int listIndex = java.util.Collections.binarySearch(pgDetailList, pgIndex);
        if (listIndex >= 0) {
            ret = pgDetailList.get(listIndex);
        }

        return ret;
    }

    /**
     * Returns the VDEV Detail which matches the PGIndex data.
     *
     * @param vdevDetailList
     *            the list of VDEV details to search
     * @param pgIndex
     *            the PG index key to search for
     * @return the matching VDEV detail, or {@code null} if no match is found
     */
    public SJmoVdevDetail getVdevDetail(final List<SJmoVdevDetail> vdevDetailList, final SJmoPgIndex pgIndex) {
        SJmoVdevDetail ret = null;

        // The list must be sorted in PGINDEX_COMPARATOR order for this search to be defined. A
        // negative index means no match.
        int listIndex = java.util.Collections.binarySearch(vdevDetailList, pgIndex, PGINDEX_COMPARATOR);
        if (listIndex >= 0) {
            ret = vdevDetailList.get(listIndex);
        }

        return ret;
    }

    /**
     * Estimates the pool's actual total capacity (in pages) after a shrink is
     * applied, based on the pool's pack (PG) layout.
     * <p>
     * For each pack referenced by {@code poolVolInfList}, the smaller of two values
     * is counted: the pool volume capacity allocated to that pack and the pool's
     * actual capacity for that pack (computed from the PG's VDEV physical size).
     * When the PG capacity is smaller than the pool volume capacity, a fixed
     * overhead is subtracted from the result.
     * </p>
     *
     * @param poolDtl              the pool whose capacity is estimated
     * @param shrinkPoolVolInfList the pool volumes that will be removed by the shrink
     * @param poolVolInfList       all pool volumes that currently belong to the pool
     * @param ldevDetailList       details of the pool volumes (used to locate each PG)
     * @param vdevDetailList       details of the internal volumes that form each PG
     * @return the pool's actual total capacity, in pages, after the shrink
     */
    public long getAfterShrinkActualTotal(final SJmoPoolDetail poolDtl,
            final List<SJmoPoolVolInfo> shrinkPoolVolInfList,
            final List<SJmoPoolVolInfo> poolVolInfList, final List<SJmoLdevDetail> ldevDetailList,
            final List<SJmoVdevDetail> vdevDetailList) {

        long AfterShrinkActualTotal = 0;
        long headPoolVolCap = 0;
        // The maps are sized from the input lists. poolVolCapMap sums allocated pages per PG, and
        // pgActCapMap holds each PG's page count taken from its VDEV.
        Map<Integer, Long> poolVolCapMap = new HashMap<Integer, Long>(poolVolInfList.size());
        Map<Integer, Long> pgActCapMap = new HashMap<Integer, Long>(vdevDetailList.size());

        for (SJmoPoolVolInfo poolvol : poolVolInfList) {
            // Skip pool volumes that will be removed by the shrink; only a removed head
            // pool volume affects the result.
            int shrinkPoolVolIndex = Collections.binarySearch(shrinkPoolVolInfList, poolvol);
            // A non-negative index means the volume is in the shrink list. That list must be
            // sorted in the order SJmoPoolVolInfo compares itself, or the search can miss a member
            // and count a removed volume.
            if (shrinkPoolVolIndex >= 0) {
                if (poolvol.isHeadPoolVol()) {
                    // This is assigned, not added, so the same 100 is subtracted at the end
                    // however many removed pool volumes are head pool volumes. Nothing is
                    // subtracted when none is.
                    headPoolVolCap = 100;
                }
                continue;
            }

            // The pool volume itself serves as the LDEV index key, so ldevDetailList must be
            // sorted in the order its elements compare to that key.
            SJmoLdevDetail ldevDetail = getLdevDetail(ldevDetailList, poolvol);
            if (ldevDetail == null) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getlAfterShrinkActualTotal", "ldevDetailList Search error:" + poolvol.toString());
                SJctrErrorDialog(107023);
            }

            // Uniquely identify the PG this pool volume belongs to;
            // per-pack totals are tracked by this comparable key.
            final SJmoPgIndex searchPg = new SJmoPgIndex();
            searchPg.setFB4(ldevDetail.getIFB4());
            searchPg.setPG(ldevDetail.getIPG());

            // Pool volumes whose PGs give the same getIndex value share one entry in both maps.
            // Their allocated pages are summed, and their PG capacity is read once.
            int pgIndex = searchPg.getIndex();

            Long pgActCap;

            // Accumulate this pool volume's capacity allocated to its pack (PG).
            pgActCap = poolVolCapMap.get(pgIndex);
            if (pgActCap == null) {
                pgActCap = poolvol.getLPoolVolPages();
            }
            else {
                pgActCap = pgActCap + poolvol.getLPoolVolPages();
            }
            poolVolCapMap.put(pgIndex, pgActCap);

            // Once per PG, compute the pool's actual capacity for that PG from
            // the VDEV physical size (in pages).
            if (!pgActCapMap.containsKey(pgIndex)) {
                // Only the first pool volume seen for each PG triggers this search; later ones
                // reuse the stored page count.
                SJmoVdevDetail vdevDtl = getVdevDetail(vdevDetailList, searchPg);

                if (vdevDtl == null) {
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "getlAfterShrinkActualTotal", "vdevDetailList Search error:" + searchPg.toString());
                    SJctrErrorDialog(107023);
                }

                // Both divisions are integer divisions, so partial pages are dropped. For example,
                // a maximum LBA of 86016 halves to 43008 and, with a page size of 42, gives 1024
                // pages; a maximum LBA of 86090 also gives 1024.
                long pgPage = (vdevDtl.getLVdevPhyMaxLba() / 2) / poolDtl.getPageSize();
                pgActCapMap.put(pgIndex, pgPage);
            }
        }

        // For each PG, take the smaller of the allocated pool volume capacity
        // and the pool's actual capacity, subtracting a fixed overhead when the
        // PG capacity is smaller than the pool volume capacity.
        for (Integer pgIndex : poolVolCapMap.keySet()) {
            long poolVolCap = poolVolCapMap.get(pgIndex);
            // Every key in poolVolCapMap was put into pgActCapMap in the same loop pass, so this
            // unboxing finds a value for each key.
            long pgCap = pgActCapMap.get(pgIndex);
            AfterShrinkActualTotal += Math.min(poolVolCap, pgCap);
            if (pgCap < poolVolCap) {
                // The fixed amount is taken once for each PG whose capacity is below its allocated
                // pool volume capacity, and not when the two are equal. For example, 5000
                // allocated pages on a 4000-page PG add 4000 and then subtract 2926, leaving 1074
                // for that PG.
                AfterShrinkActualTotal -= 2926;
            }
        }
        // This is subtracted after the per-PG sums, so it applies once to the whole pool and not
        // once per PG.
        AfterShrinkActualTotal -= headPoolVolCap;
        return AfterShrinkActualTotal;
    }


    /**
     * Displays the Pool's Basic Usable Total Capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolTotalBasicUsableCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        SJctrCapacityUtility.UNIT oCapa2;
        int iEmulation = 0;
        long lPoolPages = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        oCapa2 = SJctrCapacityUtility.UNIT.KB;

        if (poolDetail != null) {

            // This check gates every capacity display here, not only the FMC ones. A pool with
            // zero FMC actual pages shows "-" whatever unit is asked for.
            if (0L == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            // Enum valueOf throws IllegalArgumentException for a name that is not a UNIT constant
            // and NullPointerException for null. Nothing here catches either.
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            // A mapped type of -1 is shown as "?" and not converted.
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            lPoolPages = poolDetail.getLPoolActualPages();

            // Pages are shown as the raw count, with no page-size or emulation conversion, and the
            // PAGE unit string is still appended.
            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                stRtn = Long.toString(lPoolPages);
            }
            else {

                // The CYL unit is not offered for mapped emulation type 625; "-" is returned
                // instead.
                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                lPoolPageSize = poolDetail.getPageSize();
                // The product is passed on as KB. For example, 1000 pages with a page size of 42
                // give 42000 KB, which valueOf turns into blocks before toString formats them in
                // the chosen unit.
                lPoolCapa = lPoolPages * lPoolPageSize;

                lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, oCapa2, iEmulation);

                stRtn = comUtil.getCapacityUtility().toString(lPoolBlock, oCapa, iEmulation);

            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            // The unit string is appended on every path that reaches here, including PAGE.
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            // Without a pool detail the result is just "?", with no unit appended.
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * Displays the Pool's Basic Usable Used Capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolUsedBasicUsableCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        SJctrCapacityUtility.UNIT oCapa2;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        oCapa2 = SJctrCapacityUtility.UNIT.KB;

        if (poolDetail != null) {

            if (0L == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            // The flow matches the total display, using actual used pages in place of actual
            // pages.
            long lPoolBasicUsedPages = poolDetail.getLPoolActualUsedPages();

            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                stRtn = Long.toString(lPoolBasicUsedPages);
            }
            else {

                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                lPoolPageSize = poolDetail.getPageSize();
                lPoolCapa = lPoolBasicUsedPages * lPoolPageSize;

                lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, oCapa2, iEmulation);

                stRtn = comUtil.getCapacityUtility().toString(lPoolBlock, oCapa, iEmulation);

            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * Returns the current used capability by percentage if the pool is a Basic Usable Pool.
     *
     * @param poolDtl
     *            the POOL detail
     * @param comUtl
     *            the object which holds the client commons
     * @param strCapaUnit
     *            the capacity unit string
     * @return the used percentage string
     */
    public String toPoolCurrentUsedBasicUsableCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit) {

        StringBuffer buf = new StringBuffer();

        String strPoolUsedCapa = "?";

        SJctrCapacityUtility.UNIT oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        if ((null != poolDtl) && (null != comUtl)) {
            // The unit is parsed before the other checks, so an unknown unit name throws even
            // where "-" would otherwise be returned.
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            if (0L == poolDtl.getLPoolFmcActualPages()) {
                return HAIFUN_STR;
            }
            // This tests the raw emulation type, not the changeEmulationType result that the
            // capacity displays use.
            if ((0 == poolDtl.getEmulationType()) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                return HAIFUN_STR;
            }

            double dRatio = -1;
            int iRatio = -1;
            long lPoolActualPages = poolDtl.getLPoolActualPages();
            long lPoolActualUsedPages = poolDtl.getLPoolActualUsedPages();

            // A zero total shows "-". It is tested before the negative check, so it never reaches
            // the division.
            if (lPoolActualPages == 0) {
                return HAIFUN_STR;
            }
            if ((lPoolActualPages < 0) || (lPoolActualUsedPages < 0)) {
                return "?";
            }
            // When used pages exceed the total, iRatio stays -1 and the default "?" is shown.
            if (lPoolActualPages >= lPoolActualUsedPages) {
                dRatio = (double) lPoolActualUsedPages / (double) lPoolActualPages;
                dRatio = dRatio * 100;

                // Show at least 1 when some pages are used but truncation would give 0
                if ((0 < dRatio) && (1 > dRatio)) {
                    iRatio = 1;
                }
                else {
                    // This truncates and does not round. For example, 999 used of 1000 gives 99.9
                    // and shows 99, 3 of 1000 gives 0.3 and shows 1 through the branch above, and
                    // 0 used shows 0.
                    iRatio = (int) dRatio;
                }
            }
            if ((0 <= iRatio) && (100 >= iRatio)) {
                strPoolUsedCapa = SJctrComUtility.toDecString(iRatio);
            }

        }

        buf.append(strPoolUsedCapa);

        // The result is cached in POOL_USED_CAPACITY, while the early returns above bypass the
        // cache.
        return getCache(buf.toString(), POOL_USED_CAPACITY);
    }

    /**
     * Displays the Pool's enlargement factor by percentage.
     *
     * @param poolDtl
     *            the POOL detail
     * @param comUtl
     *            the object which holds the client commons
     * @param strCapaUnit
     *            the capacity unit string
     * @return the enlargement factor string
     */
    public String toPoolCurrentEnlargementFactor(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit) {
        StringBuffer buf = new StringBuffer();

        String strEnlargementFactor = "?";

        SJctrCapacityUtility.UNIT oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        if ((null != poolDtl) && (null != comUtl)) {
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            if (0L == poolDtl.getLPoolFmcActualPages()) {
                return HAIFUN_STR;
            }
            if ((0 == poolDtl.getEmulationType()) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                return HAIFUN_STR;
            }

            double dRatio = -1;
            int iRatio = -1;
            long lPoolPages = poolDtl.getPoolPages();
            long lPoolActualPages = poolDtl.getLPoolActualPages();

            if ((lPoolPages < 0) || (lPoolActualPages < 0)) {
                return "?";
            }
            // The factor is total pool pages over actual pages, as a percentage. For example, 1500
            // over 1000 gives 150, and 1005 over 1000 gives 100.5, which the branch below shows as
            // 101.
            dRatio = (double) lPoolPages / (double) lPoolActualPages;
            dRatio = dRatio * 100;

            // Show 101 when the ratio is just above 100 but truncation would give 100
            if ((100 < dRatio) && (101 > dRatio)) {
                iRatio = 101;
            }
            else {
                iRatio = (int) dRatio;
            }

            // Values below 100 leave the "?" default.
            if (100 <= iRatio) {
                strEnlargementFactor = SJctrComUtility.toDecString(iRatio);
            }
        }

        buf.append(strEnlargementFactor);
        // Unlike the other displays, this result is not passed through getCache.
        return buf.toString();
    }

    /**
     * Displays the FMC Basic Usable Total Capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolFMCBasicUsableTotalCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        SJctrCapacityUtility.UNIT oCapa2;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        long lFmcActualCapa;
        long lFmcActualBlocks;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        oCapa2 = SJctrCapacityUtility.UNIT.KB;

        if (poolDetail != null) {

            long poolFmcAcutalPages = poolDetail.getLPoolFmcActualPages();

            if (0L == poolFmcAcutalPages) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                // Here the FMC actual pages value that gated the method is also the value
                // displayed.
                stRtn = Long.toString(poolFmcAcutalPages);
            }
            else {
                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                lPoolPageSize = poolDetail.getPageSize();
                lFmcActualCapa = poolFmcAcutalPages * lPoolPageSize;

                lFmcActualBlocks = comUtil.getCapacityUtility().valueOf(lFmcActualCapa, oCapa2, iEmulation);

                stRtn = comUtil.getCapacityUtility().toString(lFmcActualBlocks, oCapa, iEmulation);
            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * Displays the FMC Basic Usable Used Capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolFMCBasicUsableUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        int iEmulation = 0;
        long lActualUsedBlocks = 0;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;

        if (poolDetail != null) {

            if (0L == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            // This value is already in sub-blocks, so unlike the page-based displays it is not
            // multiplied by the page size. Only the PAGE unit converts it back, through getPages.
            lActualUsedBlocks = poolDetail.getLPoolFmcActualUsedSubBlocks();

            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {

                long lAcutalUsedPages = getPages(iEmulation, lActualUsedBlocks, comUtil);

                stRtn = Long.toString(lAcutalUsedPages);
            }
            else {
                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                stRtn = comUtil.getCapacityUtility().toString(lActualUsedBlocks, oCapa, iEmulation);
            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * Displays total Pool capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolFMCTotalCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        SJctrCapacityUtility.UNIT oCapa2;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        oCapa2 = SJctrCapacityUtility.UNIT.KB;

        if (poolDetail != null) {

            if (0L == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            // The total shown is the logical page count, while the gate above still tests the FMC
            // actual pages.
            long lPoolFmcTotalPages = poolDetail.getLPoolFmcLogicalPages();

            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                stRtn = Long.toString(lPoolFmcTotalPages);
            }
            else {
                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                lPoolPageSize = poolDetail.getPageSize();
                lPoolCapa = lPoolFmcTotalPages * lPoolPageSize;

                lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, oCapa2, iEmulation);

                stRtn = comUtil.getCapacityUtility().toString(lPoolBlock, oCapa, iEmulation);
            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * Displays the FMC Used Capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolFMCUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        SJctrCapacityUtility.UNIT oCapa2;
        int iEmulation = 0;
        long lPoolFmcUsedBlocks;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        oCapa2 = SJctrCapacityUtility.UNIT.KB;

        if (poolDetail != null) {

            if (0L == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            // Logical used sub-blocks go straight to toString; only the PAGE unit converts them,
            // through getPages.
            lPoolFmcUsedBlocks = poolDetail.getLPoolFmcLogicalUsedSubBlocks();

            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                long lFmcUsedPages = getPages(iEmulation, lPoolFmcUsedBlocks, comUtil);
                stRtn = Long.toString(lFmcUsedPages);
            }
            else {
                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                stRtn = comUtil.getCapacityUtility().toString(lPoolFmcUsedBlocks, oCapa, iEmulation);
            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /** Caches the WeakReference of the Pool Used Capacity. */
    private static WeakHashMap<String, WeakReference<String>> POOL_USED_CAPACITY;

    /** Caches the WeakReference of the Pool Capacity. */
    private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY;

}
