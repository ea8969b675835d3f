/*
 * Column whose cell text is always null, whatever row data it is given.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;

public class SJctrSystemGroupInformationColumn extends SJctrEditAlertSettingsColumn {

    public SJctrSystemGroupInformationColumn(String key, String guidanceID) {

	super(key, guidanceID);

    }

    @Override
    public String toDispString(List<?> list) {

	// The list is not read, so even an empty or null argument gives null.
	return null;
    }

}
