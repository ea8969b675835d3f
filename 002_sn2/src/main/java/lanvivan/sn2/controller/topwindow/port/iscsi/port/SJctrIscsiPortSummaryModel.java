/*
 * Builds the summary-tab data for one iSCSI port. makeModelDirect appends seven collection
 * requests to directList: port detail, port attributes, LUN, iSCSI target, host name, CHAP user
 * and all resource groups. makeDataObject then reads each collected list by the same kind class
 * that was registered and picks the entry for the port returned by getPortID. It turns that
 * entry's fields into display strings through the iSCSI and port utilities and writes them under
 * the COM_ keys into the managed data object. The IP, TCP and VLAN items keep the hyphen
 * placeholder unless port detail exists and its vPort mode is not 1.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.port;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortChapUserInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * iSCSIポートの概要情報を管理するモデルクラスです。
 *
 */
public class SJctrIscsiPortSummaryModel extends SJctrSimpleDataModel{

	// データ管理キー
	// このデータモデルが管理するデータの定義名をここに記述します。
	private static final String COM_IPV4_IP_ADDR = "COM_IPV4_IP_ADDR";							// IPv4 IPアドレス
	/**
	 * These keys are the names that makeDataObject passes to setData. Each of the thirty keys
	 * declared here is written exactly once there, so a new item needs both a key here and a
	 * setData call there.
	 */
	private static final String COM_IPV4_SUBNET_MASK = "COM_IPV4_SUBNET_MASK";					// IPv4 サブネット マスク
	private static final String COM_IPV4_DEF_GATEWAY = "COM_IPV4_DEF_GATEWAY";					// IPv4 デフォルト ゲートウェイ
	private static final String COM_IPV6_MODE = "COM_IPV6_MODE";								// IPv6 モード
	private static final String COM_IPV6_LINK_LOCAL_ADDR = "COM_IPV6_LINK_LOCAL_ADDR";			// IPv6 リンクローカルIPアドレス
	private static final String COM_IPV6_GLOBAL_ADDR = "COM_IPV6_GLOBAL_ADDR";					// IPv6 グローバルIPアドレス
	private static final String COM_IPV6_GLOBAL_ADDR2 = "COM_IPV6_GLOBAL_ADDR2";				// IPv6 グローバルIPアドレス2
	private static final String COM_IPV6_ASSIGN_DEF_GATEWAY = "COM_IPV6_ASSIGN_DEF_GATEWAY";	// IPv6 自動割り当て デフォルト ゲートウェイ
	private static final String COM_INTERNAL_ISCSI_NAME = "COM_INTERNAL_ISCSI_NAME";			// iSCSIネーム
	private static final String COM_SPEED = "COM_SPEED";										// チャネル速度
	private static final String COM_SECURITY = "COM_SECURITY";									// セキュリティ
	private static final String COM_ATTRIBUTE = "COM_ATTRIBUTE";								// ポート属性
	private static final String COM_TCP_PORT_NUM = "COM_TCP_PORT_NUM";							// TCPポート番号
	private static final String COM_MTU_SIZE = "COM_MTU_SIZE";									// MTUサイズ
	private static final String COM_MAC_ADDR = "COM_MAC_ADDR";									// MACアドレス
	private static final String COM_KEEP_ALIVE_TIME = "COM_KEEP_ALIVE_TIME";					// Keep Alive Time
	private static final String COM_SEL_ACK = "COM_SEL_ACK";									// Selective ACK
	private static final String COM_DEL_ACK = "COM_DEL_ACK";									// Delayed ACK
	private static final String COM_MAXIMUM_WINDOW_SIZE = "COM_MAXIMUM_WINDOW_SIZE";			// Maximum Window Size
	private static final String COM_ISNS_MODE = "COM_ISNS_MODE";								// iSNSモード
	private static final String COM_ISNS_IP_ADDR = "COM_ISNS_IP_ADDR";							// iSNS IPアドレス
	private static final String COM_ISNS_TCP_PORT_NUM = "COM_ISNS_TCP_PORT_NUM";				// iSNS TCPポート番号
	private static final String COM_VLAN_TAG_MODE = "COM_VLAN_TAG_MODE";						// VLANタグモード
	/**
	 * Despite the key's wording, this slot receives the VLAN ID string produced by
	 * getVlanIdString.
	 */
	private static final String COM_VLAN_NAME = "COM_VLAN_NAME";								// VLAN ID
	private static final String COM_CHAP_USER_NAME = "COM_CHAP_USER_NAME";						// イニシエータCHAPユーザ名
	private static final String COM_NUM_OF_LUN = "COM_NUM_OF_LUN";								// 構成LUN数
	private static final String COM_NUM_OF_HOST = "COM_NUM_OF_HOST";							// ホスト数
	private static final String COM_NUM_OF_ISCSI = "COM_NUM_OF_ISCSI";							// iSCSIターゲット数
	private static final String COM_NUM_OF_CHAP_USER = "COM_NUM_OF_CHAP_USER";					// CHAPユーザ数
	private static final String COM_ISCSI_VPORT_MODE = "COM_ISCSI_VPORT_MODE";					// VPORTの使用モード


