/*
 * CLPR column for rows that are LDEV detail objects. It looks up the LDEV's local replication
 * pair, takes the pair's primary-volume index and returns the CLPR of that primary volume. It
 * follows the same P-Vol lookup path as the port/LU version, except that it uses the row itself as
 * the LDEV index instead of copying numbers from an LU path.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolClprColumnFromLdevDetail extends SJctrPVolClprColumnFromPortLunDetail
{
    // ===================================================
    // Constructor
    // ===================================================
    /**
     * Constructor
     * 
     * @param titleKey
     *            Title Key
     */
    public SJctrPVolClprColumnFromLdevDetail(String titleKey)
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

        // Get pair info of the LDEV
        this.ldevIndex = (SJmoLdevDetail)index;
        // The row is stored in the inherited ldevIndex field, replacing the parent's reusable
        // instance for later calls. The pair-manager entry must be present in the model data.
        List<?> listtm = modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
        SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)listtm.get(0);
        SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);

        if (pairInfo != null)
        {
            SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();

            if (pVolIndex != null)
            {
                SJmoClprInfo clprInfo = this.getClprInfo(pVolIndex, modelData);
                list.add(clprInfo);
            }
        }
        // Empty when the LDEV has no pair or the pair has no P-Vol index, which leaves the cell
        // without CLPR data.
        return list;
    }

}
