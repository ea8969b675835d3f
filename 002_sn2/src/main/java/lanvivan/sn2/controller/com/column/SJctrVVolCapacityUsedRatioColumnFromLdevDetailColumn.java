package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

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
public class SJctrVVolCapacityUsedRatioColumnFromLdevDetailColumn extends SJctrCapacityColumn {
  /**
   * コンストラクタ
   * @param key キー
   */
  public SJctrVVolCapacityUsedRatioColumnFromLdevDetailColumn(String key) {
    super(key);
  }

  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    setLabel(util.getGuidance("USED_PERCENT"));
  }
  @Override
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
    ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    alList.add(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
    return alList;
  }

  @Override
  public String toDispString(List<?> dataList) {
    SJmoHDPRelation hdpRelation = null;
    String strRtn = "?";
    SJctrComUtility comUtil = getTable().getComUtility();
    String strUnit = getTable().getUnitMenu();
    // dataList must not be null here; only an empty list gives "?".
    if(dataList.size() != 0) {
      hdpRelation = (SJmoHDPRelation)dataList.get(0);
      strRtn = getTable().getComUtility().getPoolUtility().toVVolUsedCapacityRatioDisplay(hdpRelation, strUnit, comUtil);
    }
    return strRtn;
  }

  @Override
  public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
    List dataList = new ArrayList();//リスト
    List dpvolList = new ArrayList();//モデルデータ
    SJmoHDPRelation hdpRelData = null;//ＨＤＰ関連情報へのオブジェクト
    int iIndex = 0;//ＨＤＰ関連情報に戻す

    /*　引数からＨＤＰ関連情報取り出し*/
    dpvolList = modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
    /*　ソートしたＨＤＰ関連情報より対象のＨＤＰボリュームを検索　*/
    iIndex = Collections.binarySearch(dpvolList, index);
    if(iIndex >= 0){
      /* 対象のＨＤＰ関連情報を取り出し、オブジェクト生成*/
      hdpRelData = (SJmoHDPRelation)dpvolList.get(iIndex);
      dataList.add(hdpRelData);
    }
    return dataList;
  }

  @Override
  protected long getNumber(Map<String, Object> dat) {
    List dpVolList = null;
    SJmoHDPRelation dpVolDetail = null;//取り出したＨＤＰ関連情報　オブジェクト
    long lUsedPages = 0;//使用ページ数
    long lUsedCap = 0;//使用済容量(ユーザーが選択した単位に変換後)
    long lTotalCap = 0;//容量(ユーザーが選択した単位に変換後)
    long lRatio = 0;//使用済割合
    Map basicMap = null;
    int iEmu = 0;
    SJctrPoolUtility poolUtil = getTable().getComUtility().getPoolUtility();
    SJctrComUtility comUtil = getTable().getComUtility();

    /* レコードに紐づくＬＤＥＶＭａｐより該当のＨＤＰボリュームのＬＤＥＶ詳細情報を取得*/
    SJmoLdevDetail ldevDetail = (SJmoLdevDetail)getPrimaryKeyObject(dat);
    /* SJctrAbstractTableのモデルデータ取得　GETTER*/
    basicMap = getTable().getBasicDataMap();
    /* ＨＤＰ関連情報から対象の１件のデータを用意する*/
    dpVolList = getNeedModelData(ldevDetail,basicMap);
    // A row whose LDEV has no HDP relation shows "?", so it sorts as -2 like the other "?" rows.
    if(dpVolList.isEmpty()) {
      return -2L;
    }
    dpVolDetail = (SJmoHDPRelation) dpVolList.get(0);

    /* 使用済み[＃？]　/総容量[#？]　メニューから選択した単位系で行う*/
    //選択されている単位の取得
    String strUnit = getTable().getUnitMenu();
    /* 選択した単位系表記から　単位系Enumを取得　*/
    SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
    /* PAGE　対象のＨＤＰ関連情報から単位表記に変換する*/
    if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
      // In PAGE units, used is used plus reserved pages and total is the LBA capacity converted to
      // pages for the emulation type.
      lUsedCap = dpVolDetail.getLUsedpage() + dpVolDetail.getLReservedPage();//ページ数加算
      iEmu = poolUtil.changeEmulationType(dpVolDetail.getIEmulationType());//本体の値をエミュレーションタイプへ変換
      lTotalCap = poolUtil.getPages(iEmu, dpVolDetail.getLTotalCapaLBA(), comUtil);//合計容量(#)
    }
    /*　MB,GBの単位　対象のＨＤＰ関連情報から単位表記に変換する*/
    else {
      lUsedPages = dpVolDetail.getLUsedpage() + dpVolDetail.getLReservedPage();//ページ数
      // Otherwise used capacity is pages times page capacity, e.g. 10 used + 2 reserved pages at
      // 42 each gives 504, compared against the DP volume capacity.
      lUsedCap = lUsedPages * dpVolDetail.getLPageCapa();//使用容容量＝プール容量＊ページ数
      lTotalCap = dpVolDetail.getLDPVolCapa();//仮想ボリューム容量
    }

    /*　仮想ボリュームの使用容量と合計容量からパーセント比率を求める*/
    lRatio =getTable().getComUtility().getPoolUtility().getNumRatio(lUsedCap, lTotalCap);
    /* 容量が0の場合、割合が負の場合はエラー値を設定*/
    if(lTotalCap ==0) {
      // -3 marks zero capacity and takes precedence over -2, which marks a negative ratio.
      lRatio = -3L;
    }
    else if(lRatio < 0){
      lRatio = -2L;
    }
    return lRatio;
  }

  @Override
  public int getFilterType() {
    return 0;
  }

  @Override
  public int getSortType() {
    return 1;
  }

}
