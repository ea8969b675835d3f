/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_DKCgetPDEVInfoEntry2;
import lanvivan.common.Robj_interface_POOLInfoDetail5;
import lanvivan.common.Robj_interface_POOLVolLDEV;
import lanvivan.common.Robj_interface_RJiCVDEVCountInfo;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;
import lanvivan.serverux.dataimpl.AouVolTierInfo;
import lanvivan.serverux.dataimpl.CVSDVInfoDetail;
import lanvivan.serverux.dataimpl.CVSgetDVInfo;
import lanvivan.serverux.dataimpl.CVSgetDVInfo_OUT;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo_OUT;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfoEx;
import lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard;
import lanvivan.serverux.dataimpl.DGDgetLdevGuard_OUT;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity2;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity_OUT;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo_OUT;
import lanvivan.serverux.dataimpl.DKCgetPDEVInfo2;
import lanvivan.serverux.dataimpl.DKCgetPDEVInfoEntry2;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo_OUT;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_OUT;
import lanvivan.serverux.dataimpl.ODGDgetGuardRetention;
import lanvivan.serverux.dataimpl.ODGDgetGuardRetention_OUT;
import lanvivan.serverux.dataimpl.POOLCLPRInfo;
import lanvivan.serverux.dataimpl.POOLInfoDetail5;
import lanvivan.serverux.dataimpl.POOLVolLDEV2;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_OUT;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3_OUT;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx_OUT;
import lanvivan.serverux.dataimpl.POOLgetPagesEachPolicy;
import lanvivan.serverux.dataimpl.POOLgetPagesEachPolicyInfo;
import lanvivan.serverux.dataimpl.POOLgetPagesEachPolicy_OUT;
import lanvivan.serverux.dataimpl.POOLgetPagesEachTierInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo_OUT;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress_OUT;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo2_OUT;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress_OUT;
import lanvivan.serverux.dataimpl.POOLgetTieringPolicy;
import lanvivan.serverux.dataimpl.POOLgetTieringPolicy_OUT;
import lanvivan.serverux.dataimpl.PoolTierInfo;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJiPGInfoDetail2;
import lanvivan.serverux.dataimpl.RJiPGLDEVIndex;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.serverux.dataimpl.RJiSSIDInfo;
import lanvivan.serverux.dataimpl.RJiSSIDInfoDetail;
import lanvivan.serverux.dataimpl.RJiSSIDInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJiVDEVLDEVInfoDetail;

/**
 * Answers about parity groups, drives, VDEVs, LDEVs and pools.
 */
final class VolumeReads extends Reads {

    /** LDEV status code: normal. */
    static final int LDEV_NORMAL = 1;
    /** LDEV status code: blocked (e.g. a new LDEV before its format). */
    static final int LDEV_BLOCKED = 2;
    /** LDEV status codes of an LDEV in a VDEV (byLDEVStatus; 0 there is a free area, no LDEV): normal, blocked. */
    static final byte VDEV_LDEV_NORMAL = 1;
    static final byte VDEV_LDEV_BLOCKED = 2;

    /**
     * Volume type codes (byVolumeType) as the program reads them: 0 internal volume (a basic volume,
     * or a pool volume carved from a parity group), 1 external volume, 2 QuickShadow (Thin Image)
     * virtual volume, 3 DP volume (the program's VOLKIND_AOU).
     */
    static final int VOLTYPE_INTERNAL = 0;
    static final int VOLTYPE_EXTERNAL = 1;
    static final int VOLTYPE_QS = 2;
    static final int VOLTYPE_DP = 3;

    /** Blocks of one pool page (42 MB). */
    static final long PAGE_BLOCKS = 42L * 1024 * 2;

    /** KB of one pool page: the unit the program reads a pool's pageSize and a DP volume's LPageCapa in. */
    static final long PAGE_KB = PAGE_BLOCKS / 2;

    /** Number of the one VDEV of each parity group: the program numbers a group's first VDEV 1. */
    static final int VDEV = 1;

    VolumeReads(DeviceConfig config) {
        super(config);
    }

