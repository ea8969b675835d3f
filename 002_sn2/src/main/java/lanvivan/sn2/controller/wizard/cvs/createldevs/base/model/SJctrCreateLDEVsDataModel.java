/*
 * Holds a string key paired with a data object model; both start null and are read or replaced
 * through plain getters and setters or directly through the public fields.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

public class SJctrCreateLDEVsDataModel implements SJctrCreateLDEVsDef {

	/**
	 * Because the fields are public, writes to them bypass setKey and setDataObjectModel; the
	 * getters return whatever either route stored last.
	 */
	public String						sKey					= null;
	public SJctrDataObjectModel<?>		objDataObjectModel		= null;

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsDataModel() {
		super();
	}

	/**
	 * @return キー
	 */
	public String getKey() {
		return sKey;
	}

	/**
	 * @return データオブジェクトモデル
	 */
	public SJctrDataObjectModel<?> getDataObjectModel() {
		return objDataObjectModel;
	}

	/**
	 * キーを設定します。
	 * @param key 設定するキー
	 */
	public void setKey(String key) {
		this.sKey = key;
	}

	/**
	 * データオブジェクトモデルを設定します。
	 * @param obj 設定するオブジェクトモデル
	 */
	public void setDataObjectModel(SJctrDataObjectModel<?> obj) {
		this.objDataObjectModel = obj;
	}
}
