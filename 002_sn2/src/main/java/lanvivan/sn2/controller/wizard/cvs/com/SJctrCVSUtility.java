/*
 * Static helpers for the CVS volume wizards. They pick free LDEV numbers and SSIDs in per-CU
 * tables, convert capacities and volume IDs, check LDEVs, PGs and pools against resource groups,
 * and build server requests and error objects. The LDEV ID tables (one SJmoCuLdevIdInfo per CU,
 * some methods addressing it by list position) and the SSID detail lists are passed in and changed
 * in place, so callers pass working copies from cloneLDEVID and cloneSSIDDetail when the originals
 * must stay as they are. The FPT path runs createCtrPoolDetailFptVol, which groups pools by
 * resource group, then createFptLdevList, createFptLdevDetail and createFptVol. These call
 * checkLDEVID, which searches with getFreeLDEV and checkFreeLDEV, and finally createLDEV, which
 * writes the chosen LDEVs back into the working tables. The only shared state is the pair of
 * lazily loaded macro limits, filled under MACRO_LOCK.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import edu.emory.mathcs.backport.java.util.Collections;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrAuthorizeSVP;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.cvs.unbindslus.SJctrGetThroughRmiDataAluBindSlu;
import lanvivan.sn2.controller.wizard.cvs.unbindslus.SJctrGetThroughRmiDataAluId;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetMacroMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemStatusMgr;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * Holds only static members; implementing SJctrCVSMacro gives it unqualified access to that
 * interface's constants, such as KEY_CLASS_CLPR_INFO used by getClprName.
 */
public class SJctrCVSUtility implements SJctrCVSMacro {

	/**
	 * ログ出力用クラス名
	 */
	private static final String className = "SJctrCVSUtility";

	/**
	 * GetMacroMgrAPI情報取得用Index
	 */
	public static final int CVS_GETMACRO_INDEX = 0;

	/**
	 * Sentinel for the two cached macro limits before they are loaded; also passed to
	 * createLdevIndex so getFreeLDEV returns an index of all -1 when nothing is found.
	 */
	private static final int UNINITIALIZED = -1;

	/**
	 * Private so the class is used only through its static methods.
	 */
	private SJctrCVSUtility() {
	}

	/**
	 * マクロ更新時の排他用ロックオブジェクト
	 */
	private static final Object MACRO_LOCK = new Object();

	/**
	 * Cached highest CU number usable for new LDEVs, taken from the MAX_CU_PER_SYSTEM macro minus
	 * one; stays UNINITIALIZED until getMaxCu runs, then holds either the macro-derived value or
	 * MAX_CU_DEFAULT.
	 */
	private static int MAX_CU = UNINITIALIZED;
	/**
	 * Cached MAX_QUICKFORMAT_PG macro value, loaded on first use; unlike the CU limit it is stored
	 * as read, with no minus one.
	 */
	private static int MAX_QF_PG = UNINITIALIZED;
	/**
	 * CU最大値のデフォルト値
	 */
	private static int MAX_CU_DEFAULT = 254;
	/**
	 * クイックフォーマット中の最大PG数のデフォルト値
	 */
	private static int MAX_QF_PG_DEFAULT = 72;

	/**
	 * Macro key whose value is a count of CUs; macroChange subtracts one to get the highest CU
	 * number, so a macro value of 255 gives MAX_CU 254, the same as the default.
	 */
	public static final String MACROKEY_CU_MAX_DKC = "MAX_CU_PER_SYSTEM";
	public static final String MACROKEY_MAX_QF_PG = "MAX_QUICKFORMAT_PG";
	/**
	 * Number of FPT volumes made per pool; chkRsgPoolFptNum multiplies it by the pool count of a
	 * resource group and createFptLdevList passes it as the count for each pool.
	 */
	public static final int MAX_FPT = 1;

	/**
	 * マクロのキー一覧
	 */
	private static String[] macroKeyList = { MACROKEY_CU_MAX_DKC, MACROKEY_MAX_QF_PG };

	/**
	 * マクロの値を変更します。
	 *
	 * @param macroMgr
	 * @param macroKey
	 */
	private static void macroChange(SJmoMacroMgr macroMgr, String macroKey) {

		// Each key is matched on its own, so a failure on one key, such as a missing entry whose
		// null Long makes intValue throw, leaves only that cache at UNINITIALIZED; macroAllChange
		// catches it and the getter then falls back to the default.
		if (macroKey.equals(MACROKEY_CU_MAX_DKC)) {
			Long v = (Long) macroMgr.getMacroObj(MACROKEY_CU_MAX_DKC);
			MAX_CU = v.intValue() - 1;
		}
		if (macroKey.equals(MACROKEY_MAX_QF_PG)) {
			Long v = (Long) macroMgr.getMacroObj(MACROKEY_MAX_QF_PG);
			MAX_QF_PG = v.intValue();
		}

	}

	/**
	 * マクロ情報を取得します。
	 *
	 * @return マクロマネージャ
	 */
	private static SJmoMacroMgr getMacroInf() {
		// Builds a one-element request list so the macro manager result lands at
		// CVS_GETMACRO_INDEX; the first element of that nested list is taken as the manager, and
		// an exception here is not caught by macroAllChange, so it leaves getMaxCu or
		// getMaxQuickFormatPG with both caches unchanged.
		ArrayList<SJmoGetDirect> alGetInf = new ArrayList<SJmoGetDirect>();
		SJmoGetDirect getDir = new SJmoGetDirect(new SJmoGetMacroMgr(), null, null);
		alGetInf.add(getDir);
		List<ArrayList> retList = SJmoModelMgr.getModelMgr().getDataAgent().getDataInf(alGetInf);
		ArrayList<SJmoMacroMgr> alNestList = retList.get(CVS_GETMACRO_INDEX);
		return (SJmoMacroMgr) alNestList.get(0);
	}

	/**
	 * マクロキー一覧からマクロ値を変更します。
	 */
	private static void macroAllChange() {
		// Fetches the macro manager once and updates every key in macroKeyList, so the first call
		// of either getter fills both caches and the other getter then skips the server request.
		SJmoMacroMgr macroMgr = getMacroInf();
		for (int iCnt = 0; iCnt < macroKeyList.length; ++iCnt) {
			try {
				macroChange(macroMgr, macroKeyList[iCnt]);
			} catch (Exception e) {
				SJctrLogUty.info(className, "macroAllChange", "Key = " + macroKeyList[iCnt], e);
			}
		}
	}

	/**
	 * (CU)CUの最大値を取得します。
	 *
	 * @return
	 */
	private static int getMaxCu() {
		// 排他制御（キャッシュupdate用）
		synchronized (MACRO_LOCK) {
			// Tested under MACRO_LOCK so concurrent first callers do not both query the server;
			// the second test covers a load that left the value unset, after which the default is
			// stored and the query is not tried again.
			if (MAX_CU == UNINITIALIZED) {
				macroAllChange();
			}
			if (MAX_CU == UNINITIALIZED) {
				MAX_CU = MAX_CU_DEFAULT;
			}
		}
		return MAX_CU;
	}

	/**
	 * (PG)クイックフォーマット中のPG最大数取得します。
	 *
	 * @return
	 */
	public static int getMaxQuickFormatPG() {
		// 排他制御（キャッシュupdate用）
		synchronized (MACRO_LOCK) {
			// If getMaxCu already ran, MAX_QF_PG was loaded then too, so this block only queries
			// again when that earlier load failed for this key alone.
			if (MAX_QF_PG == UNINITIALIZED) {
				macroAllChange();
			}
			if (MAX_QF_PG == UNINITIALIZED) {
				MAX_QF_PG = MAX_QF_PG_DEFAULT;
			}
		}
		return MAX_QF_PG;
	}

	/**
	 * Releases one LDEV number in the ID table, the reverse of createLDEVID. The CU entry is taken
	 * by list position, so cuLdevIdInfoList must hold one entry per CU in CU order. Within the
	 * 32-number block around the LDEV, if any other number still has LDEVID 0 the target gets 2
	 * and the block keeps its emulation group; otherwise the target gets 1 and every block entry
	 * whose emulation group is not -1 is reset to LDEVID 1 with group 0, releasing the whole
	 * block.
	 */
	public static void deleteLdevID(SJmoLdevIndex ldevIndex, List<SJmoCuLdevIdInfo> cuLdevIdInfoList) {
		SJmoCuLdevIdInfo cuLdevIdInfo = (SJmoCuLdevIdInfo) cuLdevIdInfoList.get(ldevIndex.getSCu());
		SJmoLdevIdInfo[] ldevIdInfo = cuLdevIdInfo.getLDEVIDInfo();
		SJmoLdevIdInfo targetLdevIdInfo = ldevIdInfo[ldevIndex.getSLdev()];
		// Example: LDEV 40 gives the block 32 to 63, so only entries in that range are examined or
		// reset.
		int[] iBoundary = getLDEVBoundary(ldevIndex.getSLdev());
		boolean bFlag = false;
		for (int i = iBoundary[0]; i <= iBoundary[1]; ++i) {
			SJmoLdevIdInfo checkLdevIdInfo = ldevIdInfo[i];
			if (i != ldevIndex.getSLdev()) {
				if (checkLdevIdInfo.getLDEVID() == 0) {
					bFlag = true;
					break;
				}
			}
		}
		if (bFlag) {
			targetLdevIdInfo.setLDEVID((byte) 2);
		} else {
			targetLdevIdInfo.setLDEVID((byte) 1);
			for (int j = iBoundary[0]; j <= iBoundary[1]; ++j) {
				SJmoLdevIdInfo boundaryLdevIdInfo = ldevIdInfo[j];
				if (boundaryLdevIdInfo.getEmulationGroup() != -1) {
					boundaryLdevIdInfo.setLDEVID((byte) 1);
					boundaryLdevIdInfo.setEmulationGroup((byte) 0);
				}
			}
		}
	}

	/**
	 * 空いているLDEVを取得します。
	 *
	 * @param sLdkc
	 * @param sCu
	 * @param sLdev
	 * @param iEmuGroup
	 * @param cuLdevIdInfoList
	 * @param iEmuType
	 * @param ldevUty
	 * @param rsgUty
	 * @param iTseAttri
	 * @param cvsUty
	 * @param vldevList
	 * @return
	 */
	public static SJmoLdevIndex getFreeLDEV(short sLdkc, short sCu, short sLdev, int iEmuGroup,
			List<SJmoCuLdevIdInfo> cuLdevIdInfoList, int iEmuType, SJmoRscUtilLdev ldevUty,
			SJctrResourceGroupUtility rsgUty, int iTseAttri, SJctrComCVSUtility cvsUty,
			List<SJmoHUVMVirtualLdev> vldevList) {
		boolean bRet = false;
		// Highest LDEV number searched in each CU, so every CU's LDEVIDInfo array must have at
		// least 256 entries.
		int iEnd = 255;
		// 検索したLDEV番号を格納
		SJmoLdevIndex moCreateLdevIndex = createLdevIndex(UNINITIALIZED, UNINITIALIZED, UNINITIALIZED);
		// Entries are visited once, in list order, and only the one whose CU equals the current
		// sCu is searched; moving on to the next CU works only if later entries carry higher CU
		// numbers, since a CU already passed in the list is not revisited.
		for (SJmoCuLdevIdInfo moCuLdevIdInfoList : cuLdevIdInfoList) {
			if (moCuLdevIdInfoList.getSCu() != sCu) {
				continue;
			}
			SJmoLdevIdInfo[] moLdevIdInfo = moCuLdevIdInfoList.getLDEVIDInfo();
			// sLdev is the start only for the first CU searched; every later CU is searched from
			// LDEV 0.
			int iLDEV = checkFreeLDEV(sLdev, iEnd, iEmuGroup, moLdevIdInfo, iEmuType, ldevUty, rsgUty, cvsUty,
					vldevList);
			// 空いているLDEV番号が見つかった場合
			if (iLDEV != UNINITIALIZED) {
				// A Tse attribute of 1 accepts only odd CUs and 2 only even ones; a hit in a CU of
				// the wrong parity is dropped and the search continues in the next CU. Example:
				// attribute 1 and a hit at CU 4, LDEV 10 moves on to CU 5 from LDEV 0.
				if (iTseAttri == 1 && sCu % 2 == 0) {
					// Tse属性が1かつCUが偶数の場合、インクリメントしてLdev00から検索する
					sCu++;
					sLdev = 0;
				} else if (iTseAttri == 2 && sCu % 2 > 0) {
					// Tse属性が2かつCUが奇数の場合、インクリメントしてLdev00から検索する
					sCu++;
					sLdev = 0;
				} else {
					moCreateLdevIndex.setLdevIndex(sLdkc, sCu, (short) iLDEV);
					return moCreateLdevIndex;
				}
			} else {
				sCu++;
				sLdev = 0;
			}
			// CUの最大値を超えても空きLDEV番号が存在しなかった場合、ログを出力してループを抜ける
			if (sCu > getMaxCu()) {
				SJctrLogUty.warn(className, "getFreeLDEV", "FreeLDEV not found");
				break;
			}
		}
		// Also reached when the list runs out before a free LDEV is found, again with the all -1
		// index.
		return moCreateLdevIndex;
	}

	/**
	 * 空いているLDEVの有無を確認します。
	 *
	 * @param sLdev
	 * @param iEnd
	 * @param iEmuGroup
	 * @param moLdevIdInfo
	 * @param iEmuType
	 * @param ldevUty
	 * @param rsgUty
	 * @param cvsUty
	 * @param vldevList
	 * @return
	 */
	public static int checkFreeLDEV(short sLdev, int iEnd, int iEmuGroup, SJmoLdevIdInfo[] moLdevIdInfo, int iEmuType,
			SJmoRscUtilLdev ldevUty, SJctrResourceGroupUtility rsgUty, SJctrComCVSUtility cvsUty,
			List<SJmoHUVMVirtualLdev> vldevList) {
		int i, iChk;
		int rtn = -1;
		SJmoLdevIdInfo moCheckLdevIdInfo;
		// Scans upward from sLdev to iEnd inclusive and returns the first usable number, or -1. A
		// start above iEnd, such as 256 passed after LDEV 255, runs no iterations and returns -1,
		// which makes getFreeLDEV move to the next CU.
		for (i = sLdev; i <= iEnd; ++i) {
			moCheckLdevIdInfo = moLdevIdInfo[i];
			// An entry is considered only if its emulation group equals iEmuGroup (compared as a
			// byte) or is 0 or -1; any other group value means the entry is skipped.
			if (moCheckLdevIdInfo.getEmulationGroup() != (byte) iEmuGroup) {
				if (moCheckLdevIdInfo.getEmulationGroup() != 0 && moCheckLdevIdInfo.getEmulationGroup() != -1) {
					continue;
				}
			}
			// Only LDEVID values 1 and 2 qualify; 0 and every other value are skipped, matching
			// the values createLDEVID and deleteLdevID write.
			if (!(moCheckLdevIdInfo.getLDEVID() == 2 || moCheckLdevIdInfo.getLDEVID() == 1)) {
				continue;
			}
			// The loop position i is passed as the LDEV number, so array position must equal LDEV
			// number; the candidate is taken only when chkLdevID returns 0 and the resource group
			// check passes.
			iChk = ldevUty.chkLdevID(moCheckLdevIdInfo.getSLdkc(), moCheckLdevIdInfo.getSCu(), (short) i, iEmuGroup);
			// RSGチェック
			if (iChk == 0 && chkLdevIDRSG(moCheckLdevIdInfo, rsgUty, iEmuType, cvsUty, vldevList)) {
				rtn = i;
				break;
			}
		}

		if (rtn == -1) {
			SJctrLogUty.warn(className, "checkFreeLDEV", "FreeLDEV not found");
		}

		return rtn;
	}

