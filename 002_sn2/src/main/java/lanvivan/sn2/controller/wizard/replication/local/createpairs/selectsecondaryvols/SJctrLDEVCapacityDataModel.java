/*
 * Feeds a combo box of secondary volume capacities with remaining counts. initLDEVCapacity groups
 * SJctrCreatePairSVOLInfo entries by their capacity display string, adds an ALL item and one item
 * per distinct string, and sums the required counts. addSVOL and removeSVOL adjust those counts
 * and record which strings changed, and refLDEVCapacity then relabels only those items plus ALL.
 * initLDEVCapacity must run first, because capacityMap, changeSet and comUtil stay null until it
 * does.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairSVOLInfo;

/**
 *
 * Class Detail
 * SVOLのLDEV容量のコンボボックスデータモデル。
 *
 */
public class SJctrLDEVCapacityDataModel extends SJctrComboBoxDataModel {

	/**
	 * 	LDEV容量情報クラス内部クラス
	 */
	public class copacityInfo{
		/** SVOL必要数 */
		private int requirSVolNum = 0;
		/** 容量Listのリスト ここにLUSEベースの全セルのLDEV容量Listを格納する。*/
		private List<List<Long>> capList = null ;

		/**
		 * 	コンストラクタ
		 *
		 * @param requirSVolNum		SVOL必要数
		 * @param luseCapList		容量List
		 */
		public copacityInfo(int requirSVolNum,List<Long> luseCapList){
			this.requirSVolNum = requirSVolNum;
			capList = new ArrayList<List<Long>>();
			capList.add(luseCapList);
		}
		/**
		 * 	容量情報を追加する
		 *
		 * @param requirSVolNum		SVOL必要数
		 * @param luseCapList		容量List
		 */
		public void addCopacityInfo(int requirSVolNum,List<Long> luseCapList){
			// Counts add up across grouped entries; for example, entries needing 2 and 1 volumes
			// give a group needing 3.
			this.requirSVolNum += requirSVolNum;
			capList.add(luseCapList);
		}

		/**
		 *	SVOL必要数を取得
		 * @return	SVOL必要数
		 */
		public int getRequirSVolNum() {
			return requirSVolNum;
		}

		/**
		 * ついかされたSVOLに従って、SVOL必要数をへらす
		 */
		public void addSVOL(){
			// There is no lower bound, so the count can go below zero; createDispLabel then shows
			// no remaining part.
			requirSVolNum--;
		}
		/**
		 * 削除されたSVOLに従って、SVOL必要数をふやす
		 */
		public void removeSVOL(){
			requirSVolNum++;
		}

		/**
		 *	容量Listのリストを取得
		 * @return 容量Listのリスト
		 */
		public List<List<Long>> getCapacityList() {
			return capList;
		}
	}


	/** 保持しているLDEVの容量情報[key:コンボ表示文字列、value:容量情報] */
	private Map<String,copacityInfo> capacityMap = null;
	/** 全体必要数 (key: ALLみたいなもの) */
	private int tortalRequireNum = 0;
	/** 共通ユーティリティ */
	private SJctrComUtility comUtil = null;


	/** 容量情報変更記録(差分のみ) */
	private Set<String> changeSet = null;

	public static final String ALL_NAME = "ALL";
	// Guidance押し込み用
	private final String GUID_ALL = "ALL";
	private final String GUID_REMAINING = "REMAINING";
	private final String GUID_LUSE = "LUSE";

	private SJctrItemSelectListener itemSelectListener = null;

	/**
	 * LDEVの容量を初期化する
	 *
	 * @param sVolInfoList 	SVOL情報のリスト
	 */
	public void initLDEVCapacity(List<SJctrCreatePairSVOLInfo> sVolInfoList){
		// 初期化
		comUtil = getComUtility();
		// Reset so that repeated calls rebuild the items and the total from scratch instead of
		// adding to the old values.
		tortalRequireNum = 0;
		getComUtility();
		removeAllItems();
		// ALL追加
		addItem(ALL_NAME,"");

		// 変数初期化
		capacityMap = new HashMap<String, copacityInfo>(sVolInfoList.size());
		// Keeps the first-seen order of distinct strings for the items, which iterating the
		// HashMap would not give.
		List<String> strCapacityList = new ArrayList<String>(sVolInfoList.size());
		changeSet = new HashSet<String>(sVolInfoList.size());
		// SVOL数分キャパシティデータ生成
		for(SJctrCreatePairSVOLInfo sVolInfo : sVolInfoList	 ){
			// 必要数をセット
			int requirSVolNum = sVolInfo.getRequirSVolNum();
			List<Long> capList = sVolInfo.getLuseCapList();

			// The display string is also the grouping key, so volumes whose capacities give the
			// same total, unit and LUSE flag share one item.
			String strCapacity = getStrCapacity(capList);

			copacityInfo capInfo = capacityMap.get(strCapacity);

			// なければ登録
			if(capInfo == null){
				capInfo = new copacityInfo(requirSVolNum, capList);
				capacityMap.put(strCapacity, capInfo);
				strCapacityList.add(strCapacity);
			}
			// あるなら型をカウントアップ
			else{
				capInfo.addCopacityInfo(requirSVolNum, capList);
			}
		}
		// 重複しないSVOL容量をリスト追加
		for(String strCapacity : strCapacityList){
			copacityInfo capInfo = capacityMap.get(strCapacity);

			int requirNum = capInfo.getRequirSVolNum();
			// The label uses the summed count of the whole group, which is why items are added
			// only after the grouping loop.
			String label = createDispLabel(strCapacity, requirNum);
			// アイテム追加
			addItem(strCapacity, label);

			tortalRequireNum += capInfo.getRequirSVolNum();
		}

		// ALLのラベルに全体必要数を表示
		changeLabel("ALL",tortalRequireNum);
		setSelection("ALL");

	}
	/**
	 *	SVOLが追加されたとき、
	 *	その容量情報を持っている容量情報の必要数を-1する。
	 *
	 * @param capList		追加されたSVOLの容量List
	 */
	public void addSVOL(List<Long> capList){
		// The list must map to a string built in initLDEVCapacity, or capInfo below is null.
		String strCap = getStrCapacity(capList);
		// 変更させたセットを記録
		changeSet.add(strCap);
		// 表示していないかもしれない SVOLの必要総数を減らす。
		copacityInfo capInfo = capacityMap.get(strCap);
		capInfo.addSVOL();

		// Counts change here, but labels change only on the next refLDEVCapacity call.
		tortalRequireNum--;
	}

