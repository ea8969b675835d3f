/*
 * Port name column for Universal Replicator pair volume rows. The remote replication utility
 * builds the text from the first row element. The numeric key comes from the LU path on the side
 * of the pair that this volume occupies. The port/LUN table key column reuses both by feeding
 * lists of UR pairs into them.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * "Port Name" column generator class
 */
public class SJctrRemotePortNameColumnFromUrPairVolInfo extends
		SJctrColumn {

	public SJctrRemotePortNameColumnFromUrPairVolInfo(String key) {
		super(key);
	}
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("PORT_NAME"));
	}
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	public int getSortType()
	{
		return 1;
	}
	public long getNumber(Map<String, Object> dat) {
		SJmoUniversalReplicatorPairVolInfo tblData = (SJmoUniversalReplicatorPairVolInfo)getPrimaryKeyObject(dat);
		long number = -1;
		// A null or non-open pair gives -1. An open primary volume uses the primary LU path port,
		// and an open secondary uses the secondary one. An open pair in neither position is logged
		// as an error and keeps -1.
		if (tblData != null && SJctrRemoteReplicationUtility.isOpen(tblData))
		{
			if (SJctrRemoteReplicationUtility.isPvol(tblData))
			{
				number = tblData.getPVolLuPath().getLuPath().getSPort();
			}
			else if (SJctrRemoteReplicationUtility.isSvol(tblData))
			{
				number = tblData.getSVolLuPath().getLuPath().getSPort();
			}
			else
			{
				SJctrLogUty.error(getClass().getSimpleName(),
						"getNumber", "Pair position is invalid.");
			}
		}
		return number;
	}
	public String toDispString(List<?> dataList) {
		SJmoUniversalReplicatorPairVolInfo pairInfo =
			(SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getUrPortNameString(pairInfo);
	}
}
