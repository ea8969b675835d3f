/*
 * Dialog that lets the user pick parity groups and turns that choice into a list of CU numbers.
 * checkStartData builds the table: each monitorable parity group is mapped to the CUs of its
 * LDEVs. CUs of scattered child groups are merged into their parent and the child rows are
 * dropped. Groups with at least one CU are kept, sorted by PG_COMP. checkEndData caches the
 * distinct CUs of the selected rows under this class. The detail button fires SELECT_DETAIL, and
 * the listener for that state opens SJctrParityGroupPropertyDC with the selected rows.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * Select monitoring CUs by Parity Groups. 
 */
public class SJctrSelectByParityGroupsDC extends SJctrDialogDataController {

	private static final int			DISP_ID							=	33595448;
	private static final String[ ]		DISP_TITLE						=	
			SJctrOptionMonitorGuidance.SELECT_BY_ARRAY_GROUPS;
	
	
	/** data model key mapped to available parity group's table.	*/
	private static final String				KEY_AVAILABLE_PGS			=	"COM_AVAILABLE_PGS"; 
	
	/** data model key mapped to button to show detail parity group information.	*/
	private static final String				KEY_DETAIL					=	"COM_DETAIL"; 
	
	
	/** comparator is used to sort items	*/
	private static final SJctrArrayGroupIndexComparator	PG_COMP		=	new SJctrArrayGroupIndexComparator( ); 
	
	
	/**
	 * Message state fired by the detail button listener and handled by the listener registered in
	 * initListener.
	 */
	public enum SELECT_BY_PG_MSG implements SJctrNotifyState {
		SELECT_DETAIL,
    }
	
	
	public SJctrSelectByParityGroupsDC( ) throws SJcException {
		
		super( DISP_ID );
		
		initDataModel( );
		
		initListener( );
	
	}
	
	
	@Override
	public String getDispName( ) {
		
		String dispName											=	SJctrOptionMonitorGuidance.getMonitorGuidanceStr( getComUtility( ), DISP_TITLE );

		return dispName;
	}
	
	
	private void initDataModel( ) {
		
		SJctrSelectByParityGroupsTableModel pgTable		=	new SJctrSelectByParityGroupsTableModel( );
		
		addDataObjectModel( KEY_AVAILABLE_PGS, pgTable );

		SJctrButtonDataModel viewCuMatrixButton	=	new SJctrButtonDataModel( );
		
		addDataObjectModel( KEY_DETAIL, viewCuMatrixButton );
		
		// Fires SELECT_DETAIL on every select change of the button, without checking isSelect.
		viewCuMatrixButton.addItemSelectListener( new SJctrItemSelectListener( ) {
			public void selectChanged( SJctrItemSelectEvent<?> event ){
				fireMessageEvent( SELECT_BY_PG_MSG.SELECT_DETAIL );
			}
		} );
		
		addDataObjectModel( "COM_FOOTER", new SJctrFooterDataModel( SJctrFooterDataModel.BGO_OKCANCEL ) );
		
	}
	
	
	private void initListener( ) {
		
		addMessageEventListener( SELECT_BY_PG_MSG.SELECT_DETAIL, new SJctrMessageEventListener( ) {
			
			public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ) {
				
				makePGDetail( event, dstModel );
				
			}
		} );
	}
	
	
	/**
	 * @see lanvivan.sn2.controller.com.SJctrDataController#checkStartData()
	 */
	@Override
	public boolean checkStartData( ) {
		
		boolean ret												=	true;
		
		// Only the first element of this list is used: an int array indexed by CU number, whose
		// value becomes the third SJctrMonitorCUInfo argument. The list must therefore also be
		// non-empty.
		List<int[ ]> cuLdevInfo									=	(List<int[ ]>)getCache( "COM_NUM_OF_LDEVS_PER_CU" ); 
		
		if( null == cuLdevInfo ) {
			logUty.putlog( "checkConstructData", "View data is null." );
			
			SJctrError err										=	new SJctrError( 51, 22, 107001 );
			
			SJcException exp									=	err.createException( );
			
			throw exp;
		}
		
		List<SJmoPgDetail> pgDetails											=	SJctrOptionMonitorUtility.getSJmoPgDetail( this );  

		List<SJmoPgScatteredInfo> pgSctInfo										=	SJctrOptionMonitorUtility.getSJmoPgScatteredInfo( this );
		
		List<SJmoPgLdevInfo> pgLdevInfo											=	SJctrOptionMonitorUtility.getSJmoPgLdevInfo( this );
		
		List<SJctrSelectByParityGroupsPGDetailData> pgTableInfo		=	new ArrayList<SJctrSelectByParityGroupsPGDetailData>( );
		
		// Maps a parity group index key to a map from CU display string to CU number. Because the
		// key is the string, each CU counts once: two LDEVs in CU 5 give one entry.
		Map<String, HashMap<String, Integer>> pgInfoTmp							=	new HashMap<String, HashMap<String, Integer>>( );
		
		// Lookup from group index to its LDEV info. If two entries share an index, the later one
		// wins.
		Map<Integer, SJmoPgLdevInfo> pgLdevMap									=	new HashMap<Integer, SJmoPgLdevInfo>( );
		
		for( SJmoPgLdevInfo pgLdev : pgLdevInfo ) {
			pgLdevMap.put( pgLdev.getIndex( ), pgLdev );
		}
		
		for( SJmoPgDetail pgInfo : pgDetails ) {
			
			// Groups that fail isMonParityGroup get no entry, so they never become rows and take
			// no part in the scattered merge.
			if ( !SJctrOptionMonitorUtility.isMonParityGroup( pgInfo.getFB4( ) )) {
				continue;
			}
			
			HashMap<String, Integer> cusMap						=	new HashMap<String, Integer>( );
			
			int tmpIndex										=	pgInfo.getIndex( );
			
			SJmoPgLdevInfo pgLdev								=	pgLdevMap.get( tmpIndex );
			
			// A group without LDEV info still gets an empty CU map. It is dropped later by the
			// size check unless child CUs are merged into it.
			if( pgLdev != null ) {
				
				List<SJmoLdevIndex> pgLdevs						=	pgLdev.getAlLdevIndex( );
				
				for( SJmoLdevIndex ldev : pgLdevs ) {
					int cuNo									=	ldev.getSCu( );
					String cuStr								=	SJctrOptionMonitorUtility.getCUNumberString( cuNo );
					cusMap.put( cuStr, cuNo );
				}
				
			}
			pgInfoTmp.put( pgInfo.getIndexKey( ), cusMap );
		}
		
		// Merges scattered groups. Example: parent A has CU 1 and child B has CU 2, so A ends with
		// CUs 1 and 2 and B's key is removed, leaving B without its own row.
		for( SJmoPgScatteredInfo pgSct : pgSctInfo ) {
			
			HashMap<String, Integer> parentPGCUs				=	pgInfoTmp.get( pgSct.getIndexKey( ) );
			
			// If the parent is not present, for example because it is not monitorable, its
			// children keep their own rows.
			if( null == parentPGCUs ) {
				continue;
			}
			
			List<SJmoPgIndex> childPGsInfo						=	pgSct.getAlPgIndex( );
			
			for( SJmoPgIndex childPG : childPGsInfo ) {
				
				String childPGIndexKey							=	childPG.getIndexKey( );
				
				HashMap<String, Integer> childPGCUs				=	pgInfoTmp.get( childPGIndexKey );
				
				if( null != childPGCUs ) {
					parentPGCUs.putAll( childPGCUs );
					// Once removed, a child listed under a second parent returns null there and is
					// merged only once.
					pgInfoTmp.remove( childPGIndexKey );
				}
			}
		}	
		
		int[ ] cuLdevs											=	cuLdevInfo.get( 0 ); 
		
		Map< String, SJmoPgDetail> pgDetailMap					=	new HashMap<String, SJmoPgDetail>( );
		
		for( SJmoPgDetail pgDetailInfo : pgDetails ) {
			pgDetailMap.put( pgDetailInfo.getIndexKey( ), pgDetailInfo );
		}
		
		Iterator<String> pgKey									=	pgInfoTmp.keySet( ).iterator( );
		
		while( pgKey.hasNext( ) ) {
			
			String pgIndexKey									=	pgKey.next( );
			
			HashMap<String, Integer> pgCus						=	pgInfoTmp.get( pgIndexKey );
			
			// Groups left with no CUs are not shown.
			if( null == pgCus || 1 > pgCus.size( ) ) {
				continue;
			}
			
			SJmoPgDetail pgDetailInfo							=	pgDetailMap.get( pgIndexKey );
			
			if( pgDetailInfo != null ) {
			
				SJctrSelectByParityGroupsPGDetailData tableData	=	
							new SJctrSelectByParityGroupsPGDetailData( );
				
				tableData.setPgDetailInfo( pgDetailInfo );
				
				List<SJctrMonitorCUInfo> monCUInfo					=	new ArrayList<SJctrMonitorCUInfo>( );
				
				Iterator<String> pgCusKey							=	pgCus.keySet( ).iterator( );
				
				while( pgCusKey.hasNext( ) ) {
					
					String strCuNo 									=	pgCusKey.next( );
					
					int cuNo 										=	pgCus.get( strCuNo );
					
					// cuLdevs must have an element for every CU number found, since cuNo indexes
					// it directly. Rows list their CUs in HashMap key order, which is unspecified.
					SJctrMonitorCUInfo cuInfo						=	new SJctrMonitorCUInfo( strCuNo, (short)cuNo, cuLdevs[ cuNo ] );
					
					monCUInfo.add( cuInfo );
					
				}
				
				tableData.setCusInfo( monCUInfo );
				
				pgTableInfo.add( tableData );
				
			}
		}
		
		// If no group qualifies, error 51/22/105230 is raised instead of showing an empty table.
		if( 0 ==  pgTableInfo.size( ) ) {
			
			SJctrError err										=	new SJctrError( 51, 22, 105230 ); 
			
			SJcException exp									=	err.createException( );
			
			throw exp;
			
		}
		
		
		
		SJctrSelectByParityGroupsTableModel pgTable		=	
			(SJctrSelectByParityGroupsTableModel)getDataObjectModel( KEY_AVAILABLE_PGS );
		
		// Sorted in place by PG_COMP before the model receives the list.
		Collections.sort( pgTableInfo, PG_COMP );
		
		pgTable.setBasicDataList( pgTableInfo );
		
		return ret;
	}


	/**
	 * Builds the union of the selected rows' CUs in first-seen order: rows with CUs [1, 2] and [2,
	 * 3] give [1, 2, 3]. With no selection, an empty list is cached.
	 */
	@Override
	public boolean checkEndData( ) {
		
		boolean ret												=	true;
		
		List<Integer> selectCUs									=	new ArrayList<Integer>( );
		
		SJctrSelectByParityGroupsTableModel pgTable	=	(SJctrSelectByParityGroupsTableModel)getDataObjectModel( KEY_AVAILABLE_PGS ); 
		
		List<?> selectPGList									=	(List<?>)	pgTable.getSelectedRowData( );
		
		for( Object object : selectPGList ) {
			
			SJctrSelectByParityGroupsPGDetailData pgTableData =	(SJctrSelectByParityGroupsPGDetailData)object;
			
			List<SJctrMonitorCUInfo> pgCusInfo		=	pgTableData.getCusInfo( );
			
			for( SJctrMonitorCUInfo cuInfo : pgCusInfo ) {
				
				int cuNo										=	cuInfo.getSCu( );
				
				if( !selectCUs.contains( cuNo ) ) {
					selectCUs.add( cuNo );
				}
			}
		}
		
		// The CU list is stored in the cache with this class as the key.
		putCache( SJctrSelectByParityGroupsDC.class, selectCUs );
		
		return ret;
	}
	
	
	/**
	 * Opens the property dialog with every selected row, keyed by the class name of the row type,
	 * and registers the dialog's related data through addUpdateDisp.
	 */
	private void makePGDetail( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ) {
		
		SJctrSelectByParityGroupsTableModel pgTable	=	(SJctrSelectByParityGroupsTableModel)getDataObjectModel( KEY_AVAILABLE_PGS );
		
		List<?> selectPGList									=	pgTable.getSelectedRowData( );
		
		Map<String, List<?> > param								=	new HashMap<String, List<?> >( );
		
		param.put( SJctrSelectByParityGroupsPGDetailData.class.getName( ), selectPGList );
		
		SJctrRelatedDispDataObject dialogRelated				=	
								createDialog( SJctrParityGroupPropertyDC.class, param );

		addUpdateDisp( dialogRelated );
		
	}
}
