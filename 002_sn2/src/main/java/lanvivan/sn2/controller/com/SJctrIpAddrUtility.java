/*
 * Checks and normalizes IPv4 and IPv6 address text. Each nested class offers chkRegex as a yes/no
 * format test and toRegular for canonical text, which returns input that fails the test unchanged.
 * toRegularWithUsableCheck in each class also rejects addresses that cannot be used. It throws an
 * SJcException built by error from the fixed function/module numbers and one of the three message
 * codes below.
 */
package lanvivan.sn2.controller.com;

import java.util.regex.Pattern;

import lanvivan.sn2.com.SJcException;

/**
 * IP アドレス(IPv4/IPv6)の形式チェックと正規化を行うユーティリティクラスです。
 */
public class SJctrIpAddrUtility {

	/** 入力エラーの機能番号/モジュール番号 */
	public static final int ERR_FUNC = SJctrError.FUNC_SN2_CMN;
	/**
	 * ERR_FUNC and this module number come from SJctrError, and every exception raised through
	 * error carries both.
	 */
	public static final int ERR_MODULE = SJctrError.MODULE_CTR;
	/** IPv4 アドレスの形式が不正 */
	public static final int ERR_IPV4_FORMAT = 107040;
	/** IPv6 アドレスの形式が不正 */
	public static final int ERR_IPV6_FORMAT = 107041;
	/** 使用できない IP アドレス */
	public static final int ERR_UNUSABLE_ADDRESS = 107042;

	private SJctrIpAddrUtility() {
	}

	/**
	 * Wraps one of the message codes with ERR_FUNC and ERR_MODULE into an exception; callers throw
	 * the returned value themselves.
	 */
	private static SJcException error(int code) {
		return new SJctrError(ERR_FUNC, ERR_MODULE, code).createException();
	}

	/**
	 * IPv4 アドレス("a.b.c.d"、各 0～255、先頭 0 を含む 3 桁まで)。
	 */
	public static class IPv4 {
		private static final Pattern FORMAT = Pattern
				.compile("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");

		/**
		 * 形式が正しいか判定します。
		 */
		public boolean chkRegex(String addr) {
			if (addr == null || !FORMAT.matcher(addr).matches()) {
				return false;
			}
			// The pattern allows at most three digits per part, so parseInt here cannot fail or
			// overflow.
			for (String part : addr.split("\\.")) {
				if (Integer.parseInt(part) > 255) {
					return false;
				}
			}
			return true;
		}

		/**
		 * 各フィールドの先頭の 0 を取り除きます("192.168.001.010" → "192.168.1.10")。
		 * 形式が正しくない場合はそのまま返します。
		 */
		public String toRegular(String addr) {
			if (!chkRegex(addr)) {
				return addr;
			}
			StringBuilder buf = new StringBuilder();
			for (String part : addr.split("\\.")) {
				if (buf.length() > 0) {
					buf.append('.');
				}
				// Appending the parsed int drops leading zeros, so "010" becomes 10 and "000"
				// becomes 0.
				buf.append(Integer.parseInt(part));
			}
			return buf.toString();
		}

		/**
		 * 形式と使用可否を確認して正規化します。0.0.0.0、ループバック(127.x)、
		 * マルチキャスト/予約(224 以上)は使用できません。
		 * @throws SJcException 形式が不正または使用できないアドレス
		 */
		public String toRegularWithUsableCheck(String addr) throws SJcException {
			if (!chkRegex(addr)) {
				throw error(ERR_IPV4_FORMAT);
			}
			String regular = toRegular(addr);
			int first = Integer.parseInt(regular.substring(0, regular.indexOf('.')));
			if ("0.0.0.0".equals(regular) || first == 127 || first >= 224) {
				throw error(ERR_UNUSABLE_ADDRESS);
			}
			return regular;
		}
	}

	/**
	 * IPv6 アドレス(16 進 1～4 桁 x 8 フィールド、"::" による省略を 1 か所まで)。
	 */
	public static class IPv6 {
		/**
		 * Matches a single field of one to four hex digits in either case.
		 */
		private static final Pattern FIELD = Pattern.compile("^[0-9A-Fa-f]{1,4}$");

