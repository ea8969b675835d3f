/*
 * Controls the alert list dialog: it loads the error log entries, sorts them, and opens the
 * properties dialog for the selected rows. getModelDirect adds a fetch for the
 * SJctrGetDISKgetErrorLogInfoEx kind. checkConstructData later takes the first cached RMI record's
 * array, wraps each entry and sorts the result into errorInfoList. The table and summary models
 * read that list through getErrorInfoList, so checkConstructData must succeed before they build.
 * The Detail button's listener passes the table's selected rows to a new SJctrAlertPropertiesDC
 * dialog.
 */
package lanvivan.sn2.controller.topwindow.alert.comdialog.alerts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrDISKgetErrorLogInfo;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrGetDISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.topwindow.alert.comdialog.alertproperties.SJctrAlertPropertiesDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 *
 * 障害一覧ダイアログ用Data Controller
 *
 */
public class SJctrAlertsDC extends SJctrDialogDataController {


	// ---------------------------------------------------------- 定数定義 --
	/** 表示識別ID */
	public static final int DISP_ID = 34664483;

	/** 障害一覧テーブルモデルキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** 障害情報概要モデルキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/** Detail Buttonのキー */
	public static final String KEY_DETAIL_BTN = "COM_DETAIL";

	
	// ---------------------------------------------------------- Instance --
	/** エラー情報リスト */
	private List<DISKgetErrorLogInfoEx> errorInfoList = null;

	
	// ---------------------------------------------------------- 定数定義(内部利用) --
	/** サイズ0 */
	private static final int SIZE_ZERO = 0;
	
	/** リスト0 */
	private static final int LIST_ZERO = 0;
	
	/** インデックス0 */
	private static final int INDEX_ZERO = 0;

    
	
	/**
	 * コンストラクタ
	 *
	 * @throws SJcException
	 */
	public SJctrAlertsDC() throws SJcException {

		//	スーパークラスに情報を設定
		super(DISP_ID);

		//	DataModelの初期化
		initDataModel();
	}


	// ---------------------------------------------------------- 初期化 --
	/** Data Modelを作成する */
	private void initDataModel() {

		// 障害情報概要モデルの追加
		addDataObjectModel(
			KEY_SUMMARY,
			new SJctrAlertsSummaryModel()
		);

		// 障害一覧テーブルモデルの追加
		addDataObjectModel(
			KEY_TABLE,
			new SJctrAlertsTableModel()
		);

		// The button model is kept in a local so the listener can be attached after it is
		// registered under KEY_DETAIL_BTN.
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel(
			KEY_DETAIL_BTN,
			button
		);

		// Detailボタン押下
		button.addItemSelectListener(new SJctrItemSelectListener() {

			// Any selection change on the Detail button runs detailAction; the event's contents
			// are not used.
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) { detailAction(); }

		});

		// フッタの変更
		addDataObjectModel(
			"COM_FOOTER",
			new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE)
		);

	} // End of initDataModel


	// ---------------------------------------------- 親クラスのOverride --
	/**
	 * 処理開始データのチェック・取得を行う。
	 *
	 * 処理開始データのチェック
	 * 1.キャッシュSJctrGetDISKgetErrorLogInfoExのリストが空でないことを確認
	 * 2.先頭のRMIデータの障害情報配列のNullチェック
	 * 3.障害情報をSJctrDISKgetErrorLogInfoにラップしてソートする
	 */
	@Override
	public boolean checkConstructData() {

		// 戻り値
		boolean ret = true;

		// キャッシュからエラー情報データを取得
		List<?> dataList = getCache(SJctrGetDISKgetErrorLogInfoEx.class);

		// リストの存在チェック
		if(dataList == null || dataList.size() == 0) {
			// リストが存在しない場合はエラー発生

			// エラー発生箇所はDataController部
			SJctrError err = new SJctrError(
				2,
				22,
				107017
			);

			// エラーを通知
			SJcException exp = err.createException();

			// An absent or empty cache list throws the same error as a null array below.
			throw exp;
		}
		
		// 先頭のRMIデータを取得
		SJmoThroughRmiData rmiObj = (SJmoThroughRmiData)dataList.get(0);
		
		// 先頭のRMIデータのオブジェクトを取得
		DISKgetErrorLogInfoEx[] errorInfo = (DISKgetErrorLogInfoEx[])rmiObj.getObjRmi();
		
		// 障害情報が存在しない場合の処理
		if(errorInfo == null) {

			// Only the first RMI record is read, and a null array throws. An empty array passes
			// and yields an empty errorInfoList.
			SJctrError err = new SJctrError(
				2,
				22,
				107017
			);

			// 例外を作成
			SJcException exp = err.createException();

			// Unchecked like the first throw; no list is assigned on this path.
			throw exp;
			
		}
		
		// 初期化
		errorInfoList = new ArrayList<>(errorInfo.length);
		
		// 項目ごとに情報を生成
		for(int index = 0; index < errorInfo.length; index++) {
			
			// SJctrDISKgetErrorLogInfoにラップ
			SJctrDISKgetErrorLogInfo errorLogInfo = new SJctrDISKgetErrorLogInfo(errorInfo[index]);
			
			// Wrapped entries are stored in a List<DISKgetErrorLogInfoEx>. Collections.sort then
			// orders them by the elements' compareTo.
			errorInfoList.add(errorLogInfo);
		}
		
		// ソートを行う
		Collections.sort(errorInfoList);
		
		// Always true on a normal return; failures surface only as exceptions.
		return ret;
	}
	
	
	/**
	 * エラー情報リストを返す。
	 * 
	 * @return errorInfoList エラー情報リストを返す
	 */
	public List<DISKgetErrorLogInfoEx> getErrorInfoList() { return errorInfoList; }
	
	
	/**
	 * The set returned by the parent is extended in place. This controller's own fetch is
	 * therefore requested alongside the ones its models collect.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		
		//ローカルのデータモデルから収集したGET IFのSetを取得する(戻り値用の物)
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		//このDataController独自のGet種別を作成する
		SJmoGetKind_IF kind = new SJctrGetDISKgetErrorLogInfoEx(); 
		//範囲指定なし
		SJmoGetRange_IF range = null;
		//フィルタなし
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		// The kind is requested with a null range and an empty filter list, so no range or search
		// terms narrow the fetch.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		return set;
	}


	// ---------------------------------------------------------- 内部メソッド --
	/** 詳細ボタン押下 */
	private void detailAction() {

		// 選択された障害情報リストを取得
		SJctrTableDataModel alertsTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		// The selected rows become the properties dialog's pages, in the order this call returns
		// them. An empty selection reaches that dialog's checkStartData, which throws.
		List<?> selectedList = alertsTable.getSelectedRowDataOrder();

		Map<String, List<?>> map = new HashMap<>();
		// The key must match the one SJctrAlertPropertiesDC.checkStartData reads from its cache.
		map.put(SJctrAlertPropertiesDC.KEY_ALERT_LIST, selectedList);

		// 障害情報ダイアログの表示
		SJctrRelatedDispDataObject relatedObj = createDialog(
			SJctrAlertPropertiesDC.class,
			map
		);

		// ダイアログの更新
		addUpdateDisp(relatedObj);
	}
} // End of SJctrAlertsDC
