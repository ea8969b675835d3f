/*
 * Tracks LDEV ID allocation while the wizard runs. getModelDirect requests three data kinds:
 * per-CU LDEV ID info, the LDEV resource utility and all resource groups. divideModelData stores
 * them, deep-copying the LDEV ID list and loading it only while it is still empty. setLdevId walks
 * from a start index to a free LDEV, skipping interval free slots along the way. It then hands the
 * chosen index to SJctrCVSUtility.createLDEVID with the working list and writes the index into the
 * LDEV detail. The resource group helper is built lazily from allRsgs, so divideModelData must run
 * before the first allocation.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrEmulationTypeInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetCuLdevIdInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;

public class SJctrLdevManager extends SJctrDefaultUvmManager
		implements SJctrUvmManager {

	/**
	 * Sentinel written into all three index parts when stepping runs past the end of an LDKC. A
	 * single part equal to it is enough for isInvalidIndex.
	 */
	private static final int INVALID = -1;

	/** LDEVID定義情報 */
	private List<SJmoCuLdevIdInfo> ldevIdInfoList;

	/**
	 * Null until divideModelData receives SJmoGetRscUtilLdev data; it is passed as is to
	 * getFreeLDEV on every search.
	 */
	private SJmoRscUtilLdev rscLdevUtil;

	private SJmoRSGgetAllRsgs allRsgs;

	/**
	 * Created once by getResourceUtility and cached, so a later change to allRsgs does not rebuild
	 * it.
	 */
	private SJctrResourceGroupUtility rsgUtil;

	public SJctrLdevManager() {
		initField();
	}

	private void initField() {
		// Starting from an empty list is what lets divideModelData load the LDEV IDs on its first
		// call.
		ldevIdInfoList = Collections.emptyList();
		rscLdevUtil = null;
		allRsgs = null;
		rsgUtil = null;
	}

	/**
	 * Returns the field itself rather than a copy, so every caller shares the same working list.
	 */
	public List<SJmoCuLdevIdInfo> getLdevIdInfoList() {
		return ldevIdInfoList;
	}

	private SJctrResourceGroupUtility getResourceUtility() {
		// Built on first use with whatever allRsgs holds at that moment, which may still be null.
		if (rsgUtil == null) {
			SJctrUserController uc = getDataController().getOwner();
			rsgUtil = new SJctrResourceGroupUtility(uc, allRsgs);
		}
		return rsgUtil;
	}

	@Override
	public List<SJctrGetDirectWrapper> getModelDirect() {
		ArrayList<SJctrGetDirectWrapper> retList = new ArrayList<SJctrGetDirectWrapper>();

		{
			SJmoGetKind_IF kind = new SJmoGetCuLdevIdInfo();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
			retList.add(wrapper);
		}
		{
			SJmoGetKind_IF kind = new SJmoGetRscUtilLdev();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
			retList.add(wrapper);
		}
		{
			SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
			retList.add(wrapper);
		}
		return retList;
	}

	@Override
	public void divideModelData(Map<String, List<?>> models) {

		// Loads only while the working list is empty, so later calls do not overwrite IDs added or
		// removed since. If the fetched list is empty too, the next call tries again.
		if (ldevIdInfoList.isEmpty()) {
			List<?> getList = models.get(SJmoGetCuLdevIdInfo.class.getName());
			if ((getList != null) && (getList.size() > 0)) {
				// The raw cast is needed because models holds List<?>. cloneLDEVID builds new
				// objects, so edits never reach the model's own data.
				ldevIdInfoList = cloneLDEVID((List) getList);
			}
		}

		{
			// Keeps only the first element; a missing or empty result leaves the previous value in
			// place.
			List<?> getList = models.get(SJmoGetRscUtilLdev.class.getName());
			if ((getList != null) && (getList.size() > 0)) {
				this.rscLdevUtil = (SJmoRscUtilLdev) getList.get(0);
			}
		}

		{
			// Same rule as above: first element only, and the old value stays when nothing
			// arrives.
			List<?> getList = models.get(SJmoGetRSGgetAllRsgs.class.getName());
			if ((getList != null) && (getList.size() > 0)) {
				this.allRsgs = (SJmoRSGgetAllRsgs) getList.get(0);
			}
		}

	}

	@Override
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.EMPTY_LIST;
	}

	@Override
	public void initialize() throws SJcException {
	}

	/**
	 * Returns false and leaves ldevDetail unchanged when no valid index is found. On success it
	 * stores the index and the emulation type in ldevDetail.
	 */
	public boolean setLdevId(SJmoLdevDetail ldevDetail,
			SJctrEmulationTypeInfo emu, SJmoLdevIndex startIndex, int interval, SJctrComCVSUtility cvsUty,List<SJmoHUVMVirtualLdev> vLdevList) {

		int emulationGroup = emu.getEmulationGroup();
		List<SJmoCuLdevIdInfo> ldevIdList = getLdevIdInfoList();
		int emuTypeId = emu.getEmulationId();

		SJmoLdevIndex setIndex = startIndex;
		// With interval 2 the loop runs three times. It searches from startIndex, then twice steps
		// one past the current index and searches again. The third result is the one returned.
		setIndex = incrementIntervalLdevIndex(setIndex, emulationGroup,
				ldevIdList, emuTypeId, interval, cvsUty,vLdevList);

		if (isInvalidIndex(setIndex)) {
			return false;
		}

		final short ldkc = setIndex.getSLdkc();
		final short cu = setIndex.getSCu();
		final short ldev = setIndex.getSLdev();
		SJctrCVSUtility.createLDEVID(ldkc, cu, ldev, emulationGroup,
				ldevIdList);

		ldevDetail.setLdevIndex(ldkc, cu, ldev);
		ldevDetail.setIEmulationType(emuTypeId);
		ldevDetail.setIDataMode(2);

		return true;
	}

	private SJmoLdevIndex incrementIntervalLdevIndex(final SJmoLdevIndex index,
			int emulationGroup, List<SJmoCuLdevIdInfo> ldevIdList,
			int emuTypeId, int interval, SJctrComCVSUtility cvsUty,List<SJmoHUVMVirtualLdev> vldevList) {

		SJmoLdevIndex retIndex = index;

		// Runs interval + 1 times: interval 0 means a single search, and a negative interval means
		// no search, so startIndex comes back as is.
		for (int i = 0; i < interval + 1; ++i) {
			if (i != 0) {
				/* 間隔分、ldevIndexを進める */
				incrementLdevIndex(retIndex);
			}
			retIndex = SJctrCVSUtility.getFreeLDEV(retIndex.getSLdkc(),
					retIndex.getSCu(), retIndex.getSLdev(), emulationGroup,
					ldevIdList, emuTypeId, rscLdevUtil,
					getResourceUtility(), 0, cvsUty,vldevList);

			// Stops at once so that no later round steps or searches from an invalid index.
			if (isInvalidIndex(retIndex)) {
				break;
			}
		}

		return retIndex;
	}

	/**
	 * Flattens the index to one linear number, adds one and splits it back. This assumes
	 * MAX_EQIP_LDEV_LDKC is the per-LDKC span, and it marks the index invalid once the value
	 * passes the end of the current LDKC, so the LDKC part never changes.
	 */
	private void incrementLdevIndex(SJmoLdevIndex index) {
		// The index is flattened as ldkc * MAX_EQIP_LDEV_LDKC + cu * MAX_EQIP_LDEV_CU + ldev. For
		// example, an LDEV at the last slot of a CU plus one lands on slot 0 of the next CU in the
		// same LDKC.
		int value = ((SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC * index.getSLdkc()) +
				(SJmoDataMacro_IF.MAX_EQIP_LDEV_CU * index.getSCu()) +
				index.getSLdev());

		value++;
		if (value < SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC * (index.getSLdkc() + 1)) {
			final short nextLdkc = (short)(value / SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC);
			// The CU is the offset within the LDKC divided by the per-CU span, and the LDEV is the
			// remainder modulo that span. The results are narrowed back to short.
			final short nextCu = (short)((value % SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC)
					/ (SJmoDataMacro_IF.MAX_EQIP_LDEV_CU));
			final short nextLdev = (short)(value % (SJmoDataMacro_IF.MAX_EQIP_LDEV_CU));

			index.setLdevIndex(nextLdkc, nextCu, nextLdev);
		} else {
			// Mutates the caller's object in place, so the caller sees the sentinel through the
			// same reference.
			index.setLdevIndex((short) INVALID, (short) INVALID, (short) INVALID);
		}
	}

	private boolean isInvalidIndex(SJmoLdevIndex index) {
		return ((index.getSLdkc() == INVALID) || (index.getSCu() == INVALID)
				|| (index.getSLdev() == INVALID));
	}

	/**
	 * Casts each element to SJmoLdevIndex, so any other element type throws ClassCastException.
	 * Each index is deleted from the shared working list.
	 */
	public void removeLdevId(List<?> ldevList) {
		List<SJmoCuLdevIdInfo> ldevIdList = getLdevIdInfoList();
		for (Object obj : ldevList) {
			SJmoLdevIndex ldevIndex = (SJmoLdevIndex) obj;
			SJctrCVSUtility.deleteLdevID(ldevIndex, ldevIdList);
		}
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoCuLdevIdInfo> cloneLDEVID(List<SJmoCuLdevIdInfo> LDEVID) {
		List rtn = new ArrayList(LDEVID.size());
		for (SJmoCuLdevIdInfo culdevidinfo : LDEVID) {
			SJmoCuLdevIdInfo ldevID = (SJmoCuLdevIdInfo) (culdevidinfo);
			SJmoCuLdevIdInfo newLDEVID = new SJmoCuLdevIdInfo();
			newLDEVID.setCuIndex(ldevID.getSLdkc(),ldevID.getSCu());
			newLDEVID.setIDataMode(ldevID.getIDataMode());
			SJmoLdevIdInfo[] ldev = ldevID.getLDEVIDInfo();
			SJmoLdevIdInfo[] newldev = new SJmoLdevIdInfo[ldev.length];
			for (int i = 0; i < ldev.length; i++) {
				newldev[i] = new SJmoLdevIdInfo();
				newldev[i].setEmulationGroup(ldev[i].getEmulationGroup());
				newldev[i].setIDataMode(ldev[i].getIDataMode());
				newldev[i].setLDEVID(ldev[i].getLDEVID());
				newldev[i].setLdevIndex(ldev[i].getSLdkc(),ldev[i].getSCu(),ldev[i].getSLdev());
			}
			newLDEVID.setLDEVIDInfo(newldev);
			rtn.add(newLDEVID);
		}
		return rtn;
	}
}
