/*
 * Provides a data model whose managed data is a new SJctrDataObject. Its data-building and
 * direct-fetch hooks do nothing, so subclasses such as SJctrPgSummaryModel override them to fill
 * that object.
 */
package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * 汎用のデータモデル。<br>
 * 管理データは{@link SJctrDataObject}で、子モデルの入れ物や、値を直接管理データに設定する部品に使う。
 * データ作成、取得条件の作成は既定では何もしない。
 */
public class SJctrSimpleDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/**
	 * コンストラクタ。
	 */
	public SJctrSimpleDataModel() {
		super();
	}

	@Override
	protected SJctrDataObject createManageData() {
		return new SJctrDataObject();
	}

	@Override
	protected void makeDataObject() {
	}

	@Override
	protected void makeModelDirect() {
	}
}
