/*
 * Fills the properties screen of a view pair properties dialog for one HA pair. makeDataObject
 * must run first: it loads the cached pair summaries, the LDEV detail, nickname and CLPR lists
 * (sorted for later binary searches), plus subsystem and MRCU info. makeProperties then finds the
 * pair summary and LDEV detail for the pair's local volume, throwing if either is missing. It
 * writes status, copy direction, path group and mirror ID to this model's own data. It fills the
 * local and remote storage child models and refreshes the LUN path and path group child tables,
 * all registered in the constructor under fixed keys.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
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
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrGetRJiHaPair;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * このクラスは、View Pair Propertiesダイアログの
 * Properties画面のデータモデルクラスです。
 * 
 */
public class SJctrHaViewPairPropertiesPropertiesDataModel extends SJctrSimpleDataModel {
	/** デフォルトイメージディレクトリ */
	private static final String IMAGE_PATH_HI = "image/remote/";
	/** ハードウェアプロテクタ用イメージディレクトリ */
	private static final String IMAGE_PATH_HP = "image/remote/hp/";
	/** HA背景画像ファイル名 */
	private static final String BG_FILE_HA = "gp_ha_bkg.png";
	/** エラー画像ファイル(L) */
	private static final String GP_ERROR_L = "image/remote/gp_error_l.png";
	/** コピー方向 */
	private static final String COPY_DIRECTION = "image/remote/gp_ha_copy_direction.png";

	/** イメージディレクトリ */
	private String imageDirectory = IMAGE_PATH_HI;
	/** HAペアリスト */
	private List<RJiHAget1PairSummary> rmiPairList = null;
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

	/**
	 * コンストラクタ
	 * 
	 */
	public SJctrHaViewPairPropertiesPropertiesDataModel() {
		// The four child models are registered once here, and makeProperties,
		// setLocalStorageSystemInfo, setRemoteStorageSystemInfo and setPortAttribute cast them
		// back by key, so a key or class changed here must be changed there too.
		super();
		initDataModel();
	}
	/**
	 * モデルを初期化します。
	 * 
	 */
	private void initDataModel() {
		// local storage system infoモデルを登録
		addDataModel("COM_LOCAL_STORAGE_SYSTEM_INF", new SJctrSimpleDataModel());
		// remote storage system infoモデルを登録
		addDataModel("COM_REMOTE_STORAGE_SYSTEM_INF", new SJctrSimpleDataModel());
		// Number of LUN paths Tableデータモデルを登録
		addDataModel("COM_TABLE_NUM_OF_PATHS",
			new SJctrRemotePairPropNumOfLunPathTableDataModel());
		// Path Group Tableデータモデルを登録
		addDataModel("COM_TABLE_PATH_GROUP", new SJctrRemotePairPropPathGroupTableDataModel());
	}
	/**
	 * データ生成を行います。
	 * 
	 */
	public void makeDataObject() {
		// setCopyTypeImage prefixes image paths with imageDirectory, so this switch must happen
		// before makeProperties is called.
		if (SJctrHaUtility.isHP()) {
			// HPの場合、イメージパスを変える
			imageDirectory = IMAGE_PATH_HP;
		}
		// 参照するモデルを取得
		rmiPairList = (List<RJiHAget1PairSummary>) this.getDataController().getProxy().getCache(SJctrGetRJiHaPair.class);

		// ldev情報を取得
		ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this.getDataController());
		// Sorting is required because makeProperties looks the local volume up in this list with
		// Collections.binarySearch, which only gives correct results on a list sorted by the same
		// ordering.
		Collections.sort(ldevDetailList);
		ldevNameList = SJctrReplicationUtility.getSJmoLdevNicknameInfo(this.getDataController());
		// The nickname list is sorted like the other lists before it is passed to
		// getLdevIdWithLdevName in setLocalStorageSystemInfo.
		Collections.sort(ldevNameList);
		clprList = SJctrReplicationUtility.getSJmoClprInfo(this.getDataController());
		// setLocalStorageSystemInfo binary-searches this list with an SJmoClprIndex key, so it
		// must be sorted here first.
		Collections.sort(clprList);
		subsystemInfo = SJctrHaUtility.getSJmoSubsystemInfo(this.getDataController());

