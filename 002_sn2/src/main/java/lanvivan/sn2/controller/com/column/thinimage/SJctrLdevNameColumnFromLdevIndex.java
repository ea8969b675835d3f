/*
 * Looks up a volume's nickname entry for the LDEV name column, using the volume index that a
 * subclass takes out of the row key.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevNicknameColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrLdevNameColumnFromLdevIndex extends SJctrLdevNameFromLdevNicknameColumn
{
	public SJctrLdevNameColumnFromLdevIndex(String key)
	{
		super(key);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData( Object index, Map<Class<?>, List<?>> modelData )
	{
		List<Object> needList = new ArrayList<Object>();
		List<?> ldevNickNameList = modelData.get( SJmoGetLdevNicknameInfo.class );
		SJmoLdevIndex ldevIndex = getLdevIndex(index);
		if (ldevIndex != null)
		{
			// ldevIndex が null でない時のみニックネーム一覧から検索する
			int target = Collections.binarySearch((List) ldevNickNameList, getLdevIndex(index) );
			if( 0 <= target )
				needList.add(ldevNickNameList.get( target ));
		}
		return needList;
	}

	protected abstract SJmoLdevIndex getLdevIndex(Object keyData);
}
