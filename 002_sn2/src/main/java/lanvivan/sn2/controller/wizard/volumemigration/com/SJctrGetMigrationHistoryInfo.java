/*
 * Wraps a migration-history argument object in a one-element Object array and passes it to the
 * monitor-info collection superclass constructor.
 */
package lanvivan.sn2.controller.wizard.volumemigration.com;

import lanvivan.serverux.arg.monitor.HIHsmMigrationHistoryArgInfoEx;
import lanvivan.sn2.model.connector.kind.SJmoGetMonitorInfoCollection;

public class SJctrGetMigrationHistoryInfo extends SJmoGetMonitorInfoCollection {

  public SJctrGetMigrationHistoryInfo(HIHsmMigrationHistoryArgInfoEx rmiInput){
    
    super(new Object[]{rmiInput});
  }
  
}
