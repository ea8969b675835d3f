package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDirectLauncher;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * <DL>
 * <B><I><U>Child View Model</U></I></B>
 * <LI>This model manager child disp list<LI>
 * </DL>
 */
public class SJctrChildViewModel extends SJctrSimpleDataModel {

  /** Child data **/
  private SJctrRelatedDispDataObject relatedDisp;

  
  /**
   * Get action menu, merged with the child controller's action menu.
   */
  @Override
  public Map<String, Map<String, Object>> getActionMenu() {
    // Get action from super Controller(Parent Controller)
    Map<String, Map<String, Object>> actionMap = super.getActionMenu();
    
    // Get dataController.
    SJctrUserController uc = getDataController().getOwner();
    // The child may have no controller; in that case only the parent's menu is returned.
    SJctrDataController dc = uc.getDataController(relatedDisp);
    if(dc !=null){
      //Add sub action list
      Map<String, Map<String, Object>>  map = dc.getActionMenu();
      // Child entries override parent entries that share the same key.
      actionMap.putAll(map);
    }
    return actionMap;
  }
  
  
  /**
   * Get Disp List.
   */
  @Override
  public Object getDataObject(SJctrDataObject inputObject) {

    SJctrUserController uc = getDataController().getOwner();

    // Make relate dispData.
    ArrayList<SJctrDataObject> retObject = new ArrayList<SJctrDataObject>(3);
    // The moved child display always comes first in the returned list.
    retObject.add(relatedDisp);

    // top DataController and DirectLauncher
    // Get topController.
    SJctrRelatedDispDataObject topRelated = uc.getRelatedDispData(SJctrTopWindowDC.class);
    SJctrTopWindowDC topDc = (SJctrTopWindowDC) uc.getDataController(topRelated);
    SJctrDirectLauncher dl = uc.getDirectLauncher();

    // The warning is skipped only when the launch is both a direct launch and a wizard launch.
    if ( (!dl.isDirectLaunch() || !dl.isWizardLaunch()) ) {
      // warning message data to dispData.
      SJctrRelatedDispDataObject warningMsg = getWarningMessage(topDc);
      if (warningMsg != null) {
        // Add warning message.
        retObject.add(warningMsg);
      }
    }

    // When the child is a data display, add direct launch data and refresh the top window.
    SJctrDataController childDc = uc.getDataController(relatedDisp);
    // This applies only to data-kind displays; for those, the top window's menu, audit log, last
    // update time and tree are marked dirty and refreshed together.
    if(childDc != null && SJctrDataController.isDispKind(childDc.getDisplayId(), 0)){
      SJctrRelatedDispDataObject directLaunch = dl.makeDirectLaunchDispData(childDc);
      if (directLaunch != null) {
        retObject.add(directLaunch);
      }
      topDc.setDirtyTopMenu();
      topDc.setDirtyAuditLog();
      topDc.setDirtyLastUpdate();
      topDc.setDirtyAccordionTree();
      SJctrRelatedDispDataObject updateRelated = topDc.getUpdateDisp();
      retObject.add(updateRelated);
    }

    // Return dispData and messageObject.
    return retObject;
  }


   /**
    * Display warning message, then reset messageFlg for next.
    * @param topDc Top window data controller
    * @return Warning message.
    */
   public static SJctrRelatedDispDataObject getWarningMessage(SJctrTopWindowDC topDc) {
     // Display License Keyword Check Error Message.
     SJctrRelatedDispDataObject related = null;
     // The flag is cleared even when no message is shown, so the warning appears at most once per
     // flag set.
     if (topDc.isShowMessageFlg()) {
       if (!topDc.isloginType()) {
         // Get license message.
         related = topDc.getLicenseMessage();
       }
       // Reset showMessageFlg.
       topDc.setShowMessageFlg(false);
     }
     return related;
   }

  /**
   * Set Disp List.
   *
   * @param nextDisp Move child disp
   */
  public void setMoveDisp(SJctrRelatedDispDataObject nextDisp) {
    // When move diapPanel window remove when the related DispData.
    if(relatedDisp != null){
      SJctrUserController uc = getDataController().getOwner();
      SJctrDataController dc = uc.getDataController(relatedDisp);
      // The old child's display data is removed only if its controller is not marked as
      // constructed.
      if(!dc.isConstruct()){
        uc.removeRelatedDispData(relatedDisp.uId());
      }
    }
    //Set new disp data.
    relatedDisp = nextDisp;
  }

  /**
   * Get Disp List.
   * @return Moved disp data object.
   */
  public SJctrRelatedDispDataObject getMoveDisp() {
    return relatedDisp;
  }

  /**
   * getDisplayId.
   * @return Display ID of the moved disp, or -1 if none.
   */
  public int getDataDisplayID() {

    int retDispId = -1;
    if(relatedDisp != null){
      int childDispID = relatedDisp.dispId();
      //DisplayID data kind?
      if(SJctrDataController.isDispKind(childDispID, 0)){
        retDispId = childDispID;
      }else{
        // When tab data.
        SJctrUserController uc = getDataController().getOwner();
        // A display that is not a data kind is assumed to be a tab controller, and the ID of its
        // current tab is reported.
        SJctrTabDataController childTabDc = (SJctrTabDataController) uc.getDataController(relatedDisp);
        // Get displayId
        retDispId = childTabDc.getTabDisplayID();
      }
    }
    return retDispId;
  }

}
