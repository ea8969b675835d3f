/*
 * Shows, for each SJmoMPCompositionInfo row, the blade ID text followed by the slash guidance
 * string and the MP name. toDispString resolves the blade text from the record's cluster and MPPCB
 * number through SJctrMonitorPerformanceUtility, using the common utility of the owning table. If
 * no blade text is found, it logs the failure and throws an exception built by SJctrError. The
 * header label follows the same pattern from the MP_PKG_ID, SLASH and MP_ID guidance strings.
 * Sorting uses SJctrMPCompositionInfoComparator with sort type 3, and no model kinds are
 * requested.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrMPCompositionInfoComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.monitor.SJmoMPCompositionInfo;

/**
 * MP Blade ID / MP ID を表示するカラムを管理します.<br>
 */
public class SJctrMPIDColumnFromMPCompositionInfo extends SJctrColumn {

    /**
     * テーブルのカラムキーを指定してクラスを生成.<br></br>
     * 
     * @param key
     *            カラムキー
     */
    public SJctrMPIDColumnFromMPCompositionInfo(final String key) {
        super(key);
    }

    /**
     * <p>
     * SJctrColumn::getNeedModelKind.<br>
     * </p>
     * <p>
     * Web画面の表示情報（Color）を取得するモデルオブジェクトのSJmoGetKind_IFクラスを取得するメソッド.<br>
     * 本カラムでは取得不要.<br>
     * </p>
     * 
     * @return 空のリスト.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // A new empty list on every call: this column needs no model kinds for coloring.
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
        // The empty initial value is always overwritten by the lookup below before it is used.
        String ret = "";
        // Only the first element is read. An empty list or a different type at index 0 throws
        // before any lookup runs.
        SJmoMPCompositionInfo data = (SJmoMPCompositionInfo) dataList.get(0);

        // getTable() is dereferenced without a check, so the column must already belong to a table
        // when rendering starts.
        SJctrComUtility util = getTable().getComUtility();
        // The blade text depends on both the cluster and the MPPCB number. A null result means no
        // text exists for that pair.
        ret = SJctrMonitorPerformanceUtility.getDispMPBladeID(data.getCluster(),
                data.getMppcbNum(), util);
        // This check must come before the concatenation below, or a null blade text would become
        // the literal word null in the cell.
        if (ret == null) {
            // Blade ID の表示文字列がない場合は、MP IDの表示文字列を作成できずに例外.
            getTable().getLogUty().putlog("toDispString", "MP Blade ID Error.");
            // The three codes are passed unchanged to SJctrError. createException builds the
            // thrown exception, so this path never returns a value.
            SJctrError error = new SJctrError(51, 22, 107015);
            throw error.createException();
        }

        // For blade text A, slash text S and name N, the cell reads A, S and N joined with no
        // spaces between them.
        ret += SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
                SJctrOptionMonitorGuidance.SLASH) + data.getName();
        return ret;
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
        super.initGuidance(util);
        // The label is built in the same order as the cell text: the blade part, then the slash,
        // then the MP ID part.
        String label = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
                SJctrOptionMonitorGuidance.MP_PKG_ID)
                + SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
                        SJctrOptionMonitorGuidance.SLASH)
                + SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
                        SJctrOptionMonitorGuidance.MP_ID);
        setLabel(label);
    }

    /**
     * 画面のカラムに対し、ソーティングの種別取得メソッド.<br></br>
     * 
     * @return ソート種別.
     */
    @Override
    public int getSortType() {
        // Fixed sort type 3, the same value the other sortable columns here return.
        return 3;
    }

    /*************************************************************************
     * SJctrColumn::getObjectComparator.<br>
     * カラムに紐付くControllerクラスより、ソーティング対象となる本クラスが保持するモデルオブジェクトに対するComparatorを取得します。<br>
     * 
     * @return ソート対象のModelオブジェクトに対するComparator.
     ************************************************************************/
    @Override
    protected Comparator<Object> createObjectComparator() {
        // Rows are compared as SJmoMPCompositionInfo objects through this comparator rather than
        // by the joined display string.
        return new SJctrMPCompositionInfoComparator();
    }

}
