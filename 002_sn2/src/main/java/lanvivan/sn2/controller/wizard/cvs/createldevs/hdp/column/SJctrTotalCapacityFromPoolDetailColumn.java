/*
 * Supplies the total capacity column for pool rows, built on the capacity column base. Each row's
 * size comes from getPoolLBA on an SJctrPoolDetail. toDispString formats that size in the unit
 * chosen by getUnitSelect; with no selection it uses GB when the inherited hasOpenVolume flag is
 * set and cylinders otherwise, then appends the unit name. hasOpenVolume and hasMainframeVolume
 * scan the SJmoGetPoolDetail list in the basic data map, and getCylinderNumber converts the same
 * LBA value to cylinders using the row's emulation type.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;

/**
 * 全容量の列です。<BR>
 *
 *
 */
public class SJctrTotalCapacityFromPoolDetailColumn extends SJctrCapacityColumn {

    /**
     * コンストラクタです。
     *
     * @param guidID GUID_ID
     * @see SJctrCapacityColumn#SJctrCapacityColumn(String)
     */
    public SJctrTotalCapacityFromPoolDetailColumn(String guidID){
        super(guidID);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // Unlike the other columns in this package, the superclass initGuidance runs first and the
        // label is set afterwards. This makes "TOTAL" the last label this method sets.
        super.initGuidance(util);
        setLabel(util.getGuidance("TOTAL"));
    }

    /* (非 Javadoc)
     * @see
     * lanvivan.sn2.controller.com.column.SJctrCapacityColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<? > dataList) {
        String select = getUnitSelect();
        SJctrCapacityUtility.UNIT unit;
        // An empty selection picks a default unit from the inherited hasOpenVolume flag. A
        // non-empty selection must exactly match a UNIT constant name, since valueOf throws
        // IllegalArgumentException otherwise.
        if(select.length() == 0){
            if(this.hasOpenVolume){
                unit = SJctrCapacityUtility.UNIT.GB;
            }
            else{
                unit = SJctrCapacityUtility.UNIT.CYL;
            }
        }
        else{
            unit = SJctrCapacityUtility.UNIT.valueOf(select);
        }
        // The row object must be the SJctrPoolDetail subtype, not just an SJmoPoolDetail, because
        // getPoolLBA and getEmuTypeName are read from it.
        SJctrPoolDetail data = (SJctrPoolDetail)dataList.get(0);

        SJctrCapacityUtility util = this.getTable().getComUtility().getCapacityUtility();

        long lSize = data.getPoolLBA();
        // The emulation type is looked up from its name through the CVS utility and passed with
        // the LBA size and unit to the capacity utility's toString.
        int iEmu  = this.getTable().getComUtility().getCVSUtility().getEmu(data.getEmuTypeName());
        StringBuilder buf
        = new StringBuilder(util.toString(lSize, unit, iEmu));
        // The output is the formatted value, one space, then getUnitString for the same unit, so
        // the number and its suffix always use one unit.
        buf.append(" ");
        buf.append(util.getUnitString(unit));
        return buf.toString();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#getNumber(java.util.Map)
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJctrPoolDetail pool = (SJctrPoolDetail)getPrimaryKeyObject(dat);
        // getNumber returns the unconverted LBA value, regardless of the unit selected for
        // display.
        long lSize = pool.getPoolLBA();
        return lSize;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
                            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#hasMainframeVolume(java.util.Map)
     */
    @Override
    public boolean hasMainframeVolume(Map<Class<? >, List<? >> basicData) {
        boolean rtn = false;
        // The list is stored under the SJmoGetPoolDetail key but cast to SJctrPoolDetail elements.
        // A missing key gives null, and list.size() then throws NullPointerException.
        List<SJctrPoolDetail> list = (List<SJctrPoolDetail>)basicData.get(SJmoGetPoolDetail.class);
        for(int i=0; i<list.size(); i++){
            SJctrPoolDetail pool = list.get(i);
            // The scan stops at the first pool that is not open, and an empty list returns false.
            if(!pool.isOpen()){
                rtn = true;
                break;
            }
        }
        return rtn;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#hasOpenVolume(java.util.Map)
     */
    @Override
    public boolean hasOpenVolume(Map<Class<? >, List<? >> basicData) {
        boolean rtn = false;
        List<SJctrPoolDetail> list
                             = (List<SJctrPoolDetail>)basicData.get(SJmoGetPoolDetail.class);
        for(int i=0; i<list.size(); i++){
            SJctrPoolDetail pool = list.get(i);
            // The scan stops at the first open pool. With an empty list, both this method and
            // hasMainframeVolume return false; a list mixing open and non-open pools makes both
            // return true.
            if(pool.isOpen()){
                rtn = true;
                break;
            }
        }
        return rtn;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#getCylinderNumber(java.util.Map)
     */
    @Override
    protected long getCylinderNumber(Map<String, Object> dat) {
        SJctrPoolDetail pool = (SJctrPoolDetail)getPrimaryKeyObject(dat);
        int emuType = this.getTable().getComUtility().getCVSUtility().getEmu(pool.getEmuTypeName());
        // The block count comes from getNumber, so the cylinder figure is derived from the same
        // LBA value the column returns as its number. toCylValue converts it for the row's
        // emulation type.
        long block = getNumber(dat);
        SJctrCapacityUtility capaUtil = ((SJctrComUtility)this.getTable().getComUtility()).getCapacityUtility();
        long cylinder = capaUtil.toCylValue(block, emuType);
        return cylinder;
    }

}
