/*
 * Builds the summary shown for the one port chosen in a port-select data controller.
 * makeModelDirect queues four unfiltered fetch directives: host groups, port detail, LUNs and
 * attributes. makeDataObject then reads each result list back by the same kind class and picks
 * from each the entry whose port number matches the selected port. It passes the four picks, in
 * that fixed order, to makeSummary, which turns them into display strings through the owner's port
 * and common utilities. Each string is stored under one of the KEY_ constants in the manage data,
 * and since any pick may be null, every helper falls back to a default string.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * @clssName SJctrPortDetailSummaryModel
 * @clssDess ポート詳細モデルクラス
 */
public class SJctrPortDetailSummaryModel extends SJctrSimpleDataModel {
	/** サマリー情報(WWN) KEY */
	public static final String	KEY_WWN				= "COM_WWN";
	
	/** サマリー情報(登録済論理ユニット/最大数="xx/xx") KEY */
	public static final String	KEY_LUNS_NUM		= "COM_LUNS_NUM";

	
	/** サマリー情報(登録済HOST/最大数="xx/xx") KEY */
	public static final String 	KEY_HT_NUM 			= "COM_HT_NUM";
	
	/** サマリー情報(登録済HostGroup/最大数="xx/xx") KEY */
	public static final String 	KEY_HG_NUM 			= "COM_HG_NUM";
	
	/** サマリー情報(転送レート) KEY */
	public static final String	KEY_CHNL_SPEED		= "COM_CHNL_SPEED";
	
	/** サマリー情報(ポート属性) KEY */
	public static final String	KEY_PT_ATTR			= "COM_PT_ATTR";
	
	/** サマリー情報(セキュリティスイッチ) KEY */
	public static final String	KEY_PT_SECU			= "COM_PT_SECU";
	
	/** サマリー情報(FIBREアドレス) KEY */
	public static final String	KEY_FIBREADDR		= "COM_FIBREADDR";
	
	/** サマリー情報(FCスイッチ) KEY */
	public static final String	KEY_FCSWITCH		= "COM_FCSWITCH";
	
	/** サマリー情報(接続) KEY */
	public static final String	KEY_CONNECT			= "COM_CONNECT";
	
	/** サマリー情報(Mode T10 PI) KEY */
	public static final String	KEY_T10PI_MODE	= "COM_T10PI_MODE";
	
