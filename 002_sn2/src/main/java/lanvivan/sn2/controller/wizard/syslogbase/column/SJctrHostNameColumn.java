/*
 * Shows the host name or IP text for the server picked by serverType (0 primary, anything else
 * secondary), or "-" when that server is disabled; unlike the certificate columns it ignores the
 * transport type.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;

public class SJctrHostNameColumn extends SJctrSyslogTableColumn {

	public SJctrHostNameColumn(String key, String guidanceId,int serverType) {
		super(key, guidanceId,serverType);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrSyslogSettingData data = (SJctrSyslogSettingData)dataList.get(0);
		
		if(serverType == 0) {
			return (data.isEnablePrimary() ? data.getIpTextPrimary() : "-");
		} else {
			return (data.isEnableSecondary() ? data.getIpTextSecondary() : "-");
		}
	}

}
