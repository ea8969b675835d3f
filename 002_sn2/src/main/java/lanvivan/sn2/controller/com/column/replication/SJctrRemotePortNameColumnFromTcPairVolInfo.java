/*
 * Port name column for TrueCopy pair volume rows. The label comes from the PORT_NAME guidance text
 * and the display text from the remote replication utility. The numeric sort key is getSPort() of
 * the pair LU.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * "Port Name" column generator class
 */
public class SJctrRemotePortNameColumnFromTcPairVolInfo extends
		SJctrColumn {

	public SJctrRemotePortNameColumnFromTcPairVolInfo(String key) {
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
		SJmoTrueCopyPairVolInfo tblData = (SJmoTrueCopyPairVolInfo)getPrimaryKeyObject(dat);
		long number = -1;
		// The port number is used only for a non-null, open pair whose getICUFree() equals 1, and
		// every other row gets -1. The SSID column in this package takes its value in exactly the
		// opposite getICUFree() case.
		if (tblData != null && SJctrRemoteReplicationUtility.isOpen(tblData)
			&& 1 == tblData.getICUFree())
		{
			number = tblData.getPairLU().getSPort();
		}
		return number;
	}
	public String toDispString(List<?> dataList) {
		SJmoTrueCopyPairVolInfo pairInfo =
			(SJmoTrueCopyPairVolInfo)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getPortNameString(pairInfo);
	}
}
