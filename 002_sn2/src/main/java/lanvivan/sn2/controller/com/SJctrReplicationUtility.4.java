package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	public static void checkLocalPairVolStatusAll(SJmoLocalReplicationPairVolInfo svolpair, SJmoLocalReplicationPairVolInfo pvolpair,
			SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus, int copytype) {
		if ((null == svolpair) || (null == pvolpair) || (null == allpair)) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusAll", "Pair info is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// The plain 1:1 status check runs for every copy type and throws on an unknown type, so
		// the cascade and share checks below only run for types 0 to 3.
		checkLocalPairVolStatusFor1x1(svolpair, checkStatus, copytype);
		// Type 1 also checks the cascade levels and the other secondaries sharing this primary;
		// type 0 checks only shared MF secondaries; types 2 and 3 check SI pairs linked to the
		// snapshot pair.
		if (1 == copytype) {
			checkLocalPairVolStatusForCascadeL1Ss(svolpair, allpair, checkStatus);
			checkLocalPairVolStatusForCascadeL2(svolpair, pvolpair, checkStatus);
			checkLocalPairVolStatusForShareSvolsSiSs(svolpair, pvolpair, allpair, checkStatus);
		}
		if (0 == copytype) {
			checkLocalPairVolStatusForShareSvolsSimf(svolpair, pvolpair, allpair, checkStatus);
		}
		if ((2 == copytype) || (3 == copytype)) {
			checkLocalPairVolStatusForSsCascadeSi(svolpair, pvolpair, checkStatus);
			checkLocalPairVolStatusForSsSharePvolSi(svolpair, pvolpair, allpair, checkStatus);
		}
	}

	/**
	 * checkStatus row 0 holds allowed states for types 0 and 1, row 1 for types 2 and 3; the other
	 * rows, up to index 9, are read by the cascade and share checks, so the array must have at
	 * least ten rows when those run.
	 */
	protected static void checkLocalPairVolStatusFor1x1(SJmoLocalReplicationPairVolInfo svolpair, int[][] checkStatus, int copytype) {
		int[] chkPairStatus = null;
		switch (copytype) {
		case 0:
		case 1:
			chkPairStatus = checkStatus[0];
			break;
		case 2:
		case 3:
			chkPairStatus = checkStatus[1];
			break;
		default:
			SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusFor1x1", "Copy Type is invalid.");
			SJctrError err =
					new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		boolean bstatus = checkLocalPairVolStatus(svolpair, chkPairStatus);
		if (!bstatus) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusFor1x1", "Selected pair is invalid status. -svol:"
					+ svolpair + " -status:" + svolpair.getSPairStatus());
			SJctrError err =
					new SJctrError(209, 22, 106141);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	private static void checkLocalPairVolStatusForCascadeL1Ss(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus) {

		// Each secondary of the selected pair that is itself the primary of another pair must be
		// in an allowed state: row 2 for an L2 pair, row 6 for a snapshot pair.
		ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) svolpair.getAlSVolIndex();
		for (SJmoLdevIndex sVolIndex : sVolList) {
			SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);
			if (null != existPairInfo) {
				if (existPairInfo.isVolPos(8)) {
					boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[2]);
					if (!bstatus) {
						SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForCascadeL1Ss",
								"Selected L2 pair is invalid status. -svol:" + existPairInfo + " -status:"
										+ existPairInfo.getSPairStatus());
						SJctrError err = new SJctrError(209, 22, 106155);
						SJcException exp = err.createException();
						throw exp;
					}
				} else if (existPairInfo.isVolPos(8388608)) {
					boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[6]);
					if (!bstatus) {
						SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForCascadeL1Ss",
								"Selected ss pair is invalid status. -svol:" + existPairInfo + " -status:"
										+ existPairInfo.getSPairStatus());
						SJctrError err = new SJctrError(209, 22, 106158);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}
		}
	}

	private static void checkLocalPairVolStatusForCascadeL2(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair, int[][] checkStatus) {

		// Only applies when the selected pair is an L2 pair whose primary sits in an L1 pair; that
		// L1 pair must match row 3.
		if (svolpair.isVolPos(8) && pvolpair.isVolPos(12)) {
			boolean bstatus = checkLocalPairVolStatus(pvolpair, checkStatus[3]);
			if (!bstatus) {
				SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForCascadeL2",
						"Selected pair is invalid status. -pvol:" + pvolpair + " -status:" + pvolpair.getSPairStatus());
				SJctrError err = new SJctrError(209, 22, 106156);
				SJcException exp = err.createException();
				throw exp;
			}
		}
	}

	private static void checkLocalPairVolStatusForShareSvolsSiSs(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair, SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus) {

		ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) pvolpair.getAlSVolIndex();
		for (SJmoLdevIndex sVolIndex : sVolList) {
			SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);
			// The selected pair itself is skipped, so only sibling pairs sharing the same primary
			// are checked, against row 4 for SI or row 8 for snapshot.
			if (null != existPairInfo && 0 != existPairInfo.compareTo(svolpair)) {
				if (existPairInfo.isVolPos(8)) {
					boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[4]);
					if (!bstatus) {
						SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForShareSvolsSiSs",
								"Selected si pair is invalid status. -svol:" + existPairInfo + " -status:"
										+ existPairInfo.getSPairStatus());
						SJctrError err = new SJctrError(209, 22, 106157);
						SJcException exp = err.createException();
						throw exp;
					}
				} else if (existPairInfo.isVolPos(8388608)) {
					boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[8]);
					if (!bstatus) {
						SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForShareSvolsSiSs",
								"Selected ss pair is invalid status. -svol:" + existPairInfo + " -status:"
										+ existPairInfo.getSPairStatus());
						SJctrError err = new SJctrError(209, 22, 106157);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}
		}
	}

	private static void checkLocalPairVolStatusForShareSvolsSimf(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair, SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus) {

		ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) pvolpair.getAlSVolIndex();
		for (SJmoLdevIndex sVolIndex : sVolList) {
			SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);

			// Only sibling pairs with volume position 256 are checked, against row 5; other
			// siblings are ignored.
			if (null != existPairInfo && 0 != existPairInfo.compareTo(svolpair)) {
				if (existPairInfo.isVolPos(256)) {
					boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[5]);
					if (!bstatus) {
						SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForShareSvolsSimf",
								"Selected pair is invalid status. -svol:" + existPairInfo + " -status:"
										+ existPairInfo.getSPairStatus());
						SJctrError err = new SJctrError(209, 22, 106157);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}
		}
	}

	protected static void checkLocalPairVolStatusForSsCascadeSi(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair, int[][] checkStatus) {

		// A snapshot pair whose primary is the secondary of an SI pair requires that SI pair to
		// match row 7.
		if (svolpair.isVolPos(8388608) && pvolpair.isVolPos(8)) {
			boolean bstatus = checkLocalPairVolStatus(pvolpair, checkStatus[7]);
			if (!bstatus) {
				SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForSsCascadeSi",
						"Selected pair is invalid status. -pvol:" + pvolpair + " -status:" + pvolpair.getSPairStatus());
				SJctrError err = new SJctrError(209, 22, 106158);
				SJcException exp = err.createException();
				throw exp;
			}
		}
	}

	private static void checkLocalPairVolStatusForSsSharePvolSi(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair, SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus) {

		// Runs only for a snapshot pair whose primary is in position 4 or 8; every other SI pair
		// on that primary must then match row 9.
		if ((pvolpair.isVolPos(4)
				|| pvolpair.isVolPos(8))
				&& svolpair.isVolPos(8388608)) {
			ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) pvolpair.getAlSVolIndex();
			for (SJmoLdevIndex sVolIndex : sVolList) {
				SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);

				if (null != existPairInfo && 0 != existPairInfo.compareTo(svolpair)) {
					if (existPairInfo.isVolPos(8)) {
						boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[9]);
						if (!bstatus) {
							SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForSsSharePvolSi",
									"Selected pair is invalid status. -svol:" + existPairInfo + " -status:"
											+ existPairInfo.getSPairStatus());
							SJctrError err = new SJctrError(209, 22, 106157);
							SJcException exp = err.createException();
							throw exp;
						}
					}
				}
			}
		}
	}

	private static void checkUnusualSuspendStatusOfFiconDm(SJmoLocalReplicationPairVolInfo svolpair) {
		if (null == svolpair) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkUnusualSuspendStatusOfFiconDm", "svolpair is null.");
			SJctrError err =
					new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// An unusual suspend state on a FICON pair is rejected with the same error code used for
		// an invalid 1:1 status.
		boolean suspendStatus = isUnusualSuspendStatusOfFiconPair(svolpair);
		if (suspendStatus) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkUnusualSuspendStatusOfFiconDm",
					"svolpair status is Suspend/SUSPER");
			SJctrError err = new SJctrError(209, 22, 106141);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	public static int checkConfigurationFiconVolFromLocalPairList(List<SJmoLocalReplicationPairVolInfo> pairVolInfoList,
			List<SJmoLdevDetail> ldevDetailList) {
		int ret = -1;
		int numOfFiconFromPairVol = 0;

		if (pairVolInfoList == null || ldevDetailList == null) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkConfigurationFiconVolFromLocalPairList", "Parameter info is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoList) {
			if (pairVolInfo.getPVolIndex() == null) {
				continue;
			}
			// A pair counts as FICON when either its primary index or the pair itself resolves to
			// an external MF volume; once one FICON pair has been counted, the first non-FICON
			// pair ends the scan early.
			if (isFiocnVolFromLdevIndex(pairVolInfo.getPVolIndex(), ldevDetailList)
					|| isFiocnVolFromLdevIndex(pairVolInfo, ldevDetailList))
				numOfFiconFromPairVol++;
			else if (numOfFiconFromPairVol > 0)
				break;
		}
		// Returns 4 only when every pair counted as FICON, 0 when none did, and -1 for a mix;
		// pairs with a null primary index are skipped but still counted in the list size, so they
		// push an all-FICON list to -1.
		if (numOfFiconFromPairVol == pairVolInfoList.size())
			ret = 4;
		else if (numOfFiconFromPairVol == 0)
			ret = 0;

		return ret;
	}





	public static boolean isFiocnVolFromLdevIndex(SJmoLdevIndex ldevIndex, List<SJmoLdevDetail> ldevDetailList) {

		boolean checkFiconVol = false;
		if (ldevIndex == null || ldevDetailList == null) {
			SJctrLogUty.error("SJctrReplicationUtility", "isFiocnVolFromLdevIndex", "Parameter info is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Collections.binarySearch needs ldevDetailList sorted in the same order that compares a
		// detail to an SJmoLdevIndex; an unsorted list can miss a present volume and report it as
		// non-FICON.
		int index = Collections.binarySearch(ldevDetailList, ldevIndex);
		if (0 <= index) {
			SJmoLdevDetail checkVolDetail = ldevDetailList.get(index);
			if (checkVolDetail.getbExternalMfVolume())
				checkFiconVol = true;
		}
		return checkFiconVol;
	}



	public static int checkSimfPairMixFiconAndNormal(List<SJmoLocalReplicationPairVolInfo> simfPairList,
			List<SJmoLdevDetail> ldevDetailList) {

		int ret = -1;

		if (simfPairList == null || ldevDetailList == null) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkSimfPairMixFiconAndNormal", "Parameter info is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// A result of -1 means FICON and normal volumes are mixed, which is rejected; otherwise 0
		// or 4 is passed through.
		int checkSimfPairType = checkConfigurationFiconVolFromLocalPairList(simfPairList, ldevDetailList);
		if (checkSimfPairType == -1) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkSimfPairMixFiconAndNormal",
					"Selected pairs include FICON DMVOL and NormalVOL.");
			SJctrError err = new SJctrError(209, 22, 205021);
			SJcException exp = err.createException();
			throw exp;
		}
		ret = checkSimfPairType;

		return ret;
	}

	public static int getErrFuncCode(int errorpart) {
		// The error part packs the function code in the hundreds and the module part in the last
		// two digits; for example 2205 gives function 22 and module 5.
		int funccode = errorpart / 100;
		return funccode;
	}

	public static int getErrModulePart(int errorpart) {
		int part = errorpart % 100;
		return part;
	}

	private String getDescriptionGuidKey(int maskCode, Object[][] codeDef) {
		// Returns an empty string when no row matches, which callers treat as not found; the first
		// matching row wins.
		String guidanceKey = "";
		for (Object[] obj : codeDef) {
			if (maskCode == (Integer) obj[0]) {
				guidanceKey = (String) obj[1];
				break;
			}
		}
		return guidanceKey;
	}

	public String getDescriptionStringSi(int taskCode) {
		String ret = "?";
		// Most lookups match on the code with its low four bits cleared, so 0x1234 is looked up as
		// 0x1230; only when that finds nothing is the full 16-bit value tried against the shared
		// init table.
		int mask = taskCode & 0xFFF0;

		String guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI);
		if (guidanceKey.length() == 0) {
			mask = taskCode & 0xFFFF;
			guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI_SIMF_INIT);
		} else if (guidanceKey.equals("COPY_START_RS") || guidanceKey.equals("COPY_END_RS")) {
			// Any bit set in 0xFF0000 marks the reverse variant, giving keys such as
			// COPY_START_RS-R; for example 0x011230 qualifies while 0x001230 does not.
			if ((taskCode & 0xFF0000) > 0) {
				guidanceKey += "-R";
			}
		}
		if (guidanceKey.length() != 0) {
			ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
		}
		return ret;
	}

	public String getDescriptionStringSimf(int taskCode) {
		String ret = "?";
		int mask = taskCode & 0xFFF0;

		String guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SIMF);
		if (guidanceKey.length() == 0) {
			mask = taskCode & 0xFFFF;
			guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI_SIMF_INIT);
		} else if (guidanceKey.equals("RESYNC_START") || guidanceKey.equals("RESYNC_END")) {
			// Same reverse marker as the SI case, but it applies to the resync start and end keys.
			if ((taskCode & 0xFF0000) > 0) {
				guidanceKey += "-R";
			}
		}
		if (guidanceKey.length() != 0) {
			ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
		}
		return ret;
	}

	public String getDescriptionStringSs(int taskCode) {
		String ret = "?";
		int mask = taskCode & 0xFFFF;

		String guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SS);
		if (guidanceKey.length() != 0) {
			ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
		}
		return ret;
	}

	public String getDescriptionNumberString(int taskCode) {
		int mask = taskCode & 0xFFFF;
		// Formats the low 16 bits as four hex digits, so 0x1ABCD becomes ABCD in whatever case the
		// flag selects.
		String taskNumber = SJctrComUtility.toHexString(mask, 4, true);
		return taskNumber;
	}

	public String getDescriptionStringFc(int taskCode) {
		String ret = "?";
		int mask = taskCode & 0xFFFF;

		String guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_FC);
		if (guidanceKey.length() != 0) {
			ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
		}
		return ret;
	}


	public String getNumOfReplicaLdevsCountString(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
			SJmoTrueCopyPairVolInfoMgr tcPairInfoMgr,
			SJmoUniversalReplicatorPairVolInfoMgr urPairInfoMgr,
			SJmoHAPairVolInfoMgr haPairInfoMgr,
			SJmoTiPvolInfo[] tiPvolInfos,
			SJmoTiSnapshotPairList ssPairList,
			SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetailList, SJctrUserController uc) {

		// Any required argument being null yields "?" instead of an exception; tiPvolInfos and
		// ssPairList may be null here.
		String ret = "?";

		if (pairInfoMgr == null || tcPairInfoMgr == null ||
				urPairInfoMgr == null || haPairInfoMgr == null ||
				rsgUty == null ||
				ldevDetailList == null || uc == null) {
			return ret;
		}

		int replicaLdevCount = 0;

		SJctrAuthorizeContainer Authorize = uc.getAuthorizeContainer();
		SJctrSystemParamContainer systemParam = Authorize.getSystemParamContainer();

		List<SJctrReplicaLdevInfo> tableDataList = new ArrayList<SJctrReplicaLdevInfo>();
		tableDataList = getReplicaLdevViewList(pairInfoMgr, tcPairInfoMgr, urPairInfoMgr, haPairInfoMgr,
				tiPvolInfos, ssPairList, rsgUty, ldevDetailList, systemParam);
		// A null view list also leaves the result as "?", so "?" never means zero replica volumes.
		if (tableDataList != null) {
			replicaLdevCount = tableDataList.size();
			ret = Integer.toString(replicaLdevCount);
		}
		return ret;
	}

}
