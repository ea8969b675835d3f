/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.lang.reflect.Array;

import lanvivan.common.Robj_interface_VerLeaf;
import lanvivan.serverux.dataimpl.AOUConfVer;
import lanvivan.serverux.dataimpl.AOUConfVerAllLDEV;
import lanvivan.serverux.dataimpl.AOUConfVerLDEVPerCU;
import lanvivan.serverux.dataimpl.BASICVer;
import lanvivan.serverux.dataimpl.BASICVerAllLDEV;
import lanvivan.serverux.dataimpl.BASICVerAllLUPath;
import lanvivan.serverux.dataimpl.BASICVerAllPG;
import lanvivan.serverux.dataimpl.BASICVerAllPort;
import lanvivan.serverux.dataimpl.BASICVerNormalPG;
import lanvivan.serverux.dataimpl.BASICVerVirtualPG;
import lanvivan.serverux.dataimpl.ConfVerDetailList;
import lanvivan.serverux.dataimpl.ConfVerSummary;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDVer;
import lanvivan.serverux.dataimpl.HAVer;
import lanvivan.serverux.dataimpl.HAVerAllPair;
import lanvivan.serverux.dataimpl.HURVer;
import lanvivan.serverux.dataimpl.HURVerAllJnlg;
import lanvivan.serverux.dataimpl.HURVerAllPair;
import lanvivan.serverux.dataimpl.HURVerECTG;
import lanvivan.serverux.dataimpl.HURVerPairPerCU;
import lanvivan.serverux.dataimpl.HURVerSysOpt;
import lanvivan.serverux.dataimpl.NICKNAMEVer;
import lanvivan.serverux.dataimpl.NICKNAMEVerAllLDEV;
import lanvivan.serverux.dataimpl.NICKNAMEVerAllPool;
import lanvivan.serverux.dataimpl.NICKNAMEVerLDEVPerCU;
import lanvivan.serverux.dataimpl.ODGDVer;
import lanvivan.serverux.dataimpl.POOLVer;
import lanvivan.serverux.dataimpl.RMCPVer;
import lanvivan.serverux.dataimpl.RMCPVerAllPair;
import lanvivan.serverux.dataimpl.SIVer;
import lanvivan.serverux.dataimpl.SIVerAllPair;
import lanvivan.serverux.dataimpl.UUIDVer;
import lanvivan.serverux.dataimpl.UUIDVerAllLDEV;
import lanvivan.serverux.dataimpl.UUIDVerLDEVPerCU;
import lanvivan.serversx.data.RJiPGIndex;

/**
 * The configuration versions: a summary (one number per function id) and, per function id, a tree of
 * version numbers down to single resources. The numbers come from the stamps {@link DeviceConfig#touch}
 * gives the keys below; a branch's summary version is the newest stamp below it.
 */
final class Versions {

    // function ids of the version kinds
    static final int BASIC = 100728833;
    static final int POOL = 100728835;
    static final int RETENTION = 100728836;
    static final int LOCAL_COPY = 100728837;
    static final int REMOTE_COPY = 100728839;
    static final int REMOTE_COPY_J = 100728840;
    static final int CACHE = 100728842;
    static final int NICKNAME = 100728843;
    static final int RESOURCE_GROUP = 100794369;
    static final int FCOE = 100794370;
    static final int VIRTUAL_ID = 100794625;
    static final int SNAPSHOT_SET = 117768193;
    static final int HUVM = 134283265;
    static final int HIGH_AVAILABILITY = 134283777;
    static final int QUORUM_ID = 134283778;
    static final int UVM = 369164288;
    static final int UUID = 369164289;
    static final int PPC = 369164290;
    static final int REQ_REFRESH = 369164291;
    static final int THIN_PROVISION = 369230081;

    // keys of DeviceConfig#touch
    static String ldev(int id) {
        return "ldev:" + id;
    }

    /** the set of LDEVs of a CU */
    static String cu(int cu) {
        return "cu:" + cu;
    }

    static String pg(String id) {
        return "pg:" + id;
    }

