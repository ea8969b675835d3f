/* Stand-in for the device management client library (outside code we can't have): written from its callers. */
package lanvivan.client.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.data.ChangeDataAllString;
import lanvivan.serverux.data.ChangeDataString;

/**
 * Code tables of the device (display text for numeric and text codes), loaded by {@link #CreateData}.
 * The tables come in the order of the subclass's file name list; this class reads:
 * <ul>
 * <li>index 12 "e_typeinfo" (ChangeDataAllString[]): one entry per selectable emulation type,
 *     strChangeData1 = type name, strMibData = "flag,group,slotSizeKiB,maxCapacity,controlCylinders"</li>
 * <li>index 23 "EmulationID" (ChangeDataString[]): strChangeData1 = type name, nMibData = emulation ID</li>
 * </ul>
 * Lookups of unknown types give -1 (numbers) or {@link lanvivan.client.com.RJComDef#N_A} (names).
 */
public class RJDataChange {

    /** Index of the emulation type information table. */
    public static final int TABLE_E_TYPEINFO = 12;
    /** Index of the emulation ID table. */
    public static final int TABLE_EMULATION_ID = 23;

    /** The loaded tables. */
    private List<?> tables = Collections.emptyList();

    /** OEM type of the device (bits). */
    private int oemType = 0;

    public RJDataChange() {
    }

    /**
     * Keeps the loaded tables.
     * @param dataList the tables, in file name list order
     */
    public void CreateData(ArrayList dataList) {
        this.tables = (dataList == null) ? Collections.emptyList() : dataList;
    }

    /**
     * Sets the OEM type of the device.
     * @param oemType OEM type bits
     */
    public void setOemType(int oemType) {
        this.oemType = oemType;
    }

    /**
     * @param flag OEM type bits to test
     * @return true when all the given bits are set in the device's OEM type
     */
    public boolean isOemType(int flag) {
        return (oemType & flag) == flag && flag != 0;
    }

    private Object table(int index) {
        return (index < tables.size()) ? tables.get(index) : null;
    }

    /** @return the emulation ID table, or null when not loaded */
    public ChangeDataString[] getEmulationIDData() {
        Object t = table(TABLE_EMULATION_ID);
        return (t instanceof ChangeDataString[]) ? (ChangeDataString[]) t : null;
    }

    /**
     * @param emulationId emulation ID
     * @return the emulation type name, or N/A
     */
    public String getEmulationTypeName(int emulationId) {
        ChangeDataString[] ids = getEmulationIDData();
        if (ids != null) {
            for (ChangeDataString d : ids) {
                if (d != null && d.nMibData == emulationId) {
                    return d.strChangeData1;
                }
            }
        }
        return lanvivan.client.com.RJComDef.N_A;
    }

    /** @return the selectable emulation type names, in table order */
    public List<String> gete_typeList() {
        List<String> ret = new ArrayList<String>();
        Object t = table(TABLE_E_TYPEINFO);
        if (t instanceof ChangeDataAllString[]) {
            for (ChangeDataAllString d : (ChangeDataAllString[]) t) {
                if (d != null) {
                    ret.add(d.strChangeData1);
                }
            }
        }
        return ret;
    }

    private String[] typeInfo(String emuType) {
        Object t = table(TABLE_E_TYPEINFO);
        if (emuType != null && t instanceof ChangeDataAllString[]) {
            for (ChangeDataAllString d : (ChangeDataAllString[]) t) {
                if (d != null && emuType.equals(d.strChangeData1) && d.strMibData != null) {
                    return d.strMibData.split(",");
                }
            }
        }
        return null;
    }

    private long typeValue(String emuType, int field) {
        String[] f = typeInfo(emuType);
        if (f == null || field >= f.length) {
            return -1;
        }
        try {
            return Long.parseLong(f[field].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** @return the emulation kind flag of the type, or -1 */
    public int getEmuFlg(String emuType) {
        return (int) typeValue(emuType, 0);
    }

    /** @return the emulation group of the type, or -1 */
    public int getEmuGroup(String emuType) {
        return (int) typeValue(emuType, 1);
    }

    /** @return the slot size (KiB) of the type, or -1 */
    public int getEmuSlotSize(String emuType) {
        return (int) typeValue(emuType, 2);
    }

    /** @return the maximum capacity of the type, or -1 */
    public long getMaxCapacity(String emuType) {
        return typeValue(emuType, 3);
    }

    /** @return the number of control cylinders of the type, or -1 */
    public int getControlCyl(String emuType) {
        return (int) typeValue(emuType, 4);
    }
}
