/*
 * Assigns each user session a small integer log session ID and returns the same ID on later calls
 * for that session. IDs live in a weak-keyed map, so a session that is garbage collected frees its
 * ID. New IDs come from getAvailableSessionID, which scans from COUNT up to MAX_SESSION_NUM+1 and
 * then wraps round to 1. getSessionID touches COUNT, the map and the lazily read limit only while
 * holding a lock on the map. clear empties the map and restarts numbering at 1.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJcAuditLogSessionManager {

	/**
	 * Keys are weak, so an entry disappears once its session is no longer referenced elsewhere,
	 * and its ID becomes free again. The ID is held for as long as its session is alive.
	 */
	private static WeakHashMap<SJbaseUserSession, Integer> LOG_SESSION_ID_MAP = new WeakHashMap<SJbaseUserSession, Integer>();

	/**
	 * Start point for the next search; it is set to one past the last issued ID, so numbering
	 * rotates through the range instead of always reusing the lowest free ID.
	 */
	private static int COUNT = 1;

	private static SJcLoggerInterface logger = SJcLogUty.getLogger();

	private static final String LOG_FUNCTION = "SJcAuditLogSessionManager";
	private static final String LOG_TITLE = "SJcAuditLogSessionManager";

	private static final int LIM_SESSION_NUM = 32;
	/**
	 * -1 means not yet read; the first allocation reads SN_Base_LimitSessionNum once, and valid
	 * IDs then run from 1 to MAX_SESSION_NUM+1.
	 */
	private static int MAX_SESSION_NUM = -1;	// 最大セッション数は初回参照時に設定


	// ログセッションIDマップ初期化
	public static void clear() {
		LOG_SESSION_ID_MAP.clear();
		COUNT = 1;
	}

	// 自セッションのログセッションID取得
	public static int getSessionID(SJbaseUserSession us) {
		final String LOG_SUBTITLE = "getSessionID";

		int logSesId = 0;
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. " + "-us:" + us);

		synchronized(LOG_SESSION_ID_MAP) {
			// 自セッションのログセッション確認
			Integer reference = LOG_SESSION_ID_MAP.get(us);
			if (reference == null) {
				// 利用可能なログセッションの払い出し
				logSesId = getAvailableSessionID(COUNT);
				// Zero means every ID in range is held; the new session then shares ID 1 with
				// whichever session already has it.
				if (logSesId == 0) {
					// 空きIDがない場合は1を使用
					logSesId = 1;
					logger.warn(LOG_FUNCTION, LOG_SUBTITLE, "", "The number of logSessionId is over." + " - env:SN_Base_LimitSessionNum " + MAX_SESSION_NUM);
				}
				LOG_SESSION_ID_MAP.put(us, logSesId);

				// ログセッションIDは、払い出すごとにインクリメント（1〜MAX_SESSION_NUM+1のリングバッファとする）
				COUNT = logSesId + 1;
				// Example with the default limit of 32: issuing 33 sets COUNT to 34, which exceeds
				// 33, so the next search starts again at 1.
				if (COUNT > MAX_SESSION_NUM + 1) {
					COUNT = 1;
				}
			} else {
				// 存在する場合は、取得
				logSesId = reference.intValue();
			}

			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. " + "-return:" + logSesId);
		}

		return logSesId;
	}

	// 利用可能なログセッションIDを取得する
	// 指定のセッションIDから順に、配布済のログセッションIDと重ならないIDを検索
	// 見つからない場合は0を返す
	private static int getAvailableSessionID(int sesId) {
		final String LOG_SUBTITLE = "getAvailableSessionID";

		int startCount = sesId;
		int avaCount = 0;
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " -sesId:" + sesId);

		// 最大セッション数の取得（参照されたときに取得）
		if (MAX_SESSION_NUM == -1) {
			String val = SJcEnvUty.getProperty("SN_Base_LimitSessionNum");
			if (null != val) {
				try {
					MAX_SESSION_NUM = Integer.parseInt(val);

				} catch (NumberFormatException e) {
					// 数値でない場合、最大セッション数=-1のまま（後でデフォルト値を設定）
				}
			}
			// Covers a missing property, a non-numeric value and a negative number; each of these
			// falls back to 32.
			if (MAX_SESSION_NUM < 0) {
				MAX_SESSION_NUM = LIM_SESSION_NUM;	// デフォルト指定の場合、LIM_SESSION_NUMに設定
				logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Cannot establish the number of the maximum sessions. ");
			}
		}

		Iterator<SJbaseUserSession> it = LOG_SESSION_ID_MAP.keySet().iterator();
		// ログセッションID管理マップの全情報を取得
		ArrayList<Integer> list = new ArrayList<Integer>();
		int i = 0;
		while(it.hasNext()) {
			int count = LOG_SESSION_ID_MAP.get(it.next()).intValue();
			list.add(count);
			i++;
		}

		// 配布済かどうかを判定
		for (; sesId <= MAX_SESSION_NUM +1; sesId++) {
			if (!list.contains(sesId)) {
				avaCount = sesId;
				break;
			}
		}

		// 該当するものがない場合、最初から検索
		if (avaCount == 0) {
			// Searches the IDs below the start point, so the two loops together cover 1 to
			// MAX_SESSION_NUM+1.
			for (int k = 1; k < startCount; k++) {
				if (!list.contains(k)) {
					avaCount = k;
					break;
				}
			}
		}

		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End." + " -return:" + avaCount);
		return avaCount;
	}

}
