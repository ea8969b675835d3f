/*
 * Defines the columns of a table of CHAP user rows, including new users. The columns are port ID,
 * user name, user sequence number, iSCSI target count and a new-user column. Rows are
 * SJctrChapUserInfoIncludeNewChap objects identified by user name.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers;

import lanvivan.sn2.controller.com.column.iscsi.SJctrNewChapUserColumnFromNewChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfIscsiTargetsColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromNewChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromChapUserInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserSeqNoColumnFromChapUserInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoTableModelBase;

/**
 * 機能 ：CHAPユーザ追加
 */
public class SJctrAddChapUsersTableDataModel extends
    SJctrChapUserInfoTableModelBase {

  /**
   * テーブルを初期化
   */
  @Override
  protected void initTable() {
    addColumn(new SJctrPortIdColumnFromNewChapUserInfo("COM_COL_PORT_ID"));
    addColumn(new SJctrUserNameColumnFromChapUserInfo("COM_COL_USER_NAME"));
    addColumn(new SJctrUserSeqNoColumnFromChapUserInfo("COM_COL_USER_SEQ_NO"));
    addColumn(new SJctrNumberOfIscsiTargetsColumnFromChapUserInfo("COM_COL_ISCSI_NUM"));
    addColumn(new SJctrNewChapUserColumnFromNewChapUserInfo("COM_COL_NEW_CHAP_USER"));
    // The primary key must be one of the column keys added above; here rows are identified by user
    // name.
    setPrimaryColumn("COM_COL_USER_NAME");
    setPrimaryClass(SJctrChapUserInfoIncludeNewChap.class);
  }
}
