/*
 * Column showing the remote target secret of an iSCSI target path only in masked form, never as
 * the secret text itself.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

public class SJctrRemoteSecretColumnFromIscsiTargetPathInfo
    extends SJctrSecretColumnFromIscsiTargetInfo {

  /**
   * コンストラクタ。<br>
   * @param key 列に表示する項目名。
   */
  public SJctrRemoteSecretColumnFromIscsiTargetPathInfo(String key) {
    super(key);
  }

  /**
   * iSCSIターゲットパス情報から接続先のシークレットの表示文字列を取得する。<br>
   * シークレットが設定されている場合は伏字を返す。<br>
   */
  public String toDispString(List<?> dataList) {
    String ret = "?";

    if (dataList != null && dataList.size() > 0) {
      SJmoIscsiTargetPathInfo iscsiTargetPathInfo
      = (SJmoIscsiTargetPathInfo) dataList.get(0);
      if (iscsiTargetPathInfo != null) {
        // Any non-empty secret shows the same six asterisks whatever its length, so the length is
        // not revealed. An empty secret shows blank.
        if (iscsiTargetPathInfo.getStrTargetSecret().length() != 0) {
          ret = "******";
        } else {
          ret = "";
        }
      }
    }
    return ret;
  }

}
