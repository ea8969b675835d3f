package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoAtCurrent;
import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;

/**
 * Data model for the current average number of I/O per hour, in total and per tier.
 */
public class SJctrCurrentAverageNumberOfIoDataModel extends
		SJctrAverageNumberOfIoDataModelBase {

	// Current tier information
	protected TierInfoAtCurrent[]			tierInfoAtCurrent	= null;

	// DataModelKey
	private static final String			KEY_CURRENT_IO_TERM_START_END		= "COM_CURRENT_IO_TERM_START_END";
	private static final String			KEY_CURRENT_AVG_NUM_OF_IO_TOTAL	= "COM_CURRENT_AVG_NUM_OF_IO_TOTAL";
	private static final String			KEY_CURRENT_AVG_NUM_OF_IO_TIER	= "COM_CURRENT_AVG_NUM_OF_IO_TIER";
	private static final String			IO_PH_NAME	= "Current Average Number of I/O(per Hour)";
	
	/**
	 * Not used by this model; always returns -1.
	 * @param tierInfoBase unused
	 * @return -1
	 * @deprecated the values are taken from {@link TierInfoAtCurrent} in {@link #getTotalIoPh()}
	 */
	@Override
	@Deprecated
	protected long getIoPh( TierInfoPerPbTSMMonitor tierInfoBase ){
		// Returns -1 because this model reads per-tier values from TierInfoAtCurrent instead of
		// the per-monitor data the base class passes in.
		return -1;
	}
	
	@Override
	protected String getKeyAverageNumOfIoTotal(){
		return KEY_CURRENT_AVG_NUM_OF_IO_TOTAL;
	}	
	@Override
	protected String getKeyAverageNumOfIoTier(){
		return KEY_CURRENT_AVG_NUM_OF_IO_TIER;
	}
	@Override
	protected String getIoPhNameStr(){
		return IO_PH_NAME;
	}
	
	/**
	 * {@inheritDoc}
	 * @see #getTotalIoPh()
	 */
	@Override
	protected void makeDataObject() {
		// Default values
		getManageData().setData( getKeyAverageNumOfIoTotal(), "?");
		// Placeholders go in first so that an empty or missing tier array still leaves "?" on
		// screen.
		SJctrPbTsmUtility.initializeTierData(this, getKeyAverageNumOfIoTier(),
				SJctrPbTsmUtility.formatIoPhHitRate( getComUtility(),
					"?", "?" ));

		pbtsmInfo = SJctrPbTsmUtility.getPbtsmInfoEntirePoolData( getDataController() );
		tierInfoAtCurrent = pbtsmInfo.getTierInfoAtCurrent();

		// With no current tier data only the placeholders remain, but the measurement term is
		// still filled below.
		if ( null == tierInfoAtCurrent || 0 >= tierInfoAtCurrent.length ) {
			SJctrLogUty.error( this.getClass().getSimpleName(),
					"makeDataObject", "tierInfoAtCurrent is null or size illegal." );
		} else {
			// Total
			long lTotalIoph = getTotalIoPh();
			makeTotalIoph( lTotalIoph );
			
			// Each tier, with its share of the total
			makeIophEachTier( lTotalIoph );
			
			// Values shown for unmounted tiers
			SJctrPbTsmUtility
					.makeUnmountedTierRmiData( tierInfoAtCurrent, this,
							getKeyAverageNumOfIoTier(), SJctrPbTsmUtility.formatIoPhHitRate( getComUtility(),
							"-",
							"-" ) );
		}
		
		// Measurement term
		getManageData().setData( KEY_CURRENT_IO_TERM_START_END,	"?");
		// The term comes from pbtsmInfo, which was loaded above, so this call must stay after that
		// load.
		makeIoTimeStartEnd();
	}
	
	/**
	 * Sums the current I/O per hour of all tiers.
	 * @return the total; -1 if no tier has a value, -2 if no tier was counted
	 */
	@Override
	protected long getTotalIoPh(  ){
		// Starts at -2, meaning no tier counted; it becomes -1 if the tiers report only "no
		// value", and the first value of 0 or more resets it to 0 before summing, e.g. tiers -1,
		// 30, 12 give 42.
		long tierTotalIoPH = -2;
		
		for( int tierNum = 0; tierNum < tierInfoAtCurrent.length; tierNum++ ){
			TierInfoAtCurrent tierInfo = tierInfoAtCurrent[ tierNum ];
			
			if( null == tierInfo ){
				SJctrLogUty.error( this.getClass().getSimpleName(), "getTotalIoPh",
						"tierInfo[" + tierNum + "] is null." );
			} else {
				long tierIoPH = tierInfo.getLCurrentIOPH();
				
				if( tierIoPH > -1 ){
					// Switching to 0 on the first real value stops an earlier -1 or -2 from being
					// added into the sum.
					if( tierTotalIoPH <= -1 ) tierTotalIoPH = 0;
					tierTotalIoPH += tierIoPH;
				} else if( tierIoPH == -1 ){
					if( tierTotalIoPH == -2 ) tierTotalIoPH = -1;
				} else {
					SJctrLogUty.error( this.getClass().getSimpleName(), "getTotalIoPh",
							"tierIoPH is illegal." );
				}
			}
		}
		return tierTotalIoPH;
	}
	/**
	 * Sets the I/O per hour and hit rate of each tier.
	 * @param tierTotalIoPh total I/O per hour of all tiers
	 */
	@Override
	protected void makeIophEachTier( long tierTotalIoPh ){
		String strFuncName = "makeIophEachTier";
		
		for( int tierNum = 0; tierNum < tierInfoAtCurrent.length; tierNum++ ){
			TierInfoAtCurrent tierInfo = tierInfoAtCurrent[ tierNum ];
										
			if( null == tierInfo ){
				SJctrLogUty.error( this.getClass().getSimpleName(), strFuncName,
						"tierInfoAtCurrent[" + tierNum + "] is null." );
			} else {
				long tierIoPh = tierInfo.getLCurrentIOPH();
								
				// Zero counts as a measured value and gets a hit rate; only -1 means "no value".
				if( tierIoPh >= 0 ){
					
					String tierIoHitRateStr;
					// The hit rate is the tier's share of the total passed in, which can itself be
					// -1 or -2 when no tier had a value.
					long tierHitRate = SJctrPbTsmUtility.getTierHitRate( tierIoPh,
							tierTotalIoPh );
					tierIoHitRateStr = SJctrPbTsmUtility.formatIoPhHitRate( getComUtility(),
								String.valueOf( tierIoPh ), String.valueOf( tierHitRate ));
					getManageData().setData(getKeyAverageNumOfIoTier()
									+ String.valueOf( tierNum + 1 ),
							tierIoHitRateStr );
				} else
					// No value for this tier
					if( tierIoPh == -1 ){
						getManageData().setData(
								getKeyAverageNumOfIoTier()
										+ String.valueOf( tierNum + 1 ),
								SJctrPbTsmUtility.formatIoPhHitRate( getComUtility(),
									"-",
									"-" ) );
				} else {
					SJctrLogUty.error( this.getClass().getSimpleName(), strFuncName,
							"tierIoPh of tierInfoAtCurrent[" + tierNum
									+ "] is illegal." );
				}
				// Logged for every non-null tier, including those with -1 or an illegal value.
				getLogUty().putlog( strFuncName,
						getIoPhNameStr() + " Tier[" + tierNum + "] is "
								+ tierIoPh );
			}
		}
	}
	
	/**
	 * Sets the start and end time of the I/O measurement term.
	 */
	protected void makeIoTimeStartEnd(){
		String ioTermStartTime = SJctrPbTsmUtility.getGMTTimeString( pbtsmInfo
				.getIoTermStartTime() );
		String ioTermEndTime = SJctrPbTsmUtility.getGMTTimeString( pbtsmInfo
				.getIoTermEndTime() );
		
		SJctrComUtility util = getComUtility();
		String lLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr( util,
				SJctrPbTsmGuidance.BRACKET_LEFT );
		String lRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr( util,
				SJctrPbTsmGuidance.BRACKET_RIGHT );
		
		String ioStartEndTime = lLeft + ioTermStartTime + " "
				+ "-" + " " + ioTermEndTime + lRight;
		getManageData().setData( KEY_CURRENT_IO_TERM_START_END, ioStartEndTime );
	}

	


}
