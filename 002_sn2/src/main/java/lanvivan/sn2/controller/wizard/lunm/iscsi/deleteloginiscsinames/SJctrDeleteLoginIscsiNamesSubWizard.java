/*
 * Prepares the delete login iSCSI names wizard. It requests port details and per-port login name
 * lists, and then constructConfirmData takes the names the user selected and reduces them to the
 * distinct ports they sit on. It then gathers every name logged in on those ports. If any selected
 * name is not found there, an error dialog is raised. Otherwise the confirmation data is cached
 * for SJctrDeleteLoginIscsiNamesConfirmDC, and an SJctrDeleteLoginIscsiNamesAC is registered to
 * send the delete for those ports.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteloginiscsinames;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLoginIscsiNameInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoPortLoginIscsiNameInfo;

public class SJctrDeleteLoginIscsiNamesSubWizard extends SJctrSubWizard {

	public static final String KEY_DISP_TITLE = "DEL_ISCSI_NAMES";

	private static final Class<?> CONFIRM_DC = SJctrDeleteLoginIscsiNamesConfirmDC.class;
	
	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getModelDirect()
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Both requests have no filter and no range, so all ports and all login name lists are
		// requested.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList =
				new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		kind = new SJmoGetPortLoginIscsiNameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC)
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			final int ERRCODE = 107002;

			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject relDispDataObj = uc.getRelatedDispData(
					SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = 
					(SJctrWizardWindowDC) uc.getDataController(relDispDataObj);
			// Reads the selection under the same key that the item select listener puts into its
			// wizard parameter map.
			@SuppressWarnings("unchecked")
			List<SJmoIscsiName> selDataList = (List<SJmoIscsiName>) dc.getProxy().getCache(
					"KEY_SELECTED_ISCSI_NAMES");
			// A null or empty selection ends the wizard with ERRCODE, as does any later
			// SJcException once the catch block converts it.
			if (null == selDataList) {
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				SJctrError err = new SJctrError(
						12,
						22,
						ERRCODE);
				SJcException exp = err.createException();
				throw exp;
			}
			if (0 == selDataList.size()) {
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				SJctrError err = new SJctrError(
						12,
						22,
						ERRCODE);
				SJcException exp = err.createException();
				throw exp;
			}
			
			List<SJmoPortLoginIscsiNameInfo> portLoginIscsiNameInfoList
				= SJctrIscsiUtility.getSJmoPortLoginIscsiNameInfoList(dc);
			// Sorting is needed because getIscsiNamesFromPortLoginIscsiNames looks up entries in
			// this list by binary search.
			Collections.sort(portLoginIscsiNameInfoList);

			// Ports of the selected iSCSI names, without duplicates
			//  KEY : SJmoPortIndex.getIndexKey
			//  VALUE : SJmoPortIndex
			TreeMap<String, SJmoPortIndex> portIndexMap = new TreeMap<String, SJmoPortIndex>();
			
			// Several selected names on one port give one entry. For example, names on ports with
			// keys A, A and B leave two entries, in key order.
			for (SJmoIscsiName iscsiNameInfo : selDataList) {
				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort(iscsiNameInfo.getSPort());
				portIndexMap.put(portIndex.getIndexKey(), portIndex);
			}
			
			List<SJmoPortIndex> portIndexList = new ArrayList<SJmoPortIndex>(
					portIndexMap.values());
			
			// The result holds every name logged in on the affected ports, not just the selected
			// ones. This matches the AC, whose request carries only the port list.
			List<SJmoIscsiName> iscsiNameList
				= this.getIscsiNamesFromPortLoginIscsiNames(portLoginIscsiNameInfoList, portIndexList);
			
			List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selDataList.size());
			for (SJmoIscsiName iscsiNameInfo : selDataList) {
				// Binary search works here because iscsiNameList comes back sorted. A negative
				// index means the selected name is no longer logged in on its port.
				int index = Collections.binarySearch(iscsiNameList, iscsiNameInfo);
				if (index < 0) {
					dc.getLogUty().putlog("constructConfirmData", "Selected Login iScsi name info is not exist.");
					SJctrError err = new SJctrError(
							12,
							22,
							206514);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(iscsiNameInfo, err);
					errList.add(errData);
				}
			}
			// Throws if errList has any entry, so the steps below run only when every selected
			// name was found.
			this.createError(dc, selDataList, errList);
			
			SJctrDeleteLoginIscsiNamesConfirmData confirmData = 
					new SJctrDeleteLoginIscsiNamesConfirmData();
			confirmData.setLoginIscsiNameList(iscsiNameList);
			confirmData.setNeedData(dc);
			confirmData.setPortIndexList(portIndexList);
			
			List<SJctrDeleteLoginIscsiNamesConfirmData> confirmDataList =
					new ArrayList<SJctrDeleteLoginIscsiNamesConfirmData>();
			confirmDataList.add(confirmData);
			// Stored as a one-element list because the confirm screen reads element 0.
			dc.getProxy().putCache(
					SJctrDeleteLoginIscsiNamesConfirmData.class, confirmDataList);
			
			SJctrDeleteLoginIscsiNamesAC ac = new SJctrDeleteLoginIscsiNamesAC();
			ac.setApplyData(confirmData);

			SJctrRelatedDispDataObject related =
					uc.getRelatedDispData(CONFIRM_DC);
			wizard.addConfirmData(ac, related);

		} catch (SJcException exp) {
			// This also catches the exception that createError throws, which carries its error
			// dialog.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(exp, 107002);
		}
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
	 */
	@Override
	public Class<?>[] getClassList() {
		// No extra model classes are listed.
		Class<?>[] classList = new Class[0];
		return classList;
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON",
				KEY_DISP_TITLE);
		return guidance;
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * Looks up each port in the sorted port login list by binary search and appends all names
	 * logged in there; ports with no entry add nothing. The combined list is sorted so callers can
	 * binary-search it.
	 */
	private List<SJmoIscsiName> getIscsiNamesFromPortLoginIscsiNames(
			List<SJmoPortLoginIscsiNameInfo> portLoginIscsiNameInfoList,
			List<SJmoPortIndex> portIndexList) {
		List<SJmoIscsiName> retList = new ArrayList<SJmoIscsiName>();
		for (SJmoPortIndex portIndex : portIndexList) {
			int index = Collections.binarySearch(portLoginIscsiNameInfoList, portIndex);
			if (index >= 0) {
				SJmoPortLoginIscsiNameInfo portLoginIscsiNameInfo = portLoginIscsiNameInfoList.get(index);
				ArrayList<SJmoIscsiName> iscsiLoginNameList = portLoginIscsiNameInfo.getAlPortIscsiName();
				retList.addAll(iscsiLoginNameList);
			}
		}
		Collections.sort(retList);
		return retList;
	}

	private void createError(SJctrWizardWindowDC dc,
			List<SJmoIscsiName> transInfoList, List<SJctrErrorColumnData> errList) {
		
		// Builds a table of all selected names, not only the failing ones, and hands it to an
		// error dialog controller together with the error rows. The model steps run in this order:
		// data controller, guidance, model request, split of the proxy's fetched model data, then
		// the row model.
		if (!errList.isEmpty()) {
			SJctrConfirmSelectedLoginIscsiNamesTableModel errTable
				= new SJctrConfirmSelectedLoginIscsiNamesTableModel();
			errTable.setPaging(false);
			errTable.setDataController(dc);
			errTable.setBasicDataList(transInfoList);
			errTable.initGuidance(this.getComUtility());
			errTable.createModelDirect();
			errTable.divideModelData(dc.getProxy().getModelDataMap());
			errTable.makeDataModel();
			SJctrRelatedDispDataObject rel = dc.createDialog(
					SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc
				= (SJctrErrorDataController) dc.getOwner().getDataController(rel);
			errDc.setParameter(errTable, errList);
			// The thrown exception is built from one representative error of the list and carries
			// the dialog's display data.
			SJctrError errInfo = errDc.getRepresentativeError(errList);
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
	}
}
