/*
 * Supplies a yes/no column that shows whether each SJctrAddHostsTableKey row is a new host. The
 * row's own key is the only column data, and no model kinds are needed. The Yes and No texts come
 * from guidance during initGuidance.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 新規ホストカラム（SJctrColumnインタフェース - SJctrAddHostsTableKey生成用）
 */
public class SJctrNewHostColumnFromAddHostsTableKey extends SJctrColumn
{
  /**
   * <p>コンストラクタ
   * <p>本コンストラクタでカラム識別名称を設定する必要があります
   * @param key カラムキー名
   */
  public SJctrNewHostColumnFromAddHostsTableKey(String key)
  {
    super(key);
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
   * @see SJctrColumn#initGuidance(SJctrComUtility)
   */
  public void initGuidance(SJctrComUtility util)
  {
    super.initGuidance(util);
    setLabel(util.getGuidance("NEW_HOST"));

    // 列のリソースを取得
    strYes = util.getGuidance("YES");
    // Until initGuidance runs, strYes and strNo stay "?", so rows render as "?".
    strNo  = util.getGuidance("NO");
  }

  /**
   * カラムデータを生成するのに必要なデータをmodelDataから検索して取得し、その結果を返却します。
   * @param index カラムに対応するデータインデックス(SJctrAddHostsTableKey想定)
   * @param modelData 関連するモデルデータ一覧(未使用)
   * @return indexを保持したリスト
   */
  public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
  {
    List<Object> list = new ArrayList<Object>();
    // The index itself is the single data element; modelData is ignored.
    list.add(index);
    return list;
  }
  /**
   * カラムデータを生成するのに必要なデータ一覧を作成して返却します。<BR>
   * @return 必要データのクラス型一覧（空）
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
  {
    ArrayList<Class<? extends SJmoGetKind_IF>>l = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    return l;
  }
  /**
   * カラムデータが持つデータリストから、カラムにセットすべき表示文字列を加工して、その結果を返却します。<BR>
   * @param dataList カラムが持つデータリスト
   * @return 加工済みカラムセットデータ文字列
   */
  public String toDispString(List<?> dataList)
  {
    String strRet;
    strRet = "?";
    // A null or empty list, or a first element that is not an SJctrAddHostsTableKey, shows "?".
    // Otherwise isNewHost picks the text: true gives the YES guidance text and false gives NO.
    if (dataList == null || dataList.isEmpty()) { return strRet; }

    Object obj = dataList.get(0);
    if (obj instanceof SJctrAddHostsTableKey)
    {
      SJctrAddHostsTableKey tblKey = (SJctrAddHostsTableKey)dataList.get(0);
      if (tblKey.isNewHost() == true)
      {
        strRet = strYes;
      }
      else
      {
        strRet = strNo;
      }
    }
    return strRet;
  }

  /**
   * These fields are declared last but set to "?" when the object is built, before initGuidance
   * replaces them.
   */
  private String strYes = "?";
  private String strNo = "?";
}
