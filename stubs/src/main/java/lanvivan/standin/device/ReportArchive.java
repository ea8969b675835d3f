/* Stand-in for the storage array and its service processor, a device we can't have: the configuration report archive it makes. */
package lanvivan.standin.device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * The archive of a configuration report, where the program downloads it:
 * {@code <output folder>/archive/Report_<report name>.tgz}, a gzip-compressed tar holding
 * {@code <folder name>/LdevInfo.csv}, the LDEVs of the configuration when the report was made.
 */
final class ReportArchive {

    private ReportArchive() {
    }

    /** The archive of the report, its output folder given with '\' or '/' separators. */
    static File file(DeviceConfig.Report r) {
        File dir = new File(r.outputDir.replace('\\', '/').replace('/', File.separatorChar));
        return new File(new File(dir, "archive"), "Report_" + r.name + ".tgz");
    }

    /** Writes the archive of the report from the configuration. */
    static void write(DeviceConfig config, DeviceConfig.Report r) throws IOException {
        StringBuilder csv = new StringBuilder("LdevInfo\r\nLDEV#,ECC Group,Volume Size(MB),LDEV Name\r\n");
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            csv.append(String.format("00:%02X:%02X,%s,%d,%s\r\n", l.cu, l.ldev, l.pg == null ? "-" : l.pg,
                    l.blocks / 2048, l.name));
        }
        File f = file(r);
        f.getParentFile().mkdirs();
        OutputStream out = new GZIPOutputStream(new FileOutputStream(f));
        try {
            tarEntry(out, f.getParentFile().getParentFile().getName() + "/LdevInfo.csv",
                    csv.toString().getBytes(StandardCharsets.UTF_8));
            out.write(new byte[1024]);
        } finally {
            out.close();
        }
    }

    /** Removes the archive and the report's folders it leaves empty. */
    static void delete(DeviceConfig.Report r) {
        File f = file(r);
        f.delete();
        f.getParentFile().delete();
        f.getParentFile().getParentFile().delete();
    }

    /** One file of a ustar archive: header block, then the data padded to whole blocks. */
    static void tarEntry(OutputStream out, String name, byte[] data) throws IOException {
        byte[] h = new byte[512];
        put(h, 0, name);
        put(h, 100, "0000644");
        put(h, 108, "0000000");
        put(h, 116, "0000000");
        put(h, 124, String.format("%011o", data.length));
        put(h, 136, String.format("%011o", System.currentTimeMillis() / 1000));
        put(h, 148, "        ");
        h[156] = '0';
        put(h, 257, "ustar");
        put(h, 263, "00");
        int sum = 0;
        for (byte b : h) {
            sum += b & 0xff;
        }
        put(h, 148, String.format("%06o", sum));
        h[154] = 0;
        out.write(h);
        out.write(data);
        out.write(new byte[(512 - data.length % 512) % 512]);
    }

    private static void put(byte[] h, int at, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, h, at, Math.min(b.length, 100));
    }
}
