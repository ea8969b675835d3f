/*
 * Data controller for the remote connections tab view, created with display ID 1062401.
 * initGuidance registers three tabs (connections to, connections from and quorum disks). Each tab
 * gets its label from guidance text and is bound to a list-view data controller constant from the
 * replication data macro classes.
 */
package lanvivan.sn2.controller.topwindow.replication.connections;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;

public class SJctrRemoteConnectionsTabDC
  extends SJctrTabDataController
{
  private static final int DISP_ID = 1062401;
  private static final String TAB_CONN_TO = "TAB_CONN_TO";
  private static final String TAB_CONN_FROM = "TAB_CONN_FROM";
  private static final String TAB_CONN_QUORUM_DISKS = "TAB_CONN_QUORUM_DISKS";
  
  public SJctrRemoteConnectionsTabDC()
    throws SJcException
  {
    // The literal is the same number as DISP_ID.
    super(1062401);
  }
  
  @Override
  public void initGuidance(SJctrComUtility util)
  {
    // Called first so the base setup is done before the tabs are added.
    super.initGuidance(util);
    
    String tabLabel = util.getGuidance("CONNECTION_TO");
    // The first argument is a tab key matching TAB_CONN_TO, written as a literal; the third is the
    // list view data controller shown in that tab.
    addTab("TAB_CONN_TO", tabLabel, SJctrRemoteReplicationDataMacro.LISTVIEW_CONN_TO_DC);
    
    String tabFromLabel = util.getGuidance("CONNECTION_FROM");
    addTab("TAB_CONN_FROM", tabFromLabel, SJctrRemoteReplicationDataMacro.LISTVIEW_CONN_FROM_DC);
    
    String tabQuorumLabel = util.getGuidance("QUORUM_DISKS");
    addTab("TAB_CONN_QUORUM_DISKS", tabQuorumLabel, SJctrHaDataMacro.LISTVIEW_CONN_QUORUM_DISKS_DC);
  }
}
