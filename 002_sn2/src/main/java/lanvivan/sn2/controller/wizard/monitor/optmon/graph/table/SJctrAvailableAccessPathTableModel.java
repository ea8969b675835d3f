/*
 * Builds the table of access paths a user can pick for performance monitoring, and turns the
 * chosen rows into display objects. getBasicDataList first looks for a list stored under the
 * SJctrMonitorAccessPathInfo class key. On a miss it chooses a request kind from comboInfos[1] and
 * sends one request through the data controller's proxy. It then wraps each returned record in
 * SJctrMonitorAccessPathInfo with a shared separator string, sorts the list by access path and
 * stores it. initTable declares one access-path column as the primary column.
 * getDispMonitorObjects walks the selected rows in display order and names each by its access
 * path.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrAccessPathColumnFromMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetBEIFPKMAINPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCHACMPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCMPKCacheCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDKACMPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetFEIFPKMAINPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetMAINPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetMPPCBCMPKCompositionInfo;

/**
 *
 * Access Path対応可能モニタ対象テーブルモード<br>
 *
 */
public class SJctrAvailableAccessPathTableModel extends SJctrAvailableObjectsTableModel {

	/**
	 *
	 * Access Path列のキー<br>
	 *
	 */
	private static final String KEY_COL_ACCESS_PATH = "COM_COL_ACCESS_PATH";

	/**
	 * テーブル資源のリスト
	 */
	private List<SJctrMonitorAccessPathInfo> basicDataList = null;

