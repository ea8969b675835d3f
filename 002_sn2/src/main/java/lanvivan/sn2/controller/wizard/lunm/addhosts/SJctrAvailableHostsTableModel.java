/*
 * Builds the rows of a table of hosts that can still be added, using only lists already held in
 * the data controller's proxy cache. getBasicDataList first has SJctrModelDataCheck add
 * already-assigned WWN display strings and nicknames to usedWwn and usedNickname. It then collects
 * WWNs found in cached host groups, then WWNs logged in on each port, skipping any whose WWN or
 * nickname is in those sets. The host-group pass must run first, because the login pass screens
 * out port+WWN pairs that pass already produced. The sorted rows are returned, the raw SJmoWwn
 * objects go to the SJctrAddHostsDC controller, and initTable sets up five columns and a button
 * that fires ADD_NEW_HOST.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortHGWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrNewHostColumnFromAddHostsTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromAddHostsTableKey;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrModelDataCheck;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * The Class SJctrAvailableHostsTableModel.
 */
public class SJctrAvailableHostsTableModel extends SJctrTableDataModel {

	/**
	 * Keys for the table's columns and for the button models registered in initTable.
	 */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";
	public static final String KEY_COL_HTWWN = "COM_COL_HTWWN";
	public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";
	public static final String KEY_COL_HTNEW = "COM_COL_HTNEW";
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	public static final String KEY_ADDNEWHOST = "COM_ADDNEWHOST";
	
	/**
	 * Initial capacity for the two used-sets and for both lists built in getBasicDataList; it is
	 * only a sizing hint, not a limit.
	 */
	public static final int AVAILABLE_DEFAULT_SIZE = 100;
	/**
	 * Display-form WWN strings of hosts already assigned; a host is left out of the table when its
	 * WWN string is here or its nickname is in usedNickname. getBasicDataList adds to this set,
	 * and nothing in this class clears it.
	 */
	private HashSet<String> usedWwn = new HashSet<String> (AVAILABLE_DEFAULT_SIZE);
	private HashSet<String> usedNickname = new HashSet<String> (AVAILABLE_DEFAULT_SIZE);

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 * @param 基本となるモデルのクラス
	 * @return リストデータ
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// Table rows, one SJctrAddHostsTableKey per offered host, sorted by the keys' natural
		// order before being returned.
		List<SJctrAddHostsTableKey> retList 
			= new ArrayList<SJctrAddHostsTableKey>(AVAILABLE_DEFAULT_SIZE);
		// Gets the SJmoWwn of each row in the order rows are added; the later sort does not
		// reorder it, so after sorting its positions need not match retList.
		List<SJmoWwn> availableWwnList 
			= new ArrayList<SJmoWwn>(AVAILABLE_DEFAULT_SIZE);

		//まず、すでに割り当て済みのWWNをリストアップする
		getUsedWwnData(usedWwn, usedNickname);

		//HostGroupから割り当て済みのHostsを重複しないようにリストアップする
		collectPortHostGroupInfoWwn(usedWwn, usedNickname, retList, availableWwnList);
		//ログイン中のhostsを重複しないようにリストアップする
		collectLoginWwn(usedWwn, usedNickname, retList, availableWwnList);
		//AvailableList(Model)を表示順に並び替える
		Collections.sort(retList);

		// The cast requires the data controller to be an SJctrAddHostsDC; any other controller
		// type throws ClassCastException here, after the rows are already built.
		SJctrAddHostsDC dc = (SJctrAddHostsDC)getDataController();
		dc.availableWwnList = availableWwnList;

