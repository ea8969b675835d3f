/*
 * Builds the "used capacity (ratio)" display strings for a pool under a tiering policy, one for
 * the whole pool and one per tier, and stores them in the managed data under a total key and under
 * the tier key plus a one-based tier number. makeDataObjectForTieringPolicy first writes "?"
 * placeholders for the total and every tier. It then reads the pool detail and the per-policy page
 * info and overwrites the placeholders with computed values. Last, it asks the utility to write
 * dash strings for unmounted tiers. Every capacity is a page count times the pool page size, and
 * every ratio comes from the pool utility's capaRatioCalculation.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.POOLgetPagesEachTierInfo;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * <PRE>
 * 概要： 使用済容量・割合（階層化ポリシー用）のData Model。
 * </PRE>
 */
public class SJctrUsedCapacityRatioTieringPolicyDataModel extends SJctrSimpleDataModel
{
	/** 使用済容量・割合の合計 */
	private static final String KEY_USED_CAPACITY_RATIO_TIERING_POLICY_TOTAL = "COM_USED_CAPACITY_RATIO_TIERING_POLICY_TOTAL";
	
	/** 使用済容量・割合のTier毎情報 */
	private static final String KEY_USED_CAPACITY_RATIO_TIERING_POLICY_TIER = "COM_USED_CAPACITY_RATIO_TIERING_POLICY_TIER";
	
