/*
 * Backs the iSCSI port host display: it registers a summary model, a host table model and two
 * action-menu models under string keys, then binds three notify states to handlers that act on the
 * table's current selection. The constructor fixes the order: the superclass is set up with
 * DISP_ID, then the models, then the listeners. Each handler looks up the table by KEY_TABLE and
 * returns with a log entry when no row is selected. Otherwise it copies data from the selected
 * rows into a parameter map, asks for a dialog or wizard with it, and publishes the result through
 * addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.port.port.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrIscsiPortSummaryActionModel;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrIscsiPortSummaryModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiSelectData;
import lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties.SJctrHostPropertiesDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts.SJctrRemoveHostsSubWizard;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrIscsiPortHostDC extends SJctrPortSelectDC {

    /**
     * Display identifier handed to the superclass constructor.
     */
    public static final int DISP_ID = 1827;

    /**
     * Keys under which initDataModel registers the models; the handlers find the table again
     * through KEY_TABLE, so the key used to register it and the key used to look it up must stay
     * the same.
     */
    public static final String KEY_TABLE = "COM_TABLE";

    public static final String KEY_SUMMARY = "COM_SUMMARY";

    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";

    public static final String KEY_SELECTED_HOSTS = "COM_SELECTED_HOSTS";

    /**
     * データモデルの初期化。
     *
     * <p>
     * 初期時のデータモデルの登録を行う。
     * </p>
     */
    protected void initDataModel() {

        // -----------------------------------------------------
        // サマリー
        addDataObjectModel(KEY_SUMMARY, new SJctrIscsiPortSummaryModel());

        // -----------------------------------------------------
        // リスト
        SJctrPortIscsiTargetHostsTableModel tableModel = new SJctrPortIscsiTargetHostsTableModel();
        // The handlers read their selection from this model at event time, not from a copy held
        // here.
        addDataObjectModel(KEY_TABLE, tableModel);

        // -----------------------------------------------------
        // サマリーアクションメニュー
        addDataObjectModel(KEY_ACTION_MENU2, new SJctrIscsiPortSummaryActionModel());

        // -----------------------------------------------------
        // ホストアクションメニュー
        addDataObjectModel(KEY_ACTION_MENU, new SJctrPortHostIscsiActionMenuModel());

    }

    public SJctrIscsiPortHostDC() throws SJcException {
        super(DISP_ID);

        // Models are registered before the listeners, so the table already exists under KEY_TABLE
        // when any of the three notify states is handled.
        initDataModel();

        initListener();
    }

    /**
     * State of Notify for DC
     *
     */
    public enum IT_NOTIFY_STATE implements SJctrNotifyState {
        /**
         * Each constant is bound to exactly one handler in initListener.
         */
        MAKE_EDITHOST,
        MAKE_VIEWHOSTSPROPERTIES,
        MAKE_REMOVEHOST
    }

    /**
     * Listenerの初期化
     *
     */
    private void initListener() {

        // iSCSIホストの編集を行う
        addMessageEventListener(IT_NOTIFY_STATE.MAKE_EDITHOST, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // The three handlers ignore both event and dstModel and work only from the table's
                // current selection.
                makeEditIscsiHost(event, dstModel);
            }
        });

        // Host Properties
        addMessageEventListener(IT_NOTIFY_STATE.MAKE_VIEWHOSTSPROPERTIES, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeViewHostProperties(event, dstModel);
            }
        });

        // Remove Hosts
        addMessageEventListener(IT_NOTIFY_STATE.MAKE_REMOVEHOST, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeRemoveIscsiHosts(event, dstModel);
            }
        });
    }

    /**
     * Host Propertiesを作成する
     *
     * @param event MessageEvent
     * @param dstModel 通知対象のModel
     */
    private void makeViewHostProperties(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // The cast requires the model stored under KEY_TABLE to be a SJctrTableDataModel.
        SJctrTableDataModel table = (SJctrTableDataModel)this.getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        // With an empty selection the method logs and returns, and no dialog is created or
        // published.
        if (selectedRowList.size() == 0) {
            // 選択されていなければreturn
            getLogUty().putlog("makeCreateAltPaths", "not selected");
            return;
        }

        // One cloned SJmoIscsiName is collected per selected row, in selection order. If clone
        // throws CloneNotSupportedException, that row is left out, so the list can be shorter than
        // the selection.
        ArrayList<Object> paramList = new ArrayList<Object>(selectedRowList.size());
        for (Object selectRow : selectedRowList) {
            // Every selected row object must be a SJctrPortHostGroupWwnTableKey, or the cast
            // throws ClassCastException.
            SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey)selectRow;
            SJmoIscsiName itInfo = tableKey.getIscsiNameInfo();
            try {
                paramList.add((SJmoIscsiName)itInfo.clone());
            } catch (CloneNotSupportedException e) {
            }
        }
        // This map is the whole input to createDialog.
        Map<String, List<?>> param = new HashMap<String, List<?>>();

        param.put("KEY_SELECTED_HOSTS", paramList);

        // dialog 生成パラメータが作られたので dialog 生成パブリッシュ
        SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrHostPropertiesDC.class,
                param);

        // -------------------------------------------------
        addUpdateDisp(dialogRelated);
    }

    /**
     * remove Iscsi Hosts
     *
     * @param event MessageEvent
     * @param dstModel 通知対象のModel
     */
    private void makeRemoveIscsiHosts(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrTableDataModel table = (SJctrTableDataModel)this.getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        if (selectedRowList.size() == 0) {
            // 選択されていなければreturn
            getLogUty().putlog("makeCreateAltPaths", "not selected");
            return;
        }

        // Parameters are built the same way as for host properties, one cloned iSCSI name per
        // selected row with rows that fail to clone left out, but they go to createWizard for the
        // remove-hosts wizard.
        ArrayList<Object> paramList = new ArrayList<Object>(selectedRowList.size());
        for (Object selectRow : selectedRowList) {
            SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey)selectRow;
            SJmoIscsiName itInfo = tableKey.getIscsiNameInfo();
            try {
                paramList.add((SJmoIscsiName)itInfo.clone());
            } catch (CloneNotSupportedException e) {
            }
        }
        Map<String, List<?>> param = new HashMap<String, List<?>>();

        param.put("KEY_SELECTED_HOSTS", paramList);

        // wizard 生成パラメータが作られたので wizard 生成パブリッシュ
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRemoveHostsSubWizard.class,
                param);

        // -------------------------------------------------
        // 引継・引渡しパラメータが揃ったので
        // updateDisp を Publishしてホスト削除 wizard を実行
        addUpdateDisp(wizardRelated);
    }

    /**
     * Iscsiホスト編集ウィザードを起動する
     */
    private void makeEditIscsiHost(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrTableDataModel table = (SJctrTableDataModel)this.getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        // An empty selection logs and returns without starting the wizard.
        if (selectedRowList.size() == 0) {
            // 選択されていなければreturn
            getLogUty().putlog("makeEditIscsiHost", "not selected");
            return;
        }

        // パラメータ作成
        List<SJctrEditHostIscsiSelectData> selecteList = new ArrayList<SJctrEditHostIscsiSelectData>(
                1);

        SJctrEditHostIscsiSelectData selectData = new SJctrEditHostIscsiSelectData();
        // Only the first selected row is used: with three rows selected, the wizard gets a single
        // entry built from row 0.
        SJctrPortHostGroupWwnTableKey tableKey = (SJctrPortHostGroupWwnTableKey)selectedRowList.get(0);
        SJmoPortIscsiTargetInfo tblPortIT = tableKey.getPortIscsiTargetInfo(); // iSCSIポート
        SJmoIscsiTargetInfo tblIT = tableKey.getIscsiTargetInfo(); // iSCSIターゲット
        SJmoIscsiName tblIscsiName = tableKey.getIscsiNameInfo(); // iSCSI名

        // iSCSI名のみのコピー
        ArrayList<SJmoIscsiName> iscsiNameList = new ArrayList<SJmoIscsiName>(1);

        // A new SJmoIscsiName receives only the name, data mode and nickname from the table row;
        // its other fields keep whatever the no-argument constructor gives them.
        SJmoIscsiName iscsiNameInfo = new SJmoIscsiName();
        // ---iSCSI名
        iscsiNameInfo.setStrIscsiName(tblIscsiName.getStrIscsiName());
        // ---データモード
        iscsiNameInfo.setIDataMode(tblIscsiName.getIDataMode());
        // ---ニックネーム(入力用)
        iscsiNameInfo.setStrIscsiNickName(tblIscsiName.getStrIscsiNickName());

        iscsiNameList.add(iscsiNameInfo);

        // iSCSIターゲットのみのコピー
        ArrayList<SJmoIscsiTargetInfo> itList = new ArrayList<SJmoIscsiTargetInfo>(1);
        // A new target object is filled with option, host mode, data mode, ID and name from the
        // row's target, plus the one-element name list built above.
        SJmoIscsiTargetInfo itInfo = new SJmoIscsiTargetInfo();

        // ---オプション
        itInfo.setBtOption(tblIT.getBtOption());
        // ---ホストモード
        itInfo.setIHostMode(tblIT.getIHostMode());
        // ---データモード
        itInfo.setIDataMode(tblIT.getIDataMode());
        // ---ID
        itInfo.setSIscsiTarget(tblIT.getSIscsiTarget());
        // ---名前(入力用)
        itInfo.setStrIscsiTargetName(tblIT.getStrIscsiTargetName());
        // ---ホストモード
        itInfo.setIHostMode(tblIT.getIHostMode());
        // ---iSCSI名
        itInfo.setAlIscsiName(iscsiNameList);

        itList.add(itInfo);

        // SPortのみのコピー
        SJmoPortIscsiTargetInfo portITInfo = new SJmoPortIscsiTargetInfo();
        // ---ポート
        portITInfo.setSPort(tblPortIT.getSPort());
        // ---データモード
        portITInfo.setIDataMode(tblPortIT.getIDataMode());
        // ---iSCSIターゲット
        portITInfo.setAlPortIscsiTarget(itList);

        selectData.setData(portITInfo);
        selecteList.add(selectData);

        Map<String, List<?>> param = new HashMap<String, List<?>>();

        // The list is stored under the fully qualified name of SJctrEditHostIscsiSelectData, not
        // under a display key.
        param.put(SJctrEditHostIscsiSelectData.class.getName(), selecteList);

        // wizard 生成パラメータが作られたので wizard 生成パブリッシュ
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditHostIscsiSubWizard.class,
                param);

        // -------------------------------------------------
        // 引継・引渡しパラメータが揃ったので
        // updateDisp を Publishしてホスト編集 wizard を実行
        addUpdateDisp(wizardRelated);
    }
}
