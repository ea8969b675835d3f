/*
 * Data controller of the Edit Audit Log Settings dialog, built on the tab-manage controller with
 * syslog and FTP sub controllers. createInheritedData stores the one shared confirm-data object in
 * a one-element list under the confirm-data cache key. The confirm DC and the sub-wizard later
 * read that list back and take its first element. updateFooter adjusts the footer after the parent
 * has set it up.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.dc;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.com.SJctrEditAuditLogSettingsConfirmData;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.dc.SJctrEditFTPSettingSubDC;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.dc.SJctrEditSyslogSettingSubDC;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;

/**
 * 「Edit Audit Log Settings」ダイアログのデータコントローラ(Controller)を表すクラス。<br>
 */
public class SJctrEditAuditLogSettingsDC
    extends SJctrTabManageDataController
    implements SJctrEditAuditLogDef{
  /**
   * 「Edit Audit Log Settings」ダイアログ生成時に起動する。
   * 
   * @throws SJcException
   *           ダイアログの生成で起きたエラー
   */
  public SJctrEditAuditLogSettingsDC()
      throws SJcException {
    super(16777729);
  }

  @Override
  protected void initDataModel() {
    // The finish-enabled model is registered before super.initDataModel runs, so it already exists
    // while the parent sets up its own models.
    addDataObjectModel("COM_FINISH_ENABLED", new SJctrCheckBoxDataModel());
    super.initDataModel();
  }

  @Override
  protected void addManagedSubDCs() {
    addManagedSubDC(new SJctrEditSyslogSettingSubDC(this));
    addManagedSubDC(new SJctrEditFTPSettingSubDC(this));
  }

  @Override
  public boolean checkConstructData() {
    return super.checkConstructData();
  }

  @Override
  protected SJctrMultiInheritedData createInheritedData() {
    SJctrMultiInheritedData data = new SJctrEditAuditLogSettingsConfirmData();
    ArrayList<SJctrMultiInheritedData> list = new ArrayList<SJctrMultiInheritedData>();
    list.add(data);
    // The list wrapper matches the List type that readers cast the cached value to; they use only
    // element 0.
    this.putCache(KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_CONFIRM_DATA, list);
    return data;
  }

  @Override
  public String getDispName() {
    return getOwner().getComUtility().getGuidance("EDIT_AUDIT_LOG_SETTINGS");
  }

  @Override
  protected void updateFooter() {
    super.updateFooter();
    
    SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
    SJctrFooterDataModel footer = (SJctrFooterDataModel)dataModel;
    // Finishing requires authority 19
    if (!getOwner()
        .getAuthorizeContainer().getRoleResourceContainer()
        .checkAuthority(19)) {
      // This runs after super.updateFooter, so the parent's setup cannot overwrite it; a caller
      // without authority 19 always ends with FINISH disabled.
      footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
    }
    // The whole footer is marked dirty whether or not FINISH was disabled.
    footer.setDirtyAll();
  }
}
