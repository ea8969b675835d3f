/*
 * Defines the column layout of the HA pair table in the HA consistency group properties dialog,
 * with one row per SJmoHAPairVolInfo. initTable registers six top-level columns. Three of them
 * (local, remote and virtual) are group columns: each is added by key, fetched back through
 * getColumnInfo with that same key, and then given child columns. Each child column reads its cell
 * from the HA pair volume information of the row. The last step names the local LDEV id child as
 * the primary column, so that key string must stay identical to the one used when the child is
 * created.
 */
package lanvivan.sn2.controller.wizard.replication.remote.hactgprops;

import lanvivan.sn2.controller.com.column.replication.SJctrAccessModeBlkQDColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAluaModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalIoModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualDeviceNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualSsidColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageSysColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * Model class of HA pair table in the HA consistency group properties dialog.
 *
 */
public class SJctrHaCtgPropsHaPairsTableModel extends SJctrHaPairTableDataModelBase {

	/**
	 * Builds the whole column tree in one pass; a group column must be registered with addColumn
	 * before getColumnInfo can hand it back for the child columns that follow it.
	 */
	@Override
	protected void initTable() {

		// Keys of the top-level columns; the local, remote and virtual keys are each used twice,
		// once to create the group column and once to look it up again.
		final String col_key_local = "COM_COL_LOCAL";
		final String col_key_status = "COM_COL_STATUS";
		final String col_key_remote = "COM_COL_REMOTE";
		final String col_key_path = "COM_COL_PATH_GROUP_ID";
		final String col_key_access = "COM_COL_ACCESS_MODE_BLK_QD";
		final String col_key_virtual = "COM_COL_VIRTUAL";

		//create original columns
		addColumn(new SJctrLocalStorageSysColumn(col_key_local));
		// Looks up the column just added under the same key and casts it back; if a different
		// column type were registered under this key, the cast would throw ClassCastException.
		SJctrLocalStorageSysColumn local_column = (SJctrLocalStorageSysColumn)super.getColumnInfo(col_key_local);

		// Kept in a local variable, but its key is also what setPrimaryColumn refers to at the end
		// of the method.
		SJctrLocalLdevIdColumnFromHaPairVolInfo ldev = new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID");
		local_column.addColumn(ldev);
		local_column.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		local_column.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		local_column.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		local_column.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR"));
		local_column.addColumn(new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE") );
		local_column.addColumn(new SJctrLocalAluaModeColumnFromHaPairVolInfo("COM_COL_LOCAL_ALUA_MODE"));

		// A plain column with no children, registered between the local and remote groups.
		addColumn(new SJctrStatusColumnFromHaPairVolInfo(col_key_status));

		addColumn(new SJctrRemoteStorageSysColumn(col_key_remote));
		SJctrRemoteStorageSysColumn remote_column = (SJctrRemoteStorageSysColumn)super.getColumnInfo(col_key_remote);

		SJctrRemoteModelSNoColumnFromHaPairVolInfo remote_model = new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL");
		// Only the remote model/serial and remote LDEV id children get setShowColumnAlways(true);
		// the other remote children keep the default.
		remote_model.setShowColumnAlways(true);
		remote_column.addColumn(remote_model);
		SJctrRemoteLdevIdColumnFromReplicaPairVolInfo remote_ldev = new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID");
		remote_ldev.setShowColumnAlways(true);
		remote_column.addColumn(remote_ldev);
		remote_column.addColumn(new SJctrRemotePortNameColumnFromHaPairVolInfo("COM_COL_REMOTE_PTNAME"));
		remote_column.addColumn(new SJctrRemoteHgIdColumnFromHaPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID"));
		remote_column.addColumn(new SJctrRemoteLunIdColumnFromHaPairVolInfo("COM_COL_REMOTE_LUN_ID"));

		addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo(col_key_path));

		addColumn(new SJctrAccessModeBlkQDColumnFromHaPairVolInfo(col_key_access));

		addColumn(new SJctrVirtualStorageSysColumn(col_key_virtual));
		SJctrVirtualStorageSysColumn virtual_column = (SJctrVirtualStorageSysColumn)super.getColumnInfo(col_key_virtual);

		SJctrVirtualLdevIdColumnFromHaPairVolInfo virtual_ldev = new SJctrVirtualLdevIdColumnFromHaPairVolInfo("COM_COL_VIRTUAL_LDEV_ID");
		virtual_column.addColumn(virtual_ldev);

		SJctrVirtualDeviceNameColumnFromHaPairVolInfo virtual_name = new SJctrVirtualDeviceNameColumnFromHaPairVolInfo("COM_COL_VIRTUAL_DEVICE_NAME");
		virtual_column.addColumn(virtual_name);
		SJctrVirtualSsidColumnFromHaPairVolInfo virtual_ssid = new SJctrVirtualSsidColumnFromHaPairVolInfo("COM_COL_VIRTUAL_SSID");
		virtual_column.addColumn(virtual_ssid);

		// This key must match the local LDEV id child created above; SJmoHAPairVolInfo is declared
		// as the class of each row.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		setPrimaryClass(SJmoHAPairVolInfo.class);
	}

}
