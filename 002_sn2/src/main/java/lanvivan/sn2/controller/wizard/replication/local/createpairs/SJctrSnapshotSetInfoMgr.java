/*
 * Tracks snapshot sets and their pair counts while pairs are being assigned to them. Existing sets
 * come from the SJmoSnapshotSetInfoMgr and original counts given to the constructor; new sets get
 * temporary IDs of -2 and below drawn from a bit set, and sets are also indexed by name.
 * addSnapshotSetPair and removeSnapshotSetPair write or clear the set ID on each pair and record
 * changed counts in a separate map. getPairNum reads that map before the original counts, and
 * getDiffSnapshotSetInfoList turns it into the list of changed sets.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;

/**
 * スナップショットセットとそのペア数を管理します。
 *
 */
public class SJctrSnapshotSetInfoMgr {
    
    private final int ERR_NORMAL = 0;
    
    /**
     * Returned by addSnapshotSetPair when creating a set would take the set count past 2048.
     */
    private final int ERR_SSSETNUM_OVER = 106166;
    
    /**
     * Returned when a set would hold more than 8192 pairs.
     */
    private final int ERR_SSSETPAIR_NUM_OVER = 106167;
    
    /**
     * Highest temporary ID; bit index i maps to ID -2 - i, e.g. bit 0 is -2 and bit 3 is -5.
     */
    private final int DEFAULT_NEWID = -2;

    private SJmoSnapshotSetInfoMgr moSnapshotSetInfoMgr = null;
    
    /**
     * Sets created here, keyed by temporary ID.
     */
    private Map<Integer, SJmoSnapshotSetInfo> newSnapshotSetMap = null;
    
    /**
     * Original pair counts from the caller; its keys are the existing sets counted toward the 2048
     * limit.
     */
    private Map<Integer, Integer> orgSnapshotSetPairNumMap = null;
    
    /**
     * Name lookup for existing and new sets; searchSnapshotSetinfo reads only this map.
     */
    private Map<String, SJmoSnapshotSetInfo> snapshotSetNameMap = null;

    /**
     * Current counts of sets whose count changed; an entry here takes precedence over the original
     * count.
     */
    private Map<Integer, Integer> diffSnapshotSetPairNumMap = null;
    
    /**
     * Bit i set means temporary ID -2 - i is in use.
     */
    private BitSet newIDBitSet = null;
    
    private SJctrSnapshotSetNameComparator nameCmp = null;

    /**
     * コンストラクタです。
     * @param moSnapshotSetInfoMgr
     * @param orgSnapshotSetPairNumMap
     */
    public SJctrSnapshotSetInfoMgr(SJmoSnapshotSetInfoMgr moSnapshotSetInfoMgr,
                                   Map<Integer, Integer> orgSnapshotSetPairNumMap){
        
        this.moSnapshotSetInfoMgr = moSnapshotSetInfoMgr;
        
        this.orgSnapshotSetPairNumMap = orgSnapshotSetPairNumMap;
        
        diffSnapshotSetPairNumMap = new HashMap<Integer, Integer>(2048);

        newSnapshotSetMap = new HashMap<Integer, SJmoSnapshotSetInfo>(2048);
        
        newIDBitSet = new BitSet(2048);
        
        nameCmp = new SJctrSnapshotSetNameComparator();
        
        snapshotSetNameMap = new HashMap<String, SJmoSnapshotSetInfo>(2048);
        
        // 名前のみをキーとしたスナップショットセットのMapを作成//
        SJmoSnapshotSetInfo existSnapshotSetInfo;
        // IDs the model manager cannot resolve get no name entry.
        for (Integer id : orgSnapshotSetPairNumMap.keySet()) {

            existSnapshotSetInfo = getSnapshotSetInfo(id);

            if (existSnapshotSetInfo != null) {
                snapshotSetNameMap.put(existSnapshotSetInfo.getStrSnapshotSetName(), existSnapshotSetInfo);
            }            
        }       
    }
    
    /**
     * スナップショットセットを検出します。
     * @param id
     * @return
     */
    public SJmoSnapshotSetInfo getSnapshotSetInfo(int id){
        
        SJmoSnapshotSetInfo snapshotSetInfo = null;
        
        // The model manager is asked first; newly created sets are looked up only when it has
        // nothing for the ID.
        snapshotSetInfo = moSnapshotSetInfoMgr.getSnapshotSetInfo(id);
        
        if(snapshotSetInfo == null) {
            snapshotSetInfo = newSnapshotSetMap.get(id);
        }
        return snapshotSetInfo;
    }
    
