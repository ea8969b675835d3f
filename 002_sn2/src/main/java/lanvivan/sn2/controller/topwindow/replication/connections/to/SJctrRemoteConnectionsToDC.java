/*
 * Data controller for the remote connections display, created with DISP_ID, that registers five
 * models under the public string keys below: summary, balloon table, top table and two action
 * menus.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.to;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsBalloonTableModel;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsSummaryActionModel;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsSummaryModel;

public class SJctrRemoteConnectionsToDC extends SJctrDataController {

	// display ID
	private static final int DISP_ID = 0x3601;
	
	// SJctrRemoteConnectionsToDC's model ID
	public static final String KEY_SUMMARY = "COM_SUMMARY";	
	public static final String KEY_BALLOON_TABLE = "COM_BALLOON_TABLE";
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";
        
	/**
	 * initDataModel runs only after super(DISP_ID) completes; the checked SJcException can come
	 * only from that super call, since initDataModel declares none.
	 */
	public SJctrRemoteConnectionsToDC() throws SJcException{
		super(DISP_ID);
                initDataModel();
	}

	private void initDataModel(){
		// add summary model
		addDataObjectModel(KEY_SUMMARY, new SJctrRemoteConnectionsSummaryModel());
		// add balloon table model
		addDataObjectModel(KEY_BALLOON_TABLE, new SJctrRemoteConnectionsBalloonTableModel());
	   // The table key gets the view-specific top table model, while KEY_ACTION_MENU2 reuses the
	   // summary action model from the parent connections package.
	   addDataObjectModel(KEY_TABLE, new SJctrRemoteConnectionsToTopTableModel());
		/* Add action menu models.
		 */
		addDataObjectModel(KEY_ACTION_MENU, new SJctrRemoteConnectionsToActionMenuModel());
		addDataObjectModel(KEY_ACTION_MENU2, new SJctrRemoteConnectionsSummaryActionModel());
         
	}


}
