/*
 * Holds one pool's details for the LDEV creation wizard, copied from a model SJmoPoolDetail by
 * setData. It also tracks LDEVs added to the pool during the wizard. Volume counts, remaining
 * capacity and maximum new LDEV sizes are derived from page counts, page size in KB and the
 * subscription percentage. Results are given in logical blocks, at two blocks per KB. A
 * maxSubscription of 65535 disables the capacity limit: the remaining-capacity helpers then return
 * -1 and callers fall back to count or size maximums.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

/**
 * <p>Description : プール詳細情報</p>
 */
public class SJctrPoolDetail extends SJmoPoolDetail implements SJctrCVSMacro {
    /** シリアルバージョンID。 */
    static final long serialVersionUID = 892763255247894425l;
    
    /**
     * The number of DP volumes already in the pool, set by setHDPRelationByPool. addLDEV holds the
     * LDEVs added in the wizard, and fptList holds the reserved volumes.
     */
    private int iVolSize = 0;
    private ArrayList addLDEV = new ArrayList();
    private ArrayList fptList = new ArrayList();
    private SJmoPoolVolDetail PoolVolDetail;
    
    /**
     * コンストラクタ.
     */
    public SJctrPoolDetail() {
        super();
    }
    
    /**
     * コンストラクタ.
     * @param byDataMode データモード
     */
    public SJctrPoolDetail(byte byDataMode) {
        super();
        super.setIDataMode(byDataMode);
    }
    
    /**
     * データセット.
     * @param pool PoolDetail
     */
    public void setData(SJmoPoolDetail pool) {
        // Copies the source pool's fields into this object's inherited state. The fixed-threshold
        // default is applied after that value is copied, so a source value of -1 ends up as 80.
        super.setIDataMode(pool.getIDataMode());
        
        super.setPoolCapa(pool.getPoolCapa());
        super.setPoolFixThreshold(pool.getPoolFixThreshold());
        super.setPoolGrainSize(pool.getPoolGrainSize());
        super.setPoolId(pool.getPoolId());
        super.setPoolKind(pool.getPoolKind());
        super.setPoolStatus(pool.getPoolStatus());
        super.setPoolThreshold(pool.getPoolThreshold());
        super.setPoolUsed(pool.getPoolUsed());
        super.setPoolVolNum(pool.getPoolVolNum());
        
        super.setPoolPages(pool.getPoolPages());
        super.setPoolUsedPages(pool.getPoolUsedPages());
        super.setLPoolReservedPages(pool.getLPoolReservedPages());
        super.setAouUsed(pool.getAouUsed());
        super.setPageSize(pool.getPageSize());
        super.setMaxSubscription(pool.getMaxSubscription());
        super.setDriveAttribute(pool.getDriveAttribute());
        super.setRaidLevel(pool.getRaidLevel());
        super.setPoolName(pool.getPoolName());
        super.setITierControlInfo(pool.getITierControlInfo());
        
        // 固定閾値が未設定の場合は80を設定
        if (getPoolFixThreshold() == -1) {
            setPoolFixThreshold((short) 80);
        }
        
        super.setSPoolThresholdMode(pool.getSPoolThresholdMode());
        super.setSPoolDepletionThreshold(pool.getSPoolDepletionThreshold());
        super.setEmulationType(pool.getEmulationType());
        super.setSExternalMixCompatible(pool.getSExternalMixCompatible());
        super.setAlPoolPgKind(pool.getAlPoolPgKind());
        super.setAlTierInfo(pool.getAlTierInfo());
        super.setByMonEndPeriodHour(pool.getByMonEndPeriodHour());
        super.setByMonEndPeriodMin(pool.getByMonEndPeriodMin());
        super.setByMonStartPeriodHour(pool.getByMonStartPeriodHour());
        super.setByMonStartPeriodMin(pool.getByMonStartPeriodMin());
        super.setByRelocateEndPeriodHour(pool.getByRelocateEndPeriodHour());
        super.setByRelocateEndPeriodMin(pool.getByRelocateEndPeriodMin());
        super.setByRelocateStartPeriodHour(pool.getByRelocateStartPeriodHour());
        super.setByRelocateStartPeriodMin(pool.getByRelocateStartPeriodMin());
        super.setIExecutionCycle(pool.getIExecutionCycle());
        super.setITierRelocatePolicy(pool.getITierRelocatePolicy());
        
        this.setLPoolOptionFlag(pool.getLPoolOptionFlag());
        this.setIEncrypt(pool.getIEncrypt());
        this.setBPoolDedup(pool.isPoolDedup());
        this.setAlFptVolInfo(pool.getAlFptVolInfo());
        this.setbEnableVirtMode(pool.getbEnableVirtMode());

    }
    
