/*
 * Holds one HA pair volume's state, filled from an RJiHAget1PairSummary record. The constructor
 * splits the packed pair LDEV number into LDKC, CU and LDEV bytes. It parses the two timestamp
 * strings into Dates and turns the "h:m:s" copy time into seconds. toString() builds a key from
 * the controller ID, the serial number, this volume's index key and the P-VOL index key, and
 * caches it in strIndexKey. Each setter that changes one of those parts empties the cache so the
 * next call rebuilds it. compareTo() orders on the same parts numerically and falls back to the
 * key strings when the serial is not a decimal int.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJmoHAPairVolInfo extends SJmoReplicationPairVolInfo {

    private static final long serialVersionUID = 1854877182944538621L;

    /**
     * Packed LDEV number of the pair: the constructor reads bits 16–23 as LDKC, 8–15 as CU and 0–7
     * as LDEV. The -1 defaults here and below mean the value was never set.
     */
    private int         iPairLDEV = -1;
    private int         iAttribute = -1;
    private int         iPairLDEVAttribute = -1;
    private String      strPairSN = "";
    private int         iPairSSID = -1;
    /**
     * Read and written through getIPairModel/setIPairModel; it is the first part of the toString()
     * key, so its setter clears the cached key.
     */
    private int         iPairControllerID = -1;
    private int         iCopyProgress = -1;

    private SJmoLuIndex pairLU = null;
    private int         iPairStatus = -1;
    private int         iPathGroup = -1;
    private boolean     bBelongSyncCTG = false;
    private int         iSyncCTG = -1;
    private int         iCopyPace = -1;
    /**
     * Stays null when the summary has no creation-time string or the string does not parse with
     * the constructor's pattern; the renewal time below follows the same rule.
     */
    private Date        daPairCreateTime = null;
    private Date        daPairRenewTime = null;
    /**
     * Copy completion time in seconds, left at -1 when the source string is missing or is not
     * three numeric parts.
     */
    private long        lPairCopyTime = -1;
    private boolean     bQuorumDisabled = false;
    private int         iQuorumID = -1;
    private int         iSSWS = -1;
    private int         iIOMode = -1;
    private int         iHAErrInf = -1;
    private int         iMuNo = -1;

    private int         iInitialSetting = -1;
    private int         iSuspended = -1;
    private boolean     bQueue = false;
    /**
     * Holds the array reference given to setOption, which stores it without copying.
     */
    private int[]       iArrHAOption = null;

    private int         iGroupStatus = -1;
    private int         iBlockadeMode = -1;

    // Cached key returned by toString(); cleared whenever a key component changes
    private String      strIndexKey = "";

    /**
     * デフォルトコンストラクタ
     */
    public SJmoHAPairVolInfo() {
        super();
    }

    /**
     * @param   rmiPairSummary  [IN]    RJiHAget1PairSummary
     * @throws  RuntimeException rmiPairSummary が null の場合
     */
    public SJmoHAPairVolInfo(RJiHAget1PairSummary rmiPairSummary) {
        // One ParsePosition is shared by both timestamp parses, which is why its index is rewound
        // before the second parse.
        ParsePosition pos = new ParsePosition( 0 );
        // "HH" is the 0-23 hour field, and a SimpleDateFormat parses leniently by default, so an
        // out-of-range hour still parses and rolls forward.
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // A null summary skips all copying and reaches the else branch, which throws the exception
        // built by SJmoUtility.getException.
        if (null != rmiPairSummary) {
            // Each component takes one byte of the packed number, and the 0xff mask drops higher
            // bits; e.g. 0x0A1B2C gives LDKC 0x0A, CU 0x1B and LDEV 0x2C.
            setSLdkc((short) ((rmiPairSummary.getPairLDEV() >> 16) & 0xff));

            setSCu((short) ((rmiPairSummary.getPairLDEV() >> 8) & 0xff));
            
            setSLdev((short) (rmiPairSummary.getPairLDEV()  & 0xff));
                
            setIPairLDEV(rmiPairSummary.getPairLDEV());
            setIAttribute(rmiPairSummary.getAttr());
            setIPairLDEVAttribute(rmiPairSummary.getPairLDEVAttr());
            setStrPairSN(rmiPairSummary.getPairSN());
            setIPairSSID(rmiPairSummary.getPairSSID());
            setIPairModel(rmiPairSummary.getPairModel());
            // Builds a new LU index from the summary's LU, narrowing the port and host group
            // numbers to short, so this object holds its own LU index.
            SJmoLuIndex luIndex = new SJmoLuIndex();
            luIndex.setSPort((short) rmiPairSummary.getPairLU().getPortNo());
            luIndex.setSHostGroup((short) rmiPairSummary.getPairLU().getGroupNo());
            luIndex.setILUN(rmiPairSummary.getPairLU().getLUN());
            setPairLU(luIndex);
            setIPairStatus(rmiPairSummary.getPairStatus());
            setIPathGroup(rmiPairSummary.getPathGrp());
            
            // The summary's group flag, group number and correspond rate are stored in the
            // consistency-group and copy-progress fields.
            setBHasGroup(rmiPairSummary.hasGroup());
            setIGroup(rmiPairSummary.getGroup());
            setICorrespondRate(rmiPairSummary.getCorrespondRate());
            
            setICopyPace(rmiPairSummary.getCopyPace());
            
            if (null != rmiPairSummary.getCreatePairAt()) {
                // On success parse returns the Date and leaves the error index at -1; otherwise
                // nothing is stored and the field keeps its null default.
                Date daPairCreateTime = df.parse(rmiPairSummary.getCreatePairAt(), pos );
                if (pos.getErrorIndex() == -1) {
                    setDaPairCreateTime(daPairCreateTime);
                }
            }else {
                SJmoUtility.putLogDetail(getClass().getSimpleName() , "Constructor" , "CreatePairAt is Null.");
            }
            
            if (null != rmiPairSummary.getStatusChangeAt() ) {
                // Rewinds to the start because the first parse moved the index past the end of the
                // creation-time text.
                pos.setIndex( 0 );
                Date daPairRenewTime = df.parse(rmiPairSummary.getStatusChangeAt(), pos );
                if (pos.getErrorIndex() == -1) {
                    setDaPairRenewTime(daPairRenewTime);
                }
                
            } else {
                SJmoUtility.putLogDetail(getClass().getSimpleName() , "Constructor" , "StatusChangeAt is Null.");
            }

            // "hh:mm:ss" is converted to seconds
            String strPairCopyTime = rmiPairSummary.getCopyCompleteTime();
            if (null != strPairCopyTime) {
                // Example: "02:30:15" splits into 2, 30 and 15, giving 15 + 30*60 + 2*3600 = 9015
                // seconds.
                String[] strAry = strPairCopyTime.split(":");
                // Input without exactly three non-empty parts, such as "30:15" or "1::5", is
                // skipped without a log and the time stays -1; split also drops trailing empty
                // parts, so "1:2:" has only two.
                if ( strAry.length == 3 && (0 != strAry[0].length()) && (0 != strAry[1].length()) && (0 != strAry[2].length()) ) {
                    try {
                        long lHour = Long.parseLong(strAry[0]);
                        long lMin = Long.parseLong(strAry[1]);
                        long lSec = Long.parseLong(strAry[2]);
                        
                        long lPairCopyTime = lSec + (lMin * 60L) + (lHour * 60L * 60L);
                        
                        setLPairCopyTime(lPairCopyTime);
                    } catch(NumberFormatException e) {
                        // Non-numeric parts are logged along with the raw string, and the copy
                        // time stays -1.
                        SJmoUtility.putLogDetail(getClass().getSimpleName() , "Constructor" , "CopyCompleteTime is invalid. (" + rmiPairSummary.getCopyCompleteTime() + ")");
                    }
                }
            } else {
                SJmoUtility.putLogDetail(getClass().getSimpleName() , "Constructor" , "PairCopyTime is Null.");
            }
            
            setBQuorumDisabled(rmiPairSummary.isQuorumDisabled());
            setIQuorumID(rmiPairSummary.getQuorumID());
            setISSWS(rmiPairSummary.isSSWS());
            setIIOMode(rmiPairSummary.getIOMode());
            // The obstacle value is stored in iHAErrInf and read back through getIObstacle.
            setIObstacle(rmiPairSummary.getObstacle());
            
            // The summary's mirror number is the value getIMuNo returns.
            setIMuNo(rmiPairSummary.getMirror());
            
            setIInitialSetting(rmiPairSummary.getiInitialSetting());
            setISuspended(rmiPairSummary.getiSuspended());
            setBQueue(rmiPairSummary.isQueue());
            setOption(rmiPairSummary.getOption());
            
            setIGroupStatus(rmiPairSummary.getGroupStatus());
            setIBlockadeMode(rmiPairSummary.getBlockadeMode());
            
        } else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107000,
                    getClass().getSimpleName(),
                    "Constructor");
        }
    }

    // ペア関係に設定されているLDEVID
    public int getIPairLDEV() {
        return iPairLDEV;
    }

    // 自分自身のLDEV属性
    public int getIAttribute() {
        return iAttribute;
    }

    // 相手のLDEV属性
    public int getIPairLDEVAttribute() {
        return iPairLDEVAttribute;
    }

    // 対向DKSのシリアルナンバー
    public String getStrPairSN() {
        return strPairSN;
    }

    // 対向LDEVのSSID
    public int getIPairSSID() {
        return iPairSSID;
    }

    // 対向CTLのモデルID
    public int getIPairModel() {
        // Returns the controller ID field; the pair model and the controller ID are one value in
        // this class.
        return iPairControllerID;
    }

    // 対向デバイスのLU
    public SJmoLuIndex getPairLU() {
        return pairLU;
    }
    // ペアステータス
    public int getIPairStatus() {
        return iPairStatus;
    }

    // Path Group
    public int getIPathGroup() {
        return iPathGroup;
    }

    // Consistency Groupに所属しているか
    public boolean hasGroup() {
        return bBelongSyncCTG;
    }

    // Consistency Group ID
    public int getIGroup() {
        return iSyncCTG;
    }

    // 同期率（Copy Progress）
    public int getICorrespondRate() {
        // Returns the copy-progress field, which the constructor fills from the summary's
        // correspond rate.
        return iCopyProgress;
    }

    // Copy Pace
    public int getICopyPace() {
        return iCopyPace;
    }

    // Pair Create Time
    public Date getDaPairCreateTime() {
        return daPairCreateTime;
    }

    // ペア状態を設定した時刻
    public Date getDaPairRenewTime() {
        return daPairRenewTime;
    }

    // コピー完了時間（秒）
    public long getLPairCopyTime() {
        return lPairCopyTime;
    }

    // Quorum Disable
    public boolean isQuorumDisabled() {
        return bQuorumDisabled;
    }

    // Quorum ID
    public int getIQuorumID() {
        return iQuorumID;
    }

    public int getISSWS() {
        return iSSWS;
    }

    public int getIIOMode() {
        return iIOMode;
    }

    public int getIObstacle() {
        return iHAErrInf;
    }

    // Mu#
    public int getIMuNo() {
        return iMuNo;
    }

    // Initial Setting
    public int getIInitialSetting() {
        return iInitialSetting;
    }

    // Suspend状態
    public int getISuspended() {
        return iSuspended;
    }

    public boolean isQueue() {
        return bQueue;
    }

    // Option
    public int[] getOption() {
        return iArrHAOption;
    }

    // Consistency Group Status
    public int getIGroupStatus() {
        return iGroupStatus;
    }

    // Blockade Mode
    public int getIBlockadeMode() {
        return iBlockadeMode;
    }

    @Override
    public void setSLdkc(short sLdkc){
        super.setSLdkc(sLdkc);
        // Clears the cached key so the next toString() rebuilds it with the new value; the other
        // key setters below follow the same pattern.
        this.strIndexKey = "";
    }
    
    @Override
    public void setSCu(short sCu){
        super.setSCu(sCu);
        this.strIndexKey = "";
    }
    
    @Override
    public void setSLdev(short sLdev){
        super.setSLdev(sLdev);
        this.strIndexKey = "";
    }
    
    @Override
    public void setAlPVolIndex(ArrayList<? extends SJmoLdevIndex> alPVolIndex){
        super.setAlPVolIndex(alPVolIndex);
        this.strIndexKey = "";
    }
    
    /**
     * Stores the packed number only; the LDKC, CU and LDEV components are split out by the
     * constructor alone, not here.
     */
    public void setIPairLDEV(int pairLDEV) {
        iPairLDEV = pairLDEV;
    }

    public void setIAttribute(int attribute) {
        iAttribute = attribute;
    }

    public void setIPairLDEVAttribute(int pairLDEVAttribute) {
        iPairLDEVAttribute = pairLDEVAttribute;
    }

    public void setStrPairSN(String strPairSN) {
        this.strPairSN = strPairSN;
        // The serial number is part of the key and must parse as an int for toString() and
        // compareTo() to use it numerically.
        this.strIndexKey = "";
    }

    public void setIPairSSID(int pairSSID) {
        iPairSSID = pairSSID;
    }

    public void setIPairModel(int iPairControllerID) {
        this.iPairControllerID = iPairControllerID;
        this.strIndexKey = "";
    }

    public void setPairLU(SJmoLuIndex pairLU) {
        // Does not clear the cached key, since the LU is not part of it.
        this.pairLU = pairLU;
    }

    public void setIPairStatus(int pairStatus) {
        iPairStatus = pairStatus;
    }

    public void setIPathGroup(int pathGroup) {
        iPathGroup = pathGroup;
    }

    public void setBHasGroup(boolean belongSyncCTG) {
        bBelongSyncCTG = belongSyncCTG;
    }

    public void setIGroup(int syncCTG) {
        iSyncCTG = syncCTG;
    }

    public void setICorrespondRate(int copyProgress) {
        iCopyProgress = copyProgress;
    }

    public void setICopyPace(int copyPace) {
        iCopyPace = copyPace;
    }

    public void setDaPairCreateTime(Date daPairCreateTime) {
        this.daPairCreateTime = daPairCreateTime;
    }

    public void setDaPairRenewTime(Date daPairRenewTime) {
        this.daPairRenewTime = daPairRenewTime;
    }

    public void setLPairCopyTime(long pairCopyTime) {
        lPairCopyTime = pairCopyTime;
    }

    public void setBQuorumDisabled(boolean quorumDisabled) {
        bQuorumDisabled = quorumDisabled;
    }

    public void setIQuorumID(int quorumID) {
        iQuorumID = quorumID;
    }

    public void setISSWS(int ssws) {
        iSSWS = ssws;
    }

    public void setIIOMode(int IOMode) {
        iIOMode = IOMode;
    }

    public void setIObstacle(int haErrInf) {
        iHAErrInf = haErrInf;
    }

    public void setIMuNo(int muNo) {
        iMuNo = muNo;
    }

    public void setIInitialSetting(int initialSetting) {
        iInitialSetting = initialSetting;
    }

    public void setISuspended(int suspended) {
        iSuspended = suspended;
    }

    public void setBQueue(boolean queue) {
        bQueue = queue;
    }

    public void setOption(int[] option) {
        iArrHAOption = option;
    }

    public void setIGroupStatus(int groupStatus) {
        iGroupStatus = groupStatus;
    }

    public void setIBlockadeMode(int blockadeMode) {
        iBlockadeMode = blockadeMode;
    }

    @Override
    public int compareTo(Object keyObj) {
        int iRet = 0;
        if (keyObj instanceof SJmoHAPairVolInfo) {
            try {
                SJmoHAPairVolInfo target = (SJmoHAPairVolInfo)keyObj;
                // Orders by controller ID, then numeric serial, then getIndex(), then P-VOL index,
                // each step by subtraction; e.g. serials "100" and "250" with equal controller IDs
                // give -150.
                iRet = this.iPairControllerID - target.iPairControllerID;
                if (0 == iRet) {
                    // A serial that is not a decimal int throws here, and the comparison falls
                    // back to the toString() keys.
                    int iSn = Integer.parseInt(this.strPairSN);
                    int iKeySN = Integer.parseInt(target.strPairSN);
                    iRet = iSn - iKeySN;
                    if (0 == iRet) {
                        iRet = getIndex() - target.getIndex();
                        // The P-VOL indexes are compared only when both sides have one.
                        if (0 == iRet && getPVolIndex() != null && target.getPVolIndex() != null) {
                            iRet = getPVolIndex().getIndex() - target.getPVolIndex().getIndex();
                        }
                    }
                }
            } catch (NumberFormatException e) {
                iRet = toString().compareTo(keyObj.toString());
            }

        } else {
            // Objects of other types are ordered by their key strings.
            iRet = toString().compareTo(keyObj.toString());
        }

        return iRet;
    }
    
    @Override
    public String toString(){
        // An empty cache means the key was never built or a key setter has cleared it.
        if (0 != strIndexKey.length()) {
            return strIndexKey;
        }
        try {
            
            // The key joins the controller ID (itoh width 2), the serial parsed as an int (width
            // 8), this volume's own index key and the P-VOL index key, which is empty when there
            // is no P-VOL.
            String strPairModel = SJmoUtility.itoh(iPairControllerID, 2);
            String strSn = SJmoUtility.itoh(Integer.parseInt(strPairSN), 8);
            String strPVolIndex = "";
            if (null != getPVolIndex()) {
                strPVolIndex = getPVolIndex().getIndexKey();
            }
            strIndexKey = strPairModel + strSn + getIndexKey() + strPVolIndex;
        } catch (NumberFormatException e) {
            // With a bad serial the key assignment above never runs, so an empty string is
            // returned and nothing is cached; the next call tries again.
            SJmoUtility.putLogDetail(getClass().getSimpleName() , "toString" , "strPairSN is invalid. (" + strPairSN + ")");
        }
        return strIndexKey;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Only the pair LU is replaced with its own clone here, so the copy can change its LU
        // without touching the original; other fields are as the superclass clone leaves them.
        SJmoHAPairVolInfo cloneObj = (SJmoHAPairVolInfo)super.clone();
        if (null != cloneObj.getPairLU()) {
            cloneObj.setPairLU((SJmoLuIndex)cloneObj.getPairLU().clone());
        }
        return cloneObj;
    }

    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // Clones through clone() and sets the data mode on the copy only.
        SJmoModelData_Base retObj = (SJmoModelData_Base) clone();
        retObj.setIDataMode( byDataMode );
        return retObj;
    }
}
