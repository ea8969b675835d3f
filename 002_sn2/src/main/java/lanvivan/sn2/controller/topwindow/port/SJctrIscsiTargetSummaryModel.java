/*
 * Builds the summary data shown for one selected iSCSI target. makeModelDirect registers five
 * fetch requests: port detail, per-port iSCSI targets, port attributes, virtual device and
 * resource groups. makeDataObject reads the fetched lists back, keyed by those same kind classes.
 * Each getter picks the entry for the port and target chosen through the data controller, and
 * makeSummary turns the picks into display strings stored under the KEY_ constants in the managed
 * data object. The target lookup also records the chosen port/target pair for
 * getSelectPortITTableKey.
 */
package lanvivan.sn2.controller.topwindow.port;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrIscsiTargetSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * <pre>
 * iSCSIターゲット情報モデルを表すクラスです。
 * </pre>
 */
public class SJctrIscsiTargetSummaryModel extends SJctrSimpleDataModel{
	/** iSCSIターゲットアイコン表示 */
	public static final String KEY_IT_NAME = "COM_ISCSI_TARGET_NAME";
	/**
	 * Keys under which makeSummary stores each display string in the managed data object;
	 * KEY_IT_NAME above belongs to the same set.
	 */
	public static final String KEY_IT_ALIAS = "COM_ISCSI_TARGET_ALIAS";
	public static final String KEY_PT_NAME = "COM_PT_NAME";
	public static final String KEY_VSS_MODELSN = "COM_VSS_MDL_SN";
	public static final String KEY_HOSTMODE = "COM_HOSTMODE";
	public static final String KEY_PT_SECU = "COM_PT_SECU";
	public static final String KEY_CHAP_AUTH = "COM_AUTHE";
	public static final String KEY_CHAP_MODE = "COM_MODE";
	public static final String KEY_CHAP_USER_NAME = "COM_USER_NAME";

	/**
	 * Set only by getIscsiTargetSummary when both port and target match; it stays null before any
	 * match, and a later call that finds no match keeps the earlier value.
	 */
	private SJctrPortHostGroupTableKey selectPortITInfo = null;// ホスト選択の結果(ポートiSCSIターゲット情報)
	/**
	 * データモデルを構築します。
	 */
	@Override
	public void makeDataObject(){
		// ＜構築するカテゴリのみ記入＞
		// iSCSIターゲット情報の設定
		SJmoIscsiTargetInfo        itSummary;
		// Each lookup gets its own list and may return null on its own; makeSummary stops on a
		// null target or port detail but accepts a null attribute or virtual device.
		itSummary  = getIscsiTargetSummary((List<SJmoPortIscsiTargetInfo>)this.getBasicDataMap().get(SJmoGetPortIscsiTargetInfo.class));
		// ポート情報の設定
		SJmoPortDetail             ptDetailSummary;
		ptDetailSummary = getPortDetailSummary((List<SJmoPortDetail>)this.getBasicDataMap().get(SJmoGetPortDetail.class));
		// VSS装置情報の設定
		SJmoHUVMVirtualDkc         virtualDkcSummary;
		virtualDkcSummary = getVirtualDkcSummary((List<SJmoHUVMVirtualDkc>)this.getBasicDataList(SJmoGetHUVMVirtualDkc.class));
		// ポート属性情報の設定
		SJmoPortAttributeInfo      attrInfo;
		attrInfo = getPortAttributeInfo((List<SJmoPortAttributeInfo>) getBasicDataMap().get(SJmoGetPortAttributeInfo.class));
		// Summary画面表示に必要なデータを設定
		this.makeSummary(ptDetailSummary,itSummary, virtualDkcSummary, attrInfo);
	}

