/*
 * Shows, without paging, the local and remote port IDs of every path that belongs to one remote
 * replication RCU entry, keyed on the local port column. updatePathTable takes the rows from that
 * entry's path list, or clears them when given null, and then refreshes. makeDataObject first
 * loads the port LUN, port detail and remote MRCU manager lists from the proxy cache, so the base
 * class builds its data objects with them in place.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortIdColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortIdColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrRemotePairPropPathGroupTableDataModel extends SJctrSelectedRmPathTableDataModelBase {

    public SJctrRemotePairPropPathGroupTableDataModel() {
        super();
        // Paging is turned off, so every path of the RCU appears on a single page.
        setPaging(false);
    }

    @Override
    protected void initTable() {
        addColumn(new SJctrLocalPortIdColumnFromReplicaRcuPathInfo("COM_COL_LOCAL_PTNAME"));

        addColumn(new SJctrRemotePortIdColumnFromReplicaRcuPathInfo("COM_COL_REMOTE_PTNAME"));

        // setting primary key
        setPrimaryColumn("COM_COL_LOCAL_PTNAME");

        // setting primary class
        setPrimaryClass(SJmoRemoteReplicationRCUPathInfo.class);
    }

    @SuppressWarnings("unchecked")
    public void updatePathTable(SJmoRemoteReplicationRCUInfo rcuInfo) {
        // A null RCU leaves the table with an empty, presized-zero row list and does not touch any
        // basic data.
        if (null == rcuInfo) {
            basicDataList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>(0);
        } else {
            List<SJmoRemoteReplicationRCUInfo> dispRcuInfoList;
            dispRcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>(1);
            dispRcuInfoList.add(rcuInfo);
            // The RCU itself is registered as basic data in a one-element list, alongside the path
            // rows registered just after it.
            setBasicData(SJmoRemoteReplicationRCUInfo.class, dispRcuInfoList);
            basicDataList = rcuInfo.getPathInfoList();
            setBasicData(SJmoRemoteReplicationRCUPathInfo.class, basicDataList);
        }
        // The refresh runs in both branches, so clearing the table also updates the view.
        doRefresh();
    }

    @Override
    public void makeDataObject() {
        // The cached lists must be registered before the base build runs; swapping these two calls
        // would build the data objects without them.
        setBasicDataMap();
        super.makeDataObject();
    }

    private void setBasicDataMap() {
        List<Class> clazzList;
        clazzList = Arrays.asList(SJmoGetPortLunInfo.class, SJmoGetPortDetail.class,
                SJmoGetRemoteReplicationMRCUInfoMgr.class);

        Map<String, List<?>> dataMap;
        dataMap = getDataController().getProxy().getCacheMap();

        // Each list is looked up in the proxy's cache map by the class's fully qualified name,
        // which is the key form this map uses.
        for (Class clazz : clazzList) {
            setBasicData(clazz, dataMap.get(clazz.getName()));
        }
    }

}
