/*
 * Builds the display strings for the basic usable capacity dialog, keyed by a total key and
 * per-tier keys formed by appending a tier number. makeDataObject delegates to
 * makeDataObjectForBasicUsableCapa, which first seeds every key with "?" placeholders, then
 * fetches the pool detail and hands it to makeBasicUsableCapacity. That method fills only tier 1
 * with a real capacity and a usage ratio; tier 2, tier 3 and the totals are set to "-". Byte
 * values come from page counts times the pool page size, and getStrCapacity turns them into unit
 * strings.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 *  基本使用可能容量のデータモデルクラス
 *
 *  Page Based Tier Management Tier Property Pane 
 *  Basic Usable Capacity Dialogのモデルオブジェクト構築のクラス   
 */
public class SJctrBasicUsableCapacityDataModel extends SJctrSimpleDataModel {
	
    /**
     * プールの基本使用可能容量 合計データキー
     */
    private static final String KEY_TOTAL_BASIC_USABLE_CAPACITY_TOTAL = "COM_TOTAL_BASIC_USABLE_CAPACITY_TOTAL";

    /**
     * プールの基本使用可能容量 Tier別データキー（末尾にTier番号を付加）
     */
    private static final String KEY_TOTAL_BASIC_USABLE_CAPACITY_TIER = "COM_TOTAL_BASIC_USABLE_CAPACITY_TIER";

    /**
     * プールの使用可能容量 使用率 合計データキー
     */
    private static final String KEY_USED_BASIC_USABLE_CAPACITY_RATIO_TOTAL = "COM_USED_BASIC_USABLE_CAPACITY_RATIO_TOTAL";

    /**
     * プールの使用可能容量 使用率 Tier別データキー（末尾にTier番号を付加）
     */
    private static final String KEY_USED_BASIC_USABLE_CAPACITY_RATIO_TIER = "COM_USED_BASIC_USABLE_CAPACITY_RATIO_TIER";

    /**
     * Tier1
     */
    private static final int TIER1 = 1;
    
    /**
     * 表示内容作成
     */
    @Override
    protected void makeDataObject() {
		// 基本使用可能容量 
    	makeDataObjectForBasicUsableCapa();
    }
	
