/*
 * Holds the wizard-side settings for one external authentication server: a server type string,
 * plus primary and secondary slots for a server configuration and a group configuration.
 * setConfiguration and setGroupConfiguration wrap incoming base configurations in controller-side
 * objects chosen by the current type, so setServerType must be called before them. The getters
 * turn stored wrappers back into base configurations through makeBaseConfig, either per key or as
 * a two-entry map. Public static constants supply type names, protocol names, bounds and defaults.
 * The getDefault and copy methods build fresh base configurations, either from those defaults or
 * field by field from an existing one.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfigurationFactory;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.config.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.account.extauth.com.config.SJctrGroupConfiguration;
import lanvivan.sn2.controller.wizard.account.extauth.com.config.SJctrKerberosConfiguration;
import lanvivan.sn2.controller.wizard.account.extauth.com.config.SJctrLdapConfiguration;
import lanvivan.sn2.controller.wizard.account.extauth.com.config.SJctrLdapGroupConfiguration;
import lanvivan.sn2.controller.wizard.account.extauth.com.config.SJctrRadiusConfiguration;

/**
 * Both priority slots are written and read through a priority key that SJctrExtAuthServerUtility
 * classifies as primary or secondary. Setters silently ignore a key it classifies as neither, and
 * the single-key getters return null for it.
 */
public class SJctrExtAuthServerInfo implements Serializable, Comparable<SJctrExtAuthServerInfo> {

	/**
	 * These constants are public static but not final, so any code can reassign them at runtime.
	 * Each default below that refers to another constant takes its value once, at class
	 * initialization.
	 */
	public static String SERVER_TYPE_NOTHING	= "Nothing";
	public static String SERVER_TYPE_LDAP		= "ldap";
	public static String SERVER_TYPE_RADIUS		= "radius";
    public static String SERVER_TYPE_KERBEROS   = "kerberos";

    /**
     * Map keys that getConfigurationMap and getGroupConfigurationMap use for the two slots.
     */
    public static String KEY_SERVER_PRIMARY		= "PrimaryServer";
    public static String KEY_SERVER_SECONDARY   = "SecondaryServer";

	public static String PROTOCOL_LDAP			= "ldap";
	public static String PROTOCOL_LDAPS			= "ldaps";
	public static String PROTOCOL_STARTTLS		= "starttls";

	public static String PROTOCOL_PAP			= "PAP";
	public static String PROTOCOL_CHAP			= "CHAP";

	/**
	 * Aliases the factory's attribute names by position, so the factory array needs at least three
	 * entries or class initialization fails with an exception; reordering that array changes which
	 * name each alias holds.
	 */
	public static final String[] RADIUS_ATTR_INFO = SJbaseRadiusConfigurationFactory.RADIUS_ATTRS;
	public static final String RADIUS_ATTR_IDENTIFIER	= RADIUS_ATTR_INFO[0];
	public static final String RADIUS_ATTR_IPv4			= RADIUS_ATTR_INFO[1];
	public static final String RADIUS_ATTR_IPv6			= RADIUS_ATTR_INFO[2];

	public static String BLANK					= "";
	public static int INVALID_VALUE				= -1;
	public static int EXTAUTH_NO_ERR			= 0;

	public static String TRUE_DEF				= "true";
	public static String FALSE_DEF				= "false";

	/**
	 * Lower and upper bound pairs for port, timeout, retry count, retry interval and clock skew;
	 * no setter in this class checks against them.
	 */
	public static int PORT_MIN					= 1;
	public static int PORT_MAX					= 65535;
	public static int TIMEOUT_MIN				= 1;
	public static int TIMEOUT_MAX				= 120;
	public static int RETRY_TIMES_MIN			= 1;
	public static int RETRY_TIMES_MAX			= 50;
	public static int RETRY_INTERVAL_MIN		= 1;
	public static int RETRY_INTERVAL_MAX		= 60;
    public static int CLOCKSKEW_MIN             = 1;
    public static int CLOCKSKEW_MAX             = 300;

	public static String LDAP_DNS_LOOKUP_DEF			= FALSE_DEF;
	public static String LDAP_DOMAINNAME_DEF			= BLANK;
	public static String LDAP_HOSTNAME_DEF				= BLANK;
	public static String LDAP_PROTOCOL_DEF				= PROTOCOL_STARTTLS;
	public static String LDAP_SEARCH_DN_DEF				= BLANK;
	public static String LDAP_SEARCH_USERS_DN_DEF		= BLANK;
	public static String LDAP_USER_ATTR_DEF				= "sAMAccountName";

