/*
 * Builds the table of MP blade and CLPR pairs offered for cache monitoring, headed by a single ALL
 * entry. getBasicDataList first looks for a list stored under the SJmoGetClprInfo class key. On a
 * miss it sends two requests, CLPR info and MP blade composition, in one getDataInf call. It takes
 * the blade list from the first composition record and creates one SJctrMonitorCacheInfo for each
 * blade and CLPR pair, each carrying display strings. It then adds the ALL entry, sorts the list
 * and stores it; for example, 2 blades and 3 CLPRs give 6 pairs plus ALL, 7 rows.
 * getDispMonitorObjects names each selected row as the blade text, followed by a slash and the
 * CLPR text unless the row is ALL.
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
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrCaheColumnFromMonitorCacheInfo;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrMPBladeIDColumnFromMonitorCacheInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCacheInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetMPPCBMPCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBMPCompositionInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 *
 * CacheオプションのCache対応可能モニタリングテーブルモデル<br>
 *
 */
public class SJctrAvailableCacheTableModel extends SJctrAvailableObjectsTableModel {

	/**
	 *
	 * MP Blade列のキー<br>
	 *
	 */
	private static final String KEY_COL_MPPK = "COM_COL_MPPK";

	/**
	 *
	 * Cache列のキー<br>
	 *
	 */
	private static final String KEY_COL_CACHE = "COM_COL_CACHE";

	/**
	 * テーブル資源のリスト
	 */
	private List<SJctrMonitorCacheInfo> basicDataList = Collections.emptyList();

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel#getDispMonitorObjects()
	 */
	@Override
	public List<?> getDispMonitorObjects() {

		// モニタ対象を取得する。
		List<?> cachesWK = this.getSelectedRowDataOrder();

		// 戻り値：表示用モニタオブジェクト一覧を生成する。
		List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();

		// スラッシュ文字列を取得する。
		String slash = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
				this.getComUtility(), SJctrOptionMonitorGuidance.SLASH);

		// すべてのモニタ対象を表示用モニタオブジェクト一覧に登録する。
		for(Object oWK : cachesWK) {

			// モニタ構成情報を取得する。
			SJctrMonitorCacheInfo cache = (SJctrMonitorCacheInfo)oWK;

			// オブジェクト文字列を取得する。
			String obj = this.getObjectString();

			// モニタデータ文字列を取得する。
			String mon = this.getMonitorDataString();

			// 表示文字列を取得する。
			String objName = cache.getMPPCBDispData();
			// For an ALL row the display name is only the blade part. Any other row gets the slash
			// string and its CLPR display text appended.
			if (cache.isAll() == false) {
				objName += slash + cache.getClprDispData();
			}

			// 選択対象オブジェクト情報を生成する。
			SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj, mon, objName, cache, this.getComboInfos());

