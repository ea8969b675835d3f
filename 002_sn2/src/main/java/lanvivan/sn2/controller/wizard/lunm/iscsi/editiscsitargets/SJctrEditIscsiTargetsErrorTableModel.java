/*
 * Defines the table that lists iSCSI targets whose edit failed, one row per SJmoIscsiTargetInfo.
 * It has fewer columns than the confirmation table: there are no port attribute, host count,
 * secret or user count columns, and only authentication, mode and user name sit under the CHAP
 * group. setBasicData supplies the port detail list used for the combo box data of the cell
 * editors.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrAuthenticationColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapAuthenticationColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostModeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrModeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortSecurityColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiTargetInfoTableModelBase;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSIターゲット編集エラー対象iSCSIターゲット一覧テーブルモデルクラス
 * 
 */
public class SJctrEditIscsiTargetsErrorTableModel extends SJctrIscsiTargetInfoTableModelBase {

    /**
     * コンストラクタ
     */
    public SJctrEditIscsiTargetsErrorTableModel() {
        super();
    }

    /**
     * テーブル初期化
     */
    protected void initTable() {
        this.addColumn(new SJctrPortIdColumnFromIscsiTargetInfo("COM_COL_PORT_ID"));
        this.addColumn(new SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));
        this.addColumn(new SJctrIscsiTargetNameColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_NAME"));
        this.addColumn(new SJctrHostModeColumnFromIscsiTargetInfo("COM_COL_HOSTMODE"));
        this.addColumn(new SJctrPortSecurityColumnFromIscsiTargetInfo("COM_COL_PTSECU"));
        SJctrChapAuthenticationColumn parentChap
             = new SJctrChapAuthenticationColumn("COM_COL_TARGET_CHAP_AUTH");
        // The group is added to the table before it is filled, as in the confirmation table. The
        // three child columns go into parentChap, not into the table.
        this.addColumn(parentChap);
        parentChap.addColumn(new SJctrAuthenticationColumnFromIscsiTargetInfo("COM_COL_TARGET_AUTH"));
        parentChap.addColumn(new SJctrModeColumnFromIscsiTargetInfo("COM_COL_CHAP_AUTHE_MODE"));
        parentChap.addColumn(new SJctrUserNameColumnFromIscsiTargetInfo("COM_COL_USER_NAME"));
        // Must match the alias ID key passed in the second addColumn call above.
        this.setPrimaryColumn("COM_COL_ISCSI_TARGET_ALIAS_ID");
        this.setPrimaryClass(SJmoIscsiTargetInfo.class);
    }

    /**
     * 各列のセルエディタに表示するコンボボックスのデータ設定
     * <p>設定対象となるデータをDataControllerから取得し、各々指定されたカラムに設定する。
     */
    public void setBasicData(SJctrDataController dc) {
        // Fetches the port detail list through SJctrIscsiUtility from the given data controller
        // and passes it to the inherited two-argument setBasicData, keyed by
        // SJmoGetPortDetail.class. The list therefore reflects what the data controller holds at
        // the moment of the call.
        setBasicData(SJmoGetPortDetail.class
                   , SJctrIscsiUtility.getSJmoPortDetailList(dc));
    }
}
