/*
 * Renders the resource type cell from the owner kind alone. Kind 0 maps to the logical device
 * guidance text, kind 1 to journal volume, kind 2 to external volume, and any other kind to "?".
 * getNeedModelData passes just the owner info, and getNeedModelKind requests nothing more. The
 * column reports sort type 0 and filter type 3 to the table framework.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorOwnerInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * オーナー情報からリソース種別を取得(表示)する
 */
public class SJctrRscTypeColumnFromOwnerInfo extends SJctrColumn {

    /**
     * コンストラクタ
     * @param key カラムのキー
     */
    public SJctrRscTypeColumnFromOwnerInfo(String key) {
        super(key);
    }

    /**
     * ガイダンスの初期化
     * @param util {@link SJctrComUtility}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.RESOURCE_TYPE));
        super.initGuidance(util);
    }

    /**
     * モデルから必要なデータを取得
     * @param tableData テーブルデータ
     * @param basicData 基本モデルデータ
     * @return 必要なモデルデータのリスト
     */
    @Override
    public List<?> getNeedModelData(Object tableData, Map<Class<?>, List<?>> basicData) {
        ArrayList<Object> list = new ArrayList<Object>();
        // The cast throws ClassCastException for a row that is not owner info. toDispString reads
        // this element at index 0.
        list.add((SJctrMonitorOwnerInfo)tableData);
        return list;
    }

    /**
     * 必要なモデルの種類を取得
     * @return 必要なモデルの種類のリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The type depends only on the owner kind, so no model kinds are requested.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public int getSortType() {
        return 0;
    }

    @Override
    public int getFilterType() {
        // Filter type 3 is given here. Of the columns shown, only this one and the use-rate column
        // override getFilterType.
        return 3;
    }

    /**
     * 表示名の取得
     * @param dataList テーブルデータとモデルデータのリスト
     * @return 表示名
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJctrMonitorOwnerInfo tableData = (SJctrMonitorOwnerInfo)(dataList.get(0));
        int kind = tableData.getOwnerKindInfo();
        // "?" stays only for owner kinds outside 0 to 2.
        String ret = "?";
        // The common utility supplies the guidance strings, so the displayed text follows the
        // table's guidance resources.
        SJctrComUtility util = this.getTable().getComUtility();
        switch(kind){
        case 0://ldev
            ret = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.LOGICAL_DEVICE);
            break;
        case 1://journal
            ret = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.JNL_VOL);
            break;
        case 2://external
            ret = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.EXTERNAL_VOL);
            break;
        // An unknown kind leaves ret as "?".
        default:
            break;
        }

        return ret;
    }
}
