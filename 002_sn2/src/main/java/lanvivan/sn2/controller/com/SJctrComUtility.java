/*
 * Builds the display strings that controllers and data controllers share. It turns numbers into
 * zero-padded decimal and hex text, WWN bytes into hex, error IDs into error-code text, free names
 * into TSV file names, and error ID triples into a yes/no answer on whether asynchronous
 * monitoring may continue. Each instance hands the data-change table, guidance handle and message
 * handle it inherits to two dozen per-domain utility objects. Each of those objects is built on
 * first request and reused after that. Static helpers wire OK/Cancel message dialogs and their
 * listeners, and two static waits block until the model or supplier manager reaches phase 2.
 */
package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrAlertUtility;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * 各コントローラー、DataControllerで共通に使用するユーティリティクラス。<br>
 * 文字列変換、テーブルの文字変換処理はこのクラスに記述する。
 *   
 */
public class SJctrComUtility extends SJctrStringUtility {

	/**
	 * MIN_INTEGER is -0x10000000 (-2^28) and MAX_INTEGER is 2^28 - 1, so together they span a
	 * range one value wider on the negative side.
	 */
	public static final int MIN_INTEGER = -268435456;
	public static final int MAX_INTEGER = 0x0FFFFFFF;

	// 値が無効の場合の表示値
	public static final String INVALID_DISPLAY = "?";
	public static final String NOTAVAILABLE_DATA = "N/A";

	/**
	 * STR_BAR joins the function/module digits to the message digits in error codes, and joins the
	 * date to the name in TSV file names. STR_UNDERBAR replaces each unusable file-name character.
	 */
	public static final String STR_BAR = "-";
	public static final String STR_UNDERBAR = "_";
	/**
	 * Appended as-is by getTsvFileName, so every generated name ends in ".tsv".
	 */
	public static final String EXTENSION_TSV = ".tsv";

	/**
	 * The volume type codes run 0 through 4 with no gaps and no repeats, so callers can compare
	 * them as plain ints.
	 */
	public static final int VolumeType_Normal = 0;
	public static final int VolumeType_External = 1;
	public static final int VolumeType_Vvol = 2;
	public static final int VolumeType_AOUvol = 3;
	public static final int VolumeType_External_MF = 4;

	/** LDEV属性 閉塞 安全閉塞 */
	public static final int bOpen0V = 13;
	/** LDEV属性 HII/HSM予約 安全閉塞 */
	public static final int bHIHSMReserve = 1;

	/** LDEV属性 予約 */
	public static final int bPoolVol = 10;
	/** LDEV属性 JNL Vol */
	public static final int bJNLVolume = 3;
	/** LDEV属性 システムディスクボリューム */
	public static final int bSystemDisk = 6;

	/** LUSE CCIから実行時のLDEV状態表示 */
	public static final String UUID_INVALID = "-";

	/**
	 * Milliseconds slept between status polls in both wait methods, so each check that is not
	 * ready costs at least one second.
	 */
	public static final int OTHER_MGR_WAIT_TIME = 1000;

	/**
	 * In each cache, WeakHashMap drops an entry once its key string is no longer strongly
	 * reachable elsewhere. The value is only a WeakReference, so the cache itself never keeps a
	 * string alive. DEFAULT_CACHE is handed to getCache by toErrorCodeDisplay.
	 */
	private static WeakHashMap<String, WeakReference<String>> DEFAULT_CACHE
		= new WeakHashMap<String, WeakReference<String>>();

	/**
	 * Backs both toDecString overloads through getCache_old, so int and long results share one
	 * table.
	 */
	private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER
	= new WeakHashMap<String, WeakReference<String>>();
	/**
	 * The initial capacity 0xFF00 (65280) presizes the table so that a large number of entries can
	 * be added before it rehashes.
	 */
	private static WeakHashMap<String, WeakReference<String>> LDEV_ID
		= new WeakHashMap<String, WeakReference<String>>(0xFF00);
	private static WeakHashMap<String, WeakReference<String>> ARRAY_GROUP
		= new WeakHashMap<String, WeakReference<String>>(0xFF00);
	private static WeakHashMap<String, WeakReference<String>> DRIVES
		= new WeakHashMap<String, WeakReference<String>>(0xFF00);
	/**
	 * Presized to 0x100 (256) entries, smaller than the three tables above.
	 */
	private static WeakHashMap<String, WeakReference<String>> CAPACITY
		= new WeakHashMap<String, WeakReference<String>>(0x100);

	/**
	 * Returns one shared instance per string value. The first call with a given value stores a
	 * weak reference to that very string and returns it, and later calls with an equal string get
	 * the stored one back. The method is static synchronized, so it shares the class lock with
	 * waitSupplierMgrReady, and a thread waiting there delays these lookups until it returns.
	 */
	private static synchronized String getCache_old(String str, WeakHashMap<String, WeakReference<String>> cache) {
		String retString = null;
		WeakReference<String> reference = cache.get(str);
		// A null reference means no entry with an equal key exists yet, so this string becomes the
		// stored instance.
		if (reference == null) {
			cache.put(str, new WeakReference<String>(str));
			retString = str;
		}
		else {
			// The referent is the string first stored under this key, which is equal to str but
			// may be a different object.
			retString = reference.get();
		}

		return retString;
	}

	/**
	 * intのdecimal文字列を作成します。<br>
	 * @param num 変換するint値
	 * @return 数値のdecimal文字列
	 */
	public static String toDecString(int num) {
		// Integer.toString builds a new string on every call. Passing it through the cache hands
		// back the instance already stored for the same digits, for example "-7" for -7.
		return getCache_old(Integer.toString(num), SIMPLE_NUMBER);
	}

	/**
	 * longのdecimal文字列を作成します。<br>
	 * @param num 変換するlong値
	 * @return 数値のdecimal文字列
	 */
	public static String toDecString(long num) {
		// Long and int values share SIMPLE_NUMBER, so toDecString(5L) and toDecString(5) return
		// the same cached "5".
		return getCache_old(Long.toString(num), SIMPLE_NUMBER);
	}

	/**
	 * intのhex文字列を作成します。<br>
	 * @param num 変換するint値
	 * @param len 変換する文字数(0～8)
	 * @param upper 大文字か否か(true:大文字)
	 * @return 数値のhex文字列。カンマ無し
	 */
	public static String toHexString(int num, int len, boolean upper) {
		// Integer.toHexString reads num as unsigned, so a negative value already has 8 digits (-1
		// gives "ffffffff") and is never padded. The text stays lowercase unless upper is set.
		String hexStr = Integer.toHexString(num);
		String ret;

		if (upper) {
			hexStr = hexStr.toUpperCase();
		}

		int length = hexStr.length();
		// Pads only when the hex text is shorter than len. Longer text is returned whole and is
		// not cut down to len.
		if (length < len) {
			StringBuilder buf = new StringBuilder();
			buf.append("00000000");
			buf.append(hexStr);

			// Eight zeros plus the hex text make 8 + length characters, and skipping length + (8 -
			// len) of them leaves the last len. For 255 with len 4, "00000000FF".substring(6)
			// gives "00FF".
			ret = buf.substring(length + (8 - len));
		} else {
			ret = hexStr;
		}

		return ret;
	}

