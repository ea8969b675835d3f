/*
 * Action menu for the external storage path group list. The four rows of menuData become menu
 * nodes, and each node names a nested listener by class name. When an item is selected, its
 * listener fires a message event on the source model. Three listeners send a
 * SJctrExsSystemPathGrpsDC state, and the export listener sends the table model as a parameter.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrExsSystemPathGrpsActionMenuModel extends SJctrActionMenuModel {

  /**
   * Each row goes whole to SJctrMenuNodeData.createMenuNodeData, so that method fixes the column
   * positions. A row carries an action key, a second key, a fully qualified authorize class name,
   * the listener class name, and an integer that is 2 only for the path edit action.
   */
  private static final Object[][] menuData = {
      { null, null, "ACT_MAPEXTVOL", null, "MAP_EXT_VOL", null, null, null, null,
          "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmAddAuthorize",
          AddExtVolSelectListener.class.getName(), "ACT_MAPEXTVOL",
          0, null, null },

      { null, null, "ACT_EDITEXTPATHGP", null, "EDIT_EXT_PATH_CONFIG", null, null, null, null,
          "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmPathOperationAuthorize",
          EditExtPathGPSelectListener.class.getName(), "ACT_EDITEXTPATHGP",
          2, null, null },

      { null, null, "ACT_EDITPOLICY", null, "EDIT_POLICY", null, null, null, null,
          "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmEnvSetAuthorize",
          EditPolicySelectListener.class.getName(), "ACT_EDITPOLICY",
          0, null, null },

      { null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null,
          "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
          TableExportSelectListener.class.getName(), "ACT_EXPORT",
          0, null, null },

  };

  @Override
  protected void initLogicalNode() {
    super.initLogicalNode();
    // Rows become nodes in array order, after the base nodes set up by super.
    for (Object[] data : menuData) {
      SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
      addNodeData(nodeData);
    }
  }

  @Override
  public void initNode() {
    super.initNode();
    // Every node in the logical path map becomes an item.
    for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
      addItem(nodeData);
    }
  }

  public static class AddExtVolSelectListener implements SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
      // Deselection is ignored, so the event fires only when the item becomes selected.
      if (event.isSelect() == false) {
        return;
      }

      SJctrDataObjectModel<?> dataModel = event.getSource();
      // The state constant is taken from SJctrExsSystemPathGrpsDC, and no parameter is sent.
      dataModel.fireMessageEvent(
          SJctrExsSystemPathGrpsDC.EXT_SYSTEM_PATHGRPS_NOTIFY_STATE.MAKE_MAP_EXT_VOLUMES);
    }
  }

  public static class EditExtPathGPSelectListener implements SJctrItemSelectListener {

    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan
     * .sn2.controller.com.model.event.SJctrItemSelectEvent)
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
      // Same guard as the other listeners: only selection fires.
      if (event.isSelect() == false) {
        return;
      }

      SJctrDataObjectModel<?> dataModel = event.getSource();
      dataModel.fireMessageEvent(
          SJctrExsSystemPathGrpsDC.EXT_SYSTEM_PATHGRPS_NOTIFY_STATE.MAKE_EDITEXTPATHGP);

    }
  }

  public static class EditPolicySelectListener implements SJctrItemSelectListener {

    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan
     * .sn2.controller.com.model.event.SJctrItemSelectEvent)
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
      if (event.isSelect() == false) {
        return;
      }

      SJctrDataObjectModel<?> dataModel = event.getSource();
      dataModel.fireMessageEvent(
          SJctrExsSystemPathGrpsDC.EXT_SYSTEM_PATHGRPS_NOTIFY_STATE.MAKE_EDIT_POLICY);
    }
  }

  public static class TableExportSelectListener implements SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
      if (event.isSelect() == false) {
        return;
      }

      SJctrDataObjectModel<?> dataModel = event.getSource();

      // The cast requires the source model's controller to be a SJctrExsSystemPathGrpsDC. Any
      // other controller throws ClassCastException here.
      SJctrExsSystemPathGrpsDC dc = (SJctrExsSystemPathGrpsDC) dataModel.getDataController();

      // The export acts on the controller's COM_TABLE model, not on the menu model that raised the
      // event. That model is sent as the only element of the parameter list.
      SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");

      ArrayList<Object> param = new ArrayList<Object>();
      param.add(tableDataModel);
      dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
    }
  }
}
