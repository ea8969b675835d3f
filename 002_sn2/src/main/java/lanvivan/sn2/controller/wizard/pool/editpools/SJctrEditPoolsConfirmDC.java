/*
 * Confirm page of the edit-pools wizard. getConfirmData copies the lists cached under four keys
 * into a map. getConfirmWithStatus builds the confirm table, collects pool errors from arbitrarily
 * nested lists, sorts them by pool index and replaces the table under KEY_TABLE with an error
 * table that wraps it.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirm page of the edit-pools wizard: the pools as they will be after the edit, and the new
 * pool names.
 */
public class SJctrEditPoolsConfirmDC extends SJctrConfirmDataController {

	/** 画面ID（入力画面 +14） */
	public static final int DISP_ID = SJctrEditPoolsDC.DISP_ID + 14;

	public static final String KEY_TABLE = "COM_TABLE";

	/** 確認データのキャッシュキー */
	private static final String[] CONFIRM_KEYS = {
		SJctrEditPoolsSubWizard.KEY_CONFIRM_EDITDATA,
		SJctrEditPoolsSubWizard.KEY_CONFIRM_POOLNAME,
		SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO.getName(),
		SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(),
	};

	public SJctrEditPoolsConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrEditPoolsConfirmTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		for (String key : CONFIRM_KEYS) {
			List<?> list = getCache(key);
			// Keys with no cached list are left out of the map.
			if (list != null) {
				map.put(key, new ArrayList<Object>(list));
			}
		}
		return map;
	}

	/**
	 * After the task ran, the table shows the edited pools with the errors the apply controllers
	 * (pool options, names, tiers, system data volumes) reported for them.
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		SJctrEditPoolsConfirmTableModel table = (SJctrEditPoolsConfirmTableModel) getDataObjectModel(KEY_TABLE);
		// The plain table is built before being wrapped; the local variable keeps referring to it
		// after the replacement.
		table.makeDataModel();
		List<SJctrErrorColumnData> errClmList = new ArrayList<SJctrErrorColumnData>();
		collectPoolErrors(destErrorList, errClmList);
		Collections.sort(errClmList, new SJctrPoolIndexComparator());
		SJctrErrorTableModel errTbl = new SJctrErrorTableModel();
		// The error table replaces the plain table under KEY_TABLE.
		addDataObjectModel(KEY_TABLE, errTbl);
		errTbl.initialize(table, errClmList, new SJctrPoolIndexComparator());
	}

	@SuppressWarnings("rawtypes")
	private static void collectPoolErrors(List list, List<SJctrErrorColumnData> errClmList) {
		for (Object o : list) {
			// Recursion handles nesting at any depth: for [[a], [b, [c]]] all three errors are
			// visited. Objects that are neither lists nor pool errors are skipped.
			if (o instanceof List) {
				collectPoolErrors((List) o, errClmList);
			} else if (o instanceof SJctrPoolError) {
				SJctrPoolError poolErr = (SJctrPoolError) o;
				if (KEY_TABLE.equals(poolErr.getStrAssignTableKey())
						&& ((SJctrError) poolErr).getError() != SJctrPoolUtility.RESULT_NORMAL) {
					errClmList.add(new SJctrErrorColumnData((Comparable<?>) poolErr.getkeyData(), poolErr));
				}
			}
		}
	}
}
