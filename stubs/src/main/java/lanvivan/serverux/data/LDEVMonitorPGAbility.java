/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Performance of one parity group per sample.
 */
public class LDEVMonitorPGAbility extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int dg;
    private int pg;
    private long[] iOPerSec;
    private long[] iORateSeq;
    private long[] iORateRnd;
    private long[] iORateCFW;
    private long[] readIOPerSec;
    private long[] readSeq;
    private long[] readRnd;
    private long[] readCFW;
    private long[] writeIOPerSec;
    private long[] writeSeq;
    private long[] writeRnd;
    private long[] writeCFW;
    private long[] readHit;
    private long[] readHitSeq;
    private long[] readHitRnd;
    private long[] readHitCFW;
    private long[] writeHit;
    private long[] writeHitSeq;
    private long[] writeHitRnd;
    private long[] writeHitCFW;
    private long[] transRate;
    private long[] readTransRate;
    private long[] writeTransRate;
    private long[] responseTime;
    private long[] readResponseTime;
    private long[] writeResponseTime;
    private long[] dataTransCtoD;
    private long[] backTransCtoD;
    private long[] backTransDtoCSeq;
    private long[] backTransDtoCRnd;

    public LDEVMonitorPGAbility() {
    }

    public LDEVMonitorPGAbility(int dg, int pg, long[] iOPerSec, long[] iORateSeq, long[] iORateRnd, long[] iORateCFW, long[] readIOPerSec, long[] readSeq, long[] readRnd, long[] readCFW, long[] writeIOPerSec, long[] writeSeq, long[] writeRnd, long[] writeCFW, long[] readHit, long[] readHitSeq, long[] readHitRnd, long[] readHitCFW, long[] writeHit, long[] writeHitSeq, long[] writeHitRnd, long[] writeHitCFW, long[] transRate, long[] readTransRate, long[] writeTransRate, long[] responseTime, long[] readResponseTime, long[] writeResponseTime, long[] dataTransCtoD, long[] backTransCtoD, long[] backTransDtoCSeq, long[] backTransDtoCRnd) {
        this.dg = dg;
        this.pg = pg;
        this.iOPerSec = iOPerSec;
        this.iORateSeq = iORateSeq;
        this.iORateRnd = iORateRnd;
        this.iORateCFW = iORateCFW;
        this.readIOPerSec = readIOPerSec;
        this.readSeq = readSeq;
        this.readRnd = readRnd;
        this.readCFW = readCFW;
        this.writeIOPerSec = writeIOPerSec;
        this.writeSeq = writeSeq;
        this.writeRnd = writeRnd;
        this.writeCFW = writeCFW;
        this.readHit = readHit;
        this.readHitSeq = readHitSeq;
        this.readHitRnd = readHitRnd;
        this.readHitCFW = readHitCFW;
        this.writeHit = writeHit;
        this.writeHitSeq = writeHitSeq;
        this.writeHitRnd = writeHitRnd;
        this.writeHitCFW = writeHitCFW;
        this.transRate = transRate;
        this.readTransRate = readTransRate;
        this.writeTransRate = writeTransRate;
        this.responseTime = responseTime;
        this.readResponseTime = readResponseTime;
        this.writeResponseTime = writeResponseTime;
        this.dataTransCtoD = dataTransCtoD;
        this.backTransCtoD = backTransCtoD;
        this.backTransDtoCSeq = backTransDtoCSeq;
        this.backTransDtoCRnd = backTransDtoCRnd;
    }

    public int getDG() {
        return dg;
    }

    public int getPG() {
        return pg;
    }

    public long[] getIOPerSec() {
        return iOPerSec;
    }

    public long[] getIORateSeq() {
        return iORateSeq;
    }

    public long[] getIORateRnd() {
        return iORateRnd;
    }

    public long[] getIORateCFW() {
        return iORateCFW;
    }

    public long[] getReadIOPerSec() {
        return readIOPerSec;
    }

    public long[] getReadSeq() {
        return readSeq;
    }

    public long[] getReadRnd() {
        return readRnd;
    }

    public long[] getReadCFW() {
        return readCFW;
    }

    public long[] getWriteIOPerSec() {
        return writeIOPerSec;
    }

    public long[] getWriteSeq() {
        return writeSeq;
    }

    public long[] getWriteRnd() {
        return writeRnd;
    }

    public long[] getWriteCFW() {
        return writeCFW;
    }

    public long[] getReadHit() {
        return readHit;
    }

    public long[] getReadHitSeq() {
        return readHitSeq;
    }

    public long[] getReadHitRnd() {
        return readHitRnd;
    }

    public long[] getReadHitCFW() {
        return readHitCFW;
    }

    public long[] getWriteHit() {
        return writeHit;
    }

    public long[] getWriteHitSeq() {
        return writeHitSeq;
    }

    public long[] getWriteHitRnd() {
        return writeHitRnd;
    }

    public long[] getWriteHitCFW() {
        return writeHitCFW;
    }

    public long[] getTransRate() {
        return transRate;
    }

    public long[] getReadTransRate() {
        return readTransRate;
    }

    public long[] getWriteTransRate() {
        return writeTransRate;
    }

    public long[] getResponseTime() {
        return responseTime;
    }

    public long[] getReadResponseTime() {
        return readResponseTime;
    }

    public long[] getWriteResponseTime() {
        return writeResponseTime;
    }

    public long[] getDataTransCtoD() {
        return dataTransCtoD;
    }

    public long[] getBackTransCtoD() {
        return backTransCtoD;
    }

    public long[] getBackTransDtoCSeq() {
        return backTransDtoCSeq;
    }

    public long[] getBackTransDtoCRnd() {
        return backTransDtoCRnd;
    }
}
