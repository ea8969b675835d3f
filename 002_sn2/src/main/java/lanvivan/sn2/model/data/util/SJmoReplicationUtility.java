/*
 * Turns replication pair data, received either as RMI records or as key-value SanResponse objects,
 * into model arrays indexed by flat LDEV number, then reconciles those arrays with per-LDEV
 * volume-position bitmaps. makeLocalReplicationPairVolInfo merges Ti pairs and Si pairs into one
 * PVol array and a parallel array of SVol lists; the Ti root info it needs comes from a
 * SJmoTiPvolStatus whose array is searched by getTiRootLdevInfo. The renew, mod, delNonPairInfo
 * and qsPVolDataInvalid methods then edit those arrays in place, using isLocalReplicaPVol,
 * isLocalReplicaSVol, sVolExist and qsSVolExist as tests. Several lookups use binary search, so
 * the SVol index lists and the Ti root array must stay sorted. Invalid input or failed reads are
 * reported by throwing the exception built by SJmoUtility.getException.
 */
package lanvivan.sn2.model.data.util;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.serverux.data.PairStatusCU;
import lanvivan.serverux.data.PairStatusLdev;
import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPair;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * レプリケーション情報ユーティリティクラス<br>
 */
public class SJmoReplicationUtility implements SJmoKeyValueDefine_IF {

