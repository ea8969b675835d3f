/*
 * Displays only the row's own DCR capacity, formatted by toUnitString. All other behaviour,
 * including the comparison-based numeric value, is inherited from the resident column.
 */
package lanvivan.sn2.controller.com.column.vpm;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * SJctrCacheResidentCapacityColumnFromClprInfoEx
 *
 * CLPR情報からDCRキャッシュ容量値を表示するカラム
 */
public class SJctrCacheResidentCapacityColumnFromClprInfoEx
    extends SJctrCacheResidentCapacityColumnFromClprInfo {

  public SJctrCacheResidentCapacityColumnFromClprInfoEx(String key) {
    super(key);
  }

  @Override
  public String toDispString(List<?> dataList) {
    // "?" covers an empty list or a non-CLPR first element. The comparison list and the unit
    // selection play no part in this cell.
    String strRet = "?";

    if (dataList != null && dataList.size() != 0) {
      if (dataList.get(0) instanceof SJmoClprInfo) {
        SJmoClprInfo clprInfo = (SJmoClprInfo)dataList.get(0);

        SJctrCapacityUtility capUtil = getTable().getComUtility().getCapacityUtility();
        long lBlockSize = capUtil.valueOf(clprInfo.getIDCRCapacity(),
                                          SJctrCapacityUtility.UNIT.MB);
        strRet = capUtil.toUnitString(lBlockSize);
      }
    }

    return strRet;
  }

}
