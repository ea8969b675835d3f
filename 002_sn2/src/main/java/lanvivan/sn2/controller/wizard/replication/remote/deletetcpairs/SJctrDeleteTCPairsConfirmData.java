/*
 * Serializable carrier that hands the wizard's choices to the confirmation screen: the selected
 * pairs, a map of cached detail lists filled by setNeedData, and a string-keyed map holding the
 * copy type, the delete mode and the LU path map.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * ペア削除ウィザード確認データ引き渡しコネクター
 *
 */
public class SJctrDeleteTCPairsConfirmData implements Serializable {

	private static final long serialVersionUID = -718549539267900487L;
	private List<SJmoTrueCopyPairVolInfo> pairsInfo = new ArrayList<SJmoTrueCopyPairVolInfo>();
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
	private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

	private static final String KEY_COPY_TYPE		= "COM_COPY_TYPE";
	private static final String KEY_DELETE_MODE		= "COM_DELETE_MODE";
	private static final String KEY_LUPATH_MAP		= "COM_LUPATH_MAP";
	
	/**
	 * @return pairsInfo
	 */
	public List<SJmoTrueCopyPairVolInfo> getPairsInfo() {
		return pairsInfo;
	}
	/**
	 * @param pairsInfo セットする pairsInfo
	 */
	public void setPairsInfo(List<SJmoTrueCopyPairVolInfo> pairsInfo) {
		// Stores the list reference as given, so later changes by the caller show through.
		this.pairsInfo = pairsInfo;
	}
	
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	public void setNeedData(SJctrDataController dc){
		// Fills needDataMap in place through the utility; getNeedDataMap then exposes those lists
		// to the confirmation controller.
		SJctrRemoteReplicationUtility.setCacheTCPairDetailData(needDataMap, dc);
	}

	/**
	 * getter 
	 * @return copyType
	 */
	public int getCopyType() {
		// Unboxing throws NullPointerException if setCopyType was never called.
		return (Integer)confirmDataMap.get(KEY_COPY_TYPE);
	}
	/**
	 * setter
	 * @param copytype 
	 */
	public void setCopyType(int copytype) {
		confirmDataMap.put(KEY_COPY_TYPE, (Integer)copytype);
	}

	public int getDeleteMode() {
		// As with getCopyType, calling this before setDeleteMode throws NullPointerException.
		return (Integer)confirmDataMap.get(KEY_DELETE_MODE);
	}
	
	public void setDeleteMode(int mode) {
		confirmDataMap.put(KEY_DELETE_MODE, (Integer)mode);
	}

	@SuppressWarnings("unchecked")
	public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap(){
		// Returns null when no LU path map has been set.
		return (Map<Integer, List<SJmoPortLunDetail>>)confirmDataMap.get(KEY_LUPATH_MAP);
	}

	public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
		confirmDataMap.put(KEY_LUPATH_MAP, ldevLUPathMap);
	}
}
