package lanvivan.sn2.controller.wizard.syslogbase.com;

/**
 * Syslog設定で使用するユーティリティです。
 */
public final class SJctrSyslogUtility {

	private SJctrSyslogUtility() {
	}

	/**
	 * 文字列の先頭をゼロで埋めて指定桁数にします。<br>
	 * 指定桁数以上の文字列はそのまま返します。nullは空文字として扱います。
	 *
	 * @param str 文字列(例:"123")
	 * @param length 桁数(例:5)
	 * @return ゼロ埋めした文字列(例:"00123")
	 */
	public static String paddingZeroHead(String str, int length) {
		StringBuilder buf = new StringBuilder(str == null ? "" : str);
		// Pads one '0' at a time at the front, so "123" with length 5 gets two zeros and becomes
		// "00123". A length of zero or less leaves the string unchanged.
		while (buf.length() < length) {
			buf.insert(0, '0');
		}
		return buf.toString();
	}
}
