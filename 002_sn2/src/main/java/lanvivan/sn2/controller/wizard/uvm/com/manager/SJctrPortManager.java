/*
 * Holds two parallel port lists taken from the model, details and attributes, and answers queries
 * that pair them by index. getModelDirect requests both kinds, divideModelData stores each
 * delivered list as is, and initialize checks that both have the same length and that each index
 * refers to the same port. Queries by attribute read the kind from the attribute list and take the
 * detail at the same index, and lookups by port ID binary search in natural order. initialize
 * should therefore run after divideModelData and before any query.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * 画面項目管理(UVM)クラス.
 * ポート一覧情報(UVM)に関する業務を担うクラスです.<br>
 *
 * @see lanvivan.sn2.model.data.device.SJmoPortDetail
 * @see lanvivan.sn2.model.data.device.SJmoPortAttributeInfo
 */
public class SJctrPortManager extends SJctrDefaultUvmManager
					implements SJctrUvmManager{

	// ************************************************
	// フィールド
	// ************************************************
	// Model(連携先)
	// SJmoPortDetail
	private List<SJmoPortDetail> portDetailList;
	// SJmoPortAttributeInfo
	private List<SJmoPortAttributeInfo> portAttributeList;

	// ************************************************
	// 構築
	// ************************************************
	/**
	 * デフォルトコンストラクタ.
	 */
	public SJctrPortManager() {
		super();
		initField();
	}

	/**
	 * フィールド初期化.
	 */
	private void initField() {
		// Empty immutable lists let size checks and searches run before data arrives;
		// divideModelData replaces them rather than adding to them.
		this.portAttributeList = Collections.emptyList();
		this.portDetailList = Collections.emptyList();
	}

	// ************************************************
	// フィールドアクセサ
	// ************************************************
	/**
	 * ポート固有内容一覧取得.
	 * @return ポート別固有内容一覧<br>
	 */
	public List<SJmoPortDetail> getPortDetailList() {
		return this.portDetailList;
	}

	/**
	 * ポート別属性一覧取得.
	 * @return ポート別属性一覧<br>
	 */
	public List<SJmoPortAttributeInfo> getPortAttributeList(){
		return this.portAttributeList;
	}

	// ************************************************
	// オーバライド
	// ************************************************
	/**
	 * モデルに対する参照情報の取得.
	 * @return モデル参照情報List
	 */
	@Override
	public List<SJctrGetDirectWrapper> getModelDirect() {
		ArrayList<SJctrGetDirectWrapper> retList =
					new ArrayList<SJctrGetDirectWrapper>();

		// Both kinds are requested with no range and no filter; divideModelData finds the results
		// by these kind class names.
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		SJmoGetDirect direct =
					new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper wrapper =
					new SJctrGetDirectWrapper(direct);
		retList.add(wrapper);

		kind = new SJmoGetPortAttributeInfo();
		range = null;
		filterList = Collections.emptyList();
		direct =
					new SJmoGetDirect(kind, range, filterList);
		wrapper =
					new SJctrGetDirectWrapper(direct);
		retList.add(wrapper);

		return retList;
	}

	/**
	 * モデル別のデータ分の配置処理.
	 * @param models Key=モデル名 Value=データ
	 */
	@Override
	public void divideModelData(Map<String, List<?>> models) {
		String nullKey = null;
		List<?> valueList = null;

		// Get(SJmoPortDetail)
		nullKey = SJmoGetPortDetail.class.getName();
		valueList = models.get(nullKey);
		if ((valueList != null) && (valueList.size() > 0)) {
			// The delivered list is stored by reference, without copying, under an unchecked cast;
			// a missing or empty list keeps the previous one.
			this.portDetailList =
						(List<SJmoPortDetail>)valueList;
		}

		// Get(SJmoPortAttributeInfo)
		nullKey = SJmoGetPortAttributeInfo.class.getName();
		valueList = models.get(nullKey);
		if ((valueList != null) && (valueList.size() > 0)) {
			this.portAttributeList =
						(List<SJmoPortAttributeInfo>)valueList;
		}

		return;
	}

	/**
	 * 関連Manager情報の取得.
	 * @return 関連Manager情報List
	 */
	@Override
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.emptyList();
	}

	/**
	 * Manager初期化.
	 * @throws SJcException 初期化に失敗した例外
	 */
	@Override
	public void initialize() throws SJcException{
		// portDetail
		List<SJmoPortDetail> detailList = getPortDetailList();
		// portAttribute
		List<SJmoPortAttributeInfo> attributeList =
					getPortAttributeList();
		// Lists of differing length cannot be paired by index, so initialization fails with an
		// exception.
		int size = detailList.size();
		if(size != attributeList.size()){
			SJctrError error =
						new SJctrError(
								0,
								0,
								0);
			throw error.createException();
		}
		for(int i = 0; i < size; i++){
			SJmoPortDetail detail =
						detailList.get(i);
			SJmoPortAttributeInfo attribute =
						attributeList.get(i);
			// A nonzero result means the entries at index i do not line up, which the index-paired
			// queries below rely on.
			int comp = detail.compareTo(attribute);
			if(comp != 0){
				SJctrError error =
							new SJctrError(
									0,
									0,
									0);
				throw error.createException();
			}
		}
		return;
	}

	// ************************************************
	// 管理系処理
	// ************************************************
	// --------------------
	// データ取得系処理
	// --------------------
	/**
	 * 外部ポート {@link SJmoPortDetail} の取得.
	 * @return SJmoPortDetailのList<br>
	 */
	public List<SJmoPortDetail> getPortDetailListOfExternal(){
		List<SJmoPortDetail> detailList = getPortDetailList();
		List<SJmoPortAttributeInfo> attributeList =
					getPortAttributeList();
		// The loop is bounded by the attribute list and reads the detail list at the same index,
		// relying on the length and order checks done in initialize.
		int size = attributeList.size();
		List<SJmoPortDetail> retList =
					new ArrayList<SJmoPortDetail>(size);
		for(int i = 0; i < size; i++){
			SJmoPortAttributeInfo attributeInfo =
						attributeList.get(i);
			// ポート種別6: 外部ポート
			if(attributeInfo.getByPortKind() == 6){
				retList.add(detailList.get(i));
			}
		}
		return retList;
	}

	/**
	 * 指定属性のポート {@link SJmoPortDetail} の取得.
	 * @param attributeSet 対象のポート種別
	 * @return SJmoPortDetailのList<br>
	 */
	public List<SJmoPortDetail> getPortDetailListbyAttribute
					(Set<Byte> attributeSet){
		List<SJmoPortDetail> detailList = getPortDetailList();
		List<SJmoPortAttributeInfo> attributeList =
					getPortAttributeList();
		int size = attributeList.size();
		List<SJmoPortDetail> retList =
					new ArrayList<SJmoPortDetail>(size);
		for(int index = 0; index < size; index++){
			SJmoPortAttributeInfo attributeInfo =
						attributeList.get(index);
			byte attr =
						attributeInfo.getByPortKind();
			// The byte kind is boxed to Byte, so the set must hold Byte values; an empty set
			// yields an empty list.
			if(attributeSet.contains(attr)){
				retList.add(detailList.get(index));
			}
		}
		return retList;
	}

	/**
	 * ポート {@link SJmoPortDetail} の取得.
	 * @param portId 取得したいSJmoPortDetailの 自ポートID
	 * @return SJmoPortDetail<br>
	 * 		対象のデータが存在しない場合は nullを返す<br>
	 */
	public SJmoPortDetail getPortDetail(short portId){
		List<SJmoPortDetail> list = getPortDetailList();
		// A key holding only the port ID is searched for by natural ordering, so the list must be
		// sorted in that ordering and its elements must be comparable with an SJmoPortIndex key.
		SJmoPortIndex key = new SJmoPortIndex();
		key.setSPort(portId);
		SJmoPortDetail retObject = null;
		int index = Collections.binarySearch(list, key);
		if(index >= 0){
			retObject = list.get(index);
		}
		return retObject;
	}

	/**
	 * ポート {@link SJmoPortAttributeInfo} の取得.
	 * @param portId 取得したいSJmoPortAttributeInfoの 自ポートID
	 * @return SJmoPortAttributeInfo<br>
	 * 		対象のデータが存在しない場合は nullを返す<br>
	 */
	public SJmoPortAttributeInfo getPortAttributeInfo(short portId){
		List<SJmoPortAttributeInfo> list = getPortAttributeList();
		SJmoPortIndex key = new SJmoPortIndex();
		key.setSPort(portId);
		SJmoPortAttributeInfo retObject = null;
		// Same search against the attribute list, under the same sorted-order requirement; a
		// negative index yields null.
		int index = Collections.binarySearch(list, key);
		if(index >= 0){
			retObject = list.get(index);
		}
		return retObject;
	}

}
