/*
 * Creates the sub-wizard for HA pair creation. It reports a single data controller class,
 * SJctrCreateHaPairsDC, for its page, a task-name guidance under the "COMMON" group, and
 * SJctrCreateHaPairsConfirmDC as its confirm class. When the wizard builds confirm data, it reads
 * the first cached SJctrCreateHaPairsConfirmData from the proxy of the wizard window data
 * controller. It wraps that entry in an SJctrCreateHaPairsAC and adds it to the wizard together
 * with the related display data of the confirm class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * <p>
 * タイトル：HAペア新規構成サブウィザードクラス
 * </p>
 */
public class SJctrCreateHaPairsSubWizard extends SJctrSubWizard {
    /** タイトル */
    public static final String TITLE = "CREATE_HA_PAIR";
    /** 確認DCクラス */
    private static final Class<?> CONFIRM_DC = SJctrCreateHaPairsConfirmDC.class;

    /**
     * サブウィザードクラスが確認データを構築するメソッド
     * 
     * @param wizard ウィザード
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        // This lookup uses the same CONFIRM_DC that getConfirmClass returns, and the result is
        // passed to addConfirmData at the end.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        // 確認用データを作成
        SJctrCreateHaPairsAC ac = new SJctrCreateHaPairsAC();

        // The cache is read from the data controller that the owner maps to SJctrWizardWindowDC
        // through its related display data, not from the wizard argument directly.
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = dc.getProxy().getCache(SJctrCreateHaPairsConfirmData.class);
        // If the cache is null or empty, the method returns before addConfirmData, so this
        // sub-wizard adds no confirm entry.
        if (null == confirmDataList || 0 == confirmDataList.size()) {
            return;
        }
        // Only the first cached entry becomes apply data; any further entries are ignored.
        SJctrCreateHaPairsConfirmData confirmData = (SJctrCreateHaPairsConfirmData) confirmDataList.get(0);
        ac.setApplyData(confirmData);

        // 確認用データを追加
        wizard.addConfirmData(ac, related);
    }

    /**
     * クラスリスト
     * 
     * @return クラスリスト
     */
    @Override
    public Class<?>[] getClassList() {
        // A single-element array, so this sub-wizard contributes exactly one page class.
        Class<?>[] clsList = {
            SJctrCreateHaPairsDC.class
        };

        return clsList;
    }

    /**
     * 
     * タスク名を取得するメソッド
     * 
     * @return タスク名
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", TITLE);
    }

	@Override
	public Class<?> getConfirmClass(){
		return CONFIRM_DC;
	}
}
