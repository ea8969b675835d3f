/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.Iterator;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.AddLUPath;
import lanvivan.serverux.dataimpl.DelHostgroup;
import lanvivan.serverux.dataimpl.DelLUPath;

/**
 * The LU-path and host-group settings sent as input objects: an LU path added ({@code AddLUPath}) or deleted
 * ({@code DelLUPath}), a host group deleted ({@code DelHostgroup}: its LU paths go with it; group 0 of a port is
 * cleared, not removed). A setting the configuration can't take is refused and changes nothing.
 */
final class PathWrites {

    private final DeviceConfig config;

    PathWrites(DeviceConfig config) {
        this.config = config;
    }

    private DeviceConfig.HostGroup hostGroup(int port, int id) throws RmiException {
        DeviceConfig.HostGroup g = config.hostGroup(port, id);
        if (g == null) {
            throw Reads.invalid("no host group " + port + "." + id);
        }
        return g;
    }

    Object addLuPath(Object in) throws RmiException {
        AddLUPath a = (AddLUPath) in;
        DeviceConfig.LuPath lp = new DeviceConfig.LuPath();
        lp.port = a.getSPort();
        lp.hostGroup = a.getSHostGroup();
        lp.lun = a.getSLUN();
        lp.ldevId = a.getSCU() * DeviceConfig.LDEV_PER_CU + a.getSLDEV();
        synchronized (config) {
            hostGroup(lp.port, lp.hostGroup);
            DeviceConfig.Ldev l = config.ldevs.get(lp.ldevId);
            if (l == null || l.poolVolume) {
                throw Reads.invalid("LDEV " + DeviceConfig.ldevIdText(lp.ldevId) + " cannot be mapped");
            }
            if (lp.lun < 0 || lp.lun > 2047) {
                throw Reads.invalid("LUN " + lp.lun + " out of range");
            }
            for (DeviceConfig.LuPath x : config.luPaths) {
                if (x.port == lp.port && x.hostGroup == lp.hostGroup && (x.lun == lp.lun || x.ldevId == lp.ldevId)) {
                    throw Reads.invalid("LUN " + lp.lun + " or LDEV " + DeviceConfig.ldevIdText(lp.ldevId)
                            + " is already mapped in host group " + lp.port + "." + lp.hostGroup);
                }
            }
            config.luPaths.add(lp);
            config.touch(Versions.luPath(lp.port), Versions.ldev(lp.ldevId));
        }
        return null;
    }

    Object deleteLuPath(Object in) throws RmiException {
        DelLUPath d = (DelLUPath) in;
        synchronized (config) {
            for (Iterator<DeviceConfig.LuPath> it = config.luPaths.iterator(); it.hasNext();) {
                DeviceConfig.LuPath lp = it.next();
                if (lp.port == d.getSPort() && lp.hostGroup == d.getSHostGroup() && lp.lun == d.getSLUN()) {
                    it.remove();
                    config.touch(Versions.luPath(lp.port), Versions.ldev(lp.ldevId));
                    return null;
                }
            }
        }
        throw Reads.invalid("no LU path " + d.getSPort() + "." + d.getSHostGroup() + " LUN " + d.getSLUN());
    }

    Object deleteHostGroup(Object in) throws RmiException {
        DelHostgroup d = (DelHostgroup) in;
        synchronized (config) {
            KeyValuePorts.removeHostGroup(config, hostGroup(d.getSPort(), d.getSHostgroupID()));
        }
        return null;
    }
}
