/*
 * Shows an LDEV's access attribute as a table column. getNeedModelData builds a list with the
 * row's LDEV detail first and its matching guard info second, when that info is found.
 * toDispString reads that list back and shows "?" whenever the guard info is missing.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;

public class SJctrLdevAccessAttributeColumnFromLdevDetail extends SJctrColumn {
	public SJctrLdevAccessAttributeColumnFromLdevDetail(String key) {
		super(key);
		setPartsId("ACCESS_ATTR");
	}

	@Override
	public int getFilterType(){
		return 3;
	}
	
	/**
	 * Both kinds are requested so that the table loads the guard list which getNeedModelData
	 * searches.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		list.add(SJmoGetLdevGuardInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<Object>();
		SJmoLdevDetail tableKey = (SJmoLdevDetail)index;
		list.add(tableKey);
		
		// With no guard data the list holds only the detail, so toDispString shows "?" for this
		// row.
		List ldevGuardInfoList = modelData.get(SJmoGetLdevGuardInfo.class);
		if(null == ldevGuardInfoList){
			return list;
		}
		
		// The guard list must be sorted so binarySearch can compare its entries with the LDEV
		// detail used as the key. On a miss the list stays at one element.
		int devIndex = Collections.binarySearch(ldevGuardInfoList, tableKey);
		
		if(0 <= devIndex){
			list.add((SJmoLdevGuardInfo)ldevGuardInfoList.get(devIndex));
		}
		return list;
	}
	
	
	@Override
	public String toDispString(List<?> dataList) {
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get(0);
		// The instanceof test requires a real guard entry at position 1. The shown string combines
		// the guard status with the detail's two flags.
		if (dataList.size() >= 2 && (dataList.get(1) instanceof SJmoLdevGuardInfo)){
			SJmoLdevGuardInfo ldevGuard = (SJmoLdevGuardInfo) dataList.get(1);
			SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
			return util.getGuardAttrStr(ldevGuard.getByLdevGuardStatus(), ldevDetail.getbVma(), ldevDetail.getbExtent());
		}
		
		return "?";
	}
	
}
