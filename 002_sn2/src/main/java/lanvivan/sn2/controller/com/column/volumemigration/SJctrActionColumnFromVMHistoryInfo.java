/*
 * Shows the action recorded in one volume migration history row, labelled from the "ACTION"
 * guidance entry; the row object itself is the data, so no model data is requested.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoryInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ボリューム移動の実行履歴 Action情報列
 */
public class SJctrActionColumnFromVMHistoryInfo extends SJctrColumn
{
	/** コンストラクタ。 */
	public SJctrActionColumnFromVMHistoryInfo(String commitFunc)
	{
		super(commitFunc);
	}

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // An empty list means no extra model data is fetched for this column.
        return new ArrayList<>();
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        // The first element must be the history row; an empty list throws
        // IndexOutOfBoundsException.
        SJctrVMHistoryInfo histData = (SJctrVMHistoryInfo)dataList.get(0);
        
        return getTable().getComUtility().getVmUtility().toHistoryActionDisplay(histData);
    }
    
	@Override
	public int getFilterType()
	{
		return 3;
	}
	
	/** ガイダンスの初期化 */
	@Override
	public void initGuidance(SJctrComUtility utility)
	{
	    super.initGuidance(utility);
	    setLabel(utility.getGuidance("ACTION"));
	}
}
