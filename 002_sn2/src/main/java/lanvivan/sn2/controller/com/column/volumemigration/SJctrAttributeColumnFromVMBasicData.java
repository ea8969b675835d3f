/*
 * Abstract LDEV attribute column for volume migration rows. The subclass picks which LDEV an
 * SJctrVMBasicData row refers to, and the matching SJmoLdevDetail is found by binary search in the
 * LDEV detail list from the basic data map. That detail is passed on as a one-element list, and an
 * empty list shows "?".
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリューム移動のソース、ターゲット Attribute情報列
 */
public abstract class SJctrAttributeColumnFromVMBasicData extends SJctrLdevAttributeFromLdevDetailColumn
{
	/** コンストラクタ。 */
	public SJctrAttributeColumnFromVMBasicData(String commitFunc)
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
        // Shown when the list is empty, that is, when no LDEV detail matched the key.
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
	    
        // This uses java.util.Collections, so the list must already be sorted consistently with
        // comparison to SJmoLdevIndex, or the result is undefined.
        int target = Collections.binarySearch(ldevDetailList, targetLdevIndex);
        
        // A value of zero or more is the position of the match; a negative value leaves the list
        // empty.
        if  (0 <= target) {
            SJmoLdevDetail ldevDetail = ldevDetailList.get(target);
            retList.add(ldevDetail);
        }
        
		return retList;
    }

    ////////////////////////////////////////////////////////////////////////////////
    protected abstract SJmoLdevIndex getKeyData(SJctrVMBasicData data);
}
