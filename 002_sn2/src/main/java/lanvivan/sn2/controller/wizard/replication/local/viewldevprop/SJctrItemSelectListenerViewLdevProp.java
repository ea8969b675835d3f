/*
 * Turns a selection event into a request to open the LDEV properties dialog for the selected rows
 * of the source's "COM_TABLE" table model. Deselection events are ignored. When the table reports
 * no selection list, the handler logs and throws an SJcException built from SJctrError. Otherwise
 * it fires MAKE_DIALOG_EX on the event source, passing the SJctrLdevPropertiesDC class and a map
 * of the selected rows.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewldevprop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;

public class  SJctrItemSelectListenerViewLdevProp implements SJctrItemSelectListener{

    @Override
    public void selectChanged( final SJctrItemSelectEvent<?> event ) {

        // Only a selection opens the dialog; a deselection of the same item returns with nothing
        // fired.
        if( !event.isSelect() ){
            return;
        }

        final SJctrDataController dc = event.getSource().getDataController();
        final SJctrUserController uc = dc.getOwner();

        final ArrayList<Object> param = new ArrayList<Object>();
        final Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

        final SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)dc.getDataObjectModel( "COM_TABLE" );
        final List<?> selectedPairsList = pairsTopTable.getSelectedRowData();  //SJmoLocalReplicationPair

        // A null list aborts the handler with an exception, so no dialog event is fired without
        // row data.
        if( selectedPairsList == null ){
            uc.getLogUty().putlog("selectChanged", "selectedPairsList is null.");

            final SJctrError err = new SJctrError( 209, 22, 107001);
            final SJcException exp = err.createException();
            throw exp;
        }

        // The same selected-row list is stored under both keys, so either key finds the identical
        // rows.
        paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);
        paramMap.put( "KEY_SEL_LDEV_INDEX", selectedPairsList );

        // The message parameter holds the dialog controller class at position 0 and the key map at
        // position 1.
        param.add(SJctrLdevPropertiesDC.class);
        param.add(paramMap);

        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX , param);
    }
}
