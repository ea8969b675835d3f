/*
 * Data controller for the delete-mirrors confirmation screen. The constructor registers an unpaged
 * confirm table under "COM_TABLE". checkStartData requires a cached SJctrDeleteMirrorsConfirmData.
 * makeDataObjectModel copies that data's need-data map into the proxy cache before delegating,
 * checkConstructData fills the table with the mirrors and delete mode, and getConfirmData returns
 * the cached list keyed by class name. After the operation, getConfirmWithStatus rebuilds the
 * table, matches each reported error to its mirror row, and puts an error table under the same
 * key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * リモートレプリケーション/ミラーの削除の開始データをハンドリングするデータコントローラクラスです。
 * 
 */
public class SJctrDeleteMirrorsConfirmDC extends SJctrConfirmDataController {

    /** ダイアログID */
    private static final int DISP_ID = 18552143;


    /** KEY of table data model */
    private static final String KEY_TABLE = "COM_TABLE";


    /**
     * The data controller to delete mirrors
     * 
     * @throws SJcException 
     */
    public SJctrDeleteMirrorsConfirmDC() throws SJcException {
        // The display ID goes to the superclass before the table model is created and registered.
        super(DISP_ID);
        initDataModel();
    }

    /************************************************************************************************************************
     *       プライベートメソッド
     ************************************************************************************************************************/

    /**
     * Initialize data model
     * 
     * 
     */
    private void initDataModel() {

        SJctrDeleteMirrorsConfirmTableModel tableModel = new SJctrDeleteMirrorsConfirmTableModel();
        tableModel.setPaging(false);
        addDataObjectModel(KEY_TABLE, tableModel);
    }


    @Override
    public boolean checkStartData() {
        // ret is never set to false: every failure throws, so the method either returns true or
        // raises.
        boolean ret = true;

        List<?> confirmDataList = null;
        SJctrDeleteMirrorsConfirmData confirmData = null;

        confirmDataList = getCache(SJctrDeleteMirrorsConfirmData.class);
        if (null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        } else if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        // Only the first cached entry is used; any further entries are ignored.
        confirmData = (SJctrDeleteMirrorsConfirmData) confirmDataList.get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
     * 指定キーに対するデータを取得、データモデルにセットします。
     * 
     * @param keyList
     *            キーのリスト
     * @throws SJcException
     *             サンプロ例外
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

        List<?> confirmDataList = null;
        SJctrDeleteMirrorsConfirmData confirmData = null;

        confirmDataList = getCache(SJctrDeleteMirrorsConfirmData.class);
        // Reads the first entry without re-checking, so it relies on checkStartData having
        // confirmed that the entry exists.
        confirmData = (SJctrDeleteMirrorsConfirmData) confirmDataList.get(0);

        // The need data must be in the proxy cache before super.makeDataObjectModel builds models
        // for keyList. putAll overwrites existing cache entries that have the same key.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        super.makeDataObjectModel(keyList);
    }

    @Override
    public boolean checkConstructData() {

        SJctrTableDataModel confirmTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        // The instanceof check skips filling when KEY_TABLE holds another model type, such as the
        // error table that getConfirmWithStatus puts there.
        if (confirmTable instanceof SJctrDeleteMirrorsConfirmTableModel) {
            SJctrDeleteMirrorsConfirmData confirmData = (SJctrDeleteMirrorsConfirmData) getProxy().getCache(
                    SJctrDeleteMirrorsConfirmData.class).get(0);
            ((SJctrDeleteMirrorsConfirmTableModel) confirmTable).setDeleteMode(confirmData.getDeleteMode());
            ((SJctrDeleteMirrorsConfirmTableModel) confirmTable).setBasicDataList(confirmData.getMirrorsInfo());
        }
        return true;
    }

    @Override
    public Map<String, List<?>> getConfirmData() {

        Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();
        List<?> confirmData = null;

        confirmData = getCache(SJctrDeleteMirrorsConfirmData.class);
        // Keyed by the fully qualified class name; the value is whatever getCache returns,
        // including null.
        rtnMap.put(SJctrDeleteMirrorsConfirmData.class.getName(), confirmData);

        return rtnMap;
    }

    @Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException {

        SJctrDeleteMirrorsConfirmData confirmData = (SJctrDeleteMirrorsConfirmData) getProxy().getCache(
                SJctrDeleteMirrorsConfirmData.class).get(0);

        // The cast requires the confirm table to still be registered under KEY_TABLE, which holds
        // until this method replaces it below.
        SJctrDeleteMirrorsConfirmTableModel confirmTable = (SJctrDeleteMirrorsConfirmTableModel) getDataObjectModel(KEY_TABLE);
        confirmTable.setBasicDataList(confirmData.getMirrorsInfo());
        confirmTable.setDeleteMode(confirmData.getDeleteMode());
        // The journal group manager list is taken from the need-data map by its class name.
        confirmTable.setBasicData(SJmoGetUniversalReplicatorJnlGrpMgr.class,
                (List<SJmoGetUniversalReplicatorJnlGrpMgr>) confirmData.getNeedDataMap().get(
                        SJmoGetUniversalReplicatorJnlGrpMgr.class.getName()));
        confirmTable.makeDataModel();

        // The first element of result must be a list of error lists; only the first inner list is
        // read.
        List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
        List<SJctrRcOperationError> errorList = tempList.get(0);
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
        List<?> rowDataList = confirmData.getMirrorsInfo();
        for (SJctrRcOperationError error : errorList) {
            int index = error.getIndex();
            // Errors whose index falls outside the mirror list are dropped with no error column;
            // for example, index 5 with three mirrors.
            if (0 <= index && rowDataList.size() > index) {
                SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror) rowDataList
                        .get(index);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(mirrorInfo, error);
                errColumnList.add(errColumn);
            }
        }
        SJctrDeleteMirrorsConfirmErrorTableModel errTable = new SJctrDeleteMirrorsConfirmErrorTableModel();
        errTable.setDeleteMode(confirmData.getDeleteMode());
        // Registering under the same key replaces the confirm table, so later KEY_TABLE lookups
        // return the error table.
        addDataObjectModel(KEY_TABLE, errTable);
        // The error table is built from the filled confirm table, the matched error columns and a
        // comparator over those columns.
        errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
    }
}
