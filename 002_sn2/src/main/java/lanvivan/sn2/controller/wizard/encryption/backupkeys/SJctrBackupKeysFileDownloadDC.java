/*
 * Download dialog controller for the encryption-key backup file. It carries the operating user's
 * session and the backup task, both set by callers and null until then. doAfterDownload, the
 * after-download hook, only logs the download result and, when a task is set, its status.
 */
package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrFileDownloadDataController;
import lanvivan.sn2.controller.com.SJctrTask;

/**
 * 暗号鍵バックアップファイルのダウンロードダイアログです。<br>
 * バックアップのタスクと操作したユーザのセッションを保持し、ダウンロード後に一時ファイルの後始末をします。
 */
public class SJctrBackupKeysFileDownloadDC extends SJctrFileDownloadDataController {

	/** 操作したユーザのセッション */
	private SJbaseUserSession userSession = null;

	/** バックアップのタスク */
	private SJctrTask task = null;

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 生成異常
	 */
	public SJctrBackupKeysFileDownloadDC() throws SJcException {
		super();
	}

	/** @param userSession 操作したユーザのセッション */
	public void setUserSession(SJbaseUserSession userSession) {
		this.userSession = userSession;
	}

	/** @return 操作したユーザのセッション */
	public SJbaseUserSession getUserSession() {
		return userSession;
	}

	/** @param task バックアップのタスク */
	public void setTask(SJctrTask task) {
		this.task = task;
	}

	/** @return バックアップのタスク */
	public SJctrTask getTask() {
		return task;
	}

	/**
	 * ダウンロード後の処理です。結果をログに残します(一時ファイルはダウンロード時に削除済み)。
	 */
	@Override
	protected void doAfterDownload() {
		// A null task is allowed and only leaves the status part out of the log line.
		getLogUty().putlog("doAfterDownload", "download result=" + getDownloadResult()
				+ (task == null ? "" : ", task status=" + task.getStatus()));
	}
}
