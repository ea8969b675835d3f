/*
 * Drives the confirmation screen of the add-remote-connection wizard, which shows a table of the
 * RCUs to add and a table of their paths, both unpaged. All data comes from the first
 * SJctrAddRemoteConnectionConfirmData in the cache. checkStartData rejects a missing one,
 * makeDataObjectModel copies its extra data into the proxy cache before the models are built, and
 * checkConstructData fills the two tables. After execution, getConfirmWithStatus can replace the
 * path table with an error table that marks the failing paths.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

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
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcIscsiPathsOperationError;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrSelectedAddRemoteConnectTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrSelectedRemotePathTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrAddRemoteConnectionConfirmDC
        extends SJctrConfirmDataController {

    private static final int DISP_ID = 0x0100530f;

    private static final String KEY_SEL_RM_CONNECT_TABLE =
            "COM_SEL_RM_CONNECT_TABLE";

    /**
     * getConfirmWithStatus later registers an error table under this same key, replacing the plain
     * path table.
     */
    private static final String KEY_SEL_RM_PATHS_TABLE =
            "COM_SEL_RM_PATHS_TABLE";

    public SJctrAddRemoteConnectionConfirmDC() throws SJcException {
        super(DISP_ID);

        initDataModel();
    }

    private void initDataModel() {

        SJctrSelectedAddRemoteConnectTableModel addConnectTable = new SJctrSelectedAddRemoteConnectTableModel();
        addConnectTable.setPaging(false);
        addDataObjectModel(KEY_SEL_RM_CONNECT_TABLE, addConnectTable);

        SJctrSelectedRemotePathTableModel addPathTable = new SJctrSelectedRemotePathTableModel();
        addPathTable.setPaging(false);
        addDataObjectModel(KEY_SEL_RM_PATHS_TABLE, addPathTable);

    }

    /**
     * 開始処理でデータの確認を行います.
     * @return 確認結果
     */
    @Override
    public boolean checkStartData() {
        // ret is never set to false: the method either returns true or throws.
        boolean ret = true;

        SJctrAddRemoteConnectionConfirmData confirmData = null;
        List<?> confirmDataList =
                getCache(SJctrAddRemoteConnectionConfirmData.class);
        // A null list, an empty list and a null first element all raise the same SJcException,
        // built from one SJctrError code triple, after logging which case occurred.
        if (null == confirmDataList) {
            logUty.putlog("checkStartData",
                    "Confirmation data list is null.");

            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;

        }
        if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData",
                    "Size of confirmation data list is zero.");

            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        confirmData =
                (SJctrAddRemoteConnectionConfirmData) confirmDataList.get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData",
                    "Confirmation data is null.");

            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }

    /**
     * データオブジェクトモデルを構築します.
     *
     * @param keyList DataObjectModelのキーリスト
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList)
            throws SJcException {

        // Expects the cache to hold at least one confirmation object, as checkStartData requires.
        List<?> confirmDataList =
                getCache(SJctrAddRemoteConnectionConfirmData.class);
        SJctrAddRemoteConnectionConfirmData confirmData =
                (SJctrAddRemoteConnectionConfirmData) confirmDataList.get(0);
        // The confirmation object's extra data is merged into the proxy cache map before the
        // superclass builds the models, so the entries are present while it runs; keys already in
        // the map are overwritten.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

        super.makeDataObjectModel(keyList);
    }

    /**
     * 画面表示データの取得・整形を行います.
     * @return 処理結果
     */
    @Override
    public boolean checkConstructData() {

        // リモートコネクションテーブルの設定
        SJctrTableDataModel confirmConTable = (SJctrTableDataModel) getDataObjectModel(KEY_SEL_RM_CONNECT_TABLE);
        // The connection table lists every RCU info entry, but the path table below shows the
        // paths of the first entry only.
        SJctrAddRemoteConnectionConfirmData confirmData = (SJctrAddRemoteConnectionConfirmData) getProxy()
                .getCache(SJctrAddRemoteConnectionConfirmData.class).get(0);
        ((SJctrSelectedAddRemoteConnectTableModel) confirmConTable).setBasicDataList(confirmData.getRCUInfo());

        // リモートパステーブルの設定
        SJctrTableDataModel confirmPathTable = (SJctrTableDataModel) getDataObjectModel(KEY_SEL_RM_PATHS_TABLE);
        // Alongside its rows, the path table also receives the full RCU list and the target path
        // list; if another model sits under the key, the table is left as is.
        if (confirmPathTable instanceof SJctrSelectedRemotePathTableModel) {
            List<SJmoRemoteReplicationRCUInfo> rcuInfo = confirmData.getRCUInfo();
            ((SJctrSelectedRemotePathTableModel) confirmPathTable).setBasicDataList(rcuInfo.get(0).getPathInfoList());
            ((SJctrSelectedRemotePathTableModel) confirmPathTable).setRemoteReplicationRCUInfo(confirmData.getRCUInfo());
            ((SJctrSelectedRemotePathTableModel) confirmPathTable)
                    .setRemotePathInfo(confirmData.getRemotePathInfoList());
        }

        return true;
    }

    /**
     * サーバに業務処理を依頼する際に使用する
     * ウェイザード確認画面の確定データを取得します.
     *
     * @return 確定データのマップ
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();

        List<?> confirmDataList =
                getCache(SJctrAddRemoteConnectionConfirmData.class);
        // The cached list is returned under the confirmation class's name; if nothing was cached,
        // the value is null.
        retMap.put(SJctrAddRemoteConnectionConfirmData.class.getName(),
                confirmDataList);
        return retMap;
    }

    /**
     * 実行結果データを取得します.
     *
     * @param result 実行結果のリスト
     */
    @Override
    public void getConfirmWithStatus(List<Object> result) {

        // Expects result's first element to be a list of lists whose first inner list holds the
        // errors; an empty list at either level throws IndexOutOfBoundsException.
        List<List<?>> tempList = (List<List<?>>) result.get(0);
        List<?> tempErrorList = tempList.get(0);
        Object tempError = tempErrorList.get(0);
        // Only the first element's type is checked. When it is not an iSCSI path error the screen
        // stays unchanged, and when it is, the whole inner list is treated as such errors.
        if (!(tempError instanceof SJctrRcIscsiPathsOperationError)) {
            return;
        }

        SJctrAddRemoteConnectionConfirmData confirmData = (SJctrAddRemoteConnectionConfirmData) this
                .getCache(SJctrAddRemoteConnectionConfirmData.class).get(0);
        SJctrSelectedRemotePathTableModel confirmPathTable = (SJctrSelectedRemotePathTableModel) getDataObjectModel(KEY_SEL_RM_PATHS_TABLE);
        List<SJmoRemoteReplicationRCUInfo> rcuInfo = confirmData.getRCUInfo();
        confirmPathTable.setBasicDataList(rcuInfo.get(0).getPathInfoList());
        confirmPathTable.setRemoteReplicationRCUInfo(rcuInfo);
        confirmPathTable.setRemotePathInfo(confirmData.getRemotePathInfoList());
        // Port details are taken from the confirmation object's extra data map, keyed by the
        // SJmoGetPortDetail class name, before makeDataModel rebuilds the rows.
        confirmPathTable.setBasicData(SJmoGetPortDetail.class,
                (List<SJmoGetPortDetail>) confirmData.getNeedDataMap()
                        .get(SJmoGetPortDetail.class.getName()));

        List<SJctrRcIscsiPathsOperationError> errorList =
                (List<SJctrRcIscsiPathsOperationError>) tempErrorList;
        confirmPathTable.makeDataModel();

        List<SJctrErrorColumnData> errColumnList =
                new ArrayList<SJctrErrorColumnData>(errorList.size());
        List<?> rowDataList = rcuInfo
                .get(0).getPathInfoList();
        for (SJctrRcIscsiPathsOperationError error : errorList) {

            int index = error.getIndex();
            // Each error's index points into the first RCU's path list; with three paths, indexes
            // 0 to 2 are kept, while -1 or 3 are skipped and get no error column.
            if (!(0 <= index && rowDataList.size() > index)) {
                // 範囲外のインデックスはセットしない。
                continue;
            }

            SJmoRemoteReplicationRCUPathInfo rcuPathInfo = (SJmoRemoteReplicationRCUPathInfo) rowDataList
                    .get(index);
            SJctrErrorColumnData errColumn =
                    new SJctrErrorColumnData(rcuPathInfo, error);

            errColumnList.add(errColumn);
        }
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // The error table takes the path table's key, so later lookups of KEY_SEL_RM_PATHS_TABLE
        // get the error table, which is then initialized around the rebuilt path table.
        addDataObjectModel(KEY_SEL_RM_PATHS_TABLE, errTable);

        errTable.initialize(confirmPathTable, errColumnList,
                new SJctrErrorColumnDataComparator());
    }
}
