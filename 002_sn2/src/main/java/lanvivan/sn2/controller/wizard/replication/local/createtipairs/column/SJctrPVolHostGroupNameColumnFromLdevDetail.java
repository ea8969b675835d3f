/*
 * Host-group-name column for LDEV detail rows that shows the host group of the primary volume
 * paired with the row's LDEV. getNeedModelData finds the LDEV's local replication pair and takes
 * its P-Vol index. It then looks up that volume's LU paths in a map stored in the model data under
 * SJctrGetLDEVLUPathInfo and passes the first path to the port/LU-path parent. A missing link
 * anywhere in that chain leaves the list empty.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolHostGroupNameColumnFromLdevDetail extends SJctrHostGroupNameColumnFromPortLunDetail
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
    public SJctrPVolHostGroupNameColumnFromLdevDetail(String titleKey)
    {
        super(titleKey);
    }

    // ===================================================
    // Method
    // ===================================================

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        // Adds the pair-manager kind to the parent's list so that getNeedModelData finds the
        // manager in the model data.
        list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        List<?> list = new ArrayList<Object>();
        SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

        // Get pair info of the LDEV
        ldevIndex = (SJmoLdevDetail)index;
        List<?> listtm = modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
        SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)listtm.get(0);
        // Assumes a non-empty list is stored under the pair-manager kind. The row itself, as an
        // SJmoLdevDetail, serves as the lookup index.
        SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);

        if (pairInfo != null)
        {
            SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();

            if (pVolIndex != null)
            {
                // Get-P-Vol Path Info
                @SuppressWarnings("unchecked")
                Map<Integer, List<SJmoPortLunDetail /* LDEV-LU Info */>> ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail /* LDEV-LU Info */>>)modelData
                        .get(SJctrGetLDEVLUPathInfo.class).get(0);
                // The LU path map is read from element 0 of the list under SJctrGetLDEVLUPathInfo
                // and is keyed by the integer LDEV key the replication utility builds. The P-Vol
                // index is therefore turned into that key first.
                int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolIndex);
                List<SJmoPortLunDetail /* LDEV-LU Info */> pVolPathList = ldevLUPathInfoMap.get(ldevIndexKey);

                // A P-Vol with no entry in the map, or with an empty path list, leaves the result
                // empty; when there are several paths, only the first is shown.
                if (pVolPathList != null && !pVolPathList.isEmpty())
                {
                    // Use the first LU path of the P-Vol
                    SJmoPortLunDetail pVolLuPathDtl = pVolPathList.get(0);
                    list = super.getNeedModelData(pVolLuPathDtl, modelData);
                }
            }
        }
        // Returns the parent's list for the chosen path, or an empty list.
        return list;
    }

}
