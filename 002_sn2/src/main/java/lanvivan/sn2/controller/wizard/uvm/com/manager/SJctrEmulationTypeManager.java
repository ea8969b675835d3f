/*
 * Loads channel details and emulation types, the types coming from the offline data-change table,
 * and decides which types the wizard may offer. initialize reads the channel list, so
 * divideModelData has to run first or no type becomes selectable. initialize builds one info
 * object per supported type, attaches IDs, prepares the OPEN-V info used for Direct Mapping, then
 * filters the types by whether open and MF channels exist. Callers read types by name or ID and
 * get a filtered selectable list. The ignore set behind that list can be changed later through
 * addIgnoreAdaptiveType and removeIgnoreAdaptiveType.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.data.ChangeDataString;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrChaUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrEmulationTypeInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.data.device.SJmoChaDetail;

/**
 * <p>取得したエミュレーションタイプを保持・管理するマネージャです。</p>
 * 
 */
public class SJctrEmulationTypeManager extends SJctrDefaultUvmManager implements SJctrUvmManager {

	/**
	 * エミュレーションタイプ名の比較クラス
	 */
	private class emulationTypeNameComparator implements Comparator<Object> {

		@Override
		public int compare(Object o1, Object o2) {
			// Compares by emulation name; plain strings are accepted too and compared as they are.
			String emuName1 = this.getValue(o1);
			String emuName2 = this.getValue(o2);
			return emuName1.compareTo(emuName2);
		}

		private String getValue(Object obj) {
			String ret = "";
			if(obj instanceof SJctrEmulationTypeInfo) {
				SJctrEmulationTypeInfo emutype = (SJctrEmulationTypeInfo)obj;
				ret = emutype.getEmulationName();
			} else {
				ret = (String)obj;
			}
			return ret;
		}
	}

	/**
	 * 筐体に存在するチャネルIFリスト
	 */
	private List<SJmoChaDetail> chaDetailList;

	/**
	 * 筐体がサポートするエミュレーション情報
	 */
	private Map<String, SJctrEmulationTypeInfo> supportTypes;
	
	/**
	 * Direct Mappingの代替として使用するOPEN-Vのエミュレーション情報
	 */
	private SJctrEmulationTypeInfo directMappEmulationTypeInfo = null;

	/**
	 * UVMに適応しないエミュレーションのリスト
	 */
	private Set<SJctrEmulationTypeInfo> ignoreAdaptiveTypes;

	/**
	 * 選択可能なエミュレーション情報
	 */
	private List<SJctrEmulationTypeInfo> selectionTypes;

	/**
	 * エミュレーションの比較クラス
	 */
	private emulationTypeNameComparator emuNameComp;

	/**
	 * コンストラクタ
	 */
	public SJctrEmulationTypeManager() {
		super();
		this.initField();
	}

	/**
	 * フィールドの初期化
	 */
	private void initField() {
		// The channel list stays empty until divideModelData runs, and initialize with no channels
		// selects no types.
		this.chaDetailList = Collections.emptyList();
		this.supportTypes = new HashMap<>();
		this.ignoreAdaptiveTypes = new HashSet<>();
		this.selectionTypes = Collections.emptyList();
		this.emuNameComp = new emulationTypeNameComparator();
	}

	@Override
	public List<SJctrGetDirectWrapper> getModelDirect() {

		ArrayList<SJctrGetDirectWrapper> retList = new ArrayList<>();

		// Makes one request for channel details, with no range and no filters.
		SJmoGetKind_IF kind = new SJmoGetChaDetail();
		SJmoGetRange_IF range = null;
		
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);

		retList.add(wrapper);

		return retList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void divideModelData(Map<String, List<?>> models) {

		// The key is the kind class name, which has to match the cache key the manager-user built
		// from the wrapper above. An empty or absent result keeps the previous list.
		List<?> getList = models.get(SJmoGetChaDetail.class.getName());
		if(getList != null && getList.size() > 0) {
			// The list is kept as given, not copied.
			this.chaDetailList = (List<SJmoChaDetail>)getList;
		}
	}

