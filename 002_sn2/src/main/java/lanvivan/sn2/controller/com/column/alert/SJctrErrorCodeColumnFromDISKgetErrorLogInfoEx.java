/*
 * Shows the error code of an error log entry as a column of the Alert tab. The column requests no
 * model kinds and formats the first element of the row data through the alert utility's
 * toDispErrorCode.
 */
package lanvivan.sn2.controller.com.column.alert;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrAlertUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrErrorCodeColumnFromDISKgetErrorLogInfoEx<br/>
 * 
 * Class file of Error Code Column of Alert tab.
 *
 */
public class SJctrErrorCodeColumnFromDISKgetErrorLogInfoEx extends
		SJctrColumn {

	public SJctrErrorCodeColumnFromDISKgetErrorLogInfoEx(String key) {
		super(key);

		setPartsId("ERROR_CODE");
	}

	// Methods

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element must be a DISKgetErrorLogInfoEx; an empty list throws
		// IndexOutOfBoundsException and any other type a ClassCastException.
		DISKgetErrorLogInfoEx errorInfo = (DISKgetErrorLogInfoEx) dataList.get(0);
		SJctrAlertUtility util = getTable().getComUtility().getAlertUtility();
		return util.toDispErrorCode(errorInfo);
	}

}
