/*
 * Shows the cascade text for a row whose first model element is an SJmoTiPvolInfo. The replication
 * utility produces the text, and the column reports an empty model-kind list and filter type 3.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

public class SJctrCascadeColumnFromTiPvolInfo extends SJctrColumn
{

	//------------
	// constructors
	
	public SJctrCascadeColumnFromTiPvolInfo(String partsId)
	{
		super(partsId);
		
		// Replaces the parts id given to the constructor with "CASCADE", so every instance uses
		// that id whatever argument is passed.
		this.setPartsId("CASCADE");
	}
	
	
	
	//------------
	// methods
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		// Returns an empty list of model kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		return list;
	}
	
	@Override
	public int getFilterType()
	{
		return 3;
	}
	
	@Override
	public String toDispString(List<?> modelList)
	{
		String ret = "?";
		// A null or empty model list shows "?".
		if (modelList != null && modelList.size() > 0)
		{
			SJmoTiPvolInfo pvolInfo = (SJmoTiPvolInfo)modelList.get(0);
			
			SJctrReplicationUtility replicaUty = this.getTable().getComUtility().getReplicationUtility();
			// Builds the text with the replication utility's TiPvolInfo-specific cascade method.
			ret = replicaUty.getCascadeStringFromTiPvolInfo(pvolInfo);
		}
		return ret;
	}
	
}
