/*
 * Defines a column labelled by guidance key SECONDARY_VOL2 that requests no extra model kinds from
 * the data layer.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSecondaryColumn
  extends SJctrColumn {

  public SJctrSecondaryColumn(String attr) {
    super(attr);
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("SECONDARY_VOL2"));
  }

  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> ret = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    return ret;
  }

  @Override
  public String toDispString(List<?> list) {
    // Every row yields null as its display text, whatever the list holds.
    return null;
  }
}
