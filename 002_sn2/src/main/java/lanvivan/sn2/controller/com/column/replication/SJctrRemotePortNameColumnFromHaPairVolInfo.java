/*
 * Variant of the TrueCopy port name column for HA pair rows. It keeps the parent's label and sort
 * type but reads the port from the HA pair LU and takes the text from the HA utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * "Port Name" column generator class
 */
public class SJctrRemotePortNameColumnFromHaPairVolInfo extends
		SJctrRemotePortNameColumnFromTcPairVolInfo {

	public SJctrRemotePortNameColumnFromHaPairVolInfo(String key) {
		super(key);
	}
	public long getNumber(Map<String, Object> dat) {
		SJmoHAPairVolInfo tblData = (SJmoHAPairVolInfo)getPrimaryKeyObject(dat);
		long number = -1;
		// Unlike the TrueCopy parent, no open or getICUFree() check is made. Any non-null row
		// yields getSPort() of its pair LU, and a null row gives -1.
		if (tblData != null)
		{
			number = tblData.getPairLU().getSPort();
		}
		return number;
	}
	public String toDispString(List<?> dataList) {
		SJmoHAPairVolInfo haPairInfo =
			(SJmoHAPairVolInfo)dataList.get(0);
		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		return haUtil.getPortNameString(haPairInfo);
	}


}
