package lanvivan.sn2.controller.wizard.forcibly.deletepgs;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.SJctrDeletePGsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * <PRE>
 * Class: パリティグループの強制解放削除 サブウィザードクラス
 *  概要：パリティグループの強制解放削除を表すサブウィザード
 * 
 *  処理：
 *      1.
 * </PRE>
 */
public class SJctrForciblyDeletePGsSubWizard extends SJctrDeletePGsSubWizard implements SJctrForciblyMacro{

    /**
     * <PRE>
     * メソッド：タスク名種別を取得
     * 概要：定型文言である "タスク名：" の種別を取得<br>
     *  
     *  強制解放なので「FORCIBLY_DELETEPG」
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
        // Task name uses the PG group's FORCIBLY_DELETEPG wording instead of the ordinary delete
        // name.
        return new SJctrGuidance("PG","FORCIBLY_DELETEPG");
    }

    /**
     * <PRE>
     * メソッド：確認画面用クラス取得
     * 概要：確認画面用クラスを取得
     *
     * 処理：
     * 1.強制解放パリティグループ削除ウィザード確認画面のクラスを返却
     *
     * @throws なし
     * @return Class<?> 確認画面用クラス
     * </PRE>
     */
    @Override
    public Class<?> getConfirmClass(){
        // Uses the forcibly confirm controller so the confirm step has the COM_FORCIBLY model.
        return SJctrForciblyDeletePGsConfirmDC.class;
    }
}
