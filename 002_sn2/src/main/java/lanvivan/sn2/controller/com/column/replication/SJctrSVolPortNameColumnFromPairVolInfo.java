/*
 * Shows the name of the first port through which a secondary volume has a LUN path, and sorts rows
 * by that port. getNeedModelData resolves the port detail for display, and getObject builds the
 * sort key that createObjectComparator orders. Both read the LDEV-to-LUN-path map stored in
 * ldevLUPathInfoMap, so getNeedModelData must run before getObject for any row whose isVolPos(256)
 * is false. Rows flagged with isVolPos(256) skip the lookup: they show "-" and sort by the
 * untouched default index.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSVolPortNameColumnFromPairVolInfo extends SJctrPortNameColumnFromPortDetail {

    /**
     * A single shared sort key for every row without a usable path. It is reused across rows, so
     * setSPort on it affects every row that returns it.
     */
    protected SJmoPortIndex defPortIndex = null;
    /**
     * Set on each getNeedModelData call that passes the isVolPos(256) check, and read later by
     * getObject.
     */
    protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;
    /**
     * Port number put on the shared default key when a volume has no LUN path, which gives such
     * rows their own place in the sort order.
     */
    protected final short LUNPATH_NOTHING = -2;

    public SJctrSVolPortNameColumnFromPairVolInfo(String key) {
        super(key);
        defPortIndex = new SJmoPortIndex();

    }
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    public int getSortType() {
        return 3;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        @SuppressWarnings("unchecked")
        List<SJmoPortDetail> retList = (List<SJmoPortDetail>) (new ArrayList<SJmoPortDetail>());
        SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
        // An empty list makes toDispString return "-".
        if (pairVolInfo.isVolPos(256)) {
            return retList;
        }
        // The path map comes as the first element of the list stored under
        // SJctrGetLDEVLUPathInfo.class. It is keyed by the volume's LDEV index key.
        ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
        List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility
                .getLdevIndexKey(pairVolInfo));
        if (portLunDtlList != null) {
            @SuppressWarnings("unchecked")
            SJmoPortDetail portDtl = null;
            // Only the first path is used, even when the volume has several.
            SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);
            List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class);
            // Collections.binarySearch needs portDtlList sorted in the order the elements compare
            // against the path entry. A negative result means no matching port.
            int portIndex = Collections.binarySearch(portDtlList, portLunDtl);
            // マッチするPORTが無い場合、null
            if (portIndex >= 0) {
                portDtl = portDtlList.get(portIndex);
            }
            // A null element can be added here, and toDispString shows it as "?".
            retList.add(portDtl);
        } else {
            // With no path entry, a placeholder with an empty display name is added, so the cell
            // shows blank rather than "-" or "?".
            SJmoPortDetail portDtl = new SJmoPortDetail();
            portDtl.setStrPortDisplayName("");
            retList.add(portDtl);
        }
        return retList;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Three outcomes: an empty list gives "-", a null element gives "?", and otherwise the
        // element's display name is shown.
        String ret = "-";
        if (!dataList.isEmpty()) {
            SJmoPortDetail PortDtl = (SJmoPortDetail) dataList.get(0);
            if (PortDtl != null) {
                ret = PortDtl.getStrPortDisplayName();
            } else {
                ret = "?";
            }
        }
        return ret;
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        // For example, a volume with no map entry gets the default key with port -2. A volume with
        // paths gets its first path entry, which is itself an SJmoPortIndex.
        SJmoPortIndex ret = defPortIndex;
        SJmoLocalReplicationPairVolInfo primaryKeyObj = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);
        if (primaryKeyObj.isVolPos(256)) {
            return ret;
        }
        List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility
                .getLdevIndexKey(primaryKeyObj));
        if (portLunDtlList != null && !portLunDtlList.isEmpty()) {
            ret = portLunDtlList.get(0);
        } else {
            // This also runs when the map holds an empty list for the volume, which
            // getNeedModelData would not handle the same way.
            ret.setSPort(LUNPATH_NOTHING);
        }
        return ret;
    }

    @Override
    protected Comparator<Object> createObjectComparator() {
        return new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                // Objects that are not both SJmoPortIndex compare equal, so they keep whatever
                // relative order the sort gives them.
                if ((o1 instanceof SJmoPortIndex) && (o2 instanceof SJmoPortIndex)) {
                    SJmoPortIndex port1 = (SJmoPortIndex) o1;
                    SJmoPortIndex port2 = (SJmoPortIndex) o2;
                    return port1.compareTo(port2);
                }
                return 0;
            }
        };
    }
}