	/**
	 *
	 *コンストラクタ<br>
	 *
	 */
	public SJctrAvailableAccessPathTableModel() {
		super();
		// Starts as an empty list rather than null, so getDispMonitorObjects-related code sees a
		// list before getBasicDataList has run; getBasicDataList later replaces it with a non-null
		// list.
		basicDataList = Collections.emptyList();
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel#getDispMonitorObjects()
	 */
	@Override
	public List<?> getDispMonitorObjects() {

		// モニタ対象を取得する。
		List<?> acsWK = this.getSelectedRowDataOrder();

		// 戻り値：表示用モニタオブジェクト一覧を生成する。
		List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();

		// すべてのモニタ対象を表示用モニタオブジェクト一覧に登録する。
		for(Object oWK : acsWK) {
			// モニタ構成情報を取得する。
			SJctrMonitorAccessPathInfo acs = (SJctrMonitorAccessPathInfo)oWK;
			// Neither label call takes a row argument, so per row only the access path and the row
			// object itself differ in the SJctrSelectedObjectInfo built below.
			String obj = this.getObjectString();
			String mon = this.getMonitorDataString();

			// 選択対象オブジェクト情報を生成する。
			SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj, mon, acs.getAccessPath(), acs, this.getComboInfos());

			// 表示用モニタオブジェクト一覧に登録する。
			ret.add(selInfo);
		}

		// Entries keep the order returned by getSelectedRowDataOrder; an empty selection yields an
		// empty list.
		return ret;
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel#initTable()
	 */
	@Override
	protected void initTable() {
		// Access Pathを設定する。
		addColumn(new SJctrAccessPathColumnFromMonitorAccessPathInfo(KEY_COL_ACCESS_PATH));
		// プライマリ列を設定する。
		setPrimaryColumn(KEY_COL_ACCESS_PATH);
		// プライマリクラスを設定する。
		setPrimaryClass(SJctrMonitorAccessPathInfo.class);
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel#compareTableObject(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compareTableObject(Object listData, Object rowObject) {
		int ret = 0;

		// Both arguments must be SJctrMonitorAccessPathInfo; any other type fails with
		// ClassCastException before compareTo decides the order.
		SJctrMonitorAccessPathInfo obj1 = (SJctrMonitorAccessPathInfo)listData;
		SJctrMonitorAccessPathInfo obj2 = (SJctrMonitorAccessPathInfo)rowObject;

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
		List<?> data;

		// A list already present under the SJctrMonitorAccessPathInfo key is reused as is,
		// skipping the whole fetch, conversion and sort below.
		Map<Class<?>, List<?>> datamap = this.getBasicDataMap();

		// Access Pathリストを取得する。
		List<SJctrMonitorAccessPathInfo> acss = (List<SJctrMonitorAccessPathInfo>)datamap.get(SJctrMonitorAccessPathInfo.class);

		if (acss == null) {

			// RMIコネタタクラスを生成する。
			Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

			// ローカルコントローラを取得する。
			SJctrDataController dc = this.getDataController();

			// 種別を設定情報を取得する。
			SJmoGetKind_IF kind = null;
			// With a null range and an empty filter list, the request carries no search terms.
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();

			// The second combo value picks which composition request is built. For example, a
			// value equal to KEY_DKACMPK produces SJmoGetDKACMPKCompositionInfo, and the same
			// value is later passed to each SJctrMonitorAccessPathInfo.
			if (comboInfos[1].equals(SJctrMonitorPerformanceUtility.KEY_CHACMPK)) {
				//CHA-CMPKのキャッシュ構成情報を取得する。
				kind = new SJmoGetCHACMPKCompositionInfo();
			}else if (comboInfos[1].equals(SJctrMonitorPerformanceUtility.KEY_DKACMPK)) {
				// DKA-CMPKのキャッシュ構成情報
				kind = new SJmoGetDKACMPKCompositionInfo();
			}else if (comboInfos[1].equals(SJctrMonitorPerformanceUtility.KEY_MPPKCMPK)) {
				// MPPK-CMPKのキャッシュ構成情報
				kind = new SJmoGetMPPCBCMPKCompositionInfo();
			}else if (comboInfos[1].equals(SJctrMonitorPerformanceUtility.KEY_CACHECMPK)) {
				// Cache Piar-CMPKのキャッシュ構成情報
				kind = new SJmoGetCMPKCacheCompositionInfo();
			}else if (comboInfos[1].equals(SJctrMonitorPerformanceUtility.KEY_CHBMAINBALDE)) {
				// CHB-MAIN-PKのキャッシュ構成情報
				kind = new SJmoGetFEIFPKMAINPKCompositionInfo();
			}else if (comboInfos[1].equals(SJctrMonitorPerformanceUtility.KEY_DKBMAINBALDE)) {
				// DKB-MAIN-PKのキャッシュ構成情報
				kind = new SJmoGetBEIFPKMAINPKCompositionInfo();
			}else if (comboInfos[1].equals(SJctrMonitorPerformanceUtility.KEY_CACHE)) {
				// Cacheのキャッシュ構成情報
				kind = new SJmoGetMAINPKCompositionInfo();
			}

			// キャッシュ構成情報を取得する。
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

			// コネクタタクラスを設定する。
			SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
			// Cache mode is switched off on the wrapper before it joins the request set, which
			// here holds this single wrapper.
			wrapper.setCacheMode(false);
			set.add(wrapper);

			// キャッシュ構成情報を取得する。
			Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);

			// RMIから受け取ったデータを取得する。
			List<Object> datas = (List<Object>)this.getRMIData(map, wrapper);

			// 区切り文字列を取得する。
			String bar = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
					this.getComUtility(), SJctrOptionMonitorGuidance.BAR);

			// Access Path情報のリストを生成する。
			acss = new ArrayList<SJctrMonitorAccessPathInfo>();

			// 全てのキャッシュ情報をモニタ構成情報に変換する。
			for (Object dataWK : datas) {
				// モニタ構成情報を生成しモニタ対象のリストに登録する。
				SJctrMonitorAccessPathInfo acs = new SJctrMonitorAccessPathInfo(comboInfos[1], dataWK, this.getComUtility());
				// The separator string is fetched once before the loop, and every entry receives
				// that same value.
				acs.setBar(bar);
				acss.add(acs);
			}

			// ソートする。
			Comparator<SJctrMonitorAccessPathInfo> comp = new Comparator<SJctrMonitorAccessPathInfo>() {
				// The order comes from the inherited doCompare applied to the two access-path
				// strings.
				public int compare(SJctrMonitorAccessPathInfo o1, SJctrMonitorAccessPathInfo o2) {
					int ret = 0;

					String name1 = o1.getAccessPath();
					String name2 = o2.getAccessPath();
					ret = doCompare(name1, name2);
					return ret;
				}
			};

			// The list is sorted before it is stored, so a later cache hit returns it already
			// ordered.
			Collections.sort(acss, comp);

			// リストをキャッシュに格納する。
			this.setTableCacheData(SJctrMonitorAccessPathInfo.class, acss);
		}

		// basicDataList ends up holding either the cached list or the freshly built one.
		this.basicDataList = acss;

		// キャッシュ情報のリストを返す。
		data = this.basicDataList;

		this.getLogUty().putlog("getBasicDataList", "End");

		return data;
	}
}
