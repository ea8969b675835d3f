/*
 * Builds the Properties view of a TC pair in the View Pair Properties dialog. makeDataObject must
 * run before makeProperties. It picks the image directory, loads the cached RMI pair details and
 * the LDEV detail, LDEV nickname and CLPR lists, sorting each list so binary search works, and
 * fetches the subsystem info and the MRCU manager. makeProperties matches the pair to its RMI
 * detail and its local LDEV detail, throwing if either is missing. It then fills the status, the
 * local and remote storage system sub-models and the LUN path and path group tables that the
 * constructor registered.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.com.SJctrViewRemotePairPropertiesDataMacro;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.serverux.dataimpl.RMCPget1PairDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * View Pair Propertiesダイアログ(TC)のProperties画面のデータモデルクラスです。<br>
 * ペアの状態、ローカル/リモートのストレージシステム情報、LUNパス数とパスグループの表を作ります。
 */
public class SJctrTcViewPairPropertiesPropertiesDataModel extends SJctrSimpleDataModel {

	/** TC背景画像ファイル名 */
	private static final String BG_FILE_TC = "gp_tc_bkg.png";
	/** コピー方向 */
	private static final String COPY_DIRECTION = "image/remote/gp_tc_copy_direction.png";

	/** イメージディレクトリ */
	private String imageDirectory = SJctrViewRemotePairPropertiesDataMacro.IMAGE_PATH_HI;
	/** ldev詳細情報リスト */
	private List<SJmoLdevDetail> ldevDetailList = null;
	/** ldev name情報リスト */
	private List<SJmoLdevNicknameInfo> ldevNameList = null;
	/** ClprInfoリスト */
	private List<SJmoClprInfo> clprList = null;
	/** SubsystemInfo */
	private SJmoSubsystemInfo subsystemInfo = null;
	/** SJmoRemoteReplicationMRCUInfoMgr */
	private SJmoRemoteReplicationMRCUInfoMgr mrcuMgr = null;

	/** TCペアのRMI詳細情報リスト */
	private List<RMCPget1PairDetail> rmiPairList = null;

	/**
	 * コンストラクタ
	 */
	public SJctrTcViewPairPropertiesPropertiesDataModel() {
		// The four child models are registered here, so makeProperties and the helpers can look
		// them up by key.
		super();
		initDataModel();
	}

	/**
	 * 参照するモデルを取得します。
	 */
	@Override
	public void makeDataObject() {
		// The image directory stays IMAGE_PATH_HI unless isHP() is true. Nothing sets it back, so
		// once switched it stays IMAGE_PATH_HP for this instance.
		if (SJctrHaUtility.isHP()) {
			imageDirectory = SJctrViewRemotePairPropertiesDataMacro.IMAGE_PATH_HP;
		}
		// The cast requires the owning controller to be an SJctrTcViewPairPropertiesDC; any other
		// controller makes it throw ClassCastException.
		SJctrTcViewPairPropertiesDC dc = (SJctrTcViewPairPropertiesDC) this.getDataController();
		loadRmiPairList();
		// Each list is sorted in place by natural order because findLdevDetail and
		// setLocalStorageSystemInfo look up entries with Collections.binarySearch, whose result is
		// undefined on an unsorted list.
		ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(dc);
		Collections.sort(ldevDetailList);
		ldevNameList = SJctrReplicationUtility.getSJmoLdevNicknameInfo(dc);
		Collections.sort(ldevNameList);
		clprList = SJctrReplicationUtility.getSJmoClprInfo(dc);
		Collections.sort(clprList);
		subsystemInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(dc);
		mrcuMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(dc);
	}

	@SuppressWarnings("unchecked")
	private void loadRmiPairList() {
		// Unchecked cast of the proxy cache entry for SJctrGetRmcp1PairDetailList. makeProperties
		// searches this list as it is to find the RMI detail of the shown pair.
		rmiPairList = (List<RMCPget1PairDetail>) this.getDataController().getProxy().getCache(SJctrGetRmcp1PairDetailList.class);
	}

