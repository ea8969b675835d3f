/*
 * Adapts the inherited WWN column to rows keyed by SJctrAddHostsTableKey, where each row carries
 * its own WWN and no model is loaded for it.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrAddHostsTableKeyからホストWWN名を取得するクラス
 */
public class SJctrHostWwnColumnFromAddHostsTableKey extends SJctrHostWwnColumnFromPortHostGroupWwnTableKey {
	
	/**
	 * コンストラクタ
	 * @param clmKey カラムID。繰り返しデータの場合修飾子で変更されている可能性があるので外部から渡す
	 */
	public SJctrHostWwnColumnFromAddHostsTableKey(String clmKey) {
		
		super(clmKey);
	}

	/**
	 * 必要なモデルを取得する
	 * @param index プライマリキー
	 * @param modelData 各モデルすべてが入っているマップ
	 * @return そのカラムが必要としてるモデルの配列
	 */
	@Override
	public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> modelData) {
		
		// ====================================
		// 変数
		List<Object> list = new ArrayList<Object>();
		// Every row is handled as Fibre Channel: only getWwnInfo is read. A null WWN fails the
		// parent's type check, so "?" is displayed.
		SJctrAddHostsTableKey addHostsInfo = (SJctrAddHostsTableKey)index;
		
		// WwnInfoを取得
		list.add(addHostsInfo.getWwnInfo());
		
		return list;
	}
	
	/**
	 * 必要なモデルのリストを取得する。（0列目は絶対必須）<br>
	 * また、モデルが１個で配列数が一個であれば自分でDCのモデルコントローラからデータを取得するため
	 * @return モデルのリスト
	 */
	public java.util.List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		
		// ====================================
		// 変数
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new 
			ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		// The empty list means this column requests no model kinds.
		return list;
	}
}
