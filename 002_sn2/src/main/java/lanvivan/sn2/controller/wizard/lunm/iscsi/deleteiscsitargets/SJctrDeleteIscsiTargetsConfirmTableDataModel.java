package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets;

import lanvivan.sn2.controller.com.column.iscsi.SJctrHostModeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfHostsColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortAttributeColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortSecurityColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiTargetInfoTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/*-----------------------------------------------------------------------------
 * Service Name     : SJ Controller Service
 * Overview         : Data model class of iSCSI Targets list table for confirming deletion of iSCSI Targets
 *-----------------------------------------------------------------------------
 */
public class SJctrDeleteIscsiTargetsConfirmTableDataModel extends SJctrIscsiTargetInfoTableModelBase {

    /**
     * Define table column data.
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        // Port ID
        addColumn(new SJctrPortIdColumnFromIscsiTargetInfo("COM_COL_PORT_ID"));
        //iSCSI Target ID
        addColumn(new SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));
        // iSCSI Target Name
        addColumn(new SJctrIscsiTargetNameColumnFromIscsiTargetInfo("COM_COL_ISCSI_TARGET_NAME"));
        // Host mode
        addColumn(new SJctrHostModeColumnFromIscsiTargetInfo("COM_COL_HOSTMODE"));
        // Port attribute information - Port attribute
        addColumn(new SJctrPortAttributeColumnFromIscsiTargetInfo("COM_COL_PORT_ATTRIBUTE"));
        // Port attribute information - Port security
        addColumn(new SJctrPortSecurityColumnFromIscsiTargetInfo("COM_COL_PTSECU"));
        // Host number (Number of hosts)
        addColumn(new SJctrNumberOfHostsColumnFromIscsiTargetInfo("COM_COL_HTNUM"));

        // Set the prime key.
        setPrimaryColumn("COM_COL_ISCSI_TARGET_ALIAS_ID");
        // Rows are keyed by the alias ID column and must be SJmoIscsiTargetInfo objects. Selection
        // and error matching depend on this key being unique among the listed targets.
        setPrimaryClass(SJmoIscsiTargetInfo.class);
    }
}
