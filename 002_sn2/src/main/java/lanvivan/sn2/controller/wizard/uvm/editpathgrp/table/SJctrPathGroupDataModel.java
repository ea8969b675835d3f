/*
 * Selectable data model for path groups in which setSelect and fireItemSelected are overridden to
 * do nothing.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp.table;

import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;

/**
 *  [概説]
 *  パスグループの選択用のモデルです。<br>
 */
public class SJctrPathGroupDataModel extends SJctrSelectableDataModel {

	/**
	 * 構築。<br>
	 *
	 */
	public SJctrPathGroupDataModel() {
		super();
	}
	
	/**
	 * ラジオボタンの選択。<br>
	 * 
	 * @param flg ラジオボタンの選択をON/OFFします。
	 */
    @Override
	public void setSelect(boolean flg) {
	}
	
	/**
	 * アイテム選択イベントの発行。<br>
	 *
	 */
	@Override
	protected void fireItemSelected() {
	}
	
}
