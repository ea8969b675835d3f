package lanvivan.sn2.controller.wizard.cvs.createldevs.alu.cntl;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;

/**
 *  This class for containing information of creating VVOL on ALU
 */
public class SJctrCreateLDEVsAluConfirmData extends SJctrCreateLDEVsBaseConfirmData implements Serializable{

    /**
     * Constructor
     */
    public SJctrCreateLDEVsAluConfirmData(){
        // Holds the ALU creation data; the LDEV detail list read by the apply command comes from
        // the base class.
        super();
    }
}
