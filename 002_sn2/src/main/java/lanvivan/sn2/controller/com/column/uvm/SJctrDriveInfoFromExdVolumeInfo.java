/*
 * Shows drive information for an external volume as a table column. It asks for the
 * external-volume manager model kind, casts the first row datum to SJmoExdVolumeInfo and passes it
 * to the table's external utility, which builds the display text.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrDriveInfoFromExdVolumeInfo extends SJctrColumn {

	public SJctrDriveInfoFromExdVolumeInfo(String key) {
		super(key);
		setPartsId("DRIVE_INFO");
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
		SJctrExtUtility util = getTable().getComUtility().getExtUtility();
		return util.getDriveInfoDisplay(volumeInfo);
	}

	@Override
	public int getFilterType() {
		return 3;
	}
}
