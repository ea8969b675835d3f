/*
 * Constants for the report window: the message enum its controllers exchange, display IDs for its
 * screens and buttons, error message IDs, GUID keys for report fields and menus, and default file
 * paths. The enum implements SJctrNotifyState, so its values can be passed wherever a notification
 * state is expected.
 */
package lanvivan.sn2.controller.topwindow.report.com;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;

public class SJctrReportDef {

	//メッセージ定義
	static public enum REPORT_CONTROL_MSG implements SJctrNotifyState {
		/**
		 * NOTHING gives callers a neutral message value.
		 */
		NOTHING,
		CHANGE_TABLE,
		MOVE_DISP,
		MAKE_DETAIL,
		BTN_DELETE,
		BTN_CREATE,
		PUSH_APPLY,
		PUSH_CLOSE,
		RTN_DOWMLOAD
	}

	//GUI画面の各種ボタンに関するdisplayId
	public static final int DISPLAY_ID_REPORTTAB = 0x101400;
	/**
	 * Differs from DISPLAY_ID_REPORTTAB only by 0x100000 (0x101400 - 0x001400).
	 */
	public static final int DISPLAY_ID_REPORT = 0x001400;

	/**
	 * The button IDs mix decimal and hex notation; the delete and create IDs differ by 31.
	 */
	public static final int DISPLAY_ID_REPORT_DELETE = 17870930;
	public static final int DISPLAY_ID_REPORT_CREATE = 17870961;
	public static final int DISPLAY_ID_REPORT_DOWNLOAD = 0x3000005;
	public static final int DISPLAY_ID_REPORT_HTML = 0x3000007;

	//GUIのエラーメッセージ用のID
	public static final String ERR_COMMON_FUNC = "201";
	/**
	 * GUI error IDs are Strings while the COM error IDs below are ints (except ERR_R105310), so
	 * any comparison must use the matching type.
	 */
	public static final String ERR_COMMON_MODULE = "22";
	public static final String ERR_C100001 = "107021";
	public static final String ERR_C100002 = "107021";

	//COMのエラーメッセージ用のID
	public static final int ERR_REPORT_FUNC = 205;
	public static final int ERR_REPORT_MODULE = 22;
	public static final int ERR_DEL0001 =105268;
	public static final int ERR_CRE0001 =105269;
	public static final String ERR_R105310 = "105310";

	//Reportウィンドウ関連の定数
	public static final String COMMON_KEY = "COMMON";
	/**
	 * Key strings used to look up shared settings and the report tab.
	 */
	public static final String TAB_REPORT = "TAB_REPORT";

	//レポートウィンドウで使用するGUID
	public static final String GUID_NUMBER_OF_REPORT = "NUMBER_OF_REPORT";
	public static final String GUID_REPORT_MAX_ALLOWED = "REPORT_MAX_ALLOWED";
	public static final String GUID_REPORT_NAME = "REPORT_NAME";
	public static final String GUID_USER = "USER_ID";
	public static final String GUID_SUBMITTED_TIME = "SUBMITTED_TIME";
	public static final String GUID_TASK_NAME2 = "TASK_NAME2";
	public static final String GUID_ACTION_NAME = "ACTION_NAME";
	public static final String GUID_REPORT_TYPE = "REPORT_TYPE";
	public static final String GUID_REPORT_FORMAT = "REPORT_FORMAT";
	public static final String GUID_REPORTS = "REPORTS";
	public static final String GUID_REPORT = "REPORT";

	/**
	 * Close and actions entries use the same GUID key style as the report fields.
	 */
	public static final String GUID_CLOSE = "CLOSE";
	public static final String GUID_ACTIONS = "ACTIONS";

	//ボタンメニューで使用するGUID
	public static final String GUID_CREATE = "CREATE_CONFIG_REPORT";
	/**
	 * These values must match the keys used by the button menu definitions.
	 */
	public static final String GUID_DOWNLOAD = "DOWNLOAD_REPORT";
	public static final String GUID_DELETE = "DELETE_REPORT";

	//マウス右クリックのポップアップメニューで使用するGUID
	public static final String GUID_AC1_EXPORT = "AC1_EXPORT";

	//デフォルト設定用の定数
	public static final String DEFAULT_REPORT_PATH = SJcEnvUty.getSnDataPath() + "data\\Report\\";
	/**
	 * DEFAULT_REPORT_PATH and DEFAULT_CONFIG_PATH are fixed once, when this class is initialised,
	 * from whatever the environment utility returns at that moment; the paths use backslash
	 * separators.
	 */
	private static final String DEFAULT_REPORT_DATA_PATH = "data\\Report\\";
	public static final String DEFAULT_CONFIG_PATH = SJcEnvUty.getSnBasePath() + "config";
	private static final String DEFAULT_CONFIG_DATA_PATH = "config";
	/**
	 * Relative path to the report HTML page.
	 */
	public static final String DEFAULT_REPORT_HTML = "html\\index.html";
	/**
	 * Gives a 14-digit timestamp with no separators, year first, so formatted strings sort in time
	 * order.
	 */
	public static final String DATE_FORMAT = "yyyyMMddHHmmss";


}
