/*
 * Shows the setting data's location text unchanged; unlike its sibling columns it never
 * substitutes "-", whatever the transport type or server state.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;

public class SJctrLocationColumn extends SJctrSyslogSettingsColumn  {

	public SJctrLocationColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrSyslogSettingData data = (SJctrSyslogSettingData)dataList.get(0);
		return data.getLocation();
	}

}
