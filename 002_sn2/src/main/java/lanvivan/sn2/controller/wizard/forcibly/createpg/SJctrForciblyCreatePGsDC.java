package lanvivan.sn2.controller.wizard.forcibly.createpg;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl.SJctrCreatePGsDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * <PRE>
 * Class: パリティグループ作成ウィザードデータコントローラクラス
 *  概要：パリティグループ作成ウィザードを表すデータコントローラ
 *
 *  処理：
 *      1.
 * </PRE
 */
public class SJctrForciblyCreatePGsDC extends SJctrCreatePGsDC implements SJctrForciblyMacro {

    /**
     * <PRE>
     * メソッド：画面表示名取得
     * 概要：ウィザードに表示させるウィンドウタイトルを取得する。
     *
     * 処理：
     * 1.フレームワークからの文言を使用
     *
     * @throws なし
     * @return ウインドウタイトル
     * </PRE>
     */
    @Override
    public String getDispName() {
        // Window title comes from the PG group's FORCIBLY_CREATEPG wording, matching the
        // sub-wizard task name.
        return getComUtility().getGuidance("PG", "FORCIBLY_CREATEPG");
    }
    
    /**
     * <PRE>
     * メソッド：デフォルトデータモデル初期化
     * 概要：デフォルトのデータモデルを初期化する。
     * ＜備考＞
     *  強制解放アクションでは、共通部にForciblyデータモデルをキーを追加しておく。
     *
     * 処理：
     * 1.親クラスの同メソッド実行。
     * 2.Forciblyデータモデル追加
     *
     * @throws なし
     * @return なし
     * </PRE>
     */
    @Override
    protected void initDataModel() {
        // Parent models come first, then the COM_FORCIBLY key.
        super.initDataModel();
        addDataObjectModel("COM_FORCIBLY",new SJctrSimpleDataModel());
    }
    
    /**
     * <PRE>
     * メソッド：フッタボタン状態更新
     * 概要：フッタボタンの状態を更新する。
     *
     * 処理：
     * 1.パリティグループ候補の取得。
     * 2.有効状態を決定
     * 3.有効状態を設定
     * 4.ボタンの状態更新(次へ、完了)
     *
     * @return boolean 有効状態状態
     * </PRE>
     */
    @Override
    protected boolean updateFooterButtons() {

        // 有効状態更新
        // 登録可能なパリティグループが存在する場合のみ有効になる。
        SJctrParityGroupUtility.CandidatePgInfo candidatePgInfoCache = this.getCandidatePgInfoCache();
        // Finish is enabled only when at least one candidate parity group exists; an empty
        // candidate list disables it.
        boolean isFooterButtonEnabled = !candidatePgInfoCache.getPgs().isEmpty();

        // ボタンの状態更新(次へ、完了)
        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
        // Next is always disabled, so this wizard can only be finished from this page, never
        // advanced.
        footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
        footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, isFooterButtonEnabled);

        // The returned state follows Finish, not Next.
        return isFooterButtonEnabled;
    }
}
