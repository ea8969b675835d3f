/*
 * Wraps a combo box of copy pace choices inside a check-box area, keyed by short values held as
 * strings. makeDataModel fills in three choices and selects "0" by default. setCopyPace overrides
 * that selection, and getCopyPace parses the current selection back to a short.
 */
package lanvivan.sn2.controller.wizard.replication.local.changeoptions;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxAreaDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;

/**
 * <p>
 * なかよし速度データモデルクラス．<br/>
 * </p>
 */
public class SJctrChgOptCopyPaceDataModel extends SJctrCheckBoxAreaDataModel{

	/**なかよし速度コンボボックスのキー*/
	public static final String KEY_COPYPACE = "COM_COPYPACE";

	/** なかよし速度情報を保持するデータモデル */
	private SJctrComboBoxDataModel copyPaceInfo = null;

	/**
	 * <p>
	 * コンストラクタ．<br/>
	 * 各オブジェクトの初期化を行う．<br/>
	 * </p>
	 */
	public SJctrChgOptCopyPaceDataModel () {
		super();
		this.copyPaceInfo = new SJctrComboBoxDataModel();
		// Registered under KEY_COPYPACE so the combo can be reached as a child of the check-box
		// area.
		this.addDataModel(KEY_COPYPACE, this.copyPaceInfo);
	}

	// ****************************************************************************************************************
	// override method
	// ****************************************************************************************************************
	public void makeDataModel() {
		super.makeDataModel();

		SJctrComUtility comUtil = getComUtility();

		// Items are listed fastest first rather than in numeric key order: "2", then "0", then
		// "1", each labelled with its guidance text.
		this.copyPaceInfo.addItem(Short.toString((short)2),
				comUtil.getGuidance("FASTER_CP"));	//最速
		this.copyPaceInfo.addItem(Short.toString((short)0),
				comUtil.getGuidance("MEDIUM_CP"));	//中速
		this.copyPaceInfo.addItem(Short.toString((short)1),
				comUtil.getGuidance("LOWER_CP"));		//低速

		// デフォルト選択 =中速
		this.copyPaceInfo.setSelection(Short.toString((short)0));
	}

	//****************************************************************************************************************
	// getter/setter
	//****************************************************************************************************************

	/**
	 * なかよし速度を設定する．<br/>
	 * @param copyPace なかよし速度
	 * @return
	 * 		選択：true
	 * 		選択不可：false
	 */
	public boolean setCopyPace(String copyPace) {
		// The value is matched against the item keys, and the combo's result is returned
		// unchanged.
		return this.copyPaceInfo.setSelection(copyPace);
	}
	/**
	 * 選択されたなかよし速度を取得する．<br/>
	 * @return 選択されたなかよし速度(未選択時は-1)
	 */
	public short getCopyPace() {
		short ret = -1;
		String selection = copyPaceInfo.getSelection();

		// A null selection maps to -1. A selected key such as "2" parses to 2, while non-numeric
		// text would throw NumberFormatException.
		if (selection != null) {
			ret = Short.valueOf(selection);
		}

		return ret;
	}

}
