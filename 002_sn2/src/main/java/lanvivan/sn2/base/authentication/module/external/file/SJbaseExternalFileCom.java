/*
 * Handles the stored external authentication settings and checks the values used to build them.
 * loadProperties and saveProperties go through a temporary ExtarnalAuth_Config_dec.properties file
 * beside ExtarnalAuth_Config.properties and delete it at the end of each call. The chk methods are
 * independent validators: each returns false for null or empty input and never throws for it. The
 * class cannot be instantiated.
 */
package lanvivan.sn2.base.authentication.module.external.file;

import java.util.HashMap;
import java.util.Properties;

import lanvivan.sn2.com.utility.SJcFileUty;

/**
 * <PRE>
 * 概要：外部認証ファイル共通クラス
 * 責務：外部認証ファイルに関する共通処理を行う。
 * </PRE>
 *
 */
public class SJbaseExternalFileCom {

  /**
   * コンストラクタです。
   */
  private SJbaseExternalFileCom() {
    // Nothing process.
  }

  /**
   * ファイルを読み込みPropertiesオブジェクトを返却する。
   * @return Propertiesオブジェクト
   */
  public static Properties loadProperties() {
    // ret stays null until SJcFileUty.loadProperties returns. The steps must run in this order:
    // decryptFile writes the _dec copy, loadProperties reads that copy, and deleteFile removes it
    // only after the read.
    Properties ret = null;
    // ファイルを復号化
    SJcFileUty.decryptFile(
        "base\\setting\\extAuth\\",
        "ExtarnalAuth_Config.properties",
        "base\\setting\\extAuth\\",
        "ExtarnalAuth_Config_dec.properties");
    // データ読み込み
    ret = SJcFileUty.loadProperties(
        "base\\setting\\extAuth\\",
        "ExtarnalAuth_Config_dec.properties");
    // 復号化ファイル削除
    SJcFileUty.deleteFile(
        "base\\setting\\extAuth\\",
        "ExtarnalAuth_Config_dec.properties");
    return ret;
  }

  /**
   * PropertiesオブジェクトをExtarnalAuth_Config.propertiesに保存する。
   * @param data Propertiesオブジェクト
   */
  public static void saveProperties(Properties data) {
    // ファイルに保存
    SJcFileUty.saveProperties(
        "base\\setting\\extAuth\\",
        "ExtarnalAuth_Config_dec.properties",
        data);
    // ファイルを暗号化
    SJcFileUty.encryptFile(
        "base\\setting\\extAuth\\",
        "ExtarnalAuth_Config_dec.properties",
        "base\\setting\\extAuth\\",
        "ExtarnalAuth_Config.properties");
    // 復号化ファイル削除
    SJcFileUty.deleteFile(
        "base\\setting\\extAuth\\",
        "ExtarnalAuth_Config_dec.properties");
  }

  /**
   * ServerTypeを検査する。
   * @param data ServerType
   * @return 正常：true / 異常：false
   */
  public static boolean chkServerType(String data) {
    // nullチェック
    if (data == null) {
      return false;
    }

    // ret starts false, so any value other than the three names, including an empty string,
    // returns false. The match ignores case, so "LDAP" or "Kerberos" passes.
    boolean ret = false;
    // 値チェック
    if (data.equalsIgnoreCase("ldap")) {
      ret = true;
    } else if (data.equalsIgnoreCase("radius")) {
      ret = true;
    } else if (data.equalsIgnoreCase("kerberos")) {
      ret = true;
    } else {
      // Nothing process
    }

    return ret;
  }

  /**
   * 構成要素マップを検査する。
   * @param data 構成要素マップ
   * @return 正常：true / 異常：false
   */
  public static boolean chkConfiguration(HashMap data) {
    // nullチェック
    if ((data == null) || (data.isEmpty())) {
      // A null or empty map is rejected before the key lookup. A non-empty map passes only when it
      // has the key PrimaryServer, whatever its value.
      return false;
    }

    // PrimaryServerキーチェック
    boolean ret = data.containsKey("PrimaryServer");

    return ret;
  }

  /**
   * グループ構成要素マップを検査する。
   * @param data 構成要素マップ
   * @return 正常：true / 異常：false
   */
  public static boolean chkGroupConfiguration(HashMap data) {
    // nullチェック
    if ((data == null) || (data.isEmpty())) {
      // The logic is the same as chkConfiguration: a non-empty map with a PrimaryServer key
      // passes.
      return false;
    }

    // PrimaryServerキーチェック
    boolean ret = data.containsKey("PrimaryServer");

    return ret;
  }

  /**
   * 構成要素マップとグループ構成要素マップとのkeyが一致するか検査する。
   * @param conf 構成要素マップ
   * @param gconf グループ構成要素マップ
   * @return 正常：true / 異常：false
   */
  public static boolean chkMatchConfiguration(HashMap conf, HashMap gconf) {
    // ret starts true, and each of the four checks below can only set it to false. The result is
    // true only when both maps are non-empty and each of PrimaryServer and SecondaryServer is
    // present in both maps or absent from both.
    boolean ret = true;

    // nullチェック
    if ((conf == null) || (conf.isEmpty())) {
      return false;
    }

    // nullチェック
    if ((gconf == null) || (gconf.isEmpty())) {
      return false;
    }

    // PrimaryServer
    if (conf.containsKey("PrimaryServer")) {
      // For example, conf {PrimaryServer} with gconf {} is already rejected above as empty. conf
      // {PrimaryServer, SecondaryServer} with gconf {PrimaryServer} fails this way round, at the
      // SecondaryServer check that follows.
      if (!gconf.containsKey("PrimaryServer")) {
        ret = false;
      }
    }

    // SecondaryServer
    if (conf.containsKey("SecondaryServer")) {
      if (!gconf.containsKey("SecondaryServer")) {
        ret = false;
      }
    }

    // PrimaryServer
    if (!conf.containsKey("PrimaryServer")) {
      // These two checks test the reverse direction. conf {PrimaryServer} with gconf
      // {PrimaryServer, SecondaryServer} passes the first two checks but fails at the
      // SecondaryServer check below.
      if (gconf.containsKey("PrimaryServer")) {
        ret = false;
      }
    }

    // SecondaryServer
    if (!conf.containsKey("SecondaryServer")) {
      if (gconf.containsKey("SecondaryServer")) {
        ret = false;
      }
    }

    return ret;
  }

}