	/**
	 * プロパティ情報を取得設定します。
	 *
	 * @param pairInfo ペア情報
	 * @param dc コントローラ
	 */
	public void makeProperties(SJmoTrueCopyPairVolInfo pairInfo, SJctrDataController dc) {
		// The RMI detail supplies the remote LDEV address, the serial number and the SSID. A null
		// result is logged and thrown before anything is written.
		RMCPget1PairDetail rmiPair = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(rmiPairList, pairInfo);
		if (null == rmiPair) {
			logUty.putlog("makeProperties", "RMI Pair Information is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// The local volume found for the pair is the key for the LDEV detail, the nickname, the
		// LUN path table and the local storage info.
		SJmoReplicationPairVolInfo localVol = SJctrRemoteReplicationUtility.getLocalVolumeForTcPair(pairInfo);
		// If the local volume has no LDEV detail, this throws, and still nothing has been written
		// to the models.
		SJmoLdevDetail ldevDetail = findLdevDetail(localVol);

		// コピータイプ画像、コピー方向
		getManageData().setData("COM_COPY_TYPE_IMAGE", imageDirectory + BG_FILE_TC);
		// imageDirectory was chosen in makeDataObject, so the background path is for example
		// IMAGE_PATH_HI followed by gp_tc_bkg.png.
		getManageData().setData("COM_COPY_DIRECTION", COPY_DIRECTION);

		// connection info
		SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();
		// The status text and icon ID both come from the TC pair; setStatus also derives the error
		// image key from the icon ID.
		setStatus(remoteUty.getTcCopyStatusString(pairInfo), SJctrRemoteReplicationUtility.getTcPairStatusIconId(pairInfo));
		// The path link flag is the isSvol result, stored as it is and not converted to a String.
		getManageData().setData(SJctrViewRemotePairPropertiesDataMacro.KEY_PATH_LINK_FLG, SJctrRemoteReplicationUtility.isSvol(pairInfo));

		// local storage system info
		setLocalStorageSystemInfo(localVol, ldevDetail, dc);

		// remote storage system info
		SJctrSimpleDataModel remoteInfo = (SJctrSimpleDataModel) this.getDataModel("COM_REMOTE_STORAGE_SYSTEM_INF");
		SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();
		SJmoLdevIndex remoteLdev = new SJmoLdevIndex();
		// When isSvol is true, the remote LDEV index is built from the RMI detail's P* fields,
		// each cast to short. Otherwise it is built from the S* fields.
		if (SJctrRemoteReplicationUtility.isSvol(pairInfo)) {
			remoteLdev.setLdevIndex((short) rmiPair.PLDKC, (short) rmiPair.PCUNo, (short) rmiPair.PVolNo);
		} else {
			remoteLdev.setLdevIndex(rmiPair.SLDKC, rmiPair.SCUNo, rmiPair.SVolNo);
		}
		remoteInfo.getManageData().setData("COM_LDEV_ID", ldevUty.toLdevDisplay(remoteLdev));
		// The remote capacity text is computed from the local LDEV detail and not from remote
		// data.
		remoteInfo.getManageData().setData("COM_EMULATION_TYPE_CAP", getCapacityStr(ldevDetail));
		// The serial number and SSID are joined by " , ", with the SSID passed through
		// toHexString.
		remoteInfo.getManageData().setData("COM_MODEL_SERIAL_NUM_SSID",
			rmiPair.SN + " , " + SJctrComUtility.toHexString(rmiPair.SSID, 4, true));

		// tables
		SJmoRemoteReplicationRCUInfo rcuInfo = SJctrRemoteReplicationUtility.getPairRcuInfoNoThrow(pairInfo, mrcuMgr);
		// The path group table is driven by the RCU info from getPairRcuInfoNoThrow and by the
		// pair's port attribute.
		updateTables(localVol, SJctrRemoteReplicationUtility.getPairPortAttribute(pairInfo), rcuInfo);
	}

	/**
	 * モデルを初期化します。
	 */
	private void initDataModel() {
		addDataModel("COM_LOCAL_STORAGE_SYSTEM_INF", new SJctrSimpleDataModel());
		addDataModel("COM_REMOTE_STORAGE_SYSTEM_INF", new SJctrSimpleDataModel());
		addDataModel("COM_TABLE_NUM_OF_PATHS", new SJctrRemotePairPropNumOfLunPathTableDataModel());
		addDataModel("COM_TABLE_PATH_GROUP", new SJctrRemotePairPropPathGroupTableDataModel());
	}

	/**
	 * LDEVの詳細情報を探します。見つからない場合はエラーにします。
	 */
	private SJmoLdevDetail findLdevDetail(SJmoLdevIndex localVol) {
		// This relies on ldevDetailList having been sorted in makeDataObject. The LDEV index key
		// is compared against detail elements through their compareTo, and a negative result means
		// no match and raises the error.
		int index = Collections.binarySearch(ldevDetailList, localVol);
		if (0 > index) {
			logUty.putlog("findLdevDetail", "LDEV Detail Information is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return ldevDetailList.get(index);
	}

	/**
	 * ローカルストレージシステムの情報を設定します。
	 */
	private void setLocalStorageSystemInfo(SJmoLdevIndex localVol, SJmoLdevDetail ldevDetail, SJctrDataController dc) {
		SJctrSimpleDataModel localSysInfo = (SJctrSimpleDataModel) this.getDataModel("COM_LOCAL_STORAGE_SYSTEM_INF");
		SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();

		// LDEV ID (LDEV名)
		String ldevId = ldevUty.toLdevDisplay(localVol);
		int nameIndex = Collections.binarySearch(ldevNameList, localVol);
		// If no nickname entry is found, or the nickname is empty, the plain LDEV text is kept.
		// Otherwise the name is appended, so text X with nickname db1 gives "X (db1)".
		if (0 <= nameIndex) {
			String name = ldevNameList.get(nameIndex).getStrNickname();
			if (name != null && name.length() > 0) {
				ldevId += " (" + name + ")";
			}
		}
		localSysInfo.getManageData().setData("COM_LDEV_ID", ldevId);
		// The LUN path count from the LDEV detail, written as decimal text.
		localSysInfo.getManageData().setData("COM_NUM_OF_PATHS", String.valueOf(ldevDetail.getILUPathNumber()));
		localSysInfo.getManageData().setData("COM_PROVISIONING_TYPE", ldevUty.toVolumeTypeDisplay(ldevDetail));

		String ldevAttr = ldevUty.toLdevAttributeDisplay(ldevDetail);
		String cap = getCapacityStr(ldevDetail);
		// When the attribute text counts as none, only the capacity is shown. Otherwise the
		// attribute comes first, then the capacity, as in "A , C".
		localSysInfo.getManageData().setData("COM_EMULATION_TYPE_CAP",
			ldevUty.isLdevAttributeNone(ldevAttr) ? cap : ldevAttr + " , " + cap);

		String modelIdString = dc.getOwner().getProductName();
		// A missing subsystem info or CLPR entry shows "?" in its place, giving text such as "P /
		// ? , ?" instead of an exception.
		String serialNumber = (subsystemInfo == null) ? "?" : subsystemInfo.getDKCSNString();
		SJmoClprIndex clprIndex = new SJmoClprIndex();
		clprIndex.setSClpr(ldevDetail.getSCLPR());
		int index = Collections.binarySearch(clprList, clprIndex);
		String clprString = (0 <= index) ? ldevUty.toClprDisplay(clprList.get(index)) : "?";
		localSysInfo.getManageData().setData("COM_MODEL_SERIAL_NUM_CLPR", modelIdString + " / " + serialNumber + " , " + clprString);
	}

	/**
	 * 状態と状態アイコンを設定します。
	 */
	private void setStatus(String status, int statusIconId) {
		getManageData().setData("COM_STATUS", status);
		getManageData().setData("COM_STATUS_ICON", statusIconId);
		// The error image key gets GP_ERROR_L only for the error icon and an empty string
		// otherwise, so a later call for a pair without an error clears the old image.
		getManageData().setData("COM_STATUS_ICON_W",
			(statusIconId == SJctrViewRemotePairPropertiesDataMacro.ICON_ID_ERROR) ? SJctrViewRemotePairPropertiesDataMacro.GP_ERROR_L : "");
	}

	/**
	 * Number of LUN paths表とPath Group表を更新します。
	 */
	private void updateTables(SJmoLdevIndex localVol, int portAttribute, SJmoRemoteReplicationRCUInfo rcuInfo) {
		SJctrRemotePairPropNumOfLunPathTableDataModel lunTable =
			(SJctrRemotePairPropNumOfLunPathTableDataModel) this.getDataModel("COM_TABLE_NUM_OF_PATHS");
		// The LUN path table is refreshed from the local volume alone.
		lunTable.updateNumOfPaths(localVol);
		SJctrRemotePairPropPathGroupTableDataModel pathGrpTable =
			(SJctrRemotePairPropPathGroupTableDataModel) this.getDataModel("COM_TABLE_PATH_GROUP");
		((SJctrSelectedRmPathTableDataModelBase) pathGrpTable).setPortAttribute(portAttribute);
		// setPortAttribute, reached through the SJctrSelectedRmPathTableDataModelBase cast, is
		// called before updatePathTable rebuilds the rows from the RCU info.
		pathGrpTable.updatePathTable(rcuInfo);
	}

	/**
	 * LDEVの容量表記を取得します。
	 */
	private String getCapacityStr(SJmoLdevDetail ldevDetail) {
		SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();
		// The LDEV's LBA size is passed to the capacity utility, which picks the unit text.
		return capaUtil.toUnitString(ldevDetail.getLLDEVLBASize());
	}
}
