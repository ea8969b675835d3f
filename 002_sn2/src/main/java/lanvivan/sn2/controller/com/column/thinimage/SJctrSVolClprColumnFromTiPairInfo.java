/*
 * CLPR column for the S-VOL of a snapshot pair row. It reuses the parent's CLPR lookup and
 * display, points them at the S-VOL index, and shows an empty cell when no data was found.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：SnapShotペアの一覧画面のS-VOLのCLPRカラムを表します。
 * S-VOLに設定されたCLPRを表示します。
 * <br><br>
 * SJctrSVolClprColumnFromTiPairInfoは、ControllerのカラムのモデルでSJctrClprColumnFromLdevIndexの継承を行います。<br>
 */
public class SJctrSVolClprColumnFromTiPairInfo extends SJctrClprColumnFromLdevIndex {

    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrSVolClprColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        // keyData must be a pair volume info; the parent resolves the CLPR from its S-VOL index.
        return info.getsVolIndex();
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "";
        // With no S-VOL data the cell is blank, and the parent formats only a non-empty list.
        if (!dataList.isEmpty()) {
            ret = super.toDispString(dataList);
        }

        return ret;
    }
}
