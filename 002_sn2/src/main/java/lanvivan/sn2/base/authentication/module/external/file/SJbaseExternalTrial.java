/*
 * Runs one-off connection tests against LDAP, RADIUS or Kerberos settings supplied by the caller.
 * Any failure is reported as a single SJbaseExTrialException carrying a server type and a numeric
 * error code. Each method puts the given configuration object into a map under the key
 * PrimaryServer, and the group variants put an LDAP group configuration into a second map.
 * SJbaseExternalFile turns the maps into Properties, from which a login or authorize module is
 * built, and login is called with the user name and password. A normal return means the test
 * passed. Every Exception from the try block is translated by the catch clauses into code 1 to 6
 * or 9999.
 */
package lanvivan.sn2.base.authentication.module.external.file;

import java.util.HashMap;
import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAuthorizeModule;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalLoginModule;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationDnsException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationGroupException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExTrialException;
import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;

/**
 * <PRE>
 * 概要：外部認証テストクラス
 * 責務：接続テストを実行する。
 * </PRE>
 *
 */
public class SJbaseExternalTrial {

  /**
   * コンストラクタです。
   */
  private SJbaseExternalTrial() {
    // Nothing process.
  }

  /**
   * この関数は、LDAPテスト実行を行う。
   * 
   * @param name ユーザID
   * @param pass パスワード
   * @param conf LDAP構成要素
   * @param group グループ取得
   * @throws SJbaseExTrialException ERRCODE：
   *                                1：ユーザ認証エラー
   *                                2：通信エラー
   *                                3：接続設定エラー(DNS未設定)
   *                                4：パスワード有効期限エラー
   *                                5：ユーザ未登録エラー
   *                                6：接続設定エラー(BaseDN不正)
   *                           9999：認証エラー（その他）
   */
  public static void externalLdapConnect(
      String name,
      String pass,
      SJbaseLdapConfiguration conf,
      boolean group) throws SJbaseExTrialException {

    // LDAPマップの作成
    HashMap confmap = new HashMap();
    // Only PrimaryServer is filled, so a trial never includes a SecondaryServer entry. conf is
    // stored as given, even if null.
    confmap.put("PrimaryServer", conf);

    // One error object is created up front and filled in only by the catch clause that runs. On
    // success it is simply discarded.
    SJbaseExTrialException errObj =
        new SJbaseExTrialException();
    try {
      // 外部認証ファイル(LDAP)の設定
      Properties data =
        SJbaseExternalFile.setLdapConfiguration(confmap, null, group);

        // 認証モジュール作成
        if (group) {
          // The group flag given to setLdapConfiguration also picks the module here. true uses the
          // authorize module and false the login module, so the Properties and the module agree on
          // whether group lookup is part of the test.
          SJbaseExternalAuthorizeModule clsExternal =
            new SJbaseExternalAuthorizeModule(data);
          clsExternal.login(name, pass);
        } else {
          SJbaseExternalLoginModule clsExternal =
            new SJbaseExternalLoginModule(data);
          clsExternal.login(name, pass);
        }

    } catch (SJbaseExAuthenticationException e) {
      // Authentication codes map as follows: 0 to 1, 1 to 5, 2 and 3 both to 6, 4 to 4, and any
      // other value to 9999. For example, errCode 3 is reported as 6.
      errObj.setServerType("ldap");
      switch (e.getErrCode()) {
      case 0:
        errObj.setErrCode(1);
        break;
      case 1:
        errObj.setErrCode(5);
        break;
      case 2:
        errObj.setErrCode(6);
        break;
      case 3:
        errObj.setErrCode(6);
        break;
      case 4:
        errObj.setErrCode(4);
        break;
      default:
        errObj.setErrCode(9999);
        break;
      }
      throw errObj;

    } catch (SJbaseExGetGroupException e) {
      // Server type ldapgroup tells the caller the failure came from group retrieval. 0 and 2 map
      // to 6, 1 to 5, and 4 to 4. Code 3 has no case here and becomes 9999, unlike in the
      // authentication mapping above.
      errObj.setServerType("ldapgroup");
      switch (e.getErrCode()) {
      case 0:
        errObj.setErrCode(6);
        break;
      case 1:
        errObj.setErrCode(5);
        break;
      case 2:
        errObj.setErrCode(6);
        break;
      case 4:
        errObj.setErrCode(4);
        break;
      default:
        errObj.setErrCode(9999);
        break;
      }
      throw errObj;

    } catch (SJbaseExCommunicationGroupException e) {
      // Gives the same code 2 as an LDAP communication failure, but the server type ldapgroup lets
      // the caller tell the two apart.
      errObj.setServerType("ldapgroup");
      errObj.setErrCode(2);
      throw errObj;

    } catch (SJbaseExCommunicationDnsException e) {
      // DNS failures are reported as 3, separately from the communication exception caught next,
      // which gives 2.
      errObj.setServerType("ldap");
      errObj.setErrCode(3);
      throw errObj;

    } catch (SJbaseExCommunicationException e) {
      errObj.setServerType("ldap");
      errObj.setErrCode(2);
      throw errObj;

    } catch (Exception e) {
      // Anything not caught above, including unchecked exceptions from building the Properties,
      // ends as 9999 with server type ldap.
      errObj.setServerType("ldap");
      errObj.setErrCode(9999);
      throw errObj;
    }
  }

