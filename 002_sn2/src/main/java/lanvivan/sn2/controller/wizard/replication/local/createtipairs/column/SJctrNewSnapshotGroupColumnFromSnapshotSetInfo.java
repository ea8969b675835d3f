/*
 * Shows, for each snapshot-set row, whether the set is a new snapshot group. getNeedModelData
 * pairs the row object with the first snapshot-group manager found in the model data. toDispString
 * then asks that manager whether the row's index is new and turns the answer into a guidance
 * string.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotGroupInfoMgr;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

public class SJctrNewSnapshotGroupColumnFromSnapshotSetInfo extends SJctrColumn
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
    public SJctrNewSnapshotGroupColumnFromSnapshotSetInfo(String titleKey)
    {
        super(titleKey);
        this.setPartsId("NEW_SNAPSHOT_SET");

    }

    // ===================================================
    // Method
    // ===================================================
    public int getFilterType()
    {
        return 3;
    }

    @SuppressWarnings("unchecked")
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        list.add(SJmoGetSnapshotSetInfoMgr.class);

        return list;
    }

    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        List<Object> retList = new ArrayList<Object>();
        // The row itself is always the first element, so toDispString can cast element 0 back to
        // SJmoSnapshotSetInfo.
        retList.add(index);

        List<?> ssgrpMgrList = modelData.get(SJctrSnapshotGroupInfoMgr.class);
        // With no manager list, the data list has one element and toDispString falls back to "?".
        if (ssgrpMgrList != null && !ssgrpMgrList.isEmpty())
        {
            retList.add(ssgrpMgrList.get(0));
        }
        return retList;
    }

    public String toDispString(List<?> dataList)
    {
        String ret = "?";
        if (dataList.size() >= 2)
        {
            SJmoSnapshotSetInfo ssGrpInfo = (SJmoSnapshotSetInfo)dataList.get(0);
            SJctrSnapshotGroupInfoMgr ssGrpMgr = (SJctrSnapshotGroupInfoMgr)dataList.get(1);
            String guid = "NO";
            // Only the row's index is passed; the manager decides from it whether the group is
            // new.
            if (ssGrpMgr.chkNewSnapshotGroup(ssGrpInfo.getIndex()))
            {
                guid = "YES";
            }
            SJctrComUtility comUtil = this.getTable().getComUtility();

            // The YES or NO key is resolved through the table's common utility into the displayed
            // guidance text.
            ret = comUtil.getGuidance(guid);
        }
        return ret;
    }

}