	/**
	 * RMI取得用LDEVペア情報よりモデルペア情報の生成 <br>
	 * rmiSiPairInfoのパラメータチェックは行わない
	 *
	 * @param rmiSiPairInfo
	 *            MRCFgetPairLdev[] USPからペア情報が取得された配列
	 * @param tiPairsRes
	 *            SanResponse Tiペア情報
	 * @param tiPvolStatus
	 *            SJmoTiPvolStatus TiのPVolステータス情報
	 * @return HashMap <String,Object> ローカルペア情報 KEY = STR_PVOL_LIST.Val =
	 *         SJmoLocalReplicationPairVolInfo[] STR_SVOL_LIST.Val =
	 *         ArrayList[] STR_NONPAIR_LIST.Val = TiペアのないSecondaryVolumes情報
	 */
	public static HashMap<String, ?> makeLocalReplicationPairVolInfo(final MRCFgetPairLdev[] rmiSiPairInfo,
			final SanResponse tiPairsRes, final SJmoTiPvolStatus tiPvolStatus) {
		// Each slot is indexed by flat LDEV index and sized to the per-LDKC maximum, so a PVol's
		// slot stays null unless a Ti or Si pair names it.
		SJmoLocalReplicationPairVolInfo[] pVolInfoList = new SJmoLocalReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		// Slot i holds the list of SVol models whose PVol is LDEV i; the raw ArrayList type lets
		// Ti and Si models share the same list.
		@SuppressWarnings("rawtypes") ArrayList[] sVolInfoList
		= new ArrayList[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		// The map returns three values of different types under string keys, so callers must cast
		// each value themselves.
		HashMap<String, Object> pairVolInfoMap = new HashMap<String, Object>();

		// SecondaryVolumes entries that have no TiPair member are kept here and returned under
		// STR_NONPAIR_LIST, in the same form delNonPairInfo reads.
		List<SanObject> alNonPairInf = new ArrayList<SanObject>();

		// ペア情報がない場合、配列の要素はnullのままとなる.
		if (null != tiPairsRes && null != tiPvolStatus) {
			// The Ti pass runs only when both tiPairsRes and tiPvolStatus are non-null; otherwise
			// only the Si loop below fills the arrays.
			try {
				SanList svolList = tiPairsRes.getList("SecondaryVolumes");

				for (SanObject svol : svolList) {
					if (null == svol.getMember("TiPair")) {
						// TiPairがない場合は、svolのデータを格納して次へ
						// (このTiボリュームはペア情報なしのもの)
						alNonPairInf.add(svol);
						continue;
					}
					// Tiのペア情報の取得
					SanObject tipair = svol.getObj("TiPair");
					// The root info may be null when the root LDEV is absent from tiPvolStatus; it
					// is passed on unchanged to the model constructors.
					SJmoTiPvolInfo rootLdevInfo = getTiRootLdevInfo(tipair, tiPvolStatus);

					// Tiのペア情報の格納
					SJmoLocalReplicationPairVolInfo[] retList = makeModelObjctTiPair(tipair, rootLdevInfo);

					// PVol情報の格納
					if (null != pVolInfoList[retList[0].getIndex()]) {
						// 既に情報が存在
						pVolInfoList[retList[0].getIndex()].setQsPVolData(retList[0]);
					} else {
						// The first Ti pair seen for a PVol stores its own PVol model; any later
						// Ti pair for the same PVol is merged in through setQsPVolData instead.
						pVolInfoList[retList[0].getIndex()] = retList[0];
					}
					// SVol情報の格納
					if (null != sVolInfoList[retList[1].getPVolIndex().getIndex()]) {
						// 既に情報が存在
						sVolInfoList[retList[1].getPVolIndex().getIndex()].add(retList[1]);
					} else {
						// The SVol model is filed under its PVol's index, not its own, so all
						// SVols of one root PVol end up in one list.
						ArrayList<SJmoLocalReplicationPairVolInfo> alQsSVolList =
								new ArrayList<SJmoLocalReplicationPairVolInfo>();
						alQsSVolList.add(retList[1]);
						// The list is created lazily, so a PVol with no SVols keeps a null slot
						// rather than an empty list.
						sVolInfoList[retList[1].getPVolIndex().getIndex()] = alQsSVolList;
					}
				}

			} catch (SanDataException e) {
				// The SanDataException is logged and then replaced by the module exception, so no
				// partly built map is returned.
				SJctrLogUty.error(SJmoReplicationUtility.class.getSimpleName(), "getMessageId", e.getMessage());
				throw SJmoUtility.getException(
						201, 23,
						107002, SJmoReplicationUtility.class.getSimpleName(),
						"makeLocalReplicationPairVolInfo");
			}
		}

		// The Si loop runs after the Ti loop, so when a PVol has both kinds of pair the Ti model
		// stays in the slot and the Si data is merged into it. rmiSiPairInfo is not checked, and a
		// null array throws NullPointerException here.
		for (int iSiCnt = 0; iSiCnt < rmiSiPairInfo.length; iSiCnt++) {

			// The slot is chosen by the getIndex value of the model built from the RMI record.
			SJmoLocalReplicationPairVolInfo pVolInfo = (SJmoLocalReplicationPairVolInfo) SJmoDataUtility
					.makeModelObject(rmiSiPairInfo[iSiCnt]);
			// PVol情報の格納
			if (null != pVolInfoList[pVolInfo.getIndex()]) {
				// 既に情報が存在
				pVolInfoList[pVolInfo.getIndex()].setSiPVolData(pVolInfo);
			} else {
				pVolInfoList[pVolInfo.getIndex()] = pVolInfo;
			}

			// SVol情報の格納
			ArrayList<? extends SJmoLocalReplicationPairVolInfo> alSiSVolList =
					makeAlSiSVolInfo(rmiSiPairInfo[iSiCnt]);
			// Si SVols are appended to any Ti list already stored for the same PVol. An empty Si
			// list still fills an empty slot.
			if (null != sVolInfoList[pVolInfo.getIndex()]) {
				// 既に情報が存在
				sVolInfoList[pVolInfo.getIndex()].addAll(alSiSVolList);
			} else {
				// The list returned by makeAlSiSVolInfo is stored directly, so later addAll calls
				// for the same PVol extend that list.
				sVolInfoList[pVolInfo.getIndex()] = alSiSVolList;
			}
		}

		// The keys are literal strings, and readers of this map must use the same text.
		pairVolInfoMap.put("STR_PVOL_LIST", pVolInfoList);
		pairVolInfoMap.put("STR_SVOL_LIST", sVolInfoList);
		pairVolInfoMap.put("STR_NONPAIR_LIST", alNonPairInf);

		return pairVolInfoMap;
	}

	/**
	 * TiペアのルートLDEV情報を取得 <br>
	 *
	 * @param tipair
	 *            SanObject Tiのペア情報
	 * @param tiPvolStatus
	 *            SJmoTiPvolStatus TiのPVolステータス情報
	 * @return SJmoTiPvolInfo Tiのルート情報（見つからない場合はnull）
	 * @throws SanDataException
	 *             データ取得例外
	 */
	public static SJmoTiPvolInfo getTiRootLdevInfo(SanObject tipair, SJmoTiPvolStatus tiPvolStatus) throws SanDataException {

		SJmoTiPvolInfo rtnRootInfo = null;
		// Only the array returned by getTiPvolInfo is searched; no other state of tiPvolStatus is
		// used.
		SJmoTiPvolInfo[] tiPVolArray = tiPvolStatus.getTiPvolInfo();

		if (null == tipair || null == tiPvolStatus) {
			throw SJmoUtility.getException(
					201, 23,
					107002, SJmoReplicationUtility.class.getSimpleName(),
					"getSanObjTiRootLdev");

		}

		// The three Id values are narrowed to short as LDKC, CU and LDEV, the same order in which
		// makeAlSiSVolInfo passes its S-prefixed getters to setLdevIndex.
		int[] iPairRoot = tipair.getObj("RootLdev").getIntArray("Id");
		SJmoLdevIndex ldev = new SJmoLdevIndex();
		ldev.setLdevIndex((short) iPairRoot[0], (short) iPairRoot[1], (short) iPairRoot[2]);

		// 二分探索
		int index = Arrays.binarySearch(tiPVolArray, ldev);
		// Arrays.binarySearch gives a correct answer only when tiPVolArray is sorted by its
		// elements' natural ordering against SJmoLdevIndex. Any negative result, for example -1
		// when the root would sort first, means the root was not found, and the method returns
		// null.
		if (0 <= index) {
			rtnRootInfo = tiPVolArray[index];
		}

		return rtnRootInfo;
	}

	/**
	 * TiSnapshot用のペア情報を設定<br>
	 *
	 * @param pairInfo
	 *            SanObject Tiのペア情報
	 * @param rootLdevInfo
	 *            SJmoTiPvolInfo Tiのルートテーブル情報
	 * @return SJmoLocalReplicationPairVolInfo[] [0]:PVol情報 [1]:SVol情報
	 */
	public static SJmoLocalReplicationPairVolInfo[] makeModelObjctTiPair(
			SanObject pairInfo, SJmoTiPvolInfo rootLdevInfo) {

		// Both entries are built from the same SanObject and root info. The flag pair true,false
		// builds the PVol view in [0], and false,true builds the SVol view in [1].
		SJmoLocalReplicationPairVolInfo[] snapShotPairVolList = new SJmoLocalReplicationPairVolInfo[2];
		snapShotPairVolList[0] = new SJmoLocalReplicationPairVolInfo(pairInfo, rootLdevInfo, true, false);
		snapShotPairVolList[1] = new SJmoLocalReplicationPairVolInfo(pairInfo, rootLdevInfo, false, true);

		return snapShotPairVolList;
	}

	/**
	 * RMI取得用LDEVペア情報のSVOL情報からモデルSVOL情報を算出.
	 *
	 * @param siPairLdev
	 *            MRCFgetPairLdev Siペア情報
	 * @return ArrayList<SJmoLocalReplicationPairVolInfo> Siペア情報SVOL情報
	 */
	public static ArrayList<? extends SJmoLocalReplicationPairVolInfo> makeAlSiSVolInfo(
			MRCFgetPairLdev siPairLdev) {
		// An empty list, rather than null, is returned for missing input, so callers can addAll or
		// store the result without a null check.
		ArrayList<SJmoLocalReplicationPairVolInfo> alPairVol = new ArrayList<SJmoLocalReplicationPairVolInfo>();

		// Both a null record and a null pair list only log a message, and the method returns the
		// empty list.
		if (null == siPairLdev || null == siPairLdev.getAlPairInf()) {
			SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
					"makeAlSiSVolInfo", "siPairLdev is null");
			return alPairVol;
		}

		/*
		 * 投入するペアLDEV情報を作成
		 */
		SJmoLdevIndex ldIdx = new SJmoLdevIndex();
		// The PVol index is built from the record's own S-prefixed LDKC, CU and LDEV values and
		// attached to every SVol model taken from it.
		ldIdx.setLdevIndex(siPairLdev.getSLDKC(), siPairLdev.getSCU(), siPairLdev.getSLDEV());
		ArrayList alRmilSiSVolList;

		alRmilSiSVolList = siPairLdev.getAlPairInf();

		// Each element of the raw list is cast to MRCFgetPairInfEx. Null elements are logged and
		// skipped, so the output can be shorter than the input.
		for (int iSVolCnt = 0; iSVolCnt < alRmilSiSVolList.size(); iSVolCnt++) {
			if (null != alRmilSiSVolList.get(iSVolCnt)) {
				MRCFgetPairInfEx pairInf = (MRCFgetPairInfEx) alRmilSiSVolList.get(iSVolCnt);

				if (2 != pairInf.getKind()) {
					// Kindが2以外のペア情報のみ取り込む
					SJmoLocalReplicationPairVolInfo modelPairInf
					= (SJmoLocalReplicationPairVolInfo) SJmoDataUtility.makeModelObject(pairInf);
					// Every kept SVol model receives the ldIdx built above, which links it back to
					// this record's PVol.
					modelPairInf.setPVolIndex(ldIdx);
					alPairVol.add(modelPairInf);
				}
			} else {
				SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
						"makeAlSiSVolInfo", "alRmilSiSVolList.get(" + iSVolCnt + ") == null");
			}
		}

