/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmBEIFPKCompositionInfo;
import lanvivan.serverux.data.HIHsmBEIFPKMAINPKCompositionInfo;
import lanvivan.serverux.data.HIHsmCHACMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmCHACompositionInfo;
import lanvivan.serverux.data.HIHsmCHADKACompositionInfo;
import lanvivan.serverux.data.HIHsmCHADRRCompositionInfo;
import lanvivan.serverux.data.HIHsmCMPKCacheCompositionInfo;
import lanvivan.serverux.data.HIHsmCMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmDKACMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmDKACompositionInfo;
import lanvivan.serverux.data.HIHsmDRRCompositionInfo;
import lanvivan.serverux.data.HIHsmDRRHMCompositionInfo;
import lanvivan.serverux.data.HIHsmDRRHMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmFEIFPKCompositionInfo;
import lanvivan.serverux.data.HIHsmFEIFPKMAINPKCompositionInfo;
import lanvivan.serverux.data.HIHsmMAINPCBCompositionInfo;
import lanvivan.serverux.data.HIHsmMAINPKCompositionInfo;
import lanvivan.serverux.data.HIHsmMAINPKDRRHMCompositionInfo;
import lanvivan.serverux.data.HIHsmMPCompositionInfo;
import lanvivan.serverux.data.HIHsmMPPCBCMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmMPPCBCompositionInfo;
import lanvivan.serverux.data.HIHsmMPPCBMPCompositionInfo;
import lanvivan.serverux.data.MNTallDkcInfo;
import lanvivan.serverux.data.MNTdkcInfo;
import lanvivan.serverux.data.MNTmpBladeInfo;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.MNTgetDkcMpbladeInf_OUT;
import lanvivan.serverux.dataimpl.RJiPowerInfo;
import lanvivan.serverux.dataimpl.RJigetPowerInfo_OUT;

/**
 * Answers about the hardware of the controller chassis: the composition of its packages (the monitor
 * reads by kind of argument), the MP blades of each chassis and the power consumption and temperatures.
 * Everything comes from the {@code pk.*} and {@code power.*} entries of the configuration.
 */
final class HardwareReads extends Reads {

    HardwareReads(DeviceConfig config) {
        super(config);
    }

    @Override
    void register(Map<String, Read> reads) {
        reads.put("MNTgetDkcMpbladeInf_IN", in -> Rec.wrap(MNTgetDkcMpbladeInf_OUT.class, mpBlades()));
        reads.put("RJigetPowerInfo_IN", in -> Rec.wrap(RJigetPowerInfo_OUT.class, power()));
    }

