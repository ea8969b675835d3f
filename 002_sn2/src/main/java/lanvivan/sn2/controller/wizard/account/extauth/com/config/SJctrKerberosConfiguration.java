/*
 * Holds Kerberos settings as public fields for the account wizard, copying them from an
 * SJbaseKerberosConfiguration and back. The constructor calls update, which overwrites all seven
 * fields. makeBaseConfig builds a fresh SJbaseKerberosConfiguration from the current values, so
 * edits to these fields reach the base layer only through that new object.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.config;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;

public class SJctrKerberosConfiguration extends SJctrConfiguration{

	// [ [ Member ] ]
	public String defaul_realm =	INIT_STRING;
	public String dns_lookup_kdc =	INIT_STRING;
	public int clockskew;
	public int timeout;
	public String realm_name =		INIT_STRING;
	public String realm =			INIT_STRING;
	public String kdc =				INIT_STRING;

	// [ [ Constructor ] ]
	public SJctrKerberosConfiguration(SJbaseKerberosConfiguration config) {
		// With a null config the strings keep INIT_STRING, and clockskew and timeout stay zero.
		if (config != null) {
			update(config);
		}
	}

	// [ [ Method ] ]
	public void update(SJbaseKerberosConfiguration config) {
		// config must not be null here, since every getter is called on it without a check.
		this.defaul_realm	= config.getDefaul_Realm();
		this.clockskew		= config.getClockskew();
		this.dns_lookup_kdc	= config.getDns_Lookup_Kdc();
		this.kdc			= config.getKdc();
		this.realm			= config.getRealm();
		this.realm_name		= config.getRealm_Name();
		this.timeout		= config.getTimeout();
	}

	public SJbaseConfiguration makeBaseConfig(){
		SJbaseKerberosConfiguration ret = new SJbaseKerberosConfiguration();
		ret.setDefaul_Realm(this.defaul_realm);
		ret.setClockskew(this.clockskew);
		ret.setDns_Lookup_Kdc(this.dns_lookup_kdc);
		ret.setKdc(this.kdc);
		ret.setRealm(this.realm);
		ret.setRealm_Name(this.realm_name);
		ret.setTimeout(this.timeout);
		return ret;
	}
}
