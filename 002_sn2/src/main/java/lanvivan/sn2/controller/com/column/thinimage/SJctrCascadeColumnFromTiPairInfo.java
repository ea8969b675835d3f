/*
 * Shows the cascade text for a row whose first model element is an
 * SJmoLocalReplicationTiPairVolInfo, using the Ti replication utility. A null or empty list shows
 * "?".
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrCascadeColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

public class SJctrCascadeColumnFromTiPairInfo extends SJctrCascadeColumnFromPairVolInfo
{

	//------------
	// constructors
	
	public SJctrCascadeColumnFromTiPairInfo(String partsId)
	{
		super(partsId);
	}
	
	
	//------------
	// methods
	
	@Override
	public String toDispString(List<?> modelList)
	{
		String ret = "?";
		
		// A null or empty list leaves the "?" default.
		if (modelList != null && modelList.size() > 0)
		{
			SJmoLocalReplicationTiPairVolInfo pairInfo = (SJmoLocalReplicationTiPairVolInfo)modelList.get(0);
			
			SJctrTiReplicationUtility tiUty = this.getTable().getComUtility().getTiReplicationUtility();
			// Builds the cascade text entirely from the pair info by delegating to the utility.
			ret = tiUty.getCascadeString(pairInfo);
		}
		return ret;
	}

}
