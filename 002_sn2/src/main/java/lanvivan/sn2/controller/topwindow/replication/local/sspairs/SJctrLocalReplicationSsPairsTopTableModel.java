/*
 * Defines the columns of the local replication S/S pairs table and supplies its rows. initTable
 * adds a primary-volume group, then snapshot set, pair status and QS date columns, then a
 * secondary-volume group, and finally pool name, CT group ID and mirror unit columns. It ends by
 * making the PVOL LDEV ID (Top) column the primary column and SJmoLocalReplicationPairVolInfo the
 * primary class. getLocalPairTableDataList replaces the parent's row source with
 * SJctrReplicationUtility.getLocalPairVolViewSsPairsList. Everything else about the table comes
 * from SJctrLocalReplicationPairsTopTableModel.
 */
package lanvivan.sn2.controller.topwindow.replication.local.sspairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLReplicaLdevIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolHGNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolLinkActionFromPairPoolIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPvolLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolDeviceNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolHGNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualLdevIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualSSIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualStorageSysColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsTopTableModel;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 *
 * ローカルレプリケーションのSS Pairsタブの表示用データを生成する。
 *
 */
public class SJctrLocalReplicationSsPairsTopTableModel extends SJctrLocalReplicationPairsTopTableModel{



	/**
	 * コンストラクタ
	 */
	public SJctrLocalReplicationSsPairsTopTableModel() {
	}

