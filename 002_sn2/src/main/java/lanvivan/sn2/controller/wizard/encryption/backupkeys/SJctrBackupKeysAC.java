package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_OUT;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 *  Apply control class of backup keys
 * 
 */
public class SJctrBackupKeysAC extends SJctrApplyController{

	private List bkFileNameList		= null;
	private List bkPassList		= null;

	/**
	 * set application data
	 * @param backupFileList  backup file name
	 * @param backupPassList  backup password
	 */
	public void setApplyList(List backupFileList, List backupPassList){
		//Since an error is assumed to occur at the time of data acquisition, 
		//terminate at the time of list check
		if (backupFileList.size() == 0 || backupPassList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), 
					"setApplyList", 
					"bkFilename size = " + backupFileList.size() + "bkPass size = " + backupPassList.size());
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		bkFileNameList = backupFileList;
		bkPassList = backupPassList;
	}

	/**
	 * Get the data set as application parameter<br>
	 * @param 	void
	 * @return	list holding the SetEncryptionKeyBackup_IN object
	 */
	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyBackup_IN encBackupData = null;
		String		strPassword		= "";
		//Initialize list
		ArrayList setApplyList = new ArrayList();

		//Initialize Instance
		encBackupData = new SetEncryptionKeyBackup_IN();

		//Get a password from the list
		strPassword = (String)bkPassList.get(0);
		//Set a password
		encBackupData.setStrPassword(strPassword);
		//List Apply
		setApplyList.add(encBackupData);

		return setApplyList;
	}

	
	/**
	 * Application processing<br>
	 * This setApplyResult method can accept multiple SetEncryptoinKeysBackup_OUT.<br>
	 * However, SetEncryptoinKeysBackup_OUT is generated from one request, so this method assumes only one data to acquire.<br>
	 * @param 	resultObject
	 * @return	void
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		List backupList = new ArrayList();
		SetEncryptionKeyBackup_OUT backupdata = null;
		Properties prpFile = new Properties();
		//backup file name
		String	strBkFileName		= "";
		//do loop counter
		int iCnt = 0;

		//backup Name
		strBkFileName  = (String)bkFileNameList.get(0);

		//check resultObject
		if (resultObject == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "resultObject null");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		//Only one data will be present in List, so get List 1
		if (resultObject instanceof List) {
			backupList = (List)resultObject;
		} else {
			backupList.add(resultObject);
		}
		//SetEncryptoinKeysBackup_OUT is returned, so check the instance
		for (iCnt = 0; iCnt < backupList.size(); iCnt++) {
			if (backupList.get(iCnt) instanceof SetEncryptionKeyBackup_OUT) {
				backupdata = (SetEncryptionKeyBackup_OUT)backupList.get(iCnt);
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
				SJctrEncryptionKeysUtility.createErrorDialog(107001);
			}
		}
		if (backupdata == null) {
			//Checking file Creation
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "backupdata null");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		// Create a property object to store in Properties
		//dirList
		prpFile.setProperty("dirList", "enctmp");
		//enctmp.dirPath = enctmp
		prpFile.setProperty("enctmp" + ".dirPath", "enctmp");
		//enctmp.onMemory = true
		prpFile.setProperty("enctmp" + ".onMemory", "true");
		//enctmp.keepTime = -1
		prpFile.setProperty("enctmp" + ".keepTime", "-1");
		//enctmp.deleteOnBoot = true
		prpFile.setProperty("enctmp" + ".deleteOnBoot", "true");

		// If there is no temporary directory, create one.
		if (!SJcFileUty.exists("enctmp")) {
			SJcFileUty.makeDirectory("enctmp");
		}

		//Save the property file
		SJcFileUty.saveProperties("enctmp", "encpropfile", prpFile);

		//save the returned Data to the temporary directory
		SJcFileUty.saveBinary("enctmp", strBkFileName, backupdata.getByKeyData(), 0);
		//Delete Properties
		SJcFileUty.deleteFile("enctmp", "encpropfile");
		//Invoke superclass method
		super.setApplyResult(resultObject);
	}

	/**   
	 * Get backup file name   
	 * @return strBackupFileName backup file name   
	 */
	public String getBackupFileName() {
		String strBackupFileName = "";
		
		// This returns "" until setApplyList has been called.
		if (bkFileNameList != null) {
			strBackupFileName = (String)bkFileNameList.get(0);
		}
		return strBackupFileName;
	}

	/**   
	 * Get lead time   
	 * @return iLeadTime Lead time  
	 */
	@Override
	public int getLeadTime() {
		int iLeadTime = 0;
		return iLeadTime;
	}
	
	/**   
	 * Get task name   
	 * @return taskName Task name   
	 */
	public String getSN2TaskName() {
		return getTaskName();
	}

}
