/*
 * Defines the columns of the confirmation table for adding CHAP users, with one
 * SJctrChapUserWithTgInfo per row. The columns run from port, user name and secret, through target
 * alias, name, host mode, port attribute, port security and host count, to a CHAP authentication
 * group with two child columns. SJctrAddChapUsersConfirmDC fills this table with setBasicDataList
 * and setBasicData, then calls makeDataModel, and also uses it as the source for its error table.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers;

import lanvivan.sn2.controller.com.column.iscsi.SJctrAuthenticationColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapAuthenticationColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostModeColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrModeColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfHostsColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortAttributeColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortSecurityColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrSecretColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfoTableModelBase;

/**
 * 機能 ：CHAPユーザ追加モデル.
 */
public class SJctrConfirmAddChapUsersTableDataModel extends
    SJctrChapUserWithTgInfoTableModelBase {

  /**
   * テーブルを初期化
   */
  @Override
  protected void initTable() {
    // Every column here reads from SJctrChapUserWithTgInfo rows, matching the primary class set at
    // the end.
    addColumn(new SJctrPortIdColumnFromChapUserWithTgInfo("COM_COL_PORT_ID"));
    addColumn(new SJctrUserNameColumnFromChapUserWithTgInfo("COM_COL_USER_NAME"));
    // The secret shown here is the same value SJctrAddChapUsersAC puts under "Secret" in the
    // request.
    addColumn(new SJctrSecretColumnFromChapUserWithTgInfo("COM_COL_SECRET"));
    
    // From here on the columns describe the iSCSI target attached to each user row.
    addColumn(new SJctrIscsiTargetAliasIdColumnFromChapUserWithTgInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));
    addColumn(new SJctrIscsiTargetNameColumnFromChapUserWithTgInfo("COM_COL_ISCSI_TARGET_NAME"));
    addColumn(new SJctrHostModeColumnFromChapUserWithTgInfo("COM_COL_HOSTMODE"));
    addColumn(new SJctrPortAttributeColumnFromChapUserWithTgInfo("COM_COL_PORT_ATTRIBUTE"));
    
    addColumn(new SJctrPortSecurityColumnFromChapUserWithTgInfo("COM_COL_PTSECU"));
    addColumn(new SJctrNumberOfHostsColumnFromChapUserWithTgInfo("COM_COL_HTNUM"));

    // The group column is added to the table first so that getColumnInfo can find it by this key
    // below.
    addColumn(new SJctrChapAuthenticationColumn("COM_COL_TARGET_CHAP_AUTH"));

    // The cast holds because the key was just registered with an SJctrChapAuthenticationColumn;
    // the two children are attached to the group, not to the table.
    SJctrChapAuthenticationColumn parent_Chap = (SJctrChapAuthenticationColumn)super.getColumnInfo("COM_COL_TARGET_CHAP_AUTH");
    parent_Chap.addColumn(new SJctrAuthenticationColumnFromChapUserWithTgInfo("COM_COL_TARGET_AUTH"));
    parent_Chap.addColumn(new SJctrModeColumnFromChapUserWithTgInfo("COM_COL_CHAP_AUTHE_MODE"));

    // Rows are identified by user name, unlike the target error table model, which uses target
    // alias ID.
    setPrimaryColumn("COM_COL_USER_NAME");
    setPrimaryClass(SJctrChapUserWithTgInfo.class);
  }
}
