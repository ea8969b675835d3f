/*
 * Backs the wizard step that sends a regular key backup to the KMS server, with a description text
 * box and a footer. checkConstructData runs when the wizard is built and checks the cached
 * encryption key info before the step opens. getModelDirect adds two server queries, for the
 * encryption key manager and the subsystem info, and createModelDirect builds each one by
 * reflection. checkEndData runs on transition. It wraps the entered comment in a backup-info
 * object, caches it under "COM_DESCRIPTION" for the confirm table, and then updates the finish
 * button through chkBtn.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * Regularly backup(on KMS Server) data controller
 */
public class SJctrBackupKeysToServerDC extends SJctrWizardDataController implements SJctrEncryptionKeyDef {

	/**
	 * Constructor
	 * 
	 */
	public SJctrBackupKeysToServerDC() {
		super(17830801);
		initDataModel();
	}

	/**
	 * Initialize the data model.
	 */
	private void initDataModel() {
		// Registered under "COM_DESCRIPTION" so that checkEndData can look it up by that key and
		// read the user's comment.
		SJctrTextBoxDataModel commentText = new SJctrTextBoxDataModel();
		addDataObjectModel("COM_DESCRIPTION", commentText);

		// Registered under "COM_FOOTER" because chkBtn casts the model found under this key to a
		// footer to reach the finish button.
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);

	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// Check Methods
	//
	// Execute the contents checking at the time of the following processing on the server
	//   checkConstructData   Constructor call
	//////////////////////////////////////////////////////////////////////////////////////////

	/*************************************************************
	 * @brief       Check for constructor processing
	 * @retval      status			True:OK No status
	 * @detail      Check the value passed to the constructor
	 *************************************************************/
	@Override
	public boolean checkConstructData() {
		List km1_Info = null;
		// When a key selection is already cached under "KEY_SELECT_DISPID", the method returns
		// true at once and skips every key, policy and server check below.
		km1_Info = getCache("KEY_SELECT_DISPID");

		if (km1_Info != null) {
			return true;
		}

		List keyInfoList = null;
		keyInfoList = getCache(SJmoGetEncryptionKeyInfoMgr.class);
		// A null or empty key info cache is logged and reported with error dialog 105471.
		if ((keyInfoList == null) || (keyInfoList.isEmpty())) {
			SJctrLogUty.error(getClass().getSimpleName(), "checkConstructData", "EncryptionKey Null");
			SJctrEncryptionKeysUtility.createErrorDialog(105471);
		}

		// get key info.
		SJmoEncryptionKeyInfoMgr keyInfo = (SJmoEncryptionKeyInfoMgr) keyInfoList.get(0);
		// The three lists hold the DEK, CEK and KEK key entries of the first cached key info
		// manager; only their emptiness is checked below.
		ArrayList alEncryptionKeyInfoDEK = keyInfo.getAlEncryptionKeyInfoDEK();
		ArrayList alEncryptionKeyInfoCEK = keyInfo.getAlEncryptionKeyInfoCEK();
		ArrayList alEncryptionKeyInfoKEK = keyInfo.getAlEncryptionKeyInfoKEK();
		SJmoEncryptionKeyGenerationInfo chkPolicy = keyInfo.getGenerationInfo();

		// The generation value picks the case. Any value of -1 or less fails with a system error,
		// 0 fails with the default-policy warning, and only a positive value goes on to the key
		// checks.
		if (chkPolicy.getIEncKeyGenerationInfo() <= -1) {
			// system error
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
			return false;
		}
		if (chkPolicy.getIEncKeyGenerationInfo() == 0) {
			// policy is default.
			// Show warning message.
			SJctrEncryptionKeysUtility.createErrorDialog(105493);
			return false;
		}

		SJctrEncryptionKeysUtility.chkKekKey(keyInfoList);


		// The empty-key dialog is shown only when all three key lists are empty; one non-empty
		// list is enough to pass.
		if (alEncryptionKeyInfoDEK.isEmpty() && alEncryptionKeyInfoCEK.isEmpty() && alEncryptionKeyInfoKEK.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "EncryptionKey isEmpty");
			SJctrEncryptionKeysUtility.createErrorDialog(105471);
		}

