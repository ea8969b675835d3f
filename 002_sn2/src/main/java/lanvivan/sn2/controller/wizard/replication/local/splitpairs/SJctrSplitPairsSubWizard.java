/*
 * Sets up the split-pairs wizard: it names SJctrSplitPairsDC as its only page and supplies the
 * task name and the confirm page. constructConfirmData finds the wizard window controller through
 * the user controller and reads the list cached under the SJctrSplitPairsConfirmData class key,
 * which SJctrSplitPairsDC.checkEndData writes. It passes the first element of that list to a new
 * SJctrSplitPairsAC and adds that to the confirm dialog.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrSplitPairsSubWizard extends SJctrSubWizard {

    // ウィザードウィンドウタイトル
    public static final String TITLE = "SPLIT_PAIR";

    // 確認画面のDC
    private static final Class<?> CONFIRM_DC = SJctrSplitPairsConfirmDC.class;

    /**
     * @brief ConfirmDataを構築して渡します。
     * @param wizard 設定先Wizard
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // Userユーザインタフェースクラス取得
        SJctrUserController uc = wizard.getOwner();

        // 関連付けクラスを取得
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        // Applyクラスインスタンス生成
        SJctrSplitPairsAC ac = new SJctrSplitPairsAC();

        // SJctrWizardWindowDCのrelatedデータ取得
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // WizardWindowDCを取得
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

        // キャッシュされた確認データを取得
        List<?> confirmDataList = (List<?>) dc.getProxy().getCache(SJctrSplitPairsConfirmData.class);

        // ConfirmData存在チェック
        if ((null == confirmDataList) || (0 == confirmDataList.size())) {
            // When nothing is cached, no confirm data is added and the new apply object is
            // discarded.
            return;// 処理なしでリターン
        }

        // ConfirmData設定
        SJctrSplitPairsConfirmData confirmData = (SJctrSplitPairsConfirmData) confirmDataList.get(0);
        // Only element 0 is used; checkEndData caches exactly one.
        ac.setApplyData(confirmData);

        // 確認ダイアログにConfirm画面内容を表示
        wizard.addConfirmData(ac, related);
    }

    /**
     * @brief 呼び出すwizardDCのクラスリストを取得します。
     * @return クラスリスト
     */
    @Override
    public Class<?>[] getClassList() {

        // Split画面のDCを使用
        Class<?>[] clsList = { SJctrSplitPairsDC.class };

        return clsList;
    }

    // Task Nameのガイダンスを返却
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", TITLE);
    }

    // ウィザードのConfirmDCを返却
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }
}