	/**
	 * RSG単位でのLDEVIDチェックを行う
	 *
	 * @param ldevId
	 * @param rsgUty
	 * @param iEmu
	 * @param cvsUty
	 * @param vldevList
	 * @return true:OK false:NG
	 */
	public static boolean chkLdevIDRSG(SJmoLdevIdInfo ldevId, SJctrResourceGroupUtility rsgUty, int iEmu,
			SJctrComCVSUtility cvsUty, List<SJmoHUVMVirtualLdev> vldevList) {
		boolean rtn = false;
		// Without a resource group utility every LDEV is accepted, and the virtual LDEV test below
		// is skipped as well.
		if (rsgUty == null) {
			rtn = true;
			return rtn;
		}
		// The LDEV passes if it appears in the LDEV list of any resource group; binarySearch needs
		// each getLdevs list sorted in the order its elements compare with an SJmoLdevIdInfo.
		List<SJmoRSGgetRsg> rsgList = rsgUty.extractRsg();
		for (int i = 0; i < rsgList.size(); i++) {
			SJmoRSGgetRsg rsg = (SJmoRSGgetRsg) rsgList.get(i);
			ArrayList ldevList = rsg.getLdevs();
			int ldevIdIndex = Collections.binarySearch(ldevList, ldevId);
			if (ldevIdIndex >= 0) {
				rtn = true;
				break;
			}
		}

		// メインフレームの場合、v_vol属性のbit15以上が立っているLDEVはNG
		if (vldevList != null && rtn && cvsUty.isMainframe(cvsUty.getEmulationTypeName(iEmu))) {
			int vldevIndex = Collections.binarySearch(vldevList, ldevId);
			// ~(0xffff >>> 1) is ~0x7fff, a mask of bit 15 and every higher bit; an attribute of
			// 0x8000 leaves a nonzero result and rejects the LDEV, while 0x7fff passes.
			if (vldevIndex >= 0
					&& (vldevList.get(vldevIndex).getSVAttrHuvm() & ~(0xffff >>> 1)) != 0) {
				rtn = false;
			}
		}

		return rtn;
	}

	/**
	 * LDEVID情報を作成します。
	 *
	 * @param sLdkc
	 * @param sCu
	 * @param sLdev
	 * @param iEmuId
	 * @param cuLdevIdInfoList
	 */
	public static void createLDEVID(short sLdkc, short sCu, short sLdev, int iEmuId,
			List<SJmoCuLdevIdInfo> cuLdevIdInfoList) {
		// Takes the CU entry by list position, so the list must be indexed by CU number.
		SJmoCuLdevIdInfo cuLdevIdInfo = (SJmoCuLdevIdInfo) cuLdevIdInfoList.get(sCu);
		SJmoLdevIdInfo[] ldevIdInfo = cuLdevIdInfo.getLDEVIDInfo();
		SJmoLdevIdInfo targetLdevIdInfo = ldevIdInfo[sLdev];
		// When the target's group is 0 or -1 its 32-number block has no emulation group yet, so
		// every block entry except those with LDEVID -1 is set to 2 with the new group, claiming
		// the block; deleteLdevID later returns the block to group 0 when its last number in use
		// is released.
		if (targetLdevIdInfo.getEmulationGroup() == 0 || targetLdevIdInfo.getEmulationGroup() == -1) {
			int[] iBoundary = getLDEVBoundary(sLdev);
			for (int i = iBoundary[0]; i <= iBoundary[1]; ++i) {
				SJmoLdevIdInfo boundaryLdevIdInfo = ldevIdInfo[i];
				if (boundaryLdevIdInfo.getLDEVID() != -1) {
					boundaryLdevIdInfo.setLDEVID((byte) 2);
					boundaryLdevIdInfo.setEmulationGroup((byte) iEmuId);
				}
			}
		}
		// Runs in both cases and overwrites the 2 the loop wrote, so the target ends as the only 0
		// in a newly claimed block.
		targetLdevIdInfo.setLDEVID((byte) 0);
		targetLdevIdInfo.setEmulationGroup((byte) iEmuId);
	}

	/**
	 * LdevIndexInfo情報を作成します。
	 *
	 * @param iLdkc
	 * @param iCu
	 * @param iLdev
	 * @return
	 */
	public static SJmoLdevIndex createLdevIndex(int iLdkc, int iCu, int iLdev) {
		// Each int is narrowed to short; -1 stays -1, which is how createLdevIndex(UNINITIALIZED,
		// ...) marks a missing result.
		SJmoLdevIndex createLdevIndex = new SJmoLdevIndex();
		createLdevIndex.setLdevIndex((short) iLdkc, (short) iCu, (short) iLdev);
		return createLdevIndex;
	}

	/**
	 * Returns the first and last LDEV number of the 32-wide block holding iLdev; integer division
	 * rounds down, so LDEV 70 gives {64, 95} and LDEV 31 gives {0, 31}.
	 */
	public static int[] getLDEVBoundary(int iLdev) {
		int[] iBoundary = new int[2];
		iBoundary[0] = 32 * (iLdev / 32);
		iBoundary[1] = 31 + iBoundary[0];

		return iBoundary;
	}

	/**
	 * CUに設定できる残りのLDEV数を取得します。
	 *
	 * @param iEmuId
	 * @param cuLdevIdInfoList
	 * @param iEmuType
	 * @param ldevUty
	 * @param rsgUty
	 * @param iTseAttri
	 * @param cvsUty
	 * @param vldevList
	 * @return
	 */
	public static int getRemainingLDEVNum(int iEmuId, List<SJmoCuLdevIdInfo> cuLdevIdInfoList, int iEmuType,
			SJmoRscUtilLdev ldevUty, SJctrResourceGroupUtility rsgUty, int iTseAttri, SJctrComCVSUtility cvsUty,
			List<SJmoHUVMVirtualLdev> vldevList) {
		// CUに設定できる残りのLDEV数
		int iSetLDEVNum = 0;
		// An emulation group of -1 never matches, so no LDEVs are counted.
		if (iEmuId == -1) {
			return 0;
		}
		for (Object cuLdevIdObj : cuLdevIdInfoList) {
			SJmoCuLdevIdInfo cuLdevIdInfo = (SJmoCuLdevIdInfo) cuLdevIdObj;
			// Tse属性が2かつCUが奇数番の場合、LDEV数の対象外とする
			if (iTseAttri == 2 && cuLdevIdInfo.getSCu() % 2 > 0) {
				continue;
			}
			// Tse属性が1かつCUが偶数番の場合、LDEV数の対象外とする
			if (iTseAttri == 1 && cuLdevIdInfo.getSCu() % 2 == 0) {
				continue;
			}
			SJmoLdevIdInfo[] ldevIdInfo = cuLdevIdInfo.getLDEVIDInfo();
			for (int i = 0; i < ldevIdInfo.length; i++) {
				int iChk;
				// LDEVID 1 is counted for any emulation group, while 2 counts only when the
				// entry's group equals iEmuId or is 0; both still need chkLdevID to return 0 and
				// the resource group check to pass.
				if (ldevIdInfo[i].getLDEVID() == 1) {

					iChk = ldevUty.chkLdevID(ldevIdInfo[i], iEmuId);
					if (iChk == 0) {
						// RSGのLDEVチェック
						if (chkLdevIDRSG(ldevIdInfo[i], rsgUty, iEmuType, cvsUty, vldevList)) {
							iSetLDEVNum++;
						}
					}
				} else if (ldevIdInfo[i].getLDEVID() == 2 && (ldevIdInfo[i].getEmulationGroup() == iEmuId
						|| ldevIdInfo[i].getEmulationGroup() == 0)) {
					iChk = ldevUty.chkLdevID(ldevIdInfo[i], iEmuId);
					if (iChk == 0) {
						// RSGのLDEVチェック
						if (chkLdevIDRSG(ldevIdInfo[i], rsgUty, iEmuType, cvsUty, vldevList)) {
							iSetLDEVNum++;
						}
					}
				}
			}
		}
		return iSetLDEVNum;
	}

	/**
	 * SSIDを取得します。
	 *
	 * @param sLdkc
	 * @param sCu
	 * @param sLdev
	 * @param ssidDetailList
	 * @return
	 */
	public static int getSSID(short sLdkc, short sCu, short sLdev, List<?> ssidDetailList) {
		// Returns the SSID of the first detail whose LDKC and CU match and whose start to end
		// range covers sLdev; 0 means no detail covers it, and callers such as createFptVol then
		// look for a new SSID.
		int iSsid = 0;
		for (int i = 0; i < ssidDetailList.size(); ++i) {
			SJmoSsidDetail ssidDetail = (SJmoSsidDetail) ssidDetailList.get(i);
			if (ssidDetail.getLDKC() == sLdkc && ssidDetail.getCU() == sCu && ssidDetail.getStartLDEV() <= sLdev
					&& ssidDetail.getEndLDEV() >= sLdev) {

				iSsid = ssidDetail.getSSID();
				break;
			}
		}
		return iSsid;
	}

	/**
	 * SSID情報を設定します。
	 *
	 * @param sLdkc
	 * @param sCu
	 * @param sLdev
	 * @param iSsid
	 * @param ssidDetailList
	 * @param sSSIDBoundary
	 * @return
	 */
	public static ArrayList setSSID(short sLdkc, short sCu, short sLdev, int iSsid,
			List<SJmoSsidDetail> ssidDetailList, short sSSIDBoundary) {
		SJmoSsidDetail moSsidDetail = new SJmoSsidDetail();

		// キー、SSID設定
		moSsidDetail.setLDKC(sLdkc);
		moSsidDetail.setCU(sCu);
		// SSIDバウンダリに指定された場合のstartLdev、endLdev設定判定
		if (sSSIDBoundary == 256) {
			moSsidDetail.setStartLDEV((short) 0);
			moSsidDetail.setEndLDEV((short) 255);

		} else if (sSSIDBoundary == 64) {
			if (sLdev >= 0 && sLdev <= 63) {
				moSsidDetail.setStartLDEV((short) 0);
				moSsidDetail.setEndLDEV((short) 63);
			} else if (sLdev >= 64 && sLdev <= 127) {
				moSsidDetail.setStartLDEV((short) 64);
				moSsidDetail.setEndLDEV((short) 127);
			} else if (sLdev >= 128 && sLdev <= 191) {
				moSsidDetail.setStartLDEV((short) 128);
				moSsidDetail.setEndLDEV((short) 191);
			} else if (sLdev >= 192 && sLdev <= 255) {
				moSsidDetail.setStartLDEV((short) 192);
				moSsidDetail.setEndLDEV((short) 255);
			}
		}

		moSsidDetail.setSSID(iSsid);
		moSsidDetail.setIDataMode(1);

		// The result is a new list holding the same detail objects, so the caller's list object is
		// not changed; createLDEV copies the result back into its list, while createFptVol
		// reassigns its local variable.
		ArrayList rtn = new ArrayList();

		// 引数のssidDetailListの内容をコピーする。
		for (int i = 0; i < ssidDetailList.size(); i++) {
			rtn.add(ssidDetailList.get(i));
		}

		// CU、startLdevの昇順となる位置に挿入する
		boolean bChk = false;
		for (int i = 0; i < rtn.size(); i++) {
			SJmoSsidDetail ssid = (SJmoSsidDetail) rtn.get(i);
			if (ssid.getCU() == moSsidDetail.getCU()) {
				if (ssid.getStartLDEV() > moSsidDetail.getStartLDEV()) {
					rtn.add(i, moSsidDetail);
					bChk = true;
					break;
				}
			} else if (ssid.getCU() > moSsidDetail.getCU()) {
				rtn.add(i, moSsidDetail);
				bChk = true;
				break;
			}
		}
		// No later entry was found, so the new detail goes at the end.
		if (!bChk) {
			rtn.add(moSsidDetail);
		}
		return rtn;
	}

	/**
	 * SSID重複のない値を取得します。
	 *
	 * @param iSsid
	 * @param ssidDetailList
	 * @param ssid
	 * @param ldev
	 * @return
	 */
	public static int getSpaceSSID(int iSsid, List<SJmoSsidDetail> ssidDetailList, SJmoRscUtilSsid ssid,
			SJmoLdevIndex ldev) {
		int iRetSsid = 0;
		// Tries candidate SSIDs upward from iSsid, raised to at least 4, until one is absent from
		// ssidDetailList and chkSsid returns 0 for it; each rejected candidate resets the result
		// to 0 so the loop continues. Example: start 4 with 4 and 5 taken returns 6.
		while (iRetSsid == 0) {
			// SSIDの上限値を超えた場合、ログを出力する
			if (iSsid > 65534) {
				iRetSsid = -1;
				SJctrLogUty.warn(className, "getSpaceSSID", "SpaceSSID not found");
				break;
			}
			if (iSsid < 4) {
				iSsid = 4;
			}
			iRetSsid = checkSSID(iSsid, ssidDetailList);
			if (iRetSsid != 0) {
				int iChk = ssid.chkSsid(iRetSsid, ldev);
				if (iChk != 0) {
					iRetSsid = 0;
				}
			}
			iSsid++;
		}
		// 先頭に戻って重複のないSSIDを再度検索
		if (iRetSsid == 0) {
			for (int i = 4; i < iSsid; i++) {
				int iChk = ssid.chkSsid(i, ldev);
				if (iChk == 0) {
					iRetSsid = i;
					break;
				}
			}
		}
		return iRetSsid;
	}

	/**
	 * SSIDの重複を確認します。
	 * 
	 * @param iSsid
	 * @param ssidDetailList
	 * @return 重複している場合は0、それ以外はiSsid
	 */
	public static int checkSSID(int iSsid, List<SJmoSsidDetail> ssidDetailList) {
		// A linear scan over every detail, so an SSID used anywhere in the list blocks reuse
		// regardless of its LDKC or CU.
		int iRetSsid = 0;
		for (SJmoSsidDetail moSsidDetail : ssidDetailList) {
			// SSIDが重複した場合、0を返す
			if (iSsid == moSsidDetail.getSSID()) {
				iRetSsid = 0;
				return iRetSsid;
			}
		}
		// SSIDの重複がなかった場合、SSID値をセットする
		iRetSsid = iSsid;
		return iRetSsid;
	}

	/**
	 * Builds the error from function, module and error codes and always throws, so a call never
	 * returns normally.
	 */
	public static void output_Error(int func, int module, int error) {
		SJctrError err = new SJctrError(func, module, error);
		SJcException exp = err.createException();
		throw exp;
	}

	/**
	 * Same as output_Error but fills the message arguments from params before throwing.
	 */
	public static void output_ErrorEx(int func, int module, int error, String... params) {
		SJctrError err = new SJctrError(func, module, error);
		err.setMsgArgument(params);
		SJcException exp = err.createException();
		throw exp;
	}

	/**
	 * SSIDを削除します。
	 *
	 * @param ldevIndex
	 * @param cuLdevIdInfoList
	 * @param ssidDetailList
	 * @param originSsidDetailList
	 */
	public static void delSSID(SJmoLdevIndex ldevIndex, List<SJmoCuLdevIdInfo> cuLdevIdInfoList,
			List<SJmoSsidDetail> ssidDetailList, List<SJmoSsidDetail> originSsidDetailList) {
		// Takes the CU entry by list position, like deleteLdevID.
		SJmoCuLdevIdInfo cuLdevIdInfo = (SJmoCuLdevIdInfo) cuLdevIdInfoList.get(ldevIndex.getSCu());
		SJmoLdevIdInfo[] ldevIdInfo = cuLdevIdInfo.getLDEVIDInfo();

		short sLDKC = ldevIndex.getSLdkc();
		short sCU = ldevIndex.getSCu();
		short sLDEV = ldevIndex.getSLdev();

		SJmoSsidDetail moSsidDetail;
		int iIndex;
		int iCount = 0; // SSIDを削除できないLDEVの数

		// Only details for the same LDKC and CU whose range covers the LDEV are considered; at
		// most one detail is removed, because the loop breaks right after removing it.
		for (iIndex = 0; iIndex < ssidDetailList.size(); ++iIndex) {
			moSsidDetail = (SJmoSsidDetail) ssidDetailList.get(iIndex);

			// sLDKC、sCUでキー指定された範囲外のssidは何もせず、次へ
			if (moSsidDetail.getLDKC() != sLDKC || moSsidDetail.getCU() != sCU)
				continue;

			// getOriginSsidDetail returns a detail with SSID 0 when nothing in
			// originSsidDetailList covers the target LDEV, so getSSID can be read below without a
			// null check.
			SJmoSsidDetail originSsidDetail = getOriginSsidDetail(sLDKC, sCU, sLDEV, originSsidDetailList);

			short sStartLDEV = moSsidDetail.getStartLDEV();
			short sEndLDEV = moSsidDetail.getEndLDEV();

			// startLDEV~endLDEV範囲外にsLdevが存在する時は何もせず、次へ
			if (sStartLDEV > sLDEV || sLDEV > sEndLDEV)
				continue;

			// 範囲内に空き以外のLDEVがあるか、元のSSIDが設定されているかを数える
			for (int j = sStartLDEV; j <= sEndLDEV; j++) {

				// An LDEV counts as blocking unless it has LDEVID 1 and no original SSID covers
				// the target; the detail is removed only when no LDEV in its range blocks.
				// Example: when an original SSID exists every LDEV counts, so the detail is kept.
				// Range bounds are used directly as array positions.
				if (ldevIdInfo[j].getLDEVID() == 1 && originSsidDetail.getSSID() == 0) {

					continue;
				}
				iCount++;
			}

			if (iCount == 0) {
				// このssidDetailListを削除してループを抜ける
				ssidDetailList.remove(iIndex);
				break;
			}

		}

	}