		/**
		 * 形式が正しいか判定します。
		 */
		public boolean chkRegex(String addr) {
			return expand(addr) != null;
		}

		/**
		 * 8 フィールドに展開します。形式が不正な場合は null です。
		 */
		private int[] expand(String addr) {
			if (addr == null || addr.length() == 0) {
				return null;
			}
			int idx = addr.indexOf("::");
			// A second "::" anywhere after the first makes the address ambiguous, so it is
			// invalid.
			if (idx >= 0 && addr.indexOf("::", idx + 1) >= 0) {
				return null;
			}
			String head = idx >= 0 ? addr.substring(0, idx) : addr;
			String tail = idx >= 0 ? addr.substring(idx + 2) : "";
			// The -1 limit keeps empty pieces, so an empty field such as the trailing one in
			// "1:2:" fails the FIELD check instead of being silently dropped.
			String[] headParts = head.length() == 0 ? new String[0] : head.split(":", -1);
			String[] tailParts = tail.length() == 0 ? new String[0] : tail.split(":", -1);
			int count = headParts.length + tailParts.length;
			// Without "::" there must be exactly eight fields. With it there can be at most seven,
			// because "::" stands for at least one zero field. For example, "1::2" gives head [1]
			// and tail [2], a count of 2.
			if ((idx < 0 && count != 8) || (idx >= 0 && count > 7)) {
				return null;
			}
			// Fields that no part fills stay 0, which supplies the zeros that "::" stands for.
			int[] ret = new int[8];
			for (int i = 0; i < headParts.length; i++) {
				if (!FIELD.matcher(headParts[i]).matches()) {
					return null;
				}
				ret[i] = Integer.parseInt(headParts[i], 16);
			}
			for (int i = 0; i < tailParts.length; i++) {
				if (!FIELD.matcher(tailParts[i]).matches()) {
					return null;
				}
				// Tail fields are right-aligned, so in "1::2" the 2 lands in ret[7] and ret[1] to
				// ret[6] stay 0.
				ret[8 - tailParts.length + i] = Integer.parseInt(tailParts[i], 16);
			}
			return ret;
		}

		/**
		 * 8 フィールドすべてを小文字の 16 進(先頭の 0 なし)で ":" 区切りにします。
		 * 形式が正しくない場合はそのまま返します。
		 */
		public String toRegular(String addr) {
			int[] fields = expand(addr);
			if (fields == null) {
				return addr;
			}
			StringBuilder buf = new StringBuilder();
			for (int i = 0; i < fields.length; i++) {
				if (i > 0) {
					buf.append(':');
				}
				// Integer.toHexString gives lowercase hex without leading zeros, so the field
				// "00AB" becomes "ab".
				buf.append(Integer.toHexString(fields[i]));
			}
			return buf.toString();
		}

		/**
		 * 形式と使用可否を確認して正規化します。未指定(::)、ループバック(::1)、
		 * マルチキャスト(ff00::/8)は使用できません。
		 * @throws SJcException 形式が不正または使用できないアドレス
		 */
		public String toRegularWithUsableCheck(String addr) throws SJcException {
			int[] fields = expand(addr);
			if (fields == null) {
				throw error(ERR_IPV6_FORMAT);
			}
			boolean allZeroHead = true;
			for (int i = 0; i < 7; i++) {
				// This becomes true only when fields 0 to 6 are all zero.
				allZeroHead &= fields[i] == 0;
			}
			// The first test catches "::" (last field 0) and "::1" (last field 1). The second
			// catches any first field from 0xff00 up, so "FF02::1", with first field 0xff02, is
			// rejected.
			if ((allZeroHead && (fields[7] == 0 || fields[7] == 1)) || (fields[0] & 0xff00) == 0xff00) {
				throw error(ERR_UNUSABLE_ADDRESS);
			}
			return toRegular(addr);
		}
	}
}
