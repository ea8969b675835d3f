package lanvivan.sn2.controller.wizard.cvs.createldevs.alu.model;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVCapModel;

/**
 * The capacity model of the create LDEV on ALU wizard
 */
public class SJctrAluCapModel extends SJctrCreateLDEVCapModel implements SJctrCreateLDEVsDef,SJctrCVSMacro {

    /**
     * Set the REM VVOL count
     *
     * @param iRemVVOLID:remainning VVOLID count
     * @param iRemLDEVID:remainning LDEVID count
     * @param strEmuType:emulation type
     */
    public void refData(int iRemVVOLID, int iRemLDEVID, String strEmuType) {

        // Each exhausted ID pool sets its own exit warning; both may be set.
        if(iRemVVOLID <= 0){
            super.setSelectDlgExitWarningMsg(105452);
        }
        if(iRemLDEVID <= 0){
            super.setSelectDlgExitWarningMsg(105451);
        }

        super.refData(strEmuType);

        // Suspend listeners while updating the parts
        textBox.setEnableListener(false);
        comboBox.setEnableListener(false);

        // Set the min, max to each parts
        int iMinNum = 1;
        // The maximum is the smallest of the per-type limit, remaining VVOL IDs and remaining LDEV
        // IDs.
        int iMaxNum = getMaxNum(strEmuType);

        if (iRemVVOLID < iMaxNum) {
            iMaxNum = iRemVVOLID;
        }
        if (iRemLDEVID < iMaxNum) {
            iMaxNum = iRemLDEVID;
        }

        // The capacity box is pinned to 0, so only the count box can be edited.
        textBox.setMin("0");
        textBox.setMax("0");
        numTextBox.setMin(Integer.toString(iMinNum));
        numTextBox.setMax(Integer.toString(iMaxNum));

        // When any pool is empty, the entered data is cleared.
        if(iRemVVOLID == 0 || iRemLDEVID == 0 || getCVDEVData().getIRemaningCVDEVCount() == 0){
            super.clearData();
        }
        textBox.setEnableListener(true);
        comboBox.setEnableListener(true);
    }

    /**
     * clear the text of textBox and numTextBox
     */
    public void clearText(){
        textBox.setValue("0") ;
        numTextBox.setValue("");
    }

    /**
     * Get the maxNum by the emutype
     *
     * @param strEmuType:emulation type
     * @return iMaxNum
     */
    public int getMaxNum(String strEmuType){

        // At most 64 per operation, lowered to the remaining count for this capacity.
        int rtn = 64;

        // Calculate of the Max value
        long[] wkCap = getCapacity(strEmuType,1);
        long CvdevNum = super.getRemainingNum(wkCap[2],1,(byte) 5,false);

        if(rtn > CvdevNum){
            rtn = (int)CvdevNum;
        }

        // A result of 0 or less sets an exit warning and is still returned as is.
        if(rtn <= 0){
            super.setSelectDlgExitWarningMsg(105449);
        }

        return rtn;
    }

}
