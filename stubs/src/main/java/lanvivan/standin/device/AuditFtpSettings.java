/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import lanvivan.serverux.data.AuditFTPData;
import lanvivan.serverux.data.FTPServ;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.data.SetAuditFTP;

/**
 * The FTP servers (a primary and a secondary) the service processor transfers its audit log to: both off and
 * without an address until set. A setting ({@link SetAuditFTP}) gives both servers whole; a server's password is
 * kept but never handed out, so a setting without one (empty, as the program sends it when not typed anew) keeps
 * the one held.
 */
final class AuditFtpSettings {

    static final class Server {
        boolean on;
        boolean ipv6;
        String address = "";
        String user = "";
        String password = "";
        String folder = "";
    }

    final Server[] servers = { new Server(), new Server() };

    /** The settings as they are read ({@code getAuditFTPData}); no password. */
    AuditFTPData read() {
        AuditFTPData d = new AuditFTPData();
        d.ftpserv = new FTPServ[servers.length];
        for (int i = 0; i < servers.length; i++) {
            FTPServ s = new FTPServ();
            s.B_On = servers[i].on;
            s.B_IPv6 = servers[i].ipv6;
            s.strIPAddrStr = servers[i].address;
            s.strUserName = servers[i].user;
            s.strFolder = servers[i].folder;
            d.ftpserv[i] = s;
        }
        return d;
    }

    /** Carries out a setting; one with more servers than the storage system has is refused and changes nothing. */
    void apply(SetAuditFTP set) throws RmiException {
        FTPServ[] in = set == null || set.ftpserv == null ? new FTPServ[0] : set.ftpserv;
        if (in.length > servers.length) {
            throw Reads.invalid("more than " + servers.length + " FTP servers");
        }
        for (int i = 0; i < in.length; i++) {
            if (in[i] == null) {
                continue;
            }
            Server to = servers[i];
            to.on = in[i].B_On;
            to.ipv6 = in[i].B_IPv6;
            to.address = in[i].strIPAddrStr == null ? "" : in[i].strIPAddrStr;
            to.user = in[i].strUserName == null ? "" : in[i].strUserName;
            to.folder = in[i].strFolder == null ? "" : in[i].strFolder;
            if (in[i].strPassword != null && !in[i].strPassword.isEmpty()) {
                to.password = in[i].strPassword;
            }
        }
    }
}
