/*
 * Turns authentication properties into one SJbaseLdapGroupConfiguration per configured LDAP or
 * RADIUS server name, or per Kerberos realm name; any other server type yields an empty array.
 * getGroupConfigurations picks a property-key prefix for each entry and runs the setX helpers in a
 * fixed order. Each helper reads one key, checks it and stores either the value or a fallback. For
 * RADIUS and Kerberos most settings come from the "auth.group.<domain or realm>." section. A
 * missing required value does not stop the build; it only sets server error code 10 on that
 * entry's configuration, so callers must inspect that code.
 */
package lanvivan.sn2.base.authentication.module.external.ldapcheckgroup;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * Builds the LDAP group check configurations for each configured server or realm
 * from the authentication properties.
 */
public class SJbaseLdapCheckGroupConfigurationFactory implements SJbaseExternalConst{
    /**
     * Shared by all instances; every helper logs a start and end entry through it.
     */
    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    /**
     * Fixed class tag passed as the first argument of every log call.
     */
    private static final String module = "SJbaseLdapCheckGroupConfigurationFactory";
    /**
     * Prefix of the group section: RADIUS entries read it using their domain name, Kerberos
     * entries using their realm name.
     */
    public static final String GROUP_BASE = "auth.group";

    /**
     * Held by reference and read again on every helper call, so the helpers see the properties as
     * they are when called.
     */
    private Properties checkGroupProperties;

    public SJbaseLdapCheckGroupConfigurationFactory(Properties checkGroupProperties) {
        this.checkGroupProperties = checkGroupProperties;
    }

