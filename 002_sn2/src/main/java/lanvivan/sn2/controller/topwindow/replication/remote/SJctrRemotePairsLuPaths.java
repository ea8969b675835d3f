/*
 * Builds the LU path data for remote pair tables. create reads the port LUN info from a table
 * model's basic data map and treats a missing entry as an empty list. It then wraps the per-LDEV
 * map from the replication utility in a one-element list, ready to store as basic data.
 */
package lanvivan.sn2.controller.topwindow.replication.remote;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * リモートレプリケーションのペアテーブル（GAD、TC、UR）のポート、ホストグループ、LUNの列が読む、LDEVごとのLUパスです。
 */
public final class SJctrRemotePairsLuPaths {

	/**
	 * Private constructor; the class only offers the static method.
	 */
	private SJctrRemotePairsLuPaths() {
	}

	/**
	 * 基本データのポートLUN情報から、LDEVのインデックスキーごとのLUパスのマップを作ります。
	 * @param basicData テーブルモデルの基本データ
	 * @param ldevDetails LDEV詳細
	 * @return SJctrGetLDEVLUPathInfoの基本データ（マップ1つのリスト）
	 */
	@SuppressWarnings("unchecked")
	public static List<Map<Integer, List<SJmoPortLunDetail>>> create(Map<Class<?>, List<?>> basicData,
			List<SJmoLdevDetail> ldevDetails) {
		// Unchecked cast: if the entry is present, it must hold port LUN info objects.
		List<SJmoPortLunInfo> portLunInfo = (List<SJmoPortLunInfo>) basicData.get(SJmoGetPortLunInfo.class);
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
		luPathMapList.add(SJctrReplicationUtility.createLDEVLUPathMap(
				null == portLunInfo ? new ArrayList<SJmoPortLunInfo>() : portLunInfo, ldevDetails));
		return luPathMapList;
	}
}
