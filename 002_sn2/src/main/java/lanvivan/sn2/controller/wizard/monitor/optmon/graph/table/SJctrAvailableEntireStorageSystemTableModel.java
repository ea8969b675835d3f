/*
 * Supplies the single row of the table that picks the entire storage system as a graph target. It
 * makes no server request. On first use, getBasicDataList builds one
 * SJctrMonitorEntireStorageSystemInfo labelled with the ENTIRE_STORAGE_SYSTEM guidance string and
 * puts it in the shared table cache under its class. getDispMonitorObjects turns the selected rows
 * into SJctrSelectedObjectInfo records that use that label as the object name.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.monitor.graph.SJctrEntireStorageSystemColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorEntireStorageSystemInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 装置グラフ表示対象テーブルTableModelデータ.
 *
 */
public class SJctrAvailableEntireStorageSystemTableModel extends SJctrAvailableObjectsTableModel {
	/** モデルのカラム識別Key:装置全体. */
	private static final String KEY_COL_ENTIRE_STORAGE_SYSTEM = "COM_COL_ENTIRE_STORAGE_SYSTEM";

	/** 基本のテーブルモデルデータ(SJctrMonitorEntireStorageSystemInfo)をキャッシュしたデータ. */
	private List<SJctrMonitorEntireStorageSystemInfo> basicDataList = Collections.emptyList();

	/** {@inheritDoc} */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No filter is produced for any kind class, because the only row is built locally.
		return null;
	}

	/** {@inheritDoc} */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Likewise no range is produced, whatever kind class is passed.
		return null;
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getDispMonitorObjects() {
		List<?> objects = getSelectedRowDataOrder();
		List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();
		// The label stored by getBasicDataList becomes the display name, so a selected row is
		// named by the guidance string.
		for (SJctrMonitorEntireStorageSystemInfo ess : (List<SJctrMonitorEntireStorageSystemInfo>) objects) {
			String obj = getObjectString();
			String mon = getMonitorDataString();
			SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj, mon, ess.getEntireStorageSystgem(), ess, getComboInfos());
			ret.add(selInfo);
		}
		return ret;
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		Map<Class<?>, List<?>> datamap = getBasicDataMap();
		List<SJctrMonitorEntireStorageSystemInfo> objs = (List<SJctrMonitorEntireStorageSystemInfo>) datamap
				.get(SJctrMonitorEntireStorageSystemInfo.class);
		// With no cached entry, exactly one row is built, so the table always offers a single
		// choice.
		if (objs == null) {
			objs = new ArrayList<SJctrMonitorEntireStorageSystemInfo>();
			SJctrMonitorEntireStorageSystemInfo ess = new SJctrMonitorEntireStorageSystemInfo();
			String strEntireStorageSystem = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.ENTIRE_STORAGE_SYSTEM);
			ess.setEntireStorageSystgem(strEntireStorageSystem);
			objs.add(ess);
			setTableCacheData(SJctrMonitorEntireStorageSystemInfo.class, objs);
			// basicDataList is assigned only on this branch; when the cache is already filled, the
			// field is returned as it currently stands.
			basicDataList = objs;
		}
		return basicDataList;
	}

	/** {@inheritDoc} */
	@Override
	protected void initTable() {
		addColumn(new SJctrEntireStorageSystemColumn(KEY_COL_ENTIRE_STORAGE_SYSTEM));
		setPrimaryColumn(KEY_COL_ENTIRE_STORAGE_SYSTEM);
		setPrimaryClass(SJctrMonitorEntireStorageSystemInfo.class);
	}
}
