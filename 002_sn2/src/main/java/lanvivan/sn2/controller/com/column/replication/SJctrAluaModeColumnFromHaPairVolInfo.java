/*
 * Defines an ALUA mode column for HA pair volume rows that needs no model data. It sets the
 * ALUA_MODE label and gives a sort number that only tells whether a row object exists. Its display
 * text is an empty string.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrAluaModeColumnFromHaPairVolInfo extends SJctrColumn {

	public SJctrAluaModeColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ALUA_MODE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model kinds are requested, so the column works only from the row's primary key
		// object.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(); 
		return list;
	}
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJmoHAPairVolInfo tblData = (SJmoHAPairVolInfo)getPrimaryKeyObject(dat);
		// The number is -1 when the row has no primary key object and 0 otherwise. Every populated
		// row therefore gets the same number.
		long number = -1;
		if(tblData != null){
			number = 0;
		}
		return number;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)dataList.get(0);
		getTable().getComUtility().getHaUtility();
		
		return "";
	}

}
