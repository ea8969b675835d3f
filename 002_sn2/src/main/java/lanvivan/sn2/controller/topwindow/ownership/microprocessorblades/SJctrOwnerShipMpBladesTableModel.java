/*
 * Supplies the rows of a table listing the MP blades of one selected chassis. initTable picks one
 * of two column layouts by SJctrDataController.isHM(), and both set SJmoGetAllDKCInfo as the
 * primary class. makeModelDirect registers one request for all DKC information with no range or
 * filter. getBasicDataList then flattens the returned SJmoAllDKCInfo objects into the
 * SJmoMPBladeInfo list of the DKC number held by the data controller.
 */
package lanvivan.sn2.controller.topwindow.ownership.microprocessorblades;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.ownership.SJctrAutoAssignmentColumnFromMpBladesInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrClusterColumnFromMpBladesInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrMpBladeIdColumnCellObject;
import lanvivan.sn2.controller.com.column.ownership.SJctrMpBladeIdColumnFromMpBladesInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrMpBladeNameColumnFromMpBladesInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrMpBladeOfMpuColumnFromMpBladesInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.ownership.SJctrStatusColumnFromMpBladesInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.ownership.SJctrOwnerShipChassisIdSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

public class SJctrOwnerShipMpBladesTableModel extends SJctrTableDataModel {
	//	tableColumn-key
	/** 列キー MP ID **/
	protected static final String KEY_COL_MP_ID		= "COM_COL_MP_ID";
	/** 列キー コントローラーボード ID **/
	protected static final String KEY_COL_CTL_BRD_ID	= "COM_COL_CTL_BRD_ID";

	
	/** 列キー MP Name **/
	protected static final String KEY_COL_MP_NAME	= "COM_COL_MP_NAME";
	/** 列キー CL **/
	protected static final String KEY_COL_CL		= "COM_COL_CL";
	/** 列キー Auto.Ass **/
	protected static final String KEY_COL_AUTO		= "COM_COL_AUTO";
	/** 列キー Status **/
	protected static final String KEY_COL_STATUS	= "COM_COL_STATUS";
	/** 列キー MP Unit ID **/
	protected static final String	COM_COL_MP_UNIT_ID	= "COM_COL_MP_UNIT_ID";