    /** a port and its host groups and host WWNs */
    static String port(int id) {
        return "port:" + id;
    }

    static String luPath(int port) {
        return "lupath:" + port;
    }

    static String pool(int id) {
        return "pool:" + id;
    }

    /** the DP volumes of a CU */
    static String aou(int cu) {
        return "aou:" + cu;
    }

    static String nickname(int cu) {
        return "nickname:" + cu;
    }

    static final String ALL_LDEV = "allLdev";
    static final String ALL_PG = "allPg";
    static final String ALL_PORT = "allPort";
    static final String ALL_LU_PATH = "allLuPath";
    static final String ALL_POOL = "allPool";
    static final String POOL_NICKNAME = "nickname:pool";
    static final String CLPR = "clpr";
    static final String RSG = "rsg";
    static final String LICENSE = "license";
    static final String CHA = "cha";

    private final DeviceConfig config;

    Versions(DeviceConfig config) {
        this.config = config;
    }

    private int v(String key) {
        return config.version(key);
    }

    // ------------------------------------------------------------------ summary

    ConfVerSummary summary() {
        ConfVerSummary s = new ConfVerSummary();
        int[] ids = { BASIC, POOL, RETENTION, LOCAL_COPY, REMOTE_COPY, REMOTE_COPY_J, NICKNAME, UVM, UUID,
                HIGH_AVAILABILITY, THIN_PROVISION };
        for (int id : ids) {
            Object tree = detail(id);
            s.setNVer(id, (Integer) Rec.get(tree, "NSummaryVer"));
        }
        s.setNVer(CACHE, v("cache"));
        s.setNVer(PPC, v("ppc"));
        s.setNVer(REQ_REFRESH, v("reqRefresh"));
        s.setNVer(RESOURCE_GROUP, v(RSG));
        s.setNVer(FCOE, v("fcoe"));
        s.setNVer(VIRTUAL_ID, v("virtualId"));
        s.setNVer(SNAPSHOT_SET, v("snapshotSet"));
        s.setNVer(HUVM, v("huvm"));
        s.setNVer(QUORUM_ID, v("quorum"));
        return s;
    }

    ConfVerDetailList details(int[] ids) {
        ConfVerDetailList list = new ConfVerDetailList();
        for (int id : ids == null ? new int[0] : ids) {
            Object tree = detail(id);
            if (tree != null) {
                list.setConfVerDetail(id, tree);
            }
        }
        return list;
    }

    /** The version tree of one kind; null for a kind without a tree. */
    Object detail(int id) {
        switch (id) {
        case BASIC:
            return basic();
        case POOL:
            return pools();
        case THIN_PROVISION:
            return aou();
        case RETENTION:
            return odgd();
        case UVM:
            return branch(Rec.make(EXDVer.class), v("exd"), leaves(v("exd:profile"), v("exd:volume")));
        case UUID:
            return uuid();
        case NICKNAME:
            return nicknames();
        case REMOTE_COPY_J:
            return hur();
        case LOCAL_COPY:
            return branch(Rec.make(SIVer.class), v("si"), new Robj_interface_VerLeaf[] {
                    perCuPairs(Rec.make(SIVerAllPair.class), "si"), leaf(v("si:ctg")), leaf(v("si:open")),
                    leaf(v("si:mf")) });
        case REMOTE_COPY:
            return branch(Rec.make(RMCPVer.class), v("rmcp"), new Robj_interface_VerLeaf[] {
                    perCuPairs(Rec.make(RMCPVerAllPair.class), "rmcp"), leaf(v("rmcp:mrcu")), leaf(v("rmcp:option")) });
        case HIGH_AVAILABILITY:
            return branch(Rec.make(HAVer.class), v("ha"), new Robj_interface_VerLeaf[] {
                    perCuPairs(Rec.make(HAVerAllPair.class), "ha"), leaf(v("ha:option")) });
        default:
            return null;
        }
    }

    // ------------------------------------------------------------------ trees

