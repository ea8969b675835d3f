/*
 * Capacity column for the S-VOL of a snapshot pair row. It reuses the parent's capacity lookup and
 * display, points them at the S-VOL index, and shows an empty cell when no data was found.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：SnapShotペアの一覧画面のS-VOL容量カラムを表します。
 * S-VOLの容量を表示します。
 * <br><br>
 * SJctrSVolCapacityColumnFromTiPairInfoは、ControllerのカラムのモデルでSJctrCapacityColumnFromLdevIndexの継承を行います。<br>
 */
public class SJctrSVolCapacityColumnFromTiPairInfo extends SJctrCapacityColumnFromLdevIndex {

    /**
     * ラベル名初期化付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrSVolCapacityColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        // keyData must be a pair volume info; the parent's lookup then uses its S-VOL index.
        return info.getsVolIndex();
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "";
        // An empty list, meaning no S-VOL data, shows blank, and the parent formats only when data
        // exists.
        if (dataList.size() > 0) {
            ret = super.toDispString(dataList);
        }
        return ret;
    }
}