		return alPairVol;
	}

	/**
	 * SVol情報をLDEVペア情報リストに格納する. <br>
	 *
	 * @param alPairInfo
	 *            ArrayList&lt;SJmoLocalReplicationPairVolInfo&gt; ペア情報リスト
	 * @param srcList
	 *            SJmoLocalReplicationPairVolInfo[] 設定先のLDEVペア情報リスト
	 * @return SJmoLocalReplicationPairVolInfo[] LDEVペア情報リスト
	 * @throws SJmoException
	 *             業務例外
	 */
	public static SJmoLocalReplicationPairVolInfo[]
			setLocalReplicationSVolInfo(ArrayList<SJmoLocalReplicationPairVolInfo> alPairInfo,
					SJmoLocalReplicationPairVolInfo[] srcList) throws SJmoException {
		// Both arguments must be non-null. Otherwise control falls through to the throw below, and
		// the array is left untouched.
		if (null != alPairInfo && null != srcList) {
			for (int iCnt = 0; iCnt < alPairInfo.size(); iCnt++) {
				if (null != alPairInfo.get(iCnt)) {
					SJmoLocalReplicationPairVolInfo modelPairInfo = alPairInfo.get(iCnt);
					// Each model is placed at its own index. An empty slot takes the model itself,
					// and an occupied slot merges it through setSVolData.
					if (null == srcList[modelPairInfo.getIndex()]) {
						// 格納先に情報が存在しない
						srcList[modelPairInfo.getIndex()] = modelPairInfo;
					} else {
						srcList[modelPairInfo.getIndex()].setSVolData(modelPairInfo);

					}
				} else {
					SJmoUtility.putLogDetail("SJmoReplicationUtility",
							"setLocalReplicationSVolInfo",
							"PairInfo = null. List Count = [" + iCnt + "]");
				}
			}
			// The same srcList array is returned after being changed in place.
			return srcList;
		}
		throw SJmoUtility.getException(
				201, 23,
				107002, SJmoReplicationUtility.class.getSimpleName(),
				"setLocalReplicationSVolInfo");
	}

	/**
	 * CU単位のペアステータスからLDEV単位のペアステータスを抽出. <br>
	 *
	 * @param rmiPairVolPos
	 *            PairStatusCU[] ペアステータスリスト
	 * @return int[] LDEV単位のペアステータス
	 */
	public static int[] makeVolPosBitMap(PairStatusCU[] rmiPairVolPos) {
		// LDEVのペアステータスを格納
		int[] iBitMapList = new int[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

		// The outer position is taken as the CU number and the inner position as the LDEV number
		// within that CU. For example, CU 1 and LDEV 5 map to getLdevIndex(0, 1, 5). Slots for
		// LDEVs that are not reported keep the default value 0.
		for (int iCuCnt = 0; iCuCnt < rmiPairVolPos.length; iCuCnt++) {
			if (null != rmiPairVolPos[iCuCnt]) {
				// A CU whose LDEV list is null is logged and skipped, so its LDEVs stay at 0.
				PairStatusLdev[] ldevList = (PairStatusLdev[]) rmiPairVolPos[iCuCnt].get_LdevInformation();
				if (null == ldevList) {
					SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
							"makeVolPosBitMap", "ldevList == null iCuCnt = " + iCuCnt);
					continue;
				}
				for (int iLdevCnt = 0; iLdevCnt < ldevList.length; iLdevCnt++) {
					if (null != ldevList[iLdevCnt]) {
						// LDKCは"0"固定
						int iLdevIndex = SJmoLdevUtility
								.getLdevIndex((short) 0, (short) iCuCnt, (short) iLdevCnt);
						// Only the status value from getIPairStatus is kept for each LDEV.
						iBitMapList[iLdevIndex] = ldevList[iLdevCnt].getIPairStatus();
					} else {
						SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
								"makeVolPosBitMap",
								"iCuCnt = " + iCuCnt + " ldevList[" + iLdevCnt + "] == null");
					}
				}
			} else {
				SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
						"makeVolPosBitMap", "rmiPairVolPos[" + iCuCnt + "] == null");
			}
		}

		return iBitMapList;

	}

	/**
	 * グループ単位の詳細情報をモデル情報に格納 <br>
	 *
	 * @param rmiCtgDtlList
	 *            MRCFctgDetail[] RMI参照用グループ詳細情報リスト
	 * @return SJmoLocalReplicationConsistencyGroupInfo[]
	 *         グループ単位の詳細情報（キーはグループ番号）
	 */
	public static SJmoLocalReplicationConsistencyGroupInfo[] makeCtgDetailList(MRCFctgDetail[] rmiCtgDtlList) {
		// The result has the same length as the input, but each group is stored at its own group
		// number rather than at its input position. Slots for null inputs or unused numbers stay
		// null.
		SJmoLocalReplicationConsistencyGroupInfo[] retCtgDtlList
		= new SJmoLocalReplicationConsistencyGroupInfo[rmiCtgDtlList.length];

		for (int iCtgCnt = 0; iCtgCnt < rmiCtgDtlList.length; iCtgCnt++) {
			if (null != rmiCtgDtlList[iCtgCnt]) {
				// グループ番号をインデックスとして格納
				SJmoLocalReplicationConsistencyGroupInfo ctgInf =
						new SJmoLocalReplicationConsistencyGroupInfo(rmiCtgDtlList[iCtgCnt]);
				retCtgDtlList[ctgInf.getIndex()] = ctgInf;
			} else {
				SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
						"makeCtgDetailList", "rmiCtgDtlList[" + iCtgCnt + "] == null");
			}
		}
		return retCtgDtlList;
	}

	/**
	 * Tiルートテーブルの列挙<br>
	 *
	 * @param tiRootLdevRes
	 *            SanResponse Tiのルートテーブル情報リスト
	 * @return SJmoTiPvolInfo[] TiのPVol情報
	 * @throws SJmoException
	 */
	public static SJmoTiPvolInfo[] makeTiPVolInfoList(SanResponse tiRootLdevRes) {

		// A null response gives an empty array, not null.
		ArrayList<SJmoTiPvolInfo> alTiPvolInfo = new ArrayList<SJmoTiPvolInfo>();

		if (null != tiRootLdevRes) {
			try {
				// Any SanDataException from reading the list or its members is caught below and
				// turned into the module exception.
				SanList rootLdevList = tiRootLdevRes.getList("RootLdevs");

				for (SanObject rootLdevObj : rootLdevList) {
					// ルートLDEV情報が存在するものだけ処理、なければスキップ
					if (null != rootLdevObj.getMember("RootLdevInfo")) {
						SanObject rootLdevInfo = rootLdevObj.getObj("RootLdevInfo");
						// The LDEV Id comes from the outer RootLdevs entry, while counts and pool
						// data come from its nested RootLdevInfo object.
						alTiPvolInfo.add(makeSJmoTiPvolInfo(rootLdevInfo, rootLdevObj.getIntArray("Id")));
					}

				}

			} catch (SanDataException e) {
				// SanDataExceptionの捕捉
				SJmoUtility.putLog("makeTiPVolInfoList:SanDataExcepiton" + e.getMessage());
				throw SJmoUtility.getException(201, 23,
						107002, "SJmoReplicationUtility", "makeTiPVolInfoList");
			}
		}

		// Entries are copied in response order, and no sorting is done here.
		SJmoTiPvolInfo[] retTiPvolInfo = new SJmoTiPvolInfo[alTiPvolInfo.size()];
		for (int iLpCnt = 0; iLpCnt < alTiPvolInfo.size(); iLpCnt++) {
			retTiPvolInfo[iLpCnt] = alTiPvolInfo.get(iLpCnt);
		}

		return retTiPvolInfo;

	}

	/**
	 * Tiルートテーブルへの登録<br>
	 *
	 * @param rootLdevInfo
	 *            SanObject Tiのルートテーブル情報
	 * @param rootLdevId
	 *            ルートLDEVのID<br>
	 * @return SJmoTiPvolInfo TiのPVol情報
	 * @throws SanDataException
	 */
	public static SJmoTiPvolInfo makeSJmoTiPvolInfo(SanObject rootLdevInfo, int[] rootLdevId)
			throws SanDataException {

		SJmoTiPvolInfo info = new SJmoTiPvolInfo();

		// Both arguments are required; a null in either is logged and then thrown as a parameter
		// error.
		if (rootLdevInfo == null || rootLdevId == null) {
			SJmoUtility.putLog("makeSJmoTiPvolInfo:rootLdevInfo or rootLdevId is null.");
			throw SJmoUtility.getException(201, 23,
					107002, "SJmoReplicationUtility",
					"ERR_MSG_PARAM");
		}

		// These three values, PairNum, SuspendErrorPairNum and Cascade, are copied unchanged from
		// the root info object.
		info.setPairnum(rootLdevInfo.getInt("PairNum"));
		info.setPsuenum(rootLdevInfo.getInt("SuspendErrorPairNum"));
		info.setBCascade(rootLdevInfo.getBoolean("Cascade"));

		// Poolの登録
		SanObject objPool = rootLdevInfo.getObj("Pool");
		// The pool Id is read as an int, and UsedCapacity is read as a long.
		info.setPoolid(objPool.getInt("Id"));
		info.setPoolslt(objPool.getLong("UsedCapacity"));

		// LDEVID
		info.setSLdkc((short) rootLdevId[0]);
		// rootLdevId must hold at least three ints, in LDKC, CU, LDEV order, each narrowed to
		// short.
		info.setSCu((short) rootLdevId[1]);
		info.setSLdev((short) rootLdevId[2]);

		return info;
	}


	/**
	 * Tiスナップショット情報の列挙<br>
	 *
	 * @param rmiTiSnapshotPair
	 *            MRCFgetTiSnapshotPair[] Tiスナップショット情報の配列<br>
	 * @return retTiSnapshotPair
	 */
	public static SJmoTiSnapshotPair[] makeTiSnapshotInfoList(MRCFgetTiSnapshotPair[] rmiTiSnapshotPair) {

		ArrayList<SJmoTiSnapshotPair> alTiSnapshotPair = new ArrayList<SJmoTiSnapshotPair>();

		// Null elements are logged and dropped, so the result can be shorter than the input and
		// holds no nulls.
		for (int iCnt = 0; iCnt < rmiTiSnapshotPair.length; iCnt++) {
			if (null != rmiTiSnapshotPair[iCnt]) {
				alTiSnapshotPair.add(new SJmoTiSnapshotPair(rmiTiSnapshotPair[iCnt]));
			} else {
				SJmoUtility.putLogDetail(SJmoRemoteReplicationUtility.class.getSimpleName(),
						"makeTiSnapshotInfoList", "rmiTiSnapshotPair[" + iCnt + "] is null");
			}
		}

		// The list is copied into an exactly sized array in input order.
		SJmoTiSnapshotPair[] retTiSnapshotPair = new SJmoTiSnapshotPair[alTiSnapshotPair.size()];
		for (int iLpCnt = 0; iLpCnt < alTiSnapshotPair.size(); iLpCnt++) {
			retTiSnapshotPair[iLpCnt] = alTiSnapshotPair.get(iLpCnt);
		}

		return retTiSnapshotPair;

	}

	/**
	 * CUOptionリスト作成<br>
	 * RMI取得情報よりモデルCUOption情報を算出.
	 *
	 * @param rmiCuOptList
	 *            rmiCuOptList CUOption情報
	 * @return SJmoRemoteReplicationCuOptionInfo[] CUOption情報
	 */
	public static SJmoRemoteReplicationCuOptionInfo[] makeCuOptionList(RMCPCUofCUOption[] rmiCuOptList) {


		// The array is always CUMAX_LDKC long, whatever the input length, so each CU number can be
		// used directly as an index.
		SJmoRemoteReplicationCuOptionInfo[] retCuOptList
						= new SJmoRemoteReplicationCuOptionInfo[SJmoDataMacro_IF.CUMAX_LDKC];

		for (int iCuCnt = 0; iCuCnt < rmiCuOptList.length; iCuCnt++) {

			if (iCuCnt < retCuOptList.length) { // 投入されるCU数がモデル最大値を超えている場合は、無視

				if (null != rmiCuOptList[iCuCnt]) {
					// CU番号をインデックスとして格納
					SJmoRemoteReplicationCuOptionInfo cuOptInf =
							new SJmoRemoteReplicationCuOptionInfo(rmiCuOptList[iCuCnt], (short) iCuCnt);
					retCuOptList[iCuCnt] = cuOptInf;
				} else {
					SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
							"makeCuOptionList", "rmiCuOptList[" + iCuCnt + "] == null");
				}

			}

		}
		// Slots for null inputs, or for CUs the input did not cover, remain null.
		return retCuOptList;
	}


	/**
	 * Accepts consistency group ids from 0 to 2047 inclusive. For example, 2047 gives true, while
	 * 2048 and -1 give false.
	 */
	public static boolean isValidLocalReplicationCtgId(final int iCtgId) {
		boolean bRet = false;

		if (iCtgId >= 0 && iCtgId <= 2047) {
			bRet = true;
		}

		return bRet;
	}

	/**
	 * タイプがLocalReplicaのPVOLかを判定.
	 *
	 * @param pairVolInfo
	 *            SJmoReplicationPairVolInfo ペア情報
	 * @return true:LocalReplicaのPVOL/false:LocalReplicaのPVOLでは無い
	 */
	public static boolean isLocalReplicaPVol(SJmoReplicationPairVolInfo pairVolInfo) {
		// The result is true if any one of the three bit values 4, 128 or 4194304 is set, as
		// tested by isVolPos.
		boolean bRet = false;

		if (pairVolInfo.isVolPos(4)) {
			bRet = true;
		} else if (pairVolInfo.isVolPos(128)) {
			bRet = true;
		} else if (pairVolInfo.isVolPos(4194304)) {
			bRet = true;
		}

		return bRet;
	}


	/**
	 * タイプがLocalReplicaのSVOLかを判定.
	 *
	 * @param pairVolInfo
	 *            SJmoReplicationPairVolInfo ペア情報
	 * @return true:LocalReplicaのSVOL/false:LocalReplicaのSVOLでは無い
	 */
	public static boolean isLocalReplicaSVol(SJmoReplicationPairVolInfo pairVolInfo) {
		// Same test as isLocalReplicaPVol with the bit values 8, 256 and 8388608. Each of these is
		// exactly double the matching PVol bit value.
		boolean bRet = false;

		if (pairVolInfo.isVolPos(8)) {
			bRet = true;
		} else if (pairVolInfo.isVolPos(256)) {
			bRet = true;
		} else if (pairVolInfo.isVolPos(8388608)) {
			bRet = true;
		}

		return bRet;
	}

	/**
	 * ローカルレプリカのペア情報をボリューム位置情報をもとに更新.
	 *
	 * @param localPairInfList
	 *            SJmoLocalReplicationPairVolInfo[]
	 *            既にRMIより算出されたペア情報.内容更新対象.
	 * @param volPosInfo
	 *            SJmoReplicationPairVolPosInfo ボリューム位置情報
	 * @return SJmoLocalReplicationPairVolInfo[] 更新したペア情報.
	 */
	public static SJmoLocalReplicationPairVolInfo[]
			renewLocalReplicaPairInf(SJmoLocalReplicationPairVolInfo[] localPairInfList,
							SJmoReplicationPairVolPosInfo volPosInfo) {

		// The array position is used as the LDEV index when reading the bitmap, so the array must
		// be indexed the same way as volPosInfo.
		for (int iPairVolCnt = 0; iPairVolCnt < localPairInfList.length; iPairVolCnt++) {
			if (null != localPairInfList[iPairVolCnt]) {
				// The new bitmap is stored first, because both role checks below read it.
				localPairInfList[iPairVolCnt].setIPairVolPos(volPosInfo.getIVolPosBitMap(iPairVolCnt));

				// An entry whose bitmap no longer shows an SVol bit loses its PVol link.
				if (!isLocalReplicaSVol(localPairInfList[iPairVolCnt])) {
					// SVOLでなくなっている場合はPVOL情報をクリア
					localPairInfList[iPairVolCnt].setPVolIndex(null);
				}
				// The SVol list is cleared in place, so any other holder of the same list object
				// also sees it empty.
				if (!isLocalReplicaPVol(localPairInfList[iPairVolCnt])) {
					// PVOLでなくなっている場合はSVOLリストをクリア
					localPairInfList[iPairVolCnt].getAlSVolIndex().clear();
				}
				localPairInfList[iPairVolCnt].allFlgOff();
			}
		}

		// The input array is changed in place and then returned.
		return localPairInfList;
	}

	/**
	 * 更新済みペア情報を元にPVol情報を再作成する。
	 * pairInfのSVolのうち、更新済みペア情報に含まれず、SnapImageのSVolとして立っており、
	 * かつ他のPVolのSVolとして存在しないものを追加したSVolリストを持つ複製を返す。
	 *
	 * @param pairInf
	 *            SJmoLocalReplicationPairVolInfo 元のペアPVol情報
	 * @param renewPairInfList
	 *            SJmoLocalReplicationPairVolInfo[]
	 *            既にRMIより算出されたペア情報.
	 * @param volPosInfo
	 *            SJmoReplicationPairVolPosInfo ボリューム位置情報
	 * @return SJmoLocalReplicationPairVolInfo 再作成したPVol情報
	 * @throws SJmoException
	 */
	public static SJmoLocalReplicationPairVolInfo getRenewLocalReplicaPVolInfo(SJmoLocalReplicationPairVolInfo pairInf,
			SJmoLocalReplicationPairVolInfo[] renewPairInfList, SJmoReplicationPairVolPosInfo volPosInfo) throws SJmoException {
		SJmoLocalReplicationPairVolInfo renewPairVolInfo = null;

		// All three arguments are required.
		if (null == pairInf || null == renewPairInfList || null == volPosInfo) {
			throw SJmoUtility.getException(
					201, 23,
					107002, SJmoReplicationUtility.class.getSimpleName(),
					"getRenewLocalReplicaPVolInfo param null");
		}

		// The renewed array must already hold an entry at pairInf's index; the old data alone
		// cannot be used.
		if (null == renewPairInfList[pairInf.getIndex()]) {
			throw SJmoUtility.getException(
					201, 23,
					107002, SJmoReplicationUtility.class.getSimpleName(),
					"getRenewLocalReplicaPVolInfo InValid Data");
		}

		// The result starts from the renewed entry's SVol list, and the old SVols from pairInf are
		// then considered as additions.
		ArrayList<SJmoLdevIndex> modAlSvolIdx = new ArrayList<SJmoLdevIndex>();
		ArrayList<? extends SJmoLdevIndex> alSVolIdx = pairInf.getAlSVolIndex();
		modAlSvolIdx.addAll(renewPairInfList[pairInf.getIndex()].getAlSVolIndex());

		for (int iListCnt = 0; iListCnt < alSVolIdx.size(); iListCnt++) {
			SJmoLdevIndex chkLdevIdx = alSVolIdx.get(iListCnt);
			// 更新済みペア情報に存在しないSVolを取り込み対象とする
			int iPoint = Collections.binarySearch(
					renewPairInfList[pairInf.getIndex()].getAlSVolIndex(), chkLdevIdx);
			// Collections.binarySearch needs the renewed SVol list to be sorted, and a negative
			// result means the SVol is absent from it. An old SVol is added only if it is absent,
			// all bits of 8388608 are set in its bitmap, and no PVol in renewPairInfList lists it.
			if (0 > iPoint && SJmoDataUtility.chkAllBitOn(
					8388608,
					volPosInfo.getIVolPosBitMap(chkLdevIdx.getIndex()))) {
				// 他のPVolのSVolとして存在しない場合のみ取り込む
				if (!sVolExist(chkLdevIdx, renewPairInfList)) {
					modAlSvolIdx.add(chkLdevIdx);
				}
			}
		}
		// Sorting restores the order that later binary searches on this list depend on.
		Collections.sort(modAlSvolIdx);
		try {
			// The new list is set on a clone, so the array entry keeps its own SVol list.
			renewPairVolInfo = (SJmoLocalReplicationPairVolInfo) renewPairInfList[pairInf.getIndex()].clone();
		} catch (Exception e) {
			// A clone failure prints the stack, is logged, and is thrown with code 107003 instead
			// of 107002.
			e.printStackTrace();
			SJmoUtility.putLogDetail("SJmoReplicationUtility", "getRenewLocalReplicaPVolInfo",
					"pairInf clone failed." + e.toString());
			throw SJmoUtility.getException(201,
					23, 107003,
				"getRenewLocalReplicaPVolInfo", "pairInf clone failed. " + e.toString());
		}
		renewPairVolInfo.setAlSVolIndex(modAlSvolIdx);

		return renewPairVolInfo;
	}

	/**
	 * PVol情報のSVolリストから、ローカルレプリカのSVolとして立っており、
	 * かつ他のPVolのSVolとして存在しないものだけを残す。
	 *
	 * @param pairInf
	 * @param renewPairInfList
	 * @param volPosInfo
	 * @return
	 * @throws SJmoException
	 */
	public static SJmoLocalReplicationPairVolInfo modSVolIndex(SJmoLocalReplicationPairVolInfo pairInf,
			SJmoLocalReplicationPairVolInfo[] renewPairInfList, SJmoReplicationPairVolPosInfo volPosInfo) throws SJmoException {

		if (null == pairInf || null == renewPairInfList || null == volPosInfo) {
			throw SJmoUtility.getException(
					201, 23,
					107002, SJmoReplicationUtility.class.getSimpleName(),
					"modSVolIndex param null");
		}

		// A new list replaces the old one, so SVols that fail the test are dropped without
		// changing alSrc.
		ArrayList<SJmoLdevIndex> alRet = new ArrayList<SJmoLdevIndex>();
		ArrayList<? extends SJmoLdevIndex> alSrc = pairInf.getAlSVolIndex();
		for (int iSVolCnt = 0; iSVolCnt < alSrc.size(); iSVolCnt++) {
			SJmoLdevIndex ldevIdx = alSrc.get(iSVolCnt);
			// A throwaway model holding only the bitmap lets isLocalReplicaSVol be reused for an
			// LDEV that may have no entry of its own.
			SJmoReplicationPairVolInfo chkPairVolInfo = new SJmoReplicationPairVolInfo();
			chkPairVolInfo.setIPairVolPos(volPosInfo.getIVolPosBitMap(ldevIdx.getIndex()));
			// An SVol is kept only if its bitmap shows an SVol bit and no PVol in renewPairInfList
			// already lists it.
			if (isLocalReplicaSVol(chkPairVolInfo) && !sVolExist(ldevIdx, renewPairInfList)) {
				alRet.add(ldevIdx);
			}
		}
		// pairInf itself is changed and returned; no copy is made.
		pairInf.setAlSVolIndex(alRet);
		return pairInf;
	}

	/**
	 * 指定したLdevIndexが配列内に存在するかどうかを判定.
	 *
	 * @param sVolIndex
	 *            SJmoLdevIndex 検査対象
	 * @param checkList
	 *            SJmoLocalReplicationPairVolInfo[] ペアLDEV情報リスト
	 * @return true/false
	 */
	public static boolean sVolExist(SJmoLdevIndex sVolIndex,
					SJmoLocalReplicationPairVolInfo[] checkList) throws SJmoException {
		boolean bExist = false;

		// Both arguments must be non-null; a null in either is thrown as a parameter error.
		if (null != sVolIndex && null != checkList) {
			for (int iListCnt = 0; iListCnt < checkList.length; iListCnt++) {
				if (null != checkList[iListCnt]) {
					// Each non-null entry's SVol list must be sorted for binarySearch. The loop
					// stops at the first PVol whose list holds the index.
					int iPoint = Collections.binarySearch(checkList[iListCnt].getAlSVolIndex(), sVolIndex);
					if (0 <= iPoint) {
						bExist = true;
						break;
					}
				}
			}
		} else {
			throw SJmoUtility.getException(
					201, 23,
					107002, SJmoReplicationUtility.class.getSimpleName(),
					"sVolExist param null");
		}
		return bExist;
	}

	/**
	 * Same inclusive range, 0 to 2047, as isValidLocalReplicationCtgId.
	 */
	public static boolean isValidSnapshotSetId(final int iChkSnapshotSetId) {
		boolean bRet = false;

		if (iChkSnapshotSetId >= 0 && iChkSnapshotSetId <= 2047) {
			bRet = true;
		}

		return bRet;
	}

	/**
	 * スナップショットセットID単位の名前情報をモデル情報に格納 <br>
	 *
	 * @param rmiSnapshotSetNameList
	 *            MRCFgetSnapshotSetName[] RMI参照用スナップショットセットID単位の名前情報リスト
	 * @return SJmoSnapshotSetInfo[] スナップショットセット単位の情報（キーはスナップショットセットID）
	 */
	public static SJmoSnapshotSetInfo[]
			makeSnapshotSetNameInfoList(MRCFgetSnapshotSetName[] rmiSnapshotSetNameList) {
		// The 2048 slots match the id range 0 to 2047 accepted by isValidSnapshotSetId. Each set
		// is stored at its own id, and unused ids stay null.
		SJmoSnapshotSetInfo[] retSnapshotSetList = new SJmoSnapshotSetInfo[2048];
		for (int iCnt = 0; iCnt < rmiSnapshotSetNameList.length; iCnt++) {
			if (null != rmiSnapshotSetNameList[iCnt]) {
				SJmoSnapshotSetInfo snapshotSetInf = new SJmoSnapshotSetInfo(rmiSnapshotSetNameList[iCnt]);
				retSnapshotSetList[snapshotSetInf.getIndex()] = snapshotSetInf;
			} else {
				SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
						"makeSnapshotSetNameInfoList", "rmiSnapshotSetNameList[" + iCnt + "] == null");
			}
		}
		return retSnapshotSetList;
	}

	/**
	 * ペアでないSVOLをPVOLのSVOLリストから削除する
	 *
	 * @param renewPairInfoList
	 *         SJmoLocalReplicationPairVolInfo[] 現在のペアLDEV情報リスト
	 * @param alNonPair
	 *         ArrayList<SanObject> ペアでないSVOLの情報リスト
	 * @return renewPairInfoList
	 *         SJmoLocalReplicationPairVolInfo[] 更新したペアLDEV情報リスト
	 * @throws SanDataException
	 */
	public static SJmoLocalReplicationPairVolInfo[] delNonPairInfo(SJmoLocalReplicationPairVolInfo[] renewPairInfoList,
			ArrayList<SanObject> alNonPair) throws SanDataException {

		// Each element must carry an Ldev object with a three-value Id, as the SecondaryVolumes
		// entries kept by makeLocalReplicationPairVolInfo do.
		for (int iCnt = 0; iCnt < alNonPair.size(); iCnt++) {
			SanObject sanObjSLdev = alNonPair.get(iCnt).getObj("Ldev");
			int[] iSvolId = sanObjSLdev.getIntArray("Id");
			// The LDKC, CU and LDEV values are turned into the flat index that the pair array
			// uses.
			int iLdevId = SJmoLdevUtility.getLdevIndex((short) iSvolId[0], (short) iSvolId[1], (short) iSvolId[2]);
			// An SVol is handled only if it has an entry of its own and a valid PVol index;
			// otherwise it is skipped.
			if (null != renewPairInfoList[iLdevId]) {
				SJmoLocalReplicationPairVolInfo nonPairInf = renewPairInfoList[iLdevId];
				SJmoLdevIndex pVolIndex = nonPairInf.getPVolIndex();

				if (null == pVolIndex || !pVolIndex.isValidIndex()) {
					continue;
				}

				SJmoLocalReplicationPairVolInfo pVolInfo = renewPairInfoList[pVolIndex.getIndex()];
				if (null != pVolInfo) {
					// The SVol model is used as the search key, and the PVol's SVol list must be
					// sorted for the result to be valid.
					int iDelPoint = Collections.binarySearch(pVolInfo.getAlSVolIndex(), nonPairInf);
					if (0 <= iDelPoint) {
						pVolInfo.getAlSVolIndex().remove(iDelPoint);
						// A PVol slot is cleared only when its last SVol is gone, it has no PVol
						// of its own, and neither bit 16777216 nor 33554432 is set.
						if (pVolInfo.getAlSVolIndex().isEmpty() && null == pVolInfo.getPVolIndex() &&
								!pVolInfo.isVolPos(16777216) &&
								!pVolInfo.isVolPos(33554432)) {
							renewPairInfoList[pVolIndex.getIndex()] = null;
						}
					}
				}
			}
		}
		// After the removals, qsPVolDataInvalid runs over the same array, so PVols left without a
		// matching SVol get the placeholder data.
		renewPairInfoList = qsPVolDataInvalid(renewPairInfoList);
		return renewPairInfoList;
	}

	/**
	 * 対応するSVOL情報が存在しないQsPVOLのエントリーを無効化
	 *
	 * @param renewPairInfoList
	 *              SJmoLocalReplicationPairVolInfo[] 現在のペアLDEV情報リスト
	 * @return renewPairInfoList
	 * 	        SJmoLocalReplicationPairVolInfo[] 更新したペアLDEV情報リスト
	 */
	public static SJmoLocalReplicationPairVolInfo[] qsPVolDataInvalid(
			SJmoLocalReplicationPairVolInfo[] renewPairInfoList) {

		// One placeholder, with used pool -1 and snapshot info -1, is passed to setQsPVolData for
		// every entry that matches.
		SJmoLocalReplicationPairVolInfo qsPVolInValidData = new SJmoLocalReplicationPairVolInfo((byte) 0);
		qsPVolInValidData.setLPVolUsedPool(-1L);
		qsPVolInValidData.setISnapshotInfo(-1);

		for (int iCnt = 0; iCnt < renewPairInfoList.length; iCnt++) {
			if (null != renewPairInfoList[iCnt]) {
				// Only entries with bit value 4194304 set are checked, and allFlgOff runs only for
				// entries that receive the placeholder.
				if (renewPairInfoList[iCnt].isVolPos(4194304)) {
					// 対応するSVOLが存在しない場合は無効データを設定する
					if (!qsSVolExist(renewPairInfoList[iCnt], renewPairInfoList)) {
						renewPairInfoList[iCnt].setQsPVolData(qsPVolInValidData);
						renewPairInfoList[iCnt].allFlgOff();
					}
				}
			}
		}
		return renewPairInfoList;
	}

	/**
	 * 指定ボリュームのSVOLがペア情報リストに存在するか否かを判定
	 *
	 * @param chkPVolInfo
	 *              SJmoLocalReplicationPairVolInfo チェック対象ボリューム
	 * @param pairInfoList
	 *              SJmoLocalReplicationPairVolInfo[] 既に作られているペア情報
	 *
	 * @return bRet true：配列内に存在する、false：配列内に存在しない ボリューム
	 */
	public static boolean qsSVolExist(SJmoLocalReplicationPairVolInfo chkPVolInfo,
			SJmoLocalReplicationPairVolInfo[] pairInfoList) {

		// This is a linear scan, so unlike sVolExist it does not need the SVol list to be sorted.
		boolean bRet = false;

		ArrayList<? extends SJmoLdevIndex> alSVolInfo = chkPVolInfo.getAlSVolIndex();

		for (int iCnt = 0; iCnt < alSVolInfo.size(); iCnt++) {
			SJmoLdevIndex ldevIdx = alSVolInfo.get(iCnt);
			// Every listed SVol index must fall within pairInfoList. The result is true as soon as
			// one listed SVol has an entry with bit 8388608 set.
			if (null != pairInfoList[ldevIdx.getIndex()]) {
				if (pairInfoList[ldevIdx.getIndex()].isVolPos(8388608)) {
					bRet = true;
					break;
				}
			}
		}

		return bRet;
	}

	/**
	 * Pvolの情報を最新化
	 *
	 * @param chkPVolInfo
	 *              SJmoLocalReplicationPairVolInfo チェック対象ボリューム
	 * @param pairInfoList
	 *              SJmoLocalReplicationPairVolInfo[] 既に作られているペア情報
	 *
	 */
	public static void renewPvolInfo(SJmoLocalReplicationPairVolInfo chkPVolInfo,
			SJmoLocalReplicationPairVolInfo[] pairInfoList) {

		// The list object is changed in place and then set back on the same model.
		ArrayList alSVolInfo = chkPVolInfo.getAlSVolIndex();

		// Walking from the end keeps the positions still to be visited valid after a removal.
		for (int iCnt = chkPVolInfo.getAlSVolIndex().size() - 1; iCnt >= 0; iCnt--) {
			SJmoLdevIndex ldevIdx = (SJmoLdevIndex) chkPVolInfo.getAlSVolIndex().get(iCnt);
			if (null == pairInfoList[ldevIdx.getIndex()]) {
				// Removal uses a binary search, so the SVol list must be sorted; SVols whose slot
				// in pairInfoList is null are dropped.
				int iIndex = Collections.binarySearch(alSVolInfo, ldevIdx);
				if (0 <= iIndex) {
					alSVolInfo.remove(iIndex);
				}
			}
		}
		chkPVolInfo.setAlSVolIndex(alSVolInfo);
		return;
	}
	/**
	 * key-valueのRMIの結果の判定
	 *
	 * @param res
	 *              キーバリューRMI返却情報
	 */
	public static void checkKeyValueErrorInfo(SanResponse res) {
		// Any SanDataException raised while reading ErrorInfo is turned into the module's 107002
		// exception.
		try {

			if (null == res) {
				SJmoUtility.putLogDetail("SJmoLocalReplicationPairUpdate", "checkErrorInfo", "SanResponse is null");
				throw SJmoUtility.getException(201, 23,
						107002, SJmoReplicationUtility.class.getSimpleName(),
						"checkKeyValueErrorInfo");
			}

			SanObject errInfo = res.getObj("ErrorInfo");
			// MessageId must hold exactly two ints: a module code at [0] and an error code at [1].
			int[] msgIdList = errInfo.getIntArray("MessageId");

			if (null == msgIdList || msgIdList.length != 2) {
				SJmoUtility.putLogDetail("SJmoReplicationUtility", "checkKeyValueErrorInfo", "msgIdList is null or msgIdList length is invalid");
				throw SJmoUtility.getException(201, 23,
						107002, SJmoReplicationUtility.class.getSimpleName(),
						"checkKeyValueErrorInfo");
			}

			int funcModCode = msgIdList[0];
			int errorCode = msgIdList[1];

			// An error code of 0 means success, and the method returns without throwing.
			if (errorCode == 0) {
				// 正常終了
				return;
			}

			// エラーの場合、例外処理を行う
			SJmoUtility.putLogDetail("SJmoReplicationUtility", "checkKeyValueErrorInfo", "errorCode is invalid");
			// The module code is split into its hundreds part and its remainder. For example,
			// 20123 gives 201 and 23, the same pair used by the fixed error calls in this class.
			throw SJmoUtility.getException(funcModCode / 100, funcModCode % 100,
					errorCode, SJmoReplicationUtility.class.getSimpleName(),
					"checkKeyValueErrorInfo");

		} catch (SanDataException e) {
			SJmoUtility.putLogDetail("SJmoReplicationUtility", "checkKeyValueErrorInfo", "SanDataException is occured");
			throw SJmoUtility.getException(201, 23,
					107002, SJmoReplicationUtility.class.getSimpleName(),
					"checkKeyValueErrorInfo");
		}
	}
}
