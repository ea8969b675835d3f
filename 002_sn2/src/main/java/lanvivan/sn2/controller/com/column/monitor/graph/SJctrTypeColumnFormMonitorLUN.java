/*
 * Port type column for rows indexed by SJctrMonitorLUNInfo, built on
 * SJctrPortKindNameColumnFromPortDetail. getNeedModelData unwraps each LUN's port detail into a
 * one-element list, so the parent's port kind display can work on it. No model kinds are
 * requested. The label, sort type and comparator are all inherited unchanged.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/*******************************************************************************
 * 監視グラフのテーブルの選択したデータのLUNのポート種別のカラムを管理します。
 * 
 */
public class SJctrTypeColumnFormMonitorLUN extends
        SJctrPortKindNameColumnFromPortDetail {

    /**
     * テーブルのカラムキーを指定してクラスを生成.<br></br>
     * 
     * @param key
     *            カラムキー
     */
    public SJctrTypeColumnFormMonitorLUN(final String key) {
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
        // A new empty list on each call: no model kinds are needed for this column.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * <p>
     * SJctrColumn::getNeedModelData.<br>
     * </p>
     * <p>
     * 引数で指定されたSJctrMonitorLUNInfoからPortDetailを取得します.<br>
     * </p>
     * 
     * @param index
     *            インデックス情報.
     * @param basicData
     *            Controllerクラスが保持するモデルオブジェクトクラスからキーとなるJava Beansクラスに対応するカラムの昇順に格納されたリスト.
     *            このリストの内容は、getBasicDataClassList()で指定されたクラスが先頭に格納されます.
     * @return カラム表示に必要なモデルクラスを格納したリスト.
     */
    @Override
    public List<?> getNeedModelData(final Object index,
            final Map<Class<?>, List<?>> basicData) {
        // Initial capacity 1 matches the single port detail added below.
        ArrayList<Object> retList = new ArrayList<Object>(1);
        // The index must be a SJctrMonitorLUNInfo, or the cast throws ClassCastException.
        // basicData is ignored.
        SJctrMonitorLUNInfo luninfo = (SJctrMonitorLUNInfo) index;
        // The port detail is added without a check, so the parent's display receives whatever
        // getPortDetail returns.
        retList.add(luninfo.getPortDetail());
        return retList;
    }

}
