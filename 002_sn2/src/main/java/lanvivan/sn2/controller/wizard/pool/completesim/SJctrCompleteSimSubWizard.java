/*
 * Sub-wizard for SIM completion. It accepts any init parameter and adds no extra screen classes.
 * To build the confirm data, it fetches the owning user controller's related display data for the
 * confirm controller class and pairs it with a new apply controller. It also supplies the
 * COMMON/COMPLETE_SIM task name guidance and a one-element required-role array.
 */
package lanvivan.sn2.controller.wizard.pool.completesim;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * SIMコンプリーション処理
 *
 */
public class SJctrCompleteSimSubWizard extends SJctrSubWizard {
    /**
     * Used both as the key for getRelatedDispData and as the value returned by getConfirmClass, so
     * both always refer to the same screen.
     */
    private static final Class<?> CONFIRM_DC = SJctrCompleteSimConfirmDC.class;

    /**
     * コンストラクタ 
     */
    public SJctrCompleteSimSubWizard() {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public SJctrError checkInitParam(Object param) {
        // Returning null means no error, whatever the parameter is, including null.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        // The related display data is looked up by the confirm controller's class, not by its
        // display ID.
        SJctrRelatedDispDataObject related
           = uc.getRelatedDispData(CONFIRM_DC);
        
        // A fresh apply controller is created on each call; it carries no state taken from the
        // wizard.
        SJctrCompleteSimAC setAc = new SJctrCompleteSimAC();
        wizard.addConfirmData(setAc, related);
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    public Class<?>[] getClassList() {
        // The array is empty, so this sub-wizard contributes no additional screen classes.
        Class<?> clsList[] = {};
        return clsList;
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "COMPLETE_SIM");
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    public short[] getRequireRoll() {
        // Java zero-fills new arrays, so this returns a single element with value 0.
        short sRoll[] = new short[1];
        return sRoll;
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }    

}
