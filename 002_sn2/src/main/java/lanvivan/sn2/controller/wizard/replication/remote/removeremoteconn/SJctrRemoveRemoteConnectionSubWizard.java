/*
 * Drives the remove-remote-connection wizard and prepares the data its confirmation and apply
 * steps use. constructConfirmData reads the selected connections from the wizard window's proxy
 * cache, loads connection, resource group and iSCSI data, and checks that each selection still
 * exists and has a port resource the user is authorized for. It then caches one
 * SJctrRemoveRemoteConnectionConfirmData, which the confirm data controller reads, and hands the
 * same object to an apply controller registered with the wizard. getModelDirect declares the four
 * data kinds that this path reads, and getConfirmClass names the confirm controller whose related
 * display data is looked up.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremoteconn;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Controller class of Remove Remote Connection wizard.
 */
public class SJctrRemoveRemoteConnectionSubWizard extends SJctrSubWizard {

///////////////////////////////////////////////////////////////////////////////
//  Constant
///////////////////////////////////////////////////////////////////////////////
    /** Wizard Name(Title of wizard). */
    public static final String TITLE = "REMOVE_REMOTE_CONN";
    /** Confirm data controller class. */
    private static final Class<?> CONFIRM_DC = SJctrRemoveRemoteConnectionConfirmDC.class;

///////////////////////////////////////////////////////////////////////////////
//  Method
///////////////////////////////////////////////////////////////////////////////
    /**
     * Make confirm data for after wizard started.<br />
     * Add confirm data extended DataController to wizard.<br />
     * <br />
     * <b>Note:</b>Data received from another window is acquired from the "Cache" of WizardWindowDC.
     * @param wizard WizardWindowDC
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        
        try {
            SJctrUserController uc = wizard.getOwner();
            // The related display of the confirm controller is fetched first and is later paired
            // with the apply controller in addConfirmData.
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
    
            // Make confirm data controller for applying. [result & confirm]
            SJctrRemoveRemoteConnectionAC applyCntl = new SJctrRemoveRemoteConnectionAC();
            // get extend data controller of wizard window
            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
            // dc is the wizard window controller; all of the reads below and the final putCache go
            // through its proxy cache.
            SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
    
            // Check data
            @SuppressWarnings("unchecked")
            List<SJmoRemoteReplicationRCUInfo> selectedRCUList = (List<SJmoRemoteReplicationRCUInfo>) dc.getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");
            // A null selection list and an empty one both fail with the same error code (107002),
            // matching the code used in the catch block below.
            if (null == selectedRCUList) {
                dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
                SJctrError err = new SJctrError(210, 22, 107002);
                SJcException exp = err.createException();
                throw exp;
            }
            if (0 == selectedRCUList.size()) {
                dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
                SJctrError err = new SJctrError(210, 22, 107002);
                SJcException exp = err.createException();
                throw exp;
            }
            
            // get connection info, existed Resource groups and iSCSI target path info
            SJmoRemoteReplicationMRCUInfoMgr rcuInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(dc);
            List<SJmoRSGgetAllRsgs> allRsgInfoList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(dc);
            // The resource group list is reduced to a single object, which is then used to build
            // rsgUtil.
            SJmoRSGgetAllRsgs allRsgInfo = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(dc, allRsgInfoList);
            SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(dc);

            //check all connections exist
            List<SJmoRemoteReplicationRCUInfo> selectedRCUInfoList = SJctrRemoteReplicationUtility.checkAndGetExistConnectionInfo(selectedRCUList,
                                                                                                                      rcuInfoMgr);
            // make resource group utility
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(dc.getOwner(),
                                                                                    allRsgInfo);
            // All selected connections must have resource in resource authority
            for (SJmoRemoteReplicationRCUInfo selectedRCUInfo : selectedRCUInfoList) {
                // RCU must have port resource
                if (!SJctrRemoteReplicationUtility.hasRcuPortRs(selectedRCUInfo, rsgUtil)) {
                    dc.getLogUty().putlog("checkConstructData", "Can't remove connection because local port don't have resource authorization exist.");
                    SJctrError err = new SJctrError(210, 22, 206041);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }

            // A single confirmation object is wrapped in a one-element list because the confirm
            // controller always reads element 0 of this cache entry.
            SJctrRemoveRemoteConnectionConfirmData confirmData = new SJctrRemoveRemoteConnectionConfirmData();
            List<SJctrRemoveRemoteConnectionConfirmData> confirmDataList = new ArrayList<SJctrRemoveRemoteConnectionConfirmData>();
            confirmData.setRCUInfo(selectedRCUInfoList);
            // setNeedData fills needDataMap from dc; the confirm controller later copies that map
            // into its own proxy cache.
            confirmData.setNeedData(dc);
            confirmDataList.add(confirmData);
            dc.getProxy().putCache(SJctrRemoveRemoteConnectionConfirmData.class, confirmDataList);
            // The apply controller receives the same object that was cached, so both the
            // confirmation and the apply steps see the same RCU list.
            applyCntl.setApplyData(confirmData);

            wizard.addConfirmData(applyCntl, related);
        } catch (SJcException exp) {
            // Every SJcException from the checks and lookups above is converted with code 107002
            // and rethrown.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp, 107002);
        }
    }

    /**
     * Get array of additional data controller. <br />
     * (Items that must be acquired additionally <br />
     * in order to control WizardWindowDC.)<br />
     * @return Class array
     */
    @Override
    public Class<?>[] getClassList() {
        // An empty array means this wizard requests no additional data controllers.
        Class<?>[] classes = new Class<?>[0];

        return classes;
    }

    /**
     * WizardGuide window Title.
     * @return SJctrGuidance
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The guidance key is the same string as TITLE.
        SJctrGuidance guidance = new SJctrGuidance("COMMON",
                                               "REMOVE_REMOTE_CONN");
        return guidance;
    }
    
    /** 
     * 変更系電文にて使用するインスタンスを返す
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // Each of the four blocks below builds a direct-get request with a null range and an empty
        // filter list. The kinds match the data that constructConfirmData and the confirm
        // controller read: connection info, port detail, resource groups and iSCSI target paths.
        Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();
        // MCUとRCUの情報を返す
        {
            SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            wrapperSet.add(new SJctrGetDirectWrapper(direct));
        }
        // 自装置のポート情報を返す
        {
            SJmoGetKind_IF kind = new SJmoGetPortDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            wrapperSet.add(new SJctrGetDirectWrapper(direct));
        }
        // RSGを返す
        {
            SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            wrapperSet.add(new SJctrGetDirectWrapper(direct));
        }
        // iSCSIターゲットの情報を返す
        {
            SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetPathInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            wrapperSet.add(new SJctrGetDirectWrapper(direct));
        }
        return wrapperSet;
    }

    @Override
    public Class<?> getConfirmClass() {
        // This returns the same class that constructConfirmData uses to look up the related
        // display for the confirmation step.
        return CONFIRM_DC;
    }
}
