/*
 * Tracks external applications launched through a three-step ticket handshake and drops tickets
 * whose apps stop reporting. initialize reads AppDB plugin entries from a properties file, creates
 * and initializes each one, and starts a Timer. execStage1 asks the AppDBs for the app's info and
 * records a Stage1 status under the ticket ID the AppDB returned. execStage2 moves that ticket to
 * Stage2, and execLive takes it to Live or clears it on End. The timer task removes tickets that
 * have been silent too long and sets a flag that isExecute reports once as an exception. stsList
 * and appList share the ticket key, and the synchronized methods and the task all lock this
 * control instance.
 */
package lanvivan.sn2.sn2com.execapp.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.base.session.inf.SJbaseUserCtrInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.plugin.SJcPluginList;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcInstanceCreateUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.sn2com.execapp.SJappDefConst;
import lanvivan.sn2.sn2com.execapp.controller.appdb.SJapcAppDB_Interface;

/**
 * 外部アプリケーションコントロール
 */
public class SJapcAppControl implements SJbaseUserCtrInterface {

		/**
		 * Tag passed first to every log call; its text differs from the class name, while
		 * LOG_TITLE below is taken from the runtime simple class name.
		 */
		private final String LOG_FUNCTION	      = "SJctrAppControl";

		private final String LOG_TITLE            = getClass().getSimpleName();
		private final String LOG_FILENAME         = "SN_AppControl.log";

		/**
		 * Static, so it is shared by every instance and by the timer task; each log call uses it
		 * as scratch for the message written just before.
		 */
		private static String szMsg         = null;

		/**
		 * Set by initialize; getUserSession casts it to the concrete session class.
		 */
		private SJbaseUserSessionInterface userSession = null;

		/**
		 * Plugin key to AppDB instance. getAppInfo searches it in HashMap order, so when several
		 * AppDBs know one appID, no fixed one answers first.
		 */
		private HashMap<String, SJapcAppDB_Interface> appSystemMap = null;
		/**
		 * Ticket ID to the app info map an AppDB returned in execStage1; execStage2 hands the same
		 * map back.
		 */
		private HashMap<String, HashMap<String, Object>> appList = null;
		/**
		 * Ticket ID to a status map holding last-contact time, stage and appID; its key set is
		 * what isExecute and the timer task treat as the running apps.
		 */
		private HashMap<String, HashMap<String, Object>> stsList = null;

		private Timer timer = null;
		/**
		 * Raised by the timer task when it expires a ticket and lowered by isExecute when it
		 * reports the timeout.
		 */
		private boolean bTimeout = false;

