package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <p>
 * LDEVインデックス(LDKC、CU、LDEV)のComparatorクラス。
 * </p>
 * <p>
 * LDEVインデックス(LDKC、CU、LDEV)のComparatorクラス。<br>
 * 以下のオブジェクトに対応する。
 * <li>SJmoLdevIndex</li>
 * <li>SJmoPortLunDetail</li>
 * <li>SJctrPortLunTableKey</li>
 * <li>SJctrErrorColumnData</li>
 * </p>
 */
public class SJctrLdevIndexComparator implements Comparator<Object>, Serializable {

  /** serial version id */
  private static final long serialVersionUID = -4217548089255396126L;

  /**
   * コンストラクタ。
   */
  public SJctrLdevIndexComparator() {
    super();
  }

  /**
   * 比較する。
   * <p>
   * ldkc、cu、ldevをldkc＋cu＋ldevをint値として比較する。
   * </p>
   * @param o1 ldevの情報
   * @param o2 ldevの情報
   * @return int ldev値の大小。
   */
  public int compare(Object o1, Object o2) {

    // Subtraction is safe because indexToValue packs the index into at most 24 bits when each part
    // is within 0 to 255.
    return getValue(o1) - getValue(o2);
  }

  /** 大小比較のための値を取得する。
   *  @param obj 取得元のObject
   *  @return int 大小比較用の値。
   */
  private int getValue(Object obj) {

    int value = 0;

    if (obj instanceof SJmoLdevIndex) {

      SJmoLdevIndex data = (SJmoLdevIndex) obj;
      value = indexToValue(data.getSLdkc(), data.getSCu(), data.getSLdev());

    } else if (obj instanceof SJmoPortLunDetail) {
      SJmoPortLunDetail data = (SJmoPortLunDetail) obj;
      value = indexToValue(data.getSLDKC(), data.getSCU(), data.getSLDEV());
    } else if (obj instanceof SJctrPortLunTableKey) {
        // Wrapper objects are unwrapped and valued recursively, so the key object they carry must
        // itself be one of the supported types.
        SJmoPortLunDetail data = ((SJctrPortLunTableKey)obj).getPortLunDetail();
        value = getValue(data);
    } else if (obj instanceof SJctrErrorColumnData) {
        Object data = ((SJctrErrorColumnData)obj).getKeyObj();
        value = getValue(data);
    } else {
      throw new ClassCastException(obj.getClass().toString());
    }

    return value;
  }

  /** 大小比較のための値を取得する。
   *  @param ldkc LDKC
   *  @param cu   CU
   *  @param ldev LDEV
   *  @return int 大小比較用の値。
   */
  private int indexToValue(int ldkc, int cu, int ldev) {

    // The three parts are packed as 8 bits each, for example ldkc 0, cu 1 and ldev 2 give 0x000102
    // (258). Each part must be within 0 to 255 or the parts overlap.
    int value = (ldkc << 16 | (cu << 8 | ldev));
    return value;
  }

}
