/*
 * A serializable carrier passed between wizard steps. It holds the pair list, a needDataMap that
 * SJctrRemoteReplicationUtility fills from a data controller, and a confirmDataMap that keeps the
 * copy type and the LU path map under string keys.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrEditTcPairOptionsConfirmData implements Serializable {

	private static final long serialVersionUID = 3078851881955998888L;
	private Map<String, List<?>> needDataMap;
	private Map<String, Object>confirmDataMap;

	private List<SJmoTrueCopyPairVolInfo> pairInfoList;

	//COPY TYPE
	private static final String KEY_COPY_TYPE ="COM_COPY_TYPE";
	//ListLDEV IDごとのLU path情報
	private static final String KEY_LUPATH_MAP ="COM_LUPATH_MAP";

	/**
	 * コンストラクター
	 */
	public SJctrEditTcPairOptionsConfirmData(){
		// Both maps are created here, so getNeedDataMap never returns null and the setters can put
		// values straight away.
		needDataMap = new HashMap<String , List<?>>();
		confirmDataMap = new HashMap<String , Object>();

	}


	/**
	 * @return pairInfoList
	 */
	public List<SJmoTrueCopyPairVolInfo> getPairInfoList() {
		// Returns null until setPairInfoList is called.
		return pairInfoList;
	}
	/**
	 * @param pairInfoList セットする pairInfoList
	 */
	public void setPairInfoList(List<SJmoTrueCopyPairVolInfo> pairInfoList) {
		this.pairInfoList = pairInfoList;
	}
	/**
	 * @return Dashboard側のデータ
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * Dashboard側のデータの設定
	 *
	 * @param dc データコントローラ
	 */
	public void setNeedData(SJctrDataController dc) {

		// Fills the existing needDataMap in place, so a reference taken earlier from
		// getNeedDataMap sees the new entries.
		SJctrRemoteReplicationUtility.setCacheTCPairDetailData(needDataMap, dc);
	}


	/**
	 * @return copy type
	 */
	public int getCopyType() {
		// Unboxes the stored Integer, so setCopyType must be called first. Otherwise get returns
		// null and unboxing throws a NullPointerException.
		return (Integer)confirmDataMap.get(KEY_COPY_TYPE);
	}


	/**
	 * @param copytype セットする copy type
	 */
	public void setCopyType(int copytype) {
		this.confirmDataMap.put(KEY_COPY_TYPE,copytype);
	}

	@SuppressWarnings("unchecked")
	public Map<Integer,List<SJmoPortLunDetail>> getLUPathMap() {
		// Returns null if setLUPathMap was never called. The cast is unchecked, so the stored
		// value is trusted to be this map type.
		return  (Map<Integer,List<SJmoPortLunDetail>>)confirmDataMap.get(KEY_LUPATH_MAP);
	}


	public void setLUPathMap(Map<Integer,List<SJmoPortLunDetail>> ldevLUPathMap) {
		this.confirmDataMap.put(KEY_LUPATH_MAP,ldevLUPathMap);
	}

}
