package lanvivan.sn2.controller.wizard.lunm.iscsi.removechaptargetusers;

import lanvivan.sn2.controller.com.column.iscsi.SJctrAuthenticationColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapAuthenticationColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostModeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrModeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfHostsColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfUsersColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortAttributeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortSecurityColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiTargetInfoTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * CHAP target user removal confirmation table data model
 *
 */
public class SJctrRemoveChapTargetUsersConfirmTableDataModel extends SJctrIscsiTargetInfoTableModelBase {

	@Override
	protected void initTable() {

		// Port ID
		addColumn(new SJctrPortIdColumnFromIscsiTargetInfo("COM_COL_PORT_ID"));

		// iSCSI target alias ID: Confirmed Object Key
		this.addColumn(new SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));

		// iSCSI target name
		this.addColumn(new SJctrIscsiTargetNameColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_NAME"));

		// Host mode
		this.addColumn(new SJctrHostModeColumnFromIscsiTargetInfo("COM_COL_HOSTMODE"));

		// Port attributes
		this.addColumn(new SJctrPortAttributeColumnFromIscsiTargetInfo("COM_COL_PORT_ATTRIBUTE"));

		// Port security
		this.addColumn(new SJctrPortSecurityColumnFromIscsiTargetInfo("COM_COL_PTSECU"));

		// Number of registered hosts
		this.addColumn(new SJctrNumberOfHostsColumnFromIscsiTargetInfo("COM_COL_HTNUM"));

		// CHAP authentication (to the target)
		this.addColumn(new SJctrChapAuthenticationColumn("COM_COL_TARGET_CHAP_AUTH"));

		// The CHAP group column must be added before this lookup, and its sub-columns are then
		// attached under it.
		SJctrChapAuthenticationColumn parent_Chap = (SJctrChapAuthenticationColumn) super.getColumnInfo("COM_COL_TARGET_CHAP_AUTH");

		// Authentication (with the target)
		parent_Chap.addColumn(new SJctrAuthenticationColumnFromIscsiTargetInfo("COM_COL_TARGET_AUTH"));

		// Authentication method (with the target)
		parent_Chap.addColumn(new SJctrModeColumnFromIscsiTargetInfo("COM_COL_CHAP_AUTHE_MODE"));

		// User name (for the target)
		parent_Chap.addColumn(new SJctrUserNameColumnFromIscsiTargetInfo("COM_COL_USER_NAME"));

		// Number of users (for the target)
		parent_Chap.addColumn(new SJctrNumberOfUsersColumnFromIscsiTargetInfo("COM_COL_NUM_OF_USERS"));

		// Confirmation target is set as the primary key object
		setPrimaryColumn("COM_COL_ISCSI_TARGET_ALIAS_ID");

		setPrimaryClass(SJmoIscsiTargetInfo.class);
	}
}
