/*
 * Builds the confirmation data for a wizard that initializes EXCTGs. constructConfirmData reads
 * the EXCTG selection cached on the wizard window DC's proxy under "KEY_SELECTED_EXCTG" and
 * re-resolves it against the current EXCTG manager data. It then passes the result to
 * checkAndGetInitializeExctgs, which turns it into sorted rows, one per EXCTG journal group.
 * getModelDirect declares the four model fetches (EXCTG manager, subsystem info, resource groups,
 * journal group manager) whose data the utility lookups in those two methods read, so the two must
 * stay in step. An SJcException raised while building is rethrown as a logical error with code
 * 107002.
 */
package lanvivan.sn2.controller.wizard.replication.remote.initializeexctgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Sub wizard for initializing EXCTGs.
 *
 */
public class SJctrInitializeExctgsSubWizard extends SJctrSubWizard {

    /** Wizard Title. */
    public static final String TITLE = "INITIALIZE_EXCTGS";

    /** Confirm DC. */
    private static final Class<?> CONFIRM_DC =
        SJctrInitializeExctgsConfirmDC.class;


    /**
     * returns the constructor data for an confirm DC.
     *
     * @param   wizard    Wizard DC
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // Any SJcException from the steps below, including the utility lookups and row checks, is
        // caught once at the end and converted with code 107002.
        try {
            SJctrUserController uc = wizard.getOwner();
            SJctrRelatedDispDataObject
                related = uc.getRelatedDispData(CONFIRM_DC);
            SJctrInitializeExctgsAC applyCntl =
                new SJctrInitializeExctgsAC();

            // Cache from WizardWindowDC
            SJctrRelatedDispDataObject wizardWindowRelateDisp =
                uc.getRelatedDispData(SJctrWizardWindowDC.class);
            // The wizard window DC is fetched through the user controller because its proxy holds
            // the cache; the key read below matches the one the item-select listener puts in its
            // wizard parameter map.
            SJctrWizardWindowDC dc =
                (SJctrWizardWindowDC)
                    uc.getDataController(wizardWindowRelateDisp);

            // Unchecked cast: the element type of the cached list is not verified here.
            List<SJmoUniversalReplicatorEXCTG> selectedExctgList =
                (List<SJmoUniversalReplicatorEXCTG>)
                    dc.getProxy().
                    getCache("KEY_SELECTED_EXCTG");

            // A missing selection and an empty one both end in error 107002; only the log message
            // tells them apart.
            if (null == selectedExctgList) {
                // Err : Selected Exctg is null
                dc.getLogUty().putlog(
                    "constructConfirmData",
                    "Inherited data list is null.");
                throw SJctrRemoteReplicationUtility.
                    createRemoteReplicationException(107002);
            }

            if (0 == selectedExctgList.size()) {
                // Err : Selected Exctg count is zero.
                dc.getLogUty().putlog(
                    "constructConfirmData",
                    "Size of inherited data list is zero.");
                throw SJctrRemoteReplicationUtility.
                    createRemoteReplicationException(107002);
            }

            SJmoUniversalReplicatorEXCTGMgr allExctgInfo =
                SJctrRemoteReplicationUtility.
                    getSJmoUniversalReplicatorEXCTGMgr(dc);

            // Rows are built from this re-resolved list, not from the cached selection, so the
            // checks run against current manager data.
            List<SJmoUniversalReplicatorEXCTG>
                exctgList = SJctrRemoteReplicationUtility.
                    checkAndGetExistExctgInfo(
                        selectedExctgList,
                        allExctgInfo
                        );

            List<SJctrUniversalReplicatorEXCTGJnlGrpInfo>
                rows = checkAndGetInitializeExctgs(
                    dc,
                    exctgList);

            SJctrInitializeExctgsConfirmData
                confirmData = new SJctrInitializeExctgsConfirmData();

            // Capacity is 1 because exactly one confirm data object is ever added.
            List<SJctrInitializeExctgsConfirmData>
                confirmDataList =
                    new ArrayList<SJctrInitializeExctgsConfirmData>(1);

            // Construct and Set ConfirmData
            confirmData.setExctgJnlInfo(rows);
            confirmData.setNeedData(dc);
            confirmDataList.add(confirmData);
            // The cache entry is keyed by the confirm data class and holds a one-element list.
            dc.getProxy().putCache(
                SJctrInitializeExctgsConfirmData.class, confirmDataList);

            // The apply controller gets the same instance that was just cached, so both see the
            // same rows.
            applyCntl.setApplyData(confirmData);
            wizard.addConfirmData(applyCntl, related);

        } catch (SJcException exp) {
            throw SJctrRemoteReplicationUtility.
                convRReplicaLogicalErr(exp, 107002);
        }
    }

    /**
     * returns the class of the wizard.
     *
     * @return      Wizard class list.
     *
     */
    @Override
    public Class<?>[] getClassList() {

        // An empty array, so this sub wizard declares no page classes of its own.
        Class<?>[] classes = new Class<?>[0];
        return classes;
    }

