/*
 * Dialog data controller for the move wizard that replaces the current screen with the next wizard
 * screen. makeNextDisp builds the next wizard from its class and the data map to carry over.
 */
package lanvivan.sn2.controller.wizard.volumemigration.com;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;

/**
 * <pre>
 * ムーブウィザード用のコントローラクラス
 * </pre>
 */ 
public class SJctrVMDialogDataController extends SJctrDialogDataController {

  public SJctrVMDialogDataController(int dispId) throws SJcException {
    
    super(dispId);
  }

  protected void makeNextDisp(Class nextWizardCls, Map<String, List<?>> transDataMap) {
    
    SJctrRelatedDispDataObject newRelated =  createWizard(nextWizardCls,transDataMap);
    // This dialog's entry is detached from the owner by uId and queued as an update before the new
    // entry.
    SJctrRelatedDispDataObject removeRelated = getOwner().removeRelatedDispData(getuId());
    addUpdateDisp(removeRelated);
    addUpdateDisp(newRelated);

  }

}
