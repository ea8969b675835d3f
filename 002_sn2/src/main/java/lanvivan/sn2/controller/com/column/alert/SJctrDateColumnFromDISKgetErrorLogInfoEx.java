/*
 * Renders the date of an error log entry in the Alert tab and turns that same text back into epoch
 * milliseconds. toDispString and getNumber both go through the alert utility's toDispDate, so the
 * numeric value follows whatever text is shown. getNumber then parses that text with the
 * yyyy/MM/dd HH:mm:ss formatter held in a field.
 */
package lanvivan.sn2.controller.com.column.alert;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrAlertUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrDateColumnFromDISKgetErrorLogInfoEx extends
		SJctrColumn {

    /**
     * Parses in the JVM default time zone; its pattern has to match the text toDispDate produces,
     * or the parse fails and getNumber yields 0.
     */
    private final SimpleDateFormat dateFormatter;

	public SJctrDateColumnFromDISKgetErrorLogInfoEx(String key) {
		super(key);

		setPartsId("DATE");

		dateFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	}

	// Methods

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list: the column asks for no extra model kinds and reads only the error log
		// entry passed in the row data.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		DISKgetErrorLogInfoEx errorInfo = (DISKgetErrorLogInfoEx) dataList.get(0);
		SJctrAlertUtility util = getTable().getComUtility().getAlertUtility();
		return util.toDispDate(errorInfo);
	}

	@Override
	public int getFilterType() {
		return 8;
	}

    @Override
    protected long getNumber(Map<String, Object> dat) {
        long retValue = 0;
        try {
            DISKgetErrorLogInfoEx errorInfo = (DISKgetErrorLogInfoEx) getPrimaryKeyObject(dat);
            SJctrAlertUtility util = getTable().getComUtility().getAlertUtility();
            String dateStr = util.toDispDate(errorInfo);
            // An empty display string is skipped, so it maps to 0 instead of raising a
            // ParseException.
            if (dateStr.length() > 0) {
                Date date = dateFormatter.parse(dateStr);
                retValue = date.getTime();
            }
        } catch (ParseException e) {
            // On a parse failure the error is logged and the method falls back to 0, so such rows
            // get the same value as entries with no date.
            getTable().getLogUty().putlog("getNumber","DateFormat: yyyy/mm/dd HH:mm:ss",e,30000);
        }
        return retValue;
    }

}
