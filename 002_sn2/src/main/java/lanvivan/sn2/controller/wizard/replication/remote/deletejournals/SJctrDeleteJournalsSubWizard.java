/*
 * Sets up the delete-journals wizard step: it supplies the task title, the confirmation controller
 * class and a set of nine data fetches, and it builds the confirmation data. constructConfirmData
 * reads the journals selected in the wizard window's cache and checks that they exist, share one
 * journal type and have a status that allows deletion. It then caches an
 * SJctrDeleteJournalsConfirmData for the confirmation screen and hands an SJctrDeleteJournalsAC
 * holding the same data to the wizard.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletejournals;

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
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

public class SJctrDeleteJournalsSubWizard extends SJctrSubWizard {
	
	public static final String TITLE = "DELETE_JOURNAL";
	
	/**
	 * Used both to look up the confirmation screen's related display data and as the confirm class
	 * returned to the wizard.
	 */
	private final static Class<?> CONFIRM_DC = SJctrDeleteJournalsConfirmDC.class;

	public SJctrDeleteJournalsSubWizard() {
	}

	@SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try{
			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			SJctrDeleteJournalsAC applyCntl = new SJctrDeleteJournalsAC();
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			// Reads the selected journals from the wizard window controller reached through the
			// owner. That controller's proxy also receives the confirmation cache further down.
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
			
			// The cache value is cast without a check, so it must be a list of journal groups. A
			// null or an empty list stops the step with error 107002.
			List<SJmoUniversalReplicatorJnlGrp> selectedJournalList = (List<SJmoUniversalReplicatorJnlGrp>)dc.getProxy().getCache("KEY_SELECTED_JOURNAL");
			
			if (null == selectedJournalList) {
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				SJctrError err = new SJctrError(210, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			if (0 == selectedJournalList.size()) {
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				SJctrError err = new SJctrError(210, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			// Checks the cached property detail data, then matches the selection against the full
			// journal group manager. The type and status checks run on the list returned by
			// checkAndGetExistJournalInfo, not on the raw selection.
			SJctrRemoteReplicationUtility.chkCacheJnlGrpPropertyDetailData(dc);
			SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(dc);
			List<SJmoUniversalReplicatorJnlGrp> journalList = SJctrRemoteReplicationUtility.checkAndGetExistJournalInfo(selectedJournalList, allJnlInfo);
			int jnlType = SJctrRemoteReplicationUtility.checkJournalType(journalList);
			// A value of -1 marks a selection that mixes journal types. Otherwise the single type
			// is kept and later becomes the flag of the delete request.
			if(jnlType == -1){
				dc.getLogUty().putlog("checkConstructData", "Journal type is mixed.");
				SJctrError err = new SJctrError(210, 22, 206011);
				SJcException exp = err.createException();
				throw exp;
			}
			
			boolean st = SJctrRemoteReplicationUtility.checkDeleteJournalStatus(journalList);
			if (!st) {
				dc.getLogUty().putlog("checkPairStatus", "Contained invaid Journal Status.");
				SJctrError err = new SJctrError(210, 22, 206017);
				SJcException exp = err.createException();
				throw exp;
			}
			// Caches the confirmation data as a one-element list under its own class, and the
			// confirmation controller reads it with get(0). setJnlType runs before setApplyData
			// because setApplyData reads the type back.
			SJctrDeleteJournalsConfirmData confirmData = new SJctrDeleteJournalsConfirmData();
			List<SJctrDeleteJournalsConfirmData> confirmDataList = new ArrayList<SJctrDeleteJournalsConfirmData>();
			confirmData.setJournalsInfo(journalList);
			confirmData.setJnlType(jnlType);
			confirmData.setNeedData(dc);
			confirmDataList.add(confirmData);
			dc.getProxy().putCache(SJctrDeleteJournalsConfirmData.class, confirmDataList);
			applyCntl.setApplyData(confirmData);
			wizard.addConfirmData(applyCntl, related);
		} catch (SJcException exp) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp, 107002);
		}
	}
	
	public Class<?>[] getClassList() {
		Class<?>[] classList = new Class<?>[0];
		return classList;
	}

	public SJctrGuidance getTaskNameGuidance(){
		SJctrGuidance guidance = new SJctrGuidance("COMMON","DELETE_JOURNAL");
		return guidance;
	}

	/**
	 * Builds nine fetch requests, each with a null range and a new empty filter list, wraps each
	 * one and adds it to a new set.
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		kind = new SJmoGetPoolNameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// The confirmation controller later reads the LDEV detail entry of the need-data map by
		// this class's name.
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevNicknameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetClprInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevLuseInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetHDPRelation();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetSnapshotVvolRelation();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}	
}
