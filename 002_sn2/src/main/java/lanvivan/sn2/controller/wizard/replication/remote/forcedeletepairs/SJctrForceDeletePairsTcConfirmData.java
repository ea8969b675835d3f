/*
 * Carries the checked selection from the sub-wizard to the confirmation screen and the apply
 * controller. It holds the selected LDEVs, the volume type and the LDEV-to-LU-path map. It also
 * holds needDataMap, which setNeedData fills from a data controller and which the confirmation
 * screen copies into its cache.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrForceDeletePairsTcConfirmData implements Serializable {

	private static final long serialVersionUID = -3436970747698468061L;

	private List<SJmoLdevDetail> ldevinfo = new ArrayList<SJmoLdevDetail>();

	//確認画面のキャッシュに追加するデータマップ
	private Map<String,List<?>> needDataMap = new HashMap<String,List<?>>();

	/**
	 * The volume type and the LU path map share this untyped map under fixed string keys, and the
	 * getters cast the values back on the way out.
	 */
	private Map<String,Object> confirmDataMap = new HashMap<String, Object>();

	private final String KEY_VOL_TYPE = "COM_VOL_TYPE";

	private final String KEY_LUPATH_MAP = "COM_LUPATH_MAP";


	public SJctrForceDeletePairsTcConfirmData() {
	}


	public List<SJmoLdevDetail> getLdevInfo() {
		return ldevinfo;
	}

	public void setLdevInfo(List<SJmoLdevDetail> ldevinfo) {
		this.ldevinfo = ldevinfo;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	public void setNeedData(SJctrDataController dc){
		// Delegates to the utility, which writes into needDataMap using dc.
		SJctrRemoteReplicationUtility.setCacheForceDeletePairDetailData(needDataMap, dc);
	}


	public int getVolType() {
		// setVolType must be called first. Otherwise the entry comes back null, and unboxing it to
		// int throws NullPointerException.
		return (Integer) confirmDataMap.get(KEY_VOL_TYPE);
	}


	public void setVolType(int voltype) {
		confirmDataMap.put(KEY_VOL_TYPE, voltype);
	}


	public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
		// Returns null if setLUPathMap was never called; the cast is unchecked.
		return (Map<Integer, List<SJmoPortLunDetail>>) confirmDataMap.get(KEY_LUPATH_MAP);
	}

	public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
		confirmDataMap.put(KEY_LUPATH_MAP, ldevLUPathMap);
	}

}
