/*
 * Supplies the mirror-unit column for rows that are port/LU-path details. For each row it looks up
 * the local replication pair of the path's LDEV, keeps the pair only when its volume position
 * matches one of three bit values, and caches it by LDEV key. toDispString turns the first kept
 * pair into text through the table's replication utility, and getNumber reads the cached pair's
 * mirror-unit number. The cache is filled only in getNeedModelData, so that call must happen for a
 * row before getNumber can return anything but -1.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrMirrorUnitColumnFromPortLunDetail extends SJctrMirrorUnitColumnFromPairVolInfo
{
    /**
     * One LDEV index object reused for every row and overwritten before each pair lookup, so its
     * value is valid only until the next row is processed.
     */
    protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
    protected Map<Integer /* SLdevIndexKey */, SJmoLocalReplicationPairVolInfo> pairlMap = Collections
            .emptyMap();

    // ===================================================
    // Constructor
    // ===================================================
    /**
     * Constructor
     * 
     * @param titleKey
     *            Title Key
     */
    public SJctrMirrorUnitColumnFromPortLunDetail(String titleKey)
    {
        super(titleKey);
    }

    // ===================================================
    // Method
    // ===================================================
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // Extends the parent's list in place, adding the port/LU kind and the pair-manager kind
        // that getNeedModelData reads.
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetPortLunInfo.class);
        list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        List<Object> list = new ArrayList<Object>();

        // Initialisation
        if (pairlMap.isEmpty())
        {
            // The HashMap capacity is the row count. The map is rebuilt only while it is still
            // empty, so once one pair is stored, later rows add to the same map.
            pairlMap = new HashMap<Integer, SJmoLocalReplicationPairVolInfo>(getTable().getRowCount());
        }

        // Get pair info of the LU path's LDEV
        SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
        // Copies the path's DKC, CU and LDEV numbers into the shared index; the lookup below
        // depends on this step happening first.
        ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());

        List<?> listtm = modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
        SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)listtm.get(0);
        SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);

        if (pairInfo != null)
        {
            // Volume position bits 8, 8388608 and 256
            boolean ret = pairInfo.isVolPos(8) || pairInfo.isVolPos(8388608) || pairInfo.isVolPos(256);
            if (ret)
            {
                list.add(pairInfo);
                // The key is built from the path object, just as getNumber builds it, so that
                // getNumber finds this entry for the same row.
                this.pairlMap.put(SJctrReplicationUtility.getLdevIndexKey(luPathInfo), pairInfo);
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        String ret = "";
        // An empty list, from a row without a qualifying pair, shows as an empty string; otherwise
        // only the first element is used.
        if (!dataList.isEmpty())
        {
            SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(0);
            SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
            ret = replicaUty.getMirrorUnitString(pairInfo);
        }
        return ret;
    }

    @Override
    public long getNumber(Map<String, Object> dat)
    {
        // Returns the pair's mirror-unit number, or -1 when the row's pair was not cached or the
        // utility reports the number as not enabled.
        long number = -1;
        // Get Target Object From Prime key
        SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)this.getPrimaryKeyObject(dat);

        // Get Pair Info
        SJmoLocalReplicationPairVolInfo pairInfo = this.pairlMap.get(
                SJctrReplicationUtility.getLdevIndexKey(luPathInfo));
        if (pairInfo != null && SJctrReplicationUtility.isEnabledSMuNumForMirrorUnitColumn(pairInfo))
        {
            number = pairInfo.getSMuNum();
        }
        return number;
    }

}