	public void makeDataObjectForTieringPolicy()
	{
		// The percent sign and the two bracket strings come from guidance, so the brackets are
		// whatever those entries hold; each helper fetches the same three strings again.
		String strPercent = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.PERCENT);
		String strBracketLLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.BRACKET_L_LEFT);
		String strBracketLRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.BRACKET_L_RIGHT);
		
		// 初期データ設定
		String strInitialize = "? " + strBracketLLeft + "?" + " " + strPercent + strBracketLRight;
		// The placeholder goes in before any pool data is read, so the total key has a value even
		// if later steps write nothing; makeCapacityTieringPolicyTotal overwrites it.
		getManageData().setData(KEY_USED_CAPACITY_RATIO_TIERING_POLICY_TOTAL, strInitialize);
		
		// 初期データ(Tier毎)設定
		SJctrPbTsmUtility.initializeTierData(this, KEY_USED_CAPACITY_RATIO_TIERING_POLICY_TIER, strInitialize);
		
		
		///// 集計処理
		// プール詳細情報を取得
		SJmoPoolDetail poolDetail = SJctrPbTsmUtility.getPoolDetail(getDataController());

		// Tier entries are matched to the page-info array by list index, so index 0 here pairs
		// with element 0 of the per-tier page info.
		ArrayList<SJmoPoolTierInfo> alTierInfo = poolDetail.getAlTierInfo();
		// Pool capacity is pages times page size; for example, 1000 pages of size 42 give 42000.
		long lPoolPages = poolDetail.getPoolPages(); // プールページ数
		long lPoolPageSize =  poolDetail.getPageSize(); // プールページサイズ
		
		// This one object supplies both the policy's used page count for the total and the
		// per-tier page array for the per-tier strings.
		SJctrPoolGetPagesEachPolicyInfo pagesEachPolicyInfo = SJctrPbTsmUtility.getPagesEachPolicyInfo(getDataController());
		
		// 使用済容量・割合（合計）を設定
		makeCapacityTieringPolicyTotal(pagesEachPolicyInfo, lPoolPages, lPoolPageSize);
		// Tier毎の使用済容量・割合を設定
		POOLgetPagesEachTierInfo[] pagesEachTierInfoList = (POOLgetPagesEachTierInfo[])pagesEachPolicyInfo.getObjTierPagesInfo();
		// Only tiers with both a page-info entry and a tier-info entry are overwritten; any other
		// tier keeps its "?" placeholder.
		makeCapacityTieringPolicyEachTier(pagesEachTierInfoList, alTierInfo, lPoolPageSize);
		
		String strBar = "-";
		// The same pattern as the placeholder, but with "-" in place of "?".
		String strUnmounted = strBar + " " + strBracketLLeft + strBar + " " +  strPercent + strBracketLRight;
		// unmounted tier
		SJctrPbTsmUtility.makeUnmountedTierData(this, KEY_USED_CAPACITY_RATIO_TIERING_POLICY_TIER, strUnmounted);
	}

	/**
	 * Used and total capacity both scale by the same page size. With 250 used pages out of 1000,
	 * the two capacities stand at 1:4, and capaRatioCalculation turns that pair into the ratio
	 * text.
	 */
	private void makeCapacityTieringPolicyTotal(SJctrPoolGetPagesEachPolicyInfo pagesEachPolicyInfo, long lPoolPages, long lPoolPageSize)
	{
		String strPercent = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.PERCENT);
		String strBracketLLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.BRACKET_L_LEFT);
		String strBracketLRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.BRACKET_L_RIGHT);
		
		SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();
		
		// 容量
		long lPoolCapa = lPoolPages * lPoolPageSize;
		
		////////////////
		// POLICY
		////////////////
		long lPolicyUsedPages = pagesEachPolicyInfo.getLPolicyUsedPages();
		long lPolicyUsedCapa = lPolicyUsedPages * lPoolPageSize;
		
		// 文字列変換
		String strPolicyUsed = getStrCapacity(lPolicyUsedCapa);
		// 使用済容量・割合　算出
		String strUsedRatio = poolUtility.capaRatioCalculation(lPolicyUsedCapa, lPoolCapa);
		// Result format: capacity string, a space, left bracket, ratio, percent sign, right
		// bracket.
		String strUsedCapacityRatio = strPolicyUsed + " " + strBracketLLeft + strUsedRatio + strPercent + strBracketLRight;
		getManageData().setData(KEY_USED_CAPACITY_RATIO_TIERING_POLICY_TOTAL, strUsedCapacityRatio);
		
	}
	
	/**
	 * The loop runs up to the shorter of the two lists, so extra entries in either list are
	 * ignored. A null entry at an index is logged and skipped, and the placeholder stays for that
	 * tier.
	 */
	private void makeCapacityTieringPolicyEachTier(POOLgetPagesEachTierInfo[] pagesEachTierInfoList, ArrayList<SJmoPoolTierInfo> alTierInfo, long lPoolPageSize)
	{
		String strFuncName = "makeCapacityTieringPolicy";
		
		String strPercent = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.PERCENT);
		String strBracketLLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.BRACKET_L_LEFT);
		String strBracketLRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.BRACKET_L_RIGHT);
		
		SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();
		
		// If either list is null, only a log line is written and every tier keeps its placeholder.
		if(null != pagesEachTierInfoList && null != alTierInfo){
			//　TIER毎の used capacity を算出、出力
			for(int iTier = 0; (iTier < alTierInfo.size() && iTier < pagesEachTierInfoList.length); iTier++){
				
				// page情報
				POOLgetPagesEachTierInfo pageInfo = pagesEachTierInfoList[iTier];
				// tier情報
				SJmoPoolTierInfo tierInfo = alTierInfo.get(iTier);
				
				if(null != pageInfo && null != tierInfo){
					
					// Keys are one-based: iTier 1 writes to
					// "COM_USED_CAPACITY_RATIO_TIERING_POLICY_TIER2".
					String strTierNum = String.valueOf(iTier + 1);
					
					////////////////
					//  TOTAL
					////////////////
					//　Tierの合計 
					long lTotalTier = tierInfo.getLTotalTier();
					// A tier's total capacity is its total page count times the pool page size;
					// used capacity below uses the same factor, so the ratio equals the page
					// ratio.
					long lTotalPage = lTotalTier * lPoolPageSize;
					
					////////////////
					// USED 
					////////////////
					long lTierUsedPages = pageInfo.getLTierUsedPages();
					long lTierUsed = lTierUsedPages* lPoolPageSize;
					
					// 文字列変換
					String strPolicyUsed = getStrCapacity(lTierUsed);
					// 使用済容量・割合　算出
					String strUsedRatio = poolUtility.capaRatioCalculation(lTierUsed, lTotalPage);
					String strUsedCapacityRatio = strPolicyUsed + " " + strBracketLLeft + strUsedRatio + strPercent + strBracketLRight;
					
					getManageData().setData(KEY_USED_CAPACITY_RATIO_TIERING_POLICY_TIER + strTierNum, strUsedCapacityRatio);
					
				} else {
					getLogUty().putlog(strFuncName,"pagesEachTierInfoList[" + iTier + "] or alTierInfo[" + iTier + "] is null");
				}
			}
		} else {
			getLogUty().putlog(strFuncName, "pagesEachTierInfoList is null or alTierInfo is null");
		}
	}
	
	/** 数値からUnit単位を考慮した文字列に変換
	 * @param lCapacity
	 * @return 容量文字列（不正値の場合は"?"）
	 */
	private String getStrCapacity(long lCapacity)
	{
		String strFuncName = "getStrCapacity";
		
		// "?" is returned unchanged for a negative capacity; 0 passes the check and is formatted.
		String strCapacity = "?";
		
		if(lCapacity > -1){
			// 容量単位変換ユーティリティ取得
    		SJctrCapacityUtility capaUtility = getComUtility().getCapacityUtility();
    		// 容量単位変換
    		long lBlock = capaUtility.valueOf(lCapacity, SJctrCapacityUtility.UNIT.KB);
    		// The capacity is handed to the capacity utility with the KB unit, and the value it
    		// returns is formatted as a unit string.
    		strCapacity = capaUtility.toUnitString(lBlock);
		} else {
			getLogUty().putlog(strFuncName, "lCapacity is illegal");
		}
		
		return strCapacity;
	}
}
