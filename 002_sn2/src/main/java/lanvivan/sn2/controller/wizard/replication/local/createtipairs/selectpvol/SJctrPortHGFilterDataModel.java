/*
 * Builds two linked combo boxes, a port filter and a host-group filter, and from them lists the LU
 * paths a user may still pick. initPortHGFilter must run first. It groups the LU paths by port
 * into lists kept sorted by port, HG and LDEV, looks up each port's detail, and fills the port
 * filter with ports of the kind chosen by strSelObj. Picking a port rebuilds the HG filter from
 * that port's paths, with an ANY item first. getAvailablePathInfo then filters that port's paths
 * by the chosen HG and drops LDEVs in the selected or undisplayed sets. addLUPathList merges new
 * paths and rebuilds only the filters it has to, keeping the current selections where it can.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_LdevComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_PortHgComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_PortHgLdevComparator;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * ポート・ホストグループフィルタデータクラス
 * <p>
 **/
public class SJctrPortHGFilterDataModel extends SJctrSimpleDataModel {
    /**
     * KEY_PTFILTER and KEY_HGFILTER register the two combo boxes as child models. KEY_PORTTYPE is
     * where setSelectPortType stores the selected port's kind in the manage data.
     */
    private final String KEY_PTFILTER = "COM_PTFILTER";
    private final String KEY_HGFILTER = "COM_HGFILTER";
    private static final String KEY_PORTTYPE = "COM_PTTYPE";
	
	/**
	 * Maps a selection-object key to the port kind numbers allowed for it. makePortFilter lists a
	 * port only if its getByPortKindNo value is in the set for the current strSelObj.
	 */
	protected static Map<String, Set<Byte>> portKindMap = Collections.emptyMap();
	
	// holds the information of selected object.
	protected String strSelObj = null;
	
	// port filter.
	protected SJctrComboBoxDataModel ptFilter = null;
	// host group filter.
	protected SJctrComboBoxDataModel hgFilter = null;

    /** 
     *  ポートLUPath情報Map。<br>
     *  ポートID, ポートIDに対応する LUPath情報Listで管理する。
     */
	protected Map<Short, List<SJmoPortLunDetail>> portLuPathListMap = Collections.emptyMap();
    /** ポートMap */
	protected Map<Short, SJmoPortDetail> portDtlMap = Collections.emptyMap();
    /** ポートList */
	protected List<SJmoPortDetail> portDtlList = Collections.emptyList();
	/** ポートHG情報List */
	protected List<SJmoPortHostGroupInfo> portHGInfoList = Collections.emptyList();
	/** ポートIT情報List */
	protected List<SJmoPortIscsiTargetInfo> portITInfoList = Collections.emptyList();

	/** 選択済みLDEV */
    protected Set<Integer> selectedLdevSet = Collections.emptySet();
	/** 除外LDEV */
    protected Set<Integer> unDistLdevSet = Collections.emptySet();

    /** LUPath Comparator（Port ID, HG ID, LDEV ID).について使用。 */
	protected SJctrPortLunDetail_PortHgLdevComparator LUPATH_CMP = new SJctrPortLunDetail_PortHgLdevComparator();
    /** LUPath Comparator（Port ID, HG ID).について使用。 */
	protected SJctrPortLunDetail_PortHgComparator LUPATH_PTHG_CMP = new SJctrPortLunDetail_PortHgComparator();
    /** HG Comparator（HG名）について使用。 */
    protected SJctrHostGroupNameComparator HGNAME_CMP = new SJctrHostGroupNameComparator();
    /** LUPath Comparator（LDEV ID）について使用。 */
    protected SJctrPortLunDetail_LdevComparator LUPATH_LDEV_CMP = new SJctrPortLunDetail_LdevComparator();
    /** LUPath Comparator（HG名）について使用。 */
    private Comparator<SJmoPortLunDetail> LUPATH_HGNAME_CMP = null;

	/** HG FilterのItemSelectListener */
	private SJctrItemSelectListener itemSelectListener = null;
	
	/** AddPathで追加された場合、再表示しない場合はtrue */
	private boolean reserve = false;
	/** HG Filterの選択結果の退避 */
	private String hgSelection = null;
	
