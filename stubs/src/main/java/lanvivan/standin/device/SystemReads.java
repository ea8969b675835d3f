/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.data.CheckRetEx;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKCStatusInfoSx;
import lanvivan.serverux.dataimpl.DISKgetDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfoEx;
import lanvivan.serverux.dataimpl.DKCSystemOptionEx;
import lanvivan.serverux.dataimpl.HUVMVirtualDkc;
import lanvivan.serverux.dataimpl.HUVMgetVDKCs_OUT;
import lanvivan.serverux.dataimpl.HUVMgetVirtualLDEVs_OUT;
import lanvivan.serverux.dataimpl.HUVMgetVirtualPorts_OUT;
import lanvivan.serverux.dataimpl.HUVMvboxIndex;
import lanvivan.serverux.dataimpl.ONDgetCacheOnDemand;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMClass_OUT;
import lanvivan.serverux.dataimpl.PRMDiskAddress;
import lanvivan.serverux.dataimpl.RJiDKAInfo;
import lanvivan.serverux.dataimpl.RSGgetRsgsEx_OUT;
import lanvivan.serverux.dataimpl.RSGgetVirtualIDs_OUT;
import lanvivan.serverux.dataimpl.RSGsetRSG;
import lanvivan.serverux.dataimpl.SetPPInstallChk;

/**
 * Answers about the storage system as a whole: identity, status, options, CLPRs, program-product
 * licences (none installed), disk adapters, resource groups, virtual storage machines and the configuration
 * reports held.
 */
final class SystemReads extends Reads {

    /** Status of an installed program product, of one not installed, and the kind of a permanent key. */
    static final int PP_STATUS_INSTALLED = 1;
    static final int PP_STATUS_NOT_INSTALLED = 2;
    static final int PP_KEY_PERMANENT = 2;

    /** {@link SetPPInstallChk#nMode} of a removal and of an installation. */
    static final int KEY_REMOVE = 0;
    static final int KEY_INSTALL = 1;

    /** The check's message code of a key code that is not valid. */
    static final int ERR_KEY_NOT_VALID = 5001;

    SystemReads(DeviceConfig config) {
        super(config);
    }

    @Override
    void register(Map<String, Read> reads) {
        reads.put("PRMClass_IN", in -> Rec.wrap(PRMClass_OUT.class, clprs()));
        reads.put("RSGgetRsgsEx_IN", in -> resourceGroups());
        reads.put("RSGgetVirtualIDs_IN", in -> Rec.make(RSGgetVirtualIDs_OUT.class));
        reads.put("HUVMgetVDKCs_IN", in -> virtualDkcs());
        reads.put("HUVMgetVirtualLDEVs_IN", in -> virtualLdevs());
        reads.put("HUVMgetVirtualPorts_IN", in -> Rec.make(HUVMgetVirtualPorts_OUT.class));
        // the configuration holds no cache-residency areas and no encryption keys
        reads.put("DCRgetAllDCRInfo_IN", in -> Rec.wrap(lanvivan.serverux.dataimpl.DCRgetAllDCRInfo_OUT.class,
                new lanvivan.serverux.dataimpl.DCRgetAllDCRInfo[0]));
        reads.put("DCRgetDCRCacheInfoPartial_IN", in -> Rec.wrap(lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial_OUT.class,
                dcrCacheUsed()));
        reads.put("GetEncryptionKeyInfoCEK_IN", in -> Rec.wrap(lanvivan.serverux.dataimpl.GetEncryptionKeyInfoCEK_OUT.class,
                new lanvivan.serverux.dataimpl.EncryptionKeyInfoCEK[0]));
        reads.put("GetEncryptionKeyInfoDEK_IN", in -> Rec.wrap(lanvivan.serverux.dataimpl.GetEncryptionKeyInfoDEK_OUT.class,
                new lanvivan.serverux.dataimpl.EncryptionKeyInfoDEK[0]));
        reads.put("GetEncryptionKeyInfoKEK_IN", in -> Rec.wrap(lanvivan.serverux.dataimpl.GetEncryptionKeyInfoKEK_OUT.class,
                new lanvivan.serverux.dataimpl.EncryptionKeyInfoKEK[0]));
        reads.put("GetEncryptionKeyGenerationInfo_IN", in -> Rec.wrap(
                lanvivan.serverux.dataimpl.GetEncryptionKeyGenerationInfo_OUT.class,
                Rec.make(lanvivan.serverux.dataimpl.EncryptionKeyGenerationInfo.class)));
        reads.put("REPORTgetReportHistory_IN", in -> Rec.wrap(lanvivan.serverux.dataimpl.REPORTgetReportHistory_OUT.class,
                reportHistory()));
    }

