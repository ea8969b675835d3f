/*
 * Host group name column for the S-VOL of a Thin Image pair row. It tells the parent to look up
 * the S-VOL index and blanks the cell when the parent found nothing.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.controller.com.column.replication.com.SJctrHgNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：Thin ImageペアテーブルのS-VOLホスト名カラムを表します。
 *<p>
 */
public class SJctrSVolHGNameColumnFromTiPairInfo extends SJctrHgNameColumnFromLdevIndex {

    /**
     * ラベル名指定付きでクラスを初期化。
     * @param label ラベル名
     */
    public SJctrSVolHGNameColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object keyData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        // keyData must be a pair volume info; the parent's host group lookup uses its S-VOL index.
        return info.getsVolIndex();
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "";
        // An empty list shows blank, and the parent formats only when data exists.
        if (!dataList.isEmpty()) {
            ret = super.toDispString(dataList);
        }

        return ret;
    }
}
