/*
 * Keeps one lasting random ID for each account-and-app pair in a serialized map, stored in the
 * account directory under the file name UserUniqIDList. getUserUniqID loads the map, reuses or
 * creates the pair's entry, stamps it with the current time and saves the whole map back. When the
 * map is full, getOldName picks the entry to evict. getUserUniqIDList lists the stored IDs, and
 * deleteUserUniqID removes entries and saves; the two writers are synchronized on the class.
 */
package lanvivan.sn2.com.utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;

/**
 * アカウント名・アプリ名からユーザ固有を取得クラス
 */
public class SJcUserUniqIDUty {

	/** ログ関数名 */
	private static final String LOG_FUNCTION = "SJcUserUniqIDUty";

	/** ロガーID */
	private static final String LOG_TITLE = "SJcUserUniqIDUty";

	/**
	 * コンストラクタのアクセスレベルをprivateにします。
	 */
	private SJcUserUniqIDUty() {

	}

	/**
	 * アカウント名・アプリ名からユーザ固有を取得
	 * @param szUserName アカウント名
	 * @param szAuthName アプリ名
	 * @return ユーザ固有ID
	 */
	public static synchronized String getUserUniqID(String szUserName, String szAuthName) {
		final String LOG_SUBTITLE = "getUserUniqID";

		try {
			String szRet = null;

			String szDirectory = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT;

			String szFile = "UserUniqIDList";

			// The map key joins the account and the app with an underscore, so account "u1" with
			// app "appA" gives "u1_appA"; deleteUserUniqID builds keys the same way.
			String szKey = szUserName + "_" + szAuthName;

			@SuppressWarnings("unchecked")
			HashMap<String, String[]> mpData = null;

			try {
			    mpData = (HashMap<String, String[]>)SJcFileUty.loadFile2Class(szDirectory, szFile);

			} catch (Exception e) {
				SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE,
					"Exception.", e);
				// A missing store file is treated as empty, so the first call creates it on save.
				// One that exists but cannot be read fails the call, so no save wipes its IDs.
				if (SJcFileUty.exists(SJcFileUty.concatFolderPath(szDirectory, szFile))) {
					throw e;
				}
				mpData = new HashMap<String, String[]>();
			}

			// Each value is a two-slot array: slot 0 holds the UUID handed to callers, and slot 1
			// holds the last-access time as yyyyMMddHHmmss text.
			String[] szData = (String[])mpData.get(szKey);

			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");

			String szNow = sdf1.format(new Date());

			if (szData == null) {
				String []szNewData = new String[2];

				szNewData[0] = UUID.randomUUID().toString();

				szNewData[1] = szNow;

				// The cap is twice the configured session limit, which is 64 when the property
				// falls back to 32. With 64 entries stored, a new key first evicts the oldest, so
				// the map stays at 64; known keys never trigger eviction.
				int iMax = SJcEnvUty.getProperty2int("SN_Base_LimitSessionNum", 32);
				iMax = iMax * 2;

				if (mpData.size() >= iMax) {
					String szOldName = getOldName(mpData);
					mpData.remove(szOldName);
				}

				mpData.put(szKey, szNewData);

				szRet = szNewData[0];
			} else {
				szData[1] = szNow;

				mpData.put(szKey, szData);

				szRet = szData[0];
			}

			// The map is saved even on a plain lookup, because the timestamp has changed.
			SJcFileUty.saveClass2File(szDirectory, szFile, mpData);

			return szRet;
		} catch (Exception e) {
			// A load error on an existing file, a save error or any other failure is logged, and
			// the caller gets null instead of an ID.
			SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE,
				"Exception.", e);
		}

		return null;
	}

	/**
	 * 一番古いユーザ固有IDのキーを取得
	 * @param mpData ユーザ固有ID情報(全て)
	 * @return 一番古いユーザ固有IDのキー
	 */
	private static String getOldName(HashMap<String, String[]> mpData) {
		String szRet = "";

		String szOldTime = "";

		Iterator<Map.Entry<String, String[]>> it = mpData.entrySet().iterator();

		// The first entry seeds the candidate, so the map must not be empty; the caller only comes
		// here once the size has reached the cap.
		Map.Entry<String, String[]> entry = it.next();
		String[] szData = entry.getValue();

		szRet = entry.getKey();
		szOldTime = szData[1];

		while (it.hasNext()) {
			entry = it.next();

			szData = entry.getValue();

			// Every stamp has the same fixed width with the largest field first, so string order
			// is time order. Strict less-than keeps the first-seen entry on a tie, and HashMap
			// iteration order decides which entry that is.
			if (szData[1].compareTo(szOldTime) < 0) {
				szRet = entry.getKey();
				szOldTime = szData[1];
			}
		}

		return szRet;
	}

	/**
	 * アカウント名・アプリ名からユーザ固有を取得(全て)
	 * @return ユーザ固有IDリスト(全て)
	 */
	public static String[] getUserUniqIDList() {
		final String LOG_SUBTITLE = "getUserUniqIDList";

		try {
			String szDirectory = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT;

			String szFile = "UserUniqIDList";

			@SuppressWarnings("unchecked")
			HashMap<String, String[]> mpData = null;

			try {
			    mpData = (HashMap<String, String[]>)SJcFileUty.loadFile2Class(szDirectory, szFile);

			} catch (Exception e) {
				// Unlike getUserUniqID, this method treats any load failure as an empty map, even
				// for an unreadable file that exists, so the caller sees null.
				SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE,
					"Exception.", e);
				mpData = new HashMap<String, String[]>();
			}

			ArrayList<String> alRet = new ArrayList<String>();

			Iterator<Map.Entry<String, String[]>> it = mpData.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry<String, String[]> entry = it.next();
				String[] data = entry.getValue();
				alRet.add(data[0]);
			}

			if (alRet.isEmpty()) {
				SJcLogUty.getLogger().warn(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE,
					"NotFound Data.");
				return null;
			}

			return alRet.toArray(new String[0]);

		} catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE,
				"Exception.", e);
		}

		return null;
	}

	/**
	 * アカウント名・アプリ名からユーザ固有を削除
	 * @param szUserName アカウント名
	 * @param szAuthName アプリ名
	 */
	public static synchronized void deleteUserUniqID(String[] szUserName, String szAuthName) {
		final String LOG_SUBTITLE = "getUserUniqIDList";

		try {
			String szDirectory = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT;

			String szFile = "UserUniqIDList";

			@SuppressWarnings("unchecked")
			HashMap<String, String[]> mpData = (HashMap<String, String[]>)SJcFileUty.loadFile2Class(szDirectory, szFile);

			for (int i = 0; i < szUserName.length; i++) {
				String szKey = szUserName[i] + "_" + szAuthName;
				mpData.remove(szKey);
			}

			SJcFileUty.saveClass2File(szDirectory, szFile, mpData);

		} catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE,
				"Exception.", e);
		}

	}

}
