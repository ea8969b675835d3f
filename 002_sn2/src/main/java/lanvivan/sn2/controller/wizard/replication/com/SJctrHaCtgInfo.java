package lanvivan.sn2.controller.wizard.replication.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * GAD PairのConsistencyGroup毎の情報保持クラス
 */
public class SJctrHaCtgInfo implements Serializable, Comparable<Object>{

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = 7920110117183646130L;

    /**
     * Consistency Group ID
     */
    private int ctgId = -1;

    /**
     * CTG Usage<br>
     * 0…CTG Unused<br>
     * 1…system data volume<br>
     * 2…external storage virtualization<br>
     * 3…global-active device
     */
    private int usage = 0;

    /**
     * CTG Status<br>
     * 0…Normal<br>
     * 1…Suspending or Suspended<br>
     * 2…Failure
     */
    private int status = -1;
    
    /**
     * CTGに登録されているGAD Pair情報
     */
    private List<SJmoHAPairVolInfo> gadPairVolList = new ArrayList<>();
    
    /**
     * QuorumDisk未使用フラグ
     */
    private boolean quorumDiskDisable = true;
    
    /**
     * QuorumDiskのQuorumDisk ID
     */
    private int quorumDiskId = -1;
    
    /**
     * QuorumDiskが含まれるミラーID
     */
    private int mirrorId = -1;
    
    /**
     * GAD Pair数
     */
    private int numOfPairs = 0;
    
    /**
     * ローカル側GAD Pair位置
     * 1 or 2
     */
    private int localPairPosition = -1;
    
    /**
     * Virtual DKC情報
     */
    private SJmoHUVMVirtualDkc virtualDkc = null;
    
    /**
     * Copy Pace
     * LOW : 1〜5 、MEDIUM : 6〜10、 HIGH : 11〜15
     */
    private int copyPace = -1;

    /**
     * ctgIdを返す<br>
     * Consistency Group ID<br>
     * デフォルトは-1
     * @return ctgId
     */
    public int getCtgId() {
        return ctgId;
    }

    /**
     * ctgIdをセットする<br>
     * Consistency Group ID<br>
     * @param ctgId セットする ctgId
     */
    public void setCtgId(int ctgId) {
        this.ctgId = ctgId;
    }

    /**
     * usageを返す<br>
     * CTG Usage<br>
     * 0…CTG Unused<br>
     * 1…system data volume<br>
     * 2…external storage virtualization<br>
     * 3…global-active device<br>
     * デフォルトは0
     * @return usage
     */
    public int getUsage() {
        return usage;
    }

    /**
     * usageをセットする<br>
     * CTG Usage<br>
     * 0…CTG Unused<br>
     * 1…system data volume<br>
     * 2…external storage virtualization<br>
     * 3…global-active device<br>
     * @param usage セットする usage
     */
    public void setUsage(int usage) {
        this.usage = usage;
    }

    /**
     * statusを返す<br>
     * CTG Status<br>
     * 0…Normal<br>
     * 1…Suspending or Suspended<br>
     * 2…Failure<br>
     * デフォルトは-1
     * @return status
     */
    public int getStatus() {
        return status;
    }

    /**
     * statusをセットする<br>
     * CTG Status<br>
     * 0…Normal<br>
     * 1…Suspending or Suspended<br>
     * 2…Failure<br>
     * @param status セットする status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * gadPairVolListを返す<br>
     * CTGに登録されているGAD Pair情報<br>
     * デフォルトはnew ArrayList<SJmoHAPairVolInfo>()
     * @return gadPairVolList
     */
    public List<SJmoHAPairVolInfo> getGadPairVolList() {
        // Returns the live list, so callers that add or remove entries change this CTG's pair set
        // directly.
        return gadPairVolList;
    }

    /**
     * gadPairVolListをセットする<br>
     * CTGに登録されているGAD Pair情報<br>
     * @param gadPairVolList セットする gadPairVolList
     */
    public void setGadPairVolList(List<SJmoHAPairVolInfo> gadPairVolList) {
        // Stores the given reference as is; a null here makes getGadPairVolList return null
        // instead of the default empty list.
        this.gadPairVolList = gadPairVolList;
    }

    /**
     * quorumDiskDisableを返す<br>
     * QuorumDisk未使用フラグ<br>
     * デフォルトはtrue
     * @return quorumDisk未使用フラグ
     */
    public boolean isQuorumDiskDisable() {
        return quorumDiskDisable;
    }

