/*
 * Port security column for rows that pair CHAP user data with iSCSI target data. It keeps the
 * parent's display step and changes only where the service port comes from. The port is read from
 * the target info nested in the row. getNeedModelData then binary-searches the port detail list
 * for that port. On a match it hands on the port detail and the nested target info.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public class SJctrPortSecurityColumnFromChapUserWithTgInfo
    extends SJctrPortSecurityColumnFromIscsiTargetInfo {

  public SJctrPortSecurityColumnFromChapUserWithTgInfo(String key) {
    super(key);
  }

  /**
   * The row must be a SJctrChapUserWithTgInfo. The port number is read from its wrapped target
   * info, not from the row itself.
   */
  protected short getTargetPortId(Object rowInfo) {
    SJctrChapUserWithTgInfo iscsiInfo = (SJctrChapUserWithTgInfo) rowInfo;
    short sPort = iscsiInfo.getIscsiTargetInfo().getSPort();
    return sPort;
  }

  public List<?> getNeedModelData(Object index
      , Map<Class<?>, List<?>> modelData) {
    List<Object> retList = new ArrayList<Object>();

    SJmoPortIndex targetPort = new SJmoPortIndex();
    targetPort.setSPort(getTargetPortId(index));

    List<SJmoPortDetail> portDtlList
    = (List<SJmoPortDetail>) modelData
    .get(SJmoGetPortDetail.class);
    // binarySearch assumes portDtlList is sorted in the order SJmoPortIndex compares by. A
    // negative result means no match, and the returned list stays empty.
    int portIndex = Collections.binarySearch(portDtlList, targetPort);
    if (portIndex >= 0) {
      // ポート情報と、チャップユーザ情報内のターゲット情報
      SJmoPortDetail portDtl = portDtlList.get(portIndex);
      retList.add(portDtl);
      // The nested target info is added, not the row. This gives the parent's toDispString the
      // two-element shape it casts: port detail first, target info second.
      retList.add(((SJctrChapUserWithTgInfo) index).getIscsiTargetInfo());
    }
    return retList;
  }

}
