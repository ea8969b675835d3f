package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model.SJctrBasicConfirmTableModel;

/**
 * Data container for the confirmation page of the basic LDEV creation wizard.
 */
public class SJctrCreateLDEVsBasicConfirmDC extends SJctrCreateLDEVsBaseConfirmDC implements SJctrCreateLDEVsDef
{
    /**
     * Constructor.
     * @throws SJcException on initialization failure
     */
    public SJctrCreateLDEVsBasicConfirmDC() throws SJcException
    {
    	super();
    	initDataModel();
    }

    /**
     * Registers the data models.
     */
    protected void initDataModel() {
    	// Registers the confirmation table model under the key "COM_TABLE".
    	addDataObjectModel("COM_TABLE", new SJctrBasicConfirmTableModel());
	}
}
