/*
 * Feeds the S-VOL CLPR column with the CLPR info of a create-TI-pair row's secondary volume.
 * getNeedModelData resolves the volume index against the loaded model data through the inherited
 * getClprInfo and returns the result as the row's only data item.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolClprColumnFromCreateTIPairInfo extends SJctrClprColumnFromPortLunDetail {

	/**
	 * @description Constructor.
	 */
    public SJctrSVolClprColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
    	List<Object> list = new ArrayList<Object>();

    	SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
    	SJmoLdevIndex ldevIndex = createTIPairInfo.getSVolIndex();
    	// An unset S-VOL (null or index -1) yields an empty list, so no lookup is made with an
    	// invalid index.
    	if( ldevIndex != null && ldevIndex.getIndex() != -1 ) {
    		SJmoClprInfo clprInfo = getClprInfo(ldevIndex, modelData);
	    	list.add(clprInfo);
    	}

    	return list;
	}
}
