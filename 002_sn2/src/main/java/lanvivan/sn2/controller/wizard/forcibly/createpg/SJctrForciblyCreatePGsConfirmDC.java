/*
 * Extends the parity-group create confirm controller by adding an empty COM_FORCIBLY simple model.
 * The model is added in the constructor rather than in an initDataModel override.
 */
package lanvivan.sn2.controller.wizard.forcibly.createpg;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl.SJctrCreatePGsConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * <PRE>
 * Class: パリティグループ強制解放作成 確認データコントローラクラス
 *  概要：パリティグループの強制解放作成の確認データコントローラ
 *
 *  処理：
 *      1.
 * </PRE
 */
public class SJctrForciblyCreatePGsConfirmDC extends SJctrCreatePGsConfirmDC implements SJctrForciblyMacro {

    /**
     * コンストラクタ
     */
    public SJctrForciblyCreatePGsConfirmDC() {
        // The implicit super() call completes before this line runs, so the parent's construction
        // is done first.
        addDataObjectModel("COM_FORCIBLY",new SJctrSimpleDataModel());
    }
}
