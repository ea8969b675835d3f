/*
 * Column whose header text is the REMOTE_STORAGE_SYS guidance string and which asks the model
 * layer for no extra data kinds. A new empty list is returned for the model kinds on each call.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrRemoteStorageSysColumn extends
		SJctrColumn {

	public SJctrRemoteStorageSysColumn(String key) {
		super(key);
	}
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("REMOTE_STORAGE_SYS"));
	}
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	public String toDispString(List<?> dataList) {
		return null;
	}
}
