/*
 * Drives a dialog where the user picks a pool from a table. The constructor registers a pool
 * table, a detail button model and an OK/Cancel footer, then hooks two message listeners. The exit
 * message clears the table's dirty flag, and the detail push opens a property dialog for the first
 * selected row. When the dialog ends, checkEndData validates the selection and caches it under
 * SEL_KEY_POOLINDEX. enterDetail also reads pool volume data that must already be cached under
 * SEL_KEY_POOLVOLINF.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrHdpSelPoolTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrSelPoolDetailButtonModel;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

public class SJctrHdpSelectPoolDC extends SJctrDialogDataController implements SJctrCreateLDEVsDef,SJctrCVSMacro{
    
    /**
     * Message code reported when a selected pool fails the remaining-count or volume-size check in
     * checkEndData.
     */
    private static final int ERROR_NO_SET_POOL                  = 105205;   
    
    private static final String COM_DETAIL = "COM_DETAIL";    
    
    /**
     * Raised by the detail button; the listener registered in initListener answers it by calling
     * enterDetail.
     */
    public enum NOTIFY_SELECT_POOL implements SJctrNotifyState{
        PUSH_DETAIL;
    }

    public SJctrHdpSelectPoolDC() throws SJcException {
        // enterDetail sends this same display ID to the detail dialog under KEY_DISPID.
        super( 33595415);
        initDataModel();
        initListener();
        
    }
    
    public String getDispName() {
        return getComUtility().getGuidance("SELECT_POOL");
    }
    
    private void  initDataModel() {
        // The COM_TABLE key must match the lookups in checkEndData, exitEvent and enterDetail,
        // which all cast the model to SJctrHdpSelPoolTableModel.
        addDataObjectModel("COM_TABLE",  
                new SJctrHdpSelPoolTableModel());

        addDataObjectModel(COM_DETAIL, new SJctrSelPoolDetailButtonModel());
        addDataObjectModel("COM_FOOTER", 
                new SJctrFooterDataModel(  SJctrFooterDataModel.BGO_OKCANCEL ));
    }
    
    private void initListener() {
        
        addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, 
                new SJctrMessageEventListener(){
            public void doMessageAction(SJctrMessageEvent event, 
                    SJctrDataObjectModel<?> dstModel) {
                Object notifyObj = event.getNofifyObject();
                // Only a Map payload reaches exitEvent; any other notify object, including null,
                // is ignored.
                if( notifyObj instanceof Map<?, ?>) {
                    // The cast is unchecked, but exitEvent never reads the map, so its contents do
                    // not matter here.
                    Map<String, List<?>> mapNotify = ( Map<String, List<?>>)notifyObj;
                    exitEvent( mapNotify);
                }
            }
        });
        
        addMessageEventListener( NOTIFY_SELECT_POOL.PUSH_DETAIL, 
                new SJctrMessageEventListener(){
            public void doMessageAction(SJctrMessageEvent event, 
                    SJctrDataObjectModel<?> dstModel) {
                getLogUty().putlog("[SJctrHdpSelectPoolDC]", "[enterDetail]:START");
                enterDetail();
                getLogUty().putlog("[SJctrHdpSelectPoolDC]", "[enterDetail]:END");
            }
        });
    }
    
    /**
     * No checks are made at start or construction; both hooks return true.
     */
    @Override
    public boolean checkStartData(){
        boolean ret = true;
        return ret;
    }
    
    @Override
    public boolean checkConstructData(){
        boolean ret = true;
        return ret;
    }
    
    /**
     * Rejects a selection of more than one row. Each selected pool must have a positive remaining
     * count for the minimum size looked up from its getEmuTypeName, and a volume size below 63232.
     * Every failure reports an error and makes the result false.
     */
    @Override
    public boolean checkEndData(){
        boolean ret = true;
        SJctrHdpSelPoolTableModel table = (SJctrHdpSelPoolTableModel)getDataObjectModel(
                "COM_TABLE" );
        
        List poolList = table.getSelectedRowData();
        // Zero selected rows also pass: the loop does nothing, an empty list is cached and the
        // result stays true.
        if( poolList.size() <= 1 ){
            for( int i = 0; i < poolList.size(); i++ ){
                SJctrPoolDetail pool = (SJctrPoolDetail)poolList.get(i); 
                if( 0 < pool.getRemainingNum(getComUtility().getCVSUtility().getMinSize(
                        pool.getEmuTypeName()))){
                    // Example: a pool with remaining count 5 and volume size 63232 fails, while
                    // the same pool at 63231 passes.
                    if( pool.getVolSize() >= 63232){
                        ret = false;
                        SJctrCVSUtility.output_Error( 30, 
                                22, ERROR_NO_SET_POOL, 
                                null);
                    }
                }else{
                    ret = false;
                    SJctrCVSUtility.output_Error( 30, 
                            22, ERROR_NO_SET_POOL, 
                            null);
                }
            }
            // The selection is cached even when a pool failed a check, because this put sits after
            // the loop rather than inside a success branch.
            putCache("SEL_KEY_POOLINDEX", poolList);
        }else{
            ret = false;
            SJctrCVSUtility.output_Error( 30, 
                    22, 105159, 
                    null);
        }
        // Runs on every outcome, pass or fail, so the table is left clean just as exitEvent leaves
        // it.
        table.clearDirty();
        
        return ret;
    }
    
    /**
     * The map argument is not read; the only effect is resetting the table's dirty flag.
     */
    private void exitEvent( Map<String, List<?>> map){
        
        SJctrHdpSelPoolTableModel table = (SJctrHdpSelPoolTableModel)getDataObjectModel(
                "COM_TABLE" );
        
        table.clearDirty();
    }
    
    /**
     * Builds the argument map for SJctrPoolPropertyDialogDC from the first selected pool, then
     * registers the created dialog as a display to update.
     */
    private void enterDetail() {
        SJctrHdpSelPoolTableModel table = (SJctrHdpSelPoolTableModel)getDataObjectModel(
                "COM_TABLE" );
        List PoolList = table.getSelectedRowData();
        // With no row selected, no dialog is opened.
        if( PoolList.size() > 0 ){
            Map<String, List<?>> map = new HashMap<String, List<?>>();
            Integer intDetailDispID = new Integer(33595415);
            List  dispIDMapList = new ArrayList();
            dispIDMapList.add( intDetailDispID );
            // Every map value must be a List, so single values such as the display ID are wrapped
            // in one-element lists.
            map.put( "KEY_DISPID", dispIDMapList);
            map.put( "KEY_DETAIL_POOLDETAIL", ( List<?>)PoolList);
            
            List poolVolDtilList = (List)getCache( "SEL_KEY_POOLVOLINF");
            // Collections.binarySearch needs the cached list sorted in the order its elements
            // compare against the pool detail. The returned index is used as is, so the list must
            // contain a matching entry.
            int iPoolVolDtlIdx = Collections.binarySearch( poolVolDtilList, PoolList.get(0));
            SJmoPoolVolDetail detailPoolVol = ( SJmoPoolVolDetail)poolVolDtilList.get(iPoolVolDtlIdx) ;
            
            List poolVolDtlMapList = new ArrayList();
            poolVolDtlMapList.add( detailPoolVol);
            map.put( "KEY_DETAIL_POOLVOL_DETAIL", poolVolDtlMapList);
            
            List poolNameMapList = new ArrayList();
            SJmoPoolNameInfo name = new SJmoPoolNameInfo();
            // Only the first selected pool supplies the name info; this path does not itself check
            // how many rows are selected.
            SJctrPoolDetail pool = (SJctrPoolDetail)PoolList.get(0);
            name.setPoolId( pool.getPoolId());
            name.setStrName( pool.getPoolName());
            poolNameMapList.add( name);
            map.put( "KEY_DETAIL_POOLNAME_INFO", poolNameMapList);
            
            List poolExtList = (List)getCache( "KEY_SEL_POOLVOL_EXT_DRIVE");
            // The external drive list is optional and is passed on only when the cache holds one.
            if( poolExtList != null ){
                map.put( "KEY_SEL_POOLVOL_EXT_DRIVE", poolExtList);
            }
            
            SJctrPoolUtility.mapMargData(this, map);
            
            SJctrRelatedDispDataObject relatedObj = createDialog( 
                    SJctrPoolPropertyDialogDC.class, map);
            
            addUpdateDisp( relatedObj);            
        }        
    }
}