   /** Message */
    public enum CHGFILTER_MSG implements SJctrNotifyState {
        CHG_HGFILTER;
    }

	/** ポートユーティリティ */
	protected SJctrPortUtility portUtil = null;
	
    static {
    	// map portKindMap
    	portKindMap = Collections.emptyMap();
    	// The map is filled once at class load. Each key names a selection object, and each set
    	// holds the kind numbers accepted for it.
    	portKindMap = new HashMap<String, Set<Byte>>();
    	// key fibre
    	Set<Byte> fibreSet = new HashSet<Byte>();
    	fibreSet.add((byte) 2);
    	fibreSet.add((byte) 6);
    	portKindMap.put("COM_FIBRE", fibreSet);
		// key iscsi
		Set<Byte> iscsiSet = new HashSet<Byte>();    	
		iscsiSet.add((byte) 5);
		portKindMap.put("COM_ISCSI", iscsiSet);
		// key HNAS for user
		Set<Byte> hnas_UserSet = new HashSet<Byte>();    	
		hnas_UserSet.add((byte) 7);
		portKindMap.put("COM_HNAS_USER", hnas_UserSet); // for HNAS for user
    }
    
    /**
     * LUPath情報のHG Name Comparator
     */
    protected class luPathHGNameComparator implements Comparator<SJmoPortLunDetail> {
    	
    	/**
    	 * Maps a host group ID to its info. It is built per port by refHostGroupFilter, so it
    	 * holds only that port's host groups.
    	 */
    	private Map<Short, SJmoHostGroupInfo> hgInfoMap = Collections.emptyMap();

    	public luPathHGNameComparator(Map<Short, SJmoHostGroupInfo> hgInfoMap) {
    		this.hgInfoMap = hgInfoMap;
    	}

    	@Override
    	public int compare(final SJmoPortLunDetail luPath1, final SJmoPortLunDetail luPath2) {
    		// If a path's host group is missing from the map, getHGName returns "". Since ""
    		// compares below any non-empty name, such paths sort first.
    		final String hgName1 = getHGName(luPath1);
    		final String hgName2 = getHGName(luPath2);
    		return hgName1.compareTo(hgName2);
    	}

    	private String getHGName(SJmoPortLunDetail luPath) {
    		String ret = "";
    		SJmoHostGroupInfo hgInfo = hgInfoMap.get(luPath.getSHostGroup());
    		if (hgInfo != null) {
    			ret = hgInfo.getStrHostgroupNickName();
    		}
    		return ret;
    	}
    }
    
    /**
     * LUPath情報のiSCSI・Target Alias Comparator
     */
    protected class luPathITAliasComparator implements Comparator<SJmoPortLunDetail> {
    	
    	/**
    	 * It is keyed by the iSCSI target ID. The lookup below uses the path's host group number
    	 * as that key.
    	 */
    	private Map<Short, SJmoIscsiTargetInfo> itInfoMap = Collections.emptyMap();

    	public luPathITAliasComparator(Map<Short, SJmoIscsiTargetInfo> itInfoMap) {
    		this.itInfoMap = itInfoMap;
    	}

    	@Override
    	public int compare(final SJmoPortLunDetail luPath1, final SJmoPortLunDetail luPath2) {
    		final String itAlias1 = getITAlias(luPath1);
    		final String itAlias2 = getITAlias(luPath2);
    		return itAlias1.compareTo(itAlias2);
    	}

    	private String getITAlias(SJmoPortLunDetail luPath) {
    		String ret = "";
    		// A path with no matching target gets "" as its alias, so it sorts ahead of named
    		// targets.
    		SJmoIscsiTargetInfo itInfo = itInfoMap.get(luPath.getSHostGroup());
    		if (itInfo != null) {
    			ret = itInfo.getStrIscsiTargetAlias();
    		}
    		return ret;
    	}
    }
	
	// ANY HostGroup. -1 no meaning. this only is used to map on UI.
	public static final short HG_ANY = -1;
	/**
	 * HG_ANY is the item name for the "any host group" entry. GUID_HG_ANY is the guidance key for
	 * its label. getSelectHGId also returns -1 when nothing is selected, so an empty HG selection
	 * filters the same way as ANY.
	 */
	public static final String GUID_HG_ANY = "ANY";
	
