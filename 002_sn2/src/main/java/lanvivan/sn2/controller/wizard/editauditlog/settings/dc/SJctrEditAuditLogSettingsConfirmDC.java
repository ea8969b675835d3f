/*
 * Confirm data controller for the audit-log settings wizard: it registers the FTP and syslog sub
 * confirm controllers and builds the map the confirm screen shows. getConfirmData reads the single
 * shared confirm object cached under the confirm-data key and passes it to the tab-manage helper,
 * keyed by that key class's name.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.dc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.com.SJctrEditAuditLogSettingsConfirmData;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.dc.SJctrEditFTPSettingSubConfirmDC;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.dc.SJctrEditSyslogSettingSubConfirmDC;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageConfirmDC;

public class SJctrEditAuditLogSettingsConfirmDC
  extends SJctrTabManageConfirmDC
  implements SJctrEditAuditLogDef {
  /**
   * @throws SJcException
   *           Dialogの生成時のエラー
   */
  public SJctrEditAuditLogSettingsConfirmDC()
      throws SJcException {
    super(16777743);
  }

  @Override
  public Map<String, List<?>> getConfirmData() {
    Map<String, List<?>> map = new HashMap<String, List<?>>();
    List<?> confirmDataList = getCache(KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_CONFIRM_DATA);
    // When the settings DC has not cached the list, or the list is empty, a warning is logged and
    // an empty map is returned instead of failing.
    if (confirmDataList != null && confirmDataList.size() != 0) {
      SJctrEditAuditLogSettingsConfirmData data = (SJctrEditAuditLogSettingsConfirmData)confirmDataList.get(0);   
      map = getTabManageConfirmData(KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_CONFIRM_DATA.getName(), data);
    }
    else {
      SJctrLogUty.warn(this.getClass().getSimpleName(),"getConfirmData","confirmDataList not found");
    }
    return map;
  }

  @Override
  protected void addSubConfirmDCs() {
    this.addSubConfirmDC(new SJctrEditFTPSettingSubConfirmDC()); 
    this.addSubConfirmDC(new SJctrEditSyslogSettingSubConfirmDC()); 
  }
}