		return retList;
	}

	/**
	 * 割り当て済みのPortHostGroupWwnをusedWwnにリストアップする。
	 * 
	 * @param usedWwn
	 * @param usedNickname
	 */
	private void getUsedWwnData(HashSet<String> usedWwn, HashSet<String> usedNickname){
		// The index list is read under a literal key while the host-group list uses the
		// SJctrAddHostsDC constant; both casts are unchecked, so an entry of another element type
		// fails only when its elements are used.
		List<SJctrPortHostGroupTableKey> ctrPtHgIdx = (List<SJctrPortHostGroupTableKey>)getDataController().getProxy().getCache("KEY_CLASS_PORTHGINDEX");
		List<SJmoPortHostGroupInfo> mdlAllPtHg = (List<SJmoPortHostGroupInfo>)getDataController().getProxy().getCache(SJctrAddHostsDC.KEY_CLASS_MPORTHG);
		SJctrModelDataCheck.getUsedWwnData(ctrPtHgIdx, mdlAllPtHg, usedWwn, usedNickname);
	}

	/**
	 * キャッシュから、HostGroupに割り当て済みのHostsをリストアップする。
	 * 
	 * @param usedWwn
	 * @param usedNickname
	 */
	private void collectPortHostGroupInfoWwn(HashSet<String> usedWwn, HashSet<String> usedNickname, 
			List<SJctrAddHostsTableKey> retList, List<SJmoWwn> availableWwnList) {
		//1. モデルからPortごとのHostsリストを取得する。。
		List<SJmoPortHostGroupInfo> mdlAllPtHg = (List<SJmoPortHostGroupInfo>)getDataController().getProxy().getCache(SJctrAddHostsDC.KEY_CLASS_MPORTHG);
		// A missing cache entry is logged and treated as empty, so this pass contributes no rows
		// and the login pass then has nothing to screen against.
		if (mdlAllPtHg == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "collectPortHostGroupInfoWwn", "SJmoGetPortHostGroupInto Not Found in the Cache.");
			mdlAllPtHg = new ArrayList<SJmoPortHostGroupInfo>();
		}
		for (SJmoPortHostGroupInfo mdlPtHg : mdlAllPtHg) {
			for (SJmoHostGroupInfo mdlHg : mdlPtHg.getAlPortHostGroup()) {
				for (SJmoWwn mdlPtHgWwn : mdlHg.getAlHostGroupWwn()) {
					// usedWwn holds the display form and makePortWwnString also uses it, so every
					// WWN comparison in this class goes through the same conversion.
					String wwnStr = SJctrComUtility.toWWNDisplay(mdlPtHgWwn);
					String nickName = mdlPtHgWwn.getStrWWNNickName();

					//2. すでに割り当て済みかどうかを判別する。
					if ((!usedWwn.contains(wwnStr)) && (!usedNickname.contains(nickName))) {
						//3. フレッシュなオブジェクトを生成する。
						SJctrAddHostsTableKey hostKey = new SJctrAddHostsTableKey(mdlPtHg, mdlHg, mdlPtHgWwn, false);
						// Only the used-sets are checked here, not rows already added, so a WWN
						// listed under two host groups yields two rows.
						retList.add(hostKey);
						availableWwnList.add(mdlPtHgWwn);
					}
				}
			}
		}
	}

	/**
	 * キャッシュから、ログイン済みHostsをリストアップする。
	 * 
	 * @param usedWwn
	 * @param usedNickname
	 */
	private void collectLoginWwn(HashSet<String> usedWwn, HashSet<String> usedNickname, 
		List<SJctrAddHostsTableKey> retList, List<SJmoWwn> availableWwnList) {
		//1. PortNumer+Wwnが重複するものを抽出するので、HashSetに保存する。
		HashSet<String> portWwnSet = new HashSet<String> ((retList.size() *4 /3)+1);
		// Only host-group rows are recorded; login rows added later in this method are not put in
		// the set, so it screens login entries against the host-group pass alone.
		for (SJctrAddHostsTableKey addHostsKey : retList) {
			String portWwnKey = makePortWwnString(addHostsKey);
			portWwnSet.add(portWwnKey);
		}

		//2. ポートWwnモデルを取得する。
		List<SJmoPortWwnInfo> mdlAllPtWwn = (List<SJmoPortWwnInfo>)getDataController().getProxy().getCache(SJctrAddHostsDC.KEY_CLASS_MPORTWWN);
		// A missing port-WWN cache entry is logged and treated as empty, leaving only the
		// host-group rows.
		if (mdlAllPtWwn == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "collectLoginWwn", "SJmoGetPortWwnInfo Not Found in the Cache.");
			mdlAllPtWwn = new ArrayList<SJmoPortWwnInfo>();
		}
		for(SJmoPortWwnInfo mdlPtWwn : mdlAllPtWwn) {
			for(SJmoWwn mdlLoginWwn : mdlPtWwn.getAlPortWwn()) {
				String wwnStr = SJctrComUtility.toWWNDisplay(mdlLoginWwn);
				String nickName = mdlLoginWwn.getStrWWNNickName();

				//3. すでに割り当て済みのHostsは除く。
				if ((usedWwn.contains(wwnStr)) || (usedNickname.contains(nickName))) {
					continue;
				}
				//4. 新しくSJctrAddHostsTableKeyを生成する。
				short port = mdlPtWwn.getSPort();
				SJmoPortHostGroupInfo newPtHgInfo = new SJmoPortHostGroupInfo();
				newPtHgInfo.setSPort(port);
				SJmoHostGroupInfo newHgInfo = new SJmoHostGroupInfo();
				SJctrAddHostsTableKey hostKey = new SJctrAddHostsTableKey(newPtHgInfo, newHgInfo, mdlLoginWwn, false);

				//5. PortNumer+Wwnの重複をチェックする。
				String portWwnKey = makePortWwnString(hostKey);
				// A port+WWN pair already offered by the host-group pass is skipped, so such a
				// host appears once, with its host-group data.
				if (portWwnSet.contains(portWwnKey)) {
					continue;
				}
				retList.add(hostKey);
				availableWwnList.add(mdlLoginWwn);
			}
		}
		return;
	}

	/**
	 * PortNumer+WwnのStringを生成する。
	 * 
	 * @param addHostsKey
	 * @return
	 */
	private String makePortWwnString(SJctrAddHostsTableKey addHostsKey) {
		SJmoPortHostGroupInfo portHg = addHostsKey.getPortHostGroupInfo();
		SJmoWwn wwnInfo = addHostsKey.getWwnInfo();
		// The port number, passed with width 5 to toPaddingZeroString, is followed by the display
		// WWN, so rows that share both port and WWN produce the same key.
		return SJctrComUtility.toPaddingZeroString(portHg.getSPort(), 5)
					+ SJctrComUtility.toWWNDisplay(wwnInfo);
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 * @param kindClass 基本となるモデルクラス
	 * @return 検索条件リスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		
		// An empty list means no search terms are supplied for any kind class.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF> ();
		
		return retList;
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 * @param kindClass 基本となるモデルクラス
	 * @return 範囲条件
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		
		// Null means no range is supplied.
		SJmoGetRange_IF ret = null;
		
		return ret;
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@Override
	protected void initTable() {

		//Model or TableKeyからの取得
		addColumn(new SJctrPortNameColumnFromAddHostsTableKey(KEY_COL_PTNAME));
		// The same five column classes, under the same keys, are set up by
		// SJctrSelectedHostsTableModel.
		addColumn(new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_HTWWN));
		addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_COL_HTNAME));
		addColumn(new SJctrAssignedHGNameColumnFromPortHGWwnTableKey(KEY_COL_HGNAME));
		//新しい情報
		addColumn(new SJctrNewHostColumnFromAddHostsTableKey(KEY_COL_HTNEW));

		//Button
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// The anonymous subclass's instance initializer marks the button receive-only and
		// registers a listener, so each selection change fires ADD_NEW_HOST instead of changing
		// table data.
		SJctrButtonDataModel detail = new SJctrButtonDataModel(){
			{
				setReceiveOnly();
				addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						fireMessageEvent(SJctrAddHostsDC.NOTIFY_ADD_HOSTS.ADD_NEW_HOST);
					}
				});
			}
		};
		// The button is reached through two keys: KEY_BUTTON_GROUP for the group in this model,
		// then KEY_ADDNEWHOST inside it.
		buttonGroup.addDataModel(KEY_ADDNEWHOST, detail);
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}

	/**
	 * Returns the live set, not a copy, so callers see and can change what getBasicDataList
	 * excludes.
	 */
	public HashSet<String> getUsedWwn() {
		return usedWwn;
	}
	public HashSet<String> getUsedNickname() {
		return usedNickname;
	}
	
	/**
	 * Replaces the set that the next getBasicDataList call adds to and tests against.
	 */
	public void setUsedWwn(HashSet<String> usedWwn) {
		this.usedWwn = usedWwn;
	}
	
	public void setUsedNickName(HashSet<String> usedNickname) {
		this.usedNickname = usedNickname;
	}
	
}