  /**
   * この関数は、RADIUSテスト実行を行う。
   * 
   * @param name ユーザID
   * @param pass パスワード
   * @param conf RADIUS構成要素
   * @throws SJbaseExTrialException ERRCODE：
   *   1：ユーザ認証エラー
   *   2：通信エラー
   *   9999：認証エラー（その他）
   */
  public static void externalRadiusConnect(
      String name,
      String pass,
      SJbaseRadiusConfiguration conf) throws SJbaseExTrialException {

    // RADIUSマップの作成
    HashMap confmap = new HashMap();
    // With no group map and the flag false, the Properties describe authentication only, matching
    // the login module used below.
    confmap.put("PrimaryServer", conf);

    SJbaseExTrialException errObj =
      new SJbaseExTrialException();
    try {
      // 外部認証ファイル(RADIUS)の設定
      Properties data =
        SJbaseExternalFile.setRadiusConfiguration(confmap, null, false);

        // 認証モジュール作成
        SJbaseExternalLoginModule clsExternal =
          new SJbaseExternalLoginModule(data);
        clsExternal.login(name, pass);

    } catch (SJbaseExAuthenticationException e) {
      errObj.setServerType("radius");
      // Only authentication code 0 becomes 1. Every other code becomes 9999.
      switch (e.getErrCode()) {
      case 0:
        errObj.setErrCode(1);
        break;
      default:
        errObj.setErrCode(9999);
        break;
      }
      throw errObj;

    } catch (SJbaseExCommunicationException e) {
      errObj.setServerType("radius");
      // Communication codes 1 and 2 both become 2. Any other code, such as 0, becomes 9999, so a
      // communication failure is not always reported as 2.
      switch (e.getErrCode()) {
      case 1:
        errObj.setErrCode(2);
        break;
      case 2:
        errObj.setErrCode(2);
        break;
      default:
        errObj.setErrCode(9999);
        break;
      }
      throw errObj;

    } catch (Exception e) {
      // Any remaining exception becomes 9999 with server type radius.
      errObj.setServerType("radius");
      errObj.setErrCode(9999);
      throw errObj;
    }
  }

