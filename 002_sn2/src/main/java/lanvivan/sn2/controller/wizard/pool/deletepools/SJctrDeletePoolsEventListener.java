/*
 * Listener for the delete-pools table that opens the pool property dialog for the first selected
 * row. It builds a map with the display id and the pool detail. When the table's controller is a
 * wizard data controller, it adds the matching pool volume detail and pool name from the cache and
 * passes the map to SJctrPoolUtility.mapMargData. The dialog is then created and registered with
 * addUpdateDisp.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * "Detail" button of the delete-pools table: opens the pool property dialog for the first
 * selected pool, with its pool volume detail and name.
 */
public class SJctrDeletePoolsEventListener implements SJctrItemSelectListener {

	/** 対象テーブル */
	private final SJctrDeletePoolsTableModel table;

	public SJctrDeletePoolsEventListener(SJctrDeletePoolsTableModel table) {
		this.table = table;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselect events are ignored.
		if (!event.isSelect()) {
			return;
		}
		List<?> selList = table.getSelectedRowData();
		if (selList == null || selList.isEmpty()) {
			return;
		}
		SJctrDataController dc = table.getDataController();
		// Only the first selected row is used; any other selected rows are ignored.
		SJmoPoolDetail pool = (SJmoPoolDetail) selList.get(0);
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		List dispIdList = new ArrayList();
		// The display id of the table's controller is passed under "KEY_DISPID".
		dispIdList.add(Integer.valueOf(dc.getDisplayId()));
		map.put("KEY_DISPID", dispIdList);
		List poolList = new ArrayList();
		poolList.add(pool);
		map.put("KEY_DETAIL_POOLDETAIL", poolList);

		// Without a wizard data controller the dialog gets only the display id and the pool
		// detail, with no volume or name entries.
		if (dc instanceof SJctrWizardDataController) {
			SJctrWizardDataController wdc = (SJctrWizardDataController) dc;
			List poolVolAll = wdc.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
			List poolVolList = new ArrayList();
			if (poolVolAll != null) {
				List sorted = new ArrayList(poolVolAll);
				// The pool is matched against the pool volume details by binarySearch, which needs
				// the sorted copy. A miss leaves the list empty, and a hit adds a single entry.
				Collections.sort(sorted);
				int idx = Collections.binarySearch(sorted, pool);
				if (idx >= 0) {
					poolVolList.add(sorted.get(idx));
				}
			}
			map.put("KEY_DETAIL_POOLVOL_DETAIL", poolVolList);

			List<SJmoPoolNameInfo> names = (List<SJmoPoolNameInfo>) wdc.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
			List nameList = new ArrayList();
			if (names != null) {
				for (SJmoPoolNameInfo name : names) {
					// The first name with the same pool id is taken, and the loop stops there.
					if (name.getPoolId() == pool.getPoolId()) {
						nameList.add(name);
						break;
					}
				}
			}
			map.put("KEY_DETAIL_POOLNAME_INFO", nameList);
			// This is called after all entries are in the map, so it sees the complete map.
			SJctrPoolUtility.mapMargData(wdc, map);
		}
		SJctrRelatedDispDataObject related = dc.createDialog(SJctrPoolPropertyDialogDC.class, map);
		// The dialog is registered with addUpdateDisp on the same controller.
		dc.addUpdateDisp(related);
	}
}
