/* Stand-in for the syslog sender library (outside code we can't have): written from its callers. */
package lanvivan.syslog.enums;

/**
 * 転送先サーバ（それぞれ別の証明書を持つ）。
 */
public enum SyslogServerType {
    Primary,
    Secondary
}
