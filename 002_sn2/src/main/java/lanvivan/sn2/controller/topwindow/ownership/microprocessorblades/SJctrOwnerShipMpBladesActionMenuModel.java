/*
 * Defines the action menu of the MP blades view from a fixed table of rows. initLogicalNode turns
 * each row into menu node data after the base nodes. initNode then adds an item for every
 * registered logical node. Selecting the edit entry sends a message to the data controller.
 * Selecting export sends a make-export notice that carries the table model.
 */
package lanvivan.sn2.controller.topwindow.ownership.microprocessorblades;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;
import lanvivan.sn2.controller.wizard.ownership.editmpblades.SJctrAuthorizeEditMPBlades;

public class SJctrOwnerShipMpBladesActionMenuModel extends
		SJctrActionMenuModel {

	/**
	 * Each row is passed whole to createMenuNodeData, and the loop registers rows in the order
	 * written here. The shown rows pair an authorize class name with a select-listener class name,
	 * with LAUNCH_DATA placed between them.
	 */
	private static final Object[][] menuData = {
		{null, null, "ACT_EDITMP", null, "EDITMP", null, null, null, null,
			SJctrAuthorizeEditMPBlades.class.getName(), EditMPBladesSelectListener.class.getName(), "ACT_EDITMP", 1, null, null
		},
		LAUNCH_DATA,
		{null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null,
			SJctrExportAuthorize.class.getName(), TableExportSelectListener.class.getName(), "ACT_EXPORT", 0   , null, null
		},
	};


	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();

		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();

		// Items come from every entry of the logical-path map, base-class nodes included, and not
		// only from the rows of menuData.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}

	/**
	 * Only a selection fires SELECT_EDIT_MPBLADES; a deselection does nothing. The data controller
	 * answers the message by opening the edit wizard on the selected table rows.
	 */
	public static class EditMPBladesSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// 選択イベント開始
			if (event.isSelect()) {
				SJctrDataObjectModel<?> dataModel = event.getSource();
				dataModel.fireMessageEvent(SJctrOwnerShipMpBladesDC.OWNER_MPBLADES_MSG.SELECT_EDIT_MPBLADES);
			}
		}
	}

	public static class TableExportSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (event.isSelect()) {
				SJctrDataObjectModel<?> dataModel = event.getSource();
				SJctrOwnerShipMpBladesDC dc = (SJctrOwnerShipMpBladesDC) dataModel.getDataController();
				// "COM_TABLE" is the key under which the data controller registers its MP blade
				// table model, so the export is built from that table.
				SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
				ArrayList<Object> param = new ArrayList<Object>();
				param.add(tableDataModel);
				dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
			}
		}
	}

}
