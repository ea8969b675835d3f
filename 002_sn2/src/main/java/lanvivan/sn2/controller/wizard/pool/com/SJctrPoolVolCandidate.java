package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * Pool volume candidates for the create/expand pool wizards: the LDEVs that pass the pool
 * utility's pool-volume checks, and the candidate map keyed by drive type/RPM, then RAID level
 * (the shape read through {@link SJctrPoolUtility#getMapFromList(List)}).
 */
public final class SJctrPoolVolCandidate {

	/**
	 * This is a static utility class with no instances.
	 */
	private SJctrPoolVolCandidate() {
	}

	/**
	 * Filters the cached LDEV details with the pool utility's pool-volume checks.
	 * @param util common utility
	 * @param dc wizard data controller whose cache holds the LDEV information
	 * @return candidate LDEVs (a new list)
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLdevDetail> selectCandidates(SJctrComUtility util, SJctrWizardDataController dc) {
		SJctrPoolUtility pu = util.getPoolUtility();
		// A missing LDEV cache gives an empty candidate list, never null.
		List<SJmoLdevDetail> src = (List<SJmoLdevDetail>) dc.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		List<SJmoLdevDetail> cand = new ArrayList<SJmoLdevDetail>();
		if (src == null) {
			return cand;
		}
		// The checks run on a new list, so the cached list object is never handed to them.
		cand.addAll(src);
		// These checks need only the LDEV details and always run, in this order.
		pu.checkLdevsize(cand);
		pu.checkVvol(cand);
		pu.checkEmulationType(cand);
		pu.checkPoolVol(cand);
		pu.checkCmdDev(cand);
		pu.checkHIHSMReserve(cand);
		pu.checkJNLVolume(cand);
		pu.checkSystemDisk(cand);
		pu.checkLockVolume(cand);
		pu.checkLUPathNum(cand);
		pu.checkODMSetting(cand);
		// Each check below runs only when its extra data is cached. Missing status, guard, DCR or
		// security info skips that check instead of failing.
		List<SJmoLdevStatusInfo> status = (List<SJmoLdevStatusInfo>) dc.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_STATUS);
		if (status != null) {
			pu.checkLdevStatus(cand, status);
		}
		List<SJmoLdevGuardInfo> guard = (List<SJmoLdevGuardInfo>) dc.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_GUARD);
		if (guard != null) {
			pu.checkLdevGuardStatus(cand, guard);
		}
		List<SJmoDCRInfo> dcr = (List<SJmoDCRInfo>) dc.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DCR);
		if (dcr != null) {
			pu.checkDCR(cand, dcr);
		}
		List<SJmoLdevSecurityInfo> sec = (List<SJmoLdevSecurityInfo>) dc.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_SECURITY);
		if (sec != null) {
			pu.checkLdevSecurity(cand, sec);
		}
		return cand;
	}

	/**
	 * Groups LDEVs by drive type/RPM display and then by RAID level display.
	 * @return a one-element list holding {driveKey: {raidKey: List&lt;SJmoLdevDetail&gt;}}
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<HashMap> createDriveRaidMap(SJctrComUtility util, List<SJmoLdevDetail> ldevList,
			List<SJmoPdevDetail> pdevList) {
		// Example: LDEVs a and b with drive key D1 and RAID key R5, plus c with D1 and R6, give
		// {D1: {R5: [a, b], R6: [c]}}. Each inner list keeps the order of ldevList.
		HashMap driveKeyMap = new HashMap();
		// A null physical device list is treated as empty when building the drive display.
		List<SJmoPdevDetail> pdevs = (pdevList == null) ? new ArrayList<SJmoPdevDetail>() : pdevList;
		// ldevList must not be null. An empty list returns a list holding one empty map.
		for (SJmoLdevDetail ldev : ldevList) {
			String strDrive = util.getPoolUtility().toDriveTypeRpmDisplay(ldev, pdevs);
			String strRaid = util.getLdevUtility().toRaidLevelDisplay(ldev);
			HashMap raidMap = (HashMap) driveKeyMap.get(strDrive);
			if (raidMap == null) {
				raidMap = new HashMap();
				driveKeyMap.put(strDrive, raidMap);
			}
			List<SJmoLdevDetail> list = (List<SJmoLdevDetail>) raidMap.get(strRaid);
			if (list == null) {
				list = new ArrayList<SJmoLdevDetail>();
				raidMap.put(strRaid, list);
			}
			list.add(ldev);
		}
		List<HashMap> ret = new ArrayList<HashMap>(1);
		ret.add(driveKeyMap);
		return ret;
	}
}
