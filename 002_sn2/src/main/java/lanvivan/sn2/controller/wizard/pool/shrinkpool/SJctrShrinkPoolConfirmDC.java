/*
 * Shows the shrink of one pool on two tables: the pool volumes being removed and the pool after
 * shrinking. getConfirmData copies each cached list named in CONFIRM_KEYS into a map keyed by
 * class name. After the task, getConfirmWithStatus sends each pool error to the table its assigned
 * key names. It sorts volume errors by LDEV index and pool errors by pool index, then wraps each
 * table in an error table under the same key.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;

/**
 * Confirm page of the shrink-pool wizard: the pool volumes to remove and the pool after
 * shrinking; after the task ran, both tables are wrapped in error tables (pool errors go to
 * "COM_TABLE_SHRINKRSLT", pool volume errors to "COM_TABLE_POOLVOLUMES").
 */
public class SJctrShrinkPoolConfirmDC extends SJctrConfirmDataController {

	/** 画面ID */
	public static final int DISP_ID = 17826365;

	public static final String KEY_TABLE_POOLVOLUMES = "COM_TABLE_POOLVOLUMES";
	public static final String KEY_TABLE_SHRINKRSLT = "COM_TABLE_SHRINKRSLT";

	/** 確認データとして引き継ぐキャッシュ */
	private static final Object[] CONFIRM_KEYS = {
		SJctrPoolUtility.KEY_CLASS_POOL_DETAIL,
		SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL,
		SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO,
		SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL,
		SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO,
		SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL,
		SJctrPoolUtility.KEY_CLASS_PG_DETAIL,
		SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_LDEV_DETAIL_LIST,
		SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_POOLVOLDETAIL_LIST,
	};

	public SJctrShrinkPoolConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE_POOLVOLUMES, new SJctrShrinkPoolVolumesTableModel());
		addDataObjectModel(KEY_TABLE_SHRINKRSLT, new SJctrShrinkPoolResultTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// Every key must be a Class, including the two ORG keys the sub-wizard fills; keys with no
		// cached list are left out of the map, and each kept list is copied.
		for (Object key : CONFIRM_KEYS) {
			List<?> list = getCache((Class<?>) key);
			if (list != null) {
				map.put(((Class<?>) key).getName(), new ArrayList<Object>(list));
			}
		}
		return map;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> objList) {
		SJctrShrinkPoolVolumesTableModel volTbl = (SJctrShrinkPoolVolumesTableModel) getDataObjectModel(KEY_TABLE_POOLVOLUMES);
		SJctrShrinkPoolResultTableModel rsltTbl = (SJctrShrinkPoolResultTableModel) getDataObjectModel(KEY_TABLE_SHRINKRSLT);
		// Both data models are built before the error tables wrap them at the end.
		volTbl.makeDataModel();
		rsltTbl.makeDataModel();

		List<SJctrErrorColumnData> volErrList = new ArrayList<SJctrErrorColumnData>();
		List<SJctrErrorColumnData> poolErrList = new ArrayList<SJctrErrorColumnData>();
		List<List<SJctrError>> errLists = (List<List<SJctrError>>) objList.get(0);
		for (List<SJctrError> errList : errLists) {
			for (SJctrError err : errList) {
				SJctrPoolError poolErr = (SJctrPoolError) err;
				// Every error must be a SJctrPoolError whose key data is Comparable; errors whose
				// table key matches neither table are dropped.
				SJctrErrorColumnData clm = new SJctrErrorColumnData((Comparable<?>) poolErr.getkeyData(), poolErr);
				if (KEY_TABLE_POOLVOLUMES.equals(poolErr.getStrAssignTableKey())) {
					volErrList.add(clm);
				} else if (KEY_TABLE_SHRINKRSLT.equals(poolErr.getStrAssignTableKey())) {
					poolErrList.add(clm);
				}
			}
		}
		// Each list is sorted with the comparator that is also passed to its error table, so both
		// use the same order.
		Collections.sort(volErrList, new SJctrLdevIndexComparator());
		Collections.sort(poolErrList, new SJctrPoolIndexComparator());
		SJctrErrorTableModel volErrTbl = new SJctrErrorTableModel();
		SJctrErrorTableModel poolErrTbl = new SJctrErrorTableModel();
		// From here the two keys hold the error tables, so the table models cast at the start are
		// no longer registered under them.
		addDataObjectModel(KEY_TABLE_POOLVOLUMES, volErrTbl);
		addDataObjectModel(KEY_TABLE_SHRINKRSLT, poolErrTbl);
		volErrTbl.initialize(volTbl, volErrList, new SJctrLdevIndexComparator());
		poolErrTbl.initialize(rsltTbl, poolErrList, new SJctrPoolIndexComparator());
	}
}
