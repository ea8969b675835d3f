/*
 * Table column for the TI pair creation wizard that maps each row's port/LUN record to its LDEV
 * detail and lets the parent attribute column render from it. getNeedModelKind adds the port/LUN
 * kind to the parent's kinds. getNeedModelData builds a search key from the row and
 * binary-searches the LDEV detail list. toDispString then turns that single-element result into
 * text. One SJmoLdevIndex field is reused as the search key for every row, so each lookup depends
 * only on the row passed in that call.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ウィザード 「TI」ペア作成
 * LDEV属性カラム
 * SJmoPortLunDetailから各種LDEV属性を引くための管理カラム
 */
public class SJctrLdevAttributeColumnFromPortLunDetail extends SJctrLdevAttributeFromLdevDetailColumn {
	/** LDEVインデックス（検索用） */
	protected SJmoLdevIndex ldevIndex;
	
	/**
	 * コンストラクタ
	 * @param aKeyName 自カラムのキー
	 */
	public SJctrLdevAttributeColumnFromPortLunDetail(String aKeyName) {
		super(aKeyName);
		// インデックスも作成
		ldevIndex = new SJmoLdevIndex();
	}
	
	/**
	 * このカラムが実行にあたって必要とするModel Kindを提供する。
	 * 親のkindに加え、SJmoGetPortLunInfoも取得する
	 * @return このカラムが実行にあたって必要とするModel Kind
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The port/LUN kind is appended to the parent's list in place, so super.getNeedModelKind
		// must return a modifiable list.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}
	
	/**
	 * 引数に指定された列データを使用して、カラム内部で使用するためのデータを作成する。
	 * 内部データは、SJmoLdevDetailを保持する
	 * @param aIndex インデックス（対象データ）
	 * @param aModelData データ取得用Map
	 * @return 内部データ(実態はSJmoLdevDetail)
	 */
	@Override
	public List<?> getNeedModelData(Object aIndex, Map<Class<?>, List<?>> aModelData) {
		List<Object> list = new ArrayList<Object>();
		
		SJmoPortLunDetail luPathDtl = (SJmoPortLunDetail)aIndex;
		// A null row yields an empty list, which toDispString shows as an empty string.
		if (luPathDtl != null) {
			// インデックスから、LDEVインデックス（検索用インデックス）を作成する
			ldevIndex.setLdevIndex(luPathDtl.getSLDKC(), luPathDtl.getSCU(), luPathDtl.getSLDEV());
			// SJmoLdevDetailを取得する
			SJmoLdevDetail ldevDtl = getLdevDetailInfo(ldevIndex, aModelData);
			// 取得値を格納
			list.add(ldevDtl);
		}
		return list;
	}
	
	/**
	 * LDEV詳細情報を取得する
	 * @param aLdevIndex LDEVインデックス
	 * @param aModelData テーブルのデータ
	 * @return LDEV詳細情報
	 */
	protected SJmoLdevDetail getLdevDetailInfo(SJmoLdevIndex aLdevIndex, Map<Class<?>, List<?>> aModelData) {
		SJmoLdevDetail ldevDtl = null;
		// The list stored under SJmoGetLdevDetail must be present and sorted in the order its
		// elements compare against an SJmoLdevIndex. binarySearch returns a negative value when
		// nothing matches, and the result then stays null.
		List<SJmoLdevDetail> ldevDtlList =
				(List<SJmoLdevDetail>)aModelData.get(SJmoGetLdevDetail.class);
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
			// A row whose LDEV was not found in the detail list shows "?" and is not passed to the
			// parent.
			if (ldevDetail == null) {
				ret = "?";
			} else {
				ret = super.toDispString(aDataList);
			}
		}

		return ret;
	}

}