    /**
     * The composition the monitor argument asks for; null when the argument is not one of the
     * composition reads (the caller refuses it).
     */
    Object composition(MonArg arg) throws RmiException {
        switch (arg.getClass().getSimpleName()) {
        case "HIHsmMAINPCBCompositionInfoArgInfo": {
            List<DeviceConfig.HwPackage> mains = config.packages("mainpk");
            return new HIHsmMAINPCBCompositionInfo(clusters(mains),
                    new HIHsmMAINPKCompositionInfo(numbers(mains), names(mains)));
        }
        case "HIHsmCMPKCacheCompositionInfoArgInfo": {
            List<DeviceConfig.HwPackage> cmpks = config.packages("cmpk");
            return new HIHsmCMPKCacheCompositionInfo(clusters(cmpks), new HIHsmCMPKCompositionInfo(numbers(cmpks),
                    names(cmpks)));
        }
        case "HIHsmCHACMPKCompositionInfoArgInfo": {
            List<DeviceConfig.HwPackage> chas = new ArrayList<DeviceConfig.HwPackage>();
            List<DeviceConfig.HwPackage> cmpks = pairs("cha", "cmpk", chas);
            return new HIHsmCHACMPKCompositionInfo(clusters(chas), new HIHsmCHACompositionInfo(numbers(chas), names(chas)),
                    clusters(cmpks), new HIHsmCMPKCompositionInfo(numbers(cmpks), names(cmpks)));
        }
        case "HIHsmDKACMPKCompositionInfoArgInfo": {
            List<DeviceConfig.HwPackage> dkas = new ArrayList<DeviceConfig.HwPackage>();
            List<DeviceConfig.HwPackage> cmpks = pairs("dka", "cmpk", dkas);
            return new HIHsmDKACMPKCompositionInfo(clusters(dkas), new HIHsmDKACompositionInfo(numbers(dkas), names(dkas)),
                    clusters(cmpks), new HIHsmCMPKCompositionInfo(numbers(cmpks), names(cmpks)));
        }
        case "HIHsmMPPCBCMPKCompositionInfoArgInfo": {
            List<DeviceConfig.HwPackage> blades = new ArrayList<DeviceConfig.HwPackage>();
            List<DeviceConfig.HwPackage> cmpks = pairs("mppcb", "cmpk", blades);
            return new HIHsmMPPCBCMPKCompositionInfo(clusters(blades), new HIHsmMPPCBCompositionInfo(numbers(blades),
                    names(blades), null), clusters(cmpks), new HIHsmCMPKCompositionInfo(numbers(cmpks), names(cmpks)));
        }
        case "HIHsmFEIFPKMAINPKCompositionInfoArgInfo": {
            List<DeviceConfig.HwPackage> fepks = new ArrayList<DeviceConfig.HwPackage>();
            List<DeviceConfig.HwPackage> mains = pairs("fepk", "mainpk", fepks);
            return new HIHsmFEIFPKMAINPKCompositionInfo(clusters(fepks), new HIHsmFEIFPKCompositionInfo(numbers(fepks),
                    names(fepks)), clusters(mains), new HIHsmMAINPKCompositionInfo(numbers(mains), names(mains)));
        }
        case "HIHsmBEIFPKMAINPKCompositionInfoArgInfo": {
            List<DeviceConfig.HwPackage> bepks = new ArrayList<DeviceConfig.HwPackage>();
            List<DeviceConfig.HwPackage> mains = pairs("bepk", "mainpk", bepks);
            return new HIHsmBEIFPKMAINPKCompositionInfo(clusters(bepks), new HIHsmBEIFPKCompositionInfo(numbers(bepks),
                    names(bepks)), clusters(mains), new HIHsmMAINPKCompositionInfo(numbers(mains), names(mains)));
        }
        case "HIHsmMPPCBMPCompositionInfoArgInfo": {
            // by cluster: its MP blades, each with its microprocessors
            TreeMap<Integer, List<DeviceConfig.HwPackage>> byCluster = byCluster(config.packages("mppcb"));
            int[] clusters = new int[byCluster.size()];
            HIHsmMPPCBCompositionInfo[] blades = new HIHsmMPPCBCompositionInfo[byCluster.size()];
            int i = 0;
            for (Map.Entry<Integer, List<DeviceConfig.HwPackage>> e : byCluster.entrySet()) {
                List<DeviceConfig.HwPackage> ofCluster = e.getValue();
                HIHsmMPCompositionInfo[] mps = new HIHsmMPCompositionInfo[ofCluster.size()];
                for (int j = 0; j < mps.length; j++) {
                    List<DeviceConfig.HwPackage> in = config.packagesIn("mp", ofCluster.get(j).id());
                    mps[j] = new HIHsmMPCompositionInfo(numbers(in), names(in));
                }
                clusters[i] = e.getKey();
                blades[i++] = new HIHsmMPPCBCompositionInfo(numbers(ofCluster), names(ofCluster), mps);
            }
            return new HIHsmMPPCBMPCompositionInfo(clusters, blades);
        }
        case "HIHsmCHADRRCompositionInfoArgInfo": {
            // by cluster: its channel adapters (flag 0) and disk adapters (flag 1), each with its DRR packages
            List<DeviceConfig.HwPackage> adapters = config.packages("cha");
            adapters.addAll(config.packages("dka"));
            TreeMap<Integer, List<DeviceConfig.HwPackage>> byCluster = byCluster(adapters);
            int[] clusters = new int[byCluster.size()];
            HIHsmCHADKACompositionInfo[] chaDka = new HIHsmCHADKACompositionInfo[byCluster.size()];
            int i = 0;
            for (Map.Entry<Integer, List<DeviceConfig.HwPackage>> e : byCluster.entrySet()) {
                List<DeviceConfig.HwPackage> ofCluster = e.getValue();
                byte[] flags = new byte[ofCluster.size()];
                HIHsmDRRCompositionInfo[] drrs = new HIHsmDRRCompositionInfo[ofCluster.size()];
                for (int j = 0; j < drrs.length; j++) {
                    flags[j] = (byte) ("dka".equals(ofCluster.get(j).kind) ? 1 : 0);
                    List<DeviceConfig.HwPackage> in = config.packagesIn("drr", ofCluster.get(j).id());
                    drrs[j] = new HIHsmDRRCompositionInfo(numbers(in), names(in));
                }
                clusters[i] = e.getKey();
                chaDka[i++] = new HIHsmCHADKACompositionInfo(numbers(ofCluster), names(ofCluster), flags, drrs);
            }
            return new HIHsmCHADRRCompositionInfo(clusters, chaDka);
        }
        case "HIHsmDRRHMCompositionInfoArgInfo": {
            // by cluster: its main packages, each with its DRR packages
            TreeMap<Integer, List<DeviceConfig.HwPackage>> byCluster = byCluster(config.packages("mainpk"));
            int[] clusters = new int[byCluster.size()];
            HIHsmDRRHMPKCompositionInfo[] mains = new HIHsmDRRHMPKCompositionInfo[byCluster.size()];
            int i = 0;
            for (Map.Entry<Integer, List<DeviceConfig.HwPackage>> e : byCluster.entrySet()) {
                List<DeviceConfig.HwPackage> ofCluster = e.getValue();
                HIHsmDRRHMCompositionInfo[] drrs = new HIHsmDRRHMCompositionInfo[ofCluster.size()];
                for (int j = 0; j < drrs.length; j++) {
                    List<DeviceConfig.HwPackage> in = config.packagesIn("drrhm", ofCluster.get(j).id());
                    drrs[j] = new HIHsmDRRHMCompositionInfo(numbers(in), names(in));
                }
                clusters[i] = e.getKey();
                mains[i++] = new HIHsmDRRHMPKCompositionInfo(numbers(ofCluster), names(ofCluster), drrs);
            }
            return new HIHsmMAINPKDRRHMCompositionInfo(clusters, mains);
        }
        default:
            return null;
        }
    }

