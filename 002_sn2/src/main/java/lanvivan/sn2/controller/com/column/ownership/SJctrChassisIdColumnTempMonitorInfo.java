/*
 * Shows the chassis ID text carried by a temperature-monitor record, inheriting label, filter type
 * and model kinds from the chassis type column and replacing only the cell text.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.List;

import lanvivan.sn2.controller.wizard.ownership.tempmonitor.SJctrTempMonitorTableRecordInfo;

/**
 * 温度監視テーブルのシャーシIDを表示するカラム
 *
 */
public class SJctrChassisIdColumnTempMonitorInfo extends SJctrChassisTypeColumnFromComponentsInfo{

	public SJctrChassisIdColumnTempMonitorInfo(String key) {
		super(key);
	}


	@Override
	public String toDispString(List<?> dataList){

		String strRet = "?";
		SJctrTempMonitorTableRecordInfo record = (SJctrTempMonitorTableRecordInfo)dataList.get(0);

		if( null != record ){

			strRet = record.getStrChassisId();
		}

		return strRet;
	}


}
