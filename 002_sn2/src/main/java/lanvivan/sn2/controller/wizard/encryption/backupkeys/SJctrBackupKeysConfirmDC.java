package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrFileDownloadInterface;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.confirm.SJctrConfirmDC;

/**
 * Controller: Backup Keys ConfirmDC 
 * 
 */
public class SJctrBackupKeysConfirmDC extends SJctrConfirmDataController{
	
	/**
	 * Dialog ID of backup keys confirm dialog.<br>
	 */
	protected static final int DISP_ID = 17827903;

	/**
	 * This stays true unless the screen is restored from a task, in which case no apply listener
	 * is registered.
	 */
	private boolean bWizflg = true;
	/**
	 * Constructor<br>
	 * @param 	void
	 */
	public SJctrBackupKeysConfirmDC() {
		super(DISP_ID);
	}

	
	/**
	 * Creating a Data Model <br>
	 * @param 	void
	 * @return	void
	 */
	@Override
	public void makeDataModel() {
		final SJctrConfirmDC confirmDC;
		SJctrRelatedDispDataObject confirmDO;

		super.makeDataModel();
		//Do nothing if entering this class from task
		if (bWizflg) {
			confirmDO = getOwner().getRelatedDispData(SJctrConfirmDC.class);
			confirmDC = (SJctrConfirmDC) getOwner().getDataController(confirmDO);
			// The listener is attached to the shared confirm controller, so pressing apply in the
			// wizard runs bkApplyEvent.
			confirmDC.addMessageEventListener(SJctrWizardDataController.WIZ_MSG.APPLY,
					new SJctrMessageEventListener() {

						@Override
						public void doMessageAction(SJctrMessageEvent event,
								SJctrDataObjectModel<?> dstModel) {
							bkApplyEvent(confirmDC, event, dstModel);
						}
					});
		}
	}
	
	/**
	 * Notify the restoration from a task <br>
	 * @param 	task SN2Task
	 * @return	void
	 */
	@Override
	public void notifyRestoreFromTasks(SJctrTask task) {
		//Clear wizard's execution flag
		bWizflg = false;
	}
	
	/**
	 * Event to apply<br>
	 * @param 	confirmDC ConfirmDataController
	 * @param 	event Corresponding event
	 * @param 	dstModel  dstModel
	 * @return	void
	 */
	private void bkApplyEvent(SJctrConfirmDC confirmDC, SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
	    //enc file download
		SJctrBackupEncryptionKeysFileDownload makeEncFile = null;
		SJctrRelatedDispDataObject encfileDownloadDO = null;
		
		//Check if the task running the previous wizard is completed
		checkTaskStatus();
		
		// Create a downloader
		makeEncFile = new SJctrBackupEncryptionKeysFileDownload();
		// Create a dialog class for file download
		encfileDownloadDO = createFileDownload(makeEncFile);
		
		// Applying the result of creating a download file
		confirmDC.applyEvent(event, dstModel);
		// Add the download dialog to be displayed upon the 'apply' determination
		confirmDC.addUpdateDisp(encfileDownloadDO);
	}
	
    /**
	 * Check the task status of SN2 before the wizard is executed<br>
	 * @param 	void
	 * @return	"true": Finished "false":not Finished
	 */
	private boolean checkTaskStatus() {
		boolean	bRtn = true;
		List<SJctrTask> taskList = new ArrayList<SJctrTask>();
		int	iCnt = 0;
		SJctrTask taskData = null;
		
		taskList = getOwner().getQueueBox().getTaskList();
		// Every unfinished task in the queue raises its own error dialog. The method always
		// returns true.
		for (iCnt = 0; iCnt < taskList.size(); iCnt++){
		    taskData = taskList.get(iCnt);
		    if (!taskData.isFinish()) {
		        //If the task is not completed, store it as an error
		        SJctrLogUty.warn(getClass().getSimpleName(), 
		        		"checkTaskStatus", 
		        		"task processing");
				//processing the task, error message
				SJctrEncryptionKeysUtility.createErrorDialog(106082);
			}
		}
		return bRtn;
	}
	
	
	
	/**
	 * Creating Data to be displayd on the confirmation screen (summary data to be displayed).<br>
	 * @param 	void
	 * @return	map of confirmation data
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// An empty map is returned, so the confirmation screen gets no summary rows.
		Map<String, List<?>> confirmDataMap = new HashMap<String, List<?>>();

		//List for generating the confirmation screen (list)
		return confirmDataMap;
	}
	
	/**
	 * Creating a dialog used on this screen.<br>
	 * @param 	fileDownloadIF
	 * @return	dialog
	 */
	@Override
	public SJctrRelatedDispDataObject createFileDownload(
			SJctrFileDownloadInterface fileDownloadIF) {
		// Create a dialog class for file download
		//Recording the Task
		SJctrBackupKeysFileDownloadDC backupKeysDownloadDC = null;
		SJctrRelatedDispDataObject backupKeysDownladDO = null;
		SJctrTask taskData = null;
		SJctrBackupKeysSubwizard	backupKeysSubWiz = null;
		SJctrBackupKeysAC	backupKeysAc = null;

		//object file download dialog
		backupKeysDownladDO = createDialog(
				SJctrBackupKeysFileDownloadDC.class, null);
		//getDataController
		backupKeysDownloadDC = (SJctrBackupKeysFileDownloadDC)getOwner().getDataController(backupKeysDownladDO);
		// UserSession
		backupKeysDownloadDC.setUserSession((SJbaseUserSession)getOwner().getUserSession());
		//Set the task
		backupKeysDownloadDC.setTask(this.getWizardWindow().getTask());
		taskData = this.getWizardWindow().getTask();

		//Get the application controller from the relevant wizard name
		backupKeysSubWiz = (SJctrBackupKeysSubwizard) getWizardWindow().getSubWizard(SJctrBackupKeysSubwizard.class);
		// The backup file name is taken from this apply controller, so the subwizard must already
		// hold the apply lists.
		backupKeysAc = backupKeysSubWiz.getApplyController();

		//Holding temporary files
		((SJctrBackupEncryptionKeysFileDownload)fileDownloadIF).makeDownloadFile(taskData, backupKeysAc);
		//downloader
		backupKeysDownloadDC.setFileDownload(fileDownloadIF);
		//Set Automatic Download Option
		backupKeysDownloadDC.setDownloadOption(1);

		return backupKeysDownladDO;
	}
}
