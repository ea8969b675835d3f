/*
 * Passes a plan-progress input to the RMI data superclass constructor, cast through Object to
 * SanRmiInputInterface, so the interface check happens only at run time.
 */
package lanvivan.sn2.controller.wizard.volumemigration.com;

import lanvivan.serverux.dataimpl.HIHsmManualPlanProgress2_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

public class SJctrGetMigrationPlanInfoHUVM extends SJmoGetThroughRmiData {
  
  public SJctrGetMigrationPlanInfoHUVM(HIHsmManualPlanProgress2_IN rmiInput){
    super((SanRmiInputInterface)(Object)rmiInput);
  }
}
