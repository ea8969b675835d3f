/*
 * Defines the sub-wizard that edits external volumes, handing the wizard framework its
 * confirm-screen class, the data-controller classes it uses and its task-name guidance. At confirm
 * time, constructConfirmData reads the confirm data that the input step cached in the
 * wizard-window data controller. It copies the sub-commands and target volumes into a new
 * SJctrEditExtVolsAC apply controller, and registers that controller with the wizard under the
 * confirm screen's related display data. The confirm data must therefore be cached before
 * constructConfirmData runs.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * SJctrEditExtVolsSubWizardクラス
 *
 * 外部ボリュームの編集ウィザード
 */
public class SJctrEditExtVolsSubWizard extends SJctrSubWizard {

    /** 編集ウィザードのタイトル */
    public static final String TITLE = "EDIT_EXT_VOL";

    /** confirm画面の Disp ClassName */
    private static final Class<?> CONFIRM_DC = SJctrEditExtVolsConfirmDC.class;

    public static String EDIT_EXT_VOLS_DATA = "EDIT_EXT_VOLS_DATA";

    /** 
     * コンストラクタ
     */
    public SJctrEditExtVolsSubWizard() {
    }

    /** 開始時のパラメータのチェック
     *
     * @param param ウィザードスタート時の入力データ
     *          不要な場合は何もしない。
     *          問題がある場合はエラー情報を返す。
     *          問題がない場合は、nullを返す。
     */
    public SJctrError checkInitParam(Object param) {
        // No start parameter is inspected, so every value, including null, is accepted and the
        // wizard starts without an error.
        return null;
    }

    /**
     * 確認用の表示データの設定
     */
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        // The confirm screen's related display data is fetched first because it is the key under
        // which the apply controller is registered at the end of this method.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        // 反映対象のリストの設定
        SJctrEditExtVolsAC ac = new SJctrEditExtVolsAC();
        // 入力画面の取得
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
                .getRelatedDispData(SJctrWizardWindowDC.class);
        // The input window's data controller is found through the owner user controller, using the
        // window's related display data as the lookup key; the confirm data cached by the input
        // step lives in this controller's proxy.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc
                .getDataController(wizardWindowRelateDisp);
        // confirm用のデータをwindowから取得
        List confirmDataList = dc.getProxy().getCache(SJctrEditExtVolsConfirmData.class);
        // Only the first cached entry is used; if the cache list is empty, get(0) throws
        // IndexOutOfBoundsException and no confirm data is added.
        SJctrEditExtVolsConfirmData confirmData = (SJctrEditExtVolsConfirmData)confirmDataList.get(0);
        // SJctrEditExtVolsConfirmDataからコマンドリストを取得する
        List<Integer> commandList = confirmData.getSubCommand();
        // 対象ボリュームリストを取得する
        List<SJmoExdVolumeInfo> targetVolumeList = confirmData.getExdVolumeInfo();
        // 反映対象のリストの設定
        ac.setApplyList(commandList,targetVolumeList);
        // The apply controller receives the command list and volume list exactly as stored in the
        // confirm data, so their order and pairing are whatever the input step produced.
        wizard.addConfirmData(ac, related);
    }

    /**
     * 該当の処理に関わるDCのクラス
     * @return DCのクラス
     */
    public Class<?>[] getClassList() {
        Class<?>[] clsList = { SJctrEditExtVolsDC.class };
        return clsList;
    }
     
    /**
     * 該当の処理に関する権限
     * 特に制御を行わない場合はnullを返却する。
     * @return 該当の処理に関する権限(SJctrDisplayDataObjectに定義)
     */
    public short[] getRequireRoll() {
        return null;
    }
    /**
     * タスク名
     * タスク名称を返却する
     * @return タスク名
     */
    public SJctrGuidance getTaskNameGuidance() {
        // The task name is looked up as the TITLE key in the "COMMON" guidance group.
        return new SJctrGuidance("COMMON", TITLE);
    }

    /**
     * 実行確認画面のクラスIDを取得する
     * 
     * @return 実行確認画面のクラスID
     */
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

}
