/*
 * Table model for the CHAP user list on the iSCSI target creation screen. It sets six columns:
 * port ID, user name, user sequence number, target count, new-user flag and port security. It then
 * registers the user name column and SJctrChapUserInfoIncludeNewChap as primary.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import lanvivan.sn2.controller.com.column.iscsi.SJctrNewChapUserColumnFromNewChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfIscsiTargetsColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromNewChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortSecurityColumnFromNewChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserSeqNoColumnFromChapUserInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoTableModelBase;

/**
 * ISCSIターゲット作成画面が持つCHAPユーザテーブル用のTableModel
 *
 */
public class SJctrCreateIscsiTargetsAvailableChapUsersTableModel extends
        SJctrChapUserInfoTableModelBase {

    /**
     * {@inheritDoc}<br>
     * ポート番号、ユーザ名、ユーザ識別番号、属しているISCSITARGET数、
     * 新規追加する/しないの有無、ポートセキュリティをカラムとする。
     */
    @Override
    protected void initTable() {
        // Columns are added in display order, and each string is the key that later lookups use.
        addColumn(new SJctrPortIdColumnFromNewChapUserInfo("COM_COL_PORT_ID") );
        addColumn(new SJctrUserNameColumnFromChapUserInfo("COM_COL_USER_NAME"));
        addColumn(new SJctrUserSeqNoColumnFromChapUserInfo("COM_COL_USER_SEQ_NO"));
        addColumn(new SJctrNumberOfIscsiTargetsColumnFromChapUserInfo("COM_COL_ISCSI_NUM"));
        addColumn(new SJctrNewChapUserColumnFromNewChapUserInfo("COM_COL_NEW_CHAP_USER"));
        addColumn(new SJctrPortSecurityColumnFromNewChapUserInfo("COM_COL_PTSECU"));

        // プライマリ指定
        setPrimaryColumn(
                "COM_COL_USER_NAME");
        // The primary class names the row type, SJctrChapUserInfoIncludeNewChap, that the columns
        // above read from.
        setPrimaryClass(SJctrChapUserInfoIncludeNewChap.class);
    }
}
