/*
 * Renders an owner's usage rate. toDispString prints the owner's availability value as a decimal
 * string. getNumber returns the same value as a long, taken from the row map's primary key object,
 * and returns -1 when that object is null. Owner info is the only data needed, and no model kinds
 * are requested. Of the columns shown, only this one reports sort type 1 and filter type 0 and
 * overrides getNumber.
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
 * オーナー情報から使用率を取得(表示)する
 */
public class SJctrUseRateColumnFromOwnerInfo extends SJctrColumn {

    /**
     * コンストラクタ
     * @param key カラムのキー
     */
    public SJctrUseRateColumnFromOwnerInfo(String key) {
        super(key);
    }

    /**
     * ガイダンスの初期化
     * @param util {@link SJctrComUtility}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.USAGE_RATE));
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
        // The cast throws ClassCastException for any other row type.
        list.add((SJctrMonitorOwnerInfo)tableData);
        return list;
    }

    /**
     * 必要なモデルの種類を取得
     * @return 必要なモデルの種類のリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public long getNumber(Map<String, Object> dat) {
        // The cast assumes the row map's primary key object is owner info.
        SJctrMonitorOwnerInfo tblData = (SJctrMonitorOwnerInfo)getPrimaryKeyObject(dat);
        // -1 is returned when the row map has no primary key object.
        long number = -1;
        if(tblData!=null){
            // The int availability value is widened to long without change.
            number = tblData.getAvailabilityInfo();
        }
        return number;
    }

    /**
     * 表示名の取得
     * @param dataList テーブルデータとモデルデータのリスト
     * @return 表示名
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJctrMonitorOwnerInfo tableData = (SJctrMonitorOwnerInfo)(dataList.get(0));

        // The value is printed as is; for example, an availability of 75 gives "75", with no unit
        // added.
        return Integer.toString(tableData.getAvailabilityInfo());
    }
}
