/*
 * Defines the columns of a table whose rows are iSCSI target info objects, identified by target
 * alias ID. Port, target, host-mode, port-security and host-count columns come first, then a CHAP
 * authentication group column that holds two child columns. setBasicData loads the port detail
 * list from a data controller into the table, separately from the column layout.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrAuthenticationColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapAuthenticationColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostModeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrModeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfHostsColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortSecurityColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiTargetInfoTableModelBase;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * 機能 ：CHAPユーザ追加時のiSCSIターゲットエラーテーブルモデル
 */
public class SJctrAddChapIscsiTargetErrorTableModel extends SJctrIscsiTargetInfoTableModelBase {

  /**
   * 初期化テーブル 
   */
  @Override
  protected void initTable() {
    // Each key passed to a column constructor names that column, and getColumnInfo and
    // setPrimaryColumn later look columns up by this key.
    addColumn(new SJctrPortIdColumnFromIscsiTargetInfo("COM_COL_PORT_ID"));
    addColumn(new SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));
    addColumn(new SJctrIscsiTargetNameColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_NAME"));
    addColumn(new SJctrHostModeColumnFromIscsiTargetInfo("COM_COL_HOSTMODE"));
    
    addColumn(new SJctrPortSecurityColumnFromIscsiTargetInfo("COM_COL_PTSECU"));
    addColumn(new SJctrNumberOfHostsColumnFromIscsiTargetInfo("COM_COL_HTNUM"));

    // This group column is added to the table itself, and its children are attached to it below
    // rather than to the table.
    addColumn(new SJctrChapAuthenticationColumn("COM_COL_TARGET_CHAP_AUTH"));

    // The lookup finds the column registered just above under the same key, so it must run after
    // that addColumn call; the cast holds only while that key stays registered with an
    // SJctrChapAuthenticationColumn.
    SJctrChapAuthenticationColumn parent_Chap = (SJctrChapAuthenticationColumn)super.getColumnInfo("COM_COL_TARGET_CHAP_AUTH");
    parent_Chap.addColumn(new SJctrAuthenticationColumnFromIscsiTargetInfo("COM_COL_TARGET_AUTH"));
    parent_Chap.addColumn(new SJctrModeColumnFromIscsiTargetInfo("COM_COL_CHAP_AUTHE_MODE"));

    // Rows are identified by target alias ID, so this key must match one of the columns added
    // above.
    setPrimaryColumn("COM_COL_ISCSI_TARGET_ALIAS_ID");
    setPrimaryClass(SJmoIscsiTargetInfo.class);
  }
  
  /**
   * ポート詳細リストを基本データ に設定
   * @param dc SJctrDataController 
   */
  public void setBasicData(SJctrDataController dc) {
    // The port detail list comes from the given data controller through SJctrIscsiUtility and is
    // registered under the SJmoGetPortDetail class key.
    setBasicData(SJmoGetPortDetail.class, 
                 SJctrIscsiUtility.getSJmoPortDetailList(dc));
  }

}
