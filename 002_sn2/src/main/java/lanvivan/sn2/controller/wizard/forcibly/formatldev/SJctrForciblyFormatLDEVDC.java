/*
 * Input-screen data controller for the forced format task; it keeps the parent's screen behaviour
 * but returns its own title and registers an extra COM_FORCIBLY model.
 */
package lanvivan.sn2.controller.wizard.forcibly.formatldev;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * フォーマットLDEV画面の表示機能を提供する。
 *
 */

public class SJctrForciblyFormatLDEVDC extends
                                       SJctrFormatLDEVDC
                                       implements
                                       SJctrForciblyMacro{
    
    /**
     * {@inheritDoc}
     */
    public String getDispName(){
        // The title is not fixed in code; it is fetched through getComUtility().getGuidance with
        // group CVS and key FORCIBLY_FORMAT.
        return getComUtility().getGuidance("CVS", "FORCIBLY_FORMAT");
    }
    
    /**
     * 通常のフォーマット画面の部品に強制実行の印 (COM_FORCIBLY) を加える。
     * 親クラスに部品作成のフックがないので、親の構築の後にここで加える。
     *
     * @throws SJcException 画面の初期化に失敗した場合
     */
    public SJctrForciblyFormatLDEVDC() throws SJcException {
        super();
        addDataObjectModel("COM_FORCIBLY", new SJctrSimpleDataModel());
    }
 
}
