/*
 * Shows the local pair position of an HA history row. It keeps its parent's label, filter type and
 * empty model-kind list, and replaces only how the cell text is built: it reads the row's history
 * record from the data list and asks the HA utility for the position string.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;

public class SJctrLocalPairPositionColumnFromHaHistoriesInfo extends SJctrLocalPairPositionColumnFromTcPairVolInfo
{

	/**
     * コンストラクタ
     *
     * @param key キー文字列
     */
    public SJctrLocalPairPositionColumnFromHaHistoriesInfo(String key)
    {
        super(key);

    }

    @Override
    public String toDispString(List<?> dataList)
    {
        String ret = "?";

        // The result stays "?" when the list is null or empty, or when its first item is null.
        if ((dataList != null) && (dataList.size() > 0))
        {
            SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)dataList.get(0);
            if (haInfo != null)
            {
               SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
               ret = haUtil.getLocalPairPositionString(haInfo);
            }
        }

        return ret;
    }

}
