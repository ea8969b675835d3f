/*
 * Supplies an account item column whose text comes from a SJctrItemValueTableKey row key. No model
 * kinds are requested, and toDispString shows the key's item string, falling back to "?".
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrItemValueTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrItemColumnFromItemValueTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param clmKey カラムID。
	 */
	public SJctrItemColumnFromItemValueTableKey(String clmKey) {
		super(clmKey);
	}
	
	/**
	 * コントローラーのガイダンスを設定する
	 * @param util コントローラーユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// 親クラス
		super.initGuidance(util);

		// 自クラス
		setLabel(util.getGuidance(
				"ACCOUNT",
				"ITEM"));
	}
	
	/**
	 * 必要なモデルのリストを取得する。（0列目は絶対必須）<br>
	 * また、モデルが１個で配列数が一個であれば自分でDCのモデルコントローラからデータを取得するため
	 * @return モデルのリスト
	 */
	public java.util.List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new 
			ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}
	
	/**
	 * データをもとに表示する文字列を取得する
	 * @param dataList モデルデータ
	 * @return 表示する文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		
		// -------------------------------------
		// 変数
		String ret = "?";
		// Element 0 must be a SJctrItemValueTableKey or null; an empty list throws
		// IndexOutOfBoundsException. A null key or a null item keeps "?".
		SJctrItemValueTableKey itemValueTableKey = (SJctrItemValueTableKey) dataList.get(0);
		
		if (itemValueTableKey != null) {
			String strItem = itemValueTableKey.getItem();
			if (strItem != null) {
				ret = strItem;
			}
		}
		return ret;
	}
}
