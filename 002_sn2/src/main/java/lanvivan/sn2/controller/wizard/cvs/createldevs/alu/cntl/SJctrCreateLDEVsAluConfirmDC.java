/*
 * Sets up the data controller for the confirm step of this LDEV creation wizard. Once the base
 * constructor has finished, it registers an SJctrAluConfirmTableModel under the "COM_TABLE" key,
 * so that step's table reads its rows from the cached confirm data.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.alu.cntl;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.cvs.createldevs.alu.model.SJctrAluConfirmTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

public class SJctrCreateLDEVsAluConfirmDC extends SJctrCreateLDEVsBaseConfirmDC implements SJctrCreateLDEVsDef  {

    /**
     * Constructor
     * @throws lanvivan.sn2.com.SJcException
     */
    public SJctrCreateLDEVsAluConfirmDC() throws SJcException{
        super();
        initDataModel();
    }

    /**
     * Initialize the data model
     */
    private void initDataModel(){
        addDataObjectModel("COM_TABLE",new SJctrAluConfirmTableModel());
    }
}
