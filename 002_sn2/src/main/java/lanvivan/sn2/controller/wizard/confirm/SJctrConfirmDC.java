/*
 * Drives the wizard's confirm dialog through three data models: a task-name text box, the list of
 * child confirm controllers, and a footer holding the jump-to-tasks checkbox. An APPLY message
 * runs applyEvent. That method checks the task name, opens a password dialog when one is still
 * required, and otherwise applies the wizard window. If the history is rejected, a warning dialog
 * opens, and its OK button fires RETURN_APPLY, which finishes through
 * applyAfterWarningDialogEvent. Otherwise the wizard window is removed and the tasks screen may be
 * shown. Password data is delegated to one sub-wizard chosen lazily, and the start check, reset,
 * rollback and finish steps are also forwarded to every registered child.
 */
package lanvivan.sn2.controller.wizard.confirm;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPasswordDC;
import lanvivan.sn2.controller.com.SJctrPasswordInterface;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.tasks.SJctrTasksDC;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardCrumbTrailModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ジョブ確認ダイアログのコントロラークラスです.
 *
 */
public class SJctrConfirmDC extends SJctrWizardDataController implements SJctrPasswordInterface {
    public static final int DISP_ID = 0x0100000F;

    /**
     * Key of the task-name text box model; KEY_CHILD is the key of the child list model.
     */
    public static final String KEY_TASK = "COM_TASK";
    public static final String KEY_CHILD = "COM_CHILD";

    private static final String ID_DISP = "CONFIRM";
    private static final String ID_TASKNAME = "DISP_TASK_NAME_MAX_CHAR";

    /**
     * Message ID used in every history-rejected message built below, together with function ID 201
     * and module ID 22.
     */
    public static final int ERR_HISTQUEUE_ALLPROTECT = 109003;
    /**
     * Class used to find the wizard window's related-display entry in the user controller.
     */
    private static final Class<? extends SJctrDataController> CLASS_WIZARD_DC = SJctrWizardWindowDC.class;

    /**
     * 確認DCのメッセージ種別です.
     *
     */
    public enum CONFIRM_DC_MSG implements SJctrNotifyState {
        RETURN_APPLY,
    }

