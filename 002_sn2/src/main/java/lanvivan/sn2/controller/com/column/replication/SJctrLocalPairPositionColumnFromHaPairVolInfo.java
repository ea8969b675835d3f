/*
 * Shows the local pair position of an HA pair row. It keeps the TrueCopy parent's label and filter
 * settings but takes the text from the HA utility instead of the remote replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * ペア情報のローカルペアポジション
 */
public class SJctrLocalPairPositionColumnFromHaPairVolInfo extends SJctrLocalPairPositionColumnFromTcPairVolInfo
{
    /**
     * コンストラクタ
     *
     * @param key キー文字列
     */
    public SJctrLocalPairPositionColumnFromHaPairVolInfo(String key)
    {
        super(key);
    }

    @Override
    public String toDispString(List<?> dataList)
    {
    	// The first item is expected to be the row's HA pair record, and this method does not
    	// check for null or empty here.
    	SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)dataList.get(0);
        SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
        return haUtil.getLocalPairPositionString(haPairInfo);
    }

}
