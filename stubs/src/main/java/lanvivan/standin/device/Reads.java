/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;

/**
 * Common ground of the control object's answers: the configuration, the indexes the device hands out,
 * and the resources a request asks about.
 */
abstract class Reads {

    /** Error code: a request the device does not carry out. */
    static final int ERR_UNSUPPORTED = 0x2001;
    /** Error code: the request names a resource the configuration doesn't hold, or breaks a rule. */
    static final int ERR_INVALID = 0x2002;

    /** Answer of one request object ({@code *_IN}): the device's output object. */
    interface Read {
        Object answer(Object input) throws RmiException;
    }

    final DeviceConfig config;

    Reads(DeviceConfig config) {
        this.config = config;
    }

    /** Puts this part's answers, by simple class name of the request object. */
    abstract void register(Map<String, Read> reads);

    // ------------------------------------------------------------------ indexes

    static RJiLDEVIndex ldevIndex(int id) {
        RJiLDEVIndex x = new RJiLDEVIndex();
        x.setLDEVIndex((short) 0, (short) (id / DeviceConfig.LDEV_PER_CU), (short) (id % DeviceConfig.LDEV_PER_CU));
        return x;
    }

    static RJiCUIndex cuIndex(int cu) {
        RJiCUIndex x = new RJiCUIndex();
        x.setCUIndex((short) 0, (short) cu);
        return x;
    }

    static RJiPGIndex pgIndex(DeviceConfig.ParityGroup g) {
        RJiPGIndex x = new RJiPGIndex();
        x.setPGIndex(g.fb4, g.pg);
        return x;
    }

    static int ldevId(Robj_interface_RJiLDEVIndex x) {
        return x.getSCU() * DeviceConfig.LDEV_PER_CU + x.getSLDEV();
    }

    // ------------------------------------------------------------------ what a request asks about

