/*
 * Lists the physical locations of one PG as table rows, taken from the first free-space entry
 * cached under SEL_KEY_FREEDETAIL. getBasicDataList and setModelData both go through getLDEVList,
 * so the rows and the data registered under SJmoGetLdevDetail.class come from the same cached
 * selection. setModelData also registers the LUSE information cached under KEY_CLASS_LDEV_LUSE.
 * initTable defines seven columns, from number to path count.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrCapacityColumnFromPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrEmulationTypeFromPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrFreeIDFromPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrLdevIdFromPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrLdevNameFromPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrLunPathsFromPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrPhysicalNoFromPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;

public class SJctrBasicPhysicalTableModel extends SJctrCreateLDEVsBaseTableModel
		implements SJctrCreateLDEVsDef ,SJctrCVSMacro {

	// ************************************************
	// テーブルに表示するベースデータを取得します。
	// ************************************************
	public List<?> getBasicDataList(Class<?> cls){

		// フリー情報の選択画面で選択されたフリースペース情報を取得
		List FreeList = (List) getDataController().getProxy().getCache("SEL_KEY_FREEDETAIL");
		// The cls argument is not used; the rows depend only on the cached free-space selection.
		List DataList = getLDEVList(FreeList);

		return DataList;
	}

	/**
	 * Precondition: FreeList is non-null and holds at least one entry, since the first element is
	 * read without a check. The rows are every physical location of that entry's top PG, not only
	 * the selected free area. Several selected areas that share a top PG would therefore give the
	 * same rows.
	 */
	private List getLDEVList(List FreeList){

		SJctrFreeDetail free = (SJctrFreeDetail) FreeList.get(0);

		SJctrPGDetail pg =free.getTopPgDetail();
		return pg.getAllPhysicalLocation();
	}


	/**
	 * The models map is ignored. The superclass gets a new empty map, and the cached data is
	 * registered directly under the two query-kind classes.
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		Map<SJctrGetDirectWrapper, List<?>> map
		= new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		List PGList = (List)getDataController().getProxy().getCache("SEL_KEY_FREEDETAIL");
		List DataList = getLDEVList(PGList);
		setBasicData(SJmoGetLdevDetail.class, DataList);

		List LuseList = (List)getDataController().getProxy().getCache(KEY_CLASS_LDEV_LUSE);
		setBasicData(SJmoGetLdevLuseInfo.class, LuseList);

	}

	// ************************************************
	// テーブルの初期化メソッドです。
	//
	// addColumnを使用して表示項目を追加します。
	// ************************************************
	protected void initTable(){

		// Columns appear in the order they are added here.
		addColumn(new SJctrPhysicalNoFromPhysicalLdevDetail("COM_COL_NO"));
		addColumn(new SJctrFreeIDFromPhysicalLdevDetail("COM_COL_FREENO"));
		addColumn(new SJctrLdevIdFromPhysicalLdevDetail("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromPhysicalLdevDetail("COM_COL_LDEVNAME"));
		addColumn(new SJctrEmulationTypeFromPhysicalLdevDetail("COM_COL_EMUTYPE"));
		addColumn(new SJctrCapacityColumnFromPhysicalLdevDetail("COM_COL_CAP"));
		addColumn(new SJctrLunPathsFromPhysicalLdevDetail("COM_COL_PATHNUM"));

	}
}
