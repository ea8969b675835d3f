/*
 * Column showing when each pair's snapshot was taken. It asks for no extra model data, so
 * toDispString formats the pair info that sits in the data list itself. getNumber gives the
 * column's numeric value as the snapshot date in epoch milliseconds.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * Controller（クラス）：QuickShadowペアの一覧のQS作成日時カラムを表します。
 * QS作成日時を表示します。
 * <br><br>
 * SJctrQsDateColumnFromTiPairInfoは、ControllerのカラムのモデルでSJctrColumnの継承を行います。<br>
 */
public class SJctrQsDateColumnFromTiPairInfo extends SJctrColumn {

    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrQsDateColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    public void initGuidance(SJctrComUtility commUtil) {
        // 親クラスメソッドの呼び出し
        super.initGuidance(commUtil);

        // ラベル名を設定する
        this.setLabel(commUtil.getGuidance("QS_DATE"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The list is empty because everything shown comes from the pair info row, so no model
        // kind has to be loaded.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
        return list;
    }

    @Override
    public int getFilterType() {
        return 8;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Assumes dataList holds the row's pair info at index 0.
        SJmoLocalReplicationTiPairVolInfo pairVolInfo = (SJmoLocalReplicationTiPairVolInfo) dataList.get(0);

        return SJctrTiReplicationUtility.getSnapshotDateString(pairVolInfo);
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // A pair with no snapshot date yields 0, the same value as a date exactly at the epoch; a
        // date 1000 ms after the epoch yields 1000.
        long retValue = 0;
        SJmoLocalReplicationTiPairVolInfo pairVolInfo = (SJmoLocalReplicationTiPairVolInfo) getPrimaryKeyObject(dat);

        Date date = pairVolInfo.getSnapshotDate();
        if (null != date) {
            retValue = date.getTime();
        }

        return retValue;
    }
}
