/*
 * Date-and-time column for history rows held as SJctrViewHistoriesSiInfo. The display is the row's
 * date string, or "?" for a null entry. getNumber parses that same string with
 * SJctrReplicationDataMacro.REPLICATION_DATE_FORMAT into milliseconds since the epoch.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrDateColumnFromHistoriesInfo extends SJctrColumn {

    public SJctrDateColumnFromHistoriesInfo(String columnName) {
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
        SJctrViewHistoriesSiInfo tableData = (SJctrViewHistoriesSiInfo)dataList.get(0);
        if ( null != tableData ) {
            ret = tableData.getDate();
        }
        return ret;
    }

    @Override
    public int getFilterType() {
        return 8;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // 0 is returned both for an empty date string and for one the format cannot parse.
        long retValue = 0;
        try {
            SJctrViewHistoriesSiInfo info = (SJctrViewHistoriesSiInfo)getPrimaryKeyObject(dat);
            String dateStr = info.getDate();
            // Skipping empty strings avoids a ParseException for rows that carry no date.
            if ( dateStr.length() > 0 ) {
                Date date = SJctrReplicationDataMacro.REPLICATION_DATE_FORMAT.parse(dateStr);
                // Date.getTime counts milliseconds since the epoch, so a later date gives a larger
                // number.
                retValue = date.getTime();
            }
        } catch (ParseException e) {
            // A parse failure is logged through the table's log utility instead of being thrown,
            // and the method then returns 0.
            getTable().getLogUty().putlog("getNumber", "DateFormat: yyyy/mm/dd hh:mm:ss", e, 40000);
        }
        return retValue;
    }

}
