/*
 * Supplies the LDEV status column. getNeedModelData pairs each row's SJmoLdevDetail with its
 * matching status record inside an SJctrLDEVDetail. createCellObject and toDispString later read
 * that object as the first list element. The cell holds both a status label and a status icon, and
 * getString reads the label back out.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * ステータス(SJctrColumnインタフェース - SJctrLDEVInfo生成用)
 */
public class SJctrLdevStatusFromLdevDetailColumn extends SJctrColumn
{
  /**
   * <p>コンストラクタ
   * <p>本コンストラクタでカラム識別名称およびアイテム検索可否を設定する必要があります
   * @param key カラムキー名
   */
  public SJctrLdevStatusFromLdevDetailColumn(String key)
  {
    super(key);
    setItemInfo(1);
  }
  /**
   * @see SJctrColumn#initGuidance(SJctrComUtility)
   */
  public void initGuidance(SJctrComUtility util)
  {
    setLabel(util.getGuidance("STATUS"));

    super.initGuidance(util);
  }

  /**
   * カラムにセットする表示(SJctrDataObject)情報を生成して返却します。<BR>
   * @param dataList カラムが持つデータリスト
   * @return カラム表示セルオブジェクト
   */
  public Object createCellObject(List<?> dataList)
  {
    SJctrDataObject cellObject = new SJctrDataObject();
    // The label comes from toDispString, so the cell's "label" entry and a direct toDispString
    // call give the same text.
    String label = toDispString(dataList);
    cellObject.setData("label", label);
    SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(0);
    // The icon ID is derived from the same status value as the label, through the LDEV utility's
    // toStatusICON.
    int icon = getTable().getComUtility().getLdevUtility().toStatusICON(data.getByStatus());
    cellObject.setData("COM_ICON", icon);
    return cellObject;
  }
  /**
   * ドロップダウンリストコントロールを使用するフィルタコントロールを返却します。
   * <BR>本カラムクラスは、コントロールにテキストのドロップダウンリストを使用します。
   * @return 使用可能なフィルタ種別
   */
  public int getFilterType()
  {
    return 3;
  }
  /**
   * カラムデータを生成するのに必要なデータをmodelDataから検索して取得し、その結果を返却します。
   * @param index カラムに対応するデータインデックス(現状はSJmoLdevDetail想定)
   * @param modelData SJmoLdevDetailに関連するモデルデータ一覧(SJmoLdevDetailなど)
   * @return SJmoLdevDetail(とSJmoLdevStatusInfo)を保持したSJctrLDEVDetailのリスト
   */
  public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
  {
    List<Object> l = new ArrayList<Object>();

    // The status list must already be in modelData under SJmoGetLdevStatusInfo, which
    // getNeedModelKind names as a needed kind.
    List<SJmoLdevStatusInfo> ldevStsList =
      (List<SJmoLdevStatusInfo>)modelData.get(SJmoGetLdevStatusInfo.class);

    // status情報を取得
    SJctrLDEVDetail ldev = new SJctrLDEVDetail();
    ldev.setDetailData((SJmoLdevDetail)index);

    // Collections.binarySearch with no comparator needs the status list sorted in its natural
    // order, with elements comparable against the SJctrLDEVDetail key, or the result is undefined.
    int ldevIndex = Collections.binarySearch(ldevStsList, ldev);
    // A negative index means there is no status record for this LDEV. The detail is still added
    // without status data, so each row yields exactly one list element.
    if (ldevIndex >= 0)
    {
      SJmoLdevStatusInfo ldevSts = ldevStsList.get(ldevIndex);

      ldev.setStatusData(ldevSts);
    }
    l.add(ldev);
    return l;
  }
  /**
   * カラムデータを生成するのに必要なデータ一覧を作成して返却します。
   * @return 必要データのクラス型一覧
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
  {
    ArrayList<Class<? extends SJmoGetKind_IF>>l = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    l.add(SJmoGetLdevDetail.class);
    l.add(SJmoGetLdevStatusInfo.class);
    return l;
  }
  /**
   * カラムからセットするための表示文字列を取得します。<BR>
   * @param dat フィルタリング後のテーブルデータリスト
   * @return ソートキーとするデータ文字列
   */
  public String getString(Map<String, Object> dat)
  {
    // Reads back the label that createCellObject stored under the column's full path key. The cell
    // must be an SJctrDataObject.
    SJctrDataObject cell = (SJctrDataObject)dat.get(getMyFullPathKey());
    String label = (String)cell.getData("label");
    return label;
  }
  /**
   * カラムデータが持つデータリストから、カラムにセットすべき表示文字列を加工して、その結果を返却します。<BR>
   * @param dataList カラムが持つデータリスト
   * @return 加工済みカラムセットデータ文字列
   */
  public String toDispString(List<?> dataList)
  {
    SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(0);
    return getTable().getComUtility().getLdevUtility().toStatusDisplay(data.getByStatus());
  }
}
