/*
 * LUN ID column for the S-VOL of a snapshot pair row. It reuses the parent's LUN lookup and
 * display, points them at the S-VOL index, and shows an empty cell when no data was found.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：Snapshotペア一覧テーブルのS-VOLのLUN-IDをあらわします。
 *
 * <br><br>
 * SJctrSVolLUNIDColumnFromTiPairInfoは、ControllerのカラムのモデルでSJctrLUNIDColumnFromLdevIndexの継承を行います。<br>
 */
public class SJctrSVolLUNIDColumnFromTiPairInfo extends SJctrLUNIDColumnFromLdevIndex {

    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrSVolLUNIDColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        // keyData must be a pair volume info; the parent looks up LUNs through its S-VOL index.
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
