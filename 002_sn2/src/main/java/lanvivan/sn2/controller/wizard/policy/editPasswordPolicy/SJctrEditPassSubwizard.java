/*
 * Sub-wizard for editing the password policy. It names the single input data controller class, the
 * confirm data controller class, the task-name guidance and an empty role list. When the confirm
 * step is built, constructConfirmData reads the confirm list that the edit data controller cached
 * under "COM_CONFIRMDATALIST". It passes that list, along with an audit log for the current user
 * session, to a new SJctrEditPassAC, registers that with the wizard, and may show a warning.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy;

import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassAuditLog;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassConfirmData;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassDef;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.dc.SJctrEditPassAC;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.dc.SJctrEditPassConfirmDC;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.dc.SJctrEditPassDC;

public class SJctrEditPassSubwizard extends SJctrSubWizard
{

	/**
	 * コンストラクタ
	 */
	public SJctrEditPassSubwizard()
	{
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
	 */
	@Override
	public Class<?>[] getClassList()
	{
		// The wizard has a single input data controller class.
		Class<?>[] clsList = {SJctrEditPassDef.KEY_CLASS_EDITPASS_DC};
		return clsList;
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
	 */
	@Override
	public Class<?> getConfirmClass()
	{
		return SJctrEditPassDef.KEY_CLASS_EDITPASS_CONFIRM_DC;
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance()
	{
		SJctrGuidance guidance = new SJctrGuidance("COMMON", "EDIT_PASSWD_POLICY");
		return guidance;
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getRequireRoll()
	 */
	@Override
	public short[] getRequireRoll()
	{
		// No roles are listed for this task.
		return new short[]{};
	}

	/* (Javadoc に非図示)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC)
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard)
	{
		SJctrUserController uc = wizard.getOwner();

		SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrEditPassDef.KEY_CLASS_EDITPASS_CONFIRM_DC);
		SJctrRelatedDispDataObject editPassDO = uc.getRelatedDispData(SJctrEditPassDef.KEY_CLASS_EDITPASS_DC);
		SJctrEditPassDC editPassDC = (SJctrEditPassDC) uc.getDataController(editPassDO);
		SJctrEditPassAC ac = new SJctrEditPassAC();
		// The edit data controller must exist because its proxy cache supplies the confirm list;
		// without it an SJcException built from fixed error codes is thrown.
		if(editPassDC == null){
			SJctrError error = new SJctrError(101, 22, 107001);
			SJcException ex = error.createException();
			throw ex;
		}
		List confirmDataList = editPassDC.getProxy().getCache("COM_CONFIRMDATALIST");
		// A null or empty cached list adds no confirm data and shows no warning.
		if(confirmDataList != null&& confirmDataList.size()!=0){
			// Only the first entry's warning flag decides whether the warning is shown, even
			// though the whole list is applied.
			SJctrEditPassConfirmData confirmData=(SJctrEditPassConfirmData) confirmDataList.get(0);
			ac.setApplylist(confirmDataList);
		    SJbaseUserSession userSession = (SJbaseUserSession)uc.getUserSession();
		    SJctrEditPassAuditLog adtLog = new SJctrEditPassAuditLog(userSession);
			ac.setAdtLog(adtLog);
			SJctrEditPassConfirmDC dataCtrl = (SJctrEditPassConfirmDC) uc.getDataController(related);
			wizard.addConfirmData(ac, related);
			// The warning is shown after the confirm data is added; the instanceof test is also
			// false for a null controller, so showWarningMsg is never called on null.
			if(confirmData.isWarningFlg() && dataCtrl instanceof SJctrEditPassConfirmDC)
			dataCtrl.showWarningMsg();
		}
	}

}
