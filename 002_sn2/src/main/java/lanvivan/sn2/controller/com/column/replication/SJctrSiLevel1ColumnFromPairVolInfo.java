/*
 * Shows the SI level-1 copy type with the header from guidance key SI_L1_COPY. It reuses the
 * copy-type pair-info column and builds its text from two pair infos through the replication
 * utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSiLevel1ColumnFromPairVolInfo  extends SJctrCopyTypeColumnFromPairVolInfo {
  public SJctrSiLevel1ColumnFromPairVolInfo(String attribute) {
    super(attribute);
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("SI_L1_COPY"));
  }

  @Override
  public String toDispString(List<?> list) {

    SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)list.get(0);
    // The list must hold at least two elements, or get(1) throws IndexOutOfBoundsException; both
    // must be SJmoLocalReplicationPairVolInfo.
    SJmoLocalReplicationPairVolInfo pvolInfo = (SJmoLocalReplicationPairVolInfo)list.get(1);

    SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();

    return replicaUty.getCopyTypeSiL1String(pairVolInfo, pvolInfo);
  }
}