	/**
	 * 基本情報を抽出します(詳細な条件もしくは装置ﾏﾌﾟﾃｰﾌﾞﾙの抽出は専用メソッドに切り出すこと)。
	 * @return 選択したiSCSIターゲットの情報(見つからない場合はnull)
	 */
	public SJmoIscsiTargetInfo getIscsiTargetSummary(List<SJmoPortIscsiTargetInfo> portIscsiTargetInfo){
		// Returns null when the list is null, when the controller is not an
		// SJctrIscsiTargetSelectDC, or when no entry matches the selected port and target numbers.
		SJmoIscsiTargetInfo ret = null;
		if(portIscsiTargetInfo == null){
			logUty.putlog("getIscsiTargetSummary","Information of SJmoPortIscsiTargetInfo data list is null.");
			return ret;
		}

		// 対象 ポート の特定
		SJctrIscsiTargetSelectDC itSelDc;
		SJctrDataController dc = this.getDataController();
		if(dc instanceof SJctrIscsiTargetSelectDC){
			itSelDc = (SJctrIscsiTargetSelectDC)dc;
			// 上位：選択したポートのインデックス
			short selectPort = itSelDc.getSelectPort();
			// 下位：選択したiSCSIターゲットのインデックス
			short selectIscsiTarget = itSelDc.getSelectIscsiTarget();
			// 対象ポートを取得
			SJmoPortIscsiTargetInfo ptITInfo = new SJmoPortIscsiTargetInfo();
			// Linear scan by port number; the first entry whose port matches wins.
			for(SJmoPortIscsiTargetInfo ptIT : portIscsiTargetInfo){
				if(ptIT.getSPort() == selectPort){
					ptITInfo = ptIT;
					break;
				}
			}

			if(ptITInfo != null){
				// 対象 iSCSIターゲット を取得
				ArrayList<SJmoIscsiTargetInfo> itInfoList = ptITInfo.getAlPortIscsiTarget();
				// Within the matched port the target is found by its number, e.g. port 2 target 5
				// needs an entry with getSPort()==2 whose list holds getSIscsiTarget()==5.
				for(SJmoIscsiTargetInfo it : itInfoList){
					if(it.getSIscsiTarget() == selectIscsiTarget){
						// 対象のiSCSIターゲット情報を返す
						ret = it;
						// 選択したポートとiSCSIターゲットの情報を設定
						selectPortITInfo = new SJctrPortHostGroupTableKey(ptITInfo, it);
						break;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * ポート情報を抽出します(詳細な条件もしくは装置ﾏﾌﾟﾃｰﾌﾞﾙの抽出は専用メソッドに切り出すこと)。
	 * @return 選択したポートの詳細情報(見つからない場合はnull)
	 */
	public SJmoPortDetail getPortDetailSummary(List<SJmoPortDetail> portDetailList){
		// Same selection rule as the target lookup, but only the port number matters; null when
		// nothing matches or the controller is of another type.
		SJmoPortDetail ret = null;
		if(portDetailList == null){
			logUty.putlog("getPortDetailSummary","Information of SJmoPortDetail data list is null.");
			return ret;
		}

		// 対象 ポート の特定
		SJctrIscsiTargetSelectDC itSelDc;
		SJctrDataController dc = this.getDataController();
		if(dc instanceof SJctrIscsiTargetSelectDC){
			itSelDc = (SJctrIscsiTargetSelectDC)dc;
			// 選択したポートのインデックス
			short selectPort = itSelDc.getSelectPort();
			// 対象ポートの詳細情報を求める
			for(SJmoPortDetail ptDetail : portDetailList){
				if(ptDetail.getSPort() == selectPort){
					ret = ptDetail;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Registers the fetches whose results the getters read. None has a range or search filter, so
	 * each asks for the whole set of its kind, and the results are looked up by kind class rather
	 * than by registration order.
	 */
	@Override
	protected void makeModelDirect() {
		{
			// GetPortDetail向け
			SJmoGetKind_IF kind = new SJmoGetPortDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}

		{
			// SJmoGetPortIscsiTargetInfo向け
			SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}

		{
			// SJmoGetPortAttributeInfo向け
			SJmoGetKind_IF kind = new SJmoGetPortAttributeInfo();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}

		{
			// SJmoGetHUVMVirtualDkc向け
			SJmoGetKind_IF kind = new SJmoGetHUVMVirtualDkc();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}

		// リソースグループ構成情報を取得
		{
			// SJmoGetRSGgetAllRsgs向け
			SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
	}

	/**
	 * 選択したポートのポート属性情報を取得します。
	 */
	public SJmoPortAttributeInfo getPortAttributeInfo(List<SJmoPortAttributeInfo> portAttributeList){
		// Unlike the linear scans above, this uses Collections.binarySearch, so the list must
		// already be sorted in the order SJmoPortIndex comparison uses; a negative result means no
		// attribute entry and null is returned.
		SJmoPortAttributeInfo attrInfo = null;
		if(portAttributeList != null){
			SJctrIscsiTargetSelectDC itSelDc;
			SJctrDataController dc = this.getDataController();
			if(dc instanceof SJctrIscsiTargetSelectDC){
				itSelDc = (SJctrIscsiTargetSelectDC)dc;
				short selectPort = itSelDc.getSelectPort();
				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort(selectPort);
				int search = Collections.binarySearch(portAttributeList, portIndex);
				if(search >= 0){
					attrInfo = portAttributeList.get(search);
				}
			}
		}
		return (attrInfo);
	}

	/**
	 * 選択したホストグループまたはポートが属するリソースグループから仮想装置情報を求めます。
	 */
	private SJmoHUVMVirtualDkc getVirtualDkcSummary(List<SJmoHUVMVirtualDkc> vdkcList){
		// The resource group comes from the selected host group when the controller is an
		// SJctrHostGroupSelectDC, or from the selected port when it is an
		// SJctrIscsiTargetSelectDC; any other controller leaves rsg null and yields null.
		SJmoHUVMVirtualDkc ret = null;
		SJmoRSGgetRsg rsg = null;
		if(getDataController() instanceof SJctrHostGroupSelectDC){
			SJctrHostGroupSelectDC dc = (SJctrHostGroupSelectDC)this.getDataController();
			// リソースグループ構成情報を取得
			List rsgList = (List) getBasicDataList(SJmoGetRSGgetAllRsgs.class);
			if(rsgList == null || rsgList.size() == 0){
				return ret;
			}
			// リソースグループ構成情報のオブジェ取得
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(dc.getOwner(), (SJmoRSGgetAllRsgs) rsgList.get(0));
			// 対象のホストグループを設定
			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
			hgIndex.setSPort(dc.getSelectPort());
			hgIndex.setSHostGroup(dc.getSelectHostGroup());
			// リソースグループを取得
			rsg = rsgUtil.getRsgFromHg(hgIndex);
		}else if(getDataController() instanceof SJctrIscsiTargetSelectDC){
			SJctrIscsiTargetSelectDC dc = (SJctrIscsiTargetSelectDC)this.getDataController();
			// リソースグループ構成情報を取得
			List rsgList = (List) getBasicDataList(SJmoGetRSGgetAllRsgs.class);
			if(rsgList == null || rsgList.size() == 0){
				return ret;
			}
			// リソースグループ構成情報のオブジェ取得
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(dc.getOwner(), (SJmoRSGgetAllRsgs) rsgList.get(0));
			// 対象のポートを設定
			SJmoPortIndex portIdx = new SJmoPortIndex();
			portIdx.setSPort(dc.getSelectPort());
			// リソースグループを取得
			rsg = rsgUtil.getRsgFromPort(portIdx);
		}

		if(rsg == null){
			return ret;
		}

		// 取得したリソースグループから仮想装置の情報を取得
		SJmoHUVMvboxIndex targetIndex = rsg.getRsgInfo().getVboxIndex();
		int vBoxIndex = Collections.binarySearch(vdkcList, targetIndex);
		if(vBoxIndex < 0){
			return ret;
		}
		ret = vdkcList.get(vBoxIndex);
		return ret;
	}
	/**
	 * iSCSIターゲット情報、CHAP認証情報から、CHAP詳細表示等を事前処理します。
	 */
	protected void makeSummary(
			SJmoPortDetail       portDetail,
			SJmoIscsiTargetInfo  iscsiTarInfo,
			SJmoHUVMVirtualDkc   virtualDkc,
			SJmoPortAttributeInfo portAttribute
	){
		// Both the target and the port detail feed the displayed values, so either being null logs
		// and leaves the managed data unchanged.
		if(iscsiTarInfo == null || portDetail == null){
			logUty.putlog("makeSummary","Information of SJmoIscsiTargetInfo or SJmoPortDetail is null.");
			return;
		}
		// データオブジェクトの生成
		SJmoHostGroupInfo    hgInfo = new SJmoHostGroupInfo();
		// The target number is carried in a host group object so that the port-security display
		// helper, which takes host group info, can be used for an iSCSI target.
		hgInfo.setSHostGroup(iscsiTarInfo.getSIscsiTarget());
		// 使用するユーティリティの生成
		SJctrUserController uc=this.getDataController().getOwner();
		SJctrComUtility util=uc.getComUtility();
		SJctrPortUtility ptUtil=util.getPortUtility();
		SJctrIscsiUtility iscsiUtil=util.getIscsiUtility();
		SJctrRsgUtility rsgUtil=this.getComUtility().getRsgUtility();

		// VSS装置情報をイニシエータか否かで設定
		boolean initiatorflg = false;
		// Without attribute info the port is treated as not an initiator.
		if(portAttribute != null){
			int portKind = portAttribute.getByPortKind();
			// ポート種別 5 はイニシエータ
			initiatorflg = (portKind == 5)?true:false;
		}
		// An initiator port shows a hyphen in the VSS column; any other port shows text built from
		// virtualDkc, which may be null when no matching device was found.
		String vssModelSerialNo = SJctrPortUtility.STR_HYPHEN;
		if(!initiatorflg){
			vssModelSerialNo = rsgUtil.toDispStringVssModelSerialNo(virtualDkc);
		}
		// The host mode is narrowed to a byte for toHostModeDisplay, so only the low eight bits of
		// the int survive.
		byte byHostMode = (byte)iscsiTarInfo.getIHostMode();
		String chap_user = getChapUserName(iscsiTarInfo);
		
		// The same managed instance is filled in place; every key is set again on each call that
		// gets past the null check.
		SJctrDataObject summaryData = this.getManageData();// 基本データ用インスタンス取得
		// iSCSIターゲットアイコン
		summaryData.setData(KEY_IT_NAME, SJctrIscsiUtility.getIscsiTargetNameString(iscsiTarInfo));
		summaryData.setData(KEY_IT_ALIAS, iscsiUtil.getIscsiTargetAliasIdString(iscsiTarInfo));
		// ポート名
		summaryData.setData(KEY_PT_NAME, portDetail.getStrPortDisplayName());
		// VSSモデル:装置番号
		summaryData.setData(KEY_VSS_MODELSN, vssModelSerialNo);
		// ホストモード
		summaryData.setData(KEY_HOSTMODE, ptUtil.toHostModeDisplay(byHostMode));
		String portSwitch = ptUtil.toPortSecuritySwitchDisplay(portDetail, hgInfo);
		// ポートセキュリティ
		summaryData.setData(KEY_PT_SECU, portSwitch);
		// CHAP認証
		summaryData.setData(KEY_CHAP_AUTH, ptUtil.toDispStringChapAuth(iscsiTarInfo));
		// CHAP認証モード
		summaryData.setData(KEY_CHAP_MODE, ptUtil.toDispStringChapMode(iscsiTarInfo));
		// CHAPユーザ
		summaryData.setData(KEY_CHAP_USER_NAME, chap_user);
	}

	/**
	 * CHAPユーザ名を取得する。
	 * @param iscsiTargetInfo SJmoIscsiTargetInfoオブジェクト
	 * @return CHAPユーザ名
	 */
	public String getChapUserName(SJmoIscsiTargetInfo iscsiTargetInfo){
		// "?" is returned only for a null argument; makeSummary never passes null because it has
		// already returned by then.
		String userName = "?";
		if(iscsiTargetInfo != null){
			userName = iscsiTargetInfo.getStrTargetUserName();
		}
		return userName;
	}

	/**
	 * 選択したポートとiSCSIターゲットのテーブルキーを返す
	 * @return ポートiSCSIターゲットのテーブルキー(未選択の場合はnull)
	 */
	public SJctrPortHostGroupTableKey getSelectPortITTableKey(){
		// Null until getIscsiTargetSummary has matched a port and target.
		return selectPortITInfo;
	}
}
