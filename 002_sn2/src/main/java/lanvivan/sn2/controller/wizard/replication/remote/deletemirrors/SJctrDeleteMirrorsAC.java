/*
 * Builds the request that deletes the selected mirrors. setApplyData must run before getSetList,
 * because it loads the mirror list, journal type, delete mode and pair-position map from the
 * confirm data. getSetList turns each mirror into one HURdelete1Pair and wraps all of them in a
 * single HURdeletePairs flagged with the journal type. Each pair's volume type comes from the
 * utility's mirror position, and falls back to the pair-position map when the utility returns -1.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lanvivan.serverux.dataimpl.HURdelete1Pair;
import lanvivan.serverux.dataimpl.HURdeletePairs;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationMirrorBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrDeleteMirrorsAC extends SJctrOperationMirrorBaseAC {

    /******************************************************************************************************************
     **        静的定数
     ******************************************************************************************************************/
    private static final long serialVersionUID = -4558508478431995321L;

    /**
     * Written into every pair that getSetList builds; this class produces no other range value.
     */
    private static final int DELETE_RANGE_MIRROR = 1;  //  範囲指定値

    /******************************************************************************************************************
     **        データメンバ
     ******************************************************************************************************************/

    /** ペア削除のオプション */
    protected int deleteMode = -1;
    
    /** ミラーID別ペアの位置情報 */
    private Map<String, Integer> pairPositionMap = new HashMap<String, Integer>();
    
    /******************************************************************************************************************
     **        公開メソッド
     ******************************************************************************************************************/

    public void setApplyData(SJctrDeleteMirrorsConfirmData confirmData) {
        // applyInfo and jnlType are inherited fields. getSetList reads all four values set here,
        // so until this runs, deleteMode stays -1 and the position map stays empty.
        this.applyInfo = confirmData.getMirrorsInfo();
        this.jnlType = confirmData.getJnlType();
        this.deleteMode = confirmData.getDeleteMode();
        // Replaces the empty map created at construction with the confirm data's map, instead of
        // merging into it.
        this.pairPositionMap = confirmData.getPairPositionMap();
    }

    @Override
    public ArrayList<?> getSetList() {

        ArrayList<?> applyList = null;

        // The capacity is 1 because exactly one HURdeletePairs is added.
        ArrayList<HURdeletePairs> applyData = new ArrayList<HURdeletePairs>(1);

        //    0.ミラー単位で選択されたミラー情報配列の内容で構築
        
        ArrayList<HURdelete1Pair> deleteList = new ArrayList<HURdelete1Pair>(applyInfo.size());

        // Builds one HURdelete1Pair per mirror, in applyInfo order. An empty applyInfo still
        // yields one HURdeletePairs, with an empty pairInfo list.
        for (int i = 0; i < applyInfo.size(); i++) {

            SJmoUniversalReplicatorJnlGrpMirror  mirrorInfo = applyInfo.get(i);

            HURdelete1Pair  delete1Pair = new HURdelete1Pair();
            delete1Pair.mirrorID = mirrorInfo.getIMirrorId();
            delete1Pair.rcuSN = mirrorInfo.getPairSN();
            delete1Pair.ldkc = mirrorInfo.getLdkc();
            delete1Pair.modelID = mirrorInfo.getModelId();
            // Both the P and S data volumes are converted with the same journal type.
            delete1Pair.pvol = SJctrRemoteReplicationUtility.getHUR1DataVol(mirrorInfo.getPDataVol(), jnlType);
            delete1Pair.svol = SJctrRemoteReplicationUtility.getHUR1DataVol(mirrorInfo.getSDataVol(), jnlType);
            delete1Pair.volType = getMirrorPosition(mirrorInfo);
            delete1Pair.mode = this.deleteMode;
            delete1Pair.range = DELETE_RANGE_MIRROR;  //  削除範囲'ミラー単位',固定値

            deleteList.add(delete1Pair);
        }


        //        1.リストにデータをセットする

        HURdeletePairs deletePair = new HURdeletePairs();
        // A single flag carries the journal type for every pair in the request.
        deletePair.flag = jnlType;
        deletePair.pairInfo = deleteList;

        applyData.add(deletePair);

        applyList = applyData;

        return applyList;
    }

    /**
     * Get the position of the mirror.
     * 
     * @param mirrorInfo The information of the mirror
     * @return The position of the mirror
     */
    private int getMirrorPosition(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo) {
        int rtn = SJctrRemoteReplicationUtility.getMirrorPosition(mirrorInfo);
        
	// Fallback example: the utility returns -1 for a mirror whose index key is K. If the map holds
	// K→2, the result is 2; if the map has no K, the result stays -1.
	if (rtn == -1) {
	    Integer pairPosition = pairPositionMap.get(mirrorInfo.getIndexKey());
	    if (pairPosition != null) {
		rtn = pairPosition;
	    }
	}

        return rtn;
    }
}
