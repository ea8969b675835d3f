/*
 * Defines the column layout of the table that lists the iSCSI targets selected in the
 * create-iSCSI-targets wizard, on top of the shared iSCSI target table model base. initTable
 * registers one column object per resource key and nests four authentication-related columns under
 * the target CHAP authentication column. It then names the primary column and sets
 * SJmoIscsiTargetInfo as the primary class.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import lanvivan.sn2.controller.com.column.iscsi.SJctrAuthenticationColumnFromIscsiTargetInfoWhenCreate;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapAuthenticationColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostModeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrMutualChapColumnFromIscsiTargetInfoWhenCreate;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfHostsColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfUsersColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortAttributeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortSecurityColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrResourceGroupNameIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVirtualStorageSystemColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiTargetInfoTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrCreateIscsiTargetsSelectedTableModel extends SJctrIscsiTargetInfoTableModelBase {

    /**
     * Suppresses deprecation warnings for calls made inside this method only.
     */
    @SuppressWarnings("deprecation")
	@Override
    protected void initTable() {
        // Top-level columns are added in the sequence below. The string passed to each constructor
        // is the key that later lookups such as getColumnInfo use to find that column again.
        addColumn(new SJctrPortIdColumnFromIscsiTargetInfo("COM_COL_PORT_ID"));
        addColumn(new SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));
        addColumn(new SJctrIscsiTargetNameColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_NAME"));
        addColumn(new SJctrHostModeColumnFromIscsiTargetInfo("COM_COL_HOSTMODE"));
        addColumn(new SJctrPortAttributeColumnFromIscsiTargetInfo("COM_COL_PORT_ATTRIBUTE"));
        addColumn(new SJctrPortSecurityColumnFromIscsiTargetInfo("COM_COL_PTSECU"));
        addColumn(new SJctrNumberOfHostsColumnFromIscsiTargetInfo("COM_COL_HTNUM"));
        addColumn(new SJctrChapAuthenticationColumn("COM_COL_TARGET_CHAP_AUTH"));
        // The CHAP column is fetched back by the key it was just registered under, so this lookup
        // must follow the addColumn above. The cast relies on that key mapping to the
        // SJctrChapAuthenticationColumn instance.
        SJctrChapAuthenticationColumn parentChap =
            (SJctrChapAuthenticationColumn)super.getColumnInfo("COM_COL_TARGET_CHAP_AUTH");
        // These four columns are attached as children of the CHAP column rather than added to the
        // table directly, so they sit grouped beneath it.
        parentChap.addColumn(new SJctrAuthenticationColumnFromIscsiTargetInfoWhenCreate("COM_COL_TARGET_AUTH"));
        parentChap.addColumn(new SJctrMutualChapColumnFromIscsiTargetInfoWhenCreate("COM_COL_CHAP_AUTHE_MODE"));
        parentChap.addColumn(new SJctrUserNameColumnFromIscsiTargetInfo("COM_COL_USER_NAME"));
        parentChap.addColumn(new SJctrNumberOfUsersColumnFromIscsiTargetInfo("COM_COL_NUM_OF_USERS"));
        // The resource group and virtual storage system columns come after the CHAP group, back at
        // the top level of the table.
        addColumn(new SJctrResourceGroupNameIdColumnFromIscsiTargetInfo("COM_COL_RSG_ID"));
        addColumn(new SJctrVirtualStorageSystemColumnFromIscsiTargetInfo("COM_COL_V_STORAGE_SYSTEM"));
        setPrimaryColumn("COM_COL_ISCSI_TARGET_ALIAS");
        // Sets SJmoIscsiTargetInfo as the class of each row's primary data.
        setPrimaryClass(SJmoIscsiTargetInfo.class);
    }

}
