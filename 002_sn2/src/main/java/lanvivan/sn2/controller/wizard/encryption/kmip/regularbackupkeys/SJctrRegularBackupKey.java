/*
 * Runs as a timer task that, when fired, queues a key backup to a KMIP server on behalf of the
 * regular-backup user stored in the server configuration. run sets the state to RUNNING, calls
 * execute, and always ends with FINISHED and the wait flag cleared; getiRunMethodState and
 * isbWaitState expose both to other threads. execute stops early unless the key server type is
 * KMIP, a KMIP configuration exists and regular backup is enabled. Otherwise it waits for queued
 * tasks, authenticates the user, checks roles and the encryption license, records those results in
 * the backup info, and queues a task whose audit logs share one session for that user ID.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.regularbackupkeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

import lanvivan.sn2.base.authentication.plugin.SJbaseGUMAuthentication;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLicenseUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoDeleteBackupServerAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl.SJctrBackupKeysToServerAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.retrybackupkeys.SJctrRetryBackupKeysToServerAC;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * 鍵管理サーバ(KMIP)への定時バックアップの処理内容です。{@link SJctrRegularBackupKeyScheduleManager} がタイマーに登録します。<br>
 * 実行時刻になると、実行中のタスクが終わるのを待ってから({@link #isbWaitState()})、定期バックアップのタスク
 * ({@link SJctrRetryBackupKeysToServerAC}、監査ログは定期バックアップ)をキューに登録します。<br>
 * 定期バックアップのユーザ(鍵管理サーバ設定のユーザID・パスワード)を装置で認証し、
 * ユーザが有効か、バックアップのロール(暗号化の参照とバックアップ)を持つか、暗号化のライセンスがあるかを
 * バックアップ情報に設定します。条件を満たさない場合はタスクがエラーになります(判定は実行クラス)。
 */
public class SJctrRegularBackupKey extends TimerTask {

	/**
	 * 処理の状態
	 */
	public enum RUN_METHOD_STATE {
		/** 開始前 */
		PRESTART,
		/** 実行中 */
		RUNNING,
		/** 終了 */
		FINISHED,
	}

	/** 他のタスクの終了を待つ最大時間(ミリ秒) */
	private static final long WAIT_MAX_MILLIS = 30L * 60L * 1000L;

	/** 他のタスクの終了を確認する間隔(ミリ秒) */
	private static final long WAIT_INTERVAL_MILLIS = 10L * 1000L;

	/** 暗号化の参照(ストレージ)のロール */
	private static final int ROLE_STORAGE_VIEW = 32;

	/** 暗号化の参照のロール(いずれか) */
	private static final int[] ROLE_ENC_VIEW = { 20, 21, 22, 23, 24 };

	/** 鍵のバックアップのロール */
	private static final int ROLE_BACKUP = 23;

	/** KMIPの鍵管理サーバの種別 */
	private static final String TYPE_KMIP = "kmip";

	/** ログのタイトル */
	private final String className = getClass().getSimpleName();

	/** 処理の状態 */
	private volatile RUN_METHOD_STATE iRunMethodState = RUN_METHOD_STATE.PRESTART;

	/** 他のタスクの終了を待っているか */
	private volatile boolean bWaitState = false;

	/** @return 処理の状態 */
	public RUN_METHOD_STATE getiRunMethodState() {
		return iRunMethodState;
	}

	/** @return 他のタスクの終了を待っている場合 true */
	public boolean isbWaitState() {
		return bWaitState;
	}

	@Override
	public void run() {
		// The state fields are volatile because run executes on the timer thread while other
		// threads read them.
		iRunMethodState = RUN_METHOD_STATE.RUNNING;
		SJctrLogUty.info(className, "run", "Start");
		// Every exception is caught and logged here. An uncaught exception in a java.util.Timer
		// task would stop the timer thread and its later tasks.
		try {
			execute();
		} catch (Exception e) {
			SJctrLogUty.warn(className, "run", "regular backup failed", e);
		} finally {
			// Reset in finally so the task always ends FINISHED and not waiting, even after a
			// failure.
			bWaitState = false;
			iRunMethodState = RUN_METHOD_STATE.FINISHED;
			SJctrLogUty.info(className, "run", "End");
		}
	}

