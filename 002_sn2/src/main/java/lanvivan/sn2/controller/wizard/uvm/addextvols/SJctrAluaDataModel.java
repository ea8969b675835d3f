/*
 * Combo box model for the ALUA choice made when external volumes are added. initAluaDataMode
 * rebuilds the items and the default from a profile ID and a support flag. isAluaSet turns the
 * current selection into a yes/no answer, and for AUTO it defers to the flag the caller passes.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;

/**
 * 外部ボリューム追加の際のALUAの設定についての選択肢を提供します。
 */
public class SJctrAluaDataModel extends SJctrComboBoxDataModel {
	// コンボボックスアイテムの名前
	private final String	NAME_AUTO		= "AUTO";
	private final String	NAME_ENABLE		= "ENABLE";
	private final String	NAME_DISABLE	= "DISABLE";

	/**
	 * コンボボックスのアイテムを構築します。<p>
	 * profileIdが0xFEの場合、ドロップダウンメニューの選択肢として、
	 * 	<ul>
	 * 		<li>"AUTO":選択された外部ボリュームに従います。
	 *		<li>"ENABLE":ALUAを設定します。
	 *		<li>"DISABLE":ALUAを設定しません。
	 *	</ul>
	 * を設定し、"AUTO"を選択します。それ以外の場合、選択肢は
	 *	<ul>
	 *		<li>"ENABLE"　ALUAを設定します。
	 *		<li>"DISABLE"　ALUAを設定しません。
	 *	</ul>
	 * となり、bAluaSupportに従っていずれかを選択します。
	 * @param	profileId		プロファイルID
	 * @param	bAluaSupport	true の場合"ENABLE"、false の場合"DISABLE"を選択
	 */
	public void	initAluaDataMode(int profileId, boolean bAluaSupport) {
		// Items are cleared first so that calling this again does not stack duplicate entries.
		removeAllItems();
		SJctrComUtility comUtil = getComUtility();
		// Only profile 0xFE (254) gets the AUTO item and starts on it. Any other profile gets just
		// ENABLE and DISABLE, picked from bAluaSupport.
		if (profileId == 0xFE) {
			addItem(NAME_AUTO, comUtil.getGuidance("UVM", "DEPEND_SEL_EXT_VOL"));
			addItem(NAME_ENABLE, comUtil.getGuidance("ENABLE"));
			addItem(NAME_DISABLE, comUtil.getGuidance("DISABLE"));
			setSelection(NAME_AUTO);
		} else {
			addItem(NAME_ENABLE, comUtil.getGuidance("ENABLE"));
			addItem(NAME_DISABLE, comUtil.getGuidance("DISABLE"));
			if (bAluaSupport) {
				setSelection(NAME_ENABLE);
			} else {
				setSelection(NAME_DISABLE);
			}
		}
	}

	/**
	 * 現在選択されている項目により<b>ALUA設定する場合 true</b>を返します。
	 * @param	bAluaSettable	AUTO 選択時に利用される。
	 * @return	選択した項目に従い、ALUAを設定するかどうかを示します。
	 */
	public boolean isAluaSet(boolean bAluaSettable) {
		boolean ret = false;
		String selection = getSelection();
		// A null or empty selection yields false, the same result as DISABLE.
		if (selection == null || selection.isEmpty()) {
			// 未選択の場合はALUAを設定しない
		} else if(selection.equals(NAME_AUTO)) {
			// "DEPEND_SEL_EXT_VOL"選択時には引数に従う
			ret = bAluaSettable;
		} else {
			// Any remaining selection is true only for ENABLE. For example, AUTO with
			// bAluaSettable true returns true, and DISABLE always returns false.
			ret = selection.equals(NAME_ENABLE);
		}
		return ret;
	}
}
