/*
 * Builds one SJbaseKerberosConfiguration per realm named in the inherited properties, reading keys
 * prefixed with auth.kerberos. getConfigurations reads the comma-separated realm list and the
 * global dns_lookup_kdc flag, and decides each realm's DNS lookup flag. It then fills each object
 * through the setter helpers below. Missing required values do not throw; they mark the object
 * with server error code 10, which the login module rejects later. Numeric settings fall back to
 * defaults instead of failing.
 */
package lanvivan.sn2.base.authentication.module.external.kerberos;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfigurationFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 *
 *コンフィグ情報を保持するクラスのファクタリクラスです
 */
public class SJbaseKerberosConfigurationFactory extends SJbaseConfigurationFactory
        implements SJbaseExternalConst {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseKerberosConfigurationFactory";

    //global configuration
    public static final String KERBEROS_BASE = "auth.kerberos";

    /**
     * Global keys are read as auth.kerberos.<key>, e.g. auth.kerberos.default_realm.
     */
    public static final String DEFAULT_REALM = "default_realm";
    public static final String DNS_LOOKUP_KDC = "dns_lookup_kdc";
    public static final String CLOCKSKEW = "clockskew";
    public static final String TIMEOUT = "timeout";

    //realm specific configuration
    public static final String REALM_NAME = "realm_name";
    /**
     * Per-realm keys are read as auth.kerberos.<realm name>.<key>, so realm name A gives
     * auth.kerberos.A.kdc and auth.kerberos.A.realm; realm_name itself is global and holds the
     * comma-separated list.
     */
    public static final String REALM = "realm";
    public static final String KDC = "kdc";
    /**
     * Read as the full key without the auth.kerberos prefix, and shared by every realm.
     */
    public static final String GRP_MAPPING = "auth.group.mapping";

    public SJbaseKerberosConfigurationFactory() {
        super();
    }

    public SJbaseKerberosConfigurationFactory(Properties properties) {
        super(properties);
    }

    /** {@inheritDoc} */
    @Override
    public SJbaseKerberosConfiguration[] getConfigurations() {

        // Returns an empty array rather than null when nothing usable is configured, so callers
        // get zero realms to try.
        String method = "getConfigurations";
        logger.info(module, method, "", "start");
        SJbaseKerberosConfiguration[] configs;

        //コンフィグファイルの取得
        if (properties == null) {
            // With no properties object at all, there is nothing to read and no realm is built.
            logger.info(
                    module,
                    method,
                    "check the configuration file object ",
                    "object does not exist" );
            configs = new SJbaseKerberosConfiguration[0];
        } else {
            //必要なコンフィグの値の取得
            //REALM名を取得する
            String realm_nameList = properties.getProperty(
                    KERBEROS_BASE + "." + REALM_NAME );
            //DNSからKDCを取得するフラグを取得する
            String tmpDns_Lookup_Kdc = properties.getProperty(
                    KERBEROS_BASE + "." + DNS_LOOKUP_KDC );
            //取得できない場合
            if ( ( ( realm_nameList == null ) || ( realm_nameList.length() == 0 ) )
                    && ( ( tmpDns_Lookup_Kdc == null ) || ( tmpDns_Lookup_Kdc.length() == 0 ) ||
                            ( !tmpDns_Lookup_Kdc.equalsIgnoreCase( "true" ) ) ) ) {
                // Reached when the realm list is missing or empty and dns_lookup_kdc is not "true"
                // (case-insensitive); with neither realm names nor DNS lookup, no KDC can be
                // found.
                logger.info( module, method, "check the configuration file object ",
                            "object value is invalid" );
                configs = new SJbaseKerberosConfiguration[0];
            } else {
                //REALM名を設定
                if ( realm_nameList == null ) {
                    // Only reachable when dns_lookup_kdc is "true". The empty list is also written
                    // back into the shared properties. Splitting "" yields one empty name, so
                    // exactly one DNS-based configuration is built.
                    properties.setProperty( KERBEROS_BASE + "." +
                            REALM_NAME, "" );
                    realm_nameList = "";
                }
                // Names are not trimmed, so "A, B" looks up keys for "A" and " B". Consecutive
                // commas as in "A,,B" give an empty middle name, which setRealm_Name flags with
                // error 10 unless DNS lookup is on for it.
                String[] realm_nameListArry = realm_nameList.split( "," );
                //対象REALM分、ループ処理
                configs = new SJbaseKerberosConfiguration[ realm_nameListArry.length ];
                for (int i = 0; i < realm_nameListArry.length; i++) {
                    // A fresh object is built per realm. Its DNS flag is decided first because
                    // setRealm_Name, setRealm and setKdc call getDns_Lookup_Kdc, which would throw
                    // NullPointerException while it is still null; every branch below stores
                    // "true" or "false".
                    SJbaseKerberosConfiguration tmpConf = new SJbaseKerberosConfiguration();
                    //REALM別のKDCを取得する
                    String tmpKdc = properties.getProperty(
                            KERBEROS_BASE + "." + realm_nameListArry[i] +
                            "." + KDC );

                    //REALM別のREALMを取得する
                    String tmpRealm = properties.getProperty(
                            KERBEROS_BASE + "." + realm_nameListArry[i] +
                            "." + REALM );

                    //DNSからKDCを取得するフラグを取得チェック
                    if ( ( tmpDns_Lookup_Kdc == null ) || ( tmpDns_Lookup_Kdc.length() == 0 ) ) {
                        // An empty flag only gets this far with a non-empty realm list, so DNS
                        // lookup is simply turned off.
                        logger.info( module, method, "check the configuration file object ",
                                "object value is invalid" );
                        tmpConf.setDns_Lookup_Kdc( "false" );
                    } else {
                        if ( tmpDns_Lookup_Kdc.equalsIgnoreCase( "false" ) ) {
                            // With an explicit "false", both kdc and realm are required for this
                            // realm; if either is missing, error code 10 is marked and the flag
                            // stays "false".
                            if ( ( tmpKdc == null ) || ( tmpKdc.length() == 0 ) ||
                                    ( tmpRealm == null ) || ( tmpRealm.length() == 0 ) ) {
                                logger.info( module, method, "check the configuration file object ",
                                        "object value is invalid" );
                                tmpConf.setDns_Lookup_Kdc( "false" );
                                tmpConf.setServerErrCode( 10 );
                            } else {
                                logger.info( module, method, "check the configuration file object ",
                                        "object value is invalid" );
                                //DNS Look up Off
                                tmpConf.setDns_Lookup_Kdc( "false" );
                            }
                        } else if ( tmpDns_Lookup_Kdc.equalsIgnoreCase( "true" ) ) {
                            //realm,kdcのどちらかが存在しない場合、DNS Look up On
                            if ( ( tmpKdc == null ) || ( tmpKdc.length() == 0 ) ||
                                    ( tmpRealm == null ) || ( tmpRealm.length() == 0 ) ) {
                                // With "true", DNS is used only when this realm lacks kdc or
                                // realm. If realm A has both auth.kerberos.A.kdc and
                                // auth.kerberos.A.realm set, the explicit values are used and the
                                // flag becomes "false".
                                tmpConf.setDns_Lookup_Kdc( "true" );
                            } else {
                                tmpConf.setDns_Lookup_Kdc( "false" );
                            }
                        } else {
                            // Any other value, such as "yes", is treated as "false".
                            logger.info( module, method, "check the configuration file object ",
                                    "object value is invalid" );
                            tmpConf.setDns_Lookup_Kdc( "false" );
                        }
                    }
                    //初期設定項目のセット
                    setDefaul_Realm( tmpConf );
                    // These global values are parsed again for each realm, so every configuration
                    // holds its own copy; the realm-specific setters that follow rely on the DNS
                    // flag chosen above.
                    setClockskew( tmpConf );
                    setTimeout( tmpConf );
                    setRealm_Name( tmpConf, realm_nameListArry[i] );
                    setRealm( tmpConf, realm_nameListArry[i] );
                    setKdc( tmpConf, realm_nameListArry[i] );
                    setGrpMapping( tmpConf );
                    logger.info( module, method,
                            "finish constructing the configuration object",
                            realm_nameListArry[i] + ":[" + i + "]" );
                    configs[i]=tmpConf;
                }
            }
        }
        logger.info(module, method, "", "end" );
        return configs;
    }

    /**
     *
     * 初期設定項目「defaul_realm」をコンフィグファイルから取得し
     * 既存のSJbaseKerberosConfigurationオブジェクトにセットします。
     *
     * @param conf 既存のSJbaseKerberosConfigurationオブジェクト
     */
    public void setDefaul_Realm(SJbaseKerberosConfiguration conf) {
        // A missing or empty default_realm marks error code 10 regardless of the DNS flag.
        // properties is read without a null check, so this must only run when properties is set,
        // as getConfigurations ensures.
        String method = "setDefaul_Realm";

        logger.info(module, method, "", "start" );
        //defaul_realmの取得
        String tmpDefaul_Realm = properties.getProperty( KERBEROS_BASE + "." +
                DEFAULT_REALM );
        if ( ( tmpDefaul_Realm == null ) || ( tmpDefaul_Realm.length() == 0 ) ) {
            logger.info( module, method, "the value is invalid", "default_realm" );
            conf.setServerErrCode( 10 );
        } else {
            //SJbaseKerberosConfigurationオブジェクトへのセット
            conf.setDefaul_Realm( tmpDefaul_Realm );
        }
        logger.info(module, method, "", "end" );
    }

    /**
     *
     * 初期設定項目「clockskew」をコンフィグファイルから取得し
     * 既存のSJbaseKerberosConfigurationオブジェクトにセットします。
     *
     * @param conf 既存のSJbaseKerberosConfigurationオブジェクト
     */
    public void setClockskew(SJbaseKerberosConfiguration conf) {
        String method = "setClockskew";

        logger.info(module, method, "", "start" );
        //clockskewの取得
        int tmpClockskew ;
        try {
            // A missing key makes parseInt receive null and throw NumberFormatException, so
            // absence, non-numbers and out-of-range values all take the same fallback: "500" or ""
            // becomes 300, while "120" stays 120.
            tmpClockskew = Integer.parseInt(
                    properties.getProperty(KERBEROS_BASE + "." + CLOCKSKEW));
            if ( (tmpClockskew < 0) || (tmpClockskew > 300 ) ) {
                throw new NumberFormatException();
            }
        } catch(NumberFormatException e) {
            logger.info( module, method, "the value is invalid", "clockskew" );
            tmpClockskew = 300;
        }
        //SJbaseKerberosConfigurationオブジェクトへのセット
        conf.setClockskew(tmpClockskew);
        logger.info(module, method, "", "end" );
    }

    /**
     *
     * 初期設定項目「timeout」をコンフィグファイルから取得し
     * 既存のSJbaseKerberosConfigurationオブジェクトにセットします。
     *
     * @param conf 既存のSJbaseKerberosConfigurationオブジェクト
     */
    public void setTimeout(SJbaseKerberosConfiguration conf) {
        String method = "setTimeout";

        logger.info(module, method, "", "start" );
        //timeoutの取得
        int tmpTimeout ;
        try {
            // Follows the same pattern as clockskew, with range 0 to 120 and fallback 10: "abc" or
            // "200" becomes 10, while "0" stays 0.
            tmpTimeout = Integer.parseInt(
                    properties.getProperty(KERBEROS_BASE + "." + TIMEOUT));
            if (( tmpTimeout < 0 ) || (tmpTimeout > 120) ) {
                throw new NumberFormatException();
            }
        } catch(NumberFormatException e) {
            logger.info( module, method, "the value is invalid", "timeout" );
            tmpTimeout = 10;
        }
        //SJbaseKerberosConfigurationオブジェクトへのセット
        conf.setTimeout(tmpTimeout);
        logger.info(module, method, "", "end" );
    }

    /**
     *
     * 初期設定項目「realm_name」を
     * 既存のSJbaseKerberosConfigurationオブジェクトにセットします。
     *
     * @param conf 既存のSJbaseKerberosConfigurationオブジェクト
     * @param Realm_Name realm名称
     */
    public void setRealm_Name(SJbaseKerberosConfiguration conf, String Realm_Name) {
        String method = "setRealm_Name";

        logger.info(module, method, "", "start" );

        // With DNS lookup on, the name is stored even when empty. Otherwise an empty name marks
        // error code 10 and leaves realm_name null. The DNS flag must already be set, or this line
        // throws.
        if ( conf.getDns_Lookup_Kdc().equalsIgnoreCase( "true" ) ) {
            conf.setRealm_Name( Realm_Name );
        } else {
            //SJbaseKerberosConfigurationオブジェクトへのセット
            //realm_nameが空の場合、エラーとする
            if ( ( Realm_Name == null ) || ( Realm_Name.length() == 0 ) ) {
                logger.info(module, method, "the value is invalid", "server name" );
                //エラーセット
                conf.setServerErrCode( 10 );
            } else {
                conf.setRealm_Name( Realm_Name );
            }
        }
        logger.info(module, method, "", "end" );
    }

    /**
     *
     * 初期設定項目「realm」をコンフィグファイルから取得し
     * 既存のSJbaseKerberosConfigurationオブジェクトにセットします。
     *
     * @param conf 既存のSJbaseKerberosConfigurationオブジェクト
     * @param Realm_Name realm名称
     */
    public void setRealm(SJbaseKerberosConfiguration conf, String Realm_Name) {
        String method = "setRealm";

        logger.info(module, method, "", "start" );
        //realmの取得
        String tmpRealm = properties.getProperty( KERBEROS_BASE + "." +
                Realm_Name + "." + REALM );
        // A missing realm is an error only when DNS lookup is off. With lookup on, null or empty
        // is stored, and the login module later replaces it with the default realm.
        if ( ( ( tmpRealm == null ) || ( tmpRealm.length() == 0 ) ) &&
                ( conf.getDns_Lookup_Kdc().equalsIgnoreCase( "false" ) ) ) {
            logger.info( module, method, "the value is invalid", "realm" );
            conf.setServerErrCode( 10 );
        } else {
            //SJbaseKerberosConfigurationオブジェクトへのセット
            conf.setRealm( tmpRealm );
        }
        logger.info( module, method, "", "end" );
    }

    /**
     *
     * 初期設定項目「kdc」をコンフィグファイルから取得し
     * 既存のSJbaseKerberosConfigurationオブジェクトにセットします。
     *
     * @param conf 既存のSJbaseKerberosConfigurationオブジェクト
     * @param Realm_Name realm名称
     */
    public void setKdc(SJbaseKerberosConfiguration conf, String Realm_Name) {
        String method = "setKdc";

        logger.info(module, method, "", "start" );
        //kdcの取得
        String tmpKdc = properties.getProperty( KERBEROS_BASE + "." +
                Realm_Name + "." + KDC );
        // Follows the same rule as setRealm. With DNS lookup on, the login module overwrites kdc
        // with hosts from SRV records, so a missing value is stored as is.
        if ( ( ( tmpKdc == null ) || ( tmpKdc.length() == 0 ) ) &&
                ( conf.getDns_Lookup_Kdc().equalsIgnoreCase( "false" ) ) ) {
            logger.info( module, method, "the value is invalid", "kdc" );
                conf.setServerErrCode( 10 );
        } else {
            //SJbaseKerberosConfigurationオブジェクトへのセット
            conf.setKdc( tmpKdc );
        }
        logger.info(module, method, "", "end" );
    }

    /**
     *
     * 初期設定項目「grpMapping」をコンフィグファイルから取得し
     * 既存のSJbaseKerberosConfigurationオブジェクトにセットします。
     *
     * @param conf 既存のSJbaseKerberosConfigurationオブジェクト
     */
    public void setGrpMapping(SJbaseKerberosConfiguration conf) {
        String method = "setGrpMapping";

        logger.info(module, method, "", "start" );
        //grpMappingの取得
        String tmpGrpMapping = properties.getProperty( GRP_MAPPING );

        if ( ( tmpGrpMapping == null ) || ( tmpGrpMapping.length() == 0 ) ) {
            logger.info(module, method, "the value is invalid", "GroupMapping" );
            //値が存在しない場合もしくは不正な場合、マッピングを行わないように設定する
            conf.setGrpMapping( "false" );
        } else {
            //SJbaseKerberosConfigurationオブジェクトへのセット
            conf.setGrpMapping( tmpGrpMapping );
        }
        logger.info(module, method, "", "end" );
    }
}
