/*
 * Sets up the KEK regeneration sub-wizard. getModelDirect requests subsystem info and
 * encryption-key info, which fill the caches read later. constructConfirmData runs the confirm
 * DC's pre-check; if it passes, it builds a SJctrRekeyKekAC. It then hands that controller the
 * cached confirm data, the serial number from subsystem info and three session-bound audit
 * loggers, and registers it with the wizard. The remaining overrides return fixed values: no
 * classes, no required roles, and the same error object for every parameter.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeykek;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrDeleteKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrRegistKekAuditLog;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * サブウィザード
 * KEK再生成
 */
public class SJctrRekeyKekSubWizard extends SJctrSubWizard 
    implements SJctrEncryptionKeyDef {


    @Override
    public Class<?>[] getClassList() {
        
        // No classes are listed for this sub-wizard.
        Class<?>[] clsList = new Class[]{};
        return clsList;
    }

    @Override
    public Class<?> getConfirmClass() {
        // Points the wizard to SJctrRekeyKekConfirmDC, which constructConfirmData fetches again by
        // this key.
        return KEY_CLASS_REKEYKEK_CONFIRM_DC;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        SJctrGuidance guidance = new SJctrGuidance("COMMON", "RE_KEY_KEK");
        return guidance;
    }

    @Override
    public SJctrError checkInitParam(Object param) {
        
        // Every parameter, including null, gets the same SJctrError(0, 0, 0).
        SJctrError error = new SJctrError(0, 0, 0);
        return error;
    }

    @Override
    public short[] getRequireRoll() {
        // No roles are listed here.
        return new short[0];
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(KEY_CLASS_REKEYKEK_CONFIRM_DC);
        SJctrRekeyKekConfirmDC confirm
            = (SJctrRekeyKekConfirmDC)uc.getDataController(related);
        // 事前チェック
        boolean PreCheck1 = confirm.checkPreConstructData();
        // If the pre-check fails, the DC has already shown its dialog and no apply controller is
        // added.
        if (PreCheck1 == true) {
        
        // A new controller is made on each call, so no state carries over between runs.
        SJctrRekeyKekAC ac = new SJctrRekeyKekAC();

        SJctrRelatedDispDataObject wizardWindowRelateDisp
            = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc
            = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

        @SuppressWarnings("unchecked")
        List<SJctrRekeyKekConfirmData> confirmDataList
            = (List<SJctrRekeyKekConfirmData>)dc.getProxy().getCache(KEY_CLASS_REKEYKEKCONFIRMDATA);

        // The list exists only when the pre-check called createConfirmData; without it, no
        // controller is registered.
        if (confirmDataList != null && confirmDataList.size() > 0) {

            // No取得
            // モデル呼び出し
            @SuppressWarnings("unchecked")
            List<SJmoSubsystemInfo> lstNo
                    = (List<SJmoSubsystemInfo>)dc.getCache(SJmoGetSubsystemInfo.class);
            // The first subsystem entry supplies the serial number; this assumes the subsystem
            // cache is present and not empty.
            SJmoSubsystemInfo subInfo_No= lstNo.get(0);
            //シリアル
            String strNo   = subInfo_No.getDKCSNAddString();

            SJctrRekeyKekConfirmData confirmData
                    = confirmDataList.get(0);
            // The serial number must be set before apply, because getSetList sends it to KMS.
            ac.setConfirmData(confirmData,strNo);
            // Each of the three audit loggers is built from the same user session.
            SJctrCreateKekAuditLog creAdt = new SJctrCreateKekAuditLog((SJbaseUserSession)uc.getUserSession());
            SJctrDeleteKekAuditLog delAdt = new SJctrDeleteKekAuditLog((SJbaseUserSession)uc.getUserSession());
            SJctrRegistKekAuditLog regAdt = new SJctrRegistKekAuditLog((SJbaseUserSession)uc.getUserSession());
            // The loggers must be set before apply, because the controller writes through them in
            // getSetList and setApplyResult.
            ac.setAdtLog(creAdt,delAdt,regAdt);
            // 生成したApplyControllerを格納する
            wizard.addConfirmData(ac, related);
        }
        
    }
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        // These two requests fill the subsystem and encryption-key caches that
        // constructConfirmData and checkPreConstructData read.
        set.add(createModelDirect(new SJmoGetSubsystemInfo()));
        set.add(createModelDirect(new SJmoGetEncryptionKeyInfoMgr()));


        return set;
    }
    
    /**
     * GetDirectのラッパ生成
     * @param kind コネクターダイレクト
     */
    private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {

        // Each request is built with a null range and an empty filter list.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct
            = new SJmoGetDirect(
                kind, range, filterList);

        // The direct request is wrapped so it can be returned in the set.
        SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
        
        return retDirect;
    }
}
