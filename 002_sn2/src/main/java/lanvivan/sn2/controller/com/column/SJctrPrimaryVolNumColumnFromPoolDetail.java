/*
 * Shows the number of primary volumes for each pool row and sorts rows by it. getNeedModelData
 * asks the pool utility to turn the pool detail and the first TI P-VOL status into a display
 * string. toDispString shows that string and caches its integer value. getNumber reads that cache
 * when sorting. The strings "-" and "?" are never cached and have fixed sort numbers instead.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelationByPool;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;

public class SJctrPrimaryVolNumColumnFromPoolDetail extends SJctrColumn {
	/**
	 * Maps each numeric display string to its int value. It is filled only by toDispString and
	 * read by getNumber, so a string must be displayed before it can be sorted.
	 */
	private Map<String, Integer> pVolMapNum = null;

	public SJctrPrimaryVolNumColumnFromPoolDetail(String key) {
		super(key);
		this.setPartsId("NUM_OF_P_VOL");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list=new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPoolDetail.class);
		list.add(SJmoGetSnapshotVvolRelationByPool.class);
		list.add(SJmoGetTiPvolStatus.class);
		return list;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		ArrayList<String> list = new ArrayList<String>();
		SJctrPoolUtility poolUtil = (SJctrPoolUtility)getTable().getComUtility().getPoolUtility();
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) index;
		SJmoTiPvolInfo[] tiPVolArray = null;

		List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>) modelData.get(SJmoGetTiPvolStatus.class);

		// Only the first status entry is used. With no status list, or an empty one, the pool
		// utility receives a null array.
		if(tiPVolStatusList != null && !tiPVolStatusList.isEmpty()){
			SJmoTiPvolStatus tiPVolStatus = tiPVolStatusList.get(0);
			tiPVolArray = tiPVolStatus.getTiPvolInfo();
		}
		String strPVolNum = poolUtil.toTIPVolNumToDisplay(poolDtl, tiPVolArray);
		list.add(strPVolNum);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String dispStr = "?";

		// The cache is created on first display and sized to the table's current row count.
		if(pVolMapNum == null){
			pVolMapNum = new HashMap<String, Integer>(getTable().getRowCount());
		}
		String strPVolNum = (String) dataList.get(0);
		if(strPVolNum != null){
			dispStr = strPVolNum;
			// "-" and "?" are skipped because Integer.valueOf would throw NumberFormatException on
			// them. For example, "12" is cached as 12.
			if(!(strPVolNum.equals("-") || strPVolNum.equals("?"))){
				if(!pVolMapNum.containsKey(strPVolNum)){
					// Any other non-numeric string would throw here.
					int pVolNum = Integer.valueOf(strPVolNum);
					pVolMapNum.put(strPVolNum, pVolNum);
				}
			}
		}
		return dispStr;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long lPVolNum = 0;
		String strNum = (String)getString(dat);
		if(strNum != null){
			// Strings are compared by reference, so only the exact HAIFUN_STR instance maps to
			// HAIFUN_NUM.
			if(strNum == SJctrPoolUtility.HAIFUN_STR){
				lPVolNum = SJctrPoolUtility.HAIFUN_NUM;
			}else if(strNum == "?"){
				// A "?" that is the same string instance sorts as -2.
				lPVolNum = -2;

			}else{
				// The string must already be in the cache. For "12" this returns 12, while a
				// string missing from the cache yields null, and unboxing it throws
				// NullPointerException.
				lPVolNum = pVolMapNum.get(strNum);

			}
		}
		return lPVolNum;
	}
}