    /** The values of the request's members (any depth 1) that are arrays or lists of the type. */
    static <T> List<T> membersOf(Object input, Class<T> type) {
        List<T> out = new ArrayList<T>();
        if (input == null) {
            return null;
        }
        boolean found = false;
        for (Class<?> c = input.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object v = f.get(input);
                    if (v instanceof Object[] && type.isAssignableFrom(v.getClass().getComponentType())) {
                        found = true;
                        for (Object o : (Object[]) v) {
                            if (type.isInstance(o)) {
                                out.add(type.cast(o));
                            }
                        }
                    } else if (v instanceof Object[]) {
                        for (Object o : (Object[]) v) {
                            if (type.isInstance(o)) {
                                found = true;
                                out.add(type.cast(o));
                            }
                        }
                    } else if (v instanceof java.util.Collection) {
                        for (Object o : (java.util.Collection<?>) v) {
                            if (type.isInstance(o)) {
                                found = true;
                                out.add(type.cast(o));
                            }
                        }
                    } else if (type.isInstance(v)) {
                        found = true;
                        out.add(type.cast(v));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return found ? out : null;
    }

    /**
     * The LDEVs the request asks about (by LDEV index, or all LDEVs of the CUs it names), in order;
     * all LDEVs when it names none.
     */
    List<DeviceConfig.Ldev> ldevsAsked(Object input) {
        List<Robj_interface_RJiLDEVIndex> asked = membersOf(input, Robj_interface_RJiLDEVIndex.class);
        List<DeviceConfig.Ldev> out = new ArrayList<DeviceConfig.Ldev>();
        if (asked != null) {
            Set<Integer> ids = new LinkedHashSet<Integer>();
            for (Robj_interface_RJiLDEVIndex x : asked) {
                ids.add(ldevId(x));
            }
            for (Integer id : ids) {
                DeviceConfig.Ldev l = config.ldevs.get(id);
                if (l != null) {
                    out.add(l);
                }
            }
            return out;
        }
        List<Robj_interface_RJiCUIndex> cus = membersOf(input, Robj_interface_RJiCUIndex.class);
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            if (cus == null || containsCu(cus, l.cu)) {
                out.add(l);
            }
        }
        return out;
    }

    private static boolean containsCu(List<Robj_interface_RJiCUIndex> cus, int cu) {
        for (Robj_interface_RJiCUIndex x : cus) {
            if (x.getSCU() == cu) {
                return true;
            }
        }
        return false;
    }

    /** The parity groups the request (or argument) asks about; all when it names none. */
    List<DeviceConfig.ParityGroup> pgsAsked(Object input) {
        List<Robj_interface_RJiPGIndex> asked = input instanceof Object[]
                ? listOf((Object[]) input, Robj_interface_RJiPGIndex.class)
                : membersOf(input, Robj_interface_RJiPGIndex.class);
        List<DeviceConfig.ParityGroup> out = new ArrayList<DeviceConfig.ParityGroup>();
        if (asked == null) {
            out.addAll(config.parityGroups.values());
            return out;
        }
        for (Robj_interface_RJiPGIndex x : asked) {
            DeviceConfig.ParityGroup g = config.parityGroups.get(x.getIFB4() + "-" + x.getIPG());
            if (g != null && !out.contains(g)) {
                out.add(g);
            }
        }
        return out;
    }

    /** The external parity groups (FB4, group) of the external volumes held that the request asks about; all when it names none. */
    List<int[]> externalPgsAsked(Object input) {
        List<Robj_interface_RJiPGIndex> asked = input instanceof Object[]
                ? listOf((Object[]) input, Robj_interface_RJiPGIndex.class)
                : membersOf(input, Robj_interface_RJiPGIndex.class);
        List<int[]> out = new ArrayList<int[]>();
        for (ExternalStorage.PathGroup g : config.external.pathGroups.values()) {
            for (EXDExternalVolume v : g.volumes) {
                boolean named = asked == null;
                for (int i = 0; !named && i < asked.size(); i++) {
                    named = asked.get(i).getIFB4() == v.getIFB4() && asked.get(i).getIPG() == v.getIPG();
                }
                if (named) {
                    out.add(new int[] { v.getIFB4(), v.getIPG() });
                }
            }
        }
        return out;
    }

    /** The ports the request asks about; all when it names none. */
    List<DeviceConfig.Port> portsAsked(Object input) {
        List<Robj_interface_RJiPortIndex> asked = membersOf(input, Robj_interface_RJiPortIndex.class);
        List<DeviceConfig.Port> out = new ArrayList<DeviceConfig.Port>();
        if (asked == null) {
            out.addAll(config.ports.values());
            return out;
        }
        for (Robj_interface_RJiPortIndex x : asked) {
            Object n = Rec.get(x, "SPort");
            DeviceConfig.Port p = n instanceof Number ? config.ports.get(((Number) n).intValue()) : null;
            if (p != null && !out.contains(p)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The pools the request asks about; all when it names none. */
    List<DeviceConfig.Pool> poolsAsked(Object input) {
        List<Robj_interface_POOLIndex> asked = membersOf(input, Robj_interface_POOLIndex.class);
        List<DeviceConfig.Pool> out = new ArrayList<DeviceConfig.Pool>();
        if (asked == null) {
            out.addAll(config.pools.values());
            return out;
        }
        for (Robj_interface_POOLIndex x : asked) {
            Object n = Rec.get(x, "SPoolId");
            DeviceConfig.Pool p = n instanceof Number ? config.pools.get(((Number) n).intValue()) : null;
            if (p != null && !out.contains(p)) {
                out.add(p);
            }
        }
        return out;
    }

    static <T> List<T> listOf(Object[] a, Class<T> type) {
        List<T> out = new ArrayList<T>();
        for (Object o : a) {
            if (type.isInstance(o)) {
                out.add(type.cast(o));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ codes

    /** Emulation type code of an emulation name. */
    static int emulationCode(String emulation) {
        if ("OPEN-V".equalsIgnoreCase(emulation)) {
            return 625;
        }
        return 625;
    }

    /** RAID level code of a parity group ("RAID5" with "3D+1P" and so on). */
    static int raidCode(DeviceConfig.ParityGroup g) {
        String k = g.raidLevel.toUpperCase().replaceAll("[^0-9]", "") + ":" + g.layout.toUpperCase();
        if (k.startsWith("1:")) {
            return g.layout.startsWith("4") ? 8195 : 8194;
        }
        if (k.startsWith("5:")) {
            if (g.layout.startsWith("4")) {
                return 8202;
            } else if (g.layout.startsWith("6")) {
                return 8196;
            } else if (g.layout.startsWith("7")) {
                return 8198;
            }
            return 8197;
        }
        if (k.startsWith("6:")) {
            if (g.layout.startsWith("12")) {
                return 8208;
            } else if (g.layout.startsWith("14")) {
                return 8200;
            }
            return 8199;
        }
        return 0;
    }

    /** Drive type code: 1 SAS, 2 SSD, 3 NL-SAS (the order the configuration lists them in). */
    static int driveCode(String driveType) {
        String t = driveType.toUpperCase();
        if (t.contains("SSD") || t.contains("FMD")) {
            return 2;
        }
        if (t.contains("NL")) {
            return 3;
        }
        return 1;
    }

    static RmiException invalid(String what) {
        return new RmiException(ERR_INVALID, 0, what);
    }
}
