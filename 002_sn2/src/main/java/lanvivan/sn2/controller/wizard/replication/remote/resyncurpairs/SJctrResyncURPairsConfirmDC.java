/*
 * Backs the UR resync confirm screen and, after execution, the result screen. Everything it shows
 * comes from the first SJctrResyncURPairsConfirmData in the cache. checkStartData requires that
 * object to exist, and makeDataObjectModel copies its needed-data map into the proxy cache before
 * the base class builds the models. checkConstructData loads its pairs into the confirm table, and
 * getConfirmData returns the cached list under the class name. getConfirmWithStatus rebuilds the
 * table, matches each error to a pair by its index in priority order, and puts an error table
 * under COM_TABLE in place of the confirm table.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoPriorityComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 ユニバーサルレプリケータペアの再同期の確認画面のデータコントローラです。
 */
public class SJctrResyncURPairsConfirmDC extends SJctrConfirmDataController {

	/**
	 テーブルモデルのキー
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	
	/**
	 表示ＩＤ
	 */
	private static final int DISP_ID = 18486335;

	/**
	 コンストラクタです。<br>
	 <br>
	 基底クラスのインスタンスを生成し、データモデルを初期化します。<br>
	 @throws SJcException 基底クラスの生成に失敗した場合
	 */
	public SJctrResyncURPairsConfirmDC() throws SJcException {
		// 引数で基底クラスのコンストラクタを呼ぶ
		super(DISP_ID);

		// データモデルの初期化
		initDataModel();
	}
	
	/**
	 開始データの存在チェックを行います。<br>
	 <br>
	 @return true
	 */
	@Override
	public boolean checkStartData() {
		// ret is never changed, so the method either returns true or throws. A null list, an empty
		// list and a null first element each raise an error with the same codes and differ only in
		// the log message.
		boolean ret = true;
		SJctrResyncURPairsConfirmData confirmData = null;
		List<?> confirmDataList = this.getCache(SJctrResyncURPairsConfirmData.class);
		if( null == confirmDataList ) {
			this.logUty.putlog("checkStartData", "Confirmation data list is null.");
        	SJctrError err = new SJctrError( 210,
        			22,
        			107005 );
        	SJcException exp = err.createException();
        	throw exp;
		}
		if( 0 == confirmDataList.size() ) {
			this.logUty.putlog("checkStartData","Size of confirmation data list is zero.");
        	SJctrError err = new SJctrError( 210,
        			22,
        			107005 );
        	SJcException exp = err.createException();
        	throw exp;
		}
		confirmData = (SJctrResyncURPairsConfirmData) confirmDataList.get(0);
		if( null == confirmData ) {
			this.logUty.putlog( "checkStartData", "Confirmation data is null." );
        	SJctrError err = new SJctrError( 210,
        			22,
        			107005 );
        	SJcException exp = err.createException();
        	throw exp;
		}
		return ret;
	}

	/**
	 TableModelを初期化します。<br>
	 <br>
	 複数のTableModelを一つのMapで管理します。<br>
	 <br>
	 */
	private void initDataModel() {
		SJctrResyncURPairsConfirmTableModel confirmTable = new SJctrResyncURPairsConfirmTableModel();
		// ページが出ないようにfalseを設定
		confirmTable.setPaging(false);
		// The table is registered under KEY_TABLE, the key that getConfirmWithStatus later reuses
		// for the error table.
		this.addDataObjectModel( KEY_TABLE , confirmTable );
	}

	/**
	 データモデルを作成します。<br>
	<br>
	 @param keyList
	         データを構築するためのモデルキーリスト
	@throws SJcException データモデルの作成に失敗した場合
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList)
			throws SJcException {

		List<?> confirmDataList = this
				.getCache(SJctrResyncURPairsConfirmData.class);
		SJctrResyncURPairsConfirmData confirmData = (SJctrResyncURPairsConfirmData) confirmDataList
				.get(0);

		// decerrで必要なデータを格納
		this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		// The needed-data map is copied into the proxy cache before this base call, so its entries
		// are present when the base class builds the models.
		super.makeDataObjectModel(keyList);
	}
		
	/**
	 確認テーブルに再同期対象のペア情報をセットします。<br>
	 @return true
	 */
	@Override
	public boolean checkConstructData() {
		SJctrTableDataModel confirmTable = (SJctrTableDataModel) this
				.getDataObjectModel(KEY_TABLE);

		// The instanceof check skips loading pairs once KEY_TABLE holds another model type, such
		// as the error table set by getConfirmWithStatus; the method returns true either way.
		if (confirmTable instanceof SJctrResyncURPairsConfirmTableModel) {
			SJctrResyncURPairsConfirmData confirmData = (SJctrResyncURPairsConfirmData) this
					.getProxy().getCache(SJctrResyncURPairsConfirmData.class)
					.get(0);

			((SJctrResyncURPairsConfirmTableModel) confirmTable)
					.setBasicDataList(confirmData.getPairsInfo());
		}

		return true;
	}

