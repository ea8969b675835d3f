/*
 * Shows the cache inflow control state of an external volume, letting the extension utility format
 * it with or without the setting form chosen at construction. The only model data it needs is the
 * external volume info kind.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrCacheInflowColumnFromExdVolumeInfo extends SJctrColumn {

	/**
	 * Chooses the utility's setting variant of the text; false unless the two-argument constructor
	 * sets it.
	 */
	private boolean bSetting = false;

	public SJctrCacheInflowColumnFromExdVolumeInfo(String key) {
		super(key);
		setPartsId("INFLOW_CONTROL");
	}

	public SJctrCacheInflowColumnFromExdVolumeInfo(String key, boolean flg) {
		super(key);
		setPartsId("INFLOW_CONTROL");
		this.bSetting = flg;
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);
		return list;
	}



	@Override
	public String toDispString(List<?> dataList) {
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)dataList.get(0);
		SJctrExtUtility util = (SJctrExtUtility)getTable().getComUtility().getExtUtility();
		// Formatting is not cached here, so the utility runs once per rendered cell.
		return util.getInflowControlDisplay(volumeInfo, bSetting);
	}


	@Override
	public int getFilterType() {
		return 3;
	}
}
