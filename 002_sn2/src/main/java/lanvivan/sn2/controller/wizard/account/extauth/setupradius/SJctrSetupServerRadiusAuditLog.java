/*
 * Builds the English audit-log record written when a RADIUS authentication server is set up. The
 * constructor loads English guidance text into two maps: titles from the three key tables, and
 * data terms from the shared audit table. setAdditionData fills the session fields, and
 * setPrintData turns an SJctrExtAuthServerInfo into header strings, comma-separated detail rows
 * and a footer. createElemCon then copies all this into an SJcAuditLogCtrlFreeFormElemCon, so both
 * setters should run first. Otherwise the element gets an empty addition map, empty heads and
 * footer and empty detail lists.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupradius;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlFreeFormElemCon;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.SJctrGuidanceOfLangType;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrValidatorUtility;

//---------------------------------------------------------------
// クラス名  ：  SJctrSetupServerRadiusAuditLog
// 説明      ：  監査ログメッセージ生成クラス
//
//---------------------------------------------------------------
public class SJctrSetupServerRadiusAuditLog implements Serializable {

	//---------------------------------------------------------------
	// static定数
	//---------------------------------------------------------------
	static final String FUNCTION_NAME = "ADT_FC_ACOUNT";
	/**
	 * Fixed server count printed in the footer by setPrintData, giving for example "<title>=1".
	 */
	static final int NUMBER_OF_SERVERS  			= 1;

	//---------------------------------------------------------------
	// Key Table
	//---------------------------------------------------------------
	//基本情報
	public static String[][] KeyTable_BasicInfo = {
		{ "COMMON", "ADT_SETUP_SERVER" },
		{ "COMMON", "RADIUS" },
		{ "COMMON", "ADT_NUM_OF_SERVERS" }
	};

	//外部認証(認証)
	public static String[][] KeyTable_DtlInfo_Auth = {
		{ "COMMON", "AUTHENTICATION_PROTOCOL" },
		{ "COMMON", "PRIMARY_HOSTNAME" },
		{ "COMMON", "NAS_ADDRESS" },
		{ "COMMON", "PRIMARY_PORT_NUM" },
		{ "COMMON", "TIMEOUT" },
		{ "COMMON", "RETRY_TIMES" },
		{ "AUTH", "SECOND_SERVER_AUTH" },
		{ "COMMON", "SECONDARY_HOSTNAME" },
		{ "COMMON", "SECONDARY_PORT_NUM" }
	};

	//外部認証(認証)のサーバグループ
	public static String[][] KeyTable_DtlInfo_AuthGroup = {
		{ "COMMON", "EXT_AUTHORIZATION" },
		{ "COMMON", "CERTIFICATION_FILE_NAME" },
		{ "COMMON", "AUTHENTICATION_PROTOCOL" },
		{ "COMMON", "DNS_LOOKUP" },
		{ "COMMON", "HOST_NAME" },
		{ "AUTH", "PORT_NUMBER" },
		{ "COMMON", "DOMAIN_NAME" },
		{ "COMMON", "BASE_DN" },
		{ "COMMON", "SEARCH_DN" },
		{ "COMMON", "TIMEOUT" },
		{ "COMMON", "RETRY_INTERVAL" },
		{ "COMMON", "RETRY_TIMES" }
	};

	//---------------------------------------------------------------
	// 定数
	//---------------------------------------------------------------
	private static final int INDEX_DISPID	= 0; //ガイダンスマップへアクセスする際のdispIDのインデックス
	/**
	 * Each key-table row is {dispID, partsID}, and these indexes pick the two halves passed to
	 * makeGuidanceKey.
	 */
	private static final int INDEX_PARTSID	= 1; //ガイダンスマップへアクセスする際のpartsIDのインデックス

	//---------------------------------------------------------------
	// メンバ変数
	//---------------------------------------------------------------
	//言語別
	private Map<String, String> TitleEnGuideMap = null;
	/**
	 * Holds English text for data values looked up by setPrintData, such as PAP/CHAP,
	 * ENABLE/DISABLE and LDAPS/STARTTLS, rather than for column titles.
	 */
	private Map<String, String> DataEnGuideMap = null;

	//変更前後データ
	// 付加項目項目
	HashMap<String, String> addition = null;

	// 本体項目
	//(1)外部認証項目データ
	private String headAuth = "";
	/**
	 * One setPrintData call appends two rows here, and a second call appends two more rather than
	 * replacing them.
	 */
	private List<String> detailAuth = new ArrayList<String>();

	//(2)外部認証項目データ(サーバグループ)
	private String headAuthGroup = "";
	/**
	 * Gets one row when no LDAP group configuration exists and three rows when it does.
	 */
	private List<String> detailAuthGroup = new ArrayList<String>();

	//フッタ
	private String footer = "";


	//---------------------------------------------------------------
	// メソッド名  ：  コンストラクタ
	// 説明        ：  なし
	// 戻り値      ：  なし
	//---------------------------------------------------------------
	//コンストラクタ
	SJctrSetupServerRadiusAuditLog() {

		//ガイダンス用のクラスを定義
		SJctrGuidanceOfLangType TitleGuide = new SJctrGuidanceOfLangType("EN");

		//タイトルの多言語用取得処理
		this.TitleEnGuideMap = new HashMap<String, String>();
		// The tables share keys such as COMMON/AUTHENTICATION_PROTOCOL and COMMON/TIMEOUT, so the
		// merged map holds each such key once, with the value from the later putAll.
		this.TitleEnGuideMap.putAll(TitleGuide.getGuidance(KeyTable_BasicInfo));
		this.TitleEnGuideMap.putAll(TitleGuide.getGuidance(KeyTable_DtlInfo_Auth));
		this.TitleEnGuideMap.putAll(TitleGuide.getGuidance(KeyTable_DtlInfo_AuthGroup));

		//データの多言語用取得処理
		this.DataEnGuideMap = new HashMap<String, String>();
		// Uses the same "EN" guidance object as the titles, but the audit key table of
		// SJctrExtAuthServerUtility, so data terms come from a separate table.
		this.DataEnGuideMap.putAll(TitleGuide.getGuidance(SJctrExtAuthServerUtility.AdtGuideKeyTable));

		//付加項目を定義
		addition = new HashMap<String, String>();
	}

	//---------------------------------------------------------------
	// メソッド名  ：  setAdditionData
	// 説明        ：  ログ種別、ユーザ名、接続元IPアドレス、セッションID、外部通信I/F種別を入力する
	//---------------------------------------------------------------
    public void setAdditionData(SJbaseUserSession userSession) {
        addition.put("SN2_AUDITLOG_ADD_LOGTYPE", "USER");
        addition.put("SN2_AUDITLOG_ADD_USER",    userSession.getUserName());
        addition.put("SN2_AUDITLOG_ADD_HOST",    SJcSessionUty.getIPAddress(userSession));
        // The numeric session identifier is logged as its decimal int text.
        addition.put("SN2_AUDITLOG_ADD_LOGID",   Integer.toString(userSession.getSessionIdentificationID().intValue()));
 		String strExtIFID = null;
        // Only login type "SVP" gives interface code "5", and every other login type gives "4".
        if (userSession.getLoginType().equals("SVP")) {
        	strExtIFID = Integer.toString(5);
        } else {
        	strExtIFID = Integer.toString(4);
        }
        addition.put("SN2_AUDITLOG_ADD_EXTIF",   strExtIFID);
	}

    //---------------------------------------------------------------
 	// メソッド名  ：  createElemCon
 	// 説明        ：  メンバ変数からコンテキストの要素を組み立てる
 	//---------------------------------------------------------------
    SJcAuditLogCtrlFreeFormElemCon createElemCon() {

    	SJcAuditLogCtrlFreeFormElemCon elemCon = new SJcAuditLogCtrlFreeFormElemCon();

    	//機能種別
    	elemCon.setFunctionName(FUNCTION_NAME);

    	//操作名称
		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_SETUP_SERVER");
		// Title text comes from the constructor's map, and a missing key leaves the operation name
		// null.
		String opeName = TitleEnGuideMap.get(key);
    	elemCon.setOperationName(opeName);

    	//操作対象名称
		key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "RADIUS");
		String opeParam = TitleEnGuideMap.get(key);
    	elemCon.setOperationParameter(opeParam);

    	//コンテキストの詳細要素を設定
    	elemCon.setAdditionalInfo(addition);

    	//本体に関する項目を設定
    	elemCon.setHeadHier1st(headAuth);
    	// The first hierarchy is the RADIUS authentication block and the second is the LDAP group
    	// block, each being a head string plus its detail rows.
    	elemCon.setDetailHier1st(detailAuth);
    	elemCon.setHeadHier2nd(headAuthGroup);
    	elemCon.setDetailHier2nd(detailAuthGroup);

    	//フッタ
        elemCon.setFooter(footer);

        return elemCon;
    }

    //---------------------------------------------------------------
 	// メソッド名  ：  setPrintData
 	// 説明        ：  本体項目を格納する(1)外部認証項目データ (2)外部認証項目データ(サーバグループ)
 	//---------------------------------------------------------------
    public void setPrintData(SJctrExtAuthServerInfo info) {

    	// The primary RADIUS configuration is dereferenced without a null check, so it must be
    	// present. The secondary and group configurations may be null and have their own branches.
    	SJbaseRadiusConfiguration primaryConfig = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
    	SJbaseRadiusConfiguration secondaryConfig = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
    	SJbaseLdapGroupConfiguration groupConfig = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);

    	//(1)外部認証項目
    	{
	    	StringBuffer buffer = new StringBuffer();
			// The break at the last index ends the loop before the <= bound is reached and keeps a
			// comma off the last title, so the nine titles give "{t1,...,t9}=\n".
			for ( int index = 0 ; index <= KeyTable_DtlInfo_Auth.length ; index++ ) {

				String key = SJctrGuidanceOfLangType.makeGuidanceKey(KeyTable_DtlInfo_Auth[index][INDEX_DISPID], KeyTable_DtlInfo_Auth[index][INDEX_PARTSID]);
				buffer.append(TitleEnGuideMap.get(key));

				// Placing this test before the comma append is what separates titles with commas
				// and leaves none trailing.
				if ( index == KeyTable_DtlInfo_Auth.length-1 ) {
	                break;
				}
				buffer.append(",");
			}

			headAuth = "{" + buffer.toString() + "}" + "=" + "\n";

			//明細データ
			StringBuffer authDetailBuffer = new StringBuffer();
			authDetailBuffer.append("{");

	        //認証プロトコルを設定
			String protocol = "";
			// Any protocol that isPapProtocol rejects is logged as CHAP, so there is no third
			// case.
			if (SJctrExtAuthServerUtility.isPapProtocol(primaryConfig.getProtocol())) {
				String key = SJctrGuidanceOfLangType.makeGuidanceKey("AUTH", "PAP");
				protocol = DataEnGuideMap.get(key);
	        } else {
				String key = SJctrGuidanceOfLangType.makeGuidanceKey("AUTH", "CHAP");
				protocol = DataEnGuideMap.get(key);
	        }
			authDetailBuffer.append(protocol + ",");

			// The row is split after the host, so the first detail row holds two values, protocol
			// and host, each followed by a comma.
			String host = primaryConfig.getHost() + ",";
			authDetailBuffer.append(host);
			authDetailBuffer.append("\n");
        	String authDetail = authDetailBuffer.toString();
        	detailAuth.add(authDetail);

	    	StringBuffer radiusDetailBuffer = new StringBuffer();
	    	//NAS識別子 or IPアドレス(v4/v6)
	    	String attribute = "";
	    	Map<String, String> attributes = primaryConfig.getAttributes();
	    	// Identifier takes priority over IPv4, and IPv4 over IPv6. If none applies, the NAS
	    	// address column stays empty but keeps its comma.
	    	if ( SJctrExtAuthServerUtility.isIdentifier(attributes) ) {
	    		attribute = attributes.get(SJctrExtAuthServerInfo.RADIUS_ATTR_IDENTIFIER);
	    	} else if ( SJctrExtAuthServerUtility.isIPv4(attributes) ) {
	    		attribute = attributes.get(SJctrExtAuthServerInfo.RADIUS_ATTR_IPv4);
	    	} else if ( SJctrExtAuthServerUtility.isIPv6(attributes) ) {
	    		attribute = attributes.get(SJctrExtAuthServerInfo.RADIUS_ATTR_IPv6);
	    	}
	    	radiusDetailBuffer.append(attribute + ",");

	    	//ポート番号
	    	String port = String.valueOf(primaryConfig.getPort());
	    	radiusDetailBuffer.append(port + ",");

	    	//タイムアウト
	    	String timeout = String.valueOf(primaryConfig.getTimeout());
	    	radiusDetailBuffer.append(timeout + ",");

	    	//リトライ回数
	    	String retries = String.valueOf(primaryConfig.getRetryTimes());
	    	radiusDetailBuffer.append(retries + ",");

	    	//セカンダリ認証サーバ有効
	    	String secondary = "";
	    	//セカンダリホスト
	    	String sechost = "";
	    	//ポート番号
	    	String secport = "";
	    	// A missing secondary server prints DISABLE followed by two empty columns, so the row
	    	// still has nine fields in all, for example "DISABLE,,".
	    	if ( secondaryConfig != null ) {
		    	String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
		    	secondary = DataEnGuideMap.get(key);

		    	//セカンダリホスト
		    	sechost = secondaryConfig.getHost();

		    	//ポート番号
		    	secport = String.valueOf(secondaryConfig.getPort());
        	} else {
		    	String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
		    	secondary = DataEnGuideMap.get(key);
        	}
	    	radiusDetailBuffer.append(secondary + ",");
	    	radiusDetailBuffer.append(sechost + ",");
	    	radiusDetailBuffer.append(secport);
	    	// The closing brace ends the nine-value block that the first row opened, so the two
	    	// rows together line up with the nine authentication titles.
	    	radiusDetailBuffer.append("}\n");

	    	String radiusDetail = radiusDetailBuffer.toString();
	    	detailAuth.add(radiusDetail);
    	}

    	//(2)外部認証項目(サーバグループ)
    	{
	    	StringBuffer buffer = new StringBuffer();
			// Uses the same last-index break as the authentication header, here over twelve group
			// titles.
			for ( int index = 0 ; index <= KeyTable_DtlInfo_AuthGroup.length ; index++ ) {

				String key = SJctrGuidanceOfLangType.makeGuidanceKey(KeyTable_DtlInfo_AuthGroup[index][INDEX_DISPID], KeyTable_DtlInfo_AuthGroup[index][INDEX_PARTSID]);
				buffer.append(TitleEnGuideMap.get(key));

				if ( index == KeyTable_DtlInfo_AuthGroup.length-1 ) {
	                break;
				}
				buffer.append(",");
			}

			headAuthGroup = "{" + buffer.toString() + "}" + "=" + "\n";

			//明細データ
			//group未設定の場合は全て先頭以外をカンマのみで示す
			if ( groupConfig == null ) {
				StringBuffer groupDetailBuffer = new StringBuffer();
				groupDetailBuffer.append("{");
				//外部認証サーバ(認可)を設定
		    	String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
		    	String authorize = DataEnGuideMap.get(key);
				groupDetailBuffer.append(authorize + ",");

				int length = KeyTable_DtlInfo_AuthGroup.length - 2;
				for ( int index = 0 ; index < length ; index++ ) {
					groupDetailBuffer.append(",");
				}
				groupDetailBuffer.append("}");
	        	String groupDetail = groupDetailBuffer.toString();
	        	detailAuthGroup.add(groupDetail);
			}
			//group設定済の場合は各値を設定
			else {
				StringBuffer groupDetailBuffer = new StringBuffer();
				groupDetailBuffer.append("{");
				//外部認証サーバ(認可)を設定
		    	String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
		    	String authorize = DataEnGuideMap.get(key);
				groupDetailBuffer.append(authorize + ",");

				//証明書ファイル名
				String certifyFileName = info.getCertifyFileName();
				groupDetailBuffer.append(certifyFileName + ",");

		    	//認証プロトコルを設定
				String groupProtocol = "";
				// A protocol that is neither LDAPS nor STARTTLS leaves the protocol column empty.
				if (SJctrExtAuthServerUtility.isLdapsProtocol(groupConfig.getProtocol())) {
					String protocolKey = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "LDAPS");
					groupProtocol = DataEnGuideMap.get(protocolKey);
				} else if ( SJctrExtAuthServerUtility.isStarttlsProtocol(groupConfig.getProtocol()) ){
					String protocolKey = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "STARTTLS");
					groupProtocol = DataEnGuideMap.get(protocolKey);
				}
				groupDetailBuffer.append(groupProtocol + ",");

				//DNSルックアップ
				String dns = "";
				//ルックアップを行う場合はlookupidにnullが設定されている
				if ( SJctrExtAuthServerUtility.isInvalidStr(groupConfig.getDnsLookup()) ) {
			    	String dnsKey = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
			    	dns = DataEnGuideMap.get(dnsKey);
				}
				else {
			    	String dnsKey = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
			    	dns = DataEnGuideMap.get(dnsKey);
				}

				groupDetailBuffer.append(dns + ",");
				groupDetailBuffer.append("\n");

		    	String groupDetail = groupDetailBuffer.toString();
	        	detailAuthGroup.add(groupDetail);

				//ホスト名
				StringBuffer groupHostBuffer = new StringBuffer();
				String host = "";
				//ポート番号
				String groupPort = "";
				// The test is the opposite of the DNS column, so host and port are filled only
				// when the DNS column shows DISABLE. When lookup is enabled both columns stay
				// empty.
				if ( !SJctrExtAuthServerUtility.isInvalidStr(groupConfig.getDnsLookup()) ) {
					host = groupConfig.getHost();
					groupPort = String.valueOf(groupConfig.getPort());
				}
				groupHostBuffer.append(host + ",");
				groupHostBuffer.append(groupPort + ",");

				//ドメイン名
				groupHostBuffer.append(groupConfig.getDomainName() + ",");
				groupHostBuffer.append("\n");
		    	String groupHostDetail = groupHostBuffer.toString();
	        	detailAuthGroup.add(groupHostDetail);

	        	//baseDN
	        	SJctrValidatorUtility validUtil = new SJctrValidatorUtility();
	        	StringBuffer groupSearchBuffer = new StringBuffer();
	        	//","をスペースに置換
				String baseDN = validUtil.replaceStr(groupConfig.getSearchDN(), SJctrValidatorUtility.Comma, " ");
	        	groupSearchBuffer.append(baseDN + ",");
	        	//searchDN
				String searchDN = validUtil.replaceStr(groupConfig.getSearchUserDN(), SJctrValidatorUtility.Comma, " ");
	        	groupSearchBuffer.append(searchDN + ",");
	        	// The last three numbers fill the timeout, retry-interval and retry-count columns.
	        	// The closing brace ends the twelve-value block begun in the first group row.
	        	String groupTimeout = String.valueOf(groupConfig.getTimeout());
	        	groupSearchBuffer.append(groupTimeout + ",");
	        	String retryInterval = String.valueOf(groupConfig.getRetryInterval());
	        	groupSearchBuffer.append(retryInterval + ",");
	        	String groupRetries = String.valueOf(groupConfig.getRetryTimes());
	        	groupSearchBuffer.append(groupRetries);
	        	groupSearchBuffer.append("}");
	        	String groupSearchDetail = groupSearchBuffer.toString();
	        	detailAuthGroup.add(groupSearchDetail);
			}
    	}

    	//フッタ(サーバ数)
 		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_NUM_OF_SERVERS");
		// The footer is the English title followed by "=" and the constant server count.
		footer = TitleEnGuideMap.get(key) + "=" + NUMBER_OF_SERVERS;
    }
}