    /** The residency cache each CLPR uses: none, as the configuration holds no cache-residency areas. */
    lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial dcrCacheUsed() {
        List<lanvivan.serverux.dataimpl.DCRCacheInfoData> out = new ArrayList<lanvivan.serverux.dataimpl.DCRCacheInfoData>();
        synchronized (config) {
            for (DeviceConfig.Clpr c : config.clprs.values()) {
                out.add(Rec.make(lanvivan.serverux.dataimpl.DCRCacheInfoData.class, "sClpr", (short) c.id, "iDcrUsed", 0));
            }
        }
        lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial p = new lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial();
        p.setObjPartialData(out.toArray(new lanvivan.common.Robj_interface_DCRCacheInfoData[0]));
        return p;
    }

    /**
     * The virtual IDs of the LDEVs in the storage system's own box (0): each keeps its own ID, emulation and
     * SSID with HUVM off until the virtual management settings or a GAD reserve change them.
     */
    HUVMgetVirtualLDEVs_OUT virtualLdevs() {
        java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualLdev> list = new java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualLdev>();
        synchronized (config) {
            for (DeviceConfig.Ldev l : config.ldevs.values()) {
                ResourceGroupWrites.VirtualLdev v = ResourceGroupWrites.of(config, l);
                list.add(Rec.make(lanvivan.serverux.dataimpl.HUVMVirtualLdev.class, "sLDKC", (short) 0, "sCU", (short) l.cu,
                        "sLDEV", (short) l.ldev, "robjVirtualLdev", ldevIndex(v.virtualId), "vboxIndex",
                        Rec.make(lanvivan.serverux.dataimpl.HUVMvboxIndex.class), "vEmulation", v.emulation,
                        "vSsid", v.ssid, "vLuse", v.luse, "vCvs", v.cvs, "vInfflag", (short) (v.infoSet ? 1 : 0),
                        "vAttrHuvm", (short) ((v.huvm ? ResourceGroupWrites.ATTR_HUVM : 0)
                                | (v.gadReserve ? ResourceGroupWrites.ATTR_GAD_RESERVE : 0))));
            }
        }
        return new HUVMgetVirtualLDEVs_OUT(list);
    }

    /** The configuration reports held, oldest first; the result is their count. */
    lanvivan.serverux.dataimpl.REPORTgetReportHistory reportHistory() {
        List<lanvivan.serverux.dataimpl.REPORTReportInfo> list = new ArrayList<lanvivan.serverux.dataimpl.REPORTReportInfo>();
        for (DeviceConfig.Report r : config.reports.values()) {
            list.add(reportInfo(r, 0));
        }
        return Rec.make(lanvivan.serverux.dataimpl.REPORTgetReportHistory.class, "IResult", list.size(), "reportList",
                list.toArray(new lanvivan.serverux.dataimpl.REPORTReportInfo[list.size()]));
    }

    /** A held report as the device hands it out, with a result code (0: done). */
    static lanvivan.serverux.dataimpl.REPORTReportInfo reportInfo(DeviceConfig.Report r, int result) {
        return Rec.make(lanvivan.serverux.dataimpl.REPORTReportInfo.class, "outputDir", r.outputDir, "szConfigDir",
                r.configDir, "szReportName", r.name, "szUserName", r.user, "szStartTime", r.startTime, "IReportNum",
                r.number, "IResult", result);
    }

