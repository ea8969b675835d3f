/*
 * Combo model that groups the ports of a port-to-host-group map by protocol and offers one item
 * per non-empty group. refSelectionObject looks up each port in portDtlList by binary search and
 * files it under Fibre (Fibre or FCoE), iSCSI or NAS user. It then rebuilds the items in that
 * order and selects the first. getPortHGMap returns the group for the current selection.
 * initGuidance must run before any refresh because the three items are created there, and
 * selecting an item fires CHG_SELOBJ.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public class SJctrSelectionObjectComboDataModel extends SJctrComboBoxDataModel {

	// ファイバーチャネル
	private static final String KEY_FIBRE = "COM_FIBRE";
	// iSCSI
	private static final String KEY_ISCSI = "COM_ISCSI";
	// NAS 利用者LU追加
	private static final String KEY_HNAS_USER = "COM_HNAS_USER";

	private HashMap<String, Object> ITEM_FIBRE = null;
	private HashMap<String, Object> ITEM_ISCSI = null;
	private HashMap<String, Object> ITEM_NAS = null;

	// 全HGマップ
	private Map<Short,Set<Short>> portHGMap_Fibre = Collections.emptyMap();
	/**
	 * These are immutable empty maps until the first non-empty refresh, so getPortHGMap can be
	 * called before any data arrives.
	 */
	private Map<Short,Set<Short>> portHGMap_iSCSI = Collections.emptyMap();
	private Map<Short,Set<Short>> portHGMap_NAS = Collections.emptyMap();

	//リスト初期化
	private List<SJmoPortDetail>	portDtlList = Collections.emptyList();

	public enum CHGSELOBJ_MSG implements SJctrNotifyState{
		CHG_SELOBJ
	}

	private SJctrItemSelectListener itemSelectListener = null;

	public SJctrSelectionObjectComboDataModel(){
		// The listener is registered at construction, and initListener's null check keeps later
		// calls from adding a second one.
		initListener();
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		ITEM_FIBRE = createItem(KEY_FIBRE, util.getGuidance("FIBRE"));
		ITEM_ISCSI = createItem(KEY_ISCSI, util.getGuidance("ISCSI"));
		ITEM_NAS = createItem(KEY_HNAS_USER, util.getGuidance("HNAS_USER_LU"));
		super.initGuidance(util);
	}

	public void initListener(){
		if(itemSelectListener != null) return;
		itemSelectListener = new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()){
					// 選択対象コンボが変更された通知。
					fireMessageEvent(CHGSELOBJ_MSG.CHG_SELOBJ);
				}
			}
		};
		addItemSelectListener(itemSelectListener);

	}

	public void initSelectionObject(	List<SJmoPortDetail> portDtlList,
															Map<Short,Set<Short>> portHGMap ){
		// Stores the list without copying; the binary search below requires it to be sorted in
		// natural port order.
		this.portDtlList =portDtlList;
		refSelectionObject(portHGMap);
	}

	public void refSelectionObject( Map<Short,Set<Short>> portHGMap ){
		// A null or empty map leaves the previous groups and items unchanged.
		if((portHGMap == null) || portHGMap.isEmpty()) return;

		// 差し替え
		portHGMap_Fibre = new HashMap<Short, Set<Short>>(portHGMap.size());
		portHGMap_iSCSI = new HashMap<Short, Set<Short>>(portHGMap.size());
		portHGMap_NAS =new HashMap<Short, Set<Short>>(portHGMap.size());

		SJmoPortIndex searchPort = new SJmoPortIndex();
		// グループ分け振り分け。portDtlListを優先
		for(Short portId : portHGMap.keySet()){
			searchPort.setSPort(portId);
			// ID基準
			Set<Short> hgSet = portHGMap.get(portId);
			// プロトコルによる振り分け(バイナリサーチ)
			int index = Collections.binarySearch(portDtlList, searchPort);
			// A negative index means the port has no detail entry; it is logged and left out of
			// every group.
			if(index < 0){
				// 未発見
				SJctrLogUty.warn(getClass().getSimpleName(),"refSelectionObject","SJmoPortDetail Not Found. PortID : " + portId  );
				continue;
			}
			// 要素取り出し
			SJmoPortDetail portDtl = portDtlList.get(index);
			// FIBREまたはFCoEポート
			if(SJctrPortUtility.isFibrePort(portDtl) || SJctrPortUtility.isFcoePort(portDtl)){
				// 登録
				portHGMap_Fibre.put(portId, hgSet);
			}

			// iSCSIポート
			if(SJctrPortUtility.isIscsiPort(portDtl)){
				// 登録
				portHGMap_iSCSI.put(portId, hgSet);
			}
			//HNAS_USERは7
			if(portDtl.getByPortKindNo() == 7){
				//登録
				portHGMap_NAS.put(portId, hgSet);
			}
		}

		// Items are re-added in the fixed order Fibre, iSCSI, NAS, and only for non-empty groups,
		// so the index 0 selected afterwards is the first available protocol. With one Fibre port
		// and one iSCSI port, Fibre is selected.
		clearSelection();
		removeAllItems();
		if(!portHGMap_Fibre.isEmpty()){
			addItem(ITEM_FIBRE);
		}
		if(!portHGMap_iSCSI.isEmpty()){
			addItem(ITEM_ISCSI);
		}
		if(!portHGMap_NAS.isEmpty()){
			addItem(ITEM_NAS);
		}

		// 最初のものを選択させるようにコンボを更新
		setSelectedIndex(0);

	}


	/**
	 * 現在選択しているポートHGマップを取得
	 * @return	現在選択しているポートHGマップ
	 */
	public Map<Short,Set<Short>> getPortHGMap(){

		// A null or unrecognized selection gives an empty map rather than null.
		Map<Short,Set<Short>> ret = Collections.emptyMap();

		String selection =  getSelection();

		if(selection != null){
			if(selection.equals(KEY_FIBRE)){
				ret = portHGMap_Fibre;
			}else if(selection.equals(KEY_ISCSI)){
				ret = portHGMap_iSCSI;
			}else if(selection.equals(KEY_HNAS_USER)){
				ret = portHGMap_NAS;
			}
		}

		return ret;
	}




}
