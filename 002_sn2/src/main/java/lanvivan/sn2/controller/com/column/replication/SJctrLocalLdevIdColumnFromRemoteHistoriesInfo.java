/*
 * LDEV ID column for remote pair history rows. The parent shows the LDEV index that
 * getTargetLdevIndex returns, which here is read from the shared history base type, so the column
 * fits any history row that extends it.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesBaseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * リモートペア系の履歴情報で使うLocal LDev IDの列を表す。
 **/
public class SJctrLocalLdevIdColumnFromRemoteHistoriesInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrLocalLdevIdColumnFromRemoteHistoriesInfo(String key) {
        super(key);
    }

    // 参照するボリュームのLdevを取得する（サブクラスでオーバライドして各ボリューム種別に対応）
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // The row must be an SJctrRemoteHistoriesBaseInfo or a subtype, otherwise the cast throws
        // ClassCastException.
        SJmoLdevIndex targetIndex = 
            ((SJctrRemoteHistoriesBaseInfo)rowInfo).getLocalLdevIndex();
        return targetIndex;
    }

}
