/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.serverux.dataimpl.DKCSystemOptionEx;
import lanvivan.serverux.dataimpl.DKCsetSystemOptionEx_IN;
import lanvivan.serverux.dataimpl.DKCsetSystemOptionEx_OUT;

/**
 * The storage system's own settings besides its configuration: its contact and location (its name is
 * {@link DeviceConfig#systemName}), the storage management software's system options ({@code bitSnSysOpt}, none set
 * until set) and the SIMs of the audit log ({@code auditlog.sim.<n>} of the configuration: reference code in hex,
 * level, section, detail, location), listed with the alerts (the error log) not completed until completed.
 * Editing the storage system (SetSystemInfo) keeps the name, contact and location given; a name not given is
 * refused. Setting the system options (DKCsetSystemOptionEx, kind 1: the storage management software's, the only
 * kind the program sets) keeps the options given; another kind, or no options or one past {@link #OPTIONS_MAX}, is
 * refused. Completing the SIMs of the audit log (SetAuditSIMComplete) completes every one not completed; with none
 * such the request is refused.
 */
final class SystemSettingWrites {

    /** Number of system options of the storage management software. */
    static final int OPTIONS_MAX = 1024;
    /** Kind of the system options of the storage management software. */
    static final int KIND_SN_OPTION = 1;
    /** Status of a SIM completed. */
    static final int SIM_COMPLETED = 1;

    String contact = "";
    String location = "";
    final BitSet snOptions = new BitSet();
    final List<DISKgetErrorLogInfoEx> auditSims = new ArrayList<DISKgetErrorLogInfoEx>();

    /** Reads {@code auditlog.sim.<n>} (one SIM each, its time the stand-in's start). */
    void read(Properties p) {
        for (int n = 0; p.getProperty("auditlog.sim." + n) != null; n++) {
            String[] f = p.getProperty("auditlog.sim." + n).split(",", 5);
            auditSims.add(Rec.make(DISKgetErrorLogInfoEx.class, "refCode", Integer.parseInt(f[0].trim(), 16),
                    "errorLevel", Integer.parseInt(f[1].trim()), "errorSection", f[2].trim(),
                    "errorDetail", f[3].trim(), "location", f[4].trim(),
                    "occurTime", System.currentTimeMillis(), "status", 0));
        }
    }

    /** The error log as it is read ({@code getErrorLogInfoEx}): the SIMs of the audit log. */
    DISKgetErrorLogInfoEx[] errorLog() {
        DISKgetErrorLogInfoEx[] ret = new DISKgetErrorLogInfoEx[auditSims.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = new DISKgetErrorLogInfoEx(auditSims.get(i));
        }
        return ret;
    }

    /** The system options as they are read ({@code getSystemOptionEx}). */
    DKCSystemOptionEx systemOption(BitSet systemOptions) {
        return Rec.make(DKCSystemOptionEx.class, "bitSysOpt", systemOptions.clone(), "bitSnSysOpt",
                snOptions.clone(), "sysOptKind", 0);
    }

    void register(Map<String, Writes.Write> writes, DeviceConfig config) {
        writes.put("SetSystemInfo", in -> {
            String name = (String) Rec.get(in, "sysName");
            if (name == null) {
                throw Reads.invalid("no storage system name");
            }
            String c = (String) Rec.get(in, "sysContact");
            String l = (String) Rec.get(in, "sysLocation");
            config.systemName = name;
            contact = c == null ? "" : c;
            location = l == null ? "" : l;
            config.touch("basic");
            return null;
        });
        writes.put("DKCsetSystemOptionEx_IN", in -> {
            DKCSystemOptionEx opt = ((DKCsetSystemOptionEx_IN) in).getSysOpt();
            if (opt == null || opt.getSysOptKind() != KIND_SN_OPTION || opt.getBitSnSysOpt() == null
                    || opt.getBitSnSysOpt().length() > OPTIONS_MAX) {
                throw Reads.invalid("system options " + (opt == null ? "none" : "of kind " + opt.getSysOptKind()));
            }
            snOptions.clear();
            snOptions.or(opt.getBitSnSysOpt());
            config.touch("basic");
            return new DKCsetSystemOptionEx_OUT(0);
        });
        writes.put("SetAuditSIMComplete", in -> {
            int done = 0;
            for (DISKgetErrorLogInfoEx sim : auditSims) {
                if (sim.getStatus() != SIM_COMPLETED) {
                    sim.setStatus(SIM_COMPLETED);
                    done++;
                }
            }
            if (done == 0) {
                throw Reads.invalid("no SIM of the audit log to complete");
            }
            return null;
        });
    }
}
