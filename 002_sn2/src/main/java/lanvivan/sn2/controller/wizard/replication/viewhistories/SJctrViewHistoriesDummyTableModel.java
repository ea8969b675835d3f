/*
 * A table model that defines no columns and supplies no query. initTable adds nothing, and both
 * model hooks return null, so the base table class receives neither filter terms nor a range from
 * it. Unlike the SI table model, whose filter hook returns an empty list, this one returns null
 * for the filter as well.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * ヒストリ画面のダイアログでSI/TIの選択を行うためのダミーテーブルです。<br />
 * 何もカラム表示をしないテーブルとします。<br />
 */
public class SJctrViewHistoriesDummyTableModel extends SJctrTableDataModel {

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        // なにもしない
        return;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns null rather than an empty list, so any code reading the filter of this model
        // must allow for null.
        return null;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }
}