    @Override
    void register(Map<String, Read> reads) {
        reads.put("DISKgetLDEVCapacity_IN", in -> Rec.wrap(DISKgetLDEVCapacity_OUT.class, capacity()));
        reads.put("CVSgetLDEVIDInfo_IN", in -> Rec.wrap(CVSgetLDEVIDInfo_OUT.class, ldevIdInfo()));
        reads.put("RJiSSIDInfoDetail_IN", in -> Rec.wrap(RJiSSIDInfoDetail_OUT.class, ssids()));
        reads.put("RJiVDEVInfoDetail_IN", in -> Rec.wrap(RJiVDEVInfoDetail_OUT.class, vdevs(in)));
        reads.put("CVSgetDVInfo_IN", in -> Rec.wrap(CVSgetDVInfo_OUT.class, dvInfo(in)));
        reads.put("DKCgetScatteredPGInfo_IN",
                in -> Rec.wrap(DKCgetScatteredPGInfo_OUT.class, new DKCgetScatteredPGInfo[0]));
        reads.put("DKCgetLDEVInfoDetail_IN", in -> Rec.wrap(DKCgetLDEVInfoDetail_OUT.class, ldevDetails(in)));
        reads.put("LUNMgetLDEVStatus_IN", in -> Rec.wrap(LUNMgetLDEVStatus_OUT.class, ldevStatus(in)));
        reads.put("RJiLUSEInfoDetail_IN", in -> Rec.wrap(RJiLUSEInfoDetail_OUT.class, new RJiLUSEInfoDetail[0]));
        reads.put("DKCgetLDEVSecurityInfo_IN", in -> Rec.wrap(DKCgetLDEVSecurityInfo_OUT.class, ldevSecurity(in)));
        reads.put("ODGDgetGuardRetention_IN", in -> Rec.wrap(ODGDgetGuardRetention_OUT.class,
                guards(in, true).toArray(new ODGDgetGuardRetention[0])));
        reads.put("DGDgetLdevGuard_IN", in -> Rec.wrap(DGDgetLdevGuard_OUT.class,
                guards(in, false).toArray(new DGD_ODGDgetLdevGuard[0])));
        reads.put("POOLgetAllPoolInfoEx_IN", in -> Rec.wrap(POOLgetAllPoolInfoEx_OUT.class, pools()));
        reads.put("POOLgetPoolVolInfo2_IN", in -> Rec.wrap(POOLgetPoolVolInfo2_OUT.class, poolVolumes(in)));
        reads.put("POOLgetTieringPolicy_IN", in -> Rec.wrap(POOLgetTieringPolicy_OUT.class, tieringPolicies()));
        reads.put("POOLgetPagesEachPolicy_IN",
                in -> Rec.wrap(POOLgetPagesEachPolicy_OUT.class, pagesEachPolicy(in)));
        reads.put("POOLgetPoolCLPRInfo_IN", in -> Rec.wrap(POOLgetPoolCLPRInfo_OUT.class, poolClprs()));
        reads.put("POOLgetAOUVolRelation3_IN", in -> Rec.wrap(POOLgetAOUVolRelation3_OUT.class, dpRelations(in)));
        reads.put("POOLgetPoolProgress_IN",
                in -> Rec.wrap(POOLgetPoolProgress_OUT.class, poolProgress(in)));
        reads.put("POOLgetAOUVolProgress_IN",
                in -> Rec.wrap(POOLgetAOUVolProgress_OUT.class, dpVolumeProgress(in)));
        reads.put("POOLgetTIPVolProgress_IN",
                in -> Rec.wrap(POOLgetTIPVolProgress_OUT.class, tiPrimaryProgress(in)));
    }

    // ------------------------------------------------------------------ system-wide

