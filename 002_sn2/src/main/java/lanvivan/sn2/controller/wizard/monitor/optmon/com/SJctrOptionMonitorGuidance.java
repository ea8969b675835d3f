/*
 * Holds guidance lookups for the performance monitor screens as two-element string arrays and
 * turns them into display text. Element 0 is the screen ID: SCREEN_MONITOR for monitor-specific
 * text, or SCREEN_COMMON for text shared with other screens. Element 1 is the part ID.
 * getMonitorGuidanceStr passes the two to SJctrComUtility.getGuidance and returns whatever text it
 * gives. The class has only static members and cannot be instantiated.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 性能モニタ機能の画面で使用するガイダンスの定義です。<br>
 * 各定数は {画面ID, 部品ID} の組で、{@link #getMonitorGuidanceStr(SJctrComUtility, String[])}で文言にします。
 */
public final class SJctrOptionMonitorGuidance {

	/** 性能モニタ機能のガイダンスの画面ID */
	public static final String SCREEN_MONITOR = "MONITOR";
	/** 共通ガイダンスの画面ID */
	public static final String SCREEN_COMMON = "COMMON";

	/**
	 * Private, so the class is used only through its static members.
	 */
	private SJctrOptionMonitorGuidance() {
	}

	/**
	 * ガイダンスの文言を返します。
	 *
	 * @param util ユーティリティ
	 * @param guidance {画面ID, 部品ID}
	 * @return 文言
	 */
	public static String getMonitorGuidanceStr(SJctrComUtility util, String[] guidance) {
		// An array with fewer than two elements raises ArrayIndexOutOfBoundsException here; any
		// extra elements are ignored.
		return util.getGuidance(guidance[0], guidance[1]);
	}

