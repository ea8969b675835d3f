/*
 * Column showing the authentication method of an iSCSI target path. It requests no model kinds, so
 * the path info must arrive as the first entry of the data list. The table's iSCSI utility formats
 * it, and "?" stands for missing data.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

public class SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo
extends SJctrColumn {

  public SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo(String key) {
    super(key);
  }

  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    setLabel(util.getGuidance("AUTH_METHOD"));
  }

  /**
   * The list is empty because this column reads only the row's own path info and needs no other
   * model data.
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> list
    = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);

    return list;
  }

  public String toDispString(List<?> dataList) {
    String ret = "?";

    // A null or empty list, or a null first entry, leaves the result as "?".
    if (dataList != null && dataList.size() > 0) {
      SJmoIscsiTargetPathInfo iscsiTargetPathInfo
      = (SJmoIscsiTargetPathInfo) dataList.get(0);
      if (iscsiTargetPathInfo != null) {
        SJctrIscsiUtility iscsiUty
        = getTable().getComUtility().getIscsiUtility();

        ret = iscsiUty.getIscsiPathAuthMethodString(iscsiTargetPathInfo);
      }
    }

    return ret;
  }

  @Override
  public int getFilterType() {
    // Overrides the parent's filter type with 3, the same value the mutual CHAP column returns.
    return 3;
  }
}
