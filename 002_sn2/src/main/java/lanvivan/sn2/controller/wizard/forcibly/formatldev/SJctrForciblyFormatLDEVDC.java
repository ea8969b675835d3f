package lanvivan.sn2.controller.wizard.forcibly.formatldev;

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
        // Shows the forced-format title instead of the plain format title.
        return getComUtility().getGuidance("CVS", "FORCIBLY_FORMAT");
    }
    
    /**
     * {@inheritDoc}
     */
    protected void initDataModel(){
        super.initDataModel();
        // The COM_FORCIBLY model is added after the base models, so the inherited setup runs
        // unchanged first.
        addDataObjectModel("COM_FORCIBLY", new SJctrSimpleDataModel());
    }
 
}
