/*
 * Port security column for rows that are SJmoIscsiName objects, which serve directly as the port
 * index for the lookup done in SJctrPortSecurityColumnFromPortIndex.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

public class SJctrPortSecurityColumnFromIscsiNameInfoIncludeNewHost
    extends SJctrPortSecurityColumnFromPortIndex {

  public SJctrPortSecurityColumnFromIscsiNameInfoIncludeNewHost(String key) {
    super(key);
  }

  @Override
  protected SJmoPortIndex getTargetPortIndex(Object rowInfo) {
    // The row itself is returned as the search key, so the cast to SJmoIscsiName must succeed for
    // every row of this column.
    return ((SJmoIscsiName) rowInfo);
  }

  @Override
  public String toDispString(List<?> dataList) {
    String ret = "?";

    // An empty list means no port detail matched, and it displays as an empty string instead of
    // the parent's "?".
    if (dataList.size() == 0) {
      ret = "";
    } else {
      ret = super.toDispString(dataList);
    }
    return ret;
  }
}
