/*
 * Masks the certificate password for one server: when the transport type is 2 and the server
 * picked by serverType is enabled it shows a fixed "******" and never reads the stored password;
 * otherwise it shows "-".
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;

public class SJctrPasswordColumn extends SJctrSyslogTableColumn {

	public SJctrPasswordColumn(String key, String guidanceId,int serverType) {
		super(key, guidanceId,serverType);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrSyslogSettingData data = (SJctrSyslogSettingData)dataList.get(0);
		
		// TLSでない場合は空欄
		if (data.getTransportType() != 2) {
			return "-";
		}
		
		if(serverType == 0) {
			return (data.isEnablePrimary() ? "******" : "-");
		} else {
			return (data.isEnableSecondary() ? "******" : "-");
		}
	}

}