    /**
     * 基本使用可能容量 画面表示用のデータ作成
     */
    private  void makeDataObjectForBasicUsableCapa() {
    	// %
	    String percent = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
	    		getComUtility(), SJctrPbTsmGuidance.PERCENT);
	    // (
	    String lLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
    			getComUtility(), SJctrPbTsmGuidance.BRACKET_L_LEFT);
    	// )
	    String lRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
    			getComUtility(), SJctrPbTsmGuidance.BRACKET_L_RIGHT);
    	// データの初期化
	    String strInitialize = "? "+ lLeft +"?" + " " + percent + lRight;
	    // Placeholders go in before the pool is read, so each key already holds "?" and
	    // makeBasicUsableCapacity only has to overwrite it.
	    getManageData().setData(KEY_TOTAL_BASIC_USABLE_CAPACITY_TOTAL,
	    		"?");
	    SJctrPbTsmUtility.initializeTierData(
	    		this, KEY_TOTAL_BASIC_USABLE_CAPACITY_TIER, "?");
	    // The ratio placeholder is built from the localized percent and bracket strings, giving
	    // the same "value (ratio percent)" layout as the computed tier-1 text.
	    getManageData().setData(KEY_USED_BASIC_USABLE_CAPACITY_RATIO_TOTAL,
	    		strInitialize);
	    SJctrPbTsmUtility.initializeTierData(
	    		this, KEY_USED_BASIC_USABLE_CAPACITY_RATIO_TIER, strInitialize);
	    // プール情報取得
	    SJmoPoolDetail poolDetail = SJctrPbTsmUtility.getPoolDetail(
	    		getDataController());
	    // 基本使用可能容量設定
	    makeBasicUsableCapacity(poolDetail);
    }
	
	/**
     * 基本使用可能容量の設定
     * @param poolDetail プール情報
     */
    private void makeBasicUsableCapacity(SJmoPoolDetail poolDetail) {
            
        // %
        String percent = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
                				getComUtility(), SJctrPbTsmGuidance.PERCENT);
        // (
        String lLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
                				getComUtility(), SJctrPbTsmGuidance.BRACKET_L_LEFT);
        // )
        String lRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
        						getComUtility(), SJctrPbTsmGuidance.BRACKET_L_RIGHT);
        
	    // Tier ごとのプールの情報
	    ArrayList<SJmoPoolTierInfo> alTierInfo = poolDetail.getAlTierInfo();
	    
	    // Tier1の最大容量
		long lActualTotalPages = 0;      
		// Tier1の使用容量
		long lActualUsedPages = 0;
	    // Takes the page counts from the first entry whose tier number is 1. If the list is null
	    // or empty, or has no tier 1, both counts stay 0.
	    if(null != alTierInfo && 0 < alTierInfo.size()){
	    	for(SJmoPoolTierInfo tierInfo : alTierInfo){
		    		// Tier1の場合：使用可能容量情報設定
		    	if (tierInfo.getSTierNum() == TIER1) {
			    	// Tier1の最大容量取得 
			    	lActualTotalPages = tierInfo.getLActualTotalPages();
		    		//Tier1の使用容量
		    		lActualUsedPages = tierInfo.getLActualUsedPages();
		    		break;
		    	}
	    	}
	    }
        
        // プールのユーザーエリア装着ページ数
        long lPoolFmcActualPages = poolDetail.getLPoolFmcActualPages();
	    // プールのページサイズ
        long lPoolPageSize = poolDetail.getPageSize();
	    
        // Tier=1:ユーザーエリア装着容量
        long lPoolCapa = lActualTotalPages * lPoolPageSize;
        // プールのユーザーエリア装着容量：最大容量設定
        String strTotalCapacity = "?";
        // A zero value from getLPoolFmcActualPages shows "-" instead of a size. Otherwise the
        // tier-1 pages times the page size are formatted; for example, 100 pages of size 42 pass
        // 4200 to getStrCapacity.
        if (lPoolFmcActualPages == 0) {
        	strTotalCapacity = "-";
        } else {
        	strTotalCapacity = getStrCapacity(lPoolCapa);
        }

        // プールの使用可能容量 TIER1
        getManageData().setData(KEY_TOTAL_BASIC_USABLE_CAPACITY_TIER + TIER1, strTotalCapacity);

        // Tier 2, tier 3 and the total are always "-", whatever the pool holds.
        getManageData().setData(KEY_TOTAL_BASIC_USABLE_CAPACITY_TIER + 2, "-");
        getManageData().setData(KEY_TOTAL_BASIC_USABLE_CAPACITY_TIER + 3, "-");
        getManageData().setData(KEY_TOTAL_BASIC_USABLE_CAPACITY_TOTAL, "-");


        // 使用可能容量設定
        String strUsedCapacityRatio = "? " + lLeft + "?" + " " + percent + lRight;
	    // This is the same zero test as for the total capacity, so both tier-1 cells show "-"
	    // together.
	    if (lPoolFmcActualPages == 0) {
        	strUsedCapacityRatio = "- " + lLeft + "-" + " " + percent + lRight;
        } else {
	    	// Tier=1:ユーザーエリア使用容量計
	        long lPoolUsedCapa = lActualUsedPages * lPoolPageSize;
	        // 計算式に従って、ユーザプール使用容量 を変換
	        String strUsedCapacity = getStrCapacity(lPoolUsedCapa);
	        // 使用率計算を行う
	        SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();
	        // The ratio is computed from the used and total byte values, both scaled by the same
	        // page size; 30 used pages of 100 therefore compare 30×size with 100×size.
	        String strUsedRatio = poolUtility.capaRatioCalculation(
	        		lPoolUsedCapa, lPoolCapa);

	        // ユーザープールの使用可能容量設定
	        strUsedCapacityRatio = strUsedCapacity + " " + lLeft + strUsedRatio + percent + lRight;
        } 
	        
         // TIER1
        getManageData().setData(
        		KEY_USED_BASIC_USABLE_CAPACITY_RATIO_TIER  + TIER1 , strUsedCapacityRatio);
        
        // 使用可能容量 を「-」で表示
        // TIER2
	    getManageData().setData(
	    		KEY_USED_BASIC_USABLE_CAPACITY_RATIO_TIER + 2,"-");
        // TIER3
	    getManageData().setData(
	    		KEY_USED_BASIC_USABLE_CAPACITY_RATIO_TIER + 3,"-");
        // 合計
	    getManageData().setData(KEY_USED_BASIC_USABLE_CAPACITY_RATIO_TOTAL,"-");
        
    }
    /**
     * プールの容量を単位付きに変換して返す。
     * 
     * @param lCapacity プールの容量
     * @return strCapacity プールの容量
     */
    private String getStrCapacity(long lCapacity) {
        // Used only as the tag for the log entry below.
        String strFuncName = "getStrCapacity";


        // プールの容量
        String strCapacity = "?";
        // A negative value is logged and returns "?"; zero and positive values are converted. A
        // page-times-size product that wrapped past the long maximum into a negative number would
        // also end here.
        if (lCapacity > -1L) {

    	    // プールの容量(戻り値取得用)
    	    long lBlock;
        	
        	// プールの容量の単位付変換
        	SJctrCapacityUtility capaUtility = getComUtility().getCapacityUtility();
        	// Passes the value to valueOf with UNIT.KB, then formats the returned figure with
        	// toUnitString.
        	lBlock = capaUtility.valueOf(
        			lCapacity, SJctrCapacityUtility.UNIT.KB);
        	strCapacity = capaUtility.toUnitString(lBlock);
        } else {
        	getLogUty().putlog(strFuncName, "lCapacity is illegal");
        }
        return strCapacity;
    }
}
