/*
 * Holds the settings of one RADIUS server as filled in by SJbaseRadiusConfigurationFactory, plus
 * the inherited error code that marks bad values. Values are stored as parsed even when out of
 * range, so the error code, not the values, tells whether the entry can be used.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;

/**
 * RADIUS サーバ1台の設定情報。
 */
public class SJbaseRadiusConfiguration extends SJbaseConfiguration {

    private static final long serialVersionUID = 1L;

    /** サーバ名 */
    private String serverName = null;
    /** 認証方式（PAP、CHAP） */
    private String protocol = null;
    /** ホスト */
    private String host = null;
    /** ポート */
    private int port;
    /** タイムアウト（秒） */
    private int timeout;
    /** 再送回数 */
    private int retryTimes;
    /** 共有鍵 */
    private byte[] secret = new byte[0];
    /** 要求に付ける属性（NAS-Identifier 等、属性名 → 値） */
    private Map<String, String> attributes = new HashMap<String, String>();

    public String getSearverName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public byte[] getSecret() {
        return secret;
    }

    public void setSecret(byte[] secret) {
        this.secret = (secret == null) ? new byte[0] : secret;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = (attributes == null) ? new HashMap<String, String>() : attributes;
    }
}
