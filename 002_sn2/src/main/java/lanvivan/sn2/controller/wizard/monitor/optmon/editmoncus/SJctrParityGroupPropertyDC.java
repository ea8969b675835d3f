/*
 * Dialog controller that shows one parity group's properties: a summary holding its display ID, an
 * unpaged CU table and a close-only footer. It is opened from SJctrSelectByParityGroupsDC with the
 * selected rows as its parameter. checkStartData must run first and accept the cached list of
 * SJctrSelectByParityGroupsPGDetailData. checkConstructData then fills the summary and the table
 * from the first entry of that list only, even if more rows were passed.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.comparator.SJctrCUIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUsTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Show Parity Group property. 
 */
public class SJctrParityGroupPropertyDC extends SJctrDialogDataController {
	
	/** Dialog ID */
	private static final int				DISP_ID					=	33595446;
	/**
	 * Title strings that getMonitorGuidanceStr resolves into the dialog name.
	 */
	private static final String[ ]			DISP_TITLE				=	SJctrOptionMonitorGuidance.AG_PROPERTY;
	
	
	/** Key for summary data model */
	private static final String				KEY_SUMMARY				=	"COM_SUMMARY";
	/** Key for CU list data model */
	private static final String				KEY_TABLE_CUS			=	"COM_TABLE_CUS";
	
	
	/** Comparator for CUs sorting */
	private static final SJctrCUIndexComparator	CU_COMP				=	new SJctrCUIndexComparator( );
	
	
	/**
	 * Constructor
	 * @throws SJcException
	 */
	public SJctrParityGroupPropertyDC( ) throws SJcException {
		
		super( DISP_ID );
		
		initDataModel( );
		
	}

	
	@Override
	public String getDispName( ) {
		
		String dispName											=	SJctrOptionMonitorGuidance.getMonitorGuidanceStr( getComUtility( ), DISP_TITLE );

		return dispName;
	}
	
	
	/**
	 * Initializing Model objects.
	 */
	private void initDataModel( ) {

		addDataObjectModel( KEY_SUMMARY, new SJctrParityGroupPropertySummaryModel( ) );
		
		SJctrMonitorCUsTableModel propertyTable					=	new SJctrMonitorCUsTableModel( );
		
		propertyTable.setPaging( false );
		
		addDataObjectModel( KEY_TABLE_CUS, propertyTable );
		
		addDataObjectModel( "COM_FOOTER", new SJctrFooterDataModel( SJctrFooterDataModel.BGO_CLOSE ) );
		
	}
	
	
	/**
	 * Check startup parameter for this Dialog.
	 * @return Always true
	 */
	@Override
	public boolean checkStartData( ) {
		
		boolean ret												=	true;
		
		// Unchecked cast, so the cache is expected to hold a list of the row type under this class
		// key.
		List<SJctrSelectByParityGroupsPGDetailData> viewDataList		=	
						(List<SJctrSelectByParityGroupsPGDetailData>)getCache( SJctrSelectByParityGroupsPGDetailData.class ); 
		
		// A null list, an empty list and a null first entry are each rejected with the same error
		// 51/22/107001. The method therefore either returns true or throws.
		if( null == viewDataList ) {
			logUty.putlog( "checkConstructData", "List of view data is null." );
			
			SJctrError err										=	new SJctrError( 51, 22, 107001 );
			
			SJcException exp									=	err.createException( );
			
			throw exp;
		}
			
		if( viewDataList.size( ) == 0 ) {
			logUty.putlog( "checkConstructData", "Size of view data list is zero." );
		
			SJctrError err										=	new SJctrError( 51, 22, 107001 );
			
			SJcException exp									=	err.createException( );
			
			throw exp;
		}
		
		SJctrSelectByParityGroupsPGDetailData viewData					=	viewDataList.get( 0 );
		
		if( null == viewData ) {
			logUty.putlog( "checkConstructData", "View data is null." );
			
			SJctrError err										=	new SJctrError( 51, 22, 107001 );
			
			SJcException exp									=	err.createException( );
			
			throw exp;
		}
		
		return ret;
	}
	
	
	/**
	 * Make model data for Parity Group property.
	 * @return Always true
	 */
	@Override
	public boolean checkConstructData( ) {
		
		List<SJctrSelectByParityGroupsPGDetailData> viewDataList		=	
						(List<SJctrSelectByParityGroupsPGDetailData>)getCache( SJctrSelectByParityGroupsPGDetailData.class );
		
		// No checks are repeated here, so this depends on checkStartData having rejected a null or
		// empty list. Only entry 0 is shown.
		SJctrSelectByParityGroupsPGDetailData viewData					=	viewDataList.get( 0 );
		
		SJctrParityGroupPropertySummaryModel summary		=	(SJctrParityGroupPropertySummaryModel)getDataObjectModel( KEY_SUMMARY );
		
		SJmoPgDetail pgDetail									=	viewData.getPgDetailInfo( );
		
		SJctrLdevUtility ldevUtil								=	getComUtility( ).getLdevUtility( );
		
		// The summary gets the parity group ID in the form produced by the LDEV utility's
		// toArrayGroupDisplay, not the raw detail object.
		summary.setParityGroupID( ldevUtil.toArrayGroupDisplay( pgDetail ) );
		
		List<SJctrMonitorCUInfo> pgCuSList			=	viewData.getCusInfo( );
		
		SJctrMonitorCUsTableModel cusTable			=	(SJctrMonitorCUsTableModel)getDataObjectModel( KEY_TABLE_CUS );
		
		// The list is sorted in place, so this also reorders the CU list held by the cached row
		// object.
		Collections.sort( pgCuSList, CU_COMP );
		
		cusTable.setBasicDataList( pgCuSList );
		
		return true;
	}
}
