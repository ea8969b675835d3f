/*
 * Defines the hosts table on the remove-hosts confirmation screen, with each row an
 * SJctrIscsiNameWithTgInfo. initTable adds five columns in display order: port ID, HBA iSCSI name,
 * host name, target alias ID and target name. Each column reads its value from the row object.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts;

import lanvivan.sn2.controller.com.column.iscsi.SJctrHbaIscsiNameColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostNameColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfoTableModelBase;

/**
 * Delete Hosts Confirm screen table data Model.<br>
 */
public class SJctrRemoveHostsConfirmTableDataModel extends SJctrIscsiNameWithTgInfoTableModelBase {

    /**
     * Constructor.<br>
     */
    public SJctrRemoveHostsConfirmTableDataModel() {

        super();
    }

	/**
     * Initialize the columns.
     */
    protected void initTable() {
		
    	// Each string is the column's key, and the same key is used later to pick the primary
    	// column.
    	addColumn(new SJctrPortIdColumnFromIscsiNameWithTgInfo("COM_COL_PORT_ID"));
    	addColumn(new SJctrHbaIscsiNameColumnFromIscsiNameWithTgInfo("COM_COL_HBA_ISCSI_NAME"));
    	addColumn(new SJctrHostNameColumnFromIscsiNameWithTgInfo("COM_COL_HOST_NAME"));
    	addColumn(new SJctrIscsiTargetAliasIdColumnFromIscsiNameWithTgInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));
    	addColumn(new SJctrIscsiTargetNameColumnFromIscsiNameWithTgInfo("COM_COL_ISCSI_TARGET_NAME"));
    	
    	// The primary column must match a key added above, here the HBA iSCSI name column.
    	setPrimaryColumn("COM_COL_HBA_ISCSI_NAME");
    	
    	// The primary class tells the base model which row type the table holds.
    	setPrimaryClass(SJctrIscsiNameWithTgInfo.class);
		
    }

}
