/*
 * Supplies the confirmation screen for stopping relocation. checkStartData makes sure the cached
 * pool details and pool indexes are present. getConfirmData copies the cached lists into a map
 * keyed by class name. getConfirmWithStatus fills the pool table model from the cache, then stores
 * an error table model built from the apply errors under KEY_TABLE in its place. KEY_TABLE is
 * shared with SJctrStopRelocatingPoolsAC, which tags each pool error with it.
 */
package lanvivan.sn2.controller.wizard.pool.stoprelocatingpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrStopRelocatingPoolsConfirmDC extends SJctrConfirmDataController{

	/**
	 * The DISP_ID.
	 */
	public static final int DISP_ID = 17870981;
	/**
	 * The KEY_TABLE.
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	/**
	 * The KEY_CLASS_DISPID.
	 */
	public static final String KEY_CLASS_DISPID = "KEY_CLASS_DISPID";

	/**
	 * The constructor.
	 */
	public SJctrStopRelocatingPoolsConfirmDC() {
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * For a sibling confirm screen (stop shrinking) that shows its pools under its own dialog id.
	 *
	 * @param dispId dialog id
	 * @param tableModel the pool table
	 */
	protected SJctrStopRelocatingPoolsConfirmDC(int dispId, SJctrStopRelocatingPoolsTableModel tableModel) {
		super(dispId);
		// The subclass supplies its own table model instead of the default one that initDataModel
		// would add.
		addDataObjectModel(KEY_TABLE, tableModel);
	}

	/**
	 * Generate table model.
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_TABLE, new SJctrStopRelocatingPoolsTableModel());
	}

	/**
	 * @return Returns whether it succeeded in the confirmation data getting preparation.<br>
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkStartData()
	 */
	@Override
	public boolean checkStartData() {
		boolean bRetChk = true;

		List<?> confDataPoolDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		List<?> setPoolList = new ArrayList<Object>(getCache("KEY_CLASS_POOL_INDEX"));

		// Both the pool details and the "KEY_CLASS_POOL_INDEX" cache must be non-empty; otherwise
		// an exception with code 107007 is thrown, so the method returns only true.
		if(null == confDataPoolDtl || 0 == confDataPoolDtl.size() ||
		      null == setPoolList || 0 == setPoolList.size()){

			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData", "CacheData is null or size 0");
			bRetChk = false;
			SJctrError ctrErr = new SJctrError(31, 22, 107007);
			SJcException ctrExp = ctrErr.createException();
			throw ctrExp;
		}
		return bRetChk;
	}

	/**
	 * @return  the cached data to be confirmed.<br>
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> mapKey = new HashMap<String, List<?>>();

		List<?> confDataPoolDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		// Keys are the class names from getName, so readers of this map look entries up by class
		// name.
		mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL.getName(), confDataPoolDtl);

		List<?> confDataPoolNameInf = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		mapKey.put(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO.getName(), confDataPoolNameInf);

		List<?> confDataPoolIndex = new ArrayList<Object>(getCache("KEY_CLASS_POOL_INDEX"));

		List<?> confPoolMonInfList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO));
		mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO.getName(), confPoolMonInfList);

		List<?> poolSummaryInfList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));
		mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY.getName(), poolSummaryInfList);

		return mapKey;
	}

	/* (non Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmWithStatus(java.util.List)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(final List<Object> objList) {
		//Error Table & Confirm Table Model
		SJctrStopRelocatingPoolsTableModel stopRelocatingPoolsTbl = (SJctrStopRelocatingPoolsTableModel)getDataObjectModel(KEY_TABLE);
		List<SJctrErrorColumnData> poolErrClmList = new ArrayList<SJctrErrorColumnData>();

		//Pool Name Data
		List<?> poolNameInfList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		// The name, monitoring and summary data must all be set before makeDataModel builds the
		// table rows.
		stopRelocatingPoolsTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);

		//Pool Monitoring Data
		List<?> poolMonInfList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO));
		stopRelocatingPoolsTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO, poolMonInfList);

		// Pool Summary information
		List<?> poolSummaryInfList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));
		stopRelocatingPoolsTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY, poolSummaryInfList);

		stopRelocatingPoolsTbl.makeDataModel();

		// Pool Error data
		List<List<SJctrError>> poolErrList = (List<List<SJctrError>>)objList.get(0);
		for(int iCnt = 0; iCnt < poolErrList.size() ; iCnt++){
			List<SJctrError> errList = new ArrayList<SJctrError>((List<SJctrError>)poolErrList.get(iCnt));

			for(int iListCnt = 0; iListCnt < errList.size(); iListCnt++){
				SJctrPoolError poolErr = (SJctrPoolError)errList.get(iListCnt);

				SJmoPoolIndex keyObj = (SJmoPoolIndex)poolErr.getkeyData();

				SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj,poolErr);

				// Only errors tagged with KEY_TABLE become rows of the error table.
				if(poolErr.getStrAssignTableKey().equals(KEY_TABLE)){
					poolErrClmList.add(errClm);
				}
			}
		}
		// Sorting with the pool index comparator orders the error rows by pool.
		Collections.sort(poolErrClmList,new SJctrPoolIndexComparator());

		SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
		// The error model replaces the pool table model under KEY_TABLE. The pool table is still
		// held in the local variable and is handed to initialize together with the sorted errors.
		addDataObjectModel(KEY_TABLE, errTblMdl);
		errTblMdl.initialize(stopRelocatingPoolsTbl, poolErrClmList, new SJctrPoolIndexComparator());
	}
}
