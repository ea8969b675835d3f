/*
 * Abstract LDEV ID column for volume migration history rows. The LDEV index comes straight from
 * the SJctrVMHistoryInfo row through getKeyData, with no lookup, and the LDEV utility formats it
 * for display.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoryInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/** ボリューム移動の実行履歴 LDEV ID情報列 */

public abstract class SJctrLdevIdColumnFromVMHistoryInfo extends SJctrLdevIdFromLdevDetailColumn
{
    /** コンストラクタ。 */
    public SJctrLdevIdColumnFromVMHistoryInfo(String commitFunc)
    {
        super(commitFunc);
    }

    /**
     * 利用されるモデルデータを列挙。
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // Empty because the index is read from the row itself.
        return new ArrayList<>();
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        // The first element must be an SJmoLdevIndex, as getNeedModelData supplies.
        return getTable().getComUtility().getLdevUtility().toLdevDisplay((SJmoLdevIndex)dataList.get(0));
    }

    @Override
    public List<?> getNeedModelData(Object objData, Map<Class<?>, List<?>> basicData)
    {
        List<SJmoLdevIndex> histDataList = new ArrayList<SJmoLdevIndex>();
        // The list always has exactly one element, which is null if the subclass returns null.
        histDataList.add(getKeyData((SJctrVMHistoryInfo)objData));
        return histDataList;
    }

    protected abstract SJmoLdevIndex getKeyData(SJctrVMHistoryInfo data);

}
