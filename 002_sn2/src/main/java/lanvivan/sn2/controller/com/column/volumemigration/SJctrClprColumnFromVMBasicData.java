/*
 * Abstract CLPR column for volume migration rows. The subclass's key selects an SJmoLdevDetail by
 * binary search in the LDEV detail list. That detail is passed to the superclass's
 * getNeedModelData, whose list becomes the column's model data.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリューム移動のソース、ターゲット CLPR情報列
 */
public abstract class SJctrClprColumnFromVMBasicData extends SJctrClprFromLdevDetailColumn
{
	/** コンストラクタ。 */
	public SJctrClprColumnFromVMBasicData(String commitFunc)
	{
		super(commitFunc);
	}
	
    /**
     * 渡された VMBasicData の Key から対象の List<SJmoLdevDetail> のIndexを抽出.
     */
	@Override
    public List<?> getNeedModelData(Object data, Map<Class<?>, List<?>> basicData)
    {
	    // Declared for SJmoClprInfo but replaced by the superclass list on a match; it is returned
	    // empty when nothing matches.
	    ArrayList<SJmoClprInfo> retList = new ArrayList<>();

	    SJmoLdevIndex targetLdevIndex = getKeyData((SJctrVMBasicData)data);
	    
        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)basicData.get(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL);
	    
        // Requires the LDEV detail list to be sorted consistently with SJmoLdevIndex; a negative
        // result means the key is absent.
        int target = Collections.binarySearch(ldevDetailList, targetLdevIndex);
        
        if  (0 <= target) {
            SJmoLdevDetail ldevDetail = ldevDetailList.get(target);
            // The cast requires the superclass to return an ArrayList.
            retList = (ArrayList)super.getNeedModelData(ldevDetail, basicData);
        }
        
		return retList;
    }
	
    ////////////////////////////////////////////////////////////////////////////////
    protected abstract SJmoLdevIndex getKeyData(SJctrVMBasicData data);
}
