/*
 * LDEV ID column for the TI pair creation wizard, built on port/LUN records. The display text
 * comes from the LDEV utility applied to the first data element. The value handed to the table for
 * sorting and filtering is an SJmoLdevIndex built from the record's LDKC, CU and LDEV numbers and
 * compared with one SJctrLdevIndexComparator. getLdevIndex caches those index objects per
 * getLdevIndexKey, so every row with the same key receives the same instance, and a null record
 * maps to one shared empty index.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * テーブル ISNAPSHOT情報保持用データカラム。
 * IDカラムのうち、LUNに対する物（LDEVID）
 * SJmoPortLunDetailからLDEVIDを取得するカラム
 */
public class SJctrLdevIDColumnFromPortLunDetail extends SJctrColumn {

	/** テーブルセルCOMPARATOR */
	private SJctrLdevIndexComparator objectComp = null;
	/** 内部データセット */
	private Map<Integer, SJmoLdevIndex> ldevMap;
	/** ダミー空データ */
	private SJmoLdevIndex defaultLdev;

	/**
	 * コンストラクタ
	 * @param aKeyName 自カラムのキー
	 */
	public SJctrLdevIDColumnFromPortLunDetail(String aKeyName) {
		super(aKeyName);
		setPartsId("LDEV_ID");
		objectComp = new SJctrLdevIndexComparator();
		// The cache is created lazily in getLdevIndex, where the table's row count used to size it
		// is read.
		ldevMap = null;
		defaultLdev = new SJmoLdevIndex();
	}

	/**
	 * フィルタ対象形式を提供する。
	 * @return フィルタ対象形式
	 */
	@Override
	public int getFilterType() {
		return 16;
	}

	/**
	 * ソート対象形式を個別指定する場合に再定義を行う。
	 * @return ソート対象形式
	 */
	@Override
	public int getSortType() {
		return 3;
	}

	/**
	 * このカラムが実行にあたって必要とするModel Kindを提供する。
	 * SJmoGetPortLunInfoを取得する
	 * @return このカラムが実行にあたって必要とするModel Kind
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}

	/**
	 * このカラムが表示するためのデータを作成する
	 * @param aDataList getNeedModelDataの戻り値
	 * @return LDEVIDを表示用文字列として提供する。
	 */
	@Override
	public String toDispString(List<?> aDataList) {
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)aDataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toLdevDisplay(luPathInfo);
	}

	/**
	 * このカラムで使用する内部データ（実態は SJmoLdevIndex）
	 * を作成する。
	 * @param aValues データ取得用Map
	 * @return SJmoLdevIndexのインデックス
	 */
	@Override
	protected Object getObject(Map<String, Object> aValues) {
		// 列データを取得する
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)getPrimaryKeyObject(aValues);
		return getLdevIndex(luPathInfo);
	}

	/**
	 * SJmoPortLunDetailからSJmoLdevIndexインデックスを安全に構築する。
	 * @param aLuPathInfo LUPath情報
	 * @return LDEVインデックス
	 */
	protected SJmoLdevIndex getLdevIndex(SJmoPortLunDetail aLuPathInfo) {
		// ldevMap初期化
		if (ldevMap == null) {
			// Created on the first call and sized to the table's row count at that time; entries
			// persist for the life of this column.
			ldevMap = new HashMap<Integer, SJmoLdevIndex>(getTable().getRowCount());
		}

		// A null record gets the shared defaultLdev, whose fields are never set here, and nothing
		// is stored in the cache for it.
		if (aLuPathInfo == null) {
			// nullでの処理
			return defaultLdev;
		}

		int indexKey = SJctrReplicationUtility.getLdevIndexKey(aLuPathInfo);
		SJmoLdevIndex ldev = ldevMap.get(indexKey);
		// On a cache miss a new index is built from LDKC, CU and LDEV and stored, so later rows
		// with the same key reuse this instance instead of allocating another.
		if (ldev == null) {
			ldev = new SJmoLdevIndex();
			ldev.setLdevIndex(aLuPathInfo.getSLDKC(), aLuPathInfo.getSCU(), aLuPathInfo.getSLDEV());
			ldevMap.put(indexKey, ldev);
		}
		return ldev;
	}

	/**
	 * テーブル用Comparatorを作成する。
	 *
	 * @see javax.swing.RowSorter#setComparator(int,Comparator)
	 * @return テーブル用Comparator
	 */
	@Override
	protected Comparator<Object> createObjectComparator() {
		// Each call returns the single comparator created in the constructor.
		return objectComp;
	}

}
