/*
 * Supplies the DRR rows of the table that picks objects to graph, and turns the user's selected
 * DRRs into selection records for the graph. getBasicDataList fills the rows once: it asks the
 * data controller's proxy for the CHADRRCompositionInfo set and takes the DRR list from its first
 * entry. It then sorts that list by name and stores it in the shared table cache keyed by
 * SJmoDRRCompositionInfo.class, so later calls reuse it. initTable sets up a single DRR column and
 * declares SJmoDRRCompositionInfo as the row class, which the casts in the other methods rely on.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrDRRIDColumnFromDRRCompositionInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetCHADRRCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoCHADRRCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoDRRCompositionInfo;

/**
 * グラフ表示対象テーブルのDRR用TableModelデータ.
 *
 */
public class SJctrAvailableDRRTableModel extends SJctrAvailableObjectsTableModel {
	/** モデルのカラム識別Key:DRR. */
	private static final String KEY_COL_DRR = "COM_COL_DRR";
	/**
	 * 基本のテーブルモデルデータ(DRRCompositionInfo)をキャッシュしたデータ.
	 */
	private List<SJmoDRRCompositionInfo> basicDataList = Collections.emptyList();

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getDispMonitorObjects() {
		List<?> drrs = getSelectedRowDataOrder();
		List<SJctrSelectedObjectInfo> ret = new ArrayList<>();
		// Each selected row, in the order getSelectedRowDataOrder gives, becomes one
		// SJctrSelectedObjectInfo labelled with the DRR name and carrying the row itself; the cast
		// holds because initTable declares SJmoDRRCompositionInfo as the primary class.
		for (SJmoDRRCompositionInfo drr : (List<SJmoDRRCompositionInfo>) drrs) {
			String obj = getObjectString();
			String mon = getMonitorDataString();
			SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj, mon, drr.getName(), drr, getComboInfos());
			ret.add(selInfo);
		}
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrDRRIDColumnFromDRRCompositionInfo(KEY_COL_DRR));
		setPrimaryColumn(KEY_COL_DRR);
		setPrimaryClass(SJmoDRRCompositionInfo.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int compareTableObject(Object listData, Object rowObject) {
		int ret = 0;
		SJmoDRRCompositionInfo obj1 = (SJmoDRRCompositionInfo) listData;
		SJmoDRRCompositionInfo obj2 = (SJmoDRRCompositionInfo) rowObject;
		// Rows are matched by DRR name alone using String natural ordering, so two entries with
		// the same name compare as 0.
		ret = obj1.getName().compareTo(obj2.getName());
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		getLogUty().putlog("getBasicDataList", "Strat");
		// 初期表示時のテーブル用データ取得

		// テーブルデータのためのRMI通信
		Map<Class<?>, List<?>> datamap = getBasicDataMap();
		List<?> drrs = datamap.get(SJmoDRRCompositionInfo.class);
		// The cache map is keyed by row class; null means nothing was fetched yet, while a cached
		// empty list still skips the server call.
		if (drrs == null) {
			// キャッシュがない場合だけRMI通信

			// RMI通信に必要なインターフェイスの初期化
			Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
			SJctrDataController dc = getDataController();
			SJmoGetKind_IF kind = new SJmoGetCHADRRCompositionInfo();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
			// No range and an empty filter list ask for the whole CHADRRCompositionInfo set in one
			// request.
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
			wrapper.setCacheMode(false);
			set.add(wrapper);
			// RMI呼び出し
			Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
			// CHADRRCompositionInfoは先頭の1件のみ使用する
			List<SJmoCHADRRCompositionInfo> datas = (List<SJmoCHADRRCompositionInfo>) getRMIData(map, wrapper);
			// Only the first CHADRRCompositionInfo supplies rows; an empty reply gives an empty
			// table instead of an error.
			if (datas.size() > 0) {
				SJmoCHADRRCompositionInfo data = datas.get(0);
				drrs = data.getDrr();
			}

			else {
				logUty.putlog("getBasicDataList", "datas.size() <= 0");
				drrs = new ArrayList<SJmoDRRCompositionInfo>();
			}
			// Copying into a new list lets it be sorted without reordering the list that getDrr
			// returned.
			List<SJmoDRRCompositionInfo> works = new ArrayList<SJmoDRRCompositionInfo>();
			works.addAll((Collection<? extends SJmoDRRCompositionInfo>) drrs);
			// drr名称でソートするためのcomparator
			Comparator<SJmoDRRCompositionInfo> comp = new Comparator<SJmoDRRCompositionInfo>() {
				@Override
				public int compare(SJmoDRRCompositionInfo o1, SJmoDRRCompositionInfo o2) {
					int ret = 0;
					String name1 = o1.getName();
					String name2 = o2.getName();
					ret = doCompare(name1, name2);
					return ret;
				}
			};
			// The sort uses the inherited doCompare on DRR names.
			Collections.sort(works, comp);
			drrs = works;
			// 取得したリストをキャッシュに乗せる
			setTableCacheData(SJmoDRRCompositionInfo.class, drrs);
		}
		// Whether the list was fetched or found in the cache, the returned list is the same
		// instance the cache holds.
		basicDataList = (List<SJmoDRRCompositionInfo>) drrs;

		getLogUty().putlog("getBasicDataList", "End");
		return basicDataList;
	}
}
