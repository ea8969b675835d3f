/*
 * Shows an external volume's device name as a table column. It asks only for the external-volume
 * manager model kind, treats the first row datum as an SJmoExdVolumeInfo and returns the inquiry
 * device name from its external device info.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrDeviceNameColumnFromExdVolumeInfo extends SJctrColumn {

	public SJctrDeviceNameColumnFromExdVolumeInfo(String key) {
		super(key);
		setPartsId("DEVICE_NAME");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)dataList.get(0);
		String devName = volumeInfo.getRmiExdVolumeInfo().getExternalDeviceInfo().getDeviceNameInInquiry();
		// Only leading and trailing whitespace is removed; spaces inside the name are kept.
		return devName.trim();
	}
}
