package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import java.util.List;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

//
// Class Description
//

/**
 * <b>SJctrAddResourcesSubWizard class.</b><br>
 * Class controlling Add Resources Sub Wizard.<br>
 * 
 */
public class SJctrAddResourcesSubWizard
	extends SJctrSubWizard {

	public static final String		TITLE = "ADD_RESOURCES";		/* Title				*/
	/**
	 * Class String of Confirm DC
	 */
	private static final Class<?>		CONFIRM_DC	= SJctrAddResourcesConfirmDC.class;

	/** Is non ADMIN protect mode pass check. */
	private boolean passCheckFlag = false;

	/*==============================================================================*
	 * public method
	 *==============================================================================*/
	/***************************************************************************
	 *  Construct Apply Data                                                               *
	 ***************************************************************************/
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		//--Get the Add Resources Confirm Data Creator Class from the UserController---
		SJctrUserController		uc			= wizard.getOwner();
		// The related display data is keyed by the confirm DC class, so the confirm data added
		// below is bound to that screen.
		SJctrRelatedDispDataObject	related		= uc.getRelatedDispData(CONFIRM_DC);

		SJctrAddResourcesAC 		ac 			= new SJctrAddResourcesAC();

		// Get Cache
		SJctrRelatedDispDataObject  wizardWindowRelateDisp  	 = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC			dc			 	 			= (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

		List<?> confirmDataList = dc.getProxy().getCache(SJctrAddResourcesConfirmData.class);
		// An absent or empty cache leaves the wizard with no confirm data and the pass flag
		// unchanged; no error is raised here.
		if( confirmDataList == null || confirmDataList.size() == 0 ) {
			return;
		}

		// Only the first cached entry and the first add-resources info in it are used to decide
		// the pass check.
		SJctrAddResourcesConfirmData confirmData 	= (SJctrAddResourcesConfirmData)confirmDataList.get(0);

		//Set of confirmation data 
		//In case of SYS_RSG and MPC vendor, set pass id.
		if( SJctrRsgUtility.isSysRsg( confirmData.getAddResourcesInfo().get(0).getRsgInfo().getRsgInfo() )
				&& SJcEnvUty.isMPC() ) {
			// The flag is only ever set here and never cleared, so once a confirm data set targets
			// a system resource group on an MPC environment, every later getPassId call on this
			// sub wizard returns the user pass.
			passCheckFlag = true;
		}
		ac.setApplyData(confirmData);
		wizard.addConfirmData(ac, related);
	}

	/**
	 * Get the DC classes to be created in the Wizard
	 * @return The above Class list
	 */
	@Override
	public Class<?>[] getClassList() {
		// DC List to be created in the Wizard
		Class<?>[] clsList = {
				SJctrAddResourcesDC.class
		};
		return clsList;
	}

	/***************************************************************************
	 * get Task name                                                           *
	 ***************************************************************************/
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ADD_RESOURCES");
	}

	/**
	 * Get Pass ID
	 * @return pass ID
	 */
	@Override
	public String getPassId(){

		// Without a system resource group on MPC the pass check stays disabled.
		String passId = "DISABLE";
		if( passCheckFlag ){
			passId = "USER_PASS";
		}

		return passId;
	}
}
