/*
 * Supplies the iSCSI target name column with a volume index by treating each row's key object, a
 * TI primary volume info, as that index directly.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrIscsiTargetNameColumnFromTiPvolInfo extends SJctrIscsiTargetNameColumnFromLdevIndex
{
	public SJctrIscsiTargetNameColumnFromTiPvolInfo(String key)
	{
		super(key);
	}

	@Override
	protected SJmoLdevIndex getLdevIndex(Object keyData) {
		SJmoTiPvolInfo pvolInfo = (SJmoTiPvolInfo)keyData;
		return pvolInfo;
	}
}
