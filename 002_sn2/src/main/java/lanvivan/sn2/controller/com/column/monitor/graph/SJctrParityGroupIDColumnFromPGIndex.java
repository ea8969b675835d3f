/*
 * Shows an array group ID for each SJmoPgIndex row. toDispString formats the index through the
 * LDEV utility, reached through the common utility of the owning table, so the column must belong
 * to a table before rendering. The header is the AG_ID guidance string. Sorting uses
 * SJctrArrayGroupIndexComparator with sort type 3, and no model kinds are requested.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * パリティーグループIDを表示するカラムを管理します.<br>
 */
public class SJctrParityGroupIDColumnFromPGIndex extends SJctrColumn {

    /**
     * 
     * テーブルのカラムキー.<br></br>
     * 
     * @param key
     *            カラムキー
     */
    public SJctrParityGroupIDColumnFromPGIndex(final String key) {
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
        // A new empty list per call: no model kinds are fetched for this column.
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
        // Only index 0 is read. An empty list or a non-SJmoPgIndex element throws before any
        // formatting.
        SJmoPgIndex data = (SJmoPgIndex) dataList.get(0);
        // getTable() and getComUtility() are chained without null checks, so both must be
        // available when this column renders.
        SJctrLdevUtility ldevUtil = getTable().getComUtility().getLdevUtility();
        // All formatting of the group ID is done by toArrayGroupDisplay, and its result is
        // returned unchanged.
        return ldevUtil.toArrayGroupDisplay(data);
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
        // The label is written after the superclass initialization, using the AG_ID guidance
        // entry.
        super.initGuidance(util);
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
                SJctrOptionMonitorGuidance.AG_ID));
    }

    /*************************************************************************
     * SJctrColumn::getObjectComparator.<br>
     * カラムに紐付くControllerクラスより、ソーティング対象となる本クラスが保持するモデルオブジェクトに対するComparatorを取得します。<br>
     * 
     * @return ソート対象のModelオブジェクトに対するComparator.
     ************************************************************************/
    @Override
    protected Comparator<Object> createObjectComparator() {
        // Rows are ordered by the array group index comparator over the row objects, not by the
        // formatted display text.
        return new SJctrArrayGroupIndexComparator();
    }

    /**
     * SJctrColumn::getSortType.<br>
     * <p>
     * 画面のカラムに対し、ソーティングの種別取得メソッド.<br>
     * </p>
     * 
     * @return ソート種別.
     */
    @Override
    public int getSortType() {
        // Fixed sort type 3, the same as the other sortable columns in this package.
        return 3;
    }
}
