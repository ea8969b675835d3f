/*
 * Abstract encryption column for volume migration rows, labelled from the "ENCRYPTION" guidance
 * entry. The subclass's key selects an SJmoLdevDetail by binary search in the LDEV detail list of
 * the basic data map. The match, if any, becomes a one-element list, and the display falls back to
 * "?" when that list is empty.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリューム移動のソース、ターゲット Encryption情報列
 */

public abstract class SJctrEncryptionColumnFromVMBasicData extends SJctrEncryptionColumnFromLdevDetail
{
	/**
	 * コンストラクタ。
	 */
	public SJctrEncryptionColumnFromVMBasicData(String commitFunc)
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
        // Used for a row whose LDEV detail was not found.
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

        // The list must be sorted consistently with comparison to SJmoLdevIndex for the search to
        // find the key.
        int target = Collections.binarySearch(ldevDetailList, targetLdevIndex);

        // A negative value means the key is absent, so nothing is added and the list stays empty.
        if (0 <= target) {
            SJmoLdevDetail ldevDetail = ldevDetailList.get(target);
            retList.add(ldevDetail);
        }

		return retList;
    }

    ////////////////////////////////////////////////////////////////////////////////
    protected abstract SJmoLdevIndex getKeyData(SJctrVMBasicData data);
    
    /** ガイダンスの初期化 */
    @Override
    public void initGuidance(SJctrComUtility utility)
    {
        // Because the label is set after the superclass call, this label is the one kept if the
        // superclass also sets one.
        super.initGuidance(utility);
        setLabel(utility.getGuidance("ENCRYPTION"));
    }
}
