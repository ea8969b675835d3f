/*
 * Supplies a VPM column whose value is a CLPR's general cache capacity, computed as cache capacity
 * minus DCR capacity. For each row, getNeedModelData returns the row's SJmoClprInfo. On its first
 * call it also captures the comparison list stored under KEY_CLASS_DIFF_CLPR_INFO_LIST. getNumber
 * reports the row's numeric value and toDispString renders the cell, and both read that captured
 * list without a null check, so getNeedModelData must run before either.
 */
package lanvivan.sn2.controller.com.column.vpm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * SJctrCacheGeneralCapacityColumnFromClprInfo
 *
 * CLPR情報からGENERALキャッシュ容量値を表示・検索・ソートするカラム
 */
public class SJctrCacheGeneralCapacityColumnFromClprInfo
    extends SJctrCapacityColumn
    implements SJctrClprColumDiffInterface {

  /**
   * Comparison CLPR list. It is null until the first getNeedModelData call, then holds either the
   * supplied list or an empty one, and is never replaced afterwards.
   */
  private List<SJmoClprInfo> diffClprList;

  public SJctrCacheGeneralCapacityColumnFromClprInfo(String key) {
    super(key);
    setScreenId("VPM");
    setPartsId("GENERAL");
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
    // Only an SJmoClprInfo index is passed on; any other index yields an empty list, which
    // toDispString renders as "?".
    if (index instanceof SJmoClprInfo) {
      retList.add((SJmoClprInfo) index);
    }

    // Captured once, so later rows reuse the first list. A missing or empty entry becomes an empty
    // list, so the other methods only need to test isEmpty.
    if (diffClprList == null) {
      @SuppressWarnings("unchecked")
      List<SJmoClprInfo> getModelList
          = (List<SJmoClprInfo>)modelData.get(KEY_CLASS_DIFF_CLPR_INFO_LIST);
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
    // Stays -1 when the key is not CLPR info, or when the comparison list is non-empty but holds
    // no matching entry.
    long lRet = -1;

    SJctrCapacityUtility capUtil = getTable().getComUtility().getCapacityUtility();

    Object objKey = getPrimaryKeyObject(dat);
    if ((objKey != null) && (objKey instanceof SJmoClprInfo)) {
      SJmoClprInfo clprInfo = (SJmoClprInfo)objKey;

      // With a comparison list present, the value comes from the matching comparison entry rather
      // than from the row itself. For example, cache 4096 and DCR 1024 pass 3072 to valueOf as MB.
      if (!diffClprList.isEmpty()) {
        // binarySearch gives a non-negative index only on an exact match, so the list must be
        // sorted in SJmoClprInfo's natural order.
        int iSearch = Collections.binarySearch(diffClprList, clprInfo);
        if (iSearch >= 0) {
          SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
          lRet = capUtil.valueOf(diffClprInfo.getICacheCapacity()
                                 - diffClprInfo.getIDCRCapacity()
                                 , SJctrCapacityUtility.UNIT.MB);
        }
      } else {
        lRet = capUtil.valueOf(clprInfo.getICacheCapacity()
                               - clprInfo.getIDCRCapacity()
                               , SJctrCapacityUtility.UNIT.MB);
      }
    }

    return lRet;
  }

  @Override
  public String toDispString(List<?> dataList) {
    String strRet = null;
    long lGeneralCache;

    if (dataList != null && dataList.size() != 0) {
      if (dataList.get(0) instanceof SJmoClprInfo) {
        SJmoClprInfo clprInfo = (SJmoClprInfo)dataList.get(0);

        String select = getUnitSelect();
        SJctrCapacityUtility.UNIT unit;
        // An empty unit selection falls back to GB; otherwise the text must name a UNIT constant.
        if (select.length() == 0) {
          unit = SJctrCapacityUtility.UNIT.GB;
        } else {
          unit = SJctrCapacityUtility.UNIT.valueOf(select);
        }

        SJctrCapacityUtility capUtil = getTable().getComUtility().getCapacityUtility();
        lGeneralCache =
            capUtil.valueOf(clprInfo.getICacheCapacity() - clprInfo.getIDCRCapacity(),
                            SJctrCapacityUtility.UNIT.MB);
        strRet = capUtil.toString(lGeneralCache, unit) + " " + capUtil.getUnitString(unit);

        // In comparison mode the cell shows both the row value and the matching comparison value,
        // combined by toDiffParamDisplay.
        if (!diffClprList.isEmpty()) {
          int iSearch = Collections.binarySearch(diffClprList, clprInfo);
          if (iSearch >= 0) {
            SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
            long lDiffGeneralCache =
                capUtil.valueOf(diffClprInfo.getICacheCapacity()
                                - diffClprInfo.getIDCRCapacity(),
                                SJctrCapacityUtility.UNIT.MB);
            String strDiff = capUtil.toString(lDiffGeneralCache, unit)
                             + " "
                             + capUtil.getUnitString(unit);
            strRet = SJctrVpmUtility.toDiffParamDisplay(strRet, strDiff);
          } else {
            SJctrLogUty.warn("SJctrCacheGeneralCapacityColumnFromClprInfo", "toDispString"
                             , "Search failure for CLPR. CLPRID"
                             + clprInfo.getSClpr());
            // A row that is absent from the comparison list is logged and shown as "?" instead of
            // its own value.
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
