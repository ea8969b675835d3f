/*
 * Summarises ports by kind, keeping only ports that pass a resource group check against the user's
 * groups. makeModelDirect queues a request for port attribute data. makeDataObject reads those
 * rows together with the host group, iSCSI target and resource group data held by the data
 * controller. It keeps a port if one of its host groups or targets matches, or else if the port's
 * own resource group passes. makeSummary then counts the kept ports by kind code and stores each
 * count as a decimal string under the KEY constants.
 */
package lanvivan.sn2.controller.topwindow.port;

import edu.emory.mathcs.backport.java.util.Collections;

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
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrPortSummaryModel extends SJctrSimpleDataModel {
	/**
	 * Keys under which makeSummary stores each count in the managed data object; KEY_TOTAL_PT_NUM
	 * holds the sum of the other five.
	 */
	public final static String KEY_UNI_PT_NUM = "COM_UNIV_PT_NUM";
	public final static String KEY_TGT_PT_NUM = "COM_TGT_PT_NUM";
	public final static String KEY_RCTGT_PT_NUM = "COM_RCTGT_PT_NUM";
	public final static String KEY_EXT_PT_NUM = "COM_EXT_PT_NUM";
	public final static String KEY_INT_PT_NUM = "COM_INT_PT_NUM";
	public final static String KEY_TOTAL_PT_NUM = "COM_TOTAL_PT_NUM";
	
	public SJctrPortSummaryModel() {
		super();
	}
	
	/**
	 * テーブルデータを生成する。
	 * RSGが一致するポートのサマリを求めます。
	 */
	@Override
	public void makeDataObject() {
		// Port attribute rows fetched for the request queued in makeModelDirect; the loops below
		// cast each element to SJmoPortAttributeInfo.
		List<?> portSummary = super.getBasicDataList(SJmoGetPortAttributeInfo.class);
		
		SJctrDataController dc = getDataController();
		SJctrUserController uc = dc.getOwner();

		List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>) dc.getModelData(SJmoGetPortHostGroupInfo.class);
		List<SJmoPortIscsiTargetInfo> ptItInfoList = (List<SJmoPortIscsiTargetInfo>) dc.getModelData(SJmoGetPortIscsiTargetInfo.class);
		boolean FibreFlg = false;
		boolean IscsiFlg = false;
		
		// A null list means that data is not loaded, and its filter loop below is skipped; with
		// both null the summary is built from an empty list, so every count is zero.
		if(ptHgInfoList != null) {
			FibreFlg = true;
		}
		if(ptItInfoList != null) {
			IscsiFlg = true;
		}

		List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
		// Without resource group data the method returns before makeSummary, so nothing is written
		// to the managed data on this call.
		if(rsgDetailList == null)	return;
		
		// Only the first element is read, so the list must hold at least one entry.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs) rsgDetailList.get(0));
		
		SJctrComUtility Util = this.getComUtility();
		SJctrPortUtility portUtil = Util.getPortUtility();
		
		// One index object is reused for every lookup: its port is set once per port, and its host
		// group number is overwritten on each pass of the inner loops.
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		boolean rsgFlg;
		boolean rsgHgFlg;
		
		// Collects the ports kept by both loops; the capacity is only an initial size.
		List<SJmoPortAttributeInfo> rsgPortSummary = new ArrayList<SJmoPortAttributeInfo>(SJctrPortUtility.PORT_MAX);
		if(FibreFlg) {
			for(SJmoPortAttributeInfo ptAttributeInfo : (List<SJmoPortAttributeInfo>) portSummary) {
				// RSGチェック
				rsgHgFlg = false;
				
				// HG参照・登録用
				int portIndex = Collections.binarySearch(ptHgInfoList, ptAttributeInfo);
				// binarySearch needs ptHgInfoList sorted in the order its comparison with a port
				// attribute entry uses; a negative result means the port has no host group entry,
				// so the port is left out.
				if (portIndex < 0)	continue;
				SJmoPortHostGroupInfo ptHgInfo = ptHgInfoList.get(portIndex);
				
				// Host group numbers 0 up to PORT_HOSTGROUP_MAX - 1 are then probed on this port,
				// stopping at the first one that isRsgHostGroupIndex accepts; one accepted host
				// group is enough to keep the port.
				short sPort = ptHgInfo.getSPort();
				hgIndex.setSPort(sPort);
				
				// RSGチェック準備
				for(short hgindex = 0; hgindex < SJctrPortUtility.PORT_HOSTGROUP_MAX; hgindex++){

					hgIndex.setSHostGroup(hgindex);
					
					// HGのRSG一致判定
					rsgHgFlg = portUtil.isRsgHostGroupIndex(hgIndex, rsgUtil);
					
					if(rsgHgFlg == true) {
						break;
					}
				}
				
				// The port's own resource group is checked only when no host group matched, so a
				// port whose host groups all fail is still kept if chkResourceGroup passes its RSG
				// id.
				if (rsgHgFlg == false){
					// HG割り当てが無い場合
					// ポートのRSG判定
					int rsgId = rsgUtil.getRsgId(ptAttributeInfo);
					rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
					
					// RSGが違う場合、描画対象外
					if (rsgFlg == false)	continue;
				}
				
				// RSG判定をクリアしたポート
				rsgPortSummary.add(ptAttributeInfo);
			}
		}

		if(IscsiFlg) {
			for(SJmoPortAttributeInfo ptAttributeInfo : (List<SJmoPortAttributeInfo>) portSummary) {
				//RSGチェック
				rsgHgFlg = false;
				
				// HG参照・登録用
				int portIndex = Collections.binarySearch(ptItInfoList, ptAttributeInfo);
				// Same steps as the Fibre loop, but the lookup uses the iSCSI target list and
				// probes target numbers below PORT_ISCSITARGET_MAX through the same host group
				// setter.
				if (portIndex < 0)	continue;
				SJmoPortIscsiTargetInfo ptItInfo = ptItInfoList.get(portIndex);
				
				short sPort = ptItInfo.getSPort();
				hgIndex.setSPort(sPort);
				
				// RSGチェック準備
				for(short itindex = 0; itindex < SJctrPortUtility.PORT_ISCSITARGET_MAX; itindex++){
					
					hgIndex.setSHostGroup(itindex);
					
					// ITのRSG一致判定
					rsgHgFlg = portUtil.isRsgHostGroupIndex(hgIndex, rsgUtil);
					
					if(rsgHgFlg == true) {
						break;
					}
				}
				
				if (rsgHgFlg == false){
					// IT割り当てが無い場合
					// ポートのRSG判定
					int rsgId = rsgUtil.getRsgId(ptAttributeInfo);
					rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
					
					// RSGが違う場合、描画対象外
					if (rsgFlg == false)	continue;
				}
				
				// RSG判定をクリアしたポート
				rsgPortSummary.add(ptAttributeInfo);
			}
		}

		// Both loops append to the same list, so the counts cover ports kept by either loop.
		makeSummary(rsgPortSummary);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeModelDirect()
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void makeModelDirect() {
		// ポート属性情報を取得する
		@SuppressWarnings("rawtypes")
		SJmoGetKind_IF kind = new SJmoGetPortAttributeInfo();
		// A single port attribute request, with no range and an empty filter list, is wrapped and
		// added to the inherited directList.
		SJmoGetRange_IF range = null;
		
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}
	
	/**
	 * Counts ports by getByPortKind and writes all six keys every time, as zeros for an empty
	 * list.
	 */
	protected void makeSummary(List<?> portSummary) {
		// サマリを集計する。
		int uni_pt = 0;
		int tgt_pt = 0;
		int rctgt_pt = 0;
		int inte_pt = 0;
		int ext_pt = 0;
		int total = 0;
		
		if (portSummary.size() > 0) {
			for (SJmoPortAttributeInfo portattribute : (List<SJmoPortAttributeInfo>) portSummary) {
				// Kinds 5, 6, 9, 3 and 4 each feed one counter; any other kind is skipped and left
				// out of the total. For kinds 3, 3, 9 and 7 the result is tgt_pt 2, uni_pt 1 and
				// total 3.
				switch(portattribute.getByPortKind()) {
				case 5:
					inte_pt++;
					break;
					
				case 6:
					ext_pt++;
					break;
					
				case 9:
					uni_pt++;
					break;
					
				case 3:
					tgt_pt++;
					break;
					
				case 4:
					rctgt_pt++;
					break;
				}
			}
			total = uni_pt + tgt_pt + rctgt_pt + ext_pt + inte_pt;
		}
		
		// Counts are stored as strings made by toDecString, not as ints.
		SJctrDataObject summaryData = this.getManageData();
		summaryData.setData(KEY_UNI_PT_NUM, SJctrComUtility.toDecString(uni_pt));
		summaryData.setData(KEY_TGT_PT_NUM, SJctrComUtility.toDecString(tgt_pt));
		summaryData.setData(KEY_RCTGT_PT_NUM, SJctrComUtility.toDecString(rctgt_pt));
		summaryData.setData(KEY_EXT_PT_NUM, SJctrComUtility.toDecString(ext_pt));
		summaryData.setData(KEY_INT_PT_NUM, SJctrComUtility.toDecString(inte_pt));
		summaryData.setData(KEY_TOTAL_PT_NUM, SJctrComUtility.toDecString(total));
	}
	
}
