/*
 * Shows each CLPR's resident extent value, read from SJmoClprInfo.getIDCRExtentLimit, and marks
 * the column unsupported when SJctrDataController.isHM() is true at construction. getNeedModelData
 * must run before getNumber or toDispString, since it caches the diff CLPR list they search.
 * toDispString pairs the row's value with the matching diff value through
 * SJctrVpmUtility.toDiffParamDisplay. getNumber returns a single value for sorting.
 */
package lanvivan.sn2.controller.com.column.vpm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * CLPRの常駐Extent数を表示するカラム
 */
public class SJctrResidentExtentsColumnFromClprInfo extends SJctrColumn implements SJctrClprColumDiffInterface{

  /**
   * Diff CLPR models or an empty list; null until getNeedModelData first runs, and searched with
   * binarySearch, so it must be sorted by SJmoClprInfo's natural order.
   */
  private List<SJmoClprInfo> diffClprList;

  public SJctrResidentExtentsColumnFromClprInfo(String sNameKey) {
    super(sNameKey);

    this.setScreenId("VPM");
    this.setPartsId("NUM_OF_RESIDENT");
    if(SJctrDataController.isHM()){
      //HMバージョンではサポートしない。
      this.setSupportColumn(false);
    }
  }

  /**
   * 外部からのデータ取得依存チェック
   *
   * @return 要求モデル種別リスト
   * @see lanvivan.sn2.controller.com.column.SJctrColumnInterface#getNeedModelKind()
   */
  public java.util.List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    // Only CLPR info is requested; the diff list is read from the model map under
    // KEY_CLASS_DIFF_CLPR_INFO_LIST.
    ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    alList.add(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
    return alList;
  }

  /**
   * モデルデータ加工処理
   *
   * @param index
   * @param getModelData
   * @return 加工後モデルデータ
   * @see lanvivan.sn2.controller.com.column.SJctrColumnInterface#getNeedModelData(java.lang.Object, java.util.Map)
   */
  @SuppressWarnings("unchecked")
  public java.util.List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> getModelData) {

      ArrayList<Object> retList = new ArrayList<Object>();

      // A non-CLPR index yields an empty list, which toDispString shows as "?".
      if(index instanceof SJmoClprInfo){
          retList.add((SJmoClprInfo)index);
      }

      if(diffClprList == null) {
          List<SJmoClprInfo> getModelList =(List<SJmoClprInfo>)getModelData.get(KEY_CLASS_DIFF_CLPR_INFO_LIST);
          // Absent or empty diff data is cached as an empty list, so callers need only isEmpty; it
          // is not reloaded on later calls.
          if(getModelList != null && getModelList.size() != 0) {
              diffClprList = getModelList;
          } else {
              diffClprList = Collections.emptyList();
          }
      }


      return retList;
  }

  @Override
  public int getFilterType() {
      return 0;
  }


  
  /* (非 Javadoc)
   * @see lanvivan.sn2.controller.com.column.SJctrColumnInterface#getSortType()
   */
  public int getSortType() {
      return 1;
  }

  /**
   * @return ソート用の数値（取得できない場合は-1）
   */
  @SuppressWarnings("unchecked")
  @Override protected long getNumber(Map<String, Object> dat) {

      long lRet = -1;
      Object objKey = this.getPrimaryKeyObject(dat);

      // PK検証
      if(objKey != null && (objKey instanceof SJmoClprInfo)) {
          SJmoClprInfo clprInfo = (SJmoClprInfo)objKey;
          // Seeding lRet with the row's own value means a CLPR missing from a non-empty diff list
          // sorts by its own limit, where the count columns return -1.
          lRet = clprInfo.getIDCRExtentLimit();

          if(diffClprList.isEmpty() == false) {
              // 差分がある場合、より右辺となるモデルの値を採用
              int iSearch = Collections.binarySearch(diffClprList, clprInfo);
              // A negative binarySearch result means no matching diff CLPR, so the own value set
              // above is kept.
              if(iSearch >= 0) {
                  SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
                  lRet = diffClprInfo.getIDCRExtentLimit();
              }
          } else {
              lRet = clprInfo.getIDCRExtentLimit();
          }
      }

      return lRet;
  }

  /* (非 Javadoc)
   * @see lanvivan.sn2.controller.com.column.SJctrColumnInterface#toDispString()
   */
  public String toDispString(List<?> dataList) {
      String strRet = null;

      // 1modelDataののみ対応
      if(dataList == null || dataList.size()==0 || !(dataList.get(0) instanceof SJmoClprInfo)){
          //何もしない

      }else{
          SJmoClprInfo  clprInfo = (SJmoClprInfo)dataList.get(0);
          // E.g. own limit 10 and diff limit 12 pass "10" and "12" to toDiffParamDisplay.
          strRet = String.valueOf(clprInfo.getIDCRExtentLimit());

          // 差分がある場合、右辺の数値を付記
          if(diffClprList.isEmpty() == false) {
              int iSearch = Collections.binarySearch(diffClprList, clprInfo);
              if(iSearch >= 0) {
                  SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);

                  String strDiff = String.valueOf(diffClprInfo.getIDCRExtentLimit());
                  strRet = SJctrVpmUtility.toDiffParamDisplay(strRet, strDiff);

              }else{
                SJctrLogUty.warn("SJctrResidentExtentsColumnFromClprInfo","toDispString","Search failure for CLPR. CLPRID"+clprInfo.getSClpr());
                // Here a failed lookup gives "?", although getNumber keeps the own value in the
                // same case.
                strRet = null;
              }

          }
      }

      // Null from an unusable dataList or from a failed lookup becomes "?".
      if(strRet == null){
          strRet = "?";
      }
      return strRet;
  }
}
