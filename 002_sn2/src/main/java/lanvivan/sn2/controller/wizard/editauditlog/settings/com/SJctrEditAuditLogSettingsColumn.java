/*
 * Base for the settings wizard's columns: each subclass passes a key and a guidance id, and
 * initGuidance runs the parent's setup and then turns that id into the column label through the
 * utility.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public abstract class SJctrEditAuditLogSettingsColumn 
  extends SJctrColumn implements SJctrEditAuditLogDef {
  private String guidanceId;
  
  public SJctrEditAuditLogSettingsColumn(String key, String guidanceId) {
    super(key);
    this.guidanceId = guidanceId;
  }
  
  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    this.setLabel(util.getGuidance(this.guidanceId));
  }
  
  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    // A new empty list on each call, so these columns request no model kinds.
    ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    return list;
  }
  @Override
  public int getSortType() {
    return 0;
  }
  
}