	/**
	再同期対象情報を返却します。
	 @return 情報を格納した<br>
	 <b>Map</b>
	 */
	@Override
    public Map<String, List<?>> getConfirmData(){
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = this.getCache(SJctrResyncURPairsConfirmData.class);
		// The list is keyed by the fully qualified name of the confirm data class and is put as
		// returned by getCache, even when that is null.
		retMap.put(SJctrResyncURPairsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	/**
	再同期対象情報と実施結果のエラー情報から結果テーブルを構築します。<br>
	 <br>
	 設定が必要なデータはキャッシュから取り出してセットします。<br>
	 @param errList 実施結果のエラー情報
	 @throws SJcException テーブルの構築に失敗した場合
	 */
	@Override
	public void getConfirmWithStatus(List<Object> errList)
			throws SJcException {
		SJctrResyncURPairsConfirmData confirmData = (SJctrResyncURPairsConfirmData) this
				.getProxy().getCache(SJctrResyncURPairsConfirmData.class).get(0);

		SJctrResyncURPairsConfirmTableModel confirmTable = (SJctrResyncURPairsConfirmTableModel) this
				.getDataObjectModel(KEY_TABLE);
		confirmTable.setBasicDataList(confirmData.getPairsInfo());

		// Each lookup list is taken from the needed-data map by the connector class name and
		// registered under that class before makeDataModel builds the rows from them and from the
		// pair list.
		confirmTable.setBasicData(SJmoGetUniversalReplicatorPairVolInfoMgr.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetUniversalReplicatorPairVolInfoMgr.class.getName()) );

		confirmTable.setBasicData(SJmoGetLdevDetail.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()) );
		
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()) );
		
		confirmTable.setBasicData(SJmoGetClprInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()) );
		
		confirmTable.setBasicData(SJmoGetLdevLuseInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()) );

		confirmTable.makeDataModel();

		// エラー情報を実行順に並べたペア情報と対応付ける
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) errList
				.get(0);
		// Only the first inner list of the first element of errList is read; any further lists or
		// elements are ignored.
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<SJmoUniversalReplicatorPairVolInfo> rowDataList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

		for (SJmoUniversalReplicatorPairVolInfo info : confirmData.getPairsInfo()) {
			try {
				rowDataList.add((SJmoUniversalReplicatorPairVolInfo)info.clone());
			} catch (CloneNotSupportedException e) {
				this.getLogUty().putlog( "getConfirmWithStatus", "Information of SJmoUniversalReplicatorPairVolInfo cannot clone." );
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
			}
		}

		// Sorting clones with the same priority comparator as SJctrResyncURPairsAC.getSetList
		// reproduces the execution order, so an error index is a position in that order. For
		// example, an error with index 1 is attached to the second pair in priority order, not to
		// the second pair in confirmData.
		Collections.sort(rowDataList,
				new SJctrUniversalReplicatorPairInfoPriorityComparator());

		for (SJctrRcOperationError error : errorList) {

			int index = error.getIndex();

			// An error whose index is negative or past the last pair is dropped without logging
			// and gets no row in the error table.
			if ((0 <= index) && (rowDataList.size() > index)) {
				SJmoUniversalReplicatorPairVolInfo pairInfo = rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
						pairInfo, error);
				errColumnList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();

		// The error table replaces the confirm table under KEY_TABLE before it is initialised.
		// confirmTable is still held in a local variable, so it can be passed to initialize.
		this.addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList,
				new SJctrErrorColumnDataComparator());
	}
}
