/*
 * Table column that labels itself with the INFORMATION guidance text for its guidance id. It shows
 * the location string from the SNMP settings data as its cell text.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsData;

public class SJctrLocationColumn extends SJctrEditAlertSettingsColumn {

    public SJctrLocationColumn(String key, String guidanceID) {

	super(key, guidanceID);

    }

    @Override
    public void initGuidance(SJctrComUtility util) {

	super.initGuidance(util);

	// Set after the superclass initialisation, so this label is the last one applied.
	setLabel(util.getGuidance("INFORMATION", guidanceId));
    }

    @Override
    public String toDispString(List<?> list) {

	// Reads only the first element; an empty list or another element type throws.
	SJctrSNMPSettingsData data = (SJctrSNMPSettingsData) list.get(0);

	return data.getLocation();
    }

}
