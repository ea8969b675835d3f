/*
 * Builds the table model that lists LDEV detail rows read from the data proxy cache under
 * "KEY_ADD_LDEV_DETAIL", along with the RSG, virtual DKC and virtual LDEV lists that the columns
 * read as basic data. getBasicDataList loads and registers all four lists. setModelData hands the
 * base class an empty map and then registers only the LDEV list again. initTable defines twelve
 * flat columns, then a virtual storage system parent column that holds two child columns.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.external.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDriveTypeRpmColumnFromLdevDetaill;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFormatTypeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrExternalTableModel extends SJctrCreateLDEVsBaseTableModel implements SJctrCreateLDEVsDef,SJctrCVSMacro {
	
	/**
	 * コンストラクタ
	 */
	public SJctrExternalTableModel() {
		super();
	}
	 
	/**
	 * データオブジェクト情報を取得するメソッド
	 * @param cls 取得データオブジェクトクラス
	 * @return リスト構造上のデータオブジェクト        
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls){
		// KEY_ADD_LDEV_DETAILの取得
		List DataList = getDataController().getProxy().getCache("KEY_ADD_LDEV_DETAIL");
		// When the cache has no LDEV detail entry, an empty list takes the place of null, so
		// setBasicData and the caller still get a list, and the mainframe volume flag is cleared.
		if( DataList == null ) {
			DataList = new ArrayList<SJmoGetLdevDetail>();
			setMainframeVolumeFlg(false);
		}
		// The LDEV list is registered under the SJmoGetLdevDetail class key, which is where the
		// LDEV detail columns look for their rows.
		setBasicData(SJmoGetLdevDetail.class, DataList);
		// KEY_GetRSGDETAILの取得
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) getDataController().getProxy().getCache(KEY_CLASS_GETRSGDETAIL);
		setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);
		// HUVMDataObjectの取得
		// Virtual Subsystem　.MODEL / .SERIAL NUMBER情報用
		List<SJmoHUVMVirtualDkc> VDkcList = (List<SJmoHUVMVirtualDkc>)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVDKC);
		setBasicData(KEY_CLASS_GETHUVMVDKC,VDkcList);
		// Virtual Subsystem LDEV ATTRIBUTE TYPE情報
		List<SJmoHUVMVirtualLdev> VLdevList = (List<SJmoHUVMVirtualLdev>)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVLDEV);
		setBasicData(KEY_CLASS_GETHUVMVLDEV,VLdevList);
		// Only the LDEV list is returned, or the empty substitute, not the other three lists.
		return DataList;
	}
	
	/**
	 * モデルにデータをセットする。
	 * @param models　データオブジェクトマップ
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper,List<?>> models) {
		
		// テーブルデータに追加するデータがListにするため
		Map<SJctrGetDirectWrapper,List<?>> map = new HashMap<SJctrGetDirectWrapper,List<?>>();
		// The incoming models map is not passed on; the base class gets a new empty map, so it
		// sees no entries from the caller.
		super.setModelData(map);
		
		// 必要な情報をセットしなおす。
		List LDEVData = getDataController().getProxy().getCache("KEY_ADD_LDEV_DETAIL");
		// The LDEV list is read from the cache again and re-registered, but here there is no
		// empty-list fallback, so a missing cache entry is registered as null.
		setBasicData(SJmoGetLdevDetail.class, LDEVData);
		
	}
	

	/**
	 * 内部Tableモデルに表示カラムをセットする。
	 */
	@Override
	protected void initTable() {
        // Each column is built with the label key string that getColumnInfo also uses to find it.
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));
        addColumn(new SJctrDriveTypeRpmColumnFromLdevDetaill("COM_COL_DRIVERPM"));
        addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
        addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
        addColumn(new SJctrFormatTypeColumnFromLdevDetail("COM_COL_FMTTYPE"));
        addColumn(new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID"));
        addColumn(new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPPKG"));
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_LDEVATTR"));
		addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));
		//Virtual Subsystem
		addColumn(new SJctrVssTitleColumn("COM_COL_V_STORAGE_SYSTEM"));
		// The parent column must already be added with this key before the lookup, because the two
		// child columns are attached to the returned object rather than to the table.
		SJctrColumn parentColumn = getColumnInfo("COM_COL_V_STORAGE_SYSTEM");
		parentColumn.addColumn(new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN"));
		parentColumn.addColumn(new SJctrVssAttributeColumnFromVirtualLdev("COM_COL_VSS_LDEVATTR"));
	}
	
    /**
     * 容量・単位のカラムの情報を特定します。
     */
	@Override
    protected void makeCapacityUnitInfo(){}

}
