package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * プライマリ情報からホストWWN名を取得するクラス
 *
 */
public class SJctrHostWwnColumnFromWwn extends SJctrHostWwnColumnFromPortHostGroupWwnTableKey {
	
	/**
	 * コンストラクタ
	 * @param clmKey カラムID。繰り返しデータの場合修飾子で変更されている可能性があるので外部から渡す
	 */
	public SJctrHostWwnColumnFromWwn(String clmKey) {
		super(clmKey);
	}

	/**
	 * 必要なモデルを取得する
	 * @param index プライマリキー
	 * @param modelData 各モデルすべてが入っているマップ
	 * @return 各モデルの配列
	 */
	@Override
	public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> modelData) {
		
		// ====================================
		// 変数
		ArrayList<Object> list = new ArrayList<Object>();
		// The primary key is passed through unchanged as the only model element.
		list.add(index);
		return list;
	}
}
