/*
 * Prepares the confirmation step of a wizard that suspends HA pairs and declares the model data
 * the wizard fetches. constructConfirmData reads the selected remote volumes from the wizard
 * controller's proxy cache and keeps those that exist as pairs. It rejects the request if their
 * status check fails, otherwise building one confirm-data object. That object is cached and also
 * attached to a suspend action registered with the confirm screen. getModelDirect lists seven
 * unfiltered fetches, and getConfirmClass names the same confirm screen that constructConfirmData
 * registers against.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhapairs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrHaUtility;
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
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;

public class SJctrSuspendHaPairsSubWizard extends SJctrSubWizard {

    public static final String TITLE = "SUSPEND_PAIRS";

    /**
     * Shared by getConfirmClass and the related-display lookup in constructConfirmData, so the
     * screen registered and the screen reported stay the same class.
     */
    private static final Class<?> CONFIRM_DC = SJctrSuspendHaPairsConfirmDC.class;

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        try {
            SJctrUserController uc = wizard.getOwner();
            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
            // The controller used from here on is the one the owner returns for
            // SJctrWizardWindowDC's related display data, not the wizard argument itself; all
            // cache reads and writes below go through its proxy.
            SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
            SJctrHaUtility.chkCacheHaPairsDetailData(dc);

            @SuppressWarnings("unchecked")
            List<SJmoHAPairVolInfo> viewData = (List<SJmoHAPairVolInfo>) dc.getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
            SJmoHAPairVolInfoMgr haPairInfoMgr = SJctrHaUtility.getSJmoHAPairVolInfoMgr(dc);
            // Only the pairs found in the manager are carried forward; the raw selection in
            // viewData is not used again.
            List<SJmoHAPairVolInfo> pairExist = SJctrHaUtility.checkAndGetExistHaPairInfo(viewData, haPairInfoMgr);
            int st = SJctrHaUtility.checkSuspendHaPairStatus(pairExist);
            // 0: cannot execute; bit 1 set: a pair has an invalid status
            if (st == 0 || (st & 1) == 1) {
                // Example: st of 2 passes; st of 0 or 3 logs and throws error 206013 before any
                // confirm data is built or cached.
                dc.getLogUty().putlog(
                        "constructConfirmData", "Contained invalid Status.");
                throw SJctrRemoteReplicationUtility
                        .createRemoteReplicationException(206013);
            }
            SJctrSuspendHaPairsConfirmData confirmData = new SJctrSuspendHaPairsConfirmData();
            confirmData.setPairsInfo(pairExist);
            confirmData.setNeedData(dc);
            // Fixed settings for this wizard: I/O mode 0 and the I/O status check turned off.
            confirmData.setIoMode(0);
            confirmData.setChkIOStatus(false);
            
            confirmData.setLUPathMap(SJctrHaUtility.getLDEVLUPathMap(dc));

            List<SJctrSuspendHaPairsConfirmData> confirmDataList = new ArrayList<SJctrSuspendHaPairsConfirmData>();
            confirmDataList.add(confirmData);

            // Stored as a one-element list under the confirm-data class key.
            dc.getProxy().putCache(SJctrSuspendHaPairsConfirmData.class, confirmDataList);

            // Create suspend active active pairs action
            SJctrSuspendHaPairsAC ac = new SJctrSuspendHaPairsAC();
            // The action and the cached list hold the same confirmData object, so any later change
            // to it is seen through both.
            ac.setApplyData(confirmData);

            // Register the action with the confirm screen.
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
            wizard.addConfirmData(ac, related);

        } catch (SJcException exp) {
            // Any SJcException raised in the block is passed to convRReplicaLogicalErr with code
            // 107002 and the returned exception is thrown instead.
            throw SJctrHaUtility.convRReplicaLogicalErr(exp, 107002);
        }
    }

    @Override
    public Class<?>[] getClassList() {
        // No extra classes are declared for this sub-wizard.
        Class<?>[] clsList = {};
        return clsList;
    }
    
    @Override
    public SJctrGuidance getTaskNameGuidance() {
    	return new SJctrGuidance("COMMON","SUSPEND_PAIRS");
    }


    @Override
    public java.util.Set<SJctrGetDirectWrapper> getModelDirect(){

        // Seven fetch requests are added, each with a null range and its own new empty filter
        // list, so no filter list is shared between requests.
        Set<SJctrGetDirectWrapper> set = new HashSet<>();

        SJmoGetKind_IF  kind = new SJmoGetHAPairVolInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
        SJmoGetDirect  direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        kind = new SJmoGetLdevDetail();
        range = null;
        filterList = new ArrayList<>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        kind = new SJmoGetLdevNicknameInfo();
        range = null;
        filterList = new ArrayList<>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetClprInfo();
        range = null;
        filterList = new ArrayList<>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetPortLunInfo();
        range = null;
        filterList = new ArrayList<>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetSubsystemInfo();
        range = null;
        filterList = new ArrayList<>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        kind = new SJmoGetSsidDetail();
        range = null;
        filterList = new ArrayList<>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        return set;
    }

    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

}
