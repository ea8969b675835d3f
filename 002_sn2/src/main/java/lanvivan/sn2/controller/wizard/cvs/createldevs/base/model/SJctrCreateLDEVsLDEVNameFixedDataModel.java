/*
 * Fixed-prefix name model for LDEV creation that builds no data object of its own.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVNameFixedDataModel;

public class SJctrCreateLDEVsLDEVNameFixedDataModel
  extends SJctrLDEVNameFixedDataModel
{
  public SJctrCreateLDEVsLDEVNameFixedDataModel()
  {
    super(null);
  }

  /**
   * Left empty, so this subclass creates no data object.
   */
  @Override
  protected void makeDataObject(){}

}
