/*
 * Backs a host group's LUN screen by turning notify messages into wizards, dialogs and LDEV
 * actions. The constructor registers the summary, LUN table and two action-menu models under the
 * KEY_ string constants, then binds one listener to each HG_NOTIFY_STATE constant and to the
 * shared MAKE_DIALOG state. When a message arrives, its listener reads the LUN table stored under
 * KEY_TABLE, either its selected rows or all rows. It packs them into a map of string keys to
 * lists, passes that map to createWizard or createDialog, and registers the result with
 * addUpdateDisp. LDEV-level actions are handed to SJctrMakeLdevActionFromPortLunTableKey along
 * with this controller and the current selection.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.lun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.comdialog.lundetail.SJctrLunInfoPropertyDC;
import lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.SJctrViewAlusSlusDC;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSummaryModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPathIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.copylunpaths.SJctrCopyLunPathsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDeviceSelectLdev;
import lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDevicesSubWizard;
import lanvivan.sn2.controller.wizard.lunm.edituuid.SJctrEditUuidSelectData;
import lanvivan.sn2.controller.wizard.lunm.edituuid.SJctrEditUuidSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.relhostreserve.properties.SJctrHostReserveDC;
import lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsSubWizard;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <pre>
 * *******************************************************************************************************************************************
 * * SJctrHostGroupLunDC <br>
 * *
 * * ホスト・グループのLUN管理のコントローラークラスです。<br>
 * *
 * * [リスナーを登録している主なメッセージ]<br>
 * *
 * * SJctrDataController.NOTIFY_STATE.MAKE_DIALOG : ダイアログを表示する場合<br>
 * * HG_NOTIFY_STATE.MAKE_MAP_LUNS : LUNs マッピングウィザードを起動する場合<br>
 * * HG_NOTIFY_STATE.MAKE_COPYLUNPATHS : LUNパス構成のコピーウィザードを起動する場合<br>
 * * HG_NOTIFY_STATE.MAKE_EDITCOMMANDDEVICES : コマンドデバイス属性更新ウィザードを起動する場合<br>
 * * HG_NOTIFY_STATE.MAKE_UNMAP_LUNS : LUNs マッピング解除ウィザードを起動する場合<br>
 * *******************************************************************************************************************************************
 * </pre>
 */
public class SJctrHostGroupLunDC extends SJctrHostGroupSelectDC {

    /**
     * Screen identifier handed to the parent constructor before any model or listener is set up.
     */
    public static final int DISP_ID = 1801;

    /** 初期化済みのデータ・オブジェクト・モデル・テーブルのキー */
    public static final String KEY_TABLE = "COM_TABLE";

    /** 初期化済みのデータ・オブジェクトモデル/サマリーのキー */
    public static final String KEY_SUMMARY = "COM_SUMMARY";

    /** 初期化済のデータ・アクション・メニュー/テーブル項目のキー */
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    /** 初期化済のデータ・アクション・メニュー/サマリー項目のキー */
    public static final String KEY_SUMACTION_MENU = "COM_SUMACTION_MENU";

    // ---------------------------------------------------------------------------
    /**
     * データ・オブジェクトの初期化を行います。<br>
     * サマリー、テーブル及びアクション・メニューのモデルを登録します。<br>
     */
    private void initDataModel() {
        // The summary model uses the host group summary type, so this screen shares its summary
        // pane with the host group screens.
        addDataObjectModel(KEY_SUMMARY, new SJctrHostGroupSummaryModel());
        // Every handler in this class looks this table up again by KEY_TABLE and casts it to
        // SJctrTableDataModel, so whatever is registered under that key must support that cast and
        // the selection and all-row queries used below.
        SJctrLUNsTableModel key = new SJctrLUNsTableModel();
        addDataObjectModel(KEY_TABLE, key);
        // Action menu for table rows; the menu entries are what raise the HG_NOTIFY_STATE messages
        // handled in initListener.
        SJctrHostGroupLunActionMenuModel actKey = new SJctrHostGroupLunActionMenuModel();
        addDataObjectModel(KEY_ACTION_MENU, actKey);
        // The summary action menu reuses the LDEV summary's menu model type rather than a
        // host-group-specific one.
        SJctrLdevSummaryActionMenuModel sumactKey = new SJctrLdevSummaryActionMenuModel();
        addDataObjectModel(KEY_SUMACTION_MENU, sumactKey);
    }

