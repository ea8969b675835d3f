/*
 * Column showing an iSCSI target ID taken from an index object carried in the row, so it asks for
 * no model kinds. The label comes from the ISCSI_TARGET_ID guidance key. The column reports sort
 * type 1 and filter type 0, and input is limited to one or two hex digits. toDispString formats
 * element 0 through the static iSCSI utility. getNumber gives the raw target number from the row's
 * primary key.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;

/**
 * SJctrIscsiTargetIDColumnFromIscsiTargetInfo
 *
 * @cdd.name SMPC ISCSITargetID列
 */
public class SJctrIscsiTargetIDColumnFromIscsiTargetInfo extends SJctrColumn {

    /**
     * コンストラクタ。
     * @param columnKey 列キー
     */
    public SJctrIscsiTargetIDColumnFromIscsiTargetInfo(String columnKey) {
        super(columnKey);
    }



    /**
     * コンポーネントを初期化する。
     *
     * @param util 共通ユーティリティ
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("ISCSI_TARGET_ID"));
    }


    /**
     * データのModelKindを取得する。<br>
     * List:空リスト。
     * @return データのModelKind（Class）List
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Capacity 0: no model data is fetched for this column.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }


    /**
     * データのソート種別を取得する。
     * @return ソート種別ID
     */
    @Override
    public int getSortType() {
        return 1;
    }


    /**
     * フィルタ種別を取得する。
     *
     * @return フィルタ種別ID
     */
    @Override
    public int getFilterType() {
        return 0;
    }



    /**
     * 入力制約を取得する。
     * @return 入力制約
     */
    @Override
    public String getInputFormat() {
        // Accepts one or two hex digits in either case, e.g. "a" or "0F"; "100" and "" do not
        // match.
        return "^([0-9A-Fa-f]{1,2})$";
    }


    /**
     * セルに表示する文字列を取得する。
     *
     * @param dataList 表示データ
     * @return 表示文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // Only element 0 is read, so the list must be non-empty.
        SJmoIscsiTargetIndex iscsiTargetIndex = (SJmoIscsiTargetIndex) (dataList.get(0));
        ret = SJctrIscsiUtility.getIscsiTargetIdString(iscsiTargetIndex);
        return ret;
    }

    /**
     * 数字を取得する。
     * @param dat 行データ
     * @return 数字
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        // -1 is returned when the row has no primary key object.
        long num = -1;
        SJmoIscsiTargetIndex iscsiTargetIndex = (SJmoIscsiTargetIndex) getPrimaryKeyObject(dat);
        if (iscsiTargetIndex != null) {
            num = iscsiTargetIndex.getSIscsiTarget();
        }
        return num;
    }

}
