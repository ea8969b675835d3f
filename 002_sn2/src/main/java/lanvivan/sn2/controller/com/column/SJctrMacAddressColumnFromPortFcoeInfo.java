/*
 * Defines a MAC address column for SJmoPortDetail rows, fed by FCoE port info. Each row's detail
 * is looked up by binary search in the SJmoPortFcoeInfo list, and the match (or null) goes to the
 * port utility's MAC address formatter. The constructor marks the column unsupported in every
 * case.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortFcoeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortFcoeInfo;

/**
 * MACアドレス(SJctrColumnインタフェース - SJmoPortDetail生成用)
 */
public class SJctrMacAddressColumnFromPortFcoeInfo extends SJctrColumn
{
  private static  final int FCOE_INFO_LIST_ZERO = 0;

  /**
   * <p>コンストラクタ
   * <p>本コンストラクタでカラム識別名称を設定する必要があります
   * @param key カラムキー名
   */
  public SJctrMacAddressColumnFromPortFcoeInfo(String key)
  {
    super(key);

    if (SJctrDataController.isHM() == true)
    {
      //HMのときは表示しない
      setSupportColumn(false);
    }

    //常に非表示とする
    setSupportColumn(false);
  }
  /**
   * @see SJctrColumn#initGuidance(SJctrComUtility)
   */
  public void initGuidance(SJctrComUtility util)
  {
    super.initGuidance(util);
    setLabel(util.getGuidance("MAC_ADDRESS"));

  }
  /**
   * フィルタリングコントロールの種別を返却します。
   * @return フィルタリングコントロールタイプ
   */
  public int getFilterType()
  {
    return 1;
  }

  /**
   * カラムデータを生成するのに必要なデータ一覧を作成して返却します。
   * @return 必要データのクラス型一覧
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
  {
    ArrayList<Class<? extends SJmoGetKind_IF>>l = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    l.add(SJmoGetPortFcoeInfo.class);
    return l;
  }


  /**
   * カラムデータを生成するのに必要なデータをmodelDataから検索して取得し、その結果を返却します。
   * @param index カラムに対応するデータインデックス(SJmoPortDetail想定)
   * @param modelData SJmoPortDetailに関連するモデルデータ一覧(SJmoPortFcoeInfoなど)
   * @return SJmoPortFcoeInfoあるいはnullを保持したリスト
   */
  public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
  {
    //自ポートのSJmoPortFcoeInfoが見つからない場合はnullを保持する
    SJmoPortDetail ptDetail = (SJmoPortDetail)index;
    SJmoPortFcoeInfo fcoeInfo = null;
    List<SJmoPortFcoeInfo> ptFcoeList = (List<SJmoPortFcoeInfo>)modelData.get(SJmoGetPortFcoeInfo.class);
    // The list is expected in modelData under SJmoGetPortFcoeInfo, which getNeedModelKind
    // requests. When the list is empty the search is skipped and the data stays null.
    if (ptFcoeList.size() != FCOE_INFO_LIST_ZERO)
    {
      // Collections.binarySearch with no comparator needs the FCoE list sorted in its natural
      // order, with elements comparable against an SJmoPortDetail. A negative result leaves null.
      int fcoeIndex = Collections.binarySearch(ptFcoeList, ptDetail);
      if (fcoeIndex >= 0)
      {
        fcoeInfo = (SJmoPortFcoeInfo)ptFcoeList.get(fcoeIndex);
      }
    }

    List<Object> list = new ArrayList<Object>();
    // The list always holds exactly one element, possibly null, so toDispString can read index 0
    // without a size check.
    list.add(fcoeInfo);
    return list;
  }
  /**
   * カラムデータが持つデータリストから、カラムにセットすべき表示文字列を加工して、その結果を返却します。<BR>
   * @param dataList カラムが持つデータリスト
   * @return 加工済みカラムセットデータ文字列
   */
  public String toDispString(List<?> dataList)
  {
    SJmoPortFcoeInfo fcoeInfo = (SJmoPortFcoeInfo)dataList.get(0);
    SJctrPortUtility util = getTable().getComUtility().getPortUtility();
    // When no FCoE entry matched, fcoeInfo is null and is passed to toMacAddressDisplay as it is.
    String macAddress = util.toMacAddressDisplay(fcoeInfo);

    return macAddress;
  }
}
