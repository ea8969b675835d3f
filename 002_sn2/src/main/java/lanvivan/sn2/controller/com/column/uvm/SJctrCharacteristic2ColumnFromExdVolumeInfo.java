/*
 * Shows the second identity string of the external device behind a row's volume, read straight
 * from the RMI volume's device info.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrCharacteristic2ColumnFromExdVolumeInfo extends SJctrColumn {

	public SJctrCharacteristic2ColumnFromExdVolumeInfo(String key) {
		super(key);
		setPartsId("CHARACTER2");
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);
		return list;
	}



	@Override
	public String toDispString(List<?> dataList){
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)dataList.get(0);
		// Like the first characteristic column, but reads getIdentity2; a missing device info
		// throws.
		return volumeInfo.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
	}
}