    /** The extended answer, with the full (10-digit) serial number, the product number of the key backups. */
    DISKgetSubsystemInfo subsystemInfo() {
        return Rec.make(DISKgetSubsystemInfoEx.class, "strDKCFullSerialNumber", String.format("%010d", config.serial),
                "nDKCSerialNumber", config.serial, "strDKCProductName", config.model,
                "strDKCMainVersion", config.microcode, "strDKCMibVersion", config.microcode, "strServProgVersion",
                config.microcode, "strDKCsysName", config.systemName, "strDKCsysContact", config.systemSettings.contact,
                "strDKCsysLocation", config.systemSettings.location);
    }

    DISKgetDKCDKUStatusInfo dkcDkuStatus() {
        DISKgetDKCDKUStatusInfo info = new DISKgetDKCDKUStatusInfo();
        info.dkc = new DISKgetDKCStatusInfoSx();
        // 1: the configuration is consistent; each part's status 1 is normal, as the program reads it
        info.dkc.nDKCConfCheck = 1;
        info.dkc.nDKCHWProcessor = info.dkc.nDKCHWCSW = info.dkc.nDKCHWCache = info.dkc.nDKCHWSM = 1;
        info.dkc.nDKCHWPS = info.dkc.nDKCHWBattery = info.dkc.nDKCHWFan = info.dkc.nDKCHWEnvironment = 1;
        info.dku = new DISKgetDKUStatusInfo();
        info.dku.nDKUHWPS = info.dku.nDKCHWFan = info.dku.nDKCHWEnvironment = info.dku.nDKUHWDrive = 1;
        return info;
    }

    DKCSystemOptionEx systemOption() {
        return config.systemSettings.systemOption(config.systemOptions);
    }

    /** The system options set (configuration "system.options"): one entry for the whole system (CLPR -1), one a CLPR. */
    lanvivan.serverux.dataimpl.DKCgetSystemOption[] systemOptions() {
        List<lanvivan.serverux.dataimpl.DKCgetSystemOption> all = new ArrayList<lanvivan.serverux.dataimpl.DKCgetSystemOption>();
        all.add(Rec.make(lanvivan.serverux.dataimpl.DKCgetSystemOption.class, "nCLPR", -1, "bitSysOpt",
                config.systemOptions.clone()));
        for (Integer clpr : config.clprs.keySet()) {
            all.add(Rec.make(lanvivan.serverux.dataimpl.DKCgetSystemOption.class, "nCLPR", clpr, "bitSysOpt",
                    config.systemOptions.clone()));
        }
        return all.toArray(new lanvivan.serverux.dataimpl.DKCgetSystemOption[all.size()]);
    }

    CheckRetEx checkRet() {
        return new CheckRetEx(config.oemType);
    }

    /** Macro values (limits of the storage system), from the "macro." entries of the configuration. */
    HashMap<String, Object> macros() {
        return new HashMap<String, Object>(config.macros);
    }

