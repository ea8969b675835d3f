/*
 * Table model listing the pools added so far in the create-pools wizard, one SJmoPoolDetail per
 * row. The constructor builds Detail and Delete buttons whose selection fires the SELPOOL_DETAIL
 * or DELETE message. initTable defines the columns, including grouped threshold and buffer-space
 * columns. makeDataModel stores the DRU license flag as basic data before the base class builds
 * the model. getBasicDataList returns the current rows and sets the capacity, volume-type and DP
 * flags from them, while the filter and range hooks add no condition.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageParentColumn;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier1ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier2ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier3ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateParentColumn;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier1ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier2ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier3ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrEnableCapacityExpansionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolBlockadePoolVOLsColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolExecutIntervalColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolFullColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonPeriodColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonitoringModeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTierTypeColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolumesNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrRelocationSpeedColumnFromPoolDetail;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrSuspendTiPairForReferenceFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrCreatePoolsTableModel extends SJctrTableDataModel
{
	
	public SJctrCreatePoolsTableModel(){
		// The false argument is passed to the base unchanged. initDataModel runs here, so the
		// buttons exist as soon as the model is constructed.
		super(false);
		initDataModel();
	}
	
	public void initTable()
	{
		SJctrPoolThresholdColumn 				parent_PoolThreshold = null;
		
		// Columns are added in order, each with a guidance key; getColumnInfo later finds a column
		// by that same key.
		this.addColumn( new SJctrPoolNameColumnFromPoolDetail ( "COM_COL_POOLNAME"  ) );
        this.addColumn( new SJctrPoolRaidLevelColumnFromPoolDetail ("COM_COL_RAIDLEV"   ) );
		this.addColumn( new SJctrPoolCapacityColumnFromPoolDetail ( "COM_COL_POOLCAP"   ) );
		this.addColumn( new SJctrPoolAttributeColumnFromPoolDetail( "COM_COL_ATTR"      ) );
		this.addColumn( new SJctrPoolDriveTypeColumnFromPoolDetail("COM_COL_DRIVETYPE"  ) );
		this.addColumn( new SJctrEncryptionColumnFromPoolDetail( "COM_COL_ENCRYPTION"   ) );

		// Threshold is a parent column: it is added, then fetched back by its key so the warning
		// and depletion subcolumns can be attached. The key given to getColumnInfo must match the
		// one passed to the constructor.
		this.addColumn( new SJctrPoolThresholdColumn ("COM_COL_THRES"      ) );
		parent_PoolThreshold = (SJctrPoolThresholdColumn)super.getColumnInfo("COM_COL_THRES");
		parent_PoolThreshold.addColumn(new SJctrPoolThresholdColumnFromPoolDetail("COM_COL_THRES_WARNING"   ));
		parent_PoolThreshold.addColumn(new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION"));
		
		// Added after the threshold group as a top-level column, not as a threshold subcolumn.
		this.addColumn(new SJctrSuspendTiPairForReferenceFromPoolDetailColumn("COM_COL_TI_PAIR_SUSPEND_DEP_EXC"));
		
		this.addColumn(new SJctrPoolSubscriptColumnFromPoolDetail( "COM_COL_SUBSCRIPT"  ) );
		this.addColumn(new SJctrPoolBlockadePoolVOLsColumnFromPoolDetail("COM_COL_BLOCKADE_POOL"));
		this.addColumn(new SJctrPoolFullColumnFromPoolDetail("COM_COL_POOL_FULL"      ) );
		this.addColumn(new SJctrPoolVolumesNumColumnFromPoolDetail("COM_COL_PLVOL_NUM" ));
		this.addColumn(new SJctrPoolTierTypeColumnfromPoolDetail("COM_COL_TIER_TYPE"));

		this.addColumn(new SJctrPoolExecutIntervalColumnfromPoolDetail("COM_COL_TIER_EXECUT_INTERVAL"));
		
		this.addColumn(new SJctrPoolMonPeriodColumnfromPoolDetail("COM_COL_TIER_MONITOR_PERIOD"));
		this.addColumn(new SJctrPoolMonitoringModeColumnFromPoolDetail("COM_COL_TIER_MONITOR_MODE"));
		this.addColumn(new SJctrRelocationSpeedColumnFromPoolDetail("COM_COL_RELOCATION_SPEED"));      
		// New-page buffer space follows the same parent pattern, with one subcolumn for each of
		// tiers 1 to 3, looked up by COM_COL_BUFFER_NEW_PAGE.
		this.addColumn (new  SJctrBufferSpaceForNewPageParentColumn ("COM_COL_BUFFER_NEW_PAGE"     ) );
		SJctrBufferSpaceForNewPageParentColumn parent_PoolBufNewPage = (SJctrBufferSpaceForNewPageParentColumn)super.getColumnInfo("COM_COL_BUFFER_NEW_PAGE") ;
		parent_PoolBufNewPage.addColumn(new SJctrBufferSpaceForNewPageTier1ColumnFromPoolDetail("COM_COL_BUFFER_NEW_PAGE_TIER1")) ;
		parent_PoolBufNewPage.addColumn(new SJctrBufferSpaceForNewPageTier2ColumnFromPoolDetail("COM_COL_BUFFER_NEW_PAGE_TIER2")) ;
		parent_PoolBufNewPage.addColumn(new SJctrBufferSpaceForNewPageTier3ColumnFromPoolDetail("COM_COL_BUFFER_NEW_PAGE_TIER3")) ;

		// Relocation buffer space repeats the pattern with its own parent key and three tier
		// subcolumns.
		this.addColumn (new  SJctrBufferSpaceForRelocateParentColumn ("COM_COL_BUFFER_RELOCATION"  ) );
		SJctrBufferSpaceForRelocateParentColumn parent_PoolBufRelocation = (SJctrBufferSpaceForRelocateParentColumn)super.getColumnInfo("COM_COL_BUFFER_RELOCATION") ;
		parent_PoolBufRelocation.addColumn(new SJctrBufferSpaceForRelocateTier1ColumnFromPoolDetail("COM_COL_BUFFER_RELOCATION_TIER1")) ;
		parent_PoolBufRelocation.addColumn(new SJctrBufferSpaceForRelocateTier2ColumnFromPoolDetail("COM_COL_BUFFER_RELOCATION_TIER2")) ;
		parent_PoolBufRelocation.addColumn(new SJctrBufferSpaceForRelocateTier3ColumnFromPoolDetail("COM_COL_BUFFER_RELOCATION_TIER3")) ;	

       	// The deduplication column is keyed by a SJctrPoolUtility constant rather than a literal,
       	// and it is the only column class taken from this package.
       	this.addColumn(new SJctrCreatePoolsDedColumnFromPoolDetail(SJctrPoolUtility.KEY_COL_DEDUPLICATION));
        this.addColumn(new SJctrEnableCapacityExpansionColumnFromPoolDetail("COM_COL_CAPEXP_PG_CHK"));
    }
	//-----------------------------------------------------------
    public void initDataModel()
    {
        // A plain data model groups the buttons under COM_BUTTON_GROUP, and each button is
        // registered inside it by key.
        SJctrSimpleDataModel  buttonGroup = new SJctrSimpleDataModel();
        this.addDataModel("COM_BUTTON_GROUP", buttonGroup);

        SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
        buttonGroup.addDataModel("COM_DETAIL", detailButton);
        // Only selection events act; a deselect event fires nothing.
        detailButton.addItemSelectListener(new SJctrItemSelectListener() {
		     public void selectChanged(SJctrItemSelectEvent<?> event) {
		        if(event.isSelect()){
		        	fireMessageEvent( SJctrCreatePoolsDC.SELECT_CP_MSG.SELPOOL_DETAIL);	
	            }
		    }
		});

        SJctrButtonDataModel deleteButton = new SJctrButtonDataModel();
        buttonGroup.addDataModel("COM_DELETE", deleteButton);
        deleteButton.addItemSelectListener(new SJctrItemSelectListener() {
		     public void selectChanged(SJctrItemSelectEvent<?> event) {
		        if(event.isSelect()){
		        	fireMessageEvent( SJctrCreatePoolsDC.SELECT_CP_MSG.DELETE);	
	            }
		    }
		});
        // The rollback check is switched on for Delete only; Detail leaves it unset.
        deleteButton.setRollBackCheck(true);
    }
    public void makeDataModel(){
    	// The license container is reached through the data controller's owner, so the model must
    	// already be attached to a data controller when this runs.
    	SJctrAuthorizeContainer AuthorizeContainer = this.getDataController().getOwner().getAuthorizeContainer();
    	SJctrLicenseContainer licensecontainer = AuthorizeContainer.getLisenceContainer();
    	boolean bLicense_DRU = licensecontainer.checkPP( SJctrLicenseContainer.PPID_DRU);
    	// The flag is wrapped in a one-element list because setBasicData stores a list under the
    	// key.
    	List<Boolean> druFlagnList = new ArrayList<Boolean>();
    	druFlagnList.add(Boolean.valueOf(bLicense_DRU));
    	setBasicData(SJctrPoolUtility.KEY_DRU_FLAG,druFlagnList);

    	// The base build runs after the flag is stored, so the flag is already in place when the
    	// base class builds the model.
    	super.makeDataModel();
    }
	
	/**
	 * The class argument is not used; rows always come from getAllRowData.
	 */
	public List<?> getBasicDataList(Class<?> cls){ 
		boolean bCapacityFlg = true;
		boolean bMFFlg = false;
		boolean bOpenFlg = false;
		List<?> arList = new ArrayList<Object>();
				
		// Replaces the empty list created above with the current rows.
		arList = getAllRowData();
		
		// The loop stops at the first row that is Open or mainframe, so at most one of the two
		// flags is set. For example, rows [mainframe pool, Open pool] set only the mainframe flag.
		// Rows that are neither are skipped, and an empty table sets neither flag.
		for(int iCnt=0; iCnt < arList.size(); iCnt++){
			// Every row must be an SJmoPoolDetail, or the cast throws ClassCastException.
			SJmoPoolDetail poolDetail =(SJmoPoolDetail) arList.get(iCnt);
			
			if(SJctrPoolUtility.isOpenPool(poolDetail)){
				bOpenFlg = true;
				break;
			} else if(SJctrPoolUtility.isMainframePool(poolDetail))
			{
				bMFFlg = true;
				break;
			}
		}

		// The capacity and DP flags are set true whatever the rows contain.
		setCapacityFlg(bCapacityFlg);
		setMainframeVolumeFlg(bMFFlg);
		setOpenVolumeFlg(bOpenFlg);
		setDpVolumeFlg(true);

		return arList;
	}
	
	/**------------------------------------------------------------------------------*
	 *  フィルタリング条件を作成する（条件なし）。<br>
	 *------------------------------------------------------------------------------*/	
	@SuppressWarnings("unchecked")
	protected List<lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
	{
		// A new mutable list is returned on each call, so terms a caller adds do not carry over to
		// later calls.
		List<SJmoSearchTerm_IF> arList = new ArrayList<SJmoSearchTerm_IF>();
		return arList;

	}


	
	@SuppressWarnings("unchecked")
	protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass)
	{
		// Returning null sets no range for any kind class.
		return null;

	}



	/**
	 * Empty override: no capacity unit information is prepared for this table.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}

}
