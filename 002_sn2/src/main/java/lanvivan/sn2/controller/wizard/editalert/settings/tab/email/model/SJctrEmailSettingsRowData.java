package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;

/**
 * メール設定のアドレス一覧テーブルの行データ
 */
public class SJctrEmailSettingsRowData implements SJctrEditAlertDef {

	/** アドレス文字列 */
	private String address;

	/** 属性 */
	private int attribute;

	/**
	 * コンストラクタ
	 *
	 * @param address	アドレス文字列
	 * @param attribute	属性
	 */
	public SJctrEmailSettingsRowData(String address, Byte attribute) {
		super();
		this.address = address;
		// The Byte is auto-unboxed, so a null attribute throws NullPointerException here.
		this.attribute = attribute;
	}

	/**
	 * アドレスの取得
	 *
	 * @return	アドレス
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 属性の取得
	 *
	 * @return	属性
	 */
	public int getAttribute() {
		return attribute;
	}

}
