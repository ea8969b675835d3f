package lanvivan.sn2.controller.wizard.forcibly.createpg;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrCreatePGsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * <PRE>
 * Class: パリティグループ作成ウィザードサブウィザードクラス
 *  概要：パリティグループ作成ウィザードを表すサブウィザード
 *
 *  処理：
 *      1.
 * </PRE
 */
public class SJctrForciblyCreatePGsSubWizard extends SJctrCreatePGsSubWizard implements SJctrForciblyMacro {

    /**
     * <PRE>
     * メソッド：DC一覧取得
     * 概要：使用するデータコントローラー一覧を取得
     * ＜備考＞
     *  強制解放アクションをつくる場合は強制解放アクション用のDCを使う。
     *
     * 処理：
     * 1.配列にするだけ。
     *
     * @throws なし
     * @return Class<?>[] データコントローラー一覧
     * </PRE>
     */
    @Override
    public Class<?>[] getClassList() {
        // Uses the forcibly controller in place of the ordinary one so its title, extra model and
        // footer rule apply.
        Class<?>[] clsList = { SJctrForciblyCreatePGsDC.class, };
        return clsList;
    }

    /**
     * <PRE>
     * メソッド：タスク名種別を取得
     * 概要：定型文言である "タスク名：" の種別を取得
     *
     * 処理：
     * 1.フレームワークの文言を使用。
     *
     * @throws なし
     * @return SJctrGuidance タスク名種別
     * </PRE>
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        SJctrGuidance guidance = new SJctrGuidance("PG","FORCIBLY_CREATEPG");
        return guidance;
    }

    /**
     * <PRE>
     * メソッド：確認画面用クラス取得
     * 概要：確認画面用クラスを取得
     *
     * 処理：
     * 1.パリティグループ作成ウィザード確認画面のクラスを返却
     *
     * @throws なし
     * @return Class<?> 確認画面用クラス
     * </PRE>
     */
    @Override
    public Class<?> getConfirmClass() {
        // Points the confirm step at the forcibly confirm controller, which carries the
        // COM_FORCIBLY model.
        return SJctrForciblyCreatePGsConfirmDC.class;
    }

    /**
     * <PRE>
     * メソッド：アクションリスト取得
     * 概要：アクションリスト取得
     *
     * 処理：
     * 1.強制解放アクションでは何もしない
     *
     * @throws なし
     * @return アクションリスト
     * </PRE>
     */
    @Override
    public SJctrActionDefine[] getActionList() {
        // Returns an empty, non-null array, so no follow-up actions are offered after this wizard.
        return new SJctrActionDefine[0];
    }
}