	/**
	 * The port combo's listener drives the HG combo, so every new port selection rebuilds the
	 * host-group items. The HG combo gets its own listener only later, through initListener.
	 */
	public SJctrPortHGFilterDataModel() {		
		ptFilter = new SJctrComboBoxDataModel();
		ptFilter.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only select events act here. While reserve is true, the port type in the manage
				// data is left unchanged, but the HG filter is still rebuilt for the newly
				// selected port.
				if (event.isSelect()) {
					if (!reserve) {
						setSelectPortType();
					}
					short portId = getSelectPortId();
					refHostGroupFilter(portId);
				}
			}			
		});
		addDataModel(KEY_PTFILTER, ptFilter);
		
		hgFilter = new SJctrComboBoxDataModel();
		addDataModel(KEY_HGFILTER, hgFilter);
	}
	
    /**
     * 初期化
     *
     */	
	public void initPortHGFilter(
			final List<SJmoPortDetail> portDtlList, 
			final List<SJmoPortHostGroupInfo> portHGInfoList,
			final List<SJmoPortIscsiTargetInfo> portITInfoList,
			final List<SJmoPortLunDetail> luPathList, 
			final String strSelObj)
	{
		// All fields start as immutable empty collections. Methods that add to them, such as
		// addLUPathList and addSelectedLdev, need this method to have run first.
		this.portDtlList = portDtlList;
		this.portHGInfoList = portHGInfoList;
		this.portITInfoList = portITInfoList;
		
		selectedLdevSet = new HashSet<Integer>(portDtlList.size());
		unDistLdevSet = new HashSet<Integer>(portDtlList.size());
		
		// portDtlMap must be created before createPortLuPathMap, because that method fills it as a
		// side effect.
		portDtlMap = new HashMap<Short, SJmoPortDetail>(portDtlList.size());		
		portLuPathListMap = createPortLuPathMap(portDtlList, luPathList);
		// portUtil has to be set before makePortFilter, which uses it to build the port labels.
		portUtil = this.getComUtility().getPortUtility();
		makePortFilter(strSelObj);
	}
	
    /**
     * ポートLUPath情報Mapの生成
     *
     * @param portDtlList      ポートList
     * @param luPathList       LUPath情報List
     * @return		                    ポートLUPath情報Map
     */	
	protected HashMap<Short, List<SJmoPortLunDetail>> createPortLuPathMap(
			final List<SJmoPortDetail> portDtlList, 
			final List<SJmoPortLunDetail> luPathList) 
	{
		// Each port gets its own list, which stays sorted by LUPATH_CMP (port, HG, LDEV) through
		// binary-search insertion. Later lookups by port and HG rely on that order.
		final HashMap<Short, List<SJmoPortLunDetail>> retMap = 
											new HashMap<Short, List<SJmoPortLunDetail>>(SJctrPortUtility.PORT_MAX);		
		final SJmoPortIndex searchPort = new SJmoPortIndex();
		for (SJmoPortLunDetail luPath : luPathList) {
			// A port's detail is looked up only the first time one of its paths is seen, so each
			// port is searched at most once.
			short portId = luPath.getSPort();
			
			// get or make ldev-path list
    		List<SJmoPortLunDetail> list = retMap.get(portId);
			if (list == null ) {
				list = new ArrayList<SJmoPortLunDetail>(SJctrPortUtility.PORT_LUN_MAX);
				retMap.put(portId, list);
				
				// get the port detail info
				searchPort.setSPort(portId);
    			// portDtlList must be sorted by port for binarySearch to work. If the port is not
    			// found, the list stays in the map but no detail is stored.
    			int index = Collections.binarySearch(portDtlList, searchPort);
    			if (index >= 0) {
					SJmoPortDetail portDtl = portDtlList.get(index);
					portDtlMap.put(portId, portDtl);
    			}
			}
			
			// add LUPath information.
			int index = Collections.binarySearch(list, luPath, LUPATH_CMP);
			// A path equal under LUPATH_CMP to one already in the list is dropped. For a miss,
			// binarySearch returns -(insertion point)-1; for example, -3 gives insert index 2,
			// which keeps the list sorted.
			if (index < 0) {
				int insertIndex = -(index + 1);
				list.add(insertIndex, luPath);
			}
		}
		
		return retMap;
	}
    
	public void makePortFilter(final String strSelObj) {
		// Rebuilds with no previous selection, so the first listed port is selected.
		makePortFilter(strSelObj, null);
	}
	
    /**
     * ポートFilterの設定
     *
     * @param strSelObj        選択オブジェクト（Fibre、iSCSI、HNAS for user）
     * @param selection        選択結果のポートID
     */	
	protected void makePortFilter(final String strSelObj, final String selection) {
		// The key is stored before the early return, so addLUPathList later rebuilds with the same
		// object. A null key leaves the port filter empty and unselected.
		this.strSelObj = strSelObj;
		ptFilter.clearSelection();
		ptFilter.removeAllItems();
		
		// object is not selected.
		if (strSelObj == null) return;
		
		// make port filter.
		List<Short> portIdList = new ArrayList<Short>(portLuPathListMap.keySet());
		// Port IDs are sorted ascending, so the combo lists ports in ID order and index 0 is the
		// lowest matching port.
		Collections.sort(portIdList);

		Set<Byte> portKindSet = portKindMap.get(strSelObj);
		for (short portId : portIdList) {
			SJmoPortDetail portDtl = portDtlMap.get(portId);
			// A port whose binarySearch missed has no entry in portDtlMap and is not listed.
			if (portDtl == null) continue;
			byte byPortKindNo = portDtl.getByPortKindNo();
			if (!portKindSet.contains(byPortKindNo)) continue;
			
			// The item name is the port ID as text. getSelectPortId parses it back with
			// Short.valueOf.
			final String name = Short.toString(portId);
			final String label = portUtil.toPortNameDisplay(portDtl);
			
			// add items.
			ptFilter.addItem(name, label);
		}
		
		// If the earlier port selection is no longer among the items, the combo falls back to the
		// first item, as it does when no selection was given.
		if (selection == null) {
			ptFilter.setSelectedIndex(0);
		}
		else {
			if (!ptFilter.setSelection(selection)) {
				ptFilter.setSelectedIndex(0);
			}				
		}
	}
	
    /**
     * ホストグループFilterの設定
     *
     * @param portId      選択したポートID
     */	
	protected void refHostGroupFilter(final short portId) {
		// Clearing first means an early return below leaves the HG filter with no items at all,
		// not even ANY.
		hgFilter.clearSelection();
		hgFilter.removeAllItems();
				
		final SJmoPortIndex searchPort = new SJmoPortIndex();
		searchPort.setSPort(portId);
		final SJmoPortDetail portDtl = portDtlMap.get(portId);

		// ポートがiSCSI以外
		if (!SJctrPortUtility.isIscsiPort(portDtl)) {
    		int index = Collections.binarySearch(portHGInfoList, searchPort);
    		if (index < 0) return;
    		
    		SJmoPortHostGroupInfo portHgInfo = portHGInfoList.get(index);
    		// sort the host group list for MAP
    		List<SJmoHostGroupInfo> hgInfoList = new ArrayList<SJmoHostGroupInfo>(portHgInfo.getAlPortHostGroup());
    		// Both maps are rebuilt on every port change, so the comparator always matches the
    		// currently selected port's groups.
    		Collections.sort(hgInfoList, HGNAME_CMP);

    		// create HG info MAP
    		Map<Short, SJmoHostGroupInfo> hgInfoMap = new HashMap<Short, SJmoHostGroupInfo>(hgInfoList.size());
    		for (final SJmoHostGroupInfo hgInfo : hgInfoList) {
    			final short hgId = hgInfo.getSHostGroup();
    			hgInfoMap.put(hgId, hgInfo);
    		}

    		// create LUPath - HG name Comparator
    		LUPATH_HGNAME_CMP = new luPathHGNameComparator(hgInfoMap);
    		
    		// store the sorted HG ID list, because same HG id is included in this list.
    		List<SJmoPortLunDetail> luPathList = 
    				new ArrayList<SJmoPortLunDetail>(portLuPathListMap.get(portId));
    		final Set<Short> hgIDSet = new HashSet<Short>(luPathList.size());
    		
    		// sort LUpath list for display
    		Collections.sort(luPathList, LUPATH_HGNAME_CMP);
    			
    		// add ANY item of HG
           	hgFilter.addItem(
           			Short.toString((short)HG_ANY),
           			this.getComUtility().getGuidance(GUID_HG_ANY));

    		// make HG filter.
    		for (final SJmoPortLunDetail luPath : luPathList) {
    			final short hgId = luPath.getSHostGroup();
    			// Set.add returns false for a host group already seen, so each HG is added once.
    			// An ID with no info is still recorded and skipped from then on.
    			if (hgIDSet.add(hgId)) {
    				SJmoHostGroupInfo hgInfo = hgInfoMap.get(hgId);
    				if (hgInfo == null) continue;
    				
    				final String name = Short.toString(hgId);
    				final String label = portUtil.toHostGroupNameDisplay(hgInfo);
    				
    				// add items.
    				hgFilter.addItem(name, label);
    			}
    		}
		}
		
		// ポートがiSCSI
		else
		{
    		int index = Collections.binarySearch(portITInfoList, searchPort);
    		if (index < 0) return;
    		
    		SJmoPortIscsiTargetInfo portItInfo = portITInfoList.get(index);
    		// sort the IT alias list for MAP
    		List<SJmoIscsiTargetInfo> itInfoList = new ArrayList<SJmoIscsiTargetInfo>(portItInfo.getAlPortIscsiTarget());
    		Collections.sort(itInfoList, HGNAME_CMP);

    		// create IT info MAP
    		Map<Short, SJmoIscsiTargetInfo> itInfoMap = new HashMap<Short, SJmoIscsiTargetInfo>(itInfoList.size());
    		for (final SJmoIscsiTargetInfo itInfo : itInfoList) {
    			final short itId = itInfo.getSIscsiTarget();
    			itInfoMap.put(itId, itInfo);
    		}

    		// create LUPath - HG name Comparator
    		LUPATH_HGNAME_CMP = new luPathITAliasComparator(itInfoMap);
    		
    		// store the sorted HG ID list, because same HG id is included in this list.
    		List<SJmoPortLunDetail> luPathList = 
    				new ArrayList<SJmoPortLunDetail>(portLuPathListMap.get(portId));
    		final Set<Short> hgIDSet = new HashSet<Short>(luPathList.size());
    		
    		// sort LUpath list for display
    		Collections.sort(luPathList, LUPATH_HGNAME_CMP);
    			
    		// add ANY item of HG
           	hgFilter.addItem(
           			Short.toString((short)HG_ANY),
           			this.getComUtility().getGuidance(GUID_HG_ANY));

    		// make HG filter.
    		for (final SJmoPortLunDetail luPath : luPathList) {
    			final short hgId = luPath.getSHostGroup();
    			if (hgIDSet.add(hgId)) {
    				SJmoIscsiTargetInfo itInfo = itInfoMap.get(hgId);
    				if (itInfo == null) continue;
    				
    				final String name = Short.toString(hgId);
    				final String label = portUtil.toIscsiTargetAliasDisplay(itInfo);
    				
    				// add items.
    				hgFilter.addItem(name, label);
    			}
    		}
		}
		// HG filter's selection
		if (hgSelection != null) {
			if (!hgFilter.setSelection(hgSelection)) {
				hgFilter.setSelectedIndex(0);				
			}
		}
		else {
			hgFilter.setSelectedIndex(0);
		}
	}
	
    /**
     * 選択したポートIDの取得
     *
     *
     * @return short              選択したポートID
     */		
	public short getSelectPortId() {
		// -1 means no selection, and getAvailablePathInfo then finds no list for that port. Item
		// names come from Short.toString, so parsing them back returns the same ID.
		short ret = -1;		// no sel
		String selection = ptFilter.getSelection();
		if (selection != null && selection.length() > 0) {
			ret = Short.valueOf(selection);
		}
		return ret;
	}
	
    /**
     * 選択したホストグループIDの取得
     *
     * @return short              選択したホストグループID
     */	
	public short getSelectHGId() {
		// -1 is also HG_ANY, so when no HG is selected, no host-group filter is applied.
		short ret = -1;		// no sel
		String selection = hgFilter.getSelection();
		if (selection != null && selection.length() > 0) {
			ret = Short.valueOf(selection);
		}
		return ret;
	}

    /**
     * 選択して使用可能なLDEVリストの取得
     *
     * @return List               使用可能なLDEVリスト
     */		
	public List<SJmoPortLunDetail> getAvailablePathInfo() {
		List<SJmoPortLunDetail> retList = null;
		short portId = getSelectPortId();	
    	
		List<SJmoPortLunDetail> pathList = new ArrayList<SJmoPortLunDetail>();
		// An unselected port (-1) or one with no paths yields a new empty list, never null.
		if (portLuPathListMap.get(portId) != null) {
			pathList = new ArrayList<SJmoPortLunDetail>(portLuPathListMap.get(portId));		
			retList = new ArrayList<SJmoPortLunDetail>(pathList.size());		
			// display with the HG name sorting.
			Collections.sort(pathList, LUPATH_HGNAME_CMP);
			short selectHgId = this.getSelectHGId();
			
			// keep ldev id, because there is same ldev id in the Paths.
			Set<Integer> ldevIdSet = new HashSet<Integer>(pathList.size());
			for (SJmoPortLunDetail luPath : pathList) {
				// check the Selected HG filter.
				if (selectHgId != HG_ANY)
				{	// not select the any HG ID.
					final short hgId = luPath.getSHostGroup();
					if (selectHgId != hgId) continue;
				}
				// The LDEV key, not the path, is what the selected, undisplayed and duplicate
				// checks compare. A path is shown only if its LDEV is in none of them.
				final int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
				// choose unique, available, undisplayed LDEV
				if (selectedLdevSet.contains(ldevKey)) continue;
				if (unDistLdevSet.contains(ldevKey)) continue;
				if (!ldevIdSet.add(ldevKey)) continue;
				
				// add the available LUPath.
				retList.add(luPath);
			}
			
			// sort LDEV ID
			Collections.sort(retList, LUPATH_LDEV_CMP);
			
			return retList;
		}
		
		return new ArrayList<SJmoPortLunDetail>();
	}
	
    /**
     * LUPath情報リストの追加
     *
     * @param addPathList      追加LUPath情報List
     */		
	public void addLUPathList(List<SJmoPortLunDetail> addPathList) {
		// addPort means a new port with a known detail appeared, so the port list must be rebuilt.
		// addHg means a port–HG pair not seen before appeared, so only the HG list needs
		// rebuilding.
		boolean addPort = false;
		boolean addHg = false;
		final SJmoPortIndex portIndex = new SJmoPortIndex();
		for (SJmoPortLunDetail addPath : addPathList) {
			short portId = addPath.getSPort();
			
			List<SJmoPortLunDetail> pathList = portLuPathListMap.get(portId);
			if (pathList == null) {
				pathList = new ArrayList<SJmoPortLunDetail>(SJctrPortUtility.PORT_LUN_MAX);
				portLuPathListMap.put(portId, pathList);
				
				// get the port detail info
				portIndex.setSPort(portId);
    			int index = Collections.binarySearch(portDtlList, portIndex);
    			// As in createPortLuPathMap, a port missing from portDtlList keeps its list
    			// without a detail entry, and addPort is not set.
    			if (index >= 0) {
					SJmoPortDetail portDtl = portDtlList.get(index);
					portDtlMap.put(portId, portDtl);
					
					addPort = true;
    			}
			}
			
			// The list is ordered by port, HG, LDEV, so a search on port and HG alone is valid. A
			// miss means this host group had no path on the port before.
			if (Collections.binarySearch(pathList, addPath, LUPATH_PTHG_CMP) < 0) {
				addHg = true;				
			}
			int index = Collections.binarySearch(pathList, addPath, LUPATH_CMP);
			if (index < 0) {
    			int insertIndex = -(index + 1);
    			pathList.add(insertIndex, addPath);				
			}
			else {
				removeUndispLdev(addPath);
			}
		}
		// The HG selection is saved before any rebuild, so refHostGroupFilter can restore it. It
		// is cleared afterwards so later rebuilds default to ANY.
		hgSelection = hgFilter.getSelection();
		if (addPort) {
			String selection = ptFilter.getSelection();
			// The port filter is rebuilt with the current port kept selected. Selecting it runs
			// the port listener, which rebuilds the HG filter.
			this.makePortFilter(strSelObj, selection);
		}
		else if (addHg) {
			// Only the HG list is rebuilt, for the port currently selected, which may differ from
			// the ports of the added paths.
			short portId = getSelectPortId();
			this.refHostGroupFilter(portId);
		}
		else {
			// Nothing new to list, so the saved HG selection is simply set again.
			hgFilter.clearSelection();
			hgFilter.setSelection(hgSelection);
		}
		hgSelection = null;
	}
	
    /**
     * 選択済みLDEVの追加
     *
     * @param luPath      選択範囲LUPath
     */		
	public void addSelectedLdev(SJmoPortLunDetail luPath) {
		// Selection is tracked per LDEV key, so marking one path hides every path to the same LDEV
		// from getAvailablePathInfo.
		final int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
		selectedLdevSet.add(ldevKey);
	}
	
    /**
     * 選択済みLDEVリストの追加
     *
     * @param luPathList       選択範囲LUPathリスト
     */		
	public void addSelectedLdev(List<SJmoPortLunDetail> luPathList) {
		for (SJmoPortLunDetail luPath : luPathList) {
			addSelectedLdev(luPath);
		}
	}
	
    /**
     * 選択済みLDEVの除外
     *
     * @param luPath      選択範囲LUPath
     */		
	public void removeSelectedLdev(SJmoPortLunDetail luPath) {
		// Removing the key makes all paths to that LDEV available again, unless the LDEV is also
		// in the undisplayed set.
		final int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
		selectedLdevSet.remove(ldevKey);
	}

    /**
     * 非表示LDEVの追加
     *
     * @param luPath      選択範囲LUPath
     */		
	public void addUndispLdev(SJmoPortLunDetail luPath) {
		final int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
		// This is kept apart from selectedLdevSet, so undisplayed and selected LDEVs can be added
		// and removed independently. Either one hides the LDEV.
		unDistLdevSet.add(ldevKey);
	}
	
    /**
     * 非表示LDEVの除外
     *
     * @param luPath      選択範囲LUPath
     */		
	public void removeUndispLdev(SJmoPortLunDetail luPath) {
		final int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
		unDistLdevSet.remove(ldevKey);
	}
	
    /**
     * ポートタイプの設定
     */	
	private void setSelectPortType() {
		short portId = getSelectPortId();		
		SJmoPortDetail portDtl = portDtlMap.get(portId);
		// Nothing is stored for a port without a detail. Otherwise the kind number goes into the
		// manage data as a decimal string and the model is marked dirty.
		if (portDtl != null) {
			byte portKind = portDtl.getByPortKindNo();
			final String strPortKind = SJctrComUtility.toDecString(portKind);
			getManageData().setData(KEY_PORTTYPE, strPortKind);
			setDirty();	
		}
	}
	
    /**
     * デフォルト選択の設定
     */			
	public void setDefaultSelection() {
		// Clearing before selecting index 0 makes this a change of selection, so the first port is
		// chosen again.
		ptFilter.clearSelection();
		ptFilter.setSelectedIndex(0);		
	}
	
    /**
     * ポートFilterの再表示設定
     *
     * @param flg      AddPathによる途中追加の場合、true
     */	
    public void setReserve(boolean flg) {
    	// While true, port changes do not update the stored port type, and HG changes send no
    	// CHG_HGFILTER message.
    	reserve = flg;
    }
	
    /**
     * HG FilterのListener設定
     */			
	public void initListener() {
		// The null check keeps repeated calls from adding a second listener. Without it, every HG
		// change would send the message more than once.
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener(){
	           public void selectChanged(SJctrItemSelectEvent<?> event) {
	                // Only real selections, made while reserve is false, send CHG_HGFILTER.
	                if(event.isSelect() && !reserve) {
	        			fireMessageEvent(CHGFILTER_MSG.CHG_HGFILTER);
	                }
	           }
			};
			hgFilter.addItemSelectListener(itemSelectListener);
		}
	}
}