	/**
	 * intのhex文字列を作成します。<br>
	 * @param num 変換するint値
	 * @return 数値のhex文字列。カンマ無し
	 */
	public static String toHexString(int num) {
		// Gives the full 8-digit uppercase form, for example 26 becomes "0000001A".
		return toHexString(num, 8,  true);
	}

	/**
	 * 変換元の文字列長がlen未満なら、先頭に0を追加して固定長にする。<br>
	 * @param num 変換する数値
	 * @param len 固定長の文字数
	 * @return len固定長の数値の文字列。
	 */
	public static String toPaddingZeroString(int num, int len) {
		// The decimal text of num is padded on the left with zeros up to len characters.
		String str = Integer.toString(num);
		String ret;

		int length = str.length();
		// Text already len characters or longer is returned unchanged.
		if (length < len) {
			StringBuilder buf = new StringBuilder();
			buf.append("0000000000");
			buf.append(str);

			// Ten zeros allow a width up to 10, the digit count of Integer.MAX_VALUE. For 7 with
			// len 3, "00000000007".substring(1 + 7) gives "007".
			ret = buf.substring(length + (10 - len));
		} else {
			ret = str;
		}

		return ret;
	}

	/**
	 * 変換元の文字列長がlen未満なら、先頭に0を追加して固定長にする。<br>
	 * @param num 変換する数値
	 * @param len 固定長の文字数
	 * @return len固定長の数値の文字列。
	 */
	public static String toPaddingZeroString(short num, int len) {
		// Same padding as the int overload, but a short value has at most 5 digits, so five zeros
		// suffice.
		String str = Short.toString(num);
		String ret;

		int length = str.length();
		if (length < len) {
			StringBuilder buf = new StringBuilder();
			buf.append("00000");
			buf.append(str);

			// For 42 with len 4, "0000042".substring(2 + 1) gives "0042".
			ret = buf.substring(length + (5 - len));
		} else {
			ret = str;
		}

		return ret;
	}