    /**
     * The code conversion tables of the named files, in their order: a {@code ChangeDataAllString[]}
     * for a file of text values, else a {@code ChangeDataString[]} (empty for a file the stand-in has
     * no table of). Read from {@code datachange.properties} beside this class.
     */
    static ArrayList<Object> dataChangeTables(List<?> fileNames) {
        java.util.Properties p = new java.util.Properties();
        java.io.InputStream in = SystemReads.class.getResourceAsStream("datachange.properties");
        try {
            if (in != null) {
                p.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
                in.close();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("datachange.properties: " + e, e);
        }
        List<String> textFiles = java.util.Arrays.asList(p.getProperty("text.files", "").split(","));
        ArrayList<Object> out = new ArrayList<Object>();
        for (Object name : fileNames == null ? new ArrayList<Object>() : fileNames) {
            String file = String.valueOf(name);
            List<String[]> entries = new ArrayList<String[]>();
            for (int i = 0; p.getProperty(file + "." + i) != null; i++) {
                entries.add(p.getProperty(file + "." + i).split("\\|", 2));
            }
            if (textFiles.contains(file)) {
                lanvivan.serverux.data.ChangeDataAllString[] t = new lanvivan.serverux.data.ChangeDataAllString[entries.size()];
                for (int i = 0; i < t.length; i++) {
                    t[i] = new lanvivan.serverux.data.ChangeDataAllString();
                    t[i].strMibData = entries.get(i)[0].trim();
                    t[i].strChangeData1 = entries.get(i)[1].trim();
                }
                out.add(t);
            } else {
                lanvivan.serverux.data.ChangeDataString[] t = new lanvivan.serverux.data.ChangeDataString[entries.size()];
                for (int i = 0; i < t.length; i++) {
                    t[i] = new lanvivan.serverux.data.ChangeDataString();
                    t[i].nMibData = Integer.parseInt(entries.get(i)[0].trim());
                    t[i].strChangeData1 = entries.get(i)[1].trim();
                }
                out.add(t);
            }
        }
        return out;
    }

    /** CLPRs with their parity groups and the V-VOL groups of their DP volumes. */
    PRMClass clprs() {
        List<PRMCLPRClass> out = new ArrayList<PRMCLPRClass>();
        for (DeviceConfig.Clpr c : config.clprs.values()) {
            PRMCLPRClass p = new PRMCLPRClass();
            p.nID = (short) c.id;
            p.strName = c.name;
            p.nCacheCapacity = (int) c.cacheMB;
            p.nSLPRID = 0;
            List<PRMDiskAddress> pgs = new ArrayList<PRMDiskAddress>();
            for (DeviceConfig.ParityGroup g : config.parityGroups.values()) {
                if (g.clpr == c.id) {
                    PRMDiskAddress a = new PRMDiskAddress();
                    a.nFB4 = g.fb4;
                    a.nPG = g.pg;
                    pgs.add(a);
                }
            }
            for (DeviceConfig.Ldev l : config.ldevs.values()) {
                if (l.isDp() && l.clpr == c.id) {
                    PRMDiskAddress a = new PRMDiskAddress();
                    a.nFB4 = VolumeReads.vvolGroup(l)[0];
                    a.nPG = VolumeReads.vvolGroup(l)[1];
                    pgs.add(a);
                }
            }
            p.prmDiskAddress = pgs.toArray(new PRMDiskAddress[0]);
            out.add(p);
        }
        return Rec.make(PRMClass.class, "objCLPRClass", new Object[] { out.toArray(new PRMCLPRClass[0]) });
    }

    /**
     * No program product is installed on the stand-in, unless a test's own call reported some installed: those
     * answered with a permanent key, status installed.
     */
    PPKgetKeyDetail keyDetail() {
        List<PPKget1PPInfo> pps = new ArrayList<PPKget1PPInfo>();
        for (String id : config.installedProgramProducts) {
            PPKget1PPInfo pp = new PPKget1PPInfo();
            pp.setPPKget1PPInfo("PP " + id, id, "", "", 1, PP_STATUS_INSTALLED, PP_KEY_PERMANENT, 0, 0, 0, 0, 0, 0,
                    config.serial, 0, 0, 0, new ArrayList<String>(), 0, 0, 0L, 0L, 0L, 0L, 0L, 0,
                    new ArrayList<Object>(), new ArrayList<Object>());
            pps.add(pp);
        }
        return Rec.make(PPKgetKeyDetail.class, "PPKget1PPInfo", pps.toArray(new PPKget1PPInfo[0]));
    }

    /**
     * The check of a program-product key operation: a key code to install is refused as not valid (the
     * stand-in installs no key); a removal is answered by {@link #removeResult}; otherwise the key information
     * is answered unchanged.
     */
    PPKretFile keyInstallResult(SetPPInstallChk chk) {
        PPKretFile ret = new PPKretFile();
        if (chk.nMode == KEY_REMOVE) {
            ret.ppkgetdetail = removeResult(chk);
            return ret;
        }
        ret.nErrLineCode = chk.nMode == KEY_INSTALL ? ERR_KEY_NOT_VALID : 0;
        ret.ppkgetdetail = keyDetail();
        return ret;
    }

    /**
     * The check of a removal, answered as asked: each program product marked for update that is reported installed
     * is answered not installed (to change); one that is not is refused with the message code of a key that is not
     * valid.
     */
    private PPKgetKeyDetail removeResult(SetPPInstallChk chk) {
        PPKget1PPInfo[] pps = java.util.Arrays.copyOf(chk.ppkget1ppinfo, chk.nNumOf1PPInfo);
        for (PPKget1PPInfo pp : pps) {
            if (pp.nUpdate != 1) {
                continue;
            }
            if (config.installedProgramProducts.contains(pp.getPPID())) {
                Rec.put(pp, "iStatus", PP_STATUS_NOT_INSTALLED);
            } else {
                pp.nUpdate = 0;
                pp.nErrCode = ERR_KEY_NOT_VALID;
            }
        }
        return Rec.make(PPKgetKeyDetail.class, "PPKget1PPInfo", pps);
    }

    /** The check of an installation from a key file: the file is refused as not valid (the stand-in installs no key). */
    PPKretFile keyFileResult() {
        PPKretFile ret = new PPKretFile();
        ret.nErrLineCode = ERR_KEY_NOT_VALID;
        ret.ppkgetdetail = keyDetail();
        return ret;
    }

    /**
     * The check of a change of the licences' status: each program product asked is refused (the stand-in changes
     * no licence), answered as asked with the message code of a key that is not valid.
     */
    PPKgetKeyDetail keyAvailableResult(PPKgetKeyDetail asked) {
        for (PPKget1PPInfo pp : asked.getPPKget1PPInfo()) {
            pp.nUpdate = 0;
            pp.nErrCode = ERR_KEY_NOT_VALID;
        }
        return asked;
    }

    PPKgetKeyBasic keyBasic() {
        long size = 0;
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            size += l.blocks;
        }
        return Rec.make(PPKgetKeyBasic.class, "LLdevSize", size);
    }

