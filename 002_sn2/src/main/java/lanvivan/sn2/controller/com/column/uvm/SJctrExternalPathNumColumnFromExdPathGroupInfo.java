/*
 * Counts a path group's external paths. toDispString casts the first row datum to
 * SJmoExdPathGroupInfo, gets the path count from the external utility, formats it as decimal text
 * and stores the text-to-count pair in pathNumMap. getNumber later turns a row's display string
 * back into the count through that map, so display must happen first.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * External paths
 *
 */
public class SJctrExternalPathNumColumnFromExdPathGroupInfo extends SJctrColumn {
	// String の数字を一旦保存しておくためのMap.
	Map<String, Integer> pathNumMap = null;

	public SJctrExternalPathNumColumnFromExdPathGroupInfo(String key) {
		super(key);
		setPartsId("NUM_OF_EXT_PATHS");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		int num = 0;
		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo)dataList.get(0);
		SJctrExtUtility util = getTable().getComUtility().getExtUtility();
		num = util.getExternalPathNum(pathGroup);
		String strNum = SJctrComUtility.toDecString(num);
		// strNum をKeyにして、num値を保存しておく.
		if(pathNumMap==null) {
			// Sized to the table's row count and kept after that, so entries from earlier displays
			// remain.
			pathNumMap = new HashMap<String, Integer>(getTable().getRowCount());
		}
		pathNumMap.put(strNum, num);
		return strNum;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		String strNum = getString(dat);
		// A display string missing from the map makes get return null, and the unboxing then
		// throws.
		return pathNumMap.get(strNum).intValue();
	}
}
