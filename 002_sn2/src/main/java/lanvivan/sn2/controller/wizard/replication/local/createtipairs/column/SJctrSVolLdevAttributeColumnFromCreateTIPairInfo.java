/*
 * Provides the S-VOL LDEV attribute column for create-TI-pair rows. The inherited
 * getLdevDetailInfo fetches the LDEV detail of the row's secondary volume from the loaded model
 * data, and that detail becomes the row's single data item for the superclass to render.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolLdevAttributeColumnFromCreateTIPairInfo extends
        SJctrLdevAttributeColumnFromPortLunDetail {

    /**
     * @description Constructor.
     */
    public SJctrSVolLdevAttributeColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
    	List<Object> list = new ArrayList<Object>();

    	SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
    	SJmoLdevIndex ldevIndex = createTIPairInfo.getSVolIndex();
    	// A null or -1 index means no S-VOL has been chosen, so an empty list is returned and no
    	// lookup is done.
    	if( ldevIndex != null && ldevIndex.getIndex() != -1 ) {
	    	SJmoLdevDetail ldevDetail = getLdevDetailInfo(ldevIndex, modelData);
	    	list.add(ldevDetail);
    	}

    	return list;
	}
}
