package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * "Create TC Pairs" wizard (and, through {@link SJctrCreateURPairsSubWizard}, "Create UR Pairs"):
 * the input page {@link SJctrCreatePairsDC}, then the confirm page
 * {@link SJctrCreatePairsConfirmDC}. The apply action depends on the copy type of the confirm data:
 * {@link SJctrCreateTcPairsAC} for TrueCopy (0/1), {@link SJctrCreateUrPairsAC} for Universal
 * Replicator (2/3).
 */
public class SJctrCreatePairsSubWizard extends SJctrSubWizard {

	/** Title. */
	public static final String TITLE = "CREATE_TC_PAIR";
	/**
	 * The same class is returned as the confirm page and used to look up the related data the
	 * apply action is attached to.
	 */
	private static final Class<?> CONFIRM_DC = SJctrCreatePairsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrCreatePairsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrRelatedDispDataObject windowRelated = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The data comes from the window data controller found through the user controller's
		// related data. Only the first cached entry is used.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(windowRelated);
		List<?> list = dc.getProxy().getCache(SJctrCreatePairsConfirmData.class);
		// With no cached confirm data, no apply action is added to the confirm page.
		if (list == null || list.isEmpty()) {
			return;
		}
		SJctrCreatePairsConfirmData confirmData = (SJctrCreatePairsConfirmData) list.get(0);
		int cp = confirmData.getCopyType();
		// Only copy types 2 and 3 go to the UR action. Every other value, including 0 and 1, goes
		// to the TC action.
		if (cp == 2 || cp == 3) {
			SJctrCreateUrPairsAC ac = new SJctrCreateUrPairsAC();
			ac.setApplyData(confirmData);
			wizard.addConfirmData(ac, related);
		} else {
			SJctrCreateTcPairsAC ac = new SJctrCreateTcPairsAC();
			ac.setApplyData(confirmData);
			wizard.addConfirmData(ac, related);
		}
	}
}
