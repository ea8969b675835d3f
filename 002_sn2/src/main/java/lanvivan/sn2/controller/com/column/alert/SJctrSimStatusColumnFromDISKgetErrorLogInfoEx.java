/*
 * Shows the status of an error log entry as the STATUS column of the Alert tab. It requests no
 * model kinds, formats the first row element through toDispStatus, and reports filter type 3, the
 * same value the error level column uses.
 */
package lanvivan.sn2.controller.com.column.alert;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrAlertUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrSimStatusColumnFromDISKgetErrorLogInfoEx<br/>
 * 
 * Class file of Status Column(SIM Information) of Alert tab.
 *
 */
public class SJctrSimStatusColumnFromDISKgetErrorLogInfoEx extends
		SJctrColumn {

	public SJctrSimStatusColumnFromDISKgetErrorLogInfoEx(String key) {
		super(key);

		setPartsId("STATUS");
	}

	// Methods

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element is read; the row data must start with a DISKgetErrorLogInfoEx.
		DISKgetErrorLogInfoEx errorInfo = (DISKgetErrorLogInfoEx) dataList.get(0);
		SJctrAlertUtility util = getTable().getComUtility().getAlertUtility();
		return util.toDispStatus(errorInfo);
	}

	@Override
	public int getFilterType() {
		return 3;
	}

}
