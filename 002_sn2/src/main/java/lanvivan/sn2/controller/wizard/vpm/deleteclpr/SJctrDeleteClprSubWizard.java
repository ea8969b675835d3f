/*
 * Builds the confirmation step of the wizard that deletes CLPRs. getModelDirect requests CLPR
 * info, PG detail and LDEV detail. constructConfirmData reads the chosen CLPRs and those lists
 * from the wizard cache and runs three checks in order. A failing check ends the step through
 * makeErrorTable, which always throws. When every check passes, it works out how the default CLPR
 * looks after taking over the deleted CLPRs. It then caches the before, after and selected lists
 * and hands an apply command to the confirm page.
 */
package lanvivan.sn2.controller.wizard.vpm.deleteclpr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprColumDiffInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * DeleteCLPR task(Wizard step)
 *
 *
 */
public class SJctrDeleteClprSubWizard extends SJctrSubWizard implements SJctrClprColumDiffInterface {

	/**
	 * Task Title
	 */
	public static final String TITLE =
		"DELETE_CLPRS";

	/**
	 * Confirm DC of DeleteCLPR
	 */
	private static final Class<?> CONFIRM_DC = SJctrDeleteClprConfirmDC.class;

	/**
	 * Cache keys that constructConfirmData uses to store the CLPRs chosen for deletion and the
	 * default CLPR as it was before the change.
	 */
	public static final String  KEY_GET_SELECTED_CLPRINFO  = "KEY_GET_SELECTED_CLPRINFO";
	public static final String  KEY_GET_DEFAULT_CLPRINFO  = "KEY_GET_DEFAULT_CLPRINFO";
	public static final String  KEY_GET_BASE_CLPRINFO  = "KEY_GET_BASE_CLPRINFO";

	@Override
	public Class<?>[] getClassList(){
		return new Class<?>[] {};
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance
			("COMMON", "DELETE_CLPRS");
	}

