/*
 * Adapts the virtual device name column to local replication pair rows. It takes its label from
 * the VIRTUAL_DEVICE_NAME guidance entry. When collecting model data, it passes the row's P-VOL
 * index to the parent rather than the row itself.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカルレプリケーション ペア情報テーブル の「仮想デバイス名」列クラス。
 */
public class SJctrPVolDeviceNameColumnFromPairVolInfo extends
        SJctrVssDeviceNameColumnFromVirtualLdev {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrPVolDeviceNameColumnFromPairVolInfo(final String id) {
        super(id);

    }

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan
     * .sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(final SJctrComUtility comUti) {
        super.initGuidance(comUti);
        setLabel(comUti
                .getGuidance("VIRTUAL_DEVICE_NAME"));

    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(
     * java.lang.Object, java.util.Map)
     */
    @Override
    public List<?> getNeedModelData(final Object index,
            final Map<Class<?>, List<?>> modelData) {
        // Starts as an empty list, so a row with no P-VOL index gets no cell data and never
        // reaches the parent.
        List<Object> rtn = new ArrayList<Object>();

        SJmoLdevIndex pvolIndex = ((SJmoLocalReplicationPairVolInfo) index).getPVolIndex();
        if (pvolIndex != null) {
            // The parent's result is cast to List<Object> without a type check, and the index must
            // be an SJmoLocalReplicationPairVolInfo.
            rtn = (List<Object>) super.getNeedModelData(pvolIndex, modelData);
        }

        return rtn;
    }
}
