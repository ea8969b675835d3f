/*
 * Supplies the parity-group rows of the copy-back-mode confirm screen from the data controller's
 * proxy cache rather than from fetched models. setModelData hands the superclass an empty model
 * map and then registers the parity-group detail list of the first cached SJctrEditCBMData as
 * basic data, and getBasicDataList returns that same list for any class. The table shows these
 * rows in six columns, one of them the copy-back-mode drive type column.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtModeFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrDriveTypeRpmFromPgDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgCopyBackModeFromPgDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgRaidLevelFromPgDetailColumn;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.column.SJctrDriveTypeFromPgDetailColumnForECBM;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * コピーバックモード編集：確認 - PG情報テーブルのデータモデル<br>
 *
 */
public class SJctrEditCBMConfirmTableModel extends SJctrTableDataModel {

	/**
	 * コンストラクタ<br>
	 *
	 */
	public SJctrEditCBMConfirmTableModel() {
		super(false);
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(
	 * java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is not used, and unlike setModelData there is no null or empty check,
		// so at least one SJctrEditCBMData must be cached before this runs.
		SJctrModelDataProxy proxy = getDataController().getProxy();
		List<SJctrEditCBMData> dataList
			= (List<SJctrEditCBMData>) proxy.getCache(SJctrEditCBMData.class);

		SJctrEditCBMData confirmData = dataList.get(0);
		List<SJctrPGDetail> pgDetailList = confirmData.getPgDetailList();
		return pgDetailList;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * lanvivan.sn2.controller.com.model.SJctrModel#createModelFilter(java.
	 * lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> cls) {
		// A new empty list for every kind, so no search terms are applied.
		return new ArrayList<SJmoSearchTerm_IF>();

	}

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * lanvivan.sn2.controller.com.model.SJctrModel#createModelRange(java.
	 * lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> cls) {
		// Returns null for every kind, so no range is supplied.
		return null;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.com.model.SJctrDataModel#initTable()
	 */
	@Override
	protected void initTable() {

		addColumn(new SJctrArrayGroupFromPgDetailColumn("COM_COL_ARYGRP"));
		addColumn(new SJctrPgRaidLevelFromPgDetailColumn("COM_COL_RAIDLEV"));
		addColumn(new SJctrDriveTypeFromPgDetailColumnForECBM("COM_COL_DRIVETYPE"));
		addColumn(new SJctrDriveTypeRpmFromPgDetailColumn("COM_COL_DRIVETYPE_RPM"));
		addColumn(new SJctrVirtModeFromPgDetailColumn("COM_COL_VIRTUALIZATION_MODE", true));
		addColumn(new SJctrPgCopyBackModeFromPgDetailColumn("COM_COL_COPYBACKMODE"));
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * lanvivan.sn2.controller.com.model.SJctrModel#setModelData(java.util.Map
	 * )
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The models passed in are ignored: an empty map goes to the superclass, and the rows come
		// from the cache below instead.
		Map<SJctrGetDirectWrapper, List<?>> map =
						new HashMap<SJctrGetDirectWrapper, List<?>>();

		super.setModelData(map);

		List<?> confirmDataList =
				getDataController().getProxy().getCache(SJctrEditCBMData.class);

		// A missing or empty cache is logged, and the method returns before any basic data is set.
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}

		SJctrEditCBMData confirmData
			= (SJctrEditCBMData) confirmDataList.get(0);

		// Only the first cached entry is used; its SJctrPGDetail list is registered under the
		// SJmoPgDetail class key.
		setBasicData(SJmoPgDetail.class, confirmData.getPgDetailList());
	}
}
