/*
 * Defines the pairs-count column for a Thin Image snapshot table whose rows are
 * SJmoSnapshotSetInfo objects. The count is not stored on the row. Both the display path
 * (getNeedModelData, then toDispString) and the numeric path (getNumber) look up the row's
 * snapshot set ID in the first map of the list stored under the SJctrGetSnapshotGroupPairNum class
 * key. A set with no entry in that map is shown as "?" and gives -1 as its number.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetSnapshotGroupPairNum;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * Thin Image スナップショット ペア情報テーブルのペア数列を表すコントローラークラスです。
 *
 */
public class SJctrNumOfPairsColumnFromTiSnapshotPair extends SJctrColumn {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrNumOfPairsColumnFromTiSnapshotPair(final String id) {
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
        setLabel(comUti.getGuidance("NUM_OF_PAIRS"));

    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(
                1);

        // Declares SJmoGetTiSnapshotPairList as the only model kind this column asks for.
        list.add(SJmoGetTiSnapshotPairList.class);

        return list;
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(
     * java.lang.Object, java.util.Map)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<?> getNeedModelData(final Object index,
            final Map<Class<?>, List<?>> modelData) {
        SJmoSnapshotSetInfo info = (SJmoSnapshotSetInfo) index;

        // The pair counts are read under the SJctrGetSnapshotGroupPairNum key. That entry must be
        // a non-null, non-empty list, because get(0) is called on it without a check.
        List<Map<Long, Integer>> filteredPairNumInfo = (List<Map<Long, Integer>>) modelData
                .get(SJctrGetSnapshotGroupPairNum.class);

        // The default is an immutable empty list, which toDispString turns into "?".
        List<Integer> retArrayList = Collections.emptyList();

        Map<Long, Integer> snapshotPairsMap = filteredPairNumInfo.get(0);
        // The map is keyed by Long, so the int ID is cast to long first. An Integer key would
        // never match, so ID 5 must be looked up as 5L.
        Integer pairNum = snapshotPairsMap.get((long) info.getISnapshotSetId());

        if (pairNum != null) {
            retArrayList = new ArrayList<Integer>();
            retArrayList.add(pairNum);
        }

        return retArrayList;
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

        if (!dataList.isEmpty()) {
            // The datum is the Integer added in getNeedModelData, so a count of 3 is shown as "3".
            ret = Integer.toString((Integer) dataList.get(0));
        }

        return ret;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected long getNumber(final Map<String, Object> dat) {

        long ret = -1;
        SJmoSnapshotSetInfo info = (SJmoSnapshotSetInfo) getPrimaryKeyObject(dat);

        // Same lookup as in getNeedModelData, but taken from the table's basic data map. The
        // primary-key object must be non-null, because its ID is read without a check.
        List<Map<Long, Integer>> filteredPairNumInfo = (List<Map<Long, Integer>>) getTable()
                .getBasicDataMap().get(SJctrGetSnapshotGroupPairNum.class);
        Map<Long, Integer> snapshotPairsMap = filteredPairNumInfo.get(0);

        Integer pairNum = snapshotPairsMap.get((long) info.getISnapshotSetId());

        if (pairNum != null) {
            // The Integer is unboxed and widened to long. A set with no map entry keeps -1.
            ret = pairNum;
        }

        return ret;
    }

}
