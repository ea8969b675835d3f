/*
 * Shows the value cell of the monitor settings confirmation table. Each row is an
 * SJctrOptionMonitorConfirmTableInfo. getNeedModelData passes it as the list's only element, and
 * getNeedModelKind asks for no model data. toDispString reads that element back at index 0 and
 * shows its value string unchanged, so any formatting has to happen before the row is built. The
 * column keeps the base class's sort and filter types.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorConfirmTableInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 監視モニタの設定確認画面のテーブルデータから値を取得(表示)する
 */
public class SJctrValueColumnFromMonitorConfirmInfo extends SJctrColumn {

    /**
     * コンストラクタ
     * @param key カラムのキー
     */
    public SJctrValueColumnFromMonitorConfirmInfo(String key) {
        super(key);
    }

    /**
     * ガイダンスの初期化
     * @param util {@link SJctrComUtility}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.VALUE));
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
        // The cast throws ClassCastException if the row is not confirmation table info.
        list.add((SJctrOptionMonitorConfirmTableInfo)tableData);
        return list;
    }

    /**
     * 必要なモデルの種類を取得
     * @return 必要なモデルの種類のリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // No model kinds are needed, because the value already sits in the row.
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
        SJctrOptionMonitorConfirmTableInfo confirmTableData = (SJctrOptionMonitorConfirmTableInfo)(dataList.get(0));

        // Whatever getValue returns is shown as is.
        return confirmTableData.getValue();
    }
}
