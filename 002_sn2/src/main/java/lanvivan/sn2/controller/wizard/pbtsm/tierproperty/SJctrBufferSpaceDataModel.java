/*
 * Fills the buffer space percentages for new page assignment and tier relocation, one key per tier
 * number. makeDataObject first seeds both key sets with "? %" through initializeTierData, then
 * reads the pool detail. makeBufferSpace writes a value for each non-null tier entry. After that,
 * makeUnmountedTierData writes "- %" for tiers not mounted. The percent string comes from the
 * guidance lookup and is appended after each value with a space.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 *  バッファ領域のデータモデルクラス
 *
 *  Page Based Tier Management Tier Property Pane 
 *   Buffer Space
 */
public class SJctrBufferSpaceDataModel extends SJctrSimpleDataModel {
    /**
     * Buffer Space 新規ページ割当データキー
     */
    private static final String KEY_NEW_PAGE_ASSIGNMENT_TIER = "COM_NEW_PAGE_ASSIGNMENT_TIER";
    /**
     * Buffer Space ティア再配置データキー
     */
    private static final String KEY_TIER_RELOCATION_TIER = "COM_TIER_RELOCATION_TIER";
    
    /**
     * 表示内容作成
     */
    @Override
    protected void makeDataObject() {
        // %
        String percent = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(),
                							SJctrPbTsmGuidance.PERCENT);
	    // データの初期化
        String strInitialize = "? " + percent;
        // Both key sets are seeded before the pool is read, so any tier that makeBufferSpace does
        // not reach keeps the "? %" placeholder.
        SJctrPbTsmUtility.initializeTierData(this, KEY_NEW_PAGE_ASSIGNMENT_TIER,
        		strInitialize);
        SJctrPbTsmUtility.initializeTierData(this, KEY_TIER_RELOCATION_TIER,
        		strInitialize);

        // プール情報取得       
	    SJmoPoolDetail poolDetail = SJctrPbTsmUtility.getPoolDetail(getDataController());
	    
	    // Tier ごとのプール情報取得
	    ArrayList<SJmoPoolTierInfo> alTierInfo = poolDetail.getAlTierInfo();
	    
	    // Buffer Space のデータ作成
	    // 新規ページ割当 & ティア再配置
	    makeBufferSpace(alTierInfo);
	    
		// 非搭載のTierは - % で表示
        String strUnmounted = "- " + percent;
        // 新規ページ割当
        SJctrPbTsmUtility.makeUnmountedTierData(this, 
                                            KEY_NEW_PAGE_ASSIGNMENT_TIER,
                                            strUnmounted);
        // ティア再配置
        SJctrPbTsmUtility.makeUnmountedTierData(this,
                                            KEY_TIER_RELOCATION_TIER,
                                            strUnmounted);
    }
    
    /**
     * バッファ領域データ作成
     * @param alTierInfo Tier ごとのプール情報
     */
    private void makeBufferSpace(ArrayList<SJmoPoolTierInfo> alTierInfo) {
        // This is the tag for both log messages in this method.
        String strFuncName = "makeBufferSpace";

        // プールユーティリティ
        SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();
        
        // %
        String percent = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(),
                							SJctrPbTsmGuidance.PERCENT);
        
        // A null or empty tier list only logs a message, leaving the placeholders in place.
        if (null != alTierInfo && 0 < alTierInfo.size()) {
        	// Tier 情報を順次読み込む
            for (SJmoPoolTierInfo tierInfo : alTierInfo) {
            	// Null entries are logged and skipped, and the loop goes on to the rest of the
            	// list. Each key suffix is the tier number in decimal; for example, tier 2 gives
            	// COM_NEW_PAGE_ASSIGNMENT_TIER2. Both utility calls receive the whole list plus
            	// this tier number and false.
            	if (null != tierInfo) {
            		// Tier 番号
            		short sTierNum = tierInfo.getSTierNum();
            		
            		// Tier 番号の文字列
            		String strTierNum = String.valueOf(sTierNum);
            		
            		// 新規ページ割当
            		String strNewPageAssignment = 
            			poolUtility.getStrBufferSpaceForNewPage(
            					alTierInfo, sTierNum, false) + " " + percent;
            		
            		// 新規ページ割当を画面にセットする
            		getManageData().setData(KEY_NEW_PAGE_ASSIGNMENT_TIER + strTierNum, 
            									strNewPageAssignment);
            		
            		// ティア再配置
            		String strTierRelocation = 
            			poolUtility.getStrBufferSpaceForRelocation(
            					alTierInfo, sTierNum, false) + " " + percent;
            		
            		// ティア再配置を画面にセットする
            		getManageData().setData(KEY_TIER_RELOCATION_TIER + strTierNum, 
            									strTierRelocation);
            	} else {
            		// The entry is skipped, so this tier's keys keep whatever value they held
            		// before.
            		getLogUty().putlog(strFuncName, "tierInfo is null");
            	}
            }
        } else {
        	// Logged and left as is; the unmounted-tier pass in makeDataObject still runs
        	// afterwards.
        	getLogUty().putlog(strFuncName, "alTierInfo is null or size zero");
        }
        
    }
}
