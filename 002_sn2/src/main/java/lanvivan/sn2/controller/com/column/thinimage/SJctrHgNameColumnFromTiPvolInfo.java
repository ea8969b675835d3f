/*
 * Supplies the host-group-name column with its volume index for SJmoTiPvolInfo rows, by returning
 * the row key itself as the SJmoLdevIndex.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.com.SJctrHgNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrHgNameColumnFromTiPvolInfo extends SJctrHgNameColumnFromLdevIndex
{

	//------------
	// constructors
	
	public SJctrHgNameColumnFromTiPvolInfo(String sPartsId)
	{
		super(sPartsId);
	}
	
	
	//------------
	// methods
	
	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object keyObj)
	{
		// The return compiles because SJmoTiPvolInfo is assignable to SJmoLdevIndex; a key of
		// another type fails the cast.
		SJmoTiPvolInfo tiPvolInfo = (SJmoTiPvolInfo)keyObj;
		return tiPvolInfo;
	}
	
	
}
