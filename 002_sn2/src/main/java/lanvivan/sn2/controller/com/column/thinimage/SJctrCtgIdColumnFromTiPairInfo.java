/*
 * Shows the CTG id of a Ti pair row. The row key, an SJmoLocalReplicationTiPairVolInfo, is passed
 * straight through as the model data. It supplies both the numeric value used for comparison and
 * the text formatted by the replication utility.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromCtgInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

public class SJctrCtgIdColumnFromTiPairInfo extends SJctrCtgIdColumnFromCtgInfo
{

	//------------
	// constructor
	
	public SJctrCtgIdColumnFromTiPairInfo(String partsId)
	{
		super(partsId);
	}
	
	
	
	//------------
	// method
	
	@Override
	public List<?> getNeedModelData(Object objId, Map<Class<?>, List<?>> object)
	{
		List<Object> ret = new ArrayList<Object>(1);
		
		// The key object itself becomes the single model element; the model map is not consulted.
		SJmoLocalReplicationTiPairVolInfo pairInfo = (SJmoLocalReplicationTiPairVolInfo)objId;
		
		ret.add(pairInfo);
		
		return ret;
	}
	
	@Override
	public long getNumber(Map<String, Object> basicData)
	{
		// キーをオブジェクトとして取り出す
		SJmoLocalReplicationTiPairVolInfo tblData = (SJmoLocalReplicationTiPairVolInfo)this.getPrimaryKeyObject(basicData);
		
		// Returned unchanged when the primary key object is null.
		long ret = -1;
		
		// CTG IDを返す（null処理も必要）
		if (tblData != null)
		{
			// Example: a pair with CTG id 5 yields 5.
			ret = tblData.getCtgId();
		}
		
		return ret;
	}
	
	
	@Override
	public String toDispString(List<?> modelDataList)
	{
		String ret = "?";
		
		// Reads index 0 directly, so the list must hold at least one element.
		SJmoLocalReplicationTiPairVolInfo pairInfo = (SJmoLocalReplicationTiPairVolInfo)(modelDataList.get(0));
		if (pairInfo != null)
		{
			SJctrReplicationUtility replicaUty = this.getTable().getComUtility().getReplicationUtility();
			// Narrows the long CTG id to int before formatting.
			ret = replicaUty.getCtgIdString((int)(pairInfo.getCtgId()));
		}

		
		return ret;
	}
	
	
}
