/*
 * Base for the syslog settings columns: it keeps a guidance id, turns it into the column label
 * when initGuidance runs, requests no model kinds and reports sort type 0.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public abstract class SJctrSyslogSettingsColumn extends SJctrColumn implements SJctrSyslogSettingDef {
	
	private String guidanceId = null;
	
	public SJctrSyslogSettingsColumn(String key, String guidanceId) {
		super(key);
		this.guidanceId	 = guidanceId;
	}
	
	@Override
	public void initGuidance(SJctrComUtility guid) {
		super.initGuidance(guid);
		this.setLabel(guid.getGuidance(guidanceId));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// A new empty list is built on every call, so a caller may change it without affecting
		// other columns.
		ArrayList<Class<? extends SJmoGetKind_IF>> modelList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return modelList;
	}
	
	@Override
	public int getSortType() {
		return 0;
	}

}
