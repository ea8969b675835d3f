/*
 * Defines the add-hosts sub-wizard, with its single input page, its title guidance and how its
 * confirm step is assembled. constructConfirmData reads the chosen targets and hosts from that
 * page's cache and has the page build the confirm data. It then hands the two resulting lists to a
 * new apply controller and registers it with the confirm page. If either cached list is missing or
 * empty, no confirm data is added.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;

public class SJctrAddHostsSubWizard extends SJctrSubWizard {

	/**
	 * The confirm page whose related display data is paired with the apply controller.
	 */
	private static final Class<?> CONFIRM_DC = SJctrAddHostsConfirmDC.class;

	public static final String TITLE = "ADD_HOST";

	/*
	 * (non-Javadoc)
	 * 
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
	 */
	public Class<?>[] getClassList() {
		// The wizard has one input step, the add-hosts page.
		Class<?>[] clsList = {
				SJctrAddHostsDC.class
		};
		return clsList;
	}

	/*
	* (non-Javadoc)
	* 
	* @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
	*/
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard# checkInitParam(java.lang.Object)
	 */
	public SJctrError checkInitParam(Object param) {
		// ここで"param"はwizardの初期情報
		// wizardの初期情報を条件にフローの変更が必要な場合は、ここでチェックする
		// 現在は特にそのようなパラメータはないのでチェックしない
		SJctrError error = new SJctrError(0, 0, 0);
		// Returns an error built with zero for every code, whatever the parameter is.
		return error;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getRequireRoll()
	 */
	public short[] getRequireRoll() {
		// An empty array, so this sub-wizard requires no roles of its own.
		return new short[0];
	}

	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject relatedDc = uc.getRelatedDispData(SJctrAddHostsDC.class);
		SJctrAddHostsDC dc = (SJctrAddHostsDC)uc.getDataController(relatedDc);

		// The chosen port host groups and hosts come from the input page's proxy cache under these
		// two keys.
		List<SJctrPortHostGroupTableKey> targetPortHgList = (List<SJctrPortHostGroupTableKey>)dc.getProxy().getCache("KEY_CLASS_PORTHGINDEX");
		// Returns quietly, without adding confirm data, when no target is chosen, and does the
		// same below when no host is chosen.
		if (targetPortHgList==null || targetPortHgList.size()==0) {
			return;
		}
		List<SJctrAddHostsTableKey> addHostList = (List<SJctrAddHostsTableKey>)dc.getProxy().getCache("KEY_SELECTED_ADD_WWN");
		if (addHostList==null || addHostList.size()==0) {
			return;
		}
		SJctrAddHostsConfirmData confirmData = dc.createConfirmData(targetPortHgList, addHostList);
		// The apply controller gets the lists held in the built confirm data, not the raw cached
		// lists.
		List<SJctrAddHostsTableKey> confirmAddHostsInfo = confirmData.getAddHostsInfo();
		List<SJctrPortHostGroupTableKey> confirmTargetPortHgList = confirmData.getTargetPortHgList();
		SJctrAddHostsAC ac = new SJctrAddHostsAC();
		ac.setWizardSetData(confirmAddHostsInfo, confirmTargetPortHgList);

		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		// Registers the apply controller together with the confirm page's display data.
		wizard.addConfirmData(ac, related);
	}

}
