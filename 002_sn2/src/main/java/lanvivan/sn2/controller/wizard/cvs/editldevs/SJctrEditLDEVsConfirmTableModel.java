/*
 * Table model for the LDEV edit confirm screen that builds its rows from the cached
 * SJctrEditLDEVsConfirmData instead of querying: the selected LDEV list as basic rows, and the
 * full LDEV list and LUSE list as supporting data. Paging is off, no filter or range is produced,
 * and the columns are fixed in initTable. When the cache is missing or empty, rows come back empty
 * and setModelData stops after clearing the models.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDataSavingFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFaAttributedFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrLdevNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrNewPageAssingmentFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrRelocationPriority2FromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrTierFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrTierLevelFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;

/** System name		:SN2 Proto-type係<br>
 *  Program name 	: LDEVs編集確認画面表データ<br>
 *  Description 	: LDEVs編集確認画面表データ<br>
 *  Special note	: LDEVs編集確認画面表データ<br>
 */
public class SJctrEditLDEVsConfirmTableModel extends SJctrTableDataModel implements SJctrCVSMacro{

	private static final Class<?> EDIT_LDEVS_CONFIRMDATA = SJctrEditLDEVsConfirmData.class;

	/**
	 * Matches the key given to the tier column in initTable.
	 */
	public static final String KEY_COL_TIER = "COM_COL_TIER";
	public static final String KEY_COL_TIERLEVEL = "COM_COL_TIERALEVEL";

	public SJctrEditLDEVsConfirmTableModel(){
		super.setPaging(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		List<?> confirmDataList = null;
		// The cls argument is not consulted; every kind gets the selected LDEV list from the first
		// cache entry.
		confirmDataList = (List<?>)getDataController().getProxy().getCache(EDIT_LDEVS_CONFIRMDATA);

		if(confirmDataList == null || confirmDataList.size() == 0){
			getLogUty().putlog("getBasicDataList", "confirmDataList not found",null, 30000);
			return new ArrayList<Object>();
		}

		SJctrEditLDEVsConfirmData confirmData = (SJctrEditLDEVsConfirmData)confirmDataList.get(0);

		return confirmData.getLdevDetailList();
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		Map<SJctrGetDirectWrapper, List<?>> map = null;

		map = new HashMap<SJctrGetDirectWrapper,List<?>>();

		// The models passed in are ignored; the superclass receives an empty map, and the two
		// cached lists are then set as basic data. Either list may be null if the confirm data
		// never received it, since its fields start as null.
		super.setModelData(map);

		List<?> confirmDataList = null;
		confirmDataList = (List<?>)getDataController().getProxy().getCache(EDIT_LDEVS_CONFIRMDATA);

		if(confirmDataList == null || confirmDataList.size() == 0){
			getLogUty().putlog("setModelData", "confirmDataList not found",null, 30000);
			return;
		}
		SJctrEditLDEVsConfirmData confirmData = (SJctrEditLDEVsConfirmData)confirmDataList.get(0);

		//全LDEV一覧
		setBasicData(SJmoGetLdevDetail.class, confirmData.getAllLdevDetailList());

		setBasicData(SJmoGetLdevLuseInfo.class, confirmData.getLdevLuseList());
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter list and a null range are returned for every kind.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Columns are added in this fixed order, from LDEV ID through ALUA mode; the tier-level column
	 * is keyed COM_COL_POLICY and the tier column COM_COL_TIER.
	 */
	@Override
	protected void initTable() {
		//カラムを生成し、表に追加

		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLDEVDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));
		addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
		addColumn(new SJctrDataSavingFromLdevDetailColumn("COM_COL_DATASAVING", false));
		addColumn(new SJctrFaAttributedFromLDEVDetailColumn("COM_COL_PAGE_RESERVE"));
		addColumn(new SJctrTierLevelFromLDEVDetailColumn("COM_COL_POLICY"));
		addColumn(new SJctrNewPageAssingmentFromLDEVDetailColumn("COM_COL_NEWPAGE"));
		addColumn(new SJctrTierFromLDEVDetailColumn("COM_COL_TIER"));
		addColumn(new SJctrRelocationPriority2FromLDEVDetailColumn("COM_COL_RELOCATION_PRIORITY"));
		addColumn(new SJctrALUAModeColumnFromLdevDetail("COM_COL_ALUAMODE"));
	}
}
