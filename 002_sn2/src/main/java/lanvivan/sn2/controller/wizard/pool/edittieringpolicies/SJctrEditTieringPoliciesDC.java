/*
 * Runs a wizard page that lists pool tiering policies, shows how many volume relations use each
 * policy, and records edits made through a change dialog. checkConstructData reads the three
 * cached lists requested in getModelDirect, and replaces each policy with a sorted clone so that
 * later edits go through this page's own objects. makeDataModel then counts relations per policy
 * id and hands the policies and counts to the table. The change button opens the change dialog for
 * the one selected row. The dialog's EXIT message comes back to exitChangePolicyAction, which
 * copies the new values into that row and records it as edited. createConfirmData then packs the
 * edited list, the counts and the two check-id sets into the cache for the confirm step.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.comdialog.changetieringpolicies.SJctrChangeTieringPoliciesDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.changetieringpolicies.SJctrChangeTieringPoliciesData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;

public class SJctrEditTieringPoliciesDC extends SJctrWizardDataController {

    private static final int DISP_ID = 0x01101751;
    
    private static final String KEY_TIER_POLICY_TABLE = "COM_TABLE";
    private static final String KEY_CHANGE_BTN = "COM_CHANGE_BTN";

    /**
     * Sorted clones of the cached policies, used as the table's key list, so the rows the user
     * selects are these objects.
     */
    private List<SJmoPoolTieringPolicy> tieringPolicyList = null;
    
    /**
     * Policies changed through the dialog, kept sorted after every add so that binarySearch can
     * detect a repeat edit; a non-empty list is what enables Finish.
     */
    private List<SJmoPoolTieringPolicy> edittTeringPolicyList = null;

    private List<SJmoPoolDetail> poolDtlList = null;
    private List<SJmoHDPRelationByPool> hdpRelationByPoolList = null;
    
    /**
     * Relation count per policy id, rebuilt by makeDataModel with a zero entry for each known
     * policy.
     */
    private Map<Short, Integer> vvolNumMap = null;

    /**
     * Ids of policies whose change dialog returned the tiering-policy check or the
     * allocation-threshold check; ids are only ever added, never removed.
     */
    private Set<Short> tieringPolicyCheckPolicyIdSet = null;
    private Set<Short> allocationThresholdCheckPolicyIdSet = null;
    private SJctrTieringPoliciesTableModel tierPoliciesTable = null;
    
    public SJctrEditTieringPoliciesDC() {
        super(DISP_ID);
        initDataModel();
        initListener();
    }
    
    @Override
    public String getDispName() {
        return getComUtility().getGuidance("EDIT_TIERING_POLICIES");
    }

    /**
     * Registers the models under string keys; updateFooter finds the footer again by the same
     * "COM_FOOTER" key.
     */
    private void initDataModel() {
        tierPoliciesTable = new SJctrTieringPoliciesTableModel();
        addDataObjectModel(KEY_TIER_POLICY_TABLE, tierPoliciesTable);
        
        SJctrButtonDataModel changeBtn = new SJctrButtonDataModel();
        changeBtn.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                changeAction();
            }
        });
        addDataObjectModel(KEY_CHANGE_BTN, changeBtn);
        
        SJctrFooterDataModel footer = new SJctrFooterDataModel();
        addDataObjectModel("COM_FOOTER", footer);
    }

    /**
     * Each failed check reports through the error dialog; otherwise the method returns true with
     * tieringPolicyList filled and sorted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean checkConstructData() {
        poolDtlList = (List<SJmoPoolDetail>) getCache(SJmoGetPoolDetail.class);
        if (poolDtlList == null) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolDtlList null");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
        hdpRelationByPoolList = (List<SJmoHDPRelationByPool>) getCache(SJmoGetHDPRelationbyPool.class);
        if (hdpRelationByPoolList == null) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "hdpRelationList null");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
        List<SJmoPoolTieringPolicy> modelTieringPolicyList = (List<SJmoPoolTieringPolicy>) getCache(SJmoGetPoolTieringPolicy.class);
        if (modelTieringPolicyList == null || modelTieringPolicyList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "tieringPolicyList null or Empty");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
        
        // Each cached policy is replaced by its clone(), and every later setter call in
        // exitChangePolicyAction goes to these clones.
        tieringPolicyList = new ArrayList<SJmoPoolTieringPolicy>(modelTieringPolicyList.size());
        for (SJmoPoolTieringPolicy modelTieringPolicy : modelTieringPolicyList) {
            try {
                SJmoPoolTieringPolicy cloneData = (SJmoPoolTieringPolicy) modelTieringPolicy.clone();
                tieringPolicyList.add(cloneData);
            } catch (CloneNotSupportedException e) {
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }
        }
        // Sorts by the policies' natural ordering, which is the order of the key list passed to
        // the table in makeDataModel.
        Collections.sort(tieringPolicyList);
        return true;
    }

    /**
     * Creates every container anew, so a second call drops earlier edits and check ids. Example:
     * policies 0, 1 and 2, with one pool of the HDT type whose relations have tier levels 1, 1 and
     * 2, give the counts {0=0, 1=2, 2=1}.
     */
    @Override
    public void makeDataModel() {
        edittTeringPolicyList = new ArrayList<SJmoPoolTieringPolicy>(tieringPolicyList.size());
        vvolNumMap = new HashMap<Short, Integer>(tieringPolicyList.size());
        tieringPolicyCheckPolicyIdSet = new HashSet<Short>(tieringPolicyList.size());
        allocationThresholdCheckPolicyIdSet = new HashSet<Short>(tieringPolicyList.size());
        
        SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();
        for (SJmoPoolTieringPolicy tieringPolicy : tieringPolicyList) {
            short policyId = tieringPolicy.getPolicyId();
            // Seeding each known policy with 0 lets unused policies show a count of 0 and makes a
            // tier level with no matching policy show up as null below.
            vvolNumMap.put(policyId, 0);
        }
        
        for (SJmoPoolDetail poolDtl : poolDtlList) {
            // Only pools that isPoolTypeHDT accepts add to the counts.
            if (poolUtility.isPoolTypeHDT(poolDtl) == false) continue;
            
            // binarySearch looks up a pool detail in the relation list, so hdpRelationByPoolList
            // must already be sorted in an order that compares with SJmoPoolDetail; a negative
            // result means the pool has no relation entry.
            int search = Collections.binarySearch(hdpRelationByPoolList, poolDtl);
            if (search < 0) {
                SJctrLogUty.warn(getClass().getSimpleName(), "makeDataModel", "POOL ID = " + poolDtl.toString());
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }
            
            SJmoHDPRelationByPool hddbypool = hdpRelationByPoolList.get(search);
            
            List<SJmoHDPRelation> hdpRelationPoolList = hddbypool.getAlDPVOLInfo();
            for (SJmoHDPRelation hdpRelation : hdpRelationPoolList) {
                // A relation's tier level is used directly as the policy id key into vvolNumMap.
                short tierPolicyId = hdpRelation.getSTierLevel();
                Integer vVolNum = vvolNumMap.get(tierPolicyId);
                if (vVolNum == null) {
                    SJctrLogUty.warn(getClass().getSimpleName(), "makeDataModel", "LDEVID = " 
                                                + hdpRelation.toString() +", policyID is = " + vVolNum);
                    SJctrPoolUtility.SJctrErrorDialog(107007);
                }
                // Unboxes the count, adds one and stores it back, for example 1 becomes 2 for the
                // second relation with tier level 1.
                vVolNum++;
                vvolNumMap.put(tierPolicyId, vVolNum);
            }
        } // for (SJmoPoolDetail poolDtl : poolDtlList) 
        
        // The table's setBasicData takes a list, so the map goes in as the only element under the
        // SJctrGetVVolNumMap marker key.
        List<Object> vvolNumList = new ArrayList<Object>();
        vvolNumList.add(vvolNumMap);
        
        tierPoliciesTable.setTableKeyList(tieringPolicyList);
        tierPoliciesTable.setBasicData(SJctrEditTieringPoliciesSubWizard.SJctrGetVVolNumMap.class, vvolNumList);
        // The parent runs last, after the key list and the counts are set on the table.
        super.makeDataModel();
    }
    
    @Override
    protected void updateFooter() {
        super.updateFooter();
        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
        if (edittTeringPolicyList != null && edittTeringPolicyList.isEmpty() == false) {
            footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);
        } else {
            footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
        }
    }
    
    private void changeAction() {
        // Checks run in order: the DP and HDTPM licenses, then role authority 123, then exactly
        // one selected row, then that the policy is not system-defined. A failed license check and
        // a failed authority check both report ERR_PP_NOTINSTALL.
        SJctrAuthorizeContainer authorizeContainer = getOwner().getAuthorizeContainer();
        SJctrLicenseContainer ppcontainer = authorizeContainer.getLisenceContainer();
        if (ppcontainer.checkPP(SJctrLicenseContainer.PPID_DP) == false 
                || ppcontainer.checkPP(SJctrLicenseContainer.PPID_HDTPM) == false) {
            SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_PP_NOTINSTALL);
        }
        
        SJcRoleResourceContainer roleRscContainer = getOwner().getAuthorizeContainer().getRoleResourceContainer();
        if (roleRscContainer.checkAuthority(123) == false) {
            SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_PP_NOTINSTALL);
        }
        
        List<?> selRoWList = tierPoliciesTable.getSelectedRowData();
        if (selRoWList.size() != 1) {
            SJctrPoolUtility.SJctrErrorDialog(107008);
        }

        SJmoPoolTieringPolicyIndex policyInfo = (SJmoPoolTieringPolicyIndex) selRoWList.get(0);
        if (SJctrPoolUtility.isSystemDefinedPolicy(policyInfo)) {
            SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_EDIT_SYSTEMDEF_POLICY);
        }
        
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        // The selected row list goes to the dialog under "DD84_POLICYDATA"; the dialog's answer
        // returns through the EXIT listener registered in initListener.
        map.put("DD84_POLICYDATA", selRoWList);
       
        SJctrRelatedDispDataObject relatedObj = createDialog(SJctrChangeTieringPoliciesDC.class, map);
        addUpdateDisp(relatedObj);
    }
    
    private void initListener() {
        // Only EXIT messages whose payload is a Map are passed on; any other payload is ignored.
        addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                Object notifyObj = event.getNofifyObject();
                if (notifyObj instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
                    exitChangePolicyAction(map);
                }
            }
        });
    }
    
    /**
     * Uses only the first entry under "DD84_CHG_POLICYDATA". If no row is selected, nothing
     * changes.
     */
    private void exitChangePolicyAction(Map<String, List<?>> carryMap) {
        @SuppressWarnings("unchecked")
        List<SJctrChangeTieringPoliciesData> getList = (List<SJctrChangeTieringPoliciesData>) 
                                                        carryMap.get("DD84_CHG_POLICYDATA");
        if (getList == null || getList.isEmpty()) {
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
        SJctrChangeTieringPoliciesData changeTieringPolicyData = getList.get(0);
        
        List<Object> rowData = tierPoliciesTable.getSelectedRowData();
        
        if (rowData.isEmpty() == false) {
            // The selected row is the same object held in tieringPolicyList, so the setters below
            // change the table's data directly.
            SJmoPoolTieringPolicy policyInfo = (SJmoPoolTieringPolicy) rowData.get(0);
            
            int search_EditData = Collections.binarySearch(edittTeringPolicyList, policyInfo);
            // A policy edited twice is added only once; sorting after each add keeps the
            // binarySearch valid.
            if (search_EditData < 0) {
                edittTeringPolicyList.add(policyInfo);
                Collections.sort(edittTeringPolicyList);
            }
            
            SJmoPoolTieringPolicy chgPolicyInfo = changeTieringPolicyData.getTieringPolicyInfo();
            policyInfo.setPolicyName(chgPolicyInfo.getStrPolicyName());
            policyInfo.setST1Max(chgPolicyInfo.getST1Max());
            policyInfo.setST1Min(chgPolicyInfo.getST1Min());
            policyInfo.setST3Max(chgPolicyInfo.getST3Max());
            policyInfo.setST3Min(chgPolicyInfo.getST3Min());
            
            if (changeTieringPolicyData.isTieringPolicyCheck()) {
                tieringPolicyCheckPolicyIdSet.add(policyInfo.getPolicyId());
            }
            
            if (changeTieringPolicyData.isAllocationThresholdCheck()) {
                allocationThresholdCheckPolicyIdSet.add(policyInfo.getPolicyId());
            }
            
            // Refreshes the table and then selects the same row again, so the selection is
            // restored after the refresh. It then calls rollback on the wizard window and
            // updateFooter, which enables Finish now that the list is non-empty.
            tierPoliciesTable.doRefresh();
            tierPoliciesTable.addRowSelectionList(rowData);
            getWizardWindow().rollback();
            updateFooter();
        } // if (rowData.isEmpty() == false)
    }
    
    /**
     * Passes the field objects themselves to the confirm data, and caches it as a one-element list
     * under KEY_EDIT_TIERPOLICYS_CONFIRMDATA, where the confirm table model reads it.
     */
    public SJctrEditTieringPoliciesConfirmData createConfirmData() {
        SJctrEditTieringPoliciesConfirmData confirmData = new SJctrEditTieringPoliciesConfirmData();
        confirmData.setTierPolicyInfo(edittTeringPolicyList);
        List<Map<Short, Integer>> vvolNumList = new ArrayList<Map<Short, Integer>>();
        vvolNumList.add(vvolNumMap);
        confirmData.setVVolNumData(vvolNumList);
        confirmData.setTieringPolicyCheckPolicyIdSet(tieringPolicyCheckPolicyIdSet);
        confirmData.setAllocationThresholdCheckPolicyIdSet(allocationThresholdCheckPolicyIdSet);
       
        List<SJctrEditTieringPoliciesConfirmData> list = new ArrayList<SJctrEditTieringPoliciesConfirmData>(1);
        list.add(confirmData);
        putCache(SJctrEditTieringPoliciesSubWizard.KEY_EDIT_TIERPOLICYS_CONFIRMDATA, list);
      
        return confirmData;
    }
    
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF kind = new SJmoGetPoolTieringPolicy();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
        set.add(directWrapper);

        kind = new SJmoGetPoolDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        directWrapper = new SJctrGetDirectWrapper(direct);
        set.add(directWrapper);

        kind = new SJmoGetHDPRelationbyPool();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        directWrapper = new SJctrGetDirectWrapper(direct);
        set.add(directWrapper);
        
        return set;
    }
        
}
