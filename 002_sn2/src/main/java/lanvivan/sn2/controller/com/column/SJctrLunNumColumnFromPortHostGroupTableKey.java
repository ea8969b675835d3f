/*
 * Supplies the number-of-LUNs column for port/host-group rows. For each row it counts the port LUN
 * details whose port and host group (or iSCSI target) match the row, shows the count as decimal
 * text, and sorts it numerically. toDispString records each displayed string and its count in
 * lunNumMap, and getNumber maps the current cell text back through that map. Display must
 * therefore run before sorting.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * LUN数(SJctrColumnインタフェース - SJctrPortHostGroupTableKey生成用)
 */
public class SJctrLunNumColumnFromPortHostGroupTableKey extends SJctrColumn
{
  /**
   * 表示文字列から数値ソート比較する場合に使用します。<BR>
   * 表示文字列生成時にmapを生成して登録し、そのmapを検索してソートキーを取得します。
   */
  protected HashMap<String, Integer> lunNumMap = null;

  /**
   * <p>コンストラクタ
   * <p>本コンストラクタでカラム識別名称を設定する必要があります
   * @param key カラムキー名
   */
  public SJctrLunNumColumnFromPortHostGroupTableKey(String key)
  {
    super(key);
  }
  /**
   * @see SJctrColumn#initGuidance(SJctrComUtility)
   */
  public void initGuidance(SJctrComUtility util)
  {
    super.initGuidance(util);
    setLabel(util.getGuidance("NUM_OF_LUN"));
  }
  public int getFilterType()
  {
    return 0;
  }

  /**
   * カラムデータを生成するのに必要なデータ一覧を作成して返却します。<BR>
   * ポートLUN情報から、指定されたポートのホストグループ(iSCSIターゲット)番号を持つLUNの数を取得します。<BR>
   * @param index カラムに対応するデータインデックス(SJctrPortHostGroupTableKey)
   * @param modelData SJctrPortHostGroupTableKey に関連するモデルデータ一覧(SJmoPortLunInfo)
   * @return LUNの数(Integer)を保持したリスト
   */
  public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
  {
    List<Object> list = new ArrayList<Object>();
    // Defaults to 0, so a port with no matching SJmoPortLunInfo entry shows a count of zero.
    Object data = 0;
    // SJctrPortHostGroupTableKeyからホストグループ番号とポート番号を取得し、
    // ポートLUN情報リストから紐づくLUNの数を取得する。
    short sHostGroup = 0;
    short sPort      = 0;

    SJctrPortHostGroupTableKey ptHginfo = (SJctrPortHostGroupTableKey)index;

    // Fibre rows use the host group number and other rows use the iSCSI target number. Both are
    // then matched against the same getSHostGroup field of each LUN detail.
    if(ptHginfo.isFibre()){
      SJmoHostGroupInfo hgInfo = ptHginfo.getHostGroupInfo();
      sPort   = ptHginfo.getPortHostGroupInfo().getSPort();
      sHostGroup = hgInfo.getSHostGroup();
    }else{
      SJmoIscsiTargetInfo itInfo = ptHginfo.getIscsiTargetInfo();
      sPort   = ptHginfo.getPortIscsiTargetInfo().getSPort();
      sHostGroup = itInfo.getSIscsiTarget();
    }

    List<SJmoPortLunInfo> portLunInfoList =  (List<SJmoPortLunInfo>)modelData.get(SJmoGetPortLunInfo.class);
    for (SJmoPortLunInfo ptLun:portLunInfoList)
    {
      // Only the first SJmoPortLunInfo whose port matches is counted, and the break ends the loop
      // there. For example, for port 3 and group 1, with details in groups 1, 1 and 2, the count
      // is 2.
      if (sPort != ptLun.getSPort())
      {
        continue;
      }
      ArrayList<SJmoPortLunDetail> ptLunDetailList = ptLun.getAlPortLun();
      int num = 0;
      for(SJmoPortLunDetail ptLunDetail :ptLunDetailList)
      {
          if(sHostGroup == ptLunDetail.getSHostGroup() )num++;
      }
      data = num;
      break;
    }

    list.add(data);
    return list;
  }

  /**
   * カラムデータを生成するのに必要なデータ一覧を作成して返却します。<BR>
   * @return 必要データのクラス型一覧
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
  {
    ArrayList<Class<? extends SJmoGetKind_IF>>l = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    l.add(SJmoGetPortLunInfo.class);
    return l;
  }

  /** 
   * @see SJctrColumn#getSortType()
   */
  public int getSortType()
  {
    return 1;
  }

  /**
   * カラムデータが持つ modelData&lt;index&gt;の　int値から、カラムにセットすべき文字列を生成して、その結果を返却します。<BR>
   * このとき生成された文字列をlunNumMap(key:文字列、value:数値)に登録します。<BR>
   * @param dataList カラムが持つデータリスト（データ１件とする）
   * @return LUNの数の表示文字列
   */
  public String toDispString(List<?> dataList)
  {
    int num = ((Integer)dataList.get(0)).intValue();
    String strNum = SJctrComUtility.toDecString(num);
    // The map is created lazily, sized to the table's row count, and shared by every row of this
    // column. Equal counts overwrite the same key with the same value.
    if (lunNumMap == null)
    {
      lunNumMap = new HashMap<String, Integer> (getTable().getRowCount());
    }
    lunNumMap.put(strNum, num);
    return strNum;
  }

  /**
   * 現時点でセットされているカラム表示文字列を取得し、それをlunNumMapから検索して数値を得ます。
   * @param dat フィルタリング後のテーブルデータリスト
   * @return ソートキーとする数値
   */
  protected long getNumber(Map<String,Object>dat)
  {
    int num = 0;
    String strNum = getString(dat);
    // Relies on toDispString having already stored this exact text; the map holds only strings
    // that toDispString produced.
    num = ((Integer)lunNumMap.get(strNum)).intValue();
    return num;
  }
}
