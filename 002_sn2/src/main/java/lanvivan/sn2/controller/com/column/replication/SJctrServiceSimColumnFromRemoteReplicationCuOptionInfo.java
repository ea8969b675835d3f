/*
 * Displays the services SIM setting of a remote replication CU option as cell text, with the
 * header from guidance key SERVICES_SIM. The row info at index 0 is passed to the remote
 * replication utility, which builds the text. No extra model kinds are requested, and the filter
 * type code is 3.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;

public class SJctrServiceSimColumnFromRemoteReplicationCuOptionInfo
  extends SJctrColumn {
  public SJctrServiceSimColumnFromRemoteReplicationCuOptionInfo(String attribute) {
    super(attribute);
    // The column counts as supported only when SJctrDataController.isHM() returns false.
    setSupportColumn(!SJctrDataController.isHM());
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("SERVICES_SIM"));
  }

  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> ret = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    return ret;
  }

  @Override
  public String toDispString(List<?> list) {
    // Index 0 must hold a SJmoRemoteReplicationCuOptionInfo, or the cast throws
    // ClassCastException.
    SJmoRemoteReplicationCuOptionInfo cuOptionInfo = (SJmoRemoteReplicationCuOptionInfo) list.get(0);

    SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();

    return remoteReplicaUty.getServiceSimStringTc(cuOptionInfo);
  }

  @Override
  public int getFilterType() {
    return 3;
  }
}
