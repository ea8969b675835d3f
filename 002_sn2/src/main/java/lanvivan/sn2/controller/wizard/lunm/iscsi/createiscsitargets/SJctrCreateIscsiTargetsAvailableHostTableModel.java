/*
 * Table model for the host list on the iSCSI target creation screen. It defines six columns: port
 * ID, HBA iSCSI name, host name, target count, new-host flag and port security. It then registers
 * the HBA iSCSI name column and SJctrIscsiNameInfoIncludeNewHost as primary.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import lanvivan.sn2.controller.com.column.iscsi.SJctrHbaIscsiNameColumnFromIscsiNameInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostNameColumnFromIscsiNameInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNewHostColumnFromIscsiNameInfoIncludeNewHost;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfIscsiTargetsColumnFromIscsiNameInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiNameInfoIncludeNewHost;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortSecurityColumnFromIscsiNameInfoIncludeNewHost;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeNewHost;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoTableModelBase;

/**
 * ISCSIターゲット作成画面が持つHostテーブル用のTableModel
 *
 */
public class SJctrCreateIscsiTargetsAvailableHostTableModel extends
        SJctrIscsiNameInfoTableModelBase {

    /**
     * {@inheritDoc}<br>
     * ポート番号, iScsi名, Host名,
     * 属しているISCSITARGET数, 新規追加する/しないの有無, ポートセキュリティをカラムとする。
     */
    @Override
    protected void initTable() {
        // Column order here is the display order, and the key strings are what other code uses to
        // find each column.
        addColumn(new SJctrPortIdColumnFromIscsiNameInfoIncludeNewHost("COM_COL_PORT_ID"));
        addColumn(new SJctrHbaIscsiNameColumnFromIscsiNameInfo("COM_COL_HBA_ISCSI_NAME"));
        addColumn(new SJctrHostNameColumnFromIscsiNameInfo("COM_COL_HOST_NAME"));
        addColumn(new SJctrNumberOfIscsiTargetsColumnFromIscsiNameInfo("COM_COL_ISCSI_NUM"));
        addColumn(new SJctrNewHostColumnFromIscsiNameInfoIncludeNewHost("COM_COL_HTNEW"));
        addColumn(new SJctrPortSecurityColumnFromIscsiNameInfoIncludeNewHost("COM_COL_PTSECU"));

        // プライマリ指定
        setPrimaryColumn(
                "COM_COL_HBA_ISCSI_NAME");
        // Rows are expected to be SJctrIscsiNameInfoIncludeNewHost, the type the new-host and port
        // columns read from.
        setPrimaryClass(SJctrIscsiNameInfoIncludeNewHost.class);
    }
}
