package lanvivan.sn2.controller.wizard.replication.remote.editurpairopts;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * This class is for transferring data between display areas of confirm window. <br>
 *
 */
public class SJctrEditUrPairOptionsConfirmData implements Serializable{

	/**
	 * Fixed so that cached or transferred instances stay readable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 8331696421491129947L;

	private Map<String, List<?>> needDataMap;
	/**
	 * Copy type, error level, CFW and the LU path map share this one map under string keys.
	 */
	private Map<String, Object> confirmDataMap;

	/**
	 * Stays null until setPairInfoList is called; the controller reads it without a null check.
	 */
	private List<SJmoUniversalReplicatorPairVolInfo> pairInfoList;

	// KEY for confirmation window information
    private static final String KEY_COPY_TYPE = "COM_COPY_TYPE";
    private static final String KEY_ERROR_LEVEL = "COM_KEY_ERROR_LEVEL";
    private static final String KEY_CFW = "COM_KEY_CFW";

    public SJctrEditUrPairOptionsConfirmData(){
    	// Both maps are created here so setNeedData and the setters can write into them at once.
    	needDataMap = new HashMap<String,List<?>>();
    	confirmDataMap = new HashMap<String,Object>();
    }


	/**
	 * Get value of PairInfoList.
	 *
	 * @return List<SJmoUniversalReplicatorPairVolInfo>
	 */
	public List<SJmoUniversalReplicatorPairVolInfo> getPairInfoList() {
	    return pairInfoList;
	}
	/**
	 * Set PairInfoList.
	 *
	 * @param pairInfoList PairInfoList
	 */
	public void setPairInfoList(List<SJmoUniversalReplicatorPairVolInfo> pairInfoList) {
	    this.pairInfoList = pairInfoList;
	}
	/**
	 * Get value of NeedDataMap.
	 *
	 * @return Map<String, List<?>>
	 */
	public Map<String, List<?>> getNeedDataMap() {
	    return this.needDataMap;
	}
	/**
	 * Cache the management class data which is used by the confirmation process according to the DC.<br>
	 *
	 * @param dc DC
	 */
	public void setNeedData(SJctrDataController dc){

		// Fills needDataMap in place; the controller later copies this map into the proxy cache
		// and reads lists from it by class name.
		SJctrRemoteReplicationUtility.setCacheURPairDetailData(this.needDataMap, dc);

	}

    /**
     * Get value of 'copyType'.
     *
     * @return copy type
     */
    public int getCopyType() {
    	// Unboxing throws NullPointerException if setCopyType was never called; the same holds for
    	// error level and CFW.
    	return (Integer)this.confirmDataMap.get(KEY_COPY_TYPE);
    }
    
    /**
     * Set 'copyType'.
     * @param copytype copy type
     */
    public void setCopyType(int copytype) {
    	this.confirmDataMap.put(KEY_COPY_TYPE, copytype);
    }

    /**
     * Get value of 'errorLevel'.
     *
     * @return error level
     */
    public int getErrorLevel() {
    	return (Integer)this.confirmDataMap.get(KEY_ERROR_LEVEL);
    }

    /**
     * Set 'errorLevel'.
     * @param errorLevel error level
     */
    public void setErrorLevel(int errorLevel) {
    	this.confirmDataMap.put(KEY_ERROR_LEVEL, errorLevel);
    }

    /**
     * Get value of 'cfw'.
     *
     * @return CFW setting
     */
    public int getCFW() {
    	return (Integer)this.confirmDataMap.get(KEY_CFW);
    }

    /**
     * Set 'cfw'.
     * @param cfw CFW setting
     */
    public void setCFW(int cfw) {
    	this.confirmDataMap.put(KEY_CFW, cfw);
    }
    
    public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
    	// Unchecked cast; the key is shared only with setLUPathMap.
    	return (Map<Integer, List<SJmoPortLunDetail>>)this.confirmDataMap.get("COM_LU_PATH_MAP_UR_PAIR_INFO");
    }

    public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
    	this.confirmDataMap.put("COM_LU_PATH_MAP_UR_PAIR_INFO", ldevLUPathMap);
    }
}
