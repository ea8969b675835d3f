/*
 * Finds the LDEV name record for a row by binary search over the list fetched for
 * SJmoGetLdevNicknameInfo, comparing entries with SJctrLdevIndexComparator.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV 名カラム(行のキーが LDEV インデックス/LDEV 詳細のもの)。<br>
 * 行の LDEV に対応する LDEV 名(ニックネーム)情報を探して表示します。
 */
public class SJctrLdevNameFromLdevDetailColumn extends SJctrLdevNameFromLdevNicknameColumn {

	public SJctrLdevNameFromLdevDetailColumn(String key) {
		super(key);
	}

	/**
	 * 行の LDEV の LDEV 名情報を 1 件のリストで返します。見つからない場合は空のリストです。
	 * LDEV 名一覧は LDEV 番号順に並んでいる必要があります。
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<Object>();
		if (index instanceof SJmoLdevIndex) {
			List<?> nicknameList = modelData.get(SJmoGetLdevNicknameInfo.class);
			if (nicknameList != null) {
				// binarySearch returns a negative insertion point when no entry matches, so pos >=
				// 0 means an exact match. If the list is not ordered by this same comparator, the
				// result is undefined and a name that is present can be missed.
				int pos = Collections.binarySearch(nicknameList, index, new SJctrLdevIndexComparator());
				if (pos >= 0) {
					list.add(nicknameList.get(pos));
				}
			}
		}
		return list;
	}
}
