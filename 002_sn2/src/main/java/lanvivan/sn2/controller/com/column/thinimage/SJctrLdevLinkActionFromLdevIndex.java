/*
 * Opens the LDEV properties dialog for a link click, using the volume index that a subclass takes
 * out of the row's primary key object.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrLdevLinkActionFromLdevIndex extends SJctrColumnLinkAction
{
	@Override
    public List<Object> doLinkAction( Map<String,Object> rowData )
	{
        ArrayList<Object> linkActionData = null;
		Object keyData = getColumn().getPrimaryKeyObject( rowData );

		SJmoLdevIndex ldevIndex = getLdevIndex( keyData );
		// An index of -1 means no volume, so null is returned and no dialog opens; the index
		// object itself must not be null.
		if (ldevIndex.getIndex() != -1)
		{
	        linkActionData = new ArrayList<>();

			Map<String, List<?>> param = new HashMap<>();
			List<SJmoLdevIndex> pVolList = new ArrayList<>();
			param.put( "KEY_SEL_LDEV_INDEX", pVolList );
			pVolList.add(ldevIndex);

			// The list carries the notify state, then the dialog controller class, then the
			// parameter map with the selected index.
			linkActionData.add( SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
			linkActionData.add( SJctrLdevPropertiesDC.class );
			linkActionData.add( param );
		}
		
		return linkActionData;
    }
	
	/**
	 * LDEV ID 文字列表示を取得時と同じ条件で LDEV INDEX を取り出すためのサブクラスでの実装メソッド
	 */
	protected abstract SJmoLdevIndex getLdevIndex(Object keyData);
}
