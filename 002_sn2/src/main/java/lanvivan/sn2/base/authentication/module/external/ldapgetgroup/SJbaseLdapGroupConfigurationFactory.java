/*
 * Builds the group-lookup configuration for the authentication module, picking its source by the
 * configured authentication server type. For LDAP it copies fields from the LDAP server
 * configuration. For RADIUS and Kerberos it first resolves a domain or realm name, then reads the
 * per-domain keys under auth.group.<name>.* through the public setter methods. Each setter checks
 * its value and either falls back to a default or sets server error code 10. The properties taken
 * in the constructor are the shared state that every setter reads. A null result means a required
 * configuration object was absent or no domain or realm could be resolved.
 */
package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfigurationFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseParamater;
import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJbaseLdapGroupConfigurationFactory extends SJbaseGroupConfigurationFactory implements SJbaseExternalConst{

	
	private static SJcLoggerInterface 
		logger = SJcLogUty.getLogger();

	private static final String
		module = "SJbaseLdapGroupConfigurationFactory";
	
	public static final String		
		GROUP_BASE = "auth.group";

	/**
	 * Source of the server type and of the LDAP, RADIUS and Kerberos sub-configurations; setHost
	 * reads its RADIUS configuration again later, long after construction.
	 */
	public SJbaseParamater paramater;
		
	/**
	 * コンストラクタメソッド<br>
	 * @param paramater
	 */
	public SJbaseLdapGroupConfigurationFactory (SJbaseParamater paramater){
		this.paramater = paramater;
		// Stores the properties in the inherited groupProperties field, which every setter and the
		// RADIUS key lookups read. If they are null, getGroupConfigurations returns null for every
		// server type, including LDAP, which does not use them.
		groupProperties = paramater.getProperties();
	}

	/**
	 * getGroupConfigurationsメソッド<br><br>
	 * 設定ファイルより、SJbaseLdapGroupConfigurationクラスを構築する
	 * @return SJbaseLdapGroupConfiguration
	 */
	@Override
	public SJbaseLdapGroupConfiguration getGroupConfigurations() {

		
		String method ="getGroupConfigurations";
		logger.info(module,method,"","start");
		
		SJbaseLdapGroupConfiguration conf;
		
		if (groupProperties == null) {
			logger.info(module,method,"check the auth server configuration object ","object does not exist");
			conf = null;
		}
		else
		{	
			// The type is compared case-insensitively by calling equalsIgnoreCase on it, so it
			// must be non-null before this point.
			String authServerType = paramater.getAuthServerType();
			
			if (authServerType.equalsIgnoreCase("ldap"))
			{
				logger.info(module,method,"check the anthentication server type","authentication server type was LDAP");

				SJbaseLdapConfiguration ldapConf = paramater.getLdapConf();
				
				if (ldapConf == null) {
					logger.info(module,method,"check the configuration file object ","object does not exist");
					conf = null;
				}
				else
				{		
					// In the LDAP path every value is copied from the LDAP configuration without
					// the range checks and defaults that the setter methods below apply.
					conf = new SJbaseLdapGroupConfiguration();
					conf.setProtocol(ldapConf.getProtocol());
					conf.setHost(ldapConf.getHost());
					conf.setPort(ldapConf.getPort());
					conf.setTimeout(ldapConf.getTimeout());
					conf.setRetryTimes(ldapConf.getRetryTimes());
					conf.setRetryInterval(ldapConf.getRetryInterval());
					
					// SearchUserPWチェック
					if ( ldapConf.getSearchUserPassword() == null || ldapConf.getSearchUserPassword().length() == 0 ){
						// A missing search password does not stop the build: the copy continues
						// and the caller gets a non-null configuration carrying error code 10. A
						// missing search user DN is handled the same way below.
						conf.setServerErrCode(10);					
					}
					else
					{
						conf.setSearchUserPassword(ldapConf.getSearchUserPassword());
					}
					// SearchUserDNチェック
					if ( ldapConf.getSearchUserDN() == null || ldapConf.getSearchUserDN().length() == 0 ){
						conf.setServerErrCode(10);
					}
					else
					{
						conf.setSearchUserDN(ldapConf.getSearchUserDN());
					}
					conf.setSearchDN(ldapConf.getSearchDN());
					conf.setGrpMapping(ldapConf.getGrpMapping());
					conf.setUserAttr(ldapConf.getUserAttr());
									
					logger.info(module,method,"finish constructing the group configuration object",ldapConf.getDomainName()+":[" + 0 + "]");
				}
			}
			// authServerType equals to radius
			else if (authServerType.equalsIgnoreCase("radius"))
			{
				logger.info(module,method,"check the anthentication	server type","authentication server type was RADIUS");

				SJbaseRadiusConfiguration radiusConf = paramater.getRadiusConf();
				
				if (radiusConf == null)
				{
					logger.info(module,method,"check the auth server configuration object ","object does not exist");
					conf = null;
				}
				else
				{		
					// ドメインネームを取得
					String domain_name = groupProperties.getProperty(
							"auth.radius." + radiusConf.getSearverName() + "." + "domain.name");
					// All four keys are read before the domain check, so a null domain name yields
					// lookups such as auth.group.null.host. Example: server name r1 with
					// auth.radius.r1.domain.name=corp leads to auth.group.corp.host and
					// auth.group.corp.port.
					String dnsLookup = groupProperties.getProperty(
							"auth.radius." + radiusConf.getSearverName() + "." + "dns_lookup");
					String host = groupProperties.getProperty(
							"auth.group." + domain_name + "." + "host");
					String port = groupProperties.getProperty(
							"auth.group." + domain_name + "." + "port");
					
					// ドメインネームチェック
					if (  domain_name == null || domain_name.length() ==0 ){
						logger.info(module,method,"check the domain name","invlaid");
						conf = null;
					}
					else
					{	
						logger.info(module,method,"start to construct the configuration object",domain_name + ":[0]");
						// The DNS lookup flag must be set before setLdapProtocol runs, because
						// that method reads it to decide whether ldaps is allowed.
						conf = new SJbaseLdapGroupConfiguration();
						
						// The configured dns_lookup value is honoured only when host or port is
						// missing. Example: host set, port empty, dns_lookup=TRUE stores TRUE.
						// Host and port both set stores false whatever dns_lookup says.
						if ((host == null || host.length() == 0) 
								|| (port == null || port.length() == 0)) {
							if (dnsLookup == null || dnsLookup.length() == 0){
								logger.info(module,method,"the value is invalid", "dns lookup");
								conf.setDnsLookup("false");
							}else{
								
								if ( dnsLookup.equalsIgnoreCase("true") || dnsLookup.equalsIgnoreCase("false")) {
									// Keeps the value's original casing; later comparisons ignore
									// case, so TRUE and true behave alike.
									conf.setDnsLookup(dnsLookup);										
								} else {
									logger.info(module,method,"the value is invalid", "dns lookup");
									conf.setDnsLookup("false");	
								}
							}
						} else {
							conf.setDnsLookup("false");
						}				

						// ドメイン名
						conf.setDomainName(domain_name);
		
						// プロトコル設定の読み込み
						setLdapProtocol(conf,domain_name);
		
						// ホストの設定の読み込み
						setHost(conf,domain_name);
		
						// ポート番号の読み込み
						setPort(conf,domain_name);
		
						// タイムアウト値の読み込み
						setTimeout(conf,domain_name);
		
						// リトライ回数の読み込み
						setRetryTimes(conf,domain_name);
		
						// リトライ間隔の読み込み
						setRetryInterval(conf,domain_name);
		
						// 問い合わせ用ユーザーパスワードの読み込み
						setSearchUserPassword(conf,domain_name);
		
						// 問い合わせ用ユーザの読み込み
						setSearchUserDN(conf,domain_name);
		
						// 問い合わせ用DNの読み込み
						setSearchDN(conf,domain_name);
		
						// グループマッピングの読み込み
						setGrpMapping(conf,domain_name);		

						// ユーザを検索する属性
						conf.setUserAttr("sAMAccountName");
										
						logger.info(module,method,"finish constructing the configuration object",
								domain_name+":[" + 0 + "]");
					}
				}
				
			} else if (authServerType.equalsIgnoreCase("kerberos")) {
				logger.info(module, method, "check the anthentication server type",
						"authentication server type was Kerberos");

				// authServerType equals to kerberos
				SJbaseKerberosConfiguration kerberosConf = paramater.getKerberosConf();
				
				if (kerberosConf == null) {
					logger.info(module, method, "check the auth server configuration object ", "object does not exist");
					conf = null;
				}
				else
				{
					// The object is created before the realm check and replaced by null when
					// neither a realm nor an enabled DNS lookup is present.
					conf = new SJbaseLdapGroupConfiguration();

					// ドメインネームを取得
					String realm_name = kerberosConf.getRealm_Name();
					// Only a value equal to true, ignoring case, counts as DNS lookup enabled; any
					// other text is treated as off.
					String dns_lookup = kerberosConf.getDns_Lookup_Kdc();

					// ドメインネームチェック
					if ((realm_name != null && realm_name.length() != 0) || (dns_lookup != null && dns_lookup.length() != 0 && dns_lookup.equalsIgnoreCase("true"))) {

						// A null realm can reach this point only when DNS lookup is enabled. It
						// becomes an empty string so the property keys read as
						// auth.group..protocol and so on, and the Kerberos configuration's realm
						// is overwritten to match.
						if (realm_name == null){
							realm_name = "";
							kerberosConf.setRealm("");
						}

						// ホストはKDCの設定から取得する
						String host = null;
						String kdc = kerberosConf.getKdc();
						// Host comes from kdc whenever DNS lookup is off or kdc is non-empty. With
						// DNS lookup off and no kdc, the host stays null and error code 10 marks
						// the configuration invalid, as the Kerberos configuration factory does.
						boolean dnsLookupOff = dns_lookup == null || dns_lookup.length() == 0 || !dns_lookup.equalsIgnoreCase("true");
						if (kdc == null && dnsLookupOff) {
							conf.setServerErrCode(10);
						} else if (dnsLookupOff || (kdc != null && !kdc.equals(""))) {					

							// Strips a port suffix from the KDC entry. Example: kdc1.example:88
							// gives host kdc1.example. With DNS lookup off and an empty KDC,
							// indexOf returns -1, so the host is the empty string. With DNS lookup
							// on and no KDC, neither branch runs and the host stays null with no
							// error code.
							int trimHost = kerberosConf.getKdc().indexOf(":");
							
							if (trimHost > 0) {
								host = kerberosConf.getKdc().substring(0, trimHost);
							} else {
								host = kerberosConf.getKdc();
							}							
						}

						conf.setHost(host);
						// DNS lookup is stored as false here even when the Kerberos side uses DNS,
						// so setLdapProtocol can accept ldaps. setHost is not called in this path,
						// so its RADIUS fallback is never reached.
						conf.setDnsLookup("false");

						// プロトコル設定の読み込み
						setLdapProtocol(conf, realm_name);

						// ポート番号の読み込み
						setPort(conf, realm_name);

						// タイムアウト値の読み込み
						setTimeout(conf, realm_name);

						// リトライ回数の読み込み
						setRetryTimes(conf, realm_name);

						// リトライ間隔の読み込み
						setRetryInterval(conf, realm_name);

						// 問い合わせ用ユーザーパスワードの読み込み
						setSearchUserPassword(conf, realm_name);

						// 問い合わせ用ユーザの読み込み
						setSearchUserDN(conf, realm_name);

						// 問い合わせ用DNの読み込み
						setSearchDN(conf, realm_name);

						// グループマッピングの読み込み
						setGrpMapping(conf, realm_name);

						// ユーザを検索する属性
						conf.setUserAttr("sAMAccountName");
					} else {
						conf = null;
					}
					
					// Logged for both outcomes of the realm check, including when conf has just
					// been set to null.
					logger.info(module, method, "finish constructing the configuration object", realm_name + ":[" + 0 + "]");
				}
			
			} else {
				// An unrecognised server type returns an empty configuration rather than null,
				// which a caller can tell apart from a missing sub-configuration.
				conf = new SJbaseLdapGroupConfiguration();
			}
			
		}
			logger.info(module,method,"","end");			
			return conf;
	}
	
	/**
	 * setLdapProtocolメソッド<br>
	 * @param  conf
	 * @param domain_name
	 * 
	 * ldap/ldaps/starttlsの設定をconfにセットする<br>
	 * awk_config_groupのauth.group.<domain_name>.protocol を読みこむ<br>
	 * [起動の主体] この関数は認証モジュールsanにより呼び出される<br>
	 * [共有財産] なし<br>
	 * [変更の期間] なし<br>
	 * [不変条件] なし<br>
	 * [事前条件] なし<br>
	 * [事後条件] null以外<br>
	 * @return	void
	 */
	public void setLdapProtocol(SJbaseLdapGroupConfiguration conf, String domain_name){
		
		String method = "setLdapProtocol";
		logger.info(module,method,"","start");
		
		// No value is assigned here; a missing or empty protocol falls to the final else and
		// becomes ldap without any error code.
		String tmpProtocol = groupProperties.getProperty("auth.group." + domain_name + "." + "protocol");		

		if ( tmpProtocol != null && tmpProtocol.length() != 0 ){
			if (tmpProtocol.equalsIgnoreCase("ldap")) {
				conf.setProtocol("ldap");
			} else if (tmpProtocol.equalsIgnoreCase("ldaps") && ( conf.getDnsLookup().equalsIgnoreCase("false"))){
				conf.setProtocol("ldaps");
			} else if (tmpProtocol.equalsIgnoreCase("starttls")) {
				conf.setProtocol("starttls");
			} else {
				//指定された値はldap/ldaps/starttlsのどれとも異なる		
				logger.info(module,method,"the value is invalid","protocol");	
				conf.setServerErrCode(10);
				
			}
		} else {
			//値が指定されていない		
			logger.info(module,method,"the value is invalid","protocol");		
			//ldapにセット
			conf.setProtocol("ldap");
		}
			
			logger.info(module,method,"","end");
	}
	
	
	/**
	 * setHostメソッド<br>
	 * @param  conf
	 * @param domain_name
	 * 
	 * host(ホスト名/IPアドレス)の設定をconfにセットする<br>
	 * awk_config_groupのauth.group.<domain_name>.host を読みこむ<br>
	 * [起動の主体] この関数は認証モジュールsanにより呼び出される<br>
	 * [共有財産] なし<br>
	 * [変更の期間] なし<br>
	 * [不変条件] なし<br>
	 * [事前条件] なし<br>
	 * [事後条件] null以外<br>
	 * @return	void
	 */
	public void setHost(SJbaseLdapGroupConfiguration conf, String domain_name){
		
		String method = "setHost";
		logger.info(module,method,"","start");
		
	        // A configured host wins; otherwise the authentication server's own host is used.
	        String tmpHost = groupProperties.getProperty("auth.group." + domain_name + "." + "host");
		
		if ( tmpHost != null && tmpHost.length() != 0 ){
			conf.setHost(tmpHost);
		} else {
			//指定された値はnull				
			logger.info(module,method,"the value is not registered","use authentication host");	
			//認証サーバーのホストをセット
			conf.setHost(paramater.getRadiusConf().getHost());			
		}
		
		logger.info(module,method,"","end");
	}
	
	/**
	 * setPortメソッド<br>
	 * @param  conf
	 * @param domain_name
	 * 
	 * port(ポート番号)の設定をconfにセットする<br>
	 * awk_config_groupのauth.group.<domain_name>.port を読みこむ<br>
	 * [起動の主体] この関数は認証モジュールsanにより呼び出される<br>
	 * [共有財産] なし<br>
	 * [変更の期間] なし<br>
	 * [不変条件] なし<br>
	 * [事前条件] なし<br>
	 * [事後条件] null以外<br>
	 * @return	void
	 */
	public void setPort(SJbaseLdapGroupConfiguration conf, String domain_name){
		
		String method = "setPort";
		logger.info(module,method,"","start");
		
		int tmpPort;	
		
		try {
			// Integer.parseInt throws NumberFormatException for a null argument, so a missing key
			// reaches the same default as non-numeric text. Out-of-range values are rethrown as
			// that exception to share the fallback. Example: 636 is kept; 70000, 0 or abc give
			// 389.
			tmpPort = Integer.parseInt(
					groupProperties.getProperty("auth.group." + domain_name + "." + "port"));
			if ( tmpPort < 1 || tmpPort > 65535 ){
				//ポート番号が許容範囲外
				throw new NumberFormatException();
			}
			
		} catch (java.lang.NumberFormatException e){
			//正常に値が取得できなかった
			logger.info(module,method,"the value is invalid", "port number");			
			//デフォルトセット
			tmpPort  = 389;		
		}
		
		conf.setPort(tmpPort);		
		logger.info(module,method,"","end");
	}
	
	/**
	 * setTimeoutメソッド<br>
	 * @param  conf
	 * @param domain_name
	 * 
	 * timeoutの設定をconfにセットする<br>
	 * awk_config_groupのauth.group.<domain_name>.timeout を読みこむ<br>
	 * [起動の主体] この関数は認証モジュールsanにより呼び出される<br>
	 * [共有財産] なし<br>
	 * [変更の期間] なし<br>
	 * [不変条件] なし<br>
	 * [事前条件] なし<br>
	 * [事後条件] null以外<br>
	 * @return	void
	 */
	public void setTimeout(SJbaseLdapGroupConfiguration conf, String domain_name){
		
		String method = "setTimeout";
		logger.info(module,method,"","start");
		
		int tmpTimeout;	
		
		try {
			tmpTimeout = Integer.parseInt(
					groupProperties.getProperty("auth.group." + domain_name + "." + "timeout"));
			// Accepts 1 to 120 inclusive. Example: 0, 121, empty or missing all give the default
			// 10.
			if ( tmpTimeout < 1 || tmpTimeout > 120 ){
				//timeout値が許容範囲外
				throw new NumberFormatException();
			}
			
		} catch (java.lang.NumberFormatException e){
			//正常に値が取得できなかった
			logger.info(module,method,"the value is invalid","timeout");			
			//デフォルトセット
			tmpTimeout  = 10;		
		}
		
		conf.setTimeout(tmpTimeout);	
		
		logger.info(module,method,"","end");			
	}
	
	/**
	 * setRetryTimesメソッド<br>
	 * @param  conf
	 * @param domain_name
	 * 
	 * リトライ回数の設定をconfにセットする<br>
	 * awk_config_groupのauth.group.<domain_name>.retry.times を読みこむ<br>
	 * [起動の主体] この関数は認証モジュールsanにより呼び出される<br>
	 * [共有財産] なし<br>
	 * [変更の期間] なし<br>
	 * [不変条件] なし<br>
	 * [事前条件] なし<br>
	 * [事後条件] null以外<br>
	 * @return	void
	 */
	public void setRetryTimes(SJbaseLdapGroupConfiguration conf, String domain_name){
		
		String method = "setRetryTimes";
		logger.info(module,method,"","start");
		
		int tmpRetryTimes;	
		
		try {
			tmpRetryTimes = Integer.parseInt(
					groupProperties.getProperty("auth.group." + domain_name + "." + "retry.times"));
			// Unlike the other numeric settings, 0 is accepted; the range is 0 to 50, and anything
			// else, including a missing key, becomes 3.
			if ( tmpRetryTimes < 0 || tmpRetryTimes > 50 ){
				//retrytimes値が許容範囲外
				throw new NumberFormatException();
			}
			
		} catch (java.lang.NumberFormatException e){
			//正常に値が取得できなかった
			logger.info(module, method, "the value is invalid","retry times");			
			//デフォルトセット
			tmpRetryTimes  = 3;		
		}
		
		conf.setRetryTimes(tmpRetryTimes);
		
		logger.info(module,method,"","end");			
	}
	
	/**
	 * setRetryIntervalメソッド<br>
	 * @param  conf
	 * @param domain_name
	 * 
	 * リトライ間隔の設定をconfにセットする<br>
	 * awk_config_groupのauth.group.<domain_name>.retry.interval を読みこむ<br>
	 * [起動の主体] この関数は認証モジュールsanにより呼び出される<br>
	 * [共有財産] なし<br>
	 * [変更の期間] なし<br>
	 * [不変条件] なし<br>
	 * [事前条件] なし<br>
	 * [事後条件] null以外<br>
	 * @return	void
	 */
	public void setRetryInterval(SJbaseLdapGroupConfiguration conf, String domain_name){
		
		String method = "setRetryInterval";
		logger.info(module,method,"","start");
		
		int tmpRetryInterval;	
		
		try {
			tmpRetryInterval = Integer.parseInt(
					groupProperties.getProperty("auth.group." + domain_name + "." + "retry.interval"));
			// Accepts 1 to 60 inclusive; a missing, non-numeric or out-of-range value becomes 1.
			if ( tmpRetryInterval < 1 || tmpRetryInterval > 60 ){
				//retry interval値が許容範囲外
				throw new NumberFormatException();
			}
			
		} catch (java.lang.NumberFormatException e){
			//正常に値が取得できなかった
			logger.info(module, method, "the value is invalid","retry interval");			
			//デフォルトセット
			tmpRetryInterval  = 1;		
		}
		
		conf.setRetryInterval(tmpRetryInterval);
		
		logger.info(module,method,"","end");			
	}
	
	/**
	 * setSearchUserPasswordメソッド<br>
	 * @param  conf
	 * @param domain_name
	 * 
	 * 問い合わせ用ユーザ情報の設定(パスワード)をconfにセットする<br>
	 * awk_config_groupのauth.group.<domain_name>.searchpw を読みこむ<br>
	 * [起動の主体] この関数は認証モジュールsanにより呼び出される<br>
	 * [共有財産] なし<br>
	 * [変更の期間] なし<br>
	 * [不変条件] なし<br>
	 * [事前条件] なし<br>
	 * [事後条件] null以外<br>
	 * @return	void
	 */
	public void setSearchUserPassword(SJbaseLdapGroupConfiguration conf, String domain_name){
		
		String method = "setSearchUserPassword";
		logger.info(module,method,"","start");
		
		// There is no default password: when it is missing the field is left unset and error code
		// 10 is recorded, while the build continues.
		String tmpSearchPW = groupProperties.getProperty("auth.group." + domain_name + "." + "searchpw");
		
		if ( tmpSearchPW != null && tmpSearchPW.length() != 0 ){
			conf.setSearchUserPassword(tmpSearchPW);
		} else {
			//指定された値はnull				
			logger.info(module,method,"","search user password is not registered");
			conf.setServerErrCode(10);	
		}
		
		logger.info(module,method,"","end");	
		
	}
	
	/**
	 * setSearchUserDNメソッド<br>
	 * @param  conf
	 * @param domain_name
	 * 
	 * 問い合わせ用ユーザ情報の設定(ユーザDN)をconfにセットする<br>
	 * awk_config_groupのauth.group.<domain_name>.searchdn を読みこむ<br>
	 * [起動の主体] この関数は認証モジュールsanにより呼び出される<br>
	 * [共有財産] なし<br>
	 * [変更の期間] なし<br>
	 * [不変条件] なし<br>
	 * [事前条件] なし<br>
	 * [事後条件] null以外<br>
	 * @return	void
	 */
	public void setSearchUserDN(SJbaseLdapGroupConfiguration conf, String domain_name){
		
		String method = "setSearchUserDN";
		logger.info(module,method,"","start");
		
		// Despite the local name, this is the search user's DN read from the searchdn key. As with
		// the password, a missing value leaves the field unset and sets error code 10.
		String tmpSearchDN = groupProperties.getProperty("auth.group." + domain_name + "." + "searchdn");
		
		if ( tmpSearchDN != null && tmpSearchDN.length() != 0 ){
			conf.setSearchUserDN(tmpSearchDN);
		} else {
			//指定された値はnull				
			logger.info(module,method,"","search user is not registered");
			conf.setServerErrCode(10);	
		}
		
		logger.info(module,method,"","end");			
	}
	
	/**
	 * setSearchDNメソッド<br>
	 * @param  conf
	 * @param domain_name
	 * 
	 * 検索ベースDNの設定をconfにセットする<br>
	 * awk_config_groupのauth.group.<domain_name>.basedn を読みこむ<br>
	 * [起動の主体] この関数は認証モジュールsanにより呼び出される<br>
	 * [共有財産] なし<br>
	 * [変更の期間] なし<br>
	 * [不変条件] なし<br>
	 * [事前条件] なし<br>
	 * [事後条件] null以外<br>
	 * @return	void
	 */
	public void setSearchDN(SJbaseLdapGroupConfiguration conf, String domain_name){
		
		String method = "setSearchDN";
		logger.info(module,method,"","start");
		
		// A missing base DN never sets an error code; the literal abbr is stored instead.
		String tmpSearchBase = groupProperties.getProperty("auth.group." + domain_name + "." + "basedn");
		
		if ( tmpSearchBase != null && tmpSearchBase.length() != 0 ){
			conf.setSearchDN(tmpSearchBase);
		} else {
			//指定された値はnull				
			logger.info(module,method,"the value is invalid","base DN");	
			//abbr(自動値を設定)
			conf.setSearchDN("abbr");	
		}
		
		logger.info(module,method,"","end");	
	}
	
	/**
	 * setGrpMappingメソッド<br>
	 * @param  conf
	 * @param domain_name
	 * 
	 * グループマッピング機能の有効/無効をconfにセットする<br>
	 * ldapの公開パラメータ(awk_config_ext)のauth.group.mapping を読みこむ<br>
	 * [起動の主体] この関数は認証モジュールsanにより呼び出される<br>
	 * [共有財産] なし<br>
	 * [変更の期間] なし<br>
	 * [不変条件] なし<br>
	 * [事前条件] なし<br>
	 * [事後条件] null以外<br>
	 * @return	void
	 */
	public void setGrpMapping(SJbaseLdapGroupConfiguration conf, String domain_name){
		
		String method = "setGrpMapping";
		logger.info(module,method,"","start");
		
		// Reads one global key and ignores domain_name, so every domain and realm gets the same
		// mapping setting. A non-empty value is stored unchecked, while an empty or missing one
		// becomes false.
		String tmpGrpMapping = groupProperties.getProperty("auth.group.mapping");
		
		if ( tmpGrpMapping != null && tmpGrpMapping.length() != 0 ){
			conf.setGrpMapping(tmpGrpMapping);
		} else {
			//指定された値はnull				
			logger.info(module,method,"the value is invalid","GroupMapping");	
			//falseを設定	
			conf.setGrpMapping("false");	
		}
		
		logger.info(module,method,"","end");
	}
	

}
