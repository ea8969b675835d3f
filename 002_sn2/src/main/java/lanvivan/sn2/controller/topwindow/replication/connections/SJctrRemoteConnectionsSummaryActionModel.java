/*
 * Defines the action menu for the remote connections summary. initLogicalNode turns each row of
 * menuData into menu node data, and initNode then adds every node held in the logical path map as
 * a menu item, so initLogicalNode must run before initNode.
 */
package lanvivan.sn2.controller.topwindow.replication.connections;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrRemoteConnectionsSummaryActionModel
  extends SJctrActionMenuModel
{
  /**
   * Each inner array is one menu entry, read by position in SJctrMenuNodeData.createMenuNodeData;
   * keep the element order and count as that method expects.
   */
  private static final Object[][] menuData = {
    {
    null, 
    null, 
    "ACTIONS\tMAINTAINANCE_COMPONENTS\tACT_VIEWPORTLOCATION", 
    null, 
    "VIEW_PORT_LOCATION", 
    null, 
    null, 
    null, 
    null, 
    "lanvivan.sn2.controller.topwindow.portcondition.SJctrPortConditionAuthorize", 
    "lanvivan.sn2.controller.topwindow.portcondition.SJctrItemSelectListenerPortCondition", 
    "ACT_VIEWPORTLOCATION", 
    0, 
    null, 
    null } };
  
  @Override
  protected void initLogicalNode()
  {
    super.initLogicalNode();
    for (Object[] data : menuData)
    {
      SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
      
      addNodeData(nodeData);
    }
  }
  
  @Override
  public void initNode()
  {
    super.initNode();
    // Iterates every node in the map, including any registered by the base class, not only those
    // built from menuData.
    for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
      addItem(nodeData);
    }
  }
}
