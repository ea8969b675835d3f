/*
 * Wraps a manual-plan-progress argument in a one-element Object array and passes it to the
 * monitor-info collection superclass constructor.
 */
package lanvivan.sn2.controller.wizard.volumemigration.com;

import lanvivan.common.Robj_interface_HIHsmManualPlanProgressArgInfoEx;
import lanvivan.sn2.model.connector.kind.SJmoGetMonitorInfoCollection;

public class SJctrGetMigrationPlanInfo extends SJmoGetMonitorInfoCollection {
  
  public SJctrGetMigrationPlanInfo(Robj_interface_HIHsmManualPlanProgressArgInfoEx rmiInput){
    super(new Object[]{rmiInput});
  }
  
}
