/*
 * Supplies the number-of-login-users column for SJctrUserInfoDetail rows. The display text comes
 * from the user-info detail utility. Sorting is numeric (sort type 1) and works by parsing that
 * text back into a number.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ログインユーザー数（SJctrColumnインタフェース - SJctrUserInfoDetail生成用）
 */
public class SJctrLoginUserNumColumnFromUserInfoDetail extends SJctrColumn
{
  /**
   * <p>コンストラクタ
   * <p>本コンストラクタでカラム識別名称を設定する必要があります
   * @param key カラムキー名
   */
  public SJctrLoginUserNumColumnFromUserInfoDetail(String key)
  {
    super(key);
  }

  /**
   * @see SJctrColumn#initGuidance(SJctrComUtility)
   */
  public void initGuidance(SJctrComUtility util)
  {
    super.initGuidance(util);
    // The label is set after the superclass initGuidance, from the two-part ACCOUNT /
    // NUM_OF_LOGIN_USERS guidance key.
    setLabel(util.getGuidance("ACCOUNT", "NUM_OF_LOGIN_USERS"));
  }

  /**
   * カラムデータを生成するのに必要なデータ一覧を作成して返却します。
   * @return 必要データのクラス型一覧(無し)
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
  {
    List<Class<? extends SJmoGetKind_IF>> l =
      new ArrayList<Class<? extends SJmoGetKind_IF>>();
    return l;
  }

  /**
   * カラムのソートタイプを返却します。
   * @return 数値でソートするため1を返却
   */
  public int getSortType()
  {
    return 1;
  }


  /**
   * フィルタリングコントロールの種別を返却します。
   * @return フィルタリングコントロールタイプ
   */
  public int getFilterType()
  {
    return 0;
  }

  /**
   * ソート対象となる数値を取得します。<BR>
   * ログインユーザー数（文字列）をlong型に変換して返却します。<BR>
   * @param dat フィルタリング後のテーブルデータリスト
   * @return ソートキーとするデータ文字列を変換したもの
   */
  protected long getNumber(Map<String, Object> dat)
  {
    long ret = 0;
    String retValue = (String)dat.get(getMyFullPathKey());
    // The cell value must be a non-null String. For example, "12" sorts as 12, while "?" and any
    // text that parseInt rejects, such as "n/a", both sort as -2, below every non-negative count.
    if (retValue.equals("?"))
    {
      ret = -2;
    }
    else
    {
      try
      {
        // Integer.parseInt is limited to the int range, so text above 2147483647 also falls into
        // the -2 case.
        ret = Integer.parseInt(retValue);
      }
      catch (Exception e)
      {
        ret = -2;
      }
    }
    return ret;
  }

  /**
   * カラムデータが持つデータリストから、カラムにセットすべき表示文字列を加工して、その結果を返却します。<BR>
   * @param dataList カラムが持つデータリスト
   * @return 加工済みカラムセットデータ文字列
   */
  public String toDispString(List<?> dataList)
  {
    SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail)dataList.get(0);
    SJctrUserInfoDetailUtility userInfoDetailUty = getTable().getComUtility().getUserInfoDetailUtility();
    return userInfoDetailUty.toLoginUserNumDisplay(userInfoDetail);
  }
}