	/** サマリー情報(SFP データ転送レート) KEY */
	public static final String	KEY_SFP_SPEED	= "COM_SFP_SPEED";
	

	
	/**
	 * @methodName  makeDataObject
	 * @methodDesc 選択中ポートのサマリー情報を作成
	 * @return  void
	 */
	@Override
	public void makeDataObject() {
		// makeSummary reads positions 0 to 3 of this list back by index, so the add order below
		// must not change; any entry may be null.
		ArrayList<Object> summryList = new ArrayList<Object>();
		
		// The casts are unchecked: each list is assumed to hold the model type that matches the
		// kind class queued in makeModelDirect.
		List<SJmoPortHostGroupInfo> portHostGroupInfoList = 
				(List<SJmoPortHostGroupInfo>)getBasicDataList(SJmoGetPortHostGroupInfo.class);
		
		List<SJmoPortDetail> portdetailList = 
				(List<SJmoPortDetail>)getBasicDataList(SJmoGetPortDetail.class);
		
		List<SJmoPortLunInfo> portLunInfoList = 
				(List<SJmoPortLunInfo>)getBasicDataList(SJmoGetPortLunInfo.class);
		
		List<SJmoPortAttributeInfo> portAttributeInfoList = 
				(List<SJmoPortAttributeInfo>)getBasicDataList(SJmoGetPortAttributeInfo.class);

		summryList.add(getPortHostGroupSummry(portHostGroupInfoList));
		summryList.add(getPortDetailSummry(portdetailList));
		summryList.add(getPortLunInfoSummry(portLunInfoList));
		summryList.add(getPortAttributeInfoSummry(portAttributeInfoList));
		
		makeSummary(summryList);

	}
	
	
	/**
	 * @methodName  getPortHostGroupSummry
	 * @methodDesc 選択中ポートのホストグループ情報を取得
	 * @param portHostGroupInfoList
	 * @return  SJmoPortHostGroupInfo
	 */
	public SJmoPortHostGroupInfo getPortHostGroupSummry(List<SJmoPortHostGroupInfo> portHostGroupInfoList) {
		// Stays null when the data controller is not an SJctrPortSelectDC or when no entry matches
		// the selected port; that null is passed on to makeSummary.
		SJmoPortHostGroupInfo ret = null;
		
		SJctrDataController dc = this.getDataController();
		
		if(dc instanceof SJctrPortSelectDC) {
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
			// The selected port is -1 until setParameter receives a Short, so with no port chosen
			// nothing matches unless an entry carries port -1.
			short selectPort = Short.valueOf(ptSelDc.getSelectPort());
			// Only the first entry with the selected port is used; the list is iterated without a
			// null check, so it must exist whenever the controller is a port-select one.
			for(SJmoPortHostGroupInfo ptHgInfo : portHostGroupInfoList) {
				if(ptHgInfo.getSPort() == selectPort) {
					ret = ptHgInfo;
					break;
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * @methodName  getPortDetailSummry
	 * @methodDesc 選択中ポートの詳細情報を取得
	 * @param portDetailList
	 * @return  SJmoPortDetail
	 */
	public SJmoPortDetail getPortDetailSummry(List<SJmoPortDetail> portDetailList) {
		// Same lookup as getPortHostGroupSummry, over the port detail list: null without a
		// port-select controller or without a match.
		SJmoPortDetail ret = null;
		
		SJctrDataController dc = this.getDataController();
		
		if(dc instanceof SJctrPortSelectDC) {
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
			short selectPort = ptSelDc.getSelectPort();
			for(SJmoPortDetail ptDetail : portDetailList) {
				if(ptDetail.getSPort() == selectPort) {
					ret = ptDetail;
					break;
				}
			}
		}

		return ret;
	}
	
	
	/**
	 * @methodName  getPortLunInfoSummry
	 * @methodDesc 選択中ポートのLUN情報を取得
	 * @param portLunInfoList
	 * @return  SJmoPortLunInfo
	 */
	public SJmoPortLunInfo getPortLunInfoSummry(List<SJmoPortLunInfo> portLunInfoList) {
		// Same first-match lookup on the selected port, over the LUN list.
		SJmoPortLunInfo ret = null;
		
		SJctrDataController dc = this.getDataController();
		if(dc instanceof SJctrPortSelectDC) {
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
			short selectPort = ptSelDc.getSelectPort();
			for(SJmoPortLunInfo ptLunInfo : portLunInfoList) {
				if(ptLunInfo.getSPort() == selectPort) {
					ret = ptLunInfo;
					break;
				}
			}
		}
		
		return ret;
	}
	
	
	/**
	 * @methodName  getPortAttributeInfoSummry
	 * @methodDesc 選択中ポートの属性情報を取得
	 * @param portAttributeInfoList
	 * @return  SJmoPortAttributeInfo
	 */
	public SJmoPortAttributeInfo getPortAttributeInfoSummry(List<SJmoPortAttributeInfo> portAttributeInfoList) {
		// Same first-match lookup on the selected port, over the attribute list.
		SJmoPortAttributeInfo ret = null;
		
		SJctrDataController dc = this.getDataController();
		if(dc instanceof SJctrPortSelectDC) {
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
			short selectPort = ptSelDc.getSelectPort();
			for(SJmoPortAttributeInfo ptAttributeInfo : portAttributeInfoList) {
				if(ptAttributeInfo.getSPort() == selectPort) {
					ret = ptAttributeInfo;
					break;
				}
			}
		}
		
		return ret;
	}
	

	
	/**
	 * @methodName  makeModelDirect
	 * @methodDesc 取得対象データの指定を作成
	 * @return  void
	 */
	@Override
	protected void makeModelDirect() {
		// ポートホストグループ
		{
			// Each block queues one directive with no range and an empty filter list, so every
			// port is fetched; narrowing to the selected port happens later in the get...Summry
			// methods.
			SJmoGetKind_IF			hgInfo_kind			= new SJmoGetPortHostGroupInfo();
			SJmoGetRange_IF 		hgInfo_range		= null;
			ArrayList<SJmoSearchTerm_IF> hgInfo_filterList	= new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect 			hgInfo_direct		= new SJmoGetDirect(hgInfo_kind,hgInfo_range,hgInfo_filterList);
			this.directList.add(new SJctrGetDirectWrapper(hgInfo_direct));
		}

		// ポート詳細情報
		{
			SJmoGetKind_IF			ptDetail_kind		= new SJmoGetPortDetail();
			SJmoGetRange_IF 		ptDetail_range		= null;
			ArrayList<SJmoSearchTerm_IF> ptDetail_filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect 			ptDetail_direct		= new SJmoGetDirect(ptDetail_kind,ptDetail_range,ptDetail_filterList);
			this.directList.add(new SJctrGetDirectWrapper(ptDetail_direct));
		}
		
		// ポートLUN情報
		{
			SJmoGetKind_IF			ptLunInfo_kind		= new SJmoGetPortLunInfo();
			SJmoGetRange_IF 		ptLunInfo__range	= null;
			ArrayList<SJmoSearchTerm_IF> ptLunInfo__filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect 			ptLunInfo_direct	= new SJmoGetDirect(ptLunInfo_kind,ptLunInfo__range,ptLunInfo__filterList);
			this.directList.add(new SJctrGetDirectWrapper(ptLunInfo_direct));
		}
		
		// ポート属性
		{
			// The kind classes used in these blocks are the keys makeDataObject passes to
			// getBasicDataList, so a block added here needs a matching read there.
			SJmoGetKind_IF			ptAttribute_kind		= new SJmoGetPortAttributeInfo();
			SJmoGetRange_IF 		ptAttribute_range	= null;
			ArrayList<SJmoSearchTerm_IF> ptAttribute_filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect 			ptAttribute_direct	= new SJmoGetDirect(ptAttribute_kind,ptAttribute_range,ptAttribute_filterList);
			this.directList.add(new SJctrGetDirectWrapper(ptAttribute_direct));
		}
	}
	
	
	/**
	 * @methodName  makeSummary
	 * @methodDesc サマリー情報を管理データに設定
	 * @param summryList
	 * @return  void
	 */
	protected void makeSummary(List<?> summryList) {
		// WWN
		String pt_wwn;
		// ULU/MAX
		String lun_num;
		// HT /MAX
		String ht_num;
		// HG /MAX
		String hg_num;		
		// 転送レート
		String chnl_speed;
		// ポート属性
		String pt_attr;
		// セキュリティスイッチ
		String pt_secu;
		// FIBREアドレス
		String pt_fibreaddr;
		// FCスイッチ
		String pt_fcswitch;
		// 接続
		String pt_connection;
		// Mode T10 PI
		String pt_t10pimode;

		// SFP
		String sfp_speed;

		// These casts rely on the order set in makeDataObject: host groups, detail, LUNs,
		// attributes.
		SJmoPortHostGroupInfo portHostGroupInfo	=	(SJmoPortHostGroupInfo)summryList.get(0);
		SJmoPortDetail portDetail 				=	(SJmoPortDetail)summryList.get(1);
		SJmoPortLunInfo portLunInfo 			=	(SJmoPortLunInfo)summryList.get(2);
		SJmoPortAttributeInfo portAttributeInfo	=	(SJmoPortAttributeInfo)summryList.get(3);
		
		pt_wwn = getPortWWN(portDetail);
		// Port kinds 5 and 6 skip the counted values: LUN and host counts show the hyphen string,
		// and the host group count is the fixed decimal 1 for kind 5 and 0 for kind 6. A null
		// attribute record falls through to the counted branch.
		if(portAttributeInfo != null && portAttributeInfo.getByPortKind() == 5) {
			lun_num = SJctrPortUtility.STR_HYPHEN;
			ht_num  = SJctrPortUtility.STR_HYPHEN;
			hg_num  = SJctrComUtility.toDecString(1);
		} else if(portAttributeInfo != null && portAttributeInfo.getByPortKind() == 6){
			lun_num = SJctrPortUtility.STR_HYPHEN;
			ht_num  = SJctrPortUtility.STR_HYPHEN;
			hg_num  = SJctrComUtility.toDecString(0);
		} else {
			// In the counted branch, a null LUN or host group record gives LUN and host counts of
			// 0 against their maximum, while the host group count becomes an empty string.
			lun_num = getLunNum(portLunInfo);
			ht_num  = getHostNum(portHostGroupInfo);
			hg_num  = getHostGroupNum(portHostGroupInfo);
		}

		chnl_speed = getChannelSpeed(portDetail);
		
		pt_attr = getPortAttribute(portAttributeInfo);
		
		pt_secu = getPortSecurity(portDetail);
		
		pt_fibreaddr = getFibreAddress(portDetail);
		
		pt_fcswitch = getFCSwitch(portDetail);
		
		pt_connection = getConnection(portDetail);

		pt_t10pimode = getT10PiMode(portDetail);
		
		sfp_speed = getSfpSpeed(portDetail);
		
		// Every call writes all twelve keys, each possibly holding an empty or "?" default.
		SJctrDataObject summaryData = this.getManageData();
		summaryData.setData(KEY_WWN,pt_wwn);
		summaryData.setData(KEY_LUNS_NUM,lun_num);
		summaryData.setData(KEY_HT_NUM,ht_num);
		summaryData.setData(KEY_HG_NUM, hg_num);
		summaryData.setData(KEY_CHNL_SPEED,chnl_speed);
		summaryData.setData(KEY_PT_ATTR,pt_attr);
		summaryData.setData(KEY_PT_SECU,pt_secu);
		summaryData.setData(KEY_FIBREADDR,pt_fibreaddr);
		summaryData.setData(KEY_FCSWITCH,pt_fcswitch);
		summaryData.setData(KEY_CONNECT,pt_connection);
		summaryData.setData(KEY_T10PI_MODE,pt_t10pimode);
		summaryData.setData(KEY_SFP_SPEED, sfp_speed);
	}
	
	
	//////////////////////////////
	// 以下データ取得メソッド
	
	/**
	 * @methodName  getPortWWN
	 * @methodDesc WWNの取得
	 * @param ptDetail
	 * @return  String
	 */
	private String getPortWWN(SJmoPortDetail ptDetail) {
		// Empty string when there is no detail record; otherwise formatting is left to the port
		// utility reached through the controller's owner.
		String wwn = "";
		
		if(ptDetail != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();
			wwn = portutil.toWWNDisplay(ptDetail);
		}
		
		return wwn;
	}
	
	
	/**
	 * @methodName  getLunNum
	 * @methodDesc 登録済LUN数/最大数の取得
	 * @param  ptLunInfo
	 * @return String
	 */
	private String getLunNum(SJmoPortLunInfo ptLunInfo) {
		StringBuffer buf = new StringBuffer();
		
		// A null record counts as 0, so the result still has the current-count-then-maximum form.
		int num = 0;
		if(ptLunInfo != null) {
			// 登録済LUN
			num =  ptLunInfo.getAlPortLun().size();
		}
		
		// 現在の数
		buf.append(SJctrComUtility.toDecString(num));
		
		// Maxを取得
		SJctrUserController uc = this.getDataController().getOwner();
		SJctrComUtility util = uc.getComUtility();
		
		// The maximum part comes from getStrMaxAllowed on the fixed PORT_LUN_MAX and does not
		// depend on the port.
		buf.append(util.getStrMaxAllowed(SJctrPortUtility.PORT_LUN_MAX));
		
		return buf.toString();
	}
	
	
	/**
	 * @methodName  getHostNum
	 * @methodDesc 登録済ホスト数/最大数の取得
	 * @param ptHgInfo
	 * @return String
	 */
	private String getHostNum(SJmoPortHostGroupInfo ptHgInfo) {
		StringBuffer buf = new StringBuffer();
		int num = 0;
		if(ptHgInfo != null) {
			// Hosts are counted as WWNs summed over all host groups of the port; for example,
			// groups holding 3 and 2 WWNs give 5.
			ArrayList<SJmoHostGroupInfo> hgInfoList = ptHgInfo.getAlPortHostGroup();
			for(SJmoHostGroupInfo hgInfo : hgInfoList) {
				num += hgInfo.getAlHostGroupWwn().size();
			}
		}
		buf.append(SJctrComUtility.toDecString(num));
		
		// Maxを取得
		SJctrUserController uc = this.getDataController().getOwner();
		SJctrComUtility util = uc.getComUtility();
		
		// The maximum is the fixed PORT_WWN_MAX.
		buf.append(util.getStrMaxAllowed(SJctrPortUtility.PORT_WWN_MAX));
		
		return buf.toString();
	}
	
	
	/**
	 * @methodName  getHostGroupNum
	 * @methodDesc リソースグループ内の登録済ホストグループ数/最大数の取得
	 * @param ptHgInfo
	 * @return  String
	 */
	private String getHostGroupNum(SJmoPortHostGroupInfo ptHgInfo) {
		StringBuffer buf = new StringBuffer();
		int num = 0;
		
		SJctrUserController uc = this.getDataController().getOwner();
		SJctrComUtility util = uc.getComUtility();
		
		// Unlike the other counts, both the count and the maximum here depend on resource-group
		// membership.
		int maxNum = 0;
		
		if(ptHgInfo != null) {
			SJctrDataController dc = this.getDataController();
			List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
			// Without resource group data the result is an empty string instead of a count.
			if (rsgDetailList == null) {
				return buf.toString();
			}
			// Only the first element of the resource group list is used to build the utility.
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
			
			// One index object is reused for every check; its port and host group are overwritten
			// before each call.
			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
			
			// 登録済ホストグループのうちリソースグループに属するものを数える
			for(SJmoHostGroupInfo hgInfo : ptHgInfo.getAlPortHostGroup()) {	
				hgIndex.setSPort(hgInfo.getSPort());
				hgIndex.setSHostGroup(hgInfo.getSHostGroup());
				boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
                if (rsgFlg) num++;
			}
			// ポート上の全ホストグループ番号のうちリソースグループに属するものを最大数とする
			short  sPort = ptHgInfo.getSPort();
			// Example: if host group numbers 0, 1 and 2 of this port pass isRsgHostGroupIndex and
			// the port has groups 0 and 5 registered, num is 1 and maxNum is 3.
			for (short index = 0; index < SJctrPortUtility.PORT_HOSTGROUP_MAX; index ++) {
				hgIndex.setSPort(sPort);
				hgIndex.setSHostGroup(index);
				boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
                if (rsgFlg) maxNum ++;
			}
			
			// Both parts are appended only inside this branch, so a null record also yields an
			// empty string.
			buf.append(SJctrComUtility.toDecString(num));
			buf.append(util.getStrMaxAllowed(maxNum));
		}
		
		return buf.toString();
	}
	
	
	/**
	 * @methodName  getChannelSpeed
	 * @methodDesc 転送レートの取得
	 * @param ptDetail
	 * @return  String
	 */
	private String getChannelSpeed(SJmoPortDetail ptDetail) {
		// Empty string when there is no detail record.
		String speed = "";
		
		if(ptDetail != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();
			speed = portutil.toChannelSpeedDisplay(ptDetail);
		}
		
		return speed;
	}
	
	
	/**
	 * @methodName  getPortAttribute
	 * @methodDesc ポート属性の取得
	 * @param ptAttributeInfo
	 * @return  String
	 */
	private String getPortAttribute(SJmoPortAttributeInfo ptAttributeInfo) {
		// Formatted from the attribute record, not the detail record; empty when it is null.
		String attr = "";
		
		if(ptAttributeInfo != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();
			attr = portutil.toPortAttributeDisplay(ptAttributeInfo);
		}
		
		return attr;
	}

	
	/**
	 * @methodName  getPortSecurity
	 * @methodDesc セキュリティスイッチの取得
	 * @param ptDetail
	 * @return  String
	 */
	private String getPortSecurity(SJmoPortDetail ptDetail) {
		String secu = "";
		
		if(ptDetail != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();
			secu = portutil.toPortSecuritySwitchDisplay(ptDetail);
		}
		
		return secu;
	}

	
	/**
	 * @methodName  getFibreAddress
	 * @methodDesc FIBREアドレスの取得
	 * @param ptDetail
	 * @return  String
	 */
	private String getFibreAddress(SJmoPortDetail ptDetail) {
		// Unlike WWN, speed and security, this field and the remaining detail fields default to
		// "?" when no detail record was found.
		String fibreAddr = "?";
		
		if(ptDetail != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();
			fibreAddr = portutil.toFibreAddressDisplay(ptDetail);
		}
		
		return fibreAddr;
	}

	
	/**
	 * @methodName  getFCSwitch
	 * @methodDesc FCスイッチの取得
	 * @param ptDetail
	 * @return  String
	 */
	private String getFCSwitch(SJmoPortDetail ptDetail) {
		String fcSwitch = "?";
		
		if(ptDetail != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();
			fcSwitch = portutil.toFCSwitchDisplay(ptDetail);
		}
		
		return fcSwitch;
	}

	
	/**
	 * @methodName  getConnection
	 * @methodDesc 接続の取得
	 * @param ptDetail
	 * @return  String
	 */
	private String getConnection(SJmoPortDetail ptDetail) {
		String connection = "?";
		
		if(ptDetail != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();
			connection = portutil.toConnectionDisplay(ptDetail);
		}
		
		return connection;
	}
	
	//Mode T10 PI
	private String getT10PiMode(SJmoPortDetail ptDetail) {
		// T10 PI mode comes from the detail record; "?" without one.
		String t10PiMode = "?";
		if(ptDetail != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();
			t10PiMode = portutil.toT10PIModeDisplay(ptDetail);
		}
		return t10PiMode;
	}
	
	//SFP
	private String getSfpSpeed(SJmoPortDetail ptDetail) {
		// Uses the port utility's SFP transfer-rate formatter; "?" without a detail record.
		String sfpSpeed = "?";
		if(ptDetail != null) {
			SJctrUserController uc = this.getDataController().getOwner();
			SJctrComUtility util= uc.getComUtility();
			SJctrPortUtility ptUtil = util.getPortUtility();
			sfpSpeed = ptUtil.toSFPDataTransferRateDisplay(ptDetail);
		}
		return sfpSpeed;
	}
	
}
