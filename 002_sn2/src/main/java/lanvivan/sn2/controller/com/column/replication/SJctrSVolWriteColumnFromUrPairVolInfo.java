/*
 * Renders the secondary-volume write setting of a Universal Replicator pair as cell text, with the
 * header label taken from guidance key SECONDARY_VOL_WRITE. The write setting is read from the
 * owning table model, not from the row, while the pair position is derived from the row's pair
 * info. Both values are handed to the remote replication utility, which builds the text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.spliturpairs.SJctrSplitURPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.spliturpairs.SJctrSplitURPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrSVolWriteColumnFromUrPairVolInfo extends SJctrColumn {
  public SJctrSVolWriteColumnFromUrPairVolInfo(String attr) {
    super(attr);
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("SECONDARY_VOL_WRITE"));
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
    // Both values start at -1 and keep it when the table is neither split-confirm model, so the
    // utility then receives (-1, -1).
    String ret = "?";
    int pairPosision = -1;
    int svolwrite = -1;
    SJctrTableDataModel table = getTable();
    // The two split-confirm table models are handled the same way: the write setting comes from
    // the table, and index 0 of the list must hold a SJmoUniversalReplicatorPairVolInfo, or the
    // cast throws.
    if (table instanceof SJctrSplitURPairsConfirmErrorTableModel) {
      SJctrSplitURPairsConfirmErrorTableModel splittable = (SJctrSplitURPairsConfirmErrorTableModel)table;
      svolwrite = splittable.getSVolWrite();
      SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo) list.get(0);
      pairPosision = SJctrRemoteReplicationUtility.getPairPos(pairInfo);
    } else if (table instanceof SJctrSplitURPairsConfirmTableModel) {
      SJctrSplitURPairsConfirmTableModel splittable = (SJctrSplitURPairsConfirmTableModel)table;
      svolwrite = splittable.getSVolWrite();
      SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo) list.get(0);
      pairPosision = SJctrRemoteReplicationUtility.getPairPos(pairInfo);
    }

    // The assigned "?" is always overwritten by the utility's result, whichever branch ran above.
    SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
    ret = replicaUty.getSvolWriteStringForUr(svolwrite, pairPosision);
    return ret;
  }

}