    /**
     * これはセットにペアを追加します。<br>
     * ペアにスナップショットセットのＩＤを設定していきます。<br>
     * @param name スナップショットセットの名前
     * @param pairList {@link SJmoLocalReplicationPairVolInfo}のリスト。
     * @return エラーの場合、対応するエラーコード。正常の場合、０。
     */
    public int addSnapshotSetPair(String name, List<?> pairList) {
        
        int error = ERR_NORMAL; 
        
        int pairNum = 0;
        
        SJmoSnapshotSetInfo snapshotSetInfo = searchSnapshotSetinfo(name);

        // スナップショットセットが存在しない場合//
        if (snapshotSetInfo == null) {

            // スナップショットセット数のチェック//
            int snapshotSetNum = getSnapshotSetNum();
            // Counts the set about to be created, so with 2048 sets already present the total
            // becomes 2049 and the add is refused.
            snapshotSetNum += 1;

            // ペア追加時のペア数//
            pairNum = pairList.size();
            
            // スナップショットセット数とペア数のチェック //
            if (snapshotSetNum > 2048) {
                error = ERR_SSSETNUM_OVER;
            } else if(pairNum > 8192){
                error = ERR_SSSETPAIR_NUM_OVER;
                
            } else {
                // Registering in both maps makes the new set findable by temporary ID and by name
                // in later calls.
                snapshotSetInfo = createSnapshotSetinfo(name);
                if(snapshotSetInfo != null) {
                    newSnapshotSetMap.put(snapshotSetInfo.getISnapshotSetId(), snapshotSetInfo);
                    snapshotSetNameMap.put(name, snapshotSetInfo);
                } else {
                    error = ERR_SSSETNUM_OVER;
                }
            }
        } else {
            // 既存の名前のスナップショットセットには追加のみ//
            // すでに存在するスナップショットセットへの追加の場合、すでに追加されているTargetの個数も追加//
            
            pairNum = getPairNum(snapshotSetInfo.getISnapshotSetId());
            // The limit applies to the total after the add, e.g. 8100 pairs plus 100 new gives
            // 8200 and fails with nothing changed.
            pairNum += pairList.size();
            
            if (pairNum > 8192) {
                error = ERR_SSSETPAIR_NUM_OVER;
            }
        }
        
        // On any error no pair is touched and no count is recorded. An empty pairList for an
        // unknown name still creates the set and records a count of 0.
        if (error == ERR_NORMAL) {
            int snapshotSetId = snapshotSetInfo.getISnapshotSetId();
            
            for (Object obj : pairList) {
                // Each element must be an SJmoLocalReplicationPairVolInfo or the cast throws.
                SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) obj;
                pairInfo.setISnapshotSetId(snapshotSetId);
            }

            // Stores the new total, which getPairNum then reports instead of the original count.
            diffSnapshotSetPairNumMap.put(snapshotSetId, pairNum);
        }

