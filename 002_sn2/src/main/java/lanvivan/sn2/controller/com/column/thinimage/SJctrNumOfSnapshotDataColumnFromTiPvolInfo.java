/*
 * Table column that shows, for each row keyed by a SJmoTiPvolInfo, that volume's snapshot data
 * count, read from a shared map of per-pvol pair counts. getNeedModelData must run before
 * toDispString or getNumber. It stores the map taken from the basic data under
 * SJctrGetPvolSsCountInfo, and it passes the row key through as the only data element. The display
 * and number methods then look that key up in the stored map, and they treat a count of -1 as
 * having no value.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolSsCountInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

public class SJctrNumOfSnapshotDataColumnFromTiPvolInfo extends SJctrColumn {

    /**
     * Replaced on every getNeedModelData call and null until the first one, so toDispString or
     * getNumber called earlier throws NullPointerException.
     */
    private Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts> pvolSsCount = null;


    public SJctrNumOfSnapshotDataColumnFromTiPvolInfo(String key) {
        super(key);
        setPartsId("NUM_OF_S_VOL");
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("NUM_OF_SD_ID"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // No model kinds are requested; the counts arrive through the basicData map handed to
        // getNeedModelData.
        return new ArrayList<>();
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        // The first element of the list stored under SJctrGetPvolSsCountInfo.class is taken to be
        // the whole count map; the generic types are unchecked, so a wrongly typed entry fails
        // only at a later lookup.
        this.pvolSsCount = (Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts>) basicData.get(SJctrGetPvolSsCountInfo.class).get(0);
        ArrayList<Object> list = new ArrayList<>();
        // The row key itself becomes the display data, so toDispString finds the SJmoTiPvolInfo at
        // index 0.
        list.add(index);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null or empty list, or a count of -1, shows "-"; a count of 12 shows as
        // toDecString(12).
        String ret = "-";
        if (dataList != null && !dataList.isEmpty()) {
            SJmoTiPvolInfo pairInfo = (SJmoTiPvolInfo) dataList.get(0);
            long ssCount = this.pvolSsCount.get(pairInfo).getSnapshotDataCount();
            if (ssCount != -1) {
                ret = SJctrComUtility.toDecString(ssCount);
            }
        }
        return ret;
    }

    @Override
    public long getNumber(Map<String, Object> dat) {
        SJmoTiPvolInfo tblData = (SJmoTiPvolInfo) getPrimaryKeyObject(dat);
        // A null key and a count of -1 both give -1, so rows without a count sort together.
        long number = -1;
        if (tblData != null) {
            long ssCount = this.pvolSsCount.get(tblData).getSnapshotDataCount();
            if (ssCount != -1) {
                number = ssCount;
            }
        }
        return number;
    }

}
