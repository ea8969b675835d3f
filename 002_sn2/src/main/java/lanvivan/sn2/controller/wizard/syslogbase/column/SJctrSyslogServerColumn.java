/*
 * Shows whether the server picked by serverType (0 primary, anything else secondary) is enabled,
 * as the guidance text for the ENABLE or DISABLE key.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;

public class SJctrSyslogServerColumn extends SJctrSyslogTableColumn  {
	
	public SJctrSyslogServerColumn(String key, String guidanceId,int serverType) {
		super(key, guidanceId,serverType);
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		SJctrSyslogSettingData data = (SJctrSyslogSettingData)dataList.get(0);
		// The lookup goes through the owning table, so the column must be attached to a table
		// whose data controller has an owner before it is displayed.
		SJctrComUtility guid = this.getTable().getDataController().getOwner().getComUtility();
		if(serverType == 0) {
			return (data.isEnablePrimary() ? guid.getGuidance("ENABLE") : guid.getGuidance("DISABLE"));
		} else {
			return (data.isEnableSecondary() ? guid.getGuidance("ENABLE") : guid.getGuidance("DISABLE"));
		}
	}
}