    private BASICVer basic() {
        // LDEVs by CU
        VerNodes.Cu[] cus = new VerNodes.Cu[DeviceConfig.CU_MAX];
        int ldevMax = v(ALL_LDEV);
        for (int cu = 0; cu < DeviceConfig.CU_MAX; cu++) {
            VerNodes.Leaf[] ldevs = new VerNodes.Leaf[DeviceConfig.LDEV_PER_CU];
            int cuVer = v(cu(cu));
            int cuMax = cuVer;
            boolean any = false;
            for (int n = 0; n < DeviceConfig.LDEV_PER_CU; n++) {
                int id = cu * DeviceConfig.LDEV_PER_CU + n;
                if (config.ldevs.containsKey(id)) {
                    int lv = v(ldev(id));
                    ldevs[n] = new VerNodes.Leaf(lv);
                    cuMax = Math.max(cuMax, lv);
                    any = true;
                }
            }
            if (any) {
                cus[cu] = new VerNodes.Cu(cuVer, cuMax, ldevs);
                ldevMax = Math.max(ldevMax, cuMax);
            }
        }
        BASICVerAllLDEV allLdev = Rec.make(BASICVerAllLDEV.class);
        stamp(allLdev, v(ALL_LDEV), ldevMax);
        allLdev.setObjChildren(cus);

        // parity groups, by slot
        Robj_interface_VerLeaf[] pgs = new Robj_interface_VerLeaf[DeviceConfig.PG_SLOTS];
        int pgMax = v(ALL_PG);
        int slot = 0;
        for (DeviceConfig.ParityGroup g : config.parityGroups.values()) {
            BASICVerNormalPG n = Rec.make(BASICVerNormalPG.class);
            n.setIndex(Reads.pgIndex(g));
            int pv = v(pg(g.id()));
            stamp(n, pv, pv);
            pgs[slot++] = n;
            pgMax = Math.max(pgMax, pv);
        }
        // the external parity groups of the external volumes held, in the virtual groups' slots
        slot = DeviceConfig.PG_SLOTS / 2;
        for (ExternalStorage.PathGroup g : config.external.pathGroups.values()) {
            for (EXDExternalVolume e : g.volumes) {
                BASICVerVirtualPG n = Rec.make(BASICVerVirtualPG.class);
                RJiPGIndex x = new RJiPGIndex();
                x.setPGIndex(e.getIFB4(), e.getIPG());
                n.setIndex(x);
                int pv = v(pg(e.getIFB4() + "-" + e.getIPG()));
                stamp(n, pv, pv);
                pgs[slot++] = n;
                pgMax = Math.max(pgMax, pv);
            }
        }
        BASICVerAllPG allPg = Rec.make(BASICVerAllPG.class);
        stamp(allPg, v(ALL_PG), pgMax);
        allPg.setObjChildren(pgs);

        // ports and the LU paths of each port
        VerNodes.Leaf[] ports = new VerNodes.Leaf[DeviceConfig.PORT_MAX];
        VerNodes.Leaf[] paths = new VerNodes.Leaf[DeviceConfig.PORT_MAX];
        int portMax = v(ALL_PORT);
        int pathMax = v(ALL_LU_PATH);
        for (DeviceConfig.Port p : config.ports.values()) {
            ports[p.id] = new VerNodes.Leaf(v(port(p.id)));
            paths[p.id] = new VerNodes.Leaf(v(luPath(p.id)));
            portMax = Math.max(portMax, ports[p.id].getNVer());
            pathMax = Math.max(pathMax, paths[p.id].getNVer());
        }
        BASICVerAllPort allPort = Rec.make(BASICVerAllPort.class);
        stamp(allPort, v(ALL_PORT), portMax);
        allPort.setObjChildren(ports);
        BASICVerAllLUPath allPath = Rec.make(BASICVerAllLUPath.class);
        stamp(allPath, v(ALL_LU_PATH), pathMax);
        allPath.setObjChildren(paths);

        Robj_interface_VerLeaf[] children = { allLdev, allPg, allPort, allPath, leaf(v("luse")), leaf(v(CHA)),
                leaf(v(LICENSE)), leaf(v("dka")), leaf(v("mppcb")), leaf(v("cache")) };
        int max = Math.max(Math.max(ldevMax, pgMax), Math.max(portMax, pathMax));
        for (int i = 4; i < children.length; i++) {
            max = Math.max(max, children[i].getNVer());
        }
        // the CLPRs and the resource groups belong to the basic configuration too
        max = Math.max(max, Math.max(v(CLPR), v(RSG)));
        BASICVer b = Rec.make(BASICVer.class);
        stamp(b, v("basic"), Math.max(max, v("basic")));
        b.setObjChildren(children);
        return b;
    }

