/*
 * Shows the cache mode of an external volume, with the extension utility building the text from
 * the row's volume record and the setting flag given at construction. The table must load the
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

public class SJctrCacheModeColumnFromExdVolumeInfo extends SJctrColumn {

	/**
	 * Passed to the utility to pick its setting variant; the one-argument constructor leaves it
	 * false.
	 */
	private boolean bSetting = false;


	public SJctrCacheModeColumnFromExdVolumeInfo(String key) {
		super(key);
		setPartsId("CACHE_MODE");
	}


	public SJctrCacheModeColumnFromExdVolumeInfo(String key, boolean flg) {
		super(key);
		setPartsId("CACHE_MODE");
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
		// Each call reaches the utility, since no text is cached here.
		return util.getCacheModeDisplay(volumeInfo, bSetting);
	}


	@Override
	public int getFilterType() {
		return 3;
	}
}