    DISKgetLDEVCapacity2 capacity() {
        long alloc = 0;
        long unalloc = 0;
        int allocCnt = 0;
        int unallocCnt = 0;
        long reserved = 0;
        long extReserved = 0;
        int reservedCnt = 0;
        int extReservedCnt = 0;
        long mfAlloc = 0;
        int mfAllocCnt = 0;
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            if (!l.emulation.toUpperCase().startsWith("OPEN")) {
                // mainframe: the record has allocated fields alone; internal, as the configuration maps external volumes into pools alone
                mfAlloc += l.blocks;
                mfAllocCnt++;
                continue;
            }
            if (l.poolVolume) {
                // reserved: a pool volume of a parity group (internal) or of none (external)
                if (l.pg == null) {
                    extReserved += l.blocks;
                    extReservedCnt++;
                } else {
                    reserved += l.blocks;
                    reservedCnt++;
                }
                continue;
            }
            if (config.luPathsOf(l.id()).isEmpty()) {
                unalloc += l.blocks;
                unallocCnt++;
            } else {
                alloc += l.blocks;
                allocCnt++;
            }
        }
        return Rec.make(DISKgetLDEVCapacity2.class, "openInternalAllocCapa", alloc, "openInternalAllocCnt", allocCnt,
                "openInternalUnallocCapa", unalloc, "openInternalUnallocCnt", unallocCnt,
                "openInternalReservedCapa", reserved, "openInternalReservedCnt", reservedCnt,
                "openExternalReservedCapa", extReserved, "openExternalReservedCnt", extReservedCnt,
                "mFInternalAllocCapa", mfAlloc, "mFInternalAllocCnt", mfAllocCnt);
    }

    /**
     * One entry per CU that holds LDEVs: a byte per LDEV number, 0 where an LDEV is defined (with its
     * emulation group, 1 for OPEN-V), 1 where the number is free (no emulation group).
     */
    CVSgetLDEVIDInfo[] ldevIdInfo() {
        List<CVSgetLDEVIDInfo> out = new ArrayList<CVSgetLDEVIDInfo>();
        for (int cu = 0; cu < DeviceConfig.CU_MAX; cu++) {
            byte[] ids = new byte[DeviceConfig.LDEV_PER_CU];
            byte[] emu = new byte[DeviceConfig.LDEV_PER_CU];
            boolean any = false;
            for (int n = 0; n < DeviceConfig.LDEV_PER_CU; n++) {
                if (config.ldevs.containsKey(cu * DeviceConfig.LDEV_PER_CU + n)) {
                    emu[n] = 1;
                    any = true;
                } else {
                    ids[n] = 1;
                }
            }
            if (any) {
                out.add(Rec.make(CVSgetLDEVIDInfo.class, "sLDKC", 0, "sCU", cu, "byLDEVID", ids, "byEmulationGroup", emu));
            }
        }
        return out.toArray(new CVSgetLDEVIDInfo[0]);
    }

    /** The SSID of each CU in use, covering its LDEV numbers. */
    RJiSSIDInfoDetail ssids() {
        List<RJiSSIDInfo> out = new ArrayList<RJiSSIDInfo>();
        for (int cu = 0; cu < DeviceConfig.CU_MAX; cu++) {
            int ssid = -1;
            for (DeviceConfig.Ldev l : config.ldevs.values()) {
                if (l.cu == cu) {
                    ssid = l.ssid;
                    break;
                }
            }
            if (ssid >= 0) {
                out.add(Rec.make(RJiSSIDInfo.class, "ISSID", ssid, "SLDKC", 0, "SCU", cu, "SStartLDEV", 0, "SEndLDEV",
                        DeviceConfig.LDEV_PER_CU - 1));
            }
        }
        return Rec.make(RJiSSIDInfoDetail.class, "SMaxCUCount", DeviceConfig.CU_MAX, "SSSIDBoundary",
                DeviceConfig.LDEV_PER_CU, "objSSIDInfo", out.toArray(new RJiSSIDInfo[0]));
    }

    Robj_interface_RJiCVDEVCountInfo cvdevCount() {
        int used = 0;
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            if (!l.isDp()) {
                used++;
            }
        }
        return new CvdevCount(DeviceConfig.CU_MAX * DeviceConfig.LDEV_PER_CU, used);
    }

    /** Count of custom volumes: the maximum and the number defined. */
    static final class CvdevCount implements Robj_interface_RJiCVDEVCountInfo {
        private static final long serialVersionUID = 1L;
        private final int max;
        private final int used;

        CvdevCount(int max, int used) {
            this.max = max;
            this.used = used;
        }

        public int getIMaxCvdevCnt() {
            return max;
        }

        public int getIUsedCvdevCnt() {
            return used;
        }
    }

    // ------------------------------------------------------------------ parity groups

    RJiPGInfoDetail2[] pgDetails(Object pgs) {
        List<RJiPGInfoDetail2> out = new ArrayList<RJiPGInfoDetail2>();
        for (DeviceConfig.ParityGroup g : pgsAsked(pgs)) {
            out.add(Rec.make(RJiPGInfoDetail2.class, "IFB4", g.fb4, "IPG", g.pg, "CLPR", g.clpr, "raidLevel", raidCode(g),
                    "driveType", driveCode(g.driveType), "HDDType", driveCode(g.driveType), "HDDrpm",
                    driveCode(g.driveType) == 2 ? 0 : 10000, "baseEmulationType", 625));
        }
        for (int[] x : externalPgsAsked(pgs)) {
            out.add(Rec.make(RJiPGInfoDetail2.class, "IFB4", x[0], "IPG", x[1], "baseEmulationType",
                    config.external.volumeOf(x[0] + "-" + x[1]).getIBaseEmulationType()));
        }
        return out.toArray(new RJiPGInfoDetail2[0]);
    }

    RJiPGLDEVIndex[] pgLdevs(Object pgs) {
        List<RJiPGLDEVIndex> out = new ArrayList<RJiPGLDEVIndex>();
        for (DeviceConfig.ParityGroup g : pgsAsked(pgs)) {
            List<Robj_interface_RJiLDEVIndex> ids = new ArrayList<Robj_interface_RJiLDEVIndex>();
            for (DeviceConfig.Ldev l : config.ldevsOfPg(g.id())) {
                ids.add(ldevIndex(l.id()));
            }
            out.add(Rec.make(RJiPGLDEVIndex.class, "IFB4", g.fb4, "IPG", g.pg, "objLDEVInfo",
                    ids.toArray(new Robj_interface_RJiLDEVIndex[0])));
        }
        return out.toArray(new RJiPGLDEVIndex[0]);
    }

    /**
     * One VDEV ({@link #VDEV}) per parity group holding its LDEVs one after another; an external parity group's is
     * its mapped volume, holding the LDEV it was mapped as and those carved from it.
     */
    RJiVDEVInfoDetail[] vdevs(Object in) {
        List<RJiVDEVInfoDetail> out = new ArrayList<RJiVDEVInfoDetail>();
        List<DeviceConfig.ParityGroup> groups = new ArrayList<DeviceConfig.ParityGroup>();
        List<EXDExternalVolume> volumes = new ArrayList<EXDExternalVolume>();
        List<Robj_interface_RJiVDEVIndex> vdevIdx = membersOf(in,
                Robj_interface_RJiVDEVIndex.class);
        if (vdevIdx == null) {
            groups.addAll(config.parityGroups.values());
            volumes.addAll(config.external.volumes());
        } else {
            for (Robj_interface_RJiVDEVIndex x : vdevIdx) {
                DeviceConfig.ParityGroup g = config.parityGroups.get(x.getIFB4() + "-" + x.getIPG());
                if (g != null && x.getIVDEV() == VDEV && !groups.contains(g)) {
                    groups.add(g);
                }
                EXDExternalVolume v = config.external.volumeOf(x.getIFB4() + "-" + x.getIPG());
                if (v != null && x.getIVDEV() == VDEV && !volumes.contains(v)) {
                    volumes.add(v);
                }
            }
        }
        for (DeviceConfig.ParityGroup g : groups) {
            out.add(vdev(g.fb4, g.pg, config.ldevsOfPg(g.id()), g.blocks(), g.driveBlocks * g.drives(), emulationCode("OPEN-V")));
        }
        for (EXDExternalVolume v : volumes) {
            out.add(vdev(v.getIFB4(), v.getIPG(), config.external.ldevsOf(v, config), v.getLPGLBASize(), v.getLPGLBASize(),
                    v.getIBaseEmulationType()));
        }
        return out.toArray(new RJiVDEVInfoDetail[0]);
    }

    /** A VDEV of the size given holding the LDEVs one after another, then the free area after them (of the emulation given). */
    private static RJiVDEVInfoDetail vdev(int fb4, int pg, List<DeviceConfig.Ldev> ldevs, long size, long physical, int freeEmulation) {
        long start = 0;
        List<RJiVDEVLDEVInfoDetail> ls = new ArrayList<RJiVDEVLDEVInfoDetail>();
        for (DeviceConfig.Ldev l : ldevs) {
            ls.add(Rec.make(RJiVDEVLDEVInfoDetail.class, "SLDKC", 0, "SCU", l.cu, "SLDEV", l.ldev, "IEmulationType",
                    emulationCode(l.emulation), "LLDEVLBASize", l.blocks, "LUserLBASize", l.blocks, "LTotalLBASize",
                    l.blocks, "LMAXLBASize", l.blocks, "LStartLBA", start, "byLDEVStatus",
                    "NORMAL".equals(l.status) ? VDEV_LDEV_NORMAL : VDEV_LDEV_BLOCKED));
            start += l.blocks;
        }
        if (start < size) {
            // the free area after the LDEVs: no LDEV (status 0, no LDEV number)
            long free = size - start;
            ls.add(Rec.make(RJiVDEVLDEVInfoDetail.class, "SLDKC", -1, "SCU", -1, "SLDEV", -1, "IEmulationType",
                    freeEmulation, "LLDEVLBASize", free, "LUserLBASize", free, "LTotalLBASize", free,
                    "LMAXLBASize", free, "LStartLBA", start, "byLDEVStatus", (byte) 0));
        }
        return Rec.make(RJiVDEVInfoDetail.class, "IFB4", fb4, "IPG", pg, "IVDEV", VDEV, "LVDEVLBASize", size,
                "LVDEVMAXLBA", size, "LVDEVPhyLBASize", physical, "LVDEVPhyMAXLBA", physical, "objVDEVLDEVInfo",
                ls.toArray(new Robj_interface_RJiVDEVLDEVInfoDetail[0]));
    }

    /**
     * The device volumes (DVs) of each asked VDEV of the configuration: one per LDEV of its parity group,
     * its emulation and its size (open volumes have no control blocks).
     */
    CVSgetDVInfo[] dvInfo(Object in) {
        List<CVSgetDVInfo> out = new ArrayList<CVSgetDVInfo>();
        List<Robj_interface_RJiVDEVIndex> asked = membersOf(in,
                Robj_interface_RJiVDEVIndex.class);
        for (Robj_interface_RJiVDEVIndex x : asked == null
                ? new ArrayList<Robj_interface_RJiVDEVIndex>() : asked) {
            DeviceConfig.ParityGroup g = config.parityGroups.get(x.getIFB4() + "-" + x.getIPG());
            if (g == null || x.getIVDEV() != VDEV) {
                continue;
            }
            List<CVSDVInfoDetail> dvs = new ArrayList<CVSDVInfoDetail>();
            for (DeviceConfig.Ldev l : config.ldevsOfPg(g.id())) {
                dvs.add(Rec.make(CVSDVInfoDetail.class, "iEmulationType",
                        emulationCode(l.emulation), "lDVLBASize", l.blocks, "lDVControlLBASize", 0L));
            }
            out.add(Rec.make(CVSgetDVInfo.class, "iFB4", g.fb4, "iPG", g.pg, "iVDEV", VDEV,
                    "objDVInfoDetail", dvs.toArray(new CVSDVInfoDetail[0])));
        }
        return out.toArray(new CVSgetDVInfo[0]);
    }

    CVSgetPGEncryptionInfoEx[] pgEncryption() {
        List<CVSgetPGEncryptionInfoEx> out = new ArrayList<CVSgetPGEncryptionInfoEx>();
        for (DeviceConfig.ParityGroup g : config.parityGroups.values()) {
            out.add(Rec.make(CVSgetPGEncryptionInfoEx.class, "iFB4", g.fb4, "iPG", g.pg, "iEncrypt", g.encrypted ? 1 : 0,
                    "byEncKeyNumber", 0));
        }
        return out.toArray(new CVSgetPGEncryptionInfoEx[0]);
    }

    /** Use of a drive (iDriveKind): a data drive of a parity group, a free drive (2: a spare drive, see VolumeSettingWrites). */
    static final int DRIVE_KIND_DATA = 1;
    static final int DRIVE_KIND_FREE = 5;

    /**
     * The drives of the parity groups, numbered by group (CDEV) and place in it (RDEV), then the free drives
     * (CDEV {@link DeviceConfig#FREE_DRIVE_CDEV}, RDEV their number).
     */
    DKCgetPDEVInfo2 pdevs() {
        List<DKCgetPDEVInfoEntry2> out = new ArrayList<DKCgetPDEVInfoEntry2>();
        int cdev = 0;
        for (DeviceConfig.ParityGroup g : config.parityGroups.values()) {
            for (int r = 0; r < g.drives(); r++) {
                out.add(Rec.make(DKCgetPDEVInfoEntry2.class, "iCDEV", cdev, "iRDEV", r, "objPGIndex", pgIndex(g),
                        "iDriveKind", DRIVE_KIND_DATA, "strHDDKind", g.driveType, "lHDDCapa", g.driveBlocks,
                        "lHDDCapa2", g.driveBlocks, "iHDDrpm", driveCode(g.driveType) == 2 ? 0 : 10000, "sCLPRNo",
                        g.clpr, "strHDDLocation", "HDD" + String.format("%02d-%02d", cdev, r), "strHDDSerialNo",
                        String.format("SN%04d%02d", cdev, r), "hDDStatus", 0));
            }
            cdev++;
        }
        for (DeviceConfig.FreeDrive d : config.freeDrives.values()) {
            out.add(Rec.make(DKCgetPDEVInfoEntry2.class, "iCDEV", DeviceConfig.FREE_DRIVE_CDEV, "iRDEV", d.id,
                    "iDriveKind", config.volumeSettings.spareDrives.contains(d.id) ? VolumeSettingWrites.DRIVE_KIND_SPARE
                            : DRIVE_KIND_FREE, "strHDDKind", d.driveType, "lHDDCapa", d.driveBlocks,
                    "lHDDCapa2", d.driveBlocks, "iHDDrpm", driveCode(d.driveType) == 2 ? 0 : 10000,
                    "strHDDLocation", "HDD" + String.format("%02d-%02d", DeviceConfig.FREE_DRIVE_CDEV, d.id),
                    "strHDDSerialNo", String.format("SN%04d%02d", DeviceConfig.FREE_DRIVE_CDEV, d.id), "hDDStatus", 0));
        }
        DKCgetPDEVInfo2 info = new DKCgetPDEVInfo2();
        info.setIDataCount(out.size());
        info.setISpareCount(config.volumeSettings.spareDrives.size());
        info.setIReserveCount(0);
        info.setObjPDEVInfo(out.toArray(new Robj_interface_DKCgetPDEVInfoEntry2[0]));
        return info;
    }

    // ------------------------------------------------------------------ LDEVs

    RJiLDEVInfoDetail3[] ldevDetails(Object in) {
        List<RJiLDEVInfoDetail3> out = new ArrayList<RJiLDEVInfoDetail3>();
        for (DeviceConfig.Ldev l : ldevsAsked(in)) {
            out.add(ldevDetail(l));
        }
        return out.toArray(new RJiLDEVInfoDetail3[0]);
    }

    /** A tiered pool's tier control bit (ITierControlInfo 0x80: tiers managed; monitored by Monitor Pools). */
    static final int TIER_CONTROL = 0x80;

    /** An LDEV's drive type as the program reads it (0 SAS, 1 SATA, 5 SSD), by drive type code (NL-SAS: SATA). */
    private static final int[] LDEV_DRIVE_TYPES = { 0, 0, 5, 1 };

    /**
     * A pool's drive attribute: the bits of its pool volumes' drive types (0x8000 SAS, 0x4000 SATA, 0x2000 SSD) and
     * speeds (0x80 10,000 rpm, as the drives report; SSD none); two of either read as mixed.
     */
    private int driveAttribute(DeviceConfig.Pool p) {
        int bits = 0;
        for (DeviceConfig.Ldev l : config.poolVolumesOf(p.id)) {
            DeviceConfig.ParityGroup g = l.pg == null ? null : config.parityGroups.get(l.pg);
            int type = g == null ? -1 : LDEV_DRIVE_TYPES[driveCode(g.driveType)];
            bits |= type == 5 ? 0x2000 : type == 1 ? 0x4000 | 0x80 : type == 0 ? 0x8000 | 0x80 : 0;
        }
        return bits;
    }

    /**
     * The tiers of a tiered (DT) pool: one for each drive type of its pool volumes, fastest first (SSD, SAS,
     * NL-SAS), each with the pages of its pool volumes; a pool of another kind has none.
     */
    private ArrayList<Object> tiers(DeviceConfig.Pool p) {
        TreeMap<Integer, long[]> byRank = new TreeMap<Integer, long[]>();
        for (DeviceConfig.Ldev l : "DT".equals(p.kind) ? config.poolVolumesOf(p.id) : new ArrayList<DeviceConfig.Ldev>()) {
            DeviceConfig.ParityGroup g = l.pg == null ? null : config.parityGroups.get(l.pg);
            int code = g == null ? 1 : driveCode(g.driveType);
            long[] tier = byRank.computeIfAbsent(code == 2 ? 0 : code == 1 ? 1 : 2, k -> new long[] { LDEV_DRIVE_TYPES[code], 0 });
            tier[1] += l.blocks / PAGE_BLOCKS;
        }
        ArrayList<Object> out = new ArrayList<Object>();
        for (long[] tier : byRank.values()) {
            out.add(Rec.set(Rec.make(PoolTierInfo.class, "STierNum", out.size() + 1, "IDriveAttribute",
                    (int) tier[0], "LTotalTier", tier[1], "LActualTotalPages", tier[1]), config.poolSettings.tierFields(p.id, out.size() + 1)));
        }
        return out;
    }

    RJiLDEVInfoDetail3 ldevDetail(DeviceConfig.Ldev l) {
        DeviceConfig.ParityGroup g = l.pg == null ? null : config.parityGroups.get(l.pg);
        // the configuration maps external volumes into pools alone: a volume is a DP volume, a Thin Image virtual
        // volume, an ALU, an external pool volume (one of no parity group) or an internal one (a basic volume or a
        // pool volume of a parity group)
        // an LDEV carved from an external parity group (one of no parity group of the configuration's) is external too
        boolean external = l.poolVolume && l.pg == null || l.pg != null && g == null;
        boolean dp = l.isDp();
        boolean ti = config.volumeSettings.isTiVolume(l);
        EXDExternalVolume v = !external ? null : l.pg == null ? config.external.volume(l.id()) : config.external.volumeOf(l.pg);
        // FB4 and group: the parity group's, a virtual volume's, an external volume's external parity group (0 without)
        int[] group = g != null ? new int[] { g.fb4, g.pg } : dp || ti ? vvolGroup(l) : v != null ? new int[] { v.getIFB4(), v.getIPG() } : null;
        boolean alu = config.volumeSettings.isAlu(l);
        boolean basic = !dp && !l.poolVolume && !external && !ti && !alu;
        int type = dp ? VOLTYPE_DP : ti ? VOLTYPE_QS : alu ? VolumeSettingWrites.VOLTYPE_ALU
                : external ? VOLTYPE_EXTERNAL : VOLTYPE_INTERNAL;
        boolean open = l.emulation.toUpperCase().startsWith("OPEN");
        return Rec.make(RJiLDEVInfoDetail3.class, "SLDKC", 0, "SCU", l.cu, "SLDEV", l.ldev, "IEmulationType",
                emulationCode(l.emulation), "LLDEVSize", l.blocks, "LLDEVLBASize", l.blocks, "LVMASize", l.blocks,
                "IFB4", group == null ? 0 : group[0], "IPG", group == null ? 0 : group[1],
                "IVdev", g == null ? 0 : VDEV, "IRaidLevel",
                g == null ? 0 : raidCode(g), "byDriveType", g == null ? 0 : LDEV_DRIVE_TYPES[driveCode(g.driveType)], "SCLPR", l.clpr,
                "SPoolID", l.pool < 0 ? -1 : l.pool, "ILUPathNumber", config.luPathsOf(l.id()).size(), "byVolumeType",
                type, "BPoolOnlyLDEV", l.poolVolume, "SLUSEEmlCount", 1,
                // the volume's attributes as the device judges them
                "bNormalVolume", basic, "bVvol", dp || ti, "bAouVvol", dp, "bQsVvol", ti, "bAlu", alu, "bSlu", config.volumeSettings.isSlu(l), "bPoolVol", l.poolVolume,
                "bExternalVolume", external, "bCasheMode", v != null && v.getCacheMode(), "bExternalMfVolume", false, "bOpenVolume", open, "bMfVolume", !open,
                "byVolumeFlag", open ? 3 : 1,
                "bEncryptKey", g != null && g.encrypted, "BDRDVol", false, "byUserMPBladeID", l.mpBlade, "byCurrentMPBladeID", l.mpBlade,
                "bLUPathCmdDev", l.commandDevice, "bLUPathCmdDevSec", l.commandDeviceSecurity, "bCmdDevAuth",
                l.commandDeviceAuthentication, "bDevGrpDefine", l.deviceGroupDefinition,
                "bRmtComDev", config.external.remoteCommandDevice(l.id()));
    }

    /** The V-VOL group (FB4 from 16485, group 1-2048) of a DP volume: one group each, numbered from its LDEV id. */
    static int[] vvolGroup(DeviceConfig.Ldev l) {
        return new int[] { 16485 + l.id() / 2048, l.id() % 2048 + 1 };
    }

    LUNMgetLDEVStatus[] ldevStatus(Object in) {
        List<LUNMgetLDEVStatus> out = new ArrayList<LUNMgetLDEVStatus>();
        for (DeviceConfig.Ldev l : ldevsAsked(in)) {
            LUNMgetLDEVStatus s = new LUNMgetLDEVStatus();
            s.setSLDKC((short) 0);
            s.setSCU((short) l.cu);
            s.setSLDEV((short) l.ldev);
            s.setLDEVStatus((byte) ("NORMAL".equals(l.status) ? LDEV_NORMAL : LDEV_BLOCKED));
            out.add(s);
        }
        return out.toArray(new LUNMgetLDEVStatus[0]);
    }

    /**
     * The guard of each open (ODGD) or mainframe (DGD) LDEV of the CUs the request's bitmap names (CU 0 the highest
     * bit of the first word): 0x80, read/write (the stand-in guards no volume).
     */
    List<DGD_ODGDgetLdevGuard> guards(Object in, boolean open) {
        int[] bitmap = (int[]) Rec.get(in, "cuBitmap");
        List<DGD_ODGDgetLdevGuard> out = new ArrayList<DGD_ODGDgetLdevGuard>();
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            if (l.emulation.toUpperCase().startsWith("OPEN") == open && bitmap != null && l.cu / 32 < bitmap.length
                    && (bitmap[l.cu / 32] & (0x80000000 >>> (l.cu % 32))) != 0) {
                Class<? extends DGD_ODGDgetLdevGuard> cls = open ? ODGDgetGuardRetention.class : DGD_ODGDgetLdevGuard.class;
                out.add(Rec.make(cls, "SLDKC", 0,
                        "SCU", l.cu, "SLDEV", l.ldev, "byLdevGuardStatus", (byte) 0x80));
            }
        }
        return out;
    }

    DKCgetLDEVSecurityInfo[] ldevSecurity(Object in) {
        List<DKCgetLDEVSecurityInfo> out = new ArrayList<DKCgetLDEVSecurityInfo>();
        for (DeviceConfig.Ldev l : ldevsAsked(in)) {
            DKCgetLDEVSecurityInfo s = new DKCgetLDEVSecurityInfo();
            s.setSLDKC((short) 0);
            s.setSCU((short) l.cu);
            s.setSLDEV((short) l.ldev);
            s.setByLdevSecurity((byte) 0);
            out.add(s);
        }
        return out.toArray(new DKCgetLDEVSecurityInfo[0]);
    }

    /** Names of LDEVs (kind 1, each defined LDEV, its name possibly empty) or pools (kind 2, those with a name) with the given ids. */
    Robj_interface_RJiResourceName[] resourceNames(int kind, int[] ids) {
        List<RJiResourceName> out = new ArrayList<RJiResourceName>();
        if (ids == null) {
            return new RJiResourceName[0];
        }
        for (int id : ids) {
            String name = null;
            if (kind == 1) {
                DeviceConfig.Ldev l = config.ldevs.get(id);
                name = l == null ? null : l.name;
            } else if (kind == 2) {
                DeviceConfig.Pool p = config.pools.get(id);
                name = p == null ? null : p.name;
            }
            if (name != null && (kind == 1 || !name.isEmpty())) {
                out.add(Rec.make(RJiResourceName.class, "type", kind, "number", id, "name", name));
            }
        }
        return out.toArray(new RJiResourceName[0]);
    }

    // ------------------------------------------------------------------ pools

    POOLgetAllPoolInfoEx pools() {
        List<POOLInfoDetail5> out = new ArrayList<POOLInfoDetail5>();
        for (DeviceConfig.Pool p : config.pools.values()) {
            // a pool holds the whole pages of its pool volumes (as POOLgetPoolVolInfo2 lists them)
            long pages = 0;
            for (DeviceConfig.Ldev l : config.poolVolumesOf(p.id)) {
                pages += l.blocks / PAGE_BLOCKS;
            }
            // pages the DP volumes' capacity spans (the program's subscription: aouUsed / poolPages), and
            // pages in use: a DP volume takes pages as the host writes (as the configuration sets them); a Thin
            // Image pool holds the snapshot data the configuration gives it
            long dpPages = 0;
            long usedPages = config.poolSettings.usedPages(p);
            for (DeviceConfig.Ldev l : config.dpVolumesOf(p.id)) {
                dpPages += (l.blocks + PAGE_BLOCKS - 1) / PAGE_BLOCKS;
                usedPages += config.volumeSettings.usedPages(l);
            }
            int usedPercent = pages == 0 ? 0 : (int) (usedPages * 100 / pages);
            // units as the program reads them: poolCapa MB, pageSize KB, the others pages
            out.add(Rec.set(Rec.make(POOLInfoDetail5.class, "SPoolId", p.id, "poolName", p.name, "poolKind", poolKind(p),
                    "poolCapa", pages * PAGE_KB / 1024, "poolPages", pages, "LPoolActualPages", pages,
                    "poolUsedPages", usedPages, "LPoolActualUsedPages", usedPages,
                    "poolUsed", usedPercent, "poolThreshold", p.threshold1, "poolFixThreshold", SYSTEM_THRESHOLD,
                    "SPoolDepletionThreshold",
                    p.thresholdMode == THRESHOLD_MODE_DEPLETION_ON ? p.threshold2 : 0, "SPoolThresholdMode", p.thresholdMode,
                    "poolVolNum", config.poolVolumesOf(p.id).size(),
                    "aouUsed", dpPages, "pageSize", PAGE_KB, "emulationType", POOL_EMULATION_OPEN,
                    "LPoolStatus", POOL_STATUS_NORMAL, "maxSubscription", p.maxSubscription, "LPoolOptionFlag", p.optionFlag,
                    "driveAttribute", driveAttribute(p), "ITierControlInfo", "DT".equals(p.kind) ? TIER_CONTROL : 0,
                    "alTierInfo", tiers(p)), config.poolSettings.poolFields(p)));
        }
        return Rec.make(POOLgetAllPoolInfoEx.class, "IPoolControl", 0, "objPoolInfo",
                out.toArray(new Robj_interface_POOLInfoDetail5[0]));
    }

    /*
     * A pool's two thresholds as the program reads them: in threshold mode 2 (a depletion threshold of its own)
     * poolThreshold is the warning threshold (threshold1) and SPoolDepletionThreshold the depletion threshold
     * (threshold2); poolFixThreshold is then only the system's fixed threshold, which mode 1 pools (one threshold,
     * threshold1) are measured against.
     */

    /** Threshold mode of a pool with a warning and a depletion threshold of its own. */
    static final int THRESHOLD_MODE_DEPLETION_ON = 2;

    /** Threshold mode of a pool with one threshold, measured against the system's fixed threshold. */
    static final int THRESHOLD_MODE_DEPLETION_OFF = 1;

    /** The system's fixed pool threshold (percent). */
    static final int SYSTEM_THRESHOLD = 80;

    /** Status of a pool in normal operation, as the program reads it (0x1005). */
    static final long POOL_STATUS_NORMAL = 0x1005;

    /** Emulation code of an open-systems pool: a pool's codes are 0 open, 1 and 2 mainframe (not LDEV codes like 625). */
    static final int POOL_EMULATION_OPEN = 0;

    /** Subscription limit of a pool (percent of its capacity DP volumes may take): 65535, none set. */
    static final int SUBSCRIPTION_UNLIMITED = 65535;

    /**
     * Pool kind codes as the program reads and sends them: 1 Snapshot (QS), 2 DP (with or without tiers), 8 Thin Image
     * (snapshot pool).
     */
    static final int POOL_KIND_QS = 1;
    static final int POOL_KIND_DP = 2;
    static final int POOL_KIND_TI = 8;

    static int poolKind(DeviceConfig.Pool p) {
        return "TI".equalsIgnoreCase(p.kind) ? POOL_KIND_TI : "QS".equalsIgnoreCase(p.kind) ? POOL_KIND_QS : POOL_KIND_DP;
    }

    POOLgetPoolVolInfo[] poolVolumes(Object in) {
        List<POOLgetPoolVolInfo> out = new ArrayList<POOLgetPoolVolInfo>();
        for (DeviceConfig.Pool p : poolsAsked(in)) {
            List<POOLVolLDEV2> vols = new ArrayList<POOLVolLDEV2>();
            for (DeviceConfig.Ldev l : config.poolVolumesOf(p.id)) {
                vols.add(Rec.set(Rec.make(POOLVolLDEV2.class, "SLDKC", 0, "SCU", l.cu, "SLDEV", l.ldev, "LPoolVolPages",
                        l.blocks / PAGE_BLOCKS, "LPoolVolUsedPages", 0L, "SBelongTier", POOL_VOLUME_TIER), config.poolSettings.poolVolumeFields(l)));
            }
            out.add(Rec.make(POOLgetPoolVolInfo.class, "SPoolId", p.id, "objPoolVolLDEV",
                    vols.toArray(new Robj_interface_POOLVolLDEV[0])));
        }
        return out.toArray(new POOLgetPoolVolInfo[0]);
    }

    POOLgetPoolCLPRInfo[] poolClprs() {
        List<POOLgetPoolCLPRInfo> out = new ArrayList<POOLgetPoolCLPRInfo>();
        for (DeviceConfig.Pool p : config.pools.values()) {
            out.add(Rec.make(POOLgetPoolCLPRInfo.class, "SPoolId", p.id, "objPoolCLPRInfo",
                    new POOLCLPRInfo[] { Rec.make(POOLCLPRInfo.class, "SCLPR", p.clpr) }));
        }
        return out.toArray(new POOLgetPoolCLPRInfo[0]);
    }

    /** The tiering policies of the configuration. */
    POOLgetTieringPolicy[] tieringPolicies() {
        List<POOLgetTieringPolicy> out = new ArrayList<POOLgetTieringPolicy>();
        for (DeviceConfig.TieringPolicy t : config.tieringPolicies.values()) {
            out.add(Rec.make(POOLgetTieringPolicy.class, "IPolicyId", t.id, "policyName", t.name, "strPolicyName", t.name,
                    "ST1Max", t.t1Max, "ST1Min", t.t1Min, "ST3Max", t.t3Max, "ST3Min", t.t3Min));
        }
        return out.toArray(new POOLgetTieringPolicy[0]);
    }

    /** The tiering policy a DP volume has: every DP volume keeps the one it starts with (policy 0). */
    static final int DP_VOLUME_POLICY = 0;

    /** The tier every pool volume belongs to (as POOLgetPoolVolInfo2 lists them). */
    static final int POOL_VOLUME_TIER = 1;

    /**
     * Pages of the pools asked about, one entry each in the order asked: for each tiering policy (in the order
     * POOLgetTieringPolicy lists them) the pages the pool's DP volumes of that policy use, in all and in each
     * tier of the pool. A DP volume uses pages as the host writes; the stand-in's hosts write nothing.
     */
    POOLgetPagesEachPolicy[] pagesEachPolicy(Object in) {
        List<POOLgetPagesEachPolicy> out = new ArrayList<POOLgetPagesEachPolicy>();
        for (DeviceConfig.Pool p : poolsAsked(in)) {
            // the tiers of the pool: those its pool volumes belong to
            int tiers = config.poolVolumesOf(p.id).isEmpty() ? 0 : POOL_VOLUME_TIER;
            List<POOLgetPagesEachPolicyInfo> policies = new ArrayList<POOLgetPagesEachPolicyInfo>();
            for (DeviceConfig.TieringPolicy t : config.tieringPolicies.values()) {
                long used = 0;
                for (DeviceConfig.Ldev l : config.dpVolumesOf(p.id)) {
                    used += t.id == DP_VOLUME_POLICY ? config.volumeSettings.usedPages(l) : 0L;
                }
                POOLgetPagesEachTierInfo[] perTier = new POOLgetPagesEachTierInfo[tiers];
                for (int i = 0; i < tiers; i++) {
                    // all of a policy's pages lie in the tier of the pool volumes
                    perTier[i] = Rec.make(POOLgetPagesEachTierInfo.class, "LTierUsedPages",
                            i + 1 == POOL_VOLUME_TIER ? used : 0L);
                }
                policies.add(Rec.make(POOLgetPagesEachPolicyInfo.class, "LPolicyUsedPages", used,
                        "objTierPagesInfo", perTier));
            }
            out.add(Rec.make(POOLgetPagesEachPolicy.class, "objPolicyPagesInfo",
                    policies.toArray(new POOLgetPagesEachPolicyInfo[0])));
        }
        return out.toArray(new POOLgetPagesEachPolicy[0]);
    }

    /** The DP volumes among the LDEVs asked about, with their pool. */
    POOLgetAOUVolRelation3[] dpRelations(Object in) {
        List<POOLgetAOUVolRelation3> out = new ArrayList<POOLgetAOUVolRelation3>();
        for (DeviceConfig.Ldev l : ldevsAsked(in)) {
            if (!l.isDp()) {
                continue;
            }
            out.add(Rec.set(Rec.make(POOLgetAOUVolRelation3.class, "SLDKC", 0, "SCU", l.cu, "SLDEV", l.ldev, "SPoolId", l.pool,
                    "IEmulationType", emulationCode(l.emulation), "LAouVolCapa", l.blocks, "LAouVolLBA", l.blocks,
                    "LAouVolUsed", 0L, "LPageCapa", PAGE_KB, "LUsedPage", config.volumeSettings.usedPages(l), "LReservedPage", 0L, "SDataSaving",
                    l.dataSaving, "SThreshold", l.dpThreshold, "objAouVolTierInfo", new AouVolTierInfo[0], "LSwapControlFlg",
                    config.volumeSettings.swapControl(l), "SPbTSMControlFlag", config.volumeSettings.tierControl(l)),
                    config.poolSettings.laneFields(l)));
        }
        return out.toArray(new POOLgetAOUVolRelation3[0]);
    }

    // ------------------------------------------------------------------ pool management progress

    /*
     * No rebalance, relocation or shrink runs on the stand-in's pools: every status is 0 (the readers show
     * no task, progress "-") and every progress 0.
     */

    /** Progress of the pools asked about, one entry each in the order asked. */
    POOLgetPoolProgress[] poolProgress(Object in) {
        List<POOLgetPoolProgress> out = new ArrayList<POOLgetPoolProgress>();
        for (DeviceConfig.Pool p : poolsAsked(in)) {
            out.add(Rec.make(POOLgetPoolProgress.class, "STierRebalancePoolStatus", 0,
                    "STierRelocatePoolStatus", 0, "STierShrinkPoolStatus", 0));
        }
        return out.toArray(new POOLgetPoolProgress[0]);
    }

    /** Progress of the DP volumes among the LDEVs asked about. */
    POOLgetAOUVolProgress[] dpVolumeProgress(Object in) {
        List<POOLgetAOUVolProgress> out = new ArrayList<POOLgetAOUVolProgress>();
        for (DeviceConfig.Ldev l : ldevsAsked(in)) {
            if (l.isDp()) {
                out.add(Rec.make(POOLgetAOUVolProgress.class, "SLDKC", 0, "SCU", l.cu,
                        "SLDEV", l.ldev));
            }
        }
        return out.toArray(new POOLgetAOUVolProgress[0]);
    }

    /** Progress of the Thin Image primary volumes asked about (the program asks for those of one pool). */
    POOLgetTIPVolProgress[] tiPrimaryProgress(Object in) {
        List<POOLgetTIPVolProgress> out = new ArrayList<POOLgetTIPVolProgress>();
        for (DeviceConfig.Ldev l : ldevsAsked(in)) {
            out.add(Rec.make(POOLgetTIPVolProgress.class, "SLDKC", 0, "SCU", l.cu,
                    "SLDEV", l.ldev));
        }
        return out.toArray(new POOLgetTIPVolProgress[0]);
    }
}
