/*
 * Mirror ID column for HA pair volume rows. It reuses the local pair-volume mirror ID column and
 * replaces only how the number and the text are taken from the row.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrMirrorIdColumnFromHaPairVolInfo extends SJctrLocalMirrorIdColumnFromPairVol {

	public SJctrMirrorIdColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The sort number is the row's IMuNo, or -1 when no row object is found for the key.
		SJmoHAPairVolInfo tblData = (SJmoHAPairVolInfo) this.getPrimaryKeyObject(dat);
		long number = -1L;
		if (tblData != null) {
			number = tblData.getIMuNo();
		}
		return number;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The list must be non-empty, since there is no guard before get(0).
		SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo) dataList.get(0);

		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		return haUtil.getMirrorIdString(haPairInfo);
	}
}