    /**
     * Returns one configuration per name in the list, or an empty array (never null) when the type
     * is unknown or the name list is empty.
     */
    public SJbaseLdapGroupConfiguration[] getGroupConfigurations(){
        String method = "getGroupConfigurations";
        logger.info(module, method, "", "start");

        SJbaseLdapGroupConfiguration[] configs = null;
        // This key must be present: the comparisons below call equalsIgnoreCase on it directly.
        // Matching is case-insensitive, so "LDAP" selects the first branch.
        String authServerType = checkGroupProperties.getProperty("auth.server.type");
        if(authServerType.equalsIgnoreCase("ldap")){
            String serverList = checkGroupProperties.getProperty("auth.server.name");
            // A missing or empty list returns an empty array at once, so nothing is logged or
            // built for this type.
            if(serverList == null || serverList.length() == 0){
                logger.info(module, method, "check the server name", "invlaid");
                return new SJbaseLdapGroupConfiguration[0];
            }
            // Entries are not trimmed. "srv1,srv2" gives two configurations with prefixes
            // "auth.ldap.srv1." and "auth.ldap.srv2.", while "srv1, srv2" makes the second prefix
            // "auth.ldap. srv2.". Trailing empty entries are dropped by split.
            String[] serverListArry = serverList.split(",");
            configs = new SJbaseLdapGroupConfiguration[serverListArry.length];
            for (int i = 0; i < serverListArry.length; i++) {
                String tmpServerName = serverListArry[i];
                logger.info(module, method, "start to construct the configuration object", tmpServerName + ":" + "[" + i + "]");
                SJbaseLdapGroupConfiguration tmpConf = new SJbaseLdapGroupConfiguration();

                String index = "auth.ldap." + tmpServerName + ".";
                // setDnsLookup must run before setLdapProtocol, which reads getDnsLookup to decide
                // whether "ldaps" is allowed.
                setDnsLookup(authServerType, tmpConf, index);
                setDomainName(authServerType, tmpConf, index);
                setLdapProtocol(authServerType, tmpConf, index);
                setHost(authServerType, tmpConf, index);
                setPort(tmpConf, index);

                setTimeout(tmpConf, index);
                setRetryTimes(tmpConf, index);
                setRetryInterval(tmpConf, index);

                setSearchUserPassword(tmpConf, index);
                setSearchUserDN(tmpConf, index);
                setBaseDN(tmpConf, index);

                logger.info(module, method, "finish constructing the configuration object", tmpServerName + ":" + "[" + i + "]");
                // Stored even when a helper set error code 10, so a slot can hold an incomplete
                // configuration.
                configs[i] = tmpConf;
            }
        }else if(authServerType.equalsIgnoreCase("radius")){
            String serverList = checkGroupProperties.getProperty("auth.server.name");
            if(serverList == null || serverList.length() == 0){
                logger.info(module, method, "check the server name", "invlaid");
                return new SJbaseLdapGroupConfiguration[0];
            }
            String[] serverListArry = serverList.split(",");
            configs = new SJbaseLdapGroupConfiguration[serverListArry.length];
            for (int i = 0; i < serverListArry.length; i++) {
                String tmpServerName = serverListArry[i];
                logger.info(module, method, "start to construct the configuration object", tmpServerName + ":" + "[" + i + "]");
                SJbaseLdapGroupConfiguration tmpConf = new SJbaseLdapGroupConfiguration();

                // For RADIUS only the domain name and the dns_lookup flag are read from the
                // server's own section.
                String index = "auth.radius." + tmpServerName + ".";
                // Must precede setDnsLookup: for RADIUS that method builds its host and port keys
                // from getDomainName. Domain "corp" makes it read "auth.group.corp.host" and
                // "auth.group.corp.port".
                setDomainName(authServerType, tmpConf, index);
                setDnsLookup(authServerType, tmpConf, index);

                // the remaining settings are read from the group section of the domain
                index = GROUP_BASE + "." + tmpConf.getDomainName() + ".";
                // With domain "corp", protocol, host, port, timeouts, retries, search credentials
                // and base DN all come from keys under "auth.group.corp.".
                setLdapProtocol(authServerType, tmpConf, index);
                setHost(authServerType, tmpConf, index);
                setPort(tmpConf, index);

                setTimeout(tmpConf, index);
                setRetryTimes(tmpConf, index);
                setRetryInterval(tmpConf, index);

                setSearchUserPassword(tmpConf, index);
                setSearchUserDN(tmpConf, index);
                setBaseDN(tmpConf, index);

                logger.info(module, method, "finish constructing the configuration object", tmpServerName + ":" + "[" + i + "]");
                configs[i] = tmpConf;
            }
        }else if(authServerType.equalsIgnoreCase("kerberos")){
            // Kerberos lists realms instead of servers. The same empty-list rule returns an empty
            // array.
            String realmNameList = checkGroupProperties.getProperty("auth.kerberos.realm_name");
            if(realmNameList == null || realmNameList.length()== 0){
                logger.info(module, method, "check the server name", "invlaid");
                return new SJbaseLdapGroupConfiguration[0];
            }
            String[] realmNameListArry = realmNameList.split(",");
            configs = new SJbaseLdapGroupConfiguration[realmNameListArry.length];
            for (int i = 0; i < realmNameListArry.length; i++) {
                String tmpRealmName = realmNameListArry[i];
                logger.info(module, method, "start to construct the configuration object", tmpRealmName + ":" + "[" + i + "]");
                SJbaseLdapGroupConfiguration tmpConf = new SJbaseLdapGroupConfiguration();
                String index = "auth.kerberos." + tmpRealmName + ".";
                setDnsLookup(authServerType, tmpConf, index);
                setDomainName(authServerType, tmpConf, index);
                // The host is taken from the realm's own "kdc" entry, before the index switches to
                // the group section.
                setHost(authServerType, tmpConf, index);


                // Keyed by the realm name from the list, not by the domain name stored above. That
                // stored name may have come from auth.kerberos.default_realm when the realm had no
                // "realm" key.
                index = GROUP_BASE + "." + tmpRealmName + ".";
                setLdapProtocol(authServerType, tmpConf, index);
                setPort(tmpConf, index);

                setTimeout(tmpConf, index);
                setRetryTimes(tmpConf, index);
                setRetryInterval(tmpConf, index);

                setSearchUserPassword(tmpConf, index);
                setSearchUserDN(tmpConf, index);
                setBaseDN(tmpConf, index);

                logger.info(module, method, "finish constructing the configuration object", tmpRealmName + ":" + "[" + i + "]");
                configs[i] = tmpConf;
            }
        } else {
            // Unrecognised server types produce no configurations.
            configs = new SJbaseLdapGroupConfiguration[0];
        }
        return configs;
    }

