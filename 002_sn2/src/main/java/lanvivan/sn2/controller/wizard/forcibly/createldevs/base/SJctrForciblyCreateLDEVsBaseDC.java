package lanvivan.sn2.controller.wizard.forcibly.createldevs.base;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * <PRE>
 * Class: 仮想ボリューム作成（基本）基本データコントローラ
 *  概要：仮想ボリューム作成（基本）のタスク名などを制御する。
 * 
 *  ＜備考＞
 *  強制解放アクションではCVS固定のためタスク名はCVS固定ではなくFORCIBLYの文言を表示
 *  するためにオーバーライド。
 * 
 *  処理：
 *      1.
 * </PRE>
 */
public class SJctrForciblyCreateLDEVsBaseDC extends SJctrCreateLDEVsBaseDC implements SJctrForciblyMacro {

    /**
     * <PRE>
     * メソッド：タスク名取得
     * 概要：タスク名を取得する。
     * ＜備考＞
     *  強制解放アクションではタスク名はCVS固定ではなくFORCIBLYの文言を表示するためにオーバーライド。
     * 
     * 処理：
     * 1.
     * 
     * @param なし
     * @throws なし
     * @return ウインドウタイトル
     * </PRE>
     */
    @Override
    public String getDispName() {
        // Shows the forcibly wording under the CVS group instead of the parent's fixed CVS task
        // name.
        return getComUtility().getGuidance("CVS", "FORCIBLY_CREATE");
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
        // Parent models are registered first, so the COM_FORCIBLY key is added on top of them
        // rather than being lost if the parent resets the model set.
        super.initDataModel();
        addDataObjectModel("COM_FORCIBLY",new SJctrSimpleDataModel());
    }
}
