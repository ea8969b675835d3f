/*
 * Data controller for the LDEV edit confirm screen, reading one cached list keyed by the
 * SJctrEditLDEVsConfirmData class. checkStartData rejects a missing or empty cache, and
 * getConfirmData hands the list back under that class name. getConfirmWithStatus pairs the sorted
 * LDEV rows with error results by position, keeps only failed rows, and registers an error table
 * built from them under COM_TABLE.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/** System name		:SN2 Proto-type係<br>
 *  Program name 	: 確認画面（ＯＫ数カウントのみ表示させる）データコントローラ<br>
 *  Description 	: 確認画面（ＯＫ数カウントのみ表示させる）データコントローラ<br>
 *  Special note	: 確認画面（ＯＫ数カウントのみ表示させる）データコントローラ<br>
 */
public class SJctrEditLDEVsConfirmDC extends SJctrConfirmDataController implements SJctrCVSMacro {

	private static final Class<?> EDIT_LDEVS_CONFIRMDATA = SJctrEditLDEVsConfirmData.class;

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrEditLDEVsConfirmDC() throws SJcException {
		super(17826079);
		initDataModel();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		// テーブルデータモデル
		addDataObjectModel("COM_TABLE", new SJctrEditLDEVsConfirmTableModel());
	}

	@Override
	public boolean checkStartData() {

		boolean bRet = true;//返値

		// キャッシュデータよりもLDEVサマリー一覧画面からコピーした選択済みのLDEV情報を取り出す。
		List<?> confirmDataList = (List<?>) this.getCache(EDIT_LDEVS_CONFIRMDATA);
		// Null and empty both fail; the log entry and the toast error are emitted once, after both
		// checks.
		if(confirmDataList == null){
			bRet = false;
		}else if(confirmDataList.size() == 0){
			bRet = false;
		}

		// 取得に失敗した場合
		if(!bRet){
			// エラーログ出力
			getLogUty().putlog("checkStartData", "confirmDataList not found",null, 40000);
			// Toastエラー表示
			SJctrCVSUtility.output_Error(30, 22, 105133);
		}

		return bRet;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {

		// 結果格納マップ
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		// キャッシュからLDEV一覧コピーしたであろうデータオブジェクト
		List<?> confirmDataList = (List<?>) this.getCache(EDIT_LDEVS_CONFIRMDATA);
		map.put(EDIT_LDEVS_CONFIRMDATA.getName(),confirmDataList);

		return map;
	}

	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

		// LDEVサマリー一覧からコピーしたLDEVデータリスト
		// 確認画面では引継ぐデータは最大1種類（元となるListに同じデータがコピーされている）なので0のみ使う
		List<?> confirmDataList = (List<?>)this.getCache(EDIT_LDEVS_CONFIRMDATA);
		// Only index 0 is read, so the cache must hold at least one entry here; this method does
		// not repeat checkStartData's test.
		SJctrEditLDEVsConfirmData confirmData = (SJctrEditLDEVsConfirmData)confirmDataList.get(0);
		// DataModel.
		SJctrEditLDEVsConfirmTableModel table = (SJctrEditLDEVsConfirmTableModel)getDataObjectModel("COM_TABLE");

		// errorDataListの整理
		List<SJctrError> errorList = new ArrayList<SJctrError>();
		// Each outer element is a list of lists. Within an element the first non-empty inner list
		// wins, and a later element with a non-empty list replaces it, so the last such element's
		// list is used.
		for(int i=0; destErrorList != null && i<destErrorList.size(); i++){
			@SuppressWarnings("unchecked")
			List<List<SJctrError>> tempList = (List<List<SJctrError>>)destErrorList.get(i);
			for(int j=0; j<tempList.size();j++){
				List<SJctrError> wkErrData = (List<SJctrError>) tempList.get(j);
				if(wkErrData != null && wkErrData.size() > 0){
					errorList = wkErrData;
					break;
				}
			}
		}

		// LDEVサマリーからのリスト（SJctrLDEVDetailオブジェクトのリスト）
		List rowDataList = confirmData.getLdevDetailList();

		// ListをSnkey順にソートする
		Collections.sort(rowDataList, new SJctrLdevIndexComparator());

		// The sort above reorders the cached list in place, and errors are then matched by
		// position, so errorList must hold at least one entry per row in this sorted order, or get
		// throws.
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());
		List<SJctrLDEVDetail> tblList = new ArrayList<SJctrLDEVDetail>();

		for(int index = 0; index < rowDataList.size(); index++){
			SJctrError errMsg = (SJctrError) errorList.get(index);

			SJctrLDEVDetail ldev = (SJctrLDEVDetail)rowDataList.get(index);

			SJmoLdevIndex errKey = new SJmoLdevIndex();
			errKey.setLdevIndex( ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev() );

			// SJctrErrorオブジェクト生成
			SJctrError err = new SJctrError(errMsg.getFunc(),errMsg.getModule(),errMsg.getError());

			// Errorリストにデータを設定
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey,err);

			// Rows with error 0 are dropped; for errors 0, 5, 0 only the second LDEV and its error
			// reach the tables.
			if(errMsg.getError() != 0){
				tblList.add(ldev);
				errList.add(errColumn);
			}
		}

		// 確認画面LDEV一覧編集用のDataModelに基本データと当該Listを設定しマージ後のListを取得する.

		// tenpTableに対してLDEV一覧から取得したデータのみを設定する
		table.setBasicData(SJmoGetLdevDetail.class, tblList);
		table.makeDataModel();

		// エラーテーブル作成用のコンパレータ
		final SJctrLdevIndexComparator COMPARATOR = new SJctrLdevIndexComparator();

		//errorTableを更新
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table is registered under the same key, COM_TABLE, that the confirm table
		// used, then initialized with that table as its source.
		addDataObjectModel("COM_TABLE", errTable);

		errTable.initialize(table,errList,COMPARATOR);
	}
}
