/*
 * Supplies the LUN ID column for SJctrPortLunTableKey rows, shown in decimal or hex according to
 * the user's session setting. initGuidance reads that setting into bLunIdDec, which then drives
 * both the display text and the input-validation regex. Sorting ignores the notation and uses the
 * LUN number from the row key. Each row's data is the key's single SJmoPortLunDetail.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN ID(SJctrColumnインタフェース - SJctrPortLunTableKey生成用)
 */
public class SJctrLunIdColumnFromPortLunTableKey extends SJctrColumn
{
  /**
   * True when LUN IDs are shown in decimal. It starts false, so display and input format follow
   * hex until initGuidance reads the setting.
   */
  private boolean bLunIdDec;
  /**
   * <p>コンストラクタ
   * <p>本コンストラクタでカラム識別名称を設定する必要があります
   * @param key カラムキー名
   */
  public SJctrLunIdColumnFromPortLunTableKey(String key)
  {
    super(key);
  }
  /**
   * @see SJctrColumn#initGuidance(SJctrComUtility)
   */
  public void initGuidance(SJctrComUtility util)
  {
    super.initGuidance(util);
    setLabel(util.getGuidance("LUN_ID"));
    // The notation is read from the user session through the table's data controller, so the table
    // must already be set when this runs.
    bLunIdDec = isLunIdNotationDec();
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
   * 入力可否を判定するための正規表現を返します。<br>
   * 10進表記の場合は数値のみの正規表現を、16進表記の場合は16進数字のみの正規表現を返します。
   * @return 入力可否を判定するための正規表現
   */
  public String getInputFormat()
  {
    String ret = "";
    if (bLunIdDec)
    {
      // Decimal accepts 1 to 19 digits, such as "255". Hex accepts 1 to 4 hex digits in either
      // case, such as "00FF" or "ff".
      ret = "^\\d{1,19}$";
    }
    else
    {
      ret = "^([0-9A-Fa-f]{1,4})$";
    }
    return ret;
  }


  /**
   * カラムデータを生成するのに必要なデータをmodelDataから検索して取得し、その結果を返却します。
   * @param index カラムに対応するデータインデックス(SJctrPortLunTableKey)
   * @param modelData SJctrPortLunTableKey に関連するモデルデータ一覧(SJmoPortLunDetail)
   * @return SJmoPortLunDetailのリスト
   */
  public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
  {
    List<Object> list = new ArrayList<Object>();

    // 紐づくデータはSJmoPortLunDetail１つとする。
    SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey)index;
    SJmoPortLunDetail ptLunDeteil = ptLunInfo.getPortLunDetail();
    list.add(ptLunDeteil);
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
   * カラムのソートタイプを返却します。
   * @return 表記によらずLUNの数値でソートするため1を返却
   */
  public int getSortType()
  {
    return 1;
  }


  /**
   * カラムデータが持つ modelData&lt;index&gt;の　SJmoPortLunDetailから、カラムにセットすべき表示文字列を加工して、その結果を返却します。<BR>
   * @param dataList カラムが持つデータリスト（データ１件とする）
   * @return 加工済みカラムセットデータ文字列
   */
  public String toDispString(List<?> dataList)
  {
    String ret;

    // Only the first element is read; getNeedModelData always puts exactly one SJmoPortLunDetail
    // there.
    SJmoPortLunDetail portlunDetail = (SJmoPortLunDetail)dataList.get(0);
    if (bLunIdDec)
    {
      // 10進表記の場合
      ret = SJctrComUtility.toDecString(portlunDetail.getSLUN());
    }
    else
    {
      // Hex text is built with a width of 4 digits, which matches the 4-digit hex input pattern.
      ret = SJctrComUtility.toHexString(portlunDetail.getSLUN() ,4 ,true);
    }

    return ret;
  }

  /**
   * 数値ソート対象となるLUNを行のプライマリキー(SJctrPortLunTableKey)から取得します。
   * @param dat フィルタリング後のテーブルデータリスト
   * @return ソートキーとするLUN(取得できない場合は-1)
   */
  protected long getNumber(Map<String,Object>dat)
  {
    // The sort key comes from the row's primary key, not from the display text, so decimal and hex
    // rows sort alike. A key with no port LUN detail sorts as -1.
    int lun = -1;
    SJctrPortLunTableKey ptLunTableKey = (SJctrPortLunTableKey)getPrimaryKeyObject(dat);

    // モデルから LUNを取得
    SJmoPortLunDetail ptLunDeteil = ptLunTableKey.getPortLunDetail();
    if (ptLunDeteil != null)
    {
      lun = ptLunDeteil.getSLUN();
    }
    return lun;
  }
  /**
   * ユーザー設定から、LUN IDを10進表記で表示するかどうかを取得します。<BR>
   * 16進表記設定の場合はfalse、10進表記設定の場合はtrueを返却します。<BR>
   * @return -HEX表記(16進)である  : false
   * -DEC表記(10進)である  : true
   */
  private boolean isLunIdNotationDec()
  {
    boolean bRet = false;

    // ユーザ設定の取得
    SJbaseUserSessionInterface userSession = getTable().getDataController().getOwner().getUserSession();
    bRet = SJctrPortUtility.isLunIdDecimal(userSession);

    return bRet;
  }

  /**
   * Lets a caller override the notation after initGuidance. It affects only later display and
   * input-format calls.
   */
  public void setBLunIdDec(boolean bLunIdDec)
  {
    this.bLunIdDec = bLunIdDec;
  }
}
