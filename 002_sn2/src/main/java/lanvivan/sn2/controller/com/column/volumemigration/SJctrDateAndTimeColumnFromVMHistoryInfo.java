/*
 * Date and time column for volume migration history rows. The display formats the row's migration
 * date with the row's own date format, and getNumber gives the same date as epoch milliseconds. A
 * row without a date shows "?" and gives 0. Its label comes from the "DATE_AND_TIME" guidance
 * entry.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoryInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ボリューム移動の実行履歴 DateAndTime情報列
 */
public class SJctrDateAndTimeColumnFromVMHistoryInfo extends SJctrColumn
{
	/** コンストラクタ。 */
	public SJctrDateAndTimeColumnFromVMHistoryInfo(String commitFunc)
	{
		super(commitFunc);
	}

    /**
     * 利用されるモデルデータを列挙。このクラスでは
     * 空の ArrayList を返す
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        return new ArrayList<>();
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        String strRet = "?";
        
        // The history row must be the first element; an empty list throws
        // IndexOutOfBoundsException.
        SJctrVMHistoryInfo histData = (SJctrVMHistoryInfo)dataList.get(0);
        
        Date migDate = histData.getMigrationDate();
        
        if (migDate != null) {
            // The format comes from the row, not from this column.
            SimpleDateFormat dateFmt = histData.getMigrationDateFormat();
            strRet = dateFmt.format(migDate);
        }

        return strRet;
    }
    
	@Override
	public int getFilterType()
	{
		return 8;
	}
	
	@Override
    protected long getNumber(Map<String, Object> dat)
    {
        long retNum = 0;
        
        SJctrVMHistoryInfo histData = (SJctrVMHistoryInfo)getPrimaryKeyObject(dat);
        
        Date migDate = histData.getMigrationDate();
        
        if (migDate != null) {
            // Milliseconds since the Unix epoch, so a date one second after the epoch gives 1000.
            retNum = migDate.getTime();
        }

		return retNum;
    }
	
	/** ガイダンスの初期化 */
	@Override
	public void initGuidance(SJctrComUtility utility)
	{
	    super.initGuidance(utility);
	    setLabel(utility.getGuidance("DATE_AND_TIME"));
	}
}
