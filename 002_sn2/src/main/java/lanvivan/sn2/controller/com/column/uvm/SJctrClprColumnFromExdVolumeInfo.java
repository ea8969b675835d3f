/*
 * Shows the CLPR of an external volume. getNeedModelData turns the row's volume into a CLPR key
 * and finds the matching CLPR record by binary search in the loaded CLPR list. toDispString then
 * has the LDEV utility format that record. Both the external volume kind and the CLPR info kind
 * must be loaded.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrClprColumnFromExdVolumeInfo extends SJctrColumn {

	public SJctrClprColumnFromExdVolumeInfo(String key) {
		super(key);
		setPartsId("CLPR");
	}

	@Override
	public int getSortType() {
		return 2;
	}



	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);
		list.add(SJmoGetClprInfo.class);
		return list;
	}



	/**
	 * Builds a probe key from the volume's CLPR number and returns a list holding the matched CLPR
	 * record, or an empty list when none matches.
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<Object>();
		SJmoClprInfo clprInfo = null;
		SJmoExdVolumeInfo exdVol = (SJmoExdVolumeInfo)index;
		short clpr = exdVol.getRmiExdVolumeInfo().getSCLPR();
		SJmoClprIndex clprIndex = new SJmoClprIndex();
		clprIndex.setSClpr(clpr);
		List<SJmoClprInfo> clprInfoList = (List<SJmoClprInfo>)modelData.get(SJmoGetClprInfo.class);
		// Binary search gives a correct result only if the CLPR list is sorted in the order that
		// compares records against the probe index.
		int search = Collections.binarySearch(clprInfoList, clprIndex);
		if (search >= 0) {
			clprInfo = clprInfoList.get(search);
			list.add(clprInfo);
		}
		return list;
	}



	@Override
	public String toDispString(List<?> dataList) {
		// Expects the record that getNeedModelData placed first in the list.
		SJmoClprInfo clprInfo = (SJmoClprInfo)dataList.get(0);
		SJctrLdevUtility util = (SJctrLdevUtility)getTable().getComUtility().getLdevUtility();

		return util.toClprDisplay(clprInfo);
	}
}
