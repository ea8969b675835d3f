/*
 * Static helpers for the confirmation step of the wizard. They pick, from freshly read lists, the
 * entries that match the ports or LDEVs chosen earlier, and rebuild the host group and iSCSI
 * target table keys against those entries. Each lookup is a Collections.binarySearch that uses an
 * index or info object as the key. Each source list must therefore already be sorted in the order
 * its elements' compareTo gives against that key, or the search result is undefined. Results
 * follow the order of the target list.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrReplaceDataForConfirm {

	/**
	 * Class name passed to every warning logged here.
	 */
	public final static String THIS_CLASS_NAME = "SJctrReplaceDataForConfirm";

	/**
	 * Only static methods are used, so no instance is ever created.
	 */
	private SJctrReplaceDataForConfirm() {
	}

	/**
	 **************************************************
	 * 割り当てポートの Host Group一覧 置き換え処理
	 **************************************************
	 * @param targetPortList
	 * @param portHgList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoPortHostGroupInfo> getConfirmPortHostGroupInfo(
			List<SJmoPortIndex> targetPortList,
			List<SJmoPortHostGroupInfo> portHgList) {

		List<SJmoPortHostGroupInfo> confirmPortHgList = new ArrayList<SJmoPortHostGroupInfo>();
		SJmoPortHostGroupInfo portHg;
		for (SJmoPortIndex portIndex : targetPortList) {
			// The search key is an SJmoPortIndex while the elements are SJmoPortHostGroupInfo, so
			// the elements' raw compareTo must accept an index. If several entries compare equal,
			// binarySearch may return any one of them.
			int searchResult = Collections.binarySearch(portHgList, portIndex);
			// A missing port is dropped, not replaced. The returned list can be shorter than
			// targetPortList, so positions in the two lists cannot be assumed to line up.
			if (searchResult < 0 ){
				SJctrLogUty.warn(THIS_CLASS_NAME, "getConfirmPortHostGroupInfo",
						"SJmoPortHostGroupInfo not found." );
				continue;
			}
			portHg = portHgList.get(searchResult);
			confirmPortHgList.add(portHg);
		}
		return confirmPortHgList;
	}

	/**
	 **************************************************
	 * 割り当てポートの Port Attribute一覧 置き換え処理
	 **************************************************
	 * @param targetPortList
	 * @param portAttributeList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoPortAttributeInfo> getConfirmPortAttrInfo(
			List<SJmoPortIndex> targetPortList,
			List<SJmoPortAttributeInfo> portAttributeList) {

		List<SJmoPortAttributeInfo> confirmPortAttrList = new ArrayList<SJmoPortAttributeInfo>();
		SJmoPortAttributeInfo portAttribute;
		for (SJmoPortIndex portIndex : targetPortList) {
			// Same lookup and skip rule as the host group method, here against the port attribute
			// list.
			int searchResult = Collections.binarySearch(portAttributeList, portIndex);
			if (searchResult < 0 ){
				SJctrLogUty.warn(THIS_CLASS_NAME, "getConfirmPortAttrInfo",
						"SJmoPortAttributeInfo not found." );
				continue;
			}
			portAttribute = portAttributeList.get(searchResult);
			confirmPortAttrList.add(portAttribute);
		}
		return confirmPortAttrList;
	}

	/**
	 **************************************************
	 * 割り当てポートの Port Detail一覧 置き換え処理
	 **************************************************
	 * @param targetPortList
	 * @param portDetailList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoPortDetail> getConfirmPortDetail(
			List<SJmoPortIndex> targetPortList,
			List<SJmoPortDetail> portDetailList) {

		List<SJmoPortDetail> confirmPortDetailList = new ArrayList<SJmoPortDetail>();
		SJmoPortDetail		 portDetail;
		for (SJmoPortIndex portIndex : targetPortList) {
			// portDetailList must be sorted so that SJmoPortDetail compares in order against
			// SJmoPortIndex.
			int searchResult = Collections.binarySearch(portDetailList, portIndex);
			if (searchResult < 0 ){
				SJctrLogUty.warn(THIS_CLASS_NAME, "getConfirmPortDetail",
						"SJmoPortDetail not found." );
				continue;
			}
			portDetail = portDetailList.get(searchResult);
			confirmPortDetailList.add(portDetail);
		}
		return confirmPortDetailList;
	}

	/**
	 **************************************************
	 * 割り当てポートの Port WWN一覧 置き換え処理
	 **************************************************
	 * @param targetPortList
	 * @param portWwnList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoPortWwnInfo> getConfirmPortWwnInfo(
			List<SJmoPortIndex> targetPortList,
			List<SJmoPortWwnInfo> portWwnList) {

		List<SJmoPortWwnInfo> confirmPortWwnList = new ArrayList<SJmoPortWwnInfo>();
		SJmoPortWwnInfo portWwn;
		for (SJmoPortIndex portIndex : targetPortList) {
			// Same search against the port WWN list. A port without an entry is logged and left
			// out of the result.
			int searchResult = Collections.binarySearch(portWwnList, portIndex);
			if (searchResult < 0 ){
				SJctrLogUty.warn(THIS_CLASS_NAME, "getConfirmPortWwnInfo",
						"SJmoPortWwnInfo not found." );
				continue;
			}
			portWwn = portWwnList.get(searchResult);
			confirmPortWwnList.add(portWwn);
		}
		return confirmPortWwnList;
	}

	/**
	 **************************************************
	 * 割り当てポートの Port LUN一覧 置き換え処理
	 **************************************************
	 * @param targetPortList
	 * @param portLunList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoPortLunInfo> getConfirmPortLunInfo(
			List<SJmoPortIndex> targetPortList,
			List<SJmoPortLunInfo> portLunList) {

		List<SJmoPortLunInfo> confirmPortLunList = new ArrayList<SJmoPortLunInfo>();
		SJmoPortLunInfo portLun;
		for (SJmoPortIndex portIndex : targetPortList) {
			// Same search against the port LUN list. Its order comes from targetPortList, not from
			// portLunList.
			int searchResult = Collections.binarySearch(portLunList, portIndex);
			if (searchResult < 0 ){
				SJctrLogUty.warn(THIS_CLASS_NAME, "getConfirmPortLunInfo",
						"SJmoPortLunInfo not found." );
				continue;
			}
			portLun = portLunList.get(searchResult);
			confirmPortLunList.add(portLun);
		}
		return confirmPortLunList;
	}


	/**
	 **************************************************
	 * 割り当てポートの Ldev Detail 置き換え処理
	 **************************************************
	 * @param targetLdevList
	 * @param ldevDetailList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLdevDetail> getConfirmLdevDetail(
			List<SJmoLdevIndex> targetLdevList,
			List<SJmoLdevDetail> ldevDetailList) {

		// Capacity is preset to the target count because each target adds at most one entry.
		List<SJmoLdevDetail> confirmLdevDetailList = new ArrayList<SJmoLdevDetail>(targetLdevList.size());
		SJmoLdevDetail ldevDetail;
		for (SJmoLdevIndex portIndex : targetLdevList) {
			// The key here is an LDEV index, so ldevDetailList must be sorted against
			// SJmoLdevIndex.
			int searchResult = Collections.binarySearch(ldevDetailList, portIndex);
			if (searchResult < 0 ){
				SJctrLogUty.warn(THIS_CLASS_NAME, "getConfirmLdevDetail",
						"SJmoLdevDetail not found." );
				continue;
			}
			ldevDetail = ldevDetailList.get(searchResult);
			confirmLdevDetailList.add(ldevDetail);
		}
		return confirmLdevDetailList;
	}

	/**
	 **************************************************
	 * 割り当てポートの Ldev LUSE情報一覧 置き換え処理
	 **************************************************
	 * @param targetLdevList
	 * @param ldevLuseList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLdevLuseInfo> getConfirmLdevLuseInfo(
			List<SJmoLdevIndex> targetLdevList,
			List<SJmoLdevLuseInfo> ldevLuseList) {

		List<SJmoLdevLuseInfo> confirmLdevLuseList = new ArrayList<SJmoLdevLuseInfo>(targetLdevList.size());
		SJmoLdevLuseInfo luseInfo;
		for (SJmoLdevIndex portIndex : targetLdevList) {
			int searchResult = Collections.binarySearch(ldevLuseList, portIndex);
			// No warning is logged here. The result holds only the LDEVs that have LUSE entries
			// and can be empty.
			if (searchResult < 0 ){
				// 情報が無い場合も正常
				continue;
			}
			luseInfo = ldevLuseList.get(searchResult);
			confirmLdevLuseList.add(luseInfo);
		}
		return confirmLdevLuseList;
	}

	/**
	 **************************************************
	 * 割り当てポートの Host Group一覧 置き換え処理
	 **************************************************
	 * @param targetList
	 * @param confirmPortHgList
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<SJctrPortHostGroupTableKey> replaceConfirmTargetList(
			List<SJctrPortHostGroupTableKey> targetList,
			List<SJmoPortHostGroupInfo> confirmPortHgList) {

		List<SJctrPortHostGroupTableKey> retList = new ArrayList<SJctrPortHostGroupTableKey>();
		SJmoHostGroupInfo newHg;
		SJmoPortHostGroupInfo newPtHg;
		for (SJctrPortHostGroupTableKey oldKey : targetList) {
			// The key is the old key's port host group object. A list built by
			// getConfirmPortHostGroupInfo follows targetPortList order, so it is sorted for this
			// search only when that list was.
			int searchResult = Collections.binarySearch(confirmPortHgList, oldKey.getPortHostGroupInfo());
			if (searchResult < 0 ){
				SJctrLogUty.warn(THIS_CLASS_NAME, "replaceConfirmTargetList",
							"SJmoHostGroupInfo(For CONFIRM) not found." );
				// The old key is kept unchanged so that the row is not lost. Each pass adds
				// exactly one key, so retList always has the same size as targetList.
				retList.add(oldKey);
				continue;
			}
			// 同じポートから取得
			newPtHg = confirmPortHgList.get(searchResult);

			boolean findHgFlg = false;
			// Raw list: each element is cast to SJmoHostGroupInfo, and any other element type
			// throws ClassCastException.
			ArrayList bufArray = newPtHg.getAlPortHostGroup();

			for (Object hgObj : bufArray) {
				newHg = (SJmoHostGroupInfo)hgObj;
				// Linear scan of the fresh port's host groups. The first one whose getSHostGroup
				// result equals the old one under == replaces it, and break stops the scan.
				if(oldKey.getHostGroupInfo().getSHostGroup()==
					newHg.getSHostGroup()) {
					retList.add( new SJctrPortHostGroupTableKey(newPtHg,newHg));
					findHgFlg = true;
					break;
				}
			}

			// Portは取得出来たが、HGが見つからない場合
			if(findHgFlg == false){
				// The fresh port object is paired with the old host group object. The row keeps
				// its host group but takes its port data from the confirmation read.
				retList.add( new SJctrPortHostGroupTableKey(newPtHg,oldKey.getHostGroupInfo()));
				SJctrLogUty.warn(THIS_CLASS_NAME, "replaceConfirmTargetList",
						"HG# miss. Port#=" + oldKey.getPortHostGroupInfo().getSPort() + " HG# =" +
							oldKey.getHostGroupInfo().getSHostGroup());
			}
		}
		// Same length and order as targetList. Each element is either the old key, a fully
		// refreshed key, or a key with only the port refreshed.
		return retList;
	}

	/**
	 **************************************************
	 * 割り当てポートの LDEV Nickname一覧 置き換え処理
	 **************************************************
	 * @param targetLdevList
	 * @param ldevNickList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLdevNicknameInfo> getConfirmLdevNickname(
			List<SJmoLdevIndex> targetLdevList,
			List<SJmoLdevNicknameInfo> ldevNickList) {

		// Capacity is preset to the target count. LDEVs without a nickname entry are logged and
		// omitted.
		List<SJmoLdevNicknameInfo> confirmLdevNickList = new ArrayList<SJmoLdevNicknameInfo>(targetLdevList.size());
		SJmoLdevNicknameInfo ldevNickname;
		for (SJmoLdevIndex portIndex : targetLdevList) {
			int searchResult = Collections.binarySearch(ldevNickList, portIndex);
			if (searchResult < 0 ){
				SJctrLogUty.warn(THIS_CLASS_NAME, "getConfirmLdevNickname",
						"SJmoLdevNicknameInfo not found." );
				continue;
			}
			ldevNickname = ldevNickList.get(searchResult);
			confirmLdevNickList.add(ldevNickname);
		}
		return confirmLdevNickList;
	}

	/**
	 **************************************************
	 * 割り当てポートの iSCSI Target一覧 置き換え処理
	 **************************************************
	 * @param targetPortList
	 * @param portItList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoPortIscsiTargetInfo> getConfirmPortIscsiTargetInfo(
			List<SJmoPortIndex> targetPortList,
			List<SJmoPortIscsiTargetInfo> portItList) {

		List<SJmoPortIscsiTargetInfo> confirmPortItList = new ArrayList<SJmoPortIscsiTargetInfo>();
		SJmoPortIscsiTargetInfo portHg;
		for (SJmoPortIndex portIndex : targetPortList) {
			// portItList must be sorted so that SJmoPortIscsiTargetInfo compares in order against
			// SJmoPortIndex.
			int searchResult = Collections.binarySearch(portItList, portIndex);
			if (searchResult < 0 ){
				SJctrLogUty.warn(THIS_CLASS_NAME, "getConfirmPortIscsiTargetInfo",
						"SJmoPortIscsiTargetInfo not found." );
				continue;
			}
			portHg = portItList.get(searchResult);
			confirmPortItList.add(portHg);
		}
		return confirmPortItList;
	}

	/**
	 **************************************************
	 * 割り当てiSCSI Target一覧 置き換え処理
	 **************************************************
	 * @param targetList
	 * @param confirmPortItList
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<SJctrPortHostGroupTableKey> replaceConfirmIscsiTargetList(
			List<SJctrPortHostGroupTableKey> targetList,
			List<SJmoPortIscsiTargetInfo> confirmPortItList) {

		List<SJctrPortHostGroupTableKey> retList = new ArrayList<SJctrPortHostGroupTableKey>();
		SJmoIscsiTargetInfo newIt;
		SJmoPortIscsiTargetInfo newPtIt;
		for (SJctrPortHostGroupTableKey oldKey : targetList) {
			// iSCSI counterpart of replaceConfirmTargetList. The search key is the old key's port
			// iSCSI target object instead of its port host group object.
			int searchResult = Collections.binarySearch(confirmPortItList, oldKey.getPortIscsiTargetInfo());
			if (searchResult < 0 ){
				// Warnings from this method are logged under the method name
				// replaceConfirmTargetList, so a log search for that name finds both methods.
				SJctrLogUty.warn(THIS_CLASS_NAME, "replaceConfirmTargetList",
							"SJmoIscsiTargetInfo(For CONFIRM) not found." );
				retList.add(oldKey);
				continue;
			}
			// 同じポートから取得
			newPtIt = confirmPortItList.get(searchResult);

			boolean findHgFlg = false;
			// Raw list of the fresh port's iSCSI targets. Each element is cast to
			// SJmoIscsiTargetInfo before its target number is compared.
			ArrayList bufArray = newPtIt.getAlPortIscsiTarget();

			for (Object itObj : bufArray) {
				newIt = (SJmoIscsiTargetInfo)itObj;
				// The first target whose getSIscsiTarget result equals the old one under == is
				// used, and the scan stops there.
				if(oldKey.getIscsiTargetInfo().getSIscsiTarget()==
					newIt.getSIscsiTarget()) {
					retList.add( new SJctrPortHostGroupTableKey(newPtIt,newIt));
					findHgFlg = true;
					break;
				}
			}

			// Portは取得出来たが、iSCSI Targetが見つからない場合
			if(findHgFlg == false){
				// The fresh port object is paired with the old iSCSI target object, so the row
				// stays but only its port data is refreshed.
				retList.add( new SJctrPortHostGroupTableKey(newPtIt,oldKey.getIscsiTargetInfo()));
				SJctrLogUty.warn(THIS_CLASS_NAME, "replaceConfirmTargetList",
						"IT# miss. Port#=" + oldKey.getPortIscsiTargetInfo().getSPort() + " IT# =" +
							oldKey.getIscsiTargetInfo().getSIscsiTarget());
			}
		}
		// As in the host group version, the result has exactly one key per entry of targetList, in
		// the same order.
		return retList;
	}
}
