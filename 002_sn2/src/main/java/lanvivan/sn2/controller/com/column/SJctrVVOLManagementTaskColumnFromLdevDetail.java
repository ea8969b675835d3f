/*
 * Column showing an LDEV's VVOL management task. getNeedModelKind asks for the HDP relation and
 * LDEV detail data. getNeedModelData finds the HDP relation matching the row's SJmoLdevDetail by
 * binary search. toDispString passes the first relation found to the pool utility for its display
 * text, or shows "?" when none was found.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ＜画面項目＞ 
 * 　ＶＶＯＬ管理タスク
 * 
 */
public class SJctrVVOLManagementTaskColumnFromLdevDetail extends SJctrColumn {
  /**
   * コンストラクタ
   * @param key キー
   */
  public SJctrVVOLManagementTaskColumnFromLdevDetail(String key) {
    super(key);
    setPartsId("VVOL_MANAGE_TASK");
  }
  
  /*
   * （非 Javadoc）
   *    モデルクラスのリストを返す
   * @see lanvivan.sn2.controller.com.SJctrColumn#getNeedModelKind()
   */
  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    // The HDP relation list requested here is the one getNeedModelData reads from the model data
    // map.
    ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    list.add(SJmoGetHDPRelation.class);
    list.add(SJmoGetLdevDetail.class);
    return list;
  }

  /*
   * （非 Javadoc）
   *   LDEV情報から、ＨＤＰ関連クラスを作成する
   * @see lanvivan.sn2.controller.com.SJctrColumn#getNeedModelData(java.lang.Object,
   *      java.util.Map)
   */
  @Override
  public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
    // (1) 必要なモデルを生成し保持する
    // (2) モデルからパラメータを作成する
    ArrayList<Object> retList = new ArrayList<Object>();
    // The row index must be an SJmoLdevDetail; anything else, including null, is logged as a
    // warning and yields an empty list.
    if(null != index && index instanceof SJmoLdevDetail ) {
      // (1) 引数から、LDEV情報を取り出す
      SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;
      // (2) ＨＤＰ関連情報から、引数LDEVと同じKCUCLDEVを持つデータを取り出す。
      List<SJmoHDPRelation> hdpRelList = new ArrayList<SJmoHDPRelation>((List<SJmoHDPRelation>)modelData.get(SJmoGetHDPRelation.class));
      // The list is copied before the search and must already be sorted in the order its relations
      // compare against an LDEV detail; a negative result means the LDEV has no relation.
      int iHdpRelIdx = Collections.binarySearch(hdpRelList, ldevDtl);
      if(0 <= iHdpRelIdx ) {
        SJmoHDPRelation hdpRel = hdpRelList.get(iHdpRelIdx);
        retList.add(hdpRel);
      }
    } else {
      SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
    }
    return retList;
  }
  
  /*
   * （非 Javadoc）
   * 　　ＨＤＰ関連情報から、ＶＶＯＬ管理タスクを生成する
   * @see lanvivan.sn2.controller.com.SJctrColumn#toDispString(java.util.List)
   */
  @Override
  public String toDispString(List<?> dataList) {
    String strRtn = "?";
    
    // (1) nullチェック
    // (2) SJmoHDPRelationを取り出す
    // (3) ＨＤＰ関連情報から、ＶＶＯＬ管理タスクを取得する
    SJmoHDPRelation hdpRel = null;
    // When no relation was found the list is empty and "?" is kept.
    if(null != dataList && 0 != dataList.size()) {
      hdpRel = (SJmoHDPRelation)dataList.get(0);
      SJctrComUtility comUtl = this.getTable().getComUtility();
      SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
      // Only the first element is read, and getNeedModelData adds at most one.
      strRtn = poolUtl.toVVOLManagementTaskDisplay(hdpRel);
      
    }
    return strRtn;
  }

  /*
   * （非 Javadoc）
   * @see lanvivan.sn2.controller.com.SJctrColumn#getFilterType()
   */
  @Override
  public int getFilterType() {
    return 3;
  }
}
