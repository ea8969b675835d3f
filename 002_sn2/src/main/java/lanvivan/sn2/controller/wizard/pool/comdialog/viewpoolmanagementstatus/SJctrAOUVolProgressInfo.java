package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 容量プール管理状態照会ダイアログ AOUボリュームの進捗・状態容器。
 * <P>
 * 構造体 POOLgetAOUVolProgress を保持し、
 * @see lanvivan.sn2.model.data.volume.SJmoLdevIndex 準拠とした。
 */
public class SJctrAOUVolProgressInfo extends SJmoLdevIndex {
	/**
	 * Keep this value fixed so serialized instances stay compatible, since the class inherits
	 * Serializable through its index base.
	 */
	static final private long serialVersionUID = 957992997087420464L;

	/**< 構造体 POOLgetAOUVolProgress */
    private POOLgetAOUVolProgress poolGetAouVolProgress = null;

    /** コンストラクタ。
     * @param poolGetAouVolProgress 構造体 POOLgetAOUVolProgress
     */
    public SJctrAOUVolProgressInfo(POOLgetAOUVolProgress poolGetAouVolProgress) {
        super();
        this.poolGetAouVolProgress = poolGetAouVolProgress;
        // The constructor dereferences its argument here, so a null structure throws
        // NullPointerException; the LDKC, CU and LDEV are copied once and do not follow later
        // changes to the structure.
        setSLdkc(poolGetAouVolProgress.getSLDKC());
        setSCu(poolGetAouVolProgress.getSCU());
        setSLdev(poolGetAouVolProgress.getSLDEV());
    }

    /**
     * 構造体 POOLgetAOUVolProgress を返す。
     * @return 構造体 POOLgetAOUVolProgress
     */
    public POOLgetAOUVolProgress getPoolGetAOUVolProgress() {
		return poolGetAouVolProgress;
	}
}
