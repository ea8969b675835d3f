/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Map;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * Key-value reads of Thin Image pairs and of ALU/SLU bindings (virtual volumes). The configuration
 * holds neither: every asked LDEV is answered as a volume with no Thin Image pair and no ALU.
 */
final class KeyValueCopyReads {

    /** Message id of an asked LDEV that is not an ALU. */
    static final int MSG_NOT_ALU = 206420;

    private final DeviceConfig config;

    private KeyValueCopyReads(DeviceConfig config) {
        this.config = config;
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
        KeyValueCopyReads k = new KeyValueCopyReads(config);
        // {RootLdevs: [{Id}]}: no "RootLdevInfo" / "TiPairs" for volumes that are no Thin Image root
        f.put("MRCFreadSnapshotRootLdevInfo", (g, q, r) -> k.echo(q, r, "RootLdevs", null));
        f.put("SANreadTIPairs", (g, q, r) -> k.echo(q, r, "RootLdevs", null));
        // {SecondaryVolumes: [{Ldev: {Id}}]}: no "TiPair" for volumes that are no Thin Image S-VOL
        f.put("MRCFreadTiPairOfSecondaryVolumes", (g, q, r) -> k.echo(q, r, "SecondaryVolumes", "Ldev"));
        // {Ldevs: [{Id}]}: no "Alu" for volumes bound to no ALU
        f.put("VVOLreadConglomerateLuId", (g, q, r) -> k.echo(q, r, "Ldevs", null));
        f.put("VVOLreadBoundSluInfo", (g, q, r) -> k.boundSlus(q, r));
    }

    private static Iterable<SanObject> list(SanObject o, String key) throws SanDataException {
        SanList l = o.getList(key);
        return l == null ? new ArrayList<SanObject>() : l;
    }

    /** Repeats the asked LDEV ids (of the asked LDEVs the configuration holds) under the list key. */
    void echo(SanRequest q, SanResponse r, String listKey, String holder) throws SanDataException {
        SanList answer = r.newList(listKey);
        for (SanObject a : list(q, listKey)) {
            SanObject from = holder == null ? a : a.getObj(holder);
            int[] id = from == null ? null : from.getIntArray("Id");
            if (id == null || !config.ldevs.containsKey(id[id.length - 2] * DeviceConfig.LDEV_PER_CU + id[id.length - 1])) {
                continue;
            }
            SanObject o = answer.addObj();
            (holder == null ? o : o.newObj(holder)).putIntArray("Id", id);
        }
    }

    /** {Alus: [{Ldev: {Id}}]}: each asked volume is answered as not being an ALU. */
    void boundSlus(SanRequest q, SanResponse r) throws SanDataException {
        SanList answer = r.newList("Alus");
        boolean any = false;
        for (SanObject a : list(q, "Alus")) {
            SanObject ldev = a.getObj("Ldev");
            SanObject o = answer.addObj();
            o.newObj("Ldev").putIntArray("Id", ldev == null ? null : ldev.getIntArray("Id"));
            o.newList("BoundSlus");
            KeyValueIscsi.elementError(o, MSG_NOT_ALU);
            any = true;
        }
        KeyValueIscsi.failedIf(r, any ? MSG_NOT_ALU : 0);
    }
}
