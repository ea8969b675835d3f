/*
 * CLPR column for port/LU-path rows that shows the CLPR of the primary volume paired with the
 * path's LDEV, not the CLPR of the LDEV itself. getNeedModelKind adds the pair-manager kind so
 * that the model data holds the manager getNeedModelData reads. From that manager the row's pair
 * is found, its P-Vol index is extracted, and the index is passed to the inherited getClprInfo.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolClprColumnFromPortLunDetail extends SJctrClprColumnFromPortLunDetail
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
    public SJctrPVolClprColumnFromPortLunDetail(String titleKey)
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
        list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        List<Object> list = new ArrayList<Object>();

        // Get pair info of the LU path's LDEV
        SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
        // Fills the inherited ldevIndex from the path's DKC, CU and LDEV numbers. The object is
        // reused across rows, so its value is meaningful only until the next call.
        this.ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());

        List<?> listtm = modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
        SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)listtm.get(0);
        SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);

        if (pairInfo != null)
        {
            SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();

            // A pair record may lack a P-Vol index; such rows yield an empty list rather than a
            // CLPR lookup with null.
            if (pVolIndex != null)
            {
                SJmoClprInfo clprInfo = this.getClprInfo(pVolIndex, modelData);
                list.add(clprInfo);
            }
        }
        // Holds at most one CLPR entry.
        return list;
    }

}
