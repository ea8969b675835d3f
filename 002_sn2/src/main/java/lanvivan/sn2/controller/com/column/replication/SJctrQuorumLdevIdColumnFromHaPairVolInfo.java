/*
 * Supplies a table column that shows the quorum LDEV ID for each HA pair row. getNeedModelKind
 * adds quorum disk info to the model kinds the parent already needs. getNeedModelData matches the
 * row's HA pair against that quorum list through SJctrHaUtility and hands the result to
 * toDispString for text. getObject repeats the same match against the table's basic data map to
 * give one SJmoLdevIndex per row, found from the row's primary key object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColummnFromLdevIndex;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrQuorumLdevIdColumnFromHaPairVolInfo extends SJctrLdevIdColummnFromLdevIndex {

    public SJctrQuorumLdevIdColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Extends the parent's list instead of building a new one, so the data the parent needs is
        // still requested; the list returned by super must accept add.
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetQuorumDiskInfo.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        List<Object> retList = new ArrayList<Object>();

        // This list is present in the model data because getNeedModelKind asked for
        // SJmoGetQuorumDiskInfo.
        List<SJmoQuorumDiskInfo> quorumDiskList = (List<SJmoQuorumDiskInfo>) modelData.get(SJmoGetQuorumDiskInfo.class);
        SJmoQuorumDiskInfo quorumInfo = SJctrHaUtility.getQuorumInfoFromHaPairInfo((SJmoHAPairVolInfo) index, quorumDiskList);

        getTable().getComUtility().getHaUtility();
        // There are three outcomes. It returns null when no quorum matches the pair, an empty list
        // when the quorum is quorum-less, and otherwise a one-element list with the quorum LDEV
        // index; toDispString turns these into '?:?:?', '-' and the parent's LDEV ID text.
        if (quorumInfo != null) {
            // A quorum-less configuration has no quorum LDEV to show
            if (! SJctrHaUtility.isQuorumLess(quorumInfo.getIQuorumOption()) ) {
                retList.add(quorumInfo.getQuorumLdevIndex());
            }
            return retList;
        }
        return null;
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?:?:?";
        if (dataList != null) {
            if (dataList.size() == 0) {
                 ret = "-";
            } else {
                ret = super.toDispString(dataList);
            }
        }
        return ret;
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        // Unlike getNeedModelData, this reads the quorum list from the table's basic data map
        // rather than from model data passed in.
        SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)getPrimaryKeyObject(dat);
        Map<Class<?>, List<?>> basciDataMap = getTable().getBasicDataMap();
        List<SJmoQuorumDiskInfo> quorumInfoList = (List<SJmoQuorumDiskInfo>) basciDataMap.get(SJmoGetQuorumDiskInfo.class);
        SJmoQuorumDiskInfo quorumInfo = SJctrHaUtility.getQuorumInfoFromHaPairInfo(haPairInfo, quorumInfoList);

        // Starts as a fresh, unset index, so a row with no matching quorum still returns a
        // non-null object.
        SJmoLdevIndex ret = new SJmoLdevIndex();
        if (quorumInfo != null) {
            if (!SJctrHaUtility.isQuorumLess(quorumInfo.getIQuorumOption())) {
                    ret = quorumInfo.getQuorumLdevIndex();
            } else {
                // A quorum-less row gets 0xfffe in all three parts of the index in place of a real
                // LDEV index.
                ret.setLdevIndex((short) 0xfffe, (short) 0xfffe, (short) 0xfffe);
            }
        }
        return ret;
    }

}
