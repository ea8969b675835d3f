/*
 * Variant of the VVOL management task column that shows the pool utility's hyphen string instead
 * of "?" when the LDEV has no HDP relation.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;

/**
 * ＜画面項目＞ 
 * 　ＶＶＯＬ管理タスク
 * ＨＤＰボリュームがＨＤＰ関連情報に情報として存在しない場合
 * 「－」を表示する
 * 
 */
public class SJctrVVOLManagementTaskColumnFromLdevDetail2 extends SJctrVVOLManagementTaskColumnFromLdevDetail {
  /**
   * コンストラクタ
   * @param key キー
   */
  public SJctrVVOLManagementTaskColumnFromLdevDetail2(String key) {
    super(key);
  }

  @Override
  public String toDispString(List<?> dataList) {
    // (1) dataListがnullでない場合、長さがゼロでない場合、データがある
    String rtn = SJctrPoolUtility.HAIFUN_STR;
    // Only a non-empty list reaches the parent's formatting.
    if(null != dataList && 0 != dataList.size()) {
      rtn = super.toDispString(dataList);
    }
    return rtn;
  }
}