		// Reports dialog 105462 when the KMS server is not enabled.
		if ((km1_Info == null) && (!SJctrEncryptionKeysUtility.kmsServerIsEnabled())) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "kmsServer is False");
			SJctrEncryptionKeysUtility.createErrorDialog(105462);
		}

		return true;
	}

	/*************************************************************
	 * @brief       Task name acquiring
	 * @retval      taskName	    task name(localized)
	 * @detail      Acquire the task name
	 *************************************************************/
	@Override
	public String getDispName() {
		String taskName = getComUtility().getGuidance("BACKUP_KEYS_TO_SERVER");
		return taskName;
	}

	/*************************************************************
	 * @brief       Acquisition of GetDirectWrapper object
	 * @retval      set	           Fetch the required set
	 * @detail      Return GetDirectWrapper used for getting information from the server
	 *************************************************************/
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Extends the parent's query set, so the parent's queries stay and the two key-related
		// queries are added to them.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));
		set.add(createModelDirect(KEY_CLASS_SUBSYSTEM_INFO));
		return set;
	}

	public SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> reqClass) {
		SJctrGetDirectWrapper directWrapper = null;
		try {
			// newInstance needs an accessible no-argument constructor on reqClass; otherwise the
			// caught exception is logged, dialog 107001 is shown and the method returns null.
			SJmoGetKind_IF kind = reqClass.newInstance();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = null;
			// A null range and a null filter list make the query ask for the whole kind,
			// unrestricted.
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

			directWrapper = new SJctrGetDirectWrapper(direct);
		} catch (InstantiationException insExp) {
			SJctrLogUty.warn(getClass().getSimpleName(), "SJctrGetDirectWrapper", "InstantiationException");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		} catch (IllegalAccessException illExp) {
			SJctrLogUty.warn(getClass().getSimpleName(), "SJctrGetDirectWrapper", "IllegalAccessException");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		return directWrapper;
	}


	/*************************************************************
	 * @brief       For transition
	 * @retval      status	    True:enabled
	 * @detail      Check the transition
	 *************************************************************/
	@Override
	public boolean checkEndData() {
		boolean rtn = true;
		SJctrTextBoxDataModel textData = null;
		// The model stored by initDataModel under this key is expected to be a text box; a missing
		// model is logged and reported with 107001.
		textData = (SJctrTextBoxDataModel) getDataObjectModel("COM_DESCRIPTION");
		if (textData == null) {
			SJctrLogUty.error(getClass().getSimpleName(), "checkEndData", "textData Null");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		String strComment = null;
		strComment = textData.getValue();
		// A comment containing "AutoBackup_" is rejected with dialog 206344; a null comment passes
		// the check and is stored as null.
		if ((strComment != null) && (strComment.contains("AutoBackup_"))) {
			SJctrLogUty.error(getClass().getSimpleName(), "checkEndData", "textData contains \"RegularBackup_\" ");
			SJctrEncryptionKeysUtility.createErrorDialog(206344);
		}

		// Wrapped as a one-element list of backup info because the confirm table reads its rows
		// from this cache key as a list.
		SJkmsBackupInfo backupInfo = new SJkmsBackupInfo();
		backupInfo.setBackupComment(strComment);
		List commentList = new ArrayList();
		commentList.add(backupInfo);
		putCache("COM_DESCRIPTION", commentList);

		// make control UI
		chkBtn(false);

		return rtn;
	}

	/*************************************************************
	 * @brief       Button state setting 
	 * @param [in]  bFlg		    flag
	 * @detail      Set the finish button to enabled/disabled
	 *************************************************************/
	public void chkBtn(boolean bFlg) {
		// Looks up the footer registered by initDataModel and passes bFlg to the finish button's
		// change check; checkEndData calls this with false.
		SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
		SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel;
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(bFlg);
	}

}
