/*
 * Supplies the volume for a row that holds HA pair info by casting the row to SJmoHAPairVolInfo
 * and asking SJctrHaUtility for its local volume, which the parent class then turns into iSCSI
 * target info.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrIscsiTargetNameColumnFromHaPairVolInfo extends SJctrIscsiTargetNameColumnFromLdevIndex {

	public SJctrIscsiTargetNameColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public SJmoLdevIndex getTargetLdevIndex(Object rowInfo)
	{
		SJmoLdevIndex targetIndex = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)rowInfo);
		return targetIndex;
	}
}
