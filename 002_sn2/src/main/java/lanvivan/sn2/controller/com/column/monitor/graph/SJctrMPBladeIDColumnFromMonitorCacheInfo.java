/*
 * Shows the MP Blade ID of each row in a table column, taking the text from the first element of
 * the row's data list, which must be a SJctrMonitorCacheInfo. The header label is the MP_PKG_ID
 * guidance string, set in initGuidance once the superclass has run its own initialization. The
 * column requests no model kinds for coloring, returns sort type 3 and orders rows with
 * SJctrMPBladeIDMonitorCacheInfoComparator.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrMPBladeIDMonitorCacheInfoComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCacheInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Monitorキャッシュ情報からMP Blade IDを表示するカラムを管理します.<br>
 */
public class SJctrMPBladeIDColumnFromMonitorCacheInfo extends
        SJctrColumn {

    /**
     * 
     * 
     * @param key
     *            テーブルのカラムキー.
     */
    public SJctrMPBladeIDColumnFromMonitorCacheInfo(String key) {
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
        // A new empty list is built on each call, so no model kinds are fetched for this column
        // and callers get a list they can modify freely.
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
    public String toDispString(List<?> dataList) {
        // Only index 0 is read. An empty list makes get(0) throw IndexOutOfBoundsException, and
        // any other type at that index throws ClassCastException.
        SJctrMonitorCacheInfo data = (SJctrMonitorCacheInfo) dataList.get(0);
        // The cell text is returned exactly as the cache info supplies it, with no formatting or
        // null handling in this column.
        return data.getMPPCBDispData();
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
        // The superclass initialization runs first, so the label written by setLabel below is the
        // last label this method sets.
        super.initGuidance(util);
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
                SJctrOptionMonitorGuidance.MP_PKG_ID));
    }

    /**
     * <p>
     * SJctrColumn::getSortType.<br>
     * </p>
     * <p>
     * 画面のカラムに対し、ソーティングの種別取得メソッド.<br>
     * </p>
     * 
     * @return ソート種別.
     */
    @Override
    public int getSortType() {
        // Returns the fixed sort type 3, the same value the other sortable columns in this package
        // return.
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
        // A new comparator is returned on each call. It receives the row objects themselves, not
        // the display strings, so its order follows the cache info data.
        return new SJctrMPBladeIDMonitorCacheInfoComparator();
    }

}
