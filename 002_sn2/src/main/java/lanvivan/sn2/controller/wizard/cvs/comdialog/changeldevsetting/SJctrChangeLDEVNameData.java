/*
 * Holds the LDEV name list for the LDEV name change, stored and returned as given and typed
 * List<?>, and defines two data-store keys.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting;

import java.util.List;

/**
 * LDEV-Name変更
 */
public class SJctrChangeLDEVNameData {

	/** データストアキー */
	public static final String KEY_CHAGEN_LDEVNAME = "CHANGE_LDEVNAME";

	/** データストアキー */
	public static final String KEY_DD12_DIALOG_OUT_LDEVNAME = "KEY_DD12_DIALOG_OUT_LDEVNAME";

	private List<?> ldevNameList = null;

	/**
	 * 設定する ldevNameList。
	 * 
	 * @param ldevNameList
	 */
	public void setLdevNameList(List<?> ldevNameList) {
		this.ldevNameList = ldevNameList;
	}

	/**
	 * @return ldevNameList。
	 */
	public List<?> getLdevNameList() {
		return ldevNameList;
	}
}
