/*
 * Reacts to a selection change on the local pairs top table by checking the selected pairs and
 * requesting the delete-pairs wizard. It reads the selected rows of the "COM_TABLE" model and runs
 * the RS/RS-R check, the copy-type check, the FICON check for copy type 0, and a status check
 * whose pass list depends on the copy type. It then sorts the rows and sends a MAKE_WIZARD message
 * carrying SJctrDeletePairsSubWizard.class and a map holding the rows under KEY_SELECTED_SVOL. Any
 * failed check throws an SJcException before the message is fired, so no wizard is requested.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Listener whose checks are inherited from SJctrItemSelectListenerLReplicaBase, except for the
 * status selection by copy type done here.
 */
public class SJctrItemSelectListenerDeletePairs extends SJctrItemSelectListenerLReplicaBase {

    //=======================================================================
    /**
     * 
     * @param SJctrItemSelectEvent
     * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectEventListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
     */
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        //=======================================================================
        //
        // Select Rows
        //
        //=======================================================================
        //
        // Get DataController
        //
        SJctrDataController dc = (SJctrDataController)event.getSource().getDataController();
        // The user controller supplies the log used for the error paths below.
        SJctrUserController uc = (SJctrUserController)dc.getOwner();
        // The message payload is positional: the sub-wizard class goes first and the parameter map
        // second.
        ArrayList<Object> param = new ArrayList<Object>();
        Map<String,List<?>> paramMap = new HashMap<String,List<?>>();


        // The model is looked up by key and cast to the pairs top table model, which requires
        // "COM_TABLE" to be registered with that type.
        SJctrTableDataModel pairsTopTable
        = (SJctrLocalReplicationPairsTopTableModel)dc.getDataObjectModel( "COM_TABLE" );
        // The selected rows are used as objects of the local pair info type in all the checks and
        // casts below.
        List<?> selectedPairsList
        = pairsTopTable.getSelectedRowData();


        //
        // Check selectedPairList has "RS or RS-R pair (secondary side)".
        //
        checkRSGInfoFromSelectedPairList( dc, uc, (List<SJmoLocalReplicationPairVolInfo>)selectedPairsList );


        //=======================================================================
        // check for error detect
        //=======================================================================
        int copytype = checkCopyTypeFromSelectedPairList( uc, (List)selectedPairsList );


        //
        // Check selectedPairList has Ficon-volume
        //
        if( 0 == copytype ) {
            // The FICON check runs only for copy type 0, the same rule as in the sub-wizard.
            checkFiconVolFromSelectedPairList( dc, uc, (List)selectedPairsList );
        }


        //
        // Check Pair status
        //
        int[] chkstatus = null;

        // The copy type picks the status pass list; for example copytype 2 selects
        // DELETE_PAIR_STATUS_PASS_SNAPSHOT, and copytype 1 selects
        // DELETE_PAIR_STATUS_PASS_SI_SIMF.
        switch( copytype ) {

        case 0:
        case 1:

            chkstatus = SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS_SI_SIMF;
            break;

        case 2:
        case 3:

            chkstatus = SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS_SNAPSHOT;
            break;

        default:

            // Any copy type outside 0 to 3 is logged and rejected with error 107001.
            uc.getLogUty().putlog( "selectChanged", "Copy Type is invalid." );
            SJctrError err = new SJctrError( 209, 22, 107001 );
            SJcException exp = err.createException();
            throw exp;
        }

        // The result is true when the selected pairs pass the chosen status list; false leads to
        // the error below.
        boolean bstatus
        = SJctrReplicationUtility.checkLocalPairVolListStatus(
                (List)selectedPairsList,
                chkstatus);
        // A failed status check gives error 106147, so the sort and the message are not reached.
        if( false == bstatus ) {

            //
            // Error, Show message
            //
            uc.getLogUty().putlog( "selectChanged", "Selected pair is invalid status." );
            SJctrError err = new SJctrError( 209, 22, 106147 );
            SJcException exp = err.createException();

            throw exp;
        }


        //
        // Sorting selectedPairData
        //
        Collections.sort( (List)selectedPairsList, new SJctrLocalPairInfoComparator() );


        //=======================================================================
        //
        // Save data for ManagerController
        //
        //=======================================================================
        paramMap.put( "KEY_SELECTED_SVOL", 
                (List<SJmoLocalReplicationPairVolInfo>)selectedPairsList );		//$NON-NLS-1$

        //=======================================================================
        //
        // Message
        //
        //=======================================================================
        param.add(SJctrDeletePairsSubWizard.class);
        // The map carries only KEY_SELECTED_SVOL, which is the key SJctrDeletePairsSubWizard reads
        // back from its cache.
        param.add(paramMap);
        //
        event.getSource().fireMessageEvent( SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param  );
    }

}
