/*
 * Renders, for each SJmoPgDetail row, the CLPR it references as a name-and-ID string.
 * getNeedModelData passes the row through and, on its first call, captures the CLPR info list from
 * modelData. toDispString then looks the row's CLPR up in that list, so the two must be called in
 * that order.
 */
package lanvivan.sn2.controller.com.column.vpm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * SJctrClprFromPgDetailColumn
 *
 * PG詳細情報からCLPR名とIDを表示・フィルタするカラム
 *
 */
public class SJctrClprFromPgDetailColumn extends SJctrColumn {

  // CLPR情報リスト
  private List<SJmoClprInfo> clprList;

  /**
   * コンストラクタ
   *
   * @param key String
   */
  public SJctrClprFromPgDetailColumn(String key) {
    super(key);
    setPartsId("CLPR");
  }

  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();
    alList.add(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);
    // Both kinds are needed, because the row data and the CLPR lookup list come from different
    // models.
    alList.add(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
    return alList;
  }

  @Override
  public List<?> getNeedModelData(Object index,
                                  Map<Class<?>, List<?>> modelData) {
    ArrayList<Object> retList = new ArrayList<>();
    if (index instanceof SJmoPgDetail) {
      retList.add((SJmoPgDetail) index);
    }

    // CLPR情報一覧を取得
    if (clprList == null) {
      @SuppressWarnings("unchecked")
      List<SJmoClprInfo> getModelList
          = (List<SJmoClprInfo>)modelData.get(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
      // Captured once. An absent or empty list becomes an empty list, so later lookups fall
      // through to "?" instead of failing.
      if (getModelList != null && getModelList.size() != 0) {
        clprList = getModelList;
      } else {
        clprList = Collections.emptyList();
      }
    }

    return retList;
  }

  /**
   * データをカラムの表示用文字列に変換する。
   *
   * @param dataList List<?>
   * @return 変換後の文字列
   */
  @Override
  public String toDispString(List<?> dataList) {
    String strRet = "?";

    if (dataList != null && dataList.size() != 0) {
      if (dataList.get(0) instanceof SJmoPgDetail) {
        SJmoPgDetail pgDtl = (SJmoPgDetail)dataList.get(0);

        // The search uses a probe object that carries only the CLPR id. A match therefore depends
        // on SJmoClprInfo being ordered by that id and on clprList being sorted the same way.
        SJmoClprInfo clpr = new SJmoClprInfo();
        clpr.setSClpr(pgDtl.getCLPR());
        int iSearch = Collections.binarySearch(clprList, clpr);
        // A negative search result leaves "?", so a CLPR id that is not in the list is shown as
        // unknown.
        if (iSearch >= 0) {
          strRet = SJctrVpmUtility.toClprNameIdDisplay(clprList.get(iSearch));
        }
      }
    }

    return strRet;
  }

  @Override
  public int getFilterType() {
    return 3;
  }
}
