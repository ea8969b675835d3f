/*
 * Drives the confirmation screen from the SJctrReleaseRcmdDevsConfirmData entry cached by an
 * earlier step. Construction registers a non-paged confirm table under "COM_TABLE". checkStartData
 * verifies that the cache holds a first entry. makeDataObjectModel merges that entry's needed-data
 * map into the proxy cache before the base build runs. checkConstructData feeds the mirror list to
 * the table. After the operation, getConfirmWithStatus rebuilds the table, pairs each reported
 * error with its mirror row by index, and puts an error table in place of the confirm table under
 * the same key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs;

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
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrReleaseRcmdDevsConfirmDC extends SJctrConfirmDataController {

    /**
     * Display ID handed to the base data controller.
     */
    private static final int DISP_ID = 17871110;
    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * All databins of the mirrors which are selected are indicated in comfirm preparation.
     * @throws SJcException
     *                  Exception is Thrown as it ended abnormally.
     */
    public SJctrReleaseRcmdDevsConfirmDC()
        throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    private void initDataModel() {
        SJctrReleaseRcmdDevsConfirmTableModel tableModel = new SJctrReleaseRcmdDevsConfirmTableModel();
        // Paging is turned off for the confirm table before it is registered under KEY_TABLE.
        tableModel.setPaging(false);
        addDataObjectModel(KEY_TABLE, tableModel);
    }

    @Override
    public boolean checkStartData() {
        boolean ret = true;
        SJctrReleaseRcmdDevsConfirmData confirmData = new SJctrReleaseRcmdDevsConfirmData();

        List<?> confirmDataList = getCache(confirmData.getClass());
        if (null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(210,
                                            22,
                                            107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(210,
                                            22,
                                            107001);
            SJcException exp = err.createException();
            throw exp;
        }
        // Only the first cached entry is used; any further entries are ignored here and in every
        // other method.
        confirmData = (SJctrReleaseRcmdDevsConfirmData)confirmDataList.get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(210,
                                            22,
                                            107001);
            SJcException exp = err.createException();
            throw exp;
        } 
        return ret;
    }
    
    @Override
    protected void makeDataObjectModel(Collection<String> keyList)
        throws SJcException {
        // No null or size check here, so this relies on the cache entry that checkStartData
        // verified.
        List<?> confirmDataList = getCache(SJctrReleaseRcmdDevsConfirmData.class);
        SJctrReleaseRcmdDevsConfirmData confirmData = (SJctrReleaseRcmdDevsConfirmData)confirmDataList.get(0);
        // The merge comes before the base call so the base build finds these entries in the proxy
        // cache.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        super.makeDataObjectModel(keyList);
    }
    
    @Override
    public boolean checkConstructData() {
        SJctrTableDataModel tableDataModel = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        // Only a confirm table model receives the mirror list; any other model under the key is
        // left untouched, and the method returns true either way.
        if (tableDataModel instanceof SJctrReleaseRcmdDevsConfirmTableModel) {
            SJctrReleaseRcmdDevsConfirmData confirmData = 
                (SJctrReleaseRcmdDevsConfirmData) getProxy().getCache(SJctrReleaseRcmdDevsConfirmData.class).get(0);
            ((SJctrReleaseRcmdDevsConfirmTableModel) tableDataModel).setBasicDataList(confirmData.getMirrorsInfo());
        }
        return true;
    }
    
    @Override
    public Map<String, List<?>> getConfirmData() {
        // The result has a single key, the confirm data class name, whose value is whatever list
        // the cache holds, null included.
        Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();
        List<?> confirmData = getCache(SJctrReleaseRcmdDevsConfirmData.class);
        rtnMap.put(SJctrReleaseRcmdDevsConfirmData.class.getName(), confirmData);
        return rtnMap;
    }
    
    @Override
    public void getConfirmWithStatus(List<Object> result)
    throws SJcException {
        SJctrReleaseRcmdDevsConfirmData confirmData = (SJctrReleaseRcmdDevsConfirmData)getProxy()
                                                        .getCache(SJctrReleaseRcmdDevsConfirmData.class).get(0);
        SJctrReleaseRcmdDevsConfirmTableModel confirmTable = 
                (SJctrReleaseRcmdDevsConfirmTableModel)getDataObjectModel(KEY_TABLE);
        confirmTable.setBasicDataList(confirmData.getMirrorsInfo());
        // Besides the mirror rows, the table also gets the journal group manager list from the
        // needed-data map before makeDataModel builds its rows.
        confirmTable.setBasicData(SJmoGetUniversalReplicatorJnlGrpMgr.class,
                    (List) confirmData
                    .getNeedDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class.getName()));
        confirmTable.makeDataModel();
        // Only the first inner list of the first result element is read as the error list.
        List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result.get(0);
        List<SJctrRcOperationError> errorList = tempList.get(0);
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
        List<?> rowDataList = confirmData.getMirrorsInfo();

        for (SJctrRcOperationError error : errorList) {
            int index = error.getIndex();
            // Errors map to rows by position. With three mirror rows, index 2 pairs with the third
            // mirror, while index 3 or -1 is dropped without a row.
            if ((0 <= index) && (rowDataList.size() > index)) {
                SJmoUniversalReplicatorJnlGrpMirror mirrorInfo
                    = (SJmoUniversalReplicatorJnlGrpMirror) rowDataList.get(index);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(mirrorInfo, error);
                errColumnList.add(errColumn);
            }
        }

        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // The error table replaces the confirm table under KEY_TABLE, and the confirm table is
        // passed on to initialize.
        addDataObjectModel(KEY_TABLE, errTable);
        errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
    }
}
