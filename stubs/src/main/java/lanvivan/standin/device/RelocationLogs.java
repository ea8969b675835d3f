/* Stand-in for the storage array and its service processor, a device we can't have: the relocation logs it makes. */
package lanvivan.standin.device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

/**
 * Relocation logs of the tiered pools, made and removed by key-value functions
 * ({@code "LogInfo": {Type, "File": {Name, CreateTime}}}): the service processor writes
 * {@code <SN base path>/hdtlogcli/<Name>.tgz}, where the program lists and downloads it, a gzip-compressed tar
 * holding {@code <Name>/RelocationLog.csv}, the tiered (DT) pools of the configuration. The SN base path is the
 * system property SN_BasePath, else SN_DataPath (the start sets it from its data folder argument).
 */
final class RelocationLogs {

    private final DeviceConfig config;

    private RelocationLogs(DeviceConfig config) {
        this.config = config;
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
        RelocationLogs k = new RelocationLogs(config);
        f.put("VVOLcreateRelocationLog", (g, q, r) -> k.create(q));
        f.put("VVOLdeleteRelocationLog", (g, q, r) -> k.delete(q));
    }

    private static File file(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        String name = q.getObj("LogInfo").getObj("File").getString("Name");
        String base = System.getProperty("SN_BasePath", System.getProperty("SN_DataPath"));
        if (name == null || name.isEmpty() || base == null) {
            throw new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, "no relocation log folder or name");
        }
        return new File(new File(base, "hdtlogcli"), name + ".tgz");
    }

    /** Writes the relocation log; a log of that name already made is refused. */
    void create(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        File f = file(q);
        if (f.exists()) {
            throw new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, "relocation log " + f.getName() + " exists");
        }
        StringBuilder csv = new StringBuilder("RelocationLog\r\nPool ID,Pool Name,DP Volumes\r\n");
        for (DeviceConfig.Pool p : config.pools.values()) {
            if ("DT".equals(p.kind)) {
                int n = 0;
                for (DeviceConfig.Ldev l : config.ldevs.values()) {
                    n += l.pool == p.id && !l.poolVolume ? 1 : 0;
                }
                csv.append(p.id).append(',').append(p.name).append(',').append(n).append("\r\n");
            }
        }
        String name = f.getName().substring(0, f.getName().length() - ".tgz".length());
        f.getParentFile().mkdirs();
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(f))) {
            ReportArchive.tarEntry(out, name + "/RelocationLog.csv", csv.toString().getBytes(StandardCharsets.UTF_8));
            out.write(new byte[1024]);
        } catch (IOException e) {
            throw new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, "relocation log " + f + ": " + e);
        }
    }

    /** Removes the relocation log; one not made is refused. */
    void delete(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        File f = file(q);
        if (!f.delete()) {
            throw new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, "no relocation log " + f.getName());
        }
    }
}
