/*
 * Displays the ALU ID of an unbound LDEV in a table column. toDispString reads the ALU bytes from
 * the row's SJctrUnbindLdevInfo and picks one of three outputs: a question mark when the info or
 * its ALU is absent, a dash when the bytes equal DEFAULT_ALU, and otherwise the string built by
 * createAluSluIdString.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrUnbindLdevInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrAluIdColumnFromUnbindLdevInfo<br>
 * This class is a column class for ALU ID from unbind ldev information.
 *
 */
public class SJctrAluIdColumnFromUnbindLdevInfo extends SJctrColumn implements SJctrCVSMacro{

    /**
     * Constructor
     * @param key the key of column
     */
    public SJctrAluIdColumnFromUnbindLdevInfo(String key) {
        super(key);
    }

    // Methods
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);

        // The label is set after the base initialisation, so it replaces any label that step
        // assigns.
        setLabel(util.getGuidance("ALU_ID"));
    }


    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Stays "?" when either the entry or its ALU byte array is null.
        String ret = "?";
        SJctrUnbindLdevInfo aluLdev = (SJctrUnbindLdevInfo) dataList.get(0);

        if (null != aluLdev) {
            byte [] aluId = aluLdev.getAluId();

            if (null != aluId) {
                // Arrays.equals compares contents byte by byte; == would compare array references
                // and not match a separately built array.
                if (Arrays.equals(aluId, SJctrCVSMacro.DEFAULT_ALU)) {
                    ret = "-";
                } else {
                    ret = SJctrTiReplicationUtility.createAluSluIdString(aluId);
                }
            }
        }

        return ret;
    }

}
