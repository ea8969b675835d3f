/*
 * Plugs the virtual volume management wizard into the sub-wizard framework. It supplies the data
 * controller class list, the task-name guidance, and the confirmation DC class.
 * constructConfirmData takes the first cached confirm data from the wizard window DC's proxy and
 * gives it to a new application controller. It then registers that controller with the wizard
 * against the confirm DC's related data. When the cache holds nothing, no confirmation request is
 * registered.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 仮想VOLの管理環境の設定ウィザードを確認画面まで表示するためのサブウィザードクラスです。
 * 
 */
public class SJctrEditVirtualManageSetSubWizard extends SJctrSubWizard {

    /** ウィザードのタイトル用リソースキー */
    public static final String TITLE = "EDIT_VIRTUAL_MANAGE_SET";

    /** 確認画面に遷移するためのウィザードデータコントローラー */
    private static final Class<?> CONFIRM_DC = SJctrEditVirtualManageSetConfirmDC.class;

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // ユーザコントローラ
        SJctrUserController uc = wizard.getOwner();

        // ウィザードの確認データコントローラーの関連データ
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        /* 確認通信処理のアプリケーションコントローラの設定 */
        SJctrEditVirtualManageSetAC ac = new SJctrEditVirtualManageSetAC();

        // The confirm data is read from the proxy cache of the wizard window DC, which is found
        // through the user controller's related data.
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = dc.getProxy().getCache(SJctrEditVirtualManageSetConfirmData.class);

        // A null or empty cache returns before addConfirmData, so the wizard gets no request for
        // the confirmation step.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            // 確認データがないため、ここで終了
            return;
        }
        // Only the first cached entry is applied; any further entries are ignored.
        SJctrEditVirtualManageSetConfirmData confirmData
            = (SJctrEditVirtualManageSetConfirmData)confirmDataList.get(0);
        ac.setApplyData(confirmData);

        /* 確認画面の遷移先のウィザードとこの確認通信とに関連付けを設定 */
        wizard.addConfirmData(ac, related);
    }

    @Override
    public Class<?>[] getClassList() {
        // Only the one data controller is listed for this sub-wizard.
        Class<?>[] clsList = {
                              // Data Controller
                              SJctrEditVirtualManageSetDC.class,
        };
        return clsList;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "EDIT_VIRTUAL_MANAGE_SET");
    }

    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

}