	/**
	 * 定期バックアップのタスクを登録します。
	 */
	private void execute() {
		// Any other type, including null, returns without queuing; calling equals on the constant
		// needs no null check.
		String type = SJkmsConfigUty.getType();
		if (!TYPE_KMIP.equals(type)) {
			SJctrLogUty.info(className, "execute", "Server is not KMIP: " + type);
			return;
		}
		List<?> confList = SJkmsConfigUty.getConfiguration(type);
		// Only the first configuration entry is used, and it must be a KMIP configuration.
		if (confList == null || confList.isEmpty() || !(confList.get(0) instanceof SJkmsKmipConfiguration)) {
			SJctrLogUty.info(className, "execute", "No configuration");
			return;
		}
		SJkmsKmipConfiguration conf = (SJkmsKmipConfiguration) confList.get(0);
		if (!conf.getRegularbackupEnabled()) {
			SJctrLogUty.info(className, "execute", "Regular backup is disabled");
			return;
		}

		// The wait comes before every device query and the authentication, so they reflect the
		// state after other tasks end or after the time limit.
		waitOtherTasks();

		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
		// May be an empty string when no subsystem info is returned; it is passed on as is.
		String productNum = getProductNum(agent);

		SJkmsBackupInfo backupInfo = new SJkmsBackupInfo();
		backupInfo.setBackupComment(SJctrEncryptionKeysUtility.createAutoBackupComment("RegularBackup_"));
		backupInfo.setRegularBackup(true);
		backupInfo.setKmipModeFlg(true);

		// 定期バックアップのユーザの認証とロール
		String userId = conf.getRegularbackupUserid();
		String passwd = conf.getRegularbackupPasswd();
		boolean userEnabled = false;
		boolean userRole = false;
		// Authentication is tried only with a non-empty user ID and a non-null password; otherwise
		// both flags stay false.
		if (userId != null && userId.length() > 0 && passwd != null) {
			SJbaseGUMAuthentication auth = new SJbaseGUMAuthentication();
			// A return value of 0 counts as authenticated, and roles are read only after that
			// succeeds.
			userEnabled = (auth.authentication(userId, passwd) == 0);
			if (userEnabled) {
				userRole = hasBackupRole(auth.getRoleMap());
			}
		}
		backupInfo.setUserEnabled(userEnabled);
		backupInfo.setUserRole(userRole);
		backupInfo.setBackupLisence(hasEncryptionLicense(agent));

		// The session is built here with the stored user ID as both ID and name, not taken from a
		// login.
		SJbaseUserSession session = new SJbaseUserSession();
		session.setUserID(userId);
		session.setUserName(userId);
		session.setLoginType("NOR");

		// The apply controller receives the product number and backup info, plus three audit logs
		// that all share this session.
		SJctrRetryBackupKeysToServerAC ac = new SJctrRetryBackupKeysToServerAC(productNum, backupInfo);
		ac.setBackRestAdtLog(new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog(session));
		ac.setDeleteAdtLog(new SJctrAutoDeleteBackupServerAuditLog(session));
		ac.setCreateKeysAdtLog(new SJctrBackupKeysToServerAuditLog(session));

		SJctrTask task = new SJctrTask();
		SJctrGuidance guidance = new SJctrGuidance("COMMON", "REGULAR_BACKUP_KEYS");
		task.addApplyController(ac, guidance, "Regular Backup Keys", "Regular Backup Keys");
		task.setName(SJctrTask.createDefaultTaskName("RegularBackup"));
		task.setUserId(userId);
		SJctrQueueController.getInstance().addTaskForRegularBackup(task);
		SJctrLogUty.info(className, "execute", "regular backup task added: " + task.getId());
	}

