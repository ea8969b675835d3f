/*
 * Confirm page of the delete-pools wizard. The constructor registers a delete-pools table under
 * KEY_TABLE. getConfirmData snapshots three pool caches. getConfirmWithStatus builds that table,
 * then replaces it under the same key with an error table that wraps it, filled from
 * SJctrPoolError entries tagged KEY_TABLE, such as those made by SJctrDeletePoolsAC.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;

/**
 * Confirm page of the delete-pools wizard. It shows the pools passed on from the input page; after
 * the task ran the table is wrapped in an error table with the per-pool errors.
 */
public class SJctrDeletePoolsConfirmDC extends SJctrConfirmDataController {

	/** 画面ID（入力画面 +14） */
	public static final int DISP_ID = SJctrDeletePoolsDC.DISP_ID + 14;

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrDeletePoolsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrDeletePoolsTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// Each class is used as the cache key, and its name as the map key.
		Class<?>[] keys = {
			SJctrPoolUtility.KEY_CLASS_POOL_DETAIL,
			SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL,
			SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO,
		};
		for (Class<?> key : keys) {
			List<?> list = getCache(key);
			// Caches that are absent are left out of the map instead of being mapped to null.
			if (list != null) {
				map.put(key.getName(), new ArrayList<Object>(list));
			}
		}
		return map;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> objList) {
		SJctrDeletePoolsTableModel table = (SJctrDeletePoolsTableModel) getDataObjectModel(KEY_TABLE);
		// The plain table is built first, because the error table below wraps it.
		table.makeDataModel();
		List<SJctrErrorColumnData> errClmList = new ArrayList<SJctrErrorColumnData>();
		for (Object o : objList) {
			// Each element of objList is walked as a list of error lists. Errors of other types,
			// or tagged for another table, are skipped.
			for (List<SJctrError> errList : (List<List<SJctrError>>) o) {
				for (SJctrError err : errList) {
					if (err instanceof SJctrPoolError && KEY_TABLE.equals(((SJctrPoolError) err).getStrAssignTableKey())) {
						SJctrPoolError poolErr = (SJctrPoolError) err;
						errClmList.add(new SJctrErrorColumnData((Comparable<?>) poolErr.getkeyData(), poolErr));
					}
				}
			}
		}
		// The same pool index comparator sorts the rows here and is given to the error table.
		Collections.sort(errClmList, new SJctrPoolIndexComparator());
		SJctrErrorTableModel errTbl = new SJctrErrorTableModel();
		// The error table replaces the plain table under KEY_TABLE; the local table variable still
		// refers to the wrapped model.
		addDataObjectModel(KEY_TABLE, errTbl);
		errTbl.initialize(table, errClmList, new SJctrPoolIndexComparator());
	}
}
