/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;
import java.util.Date;

/**
 * One page of volume migration history: source and target of each migration, owner, action and date; the total count of records.
 */
public class HIHsmMigrationHistoryEx implements Serializable {

    private static final long serialVersionUID = 1L;

    private int totalCount;
    private int[] sourceLDKC;
    private int[] sourceCU;
    private int[] sourceLDEV;
    private int[] targetLDKC;
    private int[] targetCU;
    private int[] targetLDEV;
    private int[] sourceFB4;
    private int[] sourcePG;
    private int[] targetFB4;
    private int[] targetPG;
    private int[] ownerID;
    private int[] action;
    private boolean[] huvm;
    private Date[] migrationDate;

    public HIHsmMigrationHistoryEx() {
    }

    public HIHsmMigrationHistoryEx(int totalCount, int[] sourceLDKC, int[] sourceCU, int[] sourceLDEV, int[] targetLDKC, int[] targetCU, int[] targetLDEV, int[] sourceFB4, int[] sourcePG, int[] targetFB4, int[] targetPG, int[] ownerID, int[] action, boolean[] huvm, Date[] migrationDate) {
        this.totalCount = totalCount;
        this.sourceLDKC = sourceLDKC;
        this.sourceCU = sourceCU;
        this.sourceLDEV = sourceLDEV;
        this.targetLDKC = targetLDKC;
        this.targetCU = targetCU;
        this.targetLDEV = targetLDEV;
        this.sourceFB4 = sourceFB4;
        this.sourcePG = sourcePG;
        this.targetFB4 = targetFB4;
        this.targetPG = targetPG;
        this.ownerID = ownerID;
        this.action = action;
        this.huvm = huvm;
        this.migrationDate = migrationDate;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int[] getSourceLDKC() {
        return sourceLDKC;
    }

    public int getSourceLDKC(int index) {
        return sourceLDKC[index];
    }

    public int[] getSourceCU() {
        return sourceCU;
    }

    public int getSourceCU(int index) {
        return sourceCU[index];
    }

    public int[] getSourceLDEV() {
        return sourceLDEV;
    }

    public int getSourceLDEV(int index) {
        return sourceLDEV[index];
    }

    public int[] getTargetLDKC() {
        return targetLDKC;
    }

    public int getTargetLDKC(int index) {
        return targetLDKC[index];
    }

    public int[] getTargetCU() {
        return targetCU;
    }

    public int getTargetCU(int index) {
        return targetCU[index];
    }

    public int[] getTargetLDEV() {
        return targetLDEV;
    }

    public int getTargetLDEV(int index) {
        return targetLDEV[index];
    }

    public int[] getSourceFB4() {
        return sourceFB4;
    }

    public int getSourceFB4(int index) {
        return sourceFB4[index];
    }

    public int[] getSourcePG() {
        return sourcePG;
    }

    public int getSourcePG(int index) {
        return sourcePG[index];
    }

    public int[] getTargetFB4() {
        return targetFB4;
    }

    public int getTargetFB4(int index) {
        return targetFB4[index];
    }

    public int[] getTargetPG() {
        return targetPG;
    }

    public int getTargetPG(int index) {
        return targetPG[index];
    }

    public int[] getOwnerID() {
        return ownerID;
    }

    public int getOwnerID(int index) {
        return ownerID[index];
    }

    public int[] getAction() {
        return action;
    }

    public int getAction(int index) {
        return action[index];
    }

    public boolean[] getHUVM() {
        return huvm;
    }

    public boolean isHUVM(int index) {
        return huvm[index];
    }

    public Date[] getMigrationDate() {
        return migrationDate;
    }

    public Date getMigrationDate(int index) {
        return migrationDate[index];
    }

    /** @return the number of history records held */
    public int getSize() {
        return sourceLDKC == null ? 0 : sourceLDKC.length;
    }
}
