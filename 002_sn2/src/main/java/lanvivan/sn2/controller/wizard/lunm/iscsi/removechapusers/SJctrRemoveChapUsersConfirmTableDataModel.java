/*
 * Defines the confirmation table for removing CHAP users, where each row is a
 * SJctrChapUserWithTgInfo showing its port, user name, iSCSI target alias, target name and target
 * authentication. The sub-wizard's createError fills this model so that the rows that failed a
 * check can be shown next to the error.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers;

import lanvivan.sn2.controller.com.column.iscsi.SJctrChapAuthenticationColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfoTableModelBase;

/**
 * CHAPユーザ削除の確認画面のCHAPユーザ選択テーブルのデータモデルです。
 *
 */
public class SJctrRemoveChapUsersConfirmTableDataModel extends SJctrChapUserWithTgInfoTableModelBase {
	/**
	 * コンストラクタです。
	 */
	public SJctrRemoveChapUsersConfirmTableDataModel() {
		super();
	}

	@Override
	protected void initTable() {
		// Columns are added in display order, and the key given to each column is the name that
		// setPrimaryColumn looks up later.
		addColumn(new SJctrPortIdColumnFromChapUserWithTgInfo("COM_COL_PORT_ID"));
		addColumn(new SJctrUserNameColumnFromChapUserWithTgInfo("COM_COL_USER_NAME"));
		addColumn(new SJctrIscsiTargetAliasIdColumnFromChapUserWithTgInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));
		addColumn(new SJctrIscsiTargetNameColumnFromChapUserWithTgInfo("COM_COL_ISCSI_TARGET_NAME"));
		addColumn(new SJctrChapAuthenticationColumnFromChapUserWithTgInfo("COM_COL_TARGET_AUTH"));
		// The user name column is the primary column, and rows are typed as
		// SJctrChapUserWithTgInfo, which is the element type the sub-wizard passes in as basic
		// data.
		setPrimaryColumn("COM_COL_USER_NAME");
		setPrimaryClass(SJctrChapUserWithTgInfo.class);
	}
}
