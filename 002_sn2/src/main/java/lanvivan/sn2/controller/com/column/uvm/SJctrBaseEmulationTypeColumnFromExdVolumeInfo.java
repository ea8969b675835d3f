/*
 * Shows the base emulation type of an external volume by passing the row's volume record to the
 * extension utility, which builds the text. The table must load the external volume info kind, as
 * getNeedModelKind declares.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrBaseEmulationTypeColumnFromExdVolumeInfo extends SJctrColumn {

	public SJctrBaseEmulationTypeColumnFromExdVolumeInfo(String key) {
		super(key);
		setPartsId("BASE_EMU_TYPE");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);
		return list;
	}



	@Override
	public String toDispString(List<?> dataList) {
		// The row data list is expected to hold the volume record first, matching the single kind
		// asked for above.
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)dataList.get(0);
		SJctrExtUtility util = (SJctrExtUtility)getTable().getComUtility().getExtUtility();
		return util.toBaseEmulationDisplay(volumeInfo);
	}

	@Override
	public int getFilterType() {
		return 3;
	}
}