  /**
   * この関数は、RADIUSテスト実行を行う。
   * 
   * @param name ユーザID
   * @param pass パスワード
   * @param conf RADIUS構成要素
   * @param gconf LDAP構成要素
   * @throws SJbaseExTrialException ERRCODE：
   *   1：ユーザ認証エラー
   *   2：通信エラー
   *   9999：認証エラー（その他）
   */
  public static void externalRadiusConnect(
      String name,
      String pass,
      SJbaseRadiusConfiguration conf,
      SJbaseLdapGroupConfiguration gconf) throws SJbaseExTrialException {

    // RADIUS・LDAPマップの作成
    HashMap confmap = new HashMap();
    HashMap gconfmap = new HashMap();
    // Both maps use the key PrimaryServer. They are passed together with the flag true, so the
    // authorize module below performs RADIUS authentication plus LDAP group retrieval.
    confmap.put("PrimaryServer", conf);
    gconfmap.put("PrimaryServer", gconf);

    SJbaseExTrialException errObj =
      new SJbaseExTrialException();
    try {
      // 外部認証ファイル(RADIUS)の設定
      Properties data =
        SJbaseExternalFile.setRadiusConfiguration(confmap, gconfmap, true);

        // 認証モジュール作成
        SJbaseExternalAuthorizeModule clsExternal =
          new SJbaseExternalAuthorizeModule(data);
        clsExternal.login(name, pass);

    } catch (SJbaseExAuthenticationException e) {
      errObj.setServerType("radius");
      switch (e.getErrCode()) {
      case 0:
        errObj.setErrCode(1);
        break;
      default:
        errObj.setErrCode(9999);
        break;
      }
      throw errObj;

    } catch (SJbaseExGetGroupException e) {
      // Uses the same group mapping as the LDAP test. Group failures are reported as ldapgroup
      // even though the main server here is RADIUS.
      errObj.setServerType("ldapgroup");
      switch (e.getErrCode()) {
      case 0:
        errObj.setErrCode(6);
        break;
      case 1:
        errObj.setErrCode(5);
        break;
      case 2:
        errObj.setErrCode(6);
        break;
      case 4:
        errObj.setErrCode(4);
        break;
      default:
        errObj.setErrCode(9999);
        break;
      }
      throw errObj;

    } catch (SJbaseExCommunicationGroupException e) {
      // A group communication failure is reported as 2 under ldapgroup, kept apart from the RADIUS
      // communication mapping below.
      errObj.setServerType("ldapgroup");
      errObj.setErrCode(2);
      throw errObj;

    } catch (SJbaseExCommunicationException e) {
      // Same mapping as the single-server RADIUS test: 1 and 2 become 2, and other codes become
      // 9999.
      errObj.setServerType("radius");
      switch (e.getErrCode()) {
      case 1:
        errObj.setErrCode(2);
        break;
      case 2:
        errObj.setErrCode(2);
        break;
      default:
        errObj.setErrCode(9999);
        break;
      }
      throw errObj;

    } catch (Exception e) {
      errObj.setServerType("radius");
      errObj.setErrCode(9999);
      throw errObj;
    }
  }

  /**
   * この関数は、KERBEROSテスト実行を行う。
   * 
   * @param name ユーザID
   * @param pass パスワード
   * @param conf KERBEROS構成要素
   * @throws SJbaseExTrialException ERRCODE：
   *  1：ユーザ認証エラー
   *  2：通信エラー
   *  3：接続設定エラー(KerberosServerName)
   *  4：パスワード有効期限エラー
   *  5：ユーザ未登録エラー
   * 9999：認証エラー（その他）
   */
  public static void externalKerberosConnect(
      String name,
      String pass,
      SJbaseKerberosConfiguration conf) throws SJbaseExTrialException {

    // Kerberosマップの作成
    HashMap confmap = new HashMap();
    // No group map and the flag false, so only the login module is exercised.
    confmap.put("PrimaryServer", conf);

    SJbaseExTrialException errObj =
      new SJbaseExTrialException();
    try {
      // 外部認証ファイル(KERBEROS)の設定
      Properties data =
        SJbaseExternalFile.setKerberosConfiguration(confmap, null, false);

        // 認証モジュール作成
        SJbaseExternalLoginModule clsExternal =
          new SJbaseExternalLoginModule(data);
        clsExternal.login(name, pass);

    } catch (SJbaseExAuthenticationException e) {
      errObj.setServerType("kerberos");
      // Authentication codes map as follows: 6 and 24 to 1, 37 to 5, 41 and 68 to 4, and any other
      // value to 9999. For example, a code of 41 is reported as 4.
      switch (e.getErrCode()) {
      case 6:
      case 24:
        errObj.setErrCode(1);
        break;
      case 37:
        errObj.setErrCode(5);
        break;
      case 68:
      case 41:
        errObj.setErrCode(4);
        break;
      default:
        errObj.setErrCode(9999);
        break;
      }
      throw errObj;

    } catch (SJbaseExCommunicationDnsException e) {
      // DNS failures become 3, separately from other communication failures, which become 2 below.
      errObj.setServerType("kerberos");
      errObj.setErrCode(3);
      throw errObj;

    } catch (SJbaseExCommunicationException e) {
      errObj.setServerType("kerberos");
      errObj.setErrCode(2);
      throw errObj;

    } catch (Exception e) {
      // Any remaining exception becomes 9999 with server type kerberos.
      errObj.setServerType("kerberos");
      errObj.setErrCode(9999);
      throw errObj;
    }
  }

