package lanvivan.sn2.controller.wizard.cvs.formatpg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.forcibly.formatpg.SJctrForciblyFormatPGSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;

/** 
 * This class is the definition of the Format PG sub wizard. <br/>
 * <br/>
 * 
 */
public class SJctrFormatPGSubWizard extends SJctrSubWizard{
    
    public static final String TITLE = "ARRAYGROUPTITLE";    
    
    public static final String CVS_ID = "CVS";
    
    private static final Class<?> CONFIRM_DC = SJctrFormatPGConfirmDC.class;
    
    private boolean bLocalHost = false;
    

    /**
    * Get class list.<br/>
    * 
    * Get SubWizard List. <br/>
    */
    @Override
    public Class<?>[] getClassList() {
    	// An empty array means this sub wizard has no child wizards.
    	Class<?>[] clsList = new Class[0];
    	return clsList
    	;
    }

    /**
     * Required role acquired.
     *<p>
     * Return null because it does not need when requiring role of
     * all sub wizards. <br/>
     * @return null
     */
    @Override
    public short[] getRequireRoll() {
        return null;
    }

    /**
     * Get task name guidance.
     * <p>
     * Return SJctrGuidance of "CVS", "ARRAYGROUPTITLE".<br/>
     * @return SJctrGuidance
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance(CVS_ID,TITLE);
    }
    /**
     * 
     * checkInitParam
     * @param param
     *            Parameter to be used in constructing wizard ac object
     * @return null
     * 
     */
    @Override
    public SJctrError checkInitParam(Object param) {
        return null;
    }
    /**
     * Construct confirmation DC in field "controller".<br/>
     * <p>
     * This method accepts confirmation DC parameters in
     * getFinishCondition and construct confirmation DC. <br/>
     * @param wizard parameter
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
       
        SJctrUserController uc = wizard.getOwner();
        
        // Read here so that getPassId, which checks this flag, reflects the current connection.
        this.bLocalHost = uc.getAuthorizeContainer().getSystemParamContainer().isLocalHost();
        
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());
        SJctrFormatPGConfirmDC confirm = (SJctrFormatPGConfirmDC)uc.getDataController(related);
        boolean rtn = true;
        try{           
            // If the check throws, the confirm controller is unregistered before the exception is
            // passed on, so a failed check leaves no stale screen behind.
            rtn = confirm.checkPreStartData();
        }catch(SJcException e){     	
            uc.removeRelatedDispData((confirm.getuId()));
            throw e;
        }
        
        if (rtn){          
            SJctrFormatPGAC ac = new SJctrFormatPGAC();          
            ac.setBForcibly(this, SJctrForciblyFormatPGSubWizard.class);
            SJctrRelatedDispDataObject wizardWindowRelateDisp =
                uc.getRelatedDispData(SJctrWizardWindowDC.class);   
            SJctrWizardWindowDC dc =
                (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
            List<?> confirmDataList =
                dc.getProxy().getCache(SJctrFormatPGConfirmData.class);
            // Returns without adding confirm data when none was cached, even though the check
            // passed.
            if(confirmDataList == null || confirmDataList.size() == 0){
                return;
            }
            SJctrFormatPGConfirmData confirmData =
                (SJctrFormatPGConfirmData)confirmDataList.get(0);
            List<SJctrPGDetail> PGList = confirmData.getPgDetailList();
            if (PGList != null){
                ac.setApplyList(PGList);
            }       
            // Must follow setApplyList so that the queued action carries the parity group list.
            wizard.addConfirmData(ac,related);   
            
          
            //forcibly message check
            SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);
            // The forced-format warning is prepared only after the confirm data has been added,
            // since chkForciblyMsg reads the cached confirm list.
            if (ac.getBForcibly()){ 
                ((SJctrFormatPGConfirmDC)dataCtrl).chkForciblyMsg();
            }    
        }
        
        
    }

    /**
     * Get ModelDirect List.<br/>
     * <p>
     * Information required to get Pg detail or pg scattered information.<br/>
     * @return Set<SJctrGetDirectWrapper>
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect(){
       
       Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
       // These kinds fill the caches read by the confirm controller; removing one leaves a list it
       // reads missing.
       set.add(createModelDirect(new SJmoGetPgDetail()));
       set.add(createModelDirect(new SJmoGetLdevDetail()));
       set.add(createModelDirect(new SJmoGetLdevStatusInfo()));
       set.add(createModelDirect(new SJmoGetVdevDetail()));
       set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
       set.add(createModelDirect(new SJmoGetPgScatteredInfo()));
       set.add(createModelDirect(new SJmoGetLdevGuardInfo()));
       return set;
       
    }
    
    
    /**
     * set movement information.<br/>
     * <p>
     * Information required to get.<br/>
     * Acquisition conditions - range & filter
     * @param kind SJmoGetKind_IF
     * @return SJctrGetDirectWrapper
     */
    private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind){
       
       // A null range and an empty filter request every entry of each kind.
       SJmoGetRange_IF range = null;
       ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
       SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
       SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
       return retDirect;
    }

    /**
     * Get confirmation DC class of sub wizard.<br/>
     * Get confirmation DC class of sub wizard.<br/>
     * @return SJctrConfirmDataController
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }
    
    @Override
    public String getPassId(){
        String rtn = super.getPassId();
        
        // On a local host connection the pass ID is always USER_PASS, whatever the parent returns.
        if(bLocalHost) {
            rtn = "USER_PASS";
        }
        return rtn;
    }
    
    
   
}