	/**
	 *Get ModelDirect information to access SVP
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Returns three requests, one each for CLPR info, PG detail and LDEV detail, each built
		// with a null range and an empty filter list.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind = new SJmoGetClprInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind1 = new SJmoGetPgDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		SJmoGetKind_IF kind2 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));
		return set;
	}

	/**
	 *Set the information for the confirm page based on the information
	 *set at the Creare DC of the virtual partition management screen
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		if (uc == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constructConfirmData", "Contradiction extraction");
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		// Copies the selection cached under KEY_SELECT_CLPR_INDEX into a new list, so the sort
		// below reorders only this copy and not the cached list.
		List<SJmoClprInfo> delClprList = new ArrayList<SJmoClprInfo>(wizard.getCache("KEY_SELECT_CLPR_INDEX"));
		if (delClprList == null || delClprList.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constructConfirmData", "Invalid value for delClprList");
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		// The CLPR list needs at least one entry because its first element is later treated as the
		// default CLPR; the PG and LDEV lists only need to be present.
		List<SJmoClprInfo> clprInfoList = (List<SJmoClprInfo>) wizard.getCache(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
		List<SJmoPgDetail> pgDtlList = (List<SJmoPgDetail>) wizard.getCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) wizard.getCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL);
		if (clprInfoList == null || clprInfoList.size() == 0
				|| pgDtlList == null || ldevDtlList == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constructConfirmData", "Argument abnormality");
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		// make error list
		Collections.sort(delClprList);
		// The sort above has two uses: the CLPR 00 check looks only at the first element, and this
		// order is what gets cached as the selected list and passed to the apply command.
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();


		// Delete CLPR existence check
		for (SJmoClprInfo delClprInfo : delClprList) {
			// Collections.binarySearch is only defined on a list sorted in the same natural order,
			// so clprInfoList must already be sorted; a negative result means the CLPR to delete
			// is not in the current list, and it is recorded with error 107001.
			int iSearch = Collections.binarySearch(clprInfoList, delClprInfo);
			if (iSearch < 0) { // Not_Exits
				SJctrVpmUtility.makeErrorList(errList, delClprInfo, 107001);
			}
		}
		if (!errList.isEmpty()) {
			// makeErrorTable always ends by throwing, so a later check runs only when every
			// earlier check found nothing, and errList is empty each time a new check starts.
			makeErrorTable(wizard.createDialog(SJctrErrorDataController.class, null), uc, errList, wizard);
		}

		// CLPR:00 exists check
		if (delClprList.get(0).getSClpr() == 0) { // CLPR 00 Exits
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constructConfirmData", "contamination for CLPR:00");
			SJctrVpmUtility.makeErrorList(errList, delClprList.get(0), 106003);
		}
		if (!errList.isEmpty()) {
			makeErrorTable(wizard.createDialog(SJctrErrorDataController.class, null), uc, errList, wizard);
		}


		// exists Disk for delete CLPR
		for (SJmoClprInfo delClprInfo : delClprList) {
			// Any CLPR that still has a disk address cannot be deleted; each such CLPR adds its
			// own 106004 entry, so one error table can list several.
			if (0 != delClprInfo.getDiskAddressList().size()) {
				SJctrVpmUtility.makeErrorList(errList, delClprInfo, 106004);
			}
		}
		if (!errList.isEmpty()) {
			makeErrorTable(wizard.createDialog(SJctrErrorDataController.class, null), uc, errList, wizard);
		}

		//Modify information of default CLPR
		SJmoClprInfo beforDefClprInfo = clprInfoList.get(0);
		SJmoClprInfo afterDefClprInfo = null;
		try{
			afterDefClprInfo = (SJmoClprInfo)beforDefClprInfo.clone();
		} catch(CloneNotSupportedException e) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constructConfirmData", "CloneNotSupportedException for CLPR:00");
			SJctrVpmUtility.makeErrorDialog(107002);
		}
		// Adds each deleted CLPR's cache capacity, DCR capacity and DCR extent limit onto the
		// default. For example, a default cache capacity of 8 plus deleted CLPRs with 4 and 2 ends
		// at 14. Disk addresses are appended here and sorted after the loop.
		for (SJmoClprInfo delClprInfo : delClprList) {
			afterDefClprInfo.setICacheCapacity(afterDefClprInfo.getICacheCapacity() + delClprInfo.getICacheCapacity());
			afterDefClprInfo.setIDCRCapacity(afterDefClprInfo.getIDCRCapacity() + delClprInfo.getIDCRCapacity());
			afterDefClprInfo.setIDCRExtentLimit(afterDefClprInfo.getIDCRExtentLimit() + delClprInfo.getIDCRExtentLimit());
			afterDefClprInfo.getDiskAddressList().addAll(delClprInfo.getDiskAddressList());
		}
		Collections.sort(afterDefClprInfo.getDiskAddressList());


		// Caches the after view under the diff key from SJctrClprColumDiffInterface, the before
		// view under KEY_GET_DEFAULT_CLPRINFO and the sorted deletion list under
		// KEY_GET_SELECTED_CLPRINFO, each as a list.
		List<SJmoClprInfo> putDiffList = new ArrayList<SJmoClprInfo>();
		putDiffList.add(afterDefClprInfo);
		wizard.putCache(KEY_CLASS_DIFF_CLPR_INFO_LIST, putDiffList);

		List<SJmoClprInfo> putDefList = new ArrayList<SJmoClprInfo>();
		putDefList.add(beforDefClprInfo);
		wizard.putCache(KEY_GET_DEFAULT_CLPRINFO, putDefList);

		wizard.putCache(KEY_GET_SELECTED_CLPRINFO, delClprList);

		// The apply command carries the sorted deletion list and is registered together with the
		// display data related to the delete confirm page.
		SJctrDeleteClprAC ac = new SJctrDeleteClprAC();
		ac.setApplyList(delClprList);

		SJctrRelatedDispDataObject  related = uc.getRelatedDispData(CONFIRM_DC);
		wizard.addConfirmData(ac, related);
	}

	/**
	 * Loads errList and the parent's COM_TABLE model into the error controller, picks one
	 * representative error and throws its exception with the error display attached; it never
	 * returns normally, so the caller's remaining steps are skipped.
	 */
	public void makeErrorTable(final SJctrRelatedDispDataObject relDisp, final SJctrUserController uc, final List<SJctrErrorColumnData> errList, final SJctrWizardWindowDC wizard) {
		final SJctrErrorDataController errDc =
			(SJctrErrorDataController) uc.getDataController(relDisp);
		errDc.setParameter(wizard.getParentDC().getDataObjectModel("COM_TABLE"), errList);
		final SJctrError representErrorInfo = errDc.getRepresentativeError(errList);
		final SJcException exp = representErrorInfo.createException();
		exp.setErrDisp(relDisp);
		throw exp;
	}
}
