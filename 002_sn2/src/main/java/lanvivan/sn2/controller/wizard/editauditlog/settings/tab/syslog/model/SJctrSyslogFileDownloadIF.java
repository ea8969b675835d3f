/*
 * Downloads the audit Syslog file the device holds for one transport type. fileDownload asks the
 * data supplier agent to run getAuditSyslogFile with the type as a short. It writes the returned
 * bytes to a temporary file, converts that into a download file and deletes the temporary one. It
 * returns the download file name as a one-element list. getDefaultFileNameList proposes the name
 * shown to the user, built from the protocol and today's date.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import lanvivan.serverux.data.AuditLogFileData;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrFileDownloadInterface;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoException;

/**
 * 監査ログSyslog設定画面の「Syslogファイルのダウンロード」処理です。<br>
 * 選択中の転送プロトコル(1:UDP、2:TLS)で装置が保持している監査ログのSyslogファイルを取得し、
 * ダウンロード用ファイルにします。
 */
public class SJctrSyslogFileDownloadIF implements SJctrFileDownloadInterface {

	/** 一時ファイルのディレクトリ */
	private static final String DIRECTORY = "controller\\auditsyslogtmp";

	/** 取得失敗のエラー */
	private static final int ERR_DOWNLOAD = 107025;

	/** 親データコントローラ */
	private final SJctrTabManageDataController dc;

	/** 転送プロトコル(1:UDP、2:TLS) */
	private final int transportType;

	/**
	 * コンストラクタ
	 *
	 * @param dc 親データコントローラ
	 * @param transportType 転送プロトコル(1:UDP、2:TLS)
	 */
	public SJctrSyslogFileDownloadIF(SJctrTabManageDataController dc, int transportType) {
		this.dc = dc;
		this.transportType = transportType;
	}

	@Override
	public ArrayList<String> fileDownload() {
		Object obj;
		try {
			SJdsMethodInf method = new SJdsMethodInf("getAuditSyslogFile",
					new Class<?>[] { short.class }, new Object[] { Short.valueOf((short) transportType) });
			obj = SJdsSupplierMgr.getSupplierMgr().getAgent().getServerInf(method, false);
		} catch (SJmoException e) {
			SJctrLogUty.error(getClass().getSimpleName(), "fileDownload", e.getMessage());
			// Supplier errors are logged and rethrown as the exception built from the parsed
			// error.
			throw SJctrError.parseError(e).createException();
		}
		// A null result or an object of any other type counts as no file, and ends with error
		// ERR_DOWNLOAD.
		if (!(obj instanceof AuditLogFileData)) {
			dc.getLogUty().putlog("fileDownload", "syslog file is not available");
			SJctrError err = new SJctrError(7, 22, ERR_DOWNLOAD);
			SJcException exp = err.createException();
			throw exp;
		}
		AuditLogFileData file = (AuditLogFileData) obj;

		// A random UUID name keeps parallel downloads in the shared directory from overwriting
		// each other's temporary file.
		String fileName = UUID.randomUUID().toString();
		SJcFileUty.saveBinary(DIRECTORY, fileName, file.byBinData, 0);
		String randomFileName = SJcFileUty.saveDownloadFile(DIRECTORY, fileName);
		// The temporary copy is removed after saveDownloadFile has written the download file,
		// whose name is the one returned.
		SJcFileUty.deleteFile(DIRECTORY, fileName);

		ArrayList<String> result = new ArrayList<String>();
		result.add(randomFileName);
		return result;
	}

	@Override
	public ArrayList<String> getDefaultFileNameList() {
		String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// Only 2 gives TLS. 1 or any other value gives UDP. For example, type 2 yields
		// AuditSyslog_TLS_yyyyMMdd.txt with the current local date.
		String protocol = (transportType == 2) ? "TLS" : "UDP";
		ArrayList<String> result = new ArrayList<String>();
		result.add("AuditSyslog_" + protocol + "_" + date + ".txt");
		return result;
	}
}
