/*
 * Used-percent column for port LUN table rows. getNeedModelData resolves the row's LDEV detail by
 * binary search and, for a virtual volume, its HDP relation; it returns that model and caches it
 * in modelDataMap under the row key. toDispString shows the relation's ratio, or a hyphen for
 * other LDEVs, and getNumber reads the cache to give a sort value. getNeedModelData must run
 * before getNumber, because modelDataMap is created there.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <p><span style="color:#5f9ea0;">総称</span><span style="color:#cd5c5c;">仮想ボリューム使用容量割合</span></p>
 * <p><strong>＜画面項目＞</strong></p>
 * <ul>
 * <li>
 * 使用済み[%]
 * </li>
 * </ul>
 * <p><strong>＜表示条件＞</strong></p>
 * <ul>
 * <li>
 * なし
 * <li>
 * </li>
 * </li>
 * </ul>
 * <p><strong>＜モデルクラス＞　LDEV詳細情報</strong></p>
 * <ul>
 * <li>
 * <p>使用済み[%] 　　　<span style="color:#ff1493;"><=></span>　[プール容量の合計使用ＬＢＡ÷プール容量合計ＬＢＡ×100]</p>
 * <p> b周期：使用済容量[LBA] ÷ 容量[LBA]×100　(小数点以下切り捨て)：表示</p>
 * <p> 使用容量：プール容量参照APIより、取得<br>
 * プール容量合計ＬＢＡ：LDEV詳細情報より取得<br>
 * LDEV詳細情報：メモリーアウトから<br>
 * </p>
 * </li>
 * </ul>
 * <p><strong>＜ソート対象＞</strong></p>
 * <ul>
 * <li>
 * あり
 * </li>
 * </ul>
 *
 */
public class SJctrVVolCapacityUsedRatioColumnFromPortLunTableKey extends SJctrVVolCapacityUsedRatioColumnFromLdevDetailColumn {

  /** 仮想モデルデータマップ */
  private Map<Object, Object> modelDataMap = null;

  /**
   * コンストラクタ
   * @param key ガイダンスキー値
   */
  public SJctrVVolCapacityUsedRatioColumnFromPortLunTableKey(String key) {
    super(key);
  }

