/*
 * Parent relocation status column that carries no cell values. It requests no data kinds, returns
 * an empty model data list for any row, and displays an empty string. Its only content is the
 * RELOCATION_STATUS_PARENT label set in initGuidance.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * プール再配置ステータスセルデータ取得クラス（親列用：子列表示用判定用のため値の格納は無し）
 *
 */
public class SJctrPoolRelocationStatusColumn extends SJctrColumn {

	public SJctrPoolRelocationStatusColumn(String key)
	{
		super(key);
	}
	
	@Override
    public void initGuidance(SJctrComUtility util)
    {
    	super.initGuidance(util);
        setLabel(util.getGuidance("RELOCATION_STATUS_PARENT"));
    }

    /** 
     * カラムに必要なデータ種別のリストを取得します。
     * @return Class<? extends SJmoGetKind_IF> カラムに必要なデータ種別のリスト
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // A new empty list is returned on each call, so this column names no data kind.
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return alList;
    }
    
    /** 
	 * カラムに表示するデータに必要なKeyとModelデータを取得します。
	 * KeyとModelデータを返します。（idx）
	 * @param index Model情報のインデックス（Key主としたいModelのリスト）
	 * @param modelData プール一覧表示データ
	 * @return プールに必要なModelDataのリスト
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		// index and modelData are ignored, and a new empty list is returned each time.
		ArrayList<Object> alList = new ArrayList<Object>();
		return alList;
	}
    
	/** 
	 * データのリストから表示文字列を取得します。
	 * @param dataList
	 */
	public String toDispString(List<?> dataList)
	{
		// An empty string is returned, not the "?" the other columns use for missing data.
		String strRtn = "";
		return strRtn;
		
	}
}
