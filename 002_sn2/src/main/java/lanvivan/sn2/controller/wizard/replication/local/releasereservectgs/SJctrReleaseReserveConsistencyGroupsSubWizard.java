/*
 * Plugs the release-reserved-groups operation into the wizard. constructConfirmData reads the
 * groups selected earlier from the wizard window's cache and checks them against the group
 * information from SJctrReplicationUtility. It then caches the confirm data and registers an apply
 * request with the wizard. getModelDirect names the one model read this wizard needs, and
 * getTaskNameGuidance supplies the task title.
 */
package lanvivan.sn2.controller.wizard.replication.local.releasereservectgs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;

public class SJctrReleaseReserveConsistencyGroupsSubWizard extends SJctrSubWizard {

	public static final String TITLE = "RELEASE_RESERVED_CTG";
    private final static Class<?> CONFIRM_DC = SJctrReleaseReserveConsistencyGroupsConfirmDC.class;
	
	public SJctrReleaseReserveConsistencyGroupsSubWizard() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			SJctrUserController uc = wizard.getOwner();
		    SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			SJctrReleaseReserveConsistencyGroupsAC ac = new SJctrReleaseReserveConsistencyGroupsAC();
			
		    SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
	        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		    // The selected groups are inherited from the wizard window's cache under
		    // KEY_SELECTED_CTG; a null or empty list stops the wizard with error 107002.
		    List<SJctrCTGInfo> inheritedList = (List<SJctrCTGInfo>)dc.getProxy().getCache("KEY_SELECTED_CTG");
			if (null == inheritedList) {
	            dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				SJctrError err = new SJctrError(209,22,107002);
			    SJcException exp = err.createException();
			    throw exp;
			}
			if (0 == inheritedList.size()) {
	            dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				SJctrError err = new SJctrError(209,22,107002);
			    SJcException exp = err.createException();
			    throw exp;
			}

			List<SJmoLocalReplicationConsistencyGroupInfoMgr> allCtgInfoList = SJctrReplicationUtility.getSJctrCTGInfo(dc);
			// Only the first manager returned is used; checkAndGetExistCtglInfo then yields the
			// group info that the rest of the method works with.
			SJmoLocalReplicationConsistencyGroupInfoMgr allCtgInfo = allCtgInfoList.get(0);
			List<SJctrCTGInfo> ctgInfo = SJctrReplicationUtility.checkAndGetExistCtglInfo(inheritedList, allCtgInfo);
			if (!SJctrReplicationUtility.isCtgStatusMFReserved(ctgInfo)) {
	            dc.getLogUty().putlog("constructConfirmData", "CTG is not reserved.");
				SJctrError err = new SJctrError(209,22,106170);
				SJcException exp = err.createException();
				throw exp;
			}

			SJctrReleaseReserveConsistencyGroupsConfirmData confirmData = new SJctrReleaseReserveConsistencyGroupsConfirmData();
			List<SJctrReleaseReserveConsistencyGroupsConfirmData> confirmDataList = new ArrayList<SJctrReleaseReserveConsistencyGroupsConfirmData>();
			confirmData.setCTGInfo(ctgInfo);			
			confirmDataList.add(confirmData);
			// The list is cached under the class key that the confirm controller reads with
			// getCache, and it holds exactly one entry, matching that controller's use of element
			// 0.
			dc.getProxy().putCache(SJctrReleaseReserveConsistencyGroupsConfirmData.class, confirmDataList);

			// Must follow setCTGInfo: setApplyData copies the list reference at call time, so
			// calling it earlier would keep the initial empty list.
			ac.setApplyData(confirmData);
			wizard.addConfirmData(ac, related);
		} catch (SJcException exp) {
		    throw SJctrReplicationUtility.convLReplicaLogicalErr(exp, 107002);
		}
    }

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set <SJctrGetDirectWrapper> set = new HashSet <SJctrGetDirectWrapper>();
        SJmoGetKind_IF kind = new SJmoGetLocalReplicationConsistencyGroupInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList <SJmoSearchTerm_IF>();
        // Builds one request for the local replication consistency group manager data, with a null
        // range and an empty filter list.
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        return set;
	}
	
	@Override
	public Class<?>[] getClassList() {
		// No extra classes are listed; the array is empty.
		Class<?>[] clsList = new Class<?>[] {
		};
		return clsList;
	}
	
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}
}
