/*
 * Column labelled with the REMOTE guidance text that requests no model data and renders no text of
 * its own.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrRemoteColumn
extends SJctrColumn {
  public SJctrRemoteColumn(String key) {
    super(key);
  }

  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    setLabel(util.getGuidance("REMOTE"));
  }

  /**
   * The list is empty, so this column declares no model kinds it depends on.
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> list
    = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);

    return list;
  }

  public String toDispString(List<?> dataList) {
    // Returns null rather than a string for every row.
    return null;
  }

}