	/**
	 * 数値の文字列から、byteの配列にする。
	 * @param str byteの並びを表現する文字列(16進数)
	 * @return byteの配列
	 */
	public static byte[] toByteFromString(String str) {
		// Reads two hex digits per byte. Integer division drops a trailing odd character, so
		// "0A1B" gives two bytes and "0A1" gives one.
		int len = str.length() / 2;
		byte[] by = new byte[len];

		// Each pair is parsed in base 16 as an int and then narrowed with byteValue, so "FF"
		// becomes -1. A pair that is not hex throws NumberFormatException.
		for (int i = 0; i < len; i++) {
			by[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
		}

		return by;
	}

	/**
	 * 使用できない文字を含まないか判定する。
	 */
	public static boolean isUsableChar(String str) {
		// A null string counts as unusable instead of reaching the matcher.
		if (str == null) {
			return false;
		}

		// matches() requires the whole string to fit the pattern, so any single \ / : , ; * ? " <
		// > | anywhere gives false. An empty string matches and gives true.
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}
	/**
	 * A static initializer runs when the class is initialized, before any call can reach
	 * isUsableChar, so declaring the pattern after its use is fine.
	 */
	private static final Pattern pattern = Pattern.compile("[^\\\\/:,;*?\"<>|]*");

	/**
	 * long値からKbyte/Mbyte/Gbyte/Tbyte変換後の文字列を作成します。
	 * @param num 変換するbyte値
	 * @param unit 1024のべき乗の指数
	 * @return 変換後の文字列
	 *
	 * @deprecated 使用しない。
	 */
	@Deprecated
	public static String convertUnitString(long num, int unit) {
		// Takes the text of a two-decimal result, for example "1.50" for 1536 bytes at unit 1.
		BigDecimal bd3 = convertUnitBigDec(num, unit);
		String str = bd3.toString();

		return str;
	}

	/**
	 * long値からKbyte/Mbyte/Gbyte/Tbyte変換後の値を作成します。<br>
	 * @param num 変換するbyte値
	 * @param unit 1024のべき乗の指数
	 * @return BigDecimal
	 *
	 * @deprecated 使用しない。
	 */
	@Deprecated
	public static BigDecimal convertUnitBigDec(long num, int unit) {
		// Building from the decimal string keeps the byte count exact, with no conversion through
		// double.
		BigDecimal bd1 = new BigDecimal(Long.toString(num, 10));
		// 1024^unit is a power of two, which a double holds exactly while it stays in range, so
		// the divisor is exact.
		BigDecimal bd2 = new BigDecimal(Math.pow(1024, unit));
		// Truncates to two decimals. 1536 at unit 1 gives 1.50, and 1000 at unit 1 gives 0.97.
		BigDecimal bd3 = bd1.divide(bd2, 2, BigDecimal.ROUND_DOWN);

		/* 切り捨てで0になる場合は切り上げで再計算する */
		if (bd3.compareTo(new BigDecimal(0)) == 0) {
			// Keeps a nonzero size from showing as zero: 1 byte at unit 3 truncates to 0.00 and
			// rounds up to 0.01. A count of 0 still gives 0.00.
			bd3 = bd1.divide(bd2, 2, BigDecimal.ROUND_UP);
		}

		return bd3;
	}

	/**
	 * Writes each byte as two uppercase hex digits with no separators. %X on a Byte formats it
	 * unsigned, so the byte 0xFF prints "FF", and an 8-byte WWN gives 16 characters.
	 */
	private static String toWWNDisplay(byte[] wwn) {
		StringBuilder buf = new StringBuilder();

		for (byte st : wwn) {
			buf.append(String.format("%02X", st));
		}

		return buf.toString();
	}

	/**
	 * WWNの表示値を返す。
	 */
	public static String toWWNDisplay(SJmoWwn wwn) {
		// Formats the raw WWN bytes of the given object.
		return SJctrComUtility.toWWNDisplay(wwn.getByWWN());
	}

	/**
	 * WWNの表示値を返す。
	 */
	public static String toWWNDisplay(SJmoPortDetail port) {
		// Formats the port's WWN bytes the same way as the WWN overload.
		return SJctrComUtility.toWWNDisplay(port.getByPortWWN());
	}

	/**
	 * MAX値表示文字列を返す
	 */
	public String getStrMaxAllowed(int max){
		// Builds " (", the guidance text for GUID_MAX_ALLOWED, a space, the decimal max and ")".
		// For max 16 the result is " (<text> 16)", with a leading space so it can follow a label
		// directly.
		StringBuffer buf = new StringBuffer();
		buf.append(" (" +
				guidanceHandle.getGuidance(SJctrComUtility.GUID_MAX_ALLOWED) +
				" ");
		buf.append(SJctrComUtility.toDecString(max) + ")");
		return buf.toString();
	}


	/**
	 * dataChange, guidanceHandle and messageHandle are not declared in this class. They come from
	 * the superclass through this call, and every lazily built utility receives the same three.
	 */
	public SJctrComUtility(
			SJmoDataChange dc
			, SJcGuidanceHandleInterface ghi
			, SJcMessageHandleInterface mhi) {

		super(dc, ghi, mhi);
	}

	/**
	 * Exposes the inherited data-change table to callers that only hold this utility.
	 */
	public SJmoDataChange getDataChangeTable() {
		return dataChange;
	}

	public String getGuidance(String screenId, String partsId) {
		return guidanceHandle.getGuidance(screenId, partsId);
	}

	public String getGuidance(String partsId) {
		return guidanceHandle.getGuidance(partsId);
	}

	public SJcGuidanceHandleInterface getGuidanceManager() {
		return guidanceHandle;
	}

	public SJcMessageHandleInterface getMessageManager() {
		return messageHandle;
	}

	/**
	 * Each lazy field starts null. Its getter builds the object on first call from the three
	 * inherited handles and returns that same object on every later call.
	 */
	private SJctrLdevUtility ldevUtility = null;
	private SJctrComCVSUtility cvsUtility = null;
	private SJctrPdevUtility pdevUtility = null;

	/**
	 * The first call builds the LDEV utility, and each later call returns that same instance.
	 */
	public SJctrLdevUtility getLdevUtility() {
		if (ldevUtility == null) {
			ldevUtility = new SJctrLdevUtility(dataChange, guidanceHandle, messageHandle);
		}

		return ldevUtility;
	}

	/**
	 * Same build-once pattern as getLdevUtility, for the CVS utility.
	 */
	public SJctrComCVSUtility getCVSUtility() {
		if (cvsUtility == null) {
			cvsUtility = new SJctrComCVSUtility(dataChange, guidanceHandle, messageHandle);
		}

		return cvsUtility;
	}
	
	public SJctrPdevUtility getPdevUtility() {
		if (pdevUtility == null) {
			pdevUtility = new SJctrPdevUtility(dataChange, guidanceHandle, messageHandle);
		}

		return pdevUtility;
	}

	private SJctrPortUtility portUtility = null;

	/**
	 * Same build-once pattern, for the port utility.
	 */
	public SJctrPortUtility getPortUtility() {
		if (portUtility == null) {
			portUtility = new SJctrPortUtility(dataChange, guidanceHandle, messageHandle);
		}

		return portUtility;
	}

	private SJctrCapacityUtility capacityUtility = null;
	public SJctrCapacityUtility getCapacityUtility() {
		if (capacityUtility == null) {
			capacityUtility = new SJctrCapacityUtility(dataChange, guidanceHandle, messageHandle);
		}

		return capacityUtility;
	}

	private SJctrPoolUtility poolUtility = null;
	public SJctrPoolUtility getPoolUtility() {
		if (poolUtility == null) {
			poolUtility = new SJctrPoolUtility(dataChange, guidanceHandle, messageHandle);
		}

		return poolUtility;
	}

	private SJctrExtUtility extUtility = null;
	public SJctrExtUtility getExtUtility() {
		if (extUtility == null) {
			extUtility = new SJctrExtUtility(dataChange, guidanceHandle, messageHandle);
		}

		return extUtility;
	}

	private SJctrUserInfoDetailUtility userInfoDetailUtility = null;
	public SJctrUserInfoDetailUtility getUserInfoDetailUtility() {
		if (userInfoDetailUtility == null) {
			userInfoDetailUtility = new SJctrUserInfoDetailUtility(dataChange, guidanceHandle, messageHandle);
		}

		return userInfoDetailUtility;
	}

	private SJctrUserGrpInfoDetailUtility userGrpInfoDetailUtility = null;
	public SJctrUserGrpInfoDetailUtility getUserGrpInfoDetailUtility() {
		if (userGrpInfoDetailUtility == null) {
			userGrpInfoDetailUtility = new SJctrUserGrpInfoDetailUtility(dataChange, guidanceHandle, messageHandle);
		}

		return userGrpInfoDetailUtility;
	}

	/**
	 * Same build-once pattern, for the encryption keys utility.
	 */
	private SJctrEncryptionKeysUtility encryptionKeysUtility = null;
	public SJctrEncryptionKeysUtility getEncryptionKeysUtility(){
		if(encryptionKeysUtility == null){
			encryptionKeysUtility = new SJctrEncryptionKeysUtility(dataChange, guidanceHandle, messageHandle);
		}
		return encryptionKeysUtility;
	}

	private SJctrRoleInfoDetailUtility roleInfoDetailUtility = null;
	public SJctrRoleInfoDetailUtility getRoleInfoDetailUtility() {
		if (roleInfoDetailUtility == null) {
			roleInfoDetailUtility = new SJctrRoleInfoDetailUtility(dataChange, guidanceHandle, messageHandle);
		}

		return roleInfoDetailUtility;
	}

	private SJctrRoleResourceInfoDetailUtility roleResourceInfoDetailUtility = null;
	public SJctrRoleResourceInfoDetailUtility getRoleResourceInfoDetailUtility() {
		if (roleResourceInfoDetailUtility == null) {
			roleResourceInfoDetailUtility = new SJctrRoleResourceInfoDetailUtility(dataChange, guidanceHandle, messageHandle);
		}

		return roleResourceInfoDetailUtility;
	}

	private SJctrRsgUtility rsgUtility = null;
	public SJctrRsgUtility getRsgUtility() {
		if (rsgUtility == null) {
			rsgUtility = new SJctrRsgUtility(dataChange, guidanceHandle, messageHandle);
		}

		return rsgUtility;
	}



	/**
	 * Same build-once pattern, even though the alert utility lives in another package.
	 */
	private SJctrAlertUtility alertUtility = null;
	public SJctrAlertUtility getAlertUtility() {
		if (alertUtility == null) {
			alertUtility = new SJctrAlertUtility(dataChange, guidanceHandle, messageHandle);
		}

		return alertUtility;
	}

	private SJctrExtAuthServerUtility extAuthServerUtility = null;
	public SJctrExtAuthServerUtility getExtAuthServerUtility() {
		if (extAuthServerUtility == null) {
			extAuthServerUtility = new SJctrExtAuthServerUtility(dataChange, guidanceHandle, messageHandle);
		}

		return extAuthServerUtility;
	}

	private SJctrReplicationUtility replicaUtility = null;
	public SJctrReplicationUtility getReplicationUtility() {
		if (replicaUtility == null) {
			replicaUtility = new SJctrReplicationUtility(dataChange, guidanceHandle, messageHandle);
		}

		return replicaUtility;
	}

	private SJctrTiReplicationUtility tiReplicaUtility = null;
	public SJctrTiReplicationUtility getTiReplicationUtility() {
		if (tiReplicaUtility == null) {
			tiReplicaUtility = new SJctrTiReplicationUtility(dataChange, guidanceHandle, messageHandle);
		}
		return tiReplicaUtility;
	}

	private SJctrPPLicenseUtility ppLicenseUtility =null;
	public SJctrPPLicenseUtility getPPLicenseUtility(){
		if(ppLicenseUtility==null){
			ppLicenseUtility = new SJctrPPLicenseUtility(dataChange, guidanceHandle, messageHandle);
		}
		return ppLicenseUtility;
	}

	/**
	 * Same build-once pattern, for the volume migration utility.
	 */
	private SJctrVolumeMigrationUtility vmUtility = null;
	public SJctrVolumeMigrationUtility getVmUtility() {
		if (vmUtility == null) {
			vmUtility = new SJctrVolumeMigrationUtility(dataChange, guidanceHandle, messageHandle);
		}

		return vmUtility;
	}
	private SJctrVpmUtility virtualPartitionManagerUtility = null;
	public SJctrVpmUtility getVPMUtility() {
		if (virtualPartitionManagerUtility == null) {
			virtualPartitionManagerUtility = new SJctrVpmUtility(dataChange, guidanceHandle, messageHandle);
		}

		return virtualPartitionManagerUtility;
	}
	
	private SJctrRemoteReplicationUtility remoteReplicaUtility = null;
	public SJctrRemoteReplicationUtility getRemoteReplicationUtility() {
		if (remoteReplicaUtility == null) {
			remoteReplicaUtility = new SJctrRemoteReplicationUtility(dataChange, guidanceHandle, messageHandle);
		}

		return remoteReplicaUtility;
	}

	private SJctrHaUtility haUtility = null;
	public SJctrHaUtility getHaUtility() {
		if (haUtility == null) {
			haUtility = new SJctrHaUtility(dataChange, guidanceHandle, messageHandle);
		}

		return haUtility;
	}

	private SJctrIscsiUtility iscsiUtility = null;
	public SJctrIscsiUtility getIscsiUtility(){
		if(iscsiUtility == null){
			iscsiUtility = new SJctrIscsiUtility(dataChange, guidanceHandle, messageHandle);
		}
		return iscsiUtility;	
	}

	/**
	 * Same build-once pattern, for the array group utility from another package.
	 */
	private SJctrArrayGroupUtility arrayGroupUtility = null;
	public SJctrArrayGroupUtility getArrayGroupUtility() {
		if (arrayGroupUtility == null) {
			arrayGroupUtility =  new SJctrArrayGroupUtility(dataChange, guidanceHandle, messageHandle);
		}

		return arrayGroupUtility;
	}

	/**
	 * エラーコード表示値を作る。
	 */
	public String toErrorCodeDisplay(int func, int module, int msg) {

		// Layout is 3-digit function, 2-digit module, "-", 6-digit message, so (1, 2, 3) gives
		// "00102-000003". A value wider than its slot is kept whole, which makes the string
		// longer.
		StringBuilder sb = new StringBuilder();

		sb.append(toPaddingZeroString(func, 3));
		sb.append(toPaddingZeroString(module, 2));
		sb.append(SJctrComUtility.STR_BAR);
		sb.append(toPaddingZeroString(msg, 6));

		// The finished text goes through getCache with DEFAULT_CACHE, not through getCache_old.
		return getCache(sb.toString(), SJctrComUtility.DEFAULT_CACHE);
	}

	/**
	 * SJctrErrorから、エラーコード表示文字列を取得する。
	 * @param error Error
	 * @return エラーコード表示値
	 */
	public String toErrorCodeDisplay(SJctrError error) {
		// A null error shows as "?" instead of an error code.
		String result = SJctrComUtility.INVALID_DISPLAY;

		if (error != null) {
			result = toErrorCodeDisplay(error.getFunc(), error.getModule(), error.getMsg());
		}

		return result;
	}

	/**
	 * SJctrErrorColumnDataから、エラーコード表示文字列を取得する。
	 * @param errData エラー列データ
	 * @return エラーコード表示値
	 */
	public String toErrorCodeDisplay(SJctrErrorColumnData errData) {
		String result = SJctrComUtility.INVALID_DISPLAY;

		// A null errData shows "?". A null error inside it also ends as "?" through the SJctrError
		// overload.
		if (errData != null) {
			result = toErrorCodeDisplay(errData.getError());
		}

		return result;
	}

	/**
	 * Blocks the caller until the model manager reports phase 2, polling once every
	 * OTHER_MGR_WAIT_TIME ms. There is no timeout, so it loops forever if phase 2 never comes. An
	 * interrupt is only logged and the loop keeps going, so the thread's interrupt status is
	 * cleared. The method does not hold the class lock, so static synchronized methods are not
	 * blocked while it waits.
	 */
	public static void waitModelMgrReady(){

		boolean flgOthrMgrReady = false;

		// Looks up the model manager singleton by class and casts it to SJbaseSystemInterface to
		// read its status.
		SJbaseSystemInterface modelSystem = (SJbaseSystemInterface)SJcSingletonManagerUty.getInstance(SJmoModelMgr.class);
		SJbaseSystemStatusInterface modelStatus = modelSystem.getStatus();
		int modelPhase = modelStatus.getPhase();

		SJctrLogUty.info(SJctrComUtility.class.getSimpleName()
				, "waitModelMgrReady", "Model Status : " + modelPhase);

		while(!flgOthrMgrReady){

			// The status object is fetched again on each pass, so the check does not depend on the
			// first status object changing in place.
			modelStatus = modelSystem.getStatus();
			modelPhase = modelStatus.getPhase();

			// Phase 2 is the only value that ends the loop. Any other phase means sleeping and
			// polling again.
			flgOthrMgrReady = (modelPhase == 2);

			if (!flgOthrMgrReady) {
				try {
					Thread.sleep(SJctrComUtility.OTHER_MGR_WAIT_TIME);
				}
				catch (InterruptedException e) {
					SJctrLogUty.info(SJctrComUtility.class.getSimpleName()
							, "Wait interrupted.", Integer.toString(40000));
				}
			}
		}

		SJctrLogUty.info(SJctrComUtility.class.getSimpleName()
				, "waitModelMgrEnd", "Model Status : " + modelPhase);
	}

	/**
	 * Same polling as waitModelMgrReady, for the supplier manager, but it holds the class
	 * lock. It has no timeout, and an interrupt does not end the wait.
	 */
	public static synchronized void waitSupplierMgrReady(){

		boolean flgOthrMgrReady = false;

		// Same singleton lookup and cast as in waitModelMgrReady, for the supplier manager.
		SJbaseSystemInterface supplierSystem = (SJbaseSystemInterface)SJcSingletonManagerUty.getInstance(SJdsSupplierMgr.class);
		SJbaseSystemStatusInterface supplierStatus = supplierSystem.getStatus();
		int supplierPhase = supplierStatus.getPhase();

		SJctrLogUty.info(SJctrComUtility.class.getSimpleName()
				, "waitSupplierMgrReady", "Supplier Status : " + supplierPhase);

		while(!flgOthrMgrReady){

			supplierStatus = supplierSystem.getStatus();
			supplierPhase = supplierStatus.getPhase();

			// As in the model wait, only phase 2 counts as ready.
			flgOthrMgrReady = (supplierPhase == 2);

			if (!flgOthrMgrReady) {
				try {
					Thread.sleep(SJctrComUtility.OTHER_MGR_WAIT_TIME);
				}
				catch (InterruptedException e) {
					SJctrLogUty.info(SJctrComUtility.class.getSimpleName()
							, "Wait interrupted.", Integer.toString(40000));
				}
			}
		}

		SJctrLogUty.info(SJctrComUtility.class.getSimpleName()
				, "waitSupplierMgrEnd", "Supplier Status : " + supplierPhase);
	}

	/**
	 * The pattern is two-digit year, month, day, even though the field name reads yyDDmm.
	 */
	private static SimpleDateFormat simpleDateyyDDmm = new SimpleDateFormat("yyMMdd");
	
	/**
	 * Returns the current date as yyMMdd, a dash, the sanitized name and ".tsv". "LDEV list" gives
	 * "<yyMMdd>-LDEV_list.tsv", and a null name gives "<yyMMdd>-.tsv".
	 */
	public static String getTsvFileName(String fileName) {

		StringBuilder tsvName = new StringBuilder();
		String name = "";
		
		if(fileName != null) {
			name = replaceUnusableLetter(fileName);
		}
		
		// Uses the local date at the moment of the call, so names made on different days differ
		// even for the same fileName.
		String yyMMdd = simpleDateyyDDmm.format(new Date());
		
		tsvName.append(yyMMdd);
		tsvName.append(SJctrComUtility.STR_BAR);

		tsvName.append(name);
		tsvName.append(SJctrComUtility.EXTENSION_TSV);

		return tsvName.toString();
	}

	/**
	 * Covers \ / : , * ? < > |, tab and space. This differs from isUsableChar, which also rejects
	 * ; and " but accepts tab and space.
	 */
	private static Pattern unusableLetter = Pattern.compile("[\\\\/:,*?<>|\t ]");
	
	/**
	 * Replaces each listed character with one underscore, so "a b:c" becomes "a_b_c". Other
	 * characters are kept as they are.
	 */
	static String replaceUnusableLetter(String fileName) {
		String ret = fileName;
		Matcher matcher = unusableLetter.matcher(ret);
		ret = matcher.replaceAll(SJctrComUtility.STR_UNDERBAR);
		return ret;
	}
	
	//	SNのエラー時にSVP処理を継続する
	private static final int ERR_COM_FUNC_00 = 0;
	/**
	 * These constants are only combined into the rows of msgIdContinueAsyncMonitor, one function,
	 * module and message ID per row.
	 */
	private static final int ERR_HIC_FUNC_30 = 30;
	private static final int ERR_SN2_FUNC_201 = 201;
	
	/**
	 * Module IDs, which fill the middle column of each row.
	 */
	private static final int ERR_RMI_PART_01 = 1;
	private static final int ERR_RISMAN_PART_02 = 2;
	private static final int ERR_RISMAN_PART_03 = 3;
	private static final int ERR_HIC_PART_05 = 5;
	private static final int ERR_MODEL_PART_23 = 23;
	
	/**
	 * Message IDs, which fill the last column of each row.
	 */
	private static final int ERR_DKC_ERR_4011 = 4011;
	private static final int ERR_RISMAN_ERR_2015 = 2015;
	private static final int ERR_RISMAN_ERR_2033 = 2033;
	private static final int ERR_RISMAN_ERR_5510 = 5510;
	private static final int ERR_DKC_ERR_8001 = 8001;
	private static final int ERR_FILE_ERR_6022 = 6022;
	private static final int ERR_CONFIG_ERR_8971 = 8971;
	private static final int ERR_NETWORK_ERR_107015 = 107015;
	
	//MSGID [func region eid]
	private static int[][] msgIdContinueAsyncMonitor = new int[][]{
			{ERR_COM_FUNC_00,ERR_RMI_PART_01,ERR_DKC_ERR_4011}
			,{ERR_COM_FUNC_00,ERR_RMI_PART_01,ERR_RISMAN_ERR_2015}
			,{ERR_COM_FUNC_00,ERR_RISMAN_PART_03,ERR_RISMAN_ERR_2033}
			,{ERR_COM_FUNC_00,ERR_RISMAN_PART_02,ERR_RISMAN_ERR_5510}
			,{ERR_HIC_FUNC_30,ERR_HIC_PART_05,ERR_DKC_ERR_8001}
			,{ERR_HIC_FUNC_30,ERR_HIC_PART_05,ERR_FILE_ERR_6022}
			,{ERR_HIC_FUNC_30,ERR_HIC_PART_05,ERR_CONFIG_ERR_8971}
			,{ERR_SN2_FUNC_201,ERR_MODEL_PART_23,ERR_NETWORK_ERR_107015}
	};

	/**
	 * 継続処理中に発生したエラーがエラー継続対象か否かをチェック
	 */
	public static boolean checkSVPMessage(int fnc, int mdl ,int mid){
		// Scans the eight rows in order, stops at the first row whose three values all equal fnc,
		// mdl and mid, and returns false when none match.
		boolean ret = false;

		for(int[] msgID : msgIdContinueAsyncMonitor) {

			if(fnc == msgID[0] && mdl == msgID[1] && mid == msgID[2]) {
				ret = true;
				break;
			}
		}

		return ret;
	}

	/**
	 * エラーに含まれるメッセージIDから処理を継続するか否かをチェック
	 */
	public static boolean checkSVPException(SJmoException exception){
		// A null exception counts as continuable and returns true.
		if(exception == null) {
			return true;
		}

		SJcMessage msg = exception.getMsg();
		// The IDs are held as strings in SJcMessage. Integer.valueOf parses each as decimal before
		// unboxing, and a non-numeric ID throws NumberFormatException.
		int fnc = Integer.valueOf(msg.getFunctionID());
		int mdl = Integer.valueOf(msg.getModuleID());
		int mid = Integer.valueOf(msg.getMsgID());

		boolean ret = checkSVPMessage(fnc, mdl ,mid);

		return ret;
	}

	/**
	 * メッセージ情報をもとにメッセージダイアログを作成します。<br>
	 * @param error 対象のError
	 * @param dc 対象のデータコントローラ　
	 */
	public static SJctrRelatedDispDataObject createMessageDialogFromError(SJctrError error, SJctrDataController dc){
		// Turns the integer IDs back into strings for SJcMessage. The message ID comes from
		// getError(), and the argument and measure arrays are passed on as-is.
		String strFuncID = Integer.toString(error.getFunc());
		String strModuleID = Integer.toString(error.getModule());
		String strMsgID = Integer.toString(error.getError());
		String[] strAugument = error.getMsgArgument();
		String[] strMeansure = error.getMeansureArgument();

		SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID,strAugument, strMeansure);

		// The data controller builds the dialog, and the returned related-display object is what
		// callers pass to createOkCancelMsgDialog.
		SJctrRelatedDispDataObject related = dc.createMsgDialog(msg);

		return related;
	}

