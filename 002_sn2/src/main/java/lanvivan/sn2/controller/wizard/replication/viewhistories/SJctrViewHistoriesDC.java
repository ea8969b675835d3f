/*
 * Controller for a dialog that lists replication history records for a chosen copy type, one page
 * at a time, and exports the shown table. Choosing a copy type in the pull-down, changing the page
 * in the paging component or pressing the export button each fires a message. The listeners
 * registered in initListener route those messages to copyTypeChangedAction, pageChangedAction or
 * makeExport. The first two go through getHistoriesInfoAction, which fetches a page via
 * getHistoriesInfo and createGetHistParam, keeps only records whose volumes lie in enabled
 * resource-group LDEVs, and loads the matching table model. That LDEV list is built in
 * checkConstructData and kept in the proxy cache, so it must be stored before any fetch; the
 * histories info model carries the last update time and an update flag between requests.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.MRCFgetHistInf;
import lanvivan.serverux.dataimpl.MRCFgetHistStatus;
import lanvivan.serverux.dataimpl.MrcGetHistInf_Input;
import lanvivan.serverux.dataimpl.MrcGetHistInf_Output;
import lanvivan.serverux.dataimpl.SigetHistParam;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetHistInf;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrViewHistoriesDC extends SJctrDialogDataController {
	private final static int DISP_ID = 34664499;
	private final static String DISP_TITLE = "HISTORIES";
	
	// historiesComInfo
	private final static String KEY_HISTORIES_INFO = "COM_HISTORIES_INFO";
	
	// copy type pull-down
	private final static String KEY_COPYTYPE = "COM_COPYTYPE";
	
	// paging component
	private final static String KEY_PAGING_COMPO = "COM_PAGING_COMPO";
	
	// Table si
	private final static String KEY_TABLE_SI = "COM_TABLE_SI";
	// Table dss
	private final static String KEY_TABLE_DSS = "COM_TABLE_DSS";
	// Table ss
	private final static String KEY_TABLE_SS = "COM_TABLE_SS";
	// Table simf
	private final static String KEY_TABLE_SIMF = "COM_TABLE_SIMF";
	// Table fc
	private final static String KEY_TABLE_FC = "COM_TABLE_FC";
	
	private final static String KEY_HISTORIES_DUMMY_TABLE = "COM_HISTORIES_DUMMY_TABLE";
	
	// === button ===
	// export button
	private final static String KEY_EXPORT = "COM_EXPORT";
	
	// enable ldev
	private final static String KEY_ENABLE_RESOURCE_LDEV = "COM_ENABLE_RESOURCE_LDEV";
	
	private final static String COPYTYPE_NAME_BLANK = "NAME_BLANK";
	// default page is page1
	private final static int GET_HISTO_INFO_DEFAULT_PAGE = 1;
	/**
	 * Zero-based page index sent when the copy type changes; getHistoriesInfo adds one to it, so
	 * the paging component then shows page 1.
	 */
	private final static int SET_HISTO_INFO_DEFAULT_PAGE = 0;
	
	/**
	 * Messages fired by the copy type pull-down and the export button listeners and handled by the
	 * listeners that initListener registers.
	 */
	public enum VIEW_HISTORIES_MSG implements SJctrNotifyState{
		CHANGE_COPYTYPE,
		SELECT_EXPORT,
	}
	
	/**
	 * The models must be registered before the listeners, because each listener handler looks its
	 * models up by key.
	 */
	public SJctrViewHistoriesDC() throws SJcException {
		super( DISP_ID );
		initDataModel();
		initListener();
	}
	
	/**
	 * The title is looked up through getGuidance with the key "HISTORIES".
	 */
	@Override
	public String getDispName() {
		String disp = getComUtility().getGuidance( DISP_TITLE );
		return disp;
	}
	
	/**
	 * Registers every model under its key; the pull-down, paging and button listeners only fire
	 * messages, and the actual work runs in the handlers bound in initListener.
	 */
	private void initDataModel() {
		// historiesComInfo
		addDataObjectModel( KEY_HISTORIES_INFO, new SJctrLocalHistoriesComInfoDataModel() );
		
		// copy type pull-down
		SJctrComboBoxDataModel copyTypePullDown = new SJctrComboBoxDataModel();
		copyTypePullDown.addItemSelectListener( new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent( VIEW_HISTORIES_MSG.CHANGE_COPYTYPE );
			}
		});
		addDataObjectModel( KEY_COPYTYPE, copyTypePullDown );
		
		// paging component
		SJctrHistoriesPagingComponentDataModel pagingComp = new SJctrHistoriesPagingComponentDataModel();
		pagingComp.addObjectSetListener( new SJctrObjectSetListener(){
			@Override
			public void doAction(Object setObject) {
				fireMessageEvent( SJctrHistoriesPagingComponentDataModel.HISTORIES_PAGINGCOMP_MSG.PAGING_CHANGED );
			}
		});
		addDataObjectModel( KEY_PAGING_COMPO, pagingComp );
		
		// Table si
		SJctrViewHistoriesSiTableModel siTable = new SJctrViewHistoriesSiTableModel();
		// Paging is switched off on the tables because paging is done by the paging component and
		// the server request, not by the table model.
		siTable.setPaging( false );
		addDataObjectModel( KEY_TABLE_SI, siTable );
		
		// Table dss
		SJctrViewHistoriesTiTableModel tiTable = new SJctrViewHistoriesTiTableModel();
		tiTable.setPaging( false );
		addDataObjectModel( KEY_TABLE_DSS, tiTable );
		
		// Table simf
		SJctrViewHistoriesSimfTableModel simfTable = new SJctrViewHistoriesSimfTableModel();
		simfTable.setPaging( false );
		addDataObjectModel( KEY_TABLE_SIMF, simfTable );
		
		// Table fc
		SJctrViewHistoriesFcTableModel fcTable = new SJctrViewHistoriesFcTableModel();
		fcTable.setPaging( false );
		addDataObjectModel( KEY_TABLE_FC, fcTable );
		
		SJctrViewHistoriesDummyTableModel dummyTable = new SJctrViewHistoriesDummyTableModel();
		dummyTable.setPaging( false );
		addDataObjectModel( KEY_HISTORIES_DUMMY_TABLE, dummyTable );
		
		SJctrButtonDataModel expButton = new SJctrButtonDataModel();
		addDataObjectModel( KEY_EXPORT, expButton );
		expButton.addItemSelectListener( new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent( VIEW_HISTORIES_MSG.SELECT_EXPORT );
			}
		});
		
		addDataObjectModel( "COM_FOOTER", new SJctrFooterDataModel( SJctrFooterDataModel.BGO_CLOSE ) );
		
	}
	
	/**
	 * Binds each message to its handler; the paging message is declared by the paging component
	 * model rather than by this class.
	 */
	private void initListener() {
		addMessageEventListener( VIEW_HISTORIES_MSG.CHANGE_COPYTYPE, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				copyTypeChangedAction( event, dstModel );
			}
		});
		
		addMessageEventListener( SJctrHistoriesPagingComponentDataModel.HISTORIES_PAGINGCOMP_MSG.PAGING_CHANGED, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				pageChangedAction( event, dstModel );
			}
		});
		
		addMessageEventListener( VIEW_HISTORIES_MSG.SELECT_EXPORT, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeExport( event, dstModel );
			}
		});
	}
	
	/**
	 * Adds a request for all resource groups with no range and an empty filter list, on top of
	 * what the parent class asks for; checkConstructData reads the first element of that result.
	 */
	@Override public Set<SJctrGetDirectWrapper> getModelDirect()
	{
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// rsg get all rsgs
		SJmoGetKind_IF kind	= new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( direct ) );
		return set;
	}
	
	/**
	 * Always returns true; its side effects are caching the enabled LDEV list, filling the
	 * pull-down and clearing the update flag.
	 */
	@Override public boolean checkConstructData(){
		boolean ret = true;
		
		// Acquire copy type pulldown
		SJctrComboBoxDataModel copyTypeCombo = (SJctrComboBoxDataModel)getDataObjectModel( KEY_COPYTYPE );
		
		// Acquire LDEVs of enabled resource groups
		SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility( getOwner(), (SJmoRSGgetAllRsgs)SJctrReplicationUtility.getSJmoRSGgetAllRsgs( this ).get( 0 ) );
		// The list is stored under KEY_ENABLE_RESOURCE_LDEV and later searched with
		// Collections.binarySearch, so it has to be sorted in the natural order of SJmoLdevIndex.
		List<SJmoLdevIndex> resourceLdevs = SJctrReplicationUtility.getEnableResourceLdevList( rsgUty );
		
		// Store them
		getProxy().putCache( KEY_ENABLE_RESOURCE_LDEV, resourceLdevs );
		
		// The items are set at a time that this screen is opened
		copyTypeCombo.addItem( COPYTYPE_NAME_BLANK, "" );
		copyTypeCombo.addItem( "SI_COPY", getComUtility().getGuidance( "SI_COPY" ) );
		copyTypeCombo.addItem( "DSS_COPY", getComUtility().getGuidance( "DSS_COPY" ) );
		// When isHM() is true only SI_COPY and DSS_COPY are offered, which map to copy kinds 1 and
		// 8, the only kinds createGetHistParam accepts in that mode.
		if( !isHM() )
		{
			copyTypeCombo.addItem( "SI_MF_COPY", getComUtility().getGuidance( "SI_MF_COPY" ) );
            copyTypeCombo.addItem( "FCV2_FCSE", getComUtility().getGuidance( "FCV2_FCSE" ) );
		}
		
		// Reset histories update flag
		SJctrLocalHistoriesComInfoDataModel histriesInfo = (SJctrLocalHistoriesComInfoDataModel)getDataObjectModel( KEY_HISTORIES_INFO );
		histriesInfo.setHistoriesUpdate( false );
		
		return ret;
	}
	
	// Create si list
	private List<SJctrViewHistoriesSiInfo> createSiHistList( MRCFgetHistInf rmiHistInfo, List<SJmoLdevIndex> resourceLdevs ){
		// Each record becomes one row; records whose task code marks both volumes invalid are
		// always kept, the rest only if a volume is in an enabled resource.
		MRCFgetHistStatus[] histArray = rmiHistInfo.getSiHist();
		List<SJctrViewHistoriesSiInfo> retList = new ArrayList<SJctrViewHistoriesSiInfo>( histArray.length );
		
		for( MRCFgetHistStatus hist : histArray ){
			SJctrViewHistoriesSiInfo histInfo = new SJctrViewHistoriesSiInfo();
			
			if( !checkPairVolInfoValid( hist.getTaskCode(), SJctrReplicationDataMacro.HIST_PAIRINFO_INVALID_SI_PS ) ){
				// When both of P-VOL and S-VOL are invalid
				setHistoriesInfo( histInfo, hist, resourceLdevs, false, false );
				retList.add( histInfo );
			}else{
				// Set valid P-VOL and S-VOL
				if( setHistoriesInfo( histInfo, hist, resourceLdevs, true, true ) ){
					// Add when P-VOL or S-VOL is in an enabled resource
					retList.add( histInfo );
				}
			}
		}
		
		return retList;
	}
	
	// Create tiList
	private List<SJctrViewHistoriesSsInfo> createTiHistList( MRCFgetHistInf rmiHistInfo, List<SJmoLdevIndex> resourceLdevs ){
		// P-VOL and S-VOL acquired from sihist field of interface are checked
		MRCFgetHistStatus[] histArray = rmiHistInfo.getSiHist();
		List<SJctrViewHistoriesSsInfo> retList = createSnapshotHistList( histArray, resourceLdevs );
		return retList;
	}
	
	// Create fcList
	private List<SJctrViewHistoriesFcInfo> createFcHistList( MRCFgetHistInf rmiHistInfo, List<SJmoLdevIndex> resourceLdevs ){
		// Three cases by task code: both volumes invalid keeps the row unconditionally, an
		// S-VOL-invalid code checks only the P-VOL, and otherwise both volumes are checked and a
		// relationship id is decoded.
		MRCFgetHistStatus[] histArray = rmiHistInfo.getSiHist();
		List<SJctrViewHistoriesFcInfo> retList = new ArrayList<SJctrViewHistoriesFcInfo>( histArray.length );
		
		for( MRCFgetHistStatus hist : histArray ){
			SJctrViewHistoriesFcInfo histInfo = new SJctrViewHistoriesFcInfo();
			
			// Check validity of P-VOL and S-VOL by task code
			if( !checkPairVolInfoValid( hist.getTaskCode(), SJctrReplicationDataMacro.HIST_PAIRINFO_INVALID_FC_PS ) ){
				// When both of P-VOL and S-VOL are invalid
				setHistoriesInfo( histInfo, hist, resourceLdevs, false, false );
				retList.add( histInfo );
			}else if( !checkPairVolInfoValid( hist.getTaskCode(), SJctrReplicationDataMacro.HIST_PAIRINFO_INVALID_FC_S ) ){
				// When just P-VOL is valid
				if( setHistoriesInfo( histInfo, hist, resourceLdevs, true, false ) ){
					// Add when P-VOL is in an enabled resource
					retList.add( histInfo );
				}
			}else{
				// When both of P-VOL and S-VOL are valid
				if( setHistoriesInfo( histInfo, hist, resourceLdevs, true, true ) ){
					// The relationship id is the low 24 bits of the message word; for example
					// 0x12345678 gives 0x345678.
					int reshipId = hist.getMessage() & 0x00FFFFFF;
					histInfo.setRelationshipId( reshipId );
					retList.add( histInfo );
				}
			}
		}
		return retList;
	}
	
	/**
	 * Returns false when the task code appears in the given list and true otherwise, so an empty
	 * list means valid.
	 */
	private boolean checkPairVolInfoValid( int taskCode, int[] pairVolInvalidList ){
		boolean ret = true;
		for( int pairInfoInvalid : pairVolInvalidList ){
			if( taskCode == pairInfoInvalid ){
				ret = false;
				break;
			}
		}
		return ret;
	}
	
	private List<SJctrViewHistoriesSsInfo> createSnapshotHistList( MRCFgetHistStatus[] histArray, List<SJmoLdevIndex> resourceLdevs ){
		List<SJctrViewHistoriesSsInfo> retList = new ArrayList<SJctrViewHistoriesSsInfo>( histArray.length );
		
		for( MRCFgetHistStatus hist : histArray ){
			SJctrViewHistoriesSsInfo histInfo = new SJctrViewHistoriesSsInfo();
			
			if( !checkPairVolInfoValid( hist.getTaskCode(), SJctrReplicationDataMacro.HIST_PAIRINFO_INVALID_SS_PS ) ){
				// When both of P-VOL and S-VOL are invalid
				setHistoriesInfo( histInfo, hist, resourceLdevs, false, false );
				
				retList.add( histInfo );
			}else{
				// When both of P-VOL and S-VOL are valid
				if( setHistoriesInfo( histInfo, hist, resourceLdevs, true, true ) ){
					// The pool id is the upper 16 bits of the message; the mask after the shift
					// strips the sign bits that an arithmetic shift copies in for a negative
					// message.
					int poolId = hist.getMessage() >> 16;
					poolId	   &= 0xFFFF;
					histInfo.setPoolId( (short)poolId );
					// The mirror unit is the low 16 bits; for example message 0x00050003 gives
					// pool id 5 and mirror unit 3.
					int mirrorUnit = hist.getMessage() & 0xFFFF;
					histInfo.setMirrorUnit( (short)mirrorUnit );
					retList.add( histInfo );
				}
			}
		}
		return retList;
	}
	
	// Returns true when a valid P-VOL or S-VOL is in the enabled resource LDEVs
	private boolean setHistoriesInfo( SJctrViewHistoriesSiInfo histInfo, MRCFgetHistStatus hist, List<SJmoLdevIndex> resourceLdevs, boolean pvolValid, boolean svolValid ){
		boolean ret = false;
		
		if( pvolValid ){
			SJmoLdevIndex pvol = new SJmoLdevIndex();
			pvol.setLdevIndex( hist.getPvolLdkc(), hist.getPvolCu(), hist.getPvolLdev() );
			// A non-negative binarySearch result means the LDEV is in the enabled list; OR-ing
			// means one matching volume is enough.
			ret |= 0 <= Collections.binarySearch( resourceLdevs, pvol );
			histInfo.setPvol( pvol );
			histInfo.setSVolKind( hist.getSvolKind() );
		}
		
		if( svolValid ){
			SJmoLdevIndex svol = new SJmoLdevIndex();
			svol.setLdevIndex( hist.getSvolLdkc(), hist.getSvolCu(), hist.getSvolLdev() );
			ret |= 0 <= Collections.binarySearch( resourceLdevs, svol );
			histInfo.setSvol( svol );
			histInfo.setSVolKind( hist.getSvolKind() );
		}
		
		// Acquire date
		histInfo.setDate( hist.getTime() );
		histInfo.setTaskCode( hist.getTaskCode() );
		
		return ret;
	}
	
	// Export
	private void makeExport( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ){
		SJctrComboBoxDataModel copyTypeCombo = (SJctrComboBoxDataModel)getDataObjectModel( KEY_COPYTYPE );
		String copyType	= copyTypeCombo.getSelection();
		SJctrTableDataModel outputTable = null;
		String fileName = getComUtility().getGuidance( "HISTORIES" ) + "_";
		
		if( null != copyType ){
			if( copyType.equals( "SI_COPY" ) ){
				outputTable = (SJctrTableDataModel)getDataObjectModel( KEY_TABLE_SI );
				fileName = fileName + getComUtility().getGuidance( "SI_COPY" );
			}else if( copyType.equals( "DSS_COPY" ) ){
				outputTable = (SJctrTableDataModel)getDataObjectModel( KEY_TABLE_DSS );
				fileName = fileName + getComUtility().getGuidance( "DSS_COPY" );
			}else if( copyType.equals( "SS_COPY" ) ){
				outputTable	= (SJctrTableDataModel)getDataObjectModel( KEY_TABLE_SS );
				fileName = fileName + getComUtility().getGuidance( "SS_COPY" );
			}else if( copyType.equals( "SI_MF_COPY" ) ){
				outputTable = (SJctrTableDataModel)getDataObjectModel( KEY_TABLE_SIMF );
				fileName = fileName + getComUtility().getGuidance( "SI_MF_COPY" );
			}else if( copyType.equals( "FCV2_FCSE" ) ){
				outputTable = (SJctrTableDataModel)getDataObjectModel( KEY_TABLE_FC );
				fileName = fileName + getComUtility().getGuidance( "FCV2_FCSE" );
			}else{
				logUty.putlog( "makeExport", "Copy type is invalid. Copy Type = " + copyType, 40000 );
			}
		}
		
		// A null selection or an unknown copy type both end here, throwing the error exception
		// after logging.
		if( null ==	outputTable ){
			logUty.putlog( "makeExport", "Oupput table is not exist." );
			SJctrError err = new SJctrError( 209, 22, 107004 );
			SJcException	exp = err.createException();
			throw exp;
		}
		
		// make export file name
		// The page number is not added for HM
		if( !this.isHM() ){
			SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel)getDataObjectModel( KEY_PAGING_COMPO );
		
			fileName = fileName + SJctrComUtility.toPaddingZeroString( pagingComp.getCurrentPage(), 2 );
		}
		fileName = fileName + "Export";
		String tsvFileName = SJctrComUtility.getTsvFileName( fileName );
		
		// The receiver of MAKE_EXPORT gets the table first and the TSV file name second, so this
		// order must be kept.
		ArrayList<Object> param = new ArrayList<Object>(); 
		param.add( outputTable );
		param.add( tsvFileName );
		fireMessageEvent( SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param );
	}
	
	/**
	 * Always requests a refresh of page index 0; the blank placeholder is removed after the first
	 * real selection, and removing it again when it is already gone is left to the combo model.
	 */
	private void copyTypeChangedAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ){
		SJctrComboBoxDataModel copyTypeCombo = (SJctrComboBoxDataModel)getDataObjectModel( KEY_COPYTYPE );
		
		// Acquire histories info
		getHistoriesInfoAction( true, SET_HISTO_INFO_DEFAULT_PAGE );
		
		// Remove blank item
		copyTypeCombo.removeItem( COPYTYPE_NAME_BLANK );
		setDirtyAll();
	}
	
	private void pageChangedAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel ){
		SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel)getDataObjectModel( KEY_PAGING_COMPO );
		// The paging component counts pages from 1 but the request index is zero-based, hence the
		// minus one; getHistoriesInfo adds the one back.
		int setPageNumber = pagingComp.getCurrentPage() - 1;
		// Request histories information
		getHistoriesInfoAction( false, setPageNumber );
		setDirtyAll();
	}
	

	/**
	 * Clears the update flag first so that only a response from this request can set it again; a
	 * null or unknown selection logs and returns with the tables unchanged.
	 */
	private void getHistoriesInfoAction( boolean isRefresh, int page ){
		SJctrLocalHistoriesComInfoDataModel histriesInfo = (SJctrLocalHistoriesComInfoDataModel)getDataObjectModel( KEY_HISTORIES_INFO );
		histriesInfo.setHistoriesUpdate( false );
		
		SJctrHistoriesPagingComponentDataModel pagingComp  = (SJctrHistoriesPagingComponentDataModel)getDataObjectModel( KEY_PAGING_COMPO );
		
		SJctrComboBoxDataModel copyTypeCombo = (SJctrComboBoxDataModel)getDataObjectModel( KEY_COPYTYPE );
		String copyTypeString = copyTypeCombo.getSelection();
		if( null == copyTypeString ){
			logUty.putlog( "changeCopyType", "Selected CopyType is null" );
			return;
		}
		
		// Reads the list cached by checkConstructData; the unchecked cast assumes nothing else was
		// stored under that key.
		List<SJmoLdevIndex> enableResourceLdevs = (List<SJmoLdevIndex>)getProxy().getCache( KEY_ENABLE_RESOURCE_LDEV );
		if( copyTypeString.equals( "SI_COPY" ) ){
			// Copy kinds by selection: SI_COPY is 1, SI_MF_COPY is 2, FCV2_FCSE is 4 and DSS_COPY
			// is 8; getHistoriesInfo and createGetHistParam accept only these values.
			MRCFgetHistInf histLogInfo = getHistoriesInfo( (short)1, page, isRefresh );
			// Histories Si
			SJctrViewHistoriesSiTableModel siTable = (SJctrViewHistoriesSiTableModel)getDataObjectModel( KEY_TABLE_SI );
			siTable.setBasicDataList( createSiHistList( histLogInfo, enableResourceLdevs ) );
			siTable.doRefresh();
			// The current page is read after getHistoriesInfo has set it, so the table shows the
			// page that was actually loaded.
			siTable.setCurrentPageNum( pagingComp.getCurrentPage() );
			// The last-page label uses the total record count from getISiHistNum, not the length
			// of the page just loaded.
			pagingComp.setLastPageLabel( getLastPageNumber( histLogInfo.getISiHistNum() ) );
		}else if( copyTypeString.equals( "DSS_COPY" ) ){
			MRCFgetHistInf histLogInfo = getHistoriesInfo( (short)8, page,  isRefresh );
			// Histories dss
			SJctrViewHistoriesTiTableModel tiTable = (SJctrViewHistoriesTiTableModel)getDataObjectModel( KEY_TABLE_DSS );
			tiTable.setBasicDataList( createTiHistList( histLogInfo, enableResourceLdevs ) );
			tiTable.doRefresh();
			tiTable.setCurrentPageNum( pagingComp.getCurrentPage() );
			pagingComp.setLastPageLabel( getLastPageNumber( histLogInfo.getISiHistNum() ) );
		}else if( copyTypeString.equals( "SI_MF_COPY" ) ){
			MRCFgetHistInf histLogInfo = getHistoriesInfo( (short)2, page, isRefresh );

			SJctrViewHistoriesSimfTableModel simfTable = (SJctrViewHistoriesSimfTableModel)getDataObjectModel( KEY_TABLE_SIMF );
			simfTable.setBasicDataList( createSiHistList( histLogInfo, enableResourceLdevs ) );
			simfTable.doRefresh();
			simfTable.setCurrentPageNum( pagingComp.getCurrentPage() );
			pagingComp.setLastPageLabel(  getLastPageNumber( histLogInfo.getISiHistNum() ) );
		}else if( copyTypeString.equals( "FCV2_FCSE" ) ){
			MRCFgetHistInf histLogInfo = getHistoriesInfo( (short)4, page, isRefresh );
			SJctrViewHistoriesFcTableModel fcTable = (SJctrViewHistoriesFcTableModel)getDataObjectModel( KEY_TABLE_FC );
			fcTable.setBasicDataList( createFcHistList( histLogInfo, enableResourceLdevs ) );
			fcTable.doRefresh();
			fcTable.setCurrentPageNum( pagingComp.getCurrentPage() );
			pagingComp.setLastPageLabel( getLastPageNumber( histLogInfo.getISiHistNum() ) );
		}else{
			// Do nothing
			logUty.putlog( "changeCopyType", "Selected CopyType is invalid" );
			return;
		}
	}
	
	/**
	 * Pages hold 16384 records and zero or a negative count still yields one page; for example
	 * 16384 gives 1, 16385 gives (16385 + 16383) / 16384 = 2, and 40000 gives 3.
	 */
	private int getLastPageNumber( int numOfAllLogs ){
		// Init last page number 
		int lastPageNum = 1;
		if( 0 < numOfAllLogs ){
			// ( histories log  + 16384 - 1 )  / 16384 = last page number
			lastPageNum	= ( numOfAllLogs + 16384 - 1 ) / 16384;
		}
		return lastPageNum;
	}
	
	// Get historiesInfo
	private MRCFgetHistInf getHistoriesInfo( short copyKind, int page, boolean isRefresh ){
		
		// create and set copyType and index to getHistInfo
		SJctrGetMRCFgetHistInf kind = createGetHistParam( copyKind, page, isRefresh );
		
		// rmi
		SJmoThroughRmiData rmiData = SJctrReplicationUtility.getRmiObject( this, kind );
		MrcGetHistInf_Output output = (MrcGetHistInf_Output)rmiData.getObjRmi();
		if( null ==	output ){
			getLogUty().putlog( "getHistoriesInfo", "RMI output data is null." );
			SJctrError err = new SJctrError( 209, 22, 107004 );
			SJcException exp = err.createException();
			throw exp;
		}
		
		MRCFgetHistInf histLogInfo = output.getInf();
		if( null ==	histLogInfo ){
			getLogUty().putlog( "getHistoriesInfo", "Hirotries info is null." );
			SJctrError err = new SJctrError( 209, 22, 107004 );
			SJcException exp = err.createException();
			throw exp;
		}
		
		
		SJctrLocalHistoriesComInfoDataModel histInfo = (SJctrLocalHistoriesComInfoDataModel)getDataObjectModel( KEY_HISTORIES_INFO );
		
		// Only the accepted copy kinds record the last update time under "COM_LAST_UPDATE", which
		// createGetHistParam sends back on the next non-refresh request.
		switch( copyKind ){
		case 1:
		case 2:
		case 4:
		case 8:
			histInfo.setLastUpdateTime( histLogInfo, "COM_LAST_UPDATE" );
			break;
		default:
			getLogUty().putlog( "getHistoriesInfo", "copyKind parameter is invalid.copyKind is [" + copyKind + "]" );
			break;
		}
		
		SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel)getDataObjectModel( KEY_PAGING_COMPO );
		
		// When the response carries a refresh value of 1 for a request that did not ask for one,
		// the update flag is raised and the view jumps to page 1; otherwise the zero-based index
		// becomes the one-based current page, so index 2 shows page 3.
		if( ( 1 == histLogInfo.getSRefresh() ) && ( !isRefresh ) ) {
			histInfo.setHistoriesUpdate( true );
			pagingComp.setCurrentPage( 1 );
		}else{
			page += 1;
			pagingComp.setCurrentPage( page );
		}
		
		return histLogInfo;
	}
	
	// create and set copyType and index to getHistInfo
	private SJctrGetMRCFgetHistInf createGetHistParam( short copyKind, int index, boolean isRefresh ){
		
		SigetHistParam getHistPrm	= new SigetHistParam();
		
		getHistPrm.setSKind( copyKind );
		
		// In this mode the page index is ignored: index -1, refresh 1 and a maximum count of 8192
		// are sent, and only kinds 1 and 8 are allowed.
		if( isHM() ){
			getHistPrm.setSIndex( (short)-1 );
			getHistPrm.setSRefresh( (short)1 );
		
			switch( copyKind ){
			case 1:
				getHistPrm.setIMaxCount( 8192 );
				break;
			case 8:
				getHistPrm.setIMaxCount( 8192 );
				break;
			default:
				getLogUty().putlog( "createGetHistParam", "copyKind parameter is invalid." );
				SJctrError err = new SJctrError( 209, 22, 107004 );
				SJcException exp = err.createException();
				throw exp;
			}
		}else{
			// not HM
			getHistPrm.setSIndex( (short)index );
			
			// The refresh flag is sent as 1 or 0, and getHistoriesInfo compares the response's
			// refresh value against 1.
			short refresh = isRefresh ?
					(short)1 
				  : (short)0;
			
			getHistPrm.setSRefresh( refresh );
			String lastUpdateArray = "";
			// send the last update time unless refreshing
			if( !isRefresh ){
				SJctrLocalHistoriesComInfoDataModel histInfo = (SJctrLocalHistoriesComInfoDataModel)getDataObjectModel( KEY_HISTORIES_INFO );
				switch( copyKind ){
				case 1:
				case 2:
				case 4:
				case 8:
					lastUpdateArray = histInfo.getLastUpdateTime( "COM_LAST_UPDATE" );
					break;
				default:
					getLogUty().putlog( "createGetHistParam", "copyKind parameter is invalid." );
					SJctrError err = new SJctrError( 209, 22, 107004 );
					SJcException exp = err.createException();
					throw exp;
				}
			}
			
			getHistPrm.setSzHistTime( lastUpdateArray );
			
		}
		
		// The parameters are wrapped twice, first as the RMI input and then as the kind object
		// that getRmiObject takes.
		MrcGetHistInf_Input input = new MrcGetHistInf_Input( getHistPrm );

		SJctrGetMRCFgetHistInf kindParam = new SJctrGetMRCFgetHistInf( input );
		return kindParam;
	}
}