		@Override
		public void initialize(SJbaseUserSessionInterface clsUserSession) {
			final String      LOG_SUBTITLE = "initialize";

			try {
				try {
					// All three maps are recreated here, so calling initialize again discards any
					// earlier tickets.
					appSystemMap = new HashMap<String, SJapcAppDB_Interface>();
					stsList = new HashMap<String, HashMap<String, Object>>();
					appList = new HashMap<String, HashMap<String, Object>>();
					this.userSession = clsUserSession;

					// Resolves to SN_DataPath/data/<system setting folder>/AppDB.properties.
					String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
					String systemPath = SJcFileUty.concatFolderPath(dataPath, SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM);
					String filePath = SJcFileUty.concatFolderPath(systemPath, "AppDB.properties");

					SJcPluginList pluginList = new SJcPluginList();
					//パス指定して、AppDB設定リストを取得
					pluginList.loadFile(filePath);

					// Each plugin item gives a key and a class name; the class is created
					// reflectively, cast to the AppDB interface and handed this control. A
					// repeated key replaces the earlier instance in the map.
					ListIterator<SJcPluginItem> iterator = pluginList.getPluginList().listIterator();
					while(iterator.hasNext() == true) {

						SJcPluginItem item = iterator.next();
						String key = "";

						key = item.getKey();

						//AppDBインスタンス作成
						SJapcAppDB_Interface AppDB = (SJapcAppDB_Interface)SJcInstanceCreateUty.newInstance(item.getClassName());
						//AppDB初期化
						AppDB.initialize(this);
						//map登録
						appSystemMap.put(key, AppDB);
					}

					//登録チェック
					if(appSystemMap.isEmpty() == true) {
						// At least one AppDB is required; with none, initialize fails here and the
						// timer is never started.
						szMsg = "NoEntry AppDB";
						SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
						throw new SJcException();
					}

					//監視開始
					startTimer();

				} catch (SJcException clsE) {
					// SJcException is rethrown unchanged because it has already been logged; any
					// other failure, such as file loading, reflection or the cast, is logged with
					// its stack and wrapped.
					throw clsE;
				} catch (Exception clsE) {
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"",clsE);
					throw new SJcException();
				}
			} finally {
			}
		}

		@Override
		public void finish() {
			// Cancels the timer first so no further checks are scheduled, then empties the maps.
			// Errors are only logged; if initialize never ran, the maps are null and the resulting
			// exception is caught here.
			final String LOG_SUBTITLE = "finish";

			try {
				//監視後始末
				finishTimer();

				//そのほか
				appSystemMap.clear();
				appList.clear();
				stsList.clear();
			} catch (Exception clsE) {
				SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"",clsE);
			}
		}

		@Override
		public SJctrRequestDataObject post(SJctrRequestDataObject dataObj) {
			final String LOG_SUBTITLE = "post";

			// Requests through post are not supported; every call logs and throws.
			szMsg = "Empty Method";
			SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
			throw new SJcException();
		}

		public SJbaseUserSession getUserSession() {
			// The cast requires the session given to initialize to be an SJbaseUserSession; any
			// other implementation gives a ClassCastException.
			return (SJbaseUserSession) this.userSession;
		}

		/**
		 * 外部アプリケーションの実行
		 * @param appID
		 * @return
		 */
		public HashMap<String, Object> getExecAppInfo(String appID) {
			// Delegates to the synchronized execStage1, so the duplicate check and the
			// registration happen under one lock.
			return execStage1(appID);
		}

		/**
		 * 実行段階１
		 * @param appID
		 * @return
		 */
		private synchronized HashMap<String, Object> execStage1(String appID) {
			final String LOG_SUBTITLE = "execStage1";

			HashMap<String, Object> result = null;
			String retTicket = "";

			try {
				szMsg = "execStage1 Start <appID=" + appID + ">";
				SJcLogUty.getLogger(LOG_FILENAME).info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);

				if(appID == null || appID.equals("")) {
					szMsg = "Empty Parameter";
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
					throw new SJcException();
				}

				//チケットIDの取得
				String ticketID = getTicketIDFromAppID(appID);
				// A ticket already holding this appID triggers the multi-run check. If that
				// ticket's app info has SVP_MULTIEXEC_OFF, the call fails; any other flag value
				// lets a second ticket be registered for the same appID.
				if (ticketID != null) {
					//多重実行情報
					HashMap<String ,Object> appData = appList.get(ticketID);
					String multiFlg = (String) appData.get(SJappDefConst.SVP_APP_MULTI);
					//マルチ実行フラグ処理
					if(multiFlg.equals(SJappDefConst.SVP_MULTIEXEC_OFF)) {
						//多重実行NGの場合
						szMsg = "Application Exist <appID=" + appID + ">";
						SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
						throw new SJcException();
					}
				}

				// アプリケーション情報を取得する
				result = getAppInfo(appID);
				//アプリケーション情報チェック
				if(result == null) {
					szMsg = "Not Found ApplicationData <appID=" + appID + ">";
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
					throw new SJcException();
				}

				//ステータス情報の更新(Stage1)
				// Key = TicketID, Value = Status Map => RecentTime
				//                                       Sts
				//                                       appID
				retTicket = (String)result.get(SJappDefConst.SVP_APP_TICKETID);
				HashMap<String,Object> stsMap = new HashMap<String,Object>();
				// This timestamp starts the shorter Stage1/Stage2 silence window checked by the
				// timer task.
				Long currentTime = new Long(System.currentTimeMillis());
				//最新時間
				stsMap.put(SJappDefConst.SVP_APP_LIVE_RECENTTIME, currentTime);
				//ステータス
				stsMap.put(SJappDefConst.SVP_APP_STS,SJappDefConst.SVP_STS_STAGE1);
				//appID追加
				stsMap.put(SJappDefConst.SVP_APP_APPID, appID);

				// Both maps are written under the same key, so clearAppInfo can remove the pair
				// together.
				stsList.put(retTicket,stsMap);
				appList.put(retTicket, result);
			} catch (SJcException clsE) {
				throw clsE;
			} catch (Exception clsE) {
				SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"",clsE);
				throw new SJcException();
			} finally {

				// Runs on failure too; retTicket is still "" when the call failed before the
				// ticket was read.
				szMsg = "execStage1 End <appID=" + appID + ", ticketID=" + retTicket + ">";
				SJcLogUty.getLogger(LOG_FILENAME).info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
			}
			return result;
		}

		/**
		 * 実行段階２
		 * @param ticketID
		 * @return
		 */
		public synchronized HashMap<String, Object> execStage2(String ticketID){
			final String LOG_SUBTITLE = "execStage2";

			HashMap<String, Object> result = null;
			try {
				szMsg = "execStage2 Start <ticketID=" + ticketID + ">";
				SJcLogUty.getLogger(LOG_FILENAME).info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);

				if(ticketID == null || ticketID.equals("")) {
					szMsg = "Empty Parameter";
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
					throw new SJcException();
				}

				//ステータスのチェック処理(ステージ1か？)
				HashMap<String,Object> stsMap = stsList.get(ticketID);
				//ステータス情報チェック
				if(stsMap == null) {
					//Nothingなら
					szMsg = "Not Found ticketID <ticketID=" + ticketID + ">";
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
					clearAppInfo(ticketID);
					throw new SJcException();
				}
				String nowSts = (String)stsMap.get(SJappDefConst.SVP_APP_STS);
				// Only Stage1 can advance. For example, a second execStage2 on the same ticket
				// finds Stage2 and fails with a Sequence Error, but the ticket is kept.
				if(!SJappDefConst.SVP_STS_STAGE1.equals(nowSts)) {
					//Stage1でなければ
					szMsg = "Sequence Error";
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
					throw new SJcException();
				}

				//マップからApp情報を取得
				result = appList.get(ticketID);
				//アプリケーション情報チェック
				if(result == null) {
					szMsg = "Not Found ApplicationData <ticketID=" + ticketID + ">";
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
					clearAppInfo(ticketID);
					throw new SJcException();
				}

				//ステータスの更新
				// Key = TicketID, Value = Status Map => RecentTime
				//                                       Sts
				Long currentTime = new Long(System.currentTimeMillis());
				// The map is changed in place, and refreshing the time restarts the timeout.
				// Stage2 still uses the shorter window.
				stsMap.put(SJappDefConst.SVP_APP_LIVE_RECENTTIME, currentTime);
				stsMap.put(SJappDefConst.SVP_APP_STS,SJappDefConst.SVP_STS_STAGE2);

				stsList.put(ticketID, stsMap);

			} catch (SJcException clsE) {
				throw clsE;
			} catch (Exception clsE) {
				SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"",clsE);
				throw new SJcException();
			} finally {

				szMsg = "execStage2 End <ticketID=" + ticketID + ">";
				SJcLogUty.getLogger(LOG_FILENAME).info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
			}

			return result;
		}

		/**
		 * 活性監視
		 * @param ticketID
		 * @param sts
		 */
		public synchronized String execLive(String ticketID, String sts){
			final String LOG_SUBTITLE = "execLive";

			String result = null;

			try {
				szMsg = "execLive Start <ticketID=" + ticketID + ">";
				SJcLogUty.getLogger(LOG_FILENAME).info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
				//パラメータチェック
				if(ticketID == null || ticketID.equals("") ||
						sts == null || sts.equals("")) {
					szMsg = "Empty Parameter";
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
					throw new SJcException();
				}

				//ステータスの取得
				HashMap<String,Object> stsMap = stsList.get(ticketID);
				//ステータス情報チェック
				if(stsMap == null) {
					//Nothingなら
					szMsg = "Not Found ticketID <ticketID=" + ticketID + ">";
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);

					clearAppInfo(ticketID);

					throw new SJcException();
				}

				//受け取ったステータス
				szMsg = "Receiving Status <Status=" + sts + ">";
				SJcLogUty.getLogger(LOG_FILENAME).info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);

				//マップから情報を取得
				String nowSts = (String)stsMap.get(SJappDefConst.SVP_APP_STS);
				//受け取ったステータスにより処理分け
				if(sts.equals(SJappDefConst.SVP_STS_END)) {
					//受け取り=End
					//情報クリア
					clearAppInfo(ticketID);
					//End返却
					result = SJappDefConst.SVP_STS_END;

				} else {
					// Accepted transitions are Stage2 plus Start giving Live, and Live plus Live
					// giving Live. For example, Stage2 plus Live is a Sequence Error. Errors leave
					// the ticket in place until End or a timeout removes it.
					if(SJappDefConst.SVP_STS_START.equals(sts)) {
						//受け取り=Start
						if(!SJappDefConst.SVP_STS_STAGE2.equals(nowSts)) {
							//現在がStage2でなければ → Error
							szMsg = "Sequence Error";
							SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
							throw new SJcException();
						}
						result = SJappDefConst.SVP_STS_LIVE;
						//Liveに変更
					} else if (SJappDefConst.SVP_STS_LIVE.equals(sts)) {
						//受け取り＝Live
						if(!SJappDefConst.SVP_STS_LIVE.equals(nowSts)) {
							//現在がLiveでないとおかしい
							szMsg = "Sequence Error";
							SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
							throw new SJcException();
						}
						result = SJappDefConst.SVP_STS_LIVE;
					} else {
						//上以外は許可しない。
						szMsg = "Sequence Error:" + sts;
						SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
						throw new SJcException();
					}

					//受け取り→Liveの処理
					//ステータスの更新
					// Key = TicketID, Value = Status Map => RecentTime
					//                                       Sts
					stsMap.put(SJappDefConst.SVP_APP_STS, result);
					//時間更新
					Long currentTime = new Long(System.currentTimeMillis());
					stsMap.put(SJappDefConst.SVP_APP_LIVE_RECENTTIME, currentTime);

					stsList.put(ticketID, stsMap);
				}

				szMsg = "Return Status <Status=" + result + ">";
				SJcLogUty.getLogger(LOG_FILENAME).info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);

			} catch (SJcException clsE) {
				throw clsE;
			} catch (Exception clsE) {
				SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"",clsE);
				throw new SJcException();
			} finally {

				szMsg = "execLive End <ticketID=" + ticketID + ">";
				SJcLogUty.getLogger(LOG_FILENAME).info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
			}
			return result;
		}

		/**
		 * 外部アプリケーションが実行されているか
		 * @return true=実行されている  false=実行されていない
		 */
		public boolean isExecute() {
			final String LOG_SUBTITLE = "isExecute";

			// A timeout is reported once: the first call after an expiry throws with fixed codes
			// and lowers the flag, and later calls fall through to the map check.
			if(bTimeout == true) {
				//タイムアウトが起きていたら
				bTimeout = false;

				szMsg = "Check Error.";
				SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);

				throw new SJcException("200",
								"20",
								"108000");
			}
			// True while any ticket exists in any stage, including Stage1 and Stage2.
			return !stsList.isEmpty();
		}

		/**
		 * 外部アプリケーションのステータス取得
		 * @param ticketID
		 * @return
		 */
		public String getAppStatus(String ticketID) {
			final String LOG_SUBTITLE = "getAppStatus";

			String result = null;

			try {
				szMsg = "Start <ticketID=" + ticketID + ">";
				SJcLogUty.getLogger(LOG_FILENAME).info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
				//パラメータチェック
				if(ticketID == null || ticketID.equals("")) {
					szMsg = "Empty Parameter";
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
					throw new SJcException();
				}

				//ステータスの取得
				HashMap<String,Object> stsMap = stsList.get(ticketID);
				//ステータス情報チェック
				if(stsMap == null) {
					//Nothingなら
					result = SJappDefConst.SVP_STS_NONE;
				} else {
					result = (String)stsMap.get(SJappDefConst.SVP_APP_STS);
				}

			} catch (SJcException clsE) {
				throw clsE;
			} catch (Exception clsE) {
				SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"",clsE);
				throw new SJcException();
			} finally {

				szMsg = "End <ticketID=" + ticketID + ">";
				SJcLogUty.getLogger(LOG_FILENAME).info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
			}

			return result;
		}

		/**
		 * 外部アプリケーション情報取得
		 * @param appID
		 * @return
		 */
		private HashMap<String, Object> getAppInfo(String appID) {

			HashMap<String, Object> result = null;
			// キー(SystemID)のセットを取得
			Set<String> set = appSystemMap.keySet();
			// イテレータ
			Iterator<String> iterator = set.iterator();
			//ループ
			while (iterator.hasNext()) {
				String key = iterator.next();
				//System情報取得
				SJapcAppDB_Interface sysInf = appSystemMap.get(key);
				//アプリ情報取得
				result = sysInf.getExecAppInfo(appID);
				if(result != null) {
					//見つかった
					break;
				}
			}
			return result;
		}

		/**
		 * アプリIDからチケットIDを取得
		 * @param appID
		 * @return
		 */
		private String getTicketIDFromAppID(String appID) {
			String result = null;

			// キー(TicketID)のセットを取得
			Set<String> set = stsList.keySet();
			// イテレータ
			Iterator<String> iterator = set.iterator();
			//ループ
			while (iterator.hasNext()) {
				String key = iterator.next();

				HashMap<String, Object> buf = stsList.get(key);
				String appID2 = (String) buf.get(SJappDefConst.SVP_APP_APPID);
				if(appID.equals(appID2)) {
					result = key;
					break;
				}
			}
			return result;
		}

		/**
		 * Ticketキーで保持されているアプリ情報をクリアする
		 * @param ticketID
		 */
		private void clearAppInfo(String ticketID) {
			// Removing a key that is absent has no effect, so callers may clear a ticket that is
			// only partly registered.
			if(ticketID != null) {
				stsList.remove(ticketID);
				appList.remove(ticketID);
			}
		}

		/**
		 * 外部アプリ監視開始
		 */
		private void startTimer() {
			this.timer = new Timer();
			// The first check runs immediately and then repeats every Live_Period milliseconds
			// after each run. A no-argument Timer runs on a non-daemon thread, which keeps running
			// until finishTimer cancels it.
			this.timer.schedule(new ChkTask(this), 0, SJappDefConst.Live_Period);
		}

		/**
		 * 監視後始末
		 */
		private void finishTimer() {
			// Still null if initialize failed before startTimer.
			if(this.timer != null) {
				this.timer.cancel();
			}
		}

		/**
		 * Inner class, so it reads stsList directly; m_appCtr is the same control when created by
		 * startTimer, and it is used for the lock and the clearing.
		 */
		class ChkTask extends TimerTask {

			SJapcAppControl m_appCtr = null;

			ChkTask(SJapcAppControl appCtr) {
				m_appCtr = appCtr;
			}

			@Override
			public void run() {
				// Runs on the Timer thread and takes the control's monitor, so it does not
				// interleave with the synchronized exec methods that change stsList and appList.
				synchronized (m_appCtr) {
					execChk();
				}
			}

			private void execChk() {
				final String LOG_SUBTITLE = "execChk";

				try {
					// キー(TicketID)のセットを取得
					Set<String> set = stsList.keySet();
					// ループ中に削除するためキーを複製して走査
					Iterator<String> iterator = new ArrayList<String>(set).iterator();
					//ループ
					while (iterator.hasNext()) {
						String key = iterator.next();
						HashMap<String, Object> stsMap = stsList.get(key);
						// A key with no status map, or below with no time, cannot be judged and is
						// removed.
						if(stsMap == null) {
							szMsg = "Nothing stsMap <ticketID=" + key + ">";
							SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
							m_appCtr.clearAppInfo(key);
						} else {
							String sts = (String)stsMap.get(SJappDefConst.SVP_APP_STS);
							Long recentTimeL = (Long)stsMap.get(SJappDefConst.SVP_APP_LIVE_RECENTTIME);

							if(recentTimeL == null) {
								szMsg = "Nothing RecentTime";
								SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
								m_appCtr.clearAppInfo(key);
							} else {
								long recentTime = recentTimeL.longValue();
								long now = System.currentTimeMillis();
								long noNotityTime = now - recentTime;

								// Stage1 and Stage2 use NoAccess_Allow_Time_Neg, and every other
								// status uses NoAccess_Allow_Time. For example, a last contact at
								// 1000 and now at 5000 gives 4000 ms of silence, which expires
								// only if it is strictly greater than the allowance.
								long allowTime = SJappDefConst.NoAccess_Allow_Time;
								//ステージ１，２は時間が短い
								if(SJappDefConst.SVP_STS_STAGE1.equals(sts) ||
										SJappDefConst.SVP_STS_STAGE2.equals(sts) ) {
									allowTime = SJappDefConst.NoAccess_Allow_Time_Neg;
								}

								//連絡が無い経過時間
								if(noNotityTime > allowTime) {
									//一定時間が空いていれば
									szMsg = "Receive Timeout <ticketID=" + key + ">";
									SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,szMsg);
									//情報クリア
									m_appCtr.clearAppInfo(key);
									//ステータスを保持(メインプロセスでステータスチェックを行うときに利用)
									m_appCtr.bTimeout = true;
								}
							}
						}
					}

				} catch (Exception clsE) {
					SJcLogUty.getLogger(LOG_FILENAME).error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"",clsE);
				}
			}

		}
}