		// Kept for the end of makeProperties, where it supplies the RCU info that feeds the path
		// group table.
		mrcuMgr = SJctrHaUtility.getSJmoRemoteReplicationMRCUInfoMgr(this
			.getDataController());
	}

	/**
	 * プロパティ情報を取得設定します。
	 * 
	 * @param pairInfo ペア情報
	 * @param dc コントローラ
	 */
	public void makeProperties(SJmoHAPairVolInfo pairInfo, SJctrDataController dc) {

		// 情報を取得する
		// RMIペアリストからRMIペア情報取得
		RJiHAget1PairSummary rmiPair =
			SJctrHaUtility.getRmiPairRelatedModelPair(rmiPairList,
				pairInfo);
		// Without a matching pair summary nothing on the screen is filled: the method logs and
		// throws the exception built by SJctrError.
		if (null == rmiPair) {
			logUty.putlog("makeProperties", "RMI Pair Information is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// The local volume is the binary-search key into the sorted LDEV detail list; a negative
		// index means no entry compares equal, and that is handled like a missing pair summary.
		SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(pairInfo);
		SJmoLdevDetail ldevDetail = null;
		int index = Collections.binarySearch(ldevDetailList, localVol);
		if (0 <= index) {
			// ローカルボリュームと同じLDEVを取得する
			ldevDetail = ldevDetailList.get(index);
		} else {
			logUty.putlog("setLocalStorageSystemInfo", "LDEV Detail Information is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Each later step reads the pair summary or LDEV detail found above, which is why both
		// lookups come first and throw instead of continuing with null.
		setCopyTypeImage();

		// connection infoを設定
		setConnectionInfo(pairInfo, rmiPair);

		// local storage system infoを設定
		setLocalStorageSystemInfo(localVol, rmiPair, pairInfo, ldevDetail, dc);

		// remote storage system infoを設定
		setRemoteStorageSystemInfo(pairInfo, rmiPair, ldevDetail);

		// Number of LUN paths Tableを設定
		SJctrRemotePairPropNumOfLunPathTableDataModel lunTable =
			(SJctrRemotePairPropNumOfLunPathTableDataModel) this
				.getDataModel("COM_TABLE_NUM_OF_PATHS");
		// The LUN path table is rebuilt for the local volume only; updateNumOfPaths replaces its
		// LDEV list with this single entry.
		lunTable.updateNumOfPaths(localVol);

		// Path Group Tableを設定
		SJctrRemotePairPropPathGroupTableDataModel pathGrpTable =
			(SJctrRemotePairPropPathGroupTableDataModel) this
				.getDataModel("COM_TABLE_PATH_GROUP");
		// ・PortAttributeを設定する
		setPortAttribute(pairInfo);
		// The RCU info goes to updatePathTable unchecked, so whatever the lookup returns for this
		// pair and the MRCU manager is left for the table to handle; the port attribute was set on
		// the same table object just before.
		SJmoRemoteReplicationRCUInfo rcuInfo =
			SJctrHaUtility.getPairRcuInfoNoThrow(pairInfo, mrcuMgr);
		pathGrpTable.updatePathTable(rcuInfo);
	}

	/**
	 * connection infoを設定します。
	 * 
	 * @param remoteVol HAペア情報
	 * @param rmiPair RMIのペア情報
	 */
	private void setConnectionInfo(SJmoHAPairVolInfo remoteVol, RJiHAget1PairSummary rmiPair) {
		// Statusを表示
		SJctrHaUtility haUty = getComUtility().getHaUtility();
		// Status text and icon are both derived from the pair info, not from the pair summary.
		String status = haUty.getHaStatusString(remoteVol);
		getManageData().setData("COM_STATUS", status);
		int statusIconId = SJctrHaUtility.getPairStatusIconId(remoteVol);
		getManageData().setData("COM_STATUS_ICON", statusIconId);
		// Only when the icon id equals 16405 is the large error image added; otherwise an empty
		// string is stored, so a value from an earlier pair does not remain.
		if (statusIconId == 16405) {
			getManageData().setData("COM_STATUS_ICON_W",
				SJctrHaViewPairPropertiesPropertiesDataModel.GP_ERROR_L);
		} else {
			getManageData().setData("COM_STATUS_ICON_W",
				"");
		}

		// Copy Directionの画像を設定
		getManageData().setData("COM_COPY_DIRECTION", SJctrHaViewPairPropertiesPropertiesDataModel.COPY_DIRECTION);
		// path link情報をモデルに設定
		boolean pathLinkFlg = SJctrHaUtility.isSvol(remoteVol);
		// The path link flag is true exactly when isSvol reports the pair volume as S-VOL.
		getManageData().setData(SJctrViewRemotePairPropertiesDataMacro.KEY_PATH_LINK_FLG, pathLinkFlg);

		// Label "Path Group"の値を設定
		String pathGrpStr = SJctrComUtility.toHexString(remoteVol.getIPathGroup(), 2, true);
		// The path group number is shown as a 2-digit hexadecimal string from toHexString.
		getManageData().setData("COM_PATH_GROUP", pathGrpStr);

		// Label "Mirror ID:Pair1"の値を設定
		String mirrorID = haUty.getMirrorIdString(remoteVol);
		getManageData().setData("COM_MIRROR_ID_PAIR1", mirrorID);
	}

	/**
	 * local storage system infoを設定します。
	 * 
	 * @param localVol ペア情報のローカルボリューム情報
	 * @param rmiPair HAペア情報
	 * @param remoteVol ペア情報
	 * @param ldevDetail ボリュームDetail情報
	 * @param dc dataController
	 */
	private void setLocalStorageSystemInfo(SJmoReplicationPairVolInfo localVol,
		RJiHAget1PairSummary rmiPair, SJmoHAPairVolInfo remoteVol, SJmoLdevDetail ldevDetail,
		SJctrDataController dc) {
		// モデルから
		SJctrSimpleDataModel localSysInfo =
			(SJctrSimpleDataModel) this
				.getDataModel("COM_LOCAL_STORAGE_SYSTEM_INF");
		// The local side uses three helper utilities: HA for the LDEV ID, LDEV for types,
		// attributes and CLPR, remote replication for encryption and T10 PI text.
		SJctrHaUtility haUty = getComUtility().getHaUtility();
		SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();
		SJctrRemoteReplicationUtility remoteUty =
			getComUtility().getRemoteReplicationUtility();

		// Label LDEV IDの値を設定
		String ldevId = SJctrHaUtility.getLdevIdWithLdevName(localVol, ldevNameList, ldevUty);
		// The local LDEV ID is combined with its nickname from ldevNameList; the remote LDEV ID
		// below is shown without a nickname.
		localSysInfo.getManageData().setData("COM_LDEV_ID", ldevId);

		// Label Number of paths
		localSysInfo.getManageData().setData("COM_NUM_OF_PATHS",
			String.valueOf(ldevDetail.getILUPathNumber()));

		// LABEL "Prov Type"
		String provisioningType = ldevUty.toVolumeTypeDisplay(ldevDetail);
		// With base type A, encryption text B and T10 PI text C, the label becomes "A , B"
		// followed by C as returned by addDelimiter; with an empty B it is just A followed by C.
		String encrypted = remoteUty.getLocalEncryptedStr(ldevDetail);
		String t10pi = SJctrRemoteReplicationUtility.addDelimiter(remoteUty
			.getT10PIString(ldevDetail));
		if (!"".equals(encrypted)) {
			provisioningType += " , " + encrypted;
		}
		provisioningType += t10pi;
		localSysInfo.getManageData().setData("COM_PROVISIONING_TYPE", provisioningType);
		// LABEL "LDEV Attr"
		String ldevAttr = ldevUty.toLdevAttributeDisplay(ldevDetail);
		String emuCap = "";
		// When the attribute counts as none only the capacity is shown; otherwise the label is the
		// attribute text, " , ", then the capacity.
		if (ldevUty.isLdevAttributeNone(ldevAttr)) {
			// 属性値なしの場合、容量のみを表示する
			emuCap = getLocalCapacityStr(ldevDetail);
		} else {
			emuCap = ldevAttr + " , " + getLocalCapacityStr(ldevDetail);
		}
		localSysInfo.getManageData().setData("COM_EMULATION_TYPE_CAP", emuCap);

		// Label "Model / Serial number, CLPR"の値を設定
		haUty.getModelIDfromSubsysInfo(subsystemInfo);
		// represent data from uxsession
		String modelIdString = dc.getOwner().getProductName();
		String serialNumber = subsystemInfo.getDKCSNString();
		// get clpr number
		SJmoClprIndex clprIndex = new SJmoClprIndex();
		clprIndex.setSClpr(ldevDetail.getSCLPR());
		int index = Collections.binarySearch(clprList, clprIndex);
		// If no CLPR matches, "?" is shown, so model M and serial S give "M / S , ?".
		String clprString = "?";
		if (0 <= index) {
			clprString = ldevUty.toClprDisplay(clprList.get(index));
		}
		// setting
		String modelSnClpr = modelIdString + " / " + serialNumber + " , " + clprString;
		localSysInfo.getManageData().setData("COM_MODEL_SERIAL_NUM_CLPR", modelSnClpr);

	}

	/**
	 * remote storage system infoを設定します。
	 * 
	 * @param remoteVol ペア情報
	 * @param rmiPair HAペア情報
	 * @param ldevDetail ボリュームDetail情報
	 */
	private void setRemoteStorageSystemInfo(SJmoHAPairVolInfo remoteVol,
		RJiHAget1PairSummary rmiPair, SJmoLdevDetail ldevDetail) {
		// モデルはremote storageのノードを使用する
		SJctrSimpleDataModel remoteStorageSystemInfo =
			(SJctrSimpleDataModel) this
				.getDataModel("COM_REMOTE_STORAGE_SYSTEM_INF");
		SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();
		SJctrHaUtility remoteUty = getComUtility().getHaUtility();

		// 情報をコントローラからモデルに格納する

		// Label LDEV IDの値を設定
		String ldevId = ldevUty.toLdevDisplay(remoteVol);
		remoteStorageSystemInfo.getManageData().setData("COM_LDEV_ID", ldevId);

		// Label PortID
		String portId = getComUtility().getGuidance("PORT_NAME_PART_CL");
		// The port name is the guidance prefix followed by the entry of the pair model's port name
		// map for the pair LU's port number, cast to short to match the map key.
		portId +=
			SJctrHaUtility.getPortNameMap(rmiPair.getPairModel()).get(
				(short) rmiPair.getPairLU().getPortNo());

		// Hostgroup number
		String hgId = SJctrComUtility.toHexString(rmiPair.getPairLU().getGroupNo(), 2, true);

		// LUN ID
		String lunId = null;
		// The user session decides whether the LUN is shown in decimal or as a 4-digit hexadecimal
		// string.
		if (SJctrHaUtility.isLunDec(this.getDataController().getOwner()
			.getUserSession())) {
			// 10進表示
			lunId = String.valueOf(rmiPair.getPairLU().getLUN());
		} else {
			// 16進表示
			lunId = SJctrComUtility.toHexString(rmiPair.getPairLU().getLUN(), 4, true);
		}

		// LABEL "PortID / Hostgroup number / LUN ID"
		String portHgLun = portId + " / " + hgId + " / " + lunId;
		remoteStorageSystemInfo.getManageData().setData("COM_PORT_HOSTGROUP_LUN", portHgLun);

		// LABEL "Emulation type, CAP"
		String cpacity = this.getLocalCapacityStr(ldevDetail);
		remoteStorageSystemInfo.getManageData().setData("COM_EMULATION_TYPE_CAP", cpacity);

		// LABEL "Model / Serial number, SSID"
		String modelSnStr =
			remoteUty.getModelSNoString(rmiPair.getPairModel(), rmiPair
				.getPairSN());
		remoteStorageSystemInfo.getManageData().setData("COM_MODEL_SERIAL_NUM_SSID", modelSnStr);
	}

	/**
	 * Copy Typeに対応した画像パスを設定します。
	 * 
	 */
	private void setCopyTypeImage() {
		// モデルに対応したコピータイプ画像パスを取得する
		String copyTypeImage = imageDirectory + SJctrHaViewPairPropertiesPropertiesDataModel.BG_FILE_HA;
		this.getManageData().setData("COM_COPY_TYPE_IMAGE", copyTypeImage);
	}
	/**
	 * Port Attributeを設定します。
	 * 
	 * @param haPair HAペア
	 */
	private void setPortAttribute(SJmoHAPairVolInfo haPair) {
		// PortAttributeを設定する
		int attribute = SJctrHaUtility.getPairPortAttribute(haPair);
		// The path group table is cast to the base class here, so the model registered under that
		// key must extend SJctrSelectedRmPathTableDataModelBase.
		SJctrSelectedRmPathTableDataModelBase table =
			(SJctrSelectedRmPathTableDataModelBase) this
				.getDataModel("COM_TABLE_PATH_GROUP");
		table.setPortAttribute(attribute);
	}
	/**
	 * LDEVの容量表記を取得します。
	 * 
	 * @param ldevDetail LDEV詳細情報
	 * @return 容量表記
	 */
	private String getLocalCapacityStr(SJmoLdevDetail ldevDetail) {
		String ret = "?";
		// The capacity text is the capacity utility's unit string for the LDEV's LBA size.
		SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();
		// 容量から単位文字列を取得
		ret = capaUtil.toUnitString(ldevDetail.getLLDEVLBASize());

		return ret;
	}
}
