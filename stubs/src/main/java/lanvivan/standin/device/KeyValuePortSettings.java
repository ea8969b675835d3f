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
 * Key-value functions that change settings of Fibre ports and host groups: the T10 PI mode of ports and
 * the asymmetric access state of the LU paths of host groups. Each element is answered with its error.
 */
final class KeyValuePortSettings {

    static final int MSG_NO_PORT = 206430;
    static final int MSG_NO_HOST_GROUP = 206431;
    static final int MSG_BAD_STATE = 206432;

    private final DeviceConfig config;

    private KeyValuePortSettings(DeviceConfig config) {
        this.config = config;
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
        KeyValuePortSettings k = new KeyValuePortSettings(config);
        f.put("LUNMupdateT10pi", (g, q, r) -> k.t10pi(q, r));
        f.put("LUNMupdateAsymmetricAccessStatePerHG", (g, q, r) -> k.accessStates(q, r));
    }

    private static Iterable<SanObject> list(SanObject o, String key) throws SanDataException {
        SanList l = o.getList(key);
        return l == null ? new ArrayList<SanObject>() : l;
    }

    /** {@code "Ports": [{Id, T10pi}]}: Fibre ports only. */
    void t10pi(SanRequest q, SanResponse r) throws SanDataException {
        SanList answer = r.newList("Ports");
        int first = 0;
        for (SanObject o : list(q, "Ports")) {
            DeviceConfig.Port p = config.ports.get(o.getInt("Id"));
            int msg = p == null || p.isIscsi() ? MSG_NO_PORT : 0;
            if (msg == 0) {
                p.t10pi = o.getBoolean("T10pi");
                config.touch(Versions.port(p.id));
            }
            SanObject a = answer.addObj();
            a.putInt("Id", o.getInt("Id"));
            KeyValueIscsi.elementError(a, msg);
            first = first == 0 ? msg : first;
        }
        KeyValueIscsi.failedIf(r, first);
    }

    /**
     * {@code "AsymmetricAccessStateSettingOperations": [{AsymmetricAccessState, Port: {Id, HostGroup:
     * {Id}}}]}: state 0 (active/optimized) or 1 (active/non-optimized) for all LU paths of the group.
     */
    void accessStates(SanRequest q, SanResponse r) throws SanDataException {
        SanList answer = r.newList("AsymmetricAccessStateSettingOperations");
        int first = 0;
        for (SanObject o : list(q, "AsymmetricAccessStateSettingOperations")) {
            SanObject po = o.getObj("Port");
            SanObject ho = po == null ? null : po.getObj("HostGroup");
            int port = po == null ? -1 : po.getInt("Id");
            int hg = ho == null ? -1 : ho.getInt("Id");
            DeviceConfig.HostGroup h = config.hostGroup(port, hg);
            int state = o.getInt("AsymmetricAccessState");
            int msg = h == null ? MSG_NO_HOST_GROUP : state != 0 && state != 1 ? MSG_BAD_STATE : 0;
            if (msg == 0) {
                h.asymmetricAccessState = state;
                config.touch(Versions.port(port), Versions.luPath(port));
            }
            SanObject a = answer.addObj();
            a.putInt("AsymmetricAccessState", state);
            SanObject pa = a.newObj("Port");
            pa.putInt("Id", port);
            pa.newObj("HostGroup").putInt("Id", hg);
            KeyValueIscsi.elementError(a, msg);
            first = first == 0 ? msg : first;
        }
        KeyValueIscsi.failedIf(r, first);
    }
}
