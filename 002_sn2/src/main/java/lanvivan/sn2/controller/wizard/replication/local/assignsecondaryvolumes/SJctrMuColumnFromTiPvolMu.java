package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;

/**
 * Mirror unit column for rows whose first data element is an SJmoTiPvolMu.
 */
public class SJctrMuColumnFromTiPvolMu extends SJctrColumn{
	/**
	 * Constructor.
	 *
	 * @param key
	 *     key string
	 */
	public SJctrMuColumnFromTiPvolMu(String key) {
		super(key);
		setPartsId("MIRROR_UNIT");
	}


	/**
	 * Returns the list of model class names that this column needs.
	 *
	 * @return
	 *     list of model class names that this column needs
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list is returned: no extra model kinds are requested, since the MU comes from
		// the row object itself.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * Returns the sort type.
	 *
	 * @return
	 *     sort type
	 */
	public int getSortType(){
		return 1;
	}

	/**
	 * Returns the filter type.
	 *
	 * @return
	 *     fixed value
	 */
	public int getFilterType(){
		return 0;
	}

	/**
	 * Implements {@link SJctrColumn#toDispString}.
	 *
	 * @param dataList
	 *     data list
	 * @return
	 *     MU
	 */
	public String toDispString( List<?> dataList ) {
		// An empty list or a first element of another type makes this line throw.
		SJmoTiPvolMu tiPVolMu = ((SJmoTiPvolMu)dataList.get(0));
		//acquire the MU
		long mu = tiPVolMu.getMu();
		//convert into a character string for return
		return SJctrComUtility.toDecString(mu);
	}
	
	
	/**
	 * Obtains a number value.
	 *
	 * @param dat
	 *     data including original data
	 * @return
	 *     number value
	 */
	protected long getNumber(Map<String,Object> dat){
		// -1 is returned when the row has no primary key object, marking a row without a mirror
		// unit.
		long mu = -1;
		SJmoTiPvolMu tiPVolMu = (SJmoTiPvolMu)getPrimaryKeyObject(dat);
		if( tiPVolMu != null ){
			mu = tiPVolMu.getMu();
		}
		return mu;
	}
}
