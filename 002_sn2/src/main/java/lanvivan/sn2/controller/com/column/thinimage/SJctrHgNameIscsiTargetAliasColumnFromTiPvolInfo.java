/*
 * Gives the host-group-name or iSCSI-alias column its volume index for SJmoTiPvolInfo rows, by
 * returning the row key itself as the SJmoLdevIndex.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrHgNameIscsiTargetAliasColumnFromTiPvolInfo extends SJctrHgNameIscsiTargetAliasColumnFromLdevIndex
{

	//------------
	// constructors
	
	public SJctrHgNameIscsiTargetAliasColumnFromTiPvolInfo(String sPartsId)
	{
		super(sPartsId);
	}
	
	
	//------------
	// methods
	
	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object keyObj)
	{
		// Works because SJmoTiPvolInfo is assignable to SJmoLdevIndex; any other key type fails
		// the cast.
		SJmoTiPvolInfo tiPvolInfo = (SJmoTiPvolInfo)keyObj;
		return tiPvolInfo;
	}
	
	
}
