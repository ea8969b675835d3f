package lanvivan.sn2.base.authentication.module.external.ldap;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;

/**
 * LDAP用設定情報クラス
 */
public class SJbaseLdapConfiguration extends SJbaseConfiguration {

	// ServerName
	private String serverName = null;

	// Protocol
	protected String protocol = null;

	// Host
	protected String host = null;

	// Port
	protected int port;

	// RetryTimes
	private int retryTimes;

	// Timeout
	private int timeout;

	//サービスユーザDN
	private String searchUserDN = null;

	//サービスユーザ パスワード
	private String searchUserPassword = null;

	//ユーザログイン ID の属性名
	private String userAttr = null;

	//検索ベースDN
	private String baseDN = null;

	//リトライ間隔(秒)
	private int retryInterval;

	//DNS lookup
    private String dnsLookup;

    //ログオンドメイン名
    private String domainName;

    //グループ接続情報
    private String grpMapping;

	/*
	 * 接続先URLの取得
	 * @return String
	 */
	public String getUrl(){
		if (protocol.equalsIgnoreCase("starttls")) {
			return "ldap://"+host+":"+port;
		} else {
			return protocol+"://"+host+":"+port;
		}
	}

	/**
	 * Get the ServerName.
	 * @return serverName
	 */
	public String getSearverName() {
		return serverName;
	}

	/**
	 * Set the ServerName.
	 * @param serverName
	 */
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * Get the Protocol.
	 * @return protocol
	 */
	public String getProtocol() {
		return protocol;
	}

	/**
	 * Set the Protocol.
	 * @param protocol
	 */
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	/**
	 * Get the Host.
	 * @return host
	 */
	public String getHost() {
		return host;
	}

	/**
	 * Set the Host.
	 * @param host
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * Get the Port.
	 * @return port
	 */
	public int getPort() {
		return port;
	}

	/**
	 * Set the Port.
	 * @param port
	 */
	public void setPort(int port) {
		this.port =  port;
	}

	/**
	 * Get the RetryTimes.
	 * @return retryTimes
	 */
	public int getRetryTimes() {
		return retryTimes;
	}

	/**
	 * Set the RetryTimes.
	 * @param retryTimes
	 */
	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}

	/**
	 * Get the Timeout.
	 * @return timeout
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * Set the Timeout.
	 * @param timeout
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Get the サービスユーザDN.
	 * @return searchUserDN
	 */
	public String getSearchUserDN() {
		// The bind logic compares this value with "" to choose between a constructed DN and a
		// service user search. A null value is not treated as empty, so it takes the service user
		// path.
		return searchUserDN;
	}

	/**
	 * Set the サービスユーザDN.
	 * @param searchUserDN
	 */
	public void setSearchUserDN(String searchUserDN) {
		this.searchUserDN = searchUserDN;
	}

	/**
	 * Get the サービスユーザ パスワード.
	 * @return searchUserPassword
	 */
	public String getSearchUserPassword() {
		return searchUserPassword;
	}

	/**
	 * Set the サービスユーザ パスワード.
	 * @param searchUserPassword
	 */
	public void setSearchUserPassword(String searchUserPassword) {
		this.searchUserPassword = searchUserPassword;
	}

	/**
	 * Get the ユーザログイン ID の属性名.
	 * @return userAttr
	 */
	public String getUserAttr() {
		return userAttr;
	}

	/**
	 * Set the ユーザログイン ID の属性名.
	 * @param userAttr
	 */
	public void setUserAttr(String userAttr) {
		this.userAttr = userAttr;
	}

	/**
	 * Get the 検索ベースdn.
	 * @return baseDN
	 */
	public String getSearchDN() {
		// Used both as the suffix of a constructed user DN and as the base of the subtree search.
		// The field is named baseDN, but the accessors are named SearchDN.
		return baseDN;
	}

	/**
	 * Set the 検索ベースdn.
	 * @param baseDN
	 */
	public void setSearchDN(String baseDN) {
		this.baseDN = baseDN;
	}

	/**
	 * Get the リトライ間隔(秒).
	 * @return retryInterval
	 */
	public int getRetryInterval() {
		return retryInterval;
	}

	/**
	 * Set the リトライ間隔(秒).
	 * @param retryInterval
	 */
	public void setRetryInterval(int retryInterval) {
		this.retryInterval = retryInterval;
	}

	/**
	 * Get the DNS lookup.
	 * @return dnsLookup
	 */
	public String getDnsLookup() {
		return dnsLookup;
	}

	/**
	 * Set the DNS lookup.
	 * @param dnsLookup
	 */
	public void setDnsLookup(String dnsLookup) {
		this.dnsLookup = dnsLookup;
	}

	/**
	 * Get the ログオンドメイン名.
	 * @return domainName
	 */
	public String getDomainName() {
		return domainName;
	}

	/**
	 * Set the ログオンドメイン名.
	 * @param domainName
	 */
	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	/**
	 * Get the グループ接続情報.
	 * @return grpMapping
	 */
	public String getGrpMapping() {
		return grpMapping;
	}

	/**
	 * Set the グループ接続情報.
	 * @param grpMapping
	 */
	public void setGrpMapping(String grpMapping) {
		this.grpMapping = grpMapping;
	}
}
