/*
 * Sub wizard for removing remote journal volumes. Its only page DC is SJctrRemoveJournalsDC. On
 * confirmation it reads the cached SJctrRemoveJournalsConfirmData list from the wizard window DC's
 * proxy. It passes the first entry to a new SJctrRemoveJournalsAC and registers that AC with the
 * confirm DC's related display data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removejournals;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * リモートジャーナルボリューム削除ウィザードを制御するクラスです。
 *
 */
public class SJctrRemoveJournalsSubWizard extends SJctrSubWizard {

    /** 本ウィザードのタイトル */
    public static final String TITLE = "REMOVE_JOURNALS";

    /** コンフォームダイアログの情報を持つDCクラスオブジェクト */
    private static final Class<?> CONFIRM_DC = SJctrRemoveJournalsConfirmDC.class;

    /** {@inheritDoc} */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // The owning user controller resolves both the confirm DC's related data and the wizard
        // window DC.
        SJctrUserController uc = wizard.getOwner();

        // 確認画面のDC
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        // 実行用のAC
        SJctrRemoveJournalsAC ac = new SJctrRemoveJournalsAC();

        SJctrRelatedDispDataObject wizardWindowRelateDisp = 
                uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The wizard window DC's proxy holds the confirm data list that this wizard's pages
        // cached.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

        // 確認データの取得
        List<?> confirmDataList = dc.getProxy().getCache(SJctrRemoveJournalsConfirmData.class);
        // A missing or empty list is not an error here.
        if (null == confirmDataList || 0 == confirmDataList.size()) {
            // Returning early adds no AC to the wizard, so nothing is applied.
            return;
        }

        // 先頭の確認データを使用する
        SJctrRemoveJournalsConfirmData confirmData = 
                (SJctrRemoveJournalsConfirmData)confirmDataList.get(0);
        // Only the first confirm data entry is applied; any further entries are ignored.
        ac.setApplyData(confirmData);

        // ACを追加
        wizard.addConfirmData(ac, related);
    }

    /** {@inheritDoc} */
    @SuppressWarnings("rawtypes")
    @Override
    public Class<?>[] getClassList() {
        // ウィザード内部のDCリスト
        Class<?>[] clsList = {SJctrRemoveJournalsDC.class};
        // A single page DC makes up the wizard.
        return clsList;
    }

    /** {@inheritDoc} */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The category and key pair names the task title, matching TITLE.
        return new SJctrGuidance("COMMON", "REMOVE_JOURNALS");
    }

    /** {@inheritDoc} */
    @Override
    public Class<?> getConfirmClass() {
        // This is the same class whose related display data is resolved in constructConfirmData.
        return CONFIRM_DC;
    }
}
