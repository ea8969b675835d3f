/*
 * Supplies a column that shows the name of a quorum disk row's quorum LDEV; it only chooses which
 * LDEV index to use and leaves lookup and formatting to the parent.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrQuorumLdevNameColumnFromQuorumDiskInfo extends SJctrLdevNameColumnFromLdevIndex {

    public SJctrQuorumLdevNameColumnFromQuorumDiskInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        getTable().getComUtility().getHaUtility();
        SJmoQuorumDiskInfo quorumInfo = ((SJmoQuorumDiskInfo) rowInfo);
        // A quorum-less configuration has no quorum LDEV to show
        if ((SJctrHaUtility.isQuorumLess(quorumInfo.getIQuorumOption()))) {
            return null;
        }
        SJmoLdevIndex targetIndex = ((SJmoQuorumDiskInfo) rowInfo).getQuorumLdevIndex();
        return targetIndex;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null list is shown as '?' and an empty list as '-'; any other list goes to the
        // parent's formatting.
        String ret = "?";
        if (dataList != null) {
            if (dataList.size() == 0) {
                 ret = "-";
            } else {
                ret = super.toDispString(dataList);
            }
        }
        return ret;
    }

}
