package lanvivan.sn2.model.data.huvm;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HUVMVirtualDkc;
import lanvivan.serverux.dataimpl.RSGIndex;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.rsg.SJmoRSGIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * SJmoHUVMVirtualDkc is CLDS that has virtual Dkc information of HUVM.
 * </p>
 */
public class SJmoHUVMVirtualDkc extends SJmoHUVMvboxIndex implements
        SJmoData_IF {

    private static final long serialVersionUID = 8160276129997302838L;

    private String strVProductName = "";         // The product name of the Virtual Storage Machine
    private byte[] byVModel        = new byte[2];// The model ID of the Virtual Storage Machine
    private String strVSerialNo    = "";         // The serial number of the Virtual Storage Machine on each model ID
    private ArrayList<SJmoRSGIndex> alRsgList = new ArrayList<SJmoRSGIndex>();

    /**
     * <p>
     * Constructor for HUVM Virtual Dkc.
     * </p>
     */
    public SJmoHUVMVirtualDkc(){}

    /**
     * Copies an RMI HUVMVirtualDkc into this model object; a null argument throws the exception
     * built by SJmoUtility.getException instead of leaving an empty object.
     */
    public SJmoHUVMVirtualDkc(HUVMVirtualDkc rmiData)  {
        if (rmiData != null) {
            this.setIVboxId(rmiData.getVboxIndex().getVboxId());
            this.setStrVProductName(rmiData.getVProductName());
            this.setByVModel(rmiData.getVModel());

            // The serial arrives as a number and is stored as a zero-padded string, so 123 becomes
            // "00123" or "000123" depending on the model.
            long vSerialNo = rmiData.getVSerialNo();

            // get SerialNo
            if (this.getByVModel() != null) {
                // Only the first model byte decides the width: five digits when it is in
                // HM_SUPPORTED_VIRTUAL_DKC_RAID, six otherwise. If the model array is null, the
                // serial keeps its default "".
                if (SJmoDataMacro_IF.HM_SUPPORTED_VIRTUAL_DKC_RAID.contains(this.getByVModel()[0])) {
                    this.setStrVSerialNo(String.format("%1$05d", vSerialNo));
                } else {
                    this.setStrVSerialNo(String.format("%1$06d", vSerialNo));
                }
            }

            // Each RSGIndex is rebuilt as an SJmoRSGIndex carrying only its RSG ID; an empty
            // source list gives an empty list, never null.
            ArrayList<SJmoRSGIndex> al = new ArrayList<SJmoRSGIndex>();

            for (RSGIndex rsg : rmiData.getrsgList()) {
                SJmoRSGIndex rsgIndex = new SJmoRSGIndex();
                rsgIndex.setRsgId(rsg.getRsgId());
                al.add(rsgIndex);
            }
            this.setAlRsgList(al);
        } else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107000,
                    "SJmoHUVMVirtualDkc",
                    "SJmoHUVMVirtualDkc(HUVMVirtualDkc)");
        }
    }

    /**
     * @return strVProductName
     */
    public String getStrVProductName() {
        return strVProductName;
    }

    /**
     * @param strVProductName
     */
    public void setStrVProductName(String strVProductName) {
        this.strVProductName = strVProductName;
    }

    /**
     * @return byVModel
     */
    public byte[] getByVModel() {
        return byVModel;
    }

    /**
     * @param byVModel
     */
    public void setByVModel(byte[] byVModel) {
        // Stores the given array itself, so later changes to it by the caller show up here; null
        // is accepted and skips the serial formatting in the constructor.
        this.byVModel = byVModel;
    }

    /**
     * @return alRsgList
     */
    public ArrayList<SJmoRSGIndex> getAlRsgList() {
        return alRsgList;
    }

    /**
     * @param alRsgList
     */
    public void setAlRsgList(ArrayList<SJmoRSGIndex> alRsgList) {
        this.alRsgList = alRsgList;
    }

    /**
     * @return strVSerialNo
     */
    public String getStrVSerialNo() {
        return strVSerialNo;
    }

    /**
     * @param strVSerialNo
     */
    public void setStrVSerialNo(String strVSerialNo) {
        this.strVSerialNo = strVSerialNo;
    }
}
