/*
 * Starts the delete-unused-WWNs wizard. getModelDirect asks for a single model fetch, the non-port
 * set PPC existence info. constructConfirmData pairs a new SJctrDelUnusedWWNsAC with the related
 * display data of SJctrDelUnusedWWNsConfirmDC and passes both to the wizard window.
 * getTaskNameGuidance builds the task title from the first two entries of TITLE_DELETE_UNUSED_WWN.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.delunusedwwns;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetNonPortSetPPCExistenceInfo;

/**************************************************************************************************
 * The initiation processing control class of the Deletion of WWNs registered in Port connection PERFECT CHOICE.
 *************************************************************************************************/
public class SJctrDelUnusedWWNsSubWizard extends SJctrSubWizard {

	/**
	 * title for Delete Unused WWNs.
	 */
	public static final String[] TITLE_DELETE_UNUSED_WWN = SJctrOptionMonitorGuidance.DELETE_UNUSED_WWN;

	/**
	 * Controller class of the confirmation screen.
	 */
	private static final Class<?> CONFIRM_DC = SJctrDelUnusedWWNsConfirmDC.class;

	/**
	 * Gets a set including a class presented in the Map format consisting of key and value pairs.
	 * 
	 * @return set.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The set holds exactly one request: the existence-info kind with a null range and an
		// empty filter list, so no search terms narrow the fetch.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		
		SJmoGetKind_IF kind = new SJmoGetNonPortSetPPCExistenceInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		return set;
	}
	
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		SJctrUserController uc = wizard.getOwner();

		// The apply controller needs no setup, because its set list always holds one parameterless
		// SetPPCWWNDelete.
		SJctrDelUnusedWWNsAC ac = new SJctrDelUnusedWWNsAC();

		// The related display data is looked up by the confirmation controller's class, which ties
		// this apply controller to SJctrDelUnusedWWNsConfirmDC.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		// Returns an empty array rather than null.
		return new Class[0];
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// TITLE_DELETE_UNUSED_WWN must have at least two entries, or this throws
		// ArrayIndexOutOfBoundsException.
		return new SJctrGuidance(TITLE_DELETE_UNUSED_WWN[0], TITLE_DELETE_UNUSED_WWN[1]);
	}
}
