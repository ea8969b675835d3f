/*
 * Reuses the CHAP secret masking column for rows that wrap a CHAP user together with target data.
 * Only the model data lookup changes: it unwraps the CHAP user info so the inherited label and
 * masking work unchanged.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

/**
 * @inheritType	SJctrSecretColumnFromChapUserInfo
 * @class	SJctrSecretColumnFromChapUserWithTgInfo.java
 */


public class SJctrSecretColumnFromChapUserWithTgInfo extends SJctrSecretColumnFromChapUserInfo {
	
	public SJctrSecretColumnFromChapUserWithTgInfo(String key){
		super(key);
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		// The row must be an SJctrChapUserWithTgInfo, and its nested CHAP user info is the object
		// that toDispString casts and reads.
		List<SJmoChapUserInfo> retList = new ArrayList<SJmoChapUserInfo>(1);
		retList.add(((SJctrChapUserWithTgInfo) index).getChapUserInfo());
		return retList;
	}

}
