/*
 * Shows the snapshot set of a local replication pair, with the header from guidance key
 * SNAPSHOT_SET. getNeedModelData packs the row and the fetched snapshot set manager list into a
 * two-element list. toDispString unpacks it by the index constants and lets the replication
 * utility build the text from the pair info and the first manager, if any.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;

public class SJctrSnapshotSetColumnFromPairVolInfo extends SJctrColumn {
  public SJctrSnapshotSetColumnFromPairVolInfo(String attribute) {
    super(attribute);
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("SNAPSHOT_SET"));
  }

  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> ret
      = new ArrayList<Class<? extends SJmoGetKind_IF>>(1);

    ret.add(SJmoGetSnapshotSetInfoMgr.class);

    return ret;
  }

  @Override
  public List<?> getNeedModelData(Object index
      , Map<Class<?>, List<?>> modelData) {
    ArrayList<Object> ret
      = new ArrayList<Object>(NEED_DATA_SIZE);
    // The row goes in first and the manager list second; this order must match INDEX_OF_PAIRINFO
    // and INDEX_OF_SNAPSHOT_SET_INFO.
    ret.add(index);

    // Whatever the map holds for SJmoGetSnapshotSetInfoMgr is added as is, including null when the
    // key is absent.
    List<?> sssMgrList = modelData.get(SJmoGetSnapshotSetInfoMgr.class);
    ret.add(sssMgrList);

    return ret;
  }

  @Override
  public String toDispString(List<?> list) {
    SJmoLocalReplicationPairVolInfo pairVolInfo
        = (SJmoLocalReplicationPairVolInfo) list.get(INDEX_OF_PAIRINFO);
    @SuppressWarnings("unchecked")
    List<SJmoSnapshotSetInfoMgr> sssMgrList
        = (List<SJmoSnapshotSetInfoMgr>) list.get(INDEX_OF_SNAPSHOT_SET_INFO);
    SJmoSnapshotSetInfoMgr sssInfoMgr = null;
    // A null or empty manager list leaves the manager null, and the utility still receives the
    // pair info. With several managers, only the first is used.
    if (null != sssMgrList
        && 0 < sssMgrList.size()) {
      sssInfoMgr = sssMgrList.get(0);
    }
    SJctrReplicationUtility replicaUty
        = getTable().getComUtility().getReplicationUtility();
    return replicaUty.getSnapshotSetString(pairVolInfo, sssInfoMgr);
  }

  /**
   * Capacity for the two elements added in getNeedModelData.
   */
  private static final int NEED_DATA_SIZE
    = 2;

  private static final int INDEX_OF_PAIRINFO
    = 0;
  private static final int INDEX_OF_SNAPSHOT_SET_INFO
    = 1;

}
