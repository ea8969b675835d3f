/*
 * Holds LDAP group lookup settings as public fields for the account wizard and converts them to
 * and from SJbaseLdapGroupConfiguration. The constructor calls update, which copies all eleven
 * fields. makeBaseConfig returns a new SJbaseLdapGroupConfiguration built from the current values.
 * It mirrors the LDAP server holder but has no serverName or userAttr field.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.config;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;

public class SJctrLdapGroupConfiguration extends SJctrGroupConfiguration{

	// [ [ Member ] ]
	public String protocol =			INIT_STRING;
	public String host =				INIT_STRING;
	public int port;
	public int timeout;
	public int retryTimes;
	public String searchUserDN =		INIT_STRING;
	public String searchUserPassword =	INIT_STRING;
	public String baseDN =				INIT_STRING;
	public int retryInterval;
	/**
	 * dnsLookup and domainName start as null rather than INIT_STRING, so a null config leaves them
	 * null.
	 */
	public String dnsLookup;
	public String domainName;

	// [ [ Constructor ] ]
	public SJctrLdapGroupConfiguration(SJbaseLdapGroupConfiguration config) {
		if (config != null) {
			update(config);
		}
	}

	// [ [ Method ] ]
	public void update(SJbaseLdapGroupConfiguration config) {

		// config must not be null; its getters are called without a check.
		this.protocol			= config.getProtocol();
		this.host				= config.getHost();
		this.port				= config.getPort();
		this.timeout			= config.getTimeout();
		this.retryTimes			= config.getRetryTimes();
		// baseDN is filled from getSearchDN and written back with setSearchDN.
		this.baseDN				= config.getSearchDN();
		this.searchUserDN		= config.getSearchUserDN();
		this.searchUserPassword	= config.getSearchUserPassword();
		this.retryInterval		= config.getRetryInterval();
		this.dnsLookup			= config.getDnsLookup();
		this.domainName			= config.getDomainName();
	}

	public SJbaseGroupConfiguration makeBaseConfig(){
		SJbaseLdapGroupConfiguration ret = new SJbaseLdapGroupConfiguration();
		ret.setProtocol(this.protocol);
		ret.setHost(this.host);
		ret.setPort(this.port);
		ret.setTimeout(this.timeout);
		ret.setRetryTimes(this.retryTimes);
		ret.setSearchDN(this.baseDN);
		ret.setSearchUserDN(this.searchUserDN);
		ret.setSearchUserPassword(this.searchUserPassword);
		ret.setRetryInterval(this.retryInterval);
		ret.setDnsLookup(this.dnsLookup);
		ret.setDomainName(this.domainName);
		return ret;
	}
}
