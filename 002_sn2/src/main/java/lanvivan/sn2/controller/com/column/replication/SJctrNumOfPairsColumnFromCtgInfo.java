/*
 * Defines the pairs-count column for a table whose rows are SJctrCTGInfo objects. It requests no
 * extra model kinds and passes each row object through unchanged as its only cell datum. For
 * display, it formats that datum through the replication utility. For numeric use, getNumber reads
 * the count from the row's primary-key object and returns -1 when that object is null.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * CTG情報テーブル の「ペア数」列クラス。
 */
public class SJctrNumOfPairsColumnFromCtgInfo extends SJctrColumn {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrNumOfPairsColumnFromCtgInfo(final String id) {
        super(id);
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan
     * .sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(final SJctrComUtility comUti) {
        super.initGuidance(comUti);
        // The label text comes from the guidance entry NUM_OF_PAIRS and is set after the base
        // initialization has run.
        setLabel(comUti.getGuidance("NUM_OF_PAIRS"));
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list, because the column takes everything it shows from the row object itself,
        // so no model data is fetched for it.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(
     * java.lang.Object, java.util.Map)
     */
    @Override
    public List<?> getNeedModelData(final Object index,
            final Map<Class<?>, List<?>> basicData) {

        List<Object> list = new ArrayList<Object>(1);

        // The row index must be an SJctrCTGInfo, otherwise this cast throws ClassCastException.
        // The one-element list built here is what toDispString later reads at position 0.
        SJctrCTGInfo ctgInfo = (SJctrCTGInfo) index;
        list.add(ctgInfo);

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
    public String toDispString(final List<?> dataList) {

        String ret = "?";

        // Relies on getNeedModelData having placed the CTG row at index 0. An empty list would
        // throw here.
        SJctrCTGInfo tableData = (SJctrCTGInfo) dataList.get(0);

        SJctrReplicationUtility replicaUty = getTable().getComUtility()
                .getReplicationUtility();

        ret = replicaUty.getINumberOfPairsString(tableData);

        return ret;
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan
     * .sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
     */
    @Override
    protected long getNumber(final Map<String, Object> dat) {

        SJctrCTGInfo ctgInfo = (SJctrCTGInfo) getPrimaryKeyObject(dat);
        // Stays -1 when no CTG row is found for dat. Otherwise the stored pair count is widened to
        // long.
        long number = -1;

        if (ctgInfo != null) {
            number = ctgInfo.getINumberOfPairs();
        }

        return number;
    }
}
