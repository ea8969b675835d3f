/*
 * Reuses the inherited DKC saving capacity column with the PRE_SAVING_USED parts id, reporting the
 * pre-saving capacity read from the used-capacity entry at index 1.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;

public class SJctrDkcPreSavingCapColumnFromPoolDetail extends SJctrDKCSavingCapColumnFromPoolDetail{
    public SJctrDkcPreSavingCapColumnFromPoolDetail(String key) {
        super(key);
        setPartsId("PRE_SAVING_USED");
    }

    @Override
    protected long getCapacity(List<?> dataList) {
        // Index 1 must hold the SJmoPoolUsedCapacity; a shorter list throws.
        SJmoPoolUsedCapacity poolUseCap = (SJmoPoolUsedCapacity)dataList.get(1);
        return poolUseCap.getLDkcPreSavingCapacity();
    }

}
