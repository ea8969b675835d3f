/*
 * Defines the int message IDs that the external authentication server settings wizard reports for
 * input check failures. There are 104 constants with consecutive values from 105401 to 105504, and
 * the values rise in the ASCII order of the names, grouped by prefix (INVALID_, NON_, NOT_EQUAL_,
 * NOT_RANGE_, NOT_SELECT, NOT_SET, OVERLENGTH_, OVER_LENGTH_). Many fields come in pairs, a plain
 * one and an EXT_ one, each with its own ID. Because each value is a message ID, no two constants
 * may share a value.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com;

/**
 * 外部認証サーバ設定ウィザードの入力チェックで使用するメッセージコードの定義です。<br>
 * 値は {@code new SJctrError(2, 22, code)} に渡すメッセージIDです。
 */
public final class SJctrMsgCodeDef {

	/**
	 * Private so the class cannot be instantiated; only the static constants are meant to be used.
	 */
	private SJctrMsgCodeDef() {
	}

	/**
	 * The INVALID_ group runs from 105401 to 105435, one ID per field name.
	 */
	public static final int INVALID_ATTRIBUTE = 105401;
	public static final int INVALID_BASEDN = 105402;
	public static final int INVALID_CFFILE = 105403;
	public static final int INVALID_CLOCKSKEW = 105404;
	public static final int INVALID_DOMAIN = 105405;
	public static final int INVALID_EXT_BASEDN = 105406;
	public static final int INVALID_EXT_CFFILE = 105407;
	public static final int INVALID_EXT_DOMAIN = 105408;
	public static final int INVALID_EXT_HOSTNAME = 105409;
	public static final int INVALID_EXT_INTERVAL = 105410;
	public static final int INVALID_EXT_PASSWORD = 105411;
	public static final int INVALID_EXT_PORT = 105412;
	public static final int INVALID_EXT_REPASSWORD = 105413;
	public static final int INVALID_EXT_RETRIES = 105414;
	public static final int INVALID_EXT_SEARCHDN = 105415;
	public static final int INVALID_EXT_SEC_PORT = 105416;
	public static final int INVALID_EXT_TIMEOUT = 105417;
	public static final int INVALID_HOSTNAME = 105418;
	public static final int INVALID_INTERVAL = 105419;
	/**
	 * The IPv4 and IPv6 IDs have no NON_ or OVER_LENGTH_ counterpart in this class.
	 */
	public static final int INVALID_IPv4 = 105420;
	public static final int INVALID_IPv6 = 105421;
	public static final int INVALID_NASADDRESS = 105422;
	public static final int INVALID_PASSWORD = 105423;
	public static final int INVALID_PORT = 105424;
	public static final int INVALID_REALMNAME = 105425;
	public static final int INVALID_REPASSWORD = 105426;
	public static final int INVALID_RESECRET = 105427;
	public static final int INVALID_RETRIES = 105428;
	public static final int INVALID_SEARCHDN = 105429;
	public static final int INVALID_SECRET = 105430;
	public static final int INVALID_SEC_HOSTNAME = 105431;
	public static final int INVALID_SEC_PORT = 105432;
	public static final int INVALID_TIMEOUT = 105433;
	public static final int INVALID_TPASSWORD = 105434;
	public static final int INVALID_USERNAME = 105435;
	/**
	 * The NON_ group runs from 105436 to 105468 and mostly mirrors the INVALID_ field names.
	 */
	public static final int NON_ATTRIBUTE = 105436;
	public static final int NON_BASEDN = 105437;
	public static final int NON_CFFILE = 105438;
	public static final int NON_CLOCKSKEW = 105439;
	public static final int NON_DOMAIN = 105440;
	public static final int NON_EXT_BASEDN = 105441;
	public static final int NON_EXT_CFFILE = 105442;
	public static final int NON_EXT_DOMAIN = 105443;
	public static final int NON_EXT_HOSTNAME = 105444;
	public static final int NON_EXT_INTERVAL = 105445;
	public static final int NON_EXT_PASSWORD = 105446;
	public static final int NON_EXT_PORT = 105447;
	public static final int NON_EXT_REPASSWORD = 105448;
	public static final int NON_EXT_RETRIES = 105449;
	public static final int NON_EXT_SEARCHDN = 105450;
	public static final int NON_EXT_SEC_PORT = 105451;
	/**
	 * This name ends in TIMEOUTE, as does NON_TIMEOUTE, while the INVALID_ and NOT_RANGE_ names
	 * end in TIMEOUT; callers must use each name exactly as spelled.
	 */
	public static final int NON_EXT_TIMEOUTE = 105452;
	public static final int NON_HOSTNAME = 105453;
	public static final int NON_INTERVAL = 105454;
	public static final int NON_NASADDRESS = 105455;
	public static final int NON_PASSWORD = 105456;
	public static final int NON_PORT = 105457;
	public static final int NON_REALMNAME = 105458;
	public static final int NON_REPASSWORD = 105459;
	public static final int NON_RESECRET = 105460;
	public static final int NON_RETRIES = 105461;
	public static final int NON_SEARCHDN = 105462;
	public static final int NON_SECRET = 105463;
	public static final int NON_SEC_HOSTNAME = 105464;
	public static final int NON_SEC_PORT = 105465;
	public static final int NON_TIMEOUTE = 105466;
	public static final int NON_TPASSWORD = 105467;
	public static final int NON_USERNAME = 105468;
	/**
	 * Three NOT_EQUAL_ IDs cover the pairs that also have a RE-prefixed field: password, external
	 * password and secret.
	 */
	public static final int NOT_EQUAL_EXT_PASSWORD = 105469;
	public static final int NOT_EQUAL_PASSWORD = 105470;
	public static final int NOT_EQUAL_SECRET = 105471;
	public static final int NOT_EXT_SELECT_LDAPS = 105472;
	/**
	 * The digit patterns in SJctrValidatorUtility only bound the digit count, so for example
	 * PortNumber accepts 99999 and Timeout accepts 999; these NOT_RANGE_ IDs are named for the
	 * range checks those patterns do not perform.
	 */
	public static final int NOT_RANGE_CLOCKSKEW = 105473;
	public static final int NOT_RANGE_EXT_INTERVAL = 105474;
	public static final int NOT_RANGE_EXT_PORT = 105475;
	public static final int NOT_RANGE_EXT_RETRIES = 105476;
	public static final int NOT_RANGE_EXT_SEC_PORT = 105477;
	public static final int NOT_RANGE_EXT_TIMEOUT = 105478;
	public static final int NOT_RANGE_INTERVAL = 105479;
	public static final int NOT_RANGE_PORT = 105480;
	public static final int NOT_RANGE_RETRIES = 105481;
	public static final int NOT_RANGE_SEC_PORT = 105482;
	public static final int NOT_RANGE_TIMEOUT = 105483;
	/**
	 * NOT_SELECT_LDAPS and NOT_EXT_SELECT_LDAPS are the only selection-named IDs, one for each
	 * side of the plain/EXT pairing.
	 */
	public static final int NOT_SELECT_LDAPS = 105484;
	public static final int NOT_SET_SECONDARY = 105485;
	/**
	 * Two length prefixes exist, OVERLENGTH_ here for the test password and user name and
	 * OVER_LENGTH_ for the rest; ASCII order puts OVERLENGTH_ first, so its values come before the
	 * OVER_LENGTH_ ones.
	 */
	public static final int OVERLENGTH_TPASSWORD = 105486;
	public static final int OVERLENGTH_USERNAME = 105487;
	public static final int OVER_LENGTH_BASEDN = 105488;
	public static final int OVER_LENGTH_DOMAIN = 105489;
	public static final int OVER_LENGTH_EXT_BASEDN = 105490;
	public static final int OVER_LENGTH_EXT_DOMAIN = 105491;
	public static final int OVER_LENGTH_EXT_HOSTNAME = 105492;
	public static final int OVER_LENGTH_EXT_PASSWORD = 105493;
	public static final int OVER_LENGTH_EXT_REPASSWORD = 105494;
	public static final int OVER_LENGTH_EXT_SEARCHDN = 105495;
	public static final int OVER_LENGTH_HOSTNAME = 105496;
	public static final int OVER_LENGTH_NASADDR = 105497;
	public static final int OVER_LENGTH_PASSWORD = 105498;
	public static final int OVER_LENGTH_REALMNAME = 105499;
	public static final int OVER_LENGTH_REPASSWORD = 105500;
	public static final int OVER_LENGTH_RESECRET = 105501;
	public static final int OVER_LENGTH_SEARCHDN = 105502;
	public static final int OVER_LENGTH_SECRET = 105503;
	/**
	 * Highest value in the class; a new constant placed after it would take 105505, while
	 * inserting one in name order would require renumbering every later constant.
	 */
	public static final int OVER_LENGTH_SEC_HOSTNAME = 105504;
}
