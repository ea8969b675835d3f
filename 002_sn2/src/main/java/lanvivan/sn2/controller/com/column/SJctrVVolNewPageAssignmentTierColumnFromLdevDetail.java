/*
 * Column showing the new page assignment tier of an LDEV. getNeedModelData returns the row's
 * SJmoLdevDetail, followed by its HDP relation when a binary search finds one. toDispString picks
 * both objects out of that list by type and asks the CVS utility for the display text. When either
 * object is missing it logs a warning and shows "?".
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ＜画面項目＞
 * 　新規ページ階層割り当て
 *
 */
public class SJctrVVolNewPageAssignmentTierColumnFromLdevDetail extends SJctrColumn {
  /**
   * コンストラクタ
   * @param key キー
   */
  public SJctrVVolNewPageAssignmentTierColumnFromLdevDetail(String key) {
    super(key);
    setPartsId("NEWPAGEASSIGNMENT");
  }

  /*
   * （非 Javadoc）
   *    モデルクラスのリストを返す
   * @see lanvivan.sn2.controller.com.SJctrColumn#getNeedModelKind()
   */
  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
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
    // A null or non-LDEV-detail index is logged as a warning and yields an empty list.
    if(null != index && index instanceof SJmoLdevDetail ) {
      // (1)
      SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;
      // The LDEV detail goes in first and unconditionally, because toDispString needs it alongside
      // the relation.
      retList.add(ldevDtl);
      // (2) ＨＤＰ関連情報から、引数LDEVと同じKCUCLDEVを持つデータを取り出す。
      List<SJmoHDPRelation> hdpRelList = new ArrayList<SJmoHDPRelation>((List<SJmoHDPRelation>)modelData.get(SJmoGetHDPRelation.class));
      // Searches a copy of the HDP relation list, which must be sorted in the order its relations
      // compare against an LDEV detail; a negative result leaves only the LDEV detail in the list.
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
   * 　　引数よりＬＤＥＶ詳細情報とＨＤＰ関連情報を取り出し
   *
   * @see lanvivan.sn2.controller.com.SJctrColumn#toDispString(java.util.List)
   */
  @Override
  public String toDispString(List<?> dataList) {
    String strRtn = "?";
    // (1) nullチェック
    // (2)SJmoLdevDetail、SJmoHDPRelationを取り出す
    // (3) 新規ページ階層割り当て情報を取得する
    SJmoLdevDetail ldevDtl = null;
    SJmoHDPRelation hdpRel = null;
    if(null != dataList && 0 != dataList.size()) { // (1)
      // Elements are matched by type rather than by position, and a later element of the same type
      // replaces an earlier one.
      for(int iListCnt = 0; iListCnt < dataList.size(); iListCnt++) {
        // (2)
        Object obj = dataList.get(iListCnt);
        if(null != obj && obj instanceof SJmoLdevDetail ) {
          ldevDtl = (SJmoLdevDetail)obj;
        } else if(null != obj && obj instanceof SJmoHDPRelation) {
          hdpRel = (SJmoHDPRelation)obj;
        }
      }
      // An LDEV with no HDP relation reaches this point with hdpRel null, so it is logged and
      // shown as "?".
      if(null != ldevDtl && null != hdpRel) {
        // (3)
        SJctrComCVSUtility cvsUtl = getTable().getComUtility().getCVSUtility();
        strRtn = cvsUtl.getNewPageAssignmentDisplay(ldevDtl, hdpRel);
      } else {
        SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "Paramater Error");
      }
    } else {
      // A null or empty list also keeps "?" after the warning.
      SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
    }
    return strRtn;
  }

  @Override
  public int getFilterType() {
    return 3;
  }
}
