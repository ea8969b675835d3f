/*
 * Provides the Number of LUN Paths table: one row per port LUN path of a single LDEV.
 * makeModelDirect registers unfiltered fetches of LDEV detail, port LUN and port detail data.
 * makeDataObject copies five cached lists from the controller's proxy cache into basic data and
 * builds a map from each LDEV to its port LUN keys. updateNumOfPaths replaces the LDEV list with
 * one index and refreshes. Each getBasicDataList call rebuilds the rows from that list and map, so
 * updateNumOfPaths only shows rows after makeDataObject has built the map.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * このクラスは、Remote Replicationの View Pair Propertiesダイアログのプロパティ画面の Number of LUN Paths テーブルのデータを扱うモデルです。
 * 
 */

public class SJctrRemotePairPropNumOfLunPathTableDataModel extends SJctrTableDataModel {
	/** ports_luns テーブル用のLDEVLunリストマップ */
	private Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>> ldevLunMap =
		new HashMap<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>>();
	/** ldev ID 順に格納されたLDEVインデックスリスト */
	private List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>();
	/** LDEVインデックスに対応するエラー情報 */
	private List<Boolean> errList = new ArrayList<Boolean>();

	/**
	 * コンストラクタ
	 * 
	 */
	public SJctrRemotePairPropNumOfLunPathTableDataModel() {
		super(false);
	}

	/**
	 * All three fetches use a null range and an empty filter list, matching createModelFilter and
	 * createModelRange below.
	 */
	@Override
	protected void makeModelDirect() {
		// super

		super.makeModelDirect();

		// VolumeInformation 情報
		SJmoGetKind_IF kind = new SJmoGetLdevDetail();
		SJmoGetRange_IF range = null;

		// 空のフィルタリストをコンストラクタの引数に設定
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// Each fetch is wrapped and added to directList, which the superclass keeps; the same
		// pattern repeats for port LUN and port detail data.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		// SJctrGetDirectのリストに登録
		directList.add(new SJctrGetDirectWrapper(direct));

		// Port Lun 情報
		SJmoGetKind_IF kind1 = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range1 = null;

		// 空のフィルタリストをコンストラクタの引数に設定
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);

		// SJctrGetDirectのリストに登録
		directList.add(new SJctrGetDirectWrapper(direct1));

		// PortDetail 情報
		SJmoGetKind_IF kind2 = new SJmoGetPortDetail();
		SJmoGetRange_IF range2 = null;

		// 空のフィルタリストをコンストラクタの引数に設定
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);

		// SJctrGetDirectのリストに登録
		directList.add(new SJctrGetDirectWrapper(direct2));
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindName) {
		// A new empty list is returned for every kind, so no fetch is filtered.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindName) {
		// Every kind gets a null range.
		return null;
	}

	@Override
	protected void initTable() {
		// Columns appear in the order they are added; each column reads its value from an
		// SJctrPortLunTableKey row.
		addColumn(new SJctrPortNameColumnFromPortLunTableKey("COM_COL_LOCAL_PTNAME"));
		addColumn(new SJctrHGNameColumnFromPortLunTableKey("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		// The column is fetched back by the key just used so its parts id can be set.
		SJctrHGNameColumnFromPortLunTableKey hgnameColumn = (SJctrHGNameColumnFromPortLunTableKey) this
			.getColumnInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		hgnameColumn.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
		addColumn(new SJctrIscsiTargetNameColumnFromPortLunTableKey("COM_COL_ISCSI_TARGET_NAME"));
		addColumn(new SJctrLunIdColumnFromPortLunTableKey("COM_COL_LOCAL_LUN_ID"));
		addColumn(new SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey("COM_COL_ASYMMETRIC_ACCESS_STATE"));
		// 主キーを設定
		setPrimaryColumn("COM_COL_LOCAL_PTNAME");
		setPrimaryClass(SJctrPortLunTableKey.class);
	}

	/**
	 * キャッシュされている基本情報を取得します。 LDEVに対応するポートLUNリストを生成してデータリストを設定します。
	 * 
	 * @param clazz 取得するクラス
	 * @return 基本情報
	 */
	@Override
	public List<?> getBasicDataList(Class<?> clazz) {
		// LDEVIndexリストからポートLUNリストを生成する
		List<SJctrPortLunTableKey> basicDataList =
			SJctrPortUtility.getPortLunListFromLdevDetail(ldevIndexList,
				ldevLunMap, errList);
		// Storing the rows under the key class before delegating lets the superclass return them
		// when that class is requested.
		setBasicData(SJctrPortLunTableKey.class, basicDataList);

		// For other classes the superclass returns whatever basic data was stored earlier, such as
		// the cached lists.
		return super.getBasicDataList(clazz);
	}

	/**
	 * プロバイダからデータを取得する処理を記述します。 このメソッドが呼ばれるまでに基本データがセットされている必要がある。
	 * 
	 */
	@Override
	public void makeDataObject() {
		// The cached lists and port LUN map must be in place before the superclass builds the
		// table data.
		setBasicDataMap();
		super.makeDataObject();
	}

	/**
	 * キャッシュから基本情報を設定し、ポートLUNマップを作成します。
	 * 
	 */
	private void setBasicDataMap() {
		// LDEVDetail / PortLun / PortDetail / HostGroup / IscsiTargetを取得した基本情報から取得する
		List<Class> clazzList =
			Arrays.asList(SJmoGetLdevDetail.class, SJmoGetPortLunInfo.class,
				SJmoGetPortDetail.class, SJmoGetPortHostGroupInfo.class,
				SJmoGetPortIscsiTargetInfo.class);

		// １．コントローラオブジェクトのプロキシキャッシュを取得
		Map<String, List<?>> dataMap = getDataController().getProxy().getCacheMap();

		// ２．各クラス毎にデータ取得・保存
		for (Class clazz : clazzList) {
			this.setBasicData(clazz, dataMap.get(clazz.getName()));
		}

		// ====================
		// LDEVとポートLUNごとの対応マップ作成。
		// ====================

		// ３．ポートLUN情報を取得
		List<SJmoPortLunInfo> modelPtLun =
			(List<SJmoPortLunInfo>) this
				.getBasicDataList(SJmoGetPortLunInfo.class);
		if (null == modelPtLun) {
			SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		// ４．ポートLUNリストからポートLUNマップを作成
		ldevLunMap = SJctrPortUtility.getPortLunMapFromLdevDetail(modelPtLun);

	}

	/**
	 * 指定されたLDEVのLUNパスでテーブルを更新します。
	 * 
	 * @param ldevIndex LDEVIndex
	 */
	public void updateNumOfPaths(SJmoLdevIndex ldevIndex) {
		// リストをクリアし直す
		this.ldevIndexList.clear();
		// Clearing first leaves exactly one LDEV in the list, so the rebuilt table shows only the
		// paths of the given LDEV.
		this.ldevIndexList.add(ldevIndex);
		// テーブルを作り直す
		doRefresh();
	}
}
