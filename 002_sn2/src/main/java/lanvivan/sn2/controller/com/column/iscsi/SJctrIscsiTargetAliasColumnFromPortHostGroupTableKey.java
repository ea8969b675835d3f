/*
 * Table column that shows an iSCSI target alias for rows keyed by a port/host group table key.
 * getNeedModelData takes the target info straight from the row key, but skips fibre rows so that
 * their data list stays empty. getNeedModelKind asks for the port iSCSI target model kind.
 * toDispString shows a hyphen for an empty list and otherwise reads the alias from the first
 * element.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * SJctrIscsiTargetAliasColumnFromPortHostGroupTableKey
 *
 * @cdd.name SMPC ISCSIターゲットエイリアス列
 */
public class SJctrIscsiTargetAliasColumnFromPortHostGroupTableKey extends SJctrColumn {

    /**
     * コンストラクタ。
     *
     * @param columnKey 列キー
     */
    public SJctrIscsiTargetAliasColumnFromPortHostGroupTableKey(String columnKey) {
        super(columnKey);
        setPartsId("ISCSI_TARGET_ALIAS");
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
        SJctrPortHostGroupTableKey ptHgTblKey = (SJctrPortHostGroupTableKey) index;
        // Fibre rows carry no iSCSI target, so nothing is added and toDispString shows a hyphen
        // for them.
        if (!ptHgTblKey.isFibre()) {
            list.add(ptHgTblKey.getIscsiTargetInfo());
        }
        return list;
    }

    /**
     * データのModelKindを取得する。
     * @return データのModelKind（Class）List
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortIscsiTargetInfo.class);
        return list;
    }

    /**
     * セルに表示する文字列を取得する。
     *
     * @param dataList 表示データ
     * @return 表示文字列
     */
    @Override
    public String toDispString(List<?> dataList) {

        // "?" survives only when the list is non-empty but its first element is null.
        String retStr = "?";
        if (dataList.isEmpty()) {
            retStr = SJctrPortUtility.STR_HYPHEN;
        } else {
            // Only element 0 is read; any later elements are ignored.
            SJmoIscsiTargetInfo iscsiTar = (SJmoIscsiTargetInfo) (dataList.get(0));
            if (iscsiTar != null) {
                retStr = iscsiTar.getStrIscsiTargetAlias();
            }
        }
        return retStr;
    }
}
