/*
 * Row data for the FC histories table: all the SI row fields plus a relationship ID, which stays
 * -1 until setRelationshipId is called. SJctrViewHistoriesFcTableModel names this class as its
 * primary class.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import java.io.Serializable;

/**
 * ContentsTabのFCテーブルの行情報を格納するクラスです。
 * 基底クラスはSJctrViewHistoriesSiInfoです。
 */
public class SJctrViewHistoriesFcInfo extends SJctrViewHistoriesSiInfo implements Serializable {

    /** The Constant serialVersionUID. Serializableのシリアルバージョン */
    private static final long serialVersionUID = 6042440704868549888L;

    /** FCの場合、リレーションシップIDを格納しておく */
    protected int relationshipId = -1;

    /**
     * @return relationshipId
     */
    public int getRelationshipId() {
        return relationshipId;
    }

    /**
     * @param relationshipId セットする relationshipId
     */
    public void setRelationshipId(int relationshipId) {
        this.relationshipId = relationshipId;
    }

}
