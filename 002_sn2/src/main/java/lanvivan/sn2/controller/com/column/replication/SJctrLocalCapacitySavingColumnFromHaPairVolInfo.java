/*
 * Capacity saving column for rows of SJmoHAPairVolInfo. The getKeyData override turns each row
 * into the local volume found by SJctrHaUtility.getLocalVolume, and
 * SJctrCapacitySavingColumnFromLdevIndex works from that SJmoLdevIndex instead of from the pair.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//==============================================================================
//■ローカル容量効率化カラム
//------------------------------------------------------------------------------
//◆ HA
//------------------------------------------------------------------------------
public class SJctrLocalCapacitySavingColumnFromHaPairVolInfo extends SJctrCapacitySavingColumnFromLdevIndex{
	public SJctrLocalCapacitySavingColumnFromHaPairVolInfo(String key) {super(key);}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
	    // This base class takes its volume through getKeyData, not through getTargetLdevIndex as
	    // the capacity and CLPR columns do.
	    SJmoLdevIndex pVolIndex = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)obj);
	    return pVolIndex;
	}
}
