/*
 * Supplies a heading-style table column, labelled with the primary-server guidance text, that
 * carries no cell value. Its display string is always null and it requests no model kinds. Unlike
 * the other columns here, it keeps the inherited sort type.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrColumn class extension
 *
 * プライマリーサーバ設定項目のカラム情報.
 * プライマリーサーバ設定項目の表示文字列生成処理を定義したクラス.
 */
public class SJctrPrimaryTitleColumn extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrPrimaryTitleColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("PRIMARY_SERVER"));	// プライマリ-サーバ設定

		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	/**
	 * データ表示用の文字列を返す.
	 * @param dataList データの Collection.
	 * @return 表示用の文字列.
	 */
	@Override
	public String toDispString(List<?> dataList) {

		// This returns null rather than "-". The dataList argument is ignored, so even an empty
		// list causes no exception.
		return null;
	}

}
