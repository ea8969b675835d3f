package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Class defining wizard to assign remote command device.
 * @see SJctrAssignRCmdDevAC
 * @see SJctrAssignRCmdDevDC
 * @see SJctrAssignRCmdDevConfirmDC
 *
 */
public class SJctrAssignRCmdDevSubWizard extends SJctrSubWizard
{
	/**
	 * Constant variant to indicate GUID ID to show wizard to assign remote command device.
	 */
	public static final String TITLE = "ASSIGN_RCMD_DEVS";



	private static final Class<?> CONFIRM_DC = SJctrAssignRCmdDevConfirmDC.class;

	/**
	 * Construct confirmation data which is shared among wizard pages to assign remote command device.
	 * @param wizard wizard (<code>SJctrWizardWindowDC</code>) to confirm assignment of remote command device.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Same flow as the processor blade wizard: without cached confirmation data nothing is
		// registered.
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrAssignRCmdDevAC ac = new SJctrAssignRCmdDevAC();
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrAssignRCmdDevConfirmData.class);
		if (null == confirmDataList || 0 == confirmDataList.size()) {
			return;
		}
		// Only the first cached confirmation entry is used.
		SJctrAssignRCmdDevConfirmData confirmData = (SJctrAssignRCmdDevConfirmData) confirmDataList.get(0);
		ac.setApplyData(confirmData);
		wizard.addConfirmData(ac, related);
	}

	/**
	 * Returns list of class object which implements DataContoller.
	 * @return list of class object which implements DataContoller.
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList ={SJctrAssignRCmdDevDC.class};
		return clsList;
	}

	/**
	 * Returns guidance information for this wizard.
	 * @return guidance information.
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	/**
	 * Returns class object of DataContoller for confirmation page which is displayed at the end of wizard for cancel and completion.
	 * @return class object of DataContoller.
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

}
