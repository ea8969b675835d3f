/*
 * Builds the English text of an audit log record for a Kerberos external-authentication server
 * setup, with an optional LDAP group section. The constructor loads English guidance text for
 * column titles and for data values such as enable and disable. setAdditionData fills
 * session-derived additional info, and setPrintData turns the primary and secondary configurations
 * into comma-separated header and detail strings plus a footer. createElemCon packs all of these
 * fields into one audit container, so it should run after both setters have filled them.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupkerberos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlFreeFormElemCon;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.SJctrGuidanceOfLangType;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrValidatorUtility;

public class SJctrSetupServerKerberosAuditLog implements Serializable{
	
	/**
	 * Function name written into every container that createElemCon builds.
	 */
	static final String FUNCTION_NAME  = "ADT_FC_ACOUNT";
	
	/** 設定されたサーバの数、ログ出力時に必ず1 */
	static final int NUMBER_OF_SERVERS = 1;

	// KeyTableの参照指標
	private static final int INDEX_DISPID = 0;  // Key名を取得するインデックス
	/**
	 * Column 0 holds the parts group and column 1 the display ID; the loops pass them to
	 * makeGuidanceKey in that order, matching literal calls such as makeGuidanceKey("COMMON",
	 * "KERBEROS").
	 */
	private static final int INDEX_PARTSID = 1; // Parts名を取得するインデックス


	// 電文定義に対応したKeyTable

	// Menu or Groupをテーブル化して保持
	// COMMONパーツ：共通情報等のパーツID
	// AUTHパーツ  ：PrimaryとSecondaryで使用するパーツID
	// 注意点：
	// GuidanceMapから取り出しのため、KeyTableのPARTSはDISPIDのユニーク性を保証する
	// 各フィールド名をパーツID + DispIDで連接してグローバル名とする。
	
	public static String[][] KeyTable_BasicInfo = {
			{"COMMON","ADT_SETUP_SERVER"},
			{"COMMON","KERBEROS"},
			{"COMMON","ADT_NUM_OF_SERVERS"},
	};

	/**
	 * Title columns of the Kerberos detail record, in the same order as the nine values that
	 * setPrintData appends to detailAuth.
	 */
	public static String[][] KeyTable_DtlInfo_Auth = {
		{"COMMON","DNS_LOOKUP"},
		{"COMMON","REALM_NAME"},
		{"COMMON","PRIMARY_HOSTNAME"},
		{"COMMON","PRIMARY_PORT_NUM"},
		{"COMMON","CLOCKSKEW"},
		{"COMMON","TIMEOUT"},
		{"AUTH","SECOND_SERVER_AUTH"},
		{"COMMON","SECONDARY_HOSTNAME"},
		{"COMMON","SECONDARY_PORT_NUM"},
		
	};
	
	/**
	 * Title columns of the LDAP group detail record; its eleven entries match the eleven fields of
	 * the disabled-group record.
	 */
	public static String[][] KeyTable_DtlInfo_AuthGroup = {
		{"COMMON","EXT_AUTHORIZATION"},
		{"COMMON","CERTIFICATION_FILE_NAME"},
		{"COMMON","AUTHENTICATION_PROTOCOL"},
		{"COMMON","PRIMARY_PORT_NUM"},
		{"COMMON","BASE_DN"},
		{"COMMON","SEARCH_DN"},
		{"COMMON","TIMEOUT"},
		{"COMMON","RETRY_INTERVAL"},
		{"COMMON","RETRY_TIMES"},
		{"AUTH","SECOND_SERVER_AUTH"},
		{"COMMON","SECONDARY_PORT_NUM"},
		
	};
	// ガイダンスデータを保持
	private Map<String,String> TitleEnGuideMap = null;
	/**
	 * Guidance for data values (ENABLE, DISABLE, LDAPS, STARTTLS), keyed from
	 * SJctrExtAuthServerUtility.AdtGuideKeyTable.
	 */
	private Map<String,String> DataEnGuideMap = null;

	/**
	 * Package-private; createElemCon hands this map to the container as additional info.
	 */
	HashMap<String,String> addition = null;
	private String headAuth = "";
	/**
	 * setPrintData only appends to this list, so calling it twice on one instance accumulates
	 * records, while the headers and footer are overwritten.
	 */
	private List<String> detailAuth = new ArrayList<>();

	private String headAuthGroup = "";
	private List<String> detailAuthGroup = new ArrayList<>();
	
	private String footer = "";

	/**
	* コンストラクタ、ガイダンスによるマップを生成
	*
	*/
	SJctrSetupServerKerberosAuditLog(){
		// The language is fixed to English, so every title and value in the log is in English
		// whatever the user's language.
		SJctrGuidanceOfLangType guidance = new SJctrGuidanceOfLangType("EN");

		// Key項目のガイダンスを取得
		// 言語IDはEN固定
		TitleEnGuideMap = new HashMap<>();
		// Several keys such as COMMON+PRIMARY_PORT_NUM and COMMON+TIMEOUT occur in more than one
		// table; putAll lets the later table's entry replace the earlier one.
		TitleEnGuideMap.putAll(guidance.getGuidance(KeyTable_BasicInfo));
		TitleEnGuideMap.putAll(guidance.getGuidance(KeyTable_DtlInfo_Auth));
		TitleEnGuideMap.putAll(guidance.getGuidance(KeyTable_DtlInfo_AuthGroup));

		// Data項目のガイダンスを取得
		DataEnGuideMap = new HashMap<>();
		DataEnGuideMap.putAll(guidance.getGuidance(SJctrExtAuthServerUtility.AdtGuideKeyTable));
		
		addition = new HashMap<>();
	}


	/**
	 *付加情報を設定します。
	 *<br/>
	 * @param userSession ユーザーセッション情報
	 *
	 */
	public void setAdditionData(SJbaseUserSession userSession){
		// The log type is always "USER" for this record.
		addition.put("SN2_AUDITLOG_ADD_LOGTYPE", "USER");
		addition.put("SN2_AUDITLOG_ADD_USER", userSession.getUserName());
		addition.put("SN2_AUDITLOG_ADD_HOST", SJcSessionUty.getIPAddress(userSession));
		addition.put("SN2_AUDITLOG_ADD_LOGID", Integer.toString(userSession.getSessionIdentificationID().intValue()));
		String strExtIFID = null;
		// Login type "SVP" yields external interface ID 5, and any other login type yields 4.
		if( userSession.getLoginType().equals("SVP") ){
			strExtIFID = Integer.toString(5);
		}else{
			strExtIFID = Integer.toString(4);
		}
		addition.put("SN2_AUDITLOG_ADD_EXTIF", strExtIFID);
	}

	/**
	 *AuditLog出力データコンテナを作成します。
	 *<br/>
	 *
	 */
	SJcAuditLogCtrlFreeFormElemCon createElemCon(){
		// Operation name and parameter are the English titles of ADT_SETUP_SERVER and KERBEROS
		// from the title map.
		SJcAuditLogCtrlFreeFormElemCon con = new SJcAuditLogCtrlFreeFormElemCon();
		con.setFunctionName(FUNCTION_NAME);

		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_SETUP_SERVER");
		String opeName = TitleEnGuideMap.get(key);
		con.setOperationName(opeName);

		key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "KERBEROS");
		String opeParam = TitleEnGuideMap.get(key);
		con.setOperationParameter(opeParam);
		// All section data comes from fields set earlier; if the setters were not called, the
		// headers and footer are empty strings and the lists are empty.
		con.setAdditionalInfo(addition);
		con.setHeadHier1st(headAuth);
		con.setDetailHier1st(detailAuth);
		con.setHeadHier2nd(headAuthGroup);
		con.setDetailHier2nd(detailAuthGroup);
		con.setFooter(footer);
		
		return con;
	}


	/**
	 *画面情報を設定します。
	 *<br/>
	 *@param info 外部認証情報クラス
	 *
	 */
	public void setPrintData(SJctrExtAuthServerInfo info){
		// The primary Kerberos configuration is dereferenced below without a null check, so it
		// must be present; the secondary and group configurations may be null.
		SJbaseKerberosConfiguration konfig = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);//プライマリを設定
		SJbaseKerberosConfiguration ksecConfig = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);//セカンダリがあれば設定
		SJbaseLdapGroupConfiguration gconfig = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);//プライマリを設定
		SJbaseLdapGroupConfiguration gsecConfig = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);//セカンダリがあれば設定
		
		// ヘッヂのデータを作成
		StringBuffer allHeadAuth = new StringBuffer();
		// The break at the last index ends the loop there, so the comma goes only between titles,
		// e.g. "{A,B,C}".
		for(int i = 0; i <= KeyTable_DtlInfo_Auth.length; i++){
			String key = SJctrGuidanceOfLangType.makeGuidanceKey(
					KeyTable_DtlInfo_Auth[i][INDEX_DISPID],
					KeyTable_DtlInfo_Auth[i][INDEX_PARTSID]);
			allHeadAuth.append(TitleEnGuideMap.get(key));
			if (i == (KeyTable_DtlInfo_Auth.length-1)) break;
			allHeadAuth.append(",");
		}
		// The header takes the form "{title1,...,title9}=" followed by a newline.
		headAuth = "{" + allHeadAuth.toString() + "}" + "=" + "\n";

		//詳細項目生成
		StringBuffer allDetailAuth = new StringBuffer();
		allDetailAuth.append("{");
		String DNSMap = "";
		//Enable/Disable判定
		if(SJctrExtAuthServerUtility.isInvalidStr(konfig.getDns_Lookup_Kdc())){
			String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
			DNSMap = DataEnGuideMap.get(key);
		}else{
			String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
			DNSMap = DataEnGuideMap.get(key);
		}
		allDetailAuth.append(DNSMap + ",");
		allDetailAuth.append(konfig.getDefaul_Realm() + ",");
		String hostName = "";
		String portName = "";
		// Host and port are split out of getKdc only when isInvalidStr is false for the DNS lookup
		// value; otherwise both columns stay empty.
		if(!SJctrExtAuthServerUtility.isInvalidStr(konfig.getDns_Lookup_Kdc())){
			hostName = SJctrExtAuthServerUtility.splitKdcToHostName(konfig.getKdc());
			portName = SJctrExtAuthServerUtility.splitKdcToPortNumer(konfig.getKdc());
		}
		allDetailAuth.append(hostName + ",");
		allDetailAuth.append(portName + ",");
		
		String clockSkew = String.valueOf(konfig.getClockskew());
		allDetailAuth.append(clockSkew + ",");

		String timeOut = String.valueOf(konfig.getTimeout());
		allDetailAuth.append(timeOut + ",");
		
		String secondaryUse = "";
		String hostSecName = "";
		String portSecName = "";
		// A present secondary Kerberos configuration gives ENABLE plus its host and port; an
		// absent one gives DISABLE and two empty columns.
		if(ksecConfig != null){
			String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
			secondaryUse = DataEnGuideMap.get(key);
			hostSecName = SJctrExtAuthServerUtility.splitKdcToHostName(ksecConfig.getKdc());
			portSecName = SJctrExtAuthServerUtility.splitKdcToPortNumer(ksecConfig.getKdc());
		}else{
			String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
			secondaryUse = DataEnGuideMap.get(key);
		}
		allDetailAuth.append(secondaryUse + ",");
		allDetailAuth.append(hostSecName + ",");
		allDetailAuth.append(portSecName);
		
		
		// The Kerberos detail ends with "}" and a newline, giving nine comma-separated values.
		allDetailAuth.append("}\n");
		String Authenticate = allDetailAuth.toString();
		detailAuth.add(Authenticate);
		//ヘッヂグループ生成
		StringBuffer allHeadAuthGroup = new StringBuffer();
		for(int i = 0; i <= KeyTable_DtlInfo_AuthGroup.length; i++){
			String key = SJctrGuidanceOfLangType.makeGuidanceKey(
					KeyTable_DtlInfo_AuthGroup[i][INDEX_DISPID],
					KeyTable_DtlInfo_AuthGroup[i][INDEX_PARTSID]);
			allHeadAuthGroup.append(TitleEnGuideMap.get(key));
			// Same last-index break as the Kerberos header, so no trailing comma.
			if (i == (KeyTable_DtlInfo_AuthGroup.length-1)) break;
			allHeadAuthGroup.append(",");
		}
		headAuthGroup = "{" + allHeadAuthGroup.toString() + "}" + "=" + "\n";
		
		//詳細項目生成
		if(gconfig == null){
			//外部認可使用:DISABLE,証明書ファイル,プロトコル種グループ,プライマリポート,BASE_DN,SEARCH_DN,タイムアウト値,リトライ間隔値,セカンダリ使用,セカンダリポート,
			StringBuffer allDetailAuthGroup = new StringBuffer();
			allDetailAuthGroup.append("{");
			String Authorize = "";
			String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
			Authorize = DataEnGuideMap.get(key);
			allDetailAuthGroup.append(Authorize + ",");
			// ENABLE or DISABLE followed by one comma, then these nine commas, makes ten
			// separators and so eleven fields, matching KeyTable_DtlInfo_AuthGroup with every
			// field after the first left empty.
			allDetailAuthGroup.append(",,,,,,,,,");
			allDetailAuthGroup.append("}");
			String AuthentiGroup = allDetailAuthGroup.toString();
			detailAuthGroup.add(AuthentiGroup);
		}else{
			
			//外部認可使用
			StringBuffer allDetailAuthGroup = new StringBuffer();
			allDetailAuthGroup.append("{");
			String allAuthorize = "";
			String allKey = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
			allAuthorize = DataEnGuideMap.get(allKey);
			allDetailAuthGroup.append(allAuthorize + ",");
			//証明書ファイル
			allDetailAuthGroup.append(info.getCertifyFileName() + ",");
			//プロトコル種の表示
			String protocol = "";
			// A protocol that is neither LDAPS nor STARTTLS leaves the protocol column empty.
			if(SJctrExtAuthServerUtility.isLdapsProtocol(gconfig.getProtocol())){
				String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "LDAPS");
				protocol = DataEnGuideMap.get(key);
			}else if(SJctrExtAuthServerUtility.isStarttlsProtocol(gconfig.getProtocol())){
				String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "STARTTLS");
				protocol = DataEnGuideMap.get(key);
			}
			allDetailAuthGroup.append(protocol + ",");
			//プライマリポート番号
			String portNum = "";
			// The primary port is shown only when isInvalidStr is false for the group's DNS lookup
			// value.
			if(!SJctrExtAuthServerUtility.isInvalidStr(gconfig.getDnsLookup())){
				portNum = String.valueOf(gconfig.getPort());
			}
			allDetailAuthGroup.append(portNum + ",");
			// The enabled record is split into two list entries: this first one opens with "{" and
			// ends with a newline after the port, and the second entry closes with "}".
			allDetailAuthGroup.append("\n");
			
			String allAuthenticationGroup = allDetailAuthGroup.toString();
			detailAuthGroup.add(allAuthenticationGroup);
			
			//BaseDN、SearchDN
			SJctrValidatorUtility vU = new SJctrValidatorUtility();
			StringBuffer allAuthenticationGroup2 = new StringBuffer();
			//BaseDN
			String baseDN = vU.replaceStr(gconfig.getSearchDN(),SJctrValidatorUtility.Comma," ");
			allAuthenticationGroup2.append(baseDN + ",");
			//SearchDN
			String searchDN = vU.replaceStr(gconfig.getSearchUserDN(),SJctrValidatorUtility.Comma," ");
			allAuthenticationGroup2.append(searchDN + ",");
			
			//タイムアウト値
			String timeOutVal = String.valueOf(gconfig.getTimeout());
			allAuthenticationGroup2.append(timeOutVal + ",");
			//リトライ間隔値
			String retryVal = String.valueOf(gconfig.getRetryInterval());
			allAuthenticationGroup2.append(retryVal + ",");
			//リトライ回数
			String retryIntarvalVal = String.valueOf(gconfig.getRetryTimes());
			allAuthenticationGroup2.append(retryIntarvalVal + ",");
			
			//セカンダリ使用 
			String secondaryGroupUse = "";
			//セカンダリポート番号
			String secondaryPortNum = "";
			// A present secondary group configuration gives ENABLE and its port; an absent one
			// gives DISABLE and an empty port.
			if(gsecConfig != null){
				String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ENABLE");
				secondaryGroupUse = DataEnGuideMap.get(key);
				secondaryPortNum = String.valueOf(gsecConfig.getPort());
			}else{
				String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
				secondaryGroupUse = DataEnGuideMap.get(key);
			}
			allAuthenticationGroup2.append(secondaryGroupUse + ",");
			allAuthenticationGroup2.append(secondaryPortNum);
			
			allAuthenticationGroup2.append("}");
			String Authenti = allAuthenticationGroup2.toString();
			detailAuthGroup.add(Authenti);
		}
		//設定されたサーバーの数
		String title= SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_NUM_OF_SERVERS");
		// Footer is the English title of ADT_NUM_OF_SERVERS, then "=1", since NUMBER_OF_SERVERS is
		// fixed at 1.
		footer = TitleEnGuideMap.get(title) + "=" + String.valueOf(SJctrSetupServerKerberosAuditLog.NUMBER_OF_SERVERS);

	}
}
