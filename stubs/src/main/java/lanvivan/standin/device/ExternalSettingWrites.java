/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDAlternatePath;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDPGOperationForOwnership;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.EXDgetExternalVolumeOwnership_OUT;
import lanvivan.serverux.dataimpl.EXDsetALUAMode_IN;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_IN;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_OUT;
import lanvivan.serverux.dataimpl.EXDsetCacheMode_IN;
import lanvivan.serverux.dataimpl.EXDsetDisconnectPath_IN;
import lanvivan.serverux.dataimpl.EXDsetDisconnectPath_OUT;
import lanvivan.serverux.dataimpl.EXDsetExternalVolumeOwnership_IN;
import lanvivan.serverux.dataimpl.EXDsetExternalVolumeOwnership_OUT;
import lanvivan.serverux.dataimpl.EXDsetInflowControl_IN;
import lanvivan.serverux.dataimpl.EXDsetLBMode_IN;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_IN;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_OUT;
import lanvivan.serverux.dataimpl.EXDsetPhysicalPath;
import lanvivan.serverux.dataimpl.EXDsetReconnectPath_IN;
import lanvivan.serverux.dataimpl.EXDsetReconnectPath_OUT;
import lanvivan.serverux.dataimpl.EXDsetTargetPort;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_IN;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_OUT;

/**
 * Settings of external storage ({@link ExternalStorage}): the WWN parameters of target ports, disconnecting and
 * reconnecting physical paths, the paths of a path group (alternate paths), the MP blade owning external volumes,
 * and the cache mode, inflow control, ALUA and load balance mode of external volumes. Each entry of a record is
 * answered with its result: 0, or the device's error for a port, path, path group, volume or MP blade it doesn't
 * hold (that entry changes nothing).
 */
final class ExternalSettingWrites {

    /** Load balance modes of an external volume as it reads them: normal, extended, none. */
    static final short LB_NORMAL = 0;
    static final short LB_EXTENDED = 1;
    static final short LB_DISABLE = 2;

    private final ExternalStorage external;
    private final DeviceConfig config;

    ExternalSettingWrites(ExternalStorage external, DeviceConfig config) {
        this.external = external;
        this.config = config;
    }

    void register(Map<String, Writes.Write> writes) {
        writes.put("EXDsetWWNParameter_IN", in -> locked(() -> wwnParameters((EXDsetWWNParameter_IN) in)));
        writes.put("EXDsetDisconnectPath_IN", in -> locked(() -> new EXDsetDisconnectPath_OUT(
                paths(((EXDsetDisconnectPath_IN) in).getPathOperationList(), ExternalStorage.STATUS_DISCONNECTED))));
        writes.put("EXDsetReconnectPath_IN", in -> locked(() -> new EXDsetReconnectPath_OUT(
                paths(((EXDsetReconnectPath_IN) in).getPathOperationList(), ExternalStorage.STATUS_NORMAL))));
        writes.put("EXDsetAlternatePath_IN", in -> locked(() -> alternatePaths((EXDsetAlternatePath_IN) in)));
        writes.put("EXDsetExternalVolumeOwnership_IN", in -> locked(() -> owners((EXDsetExternalVolumeOwnership_IN) in)));
        writes.put("EXDsetCacheMode_IN", in -> locked(() -> volumes((EXDsetPgOperation_IN) in)));
        writes.put("EXDsetInflowControl_IN", in -> locked(() -> volumes((EXDsetPgOperation_IN) in)));
        writes.put("EXDsetALUAMode_IN", in -> locked(() -> volumes((EXDsetPgOperation_IN) in)));
        writes.put("EXDsetLBMode_IN", in -> locked(() -> volumes((EXDsetPgOperation_IN) in)));
    }

    private Object locked(ExternalStorage.Answer a) {
        return ExternalStorage.locked(config, a);
    }

    /** The MP blade owning each mapped external volume (by external parity group). */
    static Object ownerships(ExternalStorage external) {
        List<EXDExternalVolumeOwnership> out = new ArrayList<EXDExternalVolumeOwnership>();
        for (ExternalStorage.PathGroup g : external.pathGroups.values()) {
            for (EXDExternalVolume v : g.volumes) {
                EXDExternalVolumeOwnership o = new EXDExternalVolumeOwnership();
                o.setPGIndex(v.getIFB4(), v.getIPG());
                o.byCurrentMPBladeID = (byte) v.getOwnership();
                o.byUserMPBladeID = (byte) v.getOwnership();
                out.add(o);
            }
        }
        Collections.sort(out);
        return new EXDgetExternalVolumeOwnership_OUT(out.toArray(new EXDExternalVolumeOwnership[0]));
    }

