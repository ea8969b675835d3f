/*
 * Name column for port/LUN row keys that keeps the inherited display but finds its data in the
 * cached port iSCSI target list. The first binary search finds the port entry matching the row's
 * port LUN info. The second finds, within that port, the target keyed by the port and the row's
 * host group number. Any miss returns an empty list, shown as a hyphen.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * SJctrIscsiTargetNameColumnFromPortLunTableKey
 *
 * @cdd.name SMPC ISCSIターゲットネーム列
 */
public class SJctrIscsiTargetNameColumnFromPortLunTableKey extends SJctrIscsiTargetNameColumnFromPortHostGroupTableKey {

    /**
     * コンストラクタ。
     *
     * @param columnKey 列キー
     */
    public SJctrIscsiTargetNameColumnFromPortLunTableKey(String columnKey) {
        super(columnKey);
    }

    /**
     * セルのデータを取得する。
     * @param index 行キー
     * @param modelData ModelKindをキーとした、キャッシュデータMap
     * @return 必要なキャッシュデータリスト
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        List<Object> list = new ArrayList<Object>();
        SJctrPortLunTableKey ptLunTblKey = (SJctrPortLunTableKey) index;
        // binarySearch needs this cached list to be sorted in the order its elements compare
        // against the port LUN info; otherwise the result is undefined.
        List ptIscsiTarList = modelData.get(SJmoGetPortIscsiTargetInfo.class);
        // A negative index means no entry exists for this port.
        int portIndex = Collections.binarySearch(ptIscsiTarList, ptLunTblKey.getPortLunInfo());
        if (portIndex < 0) {
            return list;
        }
        SJmoPortIscsiTargetInfo ptIscsiTar = (SJmoPortIscsiTargetInfo) ptIscsiTarList.get(portIndex);
        List iscsiTarList = ptIscsiTar.getAlPortIscsiTarget();
        SJmoIscsiTargetIndex iscsiTarKey = new SJmoIscsiTargetIndex();
        iscsiTarKey.setSPort(ptLunTblKey.getPortLunInfo().getSPort());
        // The row's host group number serves as the iSCSI target number in the search key.
        iscsiTarKey.setSIscsiTarget(ptLunTblKey.getPortLunDetail().getSHostGroup());
        // The target list is sorted in place because binarySearch gives a defined result only on
        // ascending data.
        Collections.sort(iscsiTarList);
        int iscsiTarIdx = Collections.binarySearch(iscsiTarList, iscsiTarKey);
        if (iscsiTarIdx < 0) {
            return list;
        }
        list.add(iscsiTarList.get(iscsiTarIdx));
        return list;
    }
}
