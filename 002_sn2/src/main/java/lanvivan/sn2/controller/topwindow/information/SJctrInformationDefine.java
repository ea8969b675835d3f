/*
 * Holds string constants for the information tab. INFORMATION and COMMON serve as the first key of
 * guidance lookups. TOTAL, the *_ONLY filters, APPROPRIATE and the TB, GB and MB unit names are
 * entry keys under those. EDIT_SUBSYSTEM identifies the edit action menu entry.
 */
package lanvivan.sn2.controller.topwindow.information;

/**
 * 情報タブで使用するガイダンスキー定数<br>
 *
 */
public class SJctrInformationDefine {

	public static final String INFORMATION_KEY = "INFORMATION";

	public static final String TOTAL_KEY = "TOTAL";

	public static final String INTERNAL_KEY = "INTERNAL_ONLY";

	public static final String EXTERNAL_KEY = "EXTERNAL_ONLY";

	public static final String OPEN_KEY = "OPEN_ONLY";

	public static final String MAINFRAME_KEY = "MAINFRAME_ONLY";

	public static final String NAME_KEY = "SUBSYSTEM_NAME";

	public static final String CONTACT_KEY = "CONTACT";

	public static final String LOCATION_KEY = "LOCATION";

	public static final String ITEM_KEY = "ITEM";

	public static final String VALUE_KEY = "VALUE";

	public static final String TOTAL_SAVING_DEDUPE_COMP = "TOTAL_SAVING_DEDUPE_COMP";

	public static final String COMMON_KEY = "COMMON";

	public static final String PERCENT_KEY = "PERCENT";

	public static final String BAR_KEY = "BAR";

	public static final String TB_KEY = "TB";

	public static final String GB_KEY = "GB";

	public static final String MB_KEY = "MB";

	/**
	 * Referenced in the action menu's menuData row for the edit-subsystem entry.
	 */
	public static final String EDIT_KEY = "EDIT_SUBSYSTEM";

	public static final String LDEV_MAX_ALLOWED = "LDEV_MAX_ALLOWED";

	public static final String APPROPRIATE = "APPROPRIATE";

	/**
	 * A single space character, not a guidance key.
	 */
	public static final String  HALF_SPACE= " ";

}
