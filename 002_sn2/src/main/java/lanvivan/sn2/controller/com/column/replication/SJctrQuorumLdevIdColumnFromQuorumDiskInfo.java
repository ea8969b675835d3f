/*
 * Supplies a quorum LDEV ID column for rows that are themselves quorum disk entries.
 * getNeedModelData packs the row's quorum LDEV index and the row object into a two-element list.
 * toDispString reads the second element back to choose between '-' for a quorum-less quorum and
 * the parent's LDEV ID text. getObject gives the per-row index object and puts 0xfffe in each part
 * for quorum-less rows.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrQuorumLdevIdColumnFromQuorumDiskInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrQuorumLdevIdColumnFromQuorumDiskInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // The row must be an SJmoQuorumDiskInfo, or the cast throws ClassCastException.
        SJmoLdevIndex targetIndex = ((SJmoQuorumDiskInfo) rowInfo).getQuorumLdevIndex();
        return targetIndex;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        List<Object> retList = new ArrayList<Object>();

        // Order matters here: index 0 is the LDEV index used by the parent's formatting, and index
        // 1 is the quorum info that toDispString reads back.
        SJmoLdevIndex volIndex = getTargetLdevIndex(index);
        retList.add(volIndex);
        retList.add((SJmoQuorumDiskInfo) index);

        return retList;
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?:?:?";

        getTable().getComUtility().getHaUtility();
        // A list that is null or not exactly two elements long is shown as '?:?:?'.
        if (dataList != null && dataList.size() == 2) {
            SJmoQuorumDiskInfo quorumInfo = (SJmoQuorumDiskInfo) dataList.get(1);
            // A quorum-less configuration has no quorum LDEV to show
            if ((SJctrHaUtility.isQuorumLess(quorumInfo.getIQuorumOption()))) {
                 ret = "-";
            } else {
                ret = super.toDispString(dataList);
            }
        }
        return ret;
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        // Stays a fresh, unset index when the row has no primary key object.
        SJmoLdevIndex ret = new SJmoLdevIndex();
        SJmoQuorumDiskInfo quorumInfo = (SJmoQuorumDiskInfo)getPrimaryKeyObject(dat);
        if (quorumInfo != null) {
            if (!SJctrHaUtility.isQuorumLess(quorumInfo.getIQuorumOption())) {
                    ret = quorumInfo.getQuorumLdevIndex();
            } else {
                ret.setLdevIndex((short) 0xfffe, (short) 0xfffe, (short) 0xfffe);
            }
        }
        return ret;
    }

}
