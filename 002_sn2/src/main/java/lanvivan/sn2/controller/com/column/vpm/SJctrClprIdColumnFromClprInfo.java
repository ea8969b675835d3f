/*
 * Shows each CLPR info row's CLPR id as text and reports the same id as the row's numeric value.
 * Only SJmoClprInfo rows produce a value; any other row gives -1 as its number and "?" as its
 * cell.
 */
package lanvivan.sn2.controller.com.column.vpm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * SJctrClprIdColumnFromClprInfo
 *
 * CLPR情報からCLPR IDを表示・検索・ソートするカラム
 *
 */
public class SJctrClprIdColumnFromClprInfo extends SJctrColumn {

  public SJctrClprIdColumnFromClprInfo(String key) {
    super(key);
    setPartsId("CLPR_ID");
  }

  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();
    alList.add(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
    return alList;
  }


  @Override
  public int getFilterType() {
    return 2;
  }

  @Override
  public int getSortType() {
    return 1;
  }

  @Override
  protected long getNumber(Map<String, Object> dat) {
    // -1 is the number reported when the row key is not CLPR info.
    long lRet = -1;

    Object objKey = getPrimaryKeyObject(dat);
    if ((objKey != null) && (objKey instanceof SJmoClprInfo)) {
      SJmoClprInfo clprInfo = (SJmoClprInfo)objKey;
      // Reports the CLPR id itself as the row number, unlike toDispString, which formats the same
      // id as text.
      lRet = clprInfo.getSClpr();
    }

    return lRet;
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
      if (dataList.get(0) instanceof SJmoClprInfo) {
        SJmoClprInfo clprInfo = (SJmoClprInfo)dataList.get(0);
        // A missing or non-CLPR row keeps the "?" placeholder; otherwise the id is passed to
        // toDecString.
        strRet = SJctrComUtility.toDecString(clprInfo.getSClpr());
      }
    }

    return strRet;
  }

}
