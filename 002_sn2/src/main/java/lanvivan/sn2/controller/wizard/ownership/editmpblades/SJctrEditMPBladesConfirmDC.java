/*
 * Drives the confirm step. It checks that the edit built by the previous screen is in the cache,
 * then fills a table of the blades showing the state each will receive. After apply it rebuilds
 * that table with a status column. The table model is registered under KEY_TABLE_EDIT_MP in the
 * constructor and read from there by checkConstructData, and getConfirmWithStatus finally swaps an
 * error table in under the same key.
 */
package lanvivan.sn2.controller.wizard.ownership.editmpblades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

/**
 * プロセッサブレード編集(サービスプロセッサ)のConfirmDCです。
 */
public class SJctrEditMPBladesConfirmDC extends SJctrConfirmDataController {

	/** ダイアログ番号(この画面の名称を管理) */
	private static final int DISP_ID = 17829999;

	/**
	 * MPテーブルの定数です。
	 */
	private static final String KEY_TABLE_EDIT_MP = "COM_TABLE_EDIT_MP";

	/**
	 * ＭＰ自動割当無効の定数です。
	 */
	public static final int DISABLE_FIXEDMPSTAT = 0x0;

	/**
	 * ＭＰ自動割当有効の定数です。
	 */
	public static final int ENABLE_FIXEDMPSTAT = 1;

	/**
	 * インスタンスを返します。<br>
	 * @throws SJcException
	 */
	public SJctrEditMPBladesConfirmDC() throws SJcException{
		// initDataModel runs after super(DISP_ID) so the table model is in place before any later
		// call looks it up by key.
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * コントローラの各データモデルを初期化します。<br>
	 * 子クラスは、このメソッドをオーバーライドして独自のDataModelを追加できます。
	 */
	private void initDataModel(){
		addDataObjectModel(KEY_TABLE_EDIT_MP, new SJctrEditMPBladesConfirmTableModel());
	}

	/**
	 * データの有効性をチェックします。<br>
	 * （処理概要）
	 * 前画面から、プロセッサブレード編集情報を取得します。<br>
	 * 1.プロセッサブレード編集情報オプジェクトがNULLの場合　例外をスローします。<br>
	 * 2.配列オブジェクトの配列要素数が0の場合 　例外をスローします。<br>
	 * 3.プロセッサブレード編集情報オプジェクトでない場合 　例外をスローします。<br>
	 * @return true：正常
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		SJctrEditMPBladesConfirmData confirmData = null;
		// Each failed check below logs and throws an SJcException built from the same error
		// triple. The caller therefore cannot tell a missing list, an empty list and a wrong first
		// element apart.
		List<?> confirmDataList = getCache(SJctrEditMPBladesConfirmData.class);
		if(null == confirmDataList){
			getLogUty().putlog(
					"checkStartData", "The value is NULL." , null, 40000);
			SJctrError err = new SJctrError(203, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if(confirmDataList.size() == 0){
			getLogUty().putlog(
				"checkStartData", "The array size is ZERO." , null, 40000);
			SJctrError err = new SJctrError(203, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if(!(confirmDataList.get(0) instanceof SJctrEditMPBladesConfirmData)){
			getLogUty().putlog(
				"checkStartData", "The instance is illegal." , null, 40000);
			SJctrError err = new SJctrError(203, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		confirmData = (SJctrEditMPBladesConfirmData)confirmDataList.get(0);
		if(null == confirmData){
			getLogUty().putlog(
					"checkStartData", "The value is NULL." , null, 40000);
			SJctrError err = new SJctrError(203, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * データモデルを構築します。<br>
	 * （処理概要）
	 * １．前画面からプロセッサブレード編集情報を取得する。<br>
	 * ２．現状テーブルへ表示する。<br>
	 * @return true：正常　false：異常
	 */
	@Override
	public boolean checkConstructData() {
		SJctrTableDataModel confirmTable  =
				(SJctrTableDataModel)getDataObjectModel(KEY_TABLE_EDIT_MP);

		// The guard leaves the table untouched when the key holds any other kind of model.
		if(confirmTable instanceof SJctrEditMPBladesConfirmTableModel){
			// キャッシュからプロセッサブレード編集情報を取り出して、接続に必要な情報を取得します
			SJctrEditMPBladesConfirmData confirmData = (SJctrEditMPBladesConfirmData)getProxy().
					getCache(SJctrEditMPBladesConfirmData.class).get(0);
			// Rows are fresh objects carrying only the blade ID, the cluster ID and the chosen
			// state, so the cached DKC data is not changed. For example, blades with states 0 and
			// 1 both show state 1 when auto-assignment is on.
			List<SJmoMPBladeInfo> confirmInfo = new ArrayList<SJmoMPBladeInfo>();
			List<SJmoMPBladeInfo> mpBladeinfos = confirmData.getDkcInfo().getMPBladeInfo();
			int iFixedMpState = DISABLE_FIXEDMPSTAT;
			if(confirmData.isAutoAssignment()){
				iFixedMpState = ENABLE_FIXEDMPSTAT;
			}else{
				iFixedMpState = DISABLE_FIXEDMPSTAT;
			}
			for(SJmoMPBladeInfo mpBladeinfo : mpBladeinfos){
				SJmoMPBladeInfo tmpConfirm = new SJmoMPBladeInfo();
				tmpConfirm.setMpBladeId(mpBladeinfo.getMpBladeId());
				tmpConfirm.setClusterId(mpBladeinfo.getClusterId());
				tmpConfirm.setFixedMpStat(iFixedMpState);
				confirmInfo.add(tmpConfirm);
			}
			// テーブルに反映
			((SJctrEditMPBladesConfirmTableModel)confirmTable).setBasicDataList(confirmInfo);
		}

		return true;
	}

	/**
	 * ConfirmDataを返します。<br>
	 *
	 * @return ConfirmData
	 */
	@Override
	public Map<String, List<?>> getConfirmData(){
		// The cached list is passed on as it is, possibly null, under the fully qualified class
		// name.
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrEditMPBladesConfirmData.class);
		map.put(SJctrEditMPBladesConfirmData.class.getName(), confirmDataList);
		return map;
	}