        return error;
    }
    
    /**
     * これはセットからペアを外します。<br>
     * ペアのスナップショットセットＩＤを解除していきます。<br>
     * @param pairList
     * @return
     */
    @SuppressWarnings("unchecked")
    public boolean removeSnapshotSetPair(List<?> pairList) {

        boolean ret = true;

        int snapshotSetId, pairNum, defaultNum;

        for (Object obj : pairList) {

            SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) obj;

            // スナップショットセット未設定の場合は無視//
            snapshotSetId = pairInfo.getISnapshotSetId();
            // -1 marks a pair that belongs to no set.
            if (snapshotSetId == -1) {
                continue;
            }

            // すでにスナップショットセットが割り当てられている場合//
            // スナップショットセットのペア数の変更の必要あり
            pairNum = getPairNum(snapshotSetId);
            // The count comes from getPairNum: the changed count if recorded, else the original
            // one.
            pairNum--;
            //スナップショットセットに含まれるペアがなくなった場合、スナップショットセットを削除//
            if(pairNum <= 0) {
                // When the last pair leaves, the set is dropped from the name map and, if new,
                // from newSnapshotSetMap, and its temporary ID bit is freed for the next created
                // set.
                SJmoSnapshotSetInfo delSSSetInfo = getSnapshotSetInfo(snapshotSetId);
                snapshotSetNameMap.remove(delSSSetInfo.getStrSnapshotSetName());
                newSnapshotSetMap.remove(snapshotSetId);
                resetNewID(snapshotSetId);
            }
                
            defaultNum = 0;
            
            Integer getNum = orgSnapshotSetPairNumMap.get(snapshotSetId);
                
            if(getNum != null) {
                defaultNum = getNum.intValue();
            }
                
            // 変更回数が元々のスナップショットセットの含有ペア数以下になる場合、エントリーを削除
            if(pairNum <= defaultNum) {
                // Only counts above the set's original count stay in the diff map; a set missing
                // from orgSnapshotSetPairNumMap has an original count of 0.
                diffSnapshotSetPairNumMap.remove(snapshotSetId);
            } else {
                diffSnapshotSetPairNumMap.put(snapshotSetId, pairNum);
            }

            // Marks the pair unassigned, so a repeated call skips it.
            pairInfo.setISnapshotSetId(-1);
        }

        // No path sets this to false.
        return ret;
    }
    
    /**
     * ペア数を取得します。
     * @param id スナップショットセットのＩＤ
     * @return
     */
    public int getPairNum(int id) {
        int num = 0;
        
        // Changed count first, then original count, then 0 for an unknown ID.
        Integer getValue = diffSnapshotSetPairNumMap.get(id);
        if (getValue == null) {
            getValue = orgSnapshotSetPairNumMap.get(id);
        }
        if (getValue != null) {
            num = getValue.intValue();
        }
        
        return num;
    }
    
    /**
     * ＩＤ数を取得します。
     * @return
     */
    private int getSnapshotSetNum(){
        
        int num = 0;

        // Existing plus newly created sets; existing sets still count after their pairs are
        // removed here, while removed new sets do not.
        num += orgSnapshotSetPairNumMap.size();
        
        num += newSnapshotSetMap.size();
          
        return num;
    }
    
    /**
     * スナップショットセットを生成します。<br>
     * IDは仮のものを割り当てます。
     * 設定されたＩＤは対応するビットをオンにします。
     * @param name　スナップショットセット名
     * @return {@link SJmoSnapshotSetInfo}
     */
    private SJmoSnapshotSetInfo createSnapshotSetinfo(String name){
        
        SJmoSnapshotSetInfo snapshotSetInfo = null;

            MRCFgetSnapshotSetName nameInfo = new MRCFgetSnapshotSetName();
            snapshotSetInfo = new SJmoSnapshotSetInfo(nameInfo);
            // Takes the lowest free temporary ID and marks it used, so new sets never share an ID;
            // e.g. with -2 and -3 in use and -2 then freed, the next set gets -2 again.
            int newId = getNewID();
            snapshotSetInfo.setISnapshotSetId(newId);
            snapshotSetInfo.setStrSnapshotSetName(name);
            
            setNewID(newId); 
        return snapshotSetInfo;
    }

    /**
     * スナップショットセットに差分発生のあるセットのリストを返却します。 
     * @return　差分発生済みのスナップショットセットのリスト
     */
    @SuppressWarnings("unchecked")
    public List<SJmoSnapshotSetInfo> getDiffSnapshotSetInfoList() {
        
        ArrayList<SJmoSnapshotSetInfo> retList = new ArrayList<SJmoSnapshotSetInfo>(2048); 
        
        SJmoSnapshotSetInfo snapshotSetInfo = null;
        // IDs that no longer resolve to a set are skipped; the result follows
        // SJmoSnapshotSetInfo's natural order.
        for (Integer id : diffSnapshotSetPairNumMap.keySet()) {
            snapshotSetInfo = getSnapshotSetInfo(id.intValue());
            if (snapshotSetInfo != null) {
                retList.add(snapshotSetInfo);
            }            
        }
        
        Collections.sort(retList);
        
        retList.trimToSize();
        
        return retList;
    }
    
    /**
     * 指定された名前を持つスナップショットセットを検索し、当該する場合はスナップショットセット情報を返却します。<br>
     * 対応するスナップショットセットが存在しない場合はnullを返却します。<br>
     * @param name スナップショットセット名
     * @return スナップショットセット情報
     */
    public SJmoSnapshotSetInfo searchSnapshotSetinfo(String name) {
        
        SJmoSnapshotSetInfo snapshotSetInfo = null;
        // Exact, case-sensitive match on the name key; null when absent.
        if (snapshotSetNameMap != null) {
            snapshotSetInfo = snapshotSetNameMap.get(name);
        }
        
        return snapshotSetInfo;
    }
    
    /**
     * 未使用の仮ＩＤ（負の値）を取得します。
     */
    private int getNewID(){

        int index = -1; 
        int newId = -1;

        // The lowest unused bit gives the ID, e.g. bits 0 and 1 in use give index 2 and ID -4.
        index = newIDBitSet.nextClearBit(0);
        newId = DEFAULT_NEWID - index;

        return newId;
    }
    
    private void setNewID(int id){
        int index = -1;
        
        index = DEFAULT_NEWID - id;

        // Indexes outside 0 to 2047 are ignored; any ID above -2 maps to a negative index.
        if ((0 <= index) && 
           (index < 2048)) {
            newIDBitSet.set(index);
        }
        
        return;
    }
    
    private void resetNewID(int id) {
        int index = -1;
        
        index = DEFAULT_NEWID - id;

        // As in setNewID, only IDs of -2 down to -2049 change the bit set.
        if ((0 <= index) && 
           (index < 2048)) {
            newIDBitSet.clear(index);
        }
        
        return;
    }
}