			// 表示用モニタオブジェクト一覧に登録する。
			ret.add(selInfo);
		}

		return ret;
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel#compareTableObject(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compareTableObject(Object listData, Object rowObject) {
		// 戻り値：比較結果
		int ret = 0;

		// リスト中の対象物と比較対象のオブジェクトをキャストする。
		SJctrMonitorCacheInfo obj1 = (SJctrMonitorCacheInfo)listData;
		// Both arguments must be SJctrMonitorCacheInfo, or the cast throws before compareTo runs.
		SJctrMonitorCacheInfo obj2 = (SJctrMonitorCacheInfo)rowObject;

		// 比較を行う。
		ret = obj1.compareTo(obj2);

		// 結果を返す。
		return ret;
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrTableModel#initTable()
	 */
	@Override
	protected void initTable() {
		// MP Bladeを設定する。
		this.addColumn(new SJctrMPBladeIDColumnFromMonitorCacheInfo(KEY_COL_MPPK));
		// Cacheを設定する。
		this.addColumn(new SJctrCaheColumnFromMonitorCacheInfo(KEY_COL_CACHE));
		// プライマリ列を設定する。
		this.setPrimaryColumn(KEY_COL_MPPK);
		// プライマリクラスを設定する。
		this.setPrimaryClass(SJctrMonitorCacheInfo.class);
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrTableModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		this.getLogUty().putlog("getBasicDataList", "Strat");

		// 戻り値：テーブルの資源のリスト
		List<?> data;

		// The stored list holds SJctrMonitorCacheInfo rows but is keyed by SJmoGetClprInfo.class.
		// setTableCacheData below uses that same key, so a second call finds the list and skips
		// the fetch.
		Map<Class<?>, List<?>> datamap = this.getBasicDataMap();

		// Cacheリストを取得する。
		data = datamap.get(SJmoGetClprInfo.class);

		// On a miss, both request wrappers are put into one set so that a single getDataInf call
		// returns the data for each.
		if (data == null) {
			// RMIコネタタクラスを生成する。
			Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

			// ローカルコントローラを取得する。
			SJctrDataController dc = this.getDataController();

			// キャッシュ情報を取得する。
			SJmoGetKind_IF kind = new SJmoGetClprInfo();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

			// コネクタタクラスを設定する。
			SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
			// Cache mode is turned off on both wrappers before they are sent.
			wrapper.setCacheMode(false);
			set.add(wrapper);

			// MP Blade構成情報を取得する。
			SJmoGetKind_IF kindMPPCBMP = new SJmoGetMPPCBMPCompositionInfo();
			SJmoGetRange_IF rangeMPPCBMP = null;
			List<SJmoSearchTerm_IF> filterListMPPCBMP = Collections.emptyList();
			SJmoGetDirect directMPPCBMP = new SJmoGetDirect(kindMPPCBMP, rangeMPPCBMP, filterListMPPCBMP);

			// コネクタタクラスを設定する。
			SJctrGetDirectWrapper wrapperMPPCBMP = new SJctrGetDirectWrapper(directMPPCBMP);
			wrapperMPPCBMP.setCacheMode(false);
			set.add(wrapperMPPCBMP);

			// キャッシュ情報を取得する。
			Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);

			// RMIから受け取ったデータを取得する。
			List<SJmoClprInfo> cacheDatas = (List<SJmoClprInfo>)this.getRMIData(map, wrapper);

			// RMIから受け取ったデータを取得する。
			List<SJmoMPPCBMPCompositionInfo> mppcbmpDatas = (List<SJmoMPPCBMPCompositionInfo>)this.getRMIData(map, wrapperMPPCBMP);

			// RMIから受け取ったデータを取得する。
			List<SJmoMPPCBCompositionInfo> mppcbDatas = null;
			// 先頭の1件のみを使用する。0件の場合はエラーログを出力し空のリストとする。
			if (mppcbmpDatas.size() > 0) {
				// Only the first composition record is read, and its getMppcb list supplies the
				// blades; any further records are ignored.
				SJmoMPPCBMPCompositionInfo mppcbmpData = mppcbmpDatas.get(0);
				mppcbDatas = mppcbmpData.getMppcb();
			} else {
				// When no composition record comes back, the size (0) is logged and the blade list
				// is left empty, so the result holds only the ALL entry.
				this.logUty.putlog("getBasicDataList", "mppcbmpDatas error:mppcbmpDatas.size()=" + String.valueOf(mppcbmpDatas.size()));
				mppcbDatas = new ArrayList<SJmoMPPCBCompositionInfo>();
			}

			// MP Bladeリスト * Cacheリストを生成する。
			List<SJctrMonitorCacheInfo> cacheInfo = new ArrayList<SJctrMonitorCacheInfo>();
			// These two strings are overwritten on each loop pass and hold only the values for the
			// current blade and CLPR.
			String dispClpr = "";	// モニタ対象：CLPR(表示用)
			String dispMPBID = "";	// モニタ対象：MP Blade ID(表示用)

			// LDEVユーティリティクラスを取得する。
			SJctrLdevUtility ldevUtil = this.getComUtility().getLdevUtility();

			// MP Blade
			for (SJmoMPPCBCompositionInfo mppcbData : mppcbDatas) {

				// MP Blade ID
				dispMPBID = SJctrMonitorPerformanceUtility.getDispMPBladeID(
						mppcbData.getCluster(), mppcbData.getNumber(), this.getComUtility());

				// A blade without a displayable ID aborts the whole build with the exception from
				// this SJctrError. Nothing is stored in the cache, and basicDataList stays
				// unchanged.
				if (dispMPBID == null) {
					// MP Blade ID(表示用)が無い場合、エラーとなる。
					this.getLogUty().putlog("getBasicDataList", "MP Blade ID Error.");
					SJctrError error = new SJctrError(51, 22, 107015);
					throw error.createException();
				}

				// Cache
				for (SJmoClprInfo cacheData : cacheDatas) {

					// モニタ構成情報を生成する。
					SJctrMonitorCacheInfo monCache = new SJctrMonitorCacheInfo(mppcbData, cacheData);

					// CLPR(表示用)
					dispClpr = ldevUtil.toClprDisplay(cacheData);

					// MP Blade ID(表示用)/CLPR(表示用)を設定する。
					monCache.setDispMPBID(dispMPBID);
					// The blade ID is computed once per blade and shared by all of that blade's
					// CLPR rows, while the CLPR text comes from toClprDisplay for each CLPR.
					monCache.setDispClpr(dispClpr);

					// MP Blade * Cacheのリストに変換する。
					cacheInfo.add(monCache);
				}
			}

			// The ALL label text comes from the monitor guidance strings, looked up through the
			// common utility.
			String allStr = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
					this.getComUtility(), SJctrOptionMonitorGuidance.ALL);

			// ALL表示用
			SJctrMonitorCacheInfo allCache = new SJctrMonitorCacheInfo(null, null);
			// The ALL entry is built with a null blade and a null CLPR. The comparator and
			// getDispMonitorObjects tell it apart from the other rows through isAll.
			allCache.setAllStr(allStr);

			// 構成情報に[ALL＝MPPK単位（Cache単位なし）]を追加する
			cacheInfo.add(0, allCache);

			// ソートする。
			Comparator<SJctrMonitorCacheInfo> comp = new Comparator<SJctrMonitorCacheInfo>() {
				public int compare(SJctrMonitorCacheInfo o1, SJctrMonitorCacheInfo o2) {
					int ret = 0;

					// Two ALL entries compare equal, and an ALL entry always sorts first. For
					// example, ALL against any pair gives -1, and any pair against ALL gives 1.
					if ((o1.isAll() == true) && (o2.isAll() == true)) {
						// 両方ALLの場合ソートしない
					} else {
						if (o1.isAll() == true) {
							//o1だけはALLなら-1で確定であるので比較関数で判定しない
							ret = -1;
						} else if (o2.isAll() == true) {
							//o2だけはALLなら1で確定であるので比較関数で判定しない
							ret = 1;
						} else {
							//両方ともALLでないなら比較する
							ret = o1.getMPPCBDispData().compareTo(o2.getMPPCBDispData());
							// When the blade display texts are equal, the subtraction of the CLPR
							// numbers breaks the tie. For example, 3 against 1 gives 2, so CLPR 1
							// comes first. Blade texts are compared as strings with
							// String.compareTo.
							if (ret == 0) {
								ret = o1.getClprInfo().getSClpr() - o2.getClprInfo().getSClpr();
							}
						}
					}
					return ret;
				}
			};

			// The sort keeps ALL at the head, and under the same blade the CLPRs are ordered by
			// number.
			Collections.sort(cacheInfo, comp);

			// データに置き換える。
			data = cacheInfo;

			// リストをキャッシュに格納する。
			this.setTableCacheData(SJmoGetClprInfo.class, cacheInfo);
		}

		// The cast covers both the cached list and the freshly built one, which are of the same
		// element type.
		this.basicDataList = (List<SJctrMonitorCacheInfo>)data;

		this.getLogUty().putlog("getBasicDataList", "End");

		// The returned list is the same object as the one stored in basicDataList.
		return this.basicDataList;
	}
}
