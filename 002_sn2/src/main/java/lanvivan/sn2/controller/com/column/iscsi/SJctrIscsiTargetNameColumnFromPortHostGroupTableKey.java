/*
 * Target name column for port/host group row keys. Unlike the alias column, getNeedModelData adds
 * the key's target info without checking whether the row is fibre. toDispString therefore handles
 * a null list, an empty list and a null first element.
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
 * SJctrIscsiTargetNameColumnFromPortHostGroupTableKey
 *
 * @cdd.name SMPC ISCSIターゲットネーム列
 */
public class SJctrIscsiTargetNameColumnFromPortHostGroupTableKey extends SJctrColumn {

    /**
     * コンストラクタ。
     *
     * @param columnKey 列キー
     */
    public SJctrIscsiTargetNameColumnFromPortHostGroupTableKey(String columnKey) {
        super(columnKey);
        setPartsId("ISCSI_TARGET_NAME");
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
        SJctrPortHostGroupTableKey ptItTblKey = (SJctrPortHostGroupTableKey) index;
        // Whatever the key returns is added as is, which is why toDispString checks the first
        // element for null.
        list.add(ptItTblKey.getIscsiTargetInfo());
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

        // The hyphen default covers both an empty list and a null first element; "?" appears only
        // when the list itself is null.
        String retStr = SJctrPortUtility.STR_HYPHEN;
        if (dataList == null) {
            retStr = "?";
        } else if ((dataList.size() > 0) && (dataList.get(0) != null)) {
            SJmoIscsiTargetInfo iscsiTar = (SJmoIscsiTargetInfo) (dataList.get(0));
            retStr = iscsiTar.getStrIscsiTargetName();
        }
        return retStr;
    }
}
