/*
 * Shows the ALUA mode of the local volume of an HA pair row. SJctrHaUtility.getLocalVolume picks
 * the local LDEV index, which is then binary-searched in the LDEV detail model list. The found
 * detail is handed to the ALUA-mode-from-LDEV-detail parent.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalAluaModeColumnFromHaPairVolInfo extends SJctrALUAModeColumnFromLdevDetail {
	
	public SJctrLocalAluaModeColumnFromHaPairVolInfo(String key) {
		super(key);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		//　引数からLdevIndexを取得する
		ArrayList<Object> rtn = new ArrayList<Object>();
		// The row index must be an HA pair-volume object, and only its local side is looked up.
		SJmoLdevIndex ldevIndex = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) index);
		List<?> ldevDetailList = (List<?>) modelData.get(SJmoGetLdevDetail.class);
		// The list must be sorted by its elements' ordering; a negative result leaves rtn as an
		// empty list.
		int i = Collections.binarySearch((List) ldevDetailList, ldevIndex);
		if(0 <= i) {
			// The cast assumes the parent returns an ArrayList; any other List type would throw
			// ClassCastException.
			rtn = (ArrayList<Object>) super.getNeedModelData(ldevDetailList.get(i), modelData);
		}
		return rtn;
	}
}
