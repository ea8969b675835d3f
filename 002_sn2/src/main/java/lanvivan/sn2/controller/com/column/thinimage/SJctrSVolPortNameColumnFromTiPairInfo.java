/*
 * S-VOL port name column for a Thin Image pair row. The parent supplies port details found through
 * the S-VOL index. Here the first detail's display name is shown, '?' when that element is null,
 * and blank when the list is empty.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：Thin Imageペア一覧のセカンダリーポート名をあらわします。
 * <br><br>
 * SJctrSVolPortNameColumnFromTiPairInfoは、ControllerのカラムのモデルでSJctrPortNameColumnFromLdevIndexの継承を行います。<br>
 */
public class SJctrSVolPortNameColumnFromTiPairInfo extends SJctrPortNameColumnFromLdevIndex {

    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrSVolPortNameColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "";
        if (!dataList.isEmpty()) {
            // Only the first port detail is shown, even if more are present.
            SJmoPortDetail portDtl = (SJmoPortDetail) dataList.get(0);
            if (portDtl != null) {
                ret = portDtl.getStrPortDisplayName();
            } else {
                // A null first element means data was expected but no port detail was found, so
                // '?' is shown instead of blank.
                ret = "?";
            }
        }

        return ret;
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        // keyData must be a pair volume info; the parent resolves port details from its S-VOL
        // index.
        return info.getsVolIndex();
    }
}
