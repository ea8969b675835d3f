/*
 * Builds the sub-wizard that reassigns selected LDEVs to MP blades, giving the framework its
 * screen list, confirm controller key, title guidance, parameter check and required roles.
 * constructConfirmData links the two halves: it reads the first SJctrChangeMpConfirmData from the
 * wizard window controller's proxy cache and hands its LDEV detail list to a new SJctrChangeMpAC.
 * It then registers that apply controller with the confirm screen's related display data. The
 * cache must already hold the confirm data when this runs, or no apply controller is added.
 */
package lanvivan.sn2.controller.wizard.ownership.changemp;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpConfirmData;
import lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpDef;
import lanvivan.sn2.controller.wizard.ownership.changemp.dc.SJctrChangeMpAC;
import lanvivan.sn2.controller.wizard.ownership.changemp.dc.SJctrChangeMpDC;

public class SJctrChangeMpSubWizard extends SJctrSubWizard implements SJctrChangeMpDef{

	@Override
	public Class<?>[] getClassList() {
		// The wizard has a single input screen, driven by SJctrChangeMpDC.
		Class<?>[] clsList = new Class<?>[] { SJctrChangeMpDC.class };
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return KEY_CLASS_EDITMP_CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE_CHANGEMP);
				return guidance;
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		// The parameter is never examined, so every call returns an error object built from three
		// zero codes.
		SJctrError error = new SJctrError(0,0,0);
		return error;
	}

	@Override
	public short[] getRequireRoll() {
		// Returns an empty array, so no role is listed for this wizard.
		return new short[]{};
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard){
	    SJctrUserController uc = wizard.getOwner();

	    //確認するデータを追加します。
	    SJctrRelatedDispDataObject related = (SJctrRelatedDispDataObject) uc.getRelatedDispData(KEY_CLASS_EDITMP_CONFIRM_DC);
	    // The apply controller is created before the cache check below, so on an empty cache it is
	    // simply dropped.
	    SJctrChangeMpAC ac = new SJctrChangeMpAC();

	    SJctrRelatedDispDataObject wizardWindowRelateDisp = (SJctrRelatedDispDataObject) uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The cached confirm data is reached through the owner's wizard window controller rather
		// than through the passed wizard object, because its proxy owns the cache.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

	    List confirmDataList = dc.getProxy().getCache(KEY_CLASS_CHANGEMPCONFIRMDATA);
	    // A null or empty cache ends the method quietly, leaving the wizard without any apply
	    // data.
	    if(confirmDataList == null || confirmDataList.size() == 0){
	    	return;
	    }
	    //ここは一個しかないから必ず０番であてる
	    SJctrChangeMpConfirmData confirmData = (SJctrChangeMpConfirmData) confirmDataList.get(0);


		// The apply controller receives the same list reference the confirm screen shows, so both
		// see the same LDEVs in the same order.
		ac.setWizardSetData(((SJctrChangeMpConfirmData)confirmData).getLdevDetailList());//確認画面データと同じ物を設定
		wizard.addConfirmData(ac,related);
	}

	/**
	 * Never returns normally: it turns the function, module and error codes into an SJcException
	 * and throws it. Because it declares no throws clause, SJcException must be an unchecked
	 * exception.
	 */
	public static void errorMsg(int func,int module,int error){
		SJctrError err = new SJctrError(func,module,error);
		SJcException exp = err.createException();
		throw exp;
	}

}
