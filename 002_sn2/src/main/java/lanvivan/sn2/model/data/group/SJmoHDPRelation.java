/*
 * Holds one DP volume's relation to its pool, keyed by the LDEV index it inherits: pool ID,
 * threshold, capacities, page counts, emulation type, tier settings and per-tier details.
 * setAllData fills most fields from a POOLgetAOUVolRelation3 and turns its tier array into
 * SJmoTierInfo objects through makeTierInfo. Numeric fields start at -1 and the pool ID starts at
 * -2. The tier rebalance, relocate, shrink and ZPR status and progress fields are not filled by
 * setAllData, so they keep -1 until their own setters run. clone gives the copy a tier list of its
 * own.
 */
package lanvivan.sn2.model.data.group;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_AouVolTierInfo;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJmoHDPRelation extends SJmoLdevIndex implements SJmoData_IF {

    private static final long  serialVersionUID = -5616661113700084685L;

    /**
     * Starts at -2 while the other numeric fields start at -1. setAllData and setIPoolId overwrite
     * it.
     */
    private int iPoolId = -2;
    private short sThreshold = -1;
    private long lPageCapa = -1; //プールのもつPageCapacity
    private long  lDPVolCapa = -1;
    private long  lDPVolUsed = -1;
    private long  lSwapControlFlg = -1;
    private long  lTotalCapaLBA = -1;
    private long  lUsedpage = -1;
    private int iEmulationType = -1;
    private short sTierLevel = -1;
    private int iTierControlFlag = -1;
    /**
     * Starts as an empty list rather than null. setAllData replaces it with the list built by
     * makeTierInfo.
     */
    private ArrayList<SJmoTierInfo> alDpVolTierInfo = new ArrayList<SJmoTierInfo>();
    private short sNewPageAssignmentTier = -1;
    private short sRelocationPriority = -1;
    private short sTierRebalanceAOUVolStatus = -1;
    private short sTierRebalanceAOUVolProgress = -1;
    private short sTierRelocateAOUVolStatus = -1;
    private short sTierRelocateAOUVolProgress = -1;
    private short sTierShrinkAOUVolStatus = -1;
    private short sTierShrinkAOUVolProgress = -1;
    private short sTierZPRAOUVolStatus = -1;
    private short sTierZPRAOUVolProgress = -1;
    private long  lReservedPage = -1; //新規ページカーブ
    private short sDataSaving = -1; //DataSaving Setting


    /**
     * Leaves every field at its start value, including the inherited LDEV parts. Callers fill them
     * through setAllData or the setters.
     */
    public SJmoHDPRelation() {
        // do nothing
    }

    /** コンストラクタ
     * POOLgetAOUVolRelation3を元にオブジェクトを作成する.
     * @param poolVolRel 作成の元となるオブジェクト
     * @throws SJmoException nullが渡される等、オブジェクトが正常に作成できない場合に発生する.
     */
    public SJmoHDPRelation(POOLgetAOUVolRelation3 poolVolRel) throws SJmoException {
        // A null source raises an SJmoException instead of producing an object with only start
        // values.
        if (null != poolVolRel) {
            setAllData(poolVolRel);
        } else {
            throw SJmoUtility.getException(201, 23
                    , 107000, getClass().getName(), "SJmoHDPRelation");
        }
    }

    /** すべてのデータを設定する
     * 引数からデータをコピーする.
     * @param poolVolRel 設定値取得元となるオブジェクト
     * @throws SJmoException nullが渡される等、オブジェクトが正常に設定できない場合に発生する.
     */
    public void setAllData(POOLgetAOUVolRelation3 poolVolRel) throws SJmoException {
        if (null != poolVolRel) {
            // The three inherited LDEV address parts are set first, and they form the key of this
            // relation.
            setSLdkc(poolVolRel.getSLDKC());
            setSCu(poolVolRel.getSCU());
            setSLdev(poolVolRel.getSLDEV());
            setIPoolId(poolVolRel.getSPoolId());
            setSThreshold(poolVolRel.getSThreshold());
            setLDPVolCapa(poolVolRel.getLAouVolCapa());
            setLDPVolUsed(poolVolRel.getLAouVolUsed());
            setLSwapControlFlg(poolVolRel.getLSwapControlFlg());
            setLPageCapa(poolVolRel.getLPageCapa());
            setLTotalCapaLBA(poolVolRel.getLAouVolLBA());
            setLUsedpage(poolVolRel.getLUsedPage());
            setIEmulationType(poolVolRel.getIEmulationType());
            setSTierLevel(poolVolRel.getSTierLevel());
            // iTierControlFlag is filled from the source's getSPbTSMControlFlag value.
            setITierControlFlag(poolVolRel.getSPbTSMControlFlag());
            // Replaces any earlier tier list with a new one built from the source array. A null
            // array gives an empty list.
            setAlDpVolTierInfo(makeTierInfo(poolVolRel.getObjAouVolTierInfo()));
            setsNewPageAssignmentTier(poolVolRel.getSNewPageAssignmentTier());
            setsRelocationPriority(poolVolRel.getSRelocationPriority());
            setLReservedPage(poolVolRel.getLReservedPage());
            setSDataSaving(poolVolRel.getSDataSaving());
        } else {
            // Same exception as the constructor. On a null source the object keeps its earlier
            // values.
            throw SJmoUtility.getException(201, 23
                    , 107000, getClass().getName(), "setAllData");
        }
    }

    /** Tierごとの詳細情報設定
     * TierNumに応じたオブジェクトを作成する
     *
     * @param tierInfo 設定元となるオブジェクト
     * @return 作成したオブジェクトの配列を表すリスト
     */
    ArrayList<SJmoTierInfo> makeTierInfo(Robj_interface_AouVolTierInfo[] tierInfo) {
        // Builds a new list on each call, so lists returned earlier are not changed.
        ArrayList<SJmoTierInfo> alRet = new ArrayList<SJmoTierInfo>();
        if (null != tierInfo) {
            for (int iTier = 0; iTier < tierInfo.length; iTier++) {
                if (null != tierInfo[iTier]) {
                    // Tier numbers are one-based array positions, not list positions. For example,
                    // an array of a, null, c gives two entries numbered 1 and 3, and the null slot
                    // is logged as Tier=1.
                    SJmoTierInfo mdTier = new SJmoTierInfo(iTier + 1, tierInfo[iTier]);
                    alRet.add(mdTier);
                } else {
                    SJmoUtility.putLogDetail("SJmoHDPRelation", "makeTierInfo",
                            "TierInfo failed Tier=" + iTier);
                }
            }
        } else {
            // A null array is logged and yields an empty list, never null.
            SJmoUtility.putLogDetail("SJmoHDPRelation", "makeTierInfo", "Invalid Param");
        }
        return alRet;
    }

    /**
     * iPoolIdのセッター
     * @param iPool PoolNumber
     */
    public void setIPoolId(int iPool) {
        // setAllData calls this with the source's pool ID.
        iPoolId = iPool;
    }

    /**
     * sThresholdのセッター
     * @param sThresh Threshold
     */
    public void setSThreshold(short sThresh) {
        sThreshold = sThresh;
    }

    /**
     * pageCapaのセッター
     * @param pageCapa pageに対するCapacity
     */
    public void setLPageCapa(long pageCapa) {
        lPageCapa = pageCapa;
    }

    /**
     * AOUVolCapacityのセッター
     * @param lDPCapa AouVolCapacity
     */
    public void setLDPVolCapa(long lDPCapa) {
        lDPVolCapa = lDPCapa;
    }

    /**
     * lAouVolUsedのセッター
     * @param lDPUsed AouVolUsed
     */
    public void setLDPVolUsed(long lDPUsed) {
        lDPVolUsed = lDPUsed;
    }

    /**
     * lSwapControlFlgのセッター
     * @param lSwapContFlg lSwapControlFlg
     */
    public void setLSwapControlFlg(long lSwapContFlg) {
        lSwapControlFlg = lSwapContFlg;
    }

    /**
     * lTotalCapaLBAのセッター
     * @param totalCapaLBA AouVolLBA
     */
    public void setLTotalCapaLBA(long totalCapaLBA) {
        lTotalCapaLBA = totalCapaLBA;
    }

    /**
     * usedpageのセッター
     * @param usedpage AouVolUsedPageNum
     */
    public void setLUsedpage(long usedpage) {
        lUsedpage = usedpage;
    }

    /**
     * emulationTypeのセッター
     * @param emulationType EmulationType
     */
    public void setIEmulationType(int emulationType) {
        iEmulationType = emulationType;
    }


    /**
     * AssignmentTierのセッター
     * @param sAssignmentTier
     */
    public void setsNewPageAssignmentTier(short sAssignmentTier){
        // Filled by setAllData, unlike the tier status and progress setters that follow.
        sNewPageAssignmentTier =  sAssignmentTier;
    }

    /**
     * RelocationPriorityのセッター
     * @param ReloPri
     */
    public void setsRelocationPriority(short ReloPri){
        sRelocationPriority = ReloPri;
    }

    /**
     * setsTierRebalanceAOUVolStatus
     * @param RebalanceStat
     */
    public void setsTierRebalanceAOUVolStatus(short RebalanceStat){
        // setAllData never calls this or the other rebalance, relocate, shrink and ZPR setters, so
        // these fields stay -1 unless set directly.
        sTierRebalanceAOUVolStatus = RebalanceStat;
    }

    /**
     * sTierRebalanceAOUVolProgress
     * @param RebalanceProg
     */
    public void setsTierRebalanceAOUVolProgress(short RebalanceProg){
        sTierRebalanceAOUVolProgress = RebalanceProg;
    }

    /**
     * sTierRelocateAOUVolStatus
     * @param RelocateStat
     */
    public void setsTierRelocateAOUVolStatus(short RelocateStat){
        sTierRelocateAOUVolStatus = RelocateStat;
    }

    /**
     * sTierRelocateAOUVolProgress
     * @param RelocateProg
     */
    public void setsTierRelocateAOUVolProgress(short RelocateProg){
        sTierRelocateAOUVolProgress = RelocateProg;
    }

    /**
     * sTierShrinkAOUVolStatus
     * @param ShrinkStat
     */
    public void setsTierShrinkAOUVolStatus(short ShrinkStat){
        sTierShrinkAOUVolStatus = ShrinkStat;
    }

    /**
     * sTierShrinkAOUVolProgress
     * @param ShrinkProg
     */
    public void setsTierShrinkAOUVolProgress(short ShrinkProg){
        sTierShrinkAOUVolProgress = ShrinkProg;
    }

    /**
     * sTierZPRAOUVolStatus
     * @param ZPRStat
     */
    public void setsTierZPRAOUVolStatus(short ZPRStat){
        sTierZPRAOUVolStatus = ZPRStat;
    }

    /**
     * sTierZPRAOUVolProgress
     * @param ZPRProg
     */
    public void setsTierZPRAOUVolProgress(short ZPRProg){
        sTierZPRAOUVolProgress = ZPRProg;
    }

    /**
     * 新規ページカーブ
     * lReservedPage
     * @param reservedPage
     */
    public void setLReservedPage(long reservedPage) {
        // Filled by setAllData from the source's reserved page count.
        lReservedPage = reservedPage;
    }

    /**
     * iPoolIdのゲッタ.
     * @return PoolNumber
     */
    public int getIPoolId() {
        return iPoolId;
    }

    /**
     * sThresholdのゲッタ.
     * @return Threshold
     */
    public short getSThreshold() {
        return sThreshold;
    }

    /**
     * pageCapaのゲッタ.
     * @return Page Capacity
     */
    public long getLPageCapa() {
        return lPageCapa;
    }

    /**
     * lAouVolCapacityのゲッタ.
     * @return AOUVolCapa
     */
    public long getLDPVolCapa() {
        return lDPVolCapa;
    }

    /**
     * lAouVolUsedのゲッタ.
     * @return AOUVolUsed
     */
    public long getLDPVolUsed() {
        return lDPVolUsed;
    }

    /**
     * lSwapControlFlgのゲッタ.
     * @return lSwapControlFlg
     */
    public long getLSwapControlFlg() {
        return lSwapControlFlg;
    }

    /**
     * lTotalCapaLBAのゲッタ.
     * @return AOUVolLBA
     */
    public long getLTotalCapaLBA() {
        return lTotalCapaLBA;
    }

    /**
     * usedpageのゲッタ.
     * @return AOUVolUsedPage
     */
    public long getLUsedpage() {
        return lUsedpage;
    }

    /**
     * emulationTypeのゲッタ.
     * @return EmulationType
     */
    public int getIEmulationType() {
        return iEmulationType;
    }

    /**
     * AssignmentTier
     * @return  AssignmentTier
     */
    public short getsNewPageAssignmentTier(){
        return  sNewPageAssignmentTier;
    }

    /**
     * RelocationPriority
     * @return RelocationPriority
     */
    public short getsRelocationPriority(){
        return sRelocationPriority;
    }

    /**
     * getsTierRebalanceAOUVolStatus
     * @return  RebalanceStat
     */
    public short getsTierRebalanceAOUVolStatus(){
        // Returns -1 unless setsTierRebalanceAOUVolStatus was called, because setAllData does not
        // fill this field.
        return sTierRebalanceAOUVolStatus;
    }

    /**
     * sTierRebalanceAOUVolProgress
     * @return RebalanceProg
     */
    public short getsTierRebalanceAOUVolProgress(){
        return sTierRebalanceAOUVolProgress;
    }

    /**
     * sTierRelocateAOUVolStatus
     * @return RelocateStat
     */
    public short getsTierRelocateAOUVolStatus(){
        return sTierRelocateAOUVolStatus;
    }

    /**
     * sTierRelocateAOUVolProgress
     * @return RelocateProg
     */
    public short getsTierRelocateAOUVolProgress(){
        return sTierRelocateAOUVolProgress;
    }

    /**
     * sTierShrinkAOUVolStatus
     * @return ShrinkStat
     */
    public short getsTierShrinkAOUVolStatus(){
        return sTierShrinkAOUVolStatus;
    }


    /**
     * sTierShrinkAOUVolProgress
     * @return ShrinkProg
     */
    public short getsTierShrinkAOUVolProgress(){
        return sTierShrinkAOUVolProgress;
    }

    /**
     * sTierZPRAOUVolStatus
     * @return ZPRStat
     */
    public short getsTierZPRAOUVolStatus(){
        return sTierZPRAOUVolStatus;
    }

    /**
     * sTierZPRAOUVolProgress
     * @return ZPRProg
     */
    public short getsTierZPRAOUVolProgress(){
        return sTierZPRAOUVolProgress;
    }

    /**
     * 新規ページカーブ
     * lReservedPage
     * @return  lReservedPage
     */
    public long getLReservedPage() {
        return    lReservedPage;
    }

    /**
     * DataSavingSetting
     * @return DataSaving
     */
    public short getSDataSaving() {
        return sDataSaving;
    }

    /**
     * DataSavingSetting
     * @param value
     */
    public void setSDataSaving(short value) {
        sDataSaving = value;
    }

    public Object clone() throws CloneNotSupportedException {
        // The copy's tier list is swapped on the next line for the result of
        // SJmoDataUtility.alDeepCopy, instead of keeping the reference it got from super.clone.
        SJmoHDPRelation retObj = (SJmoHDPRelation)super.clone();
        retObj.setAlDpVolTierInfo(SJmoDataUtility.alDeepCopy(retObj.getAlDpVolTierInfo()));
        return retObj;
    }

    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // Goes through clone above, so this copy also gets its own tier list. Only the copy's data
        // mode is changed.
        SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
        retObj.setIDataMode(byDataMode);
        return retObj;
    }

    /** sTierLevel のゲッタ.
     * 
     * @return sTierLevel Tier mode Flag(Single or Multi)
     */
    public short getSTierLevel() {
        // Holds -1 until setAllData or setSTierLevel runs.
        return sTierLevel;
    }

    /** sTierLevel のセッタ.
     * 
     * @param tierLevel Tier mode Flag(Single or Multi)
     */
    public void setSTierLevel(short tierLevel) {
        sTierLevel = tierLevel;
    }
    
    /** PbTSMControlFlag のゲッタ.
     * 
     * @return PbTSMControlFlag
     */
    public int getITierControlFlag() {
        return iTierControlFlag;
    }

    /** PbTSMControlFlag のセッタ.
     * 
     * @param tierControlFlag
     */
    public void setITierControlFlag(int tierControlFlag) {
        iTierControlFlag = tierControlFlag;
    }

    /**
     * @return DPP PoolにかかわるTierInformationオブジェクトのArrayList。
     */
    public ArrayList<SJmoTierInfo> getAlDpVolTierInfo() {
        // Returns the held list itself, so changes made through it change this object.
        return alDpVolTierInfo;
    }

    /**
     * @param alDpVolTierInfo DPP Poolにかかわるtierinformationのセット
     */
    public void setAlDpVolTierInfo(ArrayList<SJmoTierInfo> alDpVolTierInfo) {
        // Stores the given reference as is. setAllData and clone both replace the tier list
        // through this method.
        this.alDpVolTierInfo = alDpVolTierInfo;
    }    
}
