/*
 * Defines the PG creation sub-wizard: the data-controller classes for its input and confirmation
 * screens, the guidance for its task name, and the two actions it lists. constructConfirmData
 * reads the selected PG info cached under a fixed key and wraps it in an AC. It then lets the AC
 * decide forced creation from this sub-wizard, registers it with the wizard, and, only when
 * forced, asks the confirmation controller for its warning message.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import java.util.Map;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl.SJctrCreatePGsConfirmDC;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl.SJctrCreatePGsDC;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl.SJctrCreatePgAC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.forcibly.createpg.SJctrForciblyCreatePGsSubWizard;

/**
 * <p>
 * PG作成ウィザード（PG作成）の実行を行う。
 * </p>
 */
public class SJctrCreatePGsSubWizard extends SJctrSubWizard {

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
     */
    public Class<?>[] getClassList() {
        // The single input-screen data-controller class this sub-wizard supplies.
        return new Class<?>[] {
                SJctrCreatePGsDC.class
        };
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
     */
    public Class<?> getConfirmClass() {
        // constructConfirmData also uses this class to look up the related display data, so its
        // controller must stay castable to SJctrCreatePGsConfirmDC.
        return SJctrCreatePGsConfirmDC.class;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
     */
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "CREATE_PG");
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getActionList()
     */
    public SJctrActionDefine[] getActionList() {
        // Both actions are returned together, in this order.
        return new SJctrActionDefine[] {
                SJctrActionDefine.ACT_CREATELDEV_PG,
                SJctrActionDefine.ACT_ASSIGN_SDS
        };
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(SJctrWizardWindowDC)
     */
    @SuppressWarnings("unchecked")
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // ユーザコントローラの取得
        SJctrUserController uc = wizard.getOwner();

        // 確認画面の関連設定情報を取得
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());

        // PG情報の取得
        Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo> info =
            (Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo>) wizard.getProxy()
                                    .getCache("KEY_SELECTED_PGINFO_FOR_CONFIRM").get(0);

        // 確認画面AC作成
        SJctrCreatePgAC ac = new SJctrCreatePgAC(info);

        // 強制作成ウィザードから呼び出された場合は、強制作成用の設定を行う。
        ac.setBForcibly(this, SJctrForciblyCreatePGsSubWizard.class);

        // 確認データを設定
        wizard.addConfirmData(ac, related);

        // 強制作成の場合は、確認画面の注意メッセージ表示を設定する。
        SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);
        // getBForcibly reflects what setBForcibly decided from this sub-wizard and the
        // forced-creation sub-wizard class. The cast depends on the controller for the
        // getConfirmClass() related data being a SJctrCreatePGsConfirmDC.
        if (ac.getBForcibly()) {
            ((SJctrCreatePGsConfirmDC) dataCtrl).chkForciblyMsg();
        }
    }
}
