/*
 * Builds the data behind the LDEV list table. makeModelDirect queues two extra queries on top of
 * the base model's: every RAID scale group, and LDEV pin status. getBasicDataList then reads the
 * results back by their kind class. It narrows the base LDEV details by the first RAID scale group
 * result, drops some volumes, wraps each remaining one in an SJctrLDEVDetail and flags pin errors.
 * initTable declares the columns, including three parent columns that hold child columns. The
 * static SJctrDataController.isHM() check gates both the pin-status lookup and the pin-status
 * column.
 */
package lanvivan.sn2.controller.topwindow.ldev;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrDPVolSavingStatusColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrDataSavingColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrExternalVolumesLinkAction;
import lanvivan.sn2.controller.com.column.SJctrLdevAccessAttributeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevPinStatusFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevStatusFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.SJctrVVOLManagementTaskColumnFromLdevDetail2;
import lanvivan.sn2.controller.com.column.SJctrVirtModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtSpaceUsedFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssHUVMModeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrDDMLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.cvs.SJctrDataDirectMappedColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrDataDirectMappedLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrDataDirectMappedParityGroupIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrExternalPathGroupIDColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrExternalStorageSystemColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrPoolNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRAIDLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrSubSystemNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDeduplicationDataDetailColumn;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevPinStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrLdevTableModel extends SJctrTableDataModel {


	/**
	 * Column keys. Each one is handed to a column constructor in initTable, and the parent-column
	 * keys are also used with getColumnInfo to fetch those columns back after they are added.
	 */
	final public static String KEY_COL_LDEVID					="COM_COL_LDEVID";			//LDEV ID
	final public static String KEY_COL_LDEVNAME					="COM_COL_LDEVNAME";			//LDEV名
	final public static String KEY_COL_ARYGRP					="COM_COL_ARYGRP";				//Array Group
	final public static String KEY_COL_POOLNAME					="COM_COL_POOLNAME";			//プール名
	
	final public static String KEY_COL_RAIDLEV					="COM_COL_RAIDLEV";					//RAIDレベル
	final public static String KEY_COL_EMUTYPE					="COM_COL_EMUTYPE";				//エミュレーションタイプ
	final public static String KEY_COL_LDEVCAP					="COM_COL_LDEVCAP";				//容量
	final public static String KEY_COL_VOLTYPE					="COM_COL_VOLTYPE";				//ボリューム種別
	final public static String KEY_COL_ATTRI					="COM_COL_ATTR";					//属性
	final public static String KEY_COL_ACCATTR					="COM_COL_ACCATTR";				//アクセス属性
	final public static String KEY_COL_PATH						="COM_COL_PATH_NUM";						//パス本数
	final public static String KEY_COL_MPPKG					="COM_COL_MPPKG";					//MPBlade
	final public static String KEY_COL_STATUS					="COM_COL_STATUS";					//ステータス
	final public static String KEY_COL_ENCRYPTION				="COM_COL_ENCRYPTION";			//暗号化の状態
	final public static String KEY_COL_PIN_STATUS				="COM_COL_PIN_STATUS";			//PINステータス
	final public static String KEY_COL_RSG						="COM_COL_RSGNAME";					//RAID Scale Group名
	final public static String KEY_COL_T10PI					="COM_COL_T10PI";					//保護コード
	final public static String KEY_COL_EXSS						="COM_COL_EXSS";					//外部ストレージシステム
	final public static String KEY_COL_EXSS_NAME				="COM_COL_EXSS_VMS";				//外部ストレージシステム（名称)
	final public static String KEY_COL_EXSS_PATH_GROUP			="COM_COL_EXSS_PATHGROUP_ID";		//外部ストレージシステム：パスグループID
	
	final public static String KEY_COL_DATA_DIRECT_MAPPED					= "COM_COL_DATA_DIRECT_MAPPED";			//DataDirectMapping
	final public static String KEY_COL_DATA_DIRECT_MAPPED_LDEVID			= "COM_COL_DDM_LDEVID";					//DataDirectMapping：LDEV ID
	final public static String KEY_COL_DATA_DIRECT_MAPPED_PG				= "COM_COL_DDM_PG_ID";					//DataDirectMapping：PGID
	
	/**
	 * Key of the HUVM mode column built from the virtual LDEV data.
	 */
	final public static String KEY_COL_HUVM_MODE	= "COM_COL_HUVM_MODE";
	
	final public static String KEY_COL_VSS					= "COM_COL_V_STORAGE_SYSTEM";				//ストレージシステム
	final public static String KEY_COL_VSS_MDL_SN			= "COM_COL_VSS_MDL_SN";						//モデル型番およびシリアル番号
	final public static String KEY_COL_VSS_LDEVID			= "COM_COL_VSS_LDEVID";						//ＬＤＥＶＩＤ
	final public static String KEY_COL_VSS_DEVNAME			= "COM_COL_VSS_DEVNAME";					//デバイス名
	final public static String KEY_COL_VSS_SSID				= "COM_COL_VSS_SSID";						//ＳＳＩＤ
	final public static String KEY_COL_VSS_LDEVATTR			= "COM_COL_VSS_LDEVATTR";					//ＬＤＥＶ属性
	final public static String KEY_COL_ALUAMODE				= "COM_COL_ALUAMODE";						//ALUAモード
	
	
	/**
	 * Calls super first so the base model's queries stay queued, then appends the RAID scale group
	 * and pin status queries, each with a null range and an empty filter list.
	 */
	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		
		// The result of this query is read back in getBasicDataList through
		// SJmoGetRSGgetAllRsgs.class.
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct= new SJmoGetDirect(kind , range ,filterList );
		
		directList.add( new SJctrGetDirectWrapper( direct ) );
		
		// This query is queued whether or not isHM() is true, but getBasicDataList reads its
		// result only when isHM() is true.
		kind = new SJmoGetLdevPinStatusInfo();
		range = null;										// スクロール無し
		filterList = new ArrayList<SJmoSearchTerm_IF>();	
		
		direct= new SJmoGetDirect(kind , range ,filterList );
		
		directList.add( new SJctrGetDirectWrapper( direct ) );
	}
	
	/**
	 * Whatever cls is, the result is a list of SJctrLDEVDetail wrappers. The base result for cls
	 * is treated as a list of SJmoLdevDetail, so cls must be a kind whose results are
	 * SJmoLdevDetail objects, or reading an element fails with a ClassCastException.
	 */
	@Override
	public List<?> getBasicDataList( Class<?> cls ){
		List< SJctrLDEVDetail > rtn = new ArrayList< SJctrLDEVDetail >();
		// Stays null unless isHM() is true; the binary search below reads it only under the same
		// check, so it is never dereferenced while null.
		List pinErrorLDEVList = null;
		List< SJmoLdevDetail > ret = (List< SJmoLdevDetail >)super.getBasicDataList( cls );
		// Only the first RAID scale group result is used. If the query returned nothing, the LDEV
		// list is passed on without being narrowed by extractAvailableLdevList.
		List< SJmoRSGgetAllRsgs > allRsgsList = (List< SJmoRSGgetAllRsgs >)super.getBasicDataList(  SJmoGetRSGgetAllRsgs.class  );
		if( allRsgsList.size() > 0 )
			ret = SJctrArrayGroupUtility.extractAvailableLdevList( ret , allRsgsList.get( 0 ),getDataController().getOwner() );
		
		if( SJctrDataController.isHM() )
			pinErrorLDEVList = super.getBasicDataList(  SJmoGetLdevPinStatusInfo.class  );
		
		// The system parameters come from the owner's authorization container and decide whether
		// external mainframe volumes are listed.
		SJctrUserController UsrCtr = getDataController().getOwner();
		SJctrAuthorizeContainer Authorize = UsrCtr.getAuthorizeContainer();
		SJctrSystemParamContainer systemParam = Authorize.getSystemParamContainer();
		
		// Each LDEV is either skipped or wrapped, and the result keeps the order of ret. For
		// example, three LDEVs where the second has an SLUSEEmlCount of 0 give two wrappers, in
		// their original order.
		for( int i = 0 ; i < ret.size() ; i++ ){
			SJmoLdevDetail ldev = ret.get( i );
			
			//LocalHost以外では外部ボリュームは除去
			if( systemParam.isLocalHost() == false && ldev.getbExternalMfVolume() == true )
				continue;
			
			//SLUSEEmlCountがゼロのボリュームは非表示
			if( ldev.getSLUSEEmlCount() == 0 )
				continue;
			
			// The wrapper carries the raw detail so the columns can read it, plus a pin flag that
			// defaults to unset.
			SJctrLDEVDetail ldevDetail = new SJctrLDEVDetail();
			ldevDetail.setDetailData( ldev );
			
			// Collections.binarySearch gives a defined answer only if pinErrorLDEVList is sorted
			// in the order of SJctrLdevIndexComparator. A result of zero or more means an entry
			// comparing equal to this LDEV exists, so its pin status is set to true; a negative
			// result leaves the flag alone.
			if( SJctrDataController.isHM() ){
				//PINエラーのチェック
				if( Collections.binarySearch( pinErrorLDEVList, ldev  , new SJctrLdevIndexComparator() )  >= 0  )
					ldevDetail.setBPinStatus( true );
			}
			
			rtn.add( ldevDetail );
		}
		
		return rtn;
	}
	
	/**
	 * Returns a new, empty list for every kind, so no query built through this hook is filtered.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * Returns null for every kind, so queries built through this hook get no range.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}


	/**
	 * Adds top-level columns in the order of the addColumn calls. Most optional columns are hidden
	 * by default through setShowColumnDefault. The external storage, Data Direct Mapping and
	 * virtual storage columns are parents: each is added by key, fetched back with getColumnInfo,
	 * and given its children through its own addColumn rather than the table's.
	 */
	@Override
	protected void initTable(){
		// The LDEV ID column gets item info, a link action and a cell object before it is added to
		// the table.
		SJctrLdevIdFromLdevDetailColumn ldev = new SJctrLdevIdFromLdevDetailColumn( KEY_COL_LDEVID );
		ldev.setItemInfo( 3 );
		
		SJctrLdevLinkActionFromLdevIndex action = new SJctrLdevLinkActionFromLdevIndex();
		ldev.setLinkAction( action );
		
		SJctrLdevColumnCellObject cell = new SJctrLdevColumnCellObject();
		ldev.setCellObj( cell );
				
		addColumn( ldev );
		
		addColumn( new SJctrLdevNameFromLdevDetailColumn( KEY_COL_LDEVNAME ) );
		addColumn( new SJctrLdevStatusFromLdevDetailColumn( KEY_COL_STATUS ) );
		// The pin status column exists only when isHM() is true, matching the pin flag set in
		// getBasicDataList, and it starts hidden.
		if( SJctrDataController.isHM() ){
			SJctrLdevPinStatusFromLdevDetailColumn pinStatus = new SJctrLdevPinStatusFromLdevDetailColumn( KEY_COL_PIN_STATUS );
			pinStatus.setShowColumnDefault( false );
			addColumn( pinStatus );
		}
		// This column's key is a literal string, not one of the constants above.
		SJctrVVOLManagementTaskColumnFromLdevDetail2 VvolTask = new SJctrVVOLManagementTaskColumnFromLdevDetail2( "COM_COL_VVOL_MANAGE_TASK" );
		VvolTask.setShowColumnDefault( false ,true  );
		addColumn( VvolTask );
		
		addColumn( new SJctrCapacityColumnFromLdevDetail( KEY_COL_LDEVCAP  ) );
		
		//データ削減ステータス
		SJctrDataSavingColumnFromLdevDetail capacitySaving = new SJctrDataSavingColumnFromLdevDetail("COM_COL_DATASAVING" );
		capacitySaving.setShowColumnDefault( false, true );
		addColumn( capacitySaving );
		
		SJctrDPVolSavingStatusColumnFromLdevDetail capacitySavingStatus = new SJctrDPVolSavingStatusColumnFromLdevDetail("COM_COL_DATA_SAVING_STATE" );
		capacitySavingStatus.setShowColumnDefault( false, true );
		addColumn( capacitySavingStatus );
		
		//重複排除ステータス
		SJctrDeduplicationDataDetailColumn dedupData = new SJctrDeduplicationDataDetailColumn( "COM_COL_DEDUPLICATIONDATA");
		dedupData.setShowColumnDefault( false );
		addColumn( dedupData );		
		
		addColumn( new SJctrPathNumFromLdevDetailColumn( KEY_COL_PATH  ) );
		addColumn( new SJctrEmulationTypeFromLdevDetailColumn( KEY_COL_EMUTYPE ) );
		addColumn( new SJctrVolumeTypeFromLdevDetailColumn( KEY_COL_VOLTYPE ) );
		addColumn( new SJctrLdevAttributeFromLdevDetailColumn( KEY_COL_ATTRI ) );
		
		// Access attribute uses the one-argument setShowColumnDefault, as the deduplication column
		// does, while most other hidden columns use the two-argument form.
		SJctrLdevAccessAttributeColumnFromLdevDetail accAttr = new SJctrLdevAccessAttributeColumnFromLdevDetail( KEY_COL_ACCATTR  );
		accAttr.setShowColumnDefault( false );
		addColumn( accAttr );
		
		addColumn( new  SJctrPoolNameFromLdevDetailColumn( KEY_COL_POOLNAME  ) );

		addColumn( new SJctrArrayGroupFromLdevDetailColumn( KEY_COL_ARYGRP   ) );
		addColumn( new SJctrRAIDLevelFromLdevDetailColumn( KEY_COL_RAIDLEV   ) );
		
		SJctrMPPKGColumnFromLdevDetail mpBlade = new SJctrMPPKGColumnFromLdevDetail( KEY_COL_MPPKG );
		mpBlade.setShowColumnDefault( false ,true );
		addColumn( mpBlade  );
		
		// The key is static, so this.KEY_COL_ENCRYPTION reads the same constant as
		// KEY_COL_ENCRYPTION.
		SJctrEncryptionColumnFromLdevDetail encryption = new SJctrEncryptionColumnFromLdevDetail( this.KEY_COL_ENCRYPTION );
		encryption.setShowColumnDefault( false ,true );
		addColumn(  encryption );
		
		//仮想化モード
		SJctrVirtModeFromLdevDetailColumn virtMode = new SJctrVirtModeFromLdevDetailColumn( "COM_COL_VIRTUALIZATION_MODE" );
		virtMode.setShowColumnDefault( false ,true );
		addColumn(  virtMode );
		
		SJctrVirtSpaceUsedFromLdevDetailColumn virtSpaceUsed = new SJctrVirtSpaceUsedFromLdevDetailColumn( "COM_COL_VIRTUAL_SPACE_USED" );
		virtSpaceUsed.setShowColumnDefault( false ,true );
		addColumn( virtSpaceUsed );
		
		//ALUAモードカラム
		//最初は非表示にしておく
		SJctrALUAModeColumnFromLdevDetail aluaMode = new SJctrALUAModeColumnFromLdevDetail( this.KEY_COL_ALUAMODE );
		aluaMode.setShowColumnDefault( false ,true );
		addColumn(  aluaMode );
		
		//Ｔ１０ＰＩ
		SJctrT10PIColumnFromLDEVDetail t10pi = new SJctrT10PIColumnFromLDEVDetail( this.KEY_COL_T10PI );
		t10pi.setShowColumnDefault( false ,true );
		addColumn( t10pi  );
		
		SJctrRsgFromLdevDetailColumn rsg = new SJctrRsgFromLdevDetailColumn( this.KEY_COL_RSG );
		rsg.setShowColumnDefault( false ,true );
		addColumn( rsg );
		
		//HUVMモード　VSS
		SJctrVssHUVMModeColumnFromVirtualLdev huvm = new SJctrVssHUVMModeColumnFromVirtualLdev( this.KEY_COL_HUVM_MODE );
		huvm.setShowColumnDefault( false ,true );
		addColumn( huvm );
		
		//外部ストレージシステム
		addColumn( new SJctrExternalStorageSystemColumn(KEY_COL_EXSS) );

		//外部ストレージシステム；タイトル
		SJctrColumn exStorageSystemColumn = getColumnInfo( KEY_COL_EXSS );
		exStorageSystemColumn.setShowColumnDefault( false, true );

		//外部ストレージシステム：サブシステム名（型番 + 装置シリアル番号)
		SJctrSubSystemNameColumnFromLdevDetail exSubsysColumn = new SJctrSubSystemNameColumnFromLdevDetail( KEY_COL_EXSS_NAME );
		exSubsysColumn.setShowColumnDefault( false, true );
		// Attached to the parent column, not the table, so it appears under the external storage
		// system group.
		exStorageSystemColumn.addColumn( exSubsysColumn );	
		
		//Path Group ID
		SJctrExternalPathGroupIDColumnFromLdevDetail exPathGroupIdColumn = new SJctrExternalPathGroupIDColumnFromLdevDetail( KEY_COL_EXSS_PATH_GROUP );
		// Path group ID cells get item info and a link action leading to the external volumes.
		exPathGroupIdColumn.setItemInfo( 2 );
		exPathGroupIdColumn.setLinkAction( new SJctrExternalVolumesLinkAction() );
		exPathGroupIdColumn.setShowColumnDefault( false, true );
		exStorageSystemColumn.addColumn( exPathGroupIdColumn );
		
		
		
		//Data Direct Mapping
		addColumn( new SJctrDataDirectMappedColumn(KEY_COL_DATA_DIRECT_MAPPED) );

		//Data Direct Mapping
		SJctrColumn dataDirectMappedColumn = getColumnInfo( KEY_COL_DATA_DIRECT_MAPPED );
		dataDirectMappedColumn.setShowColumnDefault( false, true );

		//DataDirectMapping : LDEV ID
		SJctrDataDirectMappedLdevIdColumnFromLdevDetail ddmLdevIdColumn = new SJctrDataDirectMappedLdevIdColumnFromLdevDetail( KEY_COL_DATA_DIRECT_MAPPED_LDEVID );
		// The mapped LDEV ID child gets item info and a link action from the LDEV index, as the
		// main LDEV ID column does.
		ddmLdevIdColumn.setItemInfo( 2 );
		ddmLdevIdColumn.setLinkAction( new SJctrDDMLdevLinkActionFromLdevIndex() );
		ddmLdevIdColumn.setShowColumnDefault( false, true );
		dataDirectMappedColumn.addColumn( ddmLdevIdColumn );	

		//DataDirectMapping : PG ID
		SJctrDataDirectMappedParityGroupIdColumnFromLdevDetail ddmPgIdColumn = new SJctrDataDirectMappedParityGroupIdColumnFromLdevDetail( KEY_COL_DATA_DIRECT_MAPPED_PG);
		ddmPgIdColumn.setShowColumnDefault( false, true );
		dataDirectMappedColumn.addColumn( ddmPgIdColumn );	
		
		//VSS
		addColumn( new SJctrVssTitleColumn( KEY_COL_VSS ) );

		//VSS:タイトル
		SJctrColumn parentColumn = getColumnInfo( KEY_COL_VSS );
		parentColumn.setShowColumnDefault( false, true );

		//モデル型番＋シリアル番号
		SJctrVssModelSNoLdevColumnFromVirtualDKC vssMdlSNoLdev = new SJctrVssModelSNoLdevColumnFromVirtualDKC( KEY_COL_VSS_MDL_SN );
		vssMdlSNoLdev.setShowColumnDefault( false, true );
		parentColumn.addColumn( vssMdlSNoLdev );
		
		//ＬＤＥＶＩＤ
		SJctrVssLdevIdColumnFromVirtualLdev  vssLdevId = new SJctrVssLdevIdColumnFromVirtualLdev( KEY_COL_VSS_LDEVID );
		vssLdevId.setShowColumnDefault( false, true );
		parentColumn.addColumn( vssLdevId );		
		
		//デバイス名
		SJctrVssDeviceNameColumnFromVirtualLdev vssDevName = new SJctrVssDeviceNameColumnFromVirtualLdev( KEY_COL_VSS_DEVNAME );
		vssDevName.setShowColumnDefault( false, true );
		parentColumn.addColumn( vssDevName );			

		//ＳＳＩＤ
		SJctrVssSSIDColumnFromVirtualLdev  vssSsid = new SJctrVssSSIDColumnFromVirtualLdev( KEY_COL_VSS_SSID );
		vssSsid.setShowColumnDefault( false, true );
		parentColumn.addColumn( vssSsid );		
		
		//ＬＤＥＶ属性
		SJctrVssAttributeColumnFromVirtualLdev  vssAttr = new SJctrVssAttributeColumnFromVirtualLdev( KEY_COL_VSS_LDEVATTR );
		vssAttr.setShowColumnDefault( false, true );
		parentColumn.addColumn( vssAttr );				
	}

}
