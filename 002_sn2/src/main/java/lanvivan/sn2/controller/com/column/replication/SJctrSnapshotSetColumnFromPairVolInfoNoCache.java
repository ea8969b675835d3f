/*
 * Inherits the snapshot set column unchanged except that it requests no model kinds. If the map
 * then lacks a manager entry, the inherited code passes a null manager to the utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSnapshotSetColumnFromPairVolInfoNoCache
  extends SJctrSnapshotSetColumnFromPairVolInfo {
  public SJctrSnapshotSetColumnFromPairVolInfoNoCache(String attribute) {
    super(attribute);
  }

  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> ret
      = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    return ret;
  }
}
