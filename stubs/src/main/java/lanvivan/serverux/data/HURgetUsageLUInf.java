/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Universal Replicator usage of one LU per sample.
 */
public class HURgetUsageLUInf extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int portID;
    private int hostgroupID;
    private int lun;
    private long[] writeRecord;
    private long[] writeTransfer;
    private long[] initHit;
    private long[] initTransfer;

    public HURgetUsageLUInf() {
    }

    public HURgetUsageLUInf(int portID, int hostgroupID, int lun, long[] writeRecord, long[] writeTransfer, long[] initHit, long[] initTransfer) {
        this.portID = portID;
        this.hostgroupID = hostgroupID;
        this.lun = lun;
        this.writeRecord = writeRecord;
        this.writeTransfer = writeTransfer;
        this.initHit = initHit;
        this.initTransfer = initTransfer;
    }

    public int getPortID() {
        return portID;
    }

    public int getHostgroupID() {
        return hostgroupID;
    }

    public int getLUN() {
        return lun;
    }

    public long[] getwriteRecord() {
        return writeRecord;
    }

    public long[] getwriteTransfer() {
        return writeTransfer;
    }

    public long[] getinitHit() {
        return initHit;
    }

    public long[] getinitTransfer() {
        return initTransfer;
    }
}