	/**
	 * Returns the first original detail covering the LDEV, or a fresh detail with SSID 0 so
	 * callers can read getSSID without a null check.
	 */
	private static SJmoSsidDetail getOriginSsidDetail(short sLDKC, short sCU, short sLdevId,
			List<SJmoSsidDetail> originSsidDetailList) {

		SJmoSsidDetail originSsidDetail = null;

		boolean bRet = false;
		for (int i = 0; i < originSsidDetailList.size(); i++) {
			originSsidDetail = (SJmoSsidDetail) originSsidDetailList.get(i);
			if (originSsidDetail.getLDKC() == sLDKC && originSsidDetail.getCU() == sCU
					&& originSsidDetail.getStartLDEV() <= sLdevId && originSsidDetail.getEndLDEV() >= sLdevId) {

				bRet = true;
				break;
			}
		}
		if (!bRet) {
			originSsidDetail = new SJmoSsidDetail();
			originSsidDetail.setSSID(0);
		}
		return originSsidDetail;
	}

	/**
	 * エラーメッセージを出力します。
	 *
	 * @param func
	 * @param module
	 * @param error
	 * @param errColumnList
	 */
	public static void output_Error(int func, int module, int error, ArrayList errColumnList) {
		// When errColumnList is null this throws the plain error built from the three codes;
		// createFptVol calls it that way.
		if (errColumnList == null) {
			// エラー情報配列が無ければ、通常のエラーメッセージを出力
			SJctrError err = new SJctrError(func, module, error);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * CLPRNoをCLPR情報に変換します。
	 *
	 * @param iCLPR
	 * @return
	 */
	public static String s_iCLPR(int iCLPR) {
		String sCLPR;

		// Returns the decimal form of the number, e.g. 3 gives "3".
		sCLPR = Integer.toString(iCLPR);

		return sCLPR;
	}

	/**
	 * CLPR情報をCLPRNo情報に変換します。
	 *
	 * @param sCLPR
	 * @return
	 */
	public static int i_sCLPR(String sCLPR) {
		int iCLPR;

		// Expects "number:name", so "3:Name" gives 3. Without a colon indexOf returns -1 and
		// substring throws StringIndexOutOfBoundsException.
		int index = sCLPR.indexOf(":");

		iCLPR = Integer.parseInt(sCLPR.substring(0, index));

		return iCLPR;
	}

	/**
	 * CLPR情報をCLPR名情報に変換します。
	 *
	 * @param sCLPR
	 * @return
	 */
	public static String s_sCLPRName(String sCLPR) {
		String rtn;

		// Takes everything after the first colon, so "3:Name" gives "Name"; without a colon index
		// is -1 and the whole string is returned.
		int index = sCLPR.indexOf(":");

		rtn = sCLPR.substring(index + 1);

		return rtn;
	}

	/**
	 * 容量の単位を取得します。
	 *
	 * @param strUnit
	 * @return
	 */
	public static SJctrCapacityUtility.UNIT getUnit(String strUnit) {
		// Matching is exact and case sensitive; "BLOCK2" and every unrecognized string map to
		// BLOCK, and a null strUnit throws NullPointerException.
		if (strUnit.equals("TB")) {
			return SJctrCapacityUtility.UNIT.TB;

		} else if (strUnit.equals("GB")) {
			return SJctrCapacityUtility.UNIT.GB;

		} else if (strUnit.equals("MB")) {
			return SJctrCapacityUtility.UNIT.MB;

		} else if (strUnit.equals("CYL")) {
			return SJctrCapacityUtility.UNIT.CYL;

		} else if (strUnit.equals("BLOCK2")) {
			return SJctrCapacityUtility.UNIT.BLOCK;
		}
		return SJctrCapacityUtility.UNIT.BLOCK;
	}

	/**
	 * 容量をBlockからUNITへ変更します。<br>
	 * MB、GBは切り捨て、TBは切り上げ<br>
	 * 第2位まで表示<br>
	 *
	 * @param block
	 * @param unit
	 * @return
	 */
	public static String toUnitLBA_UP(long block, SJctrCapacityUtility.UNIT unit) {
		// A null unit returns the raw block count.
		if (unit == null) {
			return String.valueOf(block);
		}
		// A new DecimalFormat on each call means concurrent callers share no formatter; the
		// pattern always prints two decimals, e.g. 1.5 becomes "1.50".
		final Format BYTE_CHANGE_FORMAT = new DecimalFormat("0.00");

		String result = "";
		switch (unit) {
		case MB:
			// MB divides by 2048 blocks and rounds down at two places: 3000 blocks gives 1.4648...
			// and prints "1.46".
			BigDecimal bdBlock = new BigDecimal(block);
			BigDecimal bdBase = new BigDecimal(2048L);
			BigDecimal bdResult = bdBlock.divide(bdBase, 2, RoundingMode.DOWN);
			result = BYTE_CHANGE_FORMAT.format(bdResult);
			break;
		case GB:
			// GB divides by 2097152 (2048 times 1024), also rounding down, so 2097153 blocks
			// prints "1.00".
			BigDecimal bdBlock2 = new BigDecimal(block);
			BigDecimal bdBase2 = new BigDecimal(2097152L);
			BigDecimal bdResult2 = bdBlock2.divide(bdBase2, 2, RoundingMode.DOWN);
			result = BYTE_CHANGE_FORMAT.format(bdResult2);
			break;
		case TB:
			// TB divides by 2147483648 and rounds up, so any nonzero remainder adds 0.01: one
			// block prints "0.01".
			BigDecimal bdBlock3 = new BigDecimal(block);
			BigDecimal bdBase3 = new BigDecimal(2147483648L);
			BigDecimal bdResult3 = bdBlock3.divide(bdBase3, 2, RoundingMode.UP);
			result = BYTE_CHANGE_FORMAT.format(bdResult3);
			break;
		// CYL and BLOCK fall here and print the raw block count.
		default:
			result = String.valueOf(block);
			break;
		}
		return result;
	}

	/**
	 * 容量をBlockからUNITへ変更します。<br>
	 * MBは切り捨て、GB、TBは切り上げ<br>
	 * 第2位まで表示<br>
	 *
	 * @param block
	 * @param unit
	 * @return
	 */
	public static String toUnitLBA_ExpandUP(long block, SJctrCapacityUtility.UNIT unit) {
		if (unit == null) {
			return String.valueOf(block);
		}
		final Format BYTE_CHANGE_FORMAT = new DecimalFormat("0.00");

		String result = "";
		switch (unit) {
		case MB:
			BigDecimal bdBlock = new BigDecimal(block);
			BigDecimal bdBase = new BigDecimal(2048L);
			BigDecimal bdResult = bdBlock.divide(bdBase, 2, RoundingMode.DOWN);
			result = BYTE_CHANGE_FORMAT.format(bdResult);
			break;
		case GB:
			BigDecimal bdBlock2 = new BigDecimal(block);
			BigDecimal bdBase2 = new BigDecimal(2097152L);
			// Unlike toUnitLBA_UP, GB rounds up here: 2097153 blocks prints "1.01" instead of
			// "1.00".
			BigDecimal bdResult2 = bdBlock2.divide(bdBase2, 2, RoundingMode.UP);
			result = BYTE_CHANGE_FORMAT.format(bdResult2);
			break;
		case TB:
			BigDecimal bdBlock3 = new BigDecimal(block);
			BigDecimal bdBase3 = new BigDecimal(2147483648L);
			BigDecimal bdResult3 = bdBlock3.divide(bdBase3, 2, RoundingMode.UP);
			result = BYTE_CHANGE_FORMAT.format(bdResult3);
			break;
		default:
			result = String.valueOf(block);
			break;
		}
		return result;
	}

	/**
	 * 容量を取得します。
	 *
	 * @param str
	 * @param strUnit
	 * @return
	 */
	public static long getCapacity(String str, String strUnit) {
		long rtn = 0;
		// str must parse as a double for every unit; the final branch then parses it again as a
		// long, so "1.5" with any unit other than MB, GB or TB throws NumberFormatException.
		Double dSize = Double.parseDouble(str);

		if (strUnit.equals("TB")) {
			// Converts to blocks with the same 2048-per-MB factor the toUnit methods divide by;
			// longValue truncates, so 1.5 GB gives 3145728 and 0.0001 MB gives 0.
			dSize = dSize * 1024 * 1024 * 1024 * 2;
			rtn = dSize.longValue();
		} else if (strUnit.equals("GB")) {
			dSize = dSize * 1024 * 1024 * 2;
			rtn = dSize.longValue();
		} else if (strUnit.equals("MB")) {
			dSize = dSize * 1024 * 2;
			rtn = dSize.longValue();
		} else {
			rtn = Long.parseLong(str);
		}
		return rtn;
	}

	/**
	 * プール名を取得します。
	 *
	 * @param iPool
	 * @param PoolName
	 * @return
	 */
	public static String getPoolName(int iPool, String PoolName) {
		// For example name "Pool" and ID 5 give "Pool(5)".
		return PoolName + "(" + iPool + ")";
	}

	/**
	 * FB4/PG値に変換します。
	 *
	 * @param Mode
	 * @param VolID
	 * @return
	 */
	public static int[] getFB4PGNO(int Mode, int VolID) {

		int[] iVOLID = new int[2];

		// Splits a 1-based volume ID into an FB4 number and a position from 1 to 2048; mode 1
		// counts FB4 from 65 and any other mode from 16485. Example mode 1: 4097 gives {67, 1},
		// and an exact multiple such as 4096 gives {66, 2048} rather than position 0.
		if (Mode == 1) {

			if (VolID % 2048 == 0) {
				iVOLID[0] = VolID / 2048 + 65 - 1;
				iVOLID[1] = 2048;
			} else {
				iVOLID[0] = VolID / 2048 + 65;
				iVOLID[1] = VolID % 2048;
			}
		} else {
			if (VolID % 2048 == 0) {
				iVOLID[0] = VolID / 2048 + 16485 - 1;
				iVOLID[1] = 2048;
			} else {
				iVOLID[0] = VolID / 2048 + 16485;
				iVOLID[1] = VolID % 2048;
			}
		}
		return iVOLID;
	}

	/**
	 * 仮想ボリュームIDを取得します。
	 *
	 * @param Mode
	 * @param FB4
	 * @param PGID
	 * @return
	 */
	public static int getVVOLID(int Mode, int FB4, int PGID) {
		int iVOLID = 0;
		// Reverse of getFB4PGNO: mode 1 with {66, 2048} gives (66-65)*2048+2048 = 4096, and mode 2
		// with {16485, 3} gives 3.
		if (Mode == 1) {
			iVOLID = (FB4 - 65) * 2048 + PGID;
		} else {
			iVOLID = (FB4 - 16485) * 2048 + PGID;
		}
		return iVOLID;
	}

	/**
	 * インデックス情報からLDEV番を生成します。
	 * 
	 * @param ldevIndex
	 * @return
	 */
	public static int getLdevNumber(SJmoLdevIndex ldevIndex) {
		int rtn = 0;
		// Combines CU and LDEV as CU*256+LDEV and adds the LDKC value itself without scaling; CU
		// 3, LDEV 5, LDKC 0 gives 773.
		rtn = ldevIndex.getSLdkc() + (ldevIndex.getSCu() * 256) + ldevIndex.getSLdev();
		return rtn;
	}

	/**
	 * LDEV数からPG数を取得します。
	 *
	 * @param ldevList
	 * @param pgList
	 * @return
	 */
	public static int getPgNum(ArrayList ldevList, List pgList) {
		// ldevListに含まれるLDEVのPGをpgListに追加し、PG数を返す
		boolean bFlg;
		// Adds each distinct FB4 and PG pair from ldevList to pgList, which is changed in place,
		// and returns pgList's size, so pairs already present before the call are counted too. The
		// nested scan costs ldevList size times pgList size.
		for (int i = 0; i < ldevList.size(); ++i) {
			SJmoLdevDetail ldev = (SJmoLdevDetail) ldevList.get(i);
			bFlg = false;
			for (int j = 0; j < pgList.size(); ++j) {
				SJmoPgIndex pg = (SJmoPgIndex) pgList.get(j);
				if (pg.getFB4() == ldev.getIFB4()) {
					if (pg.getPG() == ldev.getIPG()) {
						bFlg = true;
						break;
					}
				}
			}
			if (!bFlg) {
				SJmoPgIndex wkPg = new SJmoPgIndex();
				wkPg.setFB4(ldev.getIFB4());
				wkPg.setPG(ldev.getIPG());
				pgList.add(wkPg);
			}
		}
		return pgList.size();
	}

	/**
	 * LDEVのPGごとのクイックフォーマット数の合計を取得します。
	 *
	 * @param ldevList
	 * @param pgList
	 * @param allPgDetailList
	 * @return
	 */
	public static int getPgNumQfCount(ArrayList ldevList, List pgList, ArrayList<SJmoPgDetail> allPgDetailList) {
		// ldevListに含まれるLDEVのPGをpgListに追加する
		int iCount = 0;
		boolean bFlg;
		for (int i = 0; i < ldevList.size(); ++i) {
			SJmoLdevDetail ldev = (SJmoLdevDetail) ldevList.get(i);
			bFlg = false;
			for (int j = 0; j < pgList.size(); ++j) {
				SJmoPgIndex pg = (SJmoPgIndex) pgList.get(j);
				if (pg.getFB4() == ldev.getIFB4()) {
					if (pg.getPG() == ldev.getIPG()) {
						bFlg = true;
						break;
					}
				}
			}
			// Quick format counts are added only when a PG is first added, so each PG counts once
			// and PGs already in pgList add nothing.
			if (!bFlg) {
				SJmoPgIndex wkPg = new SJmoPgIndex();
				wkPg.setFB4(ldev.getIFB4());
				wkPg.setPG(ldev.getIPG());
				pgList.add(wkPg);
				// PG詳細からクイックフォーマット数を加算
				int pg = Collections.binarySearch(allPgDetailList, wkPg);
				if (pg >= 0) {
					SJmoPgDetail pgDetail = (SJmoPgDetail) allPgDetailList.get(pg);
					iCount += pgDetail.getQuickFormatCount();
				}
			}
		}
		// Returns the summed quick format count, not the number of PGs.
		return iCount;
	}

	/**
	 * Counts distinct PGs of ldevList using a fresh list, so no earlier PGs are included.
	 */
	public static int getPgNum(ArrayList ldevList) {
		List list = new ArrayList();
		return getPgNum(ldevList, list);
	}

	/**
	 * 元となるLDEV情報をldevListに追加して返します。
	 *
	 * @param ldevList
	 * @param originLdevDtlList
	 * @return
	 */
	public static ArrayList<SJmoLdevDetail> getLDEVList(ArrayList<SJmoLdevDetail> ldevList,
			ArrayList<SJctrLDEVDetail> originLdevDtlList) {
		// Appends every original detail to the passed list, which is returned after being changed
		// in place.
		for (int i = 0; i < originLdevDtlList.size(); ++i) {
			SJmoLdevDetail detail = (SJmoLdevDetail) originLdevDtlList.get(i);
			ldevList.add(detail);
		}
		return ldevList;
	}

	/**
	 * LDEVステータス情報を元にクイックフォーマット中のLDEV情報を取得します。
	 *
	 * @param ldevDtlList
	 * @param LDEVStatuslList
	 * @return
	 */
	public static ArrayList<SJmoLdevDetail> getQFLdevList(List ldevDtlList, List LDEVStatuslList) {
		ArrayList<SJmoLdevDetail> ldevList = new ArrayList<SJmoLdevDetail>();
		for (int i = 0; i < ldevDtlList.size(); ++i) {
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ldevDtlList.get(i);
			// LDEVStatuslList must be sorted in the order its elements compare with an
			// SJmoLdevDetail; LDEVs missing from it are left out, and those found are kept only
			// when their status equals 9.
			int indexCnt = Collections.binarySearch(LDEVStatuslList, ldevDetail);

			if (indexCnt >= 0) {
				SJmoLdevStatusInfo ldev = (SJmoLdevStatusInfo) LDEVStatuslList.get(indexCnt);
				if (ldev.getLDEVStatus() == 9) {
					ldevList.add(ldevDetail);
				}
			}
		}

		return ldevList;
	}

	/**
	 * プールのステータス正常を判定します。
	 *
	 * @param pool
	 * @return
	 */
	public static boolean chkPoolStatus(SJmoPoolDetail pool) {
		boolean rtn = false;
		long lPoolStatus = pool.getPoolStatus();
		// The bit is cleared only after it is tested, so the XOR acts as a clear;
		// chkPoolStatus_DepOver tests that same bit on its own. The remaining value must equal one
		// of eight fixed values exactly, and any other combination returns false.
		if ((lPoolStatus & 0x20000000L) > 0) {
			// 0x20000000のビットは無視して判定する
			lPoolStatus = lPoolStatus ^ 0x20000000L;
		}
		if (lPoolStatus == 4101L) {
			rtn = true;
		} else if (lPoolStatus == 2147487750L) {
			rtn = true;
		} else if (lPoolStatus == 1073745926L) {
			rtn = true;
		} else if (lPoolStatus == 3221229574L) {
			rtn = true;
		} else if (lPoolStatus == 8392709L) {
			rtn = true;
		} else if (lPoolStatus == 2155876358L) {
			rtn = true;
		} else if (lPoolStatus == 1082134534L) {
			rtn = true;
		} else if (lPoolStatus == 3229618182L) {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * プールのステータス - 溢れ中(Defined-over)を判定します。
	 *
	 * @param pool
	 * @return
	 */
	public static boolean chkPoolStatus_DepOver(SJmoPoolDetail pool) {
		boolean rtn = false;
		long lPoolStatus = pool.getPoolStatus();
		// Looks only at the 0x20000000 bit; every other bit is ignored.
		if ((lPoolStatus & 0x20000000L) > 0) {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * RSGに対するLDEV情報リストのチェックを行う。
	 *
	 * @param ldevIndexList
	 * @param rsgUtil
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGLDEVtoLDEV(List<SJmoLdevIndex> ldevIndexList,
			SJctrResourceGroupUtility rsgUtil) {
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// Each LDEV the utility reports as impossible becomes one error row keyed by that LDEV
		// index, all with the same function 30, module 22 message; an empty result means all
		// passed.
		List<SJmoLdevIndex> NGLdevIndexList = rsgUtil.extractImpossibleLdev(ldevIndexList);

		for (SJmoLdevIndex NGLdevIndex : NGLdevIndexList) {
			SJctrError error = new SJctrError(30, 22, 105299);
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(NGLdevIndex, error);
			errColumnList.add(errColumn);
		}
		return errColumnList;
	}

	/**
	 * RSGに対するPG情報リストのチェックを行う。
	 *
	 * @param pgIndexList
	 * @param rsgUtil
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGPGtoPG(List<SJmoPgIndex> pgIndexList,
			SJctrResourceGroupUtility rsgUtil) {
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// Same as checkRSGLDEVtoLDEV but for PGs, with rows keyed by PG index and a separate
		// message number.
		List<SJmoPgIndex> NGPgIndexList = rsgUtil.extractImpossiblePg(pgIndexList);

		for (SJmoPgIndex NGPgIndex : NGPgIndexList) {
			SJctrError error = new SJctrError(30, 22, 105300);
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(NGPgIndex, error);
			errColumnList.add(errColumn);
		}

		return errColumnList;
	}

	/**
	 * List<SJmoRSGgetRsg>に所属しているPGIndexを取り出す。
	 *
	 * @param rsgList
	 *
	 * @return List<SJmoPgIndex> PGIndexリスト
	 */
	public static List<SJmoPgIndex> getRSGPGIndex(List<SJmoRSGgetRsg> rsgList) {
		List<SJmoPgIndex> pgIndexList = new ArrayList<SJmoPgIndex>();

		// Joins the PG lists of every resource group, keeping duplicates, and sorts the result so
		// callers can look PGs up with binarySearch.
		for (SJmoRSGgetRsg rsgDetail : rsgList) {
			List<SJmoPgIndex> OKPGIndexList = rsgDetail.getVdevs();
			pgIndexList.addAll(OKPGIndexList);
		}

		Collections.sort(pgIndexList);
		return pgIndexList;
	}

	/**
	 * RSGに対するLDEV情報リストのPGチェックを行う。
	 *
	 * @param ldevDetailList
	 * @param rsgUtil
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGLDEVPGtoLDEV(List<SJmoLdevDetail> ldevDetailList,
			SJctrResourceGroupUtility rsgUtil) {
		// 結果リスト
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		// ResourceにセットされているPGIndexリストを取得する。
		List<SJmoPgIndex> OKPGIndexList = getRSGPGIndex(rsgUtil.extractRsg());

		for (SJmoLdevDetail ldevDetail : ldevDetailList) {
			// LDEVs with getbVvol true are skipped; any other LDEV whose FB4 and PG pair is absent
			// from every resource group gets an error row keyed by the LDEV detail.
			if (!ldevDetail.getbVvol()) {
				SJmoPgIndex pgIndex = createPgIndex(ldevDetail.getIFB4(), ldevDetail.getIPG());
				int iIndex = Collections.binarySearch(OKPGIndexList, pgIndex);
				if (iIndex >= 0) {
					// RSGにセットされているPG情報に含まれていたので、OK
					continue;
				}

				// IndexのPGは、RSGにセットされているPG情報に含まれていなかったので、ここで結果に追加する。
				SJctrError error = new SJctrError(30, 22, 105301);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevDetail, error);
				errColumnList.add(errColumn);
			}
		}
		return errColumnList;
	}

	/**
	 * RSGに対するLDEV情報リストのPGチェックを行う。
	 *
	 * @param ldevDetailList
	 * @param rsgUtil
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGLDEVDetailtoPG(List<SJmoLdevDetail> ldevDetailList,
			SJctrResourceGroupUtility rsgUtil) {
		// 結果リスト
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		// ResourceにセットされているPGIndexリストを取得する。
		List<SJmoPgIndex> OKPGIndexList = getRSGPGIndex(rsgUtil.extractRsg());

		for (SJmoLdevDetail ldevDetail : ldevDetailList) {
			// Same test as checkRSGLDEVPGtoLDEV, but the row is keyed by the PG index with the PG
			// message, and one row is added per failing LDEV, so a PG shared by several LDEVs
			// appears more than once.
			if (!ldevDetail.getbVvol()) {
				SJmoPgIndex pgIndex = createPgIndex(ldevDetail.getIFB4(), ldevDetail.getIPG());
				int iIndex = Collections.binarySearch(OKPGIndexList, pgIndex);
				if (iIndex >= 0) {
					// RSGにセットされているPG情報に含まれていたので、OK
					continue;
				}

				// IndexのPGは、RSGにセットされているPG情報に含まれていなかったので、ここで結果に追加する。
				SJctrError error = new SJctrError(30, 22, 105300);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pgIndex, error);
				errColumnList.add(errColumn);
			}
		}
		return errColumnList;
	}

	/**
	 * RSGに対するLDEV情報リストとScatterdの有無によるPGチェックを行う。
	 *
	 * @param ldevDetailList
	 * @param rsgUtil
	 * @param pgList
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGLDEVDetailtoPGColumn(List<SJmoLdevDetail> ldevDetailList,
			SJctrResourceGroupUtility rsgUtil, List<SJmoPgScatteredInfo> pgList) {
		// 結果リスト
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		// ResourceにセットされているLDEVIndexリストを取得する。
		List<SJmoLdevIndex> OKLDEVIndexList = getRSGLDEVIndex(rsgUtil.extractRsg());

		// LDEVs listed in any resource group pass; binarySearch uses the sorted list from
		// getRSGLDEVIndex and relies on an SJmoLdevDetail comparing against its SJmoLdevIndex
		// elements.
		for (SJmoLdevDetail ldevDetail : ldevDetailList) {
			int iIndex = Collections.binarySearch(OKLDEVIndexList, ldevDetail);
			if (iIndex >= 0) {
				// RSGにセットされているLDEV情報に含まれていたので、OK
				continue;
			}

			boolean bMatch = false;

			SJmoPgIndex wkPg = createPgIndex(ldevDetail.getIFB4(), ldevDetail.getIPG());
			// Replaces the LDEV's PG with the top PG of its scattered group from pgList, so LDEVs
			// spread over several PGs of one group report a single PG.
			wkPg = SJctrComCVSUtility.getTopScatteredPG(pgList, wkPg);

			// Every key in this list is an SJmoPgIndex, so the cast holds; the scan keeps one
			// error row per PG however many failing LDEVs share it.
			for (int i = 0; i < errColumnList.size(); i++) {
				SJmoPgIndex errPg = (SJmoPgIndex) ((SJctrErrorColumnData) errColumnList.get(i)).getKeyObj();
				if (errPg.getFB4() == wkPg.getFB4() && errPg.getPG() == wkPg.getPG()) {
					bMatch = true;
					break;
				}
			}

			if (!bMatch) {
				// 未登録のPGのため、ここで結果に追加する。
				SJctrError error = new SJctrError(30, 22, 105302);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(wkPg, error);
				errColumnList.add(errColumn);
			}
		}

		return errColumnList;
	}

	/**
	 * RSGに対するLDEVの関連プールのチェックを行う。
	 *
	 * @param ldevDetailList
	 * @param poolVolList
	 * @param rsgUtil
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGPOOLtoLDEV(List<SJctrLDEVDetail> ldevDetailList,
			List<SJmoPoolVolDetail> poolVolList, SJctrResourceGroupUtility rsgUtil) {
		// 結果リスト
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		for (SJctrLDEVDetail ldevDetail : ldevDetailList) {
			// Only volumes with getbAouVvol true are checked; others never produce a row.
			if (ldevDetail.getbAouVvol()) {
				ArrayList<SJmoLdevIndex> poolVol = new ArrayList<SJmoLdevIndex>();
				ArrayList<SJmoLdevIndex> poolVolOne = new ArrayList<SJmoLdevIndex>();
				SJmoPoolIndex pool = new SJmoPoolIndex();
				pool.setPoolId(ldevDetail.getIRelationPoolID());
				// poolVolList must be sorted by pool ID for binarySearch; if the pool is missing
				// or has no volumes, poolVolOne stays empty and is passed as it is.
				int poolIndex = Collections.binarySearch(poolVolList, pool);
				if (poolIndex >= 0) {
					SJmoPoolVolDetail poolVolInf = (SJmoPoolVolDetail) poolVolList.get(poolIndex);
					poolVol = poolVolInf.getAlPoolInfo();
					if (poolVol != null && poolVol.size() > 0) {
						poolVolOne.add((SJmoLdevIndex) poolVol.get(0));
					}
				}

				// プールボリュームの先頭1件がRSGで操作できない場合はNG
				List<SJmoLdevIndex> NGLdevIndexList = rsgUtil.extractImpossibleLdev(poolVolOne);
				// Only the first pool volume is checked, and the row is keyed by the LDEV detail,
				// not by the pool volume.
				if (NGLdevIndexList.size() >= 1) {

					SJctrError error = new SJctrError(30, 22, 105308);
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevDetail, error);
					errColumnList.add(errColumn);
				}

			}
		}
		return errColumnList;
	}

	/**
	 * RSGに対する仮想ボリュームの関連プールのチェックを行う。
	 *
	 * @param ldevDetailList
	 * @param poolVolList
	 * @param rsgUtil
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGPOOLtoVVOL(List<SJctrHDPLDEVDetail> ldevDetailList,
			List<SJmoPoolVolDetail> poolVolList, SJctrResourceGroupUtility rsgUtil) {
		// 結果リスト
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		for (SJctrHDPLDEVDetail ldevDetail : ldevDetailList) {
			// Same steps as checkRSGPOOLtoLDEV, applied to SJctrHDPLDEVDetail rows with the same
			// message number.
			if (ldevDetail.getbAouVvol()) {
				ArrayList<SJmoLdevIndex> poolVol = new ArrayList<SJmoLdevIndex>();
				ArrayList<SJmoLdevIndex> poolVolOne = new ArrayList<SJmoLdevIndex>();
				SJmoPoolIndex pool = new SJmoPoolIndex();
				pool.setPoolId(ldevDetail.getIRelationPoolID());
				int poolIndex = Collections.binarySearch(poolVolList, pool);
				if (poolIndex >= 0) {
					SJmoPoolVolDetail poolVolInf = (SJmoPoolVolDetail) poolVolList.get(poolIndex);
					poolVol = poolVolInf.getAlPoolInfo();
					if (poolVol != null && poolVol.size() > 0) {
						poolVolOne.add((SJmoLdevIndex) poolVol.get(0));
					}
				}

				// プールボリュームの先頭1件がRSGで操作できない場合はNG
				List<SJmoLdevIndex> NGLdevIndexList = rsgUtil.extractImpossibleLdev(poolVolOne);
				if (NGLdevIndexList.size() >= 1) {

					SJctrError error = new SJctrError(30, 22, 105308);
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevDetail, error);
					errColumnList.add(errColumn);
				}

			}
		}
		return errColumnList;
	}

	/**
	 * List<SJmoRSGgetRsg>に所属しているLDEVIndexを取り出す。
	 *
	 * @param rsgList
	 *
	 * @return List<SJmoLdevIndex> LDEVIndexリスト
	 */
	public static List<SJmoLdevIndex> getRSGLDEVIndex(List<SJmoRSGgetRsg> rsgList) {
		List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>();

		// Joins every resource group's LDEV list, keeping duplicates, and sorts it for the
		// binarySearch in checkRSGLDEVDetailtoPGColumn.
		for (SJmoRSGgetRsg rsgDetail : rsgList) {
			List<SJmoLdevIndex> OKLDEVIndexList = rsgDetail.getLdevs();
			ldevIndexList.addAll(OKLDEVIndexList);
		}

		Collections.sort(ldevIndexList);

		return ldevIndexList;
	}

	/**
	 * PGインデックスを作る。
	 *
	 * @param iFB4
	 * @param iPG
	 *
	 * @return SJmoPgIndex
	 */
	public static SJmoPgIndex createPgIndex(int iFB4, int iPG) {
		SJmoPgIndex createPgIndex = new SJmoPgIndex();
		createPgIndex.setFB4(iFB4);
		createPgIndex.setPG(iPG);
		return createPgIndex;
	}

	/**
	 * ResouceGroupに含まれているかチェックを行う。（LDEV単位）
	 *
	 *
	 * @param ldevIndex
	 * @param rsgUty
	 *
	 * @return true:含まれている。 false:含まれていない。
	 */
	public static boolean checkLdevOfRSG(SJmoLdevIndex ldevIndex, SJctrResourceGroupUtility rsgUty) {
		boolean rtn = false;
		// Wraps the single index in a list because extractLdev works on lists; any returned
		// element means the LDEV is included.
		List<SJmoLdevIndex> ldevList = new ArrayList<SJmoLdevIndex>();
		ldevList.add(ldevIndex);
		List<SJmoLdevIndex> extLdevList = rsgUty.extractLdev(ldevList);
		if (extLdevList.size() > 0) {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * ResouceGroupに含まれているかチェックを行う。（PG単位）
	 *
	 *
	 * @param pgIndex
	 * @param rsgUty
	 *
	 * @return true:含まれている。 false:含まれていない。
	 */
	public static boolean checkPgOfRSG(SJmoPgIndex pgIndex, SJctrResourceGroupUtility rsgUty) {
		boolean rtn = false;
		// Same one-element approach as checkLdevOfRSG, using extractPg.
		List<SJmoPgIndex> pgList = new ArrayList<SJmoPgIndex>();
		pgList.add(pgIndex);
		List<SJmoPgIndex> extPgList = rsgUty.extractPg(pgList);
		if (extPgList.size() > 0) {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * プールのTse属性を取得します。
	 *
	 * @param pool
	 * @return
	 */
	public static int getTseAttribute_PoolDetail(SJmoPoolDetail pool) {
		int rtn = 0;
		// Even pool IDs give 2 and odd IDs give 1, the same mapping getTseAttribute_LdevDetail
		// applies; pool 4 gives 2 and pool 7 gives 1.
		if (pool.getPoolId() % 2 == 0) {
			rtn = 2;
		} else {
			rtn = 1;
		}
		return rtn;
	}

	/**
	 * LDEVのTse属性を取得します。
	 *
	 * @param ldevList
	 * @return
	 */
	public static int getTseAttribute_LdevDetail(List ldevList) {
		int rtn = 0;
		int wkPoolSts = 0;
		int wkTseAttri = 0;
		// Collects two bit sets over all LDEVs: in wkTseAttri bit 1 marks a TSE volume and bit 2 a
		// non-TSE volume; in wkPoolSts bit 1 marks an even related pool ID and bit 2 an odd one.
		for (int i = 0; i < ldevList.size(); ++i) {
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) ldevList.get(i);
			if (ldev.getbTseVol()) {
				wkTseAttri |= 1;
			} else {
				wkTseAttri |= 2;
			}
			if (ldev.getIRelationPoolID() % 2 == 0) {
				wkPoolSts |= 1;
			} else {
				wkPoolSts |= 2;
			}
		}

		// Only all-TSE lists get a pool-based value: all even pools give 2, all odd give 1, mixed
		// give 3. All non-TSE gives 0, and a mix of TSE and non-TSE gives 3. An empty list leaves
		// wkTseAttri at 0, which is not 2, so it also gives 3. Example: TSE LDEVs in pools 4 and 6
		// give 2.
		if (wkTseAttri == 1) {
			if (wkPoolSts == 1) {
				rtn = 2;
			} else if (wkPoolSts == 2) {
				rtn = 1;
			} else {
				rtn = 3;
			}
		} else if (wkTseAttri != 2) {
			rtn = 3;
		}
		return rtn;
	}

	/**
	 * ウィザードでのメッセージダイアログ(OK,CANCEL)の生成
	 *
	 * @param errorDetail エラー内容
	 * @param listener   OKボタン押下時のリスナ
	 * @param dc		 ウィザードのデータコントローラ
	 * @return
	 */
	public static SJctrRelatedDispDataObject createOkCancelMsgDialog(int errorDetail, SJctrItemSelectListener listener,
			SJctrWizardDataController dc) {
		SJctrRelatedDispDataObject related = getMessageDataObject(errorDetail, dc);
		// The message controller is looked up from the wizard owner using the object just created,
		// then given OK with the listener and Cancel with no listener.
		SJctrMessageDataController msgDC = (SJctrMessageDataController) dc.getOwner().getDataController(related);
		msgDC.addButton(SJctrMessageDataController.MD_OK, listener);
		msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
		return related;
	}

	/**
	 * ウィザードでのメッセージダイアログ(OK)の生成
	 *
	 * @param errorDetail エラー内容
	 * @param listener OKボタン押下時のリスナ
	 * @param dc ウィザードのデータコントローラ
	 * @param args
	 * @return
	 */
	public static SJctrRelatedDispDataObject createOkCancelMsgDialogEx(int errorDetail, SJctrItemSelectListener listener,
			SJctrWizardDataController dc, Object... args) {
		SJctrRelatedDispDataObject related = getMessageDataObject(errorDetail, dc);
		SJctrMessageDataController msgDC = (SJctrMessageDataController) dc.getOwner().getDataController(related);
		// Only an OK button is added, with the listener when one is given and without one
		// otherwise; no Cancel button is added.
		if (listener != null) {
			msgDC.addButton(SJctrMessageDataController.MD_OK, listener);
		} else {
			msgDC.addButton(SJctrMessageDataController.MD_OK);
		}
		if (args != null || args.length > 0) {
			msgDC.setErrColumnOnlyTableParam(args);
		}
		return related;
	}

	/**
	 * メッセージダイアログ用のデータオブジェクトを生成します。
	 *
	 * @param errorDetail
	 * @param dc
	 * @return
	 */
	public static SJctrRelatedDispDataObject getMessageDataObject(int errorDetail, SJctrWizardDataController dc) {
		// IDs are passed as strings; function 30 and module 22 are the same codes makeError and
		// the resource group checks use, with errorDetail as the message number.
		String strFuncID = Integer.toString(30);
		String strModuleID = Integer.toString(22);
		String strMsgID = Integer.toString(errorDetail);
		SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
		SJctrRelatedDispDataObject related = dc.createMsgDialog(msg);
		return related;
	}

	/**
	 * 実行結果からLDEVごとのステータス一覧を作成します。
	 *
	 * @param func
	 * @param module
	 * @param sourceList
	 * @param resultList 実行結果のリスト
	 */
	public static ArrayList<SJctrError> createStatusList(int func, int module, List<SJctrLDEVDetail> sourceList,
			SanList resultList) throws SanDataException {

		ArrayList<SJctrError> statusList = new ArrayList<SJctrError>();
		// Both lists are sorted in place, so the caller's sourceList order changes and the
		// returned statuses follow that sorted order, one per source LDEV.
		ArrayList<SJctrLDEVErrorInfo> keyedResultList = SJctrLDEVErrorInfo.createList(resultList);

		Collections.sort(keyedResultList);
		Collections.sort(sourceList);

		for (SJctrLDEVDetail ldev : sourceList) {
			// Each LDEV is looked up by binarySearch in the sorted error info list; an LDEV with
			// no result row gets an error with code 0 for the given function and module.
			int found = Collections.binarySearch(keyedResultList, ldev);
			SJctrError status = null;
			if (found >= 0) {
				SJctrLDEVErrorInfo result = keyedResultList.get(found);
				status = result.createError();
			} else {
				status = new SJctrError(func, module, 0);
			}
			statusList.add(status);
		}
		return statusList;
	}

	/**
	 * StorageNavigatorの権限を取得し、ベースロール権限を持つか、または
	 * 管理者モードかを判定する。
	 *
	 * @param dc
	 * @return <li>true:管理者権限あり,管理者モードの時</li>
	 *         <li>false:管理者権限なし,管理者モードじゃない時</li>
	 */
	public static boolean chkBaseRole(SJctrDataController dc) {
		boolean rtn = false;
		// 権限コンテナ生成(権限コンテナをTopコントローラから取得する)
		SJctrAuthorizeSVP svp = new SJctrAuthorizeSVP();
		// The container comes from the owning controller, and the SVP check reads the same
		// container. Either authority 143 in the role resource container or a passing chkRole
		// gives true; chkRole runs only when the authority check fails.
		SJctrAuthorizeContainer container = dc.getOwner().getAuthorizeContainer();
		svp.setContainer(container);

		if (container.getRoleResourceContainer().checkAuthority(143)
				|| svp.chkRole()) {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * エラーコードからSJcExceptionを生成するユーティリティ
	 *
	 * @param errCode
	 * @return
	 */
	public static SJcException makeException(int errCode) {
		// Wraps makeError, so the exception always carries function 30 and module 22.
		return makeError(errCode).createException();
	}

	public static SJctrError makeError(int errCode) {
		SJctrError err = new SJctrError(30, 22, errCode);
		return err;
	}

	/**
	 * レスポンスのErrorInfoのMessageIdを確認し、エラーの場合は例外をスローする。
	 *
	 * @param sanObject レスポンス
	 */
	public static void checkErrorSanResponse(SanObject sanObject) {
		// 入力エラーチェック
		if (sanObject == null) {
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(), "checkErrorSanResponse",
					"parameter is null.");
			throw SJctrCVSUtility.makeException(107001);
		}

		// getMessageId already turns a SanDataException while reading ErrorInfo or MessageId into
		// the 107001 exception.
		int[] messageId = SJctrCVSUtility.getMessageId(sanObject);

		// MessageId[1]が0の場合、正常終了とする。
		if (messageId[1] == 0) {
			return;
		} else { // 異常発生
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(), "checkErrorSanResponse",
					"An error has occurred.");

			// Element 0 packs function and module as function*100+module, so 3022 gives function
			// 30 and module 22; element 1 is the error number, and 0 there means success.
			int funcCode = (int) (messageId[0] / 100);
			int moduleCode = (int) (messageId[0] % 100);
			int errorCode = messageId[1];
			SJctrError err = new SJctrError(funcCode, moduleCode, errorCode);

			throw err.createException();
		}
	}

	/**
	 * オブジェクトが持つ"ErrorInfo"のMessageIdを取得する。
	 *
	 * @param sanObject レスポンス
	 * @return MessageId
	 */
	public static int[] getMessageId(SanObject sanObject) {
		// 入力エラーチェック
		if (sanObject == null) {
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(), "getMessageId", "parameter is null.");
			throw SJctrCVSUtility.makeException(107001);
		}

		int[] messageId = null;
		try {
			// Any SanDataException while reading is logged and replaced by the 107001 exception,
			// so callers only see SJcException.
			SanObject errorInfo = sanObject.getObj("ErrorInfo");
			messageId = errorInfo.getIntArray("MessageId");
		} catch (SanDataException e) {
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(), "getMessageId", e.getMessage());
			throw SJctrCVSUtility.makeException(107001);
		}
		return messageId;
	}

	/**
	 * 指定した取得種別でSJmoThroughRmiDataからSanResponseを取得する。
	 *
	 * @param kind_IF 取得種別
	 * @param dc データコントローラ
	 * @return SanResponse
	 */
	public static SanResponse getSJmoThroughRmiData(SJmoGetThroughRmiData kind_IF, SJctrDataController dc){
		List<SanResponse> rmiData = new ArrayList<SanResponse>();
		if (kind_IF == null || dc == null) {
			// 入力エラーチェック
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(), "getSJmoThroughRmiData",
					"parameter is null.");
			throw SJctrCVSUtility.makeException(107001);
		}
		// Wraps the kind in a direct get with no range and an empty filter; the same wrapper
		// instance is the lookup key in the returned map, so the proxy's result for this request
		// is found by it.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind = kind_IF;
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filter = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filter);
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct, false);
		set.add(directWrapper);
		Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);

		rmiData = (List<SanResponse>) map.get(directWrapper);

		// Only the first response is returned, so the list must not be empty.
		return rmiData.get(0);
	}



	/**
	 * ALUのIDとLDEVIDの対応情報を取得する
	 * @param unBindLdevDetailList 対象ALUリスト
	 * @param dc データコントローラ
	 * @return LDEVIDをキーとしたALU IDのマップ
	 */
	public static HashMap<String, byte[]> getAluIdMap(
			List<SJctrUnbindLdevInfo> unBindLdevDetailList, SJctrDataController dc) {
		if (null == unBindLdevDetailList || null == dc) {
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(), "getAluIdMap",
					"parameter is null.");
			throw SJctrCVSUtility.makeException(107001);
		}

		HashMap<String, byte[]> aluLdevMap = new HashMap<String, byte[]>();
		try {
			SJmoGetAgent modelAgent = dc.getOwner().getModelAgent();
			SanRequest aluIdRequest = modelAgent
					.newRequest("VVOLreadConglomerateLuId");
			SanList reqLdevsList = aluIdRequest
					.newList("Ldevs");
			// Each LDEV is sent as an Id array holding LDKC, CU and LDEV in that order.
			for (SJctrUnbindLdevInfo targetAluLdev : unBindLdevDetailList) {
				int[] setLdevId = new int[3];
				setLdevId[0] = targetAluLdev.getSLdkc();
				setLdevId[1] = targetAluLdev.getSCu();
				setLdevId[2] = targetAluLdev.getSLdev();
				SanObject id = reqLdevsList.addObj();
				id.putIntArray("Id", setLdevId);
			}

			SJmoGetThroughRmiData requestKind = new SJctrGetThroughRmiDataAluId(
					aluIdRequest);
			SanResponse aluIdResult = getSJmoThroughRmiData(requestKind, dc);
			// Throws if the response's MessageId reports an error, before any row is read.
			checkErrorSanResponse(aluIdResult);

			SanList resultList = aluIdResult
					.getList("Ldevs");

			for (SanObject resultData : resultList) {
				int[] ldevIdwork = resultData
						.getIntArray("Id");
				SJmoLdevIndex setLdevId = new SJmoLdevIndex();
				// Each Id element is masked to 0 to 255 before narrowing to short, and the map key
				// is the index's toString, so lookups must use a key built the same way.
				setLdevId.setLdevIndex((short) (ldevIdwork[0] & 0xff),
						(short) (ldevIdwork[1] & 0xff),
						(short) (ldevIdwork[2] & 0xff));

				SanObject aluResultObj = resultData
						.getObj("Alu");
				// Rows without an Alu object are left out of the map, so get returns null for
				// those LDEVs.
				if (null == aluResultObj) {
					continue;
				}
				byte[] aluId = aluResultObj.getByteArray("Id");
				aluLdevMap.put(setLdevId.toString(), aluId);
			}
		} catch (SanDataException ex) {
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(),
					"getAluIdMap", ex.getMessage());
			throw SJctrCVSUtility.makeException(107001);
		}
		return aluLdevMap;
	}

	/**
	 * ALU に対するbindsluが存在するかチェックする。
	 *
	 * @param unBindLdevDetailList ALUリスト
	 * @param dc WizardWindowのデータコントローラ
	 * @param uc ユーザコントローラ
	 * @param ldevDetailList LDEVリスト
	 * @return Aluのbindsluリスト
	 */
	public static List<SJctrUnbindLdevInfo> getcompAluList(
			List<SJctrUnbindLdevInfo> unBindLdevDetailList,
			SJctrWizardWindowDC dc, SJctrUserController uc,
			List<SJmoLdevDetail> ldevDetailList) {
		if (null == unBindLdevDetailList || null == dc || null == uc
				|| null == ldevDetailList) {
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(), "getcompAluList",
					"parameter is null.");
			throw SJctrCVSUtility.makeException(107001);
		}

		List<SJctrUnbindLdevInfo> compAluLdevList = new ArrayList<SJctrUnbindLdevInfo>();
		try {
			// ALUデータの取得
			SJmoGetAgent modelAgent = dc.getOwner().getModelAgent();
			SanRequest aluBindCheckRequest = modelAgent
					.newRequest("VVOLreadBoundSluInfo");
			SanList reqLdevsList = aluBindCheckRequest.newList(
					"Alus");
			for (SJctrUnbindLdevInfo unBindAluLdev : unBindLdevDetailList) {
				int[] setLdevId = new int[3];
				setLdevId[0] = unBindAluLdev.getSLdkc();
				setLdevId[1] = unBindAluLdev.getSCu();
				setLdevId[2] = unBindAluLdev.getSLdev();
				SanObject ldev = reqLdevsList.addObj();
				// Unlike getAluIdMap, each entry nests the Id under an Ldev object inside the Alus
				// list.
				SanObject id = ldev.newObj("Ldev");
				id.putIntArray("Id", setLdevId);
			}

			SJmoGetThroughRmiData requestKind = new SJctrGetThroughRmiDataAluBindSlu(
					aluBindCheckRequest);
			SanResponse aluBindSluResult = getSJmoThroughRmiData(requestKind, dc);

			checkErrorSanResponse(aluBindSluResult);

			SanList resultList = aluBindSluResult.getList(
					"Alus");

			// Each Alus entry must carry its own ErrorInfo with a zero error number; the first
			// failing entry throws and no bind lists are built.
			for (SanObject alusObject : resultList) {
				// 各ALUのエラーチェック
				checkErrorSanResponse(alusObject);

			}
			compAluLdevList = setBindSluIdList(resultList, unBindLdevDetailList, dc, ldevDetailList);
		} catch (SanDataException ex) {
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(),
					"getcompAluList", ex.getMessage());
			throw SJctrCVSUtility.makeException(107001);
		}
		return compAluLdevList;
	}

	private static List<SJctrUnbindLdevInfo> setBindSluIdList(SanList alusList,
			List<SJctrUnbindLdevInfo> unBindLdevDetailList,
			SJctrDataController dc, List<SJmoLdevDetail> ldevDetailList) {
		List<SJctrUnbindLdevInfo> compAluLdevList = new ArrayList<SJctrUnbindLdevInfo>();
		HashMap<String, List<int[]>> bindSluLdevIdMap = new HashMap<String, List<int[]>>();
		try {
			// Builds a map from each ALU's LDEV key, made by toString of a masked SJmoLdevIndex,
			// to the raw Id arrays of its bound SLUs.
			for (SanObject alusObject : alusList) {

				SanObject alusIdObj = alusObject.getObj("Ldev");
				int[] targetAluId = alusIdObj.getIntArray("Id");
				SJmoLdevIndex bindSlu = new SJmoLdevIndex();
				bindSlu.setLdevIndex((short) (targetAluId[0] & 0xff),
						(short) (targetAluId[1] & 0xff),
						(short) (targetAluId[2] & 0xff));

				List<int[]> bindSluList = new ArrayList<int[]>();
				SanList slusSanList = alusObject.getList("Slus");
				// An ALU without a Slus list gets no map entry, so setBindSluData skips it.
				if (null == slusSanList) {
					continue;
				}
				for (SanObject slusObject : slusSanList) {
					SanObject sluLdev = slusObject.getObj("Ldev");
					int[] bindSluId = sluLdev.getIntArray("Id");
					bindSluList.add(bindSluId);
				}
				bindSluLdevIdMap.put(bindSlu.toString(), bindSluList);
			}
		} catch (SanDataException ex) {
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(),
					"setBindSluIdList", ex.getMessage());
			throw SJctrCVSUtility.makeException(107001);
		}
		compAluLdevList = setBindSluData(unBindLdevDetailList, dc, ldevDetailList, bindSluLdevIdMap);
		return compAluLdevList;
	}

	private static List<SJctrUnbindLdevInfo> setBindSluData(
			List<SJctrUnbindLdevInfo> unBindLdevDetailList,
			SJctrDataController dc, List<SJmoLdevDetail> ldevDetailList,
			HashMap<String, List<int[]>> bindSluLdevIdMap) {
		List<SJctrUnbindLdevInfo> compAluLdevList = new ArrayList<SJctrUnbindLdevInfo>();
		List<SJmoLdevDetail> sluLdevList = new ArrayList<SJmoLdevDetail>();

		// Sorts the caller's list in place for binarySearch; the cast requires ldevDetailList to
		// be an ArrayList and throws ClassCastException otherwise.
		Collections.sort((ArrayList<SJmoLdevDetail>) ldevDetailList);

		for (SJctrUnbindLdevInfo aluLdev : unBindLdevDetailList) {

			// The ALU is looked up by its own toString, which must give the same key as
			// SJmoLdevIndex.toString for any bind list to be found.
			List<int[]> bindSluList = bindSluLdevIdMap.get(aluLdev
					.toString());
			if (null == bindSluList) {
				continue;
			}

			for (int[] bindSluId : bindSluList) {
				SJmoLdevIndex bindSlu = new SJmoLdevIndex();
				bindSlu.setLdevIndex((short) (bindSluId[0] & 0xff),
						(short) (bindSluId[1] & 0xff),
						(short) (bindSluId[2] & 0xff));
				// SLUs absent from ldevDetailList are not passed to getDpSluIdMap.
				int index = Collections.binarySearch(ldevDetailList, bindSlu);
				if (index >= 0) {
					sluLdevList.add(ldevDetailList.get(index));
				}
			}
		}
		// SLU IDs are fetched once for all ALUs together rather than once per ALU.
		HashMap<String, byte[]> sluIdMap = SJctrTiReplicationUtility.getDpSluIdMap(
				sluLdevList, dc);
		for (SJctrUnbindLdevInfo aluLdev : unBindLdevDetailList) {

			List<byte[]> unBindSluIdList = new ArrayList<byte[]>();
			List<int[]> bindSluList = bindSluLdevIdMap.get(aluLdev
					.toString());
			if (null == bindSluList) {
				continue;
			}

			for (int[] bindSluId : bindSluList) {
				SJmoLdevIndex bindSlu = new SJmoLdevIndex();
				bindSlu.setLdevIndex((short) (bindSluId[0] & 0xff),
						(short) (bindSluId[1] & 0xff),
						(short) (bindSluId[2] & 0xff));
				// An SLU missing from sluIdMap adds a null, so list positions stay aligned with
				// bindSluList.
				unBindSluIdList.add(sluIdMap.get(bindSlu.toString()));
			}
			aluLdev.setBindSluIdList(unBindSluIdList);
			// Only ALUs with a bind list reach the result; the same objects are returned after
			// setBindSluIdList changes them.
			compAluLdevList.add(aluLdev);
		}
		return compAluLdevList;
	}


	/**
	 * 本処理で発生したシステムエラーを、指定したメッセージIDのエラーに置き換える。
	 *
	 * @param e
	 *            元となるエラー
	 * @param errCode
	 *            メッセージID
	 * @return eがnullまたは本処理のシステムエラーの場合はerrCodeの例外、それ以外はe
	 */
	public static SJcException convCvsLogicErrorException(SJcException e, int errCode) {
		SJcException err = e;
		// A null e, or one whose message is function 30, module 22, message 107001, the code
		// methods here throw for null parameters and read failures, is replaced by a new exception
		// for errCode; every other exception is returned unchanged.
		if (e != null) {
			SJcMessage msgObj = e.getMsg();
			if (!msgObj.getFunctionID().equals(Integer.toString(30))) {
				return err;
			}
			if (!msgObj.getModuleID().equals(Integer.toString(22))) {
				return err;
			}
			if (!msgObj.getMsgID().equals(Integer.toString(107001))) {
				return err;
			}
		}
		err = makeException(errCode);
		return err;
	}

	/**
	 * Sanresponseのエラーコードが7000番台であるか判定する。
	 * 
	 * @param responseData
	 * @return true：7000番台, false：7000番台ではない
	 * @throws SanDataException
	 */
	public static boolean chkSanresponseDetailErr(SanResponse responseData)
			throws SanDataException {

		boolean result = false;
		try {
			if (null == responseData) {
				SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(),
						"chkSanresponseDetailErr", "responseData is null.");
				throw SJctrCVSUtility.makeException(107001);
			}

			// ErrorCode is read from ErrorInfo, not MessageId; 7000 through 7999 gives true, so
			// 7123 gives true and 8000 false.
			SanObject errInfo = responseData.getObj("ErrorInfo");
			int errCode = errInfo.getInt("ErrorCode");
		
			if (7000 <= errCode && errCode < 8000) {
				result = true;
			}
		} catch (SanDataException e) {
			SJctrLogUty.error(SJctrCVSUtility.class.getSimpleName(),
					"chkSanresponseDetailErr", e.getMessage());
			throw SJctrCVSUtility.makeException(107001);
		}

		return result;
	}

	/**
	 * 対象ストレージのサブシステムのステータスをチェックする。
	 * 
	 * @return true ：ストレージステータス確認OK
	 * 		   false : ストレージステータスチェックNG
	 */
	public static boolean checkSubSystemStatus() {
		SJmoSubsystemStatusMgr subSystemStatMGR = new SJmoSubsystemStatusMgr(
				SJdsSupplierMgr.getSupplierMgr().getDKCDKUStatusInfo(),
				SJdsSupplierMgr.getSupplierMgr().getAllLookList());
		
			// Only status values 1 and 5 pass; every other value returns false.
			int subSyStatus = subSystemStatMGR.getSubsystemStatus();

			switch (subSyStatus) {
			case 1:
				return true;
			case 5:	
				return true;
			default:
				return false;
			}
	}

	/**
	 * システムRSGに対するLDEV情報リストのチェックを行う。
	 *
	 * @param ldevIndexList
	 * @param rsgUtil
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkSysRSGLDEVtoLDEV(List<SJmoLdevIndex> ldevIndexList,
			SJctrResourceGroupUtility rsgUtil) {
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// LDEVs the utility finds in the system resource group each get an error row keyed by the
		// LDEV index.
		List<SJmoLdevIndex> NGLdevIndexList = rsgUtil.extractLdevInSysRsg(ldevIndexList);

		for (SJmoLdevIndex NGLdevIndex : NGLdevIndexList) {
			SJctrError error = new SJctrError(30, 22, 205176);
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(NGLdevIndex, error);
			errColumnList.add(errColumn);
		}
		return errColumnList;
	}


	/**
	 * システムRSGに対するPG情報リストのチェックを行う。
	 *
	 * @param pgIndexList
	 * @param rsgUtil
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkSysRSGPGtoPG(List<SJmoPgIndex> pgIndexList,
			SJctrResourceGroupUtility rsgUtil) {
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// Same as checkSysRSGLDEVtoLDEV but for PGs, with rows keyed by PG index.
		List<SJmoPgIndex> NGPgIndexList = rsgUtil.extractPgInSysRsg(pgIndexList);

		for (SJmoPgIndex NGPgIndex : NGPgIndexList) {
			SJctrError error = new SJctrError(30, 22, 205177);
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(NGPgIndex, error);
			errColumnList.add(errColumn);
		}

		return errColumnList;
	}

	/**
	 * システムRSGに対するLDEV情報リストとScatterdの有無による PGチェックを行う。
	 *
	 * @param ldevDetailList
	 * @param rsgUtil
	 * @param pgList
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkSysRSGLDEVtoPGScattered(List<SJmoLdevDetail> ldevDetailList,
			SJctrResourceGroupUtility rsgUtil, List<SJmoPgScatteredInfo> pgList) {
		// 結果リスト
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		// Sorts the caller's list in place, which requires an ArrayList, before asking for the
		// LDEVs outside the system resource group.
		Collections.sort((ArrayList<SJmoLdevDetail>) ldevDetailList);

		// システムRSG以外に含まれるLdevIndexリストを取得する。
		List<SJmoLdevIndex> OKLDEVIndexList = rsgUtil.extractLdevExceptSysRsg(ldevDetailList);


		for (SJmoLdevDetail ldevDetail : ldevDetailList) {
			// Searches without sorting, so the list from extractLdevExceptSysRsg must already be
			// in comparator order.
			int iIndex = sortAndBinarySearch(OKLDEVIndexList, ldevDetail, false);

			if (iIndex >= 0) {
				// システムRSG以外に含まれていたので、OK
				continue;
			}

			boolean bMatch = false;

			// As in checkRSGLDEVDetailtoPGColumn, a failing LDEV reports the top PG of its
			// scattered group, and the scan below keeps one row per PG.
			SJmoPgIndex wkPg = createPgIndex(ldevDetail.getIFB4(), ldevDetail.getIPG());
			wkPg = SJctrComCVSUtility.getTopScatteredPG(pgList, wkPg);

			for (int i = 0; i < errColumnList.size(); i++) {
				SJmoPgIndex errPg = (SJmoPgIndex) errColumnList.get(i).getKeyObj();
				if (errPg.getFB4() == wkPg.getFB4() && errPg.getPG() == wkPg.getPG()) {
					bMatch = true;
					break;
				}
			}

			if (!bMatch) {
				// 未登録のPGのため、ここで結果に追加する。
				SJctrError error = new SJctrError(30, 22, 205177);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(wkPg, error);
				errColumnList.add(errColumn);
			}
		}

		return errColumnList;
	}

	/**
	 * システムRSGに対するLDEV情報リストのPGチェックを行う。
	 *
	 * @param ldevDetailList
	 * @param rsgUtil
	 *
	 * @return List<SJctrErrorColumnData>のエラー結果をセットして返す。
	 */
	public static ArrayList<SJctrErrorColumnData> checkSysRSGLDEVPGtoLDEV(List<SJmoLdevDetail> ldevDetailList,
			SJctrResourceGroupUtility rsgUtil) {
		// 結果リスト
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		for (SJmoLdevDetail ldevDetail : ldevDetailList) {
			// LDEVs flagged as AOU or QS virtual volumes are skipped; any other LDEV whose PG lies
			// in the system resource group gets a row keyed by the LDEV detail.
			if (!ldevDetail.getbAouVvol() && !ldevDetail.getbQsVvol()) {
				SJmoPgIndex pgIndex = createPgIndex(ldevDetail.getIFB4(), ldevDetail.getIPG());
				if (rsgUtil.isSelRscPgInSysRsg(pgIndex)) {
					SJctrError error = new SJctrError(30, 22, 205176);
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevDetail, error);
					errColumnList.add(errColumn);

				}
			}
		}
		return errColumnList;
	}

	/**
	 * Sorts list in place only when flg is true; with false the caller must supply a list already
	 * sorted, or the binarySearch result is undefined.
	 */
	private static int sortAndBinarySearch(List list, Object obj, boolean flg) {
		// ソートが必要な場合はソートしてから二分探索する
		if (flg) {
			Collections.sort(list);
		}
		return Collections.binarySearch(list, obj);
	}

	/**
	 * 対象プールに対応するFPT-Volのステータス(normal)を判定します
	 *
	 * @param pool
	 * @param ldevStatusList
	 *
	 * @return true:すべてのFPTVolStatusがnormal / false:FPTVolStatus nomal以外が存在する
	 */
	public static boolean checkFptVolLdevStatus(SJmoPoolDetail pool, List ldevStatusList) {
		boolean rtn = false;
		// Data mode 2 returns true without checking any volume.
		if (pool.getIDataMode() == 2) {
			rtn = true;
		} else {
			List<SJmoLdevIndex> fptVolList = pool.getAlFptVolInfo();
			// Every FPT volume must be found in ldevStatusList, which must be sorted for
			// binarySearch, with status 1; the first missing or non-1 volume ends the scan with
			// false. A pool with no FPT volumes also returns false.
			if (0 < fptVolList.size()) {
				rtn = true;
				for (int i = 0; i < fptVolList.size(); ++i) {
					SJmoLdevIndex frpVol = (SJmoLdevIndex) fptVolList.get(i);
					int ldevIndex = Collections.binarySearch(ldevStatusList, frpVol);
					if (ldevIndex < 0) {
						SJctrLogUty.warn(className, "checkFptVolLdevStatus", "ldevStatus notFound");
						rtn = false;
						break;
					}
					SJmoLdevStatusInfo ldevStatus = (SJmoLdevStatusInfo) ldevStatusList.get(ldevIndex);
					if (ldevStatus.getLDEVStatus() != 1) {
						SJctrLogUty.warn(className, "checkFptVolLdevStatus", "ldevStatus not Normal");
						rtn = false;
						break;
					}
				}
			} else {
				SJctrLogUty.warn(className, "checkFptVolLdevStatus", "FPT-Vol is nothing");
			}

		}
		return rtn;
	}

	/**
	 * LDEVID残数確認
	 *
	 * @param ldevnum 必要LDEV数
	 * @param iEmuGroup EMUグループ
	 * @param cuLdevIdInfoListOpe LDEVIDリスト
	 * @param newLdevIdListOpe 作成予定LDEVリスト
	 * @param iEmuType EMUアイテム
	 * @param ldevUty LDEV共通処理
	 * @param rsgUty リソースグループ登録情報共通処理
	 * @param iTseAttri Tse属性
	 * @param vldevList vldevリスト
	 * @param iRsgId ResourceGroupID
	 * @param iMaxCU MAXCU情報
	 * @param comUty 共通処理
	 * @param startLdevIndex 検索開始LDEV
	 * @param Interval 採番間隔
	 * @return
	 */
	public static boolean checkLDEVID(int ldevnum, int iEmuGroup, List<SJmoCuLdevIdInfo> cuLdevIdInfoListOpe,
			List<SJctrLDEVDetail> newLdevIdListOpe, int iEmuType, SJmoRscUtilLdev ldevUty,
			SJctrResourceGroupUtility rsgUty, int iTseAttri, List<SJmoHUVMVirtualLdev> vldevList, int iRsgId,
			int iMaxCU, SJctrComUtility comUty, SJmoLdevIndex startLdevIndex, short Interval ){
		boolean ret = true;
		short sLdkc = startLdevIndex.getSLdkc();
		short sCu = startLdevIndex.getSCu();
		short sLdev = startLdevIndex.getSLdev();
		// Each step moves Interval+1 LDEVs past the last one chosen; Interval 0 moves to the very
		// next number.
		short sInterval = (short) (Interval + 1);
		// The loop counts accepted LDEVs; getFreeLDEV does not mark its result as used, so moving
		// the start position is what keeps the next search from returning the same LDEV.
		for (int i = 0; i < ldevnum; ++i) {
			SJmoLdevIndex freeLdev = getFreeLDEV(sLdkc, sCu, sLdev, iEmuGroup,
					cuLdevIdInfoListOpe, iEmuType, ldevUty, rsgUty,
					iTseAttri, comUty.getCVSUtility(), vldevList);
			// MAX CUチェック
			if (freeLdev.getSCu() < iMaxCU && freeLdev.getSCu() != -1) {
				// A free LDEV in another resource group is not added; decrementing i repeats this
				// iteration and, because i is then never the last index, the start still moves
				// past the rejected LDEV.
				if (iRsgId == rsgUty.getRsgId(freeLdev)) {
					SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();
					wkLDEV.setLdevIndex(freeLdev.getSLdkc(), freeLdev.getSCu(),
							freeLdev.getSLdev());
					newLdevIdListOpe.add(wkLDEV);
				}else{
					// RSG内のボリュームが見つかるまで再検索
					--i;
				}
				if(i != ldevnum - 1){
					sLdkc = freeLdev.getSLdkc();
					sCu = freeLdev.getSCu();
					sLdev = freeLdev.getSLdev();
					// Wraps into the next CU: LDEV 250 with a step of 10 gives 260, so the search
					// resumes at CU+1, LDEV 4.
					if((sLdev + sInterval) > 255){
						sCu++;
						sLdev = (short) (sLdev + sInterval - 256);
					}else{
						sLdev+=sInterval;
					}
					// Stepping past the last usable CU before all LDEVs are found also gives
					// false.
					if (sCu >= iMaxCU) {
						ret = false;
						break;
					}
				}
			}else{
				ret = false;
				break;
			}
		}

		return ret;

	}

	/**
	 * FPTLDEV実体化処理
	 *
	 * @param ldevnum 必要LDEV数
	 * @param iEmuGroup EMUグループ
	 * @param cuLdevIdInfoListOpe LDEVIDリスト
	 * @param newLdevIdListOpe 作成予定LDEVリスト
	 * @param iEmuType EMUアイテム
	 * @param ldevUty LDEV共通処理
	 * @param rsgUty リソースグループ登録情報共通処理
	 * @param iTseAttri Tse属性
	 * @param vldevList vldevリスト
	 * @param iRsgId ResourceGroupID
	 * @param comUty 共通処理
	 * @param ssidDetailList SSIDリスト
	 * @param ssidSummaryListOpe SSID概要情報
	 * @param ssidUty SSID共通処理
	 * @param startLdevIndex 検索開始LDEV
	 * @param Interval 採番間隔
	 */
	public static void createFptVol(int ldevnum, int iEmuGroup, List<SJmoCuLdevIdInfo> cuLdevIdInfoListOpe,
			List<SJctrLDEVDetail> newLdevIdListOpe, int iEmuType, SJmoRscUtilLdev ldevUty,
			SJctrResourceGroupUtility rsgUty, int iTseAttri, List<SJmoHUVMVirtualLdev> vldevList, int iRsgId,
			SJctrComUtility comUty, List<SJmoSsidDetail> ssidDetailList, List<SJmoSsidSummary> ssidSummaryListOpe,
			SJmoRscUtilSsid ssidUty , SJmoLdevIndex startLdevIndex, short Interval ){

		// Passes Tse attribute 0, so no CU parity filter applies, and the first SSID summary's
		// MaxCUCount as the CU limit.
		if (checkLDEVID(ldevnum, iEmuGroup, cuLdevIdInfoListOpe, newLdevIdListOpe, iEmuType, ldevUty, rsgUty, 0, vldevList,
				iRsgId, ssidSummaryListOpe.get(0).getMaxCUCount(), comUty, startLdevIndex, Interval)) {
			// FPT-Vol実体作成
			for (int i = 0; i < newLdevIdListOpe.size(); ++i){
				SJctrLDEVDetail ldev = (SJctrLDEVDetail)newLdevIdListOpe.get(i);

				ldev.setIEmulationType(iEmuType);

				// An SSID already covering the LDEV is reused; otherwise a free one is searched
				// from 4, and -1 from getSpaceSSID throws through output_Error.
				int wkSSID = getSSID(ldev.getSLdkc(),
						ldev.getSCu(), ldev.getSLdev(), ssidDetailList);

				if (wkSSID == 0) {
					int iSsId = 4;
					wkSSID = getSpaceSSID(iSsId, ssidDetailList, ssidUty, ldev);
				}

				if (wkSSID == -1) {
					output_Error(30, 22, 105131, null);
				}

				ldev.setISSID(wkSSID);

				// If no detail covers the LDEV yet, one is added; setSSID returns a new list that
				// is assigned to the local variable, so later LDEVs in this loop see it but the
				// caller's list object is unchanged.
				if (getSSID(ldev.getSLdkc(), ldev.getSCu(),
						ldev.getSLdev(), ssidDetailList) == 0) {
					ssidDetailList = setSSID(ldev.getSLdkc(),
							ldev.getSCu(), ldev.getSLdev(),
							ldev.getISSID(), ssidDetailList,
							ssidSummaryListOpe.get(0).getSSIDBoundary());
				}
			}

		} else {
			// LDEVの残数不足
			int iErrorCnt = ldevnum - newLdevIdListOpe.size();
			String[] msgArg = {Integer.toString(iErrorCnt)};
			SJctrError err = new SJctrError(30, 22, 105132);
			SJcException exp = err.createException();
			((SJcMessage)exp.getMsg()).setMsg_argument(msgArg);
			throw exp;
		}

	}
	/**
	 * PoolRSG毎のFPTpool必要数チェック
	 *
	 * @param PoolIndexList プールインデックスリスト
	 * @param PoolDetailList プール詳細リスト
	 * @param PoolNameList プール名リスト
	 * @param poolVolList poolVOLリスト
	 * @param rsgUty リソースグループ登録情報共通処理
	 * @param cuLdevIdInfoList LDEVIDリスト
	 * @param ldevUty LDEV共通処理
	 * @param iTseAttri
	 * @param cvsUty CVS関連共通処理
	 * @param vldevList vldevリスト
	 *
	 * @return true:必要数を確保できる false:確保できない
	 */
	public static boolean chkRsgPoolFptNum(List PoolIndexList, List<SJmoPoolDetail> PoolDetailList, List<SJmoPoolNameInfo> PoolNameList,
			List<SJmoPoolVolDetail> poolVolList, SJctrResourceGroupUtility rsgUty, List<SJmoCuLdevIdInfo> cuLdevIdInfoList,
			SJmoRscUtilLdev ldevUty,int iTseAttri, SJctrComCVSUtility cvsUty, List<SJmoHUVMVirtualLdev> vldevList ) {
		boolean rtn = true;
		// Pools are grouped by the resource group of their first pool volume; each group needs
		// MAX_FPT LDEVs per pool, so a group of three pools needs three free OPEN-V LDEVs in that
		// group. The first group that cannot be covered returns false.
		List wkRsgPoolList = getRsgPoolList(PoolIndexList, PoolDetailList, PoolNameList, poolVolList, rsgUty);

		for(int i = 0;i<wkRsgPoolList.size();++i){
			ArrayList<SJctrPoolDetail> wkList = ( ArrayList<SJctrPoolDetail>)wkRsgPoolList.get(i);
			SJctrPoolDetail pool = wkList.get(0);
			int iRsgId = getPoolVolRsgId(pool, rsgUty);
			int iMaxNum = MAX_FPT * wkList.size();
			// EMUタイプはOPEN-Vで固定
			int iEmuGroup = cvsUty.getEmuTypeGroup("OPEN-V");
			int iEmu = cvsUty.getEmu("OPEN-V");
			// chkFptRemainingLDEVNum stops counting as soon as iMaxNum is reached.
			if(!chkFptRemainingLDEVNum( iEmuGroup, cuLdevIdInfoList,iEmu,ldevUty,rsgUty,iTseAttri,cvsUty,vldevList,iRsgId,iMaxNum)){
				rtn = false;
				break;
			}

		}
		return rtn;
	}

	/**
	 * FPTLDEV操作対象リスト生成
	 *
	 * @param PoolIndexList プールインデックスリスト
	 * @param PoolDetailList プール詳細リスト
	 * @param PoolNameList プール名リスト
	 * @param poolVolList poolVOLリスト
	 *
	 * @return 作成したFPTのLDEVリスト
	 */
	public static ArrayList<SJctrLDEVDetail> createCtrPoolDetailFptVol(List PoolIndexList, List<SJmoPoolDetail> PoolDetailList,
			List<SJmoPoolNameInfo> PoolNameList, List<SJmoPoolVolDetail> poolVolList, SJmoRscUtilLdev ldevUty,
			SJctrResourceGroupUtility rsgUty,SJctrComUtility comUty,SJmoRscUtilSsid ssidUty,
			List<SJmoCuLdevIdInfo> cuLdevIdInfoListOpe, List<SJmoSsidSummary> ssidSummaryListOpe,
			List<SJmoSsidDetail> ssidDetailListOpe, SJctrWizardDataController dc , boolean [] VVolID) {

		List wkRsgPoolList = getRsgPoolList(PoolIndexList, PoolDetailList, PoolNameList, poolVolList, rsgUty);
		ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();
		// Works on copies of the LDEV ID table and SSID list so the caller's tables stay as they
		// were; the same copies carry through all groups, so LDEVs chosen for one group are
		// already marked used when the next group searches.
		List<SJmoCuLdevIdInfo> wkcuLdevIdInfoListOpe = cloneLDEVID(cuLdevIdInfoListOpe);
		List<SJmoSsidDetail> wkssidDetailListOpe = cloneSSIDDetail(ssidDetailListOpe);
		for(int i = 0;i<wkRsgPoolList.size();++i){
			ArrayList<SJctrPoolDetail> wkList = ( ArrayList<SJctrPoolDetail>)wkRsgPoolList.get(i);
			// VVolID is shared and updated by every call, so each FPT volume gets a distinct
			// virtual volume ID.
			rtn.addAll(createFptLdevList(wkList,  ldevUty, rsgUty, comUty,ssidUty , wkcuLdevIdInfoListOpe,
					ssidSummaryListOpe, wkssidDetailListOpe, dc, VVolID));
		}

		return rtn;
	}
	/**
	 * LDEVリストの内容をLDEVID情報とSSID情報に反映する
	 *
	 * @param ldevList LDEVリスト
	 * @param cvsUty CVS関連共通処理
	 * @param cuLdevIdInfoListOpe LDEVIDリスト
	 * @param ssidDetailListOpe SSIDリスト
	 * @param ssidSummaryListOpe SSID概要情報
	 */
	public static void createLDEV(List<SJctrLDEVDetail> ldevList,SJctrComCVSUtility cvsUty,
			List<SJmoCuLdevIdInfo> cuLdevIdInfoListOpe, List<SJmoSsidDetail> ssidDetailListOpe,
			List<SJmoSsidSummary> ssidSummaryListOpe) {
		for(int i = 0 ; i < ldevList.size(); ++i){
			 SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);
			// The emulation group is derived from the LDEV's emulation type name, then
			// createLDEVID marks the number used in the ID table.
			String strEmu = cvsUty.getEmulationTypeName(ldev.getIEmulationType());
			int iEmuGrouopID = cvsUty.getEmuTypeGroup(strEmu);
			createLDEVID( ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), iEmuGrouopID, cuLdevIdInfoListOpe);



			if (getSSID(ldev.getSLdkc(), ldev.getSCu(),
					ldev.getSLdev(), ssidDetailListOpe) == 0) {
				List ssidList = setSSID(ldev.getSLdkc(),
						ldev.getSCu(), ldev.getSLdev(),
						ldev.getISSID(), ssidDetailListOpe,
						ssidSummaryListOpe.get(0).getSSIDBoundary());
				// setSSID returns a new list, so its contents are copied back into
				// ssidDetailListOpe in place, and callers holding that list then see the new
				// detail.
				ssidDetailListOpe.clear();
				ssidDetailListOpe.addAll(ssidList);
			}
		}

	}

	/**
	 * PoolRSG操作対象リスト生成
	 *
	 * @param PoolIndexList プールインデックスリスト
	 * @param PoolDetailList プール詳細リスト
	 * @param PoolNameList プール名リスト
	 * @param poolVolList poolVOLリスト
	 * @param rsgUty リソースグループ登録情報共通処理
	 *
	 * @return RSGIdごとのプールリスト
	 */
	public static List getRsgPoolList(List PoolIndexList, List<SJmoPoolDetail> PoolDetailList, List<SJmoPoolNameInfo> PoolNameList,
			List<SJmoPoolVolDetail> poolVolList, SJctrResourceGroupUtility rsgUty) {

		List wkRsgPoolList = new ArrayList();
		ArrayList<SJctrPoolDetail> ctrPoolList = createCtrPoolDetail(PoolIndexList, PoolDetailList, PoolNameList, poolVolList);

		for(int i = 0; i<ctrPoolList.size();++i){
			SJctrPoolDetail targetPool = (SJctrPoolDetail)ctrPoolList.get(i);
			// Pools without pool volume details get -1 and are grouped together.
			int targetRsgId = getPoolVolRsgId(targetPool, rsgUty);

			ArrayList addWkList = new ArrayList();

			// Each group holds pools with one resource group ID, in order of first appearance;
			// comparing against any member finds the group, and a group found is never empty, so
			// size != 0 marks a match.
			for(int j = 0 ; j<wkRsgPoolList.size();++j){
				ArrayList wkList = (ArrayList<SJctrPoolDetail>)wkRsgPoolList.get(j);
				for(int k = 0 ;k <wkList.size(); ++k ){
					SJctrPoolDetail soucePool = (SJctrPoolDetail)wkList.get(k);
					if(targetRsgId == getPoolVolRsgId( soucePool, rsgUty)){
						addWkList = wkList;
						break;
					}
				}
			}

			if(addWkList.size() != 0){
				addWkList.add(targetPool);
			}else{
				ArrayList newList = new ArrayList();
				newList.add(targetPool);
				wkRsgPoolList.add(newList);
			}
		}
		return wkRsgPoolList;
	}

	/**
	 * SJctrPoolDetail生成
	 *
	 * @param PoolIndexList プールインデックスリスト
	 * @param PoolDetailList プール詳細リスト
	 * @param PoolNameList プール名リスト
	 * @param poolVolList poolVOLリスト
	 *
	 * @return SJctrPoolDetailリスト
	 */
	public static ArrayList<SJctrPoolDetail> createCtrPoolDetail(List PoolIndexList, List<SJmoPoolDetail> PoolDetailList, List<SJmoPoolNameInfo> PoolNameList,
			List<SJmoPoolVolDetail> poolVolList) {

		ArrayList PoolList = new ArrayList();

		// PoolDetailList must be sorted by pool for binarySearch; pools not found and pools for
		// which isPoolDedup returns true are left out. With a null PoolDetailList the result is
		// empty and the next two steps do nothing.
		if(PoolDetailList != null){
			for(int i = 0;i <	PoolIndexList.size(); ++i	){
				SJmoPoolIndex pool = (SJmoPoolIndex)PoolIndexList.get(i);
				int poolIndex = Collections.binarySearch(PoolDetailList, pool);
				if(poolIndex >= 0){
					SJmoPoolDetail poolDetail = (SJmoPoolDetail)PoolDetailList.get(poolIndex);
					SJctrPoolDetail newPool = new SJctrPoolDetail();
					newPool.setData(poolDetail);
					if(!newPool.isPoolDedup()){
						PoolList.add(newPool);
					}
				}
			}

		}

		// Names, and below them pool volume details, are looked up by pool ID in their sorted
		// lists; a pool missing from either list keeps its current value.
		if(PoolNameList != null){
			for(int i = 0;i <	PoolList.size(); ++i	){
				SJctrPoolDetail PoolDetail = (SJctrPoolDetail)PoolList.get(i);
				SJmoPoolIndex pool = new SJmoPoolIndex();
				pool.setPoolId(PoolDetail.getPoolId());
				int poolIndex = Collections.binarySearch(PoolNameList, pool);
				if(poolIndex >= 0){
					SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo)PoolNameList.get(poolIndex);
					PoolDetail.setPoolName(poolNameInfo.getStrName());
				}
			}
		}

		if(poolVolList != null){
			for(int i = 0;i <	PoolList.size(); ++i	){
				SJctrPoolDetail PoolDetail = (SJctrPoolDetail)PoolList.get(i);
				SJmoPoolIndex pool = new SJmoPoolIndex();
				pool.setPoolId(PoolDetail.getPoolId());
				int poolIndex = Collections.binarySearch(poolVolList, pool);
				if(poolIndex >= 0){
					SJmoPoolVolDetail poolVolInfo = (SJmoPoolVolDetail)poolVolList.get(poolIndex);
					PoolDetail.setPoolVolDetail(poolVolInfo);
				}
			}
		}
		return PoolList;
	}

	/**
	 * RSGIDの取得
	 *
	 * @param pool
	 * @param rsgUty リソースグループ登録情報共通処理
	 *
	 * @return RSGID
	 */
	public static int getPoolVolRsgId(SJctrPoolDetail pool, SJctrResourceGroupUtility rsgUty) {

		int iRsgId = -1;
		// Uses only the first pool volume; -1 when the pool has no volume details or an empty
		// volume list.
		if (pool.getPoolVolDetail() != null) {
			if (pool.getPoolVolDetail().getAlPoolInfo().size() > 0) {
				SJmoLdevIndex ldev = (SJmoLdevIndex) pool.getPoolVolDetail().getAlPoolInfo().get(0);
				iRsgId = rsgUty.getRsgId(ldev);
			}
		}

		return iRsgId;
	}

	/**
	 * FptLdevリスト
	 *
	 * @param PoolList
	 * @param ldevUty
	 * @param rsgUty
	 * @param comUty
	 * @param ssidUty
	 * @param cuLdevIdInfoListOpe
	 * @param ssidSummaryListOpe
	 * @param ssidDetailListOpe
	 * @param dc
	 * @param VVolID
	 * @return
	 */
	public static ArrayList<SJctrLDEVDetail> createFptLdevList(List PoolList, SJmoRscUtilLdev ldevUty,
			SJctrResourceGroupUtility rsgUty,SJctrComUtility comUty,SJmoRscUtilSsid ssidUty,
			List<SJmoCuLdevIdInfo> cuLdevIdInfoListOpe, List<SJmoSsidSummary> ssidSummaryListOpe,
			List<SJmoSsidDetail> ssidDetailListOpe, SJctrWizardDataController dc , boolean [] VVolID) {

		ArrayList rtn = new ArrayList();
		SJmoLdevIndex startLdevIndex = new SJmoLdevIndex();
		// The first pool searches from LDKC 0, CU 0, LDEV 0.
		startLdevIndex.setLdevIndex((short)0, (short)0, (short)0);


		for(int i = 0 ; i<PoolList.size();++i){
			SJctrPoolDetail poolDetail = (SJctrPoolDetail)PoolList.get(i);
			// Each pool must have pool volume details with at least one volume; the first volume's
			// resource group decides where the FPT LDEVs are placed.
			SJmoLdevIndex ldev = (SJmoLdevIndex)poolDetail.getPoolVolDetail().getAlPoolInfo().get(0);

			ArrayList ldevDetail = createFptLdevDetail(MAX_FPT, ldevUty, rsgUty, comUty,ssidUty,
					cuLdevIdInfoListOpe, ssidSummaryListOpe, ssidDetailListOpe, dc, VVolID, rsgUty.getRsgId(ldev),
					startLdevIndex);

			// Marks the new LDEVs used in the shared tables before the next pool searches.
			createLDEV(ldevDetail, comUty.getCVSUtility(), cuLdevIdInfoListOpe , ssidDetailListOpe , ssidSummaryListOpe);

			rtn.addAll(ldevDetail);
			for(int j = 0; j<ldevDetail.size();++j){
				SJctrLDEVDetail detail = (SJctrLDEVDetail)ldevDetail.get(j);
				if(poolDetail != null){
					detail.setStrPoolName(poolDetail.getPoolName());
					detail.setIRelationPoolID(poolDetail.getPoolId());
					// Each new LDEV gets the pool's name, ID, RAID level, drive type, pool type
					// and encryption, and a fixed threshold of 80.
					detail.setSRelationThreshold( (short)80);
					detail.setIRaidLevel(comUty.getCVSUtility().getRaidLevel(comUty.getCVSUtility().toRaidLevelDisplay(poolDetail)));
					detail.setstrDriveTypeRPM(comUty.getCVSUtility().toDriveTypeDisplay(poolDetail));
					detail.setBPoolType(poolDetail.isOpen());
					detail.setIDpEncrypt(poolDetail.getIEncrypt());
				}

				// 次のプールは最後に作成したLDEVの次から検索する
				if(j == ldevDetail.size()-1){
					startLdevIndex = new SJmoLdevIndex();
					short sLdev = (short) (detail.getSLdev()+ 1);
					startLdevIndex.setLdevIndex(detail.getSLdkc(), detail.getSCu(),sLdev );
				}
			}
		}

return rtn;
	}

	/**
	 * FPTLDEVを必要な数を作成
	 *
	 * @param iNum
	 * @param ldevUty
	 * @param rsgUty
	 * @param comUty
	 * @param ssidUty
	 * @param cuLdevIdInfoListOpe
	 * @param ssidSummaryListOpe
	 * @param ssidDetailListOpe
	 * @param dc
	 * @param VVolID
	 * @param iRsgId
	 * @param startLdevIndex
	 * @return
	 */
	public static ArrayList<SJctrLDEVDetail> createFptLdevDetail(int iNum, SJmoRscUtilLdev ldevUty,
			SJctrResourceGroupUtility rsgUty, SJctrComUtility comUty, SJmoRscUtilSsid ssidUty,
			List<SJmoCuLdevIdInfo> cuLdevIdInfoListOpe, List<SJmoSsidSummary> ssidSummaryListOpe,
			List<SJmoSsidDetail> ssidDetailListOpe, SJctrWizardDataController dc , boolean [] VVolID,
			int iRsgId, SJmoLdevIndex startLdevIndex) {
		ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();
		int iEmu = comUty.getCVSUtility().getEmu("OPEN-V");
		// SSIDs are searched in a private copy of the SSID list, so choices here do not change
		// ssidDetailListOpe; createLDEV later writes the final SSIDs there.
		List<SJmoSsidDetail> ssidDetailList = cloneSSIDDetail(ssidDetailListOpe);

		List<SJmoHUVMVirtualLdev> vldevList = (List<SJmoHUVMVirtualLdev>) dc
				.getCache(SJmoGetHUVMVirtualLdev.class);
		int iEmuGroup = comUty.getCVSUtility().getEmuTypeGroup("OPEN-V");

		int iVVOLID = 0;
		// Interval 0 and Tse attribute 0 are passed, so LDEVs are taken consecutively from
		// startLdevIndex with no CU parity filter.
		createFptVol(iNum , iEmuGroup, cuLdevIdInfoListOpe, rtn, iEmu, ldevUty, rsgUty, 0, vldevList,
				iRsgId,comUty,ssidDetailList, ssidSummaryListOpe, ssidUty, startLdevIndex, (short)0);
		for (int i = 0; i < rtn.size(); ++i) {
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) rtn.get(i);
			ldev.setByVolumeType((byte) 3);
			ldev.setByVolumeFlag((byte) comUty.getCVSUtility().getEmuFlg(comUty.getCVSUtility().getEmulationTypeName(iEmu)));
			ldev.setSLUSEEmlCount((short) 1);
			ldev.setILUPathNumber(0);
			ldev.setByCurrentMPBladeID((byte) -1);
			ldev.setStrLdevName("");
			// Takes the first unused ID in VVolID and marks it used, so the next LDEV, or the next
			// pool, receives a different ID.
			int[] wkID  = getNonUsedVVOLID(VVolID ,iVVOLID );
			// getVVOLID with mode 2 turns the returned FB4 and PG back into the 1-based ID, so
			// minus one is the array index. Example: VVolID {true, true, false} gives index 2, FB4
			// 16485 and PG 3. When no entry is free the pair stays {0, 0}, the index is negative
			// and nothing is marked.
			int iUsedIdx = getVVOLID(2, wkID[0], wkID[1]) - 1;
			if (iUsedIdx >= 0 && iUsedIdx < VVolID.length) {
				VVolID[iUsedIdx] = true;
				iVVOLID = iUsedIdx + 1;
			}
			ldev.setIFB4(wkID[0]);
			ldev.setIPG(wkID[1]);
			ldev.setIVdev(1);
			ldev.setSCLPR((short) 0);
			ldev.setCLPRName(getClprName(dc, ldev.getSCLPR()));
			// Capacity is computed for 40 TB of OPEN-V; elements 0, 1 and 2 of the result feed the
			// LBA size, the LDEV size after halving, and the total LBA.
			Double minSize = Double.parseDouble(Long.toString(40));
			long[] lMaxLBA = comUty.getCVSUtility().getCapacity(minSize,
					 "TB", comUty.getCVSUtility().getEmu("OPEN-V"), 1,
					false, false, true);
			ldev.setLLDEVSize(lMaxLBA[1] / 2L);
			ldev.setLLDEVLBASize(lMaxLBA[0]);
			ldev.setLTotalLBA(lMaxLBA[2]);
			ldev.setbCvsVolume(true);
			ldev.setIFaAttri(2);
			ldev.setbTseVol(false);
			ldev.setBT10pi(false);
			ldev.setBFPTVol(true);
		}

		return rtn;
	}




	/**
	 * LDEVIDクローン
	 *
	 * @param LDEVID
	 * @return コピー後のLDEVID
	 */
	public static List<SJmoCuLdevIdInfo> cloneLDEVID( List<SJmoCuLdevIdInfo> LDEVID ){

		// Makes new CU and per-LDEV objects and copies the emulation group, data mode, LDEVID and
		// index of each, so createLDEVID or deleteLdevID on the copy leave the original table as
		// it was; other fields are not copied.
		List<SJmoCuLdevIdInfo> rtn = new ArrayList<SJmoCuLdevIdInfo>(LDEVID.size());
		for( SJmoCuLdevIdInfo culdevidinfo : LDEVID){
			SJmoCuLdevIdInfo ldevID = (SJmoCuLdevIdInfo)culdevidinfo;
			SJmoCuLdevIdInfo newLDEVID = new SJmoCuLdevIdInfo();
			newLDEVID.setCuIndex(ldevID.getSLdkc(), ldevID.getSCu());
			newLDEVID.setIDataMode(ldevID.getIDataMode());
			SJmoLdevIdInfo[] ldev = ldevID.getLDEVIDInfo();
			SJmoLdevIdInfo[] newldev = new SJmoLdevIdInfo[ldev.length];
			for(int i = 0 ; i < ldev.length;++i ){
				newldev[i] = new SJmoLdevIdInfo();
				newldev[i].setEmulationGroup(ldev[i].getEmulationGroup());
				newldev[i].setIDataMode(ldev[i].getIDataMode());
				newldev[i].setLDEVID(ldev[i].getLDEVID());
				newldev[i].setLdevIndex(ldev[i].getSLdkc(), ldev[i].getSCu(), ldev[i].getSLdev());
			}
			newLDEVID.setLDEVIDInfo(newldev);
			rtn.add(newLDEVID);
		}

		return rtn;
	}

	/**
	 * SSIDクローン
	 *
	 * @param ssidDetailList
	 * @return コピー後のSSID
	 */
	public static List<SJmoSsidDetail> cloneSSIDDetail(List<SJmoSsidDetail> ssidDetailList)
	{
		List<SJmoSsidDetail> rtn = new ArrayList<SJmoSsidDetail>(ssidDetailList.size());
		for(SJmoSsidDetail ssiddetail:ssidDetailList){

			try {
				// Each detail is copied by its clone method; an element whose clone throws
				// CloneNotSupportedException is left out, so the copy can be shorter than the
				// input.
				SJmoSsidDetail detail = (SJmoSsidDetail)ssiddetail.clone();
				rtn.add(detail);
			} catch (CloneNotSupportedException e) {
			}

		}
		return rtn;
	}

	/**
	 * 仮想ボリューム 未使用のIDを取得
	 *
	 * @param VVolID
	 * @param iVVOLD
	 * @return [0]:FB4 , [1]:PG
	 */
	public static int[] getNonUsedVVOLID(boolean[] VVolID,int iVVOLD) {
		int[] rtn = new int[2];
		// Scans from index iVVOLD and converts the first false position i to FB4 and PG with mode
		// 2 and ID i+1; if none is false, {0, 0} is returned.
		for(int i = iVVOLD; i<VVolID.length;++i ){
			if(!VVolID[i]){
				 rtn = getFB4PGNO(2, i+1);
				 break;
			}
		}

		return rtn;
	}

	/**
	 * CLPR名取得
	 *
	 * @param dc
	 * @param iId
	 * @return
	 */
	public static String getClprName(SJctrWizardDataController dc, int iId){
		String rtn = "";
		// Reads the CLPR list from the wizard cache and returns the name of the first entry with
		// that number, or an empty string when none matches.
		List CLPRList = (List)dc.getCache(KEY_CLASS_CLPR_INFO);
		for(int i = 0 ; i < CLPRList.size(); ++i){
			SJmoClprInfo clpr = (SJmoClprInfo)CLPRList.get(i);
			if(iId == clpr.getSClpr()){
			 rtn = clpr.getStrClprName();
			 break;
			}
		}
		return rtn;
	}

	/**
	 * 階層ポリシー取得
	 *
	 * @param dc
	 * @param iId
	 * @return
	 */
	public static SJmoPoolTieringPolicy  getTierPolicy(SJctrWizardDataController dc, int iId){
		SJmoPoolTieringPolicy rtn = null;
		// Returns the first cached policy with the given ID, or null when none matches.
		ArrayList<SJmoPoolTieringPolicy>poolTiering = (ArrayList<SJmoPoolTieringPolicy>) dc.getCache(SJmoGetPoolTieringPolicy.class);
		for( int i = 0;i<poolTiering.size(); ++i ){
			SJmoPoolTieringPolicy policyData = (SJmoPoolTieringPolicy)poolTiering.get(i);
			if(iId == policyData.getPolicyId()){
				rtn = policyData;
				break;
			}
		}
		return rtn;
	}

	/**
	 * CUにFPTが設定できるかチェック
	 *
	 * @param iEmuId
	 * @param cuLdevIdInfoList
	 * @param iEmuType
	 * @param ldevUty
	 * @param rsgUty
	 * @param iTseAttri
	 * @param cvsUty
	 * @param vldevList
	 * @param iRsgId
	 * @param iMaxNum
	 * @return
	 */
	public static boolean chkFptRemainingLDEVNum(int iEmuId, List<SJmoCuLdevIdInfo> cuLdevIdInfoList, int iEmuType, SJmoRscUtilLdev ldevUty,
			SJctrResourceGroupUtility rsgUty, int iTseAttri, SJctrComCVSUtility cvsUty, List<SJmoHUVMVirtualLdev> vldevList,
			int iRsgId, int iMaxNum)
	{
		boolean rtn = false;

		// Same counting rules as getRemainingLDEVNum, with the extra condition that the LDEV's
		// resource group equals iRsgId.
		if (iEmuId == -1) {
			return false;
		}
		int iSetLDEVNum = 0;
		for (Object cuLdevIdObj : cuLdevIdInfoList) {
			SJmoCuLdevIdInfo cuLdevIdInfo = (SJmoCuLdevIdInfo) cuLdevIdObj;
			// Tse属性が2かつCUが奇数番の場合、LDEV数の対象外とする
			if (iTseAttri == 2 && cuLdevIdInfo.getSCu() % 2 > 0) {
				continue;
			}
			// Tse属性が1かつCUが偶数番の場合、LDEV数の対象外とする
			if (iTseAttri == 1 && cuLdevIdInfo.getSCu() % 2 == 0) {
				continue;
			}
			SJmoLdevIdInfo[] ldevIdInfo = cuLdevIdInfo.getLDEVIDInfo();
			for (int i = 0; i < ldevIdInfo.length; i++) {
				int iChk;
				// LDEVIDが1または2の場合
				if (ldevIdInfo[i].getLDEVID() == 1) {
					iChk = ldevUty.chkLdevID(ldevIdInfo[i], iEmuId);
					if (iChk == 0) {
						// RSGのLDEVチェック
						if (chkLdevIDRSG(ldevIdInfo[i], rsgUty, iEmuType, cvsUty, vldevList)) {
							if(iRsgId == rsgUty.getRsgId(ldevIdInfo[i]) ){
								iSetLDEVNum++;
							}
						}
					}
				} else if (ldevIdInfo[i].getLDEVID() == 2 && (ldevIdInfo[i].getEmulationGroup() == iEmuId
						|| ldevIdInfo[i].getEmulationGroup() == 0)) {
					iChk = ldevUty.chkLdevID(ldevIdInfo[i], iEmuId);
					if (iChk == 0) {
						// RSGのLDEVチェック
						if (chkLdevIDRSG(ldevIdInfo[i], rsgUty, iEmuType, cvsUty, vldevList)) {
							if(iRsgId == rsgUty.getRsgId(ldevIdInfo[i]) ){
								iSetLDEVNum++;
							}
						}
					}
				}
				// Returns true as soon as iMaxNum is reached, so the scan can stop early, and
				// exhausting every CU returns false; with iMaxNum 0, true is returned at the first
				// LDEV examined.
				if( iSetLDEVNum >= iMaxNum){
					return true;
				}
			}
		}
		return rtn;
	}

	/**
	 * 重複排除・圧縮の使用容量が存在するLDEVが含まれるか判定
	 *
	 * @param ldevList
	 *
	 * @return true:含まれる false:含まれない
	 */
	public static boolean chkDedupCompUsedCap_LdevList(List ldevList) {
		boolean rtn = false;
		// Returns true at the first LDEV that chkDedupCompUsedCap_LdevInf accepts; an empty list
		// gives false.
		for (int i = 0; i < ldevList.size(); ++i) {
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) ldevList.get(i);
			if (chkDedupCompUsedCap_LdevInf(ldev)) {
				rtn = true;
				break;
			}
		}

		return rtn;
	}

	/**
	 * 重複排除・圧縮の使用容量が存在するLDEVか判定
	 *
	 * @param ldev
	 *
	 * @return
	 */
	public static boolean chkDedupCompUsedCap_LdevInf(SJctrLDEVDetail ldev) {
		boolean rtn = false;

		// Requires volume type 3, the value createFptLdevDetail sets, a data saving value of 2 and
		// at least one used page.
		if (ldev.getByVolumeType() == 3) {
			if (ldev.getSDataSaving() == 2 // 圧縮有無
					&& ldev.getLUsedpage() > 0) { // 容量有無
				rtn = true;
			}
		}

		return rtn;
	}

}
