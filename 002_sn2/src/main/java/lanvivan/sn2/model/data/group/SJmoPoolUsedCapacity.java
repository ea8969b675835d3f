/*
 * Holds one pool's capacity figures taken from a SanObject. setData reads the pool id under "Id"
 * into the inherited pool index, and eight long values under fixed element names into the fields
 * below. The SanObject constructor runs setData at once. The no-argument constructor leaves every
 * figure at -1 for the setters to fill. A null SanObject is never accepted; it turns into an
 * SJmoException.
 */
package lanvivan.sn2.model.data.group;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 *  各プール容量情報クラス
 *
 */
public class SJmoPoolUsedCapacity extends SJmoPoolIndex implements SJmoData_IF {

    /**
     * シリアルバージョンID
     */
    static final long serialVersionUID = -4117250055507258205L;
    
    /**
     * Each capacity starts at -1, which marks a figure that neither a setter nor setData has
     * filled yet, so a real reading of zero stays distinguishable from it.
     */
    private long lVVolMappedCapacity = (long) -1;   //!< V-VOL使用容量
    private long lFmcPreSavingCapacity = (long) -1;   //!< FMC縮約前容量
    private long lFmcPostSavingCapacity = (long) -1;   //!< FMC縮約後容量
    private long lDkcPreSavingCapacity = (long) -1;   //!< DKC圧縮前容量
    private long lDedupSavingCapacity = (long) -1;   //!< 重複排除容量
    private long lDkcCompSavingCapacity = (long) -1;   //!< DKC圧縮容量
    private long lVvolUsedTotalCapacityAfterDkcSaving = (long) -1; //!< 圧縮後使用容量合計
    private long lSnapshotUsedCapacity = (long) -1;   //!< スナップショット使用容量

    public long getLVVolMappedCapacity() {
        return lVVolMappedCapacity;
    }

    public void setLVVolMappedCapacity(long lVVolMappedCapacity) {
        this.lVVolMappedCapacity = lVVolMappedCapacity;
    }

    public long getLFmcPreSavingCapacity() {
        return lFmcPreSavingCapacity;
    }

    public void setLFmcPreSavingCapacity(long lFmcPreSavingCapacity) {
        this.lFmcPreSavingCapacity = lFmcPreSavingCapacity;
    }

    public long getLFmcPostSavingCapacity() {
        return lFmcPostSavingCapacity;
    }

    public void setLFmcPostSavingCapacity(long lFmcPostSavingCapacity) {
        this.lFmcPostSavingCapacity = lFmcPostSavingCapacity;
    }

    public long getLDkcPreSavingCapacity() {
        return lDkcPreSavingCapacity;
    }

    public void setLDkcPreSavingCapacity(long lDkcPreSavingCapacity) {
        this.lDkcPreSavingCapacity = lDkcPreSavingCapacity;
    }

    public long getLDedupSavingCapacity() {
        return lDedupSavingCapacity;
    }

    public void setLDedupSavingCapacity(long lDedupSavingCapacity) {
        this.lDedupSavingCapacity = lDedupSavingCapacity;
    }

    public long getLDkcCompSavingCapacity() {
        return lDkcCompSavingCapacity;
    }

    public void setLDkcCompSavingCapacity(long lDkcCompSavingCapacity) {
        this.lDkcCompSavingCapacity = lDkcCompSavingCapacity;
    }

    public long getLVvolUsedTotalCapacityAfterDkcSaving() {
        return lVvolUsedTotalCapacityAfterDkcSaving;
    }

    public void setLVvolUsedTotalCapacityAfterDkcSaving(long lVvolUsedTotalCapacityAfterDkcSaving) {
        this.lVvolUsedTotalCapacityAfterDkcSaving = lVvolUsedTotalCapacityAfterDkcSaving;
    }

    public long getLSnapshotUsedCapacity() {
        return lSnapshotUsedCapacity;
    }

    public void setLSnapshotUsedCapacity(long lSnapshotUsedCapacity) {
        this.lSnapshotUsedCapacity = lSnapshotUsedCapacity;
    }
    
    /**
     * コンストラクタ
     */
    public SJmoPoolUsedCapacity() {
    }
    
    /**
     * コンストラクタ
     * 
     * @param sanObj    各プール情報のXMLオブジェクト
     * @throws SJmoException
     * @throws SanDataException
     */
    public SJmoPoolUsedCapacity(SanObject sanObj) throws lanvivan.sn2.model.SJmoException, SanDataException {
        // Delegates entirely to setData, so a null argument makes construction fail with the same
        // SJmoException, and any SanDataException raised while reading an element propagates out
        // of the constructor.
        setData(sanObj);
    }
    
    /**
     * 各プール情報のXMLオブジェクトからデータ格納
     * 
     * @param sanObj    各プール情報のXMLオブジェクト 
     * @throws SJmoException
     * @throws SanDataException
     */
    public void setData(SanObject sanObj) throws lanvivan.sn2.model.SJmoException, SanDataException {
        // Values are read and stored one after another. If a getLong call throws partway, the
        // fields set before it keep their new values and the later ones keep their old ones, so
        // the object can end up holding a mix of old and new readings.
        if (null != sanObj) {
            // 各プールID
            this.setPoolId(sanObj.getInt("Id"));
            // V-VOL使用容量
            this.setLVVolMappedCapacity(sanObj.getLong("VvolUsedTotalCapacity"));
            // FMC縮約前容量
            this.setLFmcPreSavingCapacity(sanObj.getLong("FmcExPreSavingCapacity"));
            // FMC縮約後容量
            this.setLFmcPostSavingCapacity(sanObj.getLong("FmcExPostSavingCapacity"));
            // DKC圧縮前容量
            this.setLDkcPreSavingCapacity(sanObj.getLong("DkcPreSavingCapacity"));
            // 重複排除容量
            this.setLDedupSavingCapacity(sanObj.getLong("DedupSavingCapacity"));
            // DKC圧縮容量
            this.setLDkcCompSavingCapacity(sanObj.getLong("DkcCompSavingCapacity"));
            // 圧縮後使用容量合計
            this.setLVvolUsedTotalCapacityAfterDkcSaving(sanObj.getLong("VvolUsedTotalCapacityAfterDkcSaving"));
            // スナップショット使用容量
            this.setLSnapshotUsedCapacity(sanObj.getLong("SnapshotUsedCapacity"));
        } else {
            // The failing class is reported through getClass().getName(), so a subclass instance
            // is named by its own runtime class, while the method label passed alongside it stays
            // fixed as "SJmoPoolUsedCapacity".
            throw SJmoUtility.getException(201, 23, 107000, 
                getClass().getName(), "SJmoPoolUsedCapacity");
        }
    }

}
