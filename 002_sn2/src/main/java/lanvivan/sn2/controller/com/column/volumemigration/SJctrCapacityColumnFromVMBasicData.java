/*
 * Abstract capacity column for volume migration rows. getNeedModelData finds the SJmoLdevDetail
 * for the subclass's key by binary search and hands it to the superclass's getNeedModelData. That
 * result may hold a SJctrLdevDetailLUSEInfo or the detail itself. getNumber reruns the lookup for
 * a row and reads the LBA size from whichever type comes first, so the numeric value follows the
 * same data as the display.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリューム移動のソース、ターゲット Capacity情報列
 */
public abstract class SJctrCapacityColumnFromVMBasicData extends SJctrCapacityColumnFromLdevDetail
{
	/** コンストラクタ。 */
	public SJctrCapacityColumnFromVMBasicData(String commitFunc)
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
        // "?" stays when no LDEV detail matched, since the list is then empty.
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
	    // This list stays empty, and is returned as is, when the key has no detail.
	    ArrayList<Object> retList = new ArrayList<>();

	    SJmoLdevIndex targetLdevIndex = getKeyData((SJctrVMBasicData)data);

        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)basicData.get(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL);
	    
        int target = Collections.binarySearch(ldevDetailList, targetLdevIndex);
        
        if  (0 <= target) {
            SJmoLdevDetail ldevDetail = ldevDetailList.get(target);
            // The superclass result is cast to ArrayList, so it must be one; any other List type
            // throws ClassCastException.
            retList = (ArrayList)super.getNeedModelData(ldevDetail, basicData);
        }
        
		return retList;
    }

    /**
     * Capacityを取得する。<br>
     * <br>
     * SJctrLdevDetailLUSEInfo あるいは SJmoLdevDetail からLBAサイズを取得する。
     * <br>
     * @return LUSEに対応した Capacity
     */
    @Override
    protected long getNumber(Map<String, Object> dat)
    {
        // Returned unchanged when the list is empty or its first element is neither
        // SJctrLdevDetailLUSEInfo nor SJmoLdevDetail.
        long lNum = -2L;

        Map<Class<?>, List<?>> modelData = getTable().getBasicDataMap();
        SJctrVMBasicData vmBasicData = (SJctrVMBasicData)getPrimaryKeyObject(dat);
        List<?> list = getNeedModelData(vmBasicData, modelData);
        // No detail matched when the list is empty; -2 is returned then.
        Object listData = list.isEmpty() ? null : list.get(0);

        // LUSE info is checked first and gives its total LBA size; a plain SJmoLdevDetail gives
        // the LDEV's own LBA size instead.
        if (listData instanceof SJctrLdevDetailLUSEInfo) {
    		SJctrLdevDetailLUSEInfo luseData = (SJctrLdevDetailLUSEInfo)list.get(0);
    		lNum = luseData.getLTotalLBASize();

        } else if (listData instanceof SJmoLdevDetail) {
            SJmoLdevDetail ldevDetail = (SJmoLdevDetail)list.get(0);
            lNum = ldevDetail.getLLDEVLBASize();
    	}

        return lNum;
    }
    
    ////////////////////////////////////////////////////////////////////////////////
    protected abstract SJmoLdevIndex getKeyData(SJctrVMBasicData data);
}
