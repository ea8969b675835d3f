/*
 * Replaces the wizard's page controller with SJctrSplitPairsDCForTi and keeps the parent's title,
 * confirm page and confirm-data building.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

public class SJctrSplitPairsSubWizardForTi extends SJctrSplitPairsSubWizard {

    /**
     * @brief 呼び出すwizardDCのクラスリストを取得します。
     * @return クラスリスト
     */
    @Override
    public Class<?>[] getClassList() {
        // Ti用Split画面のDCを使用
        Class<?>[] clsList = { SJctrSplitPairsDCForTi.class };
        return clsList;
    }

}
