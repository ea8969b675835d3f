/*
 * Builds the table of MPs that can be picked for performance monitoring. getBasicDataList fetches
 * MP composition data from the proxy with caching off, takes the MP list from the first returned
 * record, sorts it and stores it as table cache data. compareTableObject uses the same comparator
 * as that sort. getDispMonitorObjects names each selected MP by its blade ID, the slash guidance
 * and the MP name.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.monitor.graph.SJctrMPIDColumnFromMPCompositionInfo;
import lanvivan.sn2.controller.com.comparator.SJctrMPCompositionInfoComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetMPPCBMPCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBMPCompositionInfo;

public class SJctrAvailableMPTableModel extends SJctrAvailableObjectsTableModel {

	private static final String KEY_COL_MP = "COM_COL_MP";
	/**
	 * Replaced on each getBasicDataList call by the cached or freshly built MP list.
	 */
	private List<SJmoMPCompositionInfo> basicDataList = Collections.emptyList();

	@Override
	public List<?> getDispMonitorObjects() {
		List<?> mps = getSelectedRowDataOrder();
		List<SJctrSelectedObjectInfo> ret = new ArrayList<SJctrSelectedObjectInfo>();
		SJctrComUtility util = getComUtility();
		for (SJmoMPCompositionInfo mp : (List<SJmoMPCompositionInfo>) mps) {
			String obj = getObjectString();
			String mon = getMonitorDataString();

			// The blade ID comes from the cluster and MPPCB number; null aborts the whole call
			// with an exception, so no partial list is returned.
			String objName = SJctrMonitorPerformanceUtility.getDispMPBladeID(mp.getCluster(), mp.getMppcbNum(),
					util);
			if (objName == null) {
				getLogUty().putlog("getDispMonitorObjects", "MP Blade ID Error.");
				SJctrError error = new SJctrError(51, 22, 107015);
				throw error.createException();
			}
			// Unlike the LUN table there are no spaces around the slash: blade ID "X" and MP name
			// "Y" give "X/Y" if the guidance is "/".
			objName = objName + SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
					SJctrOptionMonitorGuidance.SLASH) + mp.getName();

			SJctrSelectedObjectInfo selInfo = new SJctrSelectedObjectInfo(obj, mon, objName, mp, getComboInfos());
			ret.add(selInfo);
		}
		return ret;
	}

	/**
	 * テーブル初期設定
	 */
	@Override
	protected void initTable() {
		this.addColumn(new SJctrMPIDColumnFromMPCompositionInfo(KEY_COL_MP));
		this.setPrimaryColumn(KEY_COL_MP);

		this.setPrimaryClass(SJmoMPCompositionInfo.class);
	}

	@Override
	public int compareTableObject(Object listData, Object rowObject) {
		int ret = 0;
		// The same comparator sorts the cached list in getBasicDataList, so lookups and stored
		// order agree.
		SJctrMPCompositionInfoComparator compare = new SJctrMPCompositionInfoComparator();
		ret = compare.compare(listData, rowObject);
		return ret;
	}

	/**
	 * RMI通信を行いMPデータを取得します。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		getLogUty().putlog("getBasicDataList", "Strat");
		Map<Class<?>, List<?>> datamap = getBasicDataMap();
		List<?> mps = datamap.get(SJmoMPCompositionInfo.class);
		// A null entry means the list has not been built; an empty cached list is reused as is.
		if (mps == null) {
			// キャッシュしたデータの有無をチェック
			Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
			SJctrDataController dc = getDataController();
			SJmoGetKind_IF kind = new SJmoGetMPPCBMPCompositionInfo();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
			wrapper.setCacheMode(false);
			set.add(wrapper);

			// RMI 通信
			Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
			// リストの取り出し
			List<SJmoMPPCBMPCompositionInfo> datas = (List<SJmoMPPCBMPCompositionInfo>) getRMIData(map,
					wrapper);
			// MPPCBリストから目的のMP構成リストを取り出す
			List<SJmoMPCompositionInfo> mpcominfos = null;
			// Only the first returned record's MP list is used; with no records an empty list is
			// cached.
			if (datas.size() > 0) {
				SJmoMPPCBMPCompositionInfo data = datas.get(0);

				mps = data.getMp();
			} else {
				logUty.putlog("getBasicDataList", "datas.size() <= 0");
				mps = new ArrayList<SJmoMPCompositionInfo>();
			}

			// MP構成リストをソートする
			mpcominfos = new ArrayList<SJmoMPCompositionInfo>();
			mpcominfos.addAll((Collection<? extends SJmoMPCompositionInfo>) mps);
			SJctrMPCompositionInfoComparator comp = new SJctrMPCompositionInfoComparator();
			Collections.sort(mpcominfos, comp);
			mps = mpcominfos;
			setTableCacheData(SJmoMPCompositionInfo.class, mps);
		}
		basicDataList = (List<SJmoMPCompositionInfo>) mps;
		getLogUty().putlog("getBasicDataList", "End");
		return basicDataList;
	}

}
