/*
 * Declares the pool capacity column by its parts ID PL_CAP; it requests no model kinds, and
 * toDispString returns null for every row.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * [プール容量]列クラス。
 * 
 *
 */
public class SJctrPoolCapacityColumn extends SJctrColumn {

	/**
	 * コンストラクタ。
	 * 各フィールドを初期化し、カラムIDに対応するラベル及び各カラムの表示/非表示情報を設定する。
	 * 
	 * @param key カラムIDに対応する値
	 */
	public SJctrPoolCapacityColumn(String key) {
		super(key);
		// The column is keyed by parts ID, and this class has no initGuidance override setting a
		// label.
		setPartsId("PL_CAP");
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = 
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		return null;
	}
}
