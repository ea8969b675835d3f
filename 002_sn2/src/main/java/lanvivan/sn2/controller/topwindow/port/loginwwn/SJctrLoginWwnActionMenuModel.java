/*
 * Builds the action menu for the login WWN and iSCSI name view from a fixed table of rows, and
 * supplies the select listeners that turn a menu pick into a message event. initLogicalNode turns
 * each menuData row into a menu node and registers it. initNode then adds an item for every node
 * held in the logical-path map. Each listener ignores deselection and, on selection, fires a
 * notify state on the event's source model, and SJctrLoginWwnDC handles that state. The export
 * listener also passes along the controller's table model.
 */
package lanvivan.sn2.controller.topwindow.port.loginwwn;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrLoginWwnActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row is handed whole to SJctrMenuNodeData.createMenuNodeData, so column positions
	 * matter. In every row, the authorize class name and the select listener class name sit in the
	 * same fixed slots, and the action key appears twice. The trailing number is 1 for the add and
	 * delete rows and 0 for the view and export rows.
	 */
	private static final Object menuData[][] = {
		{null,null,"ACT_ADDHOSTGP",null,"ADD_TO_HG",null,null,null,null,"lanvivan.sn2.controller.wizard.lunm.addtohostgroups.SJctrAddtoHGAuthorize",AddHostGPSelectListener.class.getName(),"ACT_ADDHOSTGP",1,null,null},
		{null,null,"ACT_DELETELOGINWWNS",null,"DELETE_LOGIN_WWN",null,null,null,null,"lanvivan.sn2.controller.wizard.lunm.delloginwwns.SJctrDelLoginWWNsAuthorize",DeleteLoginWwnSelectListener.class.getName(),"ACT_DELETELOGINWWNS",1,null,null},
		{null,null,"ACT_DELETELOGINISCSINAMES",null,"DEL_ISCSI_NAMES",null,null,null,null,"lanvivan.sn2.controller.wizard.lunm.iscsi.deleteloginiscsinames.SJctrDeleteLoginIscsiNamesAuthorize",DeleteLoginIscsiNameSelectListener.class.getName(),"ACT_DELETELOGINISCSINAMES",1,null,null},
		{null,null,"ACT_LOGIN_WWN_STATUS",null,"VIEW_LOGINWWN_STATUS",null,null,null,null,"lanvivan.sn2.controller.wizard.lunm.loginwwnstatus.SJctrViewLoginWwnStatusAuthorize",ViewLoginWWNStatusSelectListener.class.getName(),"ACT_LOGIN_WWN_STATUS",0,null,null},
		{null,null,"ACT_LOGIN_ISCSINAME_STATUS",null,"VIEW_LOGIN_ISCSI_NAME_STATUS",null,null,null,null,"lanvivan.sn2.controller.wizard.lunm.iscsi.viewloginiscsinamestatus.SJctrViewLoginIscsiNameStatusAuthorize",ViewLoginIscsiNameStatusSelectListener.class.getName(),"ACT_LOGIN_ISCSINAME_STATUS",0,null,null},
		{null,null,"ACT_EXPORT",null,"AC1_EXPORT",null,null,null,null,"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",TableExportSelectListener.class.getName(),"ACT_EXPORT",0,null,null},
	};

	@Override
	protected void initLogicalNode() {
		// The base class's logical nodes are set up before the rows below are added.
		super.initLogicalNode();

		for (Object []data: menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();

		// An item is added for every node in the logical-path map, not only the menuData rows.
		for(SJctrNodeData nodeData: getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}

	/**
	 * Fires MAKE_ADDTOHOSTGROUPS, which SJctrLoginWwnDC routes to makeAddtoHostGroups.
	 */
	static public class AddHostGPSelectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// The same guard is used in every listener here: a deselect event does nothing, so
			// only selecting an item fires a message.
			if (!event.isSelect()) {
				// deselect
				return;
			}

			// select
			SJctrDataObjectModel<?> dataModel = event.getSource();
			
			// notify
			dataModel.fireMessageEvent(SJctrLoginWwnDC.HG_NOTIFY_STATE.MAKE_ADDTOHOSTGROUPS);
		}
	}

	/**
	 * Fires MAKE_DEL_LOGINWWNS, which SJctrLoginWwnDC routes to makeDelLoginWwns.
	 */
	static public class DeleteLoginWwnSelectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				// deselect
				return;
			}

			// select
			SJctrDataObjectModel<?> dataModel = event.getSource();
			
			// notify
			dataModel.fireMessageEvent(SJctrLoginWwnDC.HG_NOTIFY_STATE.MAKE_DEL_LOGINWWNS);
		}
	}
	
	/**
	 * Fires MAKE_VIEWLOGINWWNSTATUS, which opens the status dialog without looking at the table
	 * selection.
	 */
	static public class ViewLoginWWNStatusSelectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				// deselect
				return;
			}

			// select
			SJctrDataObjectModel<?> dataModel = event.getSource();
			
			// notify
			dataModel.fireMessageEvent(SJctrLoginWwnDC.HG_NOTIFY_STATE.MAKE_VIEWLOGINWWNSTATUS);
		}
	}
	
	/**
	 * Unlike the other listeners, this one fires the shared
	 * SJctrDataController.NOTIFY_STATE.MAKE_EXPORT rather than an HG_NOTIFY_STATE value.
	 */
	static public class TableExportSelectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				// deselect
				return;
			}

			// select
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The source model's controller is cast to SJctrLoginWwnDC, so this listener only
			// works when the menu belongs to that controller; any other controller type throws
			// ClassCastException.
			SJctrLoginWwnDC dc = (SJctrLoginWwnDC)dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrLoginWwnDC.KEY_TABLE);
			// The parameter list holds the KEY_TABLE model as its only element, so the export
			// works on the table rather than on the menu model that fired the event.
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			// notify
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}
	
	/**
	 * Fires MAKE_VIEWLOGINISCSINAMESTATUS, which opens the iSCSI status dialog with no parameters.
	 */
	static public class ViewLoginIscsiNameStatusSelectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				// deselect
				return;
			}

			// select
			SJctrDataObjectModel<?> dataModel = event.getSource();
			
			// notify
			dataModel.fireMessageEvent(SJctrLoginWwnDC.HG_NOTIFY_STATE.MAKE_VIEWLOGINISCSINAMESTATUS);
		}
	}	

	/**
	 * Fires MAKE_DEL_LOGINISCSISNAME, which SJctrLoginWwnDC routes to makeDelLoginIscsiNames.
	 */
	static public class DeleteLoginIscsiNameSelectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				// deselect
				return;
			}

			// select
			SJctrDataObjectModel<?> dataModel = event.getSource();
			
			// notify
			dataModel.fireMessageEvent(SJctrLoginWwnDC.HG_NOTIFY_STATE.MAKE_DEL_LOGINISCSISNAME);
		}
	}
}
