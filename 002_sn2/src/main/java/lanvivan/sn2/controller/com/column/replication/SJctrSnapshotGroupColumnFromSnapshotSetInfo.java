/*
 * Shows the snapshot set name for rows that are snapshot set infos themselves. It asks for the
 * snapshot set manager kind, but getNeedModelData ignores the model map and wraps the row object
 * alone. toDispString then reads that name back, falling back to "-".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

public class SJctrSnapshotGroupColumnFromSnapshotSetInfo
  extends SJctrColumn {

  public SJctrSnapshotGroupColumnFromSnapshotSetInfo(String attr) {
    super(attr);
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("SNAPSHOT_SET"));
  }

  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> ret
      = new ArrayList<Class<? extends SJmoGetKind_IF>>(NEED_KIND_SIZE);

    ret.add(SJmoGetSnapshotSetInfoMgr.class);

    return ret;
  }

  @Override
  public List<?> getNeedModelData(Object index
      , Map<Class<?>, List<?>> modelData) {
    ArrayList<Object> ret = new ArrayList<Object>(NEED_DATA_SIZE);

    // The row index object is cast, so rows must be SJmoSnapshotSetInfo instances; the modelData
    // map is not consulted.
    SJmoSnapshotSetInfo setInfo = (SJmoSnapshotSetInfo) index;
    ret.add(setInfo);

    return ret;
  }

  @Override
  public String toDispString(List<?> list) {
    String ret = "-";
    // An empty list gives "-"; otherwise the element at index 0 supplies the name.
    if (0 < list.size()) {
      SJmoSnapshotSetInfo info
          = (SJmoSnapshotSetInfo) list.get(INDEX_OF_SS_GROUP_INFO);

      ret = info.getStrSnapshotSetName();
    }
    return ret;
  }

  /**
   * Initial list capacities; they match the single kind and single data element added above.
   */
  private static final int NEED_KIND_SIZE
    = 1;
  private static final int NEED_DATA_SIZE
    = 1;

  private static final int INDEX_OF_SS_GROUP_INFO
    = 0;
}
