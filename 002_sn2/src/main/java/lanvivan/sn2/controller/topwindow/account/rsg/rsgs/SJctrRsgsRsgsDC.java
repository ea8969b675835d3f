/*
 * Controls the resource-group list screen. It owns a summary model, a table model and the action
 * menu model, each registered under a string key. Edit and delete menu selections arrive as
 * RSG_RSGS_MSG messages. The handlers read the table's selected rows, reject invalid selections by
 * logging and throwing an SJcException, and otherwise create the matching sub-wizard. They pass it
 * the selected groups in a map keyed by SJctrRsgInfo's class name, then queue the wizard display
 * with addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.comparator.SJctrRsgInfoRsgNameComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.account.rsg.SJctrRsgsSummaryModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgsRscTopTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.deletersgs.SJctrDeleteRsgsSubWizard;
import lanvivan.sn2.controller.wizard.account.rsg.editrsg.SJctrEditRsgSubWizard;

public class SJctrRsgsRsgsDC extends SJctrDataController {
    
    private static final int DISP_ID = 9985;
    
    public static final String KEY_SUMMARY = "COM_SUMMARY";
    public static final String KEY_TABLE = "COM_TABLE";
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
    
    /**
     * The models are registered before the listeners are added. The handlers later look up the
     * table model by KEY_TABLE when a message arrives.
     */
    public SJctrRsgsRsgsDC() throws SJcException{
        super(DISP_ID);
        initDataModel();
        initListener();
    }
    
    private void initDataModel(){
        addDataObjectModel(KEY_SUMMARY, new SJctrRsgsSummaryModel());
        addDataObjectModel(KEY_TABLE, new SJctrRsgsRscTopTableModel());
        addDataObjectModel(KEY_ACTION_MENU, new SJctrRsgsActionMenuModel());
    }
    
    /**
     * Message kinds fired by SJctrRsgsActionMenuModel's edit and delete listeners.
     */
    public enum RSG_RSGS_MSG implements SJctrNotifyState {
        SELECT_EDIT_RSG, SELECT_DEL_RSG
    }
    
    private void initListener(){
        addMessageEventListener(RSG_RSGS_MSG.SELECT_EDIT_RSG, new SJctrMessageEventListener(){
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
                makeEditRSG(event,dstModel);
            }
        });
        addMessageEventListener(RSG_RSGS_MSG.SELECT_DEL_RSG, new SJctrMessageEventListener(){
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
                makeDeleteRSG(event,dstModel);
            }
        });
    }
    
    /**
     * Only the first selected row is used, and at least one row must be selected for get(0) to
     * succeed. The wizard gets a single-element list holding that row.
     */
    private void makeEditRSG(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
        SJctrRsgsRscTopTableModel rsgsRscTopTable = (SJctrRsgsRscTopTableModel)getDataObjectModel(KEY_TABLE);
        
        List<?> selectedRsgList = rsgsRscTopTable.getSelectedRowData();
        // Resource group 0 is checked first, so it is reported with its own error even if it would
        // also count as a system group.
        SJctrRsgInfo rsgData = (SJctrRsgInfo)selectedRsgList.get(0);
        // Resource group 0 cannot be edited
        if (0 == rsgData.getRsgInfo().getRsgInfo().getRsgId()) {
            
            getLogUty().putlog("makeEditRSG", "The resource group 0 cannot be edited.");
            
            SJctrError err = new SJctrError(207, 22, 105292);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // System resource groups are refused with a separate error built by SJctrRsgUtility.
        if (SJctrRsgUtility.isSysRsg(rsgData.getRsgInfo().getRsgInfo())) {
            getLogUty().putlog("makeEditRSG", "Selected RSG is System RSG.");
            throw SJctrRsgUtility.makeException(205168);
        }
        
        List<SJctrRsgInfo> rsgDataList = new ArrayList<SJctrRsgInfo>();
        rsgDataList.add(rsgData);
        
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put(SJctrRsgInfo.class.getName(), rsgDataList);
        
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditRsgSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }
    
    /**
     * Unlike edit, delete takes every selected row. Two checks run in order: first whether the
     * selection contains resource group 0, then whether it spans different VDKCs. Either failure
     * logs and throws before any wizard is created.
     */
    @SuppressWarnings("unchecked")
    private void makeDeleteRSG(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
        SJctrRsgsRscTopTableModel rsgsRscTopTable = (SJctrRsgsRscTopTableModel)getDataObjectModel(KEY_TABLE);
        List<?> selectedRsgList = rsgsRscTopTable.getSelectedRowData();
        
        if (SJctrRsgUtility.isIncludeRsg0((List<?>) selectedRsgList)) {
            
            getLogUty().putlog("makeDeleteRSG", "The resource group 0 cannot be deleted.");
            
            SJctrError err = new SJctrError(207, 22, 105291);
            SJcException exp = err.createException();
            throw exp;
        }
        
        if (SJctrRsgUtility.isIncludeDifferentVdkc((List<?>) selectedRsgList)) {
            
            getLogUty().putlog("makeDeleteRSG", "selected RSGs are join different VDKCs");
            
            SJctrError err = new SJctrError(207, 22, 205066);
            SJcException exp = err.createException();
            throw exp;
        }

        // The unchecked cast assumes every selected row is an SJctrRsgInfo. Collections.sort
        // reorders this same list object with the name comparator, so the wizard receives the
        // groups in that sorted order.
        List<SJctrRsgInfo> deleteRsgList = (List<SJctrRsgInfo>)selectedRsgList;
        Collections.sort(deleteRsgList, new SJctrRsgInfoRsgNameComparator());

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put(SJctrRsgInfo.class.getName(), deleteRsgList);
        
        // The delete wizard gets the whole sorted list under SJctrRsgInfo's class name, the same
        // key the edit wizard uses.
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDeleteRsgsSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

}
