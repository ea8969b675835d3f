/*
 * Fills a combo box with protocol items (Fibre, iSCSI, NAS user LU), filtered by the capacity of
 * the chosen LDEV. initGuidance creates the three shared item maps and their comparator, so it
 * must run before initSelObjCmb. initItemSet groups the available LU paths by the capacity found
 * in ldevCapMap and records which items each path's port supports. refSelObjCmb then reloads the
 * combo from one of those groups, and initListener turns each selection into a CHG_SELOBJ message.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSelObjCmbDataModel extends SJctrComboBoxDataModel
{
	// 比較クラス
	private class itemComparator implements Comparator<HashMap<String, Object>>
	{
		/**
		 * Rank of each item name; items sort by ascending rank, so Fibre comes before iSCSI and
		 * iSCSI before NAS.
		 */
		private Map<Object, Integer> sortTbl = new HashMap<Object, Integer>();

		public itemComparator()
		{
			// アイテムの先頭順を登録
			sortTbl.put("COM_FIBRE", 0);
			sortTbl.put("COM_ISCSI", 1);
			sortTbl.put("COM_HNAS_USER", 2);
		}

		@Override
		public int compare(HashMap<String, Object> item0,
				HashMap<String, Object> item1)
		{
			int ret = 0;

			String name0 = (String) item0.get("name");
			String name1 = (String) item1.get("name");

			// If either name is missing, the two items compare as equal.
			if (name0 != null && name1 != null)
			{
				// Example: iSCSI against Fibre gives 1 - 0 = 1, so Fibre sorts first; equal names
				// give 0, which is how a TreeSet keeps one copy when the same item is added again.
				ret = sortTbl.get(name0).intValue() - sortTbl.get(name1).intValue();
			}

			return ret;
		}
	}

	private HashMap<String, Object> ITEM_FIBRE = null;
	private HashMap<String, Object> ITEM_ISCSI = null;
	private HashMap<String, Object> ITEM_NAS = null;

	/**
	 * Keyed by LDEV capacity, plus -1 for the union over all capacities; stays empty until
	 * initItemSet replaces it.
	 */
	private Map<Long, TreeSet<HashMap<String, Object>>> 
			dispItemMap = Collections.emptyMap();
	private itemComparator itemCmp = null;

	private SJctrItemSelectListener itemSelectListener = null;

	public enum CHGSELOBJ_MSG implements SJctrNotifyState
	{
		// 選択オブジェクトのアイテム選択が変化した
		CHG_SELOBJ,
	}

	@Override
	public void initGuidance(SJctrComUtility util)
	{
		ITEM_FIBRE = createItem("COM_FIBRE", util.getGuidance("FIBRE"));
		ITEM_ISCSI = createItem("COM_ISCSI", util.getGuidance("ISCSI"));
		ITEM_NAS   = createItem("COM_HNAS_USER", util.getGuidance("HNAS_USER_LU"));

		itemCmp = new itemComparator();

		super.initGuidance(util);
		return;
	}

	// リスナの登録（1回だけ）
	public void initListener()
	{
		// A second call returns here, so the listener is registered once and each selection sends
		// one message.
		if (itemSelectListener != null)
			return;

		itemSelectListener = new SJctrItemSelectListener()
		{
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event)
			{
				// Only selection events raise the message; deselection does not.
				if (event.isSelect())
				{
					fireMessageEvent(CHGSELOBJ_MSG.CHG_SELOBJ);
				}
			}
		};

		addItemSelectListener(itemSelectListener);

		return;
	}

	// コンボボックスの初期化
	// initItemSet + refSelObjCmb
	public void initSelObjCmb(
						List<SJmoPortDetail> portDtlList,					// [input]
						List<SJmoPortLunDetail> availableList,				// [input]
						Map<Integer, Long> ldevCapMap,						// [input]
						long                     selectCap)					// [input]
	{
		// LDEV容量ごとのアイテムセットを作成
		initItemSet(portDtlList, availableList, ldevCapMap);

		// コンボボックスのアイテムに反映
		refSelObjCmb(selectCap);

		return;
	}

	// LDEV容量ごとの選択アイテムセットを作成
	private void initItemSet(
						List<SJmoPortDetail> portDtlList,					// [input]
						List<SJmoPortLunDetail> availableList,				// [input]
						Map<Integer, Long> ldevCapMap)						// [input]
	{
		SJmoLdevIndex ldevKey = new SJmoLdevIndex();									// 作業用

		// Replaced on every call, so groups from an earlier initialization do not survive.
		dispItemMap = new HashMap<Long, TreeSet<HashMap<String, Object>>>(
														availableList.size());

		TreeSet<HashMap<String, Object>> allItemSet = new TreeSet<HashMap<String, Object>>(itemCmp);

		// LDEV容量ごとにリンクパスが持つプロトコルを上げる
		for (SJmoPortLunDetail luPath : availableList)
		{
			int intKey = SJctrReplicationUtility.getLdevIndexKey(luPath);

			// Paths whose LDEV index has no entry in ldevCapMap are skipped and join no group.
			Long key = ldevCapMap.get(intKey);				// LDEV容量をKeyにする

			if (key == null)
				continue;

			TreeSet<HashMap<String, Object>> itemSet = dispItemMap.get(key.longValue());

			// The group is created before the port lookup, so a capacity can map to an empty set
			// when its port is not found; refSelObjCmb then shows nothing for it.
			if (itemSet == null)
			{
				itemSet = new TreeSet<HashMap<String, Object>>(itemCmp);
				dispItemMap.put(key, itemSet);
			}

			// portDtlList must be sorted in the ordering binarySearch applies against the LU path,
			// or ports may not be found.
			int index = Collections.binarySearch(portDtlList, luPath);

			if (index < 0)
				continue;

			SJmoPortDetail portDtl = portDtlList.get(index);

			// FCoE ports are offered under the same Fibre item.
			if (SJctrPortUtility.isFibrePort(portDtl) || SJctrPortUtility.isFcoePort(portDtl))
			{
				itemSet.add(ITEM_FIBRE);
				allItemSet.add(ITEM_FIBRE);
			}

			if (SJctrPortUtility.isIscsiPort(portDtl))
			{
				itemSet.add(ITEM_ISCSI);
				allItemSet.add(ITEM_ISCSI);
			}
			
			if (portDtl.getByPortKindNo() == 7) {				// NAS専用ポート
				itemSet.add(ITEM_NAS);
				allItemSet.add(ITEM_NAS);
			}
		}

		// 全アイテム
		dispItemMap.put(-1L, allItemSet);

		return;
	}

	/**
	 * 選択したLDEV容量に対応するアイテムで選択オブジェクトのコンボボックスを更新する。
	 * 
	 * @param selectCap	選択したLDEVの容量（-1は全アイテム）
	 */
	public void refSelObjCmb(long selectCap)
	{
		// コンボボックスの初期化
		clearSelection();
		// Cleared first, so a capacity with no group leaves the combo empty and unselected.
		removeAllItems();

		// 選択容量に対応するアイテムセットを取得
		TreeSet<HashMap<String, Object>> itemSet = dispItemMap.get(selectCap);

		if (itemSet == null || itemSet.isEmpty())
			return;

		// コンボボックスに追加
		Iterator<HashMap<String, Object>> iterator = itemSet.iterator();

		while (iterator.hasNext())
		{
			HashMap<String, Object> item = iterator.next();				// 選択値

			addItem(item);
		}

		// 要素0番目を選択
		setSelectedIndex(0);

		return;
	}
}