    /**
     * quorumDiskDisableをセットする<br>
     * QuorumDisk未使用フラグ<br>
     * @param quorumDiskDisable セットする quorumDiskDisable
     */
    public void setQuorumDiskDisable(boolean quorumDiskDisable) {
        // The default true means no quorum disk, so quorumDiskId and mirrorId stay -1 until this
        // is set to false.
        this.quorumDiskDisable = quorumDiskDisable;
    }

    /**
     * quorumDiskIdを返す<br>
     * QuorumDiskのQuorumDisk ID<br>
     * デフォルトは-1
     * @return quorumDiskId
     */
    public int getQuorumDiskId() {
        return quorumDiskId;
    }

    /**
     * quorumDiskIdをセットする<br>
     * QuorumDiskのQuorumDisk ID<br>
     * @param quorumDiskId セットする quorumDiskId
     */
    public void setQuorumDiskId(int quorumDiskId) {
        this.quorumDiskId = quorumDiskId;
    }

    /**
     * mirrorIdを返す<br>
     * QuorumDiskが含まれるミラーID<br>
     * デフォルトは-1
     * @return mirrorId
     */
    public int getMirrorId() {
        return mirrorId;
    }

    /**
     * mirrorIdをセットする<br>
     * QuorumDiskが含まれるミラーID<br>
     * @param mirrorId セットする mirrorId
     */
    public void setMirrorId(int mirrorId) {
        this.mirrorId = mirrorId;
    }
    
    /**
     * numOfPairsを返す<br>
     * GAD Pair数<br>
     * デフォルトは0
     * @return numOfPairs
     */
    public int getNumOfPairs() {
        return numOfPairs;
    }

    /**
     * numOfPairsをセットする<br> 
     * GAD Pair数<br>
     * @param numOfPairs セットする numOfPairs
     */
    public void setNumOfPairs(int numOfPairs) {
        // Kept separately from gadPairVolList, so nothing forces the two to agree; callers must
        // keep them in step.
        this.numOfPairs = numOfPairs;
    }

    /**
     * localPairPositionを返す<br>
     * ローカル側GAD Pair位置<br>
     * 1 or 2<br>
     * デフォルトは-1
     * @return localPairPosition
     */
    public int getLocalPairPosition() {
        return localPairPosition;
    }

    /**
     * localPairPositionをセットする<br>
     * ローカル側GAD Pair位置<br>
     * 1 or 2<br>
     * @param localPairPosition セットする localPairPosition
     */
    public void setLocalPairPosition(int localPairPosition) {
        // Nothing checks the value; anything other than 1 or 2, including the default -1, means
        // the position is unset.
        this.localPairPosition = localPairPosition;
    }

    /**
     * virtualDkcを返す<br>
     * Virtual DKC情報<br>
     * デフォルトはnull
     * @return virtualDkc
     */
    public SJmoHUVMVirtualDkc getVirtualDkc() {
        return virtualDkc;
    }

    /**
     * virtualDkcをセットする<br>
     * Virtual DKC情報<br>
     * @param virtualDkc セットする virtualDkc
     */
    public void setVirtualDkc(SJmoHUVMVirtualDkc virtualDkc) {
        this.virtualDkc = virtualDkc;
    }

    /**
     * copyPaceを返す<br>
     * Copy Pace<br>
     * LOW : 1〜5 、MEDIUM : 6〜10、 HIGH : 11〜15<br>
     * デフォルトは-1
     * @return copyPace
     */
    public int getCopyPace() {
        return copyPace;
    }

    /**
     * copyPaceをセットする<br>
     * Copy Pace<br>
     * LOW : 1〜5 、MEDIUM : 6〜10、 HIGH : 11〜15<br>
     * @param copyPace セットする copyPace
     */
    public void setCopyPace(int copyPace) {
        // The value is not range-checked; -1 stays as the unset marker outside the 1 to 15 span.
        this.copyPace = copyPace;
    }

    @Override
    public String toString(){
        // The ctg ID in decimal form is the text used both for display and as the ordering key in
        // compareTo.
        return String.valueOf(getCtgId());
    }

    @Override
    public int compareTo(Object keyObj) {
        // Ordering is by string, not by number, so 10 sorts before 9. Any object can be compared
        // through its toString, and a null argument throws NullPointerException.
        return this.toString().compareTo(keyObj.toString());
    }
}
