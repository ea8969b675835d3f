/*
 * Supplies the LDEV name column. It asks for LDEV nickname info as its only model kind, takes its
 * label from the LDEV_NAME guidance text, and shows the nickname of the first element of its data
 * list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LDEV名(SJctrColumnインタフェース - SJmoLdevNickname生成用)
 */
public class SJctrLdevNameFromLdevNicknameColumn extends SJctrColumn
{
  /**
   * <p>コンストラクタ
   * <p>本コンストラクタでカラム識別名称を設定する必要があります
   * @param key カラムキー名
   */
  public SJctrLdevNameFromLdevNicknameColumn(String key)
  {
    super(key);
  }
  /**
   * @see SJctrColumn#initGuidance(SJctrComUtility)
   */
  public void initGuidance(SJctrComUtility util)
  {
    setLabel(util.getGuidance("LDEV_NAME"));

    super.initGuidance(util);
  }
  /**
   * カラムデータを生成するのに必要なデータ一覧を作成して返却します。
   * @return 必要データのクラス型一覧
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
  {
    ArrayList<Class<? extends SJmoGetKind_IF>>l = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    l.add(SJmoGetLdevNicknameInfo.class);
    return l;
  }
  /**
   * カラムデータが持つデータリストから、カラムにセットすべき表示文字列を加工して、その結果を返却します。<BR>
   * @param dataList カラムが持つデータリスト
   * @return 加工済みカラムセットデータ文字列
   */
  public String toDispString(List<?> dataList)
  {
    String disp = "";
    // A null or empty list, or a first element that is not an SJmoLdevNicknameInfo, leaves the
    // cell as the empty string instead of throwing.
    if (dataList != null && dataList.size() > 0)
    {
      if (dataList.get(0) instanceof SJmoLdevNicknameInfo)
      {
        SJmoLdevNicknameInfo ldevNickname = (SJmoLdevNicknameInfo)dataList.get(0);
        disp = ldevNickname.getStrNickname();
      }
    }
    return disp;
  }
}
