/*
 * Table column showing whether extended SNMP is on. It turns the numeric flag in the SNMP settings
 * data into ENABLE or DISABLE guidance text, looked up through the table's data controller owner.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsData;

public class SJctrExtensionSNMPColumn extends
	SJctrEditAlertSettingsColumn {

    public SJctrExtensionSNMPColumn(String key, String guidanceID) {

	super(key, guidanceID);

    }

    @Override
    public String toDispString(List<?> list) {
	String str = null;
	SJctrSNMPSettingsData data = (SJctrSNMPSettingsData) list.get(0);
	// 1: 拡張SNMP有効
	switch (data.getExtensionSNMP()) {
	// Only the value 1 counts as enabled; for example 0 or 2 both fall to the default branch and
	// show DISABLE.
	case 1:
	    str = getTable().getDataController().getOwner().getComUtility().getGuidance("ENABLE");
	    break;
	default:
	    str = getTable().getDataController().getOwner().getComUtility().getGuidance("DISABLE");
	}

	return str;

    }

};
