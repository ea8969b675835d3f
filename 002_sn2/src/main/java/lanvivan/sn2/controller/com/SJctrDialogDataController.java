/*
 * Runs a dialog opened from a wizard. The constructor registers listeners so that OK,
 * dialog-cancel and close messages each end in rollback() and then doClose(). The OK path first
 * runs checkEndData(). After the rollback it sends the EXIT message and this dialog's own cache to
 * each related data controller, between SET_START and SET_END. Each rollback first merges the
 * dialog's control data into the owner's stored data for this display. Closing gathers the
 * displays to refresh from the owner and from related controllers.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ダイアログデータを管理するDataController。
 */
public abstract class SJctrDialogDataController
        extends SJctrWizardDataController {
    /**
     * Holds each list given to putCache under its key, and is sent as the EXIT payload in
     * dialogOkAction; a repeated key replaces the earlier list.
     */
    private final Map<String, List<?>> dialogCache;

    /** Dialog画面のメッセージ */
    public static enum DIALOG_MSG implements SJctrNotifyState {
        /** ダイアログ終了 */
        EXIT,
    }

    /**
     * ダイアログDataController。
     * @param dispId 対象ディスプレイID
     * @throws SJcException 生成異常
     */
    public SJctrDialogDataController(final int dispId) throws SJcException {
        super(dispId);
        this.dialogCache = new HashMap<String, List<?>>();
        // Registered in the constructor, so OK, cancel and close messages are handled from the
        // moment the controller exists.
        initListener();
    }

    @Override
    public String getDispName() {
        return "";
    }

    /**
     * Cacheを保持する
     * @param clazz Cacheマッピング用クラス
     * @param data 対応データ
     */
    @Override
    public void putCache(final Class<?> clazz, final List<?> data) {
        // A class key is stored under its fully qualified name, so putCache(Foo.class, x) and
        // putCache("pkg.Foo", x) write the same entry.
        putCache(clazz.getName(), data);
    }

    /**
     * Cacheを保持する
     * @param key キー
     * @param data 対応データ
     */
    @Override
    public void putCache(final String key, final List<?> data) {
        // Each entry is written both through the proxy and into the local map, so the local map
        // holds only what passed through this controller.
        getProxy().putCache(key, data);
        this.dialogCache.put(key, data);
    }

    @Override
    protected void initUtilList() {
        this.utilList = new ArrayList<String>();
        List<String> utilCarryList =
                (List<String>) getCache("KEY_CACHE_KEEP_UTIL_CLS");
        // The cached util class list is used as is, not copied, and replaces the empty list only
        // when it exists and has at least one element.
        if (utilCarryList != null && utilCarryList.size() > 0) {
            this.utilList = utilCarryList;
        }
    }

    @Override
    protected void initUtilRsvDataMap() {
        this.rscUtilRsvDataMap = new HashMap<String, List<?>>();
        List<Map<String, List<?>>> rsvDataList =
                (List<Map<String, List<?>>>) getCache("KEY_CACHE_KEEP_RSV_DATA");
        // Only the first map in the cached list is used; any later elements are ignored.
        if (rsvDataList != null && rsvDataList.size() > 0) {
            this.rscUtilRsvDataMap = rsvDataList.get(0);
        }
    }

    /**
     * ダイアログ終了処理
     */
    protected void doClose() {
        SJctrUserController uc = getOwner();
        // The related display removed for this dialog's id is added for update before those of the
        // related controllers.
        SJctrRelatedDispDataObject related = uc.removeRelatedDispData(getuId());
        this.addUpdateDisp(related);
        List<SJctrDataController> relatedList = getRelatedDataController();
        /** 関連DataControllerの更新対象画面を追加する */
        if (relatedList != null) {
            for (SJctrDataController dc : relatedList) {
                // For each related controller, both its pending update list and its own update
                // display are added.
                for (SJctrRelatedDispDataObject addUpdate : dc.getUpdataDispList()) {
                    this.addUpdateDisp(addUpdate);
                }
                SJctrRelatedDispDataObject doc = dc.getUpdateDisp();
                this.addUpdateDisp(doc);
            }
        }
    }

    @Override
    protected SJctrWizardWindowDC getWizardWindow() {
        return null;
    }

    @Override
    protected void initProxy() {
        this.proxy = null;
    }

    @Override
    protected void updateFooter() {
        SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
        // The OK button's rollback check is set only when the COM_FOOTER model is a footer model;
        // otherwise nothing changes.
        if (dataModel instanceof SJctrFooterDataModel) {
            SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel;
            footer.setRollBackCheck(SJctrFooterDataModel.Button.OK, true);
            footer.setDirty();
        }
    }

    @Override
    protected void wizardConctruct() {
    }

    private void initListener() {
        addMessageEventListener(WIZ_MSG.OK, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(final SJctrMessageEvent e, final SJctrDataObjectModel<?> dstModel) {
                /** 内容の検証 */
                if (!checkEndData()) {
                    // When the check fails, the dialog stays open with no rollback or close.
                    return;
                }
                // The OK action runs only when checkEndData passes.
                dialogOkAction();
            }
        });

        addMessageEventListener(WIZ_MSG.DLG_CANCEL, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(final SJctrMessageEvent e, final SJctrDataObjectModel<?> dstModel) {
                dialogCancelAction();
            }
        });

        addMessageEventListener(WIZ_MSG.CLOSE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(final SJctrMessageEvent e, final SJctrDataObjectModel<?> dstModel) {
                dialogCloseAction();
            }
        });

    }

    /**
     * The selection is kept here and passed to the parent only when createWizard runs.
     */
    private String dialogUnitSelect = null;

    @Override
    public void setUnitSelect(String unitSelect) {
        this.dialogUnitSelect = unitSelect;
    }

    @Override
    public SJctrRelatedDispDataObject createWizard(Class<? extends SJctrSubWizard> subwiz,
            Map<String, List<?>> param) {
        // Every wizard created from this dialog gets the latest selection stored by setUnitSelect.
        super.setUnitSelect(dialogUnitSelect);
        return super.createWizard(subwiz, param);
    }

    /** ダイアログの情報を保存してからRollbackする。 */
    @Override
    public void rollback() {
        this.saveControlDataWithDlgForWiz();
        super.rollback();
    }

    /**
     * ウィザード表示中のダイアログで使用した情報を保存する。
     */
    public void saveControlDataWithDlgForWiz() {
        SJctrWizardWindowDC topWizard = getTopWizard();
        if (topWizard == null) {
            getLogUty().putlog("saveControlDataWithDlgForWiz",
                    "Not Top wizard", 10000);
            // Each guard logs and returns before the merge, so the restore flag keeps its earlier
            // value.
            return;
        }

        int dispId = getDisplayId();
        if (!topWizard.isWizardDialog(dispId)) {
            getLogUty().putlog("saveControlDataWithDlgForWiz",
                    "dispId: " + SJctrComUtility.toHexString(dispId), 10000);
            return;
        }

        // A controller that has not been constructed has no dialog data to save.
        if (!isConstruct()) {
            getLogUty().putlog("saveControlDataWithDlgForWiz","unconstruct");
            return;
        }
        SJctrUserController uc = getOwner();
        if (uc == null) {
            getLogUty().putlog("saveControlDataWithDlgForWiz",
                    "UserController is null.", 40000);
            return;
        }

        Map<String, Object> ctrlData = getRootDataModel().getControlDataWithDlgForWiz();
        HashMap<String, Object> data = uc.getControlData(dispId);
        // Dialog values overwrite entries with the same key in the owner's stored map for this
        // display; other keys are kept.
        data.putAll(ctrlData);
        // 戻す必要がないことを通知
        setRestoreFlg(false);
    }

    /**
     * Dialog画面でOKを選択したときの処理。
     */
    protected void dialogOkAction() {
        /* それまでに設定した内容を固定する */
        rollback();

        // The rollback runs before this loop, so the dialog's state is fixed before related
        // controllers receive EXIT.
        List<SJctrDataController> relatedList = getRelatedDataController();
        /** 関連DataControllerへダイアログ終了を通知する */
        if (relatedList != null) {
            for (SJctrDataController dc : relatedList) {
                dc.fireMessageEvent(WIZ_MSG.SET_START, null);
                // Every related controller receives the same cache map, not a copy.
                dc.fireMessageEvent(DIALOG_MSG.EXIT, this.dialogCache);
                dc.fireMessageEvent(WIZ_MSG.SET_END, null);
            }
        }

        /** ダイアログを終了する */
        doClose();
    }

    /**
     * Dialog画面でキャンセルを選択したときの処理。
     */
    protected void dialogCancelAction() {
        /** キャンセルが選択された場合でもRollbackする */
        rollback();
        // Cancel, like close, still rolls back before closing, so dialog data is saved on every
        // exit path.
        doClose();
    }

    /**
     * Dialog画面のxボタンを選択したときの処理。
     */
    protected void dialogCloseAction() {
        /** xボタンが選択された場合でもRollbackする */
        rollback();
        doClose();
    }
}
