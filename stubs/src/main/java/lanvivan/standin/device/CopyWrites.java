/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;

/**
 * The settings of copy pairs, remote connections, quorum disks, external volumes and volume migration
 * ({@code setCmnData}): each changes the configuration and stamps what it changed.
 */
final class CopyWrites {

    private final DeviceConfig config;

    CopyWrites(DeviceConfig config) {
        this.config = config;
    }

    /** Adds the settings to the write table of {@link Writes}. */
    void register(Map<String, Writes.Write> writes) {
        writes.put("MRCFsetDelPairMain", this::deleteLocalPairs);
    }

    /**
     * Deletes ShadowImage pairs (Delete Pairs): each entry names a pair by its S-VOL and P-VOL. Each answers its
     * error code (0 when deleted); a pair not held answers an error and the others are deleted.
     */
    private Object deleteLocalPairs(Object in) throws RmiException {
        Object[] pairs = (Object[]) Rec.get(in, "deletePair");
        List<MRCFErrorDetail> details = new ArrayList<MRCFErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (Object d : pairs == null ? new Object[0] : pairs) {
                int svol = Rec.getInt(d, "svolCu") * DeviceConfig.LDEV_PER_CU + Rec.getInt(d, "svolLdev");
                int pvol = Rec.getInt(d, "pvolCu") * DeviceConfig.LDEV_PER_CU + Rec.getInt(d, "pvolLdev");
                DeviceConfig.LocalPair p = config.localPairs.get(svol);
                int error = 0;
                if (p == null || p.pvol != pvol) {
                    error = Reads.ERR_INVALID;
                    failed++;
                } else {
                    config.localPairs.remove(svol);
                    touchPair("si", svol, pvol);
                }
                details.add(Rec.make(MRCFErrorDetail.class, "errCode", error, "svolCu", svol / DeviceConfig.LDEV_PER_CU,
                        "svolLdev", svol % DeviceConfig.LDEV_PER_CU, "pvolCu", pvol / DeviceConfig.LDEV_PER_CU,
                        "pvolLdev", pvol % DeviceConfig.LDEV_PER_CU));
            }
        }
        return Rec.make(MRCFErrorInf.class, "errorDetail", Rec.array(MRCFErrorDetail.class, details), "rslt",
                failed == 0 ? 0 : Reads.ERR_INVALID);
    }

    /** Stamps the pairs of a kind ("si", "rmcp", "ha") of the volumes' CUs, and the volumes. */
    private void touchPair(String kind, int... ldevIds) {
        for (int id : ldevIds) {
            config.touch(kind + ":pairs", kind + ":" + id / DeviceConfig.LDEV_PER_CU, Versions.ldev(id));
        }
    }
}
