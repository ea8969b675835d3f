/*
 * Serves the S-VOL LUN ID column for create-TI-pair rows. getNeedModelData passes the row's S-VOL
 * LU path to SJctrLunIDColumnFromPortLunDetail, and getNumber supplies the numeric LUN value. Both
 * treat a missing path or a port of -1 as no path.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrSVolLunIDColumnFromCreateTIPairInfo extends SJctrLunIDColumnFromPortLunDetail {

	/**
	 * @description Constructor.
	 */
    public SJctrSVolLunIDColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
    	List<?> list = Collections.emptyList();

    	SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
   		SJmoPortLunDetail luPathInfo = createTIPairInfo.getSVolLuPathInfo();
   		// An unset path gets a new empty ArrayList and skips the superclass lookup.
   		if( luPathInfo != null && luPathInfo.getSPort() != -1 ) {
   			list = super.getNeedModelData( luPathInfo, modelData);
   		} else {
   			list = new ArrayList<Object>();
   		}
    	return list;
    }

	@Override
	protected long getNumber(Map<String, Object> dat) {
		int lun = -1;

		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)getPrimaryKeyObject(dat);
   		SJmoPortLunDetail luPathInfo = createTIPairInfo.getSVolLuPathInfo();
   		// With a set port the LUN from getSLUN is returned, widened to long. Otherwise the result
   		// is -1, which is lower than any non-negative LUN.
   		if( luPathInfo != null && luPathInfo.getSPort() != -1 ) {
   			lun = luPathInfo.getSLUN();
   		}
		return lun;
	}
}
