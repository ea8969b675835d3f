/*
 * S-VOL capacity-saving column whose rows are already LDEV indexes. getKeyData only casts the row
 * object, so a row of any other type throws ClassCastException.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnForSVol;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolCapacitySavingColumnFromPairVolInfo extends SJctrCapacitySavingColumnForSVol {

	public SJctrSVolCapacitySavingColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {

		SJmoLdevIndex sVolIndex = (SJmoLdevIndex) obj;
		return sVolIndex;
	}
}