	public static int LDAP_PORT_NUMBER_DEF				= 389;
	public static int LDAP_RETRY_INTERVAL_DEF			= 1;
	public static int LDAP_RETRY_TIMES_DEF				= 3;
	public static int LDAP_TIMEOUT_DEF					= 10;

	/**
	 * One zero-length array, handed as is to every default RADIUS configuration built here.
	 */
	public static byte[] RADIUS_SECRET_DEF				= new byte[0];
	public static String RADIUS_HOSTNAME_DEF			= BLANK;
	public static String RADIUS_PROTOCOL_DEF			= PROTOCOL_PAP;

	public static int RADIUS_PORT_NUMBER_DEF			= 1812;
	public static int RADIUS_RETRY_TIMES_DEF			= 3;
	public static int RADIUS_TIMEOUT_DEF				= 10;

	public static String KERBEROS_DNS_LOOKUP_DEF			= FALSE_DEF;
	public static String KERBEROS_DEFAULT_REALM_DEF			= BLANK;
	public static String KERBEROS_REALM_DEF					= BLANK;
	public static String KERBEROS_REALM_NAME_DEF			= BLANK;
	/**
	 * The default KDC entry holds only a colon and a port, with no host before it.
	 */
	public static String KERBEROS_KDC_DEF					= ":88";

	public static int KERBEROS_CLOCKSKEW_DEF				= 300;
	public static int KERBEROS_TIMEOUT_DEF					= 10;


	/**
	 * Starts as the Nothing type, so isServerTypeNothing is true until setServerType changes it.
	 * Setting the type to null makes isServerTypeNothing and compareTo throw NullPointerException.
	 */
	private String type									= SERVER_TYPE_NOTHING;
	/**
	 * Controller-side wrappers for the primary and secondary servers; null means that slot has no
	 * configuration.
	 */
	private SJctrConfiguration pri_config				= null;
	private SJctrConfiguration sec_config				= null;
	private SJctrGroupConfiguration pri_group_config	= null;
	private SJctrGroupConfiguration sec_group_config	= null;
	/**
	 * Full path of a certificate file; only its last path element is exposed, through
	 * getCertifyFileName.
	 */
	private String certifyFullPathName					= BLANK;

	/**
	 * Picks the wrapper class from the current type, not from the runtime class of config, so
	 * config must be the subclass matching the type or the cast throws ClassCastException. A null
	 * config, the Nothing type or any unrecognised type leaves data null, which then clears the
	 * chosen slot instead of keeping its old value.
	 */
	public void setConfiguration(SJbaseConfiguration config, String priority){

		SJctrConfiguration data = null;

		if (config != null) {
			if (isServerTypeLdap()) {
				SJctrLdapConfiguration ldap = new SJctrLdapConfiguration
													((SJbaseLdapConfiguration)config);
				data = ldap;

			} else if (isServerTypeRadius()) {
				SJctrRadiusConfiguration radius = new SJctrRadiusConfiguration
													((SJbaseRadiusConfiguration)config);
				data = radius;

			} else if (isServerTypeKerberos()) {
                SJctrKerberosConfiguration kerberos = new SJctrKerberosConfiguration
                                                    ((SJbaseKerberosConfiguration)config);
                data = kerberos;

			} else if (isServerTypeNothing()) {

			}
		}

		// Primary is tested first; a priority that matches neither check leaves both slots
		// unchanged.
		if (SJctrExtAuthServerUtility.isPrimaryServer(priority)) {
			pri_config = data;

		} else if (SJctrExtAuthServerUtility.isSecondaryServer(priority)) {
			sec_config = data;

		}
	}

	/**
	 * Unlike setConfiguration, any type other than Nothing, including an unrecognised one, builds
	 * an LDAP group wrapper, so group_config must then be an SJbaseLdapGroupConfiguration. Null
	 * input or the Nothing type clears the chosen slot.
	 */
	public void setGroupConfiguration(SJbaseGroupConfiguration group_config, String priority) {
		SJctrGroupConfiguration data = null;

		if (group_config != null) {
			// Group lookups always go through LDAP, whatever the server type
			if (!isServerTypeNothing()) {
				SJctrLdapGroupConfiguration group_ldap = new SJctrLdapGroupConfiguration
													((SJbaseLdapGroupConfiguration) group_config);
				data = group_ldap;
			}
		}

		if (SJctrExtAuthServerUtility.isPrimaryServer(priority)) {
			pri_group_config = data;

		} else if (SJctrExtAuthServerUtility.isSecondaryServer(priority)) {
			sec_group_config = data;

		}
	}

