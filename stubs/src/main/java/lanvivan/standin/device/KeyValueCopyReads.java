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
 * Key-value reads of Thin Image pairs and of ALU/SLU bindings (virtual volumes). The configuration holds no
 * Thin Image pair: every asked LDEV is answered as a volume with none. ALUs and SLUs are those of
 * {@link VolumeSettingWrites}.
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
        // {Ldevs: [{Id}]}: the conglomerate LU id of each ALU ("Alu": {Id}) and SLU ("Slu": {Id})
        f.put("VVOLreadConglomerateLuId", (g, q, r) -> k.conglomerateLuIds(q, r));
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

    /** The LDEV an {Id} names, or null. */
    private DeviceConfig.Ldev ldev(SanObject o) throws SanDataException {
        int[] id = o == null ? null : o.getIntArray("Id");
        return id == null ? null : config.ldevs.get(id[id.length - 2] * DeviceConfig.LDEV_PER_CU + id[id.length - 1]);
    }

    /** {Ldevs: [{Id}]}: each asked LDEV held, with the ALU id of an ALU and the SLU id of an SLU. */
    void conglomerateLuIds(SanRequest q, SanResponse r) throws SanDataException {
        SanList answer = r.newList("Ldevs");
        for (SanObject a : list(q, "Ldevs")) {
            DeviceConfig.Ldev l = ldev(a);
            if (l == null) {
                continue;
            }
            SanObject o = answer.addObj();
            o.putIntArray("Id", a.getIntArray("Id"));
            if (config.volumeSettings.isAlu(l)) {
                o.newObj("Alu").putByteArray("Id", VolumeSettingWrites.aluId(l));
            }
            if (config.volumeSettings.isSlu(l)) {
                o.newObj("Slu").putByteArray("Id", VolumeSettingWrites.sluId(l));
            }
        }
    }

    /** {Alus: [{Ldev: {Id}}]}: each ALU with its bound SLUs ("Slus": [{Ldev: {Id}, Id}]); any other volume answers an error. */
    void boundSlus(SanRequest q, SanResponse r) throws SanDataException {
        SanList answer = r.newList("Alus");
        int failed = 0;
        for (SanObject a : list(q, "Alus")) {
            SanObject ldev = a.getObj("Ldev");
            DeviceConfig.Ldev alu = ldev(ldev);
            SanObject o = answer.addObj();
            o.newObj("Ldev").putIntArray("Id", ldev == null ? null : ldev.getIntArray("Id"));
            SanList slus = o.newList("Slus");
            boolean isAlu = alu != null && config.volumeSettings.isAlu(alu);
            for (DeviceConfig.Ldev slu : isAlu ? config.volumeSettings.boundSlus(alu) : new ArrayList<DeviceConfig.Ldev>()) {
                SanObject b = slus.addObj();
                b.newObj("Ldev").putIntArray("Id", new int[] { 0, slu.cu, slu.ldev });
                b.putByteArray("Id", VolumeSettingWrites.sluId(slu));
            }
            KeyValueIscsi.elementError(o, isAlu ? 0 : MSG_NOT_ALU);
            failed = failed != 0 || isAlu ? failed : MSG_NOT_ALU;
        }
        KeyValueIscsi.failedIf(r, failed);
    }
}
