/*
 * Abstract array group column for a volume migration table whose rows are SJctrVMBasicData
 * objects. getNeedModelData asks the subclass for an LDEV index through getKeyData. It finds the
 * matching SJmoLdevDetail by binary search in the shared LDEV detail list and returns it in a
 * one-element list, or an empty list when there is no match. getObject reuses that same lookup for
 * a single row, so sorting and display follow the same detail.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリューム移動のソース、ターゲット ArrayGroup情報列
 */
public abstract class SJctrArrayGroupColumnFromVMBasicData extends SJctrArrayGroupFromLdevDetailColumn
{
	/** コンストラクタ。 */
	public SJctrArrayGroupColumnFromVMBasicData(String commitFunc)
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
        // This placeholder is kept when the list is empty, so a row whose LDEV was not found shows
        // "?" instead of reaching the superclass.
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
	    
        // The LDEV detail list must be sorted in the order its elements compare to SJmoLdevIndex.
        // For a key stored at position 4 the result is 4; for a key not present it is negative.
        int target = Collections.binarySearch(ldevDetailList, targetLdevIndex);
        
        // A negative result means no detail matches, so the empty list is returned.
        if  (0 <= target) {
            SJmoLdevDetail ldevDetail = ldevDetailList.get(target);
            retList.add(ldevDetail);
        }
        
		return retList;
    }

    /**
     * 対象の SJmoLdevDetail を取得する。<br>
     * <br>
     * @return 対象の SJmoLdevDetail。
     */
    @Override
    protected Object getObject(Map<String, Object> dat)
    {
        Map<Class<?>, List<?>> modelData = getTable().getBasicDataMap();
        // The row's primary key object is expected to be an SJctrVMBasicData; any other type
        // throws ClassCastException.
        SJctrVMBasicData vmBasicData = (SJctrVMBasicData)getPrimaryKeyObject(dat);
        List<?> list = getNeedModelData(vmBasicData, modelData);
        // Returns null if the key has no matching LDEV detail, because the list is empty then.
        Object listData = list.isEmpty() ? null : list.get(0);

        return listData;
    }

    /** A row with no matching LDEV detail has a null object, which sorts first. */
    @Override
    protected Comparator<Object> createObjectComparator()
    {
        return Comparator.nullsFirst(super.createObjectComparator());
    }
    
	@Override
	public int getFilterType()
	{
		return 3;
	}

    ////////////////////////////////////////////////////////////////////////////////
    protected abstract SJmoLdevIndex getKeyData(SJctrVMBasicData data);
}