	public void setServerType(String type){
		this.type = type;
	}

	public String getServerType() {
		return type;
	}

	/**
	 * The string match is delegated to SJctrExtAuthServerUtility, while isServerTypeNothing
	 * compares with equals directly.
	 */
	public boolean isServerTypeLdap(){
		boolean ret = false;

		if (SJctrExtAuthServerUtility.isServerTypeLdap(type)) {
			ret = true;
		}
		return ret;
	}


	public boolean isServerTypeRadius(){
		boolean ret = false;

		if (SJctrExtAuthServerUtility.isServerTypeRadius(type)) {
			ret = true;
		}
		return ret;
	}

	public boolean isServerTypeKerberos(){
	    boolean ret = false;

	    if (SJctrExtAuthServerUtility.isServerTypeKerberos(type)) {
	        ret = true;
	    }
	    return ret;
	}

	public boolean isServerTypeNothing(){
		boolean ret = false;

		// Exact, case-sensitive match: "nothing" or "NOTHING" does not count as the Nothing type.
		if (type.equals(SERVER_TYPE_NOTHING)) {
			ret = true;
		}
		return ret;
	}

	public void setCertifyFullPathName(String fullPathName) {
		this.certifyFullPathName = fullPathName;
	}

	/**
	 * Returns only the last name element of the stored path, e.g. /etc/certs/server.pem gives
	 * server.pem. Building a java.io.File does not touch the disk, so the file need not exist.
	 */
	public String getCertifyFileName() {
		String ret = BLANK;

		File file = new File(certifyFullPathName);
		ret = file.getName();

		return ret;
	}

	/**
	 * Each call rebuilds a base configuration from the stored wrapper through makeBaseConfig.
	 * Returns null for an empty slot or an unrecognised key.
	 */
	public SJbaseConfiguration getConfiguration(String key){
		SJbaseConfiguration ret = null;

		if (SJctrExtAuthServerUtility.isPrimaryServer(key)) {
			if (pri_config != null) {
				ret = pri_config.makeBaseConfig();
			}
		} else if (SJctrExtAuthServerUtility.isSecondaryServer(key)) {
			if (sec_config != null) {
				ret = sec_config.makeBaseConfig();
			}
		}
		return ret;
	}

	/**
	 * Always holds both keys, even for an empty slot, because HashMap accepts null values; callers
	 * must test the values rather than containsKey.
	 */
	public HashMap<String, SJbaseConfiguration> getConfigurationMap() {
		HashMap<String, SJbaseConfiguration> ret = new HashMap<String, SJbaseConfiguration>();

		SJbaseConfiguration pri = null;
		if (pri_config != null) {
			pri = pri_config.makeBaseConfig();
		}

		SJbaseConfiguration sec = null;
		if (sec_config != null) {
			sec = sec_config.makeBaseConfig();
		}

		ret.put(KEY_SERVER_PRIMARY, pri);
		ret.put(KEY_SERVER_SECONDARY, sec);

		return ret;
	}

	/**
	 * Same key handling as getConfiguration, applied to the group slots.
	 */
	public SJbaseGroupConfiguration getGroupConfiguration(String key) {
		SJbaseGroupConfiguration ret = null;

		if (SJctrExtAuthServerUtility.isPrimaryServer(key)) {
			if (pri_group_config != null) {
				ret = pri_group_config.makeBaseConfig();
			}
		} else if (SJctrExtAuthServerUtility.isSecondaryServer(key)) {
			if (sec_group_config != null) {
				ret = sec_group_config.makeBaseConfig();
			}
		}
		return ret;
	}

	public HashMap<String, SJbaseGroupConfiguration> getGroupConfigurationMap() {
		HashMap<String, SJbaseGroupConfiguration> ret = new HashMap<String, SJbaseGroupConfiguration>();

		SJbaseGroupConfiguration pri = null;
		if (pri_group_config != null) {
			pri = pri_group_config.makeBaseConfig();
		}

		SJbaseGroupConfiguration sec = null;
		if (sec_group_config != null) {
			sec = sec_group_config.makeBaseConfig();
		}

		ret.put(KEY_SERVER_PRIMARY, pri);
		ret.put(KEY_SERVER_SECONDARY, sec);

		return ret;
	}

