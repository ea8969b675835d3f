/*
 * Fills the iSCSI target name column of the create-TI-pair table. The row's S-VOL LU path is
 * passed to SJctrIscsiTargetNameColumnFromPortLunDetail, which does the lookup.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo extends SJctrIscsiTargetNameColumnFromPortLunDetail {

	/**
	 * @description Constructor.
	 */
    public SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

    @Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
    	List<?> list = Collections.emptyList();

    	SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
   		SJmoPortLunDetail luPathInfo = createTIPairInfo.getSVolLuPathInfo();
   		// Only a path with a real port (not -1) is looked up. Otherwise the row gets a new
   		// modifiable empty list, so it carries no data instead of triggering a lookup on an unset
   		// path.
   		if( luPathInfo != null && luPathInfo.getSPort() != -1 ) {
   			list = super.getNeedModelData( luPathInfo, modelData);
   		} else {
   			list = new ArrayList<Object>();
   		}
    	return list;
	}

}
