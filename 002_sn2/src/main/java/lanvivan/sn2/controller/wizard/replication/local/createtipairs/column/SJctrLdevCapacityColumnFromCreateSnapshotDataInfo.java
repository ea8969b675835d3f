/*
 * Capacity column variant whose rows are SJctrCreateSnapshotDataInfo objects instead of port/LUN
 * records. It hands the row object itself to the inherited getLdevDetailInfo search and records
 * the result in the shared ldevDtlMap under the row's LDEV index key. getNumber reads that map
 * back as the sort value, so a row sorts by capacity only after getNeedModelData has run for it.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ウィザード 「TI」ペア作成
 * 容量カラム
 * SJctrCreateSnapshotDataInfoから容量取得するための管理カラム
 */
public class SJctrLdevCapacityColumnFromCreateSnapshotDataInfo extends SJctrLdevCapacityColumnFromPortLunDetail {

	/**
	 * コンストラクタ
	 * @param aKeyName 自カラムのキー
	 */
	public SJctrLdevCapacityColumnFromCreateSnapshotDataInfo(String aKeyName) {
		super(aKeyName);
	}
	
	/**
	 * 引数に指定された列データを使用して、カラム内部で使用するためのデータを作成する。
	 * 内部には、LDEV詳細情報を保持する
	 * @param aIndex インデックス（対象データ）
	 * @param aModelData データ取得用Map
	 * @return 内部データ(実態はLDEV詳細情報)
	 */
	@Override
	public List<?> getNeedModelData(Object aIndex, Map<Class<?>, List<?>> aModelData) {
		List<Object> list = new ArrayList<Object>();
		
		SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)aIndex;
		
		// SJmoLdevDetailを取得する
		SJmoLdevDetail ldevDtl = getLdevDetailInfo(createSnapshotDataInfo, aModelData);
		
		// ldevDtlMap starts as the immutable empty map from the parent constructor. The first call
		// swaps in a HashMap sized to the table's row count so the put below can succeed, and
		// later calls keep that map because it is no longer empty.
		if (ldevDtlMap.isEmpty()) {
			ldevDtlMap = new HashMap<Integer, SJmoLdevDetail>(getTable().getRowCount());
		}
		ldevDtlMap.put(SJctrReplicationUtility.getLdevIndexKey(createSnapshotDataInfo), ldevDtl);
		// 取得値を格納
		list.add(ldevDtl);
		
		return list;
	}
	
	/**
	 * ソート用の数値として、LDEVの容量を提供する。
	 * LDEV詳細情報が無い場合は0を返す。
	 *
	 * @param aValues テーブルデータのMap
	 * @return LDEV容量
	 */
	@Override
	protected long getNumber(Map<String, Object> aValues) {
		long capacity = 0;
		SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)getPrimaryKeyObject(aValues);
		int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(createSSDataInfo);
		SJmoLdevDetail ldevDtl = ldevDtlMap.get(ldevIndexKey);
		// Rows with no cached entry, or whose lookup stored null, sort as capacity 0.
		if (ldevDtl != null) {
			capacity = ldevDtl.getLLDEVLBASize();
		}
	
		return capacity;
	}
}
