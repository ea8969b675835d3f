/*
 * Shows the pools to be restored and, after the task has run, their errors. The constructor
 * registers the pool table under KEY_TABLE. getConfirmData copies the restore list, pool names and
 * task version from the wizard cache into a map keyed by strings. getConfirmWithStatus collects
 * the pool errors meant for that table, sorts them by pool index, and puts an error table wrapping
 * the original table in its place.
 */
package lanvivan.sn2.controller.wizard.pool.restorepools;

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
 * Confirm page of the restore-pools wizard: the pools to recover; after the task ran, the same
 * table wrapped in an error table with the per-pool errors.
 */
public class SJctrRestorePoolsConfirmDC extends SJctrConfirmDataController {

	/** 画面ID（プールの初期化の確認画面の次） */
	public static final int DISP_ID = 17871192;

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrRestorePoolsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrRestorPoolsConfirmTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		// Each list is put only when its cache entry exists; the restore and name lists are
		// copied, while the task version list is put as the cached instance.
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		List<?> recover = getCache(SJctrRestorePoolsSubWizard.KEY_POOL_RECOVER);
		if (recover != null) {
			map.put(SJctrRestorePoolsSubWizard.KEY_POOL_RECOVER, new ArrayList<Object>(recover));
		}
		List<?> names = getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		if (names != null) {
			map.put(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO.getName(), new ArrayList<Object>(names));
		}
		List<?> version = getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
		if (version != null) {
			map.put(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), version);
		}
		return map;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> objList) {
		SJctrRestorPoolsConfirmTableModel table = (SJctrRestorPoolsConfirmTableModel) getDataObjectModel(KEY_TABLE);
		table.makeDataModel();
		List<SJctrErrorColumnData> errClmList = new ArrayList<SJctrErrorColumnData>();
		// Only the first element of the result list is read; it must hold the per-pool error
		// lists, and every error must be a SJctrPoolError with Comparable key data, or the casts
		// fail.
		List<List<SJctrError>> poolErrList = (List<List<SJctrError>>) objList.get(0);
		for (List<SJctrError> errList : poolErrList) {
			for (SJctrError err : errList) {
				SJctrPoolError poolErr = (SJctrPoolError) err;
				// Errors assigned to any other table key are dropped.
				if (KEY_TABLE.equals(poolErr.getStrAssignTableKey())) {
					errClmList.add(new SJctrErrorColumnData((Comparable<?>) poolErr.getkeyData(), poolErr));
				}
			}
		}
		Collections.sort(errClmList, new SJctrPoolIndexComparator());
		SJctrErrorTableModel errTbl = new SJctrErrorTableModel();
		// After this, KEY_TABLE holds the error table rather than the pool table, so the pool
		// table cannot be fetched from it again.
		addDataObjectModel(KEY_TABLE, errTbl);
		errTbl.initialize(table, errClmList, new SJctrPoolIndexComparator());
	}
}
