/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.data.SetSysLog;
import lanvivan.serverux.data.SysLogServ;
import lanvivan.serverux.data.SysLogServSet;
import lanvivan.serverux.dataimpl.SIMgetSIMSyslogServ;
import lanvivan.serverux.dataimpl.SIMgetSIMSyslog_OUT;

/**
 * One set of syslog transfer settings the service processor holds (the storage system keeps one for its alerts
 * (SIM) and one for its audit log): the transport (0 while never set), the location, the TLS timing and a primary
 * and a secondary server. Until set, both servers are off and have no address. A setting ({@link SetSysLog})
 * changes only the items whose change flag is on.
 */
final class SyslogSettings {

    /** Number of servers: the primary and the secondary. */
    static final int SERVERS = 2;
    /** Number of elements of a server's address (IPv4 in the first four, IPv6 in all eight). */
    static final int ADDRESS_LENGTH = 8;

    static final class Server {
        boolean on;
        boolean ipv6;
        int[] address = new int[ADDRESS_LENGTH];
        String addressText = "";
        int port;
    }

    short transportType;
    String location = "";
    /** detailed output (the audit log's only) */
    boolean detail;
    short timeout;
    short retryInterval;
    short retry;
    final Server[] servers = { new Server(), new Server() };

    private SysLogServ[] servers() {
        SysLogServ[] out = new SysLogServ[SERVERS];
        for (int i = 0; i < SERVERS; i++) {
            SysLogServ s = new SysLogServ();
            s.B_On = servers[i].on;
            s.B_IPv6 = servers[i].ipv6;
            s.I_IP_Add = servers[i].address.clone();
            s.strIPAddrStr = servers[i].addressText;
            s.I_Port = servers[i].port;
            out[i] = s;
        }
        return out;
    }

    /** The settings as the audit log's syslog transfer settings are read ({@code getAuditConfigData}). */
    AuditConfigData auditConfig() {
        AuditConfigData d = new AuditConfigData();
        d.sTransportType = transportType;
        d.S_Location = location;
        d.B_Detail = detail;
        d.sTimeout = timeout;
        d.sRetryInterval = retryInterval;
        d.sRetry = retry;
        d.syslogserv = servers();
        return d;
    }

    /** The settings as the alerts' syslog transfer settings are read ({@code SIMgetSIMSyslog_IN}). */
    SIMgetSIMSyslog_OUT simSyslog() {
        SIMgetSIMSyslogServ d = Rec.make(SIMgetSIMSyslogServ.class, "transportType", transportType, "location", location,
            "timeout", timeout, "retryInterval", retryInterval, "retry", retry, "syslogServ", servers());
        return Rec.make(SIMgetSIMSyslog_OUT.class, "dataObject", d);
    }

    /**
     * Carries out a setting: the items whose change flag is on. A setting with more servers than the storage
     * system has, or an address of another length, is refused and changes nothing.
     */
    void apply(SetSysLog s) throws RmiException {
        if (s == null) {
            throw Reads.invalid("no syslog setting");
        }
        SysLogServSet[] set = s.syslogservset == null ? new SysLogServSet[0] : s.syslogservset;
        if (set.length > SERVERS) {
            throw Reads.invalid("more than " + SERVERS + " syslog servers");
        }
        for (SysLogServSet v : set) {
            if (v != null && v.B_IP_Add_change && (v.I_IP_Add == null || v.I_IP_Add.length != ADDRESS_LENGTH)) {
                throw Reads.invalid("syslog server address of " + (v.I_IP_Add == null ? 0 : v.I_IP_Add.length)
                    + " elements");
            }
        }
        if (s.B_TransportType_change) {
            transportType = s.sTransportType;
        }
        if (s.B_Location_change) {
            location = s.S_Location == null ? "" : s.S_Location;
        }
        if (s.B_Detail_change) {
            detail = s.B_Detail;
        }
        if (s.B_Timeout_change) {
            timeout = s.sTimeout;
        }
        if (s.B_RetryInterval_change) {
            retryInterval = s.sRetryInterval;
        }
        if (s.B_Retry_change) {
            retry = s.sRetry;
        }
        for (int i = 0; i < set.length; i++) {
            SysLogServSet v = set[i];
            if (v == null) {
                continue;
            }
            Server to = servers[i];
            if (v.B_On_change) {
                to.on = v.B_On;
            }
            if (v.B_IPv6_change) {
                to.ipv6 = v.B_IPv6;
            }
            if (v.B_IP_Add_change) {
                to.address = v.I_IP_Add.clone();
            }
            if (v.B_strIPAddrStr_change) {
                to.addressText = v.strIPAddrStr == null ? "" : v.strIPAddrStr;
            }
            if (v.B_Port_change) {
                to.port = v.I_Port;
            }
        }
    }
}
