/*
 * Validates the parity groups chosen earlier in the Format PG wizard and turns them into the
 * confirmation data that the wizard applies later. checkPreStartData reads the selected indexes
 * from the wizard cache, checks that each is internal, sorts them and hands off to
 * checkPreConstructData. That method matches them against the cached PG, LDEV, VDEV, scattered and
 * resource group data, builds SJctrPGDetail entries and then runs checkLdevsOnPg. Every failed
 * check goes through output_errorList, which opens an error dialog and throws, so the first error
 * group found ends the run. The resulting SJctrFormatPGConfirmData is cached in the wizard, where
 * getConfirmData and chkForciblyMsg read it back, and a warning built by chkForciblyMsg is handed
 * out once through the COM_CHILD model.
 */
package lanvivan.sn2.controller.wizard.cvs.formatpg;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * This class inherits the common functions of all classes that uses confirmation
 * with IF like the screen constructor function.</p>
 * <br>
 * <br>
 * 
 */
public class SJctrFormatPGConfirmDC extends SJctrConfirmDataController implements SJctrCVSMacro{
    
    /** screen ID(Format PG)*/
    public static final int DISP_ID = 17871172;
    
    /** model key(table) */
    public static final String KEY_TABLE = "COM_TABLE";
    
    /** model key */
    public static final Class<?> KEY_CLASS_FORMAT_PG = SJmoLdevIndex.class;
    
    
    /** origin PG List  */
    ArrayList<SJmoPgIndex> originFormatPGIndex = new ArrayList<SJmoPgIndex>();
    
    public ArrayList<SJmoPgDetail> originPgDtlList = new ArrayList<SJmoPgDetail>();
    
    /** title guidance key */
    public static final String TITLE = "FMT_PG";    
    
    /** Warning Message Data Object*/
    private SJctrRelatedDispDataObject _WarningMsg = null;
    
