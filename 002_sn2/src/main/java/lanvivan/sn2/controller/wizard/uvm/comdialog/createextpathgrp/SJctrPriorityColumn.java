/*
 * Table column that shows each selected path's priority as its 1-based position in the dialog data
 * controller's priority list. toDispString fetches and caches that list. getNumber reads the same
 * cached list to give the sort key, so the display order and the sort order follow the priority
 * list.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

public class SJctrPriorityColumn extends SJctrColumn {

	/**
	 * Cached from the data controller on each toDispString call. getNumber reads this cache and
	 * does not fetch the list again.
	 */
	protected List<SJmoExdPhysicalPathInfo> priorityInfo = null;

	public SJctrPriorityColumn(String key) {
		super(key);
		setPartsId("PRIORITY");
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		return list;
	}
	@Override
	public String toDispString(List<?> dataList) {
		//表示するデータを取得
		SJctrCreateExtPathGrpDialogDC dc = (SJctrCreateExtPathGrpDialogDC) getTable().getDataController();
		priorityInfo = (List<SJmoExdPhysicalPathInfo>) dc.getpriorityInfo();
		SJmoExdPhysicalPathInfo path = (SJmoExdPhysicalPathInfo) dataList.get(0);
		// indexOf compares by equals. A path at index 2 shows "3"; a path missing from the list
		// gives -1 + 1 = 0.
		int priority = priorityInfo.indexOf(path) + 1;

		// Stringに変換
		String strPriority =SJctrComUtility.toDecString(priority);
		return strPriority;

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
		// The sort key uses the same +1 rank as the display. It depends on priorityInfo having
		// been set by an earlier toDispString call.
		SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo) getPrimaryKeyObject(dat);
		//ソート順変更のロジック
		return priorityInfo.indexOf(physicalPath)+1;
	}

}
