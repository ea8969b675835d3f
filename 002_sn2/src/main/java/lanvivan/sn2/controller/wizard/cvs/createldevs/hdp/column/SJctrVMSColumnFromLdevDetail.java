/*
 * Shows an LDEV row's external volume as "vendor / model / serial". The values are read from the
 * row's SJctrLDEVDetail. When no external volume info is attached, the text is "? / ? / ?".
 * Guidance, sort, filter and model-kind settings are fixed by final overrides.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * LdevDetailから計算したVENDOR/MODEL/SERIALのカラム<br>
 */
public class SJctrVMSColumnFromLdevDetail extends SJctrColumn {
    public SJctrVMSColumnFromLdevDetail(String strName) {
        super(strName);
    }

    /**
     * {@inheritDoc}
     * 
     */
    public final void initGuidance(SJctrComUtility comu) {
        // The label is set before the parent's guidance setup runs, and final stops subclasses
        // from changing this order.
        super.setLabel(comu.getGuidance("VENDOR_MODEL_SN"));
        super.initGuidance(comu);
    }

    /**
     * {@inheritDoc}
     * 
     */
    public final int getSortType() {
        return 0;
    }

    /**
     * {@inheritDoc}
     * 
     */
    public final int getFilterType() {
        // Filter type 1 and sort type 0 are returned to the parent column framework as they are.
        return 1;
    }

    /**
     * {@inheritDoc}
     * 
     */
    public final List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> lstModelKind = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        return lstModelKind;
    }

    /**
     * {@inheritDoc}
     * 
     */
    public final String toDispString(List<?> pObject) {
        // This placeholder is returned unchanged when the LDEV has no external volume info.
        String strVMS = "? / ? / ?"; 

        SJctrLDEVDetail ldev = (SJctrLDEVDetail) pObject.get(0);

        // Only the outer info object is null-checked. The three values are then joined with " / ",
        // and a null value shows as "null".
        if (ldev.getExdVolInfFb4Pg() != null) {
            String strVender = ldev.getExdVolInfFb4Pg().getRmiExdVolumeInfoFb4Pg().getVendor();
            String strModel = ldev.getExdVolInfFb4Pg().getRmiExdVolumeInfoFb4Pg().getProduct();
            String strSerial = ldev.getExdVolInfFb4Pg().getRmiExdVolumeInfoFb4Pg().getSerialNumber();

            strVMS = strVender + " / " + strModel + " / " + strSerial;
        }

        return strVMS;
    }

}
