/*
 * Table column that labels itself with the INFORMATION guidance text for its guidance id. It shows
 * the contact string from the SNMP settings data as its cell text.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsData;

public class SJctrContactColumn extends SJctrEditAlertSettingsColumn {

    public SJctrContactColumn(String key, String guidanceID) {

	super(key, guidanceID);

    }

    @Override
    public void initGuidance(SJctrComUtility util) {

	super.initGuidance(util);

	// Called after the superclass setup, so this label is the last one set.
	setLabel(util.getGuidance("INFORMATION", guidanceId));
    }

    @Override
    public String toDispString(List<?> list) {

	// Only the first element is read; the list must be non-empty and hold an
	// SJctrSNMPSettingsData, or the get or the cast throws.
	SJctrSNMPSettingsData data = (SJctrSNMPSettingsData) list.get(0);

	return data.getContact();
    }

}
