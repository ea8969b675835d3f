package lanvivan.sn2.controller.wizard.forcibly.forcerestoreldev;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * <PRE>
 * Class: 強制回収可能な仮想ボリューム復旧 サブウィザードクラス
 *  概要：強制回収可能な仮想ボリューム復旧を表すサブウィザード
 * 
 *  処理：
 *      1.
 * </PRE
 */
public class SJctrForciblyForceRestoreSubWizard extends SJctrForceRestoreSubWizard implements SJctrForciblyMacro{

    /**
     * <PRE>
     * メソッド：タスク名種別を取得
     * 概要：定型文言である "タスク名：" の種別を取得<br>
     *  
     *  強制解放なので「FORCIBLY_FORCE_RESTORE」
     *
     * 処理：
     * 1.フレームワークの文言を使用。
     *
     * @throws なし
     * @return SJctrGuidance タスク名種別
     * </PRE>
     */
    @Override
    public SJctrGuidance getTaskNameGuidance(){
        // Task name uses the CVS group's FORCIBLY_FORCE_RESTORE wording.
        return new SJctrGuidance("CVS","FORCIBLY_FORCE_RESTORE");
    }

    /**
     * <PRE>
     * メソッド：確認画面用クラス取得
     * 概要：確認画面用クラスを取得
     *
     * 処理：
     * 1.強制解放仮想ボリューム復旧確認画面のクラスを返却
     *
     * @throws なし
     * @return Class<?> 確認画面用クラス
     * </PRE>
     */
    @Override
    public Class<?> getConfirmClass(){
        // Uses the forcibly confirm controller, which carries the COM_FORCIBLY model.
        return SJctrForciblyForceRestoreConfirmDC.class;
    }
}
