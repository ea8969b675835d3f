/*
 * Defines the columns of the table that lists iSCSI targets for confirmation after an edit, one
 * row per SJmoIscsiTargetInfo. initTable registers seven top-level columns and one CHAP
 * authentication group column holding five child columns, then makes the alias ID column the
 * primary column.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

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
import lanvivan.sn2.controller.com.column.iscsi.SJctrSecretColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiTargetInfoTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSIターゲット編集確認対象iSCSIターゲット一覧テーブルモデルクラス
 * 
 */
public class SJctrEditIscsiTargetsConfirmTableModel extends SJctrIscsiTargetInfoTableModelBase {

    /**
     * コンストラクタ
     */
    public SJctrEditIscsiTargetsConfirmTableModel() {
        // Only delegates to the base class constructor; the columns are defined in initTable.
        super();
    } 

    /**
     * テーブル初期化
     */
    protected void initTable() {
        // Each column is created with a key string, and columns are later referred to by that same
        // string, as setPrimaryColumn does below.
        this.addColumn(new SJctrPortIdColumnFromIscsiTargetInfo("COM_COL_PORT_ID"));
        this.addColumn(new SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));
        this.addColumn(new SJctrIscsiTargetNameColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_NAME"));
        this.addColumn(new SJctrHostModeColumnFromIscsiTargetInfo("COM_COL_HOSTMODE"));
        this.addColumn(new SJctrPortAttributeColumnFromIscsiTargetInfo("COM_COL_PORT_ATTRIBUTE"));
        this.addColumn(new SJctrPortSecurityColumnFromIscsiTargetInfo("COM_COL_PTSECU"));
        this.addColumn(new SJctrNumberOfHostsColumnFromIscsiTargetInfo("COM_COL_HTNUM"));
        // The CHAP group column is added to the table itself. The authentication, mode, user name,
        // secret and user count columns are added to this group rather than to the table, so they
        // sit under this one parent column.
        SJctrChapAuthenticationColumn parentChap
             = new SJctrChapAuthenticationColumn("COM_COL_TARGET_CHAP_AUTH");
        this.addColumn(parentChap);
        parentChap.addColumn(new SJctrAuthenticationColumnFromIscsiTargetInfo("COM_COL_TARGET_AUTH"));
        parentChap.addColumn(new SJctrModeColumnFromIscsiTargetInfo("COM_COL_CHAP_AUTHE_MODE"));
        parentChap.addColumn(new SJctrUserNameColumnFromIscsiTargetInfo("COM_COL_USER_NAME"));
        parentChap.addColumn(new SJctrSecretColumnFromIscsiTargetInfo("COM_COL_SECRET"));
        parentChap.addColumn(new SJctrNumberOfUsersColumnFromIscsiTargetInfo("COM_COL_NUM_OF_USERS"));
        // This string must equal the key given to the alias ID column above. If either is renamed
        // alone, the primary column no longer matches any added column.
        this.setPrimaryColumn("COM_COL_ISCSI_TARGET_ALIAS_ID");
        this.setPrimaryClass(SJmoIscsiTargetInfo.class);
    }
}
