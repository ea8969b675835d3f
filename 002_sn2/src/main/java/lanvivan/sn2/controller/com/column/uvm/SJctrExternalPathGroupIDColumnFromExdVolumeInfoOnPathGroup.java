/*
 * Shows the path group ID for a volume listed under a path group. It asks for the external-volume
 * manager model kind, but it casts the row datum to SJmoExdVolumeInfoOnPathGroup. It then formats
 * the integer from getIPathGroupId with the same external-utility formatter that the
 * path-group-info variant uses.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;

public class SJctrExternalPathGroupIDColumnFromExdVolumeInfoOnPathGroup extends SJctrColumn {

	public SJctrExternalPathGroupIDColumnFromExdVolumeInfoOnPathGroup(String key) {
		super(key);
		setPartsId("EXT_PATH_GROUP_ID");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoExdVolumeInfoOnPathGroup pathGroup = (SJmoExdVolumeInfoOnPathGroup)dataList.get(0);
		SJctrExtUtility util = getTable().getComUtility().getExtUtility();
		return util.toPathGroupIDDisplay(pathGroup.getIPathGroupId());
	}

	@Override
	public int getSortType() {
		return 2;
	}
}
