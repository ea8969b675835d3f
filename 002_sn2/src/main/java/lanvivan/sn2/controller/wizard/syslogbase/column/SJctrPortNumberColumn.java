/*
 * Shows the port number of the server picked by serverType (0 primary, anything else secondary) as
 * a decimal string, or "-" when that server is disabled; the transport type is not checked.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;

public class SJctrPortNumberColumn extends SJctrSyslogTableColumn {

	public SJctrPortNumberColumn(String key, String guidanceId,int serverType) {
		super(key, guidanceId,serverType);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrSyslogSettingData data = (SJctrSyslogSettingData)dataList.get(0);
		
		if(serverType == 0) {
			return (data.isEnablePrimary() ? String.valueOf(data.getPortNumPrimary()) : "-");
		} else {
			return (data.isEnableSecondary() ? String.valueOf(data.getPortNumSecondary()) : "-");
		}
	}

}