    /** The MP blades of each controller chassis. */
    MNTallDkcInfo mpBlades() {
        TreeMap<Integer, List<MNTmpBladeInfo>> byDkc = new TreeMap<Integer, List<MNTmpBladeInfo>>();
        for (DeviceConfig.HwPackage b : config.packages("mppcb")) {
            if (!byDkc.containsKey(b.dkc)) {
                byDkc.put(b.dkc, new ArrayList<MNTmpBladeInfo>());
            }
            byDkc.get(b.dkc).add(new MNTmpBladeInfo(b.number, b.name, b.cluster, b.fixedMp, b.status, b.mpu));
        }
        MNTdkcInfo[] dkcs = new MNTdkcInfo[byDkc.size()];
        int i = 0;
        for (Map.Entry<Integer, List<MNTmpBladeInfo>> e : byDkc.entrySet()) {
            dkcs[i++] = new MNTdkcInfo(e.getKey(), e.getValue().toArray(new MNTmpBladeInfo[0]));
        }
        return new MNTallDkcInfo(dkcs);
    }

    /** Power consumption and the ambient temperature of each cluster of controller chassis 0 and 1. */
    RJiPowerInfo power() {
        return Rec.make(RJiPowerInfo.class, "power", config.powerWatts, "DKC0CL1", temperature("0.1"), "DKC0CL2",
                temperature("0.2"), "DKC1CL1", temperature("1.1"), "DKC1CL2", temperature("1.2"));
    }

    private byte temperature(String dkcCluster) {
        Integer t = config.temperatures.get(dkcCluster);
        return (byte) (t == null ? 0 : t.intValue());
    }

    /**
     * The packages of a kind that sit in a package of the other kind, in pairs: fills {@code inner} with
     * the inner ones and answers the outer one of each, index by index.
     */
    private List<DeviceConfig.HwPackage> pairs(String innerKind, String outerKind, List<DeviceConfig.HwPackage> inner) {
        List<DeviceConfig.HwPackage> outer = new ArrayList<DeviceConfig.HwPackage>();
        for (DeviceConfig.HwPackage h : config.packages(innerKind)) {
            DeviceConfig.HwPackage o = config.hwPackage(h.of);
            if (o != null && outerKind.equals(o.kind)) {
                inner.add(h);
                outer.add(o);
            }
        }
        return outer;
    }

    private static TreeMap<Integer, List<DeviceConfig.HwPackage>> byCluster(List<DeviceConfig.HwPackage> packages) {
        TreeMap<Integer, List<DeviceConfig.HwPackage>> out = new TreeMap<Integer, List<DeviceConfig.HwPackage>>();
        for (DeviceConfig.HwPackage h : packages) {
            if (!out.containsKey(h.cluster)) {
                out.put(h.cluster, new ArrayList<DeviceConfig.HwPackage>());
            }
            out.get(h.cluster).add(h);
        }
        return out;
    }

    private static int[] clusters(List<DeviceConfig.HwPackage> packages) {
        int[] out = new int[packages.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = packages.get(i).cluster;
        }
        return out;
    }

    private static int[] numbers(List<DeviceConfig.HwPackage> packages) {
        int[] out = new int[packages.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = packages.get(i).number;
        }
        return out;
    }

    private static String[] names(List<DeviceConfig.HwPackage> packages) {
        String[] out = new String[packages.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = packages.get(i).name;
        }
        return out;
    }
}
