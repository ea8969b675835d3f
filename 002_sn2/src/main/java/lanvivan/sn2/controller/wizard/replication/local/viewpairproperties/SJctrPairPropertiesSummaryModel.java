/*
 * Builds the basic-information summary of one local replication pair for display. makeModelDirect
 * queues eight unfiltered fetch requests in directList, one per data kind. makeDataModel then
 * reads each fetched list into a work field, logging and substituting an empty list or manager
 * when a kind is missing. makeSummary must run after makeDataModel, because it binary-searches
 * those work lists for volume, nickname, virtual LDEV, virtual DKC and pool data. It formats each
 * value as a display string, stores thirteen strings in the manage data under the COM_ keys, and
 * marks the model dirty.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * ペア情報の基本情報を表示するための制御クラス
 */
public class SJctrPairPropertiesSummaryModel extends SJctrSimpleDataModel {

	/**
	 * These are the thirteen keys under which makeSummary stores its display strings; each one is
	 * written exactly once per makeSummary call.
	 */
	private final String KEY_COPY_TYPE = "COM_COPY_TYPE";	// 型
	private final String KEY_POOL_NAME = "COM_POOL_NAME";	// プール表示名
	private final String KEY_MST_SS_DATE = "COM_MST_SS_DATE";	// 最新のコピー日時
	private final String KEY_LDEVID_P = "COM_PVOL_LDEVID";	// P-VOLボリューム番号
	private final String KEY_LDEVNAME_P = "COM_PVOL_LDEVNAME";	// P-VOLボリューム表示名
	private final String KEY_LDEVID_S = "COM_SVOL_LDEVID";		// S-VOLボリューム番号
	private final String KEY_LDEVNAME_S = "COM_SVOL_LDEVNAME";	// S-VOLボリューム表示名
	private final String KEY_MU = "COM_MU";					// MU番号
	private final String KEY_V_STR_SYS_P = "COM_PVOL_V_STORAGE_SYSTEM";	// Virtual Storage Serial No.(P-VOL)
	private final String KEY_V_LDEVID_P = "COM_PVOL_V_LDEV_ID";
	private final String KEY_V_STR_SYS_S = "COM_SVOL_V_STORAGE_SYSTEM";
	private final String KEY_V_LDEVID_S = "COM_SVOL_V_LDEV_ID";
	private final String KEY_POOL_ENCRYPTION = "COM_POOL_ENCRYPTION";	// プール暗号化

	// ワーク
	private SJmoLocalReplicationPairVolInfoMgr pairVolMgr = null;
	/**
	 * Work lists assigned by makeDataModel, never null once it has run. They are searched with
	 * Collections.binarySearch, so each must be sorted ascending by the natural ordering of its
	 * elements against the index object used as the key; otherwise the lookups give undefined
	 * results.
	 */
	private List<SJmoLdevDetail> ldevDtlList = null;
	private List<SJmoLdevLuseInfo> luseList = null;
	private List<SJmoLdevNicknameInfo> ldevNameList = null;
	private List<SJmoPoolNameInfo> poolNameList = null;
	private List<SJmoHUVMVirtualDkc> vDkcList = null;
	private List<SJmoHUVMVirtualLdev> vLdevList = null;
	private List<SJmoPoolDetail> poolDtlList = null;
	private final String UNIT_PAR = "%";

