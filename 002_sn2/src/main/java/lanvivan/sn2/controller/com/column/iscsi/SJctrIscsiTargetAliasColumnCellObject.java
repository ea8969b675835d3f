/*
 * Supplies the icon for iSCSI target alias cells. getIconID returns the fixed ID 4118 whatever the
 * data list holds.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

public class SJctrIscsiTargetAliasColumnCellObject extends SJctrColumnCellObjectForIcon {

	@Override
	public int getIconID(List<?> dataList) {
		return 4118;
	}
}
