/*
 * Shows the WWN nickname cell of the monitored port WWN table. Each row is an
 * SJctrMonitorPortWWNInfo. getNeedModelData passes it as the list's only element, and
 * getNeedModelKind requests no model data. toDispString reads that element at index 0 and shows
 * the nickname held by the row's WWN object. The column keeps the base class's sort and filter
 * types.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 監視モニタ対象WWNのテーブルデータからWWNのニックネームを取得(表示)する
 */
public class SJctrWWNNameColumnFromMonitorPortWWN extends SJctrColumn {

    /**
     * コンストラクタ
     * @param key カラムのキー
     */
    public SJctrWWNNameColumnFromMonitorPortWWN(String key) {
        super(key);
    }

    /**
     * ガイダンスの初期化
     * @param util {@link SJctrComUtility}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.WWN_NAME));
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
        list.add((SJctrMonitorPortWWNInfo)tableData);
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

    /**
     * 表示名の取得
     * @param dataList テーブルデータとモデルデータのリスト
     * @return 表示名
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJctrMonitorPortWWNInfo monPortWwnInfo = (SJctrMonitorPortWWNInfo)dataList.get(0);
        // The row's WWN object must be non-null, or this chained call throws NullPointerException.
        // The nickname string is returned unchanged.
        return monPortWwnInfo.getWwn().getStrWWNNickName();
    }
}
