/*
 * Builds RADIUS server settings from the external authentication Properties. getConfigurations
 * splits auth.server.name on commas and calls getConfiguration for each name. getConfiguration
 * reads the keys under auth.radius.<name>., checks each value and flags the server with error code
 * 10 for any bad or missing item; toInt parses and range-checks the port, timeout and retry count.
 * Flagged servers are still returned, in list order.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfigurationFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 外部認証の設定ファイルから RADIUS サーバの設定情報を作る。<br>
 * キー：auth.server.name（サーバ名のカンマ区切り）、auth.radius.&lt;サーバ名&gt;.{protocol, host, port,
 * timeout, retry.times, secret, attr.&lt;属性名&gt;}。不正な値の項目があるサーバはエラーコード 10。
 */
public class SJbaseRadiusConfigurationFactory extends SJbaseConfigurationFactory implements SJbaseExternalConst {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseRadiusConfigurationFactory";

    /** 要求に付けられる属性（RFC 2865 / 3162 の属性名） */
    public static final String[] RADIUS_ATTRS = { "NAS-Identifier", "NAS-IP-Address", "NAS-IPv6-Address" };

    public static final String RADIUS_BASE = "auth.radius";
    public static final String PROTOCOL = "protocol";
    public static final String HOST = "host";
    public static final String PORT = "port";
    public static final String TIMEOUT = "timeout";
    public static final String RETRY_TIMES = "retry.times";
    public static final String SECRET = "secret";
    public static final String ATTR = "attr";

    public SJbaseRadiusConfigurationFactory() {
        super();
    }

    public SJbaseRadiusConfigurationFactory(Properties param) {
        super(param);
    }

    @Override
    public SJbaseRadiusConfiguration[] getConfigurations() {
        // Missing Properties and a blank server list both give null; a blank list also writes an
        // error log.
        if (properties == null) {
            return null;
        }
        String serverList = properties.getProperty(AUTH_SERVER_NAME);
        if (serverList == null || serverList.trim().length() == 0) {
            logger.error(module, "getConfigurations", "check the server list", "invalid");
            return null;
        }
        List<SJbaseRadiusConfiguration> list = new ArrayList<SJbaseRadiusConfiguration>();
        // Names are trimmed and empty ones skipped, so "r1, ,r2" yields two servers. A list of
        // only commas and spaces returns an empty array, not null.
        for (String name : serverList.split(",")) {
            name = name.trim();
            if (name.length() == 0) {
                continue;
            }
            list.add(getConfiguration(name));
        }
        return list.toArray(new SJbaseRadiusConfiguration[0]);
    }

    private SJbaseRadiusConfiguration getConfiguration(String name) {
        // For server r1 the keys read are auth.radius.r1.protocol, auth.radius.r1.host and so on.
        String base = RADIUS_BASE + "." + name + ".";
        SJbaseRadiusConfiguration conf = new SJbaseRadiusConfiguration();
        conf.setServerName(name);
        String protocol = properties.getProperty(base + PROTOCOL);
        // PAP or CHAP in any letter case is accepted, and the value is stored as written even when
        // it fails the check.
        if (protocol == null || !(protocol.equalsIgnoreCase("PAP") || protocol.equalsIgnoreCase("CHAP"))) {
            conf.setServerErrCode(SJbaseConfiguration.SERVER_ERR_INVALID);
        }
        conf.setProtocol(protocol);
        String host = properties.getProperty(base + HOST);
        if (host == null || host.length() == 0) {
            conf.setServerErrCode(SJbaseConfiguration.SERVER_ERR_INVALID);
        }
        conf.setHost(host);
        // Allowed ranges: port 1 to 65535, timeout 1 to 120, retries 0 to 5.
        conf.setPort(toInt(conf, properties.getProperty(base + PORT), 1, 65535));
        conf.setTimeout(toInt(conf, properties.getProperty(base + TIMEOUT), 1, 120));
        conf.setRetryTimes(toInt(conf, properties.getProperty(base + RETRY_TIMES), 0, 5));
        String secret = properties.getProperty(base + SECRET);
        if (secret == null || secret.length() == 0) {
            conf.setServerErrCode(SJbaseConfiguration.SERVER_ERR_INVALID);
            conf.setSecret(new byte[0]);
        } else {
            // Converted to bytes with the platform default charset.
            conf.setSecret(secret.getBytes());
        }
        Map<String, String> attrs = new HashMap<String, String>();
        for (String attr : RADIUS_ATTRS) {
            String v = properties.getProperty(base + ATTR + "." + attr);
            if (v != null) {
                attrs.put(attr, v);
            }
        }
        conf.setAttributes(attrs);
        return conf;
    }


    /**
     * Out of range, it still returns the parsed number and flags the server: port 70000 stays
     * 70000 with code 10. A missing key makes value null; that NullPointerException, like a
     * non-number such as abc, is caught, flags the server and gives 0. The flag is never cleared,
     * so one bad item marks the whole server.
     */
    private static int toInt(SJbaseRadiusConfiguration conf, String value, int min, int max) {
        try {
            int v = Integer.parseInt(value.trim());
            if (v < min || v > max) {
                conf.setServerErrCode(SJbaseConfiguration.SERVER_ERR_INVALID);
            }
            return v;
        } catch (Exception e) {
            conf.setServerErrCode(SJbaseConfiguration.SERVER_ERR_INVALID);
            return 0;
        }
    }
}
