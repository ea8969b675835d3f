/*
 * Column that shows the IP address of a trap destination row, taken from the first element of the
 * row list.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPTableRowData;

public class SJctrTrapIPAddressColumn extends
	SJctrEditAlertSettingsColumn {

    public SJctrTrapIPAddressColumn(String key, String guidanceID) {

	super(key, guidanceID);

    }

    @Override
    public String toDispString(List<?> list) {

	// Expects an SJctrSNMPTableRowData first; an empty list or another type throws.
	SJctrSNMPTableRowData model = (SJctrSNMPTableRowData) list.get(0);

	return model.getIP();
    }

}
