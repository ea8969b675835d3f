/*
 * Plugs the add-iSCSI-hosts steps into the wizard: one input page, a task title, and a step that
 * turns the page's cached selections into confirm data plus an apply controller.
 * constructConfirmData reads the selected port/targets and iSCSI names from the page controller's
 * proxy cache, builds the confirm object and registers a SJctrAddHostsIscsiAC with the confirm
 * screen.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;

public class SJctrAddHostsIscsiSubWizard extends SJctrSubWizard{
	private final static Class<?> CONFIRM_DC = SJctrAddHostsIscsiConfirmDC.class;
	
	public static final String TITLE = "ADD_HOST";
	
	@Override
	@SuppressWarnings("unchecked")
	public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class[1 ];
		clsList [0] = SJctrAddHostsIscsiDC.class;
		
		return clsList;
	}
	
	@Override
	public SJctrGuidance getTaskNameGuidance(){
		return new SJctrGuidance("COMMON",TITLE);
		
	}
	
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject relatedDc =
			uc.getRelatedDispData(SJctrAddHostsIscsiDC.class);
		SJctrAddHostsIscsiDC dc
			= (SJctrAddHostsIscsiDC)uc.getDataController(relatedDc);
		
		
		List<SJctrPortHostGroupTableKey> targetPortItList = 
			(List<SJctrPortHostGroupTableKey>)dc.getProxy().getCache("KEY_CLASS_PORTITINDEX");
		
		// If either selection is missing or empty, the method returns early and adds no confirm
		// data or apply controller to the wizard.
		if(null == targetPortItList || 0 == targetPortItList.size()){
			return;
		}
		List<SJctrAddHostsTableKey> addHostList =
			(List<SJctrAddHostsTableKey>)dc.getProxy().getCache("KEY_SELECTED_ADD_ISCSINAME");

		if(null == addHostList || 0 == addHostList.size()) {
			return;
		}


		SJctrAddHostsIscsiConfirmData confirmData = dc.createConfirmData(targetPortItList, addHostList);
		

		SJctrAddHostsIscsiAC ac = new SJctrAddHostsIscsiAC();
		
		List<SJctrAddHostsTableKey> confirmAddHostsInfo = confirmData.getAddHostsInfo();
		List<SJctrPortHostGroupTableKey> confirmTargetPortItList = confirmData.getTargetPortHgList();
		// The apply controller takes its lists from the confirm object rather than from the raw
		// cache, and the display list sets the row order of its results.
		ac.setWizardSetData(confirmAddHostsInfo, confirmTargetPortItList);

		ac.setWizardDispData(confirmData.getDispAddISCSIHostList());
		
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		wizard.addConfirmData(ac, related);
	}
}
