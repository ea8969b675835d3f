/*
 * Shows the retry count as a decimal string when the transport type is 2, the value isSelectedTLS
 * treats as TLS, and "-" otherwise; it covers both servers at once, so it takes no serverType.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;

/**
 * リトライ回数カラムデータクラスです。 
 *
 */
public class SJctrNumberOfRetriesColumn extends SJctrSyslogSettingsColumn {

	public SJctrNumberOfRetriesColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrSyslogSettingData data = (SJctrSyslogSettingData)dataList.get(0);
		
		// TLSでない場合は空欄
		if (data.getTransportType() != 2) {
			return "-";
		}
		
		return String.valueOf(data.getNumOfRetries());
	}

}
