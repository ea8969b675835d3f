/*
 * Adapts the new-snapshot-group column to rows that are snapshot-creation data. It takes the row's
 * snapshot group info and hands it to the parent, which builds the data list and the display text
 * from it.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

public class SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo extends
        SJctrNewSnapshotGroupColumnFromSnapshotSetInfo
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
    public SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo(String titleKey)
    {
        super(titleKey);
    }

    // ===================================================
    // Method
    // ===================================================
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        // The row must be an SJctrCreateSnapshotDataInfo. The parent stores the extracted group
        // info as the first list element, which its toDispString casts to SJmoSnapshotSetInfo.
        SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)index;
        SJmoSnapshotSetInfo ssGrpInfo = createSSDataInfo.getSnapshotGroupInfo();

        return super.getNeedModelData(ssGrpInfo, modelData);
    }

}
