/*
 * Defines the table of hosts chosen for iSCSI addition, reusing the available-hosts iSCSI model
 * but with its own columns and no base data of its own.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrNewHostColumnFromAddHostsTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromAddHostsTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey;

public class SJctrSelectedHostsIscsiTableModel extends SJctrAvailableHostsIscsiTableModel {

	public SJctrSelectedHostsIscsiTableModel() {
		super(false);
	}

	/**
	 * Ignores the requested class and always returns a new empty list, so this model contributes
	 * no base rows.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		@SuppressWarnings({ "rawtypes", "unchecked" })
		ArrayList retList = new ArrayList();
		return retList;
	}

	@Override
	protected void initTable() {

		// Columns appear in this order: port name, iSCSI name, host name, iSCSI target count,
		// new-host marker.
		this.addColumn(new SJctrPortNameColumnFromAddHostsTableKey("COM_COL_PTNAME"));
		SJctrHostWwnColumnFromPortHostGroupWwnTableKey iscsiName = new SJctrHostWwnColumnFromPortHostGroupWwnTableKey("COM_COL_HBA_ISCSI_NAME");
		// Gives the iSCSI name column its own parts id in addition to its column key.
		iscsiName.setPartsId("HBA_ISCSI_NAME");
		this.addColumn(iscsiName);
		this.addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey("COM_COL_HTNAME"));
		this.addColumn(new SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey("COM_COL_ISCSI_NUM"));
		this.addColumn(new SJctrNewHostColumnFromAddHostsTableKey("COM_COL_HTNEW"));
	}

}
