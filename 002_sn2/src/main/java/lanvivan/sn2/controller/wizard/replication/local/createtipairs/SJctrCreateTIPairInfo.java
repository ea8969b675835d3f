/*
 * Holds one snapshot pair row for the TI pair creation confirmation screen: the PVOL and the SVOL,
 * each as an LDEV index and as an LU path, plus the group, pool, MU number, status, date and
 * cascade and clone flags. Either form of a volume can be derived from the other. The constructors
 * and setSVolLuPathInfo build a path from an index, and getPVolIndex or getSVolIndex build an
 * index from a path on first read. Rows are ordered by PVOL LDKC, CU and LDEV, then by MU number.
 * The same ordering is offered as Object comparators that also accept bare index or PVOL-MU
 * objects as search keys.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/** 【TIペア作成】確認画面用スナップショットペアボリューム情報クラス。 */
public class SJctrCreateTIPairInfo 
    implements Serializable, Comparable<SJctrCreateTIPairInfo>{
    
	private static final long serialVersionUID = 3119436308202594907L;
	/** スナップショットペアのPVOL情報 */
    private SJmoLdevIndex pVolIndex = new SJmoLdevIndex();
    /** スナップショットペアのPVOL情報 */
    private SJmoPortLunDetail pVolPathInfo = null;
    /** スナップショットペアのSVOL情報 */
    private SJmoPortLunDetail sVolPathInfo = null;
    /** スナップショットペアのSVOL情報 */
    private SJmoLdevIndex sVolIndex = null;
    /** スナップショットグループ情報 */
    private SJmoSnapshotSetInfo snapshotGrpInfo = null;
    /** スナップショットプール情報 */
    private SJmoPoolNameInfo poolNameInfo = null;
    /** スナップショットペアのMU番号 */
    private short muNum = -1;
    /** ペアステータス */
    private short pairStatus = -1;
    /** スナップショット取得日時 */
    private Date snapshotDate = null;
    /**
     * Cached key built by getIndexKey and also returned by toString; the empty string means it has
     * not been computed yet.
     */
    private String indexKey = "";
    
    /** 上書きフラグ */
    private boolean replace = false;
    
	/** スナップショットカスケード利用かどうか **/
	private boolean bCascade = false;
    /** スナップショットボリュームペアをクローンとして作成する */
    private boolean bClone = false;
	/** カスケード利用時のROOTボリューム */
	private SJmoLdevIndex rootLdev = null;
    
    /** コンストラクタ */
    public SJctrCreateTIPairInfo(SJmoPortLunDetail pVolPathInfo, SJmoLdevIndex ldevIndex,
            SJmoSnapshotSetInfo snapshotGrpInfo, SJmoPoolNameInfo poolNameInfo, short muNum,
            boolean bCas, boolean bClone, SJmoLdevIndex rootVol){
        
    	// When no path is given, ldevIndex must be non-null: a path carrying only its LDKC, CU and
    	// LDEV is built from it, and the other path fields keep whatever the SJmoPortLunDetail
    	// constructor sets.
    	if(pVolPathInfo != null) {
    		this.pVolPathInfo = pVolPathInfo;
    	}else {
    		SJmoPortLunDetail lundt = new SJmoPortLunDetail();
    		lundt.setSLDKC(ldevIndex.getSLdkc());
    		lundt.setSCU(ldevIndex.getSCu());
    		lundt.setSLDEV(ldevIndex.getSLdev());
    		this.pVolPathInfo = lundt;
    	}
        // Stored as given even when null; getPVolIndex then rebuilds the index from the path.
        this.pVolIndex = ldevIndex;
        this.snapshotGrpInfo = snapshotGrpInfo;
        this.poolNameInfo = poolNameInfo;
        this.muNum = muNum;
		this.bCascade = bCas;
        this.bClone = bClone;
		this.rootLdev = rootVol;
        
    }
    
    /** コンストラクタ */
    public SJctrCreateTIPairInfo(SJmoPortLunDetail pVolPathInfo, SJmoLdevIndex pVolIndex,
            SJmoLdevIndex sVolIndex,
            SJmoSnapshotSetInfo snapshotGrpInfo,
            SJmoPoolNameInfo poolNameInfo, short muNum, short pairStatus, 
            Date snapshotDate, boolean bCascade, boolean bClone, 
			SJmoLdevIndex rootVol){
        
    	// Delegates first so the PVOL path rules apply. Only the SVOL index is stored here, so
    	// getSVolLuPathInfo returns null until setSVolLuPathInfo is called.
    	this(pVolPathInfo,pVolIndex,snapshotGrpInfo,poolNameInfo,muNum,bCascade,bClone, rootVol);
    	this.setSVolIndex(sVolIndex);
        this.pairStatus = pairStatus;
        this.snapshotDate = snapshotDate;
        
    }

    /**
     * Leaves every reference null except pVolIndex, which keeps its default empty SJmoLdevIndex
     * from the field initializer.
     */
    public SJctrCreateTIPairInfo(){
        super();
    }
    
    /** @return スナップショットペアのPVOLポートLUN情報を取得。 */
    public SJmoPortLunDetail getPVolLuPathInfo() {
        return pVolPathInfo;
    }
    
    /** @return スナップショットペアのSVOLポートLUN情報を取得。 */
    public SJmoPortLunDetail getSVolLuPathInfo() {
        return sVolPathInfo;
    }

    /** @return スナップショットグループ情報を取得。 */
    public SJmoSnapshotSetInfo getSnapshotGroupInfo() {
        return snapshotGrpInfo;
    }

    /** @return スナップショットプール情報を取得。 */
    public SJmoPoolNameInfo getPoolNameInfo() {
        return poolNameInfo;
    }

    public short getMuNum() {
        return muNum;
    }

    /**
     * Stores the given path, or, when it is null and an SVOL index exists, a path derived from
     * that index. It then delegates to the two-argument form with the original argument, which
     * repeats the same choice and resets replace to false.
     */
    public void setSVolLuPathInfo(SJmoPortLunDetail sVolPathInfo) {
    	if(sVolPathInfo != null) {
    		this.sVolPathInfo = sVolPathInfo;
    	}else {
			if(sVolIndex != null) {
				SJmoPortLunDetail lundt = new SJmoPortLunDetail();
				lundt.setSLDKC(sVolIndex.getSLdkc());
				lundt.setSCU(sVolIndex.getSCu());
				lundt.setSLDEV(sVolIndex.getSLdev());
				this.sVolPathInfo = lundt;
			}
    	}
        setSVolLuPathInfo(sVolPathInfo, false);
    }
    
    /**
     * Records whether the SVOL overwrites. When the path is null and no SVOL index is held, the
     * previous path is kept unchanged.
     */
    public void setSVolLuPathInfo(SJmoPortLunDetail sVolPathInfo, boolean replace) {
        if(sVolPathInfo != null) {
            this.sVolPathInfo = sVolPathInfo;
        }else {
            if(sVolIndex != null) {
                SJmoPortLunDetail lundt = new SJmoPortLunDetail();
                lundt.setSLDKC(sVolIndex.getSLdkc());
                lundt.setSCU(sVolIndex.getSCu());
                lundt.setSLDEV(sVolIndex.getSLdev());
                this.sVolPathInfo = lundt;
            }
        }
        this.replace = replace;
    }
    
    /** @return ペアステータスを取得。 */
    public short getPairStatus() {
        return pairStatus;
    }
    
    /** @return スナップショット取得日時を取得。 */
    public Date getSnapshotDate() {
        return snapshotDate;
    }
    
    /** @return 上書きするかどうか */
    public boolean isReplace() {
        return replace;
    }
    
    /** @return スナップショットカスケード を取得 */
    public boolean isBCascade() {
        return bCascade;
    }

    /** @parameter スナップショットカスケード を設定 */
    public void setBCascade(boolean cascade) {
        this.bCascade = cascade;
    }

    /** @return スナップショットボリューム をクローンで作成 */
    public boolean isBClone() {
        return bClone;
    }

    /** @parameter スナップショットボリュームペアをクローンを設定 */
    public void setBClone(boolean clone) {
        this.bClone = clone;
    }

    /** @return PVOLのLDEVIndex取得 */
    public SJmoLdevIndex getPVolIndex() {
		// Lazy derivation: only when no index is held and a path exists is a new index built from
		// the path's LDKC, CU and LDEV, and it is kept for later calls. When both are null this
		// returns null.
		if(pVolIndex == null && pVolPathInfo !=null) {
    		pVolIndex = new SJmoLdevIndex();
    		pVolIndex.setLdevIndex(pVolPathInfo.getSLDKC(), pVolPathInfo.getSCU(), pVolPathInfo.getSLDEV());
    	}
        return pVolIndex;
    }

    public void setPVolIndex(SJmoLdevIndex volIndex){
        this.pVolIndex = volIndex;
    }

    /** @return SVOLのLDEVIndex取得 */
    public SJmoLdevIndex getSVolIndex() {
		if(sVolIndex == null && sVolPathInfo !=null) {
			sVolIndex = new SJmoLdevIndex();
			sVolIndex.setLdevIndex(sVolPathInfo.getSLDKC(), sVolPathInfo.getSCU(), sVolPathInfo.getSLDEV());
    	}
        return sVolIndex;
    }

    public void setSVolIndex(SJmoLdevIndex volIndex){
        this.sVolIndex = volIndex;
    }
    
    /**
     * Sets the SVOL index and the overwrite flag together, leaving any stored SVOL path untouched.
     */
    public void setSVolIndex(SJmoLdevIndex volIndex, boolean rep){
        this.sVolIndex = volIndex;
        this.replace = rep;
    }

    /** @return ROOTボリュームのLdevIndexを取得する。 */
    public SJmoLdevIndex getRootLdev() {
        return rootLdev;
    }

    public void setRootLdev(SJmoLdevIndex volIndex){
        this.rootLdev = volIndex;
    }
    
    /**
     * Resets the SVOL choice and returns the old path only when one exists and its port is not -1,
     * otherwise null. The index and overwrite flag are cleared in either case.
     */
    public SJmoPortLunDetail clearSVolLuPathInfo() {
    	SJmoPortLunDetail ret = null;
        if(this.sVolPathInfo != null && this.sVolPathInfo.getSPort() != -1) {
        	ret = sVolPathInfo;
        }
        this.sVolPathInfo = null;
        this.sVolIndex = null;
        replace = false;
        return ret;
    }
    
    @Override
    public int compareTo(SJctrCreateTIPairInfo obj) {
        
        // Reads both objects' indexes through the lazy getter, so an index derived from the
        // path is used when none was set.
        SJmoLdevIndex ldevIndex = obj.getPVolIndex();
        
        // The sign comes from field differences, checked as LDKC, then CU, then LDEV. For example,
        // equal LDKC and CU with LDEVs 0x10 and 0x12 return -2 without looking at MU.
        int ret = this.getPVolIndex().getSLdkc() - ldevIndex.getSLdkc();
        if(ret != 0){
            return ret;
        }
        
        ret = this.getPVolIndex().getSCu() - ldevIndex.getSCu();
        if(ret != 0){
            return ret;
        }
        
        ret = this.getPVolIndex().getSLdev() - ldevIndex.getSLdev();
        if(ret != 0){
            return ret;
        }
        
        // The MU number decides only when all three index parts match; two rows for one PVOL with
        // MUs 3 and 1 give 2.
        ret = this.muNum - obj.getMuNum();
        
        return ret;
        
    }
    
    @Override
    public String toString() {
        return this.getIndexKey();
    }
    
    public String getIndexKey() {
        // Built once from the PVOL index (read through getPVolIndex) and the MU number, each
        // passed to toHexString with 6 and 4, then cached. Later changes to the PVOL index or MU
        // number do not change it.
        if(indexKey.length() == 0){
            int ldevKey = getPVolIndex().getIndex();
            indexKey = SJctrComUtility.toHexString(ldevKey, 6, true)
                + SJctrComUtility.toHexString(this.muNum, 4, true);
        }
        
        return indexKey;
    }
    
    public static Comparator<Object> CreatePVolComparator() {
        Comparator<Object> pVolComp = new Comparator<Object>(){
            // Two scratch keys, one per argument position, are reused on every compare, so a key
            // returned for one call is overwritten by the next compare on the same comparator.
            private SJmoLdevIndex ldev1 = new SJmoLdevIndex();
            private SJmoLdevIndex ldev2 = new SJmoLdevIndex();
            @Override
            public int compare(Object o1, Object o2) {
                SJmoLdevIndex compLdev1 = getCompLdev(ldev1, o1);
                SJmoLdevIndex compLdev2 = getCompLdev(ldev2, o2);
                return compLdev1.compareTo(compLdev2);
            }
            // A bare SJmoLdevIndex is used as is. A SJctrCreateTIPairInfo has its PVOL LDKC, CU
            // and LDEV copied into the scratch key, and any other type fails the cast.
            private SJmoLdevIndex getCompLdev(SJmoLdevIndex ldevindex, Object obj) {
                if(obj instanceof SJmoLdevIndex){
                    return (SJmoLdevIndex)obj;
                }
                SJctrCreateTIPairInfo createPairInfo = (SJctrCreateTIPairInfo)obj;
                SJmoLdevIndex pvolIndex = createPairInfo.getPVolIndex();
                ldevindex.setLdevIndex(pvolIndex.getSLdkc(), pvolIndex.getSCu(), pvolIndex.getSLdev());
                return ldevindex;
            }
        };
        
        return pVolComp;
    }
    
    public static Comparator<Object> CreatePVoMuComparator() {
        Comparator<Object> pVolComp = new Comparator<Object>(){
            // Scratch PVOL-MU keys start with every part at -1 and are filled from pair rows on
            // each comparison.
            private SJmoTiPvolMu pvolMu1 = SJctrCreateTIPairUtility.createTiPVolMuInfo();
            private SJmoTiPvolMu pvolMu2 = SJctrCreateTIPairUtility.createTiPVolMuInfo();
            @Override
            public int compare(Object o1, Object o2) {
                SJmoTiPvolMu compPVolMu1 = getCompPVolMu(pvolMu1, o1);
                SJmoTiPvolMu compPVolMu2 = getCompPVolMu(pvolMu2, o2);
                // Index order comes first; equal indexes fall back to the MU difference, so the
                // same PVOL with MUs 5 and 2 gives 3.
                int ret = compPVolMu1.compareTo(compPVolMu2);
                if(ret == 0) {
                    ret = compPVolMu1.getMu() - compPVolMu2.getMu(); 
                }
                return ret;
            }
            // Bare SJmoTiPvolMu keys pass through; pair rows copy their PVOL index and MU into the
            // scratch key, and other types fail the cast.
            private SJmoTiPvolMu getCompPVolMu(SJmoTiPvolMu pvolMu, Object obj) {
                if(obj instanceof SJmoTiPvolMu){
                    return (SJmoTiPvolMu)obj;
                }
                SJctrCreateTIPairInfo createPairInfo = (SJctrCreateTIPairInfo)obj;
                SJmoLdevIndex pvolIndex = createPairInfo.getPVolIndex();
                pvolMu.setLdevIndex(pvolIndex.getSLdkc(), pvolIndex.getSCu(), pvolIndex.getSLdev());
                pvolMu.setMu(createPairInfo.getMuNum());
                return pvolMu;
            }
        };
        
        return pVolComp;
    }
    
}
