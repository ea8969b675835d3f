/*
 * Drives a dialog that shows a summary of the LDAP external-authentication settings and lets the
 * user start server setup. The constructor registers three data models under string keys: a
 * summary model, a button model and a footer with a close action. Selecting the button runs
 * setupAction. That action opens a server-selection sub-wizard and removes this dialog's related
 * display data from the owning user controller. Both results are queued as display updates.
 */
package lanvivan.sn2.controller.wizard.account.extauth.properties.ldap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.selectserver.SJctrSelectServerSubWizard;

public class SJctrLdapPropertiesDC
  extends SJctrDialogDataController
{
  protected static final int DISP_ID = 34664480;
  public static final String TITLE = "LDAP_PROPERTY";
  
  /**
   * Registers the models under literal keys equal to KEY_SUMMARY and KEY_SETUP_SERVER, which are
   * declared further down. The listener is attached after the button is registered, so the button
   * model exists under its key before any selection can fire.
   */
  private void initDataModel()
  {
    addDataObjectModel("COM_SUMMARY", new SJctrLdapPropertiesSummaryModel());
    
    SJctrButtonDataModel button = new SJctrButtonDataModel();
    addDataObjectModel("COM_SETUP_SERVER", button);
    // Any selection event on the button runs setupAction on this controller instance; the event
    // contents are ignored.
    button.addItemSelectListener(new SJctrItemSelectListener()
    {
      @Override
      public void selectChanged(SJctrItemSelectEvent<?> event)
      {
        SJctrLdapPropertiesDC.this.setupAction();
      }
      
    });
    addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
  }
  
  /**
   * Passes the same value as DISP_ID to the superclass, then builds the models, so every instance
   * starts with all three models registered.
   */
  public SJctrLdapPropertiesDC()
    throws SJcException
  {
    super(34664480);
    
    initDataModel();
  }
  
  @Override
  public void initGuidance(SJctrComUtility util)
  {
    super.initGuidance(util);
  }
  
  @Override
  public void makeDataModel()
  {
    super.makeDataModel();
  }
  
  public static final String KEY_SUMMARY = "COM_SUMMARY";
  public static final String KEY_SETUP_SERVER = "COM_SETUP_SERVER";
  
  private void setupAction()
  {
    this.logUty.putlog("SJctrLdapPropertiesDC", "WIZ_MSG.NEXT");
    SJctrUserController uc = getOwner();
    
    // The sub-wizard is created before this dialog's related data is removed from the owner. The
    // removed data is queued first and the new wizard second.
    SJctrRelatedDispDataObject newRelated = createWizard(SJctrSelectServerSubWizard.class, null);
    SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(getuId());
    addUpdateDisp(removeRelated);
    addUpdateDisp(newRelated);
  }
}