    /** One disk adapter per cluster. */
    RJiDKAInfo[] dkas() {
        return new RJiDKAInfo[] { Rec.make(RJiDKAInfo.class, "SID", 0, "strLocation", "DKB-1A"),
                Rec.make(RJiDKAInfo.class, "SID", 1, "strLocation", "DKB-2A") };
    }

    ONDgetCacheOnDemand cacheInfo() {
        return Rec.make(ONDgetCacheOnDemand.class);
    }

    /** Model code of the storage system's own virtual storage machine (of the HM family, as the program reads it). */
    static final byte OWN_VDKC_MODEL = 0x06;

    /** The virtual storage machines: box 0, the storage system's own, with the resource groups of its serial number. */
    HUVMgetVDKCs_OUT virtualDkcs() {
        List<Object[]> rsgs = new ArrayList<Object[]>();
        synchronized (config) {
            for (DeviceConfig.ResourceGroup g : config.resourceGroups.values()) {
                if (g.virtualSerial == config.serial) {
                    rsgs.add(new Object[] { "rsgId", g.id });
                }
            }
        }
        HUVMVirtualDkc own = Rec.make(HUVMVirtualDkc.class, "vboxIndex", Rec.make(HUVMvboxIndex.class, "vboxId", 0),
                "vSerialNo", (long) config.serial, "vProductName", config.model, "vModel", new byte[] { OWN_VDKC_MODEL });
        setRecords(own, "rsgList", rsgs);
        return new HUVMgetVDKCs_OUT(new ArrayList<HUVMVirtualDkc>(java.util.Collections.singletonList(own)));
    }