	/**
	 * Returns a new empty list for every kind class, so no search term narrows the data, matching
	 * the empty filter list in makeModelDirect.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		//	検索条件なし
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}
	

	/**
	 * Returns null for every kind class, the same null range that makeModelDirect passes.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	
	@Override
	protected void initTable() {
		// The HM layout starts with controller board ID and MP unit ID columns, the other with MP
		// ID and MP Name; both then add status, cluster and auto-assignment columns and sort on
		// their own ID column.
		if(SJctrDataController.isHM()) {
			initTableForHm();
		}else {
			initTableForRaid();
		}
	}
	
	private void initTableForRaid() {
		//	[MP ID]列
		SJctrMpBladeIdColumnFromMpBladesInfo col_mpId = new SJctrMpBladeIdColumnFromMpBladesInfo(KEY_COL_MP_ID);
		//		表示パラメータ ある時のみ表示
		col_mpId.setItemInfo(1);
		// Only the ID and status columns get a dedicated cell object and item info 1; name,
		// cluster and auto-assignment columns keep their defaults.
		col_mpId.setCellObj(new SJctrMpBladeIdColumnCellObject());
		
		addColumn(col_mpId);

		//	[MP Name]列
		SJctrMpBladeNameColumnFromMpBladesInfo col_bladeName = new SJctrMpBladeNameColumnFromMpBladesInfo(KEY_COL_MP_NAME);
		//	デフォルトパラメータを使用する
		addColumn(col_bladeName);

		//	[MP Status]列
		SJctrStatusColumnFromMpBladesInfo col_status = new SJctrStatusColumnFromMpBladesInfo(KEY_COL_STATUS);
		//		表示パラメータ ある時のみ表示
		col_status.setItemInfo(1);
		col_status.setCellObj(new SJctrStatusColumnCellObject());
		addColumn(col_status);

		//	[CL]列
		SJctrClusterColumnFromMpBladesInfo col_cl = new SJctrClusterColumnFromMpBladesInfo(KEY_COL_CL);
		//	デフォルトパラメータを使用する
		addColumn(col_cl);

		//	[Auto. Ass.]列
		SJctrAutoAssignmentColumnFromMpBladesInfo col_auto = new SJctrAutoAssignmentColumnFromMpBladesInfo(KEY_COL_AUTO);
		//	デフォルトパラメータを使用する
		addColumn(col_auto);
		
		//	ソートキー：MP_IDの昇順
		setPrimaryColumn(KEY_COL_MP_ID);
		// Matches the kind requested in makeModelDirect; getBasicDataList casts the basic data to
		// SJmoAllDKCInfo.
		setPrimaryClass(SJmoGetAllDKCInfo.class);

	}
	private void initTableForHm() {
		//	[Controller Board ID]列
		SJctrMpBladeOfMpuColumnFromMpBladesInfo col_mpbId = new SJctrMpBladeOfMpuColumnFromMpBladesInfo(KEY_COL_CTL_BRD_ID);
		//	デフォルトパラメータ使用
		addColumn(col_mpbId);
		//	[MP Unit ID]列
		SJctrMpBladeIdColumnFromMpBladesInfo col_mpUnitId = new SJctrMpBladeIdColumnFromMpBladesInfo(COM_COL_MP_UNIT_ID);
		// The MP unit ID column reuses the MP blade ID column class and cell object under its own
		// key, which is also the sort key set below.
		col_mpUnitId.setCellObj(new SJctrMpBladeIdColumnCellObject());
		col_mpUnitId.setItemInfo(1);
		addColumn(col_mpUnitId);

		//	[MP Status]列
		SJctrStatusColumnFromMpBladesInfo col_status = new SJctrStatusColumnFromMpBladesInfo(KEY_COL_STATUS);
		//		表示パラメータ ある時のみ表示
		col_status.setItemInfo(1);
		col_status.setCellObj(new SJctrStatusColumnCellObject());
		addColumn(col_status);

		//	[CL]列
		SJctrClusterColumnFromMpBladesInfo col_cl = new SJctrClusterColumnFromMpBladesInfo(KEY_COL_CL);
		//	デフォルトパラメータを使用する
		addColumn(col_cl);

		//	[Auto. Ass.]列
		SJctrAutoAssignmentColumnFromMpBladesInfo col_auto = new SJctrAutoAssignmentColumnFromMpBladesInfo(KEY_COL_AUTO);
		//	デフォルトパラメータを使用する
		addColumn(col_auto);
		
		//	ソートキー：MP Unit IDの昇順
		setPrimaryColumn(COM_COL_MP_UNIT_ID);
		setPrimaryClass(SJmoGetAllDKCInfo.class);

	}
	

	@Override
	protected void makeModelDirect() {
		SJmoGetKind_IF kind = new SJmoGetAllDKCInfo();
		SJmoGetRange_IF range = null;
		
		//	RangeFilterなし
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		// Each call appends one more wrapper to the inherited directList rather than replacing it.
		directList.add(new SJctrGetDirectWrapper(direct));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cast does not check element types; elements are only cast to SJmoAllDKCInfo when the
		// loop reads them.
		List<?> tableData = super.getBasicDataList(cls);
		//	選択中のDKCのMPブレード情報を抽出する
		List<SJmoAllDKCInfo> ownerAllDkcInfos = (List<SJmoAllDKCInfo>) tableData;

		// The variable is reused for the result, so callers get blade objects, or an empty list
		// when no DKC matches.
		tableData = new ArrayList<SJmoMPBladeInfo>();
		
		// The data controller must be a SJctrOwnerShipChassisIdSelectDC for this cast to succeed.
		int dkcNo = ((SJctrOwnerShipChassisIdSelectDC)getDataController()).getSelectDkc();
		for(SJmoAllDKCInfo allDkcInfo : ownerAllDkcInfos) {
			ArrayList<SJmoDKCInfo> dkcInfos = allDkcInfo.getDKCInfo();
			for(SJmoDKCInfo dkcInfo : dkcInfos) {
				// With selected DKC 1 and entries numbered 0 and 1, only entry 1's blades are
				// copied; if several SJmoAllDKCInfo objects hold a DKC 1, blades from each are
				// appended, duplicates included.
				if(dkcInfo.getDKCNo() != dkcNo) {
					continue;
				}
				
				ArrayList<SJmoMPBladeInfo> mpBladeInfos = dkcInfo.getMPBladeInfo();
				for(SJmoMPBladeInfo mpBladeInfo : mpBladeInfos) {
					((ArrayList<SJmoMPBladeInfo>)tableData).add(mpBladeInfo);
				}
			}
		}

		return tableData;
	}
}
