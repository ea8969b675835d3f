/*
 * One confirmation-table row holding a display label and a value, which getItem and getValue
 * return as Object.
 */
package lanvivan.sn2.controller.wizard.information;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

public class SJctrConfirmTableObject extends SJctrDataObject {
	
	/*-----------------------------------------------------
	 * テーブルの項目 - DataObject
	 *
	 * 項目名、設定値
	 *-----------------------------------------------------
	 */
	public String ObjectItem;
	public String ObjectValue;
	
	/**
	 * コンストラクタ<br>
	 * @param sItem 項目表示名
	 * @param sValue 設定値表示名
	 */
	public SJctrConfirmTableObject( final String sItem , final String sValue) {
		ObjectItem = sItem;
		ObjectValue = sValue;
	}
	/**
	 * The no-argument constructor leaves both fields null.
	 */
	public SJctrConfirmTableObject() {
	}
	public Object getItem() {
		return ObjectItem;
	}
	public Object getValue() {
		return ObjectValue;
	}
}
