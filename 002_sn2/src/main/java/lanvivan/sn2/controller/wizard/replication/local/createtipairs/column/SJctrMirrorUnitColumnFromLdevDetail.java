/*
 * Builds a mirror-unit column for table rows that are LDEV detail objects. It reuses the
 * port/LU-path column's display logic and overrides only how a row's pair record is found and how
 * its number is read. getNeedModelData must run for a row before getNumber, because it is the only
 * place that fills the LDEV-key-to-pair map that getNumber reads from. A row whose pair record
 * carries none of the three accepted volume-position bits gets an empty data list and, later, a
 * number of -1.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrMirrorUnitColumnFromLdevDetail extends SJctrMirrorUnitColumnFromPortLunDetail
{
    /**
     * Per-row cache keyed by SJctrReplicationUtility.getLdevIndexKey. It starts as the immutable
     * empty map and is replaced by a HashMap sized to the table's row count on the first call that
     * finds it empty.
     */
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
    public SJctrMirrorUnitColumnFromLdevDetail(String titleKey)
    {
        super(titleKey);
    }

    // ===================================================
    // Method
    // ===================================================

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        List<Object> list = new ArrayList<Object>();

        // Initialisation
        if (pairlMap.isEmpty())
        {
            pairlMap = new HashMap<Integer, SJmoLocalReplicationPairVolInfo>(getTable().getRowCount());
        }

        // Get pair info of the LDEV
        this.ldevIndex = (SJmoLdevDetail)index;
        List<?> listtm = modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
        // Assumes the model data holds a non-empty list under the pair-manager kind; a missing
        // entry would throw here.
        SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)listtm.get(0);
        SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(this.ldevIndex);

        if (pairInfo != null)
        {
            // Volume position bits 8, 8388608 and 256
            boolean ret = pairInfo.isVolPos(8) || pairInfo.isVolPos(8388608) || pairInfo.isVolPos(256);
            // A pair record that matches none of the three bits is not cached, so getNumber for
            // that row later returns -1.
            if (ret)
            {
                list.add(pairInfo);
                this.pairlMap.put(SJctrReplicationUtility.getLdevIndexKey(this.ldevIndex), pairInfo);
            }
        }
        return list;
    }

    @Override
    public long getNumber(Map<String, Object> dat)
    {
        // -1 stays the result when the row has no cached pair or when the utility says its
        // mirror-unit number is not enabled for this column.
        long number = -1;
        // Get Target Object From Prime key
        SJmoLdevDetail ldevDetail = (SJmoLdevDetail)this.getPrimaryKeyObject(dat);

        // Get Pair Info
        SJmoLocalReplicationPairVolInfo pairInfo = this.pairlMap.get(
                SJctrReplicationUtility.getLdevIndexKey(ldevDetail));
        if (pairInfo != null && SJctrReplicationUtility.isEnabledSMuNumForMirrorUnitColumn(pairInfo))
        {
            number = pairInfo.getSMuNum();
        }
        return number;
    }

}
