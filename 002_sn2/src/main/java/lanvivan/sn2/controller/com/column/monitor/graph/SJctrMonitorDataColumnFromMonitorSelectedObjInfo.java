/*
 * Shows the monitored value of an object picked in the monitor graph table. It reads
 * getMonitorData from the first element of the row's data list, which must be a
 * SJctrSelectedObjectInfo. The label is the MONITOR_DATA guidance string, and no model kinds are
 * requested. Neither the sort type nor the comparator is overridden, so sorting follows the
 * superclass.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/*******************************************************************************
 * 監視グラフのテーブルの選択したデータの監視値のカラムを管理します。
 * 
 */
public class SJctrMonitorDataColumnFromMonitorSelectedObjInfo extends
        SJctrColumn {

    /**
     * テーブルのカラムキーを指定してクラスを生成.<br></br>
     * 
     * @param key
     *            カラムキー
     */
    public SJctrMonitorDataColumnFromMonitorSelectedObjInfo(final String key) {
        super(key);
    }

    /**
     * <p>
     * SJctrColumn::getNeedModelKind.<br>
     * </p>
     * <p>
     * Web画面の表示情報（Color）を取得するモデルオブジェクトのSJmoGetKind_IFクラスを取得するメソッド.<br>
     * </p>
     * 
     * @return 空のリスト.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // A new empty list is returned on each call, so no model kinds are fetched for coloring.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * <p>
     * SJctrColumn::toDispString.<br>
     * </p>
     * <p>
     * カラムに表示する Java Beansのインデックス情報を基に描画文字列を作成します.<br>
     * </p>
     * 
     * @return カラムの描画文字列.
     * @param dataList
     *            カラムの描画Java Beans情報として使用するモデルオブジェクト.
     */
    @Override
    public String toDispString(final List<?> dataList) {

        // Only index 0 is used. An empty list or an element of another type throws here.
        SJctrSelectedObjectInfo selObjInfo = (SJctrSelectedObjectInfo) dataList
                .get(0);
        // The value is returned unchanged, so whatever getMonitorData returns, including null,
        // becomes the cell text.
        return selObjInfo.getMonitorData();

    }

    /**
     * <p>
     * SJctrColumn::initGuidance.<br>
     * </p>
     * <p>
     * 本メソッド内でカラムのラベルを設定します.<br>
     * </p>
     * 
     * @param util
     *            共通Utilityオブジェクト.
     */
    @Override
    public void initGuidance(final SJctrComUtility util) {
        // The label is set after the superclass initialization, so MONITOR_DATA is the label this
        // method leaves in place.
        super.initGuidance(util);
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
                SJctrOptionMonitorGuidance.MONITOR_DATA));
    }

}
