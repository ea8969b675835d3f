/*
 * Lists every free-space area of the PGs selected earlier, read from the SEL_KEY_PGDETAIL cache,
 * with one row per area. getBasicDataList and setModelData both flatten that selection through
 * getFreeList and register the result under SJmoGetPgDetail.class. The rows and the registered
 * data are therefore built from the same cached selection. initTable defines eight columns, from
 * array group to virtualization mode.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrBaseEmuFromFreeDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrDriveTypeFromFreeDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrEncryptionFromFreeDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrFreeCapacityColumnFromFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrFreeIDFromFreeDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrPGFromFreeDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrRaidLevelFromFreeDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrVirtModeFromFreeDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;

public class SJctrBasicSelFreeTableModel extends SJctrCreateLDEVsBaseTableModel
		implements SJctrCreateLDEVsDef , SJctrCVSMacro{

	/**
	 * Passes true to the base table model, which decides what that flag controls.
	 */
	public SJctrBasicSelFreeTableModel() {
		super(true);
	}

	// ************************************************
	// テーブルに表示するベースデータを取得します。
	// ************************************************
	public List<?> getBasicDataList(Class<?> cls){

		// PG情報の選択画面で選択されたPG情報を取得
		List PGList = (List) getDataController().getProxy().getCache("SEL_KEY_PGDETAIL");
		List DataList = getFreeList(PGList);

		// The flattened free areas are registered under the PG-detail kind as well as returned,
		// which keeps the registered data in step with the rows.
		setBasicData(SJmoGetPgDetail.class, DataList);

		return DataList;
	}

	/**
	 * Flattens in selection order. PG A with free areas A1 and A2, followed by PG B with B1,
	 * yields A1, A2, B1. A null selection yields an empty list, and a new list is built on each
	 * call.
	 */
	private List getFreeList(List PGList){

		List rtn = new ArrayList();

		if( PGList!=null ){

			// 各PGごとのFree領域を取得する。
			for( int i=0 ; i<PGList.size() ; i++ ){

				SJctrPGDetail pgInf = (SJctrPGDetail)PGList.get(i);
				ArrayList FreeList  = pgInf.getAllFreeData();

				for( int j=0 ; j<FreeList.size() ; j++ ){

					SJctrFreeDetail freeInf = (SJctrFreeDetail) FreeList.get(j);
					rtn.add(freeInf);
				}
			}
		}
		return rtn;
	}

	/**
	 * The models map is ignored. The superclass gets an empty map, and the flattened free areas
	 * are registered from the cache instead.
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		Map<SJctrGetDirectWrapper, List<?>> map
		= new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		List PGList = (List)getDataController().getProxy().getCache("SEL_KEY_PGDETAIL");
		List DataList = getFreeList(PGList);

		setBasicData(SJmoGetPgDetail.class, DataList);

	}

	// ************************************************
	// テーブルの初期化メソッドです。
	//
	// addColumnを使用して表示項目を追加します。
	// ************************************************
	protected void initTable(){

		// Columns appear in the order they are added here.
		addColumn(new SJctrPGFromFreeDetailColumn("COM_COL_ARYGRP"));
		addColumn(new SJctrFreeIDFromFreeDetailColumn("COM_COL_FREENO"));
		addColumn(new SJctrRaidLevelFromFreeDetailColumn("COM_COL_RAIDLEV"));
		addColumn(new SJctrFreeCapacityColumnFromFreeDetail("COM_COL_CAP"));

		SJctrBaseEmuFromFreeDetailColumn emuTypeColum = new SJctrBaseEmuFromFreeDetailColumn("COM_COL_BASE_EMU");

		addColumn(emuTypeColum);
		addColumn(new SJctrDriveTypeFromFreeDetailColumn("COM_COL_DRIVERPM"));
		addColumn(new SJctrEncryptionFromFreeDetailColumn("COM_COL_ENCRYPTION"));
		addColumn(new SJctrVirtModeFromFreeDetailColumn("COM_COL_VIRTUALIZATION_MODE"));

	}
}
