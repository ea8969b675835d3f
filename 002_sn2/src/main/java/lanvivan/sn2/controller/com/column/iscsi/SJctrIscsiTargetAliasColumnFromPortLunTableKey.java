/*
 * Alias column for port/LUN row keys that keeps the inherited display but finds its data in the
 * cached port iSCSI target list rather than in the row key. Two binary searches are used: the
 * first finds the port entry matching the row's port LUN info, and the second finds, within that
 * port, the target whose index is built from the port and the row's host group number. A miss at
 * either step returns an empty list, which the inherited toDispString shows as a hyphen.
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
 * SJctrIscsiTargetAliasColumnFromPortLunTableKey
 *
 * @cdd.name SMPC ISCSIターゲットエイリアス列
 */
public class SJctrIscsiTargetAliasColumnFromPortLunTableKey extends SJctrIscsiTargetAliasColumnFromPortHostGroupTableKey {

    /**
     * コンストラクタ。
     *
     * @param columnKey 列キー
     */
    public SJctrIscsiTargetAliasColumnFromPortLunTableKey(String columnKey) {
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
        // The row's host group number serves as the iSCSI target number in the search key, e.g.
        // port 1 with host group 3 looks up target (1, 3).
        iscsiTarKey.setSIscsiTarget(ptLunTblKey.getPortLunDetail().getSHostGroup());
        // The target list is sorted in place before the search, because binarySearch only gives a
        // defined result on ascending data.
        Collections.sort(iscsiTarList);
        int iscsiTarIdx = Collections.binarySearch(iscsiTarList, iscsiTarKey);
        if (iscsiTarIdx < 0) {
            return list;
        }
        // Exactly one matching target is returned.
        list.add(iscsiTarList.get(iscsiTarIdx));
        return list;
    }

}
