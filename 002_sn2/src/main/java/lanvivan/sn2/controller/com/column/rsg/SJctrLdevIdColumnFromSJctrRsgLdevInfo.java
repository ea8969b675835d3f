/*
 * Uses the parent LDEV ID column unchanged except that it declares no model kinds, so no model
 * data is requested on its behalf.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 共通  LDEV ID カラムクラス
 */
public class SJctrLdevIdColumnFromSJctrRsgLdevInfo extends SJctrLdevIdColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrLdevIdColumnFromSJctrRsgLdevInfo(String key) {
		super(key);
	}
	
	/**
	 * 必要なモデルクラス
	 * 	生成をコントローラに依存している場合、クラス情報を指定する。
	 * @return クラス情報のリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// An empty list requests no data fetch for this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

}
