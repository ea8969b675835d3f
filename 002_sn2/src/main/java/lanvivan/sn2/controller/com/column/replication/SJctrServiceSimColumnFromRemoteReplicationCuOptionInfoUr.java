/*
 * Inherits the services SIM column's label, support flag, filter type and empty model-kind list.
 * Only the display changes: it expects a SJctrUniversalReplicatorCuOptionInfo at index 0 and
 * formats it with the utility's Universal Replicator variant.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrUniversalReplicatorCuOptionInfo;

public class SJctrServiceSimColumnFromRemoteReplicationCuOptionInfoUr
  extends SJctrServiceSimColumnFromRemoteReplicationCuOptionInfo {
  public SJctrServiceSimColumnFromRemoteReplicationCuOptionInfoUr(String attribute) {
    super(attribute);
  }

  @Override
  public String toDispString(List<?> list) {
    SJctrUniversalReplicatorCuOptionInfo cuOptionInfo = (SJctrUniversalReplicatorCuOptionInfo) list.get(0);

    SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();

    return remoteReplicaUty.getServiceSimStringUr(cuOptionInfo);
  }
}
