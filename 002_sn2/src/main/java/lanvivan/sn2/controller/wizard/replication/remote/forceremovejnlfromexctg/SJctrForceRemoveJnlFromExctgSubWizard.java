/*
 * Prepares the task that force-removes journals from an EXCTG. It takes the journals selected
 * earlier from the wizard window's cache, checks them against the current journal groups, and
 * packs them into confirmation data and an apply controller. The confirmation data list is cached
 * under the SJctrForceRemoveJnlFromExctgConfirmData class key.
 * SJctrForceRemoveJnlFromExctgConfirmDC reads it from there when it starts and when it fills its
 * table. The same object goes to SJctrForceRemoveJnlFromExctgAC, so both work from one journal
 * list. getConfirmClass names that confirm controller, and getModelDirect asks for the journal
 * group manager as refresh data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forceremovejnlfromexctg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * [FORCE_REMOVE_JOURNALS_FROM_EXCTG]-[UR].<br>
 *
 */
public class SJctrForceRemoveJnlFromExctgSubWizard extends SJctrSubWizard {

	/** key common */
	public static final String TITLE = "FORCE_REMOVE_JOURNALS_FROM_EXCTG";

	private static final Class<?> CONFIRM_DC = SJctrForceRemoveJnlFromExctgConfirmDC.class;
	
	/**
	 * Construct confirmation data.<br>
	 *
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try{
			SJctrUserController uc = wizard.getOwner();
			// The confirm controller's related display data pairs the apply controller with that
			// screen when both are added to the wizard.
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			SJctrForceRemoveJnlFromExctgAC applyCntl = new SJctrForceRemoveJnlFromExctgAC();
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
			// The journals chosen before the wizard opened are read from the wizard window
			// controller's cache. The unchecked cast assumes that the cache holds
			// SJmoUniversalReplicatorJnlGrp objects.
			List<SJmoUniversalReplicatorJnlGrp> selectedJournalList = (List<SJmoUniversalReplicatorJnlGrp>)dc.getProxy().getCache("KEY_SELECTED_JOURNAL");
			if(null == selectedJournalList){
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				SJctrError err = new SJctrError(210, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			if( 0 == selectedJournalList.size() ){
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				SJctrError err = new SJctrError(210, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			// Check exist on journal list.
			SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(dc); 
			// The selection is checked against the full journal group manager, and the list
			// returned here, not the cached one, is what goes into the confirmation data.
			List<SJmoUniversalReplicatorJnlGrp> journalList = SJctrRemoteReplicationUtility.checkAndGetExistJournalInfo(selectedJournalList, allJnlInfo);
			// Check journal Is extgroup valid
			boolean exctgValid = SJctrRemoteReplicationUtility.isExctgValid(journalList);
			// A failed EXCTG check stops the task before any confirmation data is cached or any
			// apply controller is added.
			if(!exctgValid)
			{
				dc.getLogUty().putlog("checkConstructData", "Selected journal is EXCTG invalid.");
				SJctrError err = new SJctrError(210, 22, 206125);
				SJcException exp = err.createException();
				throw exp;
			}

			SJctrForceRemoveJnlFromExctgConfirmData confirmData = new SJctrForceRemoveJnlFromExctgConfirmData();
			List<SJctrForceRemoveJnlFromExctgConfirmData> confirmDataList = new ArrayList<SJctrForceRemoveJnlFromExctgConfirmData>();
			confirmData.setJnlInfo(journalList);
			confirmData.setNeedData(dc);
			confirmDataList.add(confirmData);
			// Cached as a one-element list. The confirm controller reads element 0 and treats a
			// null or empty list as an error.
			dc.getProxy().putCache(SJctrForceRemoveJnlFromExctgConfirmData.class, confirmDataList);
			applyCntl.setApplyData(confirmData);
			wizard.addConfirmData(applyCntl, related);
		} catch(SJcException exp){
			// Any SJcException from the steps above, including the ones thrown here, is passed to
			// the utility together with 107002, and the result is thrown.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp, 107002);
		}
	}

	/**
	 * Get class list.<br>
	 *
	 * @return class list
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
	 */
	@Override
	public Class<?>[] getClassList() {
		// Returns an empty array, so this sub-wizard lists no classes.
		Class<?>[] classList = new Class<?>[0];
		return classList;
	}

	/**
	 * Get task guidance.<br>
	 *
	 * @return guidance
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
		return guidance;
	}
	
	/**
	 * Get auto refresh data's id.<br>
	 *
	 * @return set
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getModelDirect()
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
		// The request uses a null range and an empty filter list, with the journal group manager
		// as its only kind.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}
	/**
	 * Get confirm DC's class.<br>
	 *
	 * @return confirm dc class
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
	 */
	@Override
	public Class<?> getConfirmClass(){
		return CONFIRM_DC;
	}
	
}