	/**
	 * エラー時にOK/Cancelボタンを表示するダイアログを作成して返します。<br>
	 * @param msgRelated メッセージテーブルの関連情報
	 * @param okListener OKボタンのリスナー
	 * @param cancelListener Cancelボタンのリスナー
	 * @param dc カレントのデータコントローラ　
	 * @param title カラムテーブルのタイトル(無い場合は null)
	 * @param args カラムテーブルのデータ(無い場合は null)
	 */
	public static SJctrRelatedDispDataObject createOkCancelMsgDialog(SJctrRelatedDispDataObject msgRelated,
			SJctrItemSelectListener okListener, SJctrItemSelectListener cancelListener,
			SJctrDataController dc, String title, List<String> keyList, Object... args){

		/* カレントのコントローラと関連するメッセージダイアログのデータコントローラーを取得 */
		SJctrMessageDataController msgDc = (SJctrMessageDataController)dc.getOwner()
												.getDataController(msgRelated);
		/* 各ボタンにリスナーを設定 */
		if(okListener != null) {
			// OK is added before Cancel. When no listener is given, the overload without a
			// listener is used.
			msgDc.addButton(SJctrMessageDataController.MD_OK, okListener);
		} else {
			msgDc.addButton(SJctrMessageDataController.MD_OK);
		}

		if(cancelListener != null) {
			msgDc.addButton(SJctrMessageDataController.MD_CANCEL, cancelListener);
		} else {
			msgDc.addButton(SJctrMessageDataController.MD_CANCEL);
		}

		/* テーブルのタイトルやデータが指定されている場合、補助メッセージを表示 */
		if(args != null && args.length > 0){
			// The column table is set only when args has entries, and title and keyList are passed
			// through even when null.
			msgDc.setErrColumnTableParam(title, keyList, args);
		}
		// Returns the same object it was given, so the result of createMessageDialogFromError can
		// be wrapped in one expression.
		return msgRelated;
	}

