/*
 * Describes the add-to-host-group sub-wizard: a single input page, a confirm page, and how the
 * apply controller is prepared from the input page's data.
 */
package lanvivan.sn2.controller.wizard.lunm.addtohostgroups;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrAddtoHGSubWizard extends SJctrSubWizard {

    // タイトル
    public final static String TITLE = "ADD_TO_HG";
    
    /** キー(HG情報) */
    static final String KEY_TARGET_HG_INFO = "KEY_TARGET_HG_INFO";
    
    /** 確認画面のDataController */
    private static final Class<?> CONFIRM_DC = SJctrAddtoHGConfirmDC.class;
    
    // 初期パラメータのチェックは行わない
    @Override
    public SJctrError checkInitParam(Object param) {

        return null;
    }

    // 確認画面用のデータを生成して登録
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        // A new apply controller is made on each call and filled from the input page's confirm
        // data.
        SJctrAddtoHGAC ac = new SJctrAddtoHGAC();
        
        SJctrRelatedDispDataObject related = 
            uc.getRelatedDispData(SJctrAddtoHGDC.class);//DC
            SJctrAddtoHGDC dc = 
            ((SJctrAddtoHGDC)uc.getDataController(related));
        
        // The returned data and both of its lists must be non-null, since setApplyList reads the
        // size of each list.
        SJctrAddtoHGConfirmData confirmData = dc.addtoHGData();

        List<SJctrPortHostGroupTableKey> portHGTblKeyList = 
            confirmData.getPortHGTblKeyList();
        List<SJmoWwn> wwnList = confirmData.getWwnList();
        
        ac.setApplyList(portHGTblKeyList, wwnList);
        
        // 登録
        SJctrRelatedDispDataObject related1 = 
                                    uc.getRelatedDispData(CONFIRM_DC);//確認DC
        // Registers the apply controller with the wizard together with the confirm page's related
        // display data.
        wizard.addConfirmData(ac, related1);
    }
    
    // ウィザードを構成するDataControllerの一覧
    @Override
    public Class<?>[] getClassList() {
        // Only one page controller makes up the input part of this wizard.
        Class<?>[] clsList = {
            SJctrAddtoHGDC.class
        };
        return clsList;
    }
    
    @Override
    public short[] getRequireRoll() {
        
        return null;
    }
    
    @Override
    public SJctrGuidance getTaskNameGuidance(){
        return new SJctrGuidance("COMMON", "ADD_TO_HG");
    }
}
