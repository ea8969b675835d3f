/*
 * Maps each SJmoHAPairVolInfo row to one SJmoLdevIndex: the local volume that
 * SJctrHaUtility.getLocalVolume picks from the pair. The inherited
 * SJctrCapacityColumnFromLdevIndex code then works from that volume rather than from the pair
 * object.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrCapacityColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//==============================================================================
//   HA 用のカラム
//==============================================================================
//■ローカル容量カラム
//------------------------------------------------------------------------------
public class SJctrLocalCapacityColumnFromHaPairVolInfo extends SJctrCapacityColumnFromLdevIndex{
	public SJctrLocalCapacityColumnFromHaPairVolInfo(String key) {super(key);}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
	    // The row must be an SJmoHAPairVolInfo, or this cast throws ClassCastException before any
	    // lookup runs.
	    SJmoLdevIndex targetIndex =
				SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) rowInfo);
	    return targetIndex;
	}
}
