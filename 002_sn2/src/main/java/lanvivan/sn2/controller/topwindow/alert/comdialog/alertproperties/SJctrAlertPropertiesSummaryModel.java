/*
 * Fills the flat data object for one entry of the error list shown by the properties dialog. The
 * controller injects the list through setErrorInfoList, and makeDataObject shows index 0. While
 * the user pages, the controller calls makeSummary with other indexes. Each call formats the
 * fields through the owner's alert utility and overwrites the same eight keys.
 */
package lanvivan.sn2.controller.topwindow.alert.comdialog.alertproperties;

import java.util.List;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrAlertUtility;

/**
 *
 * 障害情報ダイアログ用Data Modelクラス
 *
 */
public class SJctrAlertPropertiesSummaryModel extends SJctrSimpleDataModel {

	
	// ---------------------------------------------------------- 定数定義 --
	/** 項目キー：エラーコード */
	public static final String KEY_ERRORCODE = "COM_ERRORCODE";
	
	/** 項目キー：日時 */
	public static final String KEY_DATE = "COM_DATE";
	
	/** 項目キー：エラーレベル */
	public static final String KEY_ERRORLEVEL = "COM_ERRORLEVEL";
	
	/** 項目キー：ステータス */
	public static final String KEY_STATUS = "COM_STATUS";
	
	/** 項目キー：部位 */
	public static final String KEY_ERRORSECTION = "COM_ERRORSECTION";
	
	/** 項目キー：内容 */
	public static final String KEY_ERRORDETAIL = "COM_ERRORDETAIL";
	
	/** 項目キー：場所 */
	public static final String KEY_LOCATION = "COM_LOCATION";
	
	/** 項目キー：ページ */
	public static final String KEY_PAGE = "COM_PAGE";

	
	/** エラー情報 */
	private List<DISKgetErrorLogInfoEx> selectErrorInfoList = null;
	
	/** 表示ページの初期値 */
	private final int colcPageOne = 1;

	
	
	/**
	 * Data Objectの作成を行う。
	 * 事項項目
	 * 1.障害情報概要マネージデータの作成
	 * 2.現在のページインデックス(0開始)：0
	 */
	@Override
	public void makeDataObject() {

		// 概要を作成
		makeSummary(0);
	}


	/**
	 * エラー情報概要を作成する。
	 * 
	 * @param currentIndex 表示ページインデックス
	 */
	public void makeSummary(int currentIndex) {

		
		// エラー情報から概要情報を取得
		DISKgetErrorLogInfoEx errorInfo = selectErrorInfoList.get(currentIndex);

		
		// The cast holds because SJctrAlertPropertiesDC is the controller that registers this
		// model. Under any other controller it would throw ClassCastException.
		SJctrAlertPropertiesDC dc = (SJctrAlertPropertiesDC)getDataController();
		SJctrAlertUtility util = dc.getOwner().getComUtility().getAlertUtility();
		
		// All display strings come from the shared alert utility; this class does no formatting of
		// its own.
		String errorCode = util.toDispErrorCode(errorInfo);
		String date = util.toDispDate(errorInfo);
		String errorLevel = util.toDispErrorLevel(errorInfo);
		String status = util.toDispStatus(errorInfo);
		String[] detail = util.getDetail(errorInfo);
		// The page text is one-based over the list size. Index 0 of 5 entries gives "1/5", and
		// index 4 gives "5/5".
		String page = Integer.toString(currentIndex + colcPageOne) + "/" + Integer.toString(selectErrorInfoList.size());
		
		
		// マネージデータ(障害情報概要)の取得
		SJctrDataObject sumData = getManageData();
		// 対象のエンティティに情報を設定
		sumData.setData(KEY_ERRORCODE, errorCode);
		sumData.setData(KEY_DATE, date);
		sumData.setData(KEY_ERRORLEVEL, errorLevel);
		sumData.setData(KEY_STATUS, status);
		// The detail array is read by position: 0 is the section, 1 the content and 2 the
		// location. getDetail must therefore return at least three elements.
		sumData.setData(KEY_ERRORSECTION, detail[0]);
		sumData.setData(KEY_ERRORDETAIL, detail[1]);
		sumData.setData(KEY_LOCATION, detail[2]);
		sumData.setData(KEY_PAGE, page);
		
		
		
	} // End of makeSummary



	/**
	 * エラー情報リストを設定する。
	 * 
	 * @param selectErrorInfoList エラー情報リスト
	 */
	public void setErrorInfoList(List<DISKgetErrorLogInfoEx> selectErrorInfoList) {
		
		// The list is stored by reference and must be set before makeDataObject runs. An index
		// outside it makes List.get throw IndexOutOfBoundsException.
		this.selectErrorInfoList = selectErrorInfoList;
		
	}


}
