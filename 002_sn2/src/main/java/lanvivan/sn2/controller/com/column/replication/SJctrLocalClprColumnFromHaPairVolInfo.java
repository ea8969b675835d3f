/*
 * CLPR column for rows of SJmoHAPairVolInfo. getTargetLdevIndex picks the pair's local volume
 * through SJctrHaUtility.getLocalVolume, and SJctrClprColumnFromLdevIndex derives the shown value
 * from that SJmoLdevIndex.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrClprColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//==============================================================================
//■ローカル CLPR カラム
//==============================================================================
//◆ HA
//------------------------------------------------------------------------------
public class SJctrLocalClprColumnFromHaPairVolInfo extends SJctrClprColumnFromLdevIndex{
	public SJctrLocalClprColumnFromHaPairVolInfo(String key) {super(key);}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
	    // SJctrLocalClprColumnFromHaPairVolInfoNoCache inherits this lookup unchanged, so a change
	    // here alters both columns.
	    SJmoLdevIndex targetIndex =
				SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) rowInfo);
	    return targetIndex;
	}
}
