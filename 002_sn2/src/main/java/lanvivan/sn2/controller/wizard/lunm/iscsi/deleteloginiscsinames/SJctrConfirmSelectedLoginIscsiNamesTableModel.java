/*
 * Defines the columns of the table that lists login iSCSI names. It is used both on the
 * confirmation screen and in the error table built when selected names are no longer logged in.
 * Rows are SJmoIscsiName objects keyed by the HBA iSCSI name column.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteloginiscsinames;

import lanvivan.sn2.controller.com.column.iscsi.SJctrHbaIscsiNameColumnFromIscsiNameInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostNameColumnFromIscsiNameInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumberOfIscsiTargetsColumnFromIscsiNameInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiNameInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

public class SJctrConfirmSelectedLoginIscsiNamesTableModel extends
		SJctrIscsiNameInfoTableModelBase {

	@Override
	protected void initTable() {
		this.addColumn(new SJctrPortIdColumnFromIscsiNameInfo("COM_COL_PORT_ID"));
		this.addColumn(new SJctrHbaIscsiNameColumnFromIscsiNameInfo("COM_COL_HBA_ISCSI_NAME"));
		this.addColumn(new SJctrHostNameColumnFromIscsiNameInfo("COM_COL_HOST_NAME"));
		this.addColumn(new SJctrNumberOfIscsiTargetsColumnFromIscsiNameInfo("COM_COL_ISCSI_NUM"));
		
		// Uses the same key string as the HBA iSCSI name column added above.
		this.setPrimaryColumn("COM_COL_HBA_ISCSI_NAME");
		this.setPrimaryClass(SJmoIscsiName.class);
	}
	
}
