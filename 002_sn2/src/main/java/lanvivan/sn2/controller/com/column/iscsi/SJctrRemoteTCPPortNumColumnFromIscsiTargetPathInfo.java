/*
 * Column showing the TCP port number of an iSCSI target path, as text through toDispString and as
 * a number through getNumber.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

public class SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo
extends SJctrTCPPortNumColumnFromPortDetail {

  /**
   * コンストラクタ。
   * @param key 設定された列のスキーマ名。
   */
  public SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo(String key) {
    super(key);
  }

  public String toDispString(List<?> dataList) {
    String ret = "?";

    if (dataList != null && dataList.size() > 0) {
      SJmoIscsiTargetPathInfo iscsiTargetPathInfo
      = (SJmoIscsiTargetPathInfo) dataList.get(0);

      if (iscsiTargetPathInfo != null) {
        // The number is shown in plain decimal; for example, 3260 becomes "3260".
        ret = String.valueOf(iscsiTargetPathInfo.getITcpPortNumber());
      }
    }
    return ret;
  }

  protected long getNumber(Map<String, Object> dat) {
    // -1 is returned when the row map yields no path info. Otherwise the result is the path's TCP
    // port number.
    long number = -1;

    SJmoIscsiTargetPathInfo pathInfo
    = (SJmoIscsiTargetPathInfo) this.getPrimaryKeyObject(dat);

    if (pathInfo != null) {
      number = pathInfo.getITcpPortNumber();
    }
    return number;
  }

}