    /**
     * データセット.
     * @param pool POOL 添付情報一覧
     */
    public void setHDPRelationByPool(SJmoHDPRelationByPool pool) {
        // Only the size of the DP volume list is kept, not the list itself.
        this.iVolSize = pool.getAlDPVOLInfo().size();
    }

    /**
     * VOLUME一覧サイズを取得.
     * @return iVolSize VOLUME一覧サイズ
     */
    public int getVolSize() {
        // Counts registered volumes plus LDEVs added in this wizard, so the count grows as
        // addVolSize is called.
        return iVolSize + addLDEV.size();
    }

    public void addVolSize(SJctrLDEVDetail ldev) {
        addLDEV.add(ldev);
    }

    /**
     * Removes only the first entry whose LDKC, CU and LDEV ids all match. With no match, the list
     * is left unchanged.
     */
    public void delVolSize(SJctrLDEVDetail ldev) {
        for(int i=0; i < addLDEV.size(); i++){
            SJctrLDEVDetail wkLdev = (SJctrLDEVDetail)addLDEV.get(i);
            if(wkLdev.getSLdkc() == ldev.getSLdkc() && wkLdev.getSCu() == ldev.getSCu() && wkLdev.getSLdev() == ldev.getSLdev()){
                addLDEV.remove(i);
                break;
            }
        }
    }

    /**
     * 残ボリューム数を取得.
     * @return int 残ボリューム数
     */
    public int getRemainingNum(long lTotalSize){
        // Open:63232
        // iVolSize:登録済みのLDEV数
        long rtn = 63232 - getVolSize();
        // When the pool has a subscription limit, the count is capped by how many volumes of size
        // lTotalSize fit. Each volume is rounded up to whole pages. For example, with pageSize 100
        // and lTotalSize 1002 blocks: 501 KB gives 5 pages plus 1 for the remainder, so 6 pages,
        // or 1200 blocks.
        if(getMaxSubscription() != 65535){
            // 仮想プールの場合 プールに対して残ボリューム数は下記の下位後者。
            // 残りの仮想ボリューム数は、残使用可能キャパシティ÷指定サイズ。
            // （残キャパシティは、[Total Pool Capacity×仮想容量控除値－使用済キャパシティ]で計算）
            long wkSizeKB = lTotalSize / 2;                         // 論理ブロック数   ⇒ KB
            long lPage    = wkSizeKB / getPageSize();               // KB ⇒ ページ
            if ((wkSizeKB % getPageSize()) > 0) lPage += 1;         // 端数がある場合は1プラス
            long wkTotalSize = lPage * getPageSize() * 2;           // ページ ⇒ 論理ブロック数
            // 残ボリューム数の計算
            long Num = getRemainingTotalLBA() / wkTotalSize;

            // The smaller of the count limit and the capacity limit is kept.
            if(rtn > Num) rtn = Num;
        }

        return (int) rtn;
    }
    
    /**
     * 最大ボリュームサイズの計算.
     * @param iCount LDEV数
     * @return long サイズ
     */
    public long getRemainingTotalLBA(int iCount){

        // 残ボリュームサイズの計算
        long remTotalLBA = getRemainingTotalLBA();  //残Total Pool容量(論理ブロック数)
        
        // ボリューム数で除算
        long rtn = (long) remTotalLBA / iCount;
        
        //最大ボリュームサイズを超える場合は最大サイズに設定する
        if(rtn > getLdevMaxSize() || remTotalLBA == -1){
            // An unlimited pool gives remTotalLBA of -1, so its quotient is meaningless. The
            // maximum LDEV size is used instead, as it is when the share is too large.
            rtn = getLdevMaxSize();
        }
        return rtn;
    }
    
    /**
     * Example: 1000 pool pages at subscription 150 gives 1500 pages. Subtracting 200 AOU-used
     * pages and 50 pages added in the wizard leaves 1250 pages. At pageSize 100 that is 125000 KB,
     * or 250000 blocks. The result is -1 when the subscription is 65535.
     */
    private long getRemainingTotalLBA(){
        long rtn = -1;
        if(getMaxSubscription() != 65535){
            // (プール容量×Usable rate/ 100) - AOU使用済み容量 ⇒ 論理ブロック数
            long wkTotalRemaining = getPoolPages() * getMaxSubscription() / 100;   // 全体控除値
            
            long wkRemaining = wkTotalRemaining - getAouUsed() - getAddVolPages();
            rtn = wkRemaining * getPageSize();
            rtn *= 2;
            
        }
        return rtn;
    }