	@Override
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.emptyList();
	}

	@Override
	public void initialize() throws SJcException {
		//オフラインテーブルから情報を取得する
		SJctrComUtility util = this.getComUtility();
		// getComUtility and getDataChangeTable are used without null checks, so the data
		// controller and its owner must be set before this runs.
		SJmoDataChange dataChange = util.getDataChangeTable();
		
		//supportTypesにエミュレーション情報を保持する
		List<?> emuTypeList = dataChange.gete_typeList();
		//ユーザが選択可能なエミュレーションタイプ
		for(int i=0; i<emuTypeList.size(); i++) {
			String emuTypeName = (String)emuTypeList.get(i);
			int emuKind = dataChange.getEmuFlg(emuTypeName);

			//エミュレーションタイプ情報の生成と初期化
			SJctrEmulationTypeInfo info = SJctrEmulationTypeInfo.createEmulationTypeInfo(emuTypeName, emuKind);
			info.initInfo(util);

			//エミュレーションタイプ情報を登録する
			this.supportTypes.put(emuTypeName, info);
		}
		
		//supportTypesのエミュレーションにIDを付加する
		//ID付与用マップ
		ChangeDataString[] emuIds = dataChange.getEmulationIDData();
		for(int i=0; i<emuIds.length; i++) {
			// Each entry pairs a type name with the ID to attach to that type.
			String emuTypeName = emuIds[i].strChangeData1;
			int emuId = emuIds[i].nMibData;
			SJctrEmulationTypeInfo info = this.supportTypes.get(emuTypeName);
			info.setEmulationId(emuId);
		}
		
		//Direct MappingでのOPEN-Vのエミュレーションタイプ情報を作成する
		SJctrEmulationTypeInfo openv_info = this.supportTypes.get("OPEN-V");
		if(openv_info != null){
			// This is built only when OPEN-V is supported and takes OPEN-V's ID, so
			// getDirectMappEmulationTypeInfo returns null otherwise.
			directMappEmulationTypeInfo = SJctrEmulationTypeInfo.createDirectMappingEmulationTypeInfo(util);
			directMappEmulationTypeInfo.setEmulationId(openv_info.getEmulationId());
		}

		//選択可能リストを生成する
		this.initSelectionType();

	}

	/**
	 * 画面で選択可能なエミュレーションタイプを判定して保持します。
	 */
	private void initSelectionType() {
		boolean openFlg = false;
		boolean mfFlg = false;
		// Example: with channels MF, open, open, the first sets mfFlg, the second sets openFlg,
		// and the loop stops without looking at the third.
		for(SJmoChaDetail chaDetail : this.chaDetailList) {
			if(SJctrChaUtility.isPkgMF(chaDetail)) {
				mfFlg = true;
			}else{
				openFlg = true;
			}

			if(mfFlg && openFlg) {
				break;
			}
		}

		//Open系とMF系のチャネルの有無から、適応可能なエミュレーションを絞り込む
		this.selectionTypes = new ArrayList<>(this.supportTypes.size());
		// Open types are kept only when an open channel exists, and the others only when an MF
		// channel exists; with no channels the list is empty. The result is then sorted by name,
		// so its order does not depend on HashMap iteration.
		for(SJctrEmulationTypeInfo info : this.supportTypes.values()) {
			if(info.isOpenType()) {
				if(openFlg) {
					this.selectionTypes.add(info);
				}
			} else {
				if(mfFlg) {
					this.selectionTypes.add(info);
				}
			}
		}
		//エミュレーションタイプをソートする
		Collections.sort(this.selectionTypes, this.emuNameComp);

		//適応しないエミュレーションを設定する
		this.addIgnoreAdaptiveType("OPEN-L");
		// Names absent from supportTypes are skipped by addIgnoreAdaptiveType, and the set is not
		// cleared first.
		this.addIgnoreAdaptiveType("6588-A");
	}

	/**
	 * 指定されたエミュレーションタイプIDの情報を取得します。
	 * @param emuId エミュレーションタイプID
	 * @return エミュレーションタイプ情報。存在しない場合はnull
	 */
	public SJctrEmulationTypeInfo getEmulationTypeInfo(int emuId) {
		//IDから名前を取得する
		SJmoDataChange dataChange = this.getComUtility().getDataChangeTable();
		// The data-change table turns the ID into a name, which is then looked up in supportTypes.
		// A name not in supportTypes gives null.
		String emuTypeName = dataChange.getEmulationTypeName(emuId);
		return this.getEmulationTypeInfo(emuTypeName);
	}

	/**
	 * 指定されたエミュレーションタイプ名の情報を取得します。
	 * @param emuTypeName エミュレーションタイプ名
	 * @return エミュレーションタイプ情報。存在しない場合はnull
	 */
	public SJctrEmulationTypeInfo getEmulationTypeInfo(String emuTypeName) {
		return this.supportTypes.get(emuTypeName);
	}

	/**
	 * 選択可能な全てのエミュレーションタイプのリストを取得します。
	 * @return エミュレーションタイプ情報リスト
	 */
	public List<SJctrEmulationTypeInfo> getEmulationTypeList() {
		return this.getEmulationTypeList(true);
	}

	/**
	 * 特定条件でのエミュレーションタイプリストを取得します。
	 * @param allOpen すべてのOPEN系エミュレーションタイプを取得する。無効時はOPEN-V 以外のOPEN系エミュレーションを取得しない。
	 * @return エミュレーションタイプリスト
	 */
	public List<SJctrEmulationTypeInfo> getEmulationTypeList(boolean allOpen) {
		// A copy, so the removals below leave selectionTypes whole: a type no longer ignored
		// comes back in a later call.
		List<SJctrEmulationTypeInfo> retList = new ArrayList<>(this.selectionTypes);

		//OPEN-V以外を指定された場合
		if(!allOpen) {
			// Builds the list from selectionTypes, keeping every non-open type plus OPEN-V and
			// dropping the other open types, still in sorted order.
			int size = this.selectionTypes.size();
			retList = new ArrayList<>(size);
			for(int i=0; i<size; i++) {
				SJctrEmulationTypeInfo info = this.selectionTypes.get(i);
				if(!info.isOpenType() || info.isOpenV()) {
					retList.add(info);
				}
			}
		}

		//適応しない種別のエミュレーションを削除する
		for(SJctrEmulationTypeInfo ignoreAdaptiveType : this.ignoreAdaptiveTypes) {
			// Removal is by equals and happens after the OPEN filter, so both conditions apply to
			// the result.
			retList.remove(ignoreAdaptiveType);
		}

		return retList;
	}
	
	/**
	 *  Direct Mappingでのエミュレーションタイプ(OPEN-V)情報を取得します。
	 * 
	 * @return エミュレーションタイプ情報。存在しない場合はnull
	 */
	public SJctrEmulationTypeInfo getDirectMappEmulationTypeInfo() {
		return directMappEmulationTypeInfo;
	}

	/**
	 * UVMで適応しないエミュレーションを指定します。
	 * @param emuName エミュレーション名
	 */
	public void addIgnoreAdaptiveType(String emuName) {
		SJctrEmulationTypeInfo info = this.getEmulationTypeInfo(emuName);
		if(info != null) {
			this.ignoreAdaptiveTypes.add(info);
		}
	}

	/**
	 * 指定したエミュレーションを適応対象とみなします。
	 * @param emuName エミュレーション名
	 */
	public void removeIgnoreAdaptiveType(String emuName) {
		SJctrEmulationTypeInfo info = this.getEmulationTypeInfo(emuName);
		// An unknown name gives a null info, and removing null changes nothing.
		this.ignoreAdaptiveTypes.remove(info);
	}
}