	/**
	 * Top-level columns are added directly to the table, and group children are added to a group
	 * column. The closing setPrimaryColumn call names a key created inside the PVOL block, so that
	 * block must still create it.
	 */
	@Override
	protected void initTable(){

		// Both group references start null and are set only by reading back the group column just
		// added, before any child is attached to it.
		SJctrPrimaryColumn parent_Primary = null;
		SJctrSecondaryColumn parent_Secondary = null;

		//PVOL カラム-->
		{
			this.addColumn( new SJctrPrimaryColumn("COM_COL_PVOL"));
			// The group is read back by key and cast, so the key given to the constructor above
			// and the key given to getColumnInfo must stay identical.
			parent_Primary = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");

			//PVOL LDEV ID
			SJctrPVolLdevIdColumnFromPairVolInfo pvolLdevIdColumnInfo = new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID_TOP");
			// The PVOL LDEV ID column gets an item info value, a PVOL-specific link action and a
			// cell object. The SVOL LDEV ID column below gets a different item info value, a
			// generic LDEV link action and no cell object.
			pvolLdevIdColumnInfo.setItemInfo( 3 );
			SJctrPvolLinkActionFromLdevIndex pvolLdevIdColumnAction = new SJctrPvolLinkActionFromLdevIndex();
			pvolLdevIdColumnInfo.setLinkAction(pvolLdevIdColumnAction);
			SJctrLReplicaLdevIdColumnCellObject pvolLdevIdColumnCellObject = new SJctrLReplicaLdevIdColumnCellObject();
			pvolLdevIdColumnInfo.setCellObj( pvolLdevIdColumnCellObject );
			// COM_COL_PVOL_LDEVID_TOP is also the key passed to setPrimaryColumn at the end of
			// initTable, so renaming it means changing both places.
			pvolLdevIdColumnInfo.setShowColumnAlways(true);
			// Children are shown in the order they are added: LDEV ID, name, port, host group and
			// LUN ID, then capacity, CLPR, encryption and the four virtual-storage columns.
			parent_Primary.addColumn( pvolLdevIdColumnInfo );

			//PVOL LDEV Name
			parent_Primary.addColumn( new SJctrPVolLdevNameColumnFromPairVolInfo( "COM_COL_PVOL_LDEVNAME" ));
			//PVOL Port Name
			parent_Primary.addColumn( new SJctrPVolPortNameColumnFromPairVolInfo( "COM_COL_PVOL_PTNAME" ));
			//PVOL HostGroup Name
			parent_Primary.addColumn( new SJctrPVolHGNameColumnFromPairVolInfo( "COM_COL_PVOL_HGNAME" ));
			//PVOL LUN ID
			parent_Primary.addColumn( new SJctrPVolLUNIDColumnFromPairVolInfo( "COM_COL_PVOL_LUN_ID" ));

			//PVOL Capacity
			SJctrPVolCapacityColumnFromPairVolInfo pvolCapacityColumnInfo = new SJctrPVolCapacityColumnFromPairVolInfo( "COM_COL_PVOL_LDEVCAP" );
			// Capacity and every PVOL column after it are added with setShowColumnDefault(false),
			// while LDEV name, port name, host group name and LUN ID keep the default setting.
			pvolCapacityColumnInfo.setShowColumnDefault(false);
			parent_Primary.addColumn( pvolCapacityColumnInfo );

			//PVOL Cache Memory Logical Partition (CLPR)
			SJctrPVolClprColumnFromPairVolInfo pvolClprColumnInfo = new SJctrPVolClprColumnFromPairVolInfo( "COM_COL_PVOL_CLPR" );
			pvolClprColumnInfo.setShowColumnDefault(false);
			parent_Primary.addColumn( pvolClprColumnInfo );

			//PVOL encryption
			SJctrPVolEncryptionColumnFromPairVolInfo pvolEncryptionColumnInfo = new SJctrPVolEncryptionColumnFromPairVolInfo( "COM_COL_PVOL_ENCRYPTION" );
			pvolEncryptionColumnInfo.setShowColumnDefault(false);
			parent_Primary.addColumn( pvolEncryptionColumnInfo );

			//PVOL VirtualStorageSystem
			SJctrPVolVirtualStorageSysColumnFromPairVolInfo pvolVStorageSysColumnInfo = new SJctrPVolVirtualStorageSysColumnFromPairVolInfo( "COM_COL_V_STORAGE_SYSTEM");
			// These four virtual-storage keys are also used for the matching columns under the
			// secondary group.
			pvolVStorageSysColumnInfo.setShowColumnDefault(false);
			parent_Primary.addColumn( pvolVStorageSysColumnInfo );

			//PVOL VirtualLDEV ID
			SJctrPVolVirtualLdevIDColumnFromPairVolInfo pvoVirtualLDEVIDColumnInfo = new SJctrPVolVirtualLdevIDColumnFromPairVolInfo( "COM_COL_VSS_LDEVID");
			pvoVirtualLDEVIDColumnInfo.setShowColumnDefault(false);
			parent_Primary.addColumn( pvoVirtualLDEVIDColumnInfo );

			//PVOL VirtualDeviceName
			SJctrPVolDeviceNameColumnFromPairVolInfo pvolVDeviceNameColumnInfo = new SJctrPVolDeviceNameColumnFromPairVolInfo( "COM_COL_V_DEVICE_NAME");
			pvolVDeviceNameColumnInfo.setShowColumnDefault(false);
			parent_Primary.addColumn( pvolVDeviceNameColumnInfo );

			//PVOL SSID
			SJctrPVolVirtualSSIDColumnFromPairVolInfo pvoSSIDColumnInfo = new SJctrPVolVirtualSSIDColumnFromPairVolInfo( "COM_COL_VSS_SSID");
			pvoSSIDColumnInfo.setShowColumnDefault(false);
			parent_Primary.addColumn( pvoSSIDColumnInfo );


		}
		//<-- PVOL

		//Snapshot Set カラム
		{
			// Snapshot set is added at the top level, after the PVOL group and before pair status.
			this.addColumn( new SJctrSnapshotSetColumnFromPairVolInfo( "COM_COL_SNAPSHOT_SET" ));
		}

		//Pair Status カラム
		{
			// Pair status is the only top-level column here that gets a cell object.
			SJctrPairStatusColumnFromPairVolInfo pairStatusColumnInfo = new SJctrPairStatusColumnFromPairVolInfo( "COM_COL_LC_STATUS" );
			pairStatusColumnInfo.setItemInfo( 1 );
			SJctrPairStatusColumnCellObject pairStatusColumnCellObject = new SJctrPairStatusColumnCellObject();
			pairStatusColumnInfo.setCellObj( pairStatusColumnCellObject );
			this.addColumn( pairStatusColumnInfo );
		}

		//QS Date カラム
		{
			// QS date sits between pair status and the SVOL group and keeps the default visibility
			// setting.
			this.addColumn( new SJctrQsDateColumnFromPairVolInfo( "COM_COL_QS_DATE" ));
		}

		//SVOL カラム-->
		{
			this.addColumn( new SJctrSecondaryColumn("COM_COL_SVOL"));
			// Read back and cast in the same way as the primary group, so the key COM_COL_SVOL
			// must match on both lines.
			parent_Secondary = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");

			//SVOL LDEV ID
			SJctrSVolLdevIdColumnFromPairVolInfo svolLdevIdColumnInfo = new SJctrSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID");
			svolLdevIdColumnInfo.setItemInfo( 2 );
			// The generic SJctrLdevLinkActionFromLdevIndex is used here rather than the
			// PVOL-specific link action used above, and no cell object is set.
			SJctrLdevLinkActionFromLdevIndex svolLdevIdColumnAction = new SJctrLdevLinkActionFromLdevIndex();
			svolLdevIdColumnInfo.setLinkAction(svolLdevIdColumnAction);
			// The SVOL LDEV ID stays always shown, as the PVOL LDEV ID does.
			svolLdevIdColumnInfo.setShowColumnAlways(true);
			parent_Secondary.addColumn( svolLdevIdColumnInfo );

			//SVOL LDEV Name
			parent_Secondary.addColumn( new SJctrSVolLdevNameColumnFromPairVolInfo( "COM_COL_SVOL_LDEVNAME" ));
			//SVOL Port Name
			parent_Secondary.addColumn( new SJctrSVolPortNameColumnFromPairVolInfo( "COM_COL_SVOL_PTNAME" ));
			//SVOL HostGroup Name
			parent_Secondary.addColumn( new SJctrSVolHGNameColumnFromPairVolInfo( "COM_COL_SVOL_HGNAME" ));
			//SVOL LUN ID
			parent_Secondary.addColumn( new SJctrSVolLUNIDColumnFromPairVolInfo( "COM_COL_SVOL_LUN_ID" ));

			//SVOL Capacity
			SJctrSVolCapacityColumnFromPairVolInfo svolCapacityColumnInfo =  new SJctrSVolCapacityColumnFromPairVolInfo( "COM_COL_SVOL_LDEVCAP" );
			// As in the primary group, capacity and every SVOL column after it are hidden by
			// default. This group has no encryption column, so the SVOL group has one fewer child
			// than the PVOL group.
			svolCapacityColumnInfo.setShowColumnDefault(false);
			parent_Secondary.addColumn( svolCapacityColumnInfo );

			//SVOL Cache Memory Logical Partition (CLPR)
			SJctrSVolClprColumnFromPairVolInfo svolClprColumnInfo = new SJctrSVolClprColumnFromPairVolInfo( "COM_COL_SVOL_CLPR" );
			svolClprColumnInfo.setShowColumnDefault(false);
			parent_Secondary.addColumn( svolClprColumnInfo );


			//SVOL VirtualStorageSystem
			SJctrSVolVirtualStorageSysColumnFromPairVolInfo svolVStorageSysColumnInfo = new SJctrSVolVirtualStorageSysColumnFromPairVolInfo( "COM_COL_V_STORAGE_SYSTEM");
			svolVStorageSysColumnInfo.setShowColumnDefault(false);
			parent_Secondary.addColumn( svolVStorageSysColumnInfo );

			//SVOL VirtualLDEV ID
			SJctrSVolVirtualLdevIDColumnFromPairVolInfo svoVirtualLDEVIDColumnInfo = new SJctrSVolVirtualLdevIDColumnFromPairVolInfo( "COM_COL_VSS_LDEVID");
			svoVirtualLDEVIDColumnInfo.setShowColumnDefault(false);
			parent_Secondary.addColumn( svoVirtualLDEVIDColumnInfo );

			//SVOL VirtualDeviceName
			SJctrSVolDeviceNameColumnFromPairVolInfo svolVirtualDeviceNameColumnInfo = new SJctrSVolDeviceNameColumnFromPairVolInfo( "COM_COL_V_DEVICE_NAME");
			svolVirtualDeviceNameColumnInfo.setShowColumnDefault(false);
			parent_Secondary.addColumn( svolVirtualDeviceNameColumnInfo );

			//SVOL SSID
			SJctrSVolVirtualSSIDColumnFromPairVolInfo svoSSIDColumnInfo = new SJctrSVolVirtualSSIDColumnFromPairVolInfo( "COM_COL_VSS_SSID");
			svoSSIDColumnInfo.setShowColumnDefault(false);
			parent_Secondary.addColumn( svoSSIDColumnInfo );

		}
		//<-- SVOL

		//Pool Name カラム *
		{
			// Pool name links through SJctrPoolLinkActionFromPairPoolIndex and gets the same item
			// info value as the SVOL LDEV ID.
			SJctrPoolNameColumnFromPairVolInfo poolnameColumnInfo = new SJctrPoolNameColumnFromPairVolInfo( "COM_COL_QS_POOLNAME" );
			poolnameColumnInfo.setItemInfo( 2 );
			SJctrPoolLinkActionFromPairPoolIndex poolnameColumnAction = new SJctrPoolLinkActionFromPairPoolIndex();
			poolnameColumnInfo.setLinkAction(poolnameColumnAction);
			// Pool name, CT group ID and mirror unit, the last three top-level columns, are all
			// hidden by default.
			poolnameColumnInfo.setShowColumnDefault(false);
			this.addColumn( poolnameColumnInfo );
		}

		//CT Group ID カラム *
		{
			// Unlike pool name, the CT group ID and mirror unit columns carry no link action or
			// item info.
			SJctrCtgIdColumnFromPairVolInfo ctgidColumnInfo = new SJctrCtgIdColumnFromPairVolInfo( "COM_COL_CTGID" );
			ctgidColumnInfo.setShowColumnDefault(false);
			this.addColumn( ctgidColumnInfo );
		}

		//Mirror Unit カラム *
		{
			SJctrMirrorUnitColumnFromPairVolInfo muColumnInfo = new SJctrMirrorUnitColumnFromPairVolInfo( "COM_COL_MU" );
			muColumnInfo.setShowColumnDefault(false);
			this.addColumn( muColumnInfo );
		}


		//プライマリカラムに「PVOL LDEV ID(Top)」を設定
		this.setPrimaryColumn("COM_COL_PVOL_LDEVID_TOP");

		//プライマリクラスを指定 (ペア情報コンテナのクラス)
		this.setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);

	}

	/**
	 * ペアリストを取得する。
	 *
	 * @param pairInfoMgr ペア情報管理クラスへの参照
	 * @param rsgUtil リソースグループユーティリティへの参照
	 * @param ldevs LDEV情報リストへの参照
	 * @return 新しく生成されたペア情報のリスト。
	 */
	@Override
	protected List<SJmoLocalReplicationPairVolInfo> getLocalPairTableDataList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
			SJctrResourceGroupUtility rsgUtil,
			List<SJmoLdevDetail> ldevs) {

		List<SJmoLocalReplicationPairVolInfo> basicDataList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// The pair manager, resource group utility and LDEV list are passed through unchanged, and
		// the utility's list is returned as is, so whatever it returns, an empty list included,
		// becomes the table's rows.
		basicDataList = SJctrReplicationUtility.getLocalPairVolViewSsPairsList(pairInfoMgr, rsgUtil, ldevs);
		return basicDataList;
	}



}