    /**
     * returns the guidance information for the task title
     * (The method that only a wizard uses).
     *
     * @return    Task title
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {

        SJctrGuidance
            guidance =
                new SJctrGuidance("COMMON", "INITIALIZE_EXCTGS");
        return guidance;
    }


    /**
     * returns the collection of direct access information needed for
     * a wizard to operate.
     *
     * @return      List of mo get direct information.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // Each of the four requests uses a null range and its own new, empty filter list, so no
        // request is narrowed by search terms and no filter list is shared between requests.
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        SJmoGetDirect source = null;
        SJmoGetKind_IF kind = null;
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;

        // Exctg Manager
        kind = new SJmoGetUniversalReplicatorEXCTGMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();

        // Each wrapper is added to a HashSet, so de-duplication depends on the wrapper's equals
        // and hashCode.
        source = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(source));

        // Subsystem Information
        kind = new SJmoGetSubsystemInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();

        source = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(source));

        // RSG
        kind = new SJmoGetRSGgetAllRsgs();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();

        source = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(source));

        // Jnl Group Manager
        kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();

        source = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(source));

        return set;
    }


    /**
     *   returns the class of the confirm DC.
     *
     *   @return Class of confirm DC.
     */
    @Override
    public Class<?> getConfirmClass() {

        return CONFIRM_DC;

    }

    /**
     * check and get information of initialize exctgs.
     *
     * @param   dc             This DC
     * @param   exctgList      Selected exctg List
     * @return                 Target exctg information for initialize
     */
    private List<SJctrUniversalReplicatorEXCTGJnlGrpInfo>
        checkAndGetInitializeExctgs(
            SJctrDataController                dc,
            List<SJmoUniversalReplicatorEXCTG> exctgList
    ) {

        // Collects one row for every journal group of every given EXCTG, whether or not that
        // journal passed the local checks below.
        List<SJctrUniversalReplicatorEXCTGJnlGrpInfo>
            rowData = new ArrayList<SJctrUniversalReplicatorEXCTGJnlGrpInfo>();

        // The whole list is checked at once; if the utility reports it as not used, error 206128
        // is raised before any per-journal work.
        boolean
            exctgused = SJctrRemoteReplicationUtility.isExctgUsed(exctgList);
        if (!exctgused) {                       // Specified exctg/Journal group
                                                // is not used
            dc.getLogUty().putlog(
                "chkInitializeExctgs",
                "Selected EXCTG is not used.");
            throw SJctrRemoteReplicationUtility.
                createRemoteReplicationException(206128);
        }

        SJctrRemoteReplicationUtility remoteUty =
            getComUtility().getRemoteReplicationUtility();
        // Subsystem Information
        SJmoSubsystemInfo subsysInfo =
            SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(dc);
        // Model ID
        int modelIdLocal = remoteUty.getModelIDfromSubsysInfo(subsysInfo);
        // Serial number
        String snLocal = subsysInfo.getDKCSNString();

        // Resource group management
        List<SJmoRSGgetAllRsgs>
            allRsgInfoList =
                SJctrReplicationUtility.getSJmoRSGgetAllRsgs(dc);
        // Reduces the fetched resource group list to a single entry, which backs the authority
        // check in the loop.
        SJmoRSGgetAllRsgs
            allRsgInfo =
                SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(
                    dc,
                    allRsgInfoList);

        SJctrResourceGroupUtility
            rsgUtil =
                new SJctrResourceGroupUtility(dc.getOwner(), allRsgInfo);

        // The journal group list
        SJmoUniversalReplicatorJnlGrpMgr
            allJnlInfo =
                SJctrRemoteReplicationUtility.
                    getSJmoUniversalReplicatorJnlGrpMgr(dc);

        // Check each item of exctgs.
        for (SJmoUniversalReplicatorEXCTG exctg : exctgList) {

            // The inner loop walks this list directly; an EXCTG with an empty journal list adds no
            // rows.
            ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp>
                exctgJnlList = exctg.getJnlGrpList();

            // Check and Divied each item of all exctg list(each number of exctg
            // journals).
            for (SJmoUniversalReplicatorEXCTGJnlGrp
                exctgJnl : exctgJnlList) {

                // Whether the journal is on this local storage system
                boolean
                    isUsed =
                        remoteUty.isUsedStorageSystemFromExctgJnl(
                            modelIdLocal,
                            snLocal,
                            exctgJnl);

                // Only journals on the local storage system are looked up and authority-checked;
                // others skip both checks but still get a row. Example: EXCTG 3 with local journal
                // 5 and remote journal 7 yields two rows, and only journal 5 is checked.
                if (isUsed) {

                    int jnlid = exctgJnl.getJnlGrpId();
                    SJmoUniversalReplicatorJnlGrp
                        jnlinfo = allJnlInfo.getJnlGroup(jnlid);

                    // A local journal ID with no matching journal group in the manager data raises
                    // error 206510.
                    if (null == jnlinfo) {

                        dc.getLogUty().putlog(
                            "chkInitializeExctgs",
                            "Selected EXCTG journal is null.");
                        throw SJctrRemoteReplicationUtility.
                            createRemoteReplicationException(206510);
                    }

                    boolean hasRs =
                        SJctrRemoteReplicationUtility.
                            hasTopJnlVolRs(jnlinfo, rsgUtil);
                    // Fails with 206129 when the resource group utility reports no authority over
                    // the journal's top journal volume.
                    if (!hasRs) {

                        dc.getLogUty().putlog(
                            "chkInitializeExctgs",
                            "Selected EXCTG journal is no authority.");
                        throw SJctrRemoteReplicationUtility.
                            createRemoteReplicationException(206129);
                    }
                }

                // Each row pairs the EXCTG ID with one of its journal entries.
                SJctrUniversalReplicatorEXCTGJnlGrpInfo
                    row = new SJctrUniversalReplicatorEXCTGJnlGrpInfo(
                        exctg.getIExCtgId(),
                        exctgJnl);
                rowData.add(row);
            }
        }

        // Sorted by the natural ordering of the row class, so the row order shown does not depend
        // on selection order.
        Collections.sort(rowData);

        return rowData;
    }

}
