/*
 * Declares a VPM CACHE_SIZE column that requests no model kinds and whose cells are always empty
 * strings. It contributes only its screen and parts identifiers.
 */
package lanvivan.sn2.controller.com.column.vpm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrClprCapacityColumn
 *
 * モデルデータを持たず空文字列を表示するCLPRキャッシュサイズのカラム
 */
public class SJctrClprCapacityColumn extends SJctrColumn {

  public SJctrClprCapacityColumn(String key) {
    super(key);
    setScreenId("VPM");
    setPartsId("CACHE_SIZE");
  }

  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    return (new ArrayList<Class<? extends SJmoGetKind_IF>>());
  }

  @Override
  public String toDispString(List<?> dataList) {
    return (new String());
  }

}
