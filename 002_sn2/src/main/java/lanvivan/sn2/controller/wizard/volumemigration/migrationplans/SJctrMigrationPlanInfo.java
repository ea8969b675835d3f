package lanvivan.sn2.controller.wizard.volumemigration.migrationplans;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMPlanBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <pre>
 *
 * [機能説明]
 * マイグレーション計画情報。
 * </pre>
 */
public class SJctrMigrationPlanInfo extends SJctrVMPlanBasicData {
    
    
    private static final long serialVersionUID = -9182414222907689805L;
    
    // 状態
    private int iStatus;
    // 進捗
    private int iProgress;
    
    
    /**
     * コンストラクタ。
     * @param srcLdev ソースLDEV
     * @param targetLdev ターゲットLDEV
     * @param ownerID オーナーID
     * @param isHUVM HUVMか？　true:HUVMの場合。　false:その他
     * @param iProgress 進捗
     * @param iStatus 状態
     */
    public SJctrMigrationPlanInfo(SJmoLdevIndex  srcLdev,
                                  SJmoLdevIndex  targetLdev,
                                  int            ownerID,
                                  boolean        isHUVM, 
                                  int            iProgress,
                                  int            iStatus) {
        // Basic plan fields go to the superclass; only progress and status are kept here, stored
        // as given and not checked.
        super(srcLdev, targetLdev, ownerID, isHUVM);
        
        this.iProgress = iProgress;
        this.iStatus   = iStatus;
    }
    
    /**
     * @return 状態
     */
    public int getIStatus() {
        return iStatus;
    }
    
    /**
     * @return 進捗
     */
    public int getIProgress() {
        return iProgress;
    }
    
  
}
