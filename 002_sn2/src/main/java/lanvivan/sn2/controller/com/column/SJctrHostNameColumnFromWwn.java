package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * プライマリ情報をもとにホスト名を取得するクラス
 */
public class SJctrHostNameColumnFromWwn extends SJctrHostNameColumnFromPortHostGroupWwnTableKey {
	
	/**
	 * コンストラクタ
	 * @param clmKey カラムID。繰り返しデータの場合修飾子で変更されている可能性があるので外部から渡す
	 */
	public SJctrHostNameColumnFromWwn(String clmKey) {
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
		// The primary key object itself is the model, so no lookup in modelData is made.
		list.add(index);
		
		return list;
	}
	
}
