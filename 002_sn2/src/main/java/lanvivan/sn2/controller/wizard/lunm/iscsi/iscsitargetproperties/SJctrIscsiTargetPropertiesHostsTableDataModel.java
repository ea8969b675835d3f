/*
 * Defines the hosts table for the iSCSI target properties dialog, with two columns read from
 * SJmoIscsiName rows: the HBA iSCSI name and the host name.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties;

import lanvivan.sn2.controller.com.column.iscsi.SJctrHbaIscsiNameColumnFromIscsiNameInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostNameColumnFromIscsiNameInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * <p>
 * タイトル: SJctrIscsiTargetPropertiesHostsTableDataModel
 * </p>
 * <p>
 * 説明: ISCSI-HBA-ISCSI-NAME-HOST-NAMEテーブルDataModelクラス
 * </p>
 */
public class SJctrIscsiTargetPropertiesHostsTableDataModel extends
		SJctrIscsiNameInfoTableModelBase {

	/**
	 * 【オーバーライド】 {@link SJctrTableModel#initTable()} <br>
	 */
	@Override
	protected void initTable() {
		// HBA-iSCSI名
		addColumn(new SJctrHbaIscsiNameColumnFromIscsiNameInfo(
				"COM_COL_HBA_ISCSI_NAME"));
		// ホスト名
		addColumn(new SJctrHostNameColumnFromIscsiNameInfo("COM_COL_HOST_NAME"));

		// 主キー
		setPrimaryColumn("COM_COL_HBA_ISCSI_NAME");
		// Rows are keyed by HBA iSCSI name; the controller's error comparator matches host rows by
		// getStrIscsiName, so both use the iSCSI name.
		setPrimaryClass(SJmoIscsiName.class);
	}
}
