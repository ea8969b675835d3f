/*
 * Shows a pool's used plus reserved capacity, from its SJctrPoolDetail primary-key object, as a
 * formatted size with a unit. The display unit is either chosen by the user or picked
 * automatically. GB is picked when the column's hasOpenVolume flag is set, otherwise CYL. The
 * hasOpenVolume and hasMainframeVolume scans set which kinds of volume are present. getNumber
 * feeds the raw block count to the parent, and getCylinderNumber turns that count into cylinders.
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
 * PoolDetailから計算した、使用済みキャパシティのカラム<br>
 */
public class SJctrUsedCapacityFromPoolDetailColumn extends SJctrCapacityColumn {
    /**
     * Constructor
     * @param strName
     */
    public SJctrUsedCapacityFromPoolDetailColumn(String strName) {
        super(strName);
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    public void initGuidance(SJctrComUtility comu) {
        // The parent sets up guidance first, and the label is replaced afterwards, so this label
        // wins over any the parent sets.
        super.initGuidance(comu);
        
        // このオブジェクトでは、ラベルを変更
        super.setLabel(comu.getGuidance("USED_RESERVED"));
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list means no extra model kinds are asked for, because the data comes from the
        // row's pool object.
        List<Class<? extends SJmoGetKind_IF>> lstModelKind = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        return lstModelKind;
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public String toDispString(List<?> pObject) {
        SJctrCapacityUtility.UNIT TargetUnit;
        String strUnit = getUnitSelect();
        // An empty selection means the unit is picked automatically. Any other value must exactly
        // match an UNIT constant name, or valueOf throws IllegalArgumentException.
        if (strUnit.length() == 0) {
            // 単位選択なし -> 自動選択
            if (this.hasOpenVolume == true) {
                // hasOpenVolume here is the inherited field, not the method of the same name
                // below.
                TargetUnit = SJctrCapacityUtility.UNIT.GB;
            } else {
                TargetUnit = SJctrCapacityUtility.UNIT.CYL;
            }
        } else {
            // 単位手動指定
            TargetUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
        }

        StringBuilder buf;

        // プライマリーキーから取得
        SJctrPoolDetail pool = (SJctrPoolDetail) pObject.get(0);

        // The capacity utility turns a block count into the chosen unit, using the emulation value
        // of the pool's type.
        SJctrCapacityUtility cu = getTable().getComUtility().getCapacityUtility();

        // 論理ブロック数取得
        long lSize = pool.getPoolUsedLBA();

        // EMUタイプから、EMU値を取得
        int iEmu = getTable().getComUtility().getCVSUtility().getEmu(pool.getEmuTypeName());

        // 文字列作成
        buf = new StringBuilder(cu.toString(lSize, TargetUnit, iEmu));

        // The result looks like the number, a space, then the unit text, as in "12.00 GB".
        buf.append(" ");
        buf.append(cu.getUnitString(TargetUnit));
        
        return buf.toString();
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    @SuppressWarnings("unchecked")
    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Gives the raw used plus reserved block count, which the parent uses for numeric work
        // such as comparison.
        SJctrPoolDetail pool = (SJctrPoolDetail) getPrimaryKeyObject(dat);

        // 論理ブロック数取得
        long lSize = pool.getPoolUsedLBA();
        
        return lSize;
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean hasMainframeVolume(Map<Class<?>, List<?>> dat) {
        boolean rtn = false;

        // The pool list is taken from the data map under the SJmoGetPoolDetail key.
        List<SJctrPoolDetail> lst = (List<SJctrPoolDetail>) dat.get(SJmoGetPoolDetail.class);
        
        SJctrPoolDetail pool;
        // The scan stops at the first pool that is not open. An empty list gives false.
        for (int i = 0; i < lst.size(); i++) {
            pool = lst.get(i);
            if (pool.isOpen() == false) {
                // メインフレームが存在
                rtn = true;
                break;
            }
        }

        return rtn;
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean hasOpenVolume(Map<Class<?>, List<?>> dat) {
        boolean rtn = false;

        List<SJctrPoolDetail> lst = (List<SJctrPoolDetail>) dat.get(SJmoGetPoolDetail.class);
        
        SJctrPoolDetail pool;
        // The scan stops at the first open pool. An empty list gives false.
        for (int i = 0; i < lst.size(); i++) {
            pool = lst.get(i);
            if (pool.isOpen() == true) {
                // Openが存在
                rtn = true;
                break;
            }
        }

        return rtn;
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    protected long getCylinderNumber(Map<String, Object> dat) {
        SJctrPoolDetail pool = (SJctrPoolDetail) getPrimaryKeyObject(dat);
        // The emulation value comes from the pool's type name, which is either "OPEN-V" or
        // "3390-A" depending on isOpen.
        int emuType = getTable().getComUtility().getCVSUtility().getEmu(pool.getEmuTypeName());

        long block = getNumber(dat);

        SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();

        // The same block count as getNumber is turned into cylinders by the capacity utility for
        // this emulation value.
        long cylinder = capaUtil.toCylValue(block, emuType);
        return cylinder;
    }
}
