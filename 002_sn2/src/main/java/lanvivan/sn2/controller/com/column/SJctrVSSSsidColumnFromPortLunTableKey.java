/*
 * SSID column for port LUN table rows that reuses the parent's virtual LDEV lookup. toDispString
 * formats the SSID and remembers in numberMap which record produced each display string. getNumber
 * maps a row's display string back through that map to a numeric sort value.
 */
package lanvivan.sn2.controller.com.column;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

/**
 * SSIDのカラム
 * クラス名:SJctrVSSSsidColumnFromPortLunTableKey
 * モデルクラス:SJmoHUVMVirtualLdev
 * 表示用文字列タイプ:String
 */
public class SJctrVSSSsidColumnFromPortLunTableKey extends SJctrVSSLdevIdColumnFromPortLunTableKey {

  /** 表示文字列から仮想モデルを探すマップ */
  protected Map<String, SJmoHUVMVirtualLdev> numberMap = null;

  /** GUID（保存用） */
  public static final String GUID_SSID = "SSID";

  /**
   * コンストラクタ
   * @param key 見出しのガイダンスキー
   */
  public SJctrVSSSsidColumnFromPortLunTableKey(String key) {
    super(key);
    setPartsId(GUID_SSID);
  }


  @Override
  public int getSortType() {
    return 1;
  }

  @Override
  public int getFilterType() {
    return 0;
  }

  @Override
  public String getInputFormat() {
    // Accepts one to four hex digits, for example "1A2F"; "12345" does not match.
    return "^([0-9A-Fa-f]{1,4})$";
  }

  @Override
  public String toDispString(List<?> dataList) {
    SJmoHUVMVirtualLdev vLdev = null;
    String ret = "?";
    if(dataList != null && dataList.size() > 0) {
      vLdev = (SJmoHUVMVirtualLdev)dataList.get(0);
      // The map is sized by the table's row count on first use and holds entries only for rows
      // already rendered; when a display string repeats, the last record wins.
      if(numberMap == null) {
        numberMap = new HashMap<String, SJmoHUVMVirtualLdev>(getTable().getRowCount());
      }
      SJctrRsgUtility rsgUtil = getTable().getComUtility().getRsgUtility();
      ret = rsgUtil.toDispStringVssSsid(vLdev);
      numberMap.put(ret, vLdev);
    }
    return ret;
  }

  @Override
  public long getNumber(Map<String, Object> data) {
    SJmoHUVMVirtualLdev vLdev = null;
    String strNum = getString(data);
    if(strNum.length() != 0 && numberMap != null) {
      vLdev = numberMap.get(strNum);
    }
    if(vLdev == null) {
      // -2 covers an empty string, a string not yet rendered, or no map at all; records whose
      // SVInfflag is 0 give -3 instead.
      return -2L;
    }
    if(vLdev.getSVInfflag() == 0) {
      return -3;
    }
    return vLdev.getIVSsid();
  }
}
