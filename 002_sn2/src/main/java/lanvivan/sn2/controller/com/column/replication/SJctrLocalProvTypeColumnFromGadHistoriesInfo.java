/*
 * Shows the provisioning type of the local volume for a GAD history row. It keeps its parent's
 * label, empty model kinds and filter type, and replaces only the text. The first list item goes
 * to the HA utility's history routine, and "?" is shown for a null or empty list or a null item.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;

/**
 * GAD Histories の ローカルボリュームのプロビジョニングタイプを表示するカラムクラスです。
 */
public class SJctrLocalProvTypeColumnFromGadHistoriesInfo extends SJctrLocalProvTypeColumnFromRemoteHistoriesInfo
{
	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrLocalProvTypeColumnFromGadHistoriesInfo(String key)
	{
		super(key);
	}

    @Override
    public String toDispString(List<?> dataList)
    {
        String ret = "?";

        if ((dataList != null) && (dataList.size() > 0))
        {
            SJctrRemoteHistoriesHaInfo tableData = (SJctrRemoteHistoriesHaInfo)dataList.get(0);
            if (tableData != null)
            {
                SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
                ret = haUtil.getLocalProvTypeStrFromHist(tableData);
            }
        }

        return ret;
    }
}