    /** The resource groups with the resources that belong to them. */
    RSGgetRsgsEx_OUT resourceGroups() {
        List<RSGsetRSG> out = new ArrayList<RSGsetRSG>();
        // virtual storage machines other than the storage system itself, numbered from 1 in order of appearance;
        // box 0 is the storage system's own (the program reads 0 as the default VDKC)
        List<Integer> virtualSerials = new ArrayList<Integer>();
        for (DeviceConfig.ResourceGroup g : config.resourceGroups.values()) {
            // the LDEV numbers of the CUs holding LDEVs: an LDEV's in its group, a free number in group 0
            // (meta_resource), in LDEV number order
            List<Object[]> ldevs = new ArrayList<Object[]>();
            java.util.TreeSet<Integer> cus = new java.util.TreeSet<Integer>();
            for (DeviceConfig.Ldev l : config.ldevs.values()) {
                cus.add(l.cu);
            }
            for (int cu : cus) {
                for (int n = 0; n < DeviceConfig.LDEV_PER_CU; n++) {
                    DeviceConfig.Ldev l = config.ldevs.get(cu * DeviceConfig.LDEV_PER_CU + n);
                    if (l == null ? g.id == 0 : l.rsg == g.id) {
                        ldevs.add(new Object[] { "SLDKC", 0, "SCU", cu, "SLDEV", n });
                    }
                }
            }
            List<Object[]> pgs = new ArrayList<Object[]>();
            for (DeviceConfig.ParityGroup p : config.parityGroups.values()) {
                if (p.rsg == g.id) {
                    pgs.add(new Object[] { "IFB4", p.fb4, "IPG", p.pg });
                }
            }
            // the external parity groups in group 0 (meta_resource)
            for (int[] x : g.id == 0 ? externalPgsAsked(null) : new ArrayList<int[]>()) {
                pgs.add(new Object[] { "IFB4", x[0], "IPG", x[1] });
            }
            List<Object[]> ports = new ArrayList<Object[]>();
            for (DeviceConfig.Port p : config.ports.values()) {
                if (p.rsg == g.id) {
                    ports.add(new Object[] { "SPort", p.id });
                }
            }
            // the host group numbers (0-254) of the ports: a host group's in its group, a free number in group 0, in order
            List<Object[]> hgs = new ArrayList<Object[]>();
            for (DeviceConfig.Port p : config.ports.values()) {
                for (int n = 0; n < 255; n++) {
                    DeviceConfig.HostGroup h = config.hostGroup(p.id, n);
                    if (h == null ? g.id == 0 : h.rsg == g.id) {
                        hgs.add(new Object[] { "SPort", p.id, "SHostGroupId", n });
                    }
                }
            }
            RSGsetRSG r = Rec.make(RSGsetRSG.class);
            int vbox = 0;
            if (g.virtualSerial != config.serial) {
                if (!virtualSerials.contains(g.virtualSerial)) {
                    virtualSerials.add(g.virtualSerial);
                }
                vbox = virtualSerials.indexOf(g.virtualSerial) + 1;
            }
            Rec.set(r, "rsgId", g.id, "nickname", g.name, "rslt", 0,
                "vboxIndex", Rec.make(HUVMvboxIndex.class, "vboxId", vbox));
            setRecords(r, "ldevs", ldevs);
            setRecords(r, "pgs", pgs);
            setRecords(r, "ports", ports);
            setRecords(r, "hostGroups", hgs);
            out.add(r);
        }
        return Rec.make(RSGgetRsgsEx_OUT.class, "rsgs", out.toArray(new RSGsetRSG[0]), "BHfbInstall", false);
    }

    /** Fills an array member with records of its component type, each made from name, value pairs. */
    private static void setRecords(Object owner, String member, List<Object[]> records) {
        Field f = null;
        for (Class<?> c = owner.getClass(); c != null && f == null; c = c.getSuperclass()) {
            try {
                f = c.getDeclaredField(member);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        if (f == null || !f.getType().isArray()) {
            throw new IllegalStateException("no array member " + member + " in " + owner.getClass().getName());
        }
        Class<?> type = f.getType().getComponentType();
        Object a = Array.newInstance(type, records.size());
        for (int i = 0; i < records.size(); i++) {
            Array.set(a, i, Rec.make(type, records.get(i)));
        }
        Rec.put(owner, member, a);
    }
}
