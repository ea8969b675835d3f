/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanvivan.serverux.data.RmiException;
import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.AddHostgroup;
import lanvivan.serverux.dataimpl.AddLUPath;
import lanvivan.serverux.dataimpl.AddWWN;
import lanvivan.serverux.dataimpl.ChangeHostgroup;
import lanvivan.serverux.dataimpl.DelHostgroup;
import lanvivan.serverux.dataimpl.DelLUPath;
import lanvivan.serverux.dataimpl.DelWWN;
import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * The LU-path and host-group settings sent as input objects: an LU path added ({@code AddLUPath}) or deleted
 * ({@code DelLUPath}), a host group deleted ({@code DelHostgroup}: its LU paths go with it; group 0 of a port is
 * cleared, not removed), a host group added to a Fibre port ({@code AddHostgroup}) or renamed ({@code ChangeHostgroup}),
 * host WWNs added ({@code AddWWN}: a WWN is in one host group of a port at most) or removed ({@code DelWWN}).
 * A setting the configuration can't take is refused and changes nothing.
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

    Object addHostGroup(Object in) throws RmiException {
        AddHostgroup a = (AddHostgroup) in;
        synchronized (config) {
            try {
                DeviceConfig.HostGroup h = KeyValuePorts.newHostGroup(config, a.getSPort(), a.getSHostgroupID(),
                        a.getStrHostgroupNickName(), 0);
                config.hostGroups.put(h.port * 256 + h.id, h);
                config.touch(Versions.port(h.port));
            } catch (KeyValueServer.Refusal e) {
                throw Reads.invalid(e.getMessage());
            }
        }
        return null;
    }

    Object renameHostGroup(Object in) throws RmiException {
        ChangeHostgroup c = (ChangeHostgroup) in;
        synchronized (config) {
            DeviceConfig.HostGroup h = hostGroup(c.getSPort(), c.getSHostgroupID());
            if (c.getStrHostgroupNickName() == null || c.getStrHostgroupNickName().isEmpty()) {
                throw Reads.invalid("no name for host group " + h.port + "." + h.id);
            }
            h.name = c.getStrHostgroupNickName();
            config.touch(Versions.port(h.port));
        }
        return null;
    }

    Object addWwns(Object in) throws RmiException {
        AddWWN a = (AddWWN) in;
        return wwns(a.getSPort(), a.getSHostgroupID(), a.getObjWWN(), true);
    }

    Object deleteWwns(Object in) throws RmiException {
        DelWWN d = (DelWWN) in;
        return wwns(d.getSPort(), d.getSHostgroupID(), d.getObjWWN(), false);
    }

    /** Adds or removes the host WWNs named (a WWN held elsewhere, held already or not held refuses them all). */
    private Object wwns(int port, int id, Robj_interface_RJiWWN[] objs, boolean add) throws RmiException {
        List<String> wwns = new ArrayList<String>();
        List<String> nicks = new ArrayList<String>();
        for (Robj_interface_RJiWWN w : objs == null ? new Robj_interface_RJiWWN[0] : objs) {
            wwns.add(PortReads.wwnText(((RJiWWN) w).getByWWN()));
            nicks.add(((RJiWWN) w).getStrWWNNickName());
        }
        synchronized (config) {
            try {
                KeyValuePorts.hostWwns(config, hostGroup(port, id), wwns, nicks, add, true);
            } catch (KeyValueServer.Refusal e) {
                throw Reads.invalid(e.getMessage());
            }
        }
        return null;
    }
}
