/*
 * SSID column for TrueCopy pair volume rows, offered only when isHM() reports false. It accepts
 * filter input of one to four hexadecimal digits, shows text from the remote replication utility
 * and sorts by the pair's SSID number.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * "SSID" column generator class
 */
public class SJctrRemoteSsidColumnFromTcPairVolInfo extends
		SJctrColumn {

	public SJctrRemoteSsidColumnFromTcPairVolInfo(String key) {
		super(key);
		this.setSupportColumn(! SJctrDataController.isHM());
	}
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("SSID"));
	}
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	public int getSortType()
	{
		return 1;
	}
	public int getFilterType()
	{
		return 0;
	}
	public String getInputFormat()
	{
		// The anchors make the pattern match the whole input, so "0A1f" is accepted while "12345"
		// or "0x1F" is rejected.
		return "^([0-9A-Fa-f]{1,4})$";
	}
	public long getNumber(Map<String, Object> dat) {
		SJmoTrueCopyPairVolInfo tblData = (SJmoTrueCopyPairVolInfo)getPrimaryKeyObject(dat);
		long number = -1;
		// The SSID is used only when getICUFree() is not 1. A null row, or a getICUFree() of 1,
		// gives -1.
		if (tblData != null && 1 != tblData.getICUFree())
		{
			number = tblData.getIPairSSID();
		}
		return number;
	}
	public String toDispString(List<?> dataList) {
		SJmoTrueCopyPairVolInfo pairInfo =
			(SJmoTrueCopyPairVolInfo)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getSsidString(pairInfo);
	}
}
