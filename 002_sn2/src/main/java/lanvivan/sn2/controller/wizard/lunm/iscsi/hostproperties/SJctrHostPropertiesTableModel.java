/*
 * Defines the iSCSI target table of the host properties dialog. It has five columns (alias/ID,
 * target name, host mode, port security and number of hosts), and each column is built from an
 * SJmoIscsiTargetInfo row. initTable overrides a hook of the base table model, and
 * SJctrHostPropertiesDC supplies the rows through setBasicDataList.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties;

import lanvivan.sn2.controller.com.column.iscsi.SJctrHostModeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfHostsColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortSecurityColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiTargetInfoTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSI Target information table data model for host properties dialog.
 *
 */
public class SJctrHostPropertiesTableModel extends SJctrIscsiTargetInfoTableModelBase {

	@Override
	protected void initTable() {

		// iSCSI Target Alias - iSCSI Target ID
		addColumn(new SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));
		// iSCSI Target Name
		addColumn(new SJctrIscsiTargetNameColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_NAME"));
		// Host Mode
		addColumn(new SJctrHostModeColumnFromIscsiTargetInfo("COM_COL_HOSTMODE"));
		// Port Security
		addColumn(new SJctrPortSecurityColumnFromIscsiTargetInfo("COM_COL_PTSECU"));
		// Number of Hosts
		addColumn(new SJctrNumberOfHostsColumnFromIscsiTargetInfo("COM_COL_HTNUM"));

		// The primary column key must match the key given to the alias/ID column above, and the
		// primary class matches the row type the DC supplies.
		setPrimaryColumn("COM_COL_ISCSI_TARGET_ALIAS_ID");
		setPrimaryClass(SJmoIscsiTargetInfo.class);
	}

}
