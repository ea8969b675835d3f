package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;

/**
 * Filters for pool volume candidates. Most check methods remove entries in place from the caller's
 * list, then call checkPoolVolCand, which shows an error dialog when nothing is left. Those
 * methods return true regardless.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
	/**
	 * These limits are mutable statics shared by all instances, so changing them affects every
	 * range check in this class.
	 */
	public static int POOL_MAX_DKC = 128;

	public static int LDEV_MAX_DKC = 65280;

	public static Set<Integer> LDEV_RAID_LEVEL_SET;

	//プールIDチェック
	public boolean checkPoolId(int iPoolId, int iPoolNum, List poolDetailList, SJmoRscUtilPool rscpool) {
		boolean bRtn = false;
		int iSetNum = 0;
		int iBasicPoolId = 0;
		int iIndex = 0;
		//prams check
		if (poolDetailList == null)
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolId","poolDetailList null");
			SJctrErrorDialog(107007);
		}

		// The search only scans IDs from iPoolId up to POOL_MAX_DKC - 1. Success needs iPoolNum
		// IDs for which chkPoolID returns 0. Example: iPoolId 126 with iPoolNum 3 checks only 126
		// and 127 and fails. iPoolId of 128 or more skips the loop and fails.
		for (iBasicPoolId = iPoolId; iBasicPoolId < POOL_MAX_DKC; iBasicPoolId++) {
			SJmoPoolIndex poolIndex = new SJmoPoolIndex();
			poolIndex.setPoolId(iBasicPoolId);
			int iRet = rscpool.chkPoolID(poolIndex);
			if (iRet == 0)	iSetNum ++;
			if (iPoolNum <= iSetNum) {
				bRtn = true;
				break;
			}
		}
		if (!bRtn){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolId","PoolId NotAssign");
			SJctrErrorDialog(106019);
		}
		return bRtn;
	}

	//プール数チェック
	public boolean checkPoolNum(List<SJmoPoolDetail> poolDetailList) {
		boolean bResult = true;
		if(poolDetailList.size() < 0 || poolDetailList.size() > POOL_MAX_DKC) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolNum","PoolNum LogicalError");
			SJctrErrorDialog(107007);
		} else if (poolDetailList.size() == POOL_MAX_DKC) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolNum","PoolNum Max");
			SJctrErrorDialog(106005);
		}
		return bResult;
	}


	//プールVOL数チェック
	public boolean checkPoolVolNum(SJmoPoolDetail poolDetail) {
		boolean bResult = true;
		int iPoolVolNum = poolDetail.getPoolVolNum();
		// The valid pool VOL count is 1 to 1024 inclusive.
		if(1> iPoolVolNum || 1024 < iPoolVolNum) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolVolNum","PoolVolNum LogicalError");
			SJctrErrorDialog(107007);
		}
		return bResult;
	}


	//LDEV数チェック
	public boolean checkLdevNum(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		if(ldevDetailList.size() < 0 || ldevDetailList.size() > LDEV_MAX_DKC) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevNum","LdevNum LogicalError");
			SJctrErrorDialog(107007);
		} else if (ldevDetailList.size() == 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevNum","LdevNum Max");
			SJctrErrorDialog(106006);
		}
		return bResult;
	}


	//Ldevのサイズチェック
	public boolean checkLdevsize(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		long ldevSize = 0;
		long lSetLdevMinSize = 0;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			ldevSize = ldevDetailList.get(iCnt).getLLDEVLBASize();
			//エミュレーションタイプにより最小サイズを切り替える
			if (ldevDetailList.get(iCnt).getIEmulationType() == 155) {
				lSetLdevMinSize = 16837632L;
			} else {
				lSetLdevMinSize = 16777216;
			}

			if (ldevSize < 0) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdesize","LdevSize LogicalError");
				ldevDetailList.remove(iCnt);
				// remove() shifts the next element into iCnt. Stepping back makes the loop's
				// increment revisit the same index, so no element is skipped.
				iCnt = iCnt - 1;
			} else if (ldevSize < lSetLdevMinSize) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//V-VOLチェック
	public boolean checkVvol(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bVVol = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bVVol = ldevDetailList.get(iCnt).getbVvol();
			if (bVVol) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//エミュレーションタイプのチェック
	public boolean checkEmulationType(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		int iEmuType = 0;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			iEmuType = ldevDetailList.get(iCnt).getIEmulationType();

			// Only emulation types 625 and 155 are kept.
			if (iEmuType != 625 && iEmuType != 155) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt -1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	/**
	 * RAIDレベルのチェック
	 *
	 * @param ldevDetailList LDEV情報リスト
	 * @return list checked
	 */
	public List<SJmoLdevDetail> checkRaidLevel(List<SJmoLdevDetail> ldevDetailList) {
		// This builds a new list and leaves the input untouched. LDEV_RAID_LEVEL_SET must be
		// assigned before this call. The empty-list dialog still shows, but its result is ignored.
		List<SJmoLdevDetail> chkLdevDetailList = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());
		int iRaidLevel = -1;

		for (SJmoLdevDetail ldevDetail : ldevDetailList) {
			iRaidLevel = ldevDetail.getIRaidLevel();
			// 対象RAIDレベルである場合
			if (LDEV_RAID_LEVEL_SET.contains(iRaidLevel)) {
				chkLdevDetailList.add(ldevDetail);
			}
		}
		this.checkPoolVolCand(chkLdevDetailList);

		return chkLdevDetailList;
	}


	//プールボリュームチェック
	public boolean checkPoolVol(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bPoolVol = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bPoolVol = ldevDetailList.get(iCnt).getbPoolVol();
			if (bPoolVol) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//コマンドデバイスチェック
	public boolean checkCmdDev(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bCmdDev = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bCmdDev = ldevDetailList.get(iCnt).getbLUPathCmdDev();
			if (bCmdDev) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//HIHSMリザーブのチェック
	public boolean checkHIHSMReserve(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bHiHSMReseve = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bHiHSMReseve = ldevDetailList.get(iCnt).getbHIHSMReserve();
			if (bHiHSMReseve) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//ジャーナルボリュームのチェック
	public boolean checkJNLVolume(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bJnlVol = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bJnlVol = ldevDetailList.get(iCnt).getbJNLVolume();
			if (bJnlVol) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//システムディスクのチェック
	public boolean checkSystemDisk(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bSysDisk = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bSysDisk = ldevDetailList.get(iCnt).getbSystemDisk();
			if (bSysDisk) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//ロックVolumeのチェック
	public boolean checkLockVolume(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bLockVol = false;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bLockVol = ldevDetailList.get(iCnt).getBLockVolume();
			if (bLockVol) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//LUパス設定のチェック
	public boolean checkLUPathNum(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		int iPath = 0;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			iPath = ldevDetailList.get(iCnt).getILUPathNumber();
			// Any LDEV with at least one LU path is removed.
			if (iPath > 0) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//ODM設定のチェック
	public boolean checkODMSetting(List<SJmoLdevDetail> ldevDetailList) {
		// The survivors are copied back into the same list object, so callers holding that
		// reference see the filtered contents.
		ArrayList<SJmoLdevDetail> ldevResult = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());

		for (SJmoLdevDetail ldev : ldevDetailList) {
			if (!ldev.getbOdmVol()) {
				ldevResult.add(ldev);
			}
		}
		ldevDetailList.clear();

		ldevDetailList.addAll(ldevResult);
		return this.checkPoolVolCand(ldevDetailList);
	}

	//LDEVステータスチェック
	public boolean checkLdevStatus(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevStatusInfo> ldevStatusList) {
		boolean bResult = true;
		int iCnt = 0;
		byte byStatus = 0;

		// binarySearch needs ascending order. The element type's compareTo must accept an
		// SJmoLdevDetail as the key.
		Collections.sort(ldevStatusList);

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);
			int iIndex = Collections.binarySearch(ldevStatusList, ldevDetail);
			if (iIndex < 0) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevStatus","ldevStatus NotFound");
				SJctrErrorDialog(107007);
			} else {
				byStatus = ldevStatusList.get(iIndex).getLDEVStatus();
			}
			//対象外ステータスのLDEVを除外
			if (byStatus != 1 &&
					byStatus != 4 &&
					byStatus != 5 &&
					byStatus != 8 &&
					byStatus != 9) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//Ldev Guardチェック
	public boolean checkLdevGuardStatus(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevGuardInfo> ldevGuardList) {
		boolean bResult = true;
		int iCnt = 0;
		byte byGuard = 0;


		// ldevGuardList is not sorted here, so it must already be in ascending order for
		// binarySearch to work.
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);
			int iIndex = Collections.binarySearch(ldevGuardList, ldevDetail);
			if (iIndex < 0) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevGuardStatus","LdevGuard NotFound");
				SJctrErrorDialog(107007);
			} else {
				byGuard = ldevGuardList.get(iIndex).getByLdevGuardStatus();
			}
			// Only LDEVs whose guard byte equals -128 are kept.
			if (byGuard != -128) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//DCR有効/無効チェック
	public boolean checkDCR(List<SJmoLdevDetail> ldevDetailList, List<SJmoDCRInfo> dcrList) {
		boolean bResult = true;
		int iCnt = 0;


		Collections.sort(dcrList);

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);
			// An LDEV found in dcrList is removed. Its absence is not an error.
			int iIndex = Collections.binarySearch(dcrList, ldevDetail);
			if (iIndex >= 0) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;

			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//Ldevセキュリティーチェック
	public boolean checkLdevSecurity(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevSecurityInfo> ldevSecurityList) {
		boolean bResult = true;
		int iCnt = 0;
		byte bysecurity = 0;

		Collections.sort(ldevSecurityList);

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);
			int iIndex = Collections.binarySearch(ldevSecurityList, ldevDetail);
			if (iIndex < 0) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevSecurity","LdevSecurity NotFound");
				SJctrErrorDialog(107007);
			} else {
				bysecurity = ldevSecurityList.get(iIndex).getByLdevSecurity();
			}
			if (bysecurity == 1) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}


	//キャッシュモードのチェック
	public boolean checkCacheMode(List<SJmoLdevDetail> ldevDetailList, boolean bBaseCacheMode) {
		boolean bResult = true;
		boolean bCacheMode = true;
		int iCnt = 0;

		if (ldevDetailList == null || ldevDetailList.size() == 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkCacheMode","ldevDetailList Error");
			SJctrErrorDialog(107007);
		}

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bCacheMode = ldevDetailList.get(iCnt).getbCasheMode();
			// Only LDEVs whose cache mode equals bBaseCacheMode are kept.
			if (bBaseCacheMode != bCacheMode) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	/**
	 * Merges restrictions into a copy of basicMap. Only the first map in restList is used. For
	 * each drive key in it, the RAID level keys listed there are taken out of that drive's entry.
	 * If every RAID level was listed, the drive key is dropped; otherwise the shrunken copy
	 * replaces it. Example: basic {D1:{R5,R6}} with rest {D1:[R5]} gives {D1:{R6}}, and rest
	 * {D1:[R5,R6]} removes D1.
	 */
	public HashMap refDpDriveKeyMap(HashMap basicMap, List<HashMap> restList) {
		boolean bResFlg = true;
		HashMap refMap = null;
		HashMap restMap = null;
		HashMap raidLevKeyMap = null;
		List raidKeyList = new ArrayList();
		String strRaidLevKey = "";
		List restDriveKeyList = new ArrayList();
		List restRaidKeyLevList = new ArrayList();
		String strResDriveKey = "";
		int iCnt = 0;
		int iCount = 0;

		refMap = new HashMap(basicMap);

		if (restList.size() == 0) {
			return refMap;
		}
		restMap =  restList.get(0);

		restDriveKeyList = getAllMapkey(restMap);

		for (iCnt = 0; iCnt < restDriveKeyList.size(); iCnt++) {

			bResFlg = true;
			strResDriveKey = (String)restDriveKeyList.get(iCnt);

			//Key:DPドライブのMAP
			raidLevKeyMap = new HashMap(getMapFromMap(refMap, strResDriveKey));
			restRaidKeyLevList = getListFromMap(restMap, strResDriveKey);

			//Key:RAIDレベルのリスト
			raidKeyList = getAllMapkey(raidLevKeyMap);

			for (iCount = 0; iCount < raidKeyList.size(); iCount++) {
				strRaidLevKey = (String)raidKeyList.get(iCount);
				//valueのListに該当のRAIDが含まれているかチェック
				if (restRaidKeyLevList.contains(strRaidLevKey)) {
					raidLevKeyMap.remove(strRaidLevKey);
				} else {
					bResFlg = false;
				}
			}

			//Map変更
			refMap.remove(strResDriveKey);
			if (!bResFlg) {
				refMap.put(strResDriveKey, raidLevKeyMap);
			}
		}
		return refMap;
	}


	//ボリュームタイプ1でキャッシュモード無効のLDEVを削除
	public boolean removeExternalCacheOff(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		SJmoLdevDetail ldevDetail = null;
		int iVolumeType = 0;
		boolean bCacheMode = true;
		int iCnt = 0;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			ldevDetail = ldevDetailList.get(iCnt);
			iVolumeType = ldevDetail.getByVolumeType();
			bCacheMode = ldevDetail.getbCasheMode();
			// Only volume type 1 with cache mode off is removed. No empty-list check follows, so
			// this can leave the list empty without a dialog.
			if (iVolumeType == 1) {
				if (!bCacheMode) {
					ldevDetailList.remove(iCnt);
					iCnt = iCnt - 1;
				}
			}
		}

		return bResult;
	}

	/**
	 *
	 * 【チェック内容】
	 * 　プールボリューム候補リストがなければエラー
	 * 【判定】
	 * 　常にtrue
	 *
	 * @param ldevDetailList
	 *                  対象プール候補リスト
	 * @return boolean
	 *                  true
	 */
	public boolean checkPoolVolCand(List<SJmoLdevDetail> ldevDetailList) {
		// Always returns true. An empty list only triggers the 106006 dialog.
		boolean bResult = true;

		if (ldevDetailList.size() <= 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolVolCand","PoolVolCand nothing");
			SJctrErrorDialog(106006);
		}
		return bResult;
	}

	//キャッシュモードのチェック（混在）
	public boolean checkMixCacheMode(List<SJmoLdevDetail> ldevDetailList, boolean bBaseCacheMode) {
		boolean bResult = true;
		boolean bCacheMode = true;
		int iCnt = 0;
		byte byVolumeType = 0;

		if (ldevDetailList == null || ldevDetailList.size() == 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkCacheMode","ldevDetailList Error");
			SJctrErrorDialog(107007);
		}

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bCacheMode = ldevDetailList.get(iCnt).getbCasheMode();
			byVolumeType = ldevDetailList.get(iCnt).getByVolumeType();
			// Nothing is removed here. Any type 1 LDEV whose cache mode differs from the base
			// makes the result false, with one warning per mismatch.
			if (byVolumeType == 1) {
				if (bBaseCacheMode != bCacheMode) {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "checkCacheMode","LDEV CacheMode Mixed");
					bResult = false;
				}
			}
		}

		return bResult;
	}
	/**
	 * 容量縮小閾値でチェックされたプールVOLリストを返却する。<br>
	 * <br>
	 * 1.基準となる閾値を決定する<br>
	 *   固定量モード：プール閾値とプール固定量閾値のうち大きい方<br>
	 *   それ以外　　：プール閾値とプール枯渇閾値のうち大きい方<br>
	 * 2.縮小前のプール使用率が基準閾値を超える場合、空のリストを返す<br>
	 * 3.各プールVOLについて、外した後のプール使用率が基準閾値未満であればリストに含める<br>
	 *   （先頭プールVOLは100ページを縮小対象サイズに加算する）<br>
	 *   外した後のプールサイズが0以下になる場合は空のリストを返す<br>
	 * <br>
	 * @param poolDtl 容量縮小対象のプール（縮小前の数量が設定されていること）
	 * @param poolVolInfList プール数量を満たすように選択されたプールVOLのリスト
	 * @return 容量縮小閾値でチェックされたプールVOLリスト
	 */
	public List<SJmoPoolVolInfo> checkShrinkableFromThreshold(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfList){

		List<SJmoPoolVolInfo> resultList = new ArrayList<SJmoPoolVolInfo>(poolVolInfList.size());

		//縮小前のプール使用率を求める。
		long lPoolPages = poolDtl.getPoolPages();	//プール容量
		// A pool of zero pages returns an empty list and never reaches the divisions below.
		if (0 < lPoolPages) {
			long lPoolUsedPages = poolDtl.getPoolUsedPages() + poolDtl.getLPoolReservedPages();	//プール使用量 + プール予約容量
			// Reserved pages count as used. Example: 600 used plus 100 reserved out of 1000 gives
			// 70.0.
			double dPoolUsedBeforeShrink = (double) lPoolUsedPages / lPoolPages * 100.0d;
			short sPoolThreshold = poolDtl.getPoolThreshold();	//プール閾値
			short sPoolFixThreshold = poolDtl.getPoolFixThreshold();		//プール閾値:固定量閾値
			short sPoolDepThreshold = poolDtl.getSPoolDepletionThreshold();	//プール閾値:枯渇閾値
			short sChkPoolThreshold = 0;	//基準とするプール閾値
			final int iPOOL_TH_FIX = 1;	//閾値モード：固定量モード

			//基準となる閾値を決定する。
			short sThresholdMode=poolDtl.getSPoolThresholdMode(); //閾値モード

			if(sThresholdMode==iPOOL_TH_FIX){
				if(sPoolThreshold>=sPoolFixThreshold)sChkPoolThreshold=sPoolThreshold;
				else sChkPoolThreshold=sPoolFixThreshold;
			}else{
				//固定量モードでないときはプール閾値とプール枯渇閾値の大きい方とする
				if(sPoolThreshold>=sPoolDepThreshold)sChkPoolThreshold=sPoolThreshold;
				else sChkPoolThreshold=sPoolDepThreshold;
			}

			// Usage equal to the threshold still allows shrinking. Above it, the result stays
			// empty.
			if (sChkPoolThreshold >= dPoolUsedBeforeShrink) {

				int iListCnt;
				for(iListCnt = 0; iListCnt < poolVolInfList.size(); iListCnt++){

					SJmoPoolVolInfo poolVolInf = poolVolInfList.get(iListCnt);
					long lPoolVolPages = poolVolInf.getLPoolVolPages();	//プールVOLのサイズ
					if (poolVolInf.isHeadPoolVol()){
						lPoolVolPages += 100;	//先頭であれば、その分も縮小対象サイズに加算
					}
					// Each pool VOL is judged alone against the full pool, not cumulatively.
					// Example: 1000 pages with 700 used and a 200-page VOL gives 700/800 = 87.5%,
					// which passes a threshold of 90. The same VOL as head (300 pages) gives
					// 700/700 = 100% and is left out.
					long lPoolVolPagesAfterShrink = lPoolPages - lPoolVolPages;	//対象のプールVOLを外したとして、容量縮小後のプールサイズ
					if(0 >= lPoolVolPagesAfterShrink){
						//縮小後のプールサイズが0以下となるため空のリストを返す。
						resultList.clear();
						break;
					}
					double dPoolUsedAfterShrink = (double) lPoolUsedPages / lPoolVolPagesAfterShrink * 100.0d;

					// The test is strict, so a usage exactly equal to the threshold after
					// shrinking excludes the VOL.
					if (sChkPoolThreshold > dPoolUsedAfterShrink) {
						resultList.add(poolVolInf);	//容量縮小後のプール使用率が基準閾値未満の場合、リストに含める
					}
				}
			}
		}
		return resultList;
	}

}
