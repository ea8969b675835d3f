/*
 * Drives a dialog where the user picks ports for discovering a new storage system, using an
 * available table, a selected table, and add and remove buttons. Each button moves the currently
 * selected rows from one table to the other and then refreshes the footer. The available rows come
 * from getAvailableTableData. That method needs the port manager registered in initManager and the
 * all-resource-group result, which getModelDirect requests, to be in the cache. checkEndData
 * rejects an empty selection and otherwise stores the selected rows in the cache under
 * "COM_DISCOVERY_PORTLIST".
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.discovernewstoragesystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPortManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrDiscoverNewStorageSystemDialogDC extends SJctrUvmDialogDataController {

    private static final int DISP_ID = 33595401;

    /**有効テーブル。*/
    public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
    /**選択済テーブル。*/
    public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
    /**設定ボタン。*/
    private static final String KEY_ADD = "COM_ADD";
    /**解除ボタン*/
    private static final String KEY_REMOVE = "COM_REMOVE";

    /** 対象ターゲットポート未選択。 */
    final static int MSG_NOT_SELECT_TARGET = 105236;

    List<SJmoPortDetail> portDtlList = null;

    List<SJmoPortAttributeInfo> portAttrList = null;

    /**
     * コンストラクタ。
     * 
     * @throws SJcException 例外
     */
    public SJctrDiscoverNewStorageSystemDialogDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
        initManager();
    }

    /**
     * ボタンイベント・ボタン生成の処理。
     * 
     */
    private void initDataModel() {
        // Both tables are registered under public keys so that addAction, removeAction and
        // checkEndData can look them up by key. The selected table starts empty because its
        // getBasicDataList returns an empty list.
        addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrAvailableExtPortTableModel());
        addDataObjectModel(KEY_TABLE_SELECTED, new SJctrSelectedExtPortTableModel());

        SJctrButtonDataModel button = new SJctrButtonDataModel();
        addDataObjectModel(KEY_ADD, button);
        // Each listener ignores the event contents and simply runs the move for its button.
        button.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> evt) {
                addAction();
            }
        });
        SJctrButtonDataModel button2 = new SJctrButtonDataModel();
        addDataObjectModel(KEY_REMOVE, button2);
        button2.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> evt) {
                removeAction();
            }
        });
        // The footer offers OK and Cancel; addAction and removeAction call updateFooter after each
        // move so it reflects the new table contents.
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
    }

    @Override
    public boolean checkEndData() {
        boolean ret = true;
        SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
        List<?> rowData = selectedTable.getAllRowData();
        // An empty selected table is reported by throwing the "target not selected" error
        // (function 6, module 22) rather than by returning false.
        if (rowData.size() == 0) {
            SJctrError err = new SJctrError(6, 22,
                    MSG_NOT_SELECT_TARGET);
            SJcException exp = err.createException();
            throw exp;
        }
        // The cast does not check element types at run time; the objects stored are whatever rows
        // the add button moved out of the available table.
        @SuppressWarnings("unchecked")
        List<SJmoPortIndex> portList = (List<SJmoPortIndex>) rowData;
        putCache("COM_DISCOVERY_PORTLIST", portList);

        return ret;
    }

    @Override
    public boolean checkConstructData() {
        boolean ret = true;
        return ret;
    }

    @Override
    public void restoreControlData() {
    }

    private void initManager() {
        addManager(SJctrPortManager.class);
    }

    /**
     * 上部テーブルへの追加メソッドです。
     * 
     * @return List<?>
     */
    List<SJmoPortDetail> getAvailableTableData() {

        // Takes the first cached result of the all-resource-group query added in getModelDirect,
        // so that query must have filled the cache before this table loads.
        SJmoRSGgetAllRsgs allRsg = (SJmoRSGgetAllRsgs) getCache(SJmoGetRSGgetAllRsgs.class).get(0);
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), allRsg);

        SJctrPortManager manager = getManager(SJctrPortManager.class);
        List<SJmoPortDetail> portList = manager.getPortDetailListbyAttribute(SJctrExtUtility.DISCOVERY_PORT_ATTR_SET);

        // The resource-group utility reports which of the discovery-attribute ports cannot be
        // used, as a list of SJmoPortIndex.
        List<SJmoPortIndex> unUsablePortList = rsgUtil.extractImpossiblePort(portList);

        // Collections.binarySearch below gives defined results only on a list sorted in natural
        // order; without this sort, unusable ports could be missed and shown as available.
        Collections.sort(unUsablePortList);

        List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>(portList.size());
        // The result keeps portList order. It skips ports for which isHnasPort is true and ports
        // found in the unusable list. For example, with ports A, B and C, where B is unusable and
        // C is an HNAS port, the result is [A].
        for (SJmoPortDetail portDtl : portList ){
            if(SJctrPortUtility.isHnasPort(portDtl)) {
                continue;
            }
            if(Collections.binarySearch(unUsablePortList, portDtl) < 0) {
                retList.add(portDtl);
            }
        }

        return retList;

    }

    /**
     * 追加ボタン押下メソッドです。
     * 
     */
    private void addAction() {
        SJctrTableDataModel avaliableTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
        // The removed rows are put at the top of the selected table, so a port leaves the
        // available table as it enters the selected one instead of being copied.
        List<?> list = avaliableTable.removeSelectedRowData();
        selectedTable.addRowDataTop(list);
        updateFooter();
    }

    /**
     * 解除ボタン押下メソッドです。
     * 
     */
    private void removeAction() {
        SJctrTableDataModel avaliableTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
        // Mirror of addAction: selected rows go back to the top of the available table.
        List<?> list = selectedTable.removeSelectedRowData();
        avaliableTable.addRowDataTop(list);
        updateFooter();
    }
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds an all-resource-group query, with no range and an empty filter list, to the
        // parent's set of direct queries. Its result is what getAvailableTableData later reads
        // from the cache.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range = null;
        List<SJmoSearchTerm_IF> filterList  = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        return set;
    }

}
