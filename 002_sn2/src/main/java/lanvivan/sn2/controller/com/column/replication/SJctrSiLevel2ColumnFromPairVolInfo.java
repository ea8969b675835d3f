/*
 * Shows the SI level-2 copy type with the header from guidance key SI_L2_COPY. It mirrors the
 * level-1 column but calls the utility's level-2 formatter with the same two pair infos.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSiLevel2ColumnFromPairVolInfo  extends SJctrCopyTypeColumnFromPairVolInfo {
  public SJctrSiLevel2ColumnFromPairVolInfo(String attribute) {
    super(attribute);
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("SI_L2_COPY"));
  }

  @Override
  public String toDispString(List<?> list) {

    SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)list.get(0);
    // Index 1 is read as a second pair info, so lists shorter than two elements throw
    // IndexOutOfBoundsException.
    SJmoLocalReplicationPairVolInfo pvolInfo = (SJmoLocalReplicationPairVolInfo)list.get(1);

    SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();

    return replicaUty.getCopyTypeSiL2String(pairVolInfo, pvolInfo);
  }
}
