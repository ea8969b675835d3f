/*
 * Controls the confirmation screen of the edit mirror options wizard. Its input is the first
 * cached SJctrEditMirrorOptionsConfirmData entry, which holds the mirrors and their supporting
 * data. checkStartData rejects a missing cache, an empty cache or a null first entry.
 * makeDataObjectModel copies that entry's needed data into the proxy cache before the base builds
 * the models, and checkConstructData fills the table with the mirrors. getConfirmWithStatus
 * rebuilds the table and pairs the operation's per-mirror errors with their rows. It then
 * registers an error table under the same key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.table.SJctrEditMirrorOptionsConfirmTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrEditMirrorOptionsConfirmDC extends SJctrConfirmDataController {
    /**
     * Screen ID handed to the base data controller.
     */
    private static final int DISP_ID = 17831039;
    /**
     * Key of the confirmation table model. getConfirmWithStatus later registers the error table
     * under this same key.
     */
    private static final String KEY_TABLE = "COM_TABLE";

    public SJctrEditMirrorOptionsConfirmDC() {
        super(DISP_ID);

        // The table model is registered at construction so that every later step can fetch it by
        // KEY_TABLE.
        initDataModel();
    }

    private void initDataModel() {
        final SJctrEditMirrorOptionsConfirmTableModel mirrorOptsConfirmTable = new SJctrEditMirrorOptionsConfirmTableModel();
        this.addDataObjectModel(SJctrEditMirrorOptionsConfirmDC.KEY_TABLE, mirrorOptsConfirmTable);
    }

    /**
     * All three failures log different messages but throw the same error, so the exception alone
     * does not tell them apart. The methods below call get(0) on the cache without checking it
     * again.
     */
    @Override
    public boolean checkStartData() {
        boolean ret = true;

        SJctrEditMirrorOptionsConfirmData confirmData = null;
        final List<?> confirmDataList = this.getCache(SJctrEditMirrorOptionsConfirmData.class);
        if (null == confirmDataList) {
            this.logUty.putlog("checkStartData", "Confirmation data list is null.");
            final SJctrError err = new SJctrError(210, 22, 107005);
            final SJcException exp = err.createException();
            throw exp;
        }

        if (0 == confirmDataList.size()) {
            this.logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            final SJctrError err = new SJctrError(210, 22, 107005);
            final SJcException exp = err.createException();
            throw exp;
        }

        confirmData = (SJctrEditMirrorOptionsConfirmData) confirmDataList.get(0);
        if (null == confirmData) {
            this.logUty.putlog("checkStartData", "Confirmation data is null.");
            final SJctrError err = new SJctrError(210, 22, 107005);
            final SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
     * The needed data is copied into the proxy cache first, so it is there when the base class
     * builds the models. putAll overwrites any existing entries that have the same class-name
     * keys.
     */
    @Override
    protected void makeDataObjectModel(final Collection<String> keyList) {
        final List<?> confirmDataList = this.getCache(SJctrEditMirrorOptionsConfirmData.class);
        final SJctrEditMirrorOptionsConfirmData confirmData = (SJctrEditMirrorOptionsConfirmData) confirmDataList.get(0);

        this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

        super.makeDataObjectModel(keyList);

    }

    @Override
    public boolean checkConstructData() {
        //データを出現させる準備をします
        final List<?> confirmDataList = this.getCache(SJctrEditMirrorOptionsConfirmData.class);
        final SJctrEditMirrorOptionsConfirmData confirmData = (SJctrEditMirrorOptionsConfirmData) confirmDataList.get(0);

        // The table is filled only when the model under KEY_TABLE is the confirmation table model.
        // With any other model, the method still returns true.
        final SJctrTableDataModel tableDataModel = (SJctrTableDataModel ) this.getDataObjectModel(KEY_TABLE);
        if (tableDataModel instanceof SJctrEditMirrorOptionsConfirmTableModel) {
            final SJctrEditMirrorOptionsConfirmTableModel confirmTable = (SJctrEditMirrorOptionsConfirmTableModel) tableDataModel;
            confirmTable.setBasicDataList(confirmData.getMirrorInfo());
        }

        return true;
    }

    /**
     * The whole cached list is returned, keyed by the confirmation data class name.
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        final Map<String, List<?>> retMap = new HashMap<String, List<?>>();

        final List<?> confirmDataList = this.getCache(SJctrEditMirrorOptionsConfirmData.class);
        retMap.put(SJctrEditMirrorOptionsConfirmData.class.getName(), confirmDataList);
        return retMap;
    }

    /**
     * Unlike checkConstructData, this method casts the KEY_TABLE model without an instanceof
     * check.
     */
    @Override
    public void getConfirmWithStatus(final List<Object> result) {

        final SJctrEditMirrorOptionsConfirmData confirmData = (SJctrEditMirrorOptionsConfirmData) this
                .getCache(SJctrEditMirrorOptionsConfirmData.class).get(0);

        final SJctrEditMirrorOptionsConfirmTableModel confirmTable = (SJctrEditMirrorOptionsConfirmTableModel) this
                .getDataObjectModel(KEY_TABLE);
        confirmTable.setBasicDataList(confirmData.getMirrorInfo());
        // The journal group manager data is looked up in the needed-data map by the class name of
        // SJmoGetUniversalReplicatorJnlGrpMgr, which is the key setNeedData is expected to have
        // used.
        confirmTable.setBasicData(SJmoGetUniversalReplicatorJnlGrpMgr.class, (List<?>) confirmData.getNeedDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class.getName()));
        // The table is rebuilt from the mirror list and the manager data before the errors are
        // matched to rows.
        confirmTable.makeDataModel();

        // The result must hold, at index 0, a list whose first element is the list of operation
        // errors. No other positions are read.
        final List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
        final List<SJctrRcOperationError> errorList = tempList.get(0);
        final List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());

        final List<?> rowDataList = confirmData.getMirrorInfo();
        for (final SJctrRcOperationError error : errorList) {
            final int index = error.getIndex();
            // Errors whose index falls outside the mirror list are skipped; with three mirrors,
            // both -1 and 3 are dropped. Only errors tied to a shown row reach the error table.
            if ((0 > index) || (rowDataList.size() <= index)) {
                continue;
            }
            // get mirror details by index.
            final SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror) rowDataList
                    .get(index);
            // Each remaining error is paired with the mirror at its index, which is the mirror's
            // position in the confirmation list.
            final SJctrErrorColumnData errColumn = new SJctrErrorColumnData(mirrorInfo, error);
            errColumnList.add(errColumn);
        }

        // The error table wraps the confirmation table built above and is registered under
        // KEY_TABLE, taking the place the confirmation table held.
        final SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        this.addDataObjectModel(KEY_TABLE, errTable);

        final SJctrErrorColumnDataComparator comparator = new SJctrErrorColumnDataComparator();
        errTable.initialize(confirmTable, errColumnList, comparator);
    }
}
