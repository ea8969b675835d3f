/*
 * Shows the remote port ID for each remote path row and gives it a numeric sort key.
 * getNeedModelData pairs the row's RCU path record with the first RCU record from the model data,
 * and toDispString needs both to build the text. Both toDispString and getNumber read the port
 * attribute from the owning table. That table must therefore be a selected-remote-path table
 * model, or the cast fails.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * "Port ID (Remote Storage System)" column generator class
 */
public class SJctrRemotePortIdColumnFromReplicaRcuPathInfo extends
		SJctrColumn {

	public SJctrRemotePortIdColumnFromReplicaRcuPathInfo(String key) {
		super(key);
	}
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("REMOTE_PORT_NAME"));
	}
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		// The list holds the path record first and the RCU record second. The RCU record is added
		// only when the model data has a non-empty RCU list, so a missing or empty RCU list yields
		// a one-element list.
		List<Object> retList = new ArrayList<Object>(2);
		SJmoRemoteReplicationRCUPathInfo rcuPathInfo =
			(SJmoRemoteReplicationRCUPathInfo)index;
		retList.add(rcuPathInfo);
		List<?> rcuInfoList = modelData.get(SJmoRemoteReplicationRCUInfo.class);
		if (rcuInfoList != null && rcuInfoList.size() > 0)
		{
			retList.add(rcuInfoList.get(0));
		}
		return retList;
	}
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// A list of any size other than two, such as the one-element list built above, leaves the
		// result at "?".
		if (dataList.size() == 2)
		{
			SJmoRemoteReplicationRCUPathInfo rcuPathInfo =
				(SJmoRemoteReplicationRCUPathInfo)dataList.get(0);
			SJmoRemoteReplicationRCUInfo rcuInfo =
				(SJmoRemoteReplicationRCUInfo)dataList.get(1);
			SJctrRemoteReplicationUtility remoteReplicaUty =
				getTable().getComUtility().getRemoteReplicationUtility();
			int attribute = ((SJctrSelectedRmPathTableDataModelBase)getTable()).getPortAttribute();
			ret = remoteReplicaUty.getPortIdString(attribute, rcuPathInfo, rcuInfo);
		}
		return ret;
	}
	public int getSortType()
	{
		return 1;
	}
	public long getNumber(Map<String, Object> dat) {
		long number = -1;
		// A row with no primary key object keeps -1. Otherwise the static utility derives the port
		// ID from the path record and the table's port attribute.
		SJmoRemoteReplicationRCUPathInfo tblData = (SJmoRemoteReplicationRCUPathInfo)getPrimaryKeyObject(dat);
		if (tblData != null)
		{
			int attribute = ((SJctrSelectedRmPathTableDataModelBase)getTable()).getPortAttribute();
			number = SJctrRemoteReplicationUtility.getRemotePortId(tblData, attribute);
		}
		return number;
	}
}
