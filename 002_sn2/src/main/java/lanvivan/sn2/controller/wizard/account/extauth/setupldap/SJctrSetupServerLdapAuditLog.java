/*
 * Builds the English text of one audit-log record for an LDAP external-authentication server
 * setup. The constructor loads English guidance strings for column titles and data values.
 * setAdditionData fills the session-derived extra fields. setPrintData turns a server-info object
 * into header, detail-row and footer strings held in fields, and createElemCon copies all of these
 * into a free-form audit-log container. Callers must run setAdditionData and setPrintData before
 * createElemCon; otherwise the container gets an empty additional-info map and empty headers, rows
 * and footer.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupldap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlFreeFormElemCon;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.SJctrGuidanceOfLangType;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrValidatorUtility;

public class SJctrSetupServerLdapAuditLog implements Serializable {
    
    /** 機能識別名 */
    final static String FUNCTION_NAME = "ADT_FC_ACOUNT";
    
    /** サーバ数 */
    final static int NUMBER_OF_SERVERS = 1;
    
    /** 操作一般情報::Key Table */
    public static String[][] KeyTable_BasicInfo = {
            {"COMMON", "ADT_SETUP_SERVER"},
            {"COMMON", "LDAP"},
            {"COMMON", "ADT_NUM_OF_SERVERS"},
    };
    /** 外部認証サーバ個別設定::Key Table */
    public static String[][] KeyTable_DtlInfo_Auth = {
            {"COMMON", "CERTIFICATION_FILE_NAME"},
            {"COMMON", "DNS_LOOKUP"},
            {"COMMON", "AUTHENTICATION_PROTOCOL"},
            {"COMMON", "EXT_AUTHORIZATION"},
            {"COMMON", "PRIMARY_HOSTNAME"},
            {"COMMON", "PRIMARY_PORT_NUM"},
            {"COMMON", "DOMAIN_NAME"},
            {"COMMON", "USER_ATTRIBUTE"},
            {"COMMON", "BASE_DN"},
            {"COMMON", "SEARCH_DN"},
            {"COMMON", "TIMEOUT"},
            {"COMMON", "RETRY_INTERVAL"},
            {"COMMON", "RETRY_TIMES"},
    };
    /** 2次認証サーバ設定::Key Table */
    public static String[][] KeyTable_DtlInfo_SecServer = {
            {"AUTH", "SECOND_SERVER_AUTH"},
            {"COMMON", "SECONDARY_HOSTNAME"},
            {"COMMON", "SECONDARY_PORT_NUM"},
    };
    /** テーブル表示項目インデックス（ディスプレイＩＤ） */
    private static final int INDEX_DISPID = 0;
    /** テーブル表示項目インデックス（項目ID） */
    private static final int INDEX_PARTSID = 1;
    
    /** テーブルデータ(Title) */
    private Map<String, String> TitleEnGuideMap = null;
    /** テーブルデータ(DATA用) */
    private Map<String, String> DataEnGuideMap = null;
    
    /** 追加情報 */
    HashMap<String, String> addition = null;
    
    // ログ情報出力に必要な変数の宣言
    private String headAuth = "";
    /**
     * Detail rows for the authentication-settings table. Each setPrintData call appends three rows
     * and nothing here clears the list, so one instance should be filled only once.
     */
    private List<String> detailAuth = new ArrayList<String>();
    private String headSecSever = "";
    /**
     * Gets one row per setPrintData call: the secondary-server flag, host and port inside braces.
     */
    private List<String> detailSecSever = new ArrayList<String>();
    /**
     * Server-count line such as "<title>=1", set at the end of setPrintData.
     */
    private String footer = "";
    
    /*********************************************************************
     * 操作コントローラー監査ログ出力対象情報取得コンストラクタ.
     * <p>
     * 監査ログに出力する項目名・値の英語ガイダンスを取得する
     * </p>
     **********************************************************************/
    SJctrSetupServerLdapAuditLog() {
        
        // Every title and value word in the record comes from this source, fixed to "EN", so the
        // record text does not follow any session language setting.
        SJctrGuidanceOfLangType guidance = new SJctrGuidanceOfLangType("EN");
        
        // Titles from the three key tables are merged into one map. Lookups below build keys with
        // makeGuidanceKey(dispId, partsId), so getGuidance must return keys in that same form. A
        // missing entry comes back as null, which string concatenation and StringBuffer.append
        // write as the text "null".
        TitleEnGuideMap = new HashMap<String, String>();
        TitleEnGuideMap.putAll(guidance.getGuidance(KeyTable_BasicInfo));
        TitleEnGuideMap.putAll(guidance.getGuidance(KeyTable_DtlInfo_Auth));
        TitleEnGuideMap.putAll(guidance.getGuidance(KeyTable_DtlInfo_SecServer));
        
        DataEnGuideMap = new HashMap<String, String>();
        // The value words ENABLE, DISABLE, LDAPS and STARTTLS are looked up in this map. It is
        // built from the shared AdtGuideKeyTable rather than from this class's key tables.
        DataEnGuideMap = guidance.getGuidance(SJctrExtAuthServerUtility.AdtGuideKeyTable);
        
        // Starts empty; setAdditionData fills it.
        addition = new HashMap<String, String>();
    }
    
    /**
     * 操作コントローラー監査ログ追加項目設定
     */
    public void setAdditionData(SJbaseUserSession userSession) {
        
        // 追加情報を生成
        // ログ種別
        addition.put("SN2_AUDITLOG_ADD_LOGTYPE", "USER");
        // ユーザ名
        addition.put("SN2_AUDITLOG_ADD_USER", userSession.getUserName());
        // ホスト
        addition.put("SN2_AUDITLOG_ADD_HOST", SJcSessionUty.getIPAddress(userSession));
        // ログID
        addition.put("SN2_AUDITLOG_ADD_LOGID", Integer.toString(userSession.getSessionIdentificationID().intValue()));
        // 外部IF
        String strExtIFID = null;
        // getLoginType must not be null here. Login type "SVP" is recorded as external interface
        // 5, and any other login type as 4.
        if (userSession.getLoginType().equals("SVP")) {
            strExtIFID = Integer.toString(5);
        } else {
            strExtIFID = Integer.toString(4);
        }
        
        addition.put("SN2_AUDITLOG_ADD_EXTIF", strExtIFID);
    }
    
    /**
     * 操作コントローラー監査ログ出力情報作成
     */
    SJcAuditLogCtrlFreeFormElemCon createElemCon() {
        
        // 操作コントローラー監査ログ出力対象情報(自由形式用)生成
        SJcAuditLogCtrlFreeFormElemCon elemCon = new SJcAuditLogCtrlFreeFormElemCon();
        
        // 機能識別名
        elemCon.setFunctionName(FUNCTION_NAME);
        
        // 操作名
        String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_SETUP_SERVER");
        // The operation name and parameter are the English titles for ADT_SETUP_SERVER and LDAP
        // from the basic-info table. Either one is null if the guidance lacks it.
        String opeName = TitleEnGuideMap.get(key);
        elemCon.setOperationName(opeName);
        
        // 操作対象情報
        String key1 = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "LDAP");
        String opeParam = TitleEnGuideMap.get(key1);
        elemCon.setOperationParameter(opeParam);
        
        // 追加情報
        elemCon.setAdditionalInfo(addition);
        
        // These are whatever setPrintData last stored. Before it runs they are empty strings and
        // empty lists.
        elemCon.setHeadHier1st(headAuth);
        elemCon.setDetailHier1st(detailAuth);
        elemCon.setHeadHier2nd(headSecSever);
        elemCon.setDetailHier2nd(detailSecSever);
        elemCon.setFooter(footer);
        
        return elemCon;
    }
    
    /**
     * 操作コントローラー監査ログ情報設定
     */
    public void setPrintData(SJctrExtAuthServerInfo info) {
        
        String data;
        
        /** 外部認証サーバ個別設定 */
        // テーブルヘッダ
        StringBuffer whole = new StringBuffer();
        // Joins the 13 auth-setting titles with commas. The break on the last index keeps a
        // trailing comma off, giving "{T1,T2,...,T13}=" followed by a newline.
        for (int ii = 0; ii < KeyTable_DtlInfo_Auth.length; ii++) {
            // 項目ID単位で処理
            String key = SJctrGuidanceOfLangType.makeGuidanceKey(KeyTable_DtlInfo_Auth[ii][INDEX_DISPID],
                    KeyTable_DtlInfo_Auth[ii][INDEX_PARTSID]);
            whole.append(TitleEnGuideMap.get(key));
            
            // 最後は","を挿入しない
            if (ii == KeyTable_DtlInfo_Auth.length - 1) {
                break;
            }
            
            whole.append(",");
        }
        headAuth = "{" + whole.toString() + "}" + "=" + "\n";
        
        // テーブルデータ
        SJbaseLdapConfiguration config = (SJbaseLdapConfiguration) info
                .getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        // gconfig is only tested for null below. A group configuration for the primary server is
        // logged as external authorization ENABLE; no group configuration is logged as DISABLE.
        SJbaseLdapGroupConfiguration gconfig = (SJbaseLdapGroupConfiguration) info
                .getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        // The three detail rows together hold 13 comma-separated values inside one pair of braces,
        // in the same order as the 13 header titles: 4 in this row, 4 in the next and 5 in the
        // last.
        StringBuffer value1 = new StringBuffer();
        
        value1.append("{");
        
        // The certificate file name is written unchanged; a null name appears as "null".
        value1.append(info.getCertifyFileName() + ",");
        String dns = "";
        // When isInvalidStr reports the DNS lookup value as invalid, the ENABLE word is logged,
        // otherwise DISABLE. The second row uses the same test to decide whether host and port are
        // blanked.
        if (SJctrExtAuthServerUtility.isInvalidStr(config.getDnsLookup())) {
            String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
            dns = DataEnGuideMap.get(key);
        } else {
            String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
            dns = DataEnGuideMap.get(key);
        }
        value1.append(dns + ",");
        
        String protocol = "";
        // Only LDAPS and STARTTLS have value words. Any other protocol leaves an empty field, so
        // the column count stays the same.
        if (SJctrExtAuthServerUtility.isLdapsProtocol(config.getProtocol())) {
            String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "LDAPS");
            protocol = DataEnGuideMap.get(key);
        } else if (SJctrExtAuthServerUtility.isStarttlsProtocol(config.getProtocol())) {
            String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "STARTTLS");
            protocol = DataEnGuideMap.get(key);
        }
        value1.append(protocol + ",");
        
        String authorize = "";
        if (gconfig != null) {
            String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
            authorize = DataEnGuideMap.get(key);
        } else {
            String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
            authorize = DataEnGuideMap.get(key);
        }
        value1.append(authorize + ",");
        
        // The row ends with a comma and a newline so that the next row continues the same value
        // list.
        value1.append("\n");
        
        data = value1.toString();
        detailAuth.add(data);
        
        // 2行目：DNSルックアップの場合は空欄で出力する
        StringBuffer value8 = new StringBuffer();
        
        String host = "";
        String port = "";
        // In the DNS-lookup case (isInvalidStr true), host and port stay empty and the row reads
        // ",,<domain>,<attr>,".
        if (!SJctrExtAuthServerUtility.isInvalidStr(config.getDnsLookup())) {
            host = config.getHost();
            port = String.valueOf(config.getPort());
        }
        
        value8.append(host + ",");
        value8.append(port + ",");
        // Domain name and user attribute are written even when host and port are blanked.
        value8.append(config.getDomainName() + ",");
        value8.append(config.getUserAttr() + ",");
        
        value8.append("\n");
        
        data = value8.toString();
        detailAuth.add(data);
        
        // 3行目
        StringBuffer value14 = new StringBuffer();
        SJctrValidatorUtility validUtil = new SJctrValidatorUtility();
        
        // The base DN column comes from getSearchDN and the search DN column from getSearchUserDN.
        // In each, every SJctrValidatorUtility.Comma is replaced by a space before joining, so a
        // DN's own separators are not read as extra columns of this comma-joined row.
        String baseDN = validUtil.replaceStr(config.getSearchDN(), SJctrValidatorUtility.Comma, " ");
        value14.append(baseDN + ",");
        
        String searchDN = validUtil.replaceStr(config.getSearchUserDN(), SJctrValidatorUtility.Comma, " ");
        value14.append(searchDN + ",");
        
        // Timeout, retry interval and retry count go through String.valueOf, so numbers print as
        // plain digits.
        String timeout = String.valueOf(config.getTimeout());
        value14.append(timeout + ",");
        
        String interval = String.valueOf(config.getRetryInterval());
        value14.append(interval + ",");
        
        String retries = String.valueOf(config.getRetryTimes());
        value14.append(retries);
        // The last value has no trailing comma; the closing brace ends the value list that the
        // first row opened.
        value14.append("}\n");
        
        data = value14.toString();
        detailAuth.add(data);
        
        /** 2次認証サーバ設定 */
        // テーブルヘッダ
        StringBuffer whole2 = new StringBuffer();
        // Builds the header the same way for the 3 secondary-server titles. The break at the last
        // index ends the loop there, giving "{T1,T2,T3}=" followed by a newline.
        for (int ii = 0; ii <= KeyTable_DtlInfo_SecServer.length; ii++) {
            // 項目ID単位で処理
            String key = SJctrGuidanceOfLangType.makeGuidanceKey(KeyTable_DtlInfo_SecServer[ii][INDEX_DISPID],
                    KeyTable_DtlInfo_SecServer[ii][INDEX_PARTSID]);
            whole2.append(TitleEnGuideMap.get(key));
            
            // 最後は","を挿入しない
            if (ii == KeyTable_DtlInfo_SecServer.length - 1) {
                break;
            }
            
            whole2.append(",");
        }
        headSecSever = "{" + whole2.toString() + "}" + "=" + "\n";
        
        // テーブルデータ
        SJbaseLdapConfiguration config_sec = (SJbaseLdapConfiguration) info
                .getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
        
        StringBuffer value22 = new StringBuffer();
        
        String secondary = "";
        String host1 = "";
        String port1 = "";
        // A non-null secondary configuration alone marks the secondary server as enabled. Without
        // one, host and port stay empty and the row reads "{<DISABLE word>,,}".
        if (config_sec != null) {
            String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
            secondary = DataEnGuideMap.get(key);
            host1 = config_sec.getHost();
            port1 = String.valueOf(config_sec.getPort());
            
        } else {
            String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
            secondary = DataEnGuideMap.get(key);
        }
        value22.append("{");
        value22.append("" + secondary + ",");
        value22.append("" + host1 + ",");
        value22.append("" + port1);
        value22.append("}");
        
        data = value22.toString();
        detailSecSever.add(data);
        
        // サーバ数
        String key1 = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_NUM_OF_SERVERS");
        // The footer always states NUMBER_OF_SERVERS, so it reads "<title>=1" whether or not a
        // secondary configuration exists.
        footer = TitleEnGuideMap.get(key1) + "=" + NUMBER_OF_SERVERS;
    }
}
