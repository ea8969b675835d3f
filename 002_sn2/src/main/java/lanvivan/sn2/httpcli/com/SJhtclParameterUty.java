/*
 * Reads request parameters from maps whose values are String arrays, and measures strings as UTF-8
 * bytes. The map readers swallow every exception and return null, and the multibyte checks build
 * on those readers.
 */
package lanvivan.sn2.httpcli.com;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * パラメータ依存部品ユティリティ
 */
public class SJhtclParameterUty {

  /**
   * スラッシュ
   */
  public static final String SLASH			= "/";

  /**
   * 空文字
   */
  public static final String BLANK = "";

  /**
   * MapからString配列を取得
   *
   * @param param
   * @return String配列
   */
  public static String[] getStrArrayFromMap(Map<?, ?> param, String key) {
    String[] strAry = null;
    try {
      // A missing key gives null. A null map or a value that is not a String[] also ends as null,
      // because the NullPointerException or ClassCastException is caught.
      strAry = (String[]) param.get(key);
    }
    catch (Exception e) {
    }
    return strAry;
  }

  /**
   * MapからString配列の先頭要素を取得
   */
  public static String getStrFromMap(Map<?, ?> param, String key) {

    String str = null;

    try {
      String ary[] = getStrArrayFromMap(param, key);
      // A null or zero-length array throws on ary[0], and the exception is caught, so the result
      // is also null.
      str = ary[0];
    }
    catch (Exception e) {
    }

    return str;
  }



  /**
   * String型をUTF-8のbyte配列に変換して返却
   * @param target 変換元
   * @return 変換後の値<br>
   *         変換元がnullの場合はnull
   */
  public static byte[] getBytesAtUTF8(String target)  {
    byte[] returnValue = null;
    try {
      if (target != null) {
        returnValue = target.getBytes("UTF-8");
      }
    }
    catch(UnsupportedEncodingException e) {
      // do nothing：UTF-8は有効なデータなのでここはエラーとならない
    }
    return returnValue;
  }

  /**
   * 文字列にマルチバイトが含まれている場合、trueを返す。
   * @param target チェック対象文字列
   * @return true：マルチバイトが含まれる、false：マルチバイトが含まれない
   */
  public static boolean containsMultiByte(String target) {
    byte[] result = getBytesAtUTF8(target);
    if (result == null) {
      return false;
    }
    for (byte byteData : result) {
      // UTF-8 writes ASCII as single bytes below 0x80 and every other character as bytes of 0x80
      // or above. For example, "a" gives 0x61 and false, while "é" gives 0xC3 0xA9 and true.
      if((byteData & 0x80) == 0x80) {
        return true;
      }
    }
    return false;
  }

  /**
   * バイト換算時のString文字列のサイズ
   * @param target String文字列
   * @return 長さ
   */
  public static int getStringSizeAtByte(String target) {
    int len = 0;
    byte[] strByte = getBytesAtUTF8(target);
    if (strByte != null) {
      // Counts UTF-8 bytes, not chars: "aあ" gives 1 + 3 = 4, and null gives 0.
      len = strByte.length;
    }

    return len;
  }

  /**
   * マルチバイトチェック
   * @param paramMap パラメータマップ
   * @return true：有り、false：無し
   */
  public static boolean containsMultiByte(Map<String, Object> paramMap) {

    // 1つでもマルチバイトが含まれていればtrue
    for (String paramKey : paramMap.keySet()) {
      // Only the first element of each value is checked, and a value that is not a String[] reads
      // as null and counts as no multibyte.
      String param = SJhtclParameterUty.getStrFromMap(paramMap, paramKey);
      if (SJhtclParameterUty.containsMultiByte(param)) {
        return true;
      }
    }

    return false;
  }

}
