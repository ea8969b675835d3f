/*
 * Column showing the remote IP address of an iSCSI target path. The display text comes from an
 * IPv4 or IPv6 formatter of the table's iSCSI utility, chosen by the path's IP type. Sorting
 * compares the rows' path info objects with a dedicated IP address comparator rather than the
 * displayed strings.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoIpAddressComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

public class SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo
extends SJctrColumn {

  public SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo(String key) {
    super(key);
  }


  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    setLabel(util.getGuidance("IP_ADDRESS"));
  }


  /**
   * No model kinds are requested; the path info is taken from the row itself.
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> list
    = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);

    return list;
  }



  public String toDispString(List<?> dataList) {
    String ret = "?";

    // A null or empty list, or a null first entry, keeps "?".
    if (dataList != null && dataList.size() > 0) {
      SJmoIscsiTargetPathInfo iscsiTargetPathInfo
      = (SJmoIscsiTargetPathInfo) dataList.get(0);
      if (iscsiTargetPathInfo != null) {
        // Only types 0 and 1 choose a formatter. Any other type falls through both branches and
        // leaves "?".
        int ipType = iscsiTargetPathInfo.getIIpType();
        SJctrIscsiUtility iscsiUty
        = getTable().getComUtility().getIscsiUtility();
        // 0: IPv4, 1: IPv6
        if (ipType == 0) {
          ret = iscsiUty.getIpv4AddrString(iscsiTargetPathInfo);
        } else if (ipType == 1) {
          ret = iscsiUty.getIpv6AddrString(iscsiTargetPathInfo);
        }

      }
    }
    return ret;
  }


  /**
   * Sorting works on the row objects taken from each row map, so the order follows the comparator
   * and not the display text.
   */
  @Override
  public Comparator<HashMap<String, Object>> createComparator() {
    Comparator<HashMap<String, Object>> retComparator
    = new Comparator<HashMap<String, Object>>() {
      public int compare(HashMap<String, Object> o1
          , HashMap<String, Object> o2) {

        // A new comparator instance is created on every compare call.
        Comparator<Object> comparator
        = new SJctrIscsiTargetPathInfoIpAddressComparator();

        return comparator.compare(
            getPrimaryKeyObject(o1)
            , getPrimaryKeyObject(o2));
      }
    };
    return retComparator;
  }
}