    /**
     *  コンストラクタです.
     *
     * @throws SJcException
     */
    public SJctrConfirmDC() throws SJcException {
        super(DISP_ID);

        // The models must be registered here, because later getDataObjectModel lookups by
        // KEY_TASK, KEY_CHILD and "COM_FOOTER" cast the result without checking it.
        initDataModel();
        initListener();

        // Sets the restore flag for this controller; the task-name text box turns its own flag off
        // below.
        setRestoreFlg(true);
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.wizard.base.SJctrWizardBaseDC#finish()
     */
    @Override
    public void finish() throws SJcException {
        // 子DCをユーザコントローラから削除する.
        final SJctrConfirmChildModel child = (SJctrConfirmChildModel) getDataObjectModel(KEY_CHILD);
        // Children are removed from the user controller before the base finish runs.
        child.removeAllConfirmDataController();

        super.finish();
    }

    /**
     *  確認ウィザード内のウィザードDCを追加します.
     *
     * @param related 子RelatedDisp情報
     */
    public void addConfirmDataController(final SJctrRelatedDispDataObject related) {
        final SJctrConfirmChildModel child = (SJctrConfirmChildModel) getDataObjectModel(KEY_CHILD);
        child.addConfirmDataController(related);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.base.SJctrWizardBaseDC#checkStartData()
     */
    @Override
    public boolean checkStartData() {
        // Starts true, so an empty child list passes the check.
        boolean allResult = true;
        final SJctrUserController uc = (SJctrUserController) getOwner();

        final SJctrConfirmChildModel child = (SJctrConfirmChildModel) getDataObjectModel(KEY_CHILD);
        final List<SJctrRelatedDispDataObject> list =
            (List<SJctrRelatedDispDataObject>) child.getDataObject(null);
        // The loop does not stop at the first failure, so every child's checkStartData still runs.
        for (final SJctrRelatedDispDataObject related : list) {
            final SJctrConfirmDataController confirm =
                (SJctrConfirmDataController) uc.getDataController(related);
            // Every child is checked, and any child's false result makes this return false.
            // Every entry must resolve to a confirm controller or the cast fails.
            if (!confirm.checkStartData()) {
                allResult = false;
            }
        }
        return allResult;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrDialogDataController#resetControlData()
     */
    @Override
    public void resetControlData() {
        final SJctrUserController uc = (SJctrUserController) getOwner();
        final SJctrConfirmChildModel child = (SJctrConfirmChildModel) getDataObjectModel(KEY_CHILD);
        final List<SJctrRelatedDispDataObject> list =
            (List<SJctrRelatedDispDataObject>) child.getDataObject(null);
        for (final SJctrRelatedDispDataObject related : list) {
            final SJctrConfirmDataController confirm =
                (SJctrConfirmDataController) uc.getDataController(related);
            // Each child is reset before this controller's own reset in the superclass.
            confirm.resetControlData();
        }

        super.resetControlData();
    }

    @Override
    public String getDispName() {
        // The display name is the guidance text for "CONFIRM".
        return getComUtility().getGuidance(ID_DISP);
    }

    @Override
    public void initGuidance(final SJctrComUtility util) {
        super.initGuidance(util);

        final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel) getDataObjectModel(KEY_TASK);
        // The label is set after the base guidance setup so that it is not overwritten there.
        textBox.setLabel(util.getGuidance(ID_TASKNAME));
    }

    @Override
    public void rollback() {
        // makeTask runs on the wizard window before any child is rolled back.
        getWizardWindow().makeTask();

        final SJctrConfirmChildModel child = (SJctrConfirmChildModel) getDataObjectModel(KEY_CHILD);

        // 子ウィザードのロールバック処理呼び出し.
        child.rollbackAllConfirmDataController();

        // 子DCをユーザコントローラから削除する
        child.removeAllConfirmDataController();

        // The base rollback runs only after the children have been rolled back and removed.
        super.rollback();
    }

    private void initDataModel() {
        addDataObjectModel(KEY_TASK, new SJctrTextBoxDataModel() {
            {
                // Each edit is written straight into the wizard window's task name, so the task
                // always holds the typed name.
                addTextChangeListener(new SJctrTextChangeListener() {
                    @Override
                    public void textChanged(final SJctrTextBoxEvent event) {
                        final SJctrTask task = getWizardWindow().getTask();
                        task.setName(event.getText());
                    }
                });

                // The restore flag is turned off for this text box only.
                setRestoreFlg(false);
            }

            @Override
            public void makeDataObject() {
                // The default name is shown in the box, and createDefaultTaskName has already
                // stored it in the task.
                final String taskName = createDefaultTaskName();
                setValue(taskName);
            }
        });

        addDataObjectModel(KEY_CHILD, new SJctrConfirmChildModel());
        addDataObjectModel("COM_FOOTER", new SJctrConfirmFooterModel());

    }

    /**
     * デフォルトのジョブ名を作成します.
     *
     * @return ジョブ名
     */
    private String createDefaultTaskName() {
        final SJctrWizardWindowDC wizDc = getWizardWindow();

        // The name stays empty when the wizard window has no first sub-wizard, and that empty text
        // is passed to SJctrTask.createDefaultTaskName.
        String taskName = "";

        final SJctrSubWizard subWizard = wizDc.getFirstSubWizard();
        if (subWizard != null) {
            final SJctrGuidance guidance = subWizard.getTaskNameGuidance();
            // The English guidance text of the first sub-wizard is used as the base of the name.
            taskName = guidance.getGuidanceEN();
        }

        final String defaultTaskName = SJctrTask.createDefaultTaskName(taskName);
        // The default name is stored in the task here so that the task and the text box start with
        // the same name.
        wizDc.getTask().setName(defaultTaskName);

        return defaultTaskName;
    }

    private void initListener() {
        // The Confirm button's APPLY message goes through the full interactive apply path.
        addMessageEventListener(WIZ_MSG.APPLY, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
                logUty.putlog("doMediatorAction", "WIZ_MSG.APPLY");

                applyEvent(event, dstModel);
            }
        });

        // RETURN_APPLY is fired only by the OK button of the history warning dialog built in
        // applyEvent.
        addMessageEventListener(CONFIRM_DC_MSG.RETURN_APPLY, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
                logUty.putlog("doMessageAction", "CONFIRM_DC_MSG.RETURN_APPLY");

                applyAfterWarningDialogEvent();
            }
        });
    }

    /**
     * 確定ボタン押下時の処理です.<br>
     * </br>
     * 確定時固有処理クラスを呼び出します.
     *
     * @param event
     *            メッセージイベント
     * @param dstModel
     *            dstModel
     */
    public void applyEvent(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

        final SJctrUserController uc = (SJctrUserController) getOwner();
        final SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(CLASS_WIZARD_DC);
        final SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        // The task name is checked on the window's task before the password check and before
        // apply.
        dc.getTask().checkTaskName();

        //パスワードチェック機能の追加
        if(checkPassword()){
            // The password dialog is created with no parameters.
            final Map<String, List<?>> param = null;
            // While a password is still required, a password dialog is queued and nothing is
            // applied. getUpdateDispInfo later re-enters this method, and checkPassword then
            // returns false once a result with message ID "0" has been stored.
            final SJctrRelatedDispDataObject relatedObj = createDialog(SJctrPasswordDC.class, param);
            addUpdateDisp(relatedObj);
            return;
        }
        else if (!dc.apply()){
            // A failed apply is only logged; the flow continues to the history check below.
            logUty.putlog("doMediatorAction", "apply fail");
        }

        // 履歴が受け入れられない場合
        if (!dc.isHistoryAccept()) {
            // エラー処理、アラートダイアログ表示
            final String strFuncID = Integer.toString(201);
            final String strModuleID = Integer.toString(22);
            final String strMsgID = Integer.toString(ERR_HISTQUEUE_ALLPROTECT);
            final SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
            final SJctrRelatedDispDataObject relatedObj = createMsgDialog(msg);
            final SJctrMessageDataController msgDC = (SJctrMessageDataController) uc.getDataController(relatedObj);
            final SJctrItemSelectListener listener = initApplyWarnDialogOKListener();
            // OK on the alert fires RETURN_APPLY, which leads to applyAfterWarningDialogEvent.
            msgDC.addButton(SJctrMessageDataController.MD_OK, listener);
            addUpdateDisp(relatedObj);

            // In this case the wizard window stays registered; its removal happens after OK on the
            // warning dialog.
            return;
        }

        final SJctrTopWindowDC topDc = (SJctrTopWindowDC) getTopWindow();

        // The wizard window is removed from the user controller, and the entry returned is queued
        // so that the screen updates.
        final SJctrRelatedDispDataObject relatedWiz = uc.removeRelatedDispData(dc.getuId());
        addUpdateDisp(relatedWiz);

        // ジョブ画面に移動.
        final SJctrConfirmFooterModel footer = (SJctrConfirmFooterModel) getDataObjectModel("COM_FOOTER");
        // The move to the tasks screen happens only when the footer checkbox is selected.
        if (footer.isJumpTaskWindow()) {
            topDc.moveDisplay(SJctrTasksDC.class);
            addUpdateDisp(topDc.getUpdateDisp());
        }
    }

    /**
     * 確定ボタン押下時の処理です.<br>
     * </br>
     * 確定時固有処理クラスを呼び出します.
     *
     * @param event
     *            メッセージイベント
     * @param dstModel
     *            dstModel
     */
    public void autoApplyEvent(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

        // A non-interactive variant that has no password check and no dialogs.
        final SJctrUserController uc = (SJctrUserController) getOwner();
        final SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(CLASS_WIZARD_DC);
        final SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

        dc.getTask().checkTaskName();

        if (!dc.apply()){
            logUty.putlog("doMediatorAction", "apply fail");
        }

        // 履歴が受け入れられない場合の処理をここで行う。
        if (!dc.isHistoryAccept()) {
            final String strFuncID = Integer.toString(201);
            final String strModuleID = Integer.toString(22);
            final String strMsgID = Integer.toString(ERR_HISTQUEUE_ALLPROTECT);
            final SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);

            // 暗黙モードなのでException返す
            final SJcException ex = new SJcException();
            ex.setMsg(msg);
            throw ex;
        }

        // The wizard window is removed, but nothing is queued for a display update.
        uc.removeRelatedDispData(dc.getuId());

    }

    /**
     * 確定ボタン押下時の処理です.<br>
     * </br>
     * 確定時固有処理クラスを呼び出します.
     *
     * @param event
     *            メッセージイベント
     * @param dstModel
     *            dstModel
     */
    public void autoApplyEventForAuthError(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

        final SJctrUserController uc = (SJctrUserController) getOwner();
        final SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(CLASS_WIZARD_DC);
        final SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        // Same as autoApplyEvent, except that the window's autoApply is called instead of apply.
        dc.getTask().checkTaskName();

        if (!dc.autoApply()){
            logUty.putlog("doMediatorAction", "apply fail");
        }

        // 履歴が受け入れられない場合の処理をここで行う。
        if (!dc.isHistoryAccept()) {
            final String strFuncID = Integer.toString(201);
            final String strModuleID = Integer.toString(22);
            final String strMsgID = Integer.toString(ERR_HISTQUEUE_ALLPROTECT);
            final SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
            final SJcException ex = new SJcException();
            ex.setMsg(msg);
            throw ex;
        }

        uc.removeRelatedDispData(dc.getuId());

    }

    /**
     * アラートダイアログのＯＫボタン選択時の処理を返します.<br>
     *
     * @return アラートダイアログのＯＫボタン選択時の処理
     */
    private SJctrItemSelectListener initApplyWarnDialogOKListener() {
        final SJctrItemSelectListener listener = new SJctrItemSelectListener() {
            @Override
            public void selectChanged(final SJctrItemSelectEvent<?> event) {
                // OK on the warning dialog hands control back to this controller through its own
                // message event.
                fireMessageEvent(CONFIRM_DC_MSG.RETURN_APPLY);
            }
        };
        return listener;
    }

    /**
     * 確定ボタン押下時の処理です.<br>
     * </br>
     * 確定時固有処理を呼び出します.
     * <br>
     *
     */
    public void applyAfterWarningDialogEvent() {
        final SJctrUserController uc = (SJctrUserController) getOwner();

        final SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(CLASS_WIZARD_DC);
        final SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        final SJctrTopWindowDC topDc = (SJctrTopWindowDC) getTopWindow();

        // The wizard window is removed only now, after the user has acknowledged the warning.
        final SJctrRelatedDispDataObject relatedWiz = uc.removeRelatedDispData(dc.getuId());

        // Updates go through the message controller's parent update list, because that controller
        // is the one handling the OK event.
        final SJctrRelatedDispDataObject msgRelDisp = uc.getRelatedDispData(SJctrMessageDataController.class);
        final SJctrMessageDataController msgDC = (SJctrMessageDataController) uc.getDataController(msgRelDisp);
        msgDC.addUpdateDispParent(relatedWiz);

        // ジョブ画面に移動.
        final SJctrConfirmFooterModel footer = (SJctrConfirmFooterModel) getDataObjectModel("COM_FOOTER");
        if (footer.isJumpTaskWindow()) {
            topDc.moveDisplay(SJctrTasksDC.class);
            msgDC.addUpdateDispParent(topDc.getUpdateDisp());
        }
    }

    private SJctrSubWizard subWizard = null;
    private SJcException PassCheckResult = null;

    private void setSubWizard() {
        final SJctrWizardCrumbTrailModel crum =
            (SJctrWizardCrumbTrailModel) getWizardWindow().getDataObjectModel("COM_CRUMB");
        final Collection<SJctrSubWizard> subWizards = crum.getSubWizardList();
        SJctrSubWizard[] subs = new SJctrSubWizard[subWizards.size()];
        subs = subWizards.toArray(subs);
        // The first sub-wizard is the default, which needs at least one entry. The loop then keeps
        // the last one whose pass ID is not "DISABLE"; for pass IDs DISABLE, A, DISABLE, B it
        // picks B, and if all are DISABLE the first stays.
        subWizard = subs[0];
        for (final SJctrSubWizard sub : subs) {
            if(!"DISABLE".equals(sub.getPassId())){
                subWizard = sub;
            }
        }
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrPasswordInterface#getPassId()
     */
    @Override
    public String getPassId() {
        // The choice is made on the first call and kept, since only setSubWizard assigns
        // subWizard.
        if(subWizard == null){
            setSubWizard();
        }
        return subWizard.getPassId();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrPasswordInterface#hasPassDetailId()
     */
    @Override
    public boolean hasPassDetailId() {
        if(subWizard == null){
            setSubWizard();
        }
        return subWizard.hasPassDetailId();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrPasswordInterface#getPassDetailId()
     */
    @Override
    public short getPassDetailId() {
        if(subWizard == null){
            setSubWizard();
        }
        return subWizard.getPassDetailId();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrPasswordInterface#getPassGuidanceId()
     */
    @Override
    public String getPassGuidanceId() {
        if(subWizard == null){
            setSubWizard();
        }
        return subWizard.getPassGuidanceId();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrPasswordInterface#getPassIconId()
     */
    @Override
    public Integer getPassIconId() {
        if(subWizard == null){
            setSubWizard();
        }
        return subWizard.getPassIconId();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrPasswordInterface#setPassCheckResult(lanvivan.sn2.com.SJcException)
     */
    @Override
    public void setPassCheckResult(final SJcException e) {
        // Stores the password dialog's outcome, which checkPassword reads on the next applyEvent.
        PassCheckResult = e;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrPasswordInterface#getUpdateDispInfo()
     */
    @Override
    public List<SJctrRelatedDispDataObject> getUpdateDispInfo() {
        // Runs the full apply with no event or model and returns the update list that it built.
        applyEvent(null, null);
        return getUpdataDispList();
    }

    /**
     * パスワード入力確認<br>
     *
     */
    private boolean checkPassword(){

        // A password is required unless the pass ID is "DISABLE" or the stored result carries
        // message ID "0". For example, pass ID "X" with no stored result returns true, and
        // applyEvent opens the password dialog.
        boolean flag = true;
        // パスワード確認が無効な場合は確認不要.
        if (getPassId().equals("DISABLE")){
            flag=false;
        } else if (PassCheckResult != null && PassCheckResult.getMsg().getMsgID().equals("0")){
            // パスワード確認済みの場合は確認不要.
            flag=false;
        }
        return flag;

    }

}
