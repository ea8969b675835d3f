/*
 * Shows the retry interval in seconds as a decimal string when the transport type is 2, which
 * isSelectedTLS treats as TLS, and "-" for any other transport.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;

/**
 * リトライ間隔カラムデータクラスです。 
 *
 */
public class SJctrRetryIntervalColumn extends SJctrSyslogSettingsColumn {

	public SJctrRetryIntervalColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrSyslogSettingData data = (SJctrSyslogSettingData)dataList.get(0);
		
		// TLSでない場合は空欄
		if (data.getTransportType() != 2) {
			return "-";
		}
		
		return String.valueOf(data.getInterval());
	}

}
