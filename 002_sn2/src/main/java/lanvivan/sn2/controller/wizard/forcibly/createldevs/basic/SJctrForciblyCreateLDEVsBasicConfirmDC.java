/*
 * Extends the create-LDEVs basic confirm data controller. After the inherited models are set up,
 * it also registers an empty simple model under the COM_FORCIBLY key.
 */
package lanvivan.sn2.controller.wizard.forcibly.createldevs.basic;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrCreateLDEVsBasicConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * <PRE>
 * Class: 仮想ボリューム作成（基本）確認同意 処理データコントローラクラス
 *  概要：確認同意 処理データコントローラクラス
 *
 *  処理：
 *      1.
 * </PRE>
 */
public class SJctrForciblyCreateLDEVsBasicConfirmDC extends SJctrCreateLDEVsBasicConfirmDC implements SJctrForciblyMacro {

    /**
     * <PRE>
     * メソッド：初期化
     * 概要:このデータコントローラで使用するデータモデルを一括初期化。
     *
     * 処理：
     * 1.親クラスのメソッド実行
     * 2.Forciblyデータモデル追加
     * </PRE>
     */
    @Override
    protected void initDataModel() {
        // The parent setup runs first so the inherited models are in place before the extra model
        // is added.
        super.initDataModel();
        // The model is added under the same key that the other forcibly controllers use.
        addDataObjectModel("COM_FORCIBLY",new SJctrSimpleDataModel());
    }
    

}
