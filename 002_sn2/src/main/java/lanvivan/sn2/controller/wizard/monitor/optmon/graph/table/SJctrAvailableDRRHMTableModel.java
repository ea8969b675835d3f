/*
 * Builds the table of DRR composition records that can be chosen as monitor targets, using the
 * model records themselves as rows. getBasicDataList first looks for a list stored under the
 * SJmoDRRHMCompositionInfo class key. On a miss it sends one composition request, copies the
 * returned records into a new list, sorts them by name with doCompare and stores the result.
 * initTable makes the single DRR column primary. getDispMonitorObjects wraps each selected record
 * under its name.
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
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrDRRHMIDColumnFromDRRHMCompositionInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetDRRHMCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoDRRHMCompositionInfo;

/**
 *
 * Drrオプションモニタ対象：Disk Ready Rateに対応するテーブルモデル<br>
 *
 */
public class SJctrAvailableDRRHMTableModel extends
SJctrAvailableObjectsTableModel {

	/**
	 *
	 * Drr列のキー<br>
	 *
	 */
	private static final String KEY_COL_DRR = "COM_COL_DRR";

	/**
	 * テーブル資源のリスト
	 */
	private List<SJmoDRRHMCompositionInfo> basicDataList = Collections.emptyList();

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel#getDispMonitorObjects()
	 */
	@Override
	public List<?> getDispMonitorObjects() {
		// モニタ対象を取得する。
		List<?> drrs = this.getSelectedRowDataOrder();

		// 戻り値：表示用モニタオブジェクト一覧を生成する。
		List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();

		// すべてのモニタ対象を表示用モニタオブジェクト一覧に登録する。
		for(Object oWK : drrs) {
			// モニタ構成情報
			SJmoDRRHMCompositionInfo drr = (SJmoDRRHMCompositionInfo)oWK;
			// The object and monitor-data labels take no row argument; only the record and its
			// name vary from one entry to the next.
			String obj = this.getObjectString();
			String mon = this.getMonitorDataString();

			// 選択対象オブジェクト情報を生成する。
			SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj, mon, drr.getName(), drr, this.getComboInfos());

			// 表示用モニタオブジェクト一覧に登録する。
			ret.add(selInfo);
		}

		// The result follows the getSelectedRowDataOrder order; an empty selection gives an empty
		// list.
		return ret;
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel#initTable()
	 */
	@Override
	protected void initTable() {
		// Drrを設定する。
		addColumn(new SJctrDRRHMIDColumnFromDRRHMCompositionInfo(KEY_COL_DRR));
		// プライマリ列を設定する。
		setPrimaryColumn(KEY_COL_DRR);
		// プライマリクラスを設定する。
		setPrimaryClass(SJmoDRRHMCompositionInfo.class);
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel#compareTableObject(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compareTableObject(Object listData, Object rowObject) {
		int ret = 0;

		// Both arguments must be SJmoDRRHMCompositionInfo; any other type throws
		// ClassCastException before compareTo runs.
		SJmoDRRHMCompositionInfo obj1 = (SJmoDRRHMCompositionInfo)listData;
		SJmoDRRHMCompositionInfo obj2 = (SJmoDRRHMCompositionInfo)rowObject;

		ret = obj1.compareTo(obj2);

		return ret;
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrTableModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		this.getLogUty().putlog("getBasicDataList", "Strat");

		// 戻り値：テーブルの資源のリスト
		List<?> drrs;

		// A list already stored under this class key is reused as is, skipping the request and the
		// sort.
		Map<Class<?>, List<?>> datamap = getBasicDataMap();

		// DRRリストを取得する。
		drrs = datamap.get(SJmoDRRHMCompositionInfo.class);

		if (drrs == null) {
			// RMIコネタタクラスを生成する。
			Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

			// ローカルコントローラを取得する。
			SJctrDataController dc = this.getDataController();

			// 種別を設定情報を取得する。
			SJmoGetKind_IF kind = new SJmoGetDRRHMCompositionInfo();
			// A null range and an empty filter list mean the request is sent without search terms.
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();

			// DRRHM構成情報を取得する。
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

			// コネクタタクラスを設定する。
			SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
			// Cache mode is turned off on the single wrapper before it is sent.
			wrapper.setCacheMode(false);
			set.add(wrapper);

			// DRRHM構成情報を取得する。
			Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);

			// RMIから受け取ったデータを取得する。
			drrs= this.getRMIData(map, wrapper);

			// DRRHM構成情報のリストを生成する。
			List<SJmoDRRHMCompositionInfo> works = new ArrayList<SJmoDRRHMCompositionInfo>();

			// 受け取ったデータをすべてDRRHM構成情報のリストに追加する。
			works.addAll((Collection<? extends SJmoDRRHMCompositionInfo>)drrs);

			// ソートする。
			Comparator<SJmoDRRHMCompositionInfo> comp = new Comparator<SJmoDRRHMCompositionInfo>() {
				// Records are ordered by the inherited doCompare applied to their getName strings.
				public int compare(SJmoDRRHMCompositionInfo o1, SJmoDRRHMCompositionInfo o2) {
					int ret = 0;

					String name1 = o1.getName();
					String name2 = o2.getName();
					ret = doCompare(name1, name2);
					return ret;
				}
			};

			// Only the copied list is sorted, so the list returned by getRMIData keeps its
			// original order.
			Collections.sort(works, comp);

			// データを置き換える。
			drrs = (List<?>)works;

			// リストをキャッシュに格納する。
			this.setTableCacheData(SJmoDRRHMCompositionInfo.class, drrs);
		}

		// basicDataList now points at either the cached list or the sorted copy.
		this.basicDataList = (List<SJmoDRRHMCompositionInfo>)drrs;

		this.getLogUty().putlog("getBasicDataList", "End");

		// The field is returned directly, so callers receive the same list object that this model
		// holds.
		return basicDataList;	}
}