  @Override  //superより改変
  public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
    List<Object> retList = new ArrayList<Object>();
    // The index must be an SJctrPortLunTableKey whose port LUN detail is non-null, because its
    // LDKC, CU and LDEV fields are read directly.
    SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)index;
    SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();
    List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
    SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
    ldevIndex.setSLdkc(portLuDetail.getSLDKC());
    ldevIndex.setSCu(portLuDetail.getSCU());
    ldevIndex.setSLdev(portLuDetail.getSLDEV());
    // The map is created once, sized to the current row count, and kept across calls; a key seen
    // again overwrites its entry.
    if(modelDataMap == null) {
      modelDataMap = new HashMap<Object, Object>(getTable().getRowCount());
    }
    /*　ＬＤＥＶ詳細情報をＬＤＥＶＩｄをキーに検索　 該当する行のインデックスで取り出しては該当の仮想カラムデータを作成*/
    int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
    // An LDEV missing from the sorted detail list yields an empty list and no cache entry, so the
    // row shows "?" and sorts as -2.
    if(ldevDetailIndex >= 0) {
      SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(ldevDetailIndex);
      /* 仮想ボリュームの場合、*/
      if(ldevDetail.getbAouVvol()) {
        List dpvolList = modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
        //そのＬＤＥＶＩＤのをＨＤＰにおける特性がどの位置にあるか、また該当なし、取り出すデータなし
        int dpVolDetailIndex = Collections.binarySearch(dpvolList, ldevDetail);
        // A virtual volume with no HDP relation is likewise left uncached, with an empty list.
        if(dpVolDetailIndex >= 0) {
          /*　ＨＤＰ関連情報を取り出す*/
          SJmoHDPRelation hdpRelData = (SJmoHDPRelation)dpvolList.get(dpVolDetailIndex);
          retList.add(hdpRelData);
          modelDataMap.put(index, hdpRelData);
        }
      }
      else {//仮想ボリューム以外の場合ＬＤＥＶ詳細情報を登録
        /*　ＬＤＥＶ詳細情報取り出し*/
        retList.add(ldevDetail);
        // A non-virtual LDEV is cached as its detail, so both display and sort treat it as a
        // hyphen.
        modelDataMap.put(index, ldevDetail);
      }
    }
    return retList;
  }

  @Override  //superより改変
  public String toDispString(List<?> dataList) {
    String strRtn = "?";
    if(dataList != null && dataList.size() != 0) {
      Object toDispData = dataList.get(0);
      if(toDispData instanceof SJmoHDPRelation) {
        SJmoHDPRelation hdpRelData = (SJmoHDPRelation)toDispData;
        String strUnit = getTable().getUnitMenu();
        SJctrComUtility comUtil = getTable().getComUtility();
        strRtn = getTable().getComUtility().getPoolUtility().toLUNVVolUsedCapacityRatioDisplay(hdpRelData, strUnit, comUtil);
      }
      else if(toDispData instanceof SJmoLdevDetail) {
        strRtn = SJctrPoolUtility.HAIFUN_STR;
      }
    }
    return strRtn;
  }

  @Override //superより改変
  protected long getNumber(Map<String, Object> dat) {
    long lUsedPages = 0;//使用ページ数
    long lUsedCap = 0;//使用済容量(ユーザーが選択した単位に変換後)
    long lTotalCap = 0;//容量(ユーザーが選択した単位に変換後)
    // Starting at -2 makes every unresolved case sort as an error, including a row with no cache
    // entry.
    long lRatio = -2L; //使用済割合　エラー処理用
    int iLdevEmu = 0;
    SJctrComUtility comUtil = getTable().getComUtility();
    SJctrPoolUtility poolUtil = comUtil.getPoolUtility();
    /* Map<>からレコードのLDEV詳細情報かＨＤＰ関連情報をもってくる*/
    Object primaryKeyObj = getPrimaryKeyObject(dat);
    /* キー値より取り出し　オブジェクト*/
    Object modelData = modelDataMap.get(primaryKeyObj);
    /*　オブジェクトが存在する*/
    if(modelData != null) {
      /*　ＨＤＰ関連情報クラスの場合*/
      if(modelData instanceof SJmoHDPRelation) {
        // The unit menu string must match an SJctrCapacityUtility.UNIT constant name; otherwise
        // valueOf throws IllegalArgumentException.
        SJmoHDPRelation hdpRelData =(SJmoHDPRelation)modelData;
        //選択されている単位の取得
        String strUnit = getTable().getUnitMenu();
        /* 選択した単位系表記から　単位系Enumを取得　*/
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
        iLdevEmu = poolUtil.changeEmulationType(hdpRelData.getIEmulationType());//エミュレーションタイプより
        /*PAGE単位の場合*/
        if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
          // PAGE unit: used and reserved pages are added and compared with the page count derived
          // from the total LBA. For example, 30 used plus 10 reserved against 200 pages gives
          // getNumRatio(40, 200).
          lUsedCap = hdpRelData.getLUsedpage() + hdpRelData.getLReservedPage();//ページ数加算
          lTotalCap = poolUtil.getPages(iLdevEmu, hdpRelData.getLTotalCapaLBA(), comUtil);//合計容量(#)
        }
        /*MB,GB単位の場合*/
        else {
          lUsedPages = hdpRelData.getLUsedpage() + hdpRelData.getLReservedPage();//ページ数
          // Other units: used pages times page capacity is compared with the DP volume capacity.
          // For example, 40 pages of capacity 42 give 1680 against that capacity.
          lUsedCap = lUsedPages * hdpRelData.getLPageCapa();//使用容容量＝プール容量＊ページ数
          lTotalCap = hdpRelData.getLDPVolCapa();//仮想ボリューム容量
        }
        /*　使用済容量が０以上かつ総容量が０より大きい場合に計算する*/
        if(lUsedCap >= 0 && lTotalCap > 0){
          // A zero total or a negative used value leaves -2 here, where the parent class returns
          // -3 for a zero total; a negative ratio is also mapped to -2.
          lRatio =poolUtil.getNumRatio(lUsedCap, lTotalCap);//パーセンテージ
          if(lRatio < 0){
            lRatio = -2L;
          }
        }
      }
      /*仮想ボリューム以外の場合*/
      else if(modelData instanceof SJmoLdevDetail) {
        // HAIFUN_NUM is the sort value that matches the hyphen toDispString shows for non-virtual
        // LDEVs.
        lRatio =SJctrPoolUtility.HAIFUN_NUM;//「－」と表記するように設定
      }
    }
    return lRatio;
  }
}
