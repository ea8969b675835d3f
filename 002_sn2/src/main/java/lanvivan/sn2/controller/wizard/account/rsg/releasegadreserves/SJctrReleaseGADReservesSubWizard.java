package lanvivan.sn2.controller.wizard.account.rsg.releasegadreserves;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Entry class of Releases GAD reserves wizard
 *
 * This SubWizard gets the resource groups, LDEV details, virtual LDEVs
 * and virtual DKCs.<br>
 * 
 */

public class SJctrReleaseGADReservesSubWizard extends SJctrSubWizard {

	/**
	 * Used as the guidance key under "COMMON" for the task name.
	 */
	public static final String TITLE = "RELEASE_GAD_RESERVES";
	private static final Class<?> CONFIRM_DC = SJctrReleaseGADReservesConfirmDC.class;

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each fetch has a null range and no filters, so all resource groups, LDEV details,
		// virtual LDEVs and virtual DKCs are loaded. The confirm step and setNeedData depend on
		// all four being present.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		// set the Grouping param as null means get All group info
		SJmoGetRange_IF range = null ;
		// initialize an empty search term list.
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// create a GetDirect connector.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetHUVMVirtualLdev();
		range = null ;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetHUVMVirtualDkc();
		range = null ;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	/**
	 * Construct confirmation page data of setting.
	 *
	 * @param wizard
	 *            Wizard DC
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrError err;
		SJcException exp;

		try {
			// Initialize various confirm data list
			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			SJctrReleaseGADReservesAC ac = new SJctrReleaseGADReservesAC();

			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

			// This initial list is discarded by the next assignment; a missing cache entry leaves
			// releaseInfo null.
			List<SJctrRsgInfo> releaseInfo = new ArrayList<SJctrRsgInfo>();
			// Get the resource group information of selected
			releaseInfo = (List<SJctrRsgInfo>) dc.getProxy()
											     .getCache(SJctrRsgInfo.class.getName());

			SJctrReleaseGADReservesConfirmData confirmData = new SJctrReleaseGADReservesConfirmData();
			if (null == releaseInfo) {
				// Input error if cannot get data
				uc.getLogUty().putlog("constructConfirmData", "Information of SJctrRsgInfo is null.");
				err = new SJctrError(207, 22, 107002);
				exp = err.createException();
				throw exp;

			}
			if (releaseInfo.size() == 0) {
				// Input error if selected data is 0
				uc.getLogUty().putlog("constructConfirmData", "Size of SJctrRsgInfo data list is zero.");
				err = new SJctrError(207, 22, 107002);
				exp = err.createException();
				throw exp;
			}

			// Only the first selected resource group is checked and released.
			SJmoRSGgetRsg rsgInfo = releaseInfo.get(0).getRsgInfo();
			// The group is looked up again in the freshly fetched list by its ID, to detect that
			// it was deleted after being selected.
			List<SJmoRSGgetRsg> rsgInfoList = (ArrayList<SJmoRSGgetRsg>)SJctrRsgUtility.getRsgListInfo(dc);
			SJmoRSGgetRsg releaseRsgInfo = SJctrRsgUtility.getRsgInfoByRsgId(rsgInfo.getRsgInfo().getRsgId(),
					 														 rsgInfoList);

			if (null == releaseRsgInfo) {
				// The selected resource group no longer exists.
				uc.getLogUty().putlog("checkConstructData", "The resource group to edit does not exist.");
				err = new SJctrError(207, 22, 105303);
				exp = err.createException();
				throw exp;
			}

			// Check the LDEV of the selected resource group is empty or not and do process accordingly.
			List<SJmoLdevIndex> checkLdevList = rsgInfo.getLdevs();
			// A group with no LDEVs skips both attribute checks and goes straight to confirmation.
			if (checkLdevList.size() > 0) {

				// Check the selected LDEV attributes are Reserve or not.
				List<SJmoLdevDetail>  ldevDetailList = SJctrRsgUtility.getSJmoLdevDetail(dc);
				List<SJmoHUVMVirtualLdev> vLdevList = SJctrRsgUtility.getSJmoHUVMVirtualLdev(dc);
				List<SJctrRsgLdevInfo> exLdevInfoList = SJctrRsgUtility.createRsgLdevInfoList(checkLdevList, ldevDetailList, vLdevList);
				boolean attributeResult = SJctrRsgUtility.isVirtualLdevListNotReserve(exLdevInfoList);
				// Error 205102 is raised when the utility reports that the LDEVs are not reserved.
				if (attributeResult) {

					// Input error if the selected LDEVs are not reserved
					uc.getLogUty().putlog("constructConfirmData", "Selected ldev is not reserve attribute.");
					err = new SJctrError(207, 22, 205102);
					exp = err.createException();
					throw exp;
				}

				// Check the selected LDEVs contain migration volumes or not
				boolean migration = SJctrRsgUtility.isIncludeMigrationVolume(exLdevInfoList);
				// Migration volumes are rejected after the reserve check, so a list that fails
				// both checks reports only 205102.
				if (migration) {
					// Input error if a migration volume is included
					uc.getLogUty().putlog("constructConfirmData", "Selected virtual ldev include migration ldev.");
					err = new SJctrError(207, 22, 205104);
					exp = err.createException();
					throw exp;
				}
			}

			confirmData.setReleaseInfo(releaseInfo);

			List<SJctrReleaseGADReservesConfirmData> confirmDataList = new ArrayList<SJctrReleaseGADReservesConfirmData>();
			confirmDataList.add(confirmData);

			// Must run before the cache is stored and before the DC's makeDataObjectModel copies
			// needDataMap into its proxy.
			confirmData.setNeedData(dc);
			dc.getProxy().putCache(SJctrReleaseGADReservesConfirmData.class, confirmDataList);

			// The controller shares the confirmation data's release list.
			ac.setApplyData(confirmData);

			wizard.addConfirmData(ac, related);
		} catch (SJcException e) {
			// Every SJcException raised above, including the 105303 and 205xxx errors, goes
			// through this conversion with a default code of 107002.
			throw SJctrRsgUtility.convRsgLogicalErr(e, 107002);
		}
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	/**
	 * Get the type list to construct the confirmation data
	 */
	@Override
	public Class<?>[] getClassList() {
		// Empty, so no extra types are gathered for the confirmation data; everything comes from
		// getModelDirect and the cache.
		return new Class[] {
		};
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
