/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import lanvivan.common.Robj_interface_HIHsmSetMigrationInfoEx;
import lanvivan.serverux.data.HIHsmErrorInfo;

/**
 * Volume migration plans to set, cancel or delete: source and target LDEV of each pair; the device fills in an error code per pair.
 */
public class HIHsmSetMigrationInfoEx extends MonArg implements Robj_interface_HIHsmSetMigrationInfoEx, lanvivan.serverux.dataimpl.SanRmiInputInterface {

    private static final long serialVersionUID = 1L;

    private int migrationCancel;
    private int ownerID;
    private int[] sourceLdkc;
    private int[] sourceCu;
    private int[] sourceLdev;
    private int[] targetLdkc;
    private int[] targetCu;
    private int[] targetLdev;
    private HIHsmErrorInfo errorInfo;

    /** @param count number of migration pairs */
    public HIHsmSetMigrationInfoEx(int count) {
        sourceLdkc = new int[count];
        sourceCu = new int[count];
        sourceLdev = new int[count];
        targetLdkc = new int[count];
        targetCu = new int[count];
        targetLdev = new int[count];
        errorInfo = new HIHsmErrorInfo(new int[count]);
    }

    /** @param migrationCancel kind of setting (1: migrate, other: cancel or delete plans) */
    public void setMigrationCancel(int migrationCancel) {
        this.migrationCancel = migrationCancel;
    }

    /** Sets the source and target LDEVs of every pair, and the owner. */
    public void setAllParam(int[] sourceLdkc, int[] sourceCu, int[] sourceLdev, int[] targetLdkc, int[] targetCu,
            int[] targetLdev, int ownerID) {
        this.sourceLdkc = sourceLdkc;
        this.sourceCu = sourceCu;
        this.sourceLdev = sourceLdev;
        this.targetLdkc = targetLdkc;
        this.targetCu = targetCu;
        this.targetLdev = targetLdev;
        this.ownerID = ownerID;
        if (errorInfo.getErrorCodes().length != sourceLdkc.length) {
            errorInfo = new HIHsmErrorInfo(new int[sourceLdkc.length]);
        }
    }

    /** @return the error code of each pair after the setting was applied */
    public HIHsmErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(HIHsmErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int[] getSourceLdkc() {
        return sourceLdkc;
    }

    public short getSourceLdkc(int index) {
        return (short) sourceLdkc[index];
    }

    public short getSourceCu(int index) {
        return (short) sourceCu[index];
    }

    public short getSourceLdev(int index) {
        return (short) sourceLdev[index];
    }

    public short getTargetLdkc(int index) {
        return (short) targetLdkc[index];
    }

    public short getTargetCu(int index) {
        return (short) targetCu[index];
    }

    public short getTargetLdev(int index) {
        return (short) targetLdev[index];
    }
}