	/**
	 *	SVOLが削除されたとき、
	 *	その容量情報を持っている容量情報の必要数を+1する。
	 *
	 * @param capList		削除されたSVOLの容量List
	 */
	public void removeSVOL(List<Long> capList){
		// Mirrors addSVOL, so adding and then removing the same volume restores both counts.
		String strCap = getStrCapacity(capList);
		changeSet.add(strCap);
		copacityInfo capInfo = capacityMap.get(strCap);
		capInfo.removeSVOL();
		tortalRequireNum++;
	}

	/**
	 *	ラベルの残数表示をリフレッシュする。
	 */
	public void refLDEVCapacity(){
		//  変更差分のSVOLがある場合
		for(String strCap : changeSet){
			copacityInfo capInfo = capacityMap.get(strCap);
			int requirSVolNum = capInfo.getRequirSVolNum();

			// Only strings touched since the last refresh are relabeled; ALL is always relabeled
			// because every add or remove changes the total.
			changeLabel(strCap,requirSVolNum);
		}

		changeLabel("ALL",tortalRequireNum);
		setDirty();

		// Cleared so that the next refresh covers only later changes.
		changeSet.clear();
	}

	/**
	 *	LDEV容量Listから文字列を生成する。
	 *	生成文字列はコンボ表示する文字列で、
	 *	LUSEの場合のみ「(LUSE)」を末尾に表示する。
	 *
	 * @param capList		LDEV容量List
	 * @return 	コンボ表示文字列
	 */
	private String getStrCapacity(List<Long> capList){
		String strCapacity = "";
		// The entries are summed, so an LUSE volume is shown by its total; an empty list totals 0.
		long tortalCap = 0;
		SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();
		for(Long cap : capList){
			tortalCap += cap;
		}
		// The unit is chosen from the total and appended after the formatted number.
		SJctrCapacityUtility.UNIT unit = capaUtil.getUnit(tortalCap);
		strCapacity = capaUtil.toString(tortalCap,unit);
		strCapacity += unit.toString();

		// Only multi-entry lists get the LUSE suffix, so a single volume and an LUSE with the same
		// total get different keys.
		if(capList.size() >1){
			strCapacity += "(" + comUtil.getGuidance(GUID_LUSE) + ")";
		}


		return strCapacity;

	}

	/**
	 *	文字列を受け取って容量情報のリストを取得する
	 *
	 * @param name			容量文字列
	 * @return		容量Listのリスト
	 */
	public List<List<Long>> getCapacityList(String name){
		// The name must be a capacity key; ALL is not stored in capacityMap, so it would give a
		// null capInfo.
		copacityInfo capInfo = capacityMap.get(name);
		List<List<Long>> retList = capInfo.getCapacityList();
		return retList;
	}


	/**
	 * 	ラベル文字列生成
	 *	例:	NAME - REMAINING: NUM
	 *
	 * @param name				LDEV文字列
	 * @param requireSVolNum	SVOL必要数
	 * @return 生成文字列
	 */
	private String createDispLabel( String name, int requireSVolNum){
		String label = name;
		// Zero or negative counts give the bare name, so a fully assigned group shows no remaining
		// part.
		if(requireSVolNum >0){
			label += " - " + comUtil.getGuidance(GUID_REMAINING) + ": " + Integer.toString(requireSVolNum);
		}
		return label;
	}

	/**
	 *	ラベルを変更する
	 *
	 * @param name			名前
	 * @param requireSVolNum		必要SVOL数
	 */
	public void changeLabel(String name,int requireSVolNum){
		HashMap<String,Object> item = getItem(name);
		if(item != null) {
			// ラベルの変更。"ALL" → "全て"
			String setName = "";
			// Only the ALL item shows guidance text instead of its key; capacity items show their
			// key.
			if(name.equals("ALL")){
				setName = comUtil.getGuidance(GUID_ALL);
			}else{
				setName = name;
			}
			String label = createDispLabel(setName, requireSVolNum);
			item.put("label", label);
		}

	}

	/**
	 * 全体必要数取得
	 * @return	全体必要数
	 */
	public int getTortalRequireNum(){
		return tortalRequireNum;
	}

	/**
	 * リスナー初期化
	 */
	public void initListener(){
		// The guard keeps repeated calls from registering a second listener, which would fire the
		// message twice per selection.
		if(itemSelectListener == null){
			itemSelectListener = new SJctrItemSelectListener() {

				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if(event.isSelect()){
						// LDEV容量コンボが変更された通知。
						fireMessageEvent(SJctrSelectSecondaryVolsDC.SELECTSVOL_MSG.CHG_LDEVCAP);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}


}
