/* Stand-in for the syslog sender library (outside code we can't have): written from its callers.
 * It is compiled with 002_sn2 (not the stubs module) because its results are lanvivan.sn2.com.SJcMessage objects. */
package lanvivan.syslog.enums;

/**
 * 送るログの種類（それぞれ別の証明書を持つ）。
 */
public enum SyslogType {
    /** 監査ログの syslog 転送 */
    Syslog,
    /** SIM（障害通知）の syslog 転送 */
    SimSyslog
}
