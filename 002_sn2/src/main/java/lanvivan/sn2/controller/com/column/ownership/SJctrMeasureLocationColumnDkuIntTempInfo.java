/*
 * Reuses the measurement location column's label and text but sorts rows by the records' own
 * compareTo ordering, with sort type 3.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.ownership.tempmonitor.SJctrTempMonitorTableRecordInfo;

/**
 * 温度の測定位置を表示するカラム（レコード順でソート）
 *
 */
public class  SJctrMeasureLocationColumnDkuIntTempInfo extends SJctrMeasureLocationColumnDkcAmbTempInfo{


	public SJctrMeasureLocationColumnDkuIntTempInfo(String key) {
		super(key);

	}


	@Override
	protected Comparator<Object> createObjectComparator(){

		return new Comparator<Object>() {

			@Override
			public int compare(Object o1, Object o2) {
				int result = 0;

				// Both compared values must be temperature-monitor records; any other type throws
				// ClassCastException, and a null first value throws when compareTo is called.
				SJctrTempMonitorTableRecordInfo recordInfo1 = (SJctrTempMonitorTableRecordInfo)o1;
				SJctrTempMonitorTableRecordInfo recordInfo2 = (SJctrTempMonitorTableRecordInfo)o2;

				result = recordInfo1.compareTo(recordInfo2);

				return result;
			}

		};
	}

	@Override
	public int getSortType(){
		return 3;
	}



}
