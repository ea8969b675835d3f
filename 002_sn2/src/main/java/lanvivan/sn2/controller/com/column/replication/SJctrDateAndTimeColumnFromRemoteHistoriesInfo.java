/*
 * Date-and-time column for remote history rows. The display is the row's operation date string
 * unchanged, or "?" when the first list entry is null. getNumber converts that same string to a
 * long with SJctrRemoteReplicationUtility.convYmdHmsStringToLong, so the numeric value follows the
 * displayed text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesBaseInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrDateAndTimeColumnFromRemoteHistoriesInfo extends SJctrColumn {

    public SJctrDateAndTimeColumnFromRemoteHistoriesInfo(String columnName) {
        super(columnName);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("DATE_AND_TIME"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        SJctrRemoteHistoriesBaseInfo tableData = (SJctrRemoteHistoriesBaseInfo)dataList.get(0);
        // A null row object in the list leaves the "?" placeholder.
        if ( null != tableData ) {
            ret = tableData.getOperationDate();
        }
        return ret;
    }

    @Override
    public int getFilterType() {
        return 8;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // The initial 0 is always replaced by the conversion result.
        long retValue = 0;
        SJctrRemoteHistoriesBaseInfo info = (SJctrRemoteHistoriesBaseInfo)getPrimaryKeyObject(dat);
        retValue = SJctrRemoteReplicationUtility.convYmdHmsStringToLong(info.getOperationDate());
        return retValue;
    }

}