	/**
	 * Apply処理実行後のエラー状態を取得します。<br>
	 * @param result Apply処理結果
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException{
		// 1.テーブルを再構築する。
		checkConstructData();
		// checkConstructData, called just above, refills this model. The cast assumes the key
		// still holds the confirm table model and not the error table installed at the end of this
		// method.
		SJctrEditMPBladesConfirmTableModel confirmTable =
				(SJctrEditMPBladesConfirmTableModel)getDataObjectModel(KEY_TABLE_EDIT_MP);
		confirmTable.makeDataModel();
		// 2.テーブルのステータス欄にステータスを設定する。
		List<SJctrMPBOperationError> errorList = new ArrayList<SJctrMPBOperationError>();
		// Only the first inner list of the first result element is read. An empty outer or inner
		// list leaves no errors, so the table shows no failures.
		if(result.size() > 0){
			List<List<SJctrMPBOperationError>> tempList = (List<List<SJctrMPBOperationError>>)result.get(0);
			if(tempList.size() > 0){
				errorList = tempList.get(0);
			}
		}
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmTable.getBasicDataList(SJmoMPBladeInfo.class);
		// Each error is paired with the first row whose blade ID matches, and the search then
		// stops, so each error yields at most one status entry.
		for(SJctrMPBOperationError error : errorList){
			for(SJmoMPBladeInfo mpbInfo : (List<SJmoMPBladeInfo>)rowDataList){
				if(mpbInfo.getMpBladeId() == error.getMpbId()){
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(mpbInfo, error);
					//間違いなく存在しているはずの情報なのでaddしないチェックはしていない。
					// 設定反映
					errColumnList.add(errColumn);
					break;
				}
			}
		}
		// Replacing the model under the same key makes later lookups return the error table. That
		// table is built from the confirm table's rows, the matched errors and a comparator that
		// orders them.
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE_EDIT_MP, errTable);
		// Tableを生成する
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
