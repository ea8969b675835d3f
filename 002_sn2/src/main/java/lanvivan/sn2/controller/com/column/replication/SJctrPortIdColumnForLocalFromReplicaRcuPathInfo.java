/*
 * Local port column for an RCU path row, relabelled with the PORT_NAME guidance key. It overrides
 * the inherited data lookup: the SJmoPortDetail that matches the row is found by binary search
 * over the port detail list, and the result is passed on as exactly one element, which may be
 * null. getObject returns the row's primary key object cast to SJmoPortIndex.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrPortIdColumnForLocalFromReplicaRcuPathInfo
                        extends SJctrLocalPortIdColumnFromReplicaRcuPathInfo {

    /**
     * @param id  ID
     */
    public SJctrPortIdColumnForLocalFromReplicaRcuPathInfo(String id) {
        super(id);
    }

    /** {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("PORT_NAME"));
    }

    /** {@inheritDoc}
     */
    @Override
    public List<?> getNeedModelData(Object index,
                                    Map<Class<?>, List<?>> modelData) {

        List<SJmoPortDetail> retList = new ArrayList<>();
        SJmoRemoteReplicationRCUPathInfo rcuPathInfo =
                  (SJmoRemoteReplicationRCUPathInfo) index ;

        @SuppressWarnings("unchecked")
        List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)
                            modelData.get(SJmoGetPortDetail.class);

        // The search compares port detail elements against the RCU path row itself. The port
        // detail list must therefore be sorted in the order SJmoPortDetail's compareTo uses for
        // that key, and a negative result means no match.
        int localPortIndex = Collections.binarySearch(portDtlList, rcuPathInfo);
        SJmoPortDetail portDtl = null;

        if (localPortIndex >= 0) {
            portDtl = portDtlList.get(localPortIndex);
        }
        // A null is added when no port matches, so the returned list always has one element and
        // its reader must check that element for null.
        retList.add(portDtl);
        return retList;
    }

    /** {@inheritDoc}
     */
    @Override
    protected Object getObject(Map<String, Object> dat) {
        // The cast requires the primary key object to be an SJmoPortIndex, or null. Any other type
        // throws ClassCastException.
        return (SJmoPortIndex) getPrimaryKeyObject(dat);
    }

}