    private POOLVer pools() {
        VerNodes.Leaf[] pools = new VerNodes.Leaf[DeviceConfig.POOL_MAX];
        int max = v(ALL_POOL);
        for (DeviceConfig.Pool p : config.pools.values()) {
            pools[p.id] = new VerNodes.Leaf(v(pool(p.id)));
            max = Math.max(max, pools[p.id].getNVer());
        }
        VerNodes.Group all = new VerNodes.Group(v(ALL_POOL), max, pools);
        POOLVer root = Rec.make(POOLVer.class);
        stamp(root, v(ALL_POOL), max);
        Rec.put(root, "objChildren", new VerNodes.Group[] { all });
        return root;
    }

    private AOUConfVer aou() {
        AOUConfVerLDEVPerCU[] cus = new AOUConfVerLDEVPerCU[DeviceConfig.CU_MAX];
        int max = v("aou");
        for (int cu = 0; cu < cus.length; cu++) {
            cus[cu] = Rec.make(AOUConfVerLDEVPerCU.class);
            int cv = v(aou(cu));
            stamp(cus[cu], cv, cv);
            max = Math.max(max, cv);
        }
        AOUConfVerAllLDEV all = Rec.make(AOUConfVerAllLDEV.class);
        stamp(all, v("aou"), max);
        all.setObjChildren(cus);
        AOUConfVer root = Rec.make(AOUConfVer.class);
        stamp(root, v("aou"), max);
        root.setObjChildren(new AOUConfVerAllLDEV[] { all });
        return root;
    }

    private ODGDVer odgd() {
        VerNodes.Leaf[] cus = new VerNodes.Leaf[DeviceConfig.CU_MAX];
        int max = v("odgd");
        for (int cu = 0; cu < cus.length; cu++) {
            cus[cu] = new VerNodes.Leaf(v("odgd:" + cu));
            max = Math.max(max, cus[cu].getNVer());
        }
        ODGDVer root = Rec.make(ODGDVer.class);
        stamp(root, v("odgd"), max);
        Rec.put(root, "objChildren", new VerNodes.Group[] { new VerNodes.Group(v("odgd"), max, cus) });
        return root;
    }

    private UUIDVer uuid() {
        UUIDVerLDEVPerCU[] cus = new UUIDVerLDEVPerCU[DeviceConfig.CU_MAX];
        int max = v("uuid");
        for (int cu = 0; cu < cus.length; cu++) {
            cus[cu] = Rec.make(UUIDVerLDEVPerCU.class);
            int cv = v("uuid:" + cu);
            Rec.putAll(cus[cu], "NVer", cv);
            max = Math.max(max, cv);
        }
        UUIDVerAllLDEV all = Rec.make(UUIDVerAllLDEV.class);
        stamp(all, v("uuid"), max);
        Rec.put(all, "objChildren", cus);
        UUIDVer root = Rec.make(UUIDVer.class);
        stamp(root, v("uuid"), max);
        Rec.put(root, "objChildren", new UUIDVerAllLDEV[] { all });
        return root;
    }

