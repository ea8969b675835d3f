/*
 * Nickname column for port/LUN rows that finds each row's LDEV nickname record and lets the parent
 * nickname column render it. getNeedModelKind adds the port/LUN kind to the parent's kinds.
 * getNeedModelData writes the row's LDKC, CU and LDEV into the reused ldevIndex field and then
 * binary-searches the nickname list stored under SJmoGetLdevNicknameInfo.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevNicknameColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * テーブル LDEVニックネーム情報
 * SJmoPortLunDetailからLDEVニックネーム情報（SJmoLdevNicknameInfo）取得するカラム
 */
public class SJctrLdevNameColumnFromPortLunDetail extends SJctrLdevNameFromLdevNicknameColumn {
	
	/** LDEVインデックス（内部用） */
	private SJmoLdevIndex ldevIndex;
	
	/**
	 * コンストラクタ
	 * @param aKeyName 自カラムのキー
	 */
	public SJctrLdevNameColumnFromPortLunDetail(String aKeyName) {
		super(aKeyName);
		// インデックス初期化
		ldevIndex = new SJmoLdevIndex();
	}
	
	/**
	 * このカラムが実行にあたって必要とするModel Kindを提供する。
	 * 親のKindに加え、SJmoGetPortLunInfoを取得する
	 * @return このカラムが実行にあたって必要とするModel Kind
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// super.getNeedModelKind must return a modifiable list, because the port/LUN kind is
		// appended to it in place.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}
	
	/**
	 * 引数に指定された列データを使用して、カラム内部で使用するためのデータを作成する。
	 * 内部データは、SJmoLdevNicknameInfoを保持する
	 * @param aIndex インデックス（対象データ）
	 * @param aModelData データ取得用Map
	 * @return 内部データ(LDEVニックネーム情報)
	 */
	@Override
	public List<?> getNeedModelData(Object aIndex, Map<Class<?>, List<?>> aModelData) {
		List<Object> list = new ArrayList<Object>();
		
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)aIndex;
		// The single ldevIndex instance is overwritten for each row, so the lookup must complete
		// before the next row is processed; aIndex must be a non-null SJmoPortLunDetail.
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		SJmoLdevNicknameInfo ldevNameInfo = getLdevNameInfo(ldevIndex, aModelData);
		// 取得値を格納
		list.add(ldevNameInfo);
		
		return list;
	}
	
	/**
	 * LDEVニックネーム情報を取得する
	 * @param aLdevIndex LDEVインデックス
	 * @param aModelData テーブルのデータ
	 * @return LDEVニックネーム情報（SJmoLdevNicknameInfo）
	 */
	protected SJmoLdevNicknameInfo getLdevNameInfo(SJmoLdevIndex aLdevIndex, Map<Class<?>, List<?>> aModelData) {
		SJmoLdevNicknameInfo ldevNameInfo = null;
		List<SJmoLdevNicknameInfo> ldevNameInfoList =
				(List<SJmoLdevNicknameInfo>)aModelData.get(SJmoGetLdevNicknameInfo.class);
		// The nickname list must be present and sorted in the order its elements compare against
		// an SJmoLdevIndex. A negative search result means there is no nickname entry, and null is
		// returned and stored as the data element.
		int search = Collections.binarySearch(ldevNameInfoList, aLdevIndex);
		if (search >= 0) {
			ldevNameInfo = ldevNameInfoList.get(search);
		}
		return ldevNameInfo;
	
	}

}
