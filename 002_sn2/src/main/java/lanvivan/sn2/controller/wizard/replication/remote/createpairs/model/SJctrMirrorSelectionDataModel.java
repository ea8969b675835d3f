/*
 * Builds the data for a wizard page that picks the master journal, mirror ID and restore journal
 * of a remote replication pair. The constructor registers three combo boxes, each firing its own
 * create-pairs message when an item is selected, plus three text labels. makeModelDirect queues
 * two fetch requests. makeDataModel then reads the journal groups, keeps those that pass
 * hasTopJnlVolRs in modelJnlArray, and fills the fixed mirror and restore-journal lists.
 * updateMasterJournalId rebuilds the master-journal list from modelJnlArray, so it does nothing
 * until makeDataModel has run.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * リモートレプリケーションペア作成画面のモデルクラスです
 */
public class SJctrMirrorSelectionDataModel
    extends     SJctrSimpleDataModel {
    /**
     * Digit count passed to SJctrComUtility.toHexString for every journal ID shown on this page.
     */
    private static final int    DIGIT_JNL_ID = 3;
    /**
     * Journal groups kept by makeDataModel. Groups that failed the resource check are left as null
     * entries rather than removed, so readers must skip nulls. The field stays null until
     * makeDataModel runs.
     */
    private SJmoUniversalReplicatorJnlGrp[] modelJnlArray = null;

    public SJctrMirrorSelectionDataModel( ) {
        initDataModel();
    }

    /**
     * ジャーナルデータモデルのリストを作成する
     */
    private void initDataModel() {
        // Each listener reacts only when isSelect is true, so a deselection sends no message.
        SJctrComboBoxDataModel mjnlModel = new SJctrComboBoxDataModel();
        mjnlModel.addItemSelectListener( new SJctrItemSelectListener(){
            public void selectChanged( SJctrItemSelectEvent<?> event ){
                if( event.isSelect() ){
                    fireMessageEvent( SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MJNL );
                }
            }
        });
        addDataModel( "COM_MASTER_JOURNAL", mjnlModel );

        SJctrComboBoxDataModel mirrorIdModel = new SJctrComboBoxDataModel();
        mirrorIdModel.addItemSelectListener( new SJctrItemSelectListener(){
            public void selectChanged( SJctrItemSelectEvent<?> event ){
                if( event.isSelect() ){
                    fireMessageEvent( SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MIRROR );
                }
            }
        });
        addDataModel( "COM_MIRROR_ID", mirrorIdModel );

        SJctrComboBoxDataModel rjnlModel = new SJctrComboBoxDataModel();
        rjnlModel.addItemSelectListener( new SJctrItemSelectListener(){
            public void selectChanged( SJctrItemSelectEvent<?> event ){
                if( event.isSelect() ){
                    fireMessageEvent( SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_RJNL );
                }
            }
        });
        addDataModel( "COM_RESTORE_JOURNAL", rjnlModel );
        // The label models start empty, and only the range label gets text in this class.
        addDataModel( "COM_RESTORE_JOURNAL_RANGE", new SJctrTextLabelDataModel() );
        addDataModel( "COM_CUR_NUM_OF_MJNL_MIRROR", new SJctrTextLabelDataModel() );
        addDataModel( "COM_TOTAL_NUM_OF_MJNL_MIRROR", new SJctrTextLabelDataModel() );
    }

    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeModelDirect()
     */
    @Override
    protected void makeModelDirect() {
        // Appends two fetch requests to the inherited directList, one for journal group data and
        // one for pair volume data, each with no range and an empty filter list.
        SJmoGetKind_IF kind = 
            new SJmoGetUniversalReplicatorJnlGrpMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList
            = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
        directList.add( new SJctrGetDirectWrapper( direct ) );

        SJmoGetKind_IF kind1 = 
            new SJmoGetUniversalReplicatorPairVolInfoMgr();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 
            = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct1 = new SJmoGetDirect( kind1, range1, filterList1 );
        directList.add( new SJctrGetDirectWrapper( direct1 ) );
    }

    public SJctrComboBoxDataModel getMasterJnlModel()
    {
        return (SJctrComboBoxDataModel) getDataModel( "COM_MASTER_JOURNAL" );
    }

    public SJctrComboBoxDataModel getMirrorIdModel()
    {
        return (SJctrComboBoxDataModel) getDataModel( "COM_MIRROR_ID" );
    }

    public SJctrComboBoxDataModel getRestoreJnlModel()
    {
        return (SJctrComboBoxDataModel) getDataModel( "COM_RESTORE_JOURNAL" );
    }

    public SJctrTextLabelDataModel getRestoreJnlRangeModel()
    {
        return (SJctrTextLabelDataModel) getDataModel( "COM_RESTORE_JOURNAL_RANGE" );
    }
    
    public SJctrTextLabelDataModel getCurrentNumOfMJnlMirrorLabelModel()
    {
        return (SJctrTextLabelDataModel) getDataModel( "COM_CUR_NUM_OF_MJNL_MIRROR" );
    }
    
    public SJctrTextLabelDataModel getTotalNumOfMJnlMirrorLabelModel()
    {
        return (SJctrTextLabelDataModel) getDataModel( "COM_TOTAL_NUM_OF_MJNL_MIRROR" );
    }

    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataModel()
     */
    @Override
    public void makeDataModel() {
        // The superclass step runs before the journal group manager is read through
        // getDataController.
        super.makeDataModel();

        SJmoUniversalReplicatorJnlGrpMgr jnlMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr( getDataController() );
        SJmoUniversalReplicatorJnlGrp[] jnlList = jnlMgr.getJnlGroupList();
        SJctrResourceGroupUtility rsgUty = SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility( getDataController() );
        // Groups for which hasTopJnlVolRs returns false are set to null in place, which keeps the
        // array length and positions; existing null entries stay null.
        for( int i = 0; i < jnlList.length; ++i ) {
            if( jnlList[ i ] != null && ! SJctrRemoteReplicationUtility.hasTopJnlVolRs( jnlList[ i ], rsgUty ) ){
                jnlList[ i ] = null;
            }
        }
        modelJnlArray = jnlList;

        //ミラーIDコンボボックスを作る
        SJctrComboBoxDataModel mirrorIdModel = getMirrorIdModel();
        // Mirror IDs are the fixed values "0" to "3", and the first one is preselected.
        for( int i = 0; i <= 3; ++i ){
            mirrorIdModel.addItem( String.valueOf( i ) );
        }
        mirrorIdModel.setSelectedIndex( 0 );

        // リストアジャーナルコンボボックスを作る
        SJctrComboBoxDataModel rjnlModel = getRestoreJnlModel();
        // Adds 256 entries whose value is the decimal string of i (for example "10") and whose
        // display text is i formatted by toHexString with DIGIT_JNL_ID.
        for( int i = 0; i <= 255; ++i ){
            String displayId = SJctrComUtility.toHexString( i, DIGIT_JNL_ID, true );
            rjnlModel.addItem( String.valueOf( i ), displayId );
        }
        rjnlModel.setSelectedIndex( 0 );

        // Built with the same formatting of the first and last IDs, 0 and 255, so the label
        // matches the bounds of the list.
        String rjnlRangeLabel = "(" + SJctrComUtility.toHexString( 0, DIGIT_JNL_ID, true )
            + "-" + SJctrComUtility.toHexString( 255, DIGIT_JNL_ID, true ) + ")";
        getRestoreJnlRangeModel().setLabel( rjnlRangeLabel );
    }

    /**
     * Display text for a master journal: the group ID formatted like the restore-journal IDs,
     * followed by the 2DC_CASCADE guidance text in parentheses when getIsite is non-zero.
     */
    private String getJnlIdDsplayStr( SJmoUniversalReplicatorJnlGrp jnlInfo ){
        String ret =  SJctrComUtility.toHexString( jnlInfo.getIJnlGroupId(), DIGIT_JNL_ID, true );
        if( jnlInfo.getIsite() != 0 ){
            ret += " (" + getComUtility().getGuidance( "2DC_CASCADE" ) + ")";
        }
        return ret;
    }

    /**
     * Rebuilds the master journal list from modelJnlArray for the given copy type. useUrPairVol
     * must not be null, because equals is called on it.
     */
    public void updateMasterJournalId( int copyType, String useUrPairVol ){
        if( null == modelJnlArray ){
            return;
        }

        SJctrComboBoxDataModel mjnlModel = getMasterJnlModel();
        mjnlModel.removeAllItems();
        // A validity of -1 means the copy type is neither 2 nor 3. The list then stays empty with
        // nothing selected, yet it is still marked dirty below.
        final int validity = getJnlValidity( copyType );

        if( validity != -1 ){
            // With "COM_YES" the list holds a single placeholder with the value "-2" and the
            // DEPEND_ON_SELECT_PVOL guidance as its text, in place of real journal IDs.
            if( useUrPairVol.equals( "COM_YES" ) ) {
                mjnlModel.addItem( String.valueOf( -2 ), getComUtility().getGuidance( "DEPEND_ON_SELECT_PVOL" ) ); 
            }
            else if( useUrPairVol.equals( "COM_NO" ) ) {
                // With "COM_NO" only non-null groups that pass isAvailableJnl are listed, each
                // keyed by its decimal group ID. For example, copyType 3 gives validity 2, so a
                // group with attribute 1 and getValidty 2 is listed, while one with attribute 5 is
                // not.
                for( SJmoUniversalReplicatorJnlGrp jnlModel : modelJnlArray ){
                    if( null != jnlModel && isAvailableJnl( validity, jnlModel ) ){
                        mjnlModel.addItem( String.valueOf( jnlModel.getIJnlGroupId() ), getJnlIdDsplayStr( jnlModel ) );
                    }
                }
            }
            mjnlModel.setSelectedIndex( 0 );
        }
        // Runs on every path past the null check, including when the list was left empty.
        mjnlModel.setDirtyAll();
    }

    /**
     * Maps copy type 2 to 1 and copy type 3 to 2; any other value yields -1.
     */
    private int getJnlValidity( int copyType ){
        int type = -1;
        switch( copyType ){
        case 2:
            type = 1;
            break;
        case 3:
            type = 2;
            break;
        default:
            break;
        }
        return type;
    }

    /**
     * A group is available only when its attribute is 0 to 3 and its getValidty value equals
     * validity; any other attribute rejects it.
     */
    private boolean isAvailableJnl( int validity, SJmoUniversalReplicatorJnlGrp jnlInfo ){
        boolean ret = false;
        switch( jnlInfo.getAttribute() ){
        case 0:
        case 1:
        case 2:
        case 3:
            ret = ( validity == jnlInfo.getValidty() );
            break;
        default:
            break;
        }
        return ret;
    }
}
