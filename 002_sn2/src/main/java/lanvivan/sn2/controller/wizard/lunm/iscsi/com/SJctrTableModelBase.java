/*
 * Table model base that holds a caller-supplied list of rows of type T. It applies no filter and
 * no range, and hands back the stored list as is.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * ISCSIターゲット、Host情報からCHAPユーザ情報を導く、支援用TableModelのベース
 *
 * @param <T> 支援前の情報が格納されるリストの型
 *
 */
public abstract class SJctrTableModelBase<T> extends SJctrTableDataModel {

    /**
     * 支援前の情報を格納するリスト
     */
    private List<? extends T> basicDataList = new ArrayList<T>();

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            final Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty list means no search term narrows the rows.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected SJmoGetRange_IF createModelRange(
            final Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is given, so no row limit is set here.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<? extends T> getBasicDataList(final Class<?> cls) {
        // The stored list is returned whatever class is asked for, as the same reference set by
        // setBasicDataList.
        return basicDataList;
    }

    /**
     * Search対象の情報をセットする
     *
     * @param dataList 支援前の情報が格納されるリスト
     * @see #basicDataList
     */
    public void setBasicDataList(final List<? extends T> dataList) {
        // The list is kept by reference, so later changes by the caller show in the table.
        basicDataList = dataList;
    }

}
