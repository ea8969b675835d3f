package lanvivan.sn2.controller.wizard.ownership.tempmonitor;

import java.io.Serializable;

/**
 * 温度モニタテーブルレコード情報クラス
 */
public class SJctrTempMonitorTableRecordInfo implements Serializable, Comparable<Object> {
  /**
   * シリアルバージョンUID
   */
  private static final long serialVersionUID = -5583892104253783708L;

  //プライマリキー
  private String strPrimaryKey  = "";
  //chassis-ID
  private String strChassisId = "";
  //測定箇所
  private String strLocation = "";
  //温度
  private int iTemperature = -128;


  /**
   * コンストラクタ
   * @param strPrimaryKey プライマリキー
   * @param strChassisId ChassisID
   * @param strLocation 測定箇所
   * @param iTemperature 温度
   */
  public SJctrTempMonitorTableRecordInfo(String strPrimaryKey, String strChassisId, String strLocation, int iTemperature) {
    setStrPrimaryKey(strPrimaryKey);
    setStrChassisId(strChassisId);
    setStrLocation(strLocation);
    setITemperature(iTemperature);
  }

  /**
   * プライマリキーセット
   * @param strPrimaryKey プライマリキー
   */
  public void setStrPrimaryKey(String strPrimaryKey){
    this.strPrimaryKey = strPrimaryKey;
  }

  /**
   * プライマリキーゲット
   * @return プライマリキー
   */
  public String getStrPrimaryKey(){
    return strPrimaryKey;
  }

  /**
   * ChassisIDセット
   * @param strChassisId ChassisID
   */
  public void setStrChassisId(String strChassisId) {
    this.strChassisId = strChassisId;
  }

  /**
   * ChassisID取得
   * @return ChassisID
   */
  public String getStrChassisId() {
    return strChassisId;
  }

  /**
   * 測定箇所セット
   * @param strLocation 測定箇所
   */
  public void setStrLocation(String strLocation) {
    this.strLocation = strLocation;
  }

  /**
   * 測定箇所取得
   * @return 測定箇所
   */
  public String getStrLocation() {
    return strLocation;
  }


  /**
   * 温度セット
   * @param iTemperature 温度
   */
  public void setITemperature(int iTemperature) {
    this.iTemperature = iTemperature;
  }

  /**
   * 温度取得
   * @return 温度
   */
  public int getITemperature() {
    return iTemperature;
  }

  @Override
  public int compareTo(Object arg0) {
    // Records are compared by their toString values, which are the primary keys. arg0 must not be
    // null, and any object can be compared, not only a record.
    return toString().compareTo(arg0.toString());
  }

  @Override
  public String toString() {
    //主キーを返す
    return getStrPrimaryKey();
  }
}
