/*
 * Adapts the inherited WWN column to rows keyed by SJctrPortWwnTableKey. The display text and
 * parts ID come from the parent. This class only changes which models are requested and which
 * object of the key is passed on.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;

/**
 * SJctrPortWwnTableKey からホストWWN名を取得するクラス
 *
 */
public class SJctrHostWWNColumnFromPortWwnTableKey extends SJctrHostWwnColumnFromPortHostGroupWwnTableKey {
	
	/**
	 * コンストラクタ
	 * @param clmKey カラムID。繰り返しデータの場合修飾子で変更されている可能性があるので外部から渡す
	 */
	public SJctrHostWWNColumnFromPortWwnTableKey(String clmKey) {
		
		super(clmKey);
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
		list.add(SJmoGetPortWwnInfo.class);
		list.add(SJmoGetPortIscsiNameInfo.class);
		
		return list;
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
		SJctrPortWwnTableKey ptHginfo = (SJctrPortWwnTableKey)index;
		
		// ファイバーの場合
		if (ptHginfo.isFibre()) {
			// Fibre Channel rows pass the WWN and iSCSI rows pass the iSCSI name, matching the two
			// types the parent's toDispString recognises.
			list.add(ptHginfo.getWwnInfo());
		}
		else {
			list.add(ptHginfo.getIscsiNameInfo());
		}

		return list;
	}
}
