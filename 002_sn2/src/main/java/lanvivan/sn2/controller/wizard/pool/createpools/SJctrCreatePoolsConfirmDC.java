/*
 * Builds the confirm page of the create-pools wizard from cached input data and, after the task
 * has run, from its per-step results. getConfirmData copies every cached CONFIRM_KEYS entry that
 * is present into a new map. getConfirmWithStatus splits the result list into pool results and
 * system data volume results, and sets the two error flags exposed through isPoolErr and
 * isFptErrFlg. It then rebuilds both tables, swapping in a task table for the pool table when
 * pools failed.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;

/**
 * Confirm page of the create-pools wizard: the pools to create and their deduplication system
 * data volumes. After the task ran, the pool table shows only the pools with errors; when the
 * pools failed the volume table is left empty, when only the volume step failed the pool table is.
 */
public class SJctrCreatePoolsConfirmDC extends SJctrConfirmDataController {

	/** 画面ID（入力画面 +14） */
	public static final int DISP_ID = SJctrCreatePoolsDC.DISP_ID + 14;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_TABLE_FPTVOL = SJctrPoolUtility.KEY_TABLE_FPTVOL;

	/** 確認データのキャッシュキー */
	private static final String[] CONFIRM_KEYS = {
		SJctrCreatePoolsSubWizard.KEY_CONFIRM_BASICDATA,
		SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO.getName(),
		SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(),
		SJctrPoolUtility.KEY_DRU_FLAG.getName(),
		"KEY_SEL_POOLVOL_EXT_DRIVE",
	};

	/**
	 * Both flags are set only by getConfirmWithStatus and stay false until it runs.
	 */
	private boolean bPoolErr = false;
	private boolean bFptErrFlg = false;

	public SJctrCreatePoolsConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrCreatePoolsConfirmTableModel());
		addDataObjectModel(KEY_TABLE_FPTVOL, new SJctrCreatePoolsConfirmTableModelFptVol());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		for (String key : CONFIRM_KEYS) {
			List<?> list = getCache(key);
			// Keys with no cached list are left out of the map rather than mapped to null; present
			// lists are copied.
			if (list != null) {
				map.put(key, new ArrayList<Object>(list));
			}
		}
		return map;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		// 先頭はプール作成（親AC）の結果、以降はシステムデータボリュームの結果
		List allPoolErr = new ArrayList();
		List poolKeyList = new ArrayList();
		// Element 0 holds the pool results as a list of lists. Anything that is not a list at
		// either level is skipped. Only SJctrPoolError entries whose code differs from
		// RESULT_NORMAL are kept, each with its key data for sorting.
		if (!destErrorList.isEmpty() && destErrorList.get(0) instanceof List) {
			for (Object o : (List) destErrorList.get(0)) {
				if (!(o instanceof List)) {
					continue;
				}
				for (Object e : (List) o) {
					if (e instanceof SJctrPoolError && ((SJctrError) e).getError() != SJctrPoolUtility.RESULT_NORMAL) {
						allPoolErr.add(e);
						poolKeyList.add(((SJctrPoolError) e).getkeyData());
					}
				}
			}
		}
		boolean bFptErr = false;
		// Elements from index 1 on are the system data volume results. hasError searches each one
		// at any depth, so one non-normal SJctrError anywhere sets bFptErr.
		for (int i = 1; i < destErrorList.size(); i++) {
			Object o = destErrorList.get(i);
			if (o instanceof List && hasError((List) o)) {
				bFptErr = true;
			}
		}
		bPoolErr = !allPoolErr.isEmpty();
		// Pool errors take precedence. Pool and volume errors together give bPoolErr true and
		// bFptErrFlg false; a volume error alone gives false and true; no errors give false and
		// false.
		bFptErrFlg = !bPoolErr && bFptErr;

		if (bPoolErr) {
			// The keys are sorted with the pool index comparator and handed to the task table with
			// the error list. The task table then replaces the normal pool table under KEY_TABLE
			// before it is built.
			Collections.sort(poolKeyList, new SJctrPoolIndexComparator());
			SJctrCreatePoolsConfirmTableModelTask taskTable = new SJctrCreatePoolsConfirmTableModelTask();
			taskTable.setDataList(allPoolErr, poolKeyList);
			addDataObjectModel(KEY_TABLE, taskTable);
			taskTable.makeDataModel();
		} else {
			getDataObjectModel(KEY_TABLE).makeDataModel();
		}
		// The volume table is rebuilt in every case, after the flags are set.
		getDataObjectModel(KEY_TABLE_FPTVOL).makeDataModel();
	}

	@SuppressWarnings("rawtypes")
	private static boolean hasError(List list) {
		for (Object o : list) {
			if (o instanceof List) {
				if (hasError((List) o)) {
					return true;
				}
			} else if (o instanceof SJctrError && ((SJctrError) o).getError() != SJctrPoolUtility.RESULT_NORMAL) {
				return true;
			}
		}
		return false;
	}

	/** プール作成でエラーがあったか（システムデータボリュームの表は空にする） */
	public boolean isPoolErr() {
		return bPoolErr;
	}

	/** システムデータボリュームだけエラーになったか（プールの表は空にする） */
	public boolean isFptErrFlg() {
		return bFptErrFlg;
	}
}
