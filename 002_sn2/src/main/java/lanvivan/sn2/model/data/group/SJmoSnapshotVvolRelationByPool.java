/*
 * Keeps, for one pool, the list of local replication pair volume entries tied to its snapshots.
 * Both clone methods give a copy whose list is replaced after the field-by-field copy.
 */
package lanvivan.sn2.model.data.group;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

public class SJmoSnapshotVvolRelationByPool extends SJmoPoolIndex {
    
    /**
     * シリアルバージョンID
     */
    private static final long serialVersionUID = 6425948585393822254L;
    
    
    private ArrayList<SJmoLocalReplicationPairVolInfo> alSnapshotVvolInfo = 
                            new ArrayList<SJmoLocalReplicationPairVolInfo>();   //!< スナップショットペアボリューム情報配列
    
    /**
     * スナップショットペアボリューム情報配列ゲッター
     * @return スナップショットペアボリューム情報配列
     */
    public ArrayList<SJmoLocalReplicationPairVolInfo> getAlSnapshotVvolInfo() {
        return alSnapshotVvolInfo;
    }

    /**
     * スナップショットペアボリューム情報配列セッター
     * @param alSnapshotVvolInfo    スナップショットペアボリューム情報配列
     */
    public void setAlSnapshotVvolInfo(ArrayList<SJmoLocalReplicationPairVolInfo> alSnapshotVvolInfo) {
        this.alSnapshotVvolInfo = alSnapshotVvolInfo;
    }

    
    /**
     * クローンメソッド
     * 
     * @return 自らクローンしたオブジェクト
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies the field reference, so the clone first points at this object's list.
        // That reference is then replaced with the list alDeepCopy returns for it.
        SJmoSnapshotVvolRelationByPool retObj = (SJmoSnapshotVvolRelationByPool) super.clone();
        retObj.setAlSnapshotVvolInfo(SJmoDataUtility.<SJmoLocalReplicationPairVolInfo>alDeepCopy(retObj.getAlSnapshotVvolInfo()));
        
        return retObj;
    }
    
    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // Going through this.clone() keeps the list handling above. The data mode is set only on
        // the copy, leaving this object's mode unchanged.
        SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
        retObj.setIDataMode(byDataMode);
        return retObj;
    }
}
