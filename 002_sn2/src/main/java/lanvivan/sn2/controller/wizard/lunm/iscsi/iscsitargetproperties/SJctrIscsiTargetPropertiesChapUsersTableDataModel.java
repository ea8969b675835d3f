/*
 * Defines the CHAP user table for the iSCSI target properties dialog, with a user name column and
 * a user sequence number column, both read from SJmoChapUserInfo rows.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties;

import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserSeqNoColumnFromChapUserInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

/**
 * <p>タイトル: SJctrIscsiTargetPropertiesChapUsersTableDataModel</p>
 * <p>説明: ISCSI-CHAP-USERテーブルDataModelクラス</p>
 */
public class SJctrIscsiTargetPropertiesChapUsersTableDataModel extends
		SJctrChapUserInfoTableModelBase {

	/**
	 * 【オーバーライド】
	 * {@link SJctrTableModel#initTable()} <br>
	 */
	@Override
	protected void initTable() {
		// ユーザー名
		addColumn(new SJctrUserNameColumnFromChapUserInfo("COM_COL_USER_NAME"));
		// ユーザー連番
		addColumn(new SJctrUserSeqNoColumnFromChapUserInfo("COM_COL_USER_SEQ_NO"));

		// 主キー
		setPrimaryColumn("COM_COL_USER_NAME");
		// Rows are keyed by user name, which is also the field the dialog controller's error
		// comparator uses to match CHAP users.
		setPrimaryClass(SJmoChapUserInfo.class);
	}
}
