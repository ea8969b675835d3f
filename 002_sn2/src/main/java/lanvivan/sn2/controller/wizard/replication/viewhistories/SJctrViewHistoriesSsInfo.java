package lanvivan.sn2.controller.wizard.replication.viewhistories;

import java.io.Serializable;

/**
 * ContentsTabのSSテーブルの行情報を格納するクラスです。
 * 基底クラスはSJctrViewHistoriesSiInfoです。
 */
public class SJctrViewHistoriesSsInfo extends SJctrViewHistoriesSiInfo implements Serializable {

    /** The Constant serialVersionUID. Serializableのシリアルバージョン */
    private static final long serialVersionUID = 1365142001531435971L;

    /** MirrorUnit */
    protected short mirrorUnit = -1;

    /** PoolID */
    protected short poolId = -1;

    /**
     * @return mirrorUnit
     */
    public short getMirrorUnit() {
        // mirrorUnit and poolId both use -1 to mean not set.
        return mirrorUnit;
    }

    /**
     * @param mirrorUnit セットする mirrorUnit
     */
    public void setMirrorUnit(short mirrorUnit) {
        this.mirrorUnit = mirrorUnit;
    }

    /**
     * @return poolId
     */
    public short getPoolId() {
        return poolId;
    }

    /**
     * @param poolId セットする poolId
     */
    public void setPoolId(short poolId) {
        this.poolId = poolId;
    }

}
