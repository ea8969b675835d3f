/*
 * Turns the external authentication server settings held in an SJctrExtAuthServerInfo into display
 * strings, and supplies guide keys for a settings screen. Each get...Display method first branches
 * on the info's server type (LDAP, RADIUS, Kerberos or none). It then reads the primary or
 * secondary configuration, or for the Ext variants the LDAP group configuration, and turns one
 * value into text. Labels come from the inherited guidanceHandle. "-" marks a field that does not
 * apply or whose configuration is absent, and "?" remains when info is null or no branch sets a
 * value. Static predicates compare type, protocol and server-key strings ignoring case, and tables
 * near the end map test result codes to pairs of guide keys.
 */
package lanvivan.sn2.controller.com;

import java.util.Map;

import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * Extends SJctrStringUtility, whose guidanceHandle supplies every localized label used below. The
 * class declares no instance fields of its own, only public constants, tables and methods.
 */
public class SJctrExtAuthServerUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	// 各種ガイド
	public static final String GUIDE_DISPLAY_ID_EXTAUTH        = "AUTH";
    /**
     * GUIDE_DISPLAY_ID_EXTAUTH ("AUTH") is the display id for the PAP and CHAP label lookups and
     * the prefix of every key built by getTestResultGuidId. The server type, LDAP protocol and
     * seconds unit keys in this block are looked up under "COMMON" instead.
     */
    public static final String GUIDE_EXT_AUTHENTICATION        = "EXT_AUTHENTICATION";
    public static final String GUIDE_CERTIFY_FILE_NAME         = "CERTIFICATION_FILE_NAME";
    public static final String GUIDE_FIXED_TEXT_BROWSE_BTN     = "FIXED_TEXT_BROWSE_BTN";
    public static final String GUIDE_DNS_LOOKUP                = "DNS_LOOKUP";
    public static final String GUIDE_EXT_AUTHORIZATION         = "EXT_AUTHORIZATION";
    public static final String GUIDE_AUTHENTICATION_PROTOCOL   = "AUTHENTICATION_PROTOCOL";
    public static final String GUIDE_PRIMARY_HOSTNAME          = "PRIMARY_HOSTNAME";
    public static final String GUIDE_PRIMARY_PORTNUMBER        = "PRIMARY_PORT_NUM";
    public static final String GUIDE_SECOND_SERVER_AUTH        = "SECOND_SERVER_AUTH";
    public static final String GUIDE_SECONDARY_HOSTNAME        = "SECONDARY_HOSTNAME";
    public static final String GUIDE_SECONDARY_PORTNUMBER      = "SECONDARY_PORT_NUM";
    public static final String GUIDE_HOSTNAME                  = "HOST_NAME";
    public static final String GUIDE_PORTNUMBER                = "PORT_NUMBER";
    public static final String GUIDE_DOMAIN_NAME               = "DOMAIN_NAME";
    public static final String GUIDE_USER_ATTRIBUTE            = "USER_ATTRIBUTE";
    public static final String GUIDE_BASE_DN                   = "BASE_DN";
    public static final String GUIDE_SEARCH_DN                 = "SEARCH_DN";
    public static final String GUIDE_PASSWORD                  = "PASSWORD";
    public static final String GUIDE_TIMEOUT                   = "TIMEOUT";
    public static final String GUIDE_RETRY_TIMES               = "RETRY_TIMES";
    public static final String GUIDE_RETRY_INTERVAL            = "RETRY_INTERVAL";
    public static final String GUIDE_TIMEOUT_UNIT              = "TIMEOUT_UNIT";
    public static final String GUIDE_RETRY_INTERVAL_UNIT       = "RETRY_INTERVAL_UNIT";
    public static final String GUIDE_CLOCKSKEW_UNIT            = "CLOCKSKEW_UNIT";
    public static final String GUIDE_SECRET_KEY                = "SECRET_KEY";
    public static final String GUIDE_NAS_ADDRESS               = "NAS_ADDRESS";
    public static final String GUIDE_REALM_NAME                = "REALM_NAME";
    public static final String GUIDE_CLOCKSKEW                 = "CLOCKSKEW";
    /**
     * DISABLE doubles as the label key for a false setting in toInvalidStr, so the disabled server
     * type and a disabled option show the same COMMON text.
     */
    public static final String GUIDE_SERVER_TYPE_DISABLE       = "DISABLE";
    public static final String GUIDE_SERVER_TYPE_LDAP          = "LDAP";
    public static final String GUIDE_SERVER_TYPE_RADIUS        = "RADIUS";
    public static final String GUIDE_SERVER_TYPE_KERBEROS      = "KERBEROS";
    /**
     * Same text as GUIDE_SERVER_TYPE_LDAP, so the LDAP protocol label and the LDAP server type
     * label both resolve to the guidance entry COMMON/LDAP.
     */
    public static final String GUIDE_PROTOCOL_LDAP             = "LDAP";
    public static final String GUIDE_PROTOCOL_LDAPS            = "LDAPS";
    public static final String GUIDE_PROTOCOL_STARTTLS         = "STARTTLS";
    public static final String GUIDE_PROTOCOL_PAP              = "PAP";
    public static final String GUIDE_PROTOCOL_CHAP             = "CHAP";
    public static final String GUIDE_UNIT_SECONDS              = "SEC";                                    // 秒

    // 定数
    public static final String ADT_FC_ACCOUNT                  = "ADT_FC_ACOUNT";
    public static final String GUIDE_ADT_SETUP_SERVER          = "ADT_SETUP_SERVER";
    public static final String GUIDE_ADT_NORMAL                = "ADT_NORMAL_END";
    public static final String GUIDE_ADT_ERROR                 = "ADT_ERROR";
    public static final String GUIDE_ADT_NUM_OF_SERVERS        = "ADT_NUM_OF_SERVERS";

    /**
     * Each row is a {display id, key} pair in the form given to getGuidance. The pairs match
     * lookups made by toInvalidStr, toLdapProtocolStr and toRadiusProtocolStr; for example
     * {"AUTH","PAP"} is the PAP label pair.
     */
    public static String[][] AdtGuideKeyTable                  = {
        {"COMMON", "ENABLE"}, 	{"COMMON", "DISABLE"},  {"COMMON", "LDAPS"},
        {"COMMON", "STARTTLS"}, {GUIDE_DISPLAY_ID_EXTAUTH, "PAP"}, {GUIDE_DISPLAY_ID_EXTAUTH, "CHAP"}
    };

    /**
     * Two placeholders run through the display getters. "-" means the field does not apply to the
     * server type or its configuration is absent. The literal "?", which has no constant, is the
     * starting value left when info is null or no branch assigns one. isAppendStr tests for both.
     */
    public static final String NOTAVAILABLE_DISPLAY = "-";
    public static final String BLANK_DISPLAY        = "";
    /**
     * Masking character that toAppend repeats once per password character or secret byte, so only
     * the length of the hidden value is shown.
     */
    public static final String PASSWORD_DISPLAY     = "*";
    /**
     * Separator between host and port in a KDC string, used by makeKdcString. The split methods
     * use a literal ":" pattern with the same text.
     */
    public static final String COLON_DISPLAY        = ":";


    /**
     * Aliases of the info class's true/false definitions. The host and port getters compare DNS
     * lookup values against FALSE_DATA ignoring case, so any other value, including an empty
     * string, hides host and port.
     */
    public static final String TRUE_DATA            = SJctrExtAuthServerInfo.TRUE_DEF;
    public static final String FALSE_DATA           = SJctrExtAuthServerInfo.FALSE_DEF;

    public SJctrExtAuthServerUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi,
            SJcMessageHandleInterface mhi) {
        // Passes the data change model and both handles straight to the superclass and adds no
        // set-up of its own.
        super(dc, ghi, mhi);

    }

    //----------------------------------------------
    // サーバータイプ
    //----------------------------------------------
    static public boolean isSupportServer(String type) {
        // True only for the LDAP, RADIUS and Kerberos type strings, compared ignoring case. The
        // no-server type and any other text give false. type must not be null, since
        // equalsIgnoreCase is called on it.
        boolean ret = false;

        if (type.equalsIgnoreCase(SJctrExtAuthServerInfo.SERVER_TYPE_LDAP) ||
            type.equalsIgnoreCase(SJctrExtAuthServerInfo.SERVER_TYPE_RADIUS) ||
            type.equalsIgnoreCase(SJctrExtAuthServerInfo.SERVER_TYPE_KERBEROS)) {
            ret = true;
        }

        return ret;
    }

    //----------------------------------------------
    // NOTHINGサーバータイプ
    //----------------------------------------------
    static public boolean isNothingServer(String type) {
        // True only when type equals SERVER_TYPE_NOTHING ignoring case. A null type throws
        // NullPointerException, as in the other predicates.
        boolean ret = false;

        if (type.equalsIgnoreCase(SJctrExtAuthServerInfo.SERVER_TYPE_NOTHING)) {
            ret = true;
        }

        return ret;
    }

    //----------------------------------------------
    // サーバータイプ
    //----------------------------------------------
    static public boolean isServerTypeLdap(String type) {

        // Each of the three type predicates tests one constant from SJctrExtAuthServerInfo
        // ignoring case, so differences in letter case in type never change the answer.
        boolean ret = false;

        if (type.equalsIgnoreCase(SJctrExtAuthServerInfo.SERVER_TYPE_LDAP)) {
            ret = true;
        }

        return ret;
    }

    static public boolean isServerTypeRadius(String type) {

        boolean ret = false;

        if (type.equalsIgnoreCase(SJctrExtAuthServerInfo.SERVER_TYPE_RADIUS)) {
            ret = true;
        }

        return ret;
    }

    static public boolean isServerTypeKerberos(String type) {

        boolean ret = false;

        if (type.equalsIgnoreCase(SJctrExtAuthServerInfo.SERVER_TYPE_KERBEROS)) {
            ret = true;
        }

        return ret;
    }

    /**
     * Compares key with the same KEY_SERVER_PRIMARY constant that the display getters pass to
     * getConfiguration and getGroupConfiguration, ignoring case.
     */
    static public boolean isPrimaryServer(String key) {
        boolean ret = false;

        if (key.equalsIgnoreCase(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY)) {
            ret = true;
        }

        return ret;
    }

    /**
     * Secondary counterpart of isPrimaryServer. The secondary key is the one the secondary host
     * and port getters read, and those getters accept an absent secondary configuration.
     */
    static public boolean isSecondaryServer(String key) {
        boolean ret = false;

        if (key.equalsIgnoreCase(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY)) {
            ret = true;
        }

        return ret;
    }

    //----------------------------------------------
    // SERVER TYPE DISPLAY
    //----------------------------------------------
    public String getServerTypeDisplay(SJctrExtAuthServerInfo info) {
        // Starts at "?", so a null info, or an info that matches none of the four type checks,
        // shows "?". Checks run in the order LDAP, RADIUS, Kerberos, none, and the first true one
        // picks the COMMON guidance key. The disabled label reuses the DISABLE key.
        String ret = "?";

        if (info != null) {
            if (info.isServerTypeLdap()) {
                ret = guidanceHandle.getGuidance("COMMON", GUIDE_SERVER_TYPE_LDAP);
            }else if(info.isServerTypeRadius()) {
                ret = guidanceHandle.getGuidance("COMMON", GUIDE_SERVER_TYPE_RADIUS);
            }else if(info.isServerTypeKerberos()) {
                ret = guidanceHandle.getGuidance("COMMON", GUIDE_SERVER_TYPE_KERBEROS);
            }else if(info.isServerTypeNothing()) {
                ret = guidanceHandle.getGuidance("COMMON", GUIDE_SERVER_TYPE_DISABLE);
            }
        }

        return ret;
    }

    //----------------------------------------------
    // 真偽表示文字列
    //----------------------------------------------
    public String toInvalidStr(String str)
    {
        // Maps a stored true/false string to its localized label, both comparisons ignoring case.
        // TRUE_DATA gives COMMON/ENABLE, FALSE_DATA gives COMMON/DISABLE, and any other text stays
        // "?". str must not be null. Several getters pass TRUE_DATA or FALSE_DATA directly just to
        // obtain those labels.
        String ret = "?";

        if (str.equalsIgnoreCase(TRUE_DATA)) {
            ret = guidanceHandle.getGuidance("COMMON", "ENABLE");
        } else if (str.equalsIgnoreCase(FALSE_DATA)) {
            ret = guidanceHandle.getGuidance("COMMON", GUIDE_SERVER_TYPE_DISABLE);
        }

        return ret;
    }

    //----------------------------------------------
    // 真偽文字列の判定
    //----------------------------------------------
    public static boolean isInvalidStr(String str)
    {
        // Uses Boolean.valueOf, so the result is true only for "true" in any letter case. null, ""
        // or any other text gives false.
        return Boolean.valueOf(str);
    }

    //----------------------------------------------
    // DNS LOOKUP DISPLAY
    //----------------------------------------------
    public String getDNSLookupDisplay(SJctrExtAuthServerInfo info) {

        // Shows the DNS lookup switch of the primary configuration. LDAP reads getDnsLookup and
        // Kerberos reads getDns_Lookup_Kdc, each turned into ENABLE or DISABLE by toInvalidStr;
        // RADIUS has no such setting and shows "-". The primary configuration is cast to the
        // type's class, so it must match the type the info reports.
        String ret = "?";
        SJbaseLdapConfiguration data00;
        SJbaseKerberosConfiguration data02;


        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                // A stored value other than TRUE_DATA or FALSE_DATA shows "?" through
                // toInvalidStr.
                ret = toInvalidStr(data00.getDnsLookup());
            }else if(info.isServerTypeRadius()) {
                ret = NOTAVAILABLE_DISPLAY;
            }else if(info.isServerTypeKerberos()) {
                data02 = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = toInvalidStr(data02.getDns_Lookup_Kdc());
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;
            }
        }

        return ret;
    }

    //----------------------------------------------
    // EXT FOR DNS LOOKUP
    //----------------------------------------------
    public String getExtDNSLookupDisplay(SJctrExtAuthServerInfo info) {

        // Ext variant that reports the DNS lookup switch of the LDAP group configuration, but only
        // for RADIUS; LDAP, Kerberos and the no-server type show "-". A RADIUS server without a
        // group configuration also shows "-", which sets an unset group lookup apart from a
        // disabled one.
        String                        ret = "?";
        SJbaseLdapGroupConfiguration  ldapgroup;


        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;
            }else if(info.isServerTypeRadius()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    ret = toInvalidStr(ldapgroup.getDnsLookup());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                ret = NOTAVAILABLE_DISPLAY;
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;
            }
        }

        return ret;
    }

    //----------------------------------------------
    // LDAP PROTOCOL
    //----------------------------------------------
    public String toLdapProtocolStr(String str) {
        // Localized LDAP protocol label. The LDAP, LDAPS and STARTTLS constants map to the COMMON
        // keys of the same names, and any other text, such as a RADIUS protocol, stays "?". str
        // must not be null.
        String ret = "?";

        if (str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_LDAP)) {
            ret = guidanceHandle.getGuidance("COMMON", GUIDE_PROTOCOL_LDAP);
        } else if (str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_LDAPS)) {
            ret = guidanceHandle.getGuidance("COMMON", GUIDE_PROTOCOL_LDAPS);
        } else if (str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_STARTTLS)) {
            ret = guidanceHandle.getGuidance("COMMON", GUIDE_PROTOCOL_STARTTLS);
        }

        return ret;
    }

    /**
     * Normalizes a protocol string to the exact constant it matches ignoring case, so a value
     * equal to PROTOCOL_LDAPS apart from case returns PROTOCOL_LDAPS itself. Unmatched text
     * returns "", unlike the "?" from toLdapProtocolStr.
     */
    public String toLdapProtocolDefine(String str) {
        String ret = "";

        if (str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_LDAP)) {
            ret = SJctrExtAuthServerInfo.PROTOCOL_LDAP;
        } else if (str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_LDAPS)) {
            ret = SJctrExtAuthServerInfo.PROTOCOL_LDAPS;
        } else if (str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_STARTTLS)) {
            ret = SJctrExtAuthServerInfo.PROTOCOL_STARTTLS;
        }

        return ret;
    }
    /**
     * Each of these three tests matches one protocol constant ignoring case. str must not be null.
     */
    public static boolean isLdapProtocol(String str)
    {
        return str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_LDAP);
    }

    public static boolean isLdapsProtocol(String str)
    {
        return str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_LDAPS);
    }

    public static boolean isStarttlsProtocol(String str)
    {
        return str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_STARTTLS);
    }

    //----------------------------------------------
    // PROTOCOL DISPLAY
    //----------------------------------------------
    public String getLdapProtocolDisplay(SJctrExtAuthServerInfo info) {

        // Only an LDAP server has a protocol in its main configuration, and the other types show
        // "-". The label comes from toLdapProtocolStr, so a stored protocol outside the three
        // known values shows "?".
        String ret = "?";
        SJbaseLdapConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = toLdapProtocolStr(data00.getProtocol());

            }else if(info.isServerTypeRadius()) {
                ret = NOTAVAILABLE_DISPLAY;                                  // Don't care
            }else if(info.isServerTypeKerberos()) {
                ret = NOTAVAILABLE_DISPLAY;                                  // Don't care
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;
            }
        }

        return ret;
    }

    //----------------------------------------------
    // EXT FOR PROTOCOL DISPLAY
    //----------------------------------------------
    public String getExtLdapProtocolDisplay(SJctrExtAuthServerInfo info) {

        // Ext variant that shows the protocol of the LDAP group configuration used alongside
        // RADIUS or Kerberos. It shows "-" when that group configuration is absent or the server
        // type is LDAP or none.
        String                        ret = "?";
        SJbaseLdapGroupConfiguration  ldapgroup;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;
            }else if(info.isServerTypeRadius()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    ret = toLdapProtocolStr(ldapgroup.getProtocol());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    ret = toLdapProtocolStr(ldapgroup.getProtocol());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                            // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // EXT AUTHORIZATION DISPLAY
    //----------------------------------------------
    public String getExtAuthorizationDisplay(SJctrExtAuthServerInfo info) {

        // Reports whether group lookup is set up. It shows ENABLE when the primary group
        // configuration exists and DISABLE when it does not, for LDAP, RADIUS and Kerberos alike.
        // ret is reset to "-" once info is non-null, so an info that matches no type gives "-"
        // here instead of "?".
        String                        ret = "?";
        SJbaseLdapGroupConfiguration  ldapgroup;

        if (info != null) {
            ret = NOTAVAILABLE_DISPLAY;
            if (info.isServerTypeLdap()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    ret = toInvalidStr(TRUE_DATA);
                }else{
                    ret = toInvalidStr(FALSE_DATA);
                }
            }else if(info.isServerTypeRadius()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    ret = toInvalidStr(TRUE_DATA);
                }else{
                    ret = toInvalidStr(FALSE_DATA);
                }
            }else if(info.isServerTypeKerberos()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    ret = toInvalidStr(TRUE_DATA);
                }else{
                    ret = toInvalidStr(FALSE_DATA);
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                            // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // RADIUS PROTOCOL
    //----------------------------------------------
    public String toRadiusProtocolStr(String str) {
        // RADIUS protocol label. PAP and CHAP are looked up under the AUTH display id rather than
        // COMMON, and other text stays "?".
        String ret = "?";

        if (str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_PAP)) {
            ret = guidanceHandle.getGuidance(GUIDE_DISPLAY_ID_EXTAUTH, GUIDE_PROTOCOL_PAP);
        } else if (str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_CHAP)) {
            ret = guidanceHandle.getGuidance(GUIDE_DISPLAY_ID_EXTAUTH, GUIDE_PROTOCOL_CHAP);
        }

        return ret;
    }

    /**
     * Returns the matching PAP or CHAP constant in its stored case, or "" for anything else, in
     * the same way as toLdapProtocolDefine.
     */
    public String toRadiusProtocolDefine(String str) {
        String ret = "";

        if (str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_PAP)) {
            ret = SJctrExtAuthServerInfo.PROTOCOL_PAP;
        } else if (str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_CHAP)) {
            ret = SJctrExtAuthServerInfo.PROTOCOL_CHAP;
        }


        return ret;
    }
    /**
     * Case-insensitive protocol tests for PAP and CHAP. str must not be null.
     */
    public static boolean isPapProtocol(String str)
    {
        return  str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_PAP);
    }

    public static boolean isChapProtocol(String str)
    {
        return str.equalsIgnoreCase(SJctrExtAuthServerInfo.PROTOCOL_CHAP);
    }

    //----------------------------------------------
    // PROTOCOL DISPLAY
    //----------------------------------------------
    public String getRadiusProtocolDisplay(SJctrExtAuthServerInfo info) {

        // Only RADIUS reads a protocol from its primary configuration here; LDAP, Kerberos and the
        // no-server type show "-". The cast expects the primary configuration of a RADIUS info to
        // be a SJbaseRadiusConfiguration.
        String ret = "?";
        SJbaseRadiusConfiguration  data01;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeRadius()) {
                data01 = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = toRadiusProtocolStr(data01.getProtocol());
            }else if(info.isServerTypeKerberos()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // PRIMARIY HOST NAME DISPLAY
    //----------------------------------------------
    public static String splitKdcToHostName(String kdc)
    {
        // Returns the text before the first ":" in a KDC string. For example, "kdc1:88" gives
        // "kdc1" and "kdc1" gives "kdc1". An empty kdc splits into one empty element, so the
        // result is "". kdc must not be null.
        String ret = "";
        String[] array = kdc.split(":");

        // The check is needed because split drops trailing empty strings. A kdc of just ":" yields
        // an empty array, and then "" is returned.
        if(array.length > 0){
            ret = array[0];
        }
        return ret;
    }

    /**
     * Returns the text between the first and second ":", so "kdc1:88" gives "88" and "a:b:c" gives
     * "b". A kdc with no colon, or one ending in ":" such as "kdc1:", has no second element once
     * split drops trailing empties, so the port is "".
     */
    public static String splitKdcToPortNumer(String kdc)
    {
        String ret = "";
        String[] array = kdc.split(":");

        if(array.length > 1){
            ret = array[1];
        }

        return ret;
    }

    /**
     * Inverse of the two split methods: joins host, ":" and port, so makeKdcString("kdc1", "88")
     * gives "kdc1:88". That splits back into the same parts when host contains no colon.
     * StringBuffer appends a null argument as the text "null".
     */
    public static String makeKdcString(String host, String port)
    {
        String ret = "";

        StringBuffer buffer = new StringBuffer();
        buffer.append(host);
        buffer.append(COLON_DISPLAY);
        buffer.append(port);
        ret = buffer.toString();
        return ret;
    }


    /**
     * Primary host for display. LDAP shows getHost only when its DNS lookup equals FALSE_DATA, and
     * RADIUS always shows its host. Kerberos shows the part before ":" of its KDC string when KDC
     * lookup is off. The LDAP and RADIUS branches read the primary configuration without a null
     * check, so it must be present for those types.
     */
    public String getPrimaryHostNameDisplay(SJctrExtAuthServerInfo info) {

        String ret = "?";
        SJbaseLdapConfiguration data00;
        SJbaseRadiusConfiguration data01;
        SJbaseKerberosConfiguration data02;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if (data00.getDnsLookup().equalsIgnoreCase(FALSE_DATA)) {
                    ret = data00.getHost();
                } else {
                    // DNS Lookupが有効の場合はホスト名、ポート番号は表示しない
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeRadius()) {
                data01 = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = data01.getHost();
            }else if(info.isServerTypeKerberos()) {
                data02 = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(data02 != null) {
                    if (data02.getDns_Lookup_Kdc().equalsIgnoreCase(FALSE_DATA)) {
                        ret = splitKdcToHostName(data02.getKdc());
                    } else {
                        // DNS Lookupが有効の場合はホスト名、ポート番号は表示しない
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    /**
     * Ext variant for the group LDAP host used with RADIUS or Kerberos. The host shows only when
     * the group configuration exists and its DNS lookup equals FALSE_DATA; otherwise the result is
     * "-". LDAP itself shows "-".
     */
    public String getExtPrimaryHostNameDisplay(SJctrExtAuthServerInfo info) {

        String                        ret = "?";
        SJbaseLdapGroupConfiguration  ldapgroup;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;                  					    // Don't care
            }else if(info.isServerTypeRadius()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    if (ldapgroup.getDnsLookup().equalsIgnoreCase(FALSE_DATA)) {
                        ret = ldapgroup.getHost();
                    } else {
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    if (ldapgroup.getDnsLookup().equalsIgnoreCase(FALSE_DATA)) {
                        ret = ldapgroup.getHost();
                    } else {
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // PRIMARIY PORT NUMBER DISPLAY
    //----------------------------------------------
    public String getPrimaryPortNumberDisplay(SJctrExtAuthServerInfo info) {

        // Port counterpart of getPrimaryHostNameDisplay, with the same branch rules. Numeric ports
        // become text through String.valueOf. The Kerberos port is the text after ":" in the KDC
        // string, so a KDC of "kdc1" with no port shows "".
        String ret = "?";
        SJbaseLdapConfiguration data00;
        SJbaseRadiusConfiguration data01;
        SJbaseKerberosConfiguration data02;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if (data00.getDnsLookup().equalsIgnoreCase(FALSE_DATA)) {
                    ret = String.valueOf( data00.getPort() );
                } else {
                    // DNS Lookupが有効の場合はホスト名、ポート番号は表示しない
                    ret = NOTAVAILABLE_DISPLAY;
                }

            }else if(info.isServerTypeRadius()) {
                data01 = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = String.valueOf( data01.getPort() );
            }else if(info.isServerTypeKerberos()) {
                data02 = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(data02 != null) {
                    if (data02.getDns_Lookup_Kdc().equalsIgnoreCase(FALSE_DATA)) {
                        ret = splitKdcToPortNumer(data02.getKdc());
                    } else {
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    /**
     * Ext port for the group LDAP configuration, shown under the same conditions as
     * getExtPrimaryHostNameDisplay, so a host and its port are shown or hidden together.
     */
    public String getExtPrimaryPortNumberDisplay(SJctrExtAuthServerInfo info) {

        String                        ret = "?";
        SJbaseLdapGroupConfiguration  ldapgroup;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;                  					    // Don't care
            }else if(info.isServerTypeRadius()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    if (ldapgroup.getDnsLookup().equalsIgnoreCase(FALSE_DATA)) {
                        ret = String.valueOf(ldapgroup.getPort());
                    } else {
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    if (ldapgroup.getDnsLookup().equalsIgnoreCase(FALSE_DATA)) {
                        ret = String.valueOf(ldapgroup.getPort());
                    } else {
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }


    //----------------------------------------------
    // DOMAIN NAME DISPLAY
    //----------------------------------------------
    public String getDomainNameDisplay(SJctrExtAuthServerInfo info) {

        // Domain name exists only in the LDAP configuration. RADIUS and Kerberos match no branch
        // here and keep "?" rather than "-"; isAppendStr treats both as placeholders.
        String ret = "?";
        SJbaseLdapConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = data00.getDomainName();
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    /**
     * Ext domain name from the group configuration, read only for RADIUS; a missing group
     * configuration gives "-". LDAP and Kerberos match no branch and keep "?".
     */
    public String getExtDomainNameDisplay(SJctrExtAuthServerInfo info) {

        String ret = "?";
        SJbaseLdapGroupConfiguration data00;

        if (info != null) {

            if(info.isServerTypeRadius()) {
			    data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(data00 != null){
                    ret = data00.getDomainName();
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // USER ATTRIBUTE NAME DISPLAY
    //----------------------------------------------
    public String getUserAttributeNameDisplay(SJctrExtAuthServerInfo info) {

        // User attribute from the LDAP primary configuration. As in getDomainNameDisplay, RADIUS
        // and Kerberos keep "?".
        String ret = "?";
        SJbaseLdapConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = data00.getUserAttr();
            }else if(info.isServerTypeNothing()){
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // BASE DN DISPLAY
    //----------------------------------------------
    public String getBaseDNDisplay(SJctrExtAuthServerInfo info) {

        // The value shown as base DN comes from getSearchDN. The separate search user DN comes
        // from getSearchUserDN in getUsersSearchDNDisplay. RADIUS and Kerberos keep "?".
        String ret = "?";
        SJbaseLdapConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = data00.getSearchDN();
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // EXT FOR BASE DN DISPLAY
    //----------------------------------------------
    public String getExtBaseDNDisplay(SJctrExtAuthServerInfo info) {

        // Ext base DN from the group configuration's getSearchDN, for RADIUS and Kerberos. LDAP,
        // the no-server type and a missing group configuration give "-".
        String ret = "?";
        SJbaseLdapGroupConfiguration  ldapgroup;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeRadius()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    ret = ldapgroup.getSearchDN();
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    ret = ldapgroup.getSearchDN();
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }
    //----------------------------------------------
    // USER SEARCH DN DISPLAY
    //----------------------------------------------
    public String getUsersSearchDNDisplay(SJctrExtAuthServerInfo info) {

        // Search user DN of the LDAP primary configuration. RADIUS and Kerberos match no branch
        // and keep "?".
        String ret = "?";
        SJbaseLdapConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = data00.getSearchUserDN();
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // EXT USER SEARCH DN DISPLAY
    //----------------------------------------------
    public String getExtUsersSearchDNDisplay(SJctrExtAuthServerInfo info) {

        // Ext search user DN from the group configuration, with the same "-" cases as
        // getExtBaseDNDisplay.
        String ret = "?";
        SJbaseLdapGroupConfiguration  ldapgroup;

        if (info != null) {

            if (info.isServerTypeLdap()) {
			    ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeRadius()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    ret = ldapgroup.getSearchUserDN();
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    ret = ldapgroup.getSearchUserDN();
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // USER PASSWORD DISPLAY
    //----------------------------------------------
    public String toAppend(String str, int num)
    {
        // Repeats str num times, so toAppend("*", 5) gives "*****". A num of zero or less never
        // enters the loop and returns "". The password and secret getters use it so that only the
        // length of the hidden value reaches the screen.
        String ret = "";
        StringBuffer buffer = new StringBuffer();

        for(int loop=0; loop < num; loop++){
            buffer.append(str);
        }

        ret = buffer.toString();

        return ret;
    }

    /**
     * Masks the LDAP search user password with one "*" per character, so "abcd" becomes "****".
     * The password must be non-null. RADIUS and Kerberos keep "?", and the no-server type gives
     * "-".
     */
    public String getPasswordDisplay(SJctrExtAuthServerInfo info) {

        String ret = "?";
        SJbaseLdapConfiguration data00;
        String pwd;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                pwd = data00.getSearchUserPassword();
                ret =  toAppend(PASSWORD_DISPLAY,pwd.length());
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // EXT PASSWORD CDN DISPLAY
    //----------------------------------------------
    public String getExtPasswordDisplay(SJctrExtAuthServerInfo info) {

        // Ext masked password from the group configuration's search user password, for RADIUS and
        // Kerberos. The mask length equals the password's character count, and a missing group
        // configuration gives "-".
        String ret = "?";
        SJbaseLdapGroupConfiguration  ldapgroup;
        String pwd;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeRadius()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    pwd = ldapgroup.getSearchUserPassword();
                    ret =  toAppend(PASSWORD_DISPLAY,pwd.length());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                ldapgroup = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(ldapgroup != null){
                    pwd = ldapgroup.getSearchUserPassword();
                    ret =  toAppend(PASSWORD_DISPLAY,pwd.length());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // SECONDARIY HOST NAME DISPLAY
    //----------------------------------------------
    public String getSecondaryHostNameDisplay(SJctrExtAuthServerInfo info) {

        // Secondary host. Unlike the primary getter, each of the three types checks for a missing
        // secondary configuration and then shows "-". LDAP shows getHost here without consulting
        // its DNS lookup setting. Kerberos still hides the KDC host when KDC lookup is on.
        String ret = "?";
        SJbaseLdapConfiguration data00;
        SJbaseRadiusConfiguration data01;
        SJbaseKerberosConfiguration data02;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                if(data00 != null){
                    ret = data00.getHost();
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeRadius()) {
                data01 = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                if(data01 != null){
                    ret = data01.getHost();
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                data02 = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                if(data02 != null){
                    if (data02.getDns_Lookup_Kdc().equalsIgnoreCase(FALSE_DATA)) {
                        ret = splitKdcToHostName(data02.getKdc());
                    }else{
                    // DNS Lookupが有効の場合は表示しない
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    /**
     * Ext secondary host from the secondary group configuration. For RADIUS and Kerberos it
     * follows the same DNS lookup rule as the primary Ext host.
     */
    public String getExtSecondaryHostNameDisplay(SJctrExtAuthServerInfo info) {

        String ret = "?";
        SJbaseLdapGroupConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeRadius()) {
                data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                if(data00 != null){
                    if (data00.getDnsLookup().equalsIgnoreCase(FALSE_DATA)) {
                        ret = data00.getHost();
                    } else {
                        // DNS Lookupが有効の場合はホスト名、ポート番号は表示しない
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                if(data00 != null){
                    if (data00.getDnsLookup().equalsIgnoreCase(FALSE_DATA)) {
                        ret = data00.getHost();
                    } else {
                        // DNS Lookupが有効の場合はホスト名、ポート番号は表示しない
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // SECONDARIY PORT NUMBER DISPLAY
    //----------------------------------------------
    public String getSecondaryPortNumberDisplay(SJctrExtAuthServerInfo info) {

        // Secondary port, following getSecondaryHostNameDisplay. LDAP and RADIUS print the numeric
        // port, and Kerberos prints the text after ":" in its KDC string. Any absent secondary
        // configuration gives "-".
        String ret = "?";
        SJbaseLdapConfiguration data00;
        SJbaseRadiusConfiguration data01;
        SJbaseKerberosConfiguration data02;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                if(data00 != null){
                    ret = String.valueOf(data00.getPort());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeRadius()) {
                data01 = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                if(data01 != null){
                    ret = String.valueOf(data01.getPort());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                data02 = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                if(data02 != null) {
                    if (data02.getDns_Lookup_Kdc().equalsIgnoreCase(FALSE_DATA)) {
                        ret = splitKdcToPortNumer(data02.getKdc());
                    }else {
                        // DNS Lookupが有効の場合は表示しない
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }


        return ret;
    }

    /**
     * Ext secondary port, shown under the same conditions as getExtSecondaryHostNameDisplay so
     * that host and port appear or disappear together.
     */
    public String getExtSecondaryPortNumberDisplay(SJctrExtAuthServerInfo info) {

        String ret = "?";
        SJbaseLdapGroupConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeRadius()) {
                data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                if(data00 != null){
                    if (data00.getDnsLookup().equalsIgnoreCase(FALSE_DATA)) {
                        ret = String.valueOf(data00.getPort());
                    } else {
                        // DNS Lookupが有効の場合はホスト名、ポート番号は表示しない
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                if(data00 != null){
                    if (data00.getDnsLookup().equalsIgnoreCase(FALSE_DATA)) {
                        ret = String.valueOf(data00.getPort());
                    } else {
                        // DNS Lookupが有効の場合はホスト名、ポート番号は表示しない
                        ret = NOTAVAILABLE_DISPLAY;
                    }
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // 秒単位付加
    //----------------------------------------------
    public String toAppendSecUnit(int sec)
    {
        // Appends the localized seconds unit after a space, so 30 becomes "30 " followed by the
        // COMMON/SEC text. Zero and negative values are printed as they are.
        String ret = "";
        String str_sec= String.valueOf(sec);
        String unit   = guidanceHandle.getGuidance("COMMON", GUIDE_UNIT_SECONDS);
        StringBuffer buffer = new StringBuffer();
        buffer.append(str_sec);
        buffer.append(" ");
        buffer.append(unit);
        ret =  buffer.toString();

        return ret;
    }

    //----------------------------------------------
    // 秒単位付加
    //----------------------------------------------
    public String toAppendSecUnit(String sec)
    {
        // String overload for values that are already text. It adds the unit to any text,
        // including the "-" and "?" placeholders, and a null sec is appended as "null".
        String ret = "";
        String unit   = guidanceHandle.getGuidance("COMMON", GUIDE_UNIT_SECONDS);
        StringBuffer buffer = new StringBuffer();
        buffer.append(sec);
        buffer.append(" ");
        buffer.append(unit);
        ret =  buffer.toString();

        return ret;
    }

    //----------------------------------------------
    // 単位付加可否判定 ("?"、"-"には付加しない)
    //----------------------------------------------
    public static boolean isAppendStr(String str) {
        // Uses equals, so the match is exact and case-sensitive; a value with surrounding spaces
        // such as " - " counts as a real value. str must not be null.
        boolean ret = true;
        if (str.equals(NOTAVAILABLE_DISPLAY)) {
            ret = false;
        } else if (str.equals("?")) {
            ret = false;
        }

        return ret;
    }

    //----------------------------------------------
    // TIMEOUT DISPLAY
    //----------------------------------------------
    public String getTimeoutDisplay(SJctrExtAuthServerInfo info) {

        // Timeout of the primary configuration for each of the three server types, printed as a
        // plain number without a unit; toAppendSecUnit can add one.
        String ret = "?";
        SJbaseLdapConfiguration data00;
        SJbaseRadiusConfiguration data01;
        SJbaseKerberosConfiguration data02;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = String.valueOf(data00.getTimeout());
            }else if(info.isServerTypeRadius()) {
                data01 = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = String.valueOf(data01.getTimeout());
            }else if(info.isServerTypeKerberos()) {
                data02 = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = String.valueOf(data02.getTimeout());
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    /**
     * Ext timeout from the group configuration for RADIUS and Kerberos. It shows "-" for LDAP, the
     * no-server type or a missing group configuration.
     */
    public String getExtTimeoutDispay(SJctrExtAuthServerInfo info) {

        String ret = "?";
        SJbaseLdapGroupConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeRadius()) {
                data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(data00 != null){
                    ret = String.valueOf(data00.getTimeout());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(data00 != null){
                    ret = String.valueOf(data00.getTimeout());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // RETRY INTERVAL DISPLAY
    //----------------------------------------------
    public String getRetryIntervalDispay(SJctrExtAuthServerInfo info) {

        // Retry interval exists only in the LDAP configuration. RADIUS, Kerberos and the no-server
        // type show "-".
        String ret = "?";
        SJbaseLdapConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = String.valueOf(data00.getRetryInterval());
            }else if(info.isServerTypeRadius()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeKerberos()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    /**
     * Ext retry interval read from the group configuration, with the same "-" cases as
     * getExtTimeoutDispay.
     */
    public String getExtRetryIntervalDispay(SJctrExtAuthServerInfo info) {

        String ret = "?";
        SJbaseLdapGroupConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeRadius()) {
                data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(data00 != null){
                    ret = String.valueOf(data00.getRetryInterval());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(data00 != null){
                    ret = String.valueOf(data00.getRetryInterval());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // RETRY TIMES DISPLAY
    //----------------------------------------------
    public String getNumOfRetriesDisplay(SJctrExtAuthServerInfo info) {

        // Retry count from the LDAP or RADIUS primary configuration. Kerberos has no retry count
        // and shows "-".
        String ret = "?";
        SJbaseLdapConfiguration data00;
        SJbaseRadiusConfiguration data01;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                data00 = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = String.valueOf(data00.getRetryTimes());
            }else if(info.isServerTypeRadius()) {
                data01 = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = String.valueOf(data01.getRetryTimes());
            }else if(info.isServerTypeKerberos()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    /**
     * Ext retry count from the group configuration for RADIUS and Kerberos, and "-" otherwise.
     */
    public String getExtNumOfRetriesDisplay(SJctrExtAuthServerInfo info) {

        String ret = "?";
        SJbaseLdapGroupConfiguration data00;

        if (info != null) {

            if (info.isServerTypeLdap()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }else if(info.isServerTypeRadius()) {
                data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(data00 != null){
                    ret = String.valueOf(data00.getRetryTimes());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeKerberos()) {
                data00 = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                if(data00 != null){
                    ret = String.valueOf(data00.getRetryTimes());
                }else{
                    ret = NOTAVAILABLE_DISPLAY;
                }
            }else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // NAS ADDRESS DISPLAY
    //----------------------------------------------
    public String getRadiusAttribute(Map<String, String> attr_map)
    {
        // Walks RADIUS_ATTR_INFO in array order and returns the first attribute whose value in
        // attr_map is non-null and non-empty. The order of that array therefore decides which
        // attribute wins when several are filled. A null map, an empty map, or a map whose listed
        // entries are all empty gives "?".
        String ret = "?";
        int index=0;
        String attr;

        if (attr_map != null) {
            while(index < SJctrExtAuthServerInfo.RADIUS_ATTR_INFO.length){
                attr = attr_map.get(SJctrExtAuthServerInfo.RADIUS_ATTR_INFO[index]);
                // An empty string is treated the same as a missing key, so the walk moves on to
                // the next listed attribute.
                if ((attr != null) && (attr.length() > 0)) {
                    ret = attr;
                    break;
                }else{
                    ret = "?";
                }
                index++;
            }
        }

        return ret;
    }

    /**
     * True when the map holds a non-empty value under RADIUS_ATTR_IDENTIFIER; a null map or a
     * missing key gives false. isIPv4 and isIPv6 apply the same test to their own keys, and more
     * than one of the three can be true for the same map.
     */
    public static boolean isIdentifier(Map<String, String> attr_map)
    {
        boolean ret = false;
        String  attr;

        if (attr_map != null) {
            attr = attr_map.get(SJctrExtAuthServerInfo.RADIUS_ATTR_IDENTIFIER);
            if ((attr != null) && (attr.length() > 0)) {
                ret = true;
            }
        }
        return ret;
    }

    public static boolean isIPv4(Map<String, String> attr_map)
    {
        boolean ret = false;
        String  attr;

        if (attr_map != null) {
            attr = attr_map.get(SJctrExtAuthServerInfo.RADIUS_ATTR_IPv4);
            if ((attr != null) && (attr.length() > 0)) {
                ret = true;
            }
        }

        return ret;
    }

    public static boolean isIPv6(Map<String, String> attr_map)
    {
        boolean ret = false;
        String  attr;

        if (attr_map != null) {
            attr = attr_map.get(SJctrExtAuthServerInfo.RADIUS_ATTR_IPv6);
            if ((attr != null) && (attr.length() > 0)) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * NAS address of the RADIUS primary configuration, chosen by getRadiusAttribute from its
     * attribute map. LDAP and Kerberos keep "?", and the no-server type gives "-".
     */
    public String getNASAddressDisplay(SJctrExtAuthServerInfo info) {

        String                       ret = "?";
        SJbaseRadiusConfiguration    data;
        Map<String, String>          attr_map;

        if (info != null) {
            if (info.isServerTypeRadius()) {
                data = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                // If getAttributes returns null, getRadiusAttribute handles it and the result is
                // "?".
                attr_map = data.getAttributes();
                ret = getRadiusAttribute(attr_map);
            } else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }


    //----------------------------------------------
    // RADIUS SECRET ADDRESS DISPLAY
    //----------------------------------------------
    public String getSecretDisplay(SJctrExtAuthServerInfo info) {

        // Masks the RADIUS shared secret by its length in bytes, one "*" per byte, so the count is
        // bytes rather than characters. getSecret must not return null.
        String                        ret = "?";
        SJbaseRadiusConfiguration    data;
        byte[]                       pwd;

        if (info != null) {
            if (info.isServerTypeRadius()) {
                data = (SJbaseRadiusConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                pwd = data.getSecret();
                ret = toAppend(PASSWORD_DISPLAY,pwd.length);
            } else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }

    //----------------------------------------------
    // REALM NAME
    //----------------------------------------------
    public String getRealmNameDisplay(SJctrExtAuthServerInfo info) {

        // Default realm of the Kerberos primary configuration as stored. LDAP and RADIUS match no
        // branch and keep "?".
        String                       ret = "?";
        SJbaseKerberosConfiguration  data;

        if (info != null) {
            if (info.isServerTypeKerberos()) {
                data = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = data.getDefaul_Realm();
            } else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;                                         // Don't care
            }
        }

        return ret;
    }
    //----------------------------------------------
    // CLOCK SKEW
    //----------------------------------------------
    public String getClockSkewDisplay(SJctrExtAuthServerInfo info) {

        // Clock skew of the Kerberos primary configuration, converted with String.valueOf and
        // shown without a unit. LDAP and RADIUS keep "?".
        String                       ret = "?";
        SJbaseKerberosConfiguration  data;

        if (info != null) {
            if (info.isServerTypeKerberos()) {
                data = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                ret = String.valueOf(data.getClockskew());
            } else if(info.isServerTypeNothing()) {
                ret = NOTAVAILABLE_DISPLAY;												//  Don't care
            }
        }

        return ret;
    }


    // TRAIL UTILITY
    public static String TRAIL_SERVER_TYPE_LDAP        = "ldap";
	/**
	 * The four trail type names are lower case, but the isTrail tests compare ignoring case, so
	 * "LDAP" or "Radius" also match.
	 */
	public static String TRAIL_SERVER_TYPE_RADIUS      = "radius";
	public static String TRAIL_SERVER_TYPE_KERBEROS    = "kerberos";
    public static String TRAIL_SERVER_TYPE_LDAPGRP     = "ldapgroup";

    /**
     * Full-string match, so "ldapgroup" satisfies only isTrailServerTypeLdapGroup and not this
     * test. type must not be null.
     */
    public static boolean isTrailServerTypeLdap(String type) {
        boolean ret = false;

        if (type.equalsIgnoreCase(TRAIL_SERVER_TYPE_LDAP)) {
            ret = true;
        }

        return ret;
    }

    public static boolean isTrailServerTypeRadius(String type) {
        boolean ret = false;

        if (type.equalsIgnoreCase(TRAIL_SERVER_TYPE_RADIUS)) {
            ret = true;
        }

        return ret;
    }

    public static boolean isTrailServerTypeKerberos(String type) {
        boolean ret = false;

        if (type.equalsIgnoreCase(TRAIL_SERVER_TYPE_KERBEROS)) {
            ret = true;
        }

        return ret;
    }

    public static boolean isTrailServerTypeLdapGroup(String type) {
        boolean ret = false;

        if (type.equalsIgnoreCase(TRAIL_SERVER_TYPE_LDAPGRP)) {
            ret = true;
        }

        return ret;
    }

    //-------------------------------------------------------------
    // TEST RESULT GUIDE KEY DEFINE
    //-------------------------------------------------------------
    public static final String GUIDE_TEST_NORMAL            = "TEST_NORMAL";
    /**
     * Several outline keys share one text. All the credential outline keys are
     * TEST_ERR_AUTHENTICATE, and the bind, realm and skew keys are TEST_ERR_CONNECT, so those
     * results show the same summary.
     */
    public static final String GUIDE_TEST_ERR_UNKNOWN       = "TEST_ERR_UNKNOWN";
    public static final String GUIDE_TEST_LDAP_ERR_CRED     = "TEST_ERR_AUTHENTICATE";
    public static final String GUIDE_TEST_LDAP_ERR_BIND     = "TEST_ERR_CONNECT";
    public static final String GUIDE_TEST_LDAP_ERR_DNS      = "TEST_ERR_DNS";
    public static final String GUIDE_TEST_LDAP_ERR_CERT     = "TEST_ERR_CERTIFICATE";
    public static final String GUIDE_TEST_LDAP_ERR_SEARCHDN = "TEST_ERR_SERCHUSER_AUTH";
    public static final String GUIDE_TEST_LDAP_ERR_BASEDN   = "TEST_ERR_BASEUSER_AUTH";
    public static final String GUIDE_TEST_RADIUS_ERR_CRED   = "TEST_ERR_AUTHENTICATE";
    public static final String GUIDE_TEST_RADIUS_ERR_BIND   = "TEST_ERR_CONNECT";
    public static final String GUIDE_TEST_KERBEROS_ERR_CRED  = "TEST_ERR_AUTHENTICATE";
    public static final String GUIDE_TEST_KERBEROS_ERR_BIND  = "TEST_ERR_CONNECT";
    public static final String GUIDE_TEST_KERBEROS_ERR_DNS   = "TEST_ERR_DNS";
    public static final String GUIDE_TEST_KERBEROS_ERR_REALM = "TEST_ERR_CONNECT";
    public static final String GUIDE_TEST_KERBEROS_ERR_SKEW  = "TEST_ERR_CONNECT";
    public static final String GUIDE_TEST_LDAPG_ERR_BIND     = "TEST_ERR_CONNECT";
    public static final String GUIDE_TEST_LDAPG_ERR_DNS      = "TEST_ERR_DNS";
    public static final String GUIDE_TEST_LDAPG_ERR_CERT     = "TEST_ERR_CERTIFICATE";
    public static final String GUIDE_TEST_LDAPG_ERR_SEARCHDN = "TEST_ERR_SERCHUSER_AUTH";
    public static final String GUIDE_TEST_LDAPG_ERR_BASEDN   = "TEST_ERR_BASEUSER_AUTH";
    /**
     * Detail keys mostly give each protocol its own message, but some reuse another's text. The
     * Kerberos credential detail is TEST_LDAP_ERR_CRED, and the LDAP group DNS, certificate and
     * search DN details are the LDAP ones.
     */
    public static final String GUIDE_TEST_D_LDAP_ERR_CRED      = "TEST_LDAP_ERR_CRED";
    public static final String GUIDE_TEST_D_LDAP_ERR_BIND      = "TEST_LDAP_ERR_BIND";
    public static final String GUIDE_TEST_D_LDAP_ERR_DNS       = "TEST_LDAP_ERR_DNS";
    public static final String GUIDE_TEST_D_LDAP_ERR_CERT      = "TEST_LDAP_ERR_CERT";
    public static final String GUIDE_TEST_D_LDAP_ERR_SEARCHDN  = "TEST_LDAP_ERR_SERCHDN";
    public static final String GUIDE_TEST_D_LDAP_ERR_BASEDN    = "TEST_LDAP_ERR_BASEDN";
    public static final String GUIDE_TEST_D_RADIUS_ERR_CRED    = "TEST_RADIUS_ERR_CRED";
    public static final String GUIDE_TEST_D_RADIUS_ERR_BIND    = "TEST_RADIUS_ERR_BIND";
    public static final String GUIDE_TEST_D_KERBEROS_ERR_CRED  = "TEST_LDAP_ERR_CRED";
    public static final String GUIDE_TEST_D_KERBEROS_ERR_BIND  = "TEST_KERBEROS_ERR_BIND";
    public static final String GUIDE_TEST_D_KERBEROS_ERR_DNS   = "TEST_KERBEROS_ERR_DNS";
    public static final String GUIDE_TEST_D_KERBEROS_ERR_REALM = "TEST_KERBEROS_ERR_REALM";
    public static final String GUIDE_TEST_D_KERBEROS_ERR_SKEW  = "TEST_KERBEROS_ERR_SKEW";
    public static final String GUIDE_TEST_D_LDAPG_ERR_BIND     = "TEST_LDAPG_ERR_BIND";
    public static final String GUIDE_TEST_D_LDAPG_ERR_DNS      = "TEST_LDAP_ERR_DNS";
    public static final String GUIDE_TEST_D_LDAPG_ERR_CERT     = "TEST_LDAP_ERR_CERT";
    public static final String GUIDE_TEST_D_LDAPG_ERR_SEARCHDN = "TEST_LDAP_ERR_SERCHDN";
    public static final String GUIDE_TEST_D_LDAPG_ERR_BASEDN   = "TEST_LDAPG_ERR_BASEDN";

    /**
     * Joins the AUTH display id and a key into the "AUTH/KEY" strings that getTestResultGuidId
     * returns.
     */
    private static final String TEST_GUIDE_DELIMITER        = "/";

    // {エラーコード, 概要ガイドキー, 詳細ガイドキー}
    public static Object[][] LDAPTestResult = {
        {0,   GUIDE_TEST_NORMAL,            ""},
        {1,   GUIDE_TEST_LDAP_ERR_CRED,     GUIDE_TEST_D_LDAP_ERR_CRED},
        {2,   GUIDE_TEST_LDAP_ERR_BIND,     GUIDE_TEST_D_LDAP_ERR_BIND},
        {3,   GUIDE_TEST_LDAP_ERR_DNS,      GUIDE_TEST_D_LDAP_ERR_DNS},
        {4,   GUIDE_TEST_LDAP_ERR_CERT,     GUIDE_TEST_D_LDAP_ERR_CERT},
        {5,   GUIDE_TEST_LDAP_ERR_SEARCHDN, GUIDE_TEST_D_LDAP_ERR_SEARCHDN},
        {6,   GUIDE_TEST_LDAP_ERR_BASEDN,   GUIDE_TEST_D_LDAP_ERR_BASEDN}
    };

    /**
     * RADIUS defines only codes 0 to 2. Any other code falls back to the unknown outline key with
     * an empty detail.
     */
    public static Object[][] RADIUSTestResult = {
        {0,   GUIDE_TEST_NORMAL,          ""},
        {1,   GUIDE_TEST_RADIUS_ERR_CRED, GUIDE_TEST_D_RADIUS_ERR_CRED},
        {2,   GUIDE_TEST_RADIUS_ERR_BIND, GUIDE_TEST_D_RADIUS_ERR_BIND}
    };

    /**
     * Codes 4 and 5 use the bind outline key, so realm and clock skew failures share the
     * connection summary while keeping their own detail keys.
     */
    public static Object[][] KerberosTestResult = {
        {0,   GUIDE_TEST_NORMAL,            ""},
        {1,   GUIDE_TEST_KERBEROS_ERR_CRED, GUIDE_TEST_D_KERBEROS_ERR_CRED},
        {2,   GUIDE_TEST_KERBEROS_ERR_BIND, GUIDE_TEST_D_KERBEROS_ERR_BIND},
        {3,   GUIDE_TEST_KERBEROS_ERR_DNS,  GUIDE_TEST_D_KERBEROS_ERR_DNS},
        {4,   GUIDE_TEST_KERBEROS_ERR_BIND, GUIDE_TEST_D_KERBEROS_ERR_REALM},
        {5,   GUIDE_TEST_KERBEROS_ERR_BIND, GUIDE_TEST_D_KERBEROS_ERR_SKEW}
    };

    /**
     * Has no row for code 1, so an LDAP group test code of 1 gives the unknown outline key and an
     * empty detail.
     */
    public static Object[][] LDAPGroupTestResult = {
        {0,   GUIDE_TEST_NORMAL,              ""},
        {2,   GUIDE_TEST_LDAPG_ERR_BIND,      GUIDE_TEST_D_LDAPG_ERR_BIND},
        {3,   GUIDE_TEST_LDAPG_ERR_DNS,       GUIDE_TEST_D_LDAPG_ERR_DNS},
        {4,   GUIDE_TEST_LDAPG_ERR_CERT,      GUIDE_TEST_D_LDAPG_ERR_CERT},
        {5,   GUIDE_TEST_LDAPG_ERR_SEARCHDN,  GUIDE_TEST_D_LDAPG_ERR_SEARCHDN},
        {6,   GUIDE_TEST_LDAPG_ERR_BASEDN,    GUIDE_TEST_D_LDAPG_ERR_BASEDN}
    };

    /**
     * Positions in the String[] returned by getTestResultGuidId, not columns of the result tables,
     * where the outline and detail keys sit at columns 1 and 2.
     */
    public static int OUTLINE_GUIDEKEY_INDEX    = 0;
    public static int DETAIL_GUIDEKEY_INDEX     = 1;

    /**
     * Looks up errorcode in the first column of a result table and returns {outline, detail}, each
     * prefixed "AUTH/". For example, LDAPTestResult with code 3 gives {"AUTH/TEST_ERR_DNS",
     * "AUTH/TEST_LDAP_ERR_DNS"}, and code 0 gives {"AUTH/TEST_NORMAL", ""}. A code not in the
     * table keeps {"AUTH/TEST_ERR_UNKNOWN", ""}, and with duplicate codes the first matching row
     * wins.
     */
    public String[] getTestResultGuidId(Object[][] result, int errorcode)
    {
        String[] guidekey = {GUIDE_DISPLAY_ID_EXTAUTH + TEST_GUIDE_DELIMITER + GUIDE_TEST_ERR_UNKNOWN, ""};
        String key;

        for(int index=0; index < result.length; index++){
            // Column 0 holds Integer objects because the int literals in the Object[][]
            // initializers are autoboxed. The == below unboxes code and compares numbers, not
            // references.
            Integer code = ( Integer ) result[index][0];
            if (errorcode == code) {
                guidekey[0] = GUIDE_DISPLAY_ID_EXTAUTH + TEST_GUIDE_DELIMITER + ( String )result[index][1];
                guidekey[1] = "";
                key = (String)result[index][2];
                // An empty detail key leaves guidekey[1] as "" instead of producing the bare
                // prefix "AUTH/".
                if(key.length() > 0){
                    guidekey[1] = GUIDE_DISPLAY_ID_EXTAUTH + TEST_GUIDE_DELIMITER + (String)result[index][2];
                }
                break;
            }
        }

        return guidekey;
    }

}
