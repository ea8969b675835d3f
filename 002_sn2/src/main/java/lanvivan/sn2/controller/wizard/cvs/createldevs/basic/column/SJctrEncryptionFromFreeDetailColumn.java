package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.cvs.SJctrEncryptionFromPgDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;

/**
 * Encryption column for free areas; it reuses the parity group column by handing it the free
 * area's PG detail.
 */
public class SJctrEncryptionFromFreeDetailColumn extends
		SJctrEncryptionFromPgDetailColumn  {

	/**
	 * constructor.
	 * @param name column name.
	 */
	public SJctrEncryptionFromFreeDetailColumn(String name) {
		super(name);
	}
	
	/**
	 * Get Needed Model Object
	 * @param index TableValue
	 * @param CacheData all Data
	 * @return Value against to key
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> CacheData) {
		List list = new ArrayList();
        // The cached encryption list is attached to the PG detail before it is returned, so the
        // parent column reads encryption from it. Changing getNeedModelKind changes what this list
        // holds.
        List<SJmoPgEncryptionInfo> EncList = (List<SJmoPgEncryptionInfo>)CacheData.get(SJmoGetPgEncryptionInfo.class);
        SJctrPGDetail pgDetail = ((SJctrFreeDetail)index).getPGDetail();
        pgDetail.setEncriptionList(EncList);
        list.add(pgDetail);
        return list;
	}
	
	/**
	 * return SJmo obj that this class need
	 * @return SJmo obj name
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Requesting this kind is what puts the encryption list into CacheData for
		// getNeedModelData.
		list.add(SJmoGetPgEncryptionInfo.class);
		return list;
	}
	
}
