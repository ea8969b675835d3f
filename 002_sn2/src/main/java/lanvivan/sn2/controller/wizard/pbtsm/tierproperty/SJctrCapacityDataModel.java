/*
 * Fills the screen's data map with capacity display strings, either for a whole pool or for a
 * V-VOL in that pool, as chosen by makeDataObject from the screen ID. Each path first writes "?"
 * placeholders for the total keys and every tier key. It then overwrites them with values computed
 * from the pool detail, and for a V-VOL also from its relation info. Last, it calls
 * makeUnmountedTierData with "-" strings, so anything it writes replaces earlier values for those
 * keys. Capacities are page counts times a page size, formatted by getStrCapacity, and ratios come
 * from capaRatioCalculation.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.AouVolTierInfo;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * Data model holding the total and used capacity of a pool or V-VOL, in total and per tier.
 */
@SuppressWarnings("serial")
public class SJctrCapacityDataModel extends SJctrSimpleDataModel {

	// DataModelKey
	private final static String	KEY_TOTAL_CAPACITY_TOTAL		= "COM_TOTAL_CAPACITY_TOTAL";
	/**
	 * Per-tier keys get a tier number appended, for example KEY_TOTAL_CAPACITY_TIER + "1".
	 */
	private final static String	KEY_TOTAL_CAPACITY_TIER			= "COM_TOTAL_CAPACITY_TIER";
	/**
	 * Values under the used-ratio keys take the form: used capacity, a space, then the ratio and
	 * percent sign inside the bracket guidance strings.
	 */
	private final static String	KEY_USED_CAPACITY_RATIO_TOTAL	= "COM_USED_CAPACITY_RATIO_TOTAL";
	private final static String	KEY_USED_CAPACITY_RATIO_TIER	= "COM_USED_CAPACITY_RATIO_TIER";

	/**
	 * Builds the capacity data for the pool screen or, otherwise, for the V-VOL screen.
	 */
	@Override
	protected void makeDataObject(){
		// Any screen ID other than 2305 takes the V-VOL path.
		int iTransitionDispID = SJctrPbTsmUtility.getAgencyScreenId(getDataController());
		
		// 2305: screen opened for a pool
		if ( iTransitionDispID == 2305 ){
			makeDataObjectForPool();
		} else {
			makeDataObjectForVVol();
		}
	}
	
