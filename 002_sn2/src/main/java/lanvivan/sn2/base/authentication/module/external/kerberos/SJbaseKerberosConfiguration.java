/*
 * Holds one realm's Kerberos settings as plain getter/setter pairs. The configuration factory
 * fills it, and the login module and the ticket requester read it. The server error status that
 * marks it unusable comes from the inherited base class.
 */
package lanvivan.sn2.base.authentication.module.external.kerberos;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;

public class SJbaseKerberosConfiguration extends SJbaseConfiguration {

    /**
     * Kerberos Realm特有の設定情報を保持するクラス
     *
     */
    private String defaul_realm = null;
    /**
     * Holds "true" or "false", as decided by the factory; "true" makes the login module look up
     * KDC hosts through DNS SRV records instead of using kdc.
     */
    protected String dns_lookup_kdc = null;
    /**
     * The factory only stores values from 0 to 300; anything else, or a missing value, becomes
     * 300.
     */
    protected int clockskew;
    /**
     * The factory only stores values from 0 to 120, with 10 as the fallback; the ticket requester
     * multiplies it by 350 for kdc_timeout.
     */
    private int timeout;
    protected String realm_name = null;
    protected String realm = null;
    protected String kdc = null;
    /**
     * Taken from the global auth.group.mapping key, or "false" when that key is missing or empty.
     */
    private String grpMapping;

    public String getDefaul_Realm() {
        return defaul_realm;
    }

    public void setDefaul_Realm(String defaul_realm) {
        this.defaul_realm = defaul_realm;
    }

    public String getDns_Lookup_Kdc() {
        return dns_lookup_kdc;
    }

    public void setDns_Lookup_Kdc(String dns_lookup_kdc) {
        this.dns_lookup_kdc = dns_lookup_kdc;
    }

    public int getClockskew() {
        return clockskew;
    }

    public void setClockskew(int clockskew) {
        this.clockskew = clockskew;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getRealm_Name() {
        return realm_name;
    }

    public void setRealm_Name(String realm_name) {
        this.realm_name = realm_name;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getKdc() {
        return kdc;
    }

    public void setKdc(String kdc) {
        this.kdc = kdc;
    }

    public void setGrpMapping(String grpMapping) {
        this.grpMapping = grpMapping;
    }

    public String getGrpMapping() {
        return grpMapping;
    }
}
