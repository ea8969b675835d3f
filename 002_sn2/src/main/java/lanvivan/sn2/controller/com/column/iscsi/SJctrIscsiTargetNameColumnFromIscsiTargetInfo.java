/*
 * Column showing an iSCSI target name from target info in the row's data. It asks for no model
 * kinds and takes its label from the ISCSI_TARGET_NAME guidance key. Its display passes element 0
 * to the static iSCSI utility. The CHAP, IQN and RSG name columns extend it and override the data
 * or display step.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * SJctrIscsiTargetNameColumnFromIscsiTargetInfo
 *
 * @cdd.name SMPC ISCSIターゲットネーム列
 */
public class SJctrIscsiTargetNameColumnFromIscsiTargetInfo  extends SJctrColumn {

    /**
     * コンストラクタ。
     *
     * @param columnKey 列キー
     */
    public SJctrIscsiTargetNameColumnFromIscsiTargetInfo(String columnKey) {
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
        setLabel(util.getGuidance("ISCSI_TARGET_NAME"));
    }


    /**
     * データのModelKindを取得する。<br>
     * List:空リスト。
     * @return データのModelKind（Class）List
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Capacity 0: no model data is fetched, because the row already holds the target info.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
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
        String ret = "?";
        // Element 0 is read directly, so the data list must be non-empty.
        SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo) (dataList.get(0));
        ret = SJctrIscsiUtility.getIscsiTargetNameString(iscsiTargetInfo);
        return ret;
    }
}
