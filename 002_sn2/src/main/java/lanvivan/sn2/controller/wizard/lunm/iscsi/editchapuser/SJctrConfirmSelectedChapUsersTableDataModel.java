/*
 * Defines the table shown on the Edit CHAP User confirmation page. initTable adds four columns
 * that read the port ID, user name, secret and iSCSI target count from each CHAP user record. It
 * then makes the user-name column primary and sets SJctrEditChapUserApplyInfo as the row class.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser;

import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfIscsiTargetsColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrSecretColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromChapUserInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoTableModelBase;

public class SJctrConfirmSelectedChapUsersTableDataModel extends
														SJctrChapUserInfoTableModelBase{

	@Override
	protected void initTable() {
		//PortID
		addColumn(new SJctrPortIdColumnFromChapUserInfo("COM_COL_PORT_ID"));

		//ユーザー名
		addColumn(new SJctrUserNameColumnFromChapUserInfo("COM_COL_USER_NAME"));

		//秘密鍵
		addColumn(new SJctrSecretColumnFromChapUserInfo("COM_COL_SECRET"));

		//iSCSI ターゲット数
		addColumn(new SJctrNumberOfIscsiTargetsColumnFromChapUserInfo("COM_COL_ISCSI_NUM"));

		// COM_COL_USER_NAME is the key given to the user-name column above, so that column becomes
		// the primary one.
		setPrimaryColumn("COM_COL_USER_NAME");
		setPrimaryClass(SJctrEditChapUserApplyInfo.class);
	}

}
