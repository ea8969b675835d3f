/*
 * Shows used-plus-reserved capacity per LDEV row for migration, with the same split as the mapped
 * column. Virtual volumes defer to the parent for model data, text, cylinder and plain numbers.
 * Other rows carry their own LDEV detail, display "-" and return HAIFUN_NUM. The label is the
 * parent's, since initGuidance is not overridden.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrVVolUsedReservedCapacityColumnFromLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVMCapacityUsedReservedColumnFromLdevDetail
	extends SJctrVVolUsedReservedCapacityColumnFromLdevDetail
{

	public SJctrVMCapacityUsedReservedColumnFromLdevDetail(String key) {
		super(key);

	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> retList = new ArrayList<Object>();

		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) index;

		if (ldevDetail.getbAouVvol()) {
			// This cast needs the parent to return an ArrayList.
			retList = (ArrayList<Object>) super.getNeedModelData(index, modelData);
		} else {
			retList.add(ldevDetail);
		}

		return retList;
	}


	@Override
	public String toDispString(List<?> dataList) {
		// Stays "?" when the first element is neither an HDP relation nor an LDEV detail; an empty
		// list throws at get(0).
		String strRtn  = "?";
		Object toDispData = dataList.get(0);

		if (toDispData instanceof SJmoHDPRelation) {
			strRtn =  super.toDispString(dataList);
		} else if (toDispData instanceof SJmoLdevDetail) {
			strRtn = "-";
		}
		return strRtn;
	}

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		long lNum = -2;

		Object primaryKeyObj = this.getPrimaryKeyObject(dat);
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) primaryKeyObj;

		if (ldevDetail.getbAouVvol()) {
			lNum = super.getCylinderNumber(dat);
		} else {
			lNum = SJctrPoolUtility.HAIFUN_NUM;
		}

		return lNum;
	}
	@Override
	protected long getNumber(Map<String, Object> dat) {
		long lNum = -2;

		Object primaryKeyObj = this.getPrimaryKeyObject(dat);
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) primaryKeyObj;

		if (ldevDetail.getbAouVvol()) {
			lNum = super.getNumber(dat);
		} else {
			lNum = SJctrPoolUtility.HAIFUN_NUM;
		}

		return lNum;
	}
}
