/*
 * Shows a pool management task status for an LDEV detail row by finding that LDEV's HDP relation.
 * getNeedModelData picks the one matching relation out of the HDP relation data. toDispString
 * hands the first picked relation to the pool utility for its display text. getFilterType returns
 * 3, the same as the pool-detail variant of this column.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrPoolManagementTaskColumnFromLdevDetail extends SJctrColumn {

	public SJctrPoolManagementTaskColumnFromLdevDetail(String key) {
		super(key);
		setPartsId("POOL_MANAGE_TASK");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetHDPRelation.class);
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/**
	 * 【概要】
	 * SJmoHDPRelation 1つを取得する　
	 *
	 * @param	index	Ldev Detail
	 *
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> modelData ) {
		// An empty list is returned when the index is null or not an LDEV detail, or when no
		// relation matches. toDispString then shows "?".
		ArrayList<Object> retList = new ArrayList<Object>();
		// get Ldev detail
		if(null==index||!(index instanceof SJmoLdevDetail)) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}else{
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;
			// get HDP Relation
			List<SJmoHDPRelation> hdpRelList = new ArrayList<SJmoHDPRelation>((List<SJmoHDPRelation>)modelData.get(SJmoGetHDPRelation.class));

			//hdpRelのIndex位置を教える
			int iHdpRelIdx = Collections.binarySearch(hdpRelList,ldevDtl);
			// index が存在する場合
			if(0<=iHdpRelIdx){
				SJmoHDPRelation hdpRel = hdpRelList.get(iHdpRelIdx);
				retList.add(hdpRel);
			}
		}

		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "?";
		SJmoHDPRelation hdpRel = null;
		if( null != dataList && dataList.size()!=0){
			hdpRel = (SJmoHDPRelation)dataList.get(0);

			SJctrComUtility comUtl = this.getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			strRtn = poolUtl.toPoolManagementTaskDisplay(hdpRel);
		}
		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 3;
	}
}