	/**
	 * キューの実行前・実行中のタスクが終わるまで待ちます(最大 {@value #WAIT_MAX_MILLIS} ミリ秒)。
	 */
	private void waitOtherTasks() {
		// Polls every 10 seconds. For example, with a task that never finishes, the loop sleeps
		// about 180 times before elapsed time passes 1,800,000 ms and breaks.
		long start = System.currentTimeMillis();
		bWaitState = true;
		try {
			while (hasUnfinishedTask()) {
				// The limit is checked before sleeping, so the total wait can exceed 30 minutes by
				// up to one interval.
				if (System.currentTimeMillis() - start > WAIT_MAX_MILLIS) {
					SJctrLogUty.warn(className, "waitOtherTasks", "wait time out");
					break;
				}
				try {
					Thread.sleep(WAIT_INTERVAL_MILLIS);
				} catch (InterruptedException e) {
					// Restores the interrupt flag and stops waiting; execute then continues and
					// still queues the backup task.
					Thread.currentThread().interrupt();
					break;
				}
			}
		} finally {
			bWaitState = false;
		}
	}

	private static boolean hasUnfinishedTask() {
		// Any task in the queue list that is not finished, whether waiting or running, keeps the
		// wait going.
		for (SJctrTask task : SJctrQueueController.getInstance().getTaskList()) {
			if (!task.isFinish()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Requires one of roles 20 to 24, plus roles 32 and 23. For example, a map with only 23 and 32
	 * true passes, because 23 is also in the view set.
	 */
	private static boolean hasBackupRole(boolean[] roleMap) {
		if (roleMap == null) {
			return false;
		}
		boolean view = false;
		for (int role : ROLE_ENC_VIEW) {
			view |= hasRole(roleMap, role);
		}
		return view && hasRole(roleMap, ROLE_STORAGE_VIEW) && hasRole(roleMap, ROLE_BACKUP);
	}

	private static boolean hasRole(boolean[] roleMap, int role) {
		// Out-of-range indices count as not held, so a map of length 30 never grants role 32.
		return role >= 0 && role < roleMap.length && roleMap[role];
	}

	/**
	 * Sends one request and returns its first result list. When the agent returns null, nothing,
	 * or a null first entry, the result is an empty list, so callers can iterate without null
	 * checks.
	 */
	private static List<?> getModel(SJmoGetAgent agent, SJmoGetDirect direct) {
		List<SJmoGetDirect> inputList = new ArrayList<SJmoGetDirect>();
		inputList.add(direct);
		List<List<?>> outputList = agent.getDataInf(inputList);
		if (outputList == null || outputList.isEmpty() || outputList.get(0) == null) {
			return Collections.emptyList();
		}
		return outputList.get(0);
	}

	private static String getProductNum(SJmoGetAgent agent) {
		SJmoGetDirect direct = new SJmoGetDirect();
		direct.setGetKind(new SJmoGetSubsystemInfo());
		// The first subsystem info found supplies the number; if there is none, an empty string is
		// returned.
		for (Object obj : getModel(agent, direct)) {
			if (obj instanceof SJmoSubsystemInfo) {
				return ((SJmoSubsystemInfo) obj).getDKCSNAddString();
			}
		}
		return "";
	}

	/**
	 * 暗号化のライセンス(プログラムプロダクト)がインストールされているか判定します。
	 */
	private static boolean hasEncryptionLicense(SJmoGetAgent agent) {
		SJmoGetDirect direct = new SJmoGetDirect();
		direct.setGetKind(new SJmoGetLicenseDetail());
		for (Object obj : getModel(agent, direct)) {
			// Entries that are not license details, or that have no PP list, are skipped.
			if (!(obj instanceof SJmoLicenseDetail) || ((SJmoLicenseDetail) obj).getPpl1ppinfo() == null) {
				continue;
			}
			for (Object pp : ((SJmoLicenseDetail) obj).getPpl1ppinfo()) {
				if (pp instanceof SJmoPPKget1PPInfo) {
					SJmoPPKget1PPInfo info = (SJmoPPKget1PPInfo) pp;
					if (SJctrLicenseContainer.PPID_ENCRYPTION.equals(info.getStrPPID())
							&& SJctrLicenseUtility.isInstall(info)) {
						return true;
					}
				}
			}
			// Only the first license detail with a PP list is examined; this break ends the search
			// even when that detail has no installed encryption PP.
			break;
		}
		return false;
	}
}
