/*
 * Confirm step of the monitor-pools wizard: checkStartData rejects empty pool caches,
 * getConfirmData copies the cached pool detail, name, monitoring operation and summary lists into
 * a map keyed by class name, and getConfirmWithStatus fills the pool table from the same caches
 * and wraps it in an error table holding the errors meant for that table. The constructor
 * registers the plain pool table under KEY_TABLE, which getConfirmWithStatus reads before
 * registering the error table under that key.
 */
package lanvivan.sn2.controller.wizard.pool.monitorpools;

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

/**
 * Confirm controller for the Monitor Pools wizard (same layout as Stop Monitoring Pools).
 */
public class SJctrMonitorPoolsConfirmDC extends SJctrConfirmDataController {
    public static final int DISP_ID = 17870978;

    public static final String KEY_TABLE = "COM_TABLE";
    public static final String KEY_CLASS_DISPID = "KEY_CLASS_DISPID";

    public SJctrMonitorPoolsConfirmDC() {
        super(DISP_ID);
        initDataModel();
    }

    private void initDataModel() {
        addDataObjectModel(KEY_TABLE, new SJctrMonitorPoolsTableModel());
    }

    /**
     * Process start data check.
     * @return true
     */
    @Override
    public boolean checkStartData() {
        // Returns true whenever it returns; an empty cache throws instead, so callers never get
        // false.
        boolean bRetChk = true;
        
        List<?> confDataPoolDtl = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
        
        List<?> setPoolList = new ArrayList<>(getCache("KEY_CLASS_POOL_INDEX"));
        
        // Both the pool details and the selected pool indexes must be non-empty; either one empty
        // raises ERR_POOL_UNKNOWN_WIZ as an SJcException.
        if(null == confDataPoolDtl || 0 == confDataPoolDtl.size() || null == setPoolList || 0 == setPoolList.size()){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData", "CacheData is null or size 0");
            bRetChk = false;
            SJctrError ctrErr = new SJctrError(31, 22,
                    SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }
        return bRetChk;    
    }

	@Override
	public Map<String, List<?>> getConfirmData() {
        // Keys are the fully qualified class names from getName(), so readers must look entries up
        // the same way; each value is a new list copied from the cache.
        Map<String, List<?>> mapKey = new HashMap<String, List<?>>();
        
        List<?> confDataPoolDtl = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
        mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL.getName(), confDataPoolDtl);
        
        List<?> confDataPoolNameInf = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
        mapKey.put(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO.getName(), confDataPoolNameInf);
        
        List<?> confPoolList = new ArrayList<>(getCache("KEY_CLASS_POOL_INDEX"));
        
        List<?> confPoolMonInfList = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO));
        mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO.getName(), confPoolMonInfList);
        
        // Pool summary information.
        List<?> poolSummaryInfList = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));
        mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY.getName(), poolSummaryInfList);
        
        return mapKey;
	}

    @Override
    public void getConfirmWithStatus(List<Object> objList) {
        // The model under KEY_TABLE must still be the SJctrMonitorPoolsTableModel from the
        // constructor when this runs, or the cast fails.
        SJctrMonitorPoolsTableModel stopMonitoringPoolsTbl = (SJctrMonitorPoolsTableModel)getDataObjectModel(KEY_TABLE);
        List<SJctrErrorColumnData> poolErrClmList = new ArrayList<SJctrErrorColumnData>();
        
        // Collecting internal data of model. 
        // Set the pool name information in the model. 
        List<?> poolNameInfList = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
        // Each setBasicData call gets its own list copied from the cache before makeDataModel
        // builds the rows from them.
        stopMonitoringPoolsTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
        // Set the pool monitoring operation information in the model. 
        List<?> poolMonInfList = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO));
        stopMonitoringPoolsTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO, poolMonInfList);
        // Set the pool summary information in the model. 
        List<?> poolSummaryInfList = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));
        stopMonitoringPoolsTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY, poolSummaryInfList);
        // Build the table data model.
        stopMonitoringPoolsTbl.makeDataModel();
        
        // Get the error information. 
        List<List<SJctrError>> poolErrList = (List<List<SJctrError>>)objList.get(0);
        
        // The first element of objList must be a list of error lists, each error a SJctrPoolError
        // keyed by a SJmoPoolIndex; other types fail the casts.
        for(int iCnt = 0; iCnt < poolErrList.size(); iCnt++){
            List<SJctrError> errList = new ArrayList<SJctrError>(poolErrList.get(iCnt));
            for(int iListCnt = 0; iListCnt < errList.size(); iListCnt++) {
                SJctrPoolError poolErr = (SJctrPoolError)errList.get(iListCnt);
                SJmoPoolIndex keyObj = (SJmoPoolIndex)poolErr.getkeyData();
                SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, poolErr);
                // Only errors aimed at KEY_TABLE ("COM_TABLE") become rows; errors for any other
                // table key are dropped.
                if(poolErr.getStrAssignTableKey().equals(KEY_TABLE)) {
                    poolErrClmList.add(errClm);
                }    
            }
        }
        // Table data sorting 
        Collections.sort(poolErrClmList, new SJctrPoolIndexComparator());

        // The error table wraps the filled pool table and is registered under the same KEY_TABLE
        // key; it receives the same comparator the rows were just sorted with.
        SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
        addDataObjectModel(KEY_TABLE, errTblMdl);
        errTblMdl.initialize(stopMonitoringPoolsTbl, poolErrClmList, new SJctrPoolIndexComparator());
    }
}
