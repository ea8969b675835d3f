/*
 * Shows the provisioning type of the local volume for a remote replication history row, labelled
 * with the LDEV_TYPE guidance text. The value comes from the row's own history record, so no model
 * kinds are requested. toDispString passes the first list item to the remote replication utility
 * and shows "?" when that item is null.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesBaseInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ローカルボリュームのプロビジョニングタイプを表示するカラムクラスです。
 */
public class SJctrLocalProvTypeColumnFromRemoteHistoriesInfo extends SJctrColumn
{
	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrLocalProvTypeColumnFromRemoteHistoriesInfo(String key)
	{
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("LDEV_TYPE"));
	}
		
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }
    
    @Override
    public String toDispString(List<?> dataList)
    {
        String ret = "?";
        // Only a null item is handled here, so the list itself must be non-null and non-empty; the
        // GAD subclass checks that case before its own lookup.
        SJctrRemoteHistoriesBaseInfo tableData = (SJctrRemoteHistoriesBaseInfo)dataList.get(0);
        if(null != tableData)
        {
            SJctrRemoteReplicationUtility util = getTable().getComUtility().getRemoteReplicationUtility();
            ret = util.getLocalProvisioningTypeString(tableData);
        }
        return ret;
    }
    
	@Override
	public int getFilterType()
	{
		return 3;
	}
	
}
