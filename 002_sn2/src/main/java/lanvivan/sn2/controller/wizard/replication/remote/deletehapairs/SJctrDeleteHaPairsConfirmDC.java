/*
 * Drives the confirm screen of the HA pair deletion wizard from the SJctrDeleteHaPairsConfirmData
 * found in the cache, and only the first entry of that cached list is ever read. checkStartData
 * rejects a missing or empty list and a null first entry, and later methods rely on that when they
 * call get(0) unchecked. makeDataObjectModel copies the confirm data's needDataMap into the proxy
 * cache before the parent builds the models. The table registered under KEY_TABLE then receives
 * the pairs, delete mode and volume access. After an apply, getConfirmWithStatus rebuilds that
 * table and replaces it under the same key with an error table holding only the pairs the errors
 * point to.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * ウィザードの「ＨＡペア削除」用確認データコントローラ用です。<BR>
 */
public class SJctrDeleteHaPairsConfirmDC extends SJctrConfirmDataController {

	/** 画面ID */
	private static final int DISP_ID = 0x0110190f;

	/** 「ＨＡペア」画面テーブル */
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタです。<BR>
	 */
	public SJctrDeleteHaPairsConfirmDC() throws SJcException {
		super(DISP_ID);

	    // テーブル初期化
		initDataModel();
	}

