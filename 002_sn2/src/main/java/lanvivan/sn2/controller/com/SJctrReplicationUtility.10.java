package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolSsCountInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetSnapshotGroupPairNum;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

/* utility for replication. */
public class SJctrReplicationUtility extends SJctrStringUtility
implements SJctrGuidIdDefinition
{
    /* get all SJmoLdevStatusInfo.
     * <br>Exception and error code
     *     <ul>
     *      <li>SJctrError(209, 22, 107001) : information is null.
     *     </ul>
     */
    static public List<SJmoLdevStatusInfo> getSJmoLdevStatusInfo(SJctrDataController dc)
    {
        // Reads the cached list only; a null result means the cache holds no entry for this kind,
        // and it is reported as error (209, 22, 107001) instead of returning null.
        List<SJmoLdevStatusInfo> info = (List<SJmoLdevStatusInfo>)getCache(dc, SJmoGetLdevStatusInfo.class);

        // information is null
        if( null == info )
        {
            dc.getLogUty().putlog("getSJmoLdevStatusInfo", "Information of SJmoLdevStatusInfo is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }
        return info;
    }

    /* check ldev status.
     */
    static public boolean checkLdevStatus(SJmoLdevDetail ldevDetail, List<SJmoLdevStatusInfo> ldevStatusList)
    {
        // Stays false for a null argument or for an LDEV not present in the status list, so an
        // unknown LDEV is never treated as usable.
        boolean rtn = false;   // default: can't create pair.
        if( ldevDetail != null && ldevStatusList != null )
        {
            // binarySearch compares the detail against the status entries, so the list must
            // already be sorted by the same order; an unsorted list can miss a present LDEV and
            // report it as unusable.
            int index = Collections.binarySearch(ldevStatusList, ldevDetail);
            if( index >= 0 )
            {
                byte byStatus = ldevStatusList.get(index).getLDEVStatus();
                // Statuses 2 and 12 block pair creation; every other status of a found LDEV allows
                // it.
                if( byStatus != 2 && byStatus != 12 )
                {
                    rtn = true;
                }
            }
        }
        return rtn;
    }

    /* get SnapShot's Estimate Manage Capacity.
     *
     */
    public String getSsEstManageCapacity(List<SJmoPoolSummary> poolSummaryInfoList, SJctrCapacityUtility capaUtil)
    {
        // "?" is returned when the list is null or empty, capaUtil is null, or the first record is
        // null.
        String ssEstManageCapa = "?";
        long ssEstManageCapaBlock = -1;

        if ((null != poolSummaryInfoList) && (poolSummaryInfoList.size() != 0) && (capaUtil != null))
        {
            // 1 record only
            SJmoPoolSummary poolSummaryInfo = poolSummaryInfoList.get(0);
            if (poolSummaryInfo != null)
            {
                long tiPairSysCapaEst    = poolSummaryInfo.getLDSPairSysCapaEst();
                long tiVolCapa           = poolSummaryInfo.getLDSVolCapa();
                // Estimated manage capacity is the pair system estimate minus the volume capacity,
                // both read from the first pool summary and treated as MB.
                long tiEstManageCapa     = tiPairSysCapaEst - tiVolCapa;
                ssEstManageCapaBlock = capaUtil.valueOf(tiEstManageCapa, SJctrCapacityUtility.UNIT.MB);

                // The display unit is chosen from the converted value, so the text is the capacity
                // in its own best unit followed by the unit name.
                SJctrCapacityUtility.UNIT unit = capaUtil.getUnit(ssEstManageCapaBlock);
                String capString       = capaUtil.toString(ssEstManageCapaBlock, unit);
                String unitString      = capaUtil.getUnitString(unit);
                ssEstManageCapa        = capString + " " + unitString;
            }
        }

        return ssEstManageCapa;
    }

    /* check SnapShot's Estimate Manage Capacity.
     */
    public boolean checkSsEstManageCapacity(List<SJmoPoolSummary> poolSummaryInfoList, SJctrCapacityUtility capaUtil)
    {

        boolean ssEstManageCapIconFlg = false;
        long ssEstManageCapaBlock = -1;

        if ((null != poolSummaryInfoList) && (poolSummaryInfoList.size() != 0) && (capaUtil != null))
        {
            // 1 record only
            SJmoPoolSummary poolSummaryInfo = poolSummaryInfoList.get(0);
            if (poolSummaryInfo != null)
            {
                long ssEstManageCapThreshold = getSnapShotEstManageCapThreshold(capaUtil);
                long tiPairSysCapaEst = poolSummaryInfo.getLDSPairSysCapaEst();
                long tiVolCapa        = poolSummaryInfo.getLDSVolCapa();
                long tiEstManageCapa  = tiPairSysCapaEst - tiVolCapa;
                // Uses the same subtraction as getSsEstManageCapacity, so the icon flag and the
                // displayed text always describe the same value.
                ssEstManageCapaBlock  = capaUtil.valueOf(tiEstManageCapa, SJctrCapacityUtility.UNIT.MB);

                // Flag is set when the remaining capacity is below the model threshold; with no
                // usable record it stays false.
                if (ssEstManageCapaBlock < ssEstManageCapThreshold)
                {
                    ssEstManageCapIconFlg = true;
                }
            }
        }

        return ssEstManageCapIconFlg;
    }

    /* calculate SnapShot's Estimate Manage Capacity threshold.
     *
     *  @param capaUtil  SJctrCapacityUtility object.
     *  @return          SnapShot's Estimate Manage Capacity threshold.
     */
    static public long getSnapShotEstManageCapThreshold(SJctrCapacityUtility capaUtil)
    {
        long ret = 0;
        // Default of 20 TB is kept for models 40 and 60, for an unknown model, and when the system
        // is not HM; only model 20 lowers it to 12 TB.
        long threshold = 20;

        if(SJctrDataController.isHM())
        {
            int iHMKind = SJsncProductModelUty.getProductModel();
            switch(iHMKind)
            {
                case 20:
                    threshold = 12;
                    break;
                case 40:
                    threshold = 20;
                    break;
                case 60:
                    threshold = 20;
                    break;
                default:
                    SJctrLogUty.error("SJctrReplicationUtility", "getSnapShotEstManageCapThreshold", "iHMKind is Unkwon.");
                    break;
            }
        }
        else
        {
            SJctrLogUty.error("SJctrReplicationUtility", "getSnapShotEstManageCapThreshold", "Other than HM800.");
        }

        // The threshold is converted to blocks with the same capaUtil, so it can be compared
        // directly with the converted estimate.
        ret = capaUtil.valueOf(threshold, SJctrCapacityUtility.UNIT.TB);
        return ret;
    }

    /* calculate TopologyId.
     *
     *  @param pairInfo  SJmoLocalReplicationPairVolInfo object.
     *  @param pVolInfo  SJmoLocalReplicationPairVolInfo object.
     *  @param ldevUtil  SJctrLdevUtility object.
     */
    public String getTopologyId(SJmoLocalReplicationPairVolInfo pairInfo, SJmoLocalReplicationPairVolInfo pVolInfo, SJctrLdevUtility ldevUtil)
    {
        // Returned unchanged when either pair argument is null.
        String ret = "?:?:?(?)";
        if ( pairInfo != null && pVolInfo != null )
        {
            // When the volume has a primary index and is not at position 8388608, the id names the
            // primary LDEV with both MU numbers, as "LDEV(MUa-MUb)"; otherwise only the volume
            // itself and its own MU are shown.
            if ( pVolInfo.getPVolIndex() != null && !pairInfo.isVolPos(8388608) )
                ret = ldevUtil.toLdevDisplay(pVolInfo.getPVolIndex()) + "(" + guidanceHandle.getGuidance("MU") +
                      getMirrorUnitString(pVolInfo) + "-" + guidanceHandle.getGuidance("MU") + getMirrorUnitString(pairInfo) + ")";
            else
                ret = ldevUtil.toLdevDisplay(pVolInfo) + "(" + guidanceHandle.getGuidance("MU") + getMirrorUnitString(pairInfo) + ")";
        }
        return ret;
    }

    /* calculate TopologyNumber for TopologyId Sort
     *
     *  @param pairInfo  SJmoLocalReplicationPairVolInfo object.
     *  @param pVolInfo  SJmoLocalReplicationPairVolInfo object.
     *
     */
    static public long getTopologyNumber(SJmoLocalReplicationPairVolInfo pairInfo, SJmoLocalReplicationPairVolInfo pVolInfo)
    {
        // -1 when either argument is null, so such rows sort before any valid topology.
        long ret = -1;
        if ( pairInfo != null && pVolInfo != null )
        {
            // Same branch test as getTopologyId, so sorting by this number follows the displayed
            // id.
            if ( pVolInfo.getPVolIndex() != null && !pairInfo.isVolPos(8388608) )
            {
                // TopologyNumber = LDKC * 0x10000000000 + CU * 0x100000000 + LDEV * 0x1000000 + MU * 0x1000 + SMU + 1
                ret = pVolInfo.getPVolIndex().getSLdkc()*0x10000000000L +
                      pVolInfo.getPVolIndex().getSCu() * 0x100000000L +
                      pVolInfo.getPVolIndex().getSLdev() * 0x1000000L +
                      pVolInfo.getSMuNum() * 0x1000L +
                      pairInfo.getSMuNum() + 1L;
            }
            else
                ret = pVolInfo.getSLdkc()*0x10000000000L +
                      pVolInfo.getSCu() * 0x100000000L +
                      pVolInfo.getSLdev() * 0x1000000L +
                      pairInfo.getSMuNum() * 0x1000L;
        }
        return ret;
    }

    /* RMI connection.
     *
     * <br>Exception and error code
     *     <ul>
     *      <li>SJctrError(209, 22, 107001) : information is null.
     *     </ul>
     */
    static public SJmoThroughRmiData getRmiObject(SJctrDataController dc, SJmoGetKind_IF kind)
    {
        Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();

        // create condition.
        SJmoGetRange_IF           range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect  direct = new SJmoGetDirect(kind, range, filterList);
        SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
        // Cache is off so the call always fetches fresh data over RMI instead of a cached copy.
        directWrapper.setCacheMode(false); // cache off
        wrapperSet.add(directWrapper);

        // get data.
        Map<SJctrGetDirectWrapper, List<?>> dataMap = dc.getProxy().getDataInf(wrapperSet);

        // The result map is keyed by the wrapper object itself, so this same instance must be used
        // for the lookup.
        List<SJmoThroughRmiData>  rmiDataList = (List<SJmoThroughRmiData>)dataMap.get(directWrapper);
        if( null == rmiDataList )
        {
            SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data list is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        // Null list, empty list and null first element all throw the same error (209, 22, 107001);
        // only the first element is returned.
        if( 0 == rmiDataList.size() )
        {
            SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data list size is zero.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        SJmoThroughRmiData rmiData = rmiDataList.get(0);
        if( null == rmiData )
        {
            SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        return rmiData;
    }

    /* true only when every CTG has status 128 set and none of 64, 32, 16, 8, 4. */
    static public boolean isCtgStatusMFReserved(List<SJctrCTGInfo> ctgInfoList)
    {
        boolean mfReserved = true;

        // A null or empty list gives false, not the vacuous true of the loop.
        if ( ctgInfoList != null && ctgInfoList.size() != 0 )
        {
            for (SJctrCTGInfo ctgInfo : ctgInfoList)
            {
                // Bit 128 must be set and bits 64, 32, 16, 8 and 4 all clear; one CTG failing this
                // makes the result false.
                if ( !(ctgInfo.isCtgStatus((short)128) && !ctgInfo.isCtgStatus((short)64) && !ctgInfo.isCtgStatus((short)32) && !ctgInfo.isCtgStatus((short)16) && !ctgInfo.isCtgStatus((short)8) && !ctgInfo.isCtgStatus((short)4)) )
                {
                    mfReserved = false;
                    break;
                }
            }
        }
        else
            mfReserved = false;

        return mfReserved;
    }

    /* To determine whether the pair status supports the setting of MirrorUnitNumber.
     *
     *   @param pairVolInfo SJmoLocalReplicationPairVolInfo.
     *
     */
    static public boolean isEnabledSMuNumForMirrorUnitColumn(SJmoLocalReplicationPairVolInfo pairVolInfo)
    {

        boolean ret = false;

        if (pairVolInfo != null)
        {
            // Positions 8, 8388608 and 256 are the only ones accepted; a null pair gives false.
            if ( pairVolInfo.isVolPos(8) || pairVolInfo.isVolPos(8388608) || pairVolInfo.isVolPos(256))
                ret = true;
        }

        return ret;
    }

    // FICON Maintenance
    /* check local replication pair volume status
     *
     *   @param svolpair svolpair info
     *   @param pvolpair pvolpair info
     *   @param allpair All pair info
     */
    static public void checkLocalPairVolStatusFiconDm(SJmoLocalReplicationPairVolInfo svolpair, SJmoLocalReplicationPairVolInfo pvolpair, SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus, int copytype)
    {
        if (null == svolpair || null == pvolpair || null == allpair)
        {
            SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusFiconDm", "Pair info is null.");
            SJctrError err = new SJctrError(209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        //following method make error and throws exception.
        checkLocalPairVolStatusFor1x1(svolpair, checkStatus, copytype);
        // Order matters: the 1x1 check throws first, so the shared-volume check runs only when it
        // passes.
        checkLocalPairVolStatusForShareSvolsSimf(svolpair, pvolpair, allpair, checkStatus);
    }

    /* Determine whether any pair status in the list is unusual suspend. (FICON)
     */
    static public boolean isUnusualSuspendStatusOfFiconPairList(List<SJmoLocalReplicationPairVolInfo> selectedPairsList)
    {
        if (selectedPairsList == null)
        {
            SJctrLogUty.error("SJctrReplicationUtility", "isUnusualSuspendStatusOfFiconPairList", "selectedPairsList is null.");
            SJctrError err = new SJctrError(209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        boolean ret   = false;

        for (SJmoLocalReplicationPairVolInfo pairInfo : selectedPairsList)
        {
            // Stops at the first unusual suspend; a null element throws from the single-pair
            // check.
            ret = isUnusualSuspendStatusOfFiconPair(pairInfo);
            if (ret == true)
            {
                break;
            }
        }

        return ret;
    }

    /* Determine whether the pair status is unusual suspend. (FICON)
     */
    static public boolean isUnusualSuspendStatusOfFiconPair(SJmoLocalReplicationPairVolInfo pairInfo)
    {
        if (pairInfo == null)
        {
            SJctrLogUty.error("SJctrReplicationUtility", "isUnusualSuspendStatusOfFiconPair", "pairInfo is null.");
            SJctrError err = new SJctrError(209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        boolean ret   = false;
        // Unusual suspend is status 80 with a status option of 0; status 80 with any other option
        // is not counted.
        if ( 80 == pairInfo.getSPairStatus() && 0 == pairInfo.getSStatusOpt())
        {
            ret = true;
        }
        return ret;
    }
    
    /* change TI Pair Status.
     * 
     *   @param  tiPairInfo TI Pair info
     *   @return TI Pair Status
     */
    static public short changeTIPairStatus(MRCFgetTiPairInfo tiPairInfo)
    {
        short ret;
        // The int value of getSts is narrowed to short, so values outside the short range wrap.
        ret = (short)(int)tiPairInfo.getSts();
        return ret;
    }

    /*  is supported Encryption.
     *
     *   always true.
     * 
     */
    public static boolean isSupportedEncryption()
    {
        // Both branches return true, so the result never depends on the system type.
        boolean ret = false;
        if (SJctrDataController.isHM())
        {
            ret = true;
        }
        else
        {
            ret = true;
        }
        return ret;
    }

    /*  get LDEVs set which belong to HaReserve.
     *
     *  @param vLdevList get result.
     *  @return This result
     */
    static public Set<Integer> getHaReserveLdevSet(List<SJmoHUVMVirtualLdev> vLdevList)
    {
        // vLdevList must not be null; a null list throws NullPointerException here.
        Set<Integer> ldevSet = new HashSet<Integer>(vLdevList.size());
        for(SJmoHUVMVirtualLdev vLdev : vLdevList)
        {
            short huvmAttr = vLdev.getSVAttrHuvm();
            // Keeps only entries whose sign bit (0x8000) is set; masking with ~0x7fff leaves just
            // that bit, which reads as -32768 in a short.
            if((huvmAttr & ~0x7fff) != -32768)
                continue;
            // Of those, only entries that also have bit 8192 set are added.
            if((huvmAttr & 8192) != 8192)
            { // On 8192,,,reserve LDEV.
                continue;
            }
            ldevSet.add(vLdev.getIndex());
        }
        return ldevSet;
    }

    /*  Check the TI pair count of the selected primary volumes when creating pairs.
     *
     *  @param topTable SJctrLocalReplicationTiPvolTopTableModel
     */
    static public void checkTiPairMaxCountForTIPrimaryVolumes(SJctrLocalReplicationTiPvolTopTableModel topTable)
    {
        if(topTable==null)
        {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "parameter is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        Map basicDataMap = topTable.getBasicDataMap();
        List pairDataList = (List)basicDataMap.get(SJctrGetPvolSsCountInfo.class);
        if(pairDataList==null||pairDataList.isEmpty())
        {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "Table cache data is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }
        // The first element of the cached list is taken as the whole map from primary volume to
        // pair counts.
        Map<SJmoTiPvolInfo,SJctrTiReplicationUtility.SJctrPvolPairCounts> pairCountMap =(Map<SJmoTiPvolInfo,SJctrTiReplicationUtility.SJctrPvolPairCounts>)pairDataList.get(0);
        List selectedRows = topTable.getSelectedRowData();
        long pairCount =0;
        for(Iterator iterator =selectedRows.iterator();iterator.hasNext();)
        {
            SJmoTiPvolInfo pvolInfo =(SJmoTiPvolInfo)iterator.next();
            SJctrTiReplicationUtility.SJctrPvolPairCounts entryValue = pairCountMap.get(pvolInfo);
            // Selected volumes missing from the map add nothing to the total.
            if(entryValue!=null)
            {
                pairCount += entryValue.getSnapshotDataCount();
            }
        }
        // Total snapshot data count of the selected volumes may reach 32768; above it error 205161
        // is thrown.
        if(32768L < pairCount)
        {// over Max Value.
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "Ti pair is max defined.");

            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            205161
                                            );
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /*  Check when Create Pairs toward created TI Pair Group.
     *
     *  @param topTable SJctrLocalReplicationSsGroupTopTableModel
     */
    static public void checkTiPairMaxCountForSnapshotGroups(SJctrLocalReplicationSsGroupTopTableModel topTable)
    {
        if(topTable==null)
        {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "parameter is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        Map basicDataMap = topTable.getBasicDataMap();
        List pairDataList = (List)basicDataMap.get(SJctrGetSnapshotGroupPairNum.class);
        if(pairDataList==null||pairDataList.isEmpty())
        {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "Table cache data is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }
        Map<Long,Integer> pairCountMap =(Map<Long,Integer>)pairDataList.get(0);
        List selectedRows = topTable.getSelectedRowData();
        long pairCount =0;
        for(Iterator iterator =selectedRows.iterator();iterator.hasNext();)
        {
            SJmoSnapshotSetInfo pvolInfo =(SJmoSnapshotSetInfo)iterator.next();
            // Snapshot set id is widened to long to match the map keys; an int key would never
            // match.
            Integer entryValue = pairCountMap.get((long)pvolInfo.getISnapshotSetId());
            if(entryValue!=null)
            {
                pairCount += entryValue;
            }
        }
        // Same 32768 limit as for primary volumes, reported as 205162 for snapshot groups.
        if(32768L < pairCount)
        {// over Max Value.
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "Ti pair is max defined.");

            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            205162
                                            );
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /*  get SJctrCreateSnapshotDataInfo Object.
     *
     *  @param  ldevIndex Object is doing check by (PVOL)LDEV  Index.
     *  @param  modelData Model data map.
     *  @return This ss data info.
     */
    public SJctrCreateSnapshotDataInfo getCreateSnapshotDataInfo(SJmoLdevIndex ldevIndex, Map<Class<?>, List<?>> modelData)
    {
        SJctrCreateSnapshotDataInfo ssDataInfo=null;
        if(ldevIndex!=null&&modelData!=null)
        {
            List<SJctrCreateSnapshotDataInfo> ssDataInfoList = (List<SJctrCreateSnapshotDataInfo>)modelData.get(SJctrCreateSnapshotDataInfo.class);
            if(ssDataInfoList!=null)
            {
                ssDataInfo = getCreateSnapshotDataInfo(ssDataInfoList,ldevIndex);
            }
        }
        return ssDataInfo;
    }

    /*  get SJctrCreateSnapshotDataInfo Object.
     *
     *  @param  ssDataInfoList list of selected ss data info.
     *  @param  ldevIndex Object is doing check by (PVOL)LDEV  Index.
     *  @return This ss data info.
     */
    public SJctrCreateSnapshotDataInfo getCreateSnapshotDataInfo(List<SJctrCreateSnapshotDataInfo> ssDataInfoList, SJmoLdevIndex ldevIndex)
    {
        SJctrCreateSnapshotDataInfo ssDataInfo = null;
        if(ssDataInfoList!=null&&ldevIndex!=null)
        {
            for(Iterator ssIterator =ssDataInfoList.iterator();ssIterator.hasNext();)
            {
                SJctrCreateSnapshotDataInfo ssData = (SJctrCreateSnapshotDataInfo)ssIterator.next();
                // Compared by index value; the first match wins and null is returned when none
                // matches.
                if(ssData.getIndex()==ldevIndex.getIndex())
                {
                    ssDataInfo = ssData;
                    break;
                }
            }
        }
        return ssDataInfo;
    }

    /*  calculate Layer presenting number.
     *
     *  @param rootLdev  SJmoLdevIndex is for Root Ldev.
     *  @param pVol      SJmoLdevIndex is for pVol.
     *  @param pairInfoMgr for calculate Pair.
     *  @return To present Layer number, Display String.
     */
    public String getLayerString(SJmoLdevIndex rootLdev, SJmoLdevIndex pVol, SJmoLocalReplicationPairVolInfoMgr pairInfoMgr)
    {
        // "?" when any argument is null.
        String ret = "?";
        if(rootLdev!=null && pVol!=null && pairInfoMgr!=null)
        {
            // A volume that is its own root is layer 1; otherwise the layer is the number of
            // cascade pairs up to the root plus one.
            if(rootLdev.getIndex()!=pVol.getIndex())
            {
                List<SJmoLocalReplicationPairVolInfo> toRootVolPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
                toRootVolPairList = getCascadeTiPairListFromLeafVol(rootLdev,pVol,pairInfoMgr);
                int pairLayer = toRootVolPairList.size()+1;
                ret = Integer.toString(pairLayer);
            }
            else
            {
                ret = Integer.toString(1);
            }
        }
        return ret;
    }

    /*  Convert SJcException to a new SJcException with the given error code.
     *
     *  @param e SJcException. When not null and not the (209, 22, 107001) error, it is returned as is.
     *  @param errCode Error code what you want.
     *  @return the argument, or a new exception with errCode.
     */
    static public SJcException convLocalReplicationLogicErrorException(SJcException e, int errCode)
    {
        SJcException err = e;
        if(e!=null)
        {
            // getMsg is used without a null check, so a non-null exception must carry a message.
            SJcMessage msgObj = e.getMsg();
            // Any exception other than (209, 22, 107001) is returned unchanged; that error, or a
            // null argument, is replaced by a new exception with errCode.
            if(!msgObj.getFunctionID().equals(Integer.toString(209)))
            {
                return err;
            }
            else if(!msgObj.getModuleID().equals(Integer.toString(22)))
            {
                return err;
            }
            else if(!msgObj.getMsgID().equals(Integer.toString(107001)))
            {
                return err;
            }
        }
        err =SJctrTiReplicationUtility.makeException(errCode);
        return err;
    }

    /*  is DP Pool ?
     *
     *  @param PoolDetail  SJmoPoolDetail.
     *  return boolean    true = Yes, false = No.
     */
    static public boolean isDPPool(SJmoPoolDetail PoolDetail)
    {
        boolean bRet = true;
        // Only kind 2 is tested further; every other kind counts as a DP pool. A kind 2 pool must
        // be open, have option bit 0x20000000 clear and tier bit 0x80 clear.
        if(PoolDetail.getPoolKind() == 2)
        {
            // check Open Pool.
            if (!SJctrPoolUtility.isOpenPool(PoolDetail))
            {
                return false;
            }
            // check pool option flag
            if ((PoolDetail.getLPoolOptionFlag() & 0x20000000L) != 0L)
            {
                return false;
            }
            // check tier control info
            if ((PoolDetail.getITierControlInfo() & 0x80) != 0)
            {
                return false;
            }
        }
        return bRet;
    }
}
