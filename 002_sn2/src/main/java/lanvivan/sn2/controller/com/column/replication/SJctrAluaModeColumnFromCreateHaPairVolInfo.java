/*
 * Shows the ALUA mode of an HA pair volume entry being set up in the create-pairs wizard. The
 * entry is the first element of the data list, and its mode code is mapped to the ENABLED or
 * DISABLED guidance text. It needs no model data, because the mode is read from the row object
 * itself.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrAluaModeColumnFromCreateHaPairVolInfo extends SJctrALUAModeColumnFromLdevDetail {
	
	public SJctrAluaModeColumnFromCreateHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty kind list means no model data is fetched for this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(); 
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// Element 0 must be the wizard's SJctrCreateHaPairVolInfo. A null or empty list throws
		// before any text is chosen.
		SJctrCreateHaPairVolInfo createHaPairVolInfo = (SJctrCreateHaPairVolInfo)dataList.get(0);
		String ret = "?";
		// Mode 1 maps to the ENABLED text and mode 2 to DISABLED; any other code, such as 0, keeps
		// "?".
		if(createHaPairVolInfo.getAluaMode() == 1) {
			ret = getTable().getComUtility().getGuidance("ENABLED");
		}
		else if(createHaPairVolInfo.getAluaMode() == 2) {
			ret = getTable().getComUtility().getGuidance("DISABLED");
		}
		return ret;
	}
}
