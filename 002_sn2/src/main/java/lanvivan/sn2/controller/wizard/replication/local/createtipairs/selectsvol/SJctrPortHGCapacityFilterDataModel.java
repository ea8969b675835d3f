/*
 * Adds a capacity condition to the port and host group filter: LU paths are grouped by port, and
 * for a given capacity only paths whose LDEV capacity matches are kept. initPortHGFilter must run
 * first; it stores the lists, builds the unfiltered per-port map and an empty per-capacity cache,
 * then builds the filter for all capacities. refPortFilter fills the cache on the first use of a
 * capacity and reuses it afterwards. Both refresh methods set portLuPathListMap before calling
 * makePortFilter.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol.SJctrPortHGFilterDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LDEV容量を追加したポート/HGフィルターデータクラス。
 * 
 */
public class SJctrPortHGCapacityFilterDataModel
		extends SJctrPortHGFilterDataModel {
	
	/** LDEV容量毎のLUPathListMap */
	protected Map<Long, Map<Short, List<SJmoPortLunDetail>>> portLuPath_CapMap
					= Collections.emptyMap();
	
	/** 容量AllのポートID毎LUPathListMap */
	private Map<Short, List<SJmoPortLunDetail>> portHG_AllCapMap 
					= Collections.emptyMap();
	/** LDEVIndex Capacity Map(MF/OPEN)*/
	private Map<Integer, Long> ldevCapacityMap
					= Collections.emptyMap();
	/** 容量フィルタALL値 */
	private long CAPACITY_ALL = -1;
	
	/**
	 * Port/HG初期化
	 * ＜portDtlList,portHGInfoList,luPathListは関連しているものを指定する＞
	 * @param portDtlList ポート詳細リスト
	 * @param portHGInfoList ポートホストグループ情報リスト
	 * @param portITnfoList ポートiSCSIターゲット情報リスト
	 * @param luPathList ポートLUNPath詳細リスト
	 * @param ldevCapMap LDEV容量マップ
	 * @param strSelObj 初期選択オブジェクト
	 */
	public void initPortHGFilter(List<SJmoPortDetail> portDtlList,
				List<SJmoPortHostGroupInfo> portHGInfoList,
				List<SJmoPortIscsiTargetInfo> portITnfoList,
				List<SJmoPortLunDetail> luPathList,
				Map<Integer, Long> ldevCapMap,
				String strSelObj) {
			
		// ポートリスト
		this.portDtlList = portDtlList;
		// ホストグループ情報リスト
		this.portHGInfoList = portHGInfoList;
		// iSCSIターゲット情報リスト
		portITInfoList = portITnfoList;
		// LDEV容量Map
		ldevCapacityMap = ldevCapMap;
		// 選択済みLDEVを管理するSET
		selectedLdevSet = new HashSet<>(portDtlList.size());
		// 未分散制御LDEVを管理するSET
		unDistLdevSet = new HashSet<>(portDtlList.size());
		// ポートIDと関連するポート詳細のマップ
		portDtlMap = new HashMap<>(portDtlList.size());
		// 初期状態容量Allの選択ポート列リストマップを作成する
		portHG_AllCapMap =
			createPortLuPathMap(portDtlList, luPathList);
		// 容量ポートマップを作成する
		portLuPath_CapMap =
			new HashMap<Long, Map<Short, List<SJmoPortLunDetail>>>(
						luPathList.size());
		// The port utility is fetched before refPortFilter_CapacityAll calls makePortFilter. Each
		// init call also replaces the LDEV sets and the cache, so unDistLdevSet entries and cached
		// capacity maps from before are dropped.
		portUtil = getComUtility().getPortUtility();
		// 容量Allのポートフィルタを生成する
		refPortFilter_CapacityAll(strSelObj);	
	}
	
	/**
	 * 容量でポートフィルタを更新する。
	 * @param capacity フィルタする容量（バイト）、CAPACITY_ALLの場合フィルタ無し。
	 * @param strSelObj 初期選択オブジェクト
	 */
	public void refPortFilter(long capacity, String strSelObj) {
		// Before initPortHGFilter the cache is Collections.emptyMap(), whose put throws
		// UnsupportedOperationException, so this method needs the init call first.
		Map<Short, List<SJmoPortLunDetail>> tmpPortLuPathListMap;
		// 容量ポートリストマップから参照する
		tmpPortLuPathListMap =
			portLuPath_CapMap.get(capacity);
		// NULLの場合生成する
		if (tmpPortLuPathListMap == null) {
			// ポート毎パスリストマップを生成する
			tmpPortLuPathListMap =
				new HashMap<Short, List<SJmoPortLunDetail>>(
						portHG_AllCapMap.size());
			// ポートIDリスト
			List<Short> portIdList
					= new ArrayList<Short>(portHG_AllCapMap.keySet());
			for (short portId : portIdList) {
				// 指定ポートIDのパスリスト
				List<SJmoPortLunDetail> luPathList =
						portHG_AllCapMap.get(portId);
				// 容量条件を満たすパスリスト
				List<SJmoPortLunDetail> availableLuPath =
					new ArrayList<SJmoPortLunDetail>(luPathList.size());
				// パスループ
				for (SJmoPortLunDetail luPath : luPathList) {
					// With CAPACITY_ALL every path is kept; otherwise a path survives only if its
					// LDEV capacity equals the filter exactly. Example: filter 1073741824 on a
					// port with paths of 1073741824 and 2147483648 bytes keeps only the first
					// path.
					if (capacity != CAPACITY_ALL) {
						long ldevCap = getLdevCapacity(luPath);
						if (ldevCap != capacity) {
							// 該当しないものは次へ
							continue;
						}
					}
					// 容量条件が一致したものは対象に追加
					availableLuPath.add(luPath);
				}
				// A port with no matching path gets no entry, so it drops out of the filter.
				if (availableLuPath.isEmpty()) {
					continue;
				}
				tmpPortLuPathListMap.put(portId, availableLuPath);
			}
			// The result is cached even when empty and is not rebuilt for the same capacity until
			// the next init.
			portLuPath_CapMap.put(capacity, tmpPortLuPathListMap);
		}
		portLuPathListMap = tmpPortLuPathListMap;
		makePortFilter(strSelObj);	
	}
	
	/**
	 * 容量Allのポートフィルタを更新する。
	 * @param strSelObj 初期選択オブジェクト
	 */
	public void refPortFilter_CapacityAll(String strSelObj) {
		// The unfiltered map is used directly, without copying and without touching the capacity
		// cache.
		portLuPathListMap = portHG_AllCapMap;
		makePortFilter(strSelObj);
	}
	
	/**
	 * <pre>
	 * 未分散LDEVリストの追加</br>
	 * LDEVリスト生成前に事前に未分散LDEV対象データを取得する</br>
	 * LDEVが再利用用に未分散リストに追加されたため、</br>
	 * 再度絞り込みリストに表示する
	 * </pre>
	 * @param ldevSet 追加解除対象LDEVSet
	 */
	public void addUndispLdevSet(Set<Integer> ldevSet) {
		unDistLdevSet.addAll(ldevSet);
	}
	
	/**
	 * <pre>
	 * 未分散LDEVリストの解除</br>
	 * LDEVリスト生成前に事前に未分散LDEV対象データを取得する</br>
	 * LDEVが再利用され、使用されため採用済LDEVリストに追加されたため、</br>
	 * 絞り込みリストに表示されないようにする
	 * </pre>
	 * @param ldevSet 追加解除対象LDEVSet
	 */
	public void removeUndispLdevSet(Set<Integer> ldevSet) {
		unDistLdevSet.removeAll(ldevSet);
	}
	
	/**
	 * LUPathからLDEV容量を取得する。
	 * @param luPath LUPathデータ
	 * @return LDEV容量、存在しない場合は-1
	 */
	private long getLdevCapacity (SJmoPortLunDetail luPath) {
		// An LDEV missing from ldevCapacityMap yields -1, the CAPACITY_ALL value. In refPortFilter
		// that never equals a specific capacity, so such paths appear only in the unfiltered view.
		long ret = CAPACITY_ALL;
		
		int ldevindexKey
			= SJctrReplicationUtility.getLdevIndexKey(luPath);
		
		Long value = ldevCapacityMap.get(ldevindexKey);
		if (value != null) {
			ret = value;
		}
		return ret;
	}
}