    /**
     * 拡張時の最大ボリュームサイズの計算.
     * @param LDEVList LDEV一覧
     * @return long 最大ボリュームサイズ
     */
    public long getRemainingTotalLBA_Expand(List LDEVList){
        // For expansion, the LDEVs being expanded add their own pages back to the remainder, which
        // is then shared evenly among them.
        long remTotalLBA = getRemainingTotalExpandLBA(LDEVList);
        
        // LDEV数で割り戻し
        long rtn = remTotalLBA / LDEVList.size();
        //ページ差分は切り捨てる。
        long remTotalKB   = rtn / 2;
        // Each share is rounded down to whole pages. For example, 250000 blocks over 3 LDEVs is
        // 83333 blocks, or 41666 KB. At pageSize 100 that is 416 pages, giving 83200 blocks.
        long remTotalPage = remTotalKB / getPageSize();
        rtn = remTotalPage * getPageSize();
        rtn *= 2;
        
        //最大ボリュームサイズを超える場合は最大サイズに設定する
        if(rtn > getLdevMaxSize() || remTotalLBA == -1){
            rtn = getLdevMaxSize();
        }

        return rtn;
    }
    
    

    private long getRemainingTotalExpandLBA(List LDEVList){
        long rtn = -1;
        if(getMaxSubscription() != 65535){
            // (プール容量×Usable rate/ 100) - AOU使用済み容量 + 拡張対象LDEV容量 ⇒ 論理ブロック数
            long wkTotalRemaining = getPoolPages() * getMaxSubscription() / 100;   // 全体控除値

            // Pages added in the wizard are not subtracted here. The pages of the listed LDEVs are
            // added instead.
            rtn = (wkTotalRemaining - getAouUsed() + getAddVolPages(LDEVList))*getPageSize();
            rtn *= 2;

        }
        return rtn;
    }

    /**
     * Sums each listed LDEV's size as pages, rounding every partial page up to a full page.
     */
    private long getAddVolPages(List LDEVList){
        long rtn = 0;

        for(int i=0; i < LDEVList.size(); i++){
            SJctrLDEVDetail wkLdev = (SJctrLDEVDetail)LDEVList.get(i);
            // PoolVol LBA ⇒ ページ変換
            long wkSizeKB = wkLdev.getLTotalLBA() / 2;
            long lPage    = wkSizeKB / getPageSize();
            if ((wkSizeKB % getPageSize()) > 0) lPage += 1;


            rtn += lPage;
        }

        return rtn;
    }

    /**
     * AOUボリュームの増分値(ページ)取得.
     * @return AOUボリュームの増分値(ページ)
     */
    public long getAddVolPages(){
        // Uses the same page rounding as the list version, but over the LDEVs added in this
        // wizard. The private remaining-capacity calculation subtracts this sum.
        long rtn = 0;
        for(int i=0; i < addLDEV.size(); i++){
            SJctrLDEVDetail wkLdev = (SJctrLDEVDetail)addLDEV.get(i);
            // PoolVol LBA ⇒ ページ変換
            long wkSizeKB = wkLdev.getLTotalLBA() / 2;
            long lPage    = wkSizeKB / getPageSize();
            if ((wkSizeKB % getPageSize()) > 0) lPage += 1;
        
            rtn += lPage;
        }
        return rtn;
    }
    /**
     * BasicVolか否かを返す.
     */
    public boolean isBasic(){
        boolean rtn = true;
        // RAID level 8 marks a pool as not basic, but an external mix-compatible flag of 1
        // overrides that and makes it basic.
        if(getRaidLevel() == 8){
            rtn = false;
        }
        if(getSExternalMixCompatible()==1){
            rtn = true;
        }
        return rtn;
    }
    /**
     * Tiered Storage Management(自動階層制御)が有効かどうかを返す.
     */
    public boolean isPbTSM(){
        boolean rtn = false;
        // Only bit 0x80 of the tier control info is tested. isHrt tests bit 0x10 of the same
        // value.
        if((this.getITierControlInfo() & 0x80) != 0x00){
            rtn = true;
        }
        return rtn;
    }
    
