/*
 * Journal ID column for remote Universal Replicator history rows. Both display and number read the
 * local journal ID stored in the history entry itself, not a value derived from pair state.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesUrInfo;

/**
 * リモートUR履歴情報のLocal Journal IDの列を表す。
 */
public class SJctrLocalJournalIdColumnFromRemoteUrHistoriesInfo extends SJctrLocalJournalIdColumnFromUrPairVolInfo {
    
    public SJctrLocalJournalIdColumnFromRemoteUrHistoriesInfo(String key) {
        super(key);
    }

    public String toDispString(List<?> dataList) {
        String ret = "?";
        // dataList must hold at least one element; a null first element leaves the display as ?.
        SJctrRemoteHistoriesUrInfo tableData = (SJctrRemoteHistoriesUrInfo)dataList.get(0);
        if (null != tableData) {
            SJctrRemoteReplicationUtility util = getTable().getComUtility().getRemoteReplicationUtility();
            ret = util.getJnlIdString(tableData.getLocalJournalId());
        }
        return ret;
    }

    // 数値で表されるキーの値を取得
    protected long getNumber(Map<String, Object> dat) {
        long number = -1;
        // A row with no history object keeps -1.
        SJctrRemoteHistoriesUrInfo tableData = (SJctrRemoteHistoriesUrInfo)getPrimaryKeyObject(dat);
        if (tableData != null) {
            number = tableData.getLocalJournalId();
        }
        return number;
    }

}