	/**
	 * 概要タブに表示するデータを集めるための、ドライバを定義します。<br>
	 */
	@Override
	protected void makeModelDirect() {
		// Runs the base class setup first, and the blocks below then append their own requests to
		// directList after it.
		super.makeModelDirect();
		
		{// ポート固有情報
			// Every block uses the same pattern: a kind object, no range and an empty filter list.
			// Nothing in these requests narrows the data to the selected port; makeDataObject
			// picks the port's entry out of each returned list afterwards.
			SJmoGetKind_IF	kind		= new SJmoGetPortDetail(); 		// 収集データに対して、必須の設定値（更新間隔、セッション）
			SJmoGetRange_IF	range		= null;	// 収集データに対して、任意の設定値（範囲指定）
			ArrayList<SJmoSearchTerm_IF>
					filterList 	= new ArrayList<SJmoSearchTerm_IF>();	// 収集データに対して、任意の設定値（絞り込み指定）
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{// ポート属性
			SJmoGetKind_IF	kind		= new SJmoGetPortAttributeInfo(); 		// 収集データに対して、必須の設定値（更新間隔、セッション）
			SJmoGetRange_IF	range		= null;	// 収集データに対して、任意の設定値（範囲指定）
			ArrayList<SJmoSearchTerm_IF>
					filterList 	= new ArrayList<SJmoSearchTerm_IF>();	// 収集データに対して、任意の設定値（絞り込み指定）
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{// 構成LUN情報
			SJmoGetKind_IF	kind		= new SJmoGetPortLunInfo(); 		// 収集データに対して、必須の設定値（更新間隔、セッション）
			SJmoGetRange_IF	range		= null;	// 収集データに対して、任意の設定値（範囲指定）
			ArrayList<SJmoSearchTerm_IF>
					filterList 	= new ArrayList<SJmoSearchTerm_IF>();	// 収集データに対して、任意の設定値（絞り込み指定）
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{// iSCSIターゲット情報
			SJmoGetKind_IF	kind		= new SJmoGetPortIscsiTargetInfo(); 		// 収集データに対して、必須の設定値（更新間隔、セッション）
			SJmoGetRange_IF	range		= null;	// 収集データに対して、任意の設定値（範囲指定）
			ArrayList<SJmoSearchTerm_IF>
					filterList 	= new ArrayList<SJmoSearchTerm_IF>();	// 収集データに対して、任意の設定値（絞り込み指定）
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{// ホスト情報
			SJmoGetKind_IF	kind		= new SJmoGetPortIscsiNameInfo(); 		// 収集データに対して、必須の設定値（更新間隔、セッション）
			SJmoGetRange_IF	range		= null;	// 収集データに対して、任意の設定値（範囲指定）
			ArrayList<SJmoSearchTerm_IF>
					filterList 	= new ArrayList<SJmoSearchTerm_IF>();	// 収集データに対して、任意の設定値（絞り込み指定）
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{// CHAPユーザ情報
			SJmoGetKind_IF	kind		= new SJmoGetPortChapUserInfo(); 		// 収集データに対して、必須の設定値（更新間隔、セッション）
			SJmoGetRange_IF	range		= null;	// 収集データに対して、任意の設定値（範囲指定）
			ArrayList<SJmoSearchTerm_IF>
					filterList 	= new ArrayList<SJmoSearchTerm_IF>();	// 収集データに対して、任意の設定値（絞り込み指定）
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		{// RSGをまとめて取得
			// The resource group data is used only to build the SJctrResourceGroupUtility that is
			// passed to the iSCSI target count conversion.
			SJmoGetKind_IF	kind		= new SJmoGetRSGgetAllRsgs(); 		// 収集データに対して、必須の設定値（更新間隔、セッション）
			SJmoGetRange_IF	range		= null;	// 収集データに対して、任意の設定値（範囲指定）
			ArrayList<SJmoSearchTerm_IF>
					filterList 	= new ArrayList<SJmoSearchTerm_IF>();	// 収集データに対して、任意の設定値（絞り込み指定）
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
	}

	/**
	 * Reads the data collected for the kinds that makeModelDirect registered, selects the current
	 * port's entry from each list, converts the fields to display strings and stores them in the
	 * managed data object. Missing lists are logged but never stop the method, so every key is
	 * still written, possibly from a null entry.
	 */
	@Override
	public void makeDataObject() {
		// IDからiSCSI情報を取得する
		
		// Portデータ
		List<SJmoPortDetail> portdetailList = (List<SJmoPortDetail>)getBasicDataMap().get(SJmoGetPortDetail.class);
		// A null list is only logged, and processing goes on. The same null list is still passed
		// to getPortInfoByPortId further down, so that helper decides what a missing list yields.
		if(portdetailList == null){
			logUty.putlog("makeDataObject", "Information of SJmoPortDetail data list is null.");
		}
		List<SJmoPortAttributeInfo> portAttributeList = (List<SJmoPortAttributeInfo>)getBasicDataMap().get(SJmoGetPortAttributeInfo.class);
		if(portAttributeList == null){
			logUty.putlog("makeDataObject", "Information of SJmoPortAttributeInfo data list is null.");
		}
		// The LUN, host name and CHAP user lists are read through getBasicDataList, while the
		// others are read straight from getBasicDataMap; both paths are keyed by the kind class.
		List<SJmoPortLunInfo> portLunInfoList = (List<SJmoPortLunInfo>)getBasicDataList(SJmoGetPortLunInfo.class);
		if(portLunInfoList == null){
			logUty.putlog("makeDataObject", "Information of SJmoPortLunInfo data list is null.");
		}
		List<SJmoPortIscsiTargetInfo> portIscsiTargetInfoList = (List<SJmoPortIscsiTargetInfo>)getBasicDataMap().get(SJmoGetPortIscsiTargetInfo.class);
		if(portIscsiTargetInfoList == null){
			logUty.putlog("makeDataObject", "Information of SJmoPortIscsiTargetInfo data list is null.");
		}
		List<SJmoPortIscsiNameInfo> portIscsiNameInfoList = (List<SJmoPortIscsiNameInfo>)getBasicDataList(SJmoGetPortIscsiNameInfo.class);
		if(portIscsiNameInfoList == null){
			logUty.putlog("makeDataObject", "Information of SJmoPortIscsiNameInfo data list is null.");
		}
		List<SJmoPortChapUserInfo> portChapUserInfoList = (List<SJmoPortChapUserInfo>)getBasicDataList(SJmoGetPortChapUserInfo.class);
		if(portChapUserInfoList == null){
			logUty.putlog("makeDataObject", "Information of SJmoPortChapUserInfo data list is null.");
		}
		
		// allRsgs stays null when the list is null or empty; only in that case does rsgUtil below
		// remain null too.
		SJmoRSGgetAllRsgs allRsgs = null;
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if(null == allRsgsList){
			// 万が一nullだったとしても後段で見ないので処理継続する
			logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs data list is null.");
		} 
		else if(0 == allRsgsList.size()){
			// 万が一0だったとしても後段で見ないのでつづけるが、一応ログだけ出しておく
			logUty.putlog("makeDataObject", "Size of SJmoRSGgetAllRsgs data list is zero.");
		} 
		else{
			// Only the first element is used, because this kind is expected to deliver all
			// resource groups in a single object. A null first element is logged and leaves
			// allRsgs null.
			allRsgs = allRsgsList.get(0);
			if(null == allRsgs){
				logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs is null.");
			}
		}

		// iSCSI MacroUtilityに、取得したデータを受け渡して、情報取得
		short portId = getPortID(); // ポートID
		// Each of the six lists is searched with the same portId. When the controller is not a
		// port-select controller, portId is -1, and the lookups run with that value.
		SJmoPortDetail ptDetailInfo = (SJmoPortDetail)SJctrIscsiUtility.getPortInfoByPortId(portdetailList, portId);
		SJmoPortAttributeInfo ptAttributeInfo = (SJmoPortAttributeInfo)SJctrIscsiUtility.getPortInfoByPortId(portAttributeList, portId);
		SJmoPortLunInfo ptLunInfo = (SJmoPortLunInfo)SJctrIscsiUtility.getPortInfoByPortId(portLunInfoList, portId);
		SJmoPortIscsiTargetInfo ptIscsiTargetInfo = (SJmoPortIscsiTargetInfo)SJctrIscsiUtility.getPortInfoByPortId(portIscsiTargetInfoList, portId);
		SJmoPortIscsiNameInfo ptIscsiNameInfo = (SJmoPortIscsiNameInfo)SJctrIscsiUtility.getPortInfoByPortId(portIscsiNameInfoList, portId);
		SJmoPortChapUserInfo ptChapUserInfo = (SJmoPortChapUserInfo)SJctrIscsiUtility.getPortInfoByPortId(portChapUserInfoList, portId);

		SJctrIscsiUtility iscsiUtil = getComUtility().getIscsiUtility();
		SJctrPortUtility portUtil = getComUtility().getPortUtility(); 
		// With no resource group data, rsgUtil is left null and is passed as null to
		// getNumOfIscsiTargetsString.
		SJctrResourceGroupUtility rsgUtil = null;
		if(null != allRsgs){
			rsgUtil = new SJctrResourceGroupUtility( this.getDataController().getOwner(), allRsgs);
		}
		
		// 1-1 IPアドレス設定項目 初期化
		String	ipAdrIP4 = SJctrPortUtility.STR_HYPHEN;
		String	subNetIP4 = SJctrPortUtility.STR_HYPHEN;
		String	defIP4 = SJctrPortUtility.STR_HYPHEN;
		String	modeIP6 = SJctrPortUtility.STR_HYPHEN;
		String	linkLocalIP6 = SJctrPortUtility.STR_HYPHEN;
		String	grobalIP6 = SJctrPortUtility.STR_HYPHEN;
		String	grobal2IP6 = SJctrPortUtility.STR_HYPHEN;
		String	assignDefGateWayIP6 = SJctrPortUtility.STR_HYPHEN;

		// 1-2 TCP設定項目 初期化
		String  mtuSize = SJctrPortUtility.STR_HYPHEN;
		String  tcpPortNum = SJctrPortUtility.STR_HYPHEN;
		String  kept = SJctrPortUtility.STR_HYPHEN;
		String  selAck = SJctrPortUtility.STR_HYPHEN;
		String  delAcl = SJctrPortUtility.STR_HYPHEN;
		String  maxWinSize = SJctrPortUtility.STR_HYPHEN;

		// 2 VLAN設定項目
		String	tagMode = SJctrPortUtility.STR_HYPHEN;
		String	id = SJctrPortUtility.STR_HYPHEN;

		// 項目に、値を設定
		String internalIscsiName = SJctrIscsiUtility.getInternalIscsiNameString(ptDetailInfo);
		String speed = portUtil.toChannelSpeedDisplay(ptDetailInfo);
		String security = portUtil.toPortSecuritySwitchDisplay(ptDetailInfo);
		String attribute = portUtil.toPortAttributeDisplay(ptAttributeInfo);
		String macAdr = iscsiUtil.getMacAddrString(ptDetailInfo);
		String modeIsns = iscsiUtil.getIsnsModeString(ptDetailInfo);
		String ipIsns = iscsiUtil.getIsnsIpAddrString(ptDetailInfo);
		String tcpPortNumIsns = iscsiUtil.getIsnsTcpPortNumString(ptDetailInfo);
		String chapUserName = SJctrIscsiUtility.getInitiatorChapUserNameString(ptDetailInfo);
		String numLun = iscsiUtil.getNumOfLunsString(ptLunInfo);
		String numHost = iscsiUtil.getNumOfHostsString(ptIscsiNameInfo);
		String numIscsi = iscsiUtil.getNumOfIscsiTargetsString(ptIscsiTargetInfo, rsgUtil);
		String numChap = iscsiUtil.getNumOfChapUsersString(ptChapUserInfo);
		String vportMode = iscsiUtil.getVPortModeString(ptDetailInfo);

		// 必須情報でない項目は、iSCSIvPortMode==簡単 の場合に、"-"を設定する
		// 簡単モードかどうかの判定
		if ( ptDetailInfo != null && ptDetailInfo.getIVPortMode() != 1 ) {
			ipAdrIP4 = iscsiUtil.getIpv4AddrString(ptDetailInfo);
			subNetIP4 = iscsiUtil.getIpv4SubnetMaskString(ptDetailInfo);
			defIP4 = iscsiUtil.getIpv4DefGatewayString(ptDetailInfo);
			modeIP6 = iscsiUtil.getIpv6ModeString(ptDetailInfo);
			linkLocalIP6 = iscsiUtil.getIpv6LinkLocalAddrString(ptDetailInfo);
			grobalIP6 = iscsiUtil.getIpv6GlobalAddrString(ptDetailInfo);
			grobal2IP6 = iscsiUtil.getIpv6GlobalAddr2String(ptDetailInfo);
			assignDefGateWayIP6 = iscsiUtil.getIpv6AssignDefGatewayString(ptDetailInfo);
			mtuSize = iscsiUtil.getMtuSizeString(ptDetailInfo);
			tcpPortNum = iscsiUtil.getTcpPortNumString(ptDetailInfo);
			kept = iscsiUtil.getKeepAliveTimerString(ptDetailInfo);
			selAck = iscsiUtil.getSelectiveAckString(ptDetailInfo);
			delAcl = iscsiUtil.getDelayedAckString(ptDetailInfo);
			maxWinSize = iscsiUtil.getMaximumWindowSizeString(ptDetailInfo);
			tagMode = iscsiUtil.getVlanTagModeString(ptDetailInfo);
			id = iscsiUtil.getVlanIdString(ptDetailInfo);
		}		
	
		// Every value is stored as a String under its key. Items that were not converted keep the
		// hyphen set above rather than being left out.
		SJctrDataObject summaryData = getManageData();
		
		summaryData.setData(COM_ISCSI_VPORT_MODE, vportMode); // VPORTの使用モード
		summaryData.setData(COM_IPV4_IP_ADDR, ipAdrIP4); // IPv4 IPアドレス
		summaryData.setData(COM_IPV4_SUBNET_MASK, subNetIP4); // IPv4 サブネット マスク
		summaryData.setData(COM_IPV4_DEF_GATEWAY, defIP4); // IPv4 デフォルト ゲートウェイ
		summaryData.setData(COM_IPV6_MODE, modeIP6); // IPv6 モード
		summaryData.setData(COM_IPV6_LINK_LOCAL_ADDR, linkLocalIP6); // IPv6 リンクローカルIPアドレス
		summaryData.setData(COM_IPV6_GLOBAL_ADDR, grobalIP6); // IPv6 グローバルIPアドレス
		summaryData.setData(COM_IPV6_GLOBAL_ADDR2, grobal2IP6); // IPv6 グローバルIPアドレス2
		summaryData.setData(COM_IPV6_ASSIGN_DEF_GATEWAY, assignDefGateWayIP6); // IPv6 自動割り当て デフォルト ゲートウェイ
		summaryData.setData(COM_INTERNAL_ISCSI_NAME, internalIscsiName); // iSCSIネーム
		summaryData.setData(COM_SPEED, speed); // チャネル速度
		summaryData.setData(COM_SECURITY, security); // セキュリティ
		summaryData.setData(COM_ATTRIBUTE, attribute); // ポート属性
		summaryData.setData(COM_MTU_SIZE, mtuSize); // MTUサイズ
		summaryData.setData(COM_TCP_PORT_NUM, tcpPortNum); // TCPポート番号
		summaryData.setData(COM_MAC_ADDR, macAdr); // MACアドレス
		summaryData.setData(COM_KEEP_ALIVE_TIME, kept); // Keep Alive Time
		summaryData.setData(COM_SEL_ACK, selAck); // Selective ACK
		summaryData.setData(COM_DEL_ACK, delAcl); // Delayed ACK
		summaryData.setData(COM_MAXIMUM_WINDOW_SIZE, maxWinSize); // Maximum Window Size
		summaryData.setData(COM_ISNS_MODE, modeIsns); // iSNSモード
		summaryData.setData(COM_ISNS_IP_ADDR, ipIsns); // iSNS IPアドレス
		summaryData.setData(COM_ISNS_TCP_PORT_NUM, tcpPortNumIsns); // iSNS TCPポート番号
		summaryData.setData(COM_VLAN_TAG_MODE, tagMode); // VLANタグモード
		summaryData.setData(COM_VLAN_NAME, id); // VLAN ID
		summaryData.setData(COM_CHAP_USER_NAME, chapUserName); // イニシエータCHAPユーザ名
		summaryData.setData(COM_NUM_OF_LUN, numLun); // 構成LUN数
		summaryData.setData(COM_NUM_OF_HOST, numHost); // ホスト数
		summaryData.setData(COM_NUM_OF_ISCSI, numIscsi); // iSCSIターゲット数
		summaryData.setData(COM_NUM_OF_CHAP_USER, numChap); // CHAPユーザ数
	}

	/**
	 * ポートIDを取得する。ポート選択DCでない場合は-1を返す。<br>
	 * @return short ポートID
	 */
	public short getPortID() {
		// -1 is the result whenever the data controller is not a SJctrPortSelectDC. makeDataObject
		// uses the value without checking for it.
		short ret = -1;
		SJctrDataController dc = this.getDataController();
		// Only a port-select controller knows the chosen port, so the cast is done only after the
		// instanceof check.
		if (dc instanceof SJctrPortSelectDC) {
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc; 
			ret = ptSelDc.getSelectPort();
		}
		return ret;
	}
}
