package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/***
 * SJctrPortIDColumnFromRmiExdDiscoveryTargetPort.java :
 * [クラス概要]
 * 		外部装置のディスカバリターゲットポートのポート番号（SAN2的ポート番号）の表を構成するコラム
 */
public class SJctrPortIDColumnFromRmiExdDiscoveryTargetPort extends SJctrColumn {
	/*** プライマリキーからポート詳細を得るマップ */
	protected Map<Object,SJmoPortDetail> portDtlMap = null;

	/***
	 * [概要]
	 * 		<b>SJctrPortIDColumnFromRmiExdDiscoveryTargetPort</b>コンストラクタ
	 * @param partsID String:コラム表示文字列を構成するparts.xmlのID
	 */
	public SJctrPortIDColumnFromRmiExdDiscoveryTargetPort(String partsID){
		super(partsID);
		// The tag set here replaces the partsID passed to the constructor, so every instance uses
		// the same label tag whatever the caller supplies.
		setPartsId("PORT_NAME");  // parts.xmlのタグを指定
	}

	/***
	 * [概要]
	 * 		 Model Request用SJmoGetKindオブジェクトリストを取得する。
	 * @return List<Class<? extends SJmoGetKind_IF>>
	 * [説明]
	 * 		SJctrColumn#getNeedModelKind の overrideメソッド
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Only port details are requested; the key object itself supplies the initiator port ID
		// that selects one detail from that list.
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	/***
	 * [概要]
	 * 		指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 * 		キーオブジェクトとModel DataからどのModel Dataをどの順番で取得するかは実装クラスが決める。
	 * @param pkey Object:プライマリキーオブジェクト
	 * @param modelData Map<Class<?>,List<?>>:基本的となるModel Data
	 * @return List<?>:プライマリキー描画文字列取得に必要なModel Data
	 * [説明]
	 * 		SJctrColumn#getNeedModelData の overrideメソッド
	 * 		指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 * 		返すModel Dataは、必ずしもpkeyと同インスタンスを含んでいる必要はない。
	 * 		返したModel Dataの内どれが重要かは実装クラスが決める。
	 */
	@Override
	public List<?> getNeedModelData(Object pkey, Map<Class<?>, List<?>> modelData) {

		ArrayList<Object> list = new ArrayList<Object>();

		EXDDiscoveryTargetPort discoverPort = (EXDDiscoveryTargetPort)pkey;

		// ポート詳細情報リスト
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);

		// SJctrPortUtilityのインスタンス取得
		SJctrPortUtility util = getTable().getComUtility().getPortUtility();
		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// DiscoveryTargetPortと紐づくポート詳細（SJmoPortDetail）を取得
		int portId = discoverPort.getPhysicalPath().referInitiatorPortId();
		// The detail is looked up by the initiator port ID on the key's physical path, not by any
		// ID of the discovery port itself.
		SJmoPortDetail PortDetail = util.getPortDetail(portDtlList, portId);
		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// 返却用リストに追加
		list.add(PortDetail);

		// ポート詳細保持用のマップを生成
		if(this.portDtlMap == null){
			// The map is created lazily on the first row and sized to the table's row count, then
			// keeps every key seen by this column instance.
			this.portDtlMap = new HashMap<Object,SJmoPortDetail>(getTable().getRowCount());
		}

		// キーとポート詳細情報を関連づけて保持
		this.portDtlMap.put(pkey, PortDetail);

		// The comparator below reads portDtlMap, so this method must have run for a key before
		// that key is sorted.
		return list;

	}

	/***
	 * [概要]
	 * 		指定したModel Dataからコラムに表示する文字データを取得する。
	 * @param dataList List<?>:Model Data
	 * @return String:キー項目カラムへの表示文字列
	 * [説明]
	 * 		SJctrColumn#toDispString の overrideメソッド
	 * 		指定したModel Dataからコラムに表示する文字データを取得する。
	 * 		コラムとキーオブジェクトが異なる場合、何らかの文字列を返す。
	 * 		SJctrColumn#getRelatedDataList()が返すkeyからModel Dataを抽出して処理する。
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// ポート詳細情報
		SJmoPortDetail portDtl = (SJmoPortDetail)dataList.get(0);
		// 文字列を返す
		return portDtl.getStrPortDisplayName();
	}

	/***
	 * [概要]
	 * 		ソート処理に使うObjectCompareのタイプを返す。
	 * @return int
	 * [説明]
	 * 		SJctrColumnから呼ばれるメソッド
	 * 		１．SJctrObjectCompare.USE_NUMBER_INT : 数値文字列ソート
	 * 		２．SJctrObjectCompare.USE_STRING : 文字列ソート（ソートあり）
	 * 		３．SJctrObjectCompare.USE_NONE : ソートなし
	 * 		４．SJctrObjectCompare.USE_NUMBER_LONG : 数値ソート
	 * 		５．SJctrObjectCompare.USE_ORIGINAL : 独自処理ソート
	 */
	@Override
	public int getSortType() {
		// The value 3 is returned as the sort type; createObjectComparator is the custom
		// comparator path, and it depends on this value.
		return 3;
	}

	/***
	 * [概要]
	 * 		ソート処理に使うComparatorを生成する。
	 * @return Comparator<Object>
	 * [説明]
	 * 		SortType#getSortType() が SJctrObjectCompare.USE_ORIGINALを返した場合に使われる。
	 * 		ソート処理に使うComparatorを生成する。ソート処理はData Modelが行う。
	 */
	@SuppressWarnings("serial")
	@Override
	protected Comparator<Object> createObjectComparator() {
		// ポートインデックスのComparator
		return new SJctrPortIndexComparator(){
			// ポート詳細に変換してコンペアするようoverride
			@Override
			public int compare(Object o1, Object o2) {
				// ポート詳細に変換
				SJmoPortDetail port0 = portDtlMap.get(o1);
				// A key that never passed through getNeedModelData gives null here, and that null
				// is handed on to the port index comparator.
				SJmoPortDetail port1 = portDtlMap.get(o2);
				// compare
				return super.compare(port0, port1);
			}
		};
	}


}