    /**
     * High Response Tieringが有効かどうかを返す.
     */
    public boolean isHrt(){
        boolean rtn = false;
        if((this.getITierControlInfo() & 0x10) != 0x00){
            rtn = true;
        }
        return rtn;
    }

    /**
     * 最大ボリュームサイズの計算.
     * @return long サイズ
     */
    public long getLdevMaxSize(){
        // The limit is in blocks, the same unit as the remaining-capacity results that are
        // compared against it. It depends only on isOpen.
        long rtn = 0;
        if(isOpen()){
            rtn = 549785403392L;
        } else {
            rtn = 459916800L;
        }
        return rtn;
    }
    
    /**
     * Emuタイプ名の取得.
     * @return String Emuタイプ
     */
    public String getEmuTypeName(){
        String rtn = "";

        if (this.isOpen()) {
            rtn = "OPEN-V";
        } else {
            rtn = "3390-A";
        }
        return rtn;
    }
    
    /**
     * Open VolumeかMainframe Volumeかどうか.
     * @return Open Volumeの判定結果
     */
    public boolean isOpen() {
        boolean rtn = false;
        // Only emulation type 0 counts as open, and every other value counts as mainframe.
        if (this.getEmulationType() == 0) {
            rtn = true;
        }
        return rtn;
    }
    
    /**
     * 最小ボリュームサイズの計算.
     * @return long サイズ
     */
    public long getMinSize(){
        long rtn = 0;
        
        // 最小サイズの設定（単位はblock）
        if(isOpen()){
            rtn = 96000L;
        } else {
            rtn = 1740L;
        }
        return rtn;
    }
    
    /**
     * プール容量(論理ブロック数)取得.
     * @return プール容量(論理ブロック数)
     */
    public long getPoolLBA(){
        // Pages times KB per page times 2 gives 512-byte logical blocks.
        return super.getPoolPages() * super.getPageSize() * 2;
    }
    
    /**
     * プール使用済み容量(論理ブロック数)取得.
     * @return プール使用済み容量(論理ブロック数)
     */
    public long getPoolUsedLBA(){
        // Reserved pages are counted as used. For example, 10 used plus 2 reserved pages at
        // pageSize 100 gives 12 × 100 × 2 = 2400 blocks.
        return (super.getPoolUsedPages() + super.getLPoolReservedPages()) * super.getPageSize() * 2;
    }

    /**
     * DM Attri Add
     * @return ボリューム作成時のDM属性にするかどうか
     */
    public boolean isDmAttri(){
        boolean rtn = false;
        
        // Only bit 0x20000000 of the pool option flag decides the DM attribute.
        if((super.getLPoolOptionFlag() & 0x20000000L) > 0){
            rtn = true;
        }
        return rtn;
    }
    
    /**
     * リザーブボリューム設定
     * @param fptList リザーブボリューム一覧
     */
    public void setFptList(ArrayList fptList){
        // The given list is stored as is, so later changes to it show up in getFptVolPages.
        this.fptList = fptList;
    }
    
    /**
     * リザーブボリュームページ数を返します。
     * @return リザーブボリュームページ数
     */
    public long getFptVolPages(){
        long rtn = 0;

        for(int i=0; i < fptList.size(); i++){
            SJctrLDEVDetail wkLdev = (SJctrLDEVDetail)fptList.get(i);
            // PoolVol LBA ⇒ ページ変換
            long wkSizeKB = wkLdev.getLTotalLBA() / 2;
            long lPage    = wkSizeKB / getPageSize();
            if ((wkSizeKB % getPageSize()) > 0) lPage += 1;


            rtn += lPage;
        }

        return rtn;
    }
    
    /**
     * リザーブボリュームのボリュームサイズを返します。
     * @return リザーブボリュームのボリュームサイズ
     */
    public long getFptVolSize(){
        // Because each reserved volume is rounded up to whole pages first, this can be larger than
        // the sum of their raw block counts.
        return getFptVolPages() * getPageSize() * 2;
    }
    
    /**
     * リザーブボリューム一覧を返します。
     * @return リザーブボリューム一覧
     */
    public ArrayList getFptList(){
        return fptList;
    }

    public void setPoolVolDetail(SJmoPoolVolDetail PoolVolDetail) {
        this.PoolVolDetail = PoolVolDetail;
    }

    public SJmoPoolVolDetail getPoolVolDetail() {
        return this.PoolVolDetail;
    }

}
