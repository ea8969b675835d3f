/*
 * Extends the parity-group delete confirm controller and adds an empty simple model under
 * COM_FORCIBLY in its constructor. Because the parent constructor may throw SJcException, this
 * constructor declares it too.
 */
package lanvivan.sn2.controller.wizard.forcibly.deletepgs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.cntl.SJctrDeletePGsConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * <PRE>
 * Class: パリティグループ削除確認データコントローラクラス
 *  概要：パリティグループ削除確認データコントローラを表すクラス
 *
 *  処理：
 *      1.
 * </PRE>
 */
public class SJctrForciblyDeletePGsConfirmDC extends SJctrDeletePGsConfirmDC implements SJctrForciblyMacro{

    /**
     * 
     * <PRE>
     * コンストラクタ
     * 概要:通常ベースとは異なり、独自データモデルを持つ<br>
     *      そのため、このクラスのインスタンスの時に限ってForciblyデータモデルを後から持つようにしとく
     * </PRE>
     */
    public SJctrForciblyDeletePGsConfirmDC() throws SJcException{
        // If the parent constructor throws SJcException, the extra model is never added.
        super();
        // The model is added only for instances of this class, so the base delete confirm
        // controller does not carry the COM_FORCIBLY key.
        addDataObjectModel("COM_FORCIBLY",new SJctrSimpleDataModel());
    }
}