    /**
     * Stores "true" or "false" as a string; any explicitly configured address forces "false". Each
     * server type checks a different pair of keys: Kerberos uses the realm's kdc and realm, RADIUS
     * the group section's host and port, and LDAP the server's own host and port. For Kerberos the
     * flag is the single global auth.kerberos.dns_lookup_kdc, not a per-realm key.
     */
    public void setDnsLookup(String serverType, SJbaseLdapGroupConfiguration conf,
            String index){
        String method = "setDnsLookup";
        logger.info(module, method, "", "start");
        String prm1 = null;
        String prm2 = null;
        String tmpDnsLookup;

        if (serverType.equalsIgnoreCase("kerberos")) {
            tmpDnsLookup = checkGroupProperties.getProperty("auth.kerberos.dns_lookup_kdc");
            prm1 = checkGroupProperties.getProperty(index + "kdc");
            prm2 = checkGroupProperties.getProperty(index + "realm");
        } else if(serverType.equalsIgnoreCase("radius")) {
            tmpDnsLookup = checkGroupProperties.getProperty(index
                    + "dns_lookup");
            prm1 = checkGroupProperties.getProperty(GROUP_BASE + "." + conf.getDomainName() + "." 
                    + "host");
            prm2 = checkGroupProperties.getProperty(GROUP_BASE + "." + conf.getDomainName() + "." 
                    + "port");
        } else {
            tmpDnsLookup = checkGroupProperties.getProperty(index
                    + "dns_lookup");
            prm1 = checkGroupProperties.getProperty(index + "host");
            prm2 = checkGroupProperties.getProperty(index + "port");
        }

        // an explicitly configured address disables DNS lookup
        if (prm1 == null || prm1.length() == 0 || prm2 == null || prm2.length() == 0) {
            // Reached when either address key is missing. An absent, empty or non-boolean flag
            // falls back to "false". A valid value keeps its case: host set, port missing and
            // dns_lookup "TRUE" stores "TRUE". Later checks compare ignoring case.
            if (tmpDnsLookup == null || tmpDnsLookup.length() == 0) {
                logger.info(module, method, "the value is invalid", "dns lookup");
                tmpDnsLookup = "false";
            } else if (!tmpDnsLookup.equalsIgnoreCase("true") && !tmpDnsLookup.equalsIgnoreCase("false")) {
                logger.info(module, method, "the value is invalid", "dns lookup");
                tmpDnsLookup = "false";
            }
            conf.setDnsLookup(tmpDnsLookup);
        } else {
            conf.setDnsLookup("false");
        }
        logger.info(module, method, "", "end");
    }

    /**
     * Kerberos reads the realm's "realm" key and falls back to auth.kerberos.default_realm; the
     * other types read "domain.name". When nothing is found, error code 10 is set and the domain
     * name is not written.
     */
    public void setDomainName(String serverType, SJbaseLdapGroupConfiguration conf,
            String index){
        String method = "setDomainName";
        logger.info(module, method, "", "start");
        String tmpDomainName;
        if (serverType.equalsIgnoreCase("kerberos")) {
            tmpDomainName = checkGroupProperties.getProperty(index + 
                    "realm");
            if (tmpDomainName == null || tmpDomainName.length() == 0) {
                tmpDomainName = checkGroupProperties.getProperty("auth.kerberos.default_realm");
            }
        } else
        {
            tmpDomainName = checkGroupProperties.getProperty(index
                    + "domain.name");
        }
        if (tmpDomainName == null || tmpDomainName.length() == 0) {
            logger.info(module, method, "the value is invalid", "domain name");
            conf.setServerErrCode(10);
        } else {
            conf.setDomainName(tmpDomainName);
        }
        logger.info(module, method, "", "end");
    }

    /**
     * The accepted values are ldap, ldaps and starttls, in any case. An empty protocol is an error
     * only for LDAP; RADIUS and Kerberos default to "ldap". Needs getDnsLookup already set, since
     * it is called when the value is "ldaps".
     */
    public void setLdapProtocol(String serverType, SJbaseLdapGroupConfiguration conf,
            String index){
        String method = "setLdapProtocol";
        logger.info(module, method, "", "start");
        String tmpProtocol;
        tmpProtocol = checkGroupProperties.getProperty(index + "protocol");
        if (tmpProtocol == null || tmpProtocol.length() == 0) {
            if (serverType.equalsIgnoreCase("ldap")) {
                logger.info(module, method, "the value is invalid", "protocol");
                conf.setServerErrCode(10);
            } else {
                conf.setProtocol("ldap");
            }
        } else {
            if (tmpProtocol.equalsIgnoreCase("ldap")) {
                conf.setProtocol("ldap");
            } else if (tmpProtocol.equalsIgnoreCase("ldaps")
                    && conf.getDnsLookup().equalsIgnoreCase("false")) {
                conf.setProtocol("ldaps");
            } else if (tmpProtocol.equalsIgnoreCase("starttls")) {
                conf.setProtocol("starttls");
            } else {
                logger.info(module, method, "the value is invalid", "protocol");
                conf.setServerErrCode(10);
            }
        }
        logger.info(module, method, "", "end");
    }

    /**
     * Never sets an error code: a missing key stores a null host.
     */
    public void setHost(String serverType, SJbaseLdapGroupConfiguration conf, String index){
        String method = "setHost";
        logger.info(module, method, "", "start");


        String host;
        if (serverType.equalsIgnoreCase("kerberos")) {
            host = checkGroupProperties.getProperty(index + "kdc");
            // strip a trailing ":port" from the KDC entry
            if (host != null) {
                // A KDC entry "kdc1:88" becomes "kdc1". The test is "> 0", so a value starting
                // with ":" is kept whole.
                int trimHost = host.indexOf(":");
                if (trimHost > 0){
                    host = host.substring(0, trimHost);
                }
            }
        } else
        {
            host = checkGroupProperties.getProperty(index
                    + "host");
        }

        conf.setHost(host);
        logger.info(module, method, "", "end");
    }

