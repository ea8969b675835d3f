/*
 * Counts the unfinished entries of the alert list dialog by error level and publishes the four
 * counts and their total as strings. It reads the list from SJctrAlertsDC, so that controller's
 * checkConstructData must have filled the list first. Entries the utility reports as completed are
 * skipped.
 */
package lanvivan.sn2.controller.topwindow.alert.comdialog.alerts;

import java.util.List;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrAlertUtility;

/**
 *
 * 障害一覧ダイアログ用Data Modelクラス
 *
 */
public class SJctrAlertsSummaryModel extends SJctrSimpleDataModel {

	
	// ---------------------------------------------------------- 定数定義 --
	/** 項目キー：AC-緊急 */
	public static final String KEY_NUM_ACUTE = "COM_NUM_ACUTE";
	
	/** 項目キー：DE-重度 */
	public static final String KEY_NUM_SERIOUS = "COM_NUM_SERIOUS";
	
	/** 項目キー：SE-障害 */
	public static final String KEY_NUM_MODERATE = "COM_NUM_MODERATE";
	
	/** 項目キー：RD-軽度 */
	public static final String KEY_NUM_SERVICE = "COM_NUM_SERVICE";
	
	/** 項目キー：合計 */
	public static final String KEY_TOTAL = "COM_TOTAL";
	
	
	/**
	 * Data Objectの作成を行う。
	 * 事項項目
	 * 1.各障害種別の集計情報を作成
	 */
	@Override
	public void makeDataObject() {
		
		// The counters are local and start at zero on every build, so rebuilding replaces the
		// values instead of adding to them.
		int countAcute = 0;
		int countSerious = 0;
		int countModerate = 0;
		int countService = 0;
		int countTotal = 0;
		
		
		// The cast holds because SJctrAlertsDC registers this model.
		SJctrAlertsDC dc = (SJctrAlertsDC)getDataController();
		SJctrAlertUtility util = dc.getOwner().getComUtility().getAlertUtility();
		
		List<DISKgetErrorLogInfoEx> errorInfoList = dc.getErrorInfoList();
		
		
		// The list is null until checkConstructData has run, so iterating it earlier would throw
		// NullPointerException.
		for(DISKgetErrorLogInfoEx errorInfo : errorInfoList) {
			
			// 未完了の障害のみ集計
			if(!util.isCompleted(errorInfo)) {
				
				// Levels 2 to 5 each feed one counter; any other level is only logged.
				int intErrorLevel = util.getErrorLevel(errorInfo);
				 
				switch(intErrorLevel) {
					case 2: // AC
						countAcute++;
						break;
						
					case 3: // DE
						countSerious++;
						break;
						
					case 4: // SE
						countModerate++;
						break;
						
					case 5: // RD
						countService++;
						break;
						
					// Unexpected levels are excluded from every counter, including the total.
					default:
						
						// ログに想定外のエラーレベルを出力
						SJctrLogUty.warn(SJctrAlertsSummaryModel.class.getSimpleName(), 
										 "makeDataObject", 
										 "ErrorLevel : 0x" + intErrorLevel);
						break;
				}
				
			}
		}
		
		// The total sums only the four buckets. For example, counts of 1, 0, 2 and 1 give 4, even
		// if another unfinished entry with an unexpected level was logged.
		countTotal = countAcute + countSerious + countModerate + countService;
		
		// ログに集計情報を出力
		SJctrLogUty.info(SJctrAlertsSummaryModel.class.getSimpleName(), 
						 "makeDataObject", 
						 "Acute : "    + countAcute
						 + ", Serious : "  + countSerious
						 + ", Moderate : " + countModerate
						 + ", Service : "  + countService
						 + ", Total : "    + countTotal
						 );
		
		
		// マネージデータ(障害情報概要)の取得
		SJctrDataObject sumData = getManageData();
		// 対象のエンティティに情報を設定
		sumData.setData(KEY_NUM_ACUTE, Integer.toString(countAcute));
		// All counts are stored as decimal strings.
		sumData.setData(KEY_NUM_SERIOUS, Integer.toString(countSerious));
		sumData.setData(KEY_NUM_MODERATE, Integer.toString(countModerate));
		sumData.setData(KEY_NUM_SERVICE, Integer.toString(countService));
		sumData.setData(KEY_TOTAL, Integer.toString(countTotal));
		
	}

}
