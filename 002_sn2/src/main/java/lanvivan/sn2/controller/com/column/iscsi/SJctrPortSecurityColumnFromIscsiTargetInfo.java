/*
 * Port security column whose rows are iSCSI target info objects. getNeedModelData finds the row's
 * service port in the port detail list. On a match it returns that detail followed by the row.
 * toDispString then asks the table's iSCSI utility to turn that pair into the security text.
 * Subclasses change only where the port number comes from, by overriding getTargetPortId.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ポートのセキュリティカラム。<br>
 * セキュリティはiscsiユーティリティから取得する。<br>
 */
public class SJctrPortSecurityColumnFromIscsiTargetInfo
    extends SJctrPortSecuritySwitchColumnFromPortDetail {

  public SJctrPortSecurityColumnFromIscsiTargetInfo(String key) {
    super(key);
  }

  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    // The label is set after super.initGuidance, so this label is the one that remains even if the
    // parent also sets one.
    setLabel(util.getGuidance("PORT_SEC"));
  }
  @Override
  public List<?> getNeedModelData(Object index
      , Map<Class<?>, List<?>> modelData) {
    List<Object> retList = new ArrayList<Object>();
    // 現在位置からIndexを取得
    SJmoPortIndex targetPort = new SJmoPortIndex();
    // The key is a fresh index holding only the service port. Because getTargetPortId is
    // overridable, subclasses decide which object supplies that number.
    targetPort.setSPort(getTargetPortId(index));

    List<SJmoPortDetail> portDtlList
    = (List<SJmoPortDetail>) modelData
    .get(SJmoGetPortDetail.class);
    // Binary search requires portDtlList sorted consistently with the SJmoPortIndex ordering. A
    // negative index means the port is absent, and an empty list is returned.
    int portIndex = Collections.binarySearch(portDtlList, targetPort);
    if (portIndex >= 0) {
      // ポート情報と ターゲット情報
      SJmoPortDetail portDtl = portDtlList.get(portIndex);
      retList.add(portDtl);
      retList.add(index);
    }
    return retList;
  }

  @Override
  public String toDispString(List<?> dataList) {
    String ret = "?";
    // Exactly two entries are expected, the port detail then the target info. An empty list from a
    // failed lookup, or any other size, shows "?".
    if (dataList.size() == 2) {
      SJctrIscsiUtility iscsiUtil
      = getTable().getComUtility().getIscsiUtility();
      SJmoPortDetail portDetail = (SJmoPortDetail) dataList.get(0);
      SJmoIscsiTargetInfo targetInfo = (SJmoIscsiTargetInfo) dataList.get(1);
      ret = iscsiUtil.getSecurityString(portDetail, targetInfo);
    }
    return ret;
  }

  /**
   * 対象ポートのサービスポート番号を取得する。
   * @param rowInfo テーブルの現在行オブジェクト。
   * @return 対象ポートのサービスポート番号を返す。
   */
  protected short getTargetPortId(Object rowInfo) {
    SJmoIscsiTargetInfo iscsiInfo = (SJmoIscsiTargetInfo) rowInfo;
    short sPort = iscsiInfo.getSPort();
    return sPort;
  }

}
