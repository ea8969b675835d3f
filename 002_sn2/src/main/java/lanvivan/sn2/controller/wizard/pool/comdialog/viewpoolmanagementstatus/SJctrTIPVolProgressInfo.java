package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 容量プール管理状態照会ダイアログ TIPボリュームの進捗・状態容器。
 * <P>
 * 構造体 POOLgetTIPVolProgress を保持し、
 * @see lanvivan.sn2.model.data.volume.SJmoLdevIndex 準拠とした。
 */
public class SJctrTIPVolProgressInfo extends SJmoLdevIndex {
    /**
     * Keep this value fixed so serialized instances stay compatible, since the class inherits
     * Serializable through its index base.
     */
    static final private long serialVersionUID = 8492927060554407005L;

    /**< 構造体 POOLgetTIPVolProgress */
    private POOLgetTIPVolProgress poolGetTIPVolProgress = null;

    /** コンストラクタ。
     * @param poolGetTIPVolProgress 構造体 POOLgetTIPVolProgress
     */
    public SJctrTIPVolProgressInfo(POOLgetTIPVolProgress poolGetTIPVolProgress) {
        super();
        this.poolGetTIPVolProgress = poolGetTIPVolProgress;
        // The constructor dereferences its argument here, so a null structure throws
        // NullPointerException; the LDKC, CU and LDEV are copied once and do not follow later
        // changes to the structure.
        setSLdkc(poolGetTIPVolProgress.getSLDKC());
        setSCu(poolGetTIPVolProgress.getSCU());
        setSLdev(poolGetTIPVolProgress.getSLDEV());
    }

    /**
     * 構造体 POOLgetTIPVolProgress を返す。
     * @return 構造体 POOLgetTIPVolProgress
     */
    public POOLgetTIPVolProgress getPoolGetTIPVolProgress() {
        return poolGetTIPVolProgress;
    }
}
