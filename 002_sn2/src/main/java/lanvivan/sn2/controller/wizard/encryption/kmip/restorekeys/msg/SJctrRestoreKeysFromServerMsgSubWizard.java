/*
 * Defines the sub-wizard step that confirms restoring encryption keys from a key management
 * server. getModelDirect names the five model classes the step requests. constructConfirmData
 * first validates the cached data and then builds a SJctrRestoreKeysFromServerAC from the storage
 * system's serial string and the first "COM_RESTOREINFO" entry. It attaches a backup/restore audit
 * logger and registers the action together with the extra restore actions from addResotreAC. The
 * checks run in a fixed order: start data, key generation info, KEK key, parity-group blockage,
 * server setting, and finally whether the target is still listed on the server.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.msg;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl.SJctrRestoreKeysFromServerAC;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

public class SJctrRestoreKeysFromServerMsgSubWizard extends SJctrSubWizard
	implements SJctrEncryptionKeyDef
{

	@Override
	public Class<?> getConfirmClass() {
        return KEY_CLASS_RESTOREKEYSRV_MSG_DC;
    }

	@Override
	public Class<?>[] getClassList() {
        // This step declares no class list of its own.
        return new Class[0];
	}

	@Override
	public SJctrGuidance getTaskNameGuidance()
	{
    	return new SJctrGuidance("COMMON", "RESTORE_KEYS_FROM_SERVER");
	}


	@Override
    public Set<SJctrGetDirectWrapper> getModelDirect()
	{
        // A HashSet keeps no order, and wrappers that are equal collapse into one.
        Set<SJctrGetDirectWrapper> retSet = new HashSet<>();
        retSet.add ( SJctrEncryptionKeysUtility.createModelDirect(KEY_CLASS_PGENCRYPTIONINFO));
        retSet.add( SJctrEncryptionKeysUtility.createModelDirect(KEY_CLASS_PGLDEV_INFO));
        retSet.add( SJctrEncryptionKeysUtility.createModelDirect(KEY_CLASS_LDEVSTATUS_INFO));
        retSet.add( SJctrEncryptionKeysUtility.createModelDirect(KEY_CLASS_SUBSYSTEM_INFO));
        retSet.add( SJctrEncryptionKeysUtility.createModelDirect( SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));
        return retSet;
    }



	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard)
	{

		// The validation runs before any cache is read below, and both check methods read the same
		// caches that this method uses.
		checkStartData(wizard);
		checkConstructData(wizard);

    	@SuppressWarnings("unchecked")
		List<SJkmsReferInfo> restoreInfo=
    			(List<SJkmsReferInfo>) wizard.getCache("COM_RESTOREINFO");

    	// Only the first selected entry is restored, so the list must hold at least one element.
    	SJkmsReferInfo restoreTarget = restoreInfo.get(0);

    	@SuppressWarnings("unchecked")
		List<SJmoSubsystemInfo> subsystemInfo =
    			(List<SJmoSubsystemInfo>) wizard.getCache(KEY_CLASS_SUBSYSTEM_INFO);

    	// The first subsystem entry's serial string identifies the storage system both to the
    	// action and to the server query in checkTargetRestoreInfo.
    	String dkcNumber = subsystemInfo.get(0).getDKCSNAddString();
    	SJctrUserController uc = wizard.getOwner();

    	SJctrRelatedDispDataObject related =uc.createRelatedDispData(getConfirmClass());

    	SJctrRestoreKeysFromServerAC ac =
    			new SJctrRestoreKeysFromServerAC(dkcNumber, restoreTarget);

        // The user session is cast to SJbaseUserSession for the audit log.
        ac.setBackRestAdtLog(new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog((SJbaseUserSession)uc.getUserSession()));

    	wizard.addConfirmData(ac, related);

    	// Runs after the main action has been added, and reuses the same related display object
    	// for the extra restore actions.
    	SJctrEncryptionKeysUtility.addResotreAC(wizard, related);

    }

	/**
	 * Check restore start data
	 * @param wizard
	 */
	private void checkStartData(SJctrWizardWindowDC wizard)  {

		   List<?>refereInfoList= (List<?>) wizard.getCache("COM_RESTOREINFO");
		   // Only null is caught here; an empty list passes this check.
		   if (refereInfoList == null){
			   SJctrLogUty.error(getClass().getSimpleName(), "checkConstructData", "RefereInfo is Null");
			   SJctrEncryptionKeysUtility.createErrorDialog(107001);
		   }
	}

	/**
	 * Check create restore Data
	 * @param wizard
	 */
	private void checkConstructData(SJctrWizardWindowDC wizard)  {


		// Check encryption key generation info
	   List encKeyMgrList = wizard.getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);

	   // Only the first manager entry is consulted, for both the generation check and the KEK
	   // check.
	   SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) encKeyMgrList.get(0);
	   SJmoEncryptionKeyGenerationInfo chkPolicy =  mgr.getGenerationInfo();
	   // A generation value of -1 reports 107001, a value of 0 reports 105493, and a value of 3
	   // goes on to the KEK check.
	   if (chkPolicy.getIEncKeyGenerationInfo() <= -1 ) {
		   SJctrEncryptionKeysUtility.createErrorDialog(107001);
	   }

	   else if(chkPolicy.getIEncKeyGenerationInfo() == 0){
	     SJctrEncryptionKeysUtility.createErrorDialog(105493);
	   }

	   // Check KEK key generation
	   SJctrEncryptionKeysUtility.chkKekKey(encKeyMgrList);

	   // Check PG
	   checkPgBlocked(wizard);

	   // Check Kms Server Setting
	   checkKmsServerSetting();

	   // Check Target RestoreInfo
	   @SuppressWarnings("unchecked")
	   List<SJmoSubsystemInfo> subsystemInfo =
				(List<SJmoSubsystemInfo>) wizard.getCache(KEY_CLASS_SUBSYSTEM_INFO);
	  String dkcNumber = subsystemInfo.get(0).getDKCSNAddString();
	  checkTargetRestoreInfo(wizard, dkcNumber);

	}

	/**
	 * Check parity group is Blocked
	 * @param wizard
	 */
	private void checkPgBlocked(SJctrWizardWindowDC wizard)
	{

    	@SuppressWarnings("unchecked")
		List<SJmoPgEncryptionInfo> pgEncryptionList =
				(List<SJmoPgEncryptionInfo>) wizard.getCache(KEY_CLASS_PGENCRYPTIONINFO);

    	@SuppressWarnings("unchecked")
		List<SJmoPgLdevInfo> pgLdevList =
				(List<SJmoPgLdevInfo>) wizard.getCache(KEY_CLASS_PGLDEV_INFO);

    	@SuppressWarnings("unchecked")
		List<SJmoLdevStatusInfo> ldevStatusList =
				(List<SJmoLdevStatusInfo>) wizard.getCache(KEY_CLASS_LDEVSTATUS_INFO);

    	// The three lists are passed as cached, without null checks at this point.
    	SJctrEncryptionKeysUtility.checkPgBlocked(pgEncryptionList,
    										   pgLdevList,
    										   ldevStatusList);
	}

	/**
	 * Check Kms Server Setting is Defiened
	 */
	private void checkKmsServerSetting() {

	    // When the server setting is disabled, the condition is logged at info level and 105470 is
	    // reported.
	    if (!SJctrEncryptionKeysUtility.kmsServerIsEnabled())
        {
    		SJctrLogUty.info(getClass().getSimpleName(), "checkKmsServerSetting",
    				"Key management server setting is disabled");
		     SJctrEncryptionKeysUtility.createErrorDialog(105470);
		}

	}

	/**
	 * Check restore target exists in Key Infomation
	 * @param wizard
	 * @param dkcNumber
	 */
	private void checkTargetRestoreInfo(SJctrWizardWindowDC wizard, String dkcNumber){

    	@SuppressWarnings("unchecked")
		List<SJkmsReferInfo> restoreInfo=
    			(List<SJkmsReferInfo>) wizard.getCache("COM_RESTOREINFO");

    	SJkmsReferInfo restoreTarget = restoreInfo.get(0);
    	// Fetches the full list of entries for this serial from the server each time the confirm
    	// data is built.
    	List<SJkmsReferInfo> allRestoreInfo= SJkmsCommunicationUty.refer(dkcNumber);

    	// binarySearch needs the list in ascending natural order of SJkmsReferInfo; on an unsorted
    	// list its result is undefined.
    	Collections.sort(allRestoreInfo);

    	// A negative result means no server entry compares equal to the target; for example, a
    	// target that would sort first gives -1, which reports 105503.
    	int idx = Collections.binarySearch(allRestoreInfo, restoreTarget);
    	if (idx < 0) {
    		SJctrLogUty.info(getClass().getSimpleName(), "checkTargetBackupInfo",
    				"RestoreTarget is not exists");
	    	SJctrEncryptionKeysUtility.createErrorDialog(105503);

    	}
	}
}
