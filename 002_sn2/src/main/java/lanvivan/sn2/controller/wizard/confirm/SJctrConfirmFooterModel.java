/*
 * Adds a jump-to-tasks checkbox to the confirm footer. isJumpTaskWindow reads that checkbox, and
 * SJctrConfirmDC uses it to decide whether to move to the tasks screen after applying.
 * makeDataObject shows or hides the checkbox depending on how the wizard was launched.
 */
package lanvivan.sn2.controller.wizard.confirm;

import lanvivan.sn2.controller.com.SJctrDirectLauncher;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * 確認ウィザードのフッターモデルクラスです.<br>
 * </br>
 * 続けてジョブ画面に移動チェックボックスの生成.
 */
public class SJctrConfirmFooterModel extends SJctrFooterDataModel {
    private static final String KEY_TASKWINDOW = "COM_TASKWINDOW";

    /**
     * コンストラクタです.
     */
    public SJctrConfirmFooterModel() {
        // BGO_CONFIRM is passed to the base footer model.
        super(BGO_CONFIRM);

        initDataModel();
    }

    /**
     * ジョブ画面移動flgを返します.
     *
     * @return ジョブ画面移動flg
     */
    public boolean isJumpTaskWindow() {
        final SJctrCheckBoxDataModel check = (SJctrCheckBoxDataModel) getDataModel(KEY_TASKWINDOW);
        return check.isSelect();
    }

    private void initDataModel() {
        final SJctrCheckBoxDataModel check = new SJctrCheckBoxDataModel();
        addDataModel(KEY_TASKWINDOW, check);
    }

    @Override
    protected void makeDataObject() {
        super.makeDataObject();

        final SJctrDirectLauncher directLauncher = getDataController().getOwner().getDirectLauncher();
        // The checkbox is enabled unless the wizard was launched directly without the apply
        // callback: direct launch with the callback off gives false, and any non-direct launch
        // gives true.
        final boolean enabled = (!directLauncher.isWizardLaunch()) || directLauncher.isWizardLaunchCallbackApplyEnalbed();

        // ウィザード直接起動時はコールバック確定が有効な場合のみチェックボックスを表示する
        final SJctrCheckBoxDataModel check = (SJctrCheckBoxDataModel) getDataModel(KEY_TASKWINDOW);
        // Only visibility changes here; the checkbox keeps its current selection.
        check.setVisible(enabled);
    }
}