    // ---------------------------------------------------------------------------
    /**
     * コンストラクタです。<br>
     * 
     */
    public SJctrHostGroupLunDC() throws SJcException {
        /* 親クラスのコンストラクタを呼びます。 */
        super(DISP_ID);
        // データ・オブジェクト・モデル初期化
        initDataModel();
        // Listeners are registered only after the models exist, so any handler that fires can
        // already find the table under KEY_TABLE.
        initListener();
    }

    /**
     * Message kinds this controller reacts to; each of the 35 constants is bound to exactly one
     * listener in initListener, and a constant with no listener would reach no handler here.
     */
    public enum HG_NOTIFY_STATE implements SJctrNotifyState {
        MAKE_MAP_LUNS,
        MAKE_COPYLUNPATHS,
        MAKE_EDITCOMMANDDEVICES,
        /**
         * Opens a dialog over every table row, not a wizard over the selection.
         */
        MAKE_VIEWHOSTRSV,
        MAKE_UNMAP_LUNS,
        MAKE_EDITUUID,
        /**
         * Opens a dialog built from the selected rows' LDEV identities.
         */
        MAKE_VIEW_ALUS_SLUS,
        /**
         * This and the following constants are delegated to SJctrMakeLdevActionFromPortLunTableKey
         * rather than handled by a method of this class.
         */
        MAKE_DEL_UUID,
        MAKE_EDIT_LDEVS,
        MAKE_FORMAT_LDEVS,
        MAKE_SHRED_LDEVS,
        MAKE_BLOCK_LDEVS,
        MAKE_RESTORE_LDEVS,
        MAKE_ASSIGN_MPBLADE,
        MAKE_RECLAIM_ZERO_PAGE,
        MAKE_STOP_ZERO_PAGE,
        MAKE_EXPAND_VVOLS,
        MAKE_VIEW_TIER_PROPERTIES,
        MAKE_MIGRATE_VOL,
        /**
         * Interrupt-task states are the ones whose handlers pass no table selection.
         */
        MAKE_INTERRUPTFORMATTASK,
        MAKE_INTERRUPTSHREDTASK,
        MAKE_VERIFY_LDEV,
        MAKE_INTERRUPTVERIFICATIONTASK,
        MAKE_FORCE_DEL_TCPAIR,
        MAKE_FORCE_DEL_URPAIR,
        MAKE_FORCE_DEL_GADPAIR,
        MAKE_FORCERESTORELDEV,
        MAKE_UNBIND_SLU,
        MAKE_FORCIBLY_CREATELDEV,
        MAKE_FORCIBLY_FORMATLDEV,
        MAKE_FORCIBLY_SHREDLDEV,
        MAKE_FORCIBLY_BLOCKLDEV,
        MAKE_FORCIBLY_RESTORELDEV,
        MAKE_FORCIBLY_VERIFYLDEV,
        MAKE_FORCIBLY_FORCERESTORELDEV

        ;
    }