    private NICKNAMEVer nicknames() {
        NICKNAMEVerLDEVPerCU[] cus = new NICKNAMEVerLDEVPerCU[DeviceConfig.CU_MAX];
        int max = v("nickname");
        for (int cu = 0; cu < cus.length; cu++) {
            cus[cu] = Rec.make(NICKNAMEVerLDEVPerCU.class);
            int cv = v(nickname(cu));
            Rec.putAll(cus[cu], "NVer", cv);
            max = Math.max(max, cv);
        }
        NICKNAMEVerAllLDEV all = Rec.make(NICKNAMEVerAllLDEV.class);
        stamp(all, v("nickname"), max);
        Rec.put(all, "objChildren", cus);
        NICKNAMEVerAllPool pool = Rec.make(NICKNAMEVerAllPool.class);
        int pv = v(POOL_NICKNAME);
        stamp(pool, pv, pv);
        max = Math.max(max, pv);
        NICKNAMEVer root = Rec.make(NICKNAMEVer.class);
        stamp(root, v("nickname"), max);
        Rec.put(root, "objChildren", new Robj_interface_VerLeaf[] { all, pool });
        return root;
    }

    private HURVer hur() {
        HURVerPairPerCU[] cus = new HURVerPairPerCU[DeviceConfig.CU_MAX];
        int max = v("hur");
        for (int cu = 0; cu < cus.length; cu++) {
            cus[cu] = Rec.make(HURVerPairPerCU.class);
            int cv = v("hur:" + cu);
            stamp(cus[cu], cv, cv);
            max = Math.max(max, cv);
        }
        HURVerAllPair pairs = Rec.make(HURVerAllPair.class);
        stamp(pairs, v("hur:pairs"), max);
        Rec.put(pairs, "objChildren", cus);
        HURVerAllJnlg jnlg = Rec.make(HURVerAllJnlg.class);
        stamp(jnlg, v("hur:jnlg"), v("hur:jnlg"));
        HURVerSysOpt opt = Rec.make(HURVerSysOpt.class);
        stamp(opt, v("hur:option"), v("hur:option"));
        HURVerECTG ectg = Rec.make(HURVerECTG.class);
        stamp(ectg, v("hur:ectg"), v("hur:ectg"));
        max = Math.max(max, Math.max(Math.max(v("hur:jnlg"), v("hur:pairs")), Math.max(v("hur:option"), v("hur:ectg"))));
        HURVer root = Rec.make(HURVer.class);
        stamp(root, v("hur"), max);
        Rec.put(root, "objChildren", new Robj_interface_VerLeaf[] { jnlg, pairs, opt, ectg });
        return root;
    }

    /** A branch of pairs by CU (local copy, remote copy, high availability), one leaf per CU. */
    private <T> T perCuPairs(T branch, String kind) {
        VerNodes.Leaf[] cus = new VerNodes.Leaf[DeviceConfig.CU_MAX];
        int max = v(kind + ":pairs");
        for (int cu = 0; cu < cus.length; cu++) {
            cus[cu] = new VerNodes.Leaf(v(kind + ":" + cu));
            max = Math.max(max, cus[cu].getNVer());
        }
        stamp(branch, v(kind + ":pairs"), max);
        Rec.put(branch, "objChildren", cus);
        return branch;
    }

    /** Sets the children of a root and its versions (own version, newest below). */
    private <T> T branch(T root, int own, Robj_interface_VerLeaf[] children) {
        int max = own;
        for (Robj_interface_VerLeaf c : children) {
            max = Math.max(max, c.getNVer());
            Object s = Rec.get(c, "NSummaryVer");
            if (s instanceof Integer) {
                max = Math.max(max, (Integer) s);
            }
        }
        stamp(root, own, max);
        Rec.put(root, "objChildren", children);
        return root;
    }

    private static VerNodes.Leaf leaf(int ver) {
        return new VerNodes.Leaf(ver);
    }

    private static Robj_interface_VerLeaf[] leaves(int... vers) {
        Robj_interface_VerLeaf[] a = (Robj_interface_VerLeaf[]) Array.newInstance(VerNodes.Leaf.class, vers.length);
        for (int i = 0; i < vers.length; i++) {
            a[i] = new VerNodes.Leaf(vers[i]);
        }
        return a;
    }

    private static void stamp(Object node, int nVer, int nSummaryVer) {
        Rec.putAll(node, "NVer", nVer);
        Rec.putAllIfPresent(node, "NSummaryVer", nSummaryVer);
    }
}
