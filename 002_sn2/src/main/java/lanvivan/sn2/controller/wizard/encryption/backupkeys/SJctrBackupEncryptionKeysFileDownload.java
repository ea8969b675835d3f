package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrFileDownloadInterface;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrTask;

public class SJctrBackupEncryptionKeysFileDownload implements SJctrFileDownloadInterface {

	private String BACKUP_FILE_NAME 			= "";
	private String BACKUP_RANDOM_FILE_NAME 		= "";
	
	SJctrTask taskData 				= null;
	SJctrBackupKeysAC backupKeysAC 	= null;
	
	/**   
	 * Download file and save temporary files   
	 * @return  fileList Downloaded temporary file   
	 */
	@Override
	public ArrayList<String> fileDownload() {
		String strRandomFileName = "";
		ArrayList<String> randomFileList = new ArrayList<String>();

		// An empty list is returned when the task did not end with status 512, so nothing is
		// downloaded.
		if (!checkEndTask()) {
			return	randomFileList;
		}
		
		if (!SJcFileUty.exists("enctmp")) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"fileDownload",
					"No Directory " + "enctmp");
			SJctrEncryptionKeysUtility
					.createErrorDialog(107001);
		}
		//save downloaded file temporarily
		strRandomFileName = SJcFileUty.saveDownloadFile("enctmp", BACKUP_FILE_NAME);
		//delete BackupFile
		SJcFileUty.deleteFile("enctmp", BACKUP_FILE_NAME);
		
		this.BACKUP_RANDOM_FILE_NAME = strRandomFileName; 
		randomFileList.add(strRandomFileName);

		return randomFileList;
	}
    /**   
     * Check end task   
     * @return Task end result
     */
	public boolean checkEndTask() {
		boolean bRtn = true;
		int iCnt = 0;
		SJctrError errorData = null;
		SJcException ex = null;
		// The error dialog does not return from this method, so the loop below still dereferences
		// taskData.
		if (taskData == null) {
			//not set SN2Task
			SJctrEncryptionKeysUtility
					.createErrorDialog(107001);
		}
		SJctrLogUty.warn(getClass().getSimpleName(),
					"checkEndTask",
					"Task Watch Start!");
		Long sTime = System.currentTimeMillis();
		iCnt = 0;
		// This polls once a second and gives up when iCnt passes 900, which is about 15 minutes.
		// It also stops if the thread is interrupted.
		while (true) {
			if (taskData.isFinish()) {
				//Complete the task
				break;
			}
			//wait 1 second for the task to complete.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				//log
				SJctrLogUty.warn(getClass().getSimpleName(),
						"checkEndTask",
						"Interrupted exception");
				bRtn = false;
				break;
			}
			//After 15 minutes, judge time out.
			if (iCnt > 900) {
				SJctrLogUty.warn(getClass().getSimpleName(),
						"checkEndTask",
						"Time Out");
				bRtn = false;
				break;
			}
			iCnt++;
		} // end-while
		SJctrLogUty.warn(getClass().getSimpleName(),
				"checkEndTask",
				"Task Watch End! Count = " + iCnt);
		Long time = System.currentTimeMillis() - sTime;
		SJctrLogUty.info(getClass().getSimpleName(),
				"checkEndTask",
				"Task Watch time(ms)=" + time);
		//Verify the task
		if (taskData.getStatus() != 512) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkEndTask", 
					"Status = " + taskData.getStatus());
			bRtn = false;
		}
		return bRtn;
	}
	
	/**   
	 * Get default file name list   
	 * @return  getDefaultFileNameList List with default file names   
	 */   
	@Override
	public ArrayList<String> getDefaultFileNameList() {
		ArrayList<String> defaultFileNameList = new ArrayList<String>();
		// This holds "" until makeDownloadFile is given a non-null backup controller.
		defaultFileNameList.add(BACKUP_FILE_NAME);
		return defaultFileNameList;
	}
    /**   
     * Create task data   
     * @param task     SN2Task
     * @param backupac Finished applying controller
     */
	public void makeDownloadFile(SJctrTask task, SJctrBackupKeysAC backupac) {
		taskData = task;
		backupKeysAC = backupac;

		// When backupac is null, the previous file name is kept.
		if(backupac != null) {
			BACKUP_FILE_NAME = backupac.getBackupFileName();
		}
	}
}
