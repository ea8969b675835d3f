/*
 * Defines two tabs, "BASIC" and "REPLICA", labelled from guidance text, with "BASIC" selected
 * first.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;

/**
 * デバイスプロパティのモデルクラスです。
 */
public class SJctrLdevPropertiesTabModel 
extends SJctrNestedListDataModel 
implements SJctrLdevPropertiesDef {

	public void initData() {
		addItem("BASIC", getComUtility().getGuidance("BASIC"));
		addItem("REPLICA", getComUtility().getGuidance("REPLICATION"));
		setSelection("BASIC");
	}

	/**
	 * Left empty so this model queues no data request.
	 */
	@Override
	protected void makeModelDirect() {
		// タブモデルではデータ取得コマンドを発行しない
	}
}