    /** The configured system whose target port (and physical path) has the id, else null. */
    private ExternalStorage.Storage configured(int id) {
        ExternalStorage.Storage s = external.systems.get(id);
        return s != null && s.configured ? s : null;
    }

    private EXDExternalVolume volume(int fb4, int pg) {
        return external.volumeOf(fb4 + "-" + pg);
    }

    /** Ranges the device takes: queue depth, I/O timeout (seconds), path blockade watch (seconds). */
    static final int QDEPTH_MIN = 2;
    static final int QDEPTH_MAX = 128;
    static final int IOTOV_MIN = 5;
    static final int IOTOV_MAX = 240;
    static final int PATHWATCH_MIN = 5;
    static final int PATHWATCH_MAX = 180;

    /**
     * Queue depth, I/O timeout and path blockade watch of each target port named (by id and system); a value out of
     * the device's range is refused.
     */
    private Object wwnParameters(EXDsetWWNParameter_IN in) {
        for (EXDsetTargetPort p : in.getWWNParameterList()) {
            ExternalStorage.Storage s = configured(p.getId());
            if (s == null || p.getSubsystemId() != s.system || p.getQdepth() < QDEPTH_MIN || p.getQdepth() > QDEPTH_MAX
                    || p.getIoTov() < IOTOV_MIN || p.getIoTov() > IOTOV_MAX || p.getPathWatch() < PATHWATCH_MIN
                    || p.getPathWatch() > PATHWATCH_MAX) {
                p.setResult(Reads.ERR_INVALID);
                continue;
            }
            s.qdepth = p.getQdepth();
            s.ioTov = p.getIoTov();
            s.pathWatch = p.getPathWatch();
            p.setResult(0);
        }
        config.touch("exd");
        return new EXDsetWWNParameter_OUT(in.getWWNParameterList().toArray(new EXDsetTargetPort[0]));
    }

    /**
     * Disconnects (or reconnects) each physical path named: the path and the logical paths over it take the status;
     * a reconnected path leaves the logical paths of a volume the user disconnected as they are.
     */
    private EXDsetPhysicalPath[] paths(List<EXDsetPhysicalPath> operations, int status) {
        for (EXDsetPhysicalPath op : operations) {
            EXDPhysicalPath named = (EXDPhysicalPath) Rec.get(op, "physicalPath");
            ExternalStorage.Storage s = named == null ? null : configured(named.getId());
            if (s == null || named.referInitiatorPortId() != s.port) {
                op.setResult(Reads.ERR_INVALID);
                continue;
            }
            s.pathStatus = status == ExternalStorage.STATUS_NORMAL ? ExternalStorage.PATH_NORMAL : ExternalStorage.PATH_DISCONNECTED;
            for (ExternalStorage.PathGroup g : external.pathGroups.values()) {
                for (EXDExternalVolume v : g.volumes) {
                    boolean userDisconnected = v.getVolumeStatus().getStatus() == ExternalStorage.STATUS_DISCONNECTED;
                    for (EXDLogicalPath_Fiber l : v.getLogicalPathList()) {
                        if (l != null && l.referPhysicalPathID() == s.id && !(userDisconnected && status == ExternalStorage.STATUS_NORMAL)) {
                            Rec.set(l, "pathStatus", status);
                        }
                    }
                }
            }
            op.setResult(0);
        }
        config.touch("exd", "exd:volume");
        return operations.toArray(new EXDsetPhysicalPath[0]);
    }

