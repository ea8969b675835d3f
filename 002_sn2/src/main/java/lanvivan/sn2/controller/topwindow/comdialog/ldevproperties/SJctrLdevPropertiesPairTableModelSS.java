/*
 * Builds the pair table for the LDEV properties dialog from local replication pair entries.
 * setModelData registers the controller's cached data sets on top of the superclass data.
 * getBasicDataList takes the superclass list for a class, keeps only entries whose
 * isVolPos(8388608) is true, and sorts them with SJctrPairLdevIndexComparator. initTable defines a
 * P-VOL column group with four sub-columns, a run of status columns, an S-VOL column group with
 * four sub-columns and a run of pool, group and topology columns. It makes the P-VOL LDEV ID
 * column the row key and SJmoLocalReplicationPairVolInfo the row class.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.replication.SJctrCascadeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairTopologyIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRootVolumeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.comparator.SJctrPairLdevIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * DeviceProperties操作のモデルクラスです。
 */
public class SJctrLdevPropertiesPairTableModelSS extends SJctrLdevPropertiesPairTableModel {

	/**
	 * Every element of the superclass list is cast to SJmoLocalReplicationPairVolInfo, so an entry
	 * of any other type raises ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> wkList = super.getBasicDataList(cls);
		
		// Filtering into a new list means the sort below never reorders the list returned by the
		// superclass.
		List<SJmoLocalReplicationPairVolInfo> tableDataList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		for( int i = 0; i < wkList.size(); i++ ) {
			SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)wkList.get(i);
			// Only entries that pass isVolPos(8388608) are kept, so an empty input or one with no
			// matches yields an empty list.
			if( pairVolInfo.isVolPos( 8388608 ) ) {
				tableDataList.add( pairVolInfo );
			}
		}
		
		// ソートしなおし
		Collections.sort(tableDataList, new SJctrPairLdevIndexComparator() ); 
		
		// The result is ordered by SJctrPairLdevIndexComparator, whatever order the superclass
		// list had.
		return tableDataList;

	}


	/**
	 * テーブルフォーマットデータの設定
	 */
	@Override
	protected void initTable() {

		// プライマリカラムにセット
		this.addColumn(new SJctrPrimaryColumn( "COM_COL_PVOL" ) );
		// The group column registered on the previous line is looked up again by the same key so
		// its sub-columns can be attached beneath it; a different key here would break the cast or
		// return another column.
		SJctrPrimaryColumn parent_Primary = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
		parent_Primary.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo( "COM_COL_PVOL_LDEVID" ) );
		parent_Primary.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo( "COM_COL_PVOL_LDEVNAME" ) );
		parent_Primary.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo( "COM_COL_PVOL_LDEVCAP" ) );
		parent_Primary.addColumn(new SJctrPVolClprColumnFromPairVolInfo( "COM_COL_PVOL_CLPR" ) );

		// These top-level columns are added after the P-VOL group and before the S-VOL group.
		this.addColumn(new SJctrSnapshotSetColumnFromPairVolInfo( "COM_COL_SNAPSHOT_SET" ) );
		this.addColumn(new SJctrPairStatusColumnFromPairVolInfo( "COM_COL_LC_STATUS" ) );
		this.addColumn(new SJctrQsDateColumnFromPairVolInfo( "COM_COL_QS_DATE" ) );
		
		// セカンダリカラムにセット
		this.addColumn(new SJctrSecondaryColumn( "COM_COL_SVOL" ) );
		// Same pattern as the P-VOL group: the key must match the SJctrSecondaryColumn added just
		// above.
		SJctrSecondaryColumn parent_Secondary = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");
		parent_Secondary.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo( "COM_COL_SVOL_LDEVID" ) );
		parent_Secondary.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo( "COM_COL_SVOL_LDEVNAME" ) );
		parent_Secondary.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo( "COM_COL_SVOL_LDEVCAP" ) );
		parent_Secondary.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo( "COM_COL_SVOL_CLPR" ) );
		
		// Pool name and the group, type and topology columns below are added after the S-VOL
		// group.
		this.addColumn(new SJctrPoolNameColumnFromPairVolInfo( "COM_COL_QS_POOLNAME" ) );// プール名
		
		this.addColumn(new SJctrCtgIdColumnFromPairVolInfo( "COM_COL_CTGID" ) );
		this.addColumn(new SJctrMirrorUnitColumnFromPairVolInfo( "COM_COL_MU" ) );
		this.addColumn(new SJctrCascadeColumnFromPairVolInfo( "COM_COL_CASCADE" ) );
		this.addColumn(new SJctrTypeColumnFromPairVolInfo( "COM_COL_PAIR_TYPE" ) );
		this.addColumn(new SJctrPairTopologyIDColumnFromPairVolInfo( "COM_COL_TOPO_ID" ) );
		
		this.addColumn(new SJctrRootVolumeColumnFromPairVolInfo( "COM_COL_ROOT_VOLUME" ) );
		
		// The row key is a sub-column inside the P-VOL group, and the row class matches the
		// element type that getBasicDataList returns.
		setPrimaryColumn("COM_COL_PVOL_LDEVID");
		setPrimaryClass( SJmoLocalReplicationPairVolInfo.class );
	}

	/**
	 * 基底クラスのデータ設定に加え、コントローラのキャッシュから
	 * 自身が必要とするデータをセットします。
	 * 
	 * @param models Map<SJctrGetDirectWrapper, List<?>>形式のマップ。
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The superclass data is set first, and the caches below are added to it.
		super.setModelData(models);
		
		// The cast assumes the data controller is an SJctrWizardDataController.
		SJctrWizardDataController dc = (SJctrWizardDataController) getDataController();
		
		// 自身が必要とするデータのセット
		setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class, dc.getCache(SJmoGetLocalReplicationPairVolInfoMgr.class));
		setBasicData(SJmoGetLdevLuseInfo.class, dc.getCache(SJmoGetLdevLuseInfo.class));
		setBasicData(SJmoGetClprInfo.class, dc.getCache(SJmoGetClprInfo.class));
		setBasicData(SJmoGetLdevNicknameInfo.class, dc.getCache(SJmoGetLdevNicknameInfo.class));
		setBasicData(SJmoGetSnapshotSetInfoMgr.class, dc.getCache(SJmoGetSnapshotSetInfoMgr.class));
		setBasicData(SJmoGetPoolDetail.class, dc.getCache(SJmoGetPoolDetail.class));
		setBasicData(SJmoGetPoolNameInfo.class, dc.getCache(SJmoGetPoolNameInfo.class));

	}
}
