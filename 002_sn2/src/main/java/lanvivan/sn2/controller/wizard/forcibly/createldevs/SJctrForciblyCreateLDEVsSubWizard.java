/*
 * Sets up the forcibly variant of the create-LDEVs sub-wizard on top of the regular one. It names
 * a single data controller class for the input steps and gives the task-name guidance keyed by CVS
 * and FORCIBLY_CREATE. It also picks the data for the confirm screen by volume type, using the
 * forcibly basic confirm controller.
 */
package lanvivan.sn2.controller.wizard.forcibly.createldevs;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;
import lanvivan.sn2.controller.wizard.forcibly.createldevs.base.SJctrForciblyCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.forcibly.createldevs.basic.SJctrForciblyCreateLDEVsBasicConfirmDC;

/**
 * <PRE>
 * Class: バリューボリューム強制解放サブウィザード クラス
 *  概要：バリューボリューム強制解放サブウィザードを表すクラス
 *
 *  処理：
 *      1.
 * </PRE>
 */
public class SJctrForciblyCreateLDEVsSubWizard extends SJctrCreateLDEVsSubWizard implements SJctrForciblyMacro {

    @Override
    public Class<?>[] getClassList() {
        // The base data controller is the only entry for now, so the wizard builds just that one
        // controller.
        Class<?>[] clsList = {
            SJctrForciblyCreateLDEVsBaseDC.class,
            // 入力項目が増えた場合に追加
        };
        return clsList;
    }
    
    @Override
    public SJctrGuidance getTaskNameGuidance(){
        SJctrGuidance guidance = new SJctrGuidance("CVS","FORCIBLY_CREATE");
        return guidance;
    }

    /**
     * The confirm data is fetched from the user controller by class, so the same confirm
     * controller's data is returned for every matching type.
     */
    @Override
    protected SJctrRelatedDispDataObject getConfirmDataObject(String strVolType1,SJctrUserController uc) {
        // Any type other than "B" or "E" gets this freshly built, empty object instead of data
        // from uc.
        SJctrRelatedDispDataObject rtn = new SJctrRelatedDispDataObject();
        // Calling equals on strVolType1 means a null type throws NullPointerException before any
        // branch is chosen.
        if(strVolType1.equals("B")){
            rtn = uc.getRelatedDispData(SJctrForciblyCreateLDEVsBasicConfirmDC.class);
        }else if(strVolType1.equals("E")){
            // The "E" branch asks for the same confirm class as "B", so both types show identical
            // confirm data.
            rtn = uc.getRelatedDispData(SJctrForciblyCreateLDEVsBasicConfirmDC.class);
        }
        return rtn;
    }
}