	/**
	 * Compares the other object's type against this one, which reverses the natural order: types
	 * sort in descending case-insensitive order. E.g. with this as radius and obj as ldap,
	 * "ldap".compareToIgnoreCase("radius") is negative, so radius sorts first. A null type on
	 * either side throws NullPointerException.
	 */
	@Override
	public int compareTo(SJctrExtAuthServerInfo obj) {
		return obj.getServerType().compareToIgnoreCase(type);
	}

	/**
	 * Builds a new LDAP configuration from the public defaults on each call. Server name and
	 * search password start blank, and the error code starts at EXTAUTH_NO_ERR.
	 */
	public SJbaseLdapConfiguration getDefaultLdapConfig(){
		SJbaseLdapConfiguration config = new SJbaseLdapConfiguration();

		config.setDnsLookup(LDAP_DNS_LOOKUP_DEF);
		config.setDomainName(LDAP_DOMAINNAME_DEF);
		config.setHost(LDAP_HOSTNAME_DEF);
		config.setPort(LDAP_PORT_NUMBER_DEF);
		config.setProtocol(LDAP_PROTOCOL_DEF);
		config.setRetryInterval(LDAP_RETRY_INTERVAL_DEF);
		config.setRetryTimes(LDAP_RETRY_TIMES_DEF);
		config.setSearchDN(LDAP_SEARCH_DN_DEF);
		config.setSearchUserDN(LDAP_SEARCH_USERS_DN_DEF);
		config.setSearchUserPassword(BLANK);
		config.setServerErrCode(EXTAUTH_NO_ERR);
		config.setServerName(BLANK);
		config.setTimeout(LDAP_TIMEOUT_DEF);
		config.setUserAttr(LDAP_USER_ATTR_DEF);

		return config;
	}

	/**
	 * The attribute map gets only the identifier key, mapped to blank; the IPv4 and IPv6 attribute
	 * keys are absent rather than blank.
	 */
	public SJbaseRadiusConfiguration getDefaultRadiusConfig(){
		SJbaseRadiusConfiguration config = new SJbaseRadiusConfiguration();

		HashMap<String, String> attributes = new HashMap<String, String>();
		attributes.put(RADIUS_ATTR_IDENTIFIER, BLANK);

		config.setAttributes(attributes);
		config.setHost(RADIUS_HOSTNAME_DEF);
		config.setPort(RADIUS_PORT_NUMBER_DEF);
		config.setProtocol(RADIUS_PROTOCOL_DEF);
		config.setRetryTimes(RADIUS_RETRY_TIMES_DEF);
		config.setSecret(RADIUS_SECRET_DEF);
		config.setServerErrCode(EXTAUTH_NO_ERR);
		config.setServerName(BLANK);
		config.setTimeout(RADIUS_TIMEOUT_DEF);

		return config;
	}

    /**
     * Sets no host, port or server name; the KDC default supplies only a port part.
     */
    public SJbaseKerberosConfiguration getDefaultKerberosConfig(){
        SJbaseKerberosConfiguration config = new SJbaseKerberosConfiguration();

        config.setClockskew(KERBEROS_CLOCKSKEW_DEF);
        config.setDefaul_Realm(KERBEROS_DEFAULT_REALM_DEF);
        config.setDns_Lookup_Kdc(KERBEROS_DNS_LOOKUP_DEF);
        config.setKdc(KERBEROS_KDC_DEF);
        config.setRealm(KERBEROS_REALM_DEF);
        config.setRealm_Name(KERBEROS_REALM_NAME_DEF);
        config.setServerErrCode(EXTAUTH_NO_ERR);
        config.setTimeout(KERBEROS_TIMEOUT_DEF);

        return config;
    }