    /**
     * Constructor 
     * @throws SJcException  throw to SJcException
     */
    public SJctrFormatPGConfirmDC() throws SJcException{
        super(DISP_ID);
        // The table model is registered as soon as the base class is set up, so KEY_TABLE exists
        // before any check runs.
        initDataModel();
        
        //Additional Warning message
        this.addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel(){
            @Override
            public Object getDataObject(SJctrDataObject inputObject) {
                ArrayList<SJctrRelatedDispDataObject> retList = 
                        new ArrayList<SJctrRelatedDispDataObject>();
                // The pending warning is returned once and then cleared, so later reads of
                // COM_CHILD give an empty list until chkForciblyMsg stores a new one.
                if (SJctrFormatPGConfirmDC.this._WarningMsg != null){
                   retList.add(SJctrFormatPGConfirmDC.this._WarningMsg);
                   SJctrFormatPGConfirmDC.this._WarningMsg = null;
                }
                return retList;
            }
        });
        
    }
    /**
     * Dispname 
     * @return DispName            Print form name
     */
    @Override
    public String getDispName(){
        // The title is the guidance text under the FMT_PG key, not a fixed string.
        return getComUtility().getGuidance(TITLE);
    }
    
    /**
     * Set Data Object Model . 
     */
    protected void initDataModel(){
        // Only the table model is set here; the constructor adds COM_CHILD and chkForciblyMsg adds
        // COM_ERRTABLE.
        addDataObjectModel(KEY_TABLE, new SJctrFormatPGTableModel());
    }
    
    
    /**
     * sub process : check in put validation.
     * <p>
     * Input validation check is executed. <br/>
     * 
     * @return flag true:Input is correct false:input is invalid
     */

    public boolean checkPreStartData(){
        boolean rtn = true;
        
        // The list is rebuilt on each call, so a repeated check does not keep groups from an
        // earlier selection.
        originFormatPGIndex = new ArrayList<SJmoPgIndex>();
        
        // A missing or empty selection returns false without an error dialog, so the caller builds
        // no confirmation data.
        List<?> targetList = getWizardWindow().getCache("KEY_SELECT_PG_INDEX");
        if (targetList == null ){
            rtn = false;
        }
        else if (targetList.size() == 0){
            rtn = false;
        }
        
        if (rtn){
            
            ArrayList<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();
            String pgType;
            
            // Every selected group is kept in originFormatPGIndex even when it fails the internal
            // check, because the errors are raised only after the loop, all together.
            for( int i=0 ; i < targetList.size(); i ++){
                SJmoPgIndex pgIndex =(SJmoPgIndex)targetList.get(i);
                
                // The folder name is derived from FB4, and only a group whose name compares equal
                // to "INTERNAL" passes.
                pgType = SJctrArrayGroupUtility.createFolderName(pgIndex.getFB4());
                if(pgType != "INTERNAL")
                {
                    //205125 - PG is not Internal
                    SJctrError err = new SJctrError(30, 22, 205125);
                    SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pgIndex, err);
                    errList.add(errColumn);
                }
                originFormatPGIndex.add(pgIndex);
            }
            
            if(errList.size() > 0)
            {
                // output_errorList always throws, so if any group is not internal the method ends
                // here and the later checks never run.
                output_errorList(errList);
                
            }
                      
            // Sorting with the array group comparator sets the order in which groups are processed
            // and in which their errors are listed.
            Collections.sort(originFormatPGIndex, new SJctrArrayGroupIndexComparator());
            
            // The final result is the one from checkPreConstructData.
            rtn = checkPreConstructData();
            
        }
        
        return rtn;        
    }
    
    /**
     * sub process : check in put validation .
     * <p>
     * Input validation check and set of construct group other pg 
     * is executed. <br/>
     * 
     * @return flag true:check=OK false:check=NG
     */
    @SuppressWarnings("unchecked")
    private boolean checkPreConstructData(){
        boolean rtn = true;
        
        // These are the results fetched for the model kinds that the sub wizard requests in
        // getModelDirect, read back by their kind class.
        List pgDtlList = getWizardWindow().getCache(SJmoGetPgDetail.class);
        List ldevDtlList = (List) getWizardWindow().getCache(SJmoGetLdevDetail.class);
        List vdevDtlList = (List) getWizardWindow().getCache(SJmoGetVdevDetail.class);
        List pgScList = (List) getWizardWindow().getCache(SJmoGetPgScatteredInfo.class);
       
        ArrayList<SJctrPGDetail> pgCtlList = new ArrayList<SJctrPGDetail>();
        /** check - ResourceGroup Detail information */
        List rsgDetailList = getWizardWindow().getCache(KEY_CLASS_GETRSGDETAIL);
        // A missing resource group list is logged and reported through
        // SJctrCVSUtility.output_Error, and only its first entry is used to build rsgUtil.
        if (rsgDetailList == null || rsgDetailList.size() == 0) {
            getLogUty().putlog("getLDEVDetail", "rsgDetailList not found", null, 40000);
            SJctrCVSUtility.output_Error(30, 22, 105248);
        }
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getOwner(),(SJmoRSGgetAllRsgs)rsgDetailList.get(0));
        // Resource group ownership of the selected groups is checked before any detail is looked
        // up, and any error here stops the run.
        ArrayList<SJctrErrorColumnData> rsgpg_Err = SJctrCVSUtility.checkRSGPGtoPG(originFormatPGIndex, rsgUtil);     
        if(rsgpg_Err.size() > 0)
        {
            output_errorList(rsgpg_Err);
        }
        
        // pgDtlList is sorted so the binary search below can find each selected index; a negative
        // result means the group has no detail record.
        Collections.sort(pgDtlList);
        ArrayList<SJctrErrorColumnData> noldev_Err = new ArrayList<SJctrErrorColumnData>();
        ArrayList<SJctrErrorColumnData> pg_Err = new ArrayList<SJctrErrorColumnData>();
        // Create the information of PG selected by the odd
        for( int i=0 ; i < originFormatPGIndex.size(); i ++){
           
            SJmoPgIndex pgIndex =originFormatPGIndex.get(i);
            SJctrPGDetail ctrPgDetail = new SJctrPGDetail();
            int index = Collections.binarySearch(pgDtlList, pgIndex);
            if (index >= 0 )  {
                //if pg_err is 0
                if (!(pg_Err.size() > 0)){   
                    ctrPgDetail.setPGDetail((SJmoPgDetail)pgDtlList.get(index));
                    ctrPgDetail.setPGScatteredList(pgScList);
                    ctrPgDetail.setBasicDataList(pgDtlList,vdevDtlList,ldevDtlList,null);
                    
                    boolean bLdevExist = false;
                    // check nonexist Ldev in Pg
                    
                    ArrayList<SJctrPhysicalLdevDetail> phList = ctrPgDetail.getAllPhysicalLocation();
                    
                    // A group counts as having an LDEV as soon as one of its physical locations is
                    // a volume; a group with no volume location gets error 205124.
                    for ( SJctrPhysicalLdevDetail physical : phList ){
                        if ( physical.isVolume() ) {                           
                            bLdevExist = true;
                            break;
                        }
                    }
                    if (!bLdevExist){
                        // 205124 - LDEV is not exist on the Pg
                          SJctrError error = new SJctrError(
                                  30, 22, 205124);
                          SJctrErrorColumnData errColumn =
                          new SJctrErrorColumnData(ctrPgDetail, error);
                          noldev_Err.add(errColumn);
                        
                    }
                    
                    pgCtlList.add(ctrPgDetail);
                }
                
            }
            else {
                // Install Pg No Error
                SJctrError error = SJctrParityGroupUtility.createPgError(
                        205155);
                SJctrErrorColumnData errColumn =
                    new SJctrErrorColumnData(pgIndex, error);
                pg_Err.add(errColumn);
                
            }
        }
        // Missing groups take priority over groups without LDEVs, and because output_errorList
        // throws, at most one of these lists is shown.
        if(pg_Err.size() > 0)
        {
            output_errorList(pg_Err);
        }
        else if(noldev_Err.size() > 0)
        {
            output_errorList(noldev_Err);
        }
        
   
        // check ldev on ctrPgDetail        
        if (pgCtlList.size() > 0){
            checkLdevsOnPg(pgCtlList, rsgUtil);
            
            SJctrFormatPGConfirmData confirmData = new SJctrFormatPGConfirmData();        
            confirmData.setPgDetailList(pgCtlList);
            List<SJctrFormatPGConfirmData> confirmDataList =
                new ArrayList<SJctrFormatPGConfirmData>();
            confirmDataList.add(confirmData);
            getWizardWindow().putCache(SJctrFormatPGConfirmData.class, confirmDataList);
        
        }
        else{
            // With no built group the check returns false and nothing is cached.
            rtn = false;
        }
        return rtn;   
    }
    
    
    /**
     * Check the LDEVs on each parity group and output the first error list found.
     * @param pgDtlList     	    parity group details to check.
     * @param rsgUtil               resource group utility.
     */
    private void checkLdevsOnPg(List<SJctrPGDetail> pgDtlList, SJctrResourceGroupUtility rsgUtil){   
        
    	// Each error kind has its own list; the nested checks record a later kind only while the
    	// earlier kinds are still empty, and the lists are reported in that same order at the end.
    	ArrayList<SJctrErrorColumnData> normal_Err = new ArrayList<SJctrErrorColumnData>();
        ArrayList<SJctrErrorColumnData> pool_Err = new ArrayList<SJctrErrorColumnData>();
        ArrayList<SJctrPhysicalLdevDetail> externalldevList = new ArrayList<SJctrPhysicalLdevDetail>(); 
        ArrayList<SJctrErrorColumnData> rsgpg_Err = new ArrayList<SJctrErrorColumnData>();
    	ArrayList<SJctrErrorColumnData> rsg_Err = new ArrayList<SJctrErrorColumnData>();
        ArrayList<SJctrErrorColumnData> sysrsg_Err = new ArrayList<SJctrErrorColumnData>();
        ArrayList<SJctrErrorColumnData> ldevGuard_Err = new ArrayList<SJctrErrorColumnData>();
        ArrayList<SJctrErrorColumnData> odm_Err = new ArrayList<SJctrErrorColumnData>();
        
        List ldevStatusList = (List) getWizardWindow().getCache(KEY_CLASS_GETLDEVSTATUS);
        List ldevGuardList = (List) getWizardWindow().getCache(KEY_CLASS_GETLDEVGUARD);
        // A missing guard list is logged and reported the same way as a missing resource group
        // list.
        if (ldevGuardList == null){
            getLogUty().putlog("getLDEVDetail", "LDEVGuardList not found", null, 40000);
            SJctrCVSUtility.output_Error(30, 22, 105248);
        }    
        
        // ldevGuard and ldev are reset for each LDEV, so an LDEV with no entry of its own is
        // checked with no guard and a default status.
        SJmoLdevGuardInfo ldevGuard = null;
        SJmoLdevStatusInfo ldev = new SJmoLdevStatusInfo();
        for (int i = 0; i < pgDtlList.size(); i ++ ){
                     
            SJctrPGDetail ctrPgDetail = pgDtlList.get(i);
            ArrayList<SJctrPhysicalLdevDetail> phLdevList = ctrPgDetail.getAllPhysicalLocation();
            // Only the volume locations are cast to SJmoLdevDetail and passed to the resource
            // group checks.
            List<SJmoLdevDetail> wkLdevList = new ArrayList<SJmoLdevDetail>();
            for (int k = 0; k < phLdevList.size(); k++){
                if(phLdevList.get(k).isVolume()){
                    wkLdevList.add((SJmoLdevDetail)phLdevList.get(k));
                }
            }
            
            
            /** check - ResourceGroup scattered information */
            List scList = (List) getWizardWindow().getCache(SJmoGetPgScatteredInfo.class);  
            
            /** check - ResourceGroup Detail information */
            ArrayList<SJctrErrorColumnData> wkrsg_Err = SJctrCVSUtility.checkRSGLDEVDetailtoPGColumn(wkLdevList, rsgUtil, scList);
     
            if (wkrsg_Err.size() > 0) {
                rsg_Err.addAll(wkrsg_Err);
            }
            
            // Once any group has a resource group error, the remaining groups still collect
            // resource group errors but skip every later check, so the full list of those errors
            // can be shown.
            if(!(rsg_Err.size() > 0)){             
            	
            	// System resource group errors follow the same rule: after the first one, the
            	// per-LDEV checks stop for later groups.
            	sysrsg_Err.addAll(SJctrCVSUtility.checkSysRSGLDEVtoPGScattered(wkLdevList, rsgUtil, scList));
               
                if(!(sysrsg_Err.size() > 0)){
                
                for( int j = 0; j < phLdevList.size(); j++){
                    SJctrPhysicalLdevDetail detail = phLdevList.get(j);
                    
                    if(detail.isVolume()){
                    
                    SJmoLdevIndex index = (SJmoLdevIndex)detail;
                    SJctrLDEVDetail ldevDetail = new SJctrLDEVDetail();
                    
                    ldev = new SJmoLdevStatusInfo();
                    // Found by binary search on the cached status list; without a match, the fresh
                    // default status is used in the status check below.
                    int indexCnt = Collections.binarySearch(ldevStatusList, index);
                    if (indexCnt >= 0){
                        ldev = (SJmoLdevStatusInfo)ldevStatusList.get(indexCnt);
                    } 
                    
                    ldevGuard = null;
                    // A negative search result leaves ldevGuard null, which skips the guard check
                    // for this LDEV.
                    int ldevGuardIndex = Collections.binarySearch(ldevGuardList, index);
                    
                    if(ldevGuardIndex >= 0){
                        ldevGuard = (SJmoLdevGuardInfo)ldevGuardList.get(ldevGuardIndex);
                    }
                    
                    // Every ODM volume records error 105446 against its group, whatever state the
                    // earlier lists are in.
                    if(detail.getbOdmVol()){
                        //If odm, do error
                        SJctrError error = new SJctrError(
                                30, 22, 105446);
                        SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ctrPgDetail, error);
                        odm_Err.add(errColumn);
                    }   
                    // After the first ODM volume anywhere, no guard, pool or status check runs for
                    // any later LDEV, although the ODM checks go on.
                    if (!(odm_Err.size() > 0)){           
                        
                        //If Guard, not normal
                        if (!(ldevGuard == null)){                     
                            // The guard status is masked with 0xc3 and cast back to byte, so the
                            // comparison with -128 is on the signed value; for example, 0x80 masks
                            // to 0x80, which as a byte is -128 and passes, while 0x81 masks to
                            // 0x81 and records error 205122.
                            if((byte) (ldevGuard.getByLdevGuardStatus() & 0xc3) != -128){                  
                                //If guarded, do error
                                SJctrError error = new SJctrError(
                                        30, 22, 205122);
                                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ctrPgDetail, error);
                                ldevGuard_Err.add(errColumn);
                            }
                        }
                        if (!(ldevGuard_Err.size() > 0)){                                             
                                                    
                            // A pool volume builds error 105439, but it is recorded only when
                            // chkBaseRole returns false for the wizard.
                            if(detail.getbPoolVol()){
                                SJctrError error = new SJctrError(
                                        30, 22, 105439);
                                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ctrPgDetail, error);
                                if(!(SJctrCVSUtility.chkBaseRole(getWizardWindow())))
                                {                        
                                    pool_Err.add(errColumn);
                                }
                            } 
                            if (!(pool_Err.size() > 0)){      
                                // The status check runs only while no pool error exists; any
                                // status other than 2 records error 105437.
                                if (ldev.getLDEVStatus() != 2 ) {
                                      //105437 - LDEV status is not normal
                                      SJctrError error = new SJctrError(
                                              30, 22, 105437);
                                      SJctrErrorColumnData errColumn =
                                      new SJctrErrorColumnData(ctrPgDetail, error);
                                      normal_Err.add(errColumn);
                                     
                                 }
                            }
                        }
                    }
                }
            }
            }
            }
        }
        
        // Only the first non-empty list, in this priority order, is shown and thrown; if every
        // list is empty, the method returns normally.
        if (rsg_Err.size() > 0) {
            output_errorList(rsg_Err);
        }
        else if (sysrsg_Err.size() > 0) {
        	output_errorList(sysrsg_Err);
        } 
        else if (odm_Err.size() > 0){     
            output_errorList(odm_Err);
        }
        else if (ldevGuard_Err.size() > 0){             
            output_errorList(ldevGuard_Err);
        }
        else if (pool_Err.size() > 0){            
            output_errorList(pool_Err);
        }
        else if (normal_Err.size() > 0) {
            output_errorList(normal_Err);
        }
    }
    
    
    /**
     * Acquisition of the confirmation information.<br/>
     * <p>
     * Confirmation information of this DataController is acquired. <br/>
     * @return ConfirmationData  View confirmation data if You call this
     */
    @Override
    public Map<String,List<?>> getConfirmData() {    	
         
         // The cached list is put under its class key, and mapkeyClassToString then turns the keys
         // into strings for the confirmation screen.
         Map<Class<?>,List<?>> map = new HashMap<Class<?>, List<?>>();
         List<?> confirmDataList =
             getWizardWindow().getCache(
                     SJctrFormatPGConfirmData.class);
        map.put(SJctrFormatPGConfirmData.class,confirmDataList);
        Map<String,List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
        return result;
    }
    
    
    /**
     * Output of error list.
     * <p>
     * Output of error list. <br/>
     * 
     * @param errColumnList           table model of error data.
     */
    private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList)
    {
        SJctrWizardWindowDC wizard = getWizardWindow();
        
        // The error dialog gets the parent DC's KEY_TABLE model and the whole error list, so every
        // row is shown there.
        SJctrRelatedDispDataObject errDisp =
            wizard.createDialog(SJctrErrorDataController.class, null);
        SJctrUserController uc = this.getWizardWindow().getOwner();
        SJctrErrorDataController errDC =
            (SJctrErrorDataController)uc.getDataController(errDisp);
        errDC.setParameter(this.getWizardWindow().
                getParentDC().getDataObjectModel(KEY_TABLE), errColumnList);
        // The thrown exception carries only the first entry's function, module and error code, so
        // callers see one code even when many rows fail.
        SJctrErrorColumnData errColumnData = (SJctrErrorColumnData)errColumnList.get(0);
        SJctrError error = errColumnData.getError();
        SJctrError errorExp =
            new SJctrError(error.getFunc(), error.getModule(),error.getError());
        SJcException exp = errorExp.createException();
        // With the dialog attached to the exception, the code that catches it can show the dialog;
        // the method never returns normally, and each check relies on that to stop at the first
        // reported list.
        exp.setErrDisp(errDisp);
        throw exp;
    }
    /**
     * Confirm forcibly message.<br/>
     * <p>
     * Add warning message to WizardWindowDC. <br/>
     * 
     */
    public void chkForciblyMsg() {
        // Requires the confirmation data cached by checkPreConstructData and reads its first and
        // only entry.
        List<?> confirmDataList =
               getCache(SJctrFormatPGConfirmData.class);
           SJctrFormatPGConfirmData confirmData =
               (SJctrFormatPGConfirmData)confirmDataList.get(0);
           ArrayList pgList = (ArrayList)confirmData.getPgDetailList();
           ArrayList<SJctrErrorColumnData> errColumnList = SJctrComCVSUtility.chkPgList(
                   this, pgList, 201);
           // Each row that chkPgList returns becomes a row of the warning table; with no rows, no
           // warning is stored.
           if (errColumnList.size() > 0) {
               
               SJctrErrorTableModel errTable = new SJctrErrorTableModel();
               addDataObjectModel("COM_ERRTABLE", errTable);
               errTable.addRowData(errColumnList);
               // The OK/Cancel dialog is stored, not shown, and the COM_CHILD model hands it out
               // once on its next read.
               _WarningMsg = SJctrCVSUtility.createOkCancelMsgDialogEx(
                       205211, null,this,
                       this.getDataObjectModel("COM_ERRTABLE"), errColumnList);
           }    
    }
}