	public static String getErrKeyObj(SJctrError error) {
		// Builds the same digits as toErrorCodeDisplay without the dash and without caching, so
		// (1, 2, 3) gives "00102000003". It is static, so no instance is needed.
		int func = error.getFunc();
		int module = error.getModule();
		int msg = error.getMsg();

		return (toPaddingZeroString(func, 3)
				+ toPaddingZeroString(module, 2)
				+ toPaddingZeroString(msg, 6));
	}

	/**
	 * The listener ignores the event. It runs dialogOkAction, then reads the dialog's update list
	 * after the action has run and queues each entry on the message controller.
	 */
	public static SJctrItemSelectListener makeDialogOkActionListener(final SJctrDialogDataController dialogDc, final SJctrMessageDataController msgDc){
		// These local copies are the variables the anonymous listener captures.
		SJctrDialogDataController dialog = dialogDc;
		SJctrMessageDataController msg = msgDc;
		SJctrItemSelectListener lister = new SJctrItemSelectListener() {
			
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				dialog.dialogOkAction();
				List<SJctrRelatedDispDataObject> list = dialog.getUpdataDispList();				
				for (SJctrRelatedDispDataObject related : list) {
					msg.addUpdateDisp(related);
				}				
			}
		};
		return lister;
	}
	
	/**
	 * Mirrors makeDialogOkActionListener, but runs dialogCancelAction before copying the update
	 * list.
	 */
	public static SJctrItemSelectListener makeDialogCancelActionListener(final SJctrDialogDataController dialogDc, final SJctrMessageDataController msgDc){
		SJctrDialogDataController dialog = dialogDc;
		SJctrMessageDataController msg = msgDc;
		SJctrItemSelectListener lister = new SJctrItemSelectListener() {
			
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				dialog.dialogCancelAction();
				List<SJctrRelatedDispDataObject> list = dialog.getUpdataDispList();				
				for (SJctrRelatedDispDataObject related : list) {
					msg.addUpdateDisp(related);
				}				
			}
		};
		return lister;
	}
	
	// Constants for related display's global unique id
	public static final String GUID_MAX_ALLOWED = "MAX_ALLOWED";
	/**
	 * These strings are keys for guidance lookups, as getStrMaxAllowed shows with
	 * GUID_MAX_ALLOWED. Several names share one value, so the same guidance text is returned for
	 * each of them.
	 */
	public static final String GUID_PORT_NAME = "PORT_NAME";
	public static final String GUID_WWN = "WWN";
	public static final String GUID_INTERNAL_WWN = "INTERNAL_WWN";
	public static final String GUID_PORT_SPEED = "PORT_SPEED";
	public static final String GUID_PORT_SEC = "PORT_SEC";
	public static final String GUID_PORT_SEC2 = "SECURITY";
	public static final String GUID_PORT_TYPE = "PORT_TYPE";
	public static final String GUID_ADDR_LOOPID = "ADDR_LOOPID";
	public static final String GUID_FC_SWITCH = "FC_SWITCH";
	public static final String GUID_CONNECTION = "CONNECTION";
	/**
	 * The values cross over: GUID_PORT_ATTRIBUTE holds "PORT_ATTRIBUTE2" and GUID_PORT_ATTRIBUTE2
	 * holds "PORT_ATTRIBUTE".
	 */
	public static final String GUID_PORT_ATTRIBUTE = "PORT_ATTRIBUTE2";
	public static final String GUID_PORT_ATTRIBUTE2 = "PORT_ATTRIBUTE";
	
	public static final String GUID_HG_ID = "HG_ID";
	public static final String GUID_HG_NAME = "HG_NAME";
	public static final String GUID_HM = "HM";
	public static final String GUID_HOST_NAME = "HOST_NAME";
	public static final String GUID_NUM_OF_LUN = "NUM_OF_LUN";
	public static final String GUID_HBA_WWN = "HBA_WWN";
	public static final String GUID_CMD_DEV="CMD_DEV";
	public static final String GUID_CMD_DEVSEC="CMD_DEV_SEC";
	public static final String GUID_NUMBER2="NUMBER2";
	public static final String GUID_EXPLANATION="EXPLANATION";
	/**
	 * Holds "STATUS", the same key as GUID_STATUS and the three external STATUS constants below.
	 */
	public static final String GUID_ENABLE_DISABLE="STATUS";
	public static final String GUID_LUN = "LUN";
	public static final String GUID_LUN_ID = "LUN_ID";
	
	public static final String GUID_LDEV_ID = "LDEV_ID";
	public static final String GUID_LDEV_NAME = "LDEV_NAME";
	public static final String GUID_LDEV_TYPE = "LDEV_TYPE";
	public static final String GUID_EMU_TYPE = "EMU_TYPE";
	public static final String GUID_CAPACITY = "CAPACITY";
	public static final String GUID_VOLUME_ATTRIBUTE = "VOLUME_ATTRIBUTE";
	public static final String GUID_AG = "AG_ID";
	public static final String GUID_RAID_LEVEL = "RAID_LEVEL";
	public static final String GUID_NUM_OF_HOST = "NUM_OF_HOST";
	
	public static final String GUID_NEW_HOST="NEW_HOST";

	public static final String GUID_VOL_TYPE = "VOL_TYPE";		// For Volume Type Tab
	public static final String GUID_USERAUTH = "USERAUTH";
	
	public static final String GUID_DG_DEF = "DG_DEF";
	public static final String GUID_NUM_OF_PATH = "NUM_OF_PATH";
	
	public static final String GUID_ACCESS_ATTRIBUTE = "ACCESS_ATTR";
	public static final String GUID_UUID = "UUID";
	
	public static final String GUID_NEW_ALERTS = "ALERT";
	
	public static final String GUID_MODE_NO = "MODE_NO";
	public static final String GUID_SEC_DOT = "SEC_DOT";
	////////////////////////// External Volume//////////////////////////
	/* Constants for External Volume Map [start]*/
	public static final String GUID_NUM_EXTPATHS= "NUM_OF_EXT_PATHS";
	public static final String GUID_NUM_EXTPATHGRPS = "NUM_OF_EXT_PATH_GROUPS";
	public static final String GUID_NUM_EXTVOLS = "NUM_OF_EXT_VOLS";
	public static final String GUID_NUM_LDEVS= "NUM_OF_LDEV";
	
	public static final String GUID_EXTSUBSYSTEM = "VENDOR_MODEL_SN";
	
	public static final String GUID_EXT_PATHGRPID = "EXT_PATH_GROUP_ID";
	public static final String GUID_EXT_PATHGRP = "EXT_PATHGROUP";
	public static final String GUID_TOP_PATH = "TOP_PATH";
	public static final String GUID_EXT_WWN = "EXT_WWN";
	public static final String GUID_QDEPTH = "QDEPTH";
	public static final String GUID_IOTOV = "IO_TOV";
	public static final String GUID_IOTOV_UNIT = "IO_TOV_UNIT";
	public static final String GUID_PATH_BLKWATCH = "PATH_BLOCKADE_WATCH";
	public static final String GUID_PATH_BLKWATCH_UNIT = "PATH_BLOCKADE_WATCH_UNIT";
	public static final String GUID_PRIORITY = "PRIORITY";
	/**
	 * Holds the same string as GUID_EXT_PATH_HIGHEST_PRIORUTY further down.
	 */
	public static final String GUID_EXT_PATH_HIGHEST_PRIORITY = "EXT_PATH_HIGHEST_PRIORUTY";
	public static final String GUID_DEVICE_NAME = "DEVICE_NAME";
	public static final String GUID_BASE_EMUTYPE= "BASE_EMU_TYPE";
	public static final String GUID_CHARACTER1 = "CHARACTER1";
	public static final String GUID_CHARACTER2 = "CHARACTER2";
	public static final String GUID_PATH_MODE = "PATH_MODE";
	public static final String GUID_CACHE_MODE = "CACHE_MODE";
	public static final String GUID_INFLOW_CONTROL = "INFLOW_CONTROL";
	public static final String GUID_CACHE_INFLOW = "CACHE_INFLOW";
	public static final String GUID_MP_BLADEID = "MP_BLADE_ID";
	public static final String GUID_CLPR = "CLPR";
	public static final String GUID_LUN_HIGHEST_PRIORITY = "LUN_HIGHEST_PRIORITY";
	
	public static final String GUID_TOP_LDEVID = "TOP_LDEV_ID";
	public static final String GUID_TOP_LDEVNAME = "TOP_LDEV_NAME";
	public static final String GUID_SSID = "SSID";
	public static final String GUID_STATUS = "STATUS";
	
	/**
	 * All three external status constants resolve to the same "STATUS" key.
	 */
	public static final String GUID_EXT_SUBSYSTEM_STATUS = "STATUS";
	public static final String GUID_EXT_PATH_STATUS = "STATUS";
	public static final String GUID_EXT_VOL_STATUS = "STATUS";
	public static final String GUID_EXT_PATH_HIGHEST_PRIORUTY = "EXT_PATH_HIGHEST_PRIORUTY";
	public static final String GUID_DISCOVERY_RSLT = "DISCOVERY_RSLT";
	
	public static final String GUID_EXT_PG = "EXT_PG";

	// Constants for ExternalVolume main screen
	public static final String GUID_EXTERNAL3 = "EXTERNAL3";
	public static final String GUID_WWN_ISCSI_TARGET_NAME = "WWN_ISCSI_TARGET_NAME";
	public static final String GUID_EXT_IPADDRESS = "EXT_IPADDRESS";
	public static final String GUID_EXT_TCP_PORT_NUM = "EXT_TCP_PORT_NUM";
	public static final String GUID_EXT_WWN_ISCSI_TARGET_NAME = "EXT_WWN_ISCSI_TARGET_NAME";
	public static final String GUID_AUTO = "AUTO";
	public static final String GUID_YES = "YES";
	public static final String GUID_NO = "NO";
	
	////////////////////////// End of External Volume map//////////////////////////	
	public static final String GUID_DRIVE_INFO = "DRIVE_INFO";	

	/* Constants for Alert */
	public static final String GUID_ERRORCODE = "ERROR_CODE";
	public static final String GUID_DATE = "DATE";
	public static final String GUID_ERRORLEVEL = "ERROR_LEVEL";

	// FCoE Port
	public static final String GUID_FCF_INDEX = "FCF_INDEX";
	public static final String GUID_FPMA = "FPMA";
	public static final String GUID_MAC_ADDRESS = "MAC_ADDRESS";
	public static final String GUID_VLAN_ID = "VLAN_ID";
	public static final String GUID_VP_INDEX = "VP_INDEX";
	public static final String GUID_VP_STATUS = "VP_STATUS";

	public static final String GUID_HTRSVST = "HOST_RESERVED_STATUS";
	
	public static final String GUID_EXD_ATTR = "EXD_ATTRIBUTE";
	public static final String GUID_LOAD_BALANCE_MODE = "LOAD_BALANCE_MODE";
	public static final String GUID_PROFILE_PATH_MODE = "PROFILE_PATH_MODE";
	public static final String GUID_ALUA_SETTABLE = "ALUA_SETTABLE";
	public static final String GUID_ALUA_PERMIT = "ALUA_PERMIT";
	public static final String GUID_ASYNMETRIC_STAT = "ASYNMETRIC_STAT";
	
	// User Management
	public static final String GUID_V_STORAGE_SYSTEM = "V_STORAGE_SYSTEM";	// LINKAGE
	public static final String GUID_AUTHENTICATION = "AUTHEN";	// AUTHENTICATION
	/**
	 * "MODE" is also the value of GUID_IPV4_MODE and GUID_ISNSMODE.
	 */
	public static final String GUID_MODE = "MODE";	// Common
	
	// User Information Detail
	public static final String GUID_USERNAME = "USER_ID";
	public static final String GUID_NUM_OF_USERS = "NUM_OF_USERS";
	
	/* Login */
	public static final String GUID_IP_ADDRESS = "IP_ADDRESS";

	// User Groups
	public static final String GUID_ID = "ID";

	// User Group Information Detail
	public static final String GUID_IPV4 = "IPV4";
	public static final String GUID_IPV6 = "IPV6";
	

	// iSCSI Navigation Window
	public static final String GUID_ISCSI_TARGET_ALIAS = "ISCSI_TARGET_ALIAS";
	public static final String GUID_ISCSI_TARGET_NAME = "ISCSI_TARGET_NAME";
	public static final String GUID_HG_NAME_IT_ALIAS = "HG_NAME_ISCSI_TARGET_ALIAS";
	public static final String GUID_HG_ID_IT_ID = "HG_ID_ISCSI_TGT_ID";
	public static final String GUID_TCP_PORT_NUM = "TCP_PORT_NUM";
	public static final String GUID_NUM_OF_ISCSI = "NUM_OF_ISCSI";
	// iSCSI Port Setting
	public static final String GUID_ISCSI_MAC_ADDRESS = "MAC_ADDR";
	public static final String GUID_DELAYED_ACK = "DEL_ACK";
	public static final String GUID_SELECTIVE_ACK = "SEL_ACK";
	public static final String GUID_MTU_SIZE = "MTU_BYTE";
	public static final String GUID_MTU = "MTU";
	public static final String GUID_LINKED_MTU="LINKED_MTU";
	public static final String GUID_IPV4_MODE = "MODE";
	public static final String GUID_DEFAULT_GATEWAY = "IPV4_DEF_GATEWAY";
	public static final String GUID_SUBNET_MASK = "IPV4_SUBNET_MASK";
	public static final String GUID_ASSIGNED_DEFAULT_GATEWAY = "IPV6_ASSIGN_DEF_GATEWAY";
	public static final String GUID_GLOBAL_ADDRESS = "IPV6_GLOBAL_ADDR1";
	public static final String GUID_GLOBAL_ADDRESS2 = "IPV6_GLOBAL_ADDR2";
	public static final String GUID_LINK_LOCAL_ADDRESS = "IPV6_LINK_LOCAL_ADDR";
	public static final String GUID_SUBNET_PREFIX = "IPV6_SUBNET_PREFIX";
	public static final String GUID_KEEP_ALIVE_TIMER_SEC = "KEEP_ALIVE_TIME_SEC";
	/**
	 * Unlike the other keys, this value keeps the "GUID_" prefix in the string itself.
	 */
	public static final String GUID_KEEP_ALIVE_TIMER = "GUID_KEEP_ALIVE_TIMER";
	public static final String GUID_MAX_WINDOW_SIZE = "MAX_WINDOW_SIZE_KB";
	public static final String GUID_TAGGING_MODE = "VLAN_TAG_MODE";

	public static final String GUID_HBA_WWN_ISCSI_NAME="HBA_WWN_ISCSI_NAME";
	public static final String GUID_HBA_ISCSI_NAME="HBA_ISCSI_NAME";
	
	// iSNS Screen
	public static final String GUID_ISNSMODE="MODE";
	public static final String GUID_ISNS_SERVER="ISNS_SERVER";
	/**
	 * Same value as GUID_TCP_PORT_NUM, so both look up one guidance entry.
	 */
	public static final String GUID_ISNS_TCPPORTNUM="TCP_PORT_NUM";
	public static final String GUID_ISNS_IPADDRESS="IP_ADDR";

	// Host Group / iSCSI Target Detail
	public static final String GUID_VLAN = "VLAN";
	public static final String GUID_VLAN_TAGMODE="VLAN_TAG_MODE";
	public static final String GUID_VLAN_NAME="VLAN_NAME";

	// CHAP
	public static final String GUID_CHAP_AUTHN="CHAP_AUTHEN";
	public static final String GUID_CHAP_USED="USED";
	
	public static final String GUID_INTERNAL_WWN_ISCSI_NAME="INTERNAL_WWN_ISCSI_NAME";

	// Encryption
	public static final String GUID_ENCRYPTION = "ENCRYPTION";	
	public static final String GUID_POOL_ENCRYPTION = "POOL_ENCRYPTION";
	public static final String GUID_JNL_ENCRYPTION = "JNL_ENCRYPTION";
	public static final String GUID_REQUIRE = "REQUIRE";
	public static final String GUID_NOT_REQUIRE = "NOT_REQUIRE";

	// T10 PI / ALUA
	public static final String GUID_T10PI ="T10PI";
	public static final String GUID_ALUAMODE ="ALUA_MODE";
	
	public static final String GUID_T10PI_MODE ="T10PI_MODE";
	public static final String GUID_ALUAUSED ="ALUA_USED";
	public static final String GUID_ALUASTATE = "ASY_ACC_STAT";
	
	public static final String GUID_SFP_SPEED = "SFP_SPEED";
	
	public static final String GUID_ISCSI_VPORT_MODE = "ISCSI_VIRTUAL_PORT_MODE";
	/**
	 * The value ends in MODE although the constant's name ends in ID.
	 */
	public static final String GUID_LOCAL_VIRTUAL_PORT_ID = "LOCAL_VIRTUAL_PORT_MODE";
}
