/*
 * Displays the services SIM setting from TrueCopy CU option system info, with the header from
 * guidance key SERVICES_SIM. The row info at index 0 is formatted by the remote replication
 * utility, no extra model kinds are requested, and the filter type code is 3.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

public class SJctrServiceSimColumnFromTcCuOptSysInfo
  extends SJctrColumn {
  public SJctrServiceSimColumnFromTcCuOptSysInfo(String attribute) {
    super(attribute);
    // The support flag is the negation of SJctrDataController.isHM(), fixed when the column is
    // built.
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
    // A non-SJmoTrueCopyCUOptionSystemInfo element at index 0 makes this cast throw.
    SJmoTrueCopyCUOptionSystemInfo trueCopyCuOptSysInfo = (SJmoTrueCopyCUOptionSystemInfo) list.get(0);

    SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();

    return remoteReplicaUty.getServiceSimString(trueCopyCuOptSysInfo);
  }

  @Override
  public int getFilterType() {
    return 3;
  }
}