	/**
	 * Precondition: makeDataModel has already run; otherwise pairVolMgr and the work lists are
	 * null and this method throws NullPointerException. Missing lookups surface as "?" and absent
	 * optional values as "-" or "", so the method does not fail on incomplete data.
	 */
	public void makeSummary(SJmoLocalReplicationPairVolInfo pairInfo, SJmoLocalReplicationPairVolInfo mostRecentSSPair) {

		SJctrLdevUtility ldevUtil = getComUtility().getLdevUtility();
		getComUtility().getCVSUtility();
		SJctrRsgUtility rsgUtil = getComUtility().getRsgUtility();
		SJctrReplicationUtility replicaUtil = getComUtility().getReplicationUtility();
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();

		// P-VOL（全共通）
		SJmoLdevDetail ldevDtl_P = getLdevDetail(pairInfo.getPVolIndex());
		pairVolMgr.getLocalReplicationPairVolInfo(pairInfo.getPVolIndex());

		// 型(全共通)
		String strCPType = this.getCopyTypeString(pairInfo);

		// プール
		String strPoolName = this.getPoolNameDisplay(pairInfo, replicaUtil);

		// 最新のコピー日時
		String strMST_SSDate = "-";
		// Without a most recent snapshot pair the copy date shows "-".
		if (mostRecentSSPair != null) {
			strMST_SSDate = replicaUtil.getSnapshotDateString(mostRecentSSPair);
		}

		// ID（P-Vol）
		String strLdevID_P = ldevUtil.toLdevDisplay(ldevDtl_P);

		// ボリューム名（P-Vol）
		String strLdevName_P = this.getLdevNameDisplay(ldevDtl_P);

		// MU#
		short mu = pairInfo.getSMuNum();
		// The MU number is a short and is shown in decimal; for example, MU 3 is shown as "3".
		String strMu = SJctrComUtility.toDecString(mu);

		// Virtual Storage System / LDEV ID (P-VOL）
		SJmoHUVMVirtualLdev vLdevDtl_P = this.getVLdevDetail(pairInfo.getPVolIndex());
		// The virtual storage system is found through the virtual LDEV's VBox index, so the P-VOL
		// virtual columns depend on a vLdevList match first.
		String strVSS_P = this.getVitualStorageSystemDisplay(vLdevDtl_P, rsgUtil);
		String strVitualLdevID_P = rsgUtil.toDispStringVssLdevID(vLdevDtl_P, ldevUtil);

		// The S-VOL fields default to empty strings, so a pair with an invalid S-VOL index shows
		// blank S-VOL columns rather than "?".
		String strLdevID_S = "";
		String strLdevName_S = "";
		String strVSS_S = "";
		String strVitualLdevID_S = "";

		// For the S-VOL, the pair info itself is passed as the SJmoLdevIndex search key. The
		// P-VOL, in contrast, is looked up through getPVolIndex().
		if (!(SJctrCreatePairUtility.isInvalidIndex(pairInfo))) {

			// ID（S-Vol）
			SJmoLdevDetail ldevDtl_S = this.getLdevDetail(pairInfo);
			strLdevID_S = ldevUtil.toLdevDisplay(ldevDtl_S);

			// ボリューム名（S-Vol）
			strLdevName_S = this.getLdevNameDisplay(ldevDtl_S);

			// Virtual Storage System / LDEV ID (S-VOL）
			SJmoHUVMVirtualLdev vLdevDtl_S = this.getVLdevDetail(pairInfo);
			strVSS_S = this.getVitualStorageSystemDisplay(vLdevDtl_S, rsgUtil);
			strVitualLdevID_S = rsgUtil.toDispStringVssLdevID(vLdevDtl_S, ldevUtil);
		}

		// プール暗号化
		String strPoolEncryption = this.getPoolEncryptionDisplay(pairInfo, poolUtil);

		// All thirteen keys are set, including the empty S-VOL strings, so no value from an
		// earlier makeSummary call stays under any key.
		SJctrDataObject mgrData = this.getManageData();
		mgrData.setData(KEY_COPY_TYPE, strCPType);
		mgrData.setData(KEY_POOL_NAME, strPoolName);
		mgrData.setData(KEY_MST_SS_DATE, strMST_SSDate);
		mgrData.setData(KEY_LDEVID_P, strLdevID_P);
		mgrData.setData(KEY_LDEVNAME_P, strLdevName_P);
		mgrData.setData(KEY_LDEVID_S, strLdevID_S);
		mgrData.setData(KEY_LDEVNAME_S, strLdevName_S);
		mgrData.setData(KEY_MU, strMu);
		mgrData.setData(KEY_V_STR_SYS_P, strVSS_P);
		mgrData.setData(KEY_V_LDEVID_P, strVitualLdevID_P);
		mgrData.setData(KEY_V_STR_SYS_S, strVSS_S);
		mgrData.setData(KEY_V_LDEVID_S, strVitualLdevID_S);
		mgrData.setData(KEY_POOL_ENCRYPTION, strPoolEncryption);

		// データ更新された通知
		this.setDirty();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void makeDataModel() {
		// The superclass runs first, and the lists read below are fetched with getBasicDataList
		// for the data kinds that makeModelDirect requests.
		super.makeDataModel();

		{ // ペア情報管理
			// Only the first manager in the list is used. A non-null but empty list would make
			// get(0) throw IndexOutOfBoundsException.
			List<SJmoLocalReplicationPairVolInfoMgr> pairVolMgrList =
					(List<SJmoLocalReplicationPairVolInfoMgr>) this.getBasicDataList(SJmoGetLocalReplicationPairVolInfoMgr.class);
			if (pairVolMgrList == null) {
				// 想定外
				this.getLogUty().putlog("makeDataModel", "pairVolMgrList not found");
				// The substitute manager is built over an array of MAX_EQIP_LDEV_LDKC entries that
				// are all null, so makeSummary can still call it.
				pairVolMgr = new SJmoLocalReplicationPairVolInfoMgr(new SJmoLocalReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC]);
			} else {
				// １つのみのはず
				pairVolMgr = pairVolMgrList.get(0);
			}
		}
		{ // LDEV詳細
			// Each block below follows the same rule: a missing list is logged and replaced with
			// an empty one, so later searches miss and yield "?" instead of a
			// NullPointerException.
			ldevDtlList = (List<SJmoLdevDetail>) this.getBasicDataList(SJmoGetLdevDetail.class);
			if (ldevDtlList == null) {
				this.getLogUty().putlog("makeDataModel", "ldevDtlList not found");
				ldevDtlList = new ArrayList<SJmoLdevDetail>();
			}
		}
		{ // LUSE情報
			luseList = (List<SJmoLdevLuseInfo>) this.getBasicDataList(SJmoGetLdevLuseInfo.class);
			if (luseList == null) {
				this.getLogUty().putlog("makeDataModel", "luseList not found");
				luseList = new ArrayList<SJmoLdevLuseInfo>();
			}
		}
		{ // LDEVニックネーム
			ldevNameList = (List<SJmoLdevNicknameInfo>) this.getBasicDataList(SJmoGetLdevNicknameInfo.class);
			if (ldevNameList == null) {
				this.getLogUty().putlog("makeDataModel", "ldevNameList not found");
				ldevNameList = new ArrayList<SJmoLdevNicknameInfo>();
			}
		}
		{ // プールニックネーム
			poolNameList = (List<SJmoPoolNameInfo>) this.getBasicDataList(SJmoGetPoolNameInfo.class);
			if (poolNameList == null) {
				this.getLogUty().putlog("makeDataModel", "poolNameList not found");
				poolNameList = new ArrayList<SJmoPoolNameInfo>();
			}
		}
		{ // プール詳細
			poolDtlList = (List<SJmoPoolDetail>) this.getBasicDataList(SJmoGetPoolDetail.class);
			if (poolDtlList == null) {
				this.getLogUty().putlog("makeDataModel", "poolDtlList not found");
				poolDtlList = new ArrayList<SJmoPoolDetail>();
			}
		}
		{ // HUVM VirtualDKC
			vDkcList = (List<SJmoHUVMVirtualDkc>) this.getBasicDataList(SJmoGetHUVMVirtualDkc.class);
			if (vDkcList == null) {
				this.getLogUty().putlog("makeDataModel", "vDkcList not found");
				vDkcList = new ArrayList<SJmoHUVMVirtualDkc>();
			}
		}
		{ // HUVM VirtualLDEV
			vLdevList = (List<SJmoHUVMVirtualLdev>) this.getBasicDataList(SJmoGetHUVMVirtualLdev.class);
			if (vLdevList == null) {
				this.getLogUty().putlog("makeDataModel", "vLdevList not found");
				vLdevList = new ArrayList<SJmoHUVMVirtualLdev>();
			}
		}
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeModelDirect()
	 */
	@Override
	protected void makeModelDirect() {

		{ // ペア情報管理
			// Each block builds a request with no range and an empty filter list, so it fetches
			// the whole data kind. It wraps the request and appends it to directList. The eight
			// kinds here match the eight lists makeDataModel reads back.
			SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{ // LDEV詳細
			SJmoGetKind_IF kind = new SJmoGetLdevDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{ // LUSE情報
			SJmoGetKind_IF kind = new SJmoGetLdevLuseInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{ // LDEVニックネーム
			SJmoGetKind_IF kind = new SJmoGetLdevNicknameInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{ // プールニックネーム
			SJmoGetKind_IF kind = new SJmoGetPoolNameInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{ // プール詳細
			SJmoGetKind_IF kind = new SJmoGetPoolDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{ // HUVM VirtualDKC
			SJmoGetKind_IF kind = new SJmoGetHUVMVirtualDkc();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{ // HUVM VirtualLDEV
			SJmoGetKind_IF kind = new SJmoGetHUVMVirtualLdev();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
	}

	/**
	 * LDEV詳細情報の取得
	 * @param ldev
	 */
	private SJmoLdevDetail getLdevDetail(SJmoLdevIndex ldev) {

		SJmoLdevDetail ldevDtl = null;

		// binarySearch returns a negative insertion point when no element matches, which leaves
		// the result null.
		int search = Collections.binarySearch(ldevDtlList, ldev);
		if (search >= 0) {
			ldevDtl = ldevDtlList.get(search);
		}

		return ldevDtl;
	}

	/**
	 * Virtual LDEV詳細情報の取得
	 * @param ldev
	 */
	private SJmoHUVMVirtualLdev getVLdevDetail(SJmoLdevIndex ldev) {

		SJmoHUVMVirtualLdev vLdevDtl = null;

		// Same lookup as getLdevDetail but against the virtual LDEV list; a miss returns null.
		int search = Collections.binarySearch(vLdevList, ldev);
		if (search >= 0) {
			vLdevDtl = vLdevList.get(search);
		}

		return vLdevDtl;
	}

	/**
	 * プール詳細情報の取得
	 * @param pairVolInfo
	 * @return
	 */
	private SJmoPoolDetail getPoolDetail(SJmoLocalReplicationPairVolInfo pairVolInfo) {

		SJmoPoolDetail poolDtl = null;
		if ((pairVolInfo != null) && pairVolInfo.isVolPos(8388608)) {

			poolDtl = SJctrReplicationUtility.getPoolDetalInfoFromPairVolInfo(pairVolInfo, poolDtlList);
		}

		return poolDtl;
	}

	/**
	 * プールの表示値
	 * @param pairVolInfo
	 */
	private String getPoolNameDisplay(SJmoLocalReplicationPairVolInfo pairVolInfo, SJctrReplicationUtility replicaUtil) {
		// The result is "?" when pairVolInfo is null or no pool nickname matches. It is "-" when
		// flag 8388608 (the same value as 0x800000 in getCopyTypeString) is not set, since no pool
		// applies.
		String ret = "?";
		
		if (pairVolInfo != null) {

			if (pairVolInfo.isVolPos(8388608)) {

				// プールニックネーム
				SJmoPoolIndex poolIndex = new SJmoPoolIndex();
				// A probe index carrying only the S-VOL pool ID serves as the search key, so the
				// nickname list is matched by pool ID alone.
				poolIndex.setPoolId(pairVolInfo.getISVolPoolId());
				int targetPool = Collections.binarySearch(poolNameList, poolIndex);
				if (targetPool >= 0) {

					// プールニックネーム
					SJmoPoolNameInfo poolNameInfo = poolNameList.get(targetPool);
					// The final text comes from getPoolNameIdString, which combines the pair info
					// with the matched nickname record.
					ret = replicaUtil.getPoolNameIdString(pairVolInfo, poolNameInfo);
				}
			} else {
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * プール暗号化
	 * @param pairVolInfo
	 */
	private String getPoolEncryptionDisplay(SJmoLocalReplicationPairVolInfo pairVolInfo, SJctrPoolUtility poolUtil) {
		// Follows the same "?" and "-" rules as getPoolNameDisplay, but searches the pool detail
		// list and formats its encryption setting.
		String ret = "?";
		
		if (pairVolInfo != null) {

			if (pairVolInfo.isVolPos(8388608)) {

				// プール詳細
				SJmoPoolIndex poolIndex = new SJmoPoolIndex();
				poolIndex.setPoolId(pairVolInfo.getISVolPoolId());
				int targetPool = Collections.binarySearch(poolDtlList, poolIndex);
				if (targetPool >= 0) {

					// プール詳細
					SJmoPoolDetail poolDetailInfo = poolDtlList.get(targetPool);
					ret = poolUtil.getPoolEncryptionString(poolDetailInfo);
				}
			} else {
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * LDEV名の表示値
	 * @param ldev
	 * @return
	 */
	private String getLdevNameDisplay(SJmoLdevIndex ldev) {
		// The result is "?" for a null LDEV, such as a P-VOL whose detail was not found, or when
		// no nickname matches.
		String ret = "?";
		
		if (ldev != null) {
			int search = Collections.binarySearch(ldevNameList, ldev);
			if (search >= 0) {
				SJmoLdevNicknameInfo ldevName = ldevNameList.get(search);
				ret = ldevName.getStrNickname();
			}
		}

		return ret;
	}

	/**
	 * 仮想ストレージシステムの表示情報
	 * @param vLdev
	 * @param rsgUtil
	 * @return
	 */
	private String getVitualStorageSystemDisplay(SJmoHUVMVirtualLdev vLdev, SJctrRsgUtility rsgUtil) {

		// vDkc stays null when vLdev is null or its VBox index matches no virtual DKC, and it is
		// passed on as null in that case.
		SJmoHUVMVirtualDkc vDkc = null;
		if (vLdev != null) {

			int search = Collections.binarySearch(vDkcList, vLdev.getVBoxIndex());
			if (search >= 0) {
				vDkc = vDkcList.get(search);
			}
		}
		
		return rsgUtil.toDispStringVssModelSerialNo(vDkc);
	}

	/**
	 * ボリュームの容量表示値
	 * @param ldevDtl
	 * @return
	 */
	private String getLdevCapacityDisplay(SJmoLdevDetail ldevDtl) {
		String ret = "?";

		if (ldevDtl != null) {

			long lbaSize = -1;
			if (ldevDtl.getSLUSEEmlCount() == 0) {
				// 通常
				lbaSize = ldevDtl.getLLDEVLBASize();
	
			} else if (ldevDtl.getSLUSEEmlCount() == 1) {
				// LU
				lbaSize = ldevDtl.getLLDEVLBASize();
	
			} else {
				// LUSE
				int targetluse = Collections.binarySearch(luseList, ldevDtl);
				if (targetluse >= 0) {
					// LDEVサイズを取得
					lbaSize = ldevDtl.getLLDEVLBASize();
					// LUSE
					SJmoLdevLuseInfo luseInfo = luseList.get(targetluse);
					List<SJmoLdevIndex> ldevList = luseInfo.getAlLUSELdevIndex();
					for (SJmoLdevIndex ldev : ldevList) {
						int targetldev = Collections.binarySearch(ldevDtlList, ldev);
						if (targetldev >= 0) {
							SJmoLdevDetail targetLdevDtl = ldevDtlList.get(targetldev);
							lbaSize += targetLdevDtl.getLLDEVLBASize();
						} else {
							lbaSize = -1;
							break;
						}
					}
				}
			}

			// サイズを取得できた場合
			if (lbaSize != -1) {
				// サイズ表示
				SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();
				SJctrCapacityUtility.UNIT unit = capaUtil.getUnit(lbaSize);
				ret = capaUtil.toString(lbaSize, unit);
				ret += unit.toString();
			}
		}

		return ret;
	}

	/**
	 * コピー型の文字列変換
	 * @param sVolPairInfo S-VOLペア情報
	 * @return String 型の文字列（ボリューム種別含む）
	 */
	private String getCopyTypeString(SJmoLocalReplicationPairVolInfo sVolPairInfo) {

		// The flags are tested in a fixed order and the first match wins. For example, a value
		// with both 0x08 and 0x0100 set yields SHADOW_IMG. A value with none of the three flags
		// yields "?".
		String ret = "?";
		SJctrComUtility comUtil = this.getComUtility();

		// ShadowImage
		if (sVolPairInfo.isVolPos(0x08)) {
			ret = comUtil.getGuidance("SHADOW_IMG");
		}

		// MF-ShadowImage
		else if (sVolPairInfo.isVolPos(0x0100)) {
			ret = comUtil.getGuidance("SHADOW_IMG_MF");
		}

		// THP-SS or QuickShadow
		else if (sVolPairInfo.isVolPos(0x800000)) {
			// Within the 0x800000 case, the extended snapshot bit 0x1 selects DYNAMIC_SNAPSHOT;
			// without it the type is QS-VVOL.
			if (sVolPairInfo.isExSnapshotInfo(0x1)) {
				ret = comUtil.getGuidance("DYNAMIC_SNAPSHOT");
			} else {
				ret = comUtil.getGuidance("QS-VVOL");
			}
		}

		return ret;
	}
}
