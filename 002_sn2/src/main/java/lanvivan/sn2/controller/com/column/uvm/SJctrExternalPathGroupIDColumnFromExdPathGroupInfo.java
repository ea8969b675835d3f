/*
 * Shows a path group's ID as a table column. It asks for the path-group manager model kind, casts
 * the first row datum to SJmoExdPathGroupInfo and formats its path group ID with the external
 * utility's toPathGroupIDDisplay.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

public class SJctrExternalPathGroupIDColumnFromExdPathGroupInfo extends SJctrColumn {

	public SJctrExternalPathGroupIDColumnFromExdPathGroupInfo(String key) {
		super(key);
		setPartsId("EXT_PATH_GROUP_ID");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo)dataList.get(0);
		SJctrExtUtility util = getTable().getComUtility().getExtUtility();
		return util.toPathGroupIDDisplay(pathGroup.getRmiExdPathGroupInfo().getPathGroupID());
	}

	@Override
	public int getSortType() {
		return 2;
	}
}