	/**
	 * DataObjectModel を初期化します。<BR>
	 */
	private void initDataModel() {
		// The constructor calls this, so the table exists under KEY_TABLE before any other method
		// looks it up; paging is turned off.
		SJctrDeleteHaPairsConfirmTableModel confirmTable = new SJctrDeleteHaPairsConfirmTableModel();
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);
	}

	@Override
	public boolean checkStartData() {

	    // 確認画面表示データリスト取得
		List<?> confirmDataList = getCache(SJctrDeleteHaPairsConfirmData.class);
		// Each of the three failure cases logs its own message but throws the same SJctrError
		// (210, 22, 107005), so the method never returns false.
		if ( null == confirmDataList ) {

			logUty.putlog("checkStartData", "Confirm data list is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			throw err.createException();

		} else if ( 0 == confirmDataList.size() ) {

			logUty.putlog("checkStartData", "Size of confirm data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107005);
			throw err.createException();

		} else {

			// The cast throws ClassCastException if the cached entry is of another type.
			SJctrDeleteHaPairsConfirmData confirmData = (SJctrDeleteHaPairsConfirmData) confirmDataList.get(0);
			if ( null == confirmData ) {

				logUty.putlog("checkStartData", "Confirm data is null.");
				SJctrError err = new SJctrError(210, 22, 107005);
				throw err.createException();

			}
		}

	    return true;
	}

	/**
	 * {@inheritDoc}<BR>
	 *
	 * 【 引数セット 項目 】<BR>
	 * <TABLE border="1">
	 *   <TR><TH>Class:変数名             </TH><TH>JavaDoc                </TH><TH>内容</TH></TR>
	 *   <TR><TD>01:Collection</TD><TD>iterator()                   </TD><TD>使用するモデルキー</TD></TR>
	 * </TABLE>
	 */
	@Override
	protected void makeDataObjectModel( Collection<String> keyList ) throws SJcException {

		// 確認データが保持している画面表示用データをキャッシュへ設定する
		List<?> confirmDataList = getCache(SJctrDeleteHaPairsConfirmData.class);
		// get(0) is unchecked here; a missing or empty cache list throws, which a prior successful
		// checkStartData rules out.
		SJctrDeleteHaPairsConfirmData confirmData = (SJctrDeleteHaPairsConfirmData) confirmDataList.get(0);
		// Copied before the parent call so these lists are already in the proxy cache when the
		// parent builds the models.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		// 親クラスのメソッド呼び出し
		super.makeDataObjectModel(keyList);
	}



	@Override
	public boolean checkConstructData() {
		
		// テーブル取得
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

		// When the model under KEY_TABLE is not the confirm table, nothing is passed on and true
		// is still returned.
		if ( table instanceof SJctrDeleteHaPairsConfirmTableModel) {
			
			SJctrDeleteHaPairsConfirmTableModel confirmTable = (SJctrDeleteHaPairsConfirmTableModel)table;
			
			
			// 確認画面表示データリスト取得
			SJctrDeleteHaPairsConfirmData confirmData =
								(SJctrDeleteHaPairsConfirmData) getProxy().getCache(SJctrDeleteHaPairsConfirmData.class).get(0);
			
			
			// 削除方法を処理へ渡す
			confirmTable.setDeleteMode(confirmData.getDeleteMode());
			
			// 仮想ボリュームアクセスを処理へ渡す
			confirmTable.setVolumeAccess(confirmData.getVolumeAccess());
			
			
			// 行情報をテーブルで使用出来る様設定
			confirmTable.setBasicDataList(confirmData.getPairsInfo());
			
		}
	    return true;
	}

	/**
	 * The cached list is returned as is, keyed by the confirm data class name, with no null or
	 * size check.
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {

	    // 戻り値インスタンス生成
	    Map<String, List<?>> retMap = new HashMap<String, List<?>>();

	    // 確認画面表示データリスト取得
		List<?> confirmDataList = getCache(SJctrDeleteHaPairsConfirmData.class);

	    // 確認データ設定
	    retMap.put(SJctrDeleteHaPairsConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	/**
	 * {@inheritDoc}<BR>
	 * @param result 入力データ<BR>
	 * <BR>
	 * 【 引数セット 項目 】<BR>
	 * <TABLE border="1">
	 * <TR><TH>Class:変数名            </TH><TH>JavaDoc             </TH><TH>内容</TH></TR>
	 * <TR><TD>01:List           </TD><TD>get(0)              </TD><TD>List<List<SJctrRcOperationError>></TD></TR>
	 * </TABLE>
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void getConfirmWithStatus( List<Object> result ) throws SJcException {

		// 確認画面表示データリスト取得
		SJctrDeleteHaPairsConfirmData confirmData =
							(SJctrDeleteHaPairsConfirmData) getProxy().getCache(SJctrDeleteHaPairsConfirmData.class).get(0);

		// 確認テーブル取得
		SJctrDeleteHaPairsConfirmTableModel confirmTable = (SJctrDeleteHaPairsConfirmTableModel) getDataObjectModel(KEY_TABLE);
		// The confirm table is refilled from the confirm data. It then gets the HA pair, LDEV
		// detail, LDEV nickname and CLPR lists from needDataMap before makeDataModel builds its
		// rows.
		confirmTable.setBasicDataList(confirmData.getPairsInfo());

		// 画面上のデータ保持
		confirmTable.setDeleteMode(confirmData.getDeleteMode());
		confirmTable.setVolumeAccess(confirmData.getVolumeAccess());

		// BasicDataの設定
		confirmTable.setBasicData(SJmoGetHAPairVolInfoMgr.class, (List)confirmData.getNeedDataMap().get(SJmoGetHAPairVolInfoMgr.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevDetail.class, (List)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class, (List)confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetClprInfo.class, (List)confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));

		// DataModel作成
		confirmTable.makeDataModel();

		// エラーから、対象となる情報を取得
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
		// Only the first inner error list of result.get(0) is read.
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmData.getPairsInfo();
		for ( SJctrRcOperationError error : errorList ) {
			int index = error.getIndex();
			// An error index is a position in pairsInfo, and out-of-range indexes are dropped; for
			// example, with 3 pairs an index of 3 or -1 adds no error row.
			if ((0 <= index) && (rowDataList.size() > index) ) {
				SJmoHAPairVolInfo pairInfo = (SJmoHAPairVolInfo) rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
				errColumnList.add(errColumn);
			}
		}
		// The error table copies the delete mode and volume access and replaces the confirm table
		// under KEY_TABLE; the local confirmTable reference is still passed to initialize below.
		SJctrDeleteHaPairsConfirmErrorTableModel errTable = new SJctrDeleteHaPairsConfirmErrorTableModel();
		errTable.setDeleteMode(confirmData.getDeleteMode());
		errTable.setVolumeAccess(confirmData.getVolumeAccess());
		addDataObjectModel(KEY_TABLE, errTable);

		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