	/**
	 * Same LDAP defaults as getDefaultLdapConfig, except that server name and user attribute are
	 * not set and keep whatever the new object starts with.
	 */
	public SJbaseLdapGroupConfiguration getDefaultGroupLdapConfig() {
        SJbaseLdapGroupConfiguration config = new SJbaseLdapGroupConfiguration();

        config.setDnsLookup(LDAP_DNS_LOOKUP_DEF);
        config.setDomainName(LDAP_DOMAINNAME_DEF);
        config.setHost(LDAP_HOSTNAME_DEF);
        config.setPort(LDAP_PORT_NUMBER_DEF);
        config.setProtocol(LDAP_PROTOCOL_DEF);
        config.setRetryInterval(LDAP_RETRY_INTERVAL_DEF);
        config.setRetryTimes(LDAP_RETRY_TIMES_DEF);
        config.setSearchDN(LDAP_SEARCH_DN_DEF);
        config.setSearchUserDN(LDAP_SEARCH_USERS_DN_DEF);
        config.setSearchUserPassword(BLANK);
        config.setServerErrCode(EXTAUTH_NO_ERR);
        config.setTimeout(LDAP_TIMEOUT_DEF);

        return config;
	}

	/**
	 * Copies field by field through getters and setters, so a null conf throws
	 * NullPointerException. A field added to SJbaseLdapConfiguration must be added here too, or
	 * the copy keeps the new object's initial value. The server name is read through
	 * getSearverName.
	 */
	public SJbaseLdapConfiguration copyLdapConfig(SJbaseLdapConfiguration conf){
		SJbaseLdapConfiguration config = new SJbaseLdapConfiguration();

		config.setDnsLookup(conf.getDnsLookup());
		config.setDomainName(conf.getDomainName());
		config.setHost(conf.getHost());
		config.setPort(conf.getPort());
		config.setProtocol(conf.getProtocol());
		config.setRetryInterval(conf.getRetryInterval());
		config.setRetryTimes(conf.getRetryTimes());
		config.setSearchDN(conf.getSearchDN());
		config.setSearchUserDN(conf.getSearchUserDN());
		config.setSearchUserPassword(conf.getSearchUserPassword());
		config.setServerErrCode(conf.getServerErrCode());
		config.setServerName(conf.getSearverName());
		config.setTimeout(conf.getTimeout());
		config.setUserAttr(conf.getUserAttr());

		return config;
	}

	/**
	 * The attributes map and secret array go straight from conf's getters to the new object's
	 * setters; whether the copy shares them with conf depends on those accessors.
	 */
	public SJbaseRadiusConfiguration copyRadiusConfig(SJbaseRadiusConfiguration conf){
		SJbaseRadiusConfiguration config = new SJbaseRadiusConfiguration();

		config.setAttributes(conf.getAttributes());
		config.setHost(conf.getHost());
		config.setPort(conf.getPort());
		config.setProtocol(conf.getProtocol());
		config.setRetryTimes(conf.getRetryTimes());
		config.setSecret(conf.getSecret());
		config.setServerErrCode(conf.getServerErrCode());
		config.setServerName(conf.getSearverName());
		config.setTimeout(conf.getTimeout());

		return config;
	}

	/**
	 * Copies the same eight fields that getDefaultKerberosConfig sets.
	 */
	public SJbaseKerberosConfiguration copyKerberosConfig(SJbaseKerberosConfiguration conf){
	    SJbaseKerberosConfiguration config = new SJbaseKerberosConfiguration();

	    config.setClockskew(conf.getClockskew());
	    config.setDefaul_Realm(conf.getDefaul_Realm());
	    config.setDns_Lookup_Kdc(conf.getDns_Lookup_Kdc());
	    config.setKdc(conf.getKdc());
	    config.setRealm(conf.getRealm());
	    config.setRealm_Name(conf.getRealm_Name());
	    config.setServerErrCode(conf.getServerErrCode());
	    config.setTimeout(conf.getTimeout());

	    return config;
	}

	/**
	 * Mirrors copyLdapConfig without server name and user attribute, matching the fields
	 * getDefaultGroupLdapConfig sets.
	 */
	public SJbaseLdapGroupConfiguration copyLdapGroupConfig(SJbaseLdapGroupConfiguration conf) {
        SJbaseLdapGroupConfiguration config = new SJbaseLdapGroupConfiguration();

        config.setDnsLookup(conf.getDnsLookup());
        config.setDomainName(conf.getDomainName());
        config.setHost(conf.getHost());
        config.setPort(conf.getPort());
        config.setProtocol(conf.getProtocol());
        config.setRetryInterval(conf.getRetryInterval());
        config.setRetryTimes(conf.getRetryTimes());
        config.setSearchDN(conf.getSearchDN());
        config.setSearchUserDN(conf.getSearchUserDN());
        config.setSearchUserPassword(conf.getSearchUserPassword());
        config.setServerErrCode(conf.getServerErrCode());
        config.setTimeout(conf.getTimeout());

        return config;
	}

}