    public void setPort(SJbaseLdapGroupConfiguration conf, String index) {
        String method = "setPort";
        logger.info(module, method, "", "start");

        // Default used when the key is missing, non-numeric or outside 1 to 65535.
        int tmpPort = 389;
        try {
            // A missing key gives parseInt a null, which throws NumberFormatException and lands in
            // the same fallback as bad text.
            tmpPort = Integer.parseInt(checkGroupProperties.getProperty(index + "port"));
            if (tmpPort < 1 || tmpPort > 65535){
                // Routes an out-of-range value into the catch block. For example "70000" ends up
                // as 389.
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            logger.info(module, method, "the value is invalid", "port number");
            tmpPort = 389;
        }
        conf.setPort(tmpPort);
        logger.info(module, method, "", "end");
    }

    public void setTimeout(SJbaseLdapGroupConfiguration conf, String index) {
        String method = "setTimeout";
        logger.info(module, method, "", "start");

        // Accepted range is 1 to 120. A missing, invalid or out-of-range value becomes 10; "0" and
        // "121" both become 10.
        int tmpTimeout = 10;
        try {
            tmpTimeout = Integer.parseInt(checkGroupProperties.getProperty(index + "timeout"));
            if (tmpTimeout < 1 || tmpTimeout > 120){
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            logger.info(module, method, "the value is invalid", "timeout");
            tmpTimeout = 10;
        }
        conf.setTimeout(tmpTimeout);
        logger.info(module, method, "", "end");
    }

    public void setRetryTimes(SJbaseLdapGroupConfiguration conf, String index){
        String method = "setRetryTimes";
        logger.info(module, method, "", "start");
        // Zero is a valid value here, unlike the other numeric settings. The range is 0 to 50 and
        // the fallback is 3.
        int tmpRetryTimes = 3;
        try {
            tmpRetryTimes = Integer.parseInt(checkGroupProperties.getProperty(index + "retry.times"));
            if (tmpRetryTimes < 0 || tmpRetryTimes > 50){
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            logger.info(module, method, "the value is invalid", "retry times");
            tmpRetryTimes = 3;
        }
        conf.setRetryTimes(tmpRetryTimes);
        logger.info(module, method, "", "end");
    }

    public void setRetryInterval(SJbaseLdapGroupConfiguration conf, String index){
        String method = "setRetryInterval";
        logger.info(module, method, "", "start");
        // Accepted range is 1 to 60 with fallback 1, so "0" is replaced by 1.
        int tmpRetryInterval = 1;
        try {
            tmpRetryInterval = Integer.parseInt(checkGroupProperties.getProperty(index + "retry.interval"));
            if (tmpRetryInterval < 1 || tmpRetryInterval > 60){
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            logger.info(module, method, "the value is invalid", "retry interval");
            tmpRetryInterval = 1;
        }
        conf.setRetryInterval(tmpRetryInterval);
        logger.info(module, method, "", "end");
    }

    public void setSearchUserPassword(SJbaseLdapGroupConfiguration conf, String index){
        String method = "setSearchUserPassword";
        logger.info(module, method, "", "start");

        // Required: a missing or empty value sets error code 10. The log entries use fixed text,
        // so the password value itself is not logged.
        String tmpSearchPW = checkGroupProperties.getProperty(index + "searchpw");
        if (tmpSearchPW == null || tmpSearchPW.length() == 0) {
            logger.info(module, method, "", "search user password is not registered");
            conf.setServerErrCode(10);
        } else {
            conf.setSearchUserPassword(tmpSearchPW);
        }
        logger.info(module, method, "", "end");
    }

    public void setSearchUserDN(SJbaseLdapGroupConfiguration conf, String index){
        String method = "setSearchUserDN";
        logger.info(module, method, "", "start");

        // Required: a missing or empty search DN sets error code 10 and leaves the DN unset.
        String tmpSearchDN = checkGroupProperties.getProperty(index + "searchdn");
        if (tmpSearchDN == null || tmpSearchDN.length() == 0) {
            logger.info(module, method, "", "search user is not registered");
            conf.setServerErrCode(10);
        } else {
            conf.setSearchUserDN(tmpSearchDN);
        }
        logger.info(module, method, "", "end");
    }

    public void setBaseDN(SJbaseLdapGroupConfiguration conf, String index){
        String method = "setBaseDN";
        logger.info(module, method, "", "start");

        // The "basedn" key is stored through setSearchDN. A missing or empty value sets error code
        // 10.
        String tmpbaseDN = checkGroupProperties.getProperty(index + "basedn");
        if (tmpbaseDN == null || tmpbaseDN.length() == 0) {
            logger.info(module, method, "", "basedn is not registered");
            conf.setServerErrCode(10);
        } else {
            conf.setSearchDN(tmpbaseDN);
        }
        logger.info(module, method, "", "end");
    }
}