	/**
	 * Builds pool-wide and per-tier capacity strings from the pool detail, after setting
	 * placeholders that stay in place for any key a later step does not write.
	 */
	private void makeDataObjectForPool(){
		// Default values shown when the data cannot be obtained
		String sPercent  = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
				getComUtility(), SJctrPbTsmGuidance.PERCENT );
		String sBracketLLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
				getComUtility(), SJctrPbTsmGuidance.BRACKET_L_LEFT );
		String sBracketLRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
				getComUtility(), SJctrPbTsmGuidance.BRACKET_L_RIGHT );
		String sIllegal = "?";
		// If the guidance strings were "(", ")" and "%", this would read "? (? %)".
		String strInitialize = sIllegal + " " + sBracketLLeft + sIllegal + " " + sPercent + sBracketLRight;
		
		// Defaults are written before the pool detail is read. If the per-tier list turns out
		// empty, the tier keys keep these values.
		getManageData().setData( KEY_TOTAL_CAPACITY_TOTAL, sIllegal );
		SJctrPbTsmUtility
				.initializeTierData( this, KEY_TOTAL_CAPACITY_TIER, sIllegal );
		getManageData().setData( KEY_USED_CAPACITY_RATIO_TOTAL,
				strInitialize );
		SJctrPbTsmUtility.initializeTierData( this,
				KEY_USED_CAPACITY_RATIO_TIER, strInitialize );

		// Pool information
		SJmoPoolDetail oPoolDetail = SJctrPbTsmUtility.getPoolDetail( getDataController() );

		// Total capacity
		makeCapacityTotalForPool( oPoolDetail );

		// Capacity of each tier
		ArrayList<SJmoPoolTierInfo> alTierInfo = oPoolDetail.getAlTierInfo();
		// The pool page size is shared by the total and the per-tier computations.
		long lPoolPageSize = oPoolDetail.getPageSize();
		makeCapacityEachTierForPool(alTierInfo, lPoolPageSize);

		// Values shown for unmounted tiers
		String sUnmountedCapacityTier = "-";
		// With the same example guidance strings, this reads "- (- %)".
		String sUnmountedCapacityRatioTier = sUnmountedCapacityTier + " "
				+ sBracketLLeft + sUnmountedCapacityTier + " " + sPercent
				+ sBracketLRight;
		// Runs after the real values are set, so whatever it writes for a tier key is the final
		// value.
		SJctrPbTsmUtility.makeUnmountedTierData(this, KEY_TOTAL_CAPACITY_TIER,
				sUnmountedCapacityTier);
		SJctrPbTsmUtility.makeUnmountedTierData(this,
				KEY_USED_CAPACITY_RATIO_TIER, sUnmountedCapacityRatioTier);
	}


	/**
	 * Sets the total and used capacity of the pool.
	 */
	private void makeCapacityTotalForPool( SJmoPoolDetail oPoolDetail ){
		String percent  = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
		SJctrPbTsmGuidance.PERCENT );
		String bracketLLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.BRACKET_L_LEFT );
		String bracketLRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.BRACKET_L_RIGHT );

		SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();

		// Total capacity
		long lPoolPageSize = oPoolDetail.getPageSize();
		long lPoolPages    = oPoolDetail.getPoolPages();
		// Capacity is the page count times the page size. For example, 1000 pages of size 42 give
		// 42000, which getStrCapacity then treats as a KB amount.
		long lPoolCapa  = lPoolPages * lPoolPageSize;
		String strTotalCapacity = getStrCapacity( lPoolCapa );
		getManageData().setData( KEY_TOTAL_CAPACITY_TOTAL, strTotalCapacity );

		// Used capacity and ratio
		long lPoolUsedPages = oPoolDetail.getPoolUsedPages();
		long lPoolUsedCapa  = lPoolUsedPages * lPoolPageSize;
		String strUsedCapacity = getStrCapacity( lPoolUsedCapa );
		// The ratio is computed from the raw long values, not from the formatted strings.
		String strUsedRatio = poolUtility.capaRatioCalculation( lPoolUsedCapa,
				lPoolCapa );
		String strUsedCapacityRatio = strUsedCapacity + " " + bracketLLeft
				+ strUsedRatio + percent + bracketLRight;
		getManageData().setData( KEY_USED_CAPACITY_RATIO_TOTAL,
				strUsedCapacityRatio );
		
	}

	/**
	 * Sets the total and used capacity of each tier of the pool.
	 */
	private void makeCapacityEachTierForPool( ArrayList<SJmoPoolTierInfo> alTierInfo, long lPoolPageSize ){
		String strFuncName = "makeCapacityEachTierForPool";
		
		String percent  = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
		SJctrPbTsmGuidance.PERCENT );
		String bracketLLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.BRACKET_L_LEFT );
		String bracketLRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.BRACKET_L_RIGHT );
		String strTotalCapacity;
		String strUsedCapacity;
		String strUsedCapacityRatio;

		SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();

		// A null or empty list is only logged, and the "?" tier placeholders from the caller
		// remain.
		if( null == alTierInfo || 0 >= alTierInfo.size() ){
			getLogUty().putlog( strFuncName, "alTierInfo is null or size zero" );
		} else {
			for( SJmoPoolTierInfo tierInfo : alTierInfo ){
				// The key suffix is the tier's own number, not its position in the list.
				short    sTierNum = tierInfo.getSTierNum();
				String   strTierNum = String.valueOf( sTierNum );
		
				// Total capacity of the tier
				long lTotalTier   = tierInfo.getLTotalTier();
				// Tier capacity is the tier's page count times the pool page size. For example,
				// 200 × 42 = 8400.
				long lTotalPage = lTotalTier * lPoolPageSize;
				strTotalCapacity = getStrCapacity( lTotalPage );
				getManageData().setData( KEY_TOTAL_CAPACITY_TIER + strTierNum,
						strTotalCapacity );
		
				// Used capacity and ratio of the tier
				long   lUseTier = tierInfo.getLUseTier();
				long   lUsedPage = lUseTier * lPoolPageSize;
				strUsedCapacity = getStrCapacity( lUsedPage );
				// Each tier's used ratio is measured against that tier's own total, not the pool
				// total.
				String strUsedRatio = poolUtility.capaRatioCalculation( lUsedPage, lTotalPage );
				strUsedCapacityRatio = strUsedCapacity + " " + bracketLLeft
						+ strUsedRatio + percent + bracketLRight;
				getManageData().setData( KEY_USED_CAPACITY_RATIO_TIER
						+ strTierNum, strUsedCapacityRatio );
			}
		}
	}

	
	/**
	 * Like the pool path, but used capacities come from the V-VOL's page counts and page size,
	 * while totals still come from the pool.
	 */
	private void makeDataObjectForVVol(){
		// Default values shown when the data cannot be obtained
		String sPercent  = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
				getComUtility(), SJctrPbTsmGuidance.PERCENT );
		String sBracketLLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
				getComUtility(), SJctrPbTsmGuidance.BRACKET_L_LEFT );
		String sBracketLRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr(
				getComUtility(), SJctrPbTsmGuidance.BRACKET_L_RIGHT );
		String sIllegal = "?";
		String strInitialize = sIllegal + " " + sBracketLLeft + sIllegal + " " + sPercent + sBracketLRight;
		
		getManageData().setData( KEY_TOTAL_CAPACITY_TOTAL, sIllegal );
		SJctrPbTsmUtility
				.initializeTierData( this, KEY_TOTAL_CAPACITY_TIER, sIllegal );
		getManageData().setData( KEY_USED_CAPACITY_RATIO_TOTAL,
				strInitialize );
		SJctrPbTsmUtility.initializeTierData( this,
				KEY_USED_CAPACITY_RATIO_TIER, strInitialize );
		
		// Pool information
		SJmoPoolDetail oPoolDetail = SJctrPbTsmUtility.getPoolDetail( getDataController() );
		// Pool tiers supply the per-tier totals, and the V-VOL tier array supplies the per-tier
		// usage.
		ArrayList<SJmoPoolTierInfo> alTierInfo = oPoolDetail.getAlTierInfo();
		
		// V-VOL information
		SJctrPoolGetAouVolRelationInfo oAouVolInfo = SJctrPbTsmUtility.getAouVolRelationInfo( getDataController() );

		// Total capacity
		makeCapacityTotalForVVol( oAouVolInfo, oPoolDetail );

		// Capacity of each tier
		AouVolTierInfo[] aouVolTierInfoList = (AouVolTierInfo[])oAouVolInfo.getObjAouVolTierInfo();
		// The V-VOL page size is used for used capacities and the pool page size for totals, so
		// the two may differ.
		long lVVolPageSize = oAouVolInfo.getLPageCapa();
		long lPoolPageSize = oPoolDetail.getPageSize();
		makeCapacityEachTierForVVol( aouVolTierInfoList, lVVolPageSize, alTierInfo, lPoolPageSize );
		
		// Values shown for unmounted tiers
		String sUnmountedCapacityTier = "-";
		String sUnmountedCapacityRatioTier = sUnmountedCapacityTier + " "
				+ sBracketLLeft + sUnmountedCapacityTier + " " + sPercent
				+ sBracketLRight;
		SJctrPbTsmUtility.makeUnmountedTierData(this, KEY_TOTAL_CAPACITY_TIER,
				sUnmountedCapacityTier);
		SJctrPbTsmUtility.makeUnmountedTierData(this,
				KEY_USED_CAPACITY_RATIO_TIER, sUnmountedCapacityRatioTier);
	}

	/**
	 * Sets the pool's total capacity and the capacity used by the V-VOL.
	 */
	private void makeCapacityTotalForVVol( SJctrPoolGetAouVolRelationInfo oAouVolRelationInfo,
			SJmoPoolDetail poolDetail ){
		String percent  = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.PERCENT );
		String bracketLLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.BRACKET_L_LEFT );
		String bracketLRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.BRACKET_L_RIGHT );

		SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();
		
		long lPoolPageSize = poolDetail.getPageSize();
		long lVvolPageSize = oAouVolRelationInfo.getLPageCapa();
		long lPoolPages = poolDetail.getPoolPages();
		// The total shown is the whole pool's capacity. The ratio below is therefore the V-VOL's
		// usage as a share of the pool.
		long lTotalCapa = lPoolPages * lPoolPageSize;
		
		// Total capacity
		String strTotalCapacity = getStrCapacity( lTotalCapa );
		getManageData().setData( KEY_TOTAL_CAPACITY_TOTAL, strTotalCapacity );

		// Used capacity and ratio
		long lUsedPages = oAouVolRelationInfo.getLUsedPage();
		// For example, 500 used pages × a V-VOL page size of 42 gives 21000. Against a pool total
		// of 42000, the ratio is computed from 21000 and 42000.
		long lUsedCapa  = lVvolPageSize * lUsedPages;
		String strUsedCapacity = getStrCapacity( lUsedCapa );
		String strUsedRatio = poolUtility.capaRatioCalculation( lUsedCapa,	lTotalCapa );
		String strUsedCapacityRatio = strUsedCapacity + " " + bracketLLeft
				+ strUsedRatio + percent + bracketLRight;
		getManageData().setData( KEY_USED_CAPACITY_RATIO_TOTAL,
				strUsedCapacityRatio );
	}

	/**
	 * Sets each tier's total capacity and the capacity the V-VOL uses in it.
	 */
	private void makeCapacityEachTierForVVol( AouVolTierInfo[]  aouVolTierInfoList,
			long                       lVVolPageSize,
			ArrayList<SJmoPoolTierInfo> alTierInfo,
			long                       lPoolPageSize ){
		String strFuncName = "makeCapacityEachTierForVVol";
		
		String strPercent  = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.PERCENT );
		String strBracketLLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.BRACKET_L_LEFT );
		String strBracketLRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.BRACKET_L_RIGHT );

		SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();
		
		// Only null is rejected here. An empty array or list simply runs the loop zero times,
		// leaving the placeholders.
		if( null == aouVolTierInfoList || null == alTierInfo ){
			getLogUty().putlog( strFuncName, "aouVolTierInfoList is null or alTierInfo is null" );
		} else {
			// Entries are paired by index, and the loop stops at the shorter length. For example,
			// 3 V-VOL tier entries and 2 pool tiers fill only tiers 1 and 2.
			for( int iTier = 0;
			         ( iTier < aouVolTierInfoList.length && iTier < alTierInfo.size() );
			         iTier++ ){
				AouVolTierInfo aouInfo = aouVolTierInfoList[ iTier ];
				SJmoPoolTierInfo tierInfo = alTierInfo.get( iTier );
				// A null on either side skips just this tier, which keeps its "?" placeholders.
				if( null == tierInfo || null == aouInfo ){
					getLogUty().putlog( strFuncName, "aouVolTierInfoList[" + iTier + "] or alTierInfo["
							+ iTier + "] is null" );
				} else {
					// The key suffix is position plus one, so index 0 writes tier "1". This
					// differs from the pool path, which uses getSTierNum.
					String strTierNum = String.valueOf( iTier + 1 );
					
					// Total capacity of the tier
					long lTotalTier     = tierInfo.getLTotalTier();
					long lTotalTierPage = lTotalTier *lPoolPageSize;
					String strTotalCapacity = getStrCapacity( lTotalTierPage );
					getManageData().setData( KEY_TOTAL_CAPACITY_TIER + strTierNum, strTotalCapacity );
					
					// Capacity used by the V-VOL in the tier and its ratio
					long lUseTier = aouVolTierInfoList[ iTier ].getLUseTier();
					long lUseTierPages = lVVolPageSize * lUseTier;
					String strVolCapacity = getStrCapacity( lUseTierPages );
					// The ratio is the V-VOL's usage in this tier against the tier's total
					// capacity.
					String strUsedRatio = poolUtility.capaRatioCalculation( lUseTierPages, lTotalTierPage );
					String strUsedCapacityRatio = strVolCapacity + " " + strBracketLLeft
							+ strUsedRatio + strPercent + strBracketLRight;
					getManageData().setData( KEY_USED_CAPACITY_RATIO_TIER + strTierNum, strUsedCapacityRatio );
				}
			}
		}
	}
	
	
	/**
	 * Converts a capacity into its display string.
	 * @param lCapacity capacity to convert
	 * @return display string, "?" for a negative capacity
	 * @see SJctrCapacityUtility
	 */
	private String getStrCapacity( long lCapacity ) {
		String strFuncName = "getStrCapacity";
		// "?" is returned unchanged when the capacity is rejected.
		String strCapacity = "?";
		// Zero and positive values are formatted. Any negative value, such as -1, is logged and
		// yields "?".
		if( lCapacity > -1 ){
			SJctrCapacityUtility capaUtility = getComUtility().getCapacityUtility();
			// The capacity is passed to valueOf as a KB amount, and the result is formatted by
			// toUnitString.
			long lBlock = capaUtility.valueOf( lCapacity, SJctrCapacityUtility.UNIT.KB );
			strCapacity = capaUtility.toUnitString( lBlock );
		} else {
			getLogUty().putlog( strFuncName, "lCapacity is illegal" );
		}
		return strCapacity;
	}
}
