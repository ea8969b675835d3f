/*
 * Supplies the PIN status column with filter type 3. It needs no model kinds, and it turns the PIN
 * status flag of the SJctrLDEVDetail at the head of its data list into display text through the
 * table's LDEV utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * PINステータス(SJctrColumnインタフェース - SJctrLDEVInfo生成用)
 */
public class SJctrLdevPinStatusFromLdevDetailColumn extends SJctrColumn
{
  /**
   * <p>コンストラクタ
   * <p>本コンストラクタでカラム識別名称を設定する必要があります
   * @param key カラムキー名
   */
  public SJctrLdevPinStatusFromLdevDetailColumn(String key)
  {
    super(key);
  }
  /**
   * @see SJctrColumn#initGuidance(SJctrComUtility)
   */
  public void initGuidance(SJctrComUtility util)
  {
    setLabel(util.getGuidance("PIN_STATUS"));

    super.initGuidance(util);
  }
  /**
   * フィルタリングコントロールの種別を返却します。
   * @return フィルタリングコントロールタイプ
   */
  public int getFilterType()
  {
    return 3;
  }
  /**
   * カラムデータを生成するのに必要なデータ一覧を作成して返却します。<BR>
   * 本メソッド内では、インデックス番号や、モデルデータからのニーズに応じて加工、生成されるカラムデータはなく、
   * 直接modelData&lt;index番目のデータ&gt;からパラメータを取得するように、空のリストを返却します。
   * @return 必要データのクラス型一覧（空）
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
  {
    // An empty list means this column adds no model kind to what the table fetches.
    List<Class<? extends SJmoGetKind_IF>> l = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    return l;
  }
  /**
   * カラムデータが持つデータリストから、カラムにセットすべき表示文字列を加工して、その結果を返却します。<BR>
   * @param dataList カラムが持つデータリスト
   * @return 加工済みカラムセットデータ文字列
   */
  public String toDispString(List<?> dataList)
  {
    // There is no null, empty or type check here, so the first element must be an SJctrLDEVDetail
    // or the get or cast throws.
    SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(0);
    return getTable().getComUtility().getLdevUtility().toPinStatusDisplay(data.getBPinStatus());
  }
}