  /**
   * この関数は、KERBEROSテスト実行を行う。
   * 
   * @param name ユーザID
   * @param pass パスワード
   * @param conf KERBEROS構成要素
   * @param gconf LDAP構成要素
   * @throws SJbaseExTrialException ERRCODE：
   *  1：ユーザ認証エラー
   *  2：通信エラー
   *  3：接続設定エラー(KerberosServerName)
   *  4：パスワード有効期限エラー
   *  5：ユーザ未登録エラー
   *  6：接続設定エラー
   *  9999：認証エラー（その他）
   */
  public static void externalKerberosConnect(
      String name,
      String pass,
      SJbaseKerberosConfiguration conf,
      SJbaseLdapGroupConfiguration gconf) throws SJbaseExTrialException {

    // Kerberosマップの作成
    HashMap confmap = new HashMap();
    HashMap gconfmap = new HashMap();
    confmap.put("PrimaryServer", conf);
    // Both maps use the key PrimaryServer and are passed with the flag true, so login runs through
    // the authorize module, which adds group retrieval to Kerberos authentication.
    gconfmap.put("PrimaryServer", gconf);

    SJbaseExTrialException errObj =
      new SJbaseExTrialException();
    try {
      // 外部認証ファイル(KERBEROS)の設定
      Properties data =
        SJbaseExternalFile.setKerberosConfiguration(confmap, gconfmap, true);

        // 認証モジュール作成
        SJbaseExternalAuthorizeModule clsExternal =
          new SJbaseExternalAuthorizeModule(data);
        clsExternal.login(name, pass);

    } catch (SJbaseExAuthenticationException e) {
      errObj.setServerType("kerberos");
      // Same Kerberos code mapping as the single-server test, so both variants report identical
      // codes for authentication failures.
      switch (e.getErrCode()) {
      case 6:
      case 24:
        errObj.setErrCode(1);
        break;
      case 37:
        errObj.setErrCode(5);
        break;
      case 68:
      case 41:
        errObj.setErrCode(4);
        break;
      default:
        errObj.setErrCode(9999);
        break;
      }
      throw errObj;

    } catch (SJbaseExGetGroupException e) {
      // Group retrieval failures use the same ldapgroup mapping as the other group tests. Code 3
      // falls to 9999.
      errObj.setServerType("ldapgroup");
      switch (e.getErrCode()) {
      case 0:
        errObj.setErrCode(6);
        break;
      case 1:
        errObj.setErrCode(5);
        break;
      case 2:
        errObj.setErrCode(6);
        break;
      case 4:
        errObj.setErrCode(4);
        break;
      default:
        errObj.setErrCode(9999);
        break;
      }
      throw errObj;

    } catch (SJbaseExCommunicationGroupException e) {
      // Group communication failures are reported under ldapgroup with code 2.
      errObj.setServerType("ldapgroup");
      errObj.setErrCode(2);
      throw errObj;

    } catch (SJbaseExCommunicationDnsException e) {
      // Kerberos DNS failures keep code 3 in this variant too.
      errObj.setServerType("kerberos");
      errObj.setErrCode(3);
      throw errObj;

    } catch (SJbaseExCommunicationException e) {
      errObj.setServerType("kerberos");
      errObj.setErrCode(2);
      throw errObj;

    } catch (Exception e) {
      // Any remaining exception becomes 9999 under kerberos, even when group retrieval was
      // involved.
      errObj.setServerType("kerberos");
      errObj.setErrCode(9999);
      throw errObj;
    }
  }
}
