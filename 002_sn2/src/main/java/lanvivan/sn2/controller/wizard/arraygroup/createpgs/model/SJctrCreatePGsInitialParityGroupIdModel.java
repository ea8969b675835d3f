/*
 * Keeps two text boxes for a starting parity group ID, an FB4 number and a PG number, registered
 * in the parent under KEY_FB4 and KEY_PGID. refreshData pushes the allowed ranges into the boxes.
 * The getters parse the typed text back and give -1 when it is missing, not a number, or outside
 * those same ranges.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * [PG設定変更]の先頭パリティグループID (FB4番号-PG番号) の入力エリア.
 * 範囲は FB4 が 1～END_FB_INTERNAL、PG が 1～4096 (SJmoRscUtilInnerPg#chkPgID と同じ).
 */
public class SJctrCreatePGsInitialParityGroupIdModel extends SJctrSimpleDataModel {

	/** FB4番号のテキストボックスのキー */
	public static final String KEY_FB4 = "COM_FB4";
	/** PG番号のテキストボックスのキー */
	public static final String KEY_PGID = "COM_PGID";

	/** FB4番号の最小値 */
	private static final int FB4_MIN = 1;
	/** PG番号の最小値 */
	private static final int PGID_MIN = 1;
	/** PG番号の最大値 */
	private static final int PGID_MAX = 4096;

	/**
	 * Created once in the constructor and kept here, so range and value calls reach the same box
	 * instances that were registered with the parent.
	 */
	private final SJctrTextBoxDataModel fb4TextBox;
	private final SJctrTextBoxDataModel pgidTextBox;

	/**
	 * コンストラクタ.
	 */
	public SJctrCreatePGsInitialParityGroupIdModel() {
		super();
		fb4TextBox = new SJctrTextBoxDataModel();
		addDataModel(KEY_FB4, fb4TextBox);
		pgidTextBox = new SJctrTextBoxDataModel();
		addDataModel(KEY_PGID, pgidTextBox);
	}

	/**
	 * 入力範囲を設定し直す.
	 */
	public void refreshData() {
		fb4TextBox.setMin(String.valueOf(FB4_MIN));
		fb4TextBox.setMax(String.valueOf(getFb4MaxValue()));
		pgidTextBox.setMin(String.valueOf(PGID_MIN));
		pgidTextBox.setMax(String.valueOf(getPgidMaxValue()));
	}

	/** @return 入力されたFB4番号、数値でないか範囲外なら-1 */
	public int getInputFb4() {
		// Example: " 12 " is trimmed to 12 and returned, while "0" and "abc" both give -1.
		return toValue(fb4TextBox.getValue(), FB4_MIN, getFb4MaxValue());
	}

	/** @return 入力されたPG番号、数値でないか範囲外なら-1 */
	public int getInputPgid() {
		return toValue(pgidTextBox.getValue(), PGID_MIN, getPgidMaxValue());
	}

	/** @param fb4 表示するFB4番号 */
	public void setInputFb4(int fb4) {
		// No range check is made here: an out-of-range value is shown as text and read back as -1.
		fb4TextBox.setValue(String.valueOf(fb4));
	}

	/** @param pgid 表示するPG番号 */
	public void setInputPgid(int pgid) {
		pgidTextBox.setValue(String.valueOf(pgid));
	}

	/** @return FB4番号の最大値 */
	public int getFb4MaxValue() {
		return SJmoDataMacro_IF.END_FB_INTERNAL;
	}

	/** @return PG番号の最大値 */
	public int getPgidMaxValue() {
		return PGID_MAX;
	}

	private static int toValue(String text, int min, int max) {
		if (text == null) {
			return -1;
		}
		try {
			int value = Integer.parseInt(text.trim());
			return (value < min || value > max) ? -1 : value;
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