    /**
     *****************************************************************************************************************************
     * イベント・リスナーの登録を行います。<br>
     * *******************************************************************************************************************************
     */
    private void initListener() {
        // ------------------------------------------------------------------------------------
        // サマリー操作のリスナー登録(XXXX_NOTIFY_STATE クラスを追加した際は、ここに定義する)
        // ------------------------------------------------------------------------------------
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_MAP_LUNS, new SJctrMessageEventListener() {
            // Forwards the event and destination model unchanged; makeMapLuns itself uses neither
            // and relies on the parent's port and host group selection.
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeMapLuns(event, dstModel);
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_COPYLUNPATHS, new SJctrMessageEventListener() {
            // Delegates to makeCopyLunPaths, which does nothing when no row is selected.
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeCopyLunPaths(event, dstModel);
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_EDITCOMMANDDEVICES, new SJctrMessageEventListener() {
            // Delegates to makeEditCommandDevices, which likewise returns early on an empty
            // selection.
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeEditCommandDevices(event, dstModel);
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_VIEWHOSTRSV, new SJctrMessageEventListener() {
            // Delegates to makeViewHostReserve, which ignores the selection and sends all rows.
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeViewHostReserve(event, dstModel);
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_UNMAP_LUNS, new SJctrMessageEventListener() {
            // Delegates to makeUnmapLuns, which passes the selected row objects through without
            // conversion.
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeUnmapLuns(event, dstModel);
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_EDITUUID, new SJctrMessageEventListener() {
            // Delegates to makeEditUUID, which keeps the order in which rows were selected.
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeEditUUID(event, dstModel);
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_DEL_UUID, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // getSelTableKeyInfo is evaluated when the message arrives, not when the listener
                // is registered, so the action always sees the selection current at click time;
                // getDataController supplies the outer controller because this inside the
                // anonymous class is the listener.
                SJctrMakeLdevActionFromPortLunTableKey.makeDeleteUUID(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_EDIT_LDEVS, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Same delegation pattern as the other LDEV actions: this controller plus the
                // selected rows as SJctrPortLunTableKey objects.
                SJctrMakeLdevActionFromPortLunTableKey.makeEditLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORMAT_LDEVS, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeFormatLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_SHRED_LDEVS, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Selected rows go out unchanged; any conversion to LDEV identities happens inside
                // the called helper.
                SJctrMakeLdevActionFromPortLunTableKey.makeShredLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_BLOCK_LDEVS, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeBlockLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_RESTORE_LDEVS, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeRestoreLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_ASSIGN_MPBLADE, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Follows the same controller-plus-selection pattern as the other LDEV actions
                // above.
                SJctrMakeLdevActionFromPortLunTableKey.makeAssignMPBlade(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_RECLAIM_ZERO_PAGE, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Starting and stopping zero-page reclaim are separate states with separate helper
                // calls, each given the current selection.
                SJctrMakeLdevActionFromPortLunTableKey.makeReclaimZeroPage(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_STOP_ZERO_PAGE, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeStopReclaimZeroPage(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_EXPAND_VVOLS, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeExpandVVOL(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_VIEW_TIER_PROPERTIES, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeViewTierProperties(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_MIGRATE_VOL, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeMigrateVolumes(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_INTERRUPTFORMATTASK, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Only the controller is passed, so this action does not depend on which table
                // rows are selected.
                SJctrMakeLdevActionFromPortLunTableKey.makeInterruptFormatTask(getDataController());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_INTERRUPTSHREDTASK, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Like the format interrupt, it receives no selection.
                SJctrMakeLdevActionFromPortLunTableKey.makeInterruptShreddingTask(getDataController());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_VERIFY_LDEV, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeVerifyLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_INTERRUPTVERIFICATIONTASK, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Again controller only; the verification interrupt ignores the table selection.
                SJctrMakeLdevActionFromPortLunTableKey.makeInterruptVerificationTask(getDataController());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCE_DEL_TCPAIR, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // The three forced pair deletions differ only in which helper method they call;
                // each receives the current selection.
                SJctrMakeLdevActionFromPortLunTableKey.makeForceDelTCPair(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCE_DEL_URPAIR, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeForceDelURPair(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCE_DEL_GADPAIR, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeForceDelGADPair(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCERESTORELDEV, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeForceRestoreLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_UNBIND_SLU, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Receives the selected rows like the other LDEV actions.
                SJctrMakeLdevActionFromPortLunTableKey.makeUnbindSLUs(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCIBLY_CREATELDEV, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // The forced create takes no selection, unlike every other forcibly-prefixed
                // state, which passes the selected rows.
                SJctrMakeLdevActionFromPortLunTableKey.makeForciblyCreateLdev(getDataController());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCIBLY_FORMATLDEV, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeForciblyFormatLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCIBLY_SHREDLDEV, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeForciblyShredLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCIBLY_BLOCKLDEV, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeForciblyBlockLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCIBLY_RESTORELDEV, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeForciblyRestoreLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCIBLY_VERIFYLDEV, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrMakeLdevActionFromPortLunTableKey.makeForciblyVerifyLdev(getDataController(),
                        getSelTableKeyInfo());
            }
        });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_FORCIBLY_FORCERESTORELDEV,
                new SJctrMessageEventListener() {
                    public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                        // Same call shape as the other forced actions; only the line wrapping
                        // differs.
                        SJctrMakeLdevActionFromPortLunTableKey.makeForciblyForceRestoreLdev(
                                getDataController(),
                                getSelTableKeyInfo());
                    }
                });
        addMessageEventListener(HG_NOTIFY_STATE.MAKE_VIEW_ALUS_SLUS, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Delegates to makeViewALUsSLUs, which does not check for an empty selection.
                makeViewALUsSLUs(event, dstModel);
            }
        });
        // ------------------------------------------------------------------------------------
        // ダイアログ表示のリスナー登録
        // ------------------------------------------------------------------------------------
        // ダイアログ選択時のメッセージ
        addMessageEventListener(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG, new SJctrMessageEventListener() {

            // Expects the notify object to be a List whose first element is the dialog class and
            // whose second is the chosen SJctrLuPathLdevIndex; elements after the second are not
            // read here.
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // The method name is spelled getNofifyObject on the event type and must be called
                // exactly that way.
                Object obj = event.getNofifyObject();
                // Any notify object that is not a List is ignored without logging, so no dialog
                // opens.
                if (obj instanceof List) {
                    // ダイアログ起動(List obj=(1)dialog class, (2)dest1, (3)dest2・・・)
                    List<?> list = (List<?>)obj;
                    // オブジェクトをクラスにキャスト
                    Class<SJctrLunInfoPropertyDC> dcClass = (Class<SJctrLunInfoPropertyDC>)list.get(0);
                    // 2個目のオブジェクトが起動パラメータとなる
                    // 選択されたLUパスの情報を設定する。
                    SJctrLuPathLdevIndex pathLdevIndex = (SJctrLuPathLdevIndex)list.get(1);
                    // The parameter map holds lists, so the single chosen path is wrapped in a
                    // one-element list.
                    List<SJctrLuPathLdevIndex> paramList = new ArrayList<>();
                    paramList.add(pathLdevIndex);
                    Map<String, List<?>> param = new HashMap<>();
                    // The dialog created from this map receives the path under the literal key
                    // LUN_PROPERTY_SELECT_DATA.
                    param.put("LUN_PROPERTY_SELECT_DATA", paramList);
                    // The owner is fetched because it maps the related display object back to its
                    // controller.
                    SJctrUserController uc = getOwner();

                    // インスタンス作成し、ダイアログ・リストに追加する
                    SJctrRelatedDispDataObject relatedDisp = createDialog(dcClass, param);
                    // Looks up the controller the owner created for relatedDisp and casts it to
                    // SJctrLunInfoPropertyDC, which throws ClassCastException if the owner returns
                    // another type.
                    SJctrLunInfoPropertyDC dialog = (SJctrLunInfoPropertyDC)uc.getDataController(relatedDisp);
                    // Registering the related display is the step that adds the new dialog to the
                    // screen's display list; creating it alone does not.
                    addUpdateDisp(relatedDisp);
                }
            }
        });
    }

    /**
     *****************************************************************************************************************************
     * ＜処理概要＞ <br>
     * マップLUNウイザードを起動します。<br>
     * 
     * @param event
     * @param dstModel
     *******************************************************************************************************************************
     */
    private void makeMapLuns(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // Port and host group come from the parent class's current selection, not from table rows,
        // so this wizard can open even when no LUN row is selected.
        short port = getSelectPort();
        short hg = getSelectHostGroup();

        // Records the pair the wizard will open on, e.g. "Selected Port = 2 / HostGroup = 5" for
        // port 2 and host group 5.
        getLogUty().putlog("makeMapLuns", "Selected Port = " + port + " / HostGroup = " + hg);

        // 選択情報を渡せるようにする
        ArrayList<SJctrPortHGIndex> paramList = new ArrayList<>();
        // SJctrPortHGIndex carries only the port and host group pair; the wizard starts with no
        // LUN chosen.
        SJctrPortHGIndex phgIndex = new SJctrPortHGIndex();
        phgIndex.setPort(port);
        phgIndex.setHostGroup(hg);
        // The single pair still goes into a list because every map value here is a List.
        paramList.add(phgIndex);
        Map<String, List<?>> param = new HashMap<>();
        // The wizard reads this pair under the literal key KEY_SELECT_HG_INDEX.
        param.put("KEY_SELECT_HG_INDEX", paramList);
        // createWizard builds the related display object from the wizard class and parameter map;
        // it is not shown until passed to addUpdateDisp.
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrMapLUNsSubWizard.class, param);
        // インスタンス作成し、リストに追加する
        addUpdateDisp(wizardRelated);
    }

    /**
     *****************************************************************************************************************************
     * ＜処理概要＞ <br>
     * ＬＵＮパス構成のコピーウイザードを起動します。<br>
     * 
     * @param event
     * @param dstModel
     *******************************************************************************************************************************
     */
    private void makeCopyLunPaths(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // 選択情報を取得できるようにする
        SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        // Only currently selected rows are copied; the wizard never sees unselected paths.
        List<Object> selectedRowList = table.getSelectedRowData();
        // ウイザード起動可否の判定
        if (selectedRowList.size() == 0) {
            getLogUty().putlog("makeCreateAltPaths", "not selected");
            return;
        }

        // Sized to the selection, with one SJctrPathIndex per selected row.
        List<SJctrPathIndex> selecteList = new ArrayList<>(selectedRowList.size());
        for (Object selectRow : selectedRowList) {
            // Every table row is expected to be an SJctrPortLunTableKey; any other row type throws
            // ClassCastException here.
            SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)selectRow;
            SJmoPortLunInfo pathInfo = tableKey.getPortLunInfo();
            SJmoPortLunDetail pathDtl = tableKey.getPortLunDetail();

            // パスから選択された情報を作成する
            SJctrPathIndex selectPath = new SJctrPathIndex();
            // The port comes from the port-level info, while host group and LUN come from the
            // per-path detail; a row at port 0, host group 3, LUN 12 yields an index of (0, 3,
            // 12).
            selectPath.setPort(pathInfo.getSPort());
            selectPath.setHostGroup(pathDtl.getSHostGroup());
            selectPath.setLun(pathDtl.getSLUN());

            selecteList.add(selectPath);
        }

        // 選択情報を渡せるようにする

        Map<String, List<?>> param = new HashMap<>();
        // The key is the fully qualified name of SJctrPathIndex, so renaming or moving that class
        // changes the key the wizard must look up.
        param.put(SJctrPathIndex.class.getName(), selecteList);
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCopyLunPathsSubWizard.class, param);
        // インスタンス作成し、リストに追加する
        addUpdateDisp(wizardRelated);
    }

    /**
     *****************************************************************************************************************************
     * ＜処理概要＞ <br>
     * コマンド・デバイス属性更新ウイザードを起動します。<br>
     * 
     * @param event
     * @param dstModel
     *******************************************************************************************************************************
     */
    private void makeEditCommandDevices(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // 選択情報を取得できるようにする
        SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        // Only the selected rows are used.
        List<Object> selectedRowList = table.getSelectedRowData();
        // ウイザード起動可否の判定
        if (selectedRowList.size() == 0) {
            // Empty selection logs and returns without opening the wizard; the log tag is the same
            // string used in makeCopyLunPaths.
            getLogUty().putlog("makeCreateAltPaths", "not selected");
            return;
        }

        // One LDEV index per selected row; two selected paths to the same LDEV give two equal
        // entries, since nothing removes duplicates.
        List<SJmoLdevIndex> selecteList = new ArrayList<>(selectedRowList.size());
        for (Object selectRow : selectedRowList) {
            SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)selectRow;
            SJmoPortLunDetail pathDtl = tableKey.getPortLunDetail();

            // パスから選択された情報を作成する
            SJmoLdevIndex selectLdev = new SJmoLdevIndex();
            // An LDEV is identified by the LDKC, CU and LDEV numbers from the path detail; the
            // port and host group are dropped.
            selectLdev.setSLdkc(pathDtl.getSLDKC());
            selectLdev.setSCu(pathDtl.getSCU());
            selectLdev.setSLdev(pathDtl.getSLDEV());

            selecteList.add(selectLdev);
        }

        // 選択情報を渡せるようにする
        Map<String, List<?>> param = new HashMap<>();
        // The list holds SJmoLdevIndex objects but is stored under the class name of
        // SJctrEditCommandDeviceSelectLdev.
        param.put(SJctrEditCommandDeviceSelectLdev.class.getName(), selecteList);
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditCommandDevicesSubWizard.class, param);
        // インスタンス作成し、リストに追加する
        addUpdateDisp(wizardRelated);
    }

    /**
     *****************************************************************************************************************************
     * ＜処理概要＞ <br>
     * ホスト・リザーブ状態の表示コマンドです。<br>
     * 
     * @param event
     * @param dstModel
     *******************************************************************************************************************************
     */
    private void makeViewHostReserve(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // テーブルからの選択に依らなくてもすべてのテーブル情報を表示するので、ユーザーの
        // 選択チエックは行なわない。ホスト・グループの情報を表示させる
        SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        // All rows are sent because the reserve view covers the whole host group; an empty table
        // gives an empty list rather than an early return.
        List<Object> allRowList = table.getAllRowData();

        // 選択情報を渡せるようにする。
        Map<String, List<?>> param = new HashMap<>();
        // The dialog reads the full row list under the literal key KEY_PORTLUN_TO_VIEWHOSTRSV.
        param.put("KEY_PORTLUN_TO_VIEWHOSTRSV", allRowList);
        // A dialog, not a wizard, is created here, yet it is registered with addUpdateDisp the
        // same way.
        SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrHostReserveDC.class, param);        
        addUpdateDisp(dialogRelated);        
    }

    /**
     *****************************************************************************************************************************
     * ＜処理概要＞ <br>
     * LUNs マッピング解除ウイザードを起動します。<br>
     * 
     * @param event
     * @param dstModel
     *******************************************************************************************************************************
     */
    private void makeUnmapLuns(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // 選択情報を取得できるようにする
        SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        // The selected rows are passed on as raw table keys, with no conversion to path indexes.
        List<Object> selectedRowList = table.getSelectedRowData();
        // ウイザード起動可否の判定
        if (selectedRowList.size() == 0) {
            // Without a selection, the method logs and returns before any wizard is created.
            getLogUty().putlog("makeUnmapLuns", "not selected");
            return;
        }

        // 選択情報を渡せるようにする
        Map<String, List<?>> param = new HashMap<>();
        // The wizard receives SJctrPortLunTableKey rows under the literal key
        // KEY_PORTLUN_TO_DELLUN.
        param.put("KEY_PORTLUN_TO_DELLUN", selectedRowList);
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrUnmapLUNsSubWizard.class, param);
        // インスタンス作成し、リストに追加する
        addUpdateDisp(wizardRelated);
    }

    /**
     *******************************************************************************************************************************
     * ＜処理概要＞ <br>
     * UUID編集ウイザードを起動します。<br>
     * 
     * @param event
     * @param dstModel
     *******************************************************************************************************************************
     */
    private void makeEditUUID(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // LUNテーブルの選択行を選択順に取得する
        SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        // Unlike the other handlers, rows are read in the order the user selected them, and that
        // order is kept in the list passed to the wizard.
        List<Object> selectedRowList = table.getSelectedRowDataOrder();

        // ウイザード起動可否の判定
        if (selectedRowList.size() == 0) {
            // Empty selection logs and returns before anything is cloned.
            getLogUty().putlog("makeEditUUID", "not selected");
            return;
        }

        List<SJmoPortLunInfo> portLunList = new ArrayList<>();
        // 先頭の選択行からポート情報を取得する
        SJctrPortLunTableKey tblKey = (SJctrPortLunTableKey)selectedRowList.get(0);
        try {
            // setAlPortLun below is applied to this clone, not to the object held by the table
            // row.
            SJmoPortLunInfo portLunData = (SJmoPortLunInfo)tblKey.getPortLunInfo().clone();
            // ユーザーがテーブル上で選択したlun情報をコピーする。
            ArrayList<SJmoPortLunDetail> selecteLunList = new ArrayList<>(selectedRowList.size());
            // Details are appended in selection order, so picking LUN 5 and then LUN 2 yields the
            // list [5, 2].
            for (Object rowObj : selectedRowList) {
                SJctrPortLunTableKey portLunKey = (SJctrPortLunTableKey)rowObj;
                selecteLunList.add(portLunKey.getPortLunDetail());
            }
            // The clone's LUN list is replaced by exactly the selected details, whatever it held
            // before.
            portLunData.setAlPortLun(selecteLunList);
            portLunList.add(portLunData);

            // The wizard input is nested three deep: a list holding one SJctrEditUuidSelectData,
            // which holds a one-element list of port info carrying the selected LUN details.
            List<SJctrEditUuidSelectData> selectDataList = new ArrayList<>();
            SJctrEditUuidSelectData editUuidSelectData = new SJctrEditUuidSelectData();
            editUuidSelectData.setData(portLunList);
            selectDataList.add(editUuidSelectData);

            // 選択情報を渡せるようにする
            Map<String, List<?>> param = new HashMap<>();
            // The key is the fully qualified name of SJctrEditUuidSelectData.
            param.put(SJctrEditUuidSelectData.class.getName(), selectDataList);
            SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditUuidSubWizard.class, param);
            // インスタンス作成し、リストに追加する
            addUpdateDisp(wizardRelated);
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the exception is logged and no wizard is created.
            getLogUty().putlog("makeEditUUID", "SJmoPortLunInfo clone fail", e, 40000);
        }
    }

    /**
     *****************************************************************************************************************************
     * ＜処理概要＞ <br>
     * ＡＬＵｓ，ＳＬＵｓ表示ダイアログを作成します。<br>
     * 
     * @param event
     * @param dstModel
     *******************************************************************************************************************************
     */
    private void makeViewALUsSLUs(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // ユーザーの選択チエックは行なわない。
        SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        // The return value of this call is not used.
        table.getAllRowData();

        Map<String, List<?>> param = new HashMap<>();

        // There is no empty-selection check here, so with nothing selected the dialog still opens,
        // with an empty LDEV list.
        List<Object> selectedRowList = table.getSelectedRowDataOrder();
        List<SJmoLdevIndex> selecteList = new ArrayList<>(selectedRowList.size());
        for (Object selectRow : selectedRowList) {
            SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)selectRow;
            SJmoPortLunDetail pathDtl = tableKey.getPortLunDetail();

            // パスから選択された情報を作成する
            SJmoLdevIndex selectLdev = new SJmoLdevIndex();
            // Same LDKC, CU and LDEV identity as in makeEditCommandDevices, built in selection
            // order.
            selectLdev.setSLdkc(pathDtl.getSLDKC());
            selectLdev.setSCu(pathDtl.getSCU());
            selectLdev.setSLdev(pathDtl.getSLDEV());

            selecteList.add(selectLdev);
        }

        // インスタンス作成し、ダイアログ・リストに追加する
        param.put("KEY_SELECT_LDEV_INDEX", selecteList);
        // Created as a dialog and registered with addUpdateDisp like the wizards.
        SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrViewAlusSlusDC.class, param);
        addUpdateDisp(dialogRelated);
    }

    /**
     *******************************************************************************************************************************
     * ＜処理概要＞ <br>
     * このデータ・コントローラーへの参照を取得します。<br>
     * 
     * @return
     *******************************************************************************************************************************
     */
    private SJctrDataController getDataController() {
        // Inside the anonymous listeners, this would be the listener itself, so this private
        // method supplies the enclosing controller to the LDEV action helpers.
        return this;
    }

    /**
     * *****************************************************************************************************************************
     * 選択されたテーブル情報を、PortLunTableKey のリストとして取得します。<br>
     * 
     * @return
     *******************************************************************************************************************************
     */
    private List<SJctrPortLunTableKey> getSelTableKeyInfo() {
        // Reads the table registered under KEY_TABLE in initDataModel.
        SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        // Despite the variable name, only selected rows are returned; an empty selection gives an
        // empty list.
        List<?> allRowList = table.getSelectedRowData();
        // SJctrPortLunTableKeyのキャストを行う
        @SuppressWarnings("unchecked")
        List<SJctrPortLunTableKey> tableKeyList = (List<SJctrPortLunTableKey>)allRowList;
        // The cast is unchecked: elements are not tested here, so a row that is not an
        // SJctrPortLunTableKey only fails where a caller reads it as one; the list is returned
        // without conversion.
        return tableKeyList;
    }

}
