/*
 * Holds LDAP server settings as public fields for the account wizard and converts them to and from
 * SJbaseLdapConfiguration. The constructor delegates to update, which copies all thirteen fields.
 * makeBaseConfig builds a new SJbaseLdapConfiguration from the current values on every call. Field
 * names mostly mirror the accessors, except that baseDN is read and written through the SearchDN
 * accessors.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.config;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;

public class SJctrLdapConfiguration extends SJctrConfiguration {

	// [ [ Member ] ]
	public String serverName =			INIT_STRING;
	public String protocol =			INIT_STRING;
	public String host =				INIT_STRING;
	public int port;
	public int retryTimes;
	public int timeout;
	public String searchUserDN =		INIT_STRING;
	public String searchUserPassword =	INIT_STRING;
	public String userAttr =			INIT_STRING;
	public String baseDN =				INIT_STRING;
	public int retryInterval;
	/**
	 * Unlike the other strings, dnsLookup and domainName have no initializer, so they stay null
	 * when the constructor gets a null config.
	 */
	public String dnsLookup;
	public String domainName;

	// [ [ Constructor ] ]
	public SJctrLdapConfiguration(SJbaseLdapConfiguration config) {
		if (config != null) {
			update(config);
		}
	}

	// [ [ Method ] ]
	public void update(SJbaseLdapConfiguration config) {

		// config must not be null; its getters are called directly.
		this.serverName			= config.getSearverName();
		this.dnsLookup			= config.getDnsLookup();
		this.domainName			= config.getDomainName();
		this.host				= config.getHost();
		this.port				= config.getPort();
		this.protocol			= config.getProtocol();
		this.retryInterval		= config.getRetryInterval();
		this.retryTimes			= config.getRetryTimes();
		this.baseDN				= config.getSearchDN();
		this.searchUserDN		= config.getSearchUserDN();
		this.searchUserPassword	= config.getSearchUserPassword();
		this.timeout			= config.getTimeout();
		this.userAttr			= config.getUserAttr();
	}

	public SJbaseConfiguration makeBaseConfig(){

		SJbaseLdapConfiguration ret = new SJbaseLdapConfiguration();
		ret.setServerName(this.serverName);
		ret.setDnsLookup(this.dnsLookup);
		ret.setDomainName(this.domainName);
		ret.setHost(this.host);
		ret.setPort(this.port);
		ret.setProtocol(this.protocol);
		ret.setRetryInterval(this.retryInterval);
		ret.setRetryTimes(this.retryTimes);
		// baseDN goes back out through setSearchDN, matching how update read it with getSearchDN.
		ret.setSearchDN(this.baseDN);
		ret.setSearchUserDN(this.searchUserDN);
		ret.setSearchUserPassword(this.searchUserPassword);
		ret.setTimeout(this.timeout);
		ret.setUserAttr(this.userAttr);
		return ret;
	}
}
