/*
 * Presents the error level of an error log entry in the Alert tab and orders rows by that level.
 * Display text comes from toDispErrorLevel, while sorting compares the numeric levels from
 * getErrorLevel, so the order does not depend on the shown text.
 */
package lanvivan.sn2.controller.com.column.alert;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrAlertUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrErrorLevelColumnFromDISKgetErrorLogInfoEx<br/>
 * 
 * Class file of Level Column of Alert tab.
 *
 */
public class SJctrErrorLevelColumnFromDISKgetErrorLogInfoEx extends
		SJctrColumn {

	public SJctrErrorLevelColumnFromDISKgetErrorLogInfoEx(String key) {
		super(key);

		setPartsId("ERROR_LEVEL");
	}

	// Methods

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		DISKgetErrorLogInfoEx errorInfo = (DISKgetErrorLogInfoEx) dataList.get(0);
		SJctrAlertUtility util = getTable().getComUtility().getAlertUtility();
		return util.toDispErrorLevel(errorInfo);
	}

	@Override
	public int getSortType() {
		return 3;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return new Comparator<Object>(){

			@Override
			public int compare(Object o1, Object o2) {
				DISKgetErrorLogInfoEx errorInfo1 = (DISKgetErrorLogInfoEx) o1;
				DISKgetErrorLogInfoEx errorInfo2 = (DISKgetErrorLogInfoEx) o2;
				// The utility is looked up from the table on every comparison, so the column must
				// be attached to a table whenever this comparator runs.
				SJctrAlertUtility util = getTable().getComUtility().getAlertUtility();
				int errorLevel1 = util.getErrorLevel(errorInfo1);
				int errorLevel2 = util.getErrorLevel(errorInfo2);
				// Reversed subtraction puts higher levels first: for levels 1 and 3, compare
				// returns 3 - 1 = 2, placing the level 3 entry before the level 1 entry.
				return errorLevel2 - errorLevel1;
			}
		};
	}

}
