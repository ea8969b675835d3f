/*
 * Turns alert records (DISKgetErrorLogInfoEx) into display values. These are an icon ID and a
 * guidance label for the error level, a completed or not-completed label, a six-digit hex
 * reference code, a formatted occurrence time and three detail strings. Levels 2 to 5 map to their
 * own icon and label. Any other level gets the unknown icon, or "-" as text. Labels come from the
 * inherited guidanceHandle under the COMMON group, so the text methods need the handles passed to
 * the constructor. getErrorLevelIcon is static and needs none.
 */
package lanvivan.sn2.controller.topwindow.alert.com;

import java.text.SimpleDateFormat;
import java.util.Date;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.SJctrStringUtility;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * 障害情報(アラート)の表示用ユーティリティです。<br>
 * 障害のレベルは2:Acute、3:Serious、4:Moderate、5:Service です。
 */
public class SJctrAlertUtility extends SJctrStringUtility {

	/** 障害レベル */
	public static final int LEVEL_ACUTE = 2;
	public static final int LEVEL_SERIOUS = 3;
	public static final int LEVEL_MODERATE = 4;
	public static final int LEVEL_SERVICE = 5;

	/** 状態：完了 */
	public static final int STATUS_COMPLETED = 1;

	/** 障害レベルのアイコン */
	private static final int ICON_ACUTE = 12290;
	private static final int ICON_SERIOUS = 12291;
	private static final int ICON_MODERATE = 12292;
	private static final int ICON_SERVICE = 12293;
	private static final int ICON_UNKNOWN = 12294;

	/** 日時の表示形式 */
	private static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

	/** 表示できない値 */
	private static final String UNKNOWN = "-";

	/**
	 * コンストラクタ
	 *
	 * @param dc データ変換
	 * @param ghi ガイダンス
	 * @param mhi メッセージ
	 */
	public SJctrAlertUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	/**
	 * 障害レベルのアイコンを返します。
	 *
	 * @param errorInfo 障害情報
	 * @return アイコンID
	 */
	public static int getErrorLevelIcon(DISKgetErrorLogInfoEx errorInfo) {
		// Only levels 2 through 5 have their own icon, so for example level 1 or level 6 returns
		// ICON_UNKNOWN.
		switch (errorInfo.getErrorLevel()) {
		case LEVEL_ACUTE:
			return ICON_ACUTE;
		case LEVEL_SERIOUS:
			return ICON_SERIOUS;
		case LEVEL_MODERATE:
			return ICON_MODERATE;
		case LEVEL_SERVICE:
			return ICON_SERVICE;
		default:
			return ICON_UNKNOWN;
		}
	}

	/**
	 * @param errorInfo 障害情報
	 * @return 障害レベル
	 */
	public int getErrorLevel(DISKgetErrorLogInfoEx errorInfo) {
		return errorInfo.getErrorLevel();
	}

	/**
	 * @param errorInfo 障害情報
	 * @return 障害への対応が完了している場合true
	 */
	public boolean isCompleted(DISKgetErrorLogInfoEx errorInfo) {
		return errorInfo.getStatus() == STATUS_COMPLETED;
	}

	/**
	 * 障害レベルの表示文字列を返します。
	 *
	 * @param errorInfo 障害情報
	 * @return 表示文字列
	 */
	public String toDispErrorLevel(DISKgetErrorLogInfoEx errorInfo) {
		String key;
		switch (errorInfo.getErrorLevel()) {
		case LEVEL_ACUTE:
			key = "ACUTE";
			break;
		case LEVEL_SERIOUS:
			key = "SERIOUS";
			break;
		case LEVEL_MODERATE:
			key = "MODERATE";
			break;
		case LEVEL_SERVICE:
			key = "SERVICE";
			break;
		default:
			return UNKNOWN;
		}
		// The key chosen above is looked up in the COMMON guidance group. Unknown levels have
		// already returned "-" without any lookup.
		return guidanceHandle.getGuidance("COMMON", key);
	}

	/**
	 * 状態(完了/未完了)の表示文字列を返します。
	 *
	 * @param errorInfo 障害情報
	 * @return 表示文字列
	 */
	public String toDispStatus(DISKgetErrorLogInfoEx errorInfo) {
		// Any status value other than 1 counts as not completed and gets the NOT_COMPLETED label.
		return guidanceHandle.getGuidance("COMMON", isCompleted(errorInfo) ? "COMPLETED" : "NOT_COMPLETED");
	}

	/**
	 * 障害コード(参照コード、16進6桁)の表示文字列を返します。
	 *
	 * @param errorInfo 障害情報
	 * @return 表示文字列(例: "3a4001")
	 */
	public String toDispErrorCode(DISKgetErrorLogInfoEx errorInfo) {
		// Integer.toHexString gives lower-case digits without leading zeros. A negative code gives
		// eight digits of two's complement.
		String hex = Integer.toHexString(errorInfo.getRefCode());
		StringBuilder buf = new StringBuilder();
		// Zeros are prepended only up to six characters. For example, 0x3A40 gives "3a40", which
		// becomes "003a40". A code longer than six hex digits is kept at full length.
		for (int i = hex.length(); i < 6; i++) {
			buf.append('0');
		}
		return getCache(buf.append(hex).toString(), DEFAULT_CACHE);
	}

	/**
	 * 障害の発生日時の表示文字列を返します。
	 *
	 * @param errorInfo 障害情報
	 * @return 表示文字列(日時が無い場合は"-")
	 */
	public String toDispDate(DISKgetErrorLogInfoEx errorInfo) {
		long time = errorInfo.getOccurTime();
		// A time of zero or less shows as "-". Other values are treated as milliseconds since the
		// epoch and formatted in the JVM's default time zone.
		if (time <= 0) {
			return UNKNOWN;
		}
		// A new formatter is created on each call, so no SimpleDateFormat state is shared between
		// callers.
		return new SimpleDateFormat(DATE_FORMAT).format(new Date(time));
	}

	/**
	 * 障害の詳細(障害部位、障害内容、場所)を返します。
	 *
	 * @param errorInfo 障害情報
	 * @return [0]:障害部位、[1]:障害内容、[2]:場所
	 */
	public String[] getDetail(DISKgetErrorLogInfoEx errorInfo) {
		return new String[] {
			nvl(errorInfo.getErrorSection()),
			nvl(errorInfo.getErrorDetail()),
			nvl(errorInfo.getLocation())
		};
	}

	private static String nvl(String str) {
		// A null string and an empty string both show as "-".
		return (str == null || str.length() == 0) ? UNKNOWN : str;
	}
}
