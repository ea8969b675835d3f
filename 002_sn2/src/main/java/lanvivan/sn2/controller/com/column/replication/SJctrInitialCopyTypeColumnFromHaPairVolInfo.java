/*
 * Initial copy type column for HA pair creation rows. It keeps the TrueCopy parent's label, model
 * kinds and filter type, but takes the cell text from the HA utility's
 * getInitialCopyTypeStringFromHaPair instead of the remote replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;

public class SJctrInitialCopyTypeColumnFromHaPairVolInfo extends SJctrInitialCopyTypeColumnFromCreateTrueCopyPairVolInfo {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrInitialCopyTypeColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrCreateHaPairVolInfo pairInfo = (SJctrCreateHaPairVolInfo) dataList.get(0);
        SJctrHaUtility util = getTable().getComUtility().getHaUtility();
        return util.getInitialCopyTypeStringFromHaPair(pairInfo);
    }
}