    /**
     * The paths of each external volume named, in priority order (a new one by its External port and target port):
     * they become its logical paths and the paths of its path group, and the configured paths of the group's system are
     * those a path group has. A volume the group doesn't hold, or a path that isn't a path to the group's system, is
     * refused.
     */
    private Object alternatePaths(EXDsetAlternatePath_IN in) {
        EXDsetAlternatePath_OUT out = new EXDsetAlternatePath_OUT();
        List<EXDAlternatePath> done = new ArrayList<EXDAlternatePath>();
        int groupId = -1;
        for (EXDAlternatePath a : in.getAlternatePathList()) {
            EXDVpg vpg = a.getVpg();
            groupId = vpg == null ? groupId : vpg.referPathGroupId();
            ExternalStorage.PathGroup g = vpg == null ? null : external.pathGroups.get(vpg.referPathGroupId());
            EXDExternalVolume v = g == null ? null : volume(vpg.getIFB4(), vpg.getIPG());
            int[] paths = new int[EXDExternalVolume.MAX_LOGICAL_PATHS];
            Arrays.fill(paths, -1);
            EXDLogicalPath_Fiber[] logical = new EXDLogicalPath_Fiber[EXDExternalVolume.MAX_LOGICAL_PATHS];
            boolean valid = v != null && g.volumes.contains(v);
            for (int i = 0; valid && i < a.getPhysicalPathList().length; i++) {
                EXDPhysicalPath p = a.getPhysicalPathList()[i];
                if (p == null) {
                    continue;
                }
                ExternalStorage.Storage s = external.path(g.system, p.getId(), a.getPhysicalPathList(), a.getTargetPortList());
                valid = s != null;
                EXDLogicalPath l = a.getLogicalPathList()[i];
                logical[i] = l instanceof EXDLogicalPath_Fiber ? new EXDLogicalPath_Fiber((EXDLogicalPath_Fiber) l)
                        : new EXDLogicalPath_Fiber(p.getId(), 0, (byte) 0, ExternalStorage.STATUS_NORMAL);
                paths[i] = valid ? s.id : -1;
                logical[i].setPhysicalPathID(paths[i]);
                logical[i].setPriority((byte) i);
            }
            valid &= paths[0] >= 0;
            if (valid) {
                v.setLogicalPathList(logical);
                g.paths = paths;
                for (ExternalStorage.Storage s : external.systems.values()) {
                    s.configured = s.system == g.system ? external.inGroup(s) : s.configured;
                }
            }
            a.setResult(valid ? 0 : Reads.ERR_INVALID);
            done.add(a);
        }
        out.setAllAlternatePath(groupId, done.toArray(new EXDAlternatePath[0]));
        config.touch("exd", "exd:volume");
        return out;
    }

    /** The MP blade owning each external volume named (by external parity group); the blade must be configured. */
    private Object owners(EXDsetExternalVolumeOwnership_IN in) {
        for (EXDPGOperationForOwnership o : in.getOwnershipList()) {
            EXDExternalVolume v = volume(o.getIFB4(), o.getIPG());
            boolean known = false;
            for (DeviceConfig.HwPackage b : config.packages("mppcb")) {
                known |= b.number == o.getUserMPBladeID();
            }
            if (v != null && known) {
                v.setOwnership(o.getUserMPBladeID());
            }
            o.setResult(v != null && known ? 0 : Reads.ERR_INVALID);
        }
        config.touch("exd", "exd:volume");
        return new EXDsetExternalVolumeOwnership_OUT(in.getOwnershipList().toArray(new EXDPGOperationForOwnership[0]));
    }

    /** Cache mode, inflow control, ALUA or load balance mode of each external volume named (by external parity group). */
    private Object volumes(EXDsetPgOperation_IN in) {
        for (EXDPGOperation op : in.getPGList()) {
            EXDExternalVolume v = volume(op.getIFB4(), op.getIPG());
            boolean ex = v instanceof EXDExternalVolumeEx;
            if (v == null || (!ex && (in instanceof EXDsetALUAMode_IN || in instanceof EXDsetLBMode_IN))) {
                op.setResult(Reads.ERR_INVALID);
                continue;
            }
            if (in instanceof EXDsetCacheMode_IN) {
                v.setCacheMode(((EXDsetCacheMode_IN) in).getMode() == EXDsetCacheMode_IN.ENABLE);
                // the volume's LDEV detail reads the cache mode
                for (DeviceConfig.Ldev l : external.ldevsOf(v, config)) {
                    config.touch(Versions.ldev(l.id()));
                }
            } else if (in instanceof EXDsetInflowControl_IN) {
                v.setInflowControl(((EXDsetInflowControl_IN) in).getMode() == EXDsetInflowControl_IN.ENABLE);
            } else if (in instanceof EXDsetALUAMode_IN) {
                ((EXDExternalVolumeEx) v).setPermittedALUA(((EXDsetALUAMode_IN) in).getMode() == EXDsetALUAMode_IN.ENABLE);
            } else {
                int mode = ((EXDsetLBMode_IN) in).getMode();
                ((EXDExternalVolumeEx) v).setLBmode(mode == EXDsetLBMode_IN.NORMAL ? LB_NORMAL
                        : mode == EXDsetLBMode_IN.EXTENDED ? LB_EXTENDED : LB_DISABLE);
            }
            op.setResult(0);
        }
        config.touch("exd", "exd:volume");
        return new EXDsetPgOperation_OUT(in.getPGList().toArray(new EXDPGOperation[0]));
    }
}
