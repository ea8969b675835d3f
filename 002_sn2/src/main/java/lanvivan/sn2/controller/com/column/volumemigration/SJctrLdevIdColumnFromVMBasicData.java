/*
 * Abstract LDEV ID column for volume migration rows. The subclass chooses which LDEV an
 * SJctrVMBasicData row stands for, the matching SJmoLdevDetail is found by binary search in the
 * LDEV detail list of the basic data map, and the superclass formats it. "?" is shown when no
 * detail matched.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリューム移動のソース、ターゲット LDEV ID情報列
 */
public abstract class SJctrLdevIdColumnFromVMBasicData extends SJctrLdevIdFromLdevDetailColumn
{
	/** コンストラクタ。 */
	public SJctrLdevIdColumnFromVMBasicData(String commitFunc)
	{
		super(commitFunc);
	}

    /**
     * {@inheritDoc}<br>
     * <br>
     * データリストが空か否かを判定して、内容を返す。
     */
    @Override
    public String toDispString(List<?> dataList)
    {
        // Replaces the superclass display only for an empty list.
        String strRet = "?";
        
        if (!dataList.isEmpty()) {
            strRet = super.toDispString(dataList);
        }
        
        return strRet;
    }   
    
    /**
     * 渡された VMBasicData の Key から対象の List<SJmoLdevDetail> のIndexを抽出.
     */
	@Override
    public List<?> getNeedModelData(Object data, Map<Class<?>, List<?>> basicData)
    {
	    ArrayList<SJmoLdevDetail> retList = new ArrayList<>();

	    SJmoLdevIndex targetLdevIndex = getKeyData((SJctrVMBasicData)data);
	    
        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)basicData.get(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL);
	    
        // The list must be sorted by LDEV index; for example, a key that falls between two stored
        // entries gives a negative result.
        int target = Collections.binarySearch(ldevDetailList, targetLdevIndex);
        
        // Only a found index adds the detail, so the list holds zero or one element.
        if  (0 <= target) {
            SJmoLdevDetail ldevDetail = ldevDetailList.get(target);
            retList.add(ldevDetail);
        }
        
		return retList;
    }

    ////////////////////////////////////////////////////////////////////////////////
    protected abstract SJmoLdevIndex getKeyData(SJctrVMBasicData data);
}
