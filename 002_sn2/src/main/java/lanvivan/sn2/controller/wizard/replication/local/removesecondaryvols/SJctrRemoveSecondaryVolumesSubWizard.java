package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrPVolErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <h3>Class description</h3> subwizard of Remove secondary Volume .<br>
 */
public class SJctrRemoveSecondaryVolumesSubWizard extends SJctrSubWizard {

	/** Title value for confirmation dialog. */
	private static final String TITLE = "REMOVE_SECONDARY_VOL";
    /** confirm dialog class. */
    private static final Class<?> CONFIRM_DC = SJctrRemSecVolsConfirmDC.class;

    /**
     * get List of array.
     * 
     * @return contents.
     */
    @Override
    public Class<?>[] getClassList() {
        // This sub-wizard has no wizard pages of its own and goes straight to confirmation.
        Class<?>[] clazz = { };
        return clazz;
    }

    /**
     * get name of wizard.
     * 
     * @return guidance object
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", TITLE);
    }

    /**
     * Get set of information require to retrieve the remove secondary volumes
     * window display data from the model side.
     * 
     * @return set of retrieval information (set value is GetDirectWrapper).
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Every request below uses a null range and an empty filter list, so each kind is fetched
        // unfiltered; the set order does not matter.
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        /** GetDirect object. */
        SJmoGetDirect direct;
        /** Kind object. */
        SJmoGetKind_IF kind;
        /** Range Object. */
        SJmoGetRange_IF range;
        /** Filter List. */
        ArrayList<SJmoSearchTerm_IF> filterList;
        // get local replication pair volume info manager
        kind = new SJmoGetLocalReplicationPairVolInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // get Pool Name Info
        kind = new SJmoGetPoolNameInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // get LDEV Detail info
        kind = new SJmoGetLdevDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // get LDEV Nickname Info
        kind = new SJmoGetLdevNicknameInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // get ClPR Info
        kind = new SJmoGetClprInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // get LDEV LUSE Info
        kind = new SJmoGetLdevLuseInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // get Pool Detail
        kind = new SJmoGetPoolDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // get snapshot set info manager
        kind = new SJmoGetSnapshotSetInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // get TI P-VOL status
        kind = new SJmoGetTiPvolStatus();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // get TI snapshot pair list
        kind = new SJmoGetTiSnapshotPairList();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        // get RSG
        kind = new SJmoGetRSGgetAllRsgs();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        return set;
    }

    /**
     * <pre>
     * Generate data at the time of the confirmation menu.
     * The selected TI pairs are checked for P-VOL resources, root volumes
     * with multiple hierarchy, floating devices, leaf pairs and clone pairs,
     * and the confirmation data is registered to the wizard.
     * </pre>
     * @param wizard : parent window instance
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        try {
        	// get confirm dialog Relate Disp Data
            SJctrUserController uc = wizard.getOwner();
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
            

            SJctrRemSecVolsAC applyCntl = new SJctrRemSecVolsAC();
            
            // get WizardWindow Relate Disp Data
            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
            // get WizardWindow Data Controller(dialog)
            SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
            
            // chk cache exists
            SJctrReplicationUtility.chkCacheLReplicaDetailData(dc);

            // Get LocalReplication PairVolInfo Mgr
            SJmoLocalReplicationPairVolInfoMgr allPairVolInfo = SJctrReplicationUtility
                    .getSJmoLocalReplicationPairVolInfoMgr(dc);
            // Each of these caches is read at element 0, so these calls throw if getModelDirect
            // did not load the TI P-VOL status, snapshot pair list and RSG data, or loaded empty
            // lists.
            SJmoTiPvolStatus tiPvolStatus = (SJmoTiPvolStatus)dc.getProxy().getCache(SJmoGetTiPvolStatus.class).get(0);
            SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)dc.getProxy().getCache(SJmoGetTiSnapshotPairList.class).get(0); 
            SJmoRSGgetAllRsgs allRsg = (SJmoRSGgetAllRsgs)dc.getProxy().getCache(SJmoGetRSGgetAllRsgs.class).get(0);
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc,allRsg);
            // get TiPairVolInfo List
            List<SJmoLocalReplicationTiPairVolInfo> inheritedList = SJctrTiReplicationUtility.getTiPairVolInfoList(dc, tiPvolStatus,ssPairList, allPairVolInfo,rsgUtil);
            
            // An empty selection has nothing to remove, so it ends here as a logical error before
            // any per-pair checks run.
            if (inheritedList.isEmpty()) {
                // Length of array is zero.
                dc.getLogUty().putlog("constructConfirmData" , "Size of inherited data list is zero.");
                // create logical error
                SJctrError err = new SJctrError(209, 22, 106534);
                throw err.createException();
            }
            // get enable Resource Ldev List
            List<SJmoLdevIndex> resourceLdevs = SJctrReplicationUtility.getEnableResourceLdevList(rsgUtil);
            // PVOL check : resource check by PVOL
			for(SJmoLocalReplicationTiPairVolInfo tiPairInfo : inheritedList) {
				
				// Every selected pair's P-VOL must be among the LDEVs enabled by the user's
				// resource groups; each miss is passed to createError, and this loop never throws
				// itself.
				if(!SJctrReplicationUtility.checkLocalPairResource(tiPairInfo.getPVolIndex(), resourceLdevs)) {
					// do error process
				   SJctrCreateTIPairUtility.createError(206329);
				}
			}


			// The root-volume hierarchy check only applies when the wizard was opened from the top
			// display with ID 12806; with no cached display ID it is skipped.
			List<?> cacheDispList = dc.getProxy().getCache(
					"KEY_TOP_DISP_ID");

			// check root volumes of the selected pairs depending on the top display
			if (cacheDispList != null && !cacheDispList.isEmpty()) {
				// The cache holds the display ID as an Integer; a null element fails on unboxing
				// here.
				int topDispId = (Integer) cacheDispList.get(0);

				if (topDispId == 12806) {
					// Get Ti Pvol Info
					@SuppressWarnings("unchecked")
					List<SJmoLdevIndex> tiPvolInfoList = (List<SJmoLdevIndex>)dc.getProxy().getCache("KEY_SELECTED_TI_PVOL");
					// get root ldev data
			        List<SJmoTiPvolInfo> tiRootVolInfoList = SJctrTiReplicationUtility.checkAndGetExistRootLdevInfo(tiPvolInfoList, tiPvolStatus.getTiPvolInfo());
			        // get root volumes with multiple hierarchy
			        List<SJmoTiPvolInfo> multipleHierarchyRootInfo = SJctrTiReplicationUtility.getRootVolListMultipleHierarchyForTiPairInfo(inheritedList, tiRootVolInfoList, allPairVolInfo);
			        // Each root volume with multiple hierarchy becomes one error row keyed by that
			        // root LDEV, all with the same error code.
			        if (multipleHierarchyRootInfo.size() >= 1) {
			        	List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(multipleHierarchyRootInfo.size());
			        	for (SJmoTiPvolInfo rootLdev : multipleHierarchyRootInfo) {
			        		// error row
			        		SJctrError error = new SJctrError(
			        				209,22
			        				, 206319);
			        		// get column data
			        		SJctrErrorColumnData errorColumnData = new SJctrErrorColumnData(rootLdev, error);
			        		errColumnList.add(errorColumnData);
			        	}
			        	// convert to LDEV List
			        	List<SJmoLdevIndex> errLdevList = new ArrayList<SJmoLdevIndex>(errColumnList.size());
			        	for (SJctrErrorColumnData errColumn : errColumnList) {
			        		// The key object of each row is the root LDEV, so the table keys match
			        		// the error rows one to one.
			        		SJmoLdevIndex errLdev = (SJmoLdevIndex)errColumn.getKeyObj();
			        		errLdevList.add(errLdev);
			        	}
			        	// The table is keyed in sorted LDEV order, so the listed rows follow LDEV
			        	// order, not the order they were found in.
			        	Collections.sort(errLdevList);
						// create error table
						SJctrPVolErrorTableModel errTable = new SJctrPVolErrorTableModel();
			            // construct table model
						errTable.setDataController(dc);
						// The table model must be set up in this order: data controller, guidance,
						// model request, model data split, keys, then build; makeDataModel relies
						// on everything set before it.
						errTable.initGuidance(dc.getOwner().getComUtility());
						errTable.createModelDirect();
						errTable.divideModelData(dc.getProxy().getModelDataMap());
						errTable.setTableKeyData(errLdevList);
						errTable.makeDataModel();
			        	
			        	SJctrCreateTIPairUtility.createErrorTable(dc, errTable, errColumnList);
			        }
				}
			}

			// Any floating device among the selected pairs stops the whole removal with one error,
			// not one per pair.
			for (SJmoLocalReplicationTiPairVolInfo info : inheritedList) {
                if (SJctrTiReplicationUtility.isFloatingDevice(info)) {
                    // Exception.
                    SJctrError err = new SJctrError(
                            209,
                            22
                                    , 205152);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }
			
			// Only leaf pairs can be removed; the check uses the full pair info, so a selected
			// pair that still has child pairs fails the whole selection.
			if (!SJctrTiReplicationUtility.checkLeafTiPairList(inheritedList, allPairVolInfo)) {
                dc.getLogUty().putlog("checkLocalPairVolStatusResync", "Select Pair is not Leaf.");
                // Exception
                SJctrError err = new SJctrError(
                        209,
                        22
                        , 206316);
                throw err.createException();
            }
			// Clone pairs are rejected after the leaf check, so a selection that fails both
			// reports only the leaf error.
			if(SJctrTiReplicationUtility.checkContainsCloneTiPair(inheritedList)){
				dc.getLogUty().putlog("checkLocalPairVolStatusResync", "Select Pair is Clone.");
				// Exception
                SJctrError err = new SJctrError(
                        209,
                        22
                        , 206310);
                throw err.createException();
			}
            SJctrRemSecVolsConfirmData confirmData = new SJctrRemSecVolsConfirmData();
            List<SJctrRemSecVolsConfirmData> confirmDataList = new ArrayList<SJctrRemSecVolsConfirmData>();
            confirmData.setPairsInfo(inheritedList);
            // setNeedData reads from the same data controller, so it must run after the caches
            // checked above are present.
            confirmData.setNeedData(dc);
            confirmDataList.add(confirmData);
            // The confirm data is stored as a one-element list under its class key, replacing any
            // earlier entry.
            dc.getProxy().putCache(SJctrRemSecVolsConfirmData.class, confirmDataList);
            applyCntl.setApplyData(confirmData);
            // The confirm data is registered only after every check has passed; any SJcException
            // above means nothing reaches the confirmation step.
            wizard.addConfirmData(applyCntl, related);
        } catch (SJcException exp) {
        	// convert to logical error
            throw SJctrReplicationUtility.convLReplicaLogicalErr(exp, 
            		107002);
        }
    }
    /**
     * get class of confirmation dialog.
     *
     * @return class of confirmation dialog.
     */
    @Override
    public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
