/*
 * Supplies a column for a CLPR's total cache capacity as given by getICacheCapacity, with no DCR
 * adjustment. Its identifiers depend on isHM() at construction. getNeedModelData returns the row's
 * SJmoClprInfo and captures the comparison list once. getNumber and toDispString read that list
 * unguarded, so getNeedModelData must be called before them.
 */
package lanvivan.sn2.controller.com.column.vpm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * SJctrCacheTotalCapacityColumnFromClprInfo
 *
 * CLPR情報からtotalキャッシュ容量値を表示・検索・ソートするカラム
 */
public class SJctrCacheTotalCapacityColumnFromClprInfo
    extends SJctrCapacityColumn
    implements SJctrClprColumDiffInterface {

  /**
   * Set by the first getNeedModelData call to the comparison list or an empty list; later calls
   * keep it.
   */
  private List<SJmoClprInfo> diffClprList;

  public SJctrCacheTotalCapacityColumnFromClprInfo(String key) {
    super(key);
    // If isHM() is false, only the parts id changes and the screen id stays as the superclass set
    // it; otherwise VPM and CACHE_SIZE are used.
    if (!SJctrDataController.isHM()) {
      setPartsId("TOTAL");
    } else {
      setScreenId("VPM");
      setPartsId("CACHE_SIZE");
    }
  }

  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();
    alList.add(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
    return alList;
  }

  @Override
  public List<?> getNeedModelData(Object index,
                                  Map<Class<?>, List<?>> modelData) {

    ArrayList<Object> retList = new ArrayList<>();
    if (index instanceof SJmoClprInfo) {
      retList.add((SJmoClprInfo) index);
    }

    if (diffClprList == null) {
      @SuppressWarnings("unchecked")
      List<SJmoClprInfo> getModelList
          = (List<SJmoClprInfo>)modelData.get(KEY_CLASS_DIFF_CLPR_INFO_LIST);
      // A null or empty entry becomes an empty list, which makes every later value come from the
      // row itself.
      if (getModelList != null && getModelList.size() != 0) {
        diffClprList = getModelList;
      } else {
        diffClprList = Collections.emptyList();
      }
    }

    return retList;
  }

  @Override
  public int getFilterType() {
    return 4;
  }

  @Override
  public int getSortType() {
    return 1;
  }

  @Override
  protected long getNumber(Map<String, Object> dat) {
    // -1 marks a non-CLPR key, or a CLPR with no match in a non-empty comparison list.
    long lRet = -1;

    SJctrCapacityUtility capUtil = getTable().getComUtility().getCapacityUtility();

    Object objKey = getPrimaryKeyObject(dat);
    if ((objKey != null) && (objKey instanceof SJmoClprInfo)) {
      SJmoClprInfo clprInfo = (SJmoClprInfo)objKey;

      // Comparison mode reports the matched entry's cache capacity in place of the row's. For
      // example, row 2048 and comparison 4096 give 4096 to valueOf as MB.
      if (!diffClprList.isEmpty()) {
        // binarySearch finds a match only in a list sorted by SJmoClprInfo's natural order.
        int iSearch = Collections.binarySearch(diffClprList, clprInfo);
        if (iSearch >= 0) {
          SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
          lRet = capUtil.valueOf(diffClprInfo.getICacheCapacity(), SJctrCapacityUtility.UNIT.MB);
        }
      } else {
        lRet = capUtil.valueOf(clprInfo.getICacheCapacity(), SJctrCapacityUtility.UNIT.MB);
      }
    }

    return lRet;
  }

  @Override
  public String toDispString(List<?> dataList) {
    String strRet = null;
    long lTotalCache;

    if (dataList != null && dataList.size() != 0) {
      if (dataList.get(0) instanceof SJmoClprInfo) {
        SJmoClprInfo clprInfo = (SJmoClprInfo)dataList.get(0);

        String select = getUnitSelect();
        SJctrCapacityUtility.UNIT unit;
        // An empty selection defaults to GB; otherwise the text must match a UNIT constant name.
        if (select.length() == 0) {
          unit = SJctrCapacityUtility.UNIT.GB;
        } else {
          unit = SJctrCapacityUtility.UNIT.valueOf(select);
        }

        SJctrCapacityUtility capUtil = getTable().getComUtility().getCapacityUtility();
        lTotalCache = capUtil.valueOf(clprInfo.getICacheCapacity(), SJctrCapacityUtility.UNIT.MB);
        strRet = capUtil.toString(lTotalCache, unit) + " " + capUtil.getUnitString(unit);

        // A match yields a combined string of the row and comparison values from
        // toDiffParamDisplay; no match is logged and shown as "?".
        if (!diffClprList.isEmpty()) {
          int iSearch = Collections.binarySearch(diffClprList, clprInfo);
          if (iSearch >= 0) {
            SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
            long lDiffTotakCache = capUtil.valueOf(diffClprInfo.getICacheCapacity()
                                   , SJctrCapacityUtility.UNIT.MB);
            String strDiff = capUtil.toString(lDiffTotakCache, unit) + " " + capUtil.getUnitString(unit);
            strRet = SJctrVpmUtility.toDiffParamDisplay(strRet, strDiff);

          } else {
            SJctrLogUty.warn("SJctrCacheTotalCapacityColumnFromClprInfo", "toDispString"
                             , "Search failure for CLPR. CLPRID"
                             + clprInfo.getSClpr());
            strRet = null;
          }
        }
      }
    }

    if (strRet == null) {
      strRet = "?";
    }

    return strRet;
  }

}
