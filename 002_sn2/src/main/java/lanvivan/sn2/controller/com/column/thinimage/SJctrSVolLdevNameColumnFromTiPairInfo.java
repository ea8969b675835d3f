/*
 * LDEV name column for the S-VOL of a snapshot pair row. Everything is done by the parent, and
 * this class only redirects the lookup to the S-VOL index.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：Snapshotペア一覧のS-VOLのLDEV名カラムです。
* <br><br>
 * SJctrSVolLdevNameColumnFromTiPairInfoは、ControllerのカラムのモデルでSJctrLdevNameColumnFromLdevIndexの継承を行います。<br>
 */
public class SJctrSVolLdevNameColumnFromTiPairInfo extends SJctrLdevNameColumnFromLdevIndex {


    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrSVolLdevNameColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // keyData must be a pair volume info; the parent reads the LDEV name through its S-VOL
        // index.
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getsVolIndex();
    }

}
