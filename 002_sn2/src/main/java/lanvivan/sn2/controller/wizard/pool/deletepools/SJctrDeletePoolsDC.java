/*
 * First page of the delete-pools wizard. checkConstructData looks up each selected entry from the
 * "KEY_CLASS_POOL_INDEX" cache among the pool details by binary search. It then overwrites the
 * pool detail cache with only the matched pools, so later readers of that cache see just the pools
 * to delete. A missing selection, missing details or an unmatched entry stops construction with an
 * exception.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Page of the delete-pools wizard: the pools selected in the pool list ("KEY_CLASS_POOL_INDEX")
 * are looked up in the pool details, and the pool detail cache is narrowed to them for the table
 * and the sub-wizard's apply controllers.
 */
public class SJctrDeletePoolsDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01100401;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";

	public SJctrDeletePoolsDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrDeletePoolsTableModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("DELETE_PL");
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean checkConstructData() {
		boolean ret = super.checkConstructData();
		List<?> selList = getCache(KEY_CLASS_POOL_INDEX);
		List<SJmoPoolDetail> poolDtlAll = (List<SJmoPoolDetail>) getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		// An absent or empty selection or detail list logs a warning and throws
		// ERR_POOL_UNKNOWN_WIZ2.
		if (selList == null || selList.isEmpty() || poolDtlAll == null || poolDtlAll.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "selPoolList or poolDetail is null or size 0");
			throw new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ2).createException();
		}
		List<SJmoPoolDetail> sorted = new ArrayList<SJmoPoolDetail>(poolDtlAll);
		// binarySearch needs a list sorted by the same ordering, so a sorted copy is searched; an
		// unsorted list would give undefined results.
		Collections.sort(sorted);
		List<SJmoPoolDetail> delList = new ArrayList<SJmoPoolDetail>(selList.size());
		for (Object sel : selList) {
			int idx = Collections.binarySearch((List) sorted, sel);
			// A single selected pool not found among the details aborts with ERR_POOL_CONF; no
			// partial list is cached.
			if (idx < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "PoolDetail is not found");
				throw new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_CONF).createException();
			}
			// delList keeps the order of the selection, not the sorted order.
			delList.add(sorted.get(idx));
		}
		// Example: with 5 pools cached and 2 selected, the cache afterwards holds only those 2
		// details.
		putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, delList);
		// Failures are reported by exception, so the return value is only the parent class's
		// result.
		return ret;
	}
}
