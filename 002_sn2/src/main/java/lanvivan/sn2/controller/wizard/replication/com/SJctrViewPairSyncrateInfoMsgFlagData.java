/*
 * Records one integer information flag in the model's managed data object, under
 * KEY_INFORMATION_FLG, so readers can look it up by that key.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

public class SJctrViewPairSyncrateInfoMsgFlagData extends SJctrSimpleDataModel
{
    public final static String  KEY_INFORMATION_FLG     = "COM_INFORMATION_FLG";

    public SJctrViewPairSyncrateInfoMsgFlagData()
    {
    }

    /**
     * The value is written into the object returned by getManageData, not kept in a field of this
     * class.
     */
    public void setInformationFlag(int viewInformation)
    {
        SJctrDataObject dataObj = getManageData();
        dataObj.setData(KEY_INFORMATION_FLG, viewInformation);
    }

}
