/*
 * Capacity column for the TI pair creation wizard that shows each port/LUN row's LDEV size and
 * sorts rows by it. getNeedModelData looks the row's LDEV up in the sorted detail list and returns
 * it as the column's single data element. It also caches that element in ldevDtlMap under
 * SJctrReplicationUtility.getLdevIndexKey. toDispString formats the element, and getNumber reads
 * the cache to supply the sort value. ldevDtlMap and the reusable ldevIndex key are shared with
 * subclasses, which change only how a row is turned into a key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 「TI」ペア作成
 * 容量カラム
 * SJmoPortLunDetailから容量取得するための管理カラム
 */
public class SJctrLdevCapacityColumnFromPortLunDetail extends SJctrCapacityColumn {
	/** LDEVインデックス（検索用） */
	protected SJmoLdevIndex ldevIndex;
	/** LDEV詳細情報マップ */
	protected Map<Integer, SJmoLdevDetail> ldevDtlMap;

	/**
	 * コンストラクタ
	 * @param aKeyName 自カラムのキー
	 */
	public SJctrLdevCapacityColumnFromPortLunDetail(String aKeyName) {
		super(aKeyName);
		// インデックスも作成
		ldevIndex = new SJmoLdevIndex();
		// The map begins as the immutable empty map, so no table is needed at construction;
		// getNeedModelData replaces it with a HashMap on first use.
		ldevDtlMap = Collections.<Integer, SJmoLdevDetail>emptyMap();
	}
	
	/**
	 * このカラムが実行にあたって必要とするModel Kindを提供する。
	 * SJmoGetPortLunInfoとSJmoGetLdevDetailを取得する
	 * @return このカラムが実行にあたって必要とするModel Kind
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Builds a fresh list of the two kinds this column reads instead of extending a parent
		// list.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortLunInfo.class);
		list.add(SJmoGetLdevDetail.class);
		return list;
	}
	
	/**
	 * 引数に指定された列データを使用して、カラム内部で使用するためのデータを作成する。
	 * LDEV詳細情報を保持する
	 * @param aIndex インデックス（対象データ）
	 * @param aModelData データ取得用Map
	 * @return 内部データ(実態はLDEV詳細情報）
	 */
	@Override
	public List<?> getNeedModelData(Object aIndex, Map<Class<?>, List<?>> aModelData) {
		List<Object> list = new ArrayList<Object>();
		
		// Precondition: aIndex is a non-null SJmoPortLunDetail, since it is cast and read
		// directly.
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)aIndex;
		// インデックスから、LDEVインデックス（検索用インデックス）を作成する
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		// SJmoLdevDetailを取得する
		SJmoLdevDetail ldevDtl = getLdevDetailInfo(ldevIndex, aModelData);

		// On the first row the immutable empty map is replaced by a HashMap sized by the table's
		// row count. A null detail is still stored, so the map stays non-empty after the first
		// row.
		if (ldevDtlMap.isEmpty()) {
			ldevDtlMap = new HashMap<Integer, SJmoLdevDetail>(getTable().getRowCount());
		}
		ldevDtlMap.put(SJctrReplicationUtility.getLdevIndexKey(luPathInfo), ldevDtl);
		
		// 取得値を格納
		list.add(ldevDtl);
		
		return list;
	}
	
	/**
	 * LDEV詳細情報を取得する。
	 * @param aLdevIndex LDEVインデックス
	 * @param aModelData テーブルのデータ
	 * @return LDEV詳細情報
	 */
	protected SJmoLdevDetail getLdevDetailInfo(SJmoLdevIndex aLdevIndex, Map<Class<?>, List<?>> aModelData) {
		SJmoLdevDetail ldevDtl = null;
		List<SJmoLdevDetail> ldevDtlList =
				(List<SJmoLdevDetail>)aModelData.get(SJmoGetLdevDetail.class);
		// binarySearch needs the SJmoGetLdevDetail list present and sorted by LDEV index; a
		// negative result means not found and leaves the result null.
		int searchLdev = Collections.binarySearch(ldevDtlList, aLdevIndex);
		if (searchLdev >= 0) {
			ldevDtl = ldevDtlList.get(searchLdev);
		}
		return ldevDtl;
	}
	
	/**
	 * このカラムが表示するためのデータを作成する
	 * @param aDataList getNeedModelDataの戻り値
	 * @return 表示用文字列
	 */
	@Override
	public String toDispString(List<?> aDataList) {
		String ret = "";

		if (!aDataList.isEmpty()) {
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)aDataList.get(0);
			
			// An LDEV that was not found displays as "?", and an empty data list displays as an
			// empty string.
			if (ldevDetail == null) {
				return "?";
			}
			
			// 単位選択の取得
			String select = getUnitSelect();
			SJctrCapacityUtility.UNIT unit;
			// An empty unit selection falls back to GB. Any other value must be the exact name of
			// a SJctrCapacityUtility.UNIT constant, because Enum.valueOf throws
			// IllegalArgumentException otherwise.
			if (select.length() == 0) {
				// 未指定の場合はGB
				unit = SJctrCapacityUtility.UNIT.GB;
			} else {
				unit = SJctrCapacityUtility.UNIT.valueOf(select);
			}
			SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility(); 
			// The table's capacity utility converts the LBA size using the emulation type, and the
			// unit label is appended after one space, giving text of the form number, space, unit
			// label.
			StringBuilder buf = new StringBuilder(util.toString(ldevDetail.getLLDEVLBASize(), unit, ldevDetail.getIEmulationType()));
			buf.append(" ");
			buf.append(util.getUnitString(unit));
			ret = buf.toString();
		}

		return ret;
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
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)getPrimaryKeyObject(aValues);
		// The sort value comes from the cache filled by getNeedModelData, not from the table data;
		// a missing entry or a null detail sorts as 0.
		SJmoLdevDetail ldevDtl = ldevDtlMap.get(SJctrReplicationUtility.getLdevIndexKey(luPathInfo));
		if (ldevDtl != null) {
			capacity = ldevDtl.getLLDEVLBASize();
		}

		return capacity;
	}

}
