/*
 * Shows the SI MF copy type of a local replication pair, with the header from guidance key
 * SI_MF_COPY. It requests no extra model kinds, uses filter type code 3, and formats the pair info
 * at index 0 through the replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSimfColumnFromPairVolInfo extends SJctrColumn {
  public SJctrSimfColumnFromPairVolInfo(String attribute) {
    super(attribute);
    // The support flag is set only when SJctrDataController.isHM() returns false.
    setSupportColumn(!SJctrDataController.isHM());
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("SI_MF_COPY"));
  }

  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> ret = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    return ret;
  }

  @Override
  public int getFilterType() {
    return 3;
  }

  @Override
  public String toDispString(List<?> list) {
    // Only index 0 is read; it must be a SJmoLocalReplicationPairVolInfo.
    SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) list.get(0);

    SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();

    return replicaUty.getCopyTypeSimfString(pairInfo);
  }
}
