/*
 * Extends the force-restore confirm data controller. After the inherited model setup, it registers
 * an empty simple model under the COM_FORCIBLY key.
 */
package lanvivan.sn2.controller.wizard.forcibly.forcerestoreldev;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * <PRE>
 * Class: 仮想ボリューム強制解放 確認データコントローラクラス
 *  概要：仮想ボリューム強制解放の確認データコントローラを提供するクラス
 *  
 *  処理：
 *      1.
 * </PRE
 */
public class SJctrForciblyForceRestoreConfirmDC extends SJctrForceRestoreConfirmDC implements SJctrForciblyMacro{

    /**
     * <PRE>
     * メソッド：初期化
     * 概要：このデータコントローラで使用するデータモデルを一括初期化。
     *
     * 処理：
     * 1.親クラスのメソッド実行
     * 2.強制リストア用独自モデル作成
     * </PRE>
     */
    @Override
    protected void initDataModel() {
        // The parent initialisation runs first so the inherited models exist before the extra one
        // is added.
        super.initDataModel();
        
        // This is the same key and model type that the other forcibly confirm controllers add.
        addDataObjectModel("COM_FORCIBLY",new SJctrSimpleDataModel());
    }
}