	/**
	 * Constants are listed in order of their names. The screen ID has to match the screen where
	 * the text is defined, because the same part ID under the other screen ID is a separate
	 * lookup.
	 */
	public static final String[] ACCESS_PATH = {SCREEN_MONITOR, "ACCESS_PATH"};
	public static final String[] ADD_NEW_MON_WWN = {SCREEN_MONITOR, "ADD_NEW_MON_WWN"};
	public static final String[] ADD_TO_PORTS = {SCREEN_MONITOR, "ADD_TO_PORTS"};
	public static final String[] AG_ID = {SCREEN_MONITOR, "AG_ID"};
	public static final String[] AG_PROPERTY = {SCREEN_MONITOR, "AG_PROPERTY"};
	/**
	 * ALL is looked up under the common screen, unlike most of the entries around it.
	 */
	public static final String[] ALL = {SCREEN_COMMON, "ALL"};
	public static final String[] BAR = {SCREEN_COMMON, "BAR"};
	public static final String[] BRACKET_LEFT = {SCREEN_COMMON, "BRACKET_LEFT"};
	public static final String[] BRACKET_RIGHT = {SCREEN_COMMON, "BRACKET_RIGHT"};
	public static final String[] CACHE = {SCREEN_COMMON, "CACHE"};
	public static final String[] CONFIG_CHG_ERR = {SCREEN_MONITOR, "CONFIG_CHG_ERR"};
	public static final String[] CU = {SCREEN_COMMON, "CU"};
	public static final String[] CURRENT_MON = {SCREEN_MONITOR, "CURRENT_MON"};
	public static final String[] CURRENT_STATUS = {SCREEN_MONITOR, "CURRENT_STATUS"};
	public static final String[] DELETE_UNUSED_WWN = {SCREEN_MONITOR, "DELETE_UNUSED_WWN"};
	public static final String[] DISABLED = {SCREEN_COMMON, "DISABLED"};
	public static final String[] DISP_HBA_WWN_MAX_CHAR = {SCREEN_MONITOR, "DISP_HBA_WWN_MAX_CHAR"};
	public static final String[] DISP_WWN_NAME_MAX_CHAR = {SCREEN_MONITOR, "DISP_WWN_NAME_MAX_CHAR"};
	public static final String[] DRR_ID = {SCREEN_MONITOR, "DRR_ID"};
	public static final String[] EDIT_MON_CU = {SCREEN_MONITOR, "EDIT_MON_CU"};
	public static final String[] EDIT_MON_SWITCH = {SCREEN_MONITOR, "EDIT_MON_SWITCH"};
	public static final String[] EDIT_MON_WWN = {SCREEN_MONITOR, "EDIT_MON_WWN"};
	/**
	 * ENABLED and NORMAL come from the common screen, while NON_INTEGRITY comes from the monitor
	 * screen. SJctrMonitorWWNsStatusTopTableModel reads all three to fill its status values.
	 */
	public static final String[] ENABLED = {SCREEN_COMMON, "ENABLED"};
	public static final String[] ENTIRE_STORAGE_SYSTEM = {SCREEN_MONITOR, "ENTIRE_STORAGE_SYSTEM"};
	public static final String[] EXTERNAL_VOL = {SCREEN_MONITOR, "EXTERNAL_VOL"};
	public static final String[] GENERATING_INTERVAL = {SCREEN_MONITOR, "GENERATING_INTERVAL"};
	public static final String[] HBA_WWN = {SCREEN_MONITOR, "HBA_WWN"};
	public static final String[] HG_NAME = {SCREEN_MONITOR, "HG_NAME"};
	public static final String[] INTERVAL2 = {SCREEN_MONITOR, "INTERVAL2"};
	public static final String[] ITEM = {SCREEN_COMMON, "ITEM"};
	public static final String[] JNL_VOL = {SCREEN_MONITOR, "JNL_VOL"};
	public static final String[] JOURNAL_ID = {SCREEN_MONITOR, "JOURNAL_ID"};
	public static final String[] LDEV_ID = {SCREEN_MONITOR, "LDEV_ID"};
	public static final String[] LDEV_NAME = {SCREEN_MONITOR, "LDEV_NAME"};
	public static final String[] LOGICAL_DEVICE = {SCREEN_MONITOR, "LOGICAL_DEVICE"};
	public static final String[] LONG_RANGE = {SCREEN_MONITOR, "LONG_RANGE"};
	public static final String[] LUN = {SCREEN_COMMON, "LUN"};
	public static final String[] MIN = {SCREEN_COMMON, "MIN"};
	public static final String[] MONITOR_DATA = {SCREEN_MONITOR, "MONITOR_DATA"};
	public static final String[] MON_EDIT_WWN = {SCREEN_MONITOR, "MON_EDIT_WWN"};
	public static final String[] MON_NO2 = {SCREEN_MONITOR, "MON_NO2"};
	public static final String[] MON_SWITCH = {SCREEN_MONITOR, "MON_SWITCH"};
	public static final String[] MP_ID = {SCREEN_MONITOR, "MP_ID"};
	public static final String[] MP_PKG_ID = {SCREEN_MONITOR, "MP_PKG_ID"};
	public static final String[] MP_PROPERTIES = {SCREEN_MONITOR, "MP_PROPERTIES"};
	public static final String[] NON_INTEGRITY = {SCREEN_MONITOR, "NON_INTEGRITY"};
	public static final String[] NORMAL = {SCREEN_COMMON, "NORMAL"};
	public static final String[] NUM_OF_CU = {SCREEN_MONITOR, "NUM_OF_CU"};
	public static final String[] NUM_OF_LDEV = {SCREEN_MONITOR, "NUM_OF_LDEV"};
	public static final String[] NUM_OF_MON_WWNS = {SCREEN_MONITOR, "NUM_OF_MON_WWNS"};
	public static final String[] NUM_OF_UN_MON_WWNS = {SCREEN_MONITOR, "NUM_OF_UN_MON_WWNS"};
	public static final String[] OBJECT = {SCREEN_COMMON, "OBJECT"};
	public static final String[] OBJECT_ID = {SCREEN_MONITOR, "OBJECT_ID"};
	public static final String[] PORT_ID = {SCREEN_MONITOR, "PORT_ID"};
	public static final String[] RESOURCE_ID = {SCREEN_MONITOR, "RESOURCE_ID"};
	public static final String[] RESOURCE_NAME = {SCREEN_MONITOR, "RESOURCE_NAME"};
	public static final String[] RESOURCE_TYPE = {SCREEN_MONITOR, "RESOURCE_TYPE"};
	public static final String[] SELECT_BY_ARRAY_GROUPS = {SCREEN_MONITOR, "SELECT_BY_ARRAY_GROUPS"};
	public static final String[] SHORT_RANGE = {SCREEN_MONITOR, "SHORT_RANGE"};
	public static final String[] SLASH = {SCREEN_COMMON, "SLASH"};
	public static final String[] STATUS = {SCREEN_COMMON, "STATUS"};
	public static final String[] USAGE_RATE = {SCREEN_MONITOR, "USAGE_RATE"};
	public static final String[] USE = {SCREEN_COMMON, "USE"};
	public static final String[] VALUE = {SCREEN_COMMON, "VALUE"};
	public static final String[] VIEW_CU_MATRIX = {SCREEN_MONITOR, "VIEW_CU_MATRIX"};
	public static final String[] WWN_NAME = {SCREEN_MONITOR, "WWN_NAME"};
}
