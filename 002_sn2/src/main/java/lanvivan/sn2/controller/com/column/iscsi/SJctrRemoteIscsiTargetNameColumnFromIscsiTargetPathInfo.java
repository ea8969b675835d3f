/*
 * Column showing the target name of an iSCSI target path. It keeps the rest of the target name
 * column's behaviour but takes the name straight from the row.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

public class SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo
  extends SJctrIscsiTargetNameColumnFromIscsiTargetInfo {

    public SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo(String key) {
        super(key);
    }

  @Override
  public String toDispString(List<?> dataList) {
    String ret = "?";

    if (dataList != null && dataList.size() > 0) {
      SJmoIscsiTargetPathInfo iscsiTargetPathInfo
          = (SJmoIscsiTargetPathInfo) dataList.get(0);
      if (iscsiTargetPathInfo != null) {
          // Any non-null path info replaces "?" with its stored target name, without further
          // formatting.
          ret = iscsiTargetPathInfo.getStrTargetName();
      }
    }

    return ret;
  }

  public List<?> getNeedModelData(Object index
      , final Map<Class<?>, List<?>> modelData) {

    List<SJmoIscsiTargetPathInfo> retList
    = new ArrayList<SJmoIscsiTargetPathInfo>(1);

    // The row itself is the only entry, so it must be a SJmoIscsiTargetPathInfo. The modelData map
    // is not consulted.
    retList.add((SJmoIscsiTargetPathInfo) index);

    return retList;
  }
}
