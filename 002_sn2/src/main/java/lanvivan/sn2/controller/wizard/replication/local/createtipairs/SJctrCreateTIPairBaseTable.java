/*
 * Abstract table model whose rows are handed in directly as a key list, not fetched by query. A
 * private empty class serves as its primary class. createModelFilter and createModelRange both
 * return null, and paging is on unless the caller passes false.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public abstract class SJctrCreateTIPairBaseTable extends SJctrTableDataModel {

	/**
	 * Empty marker class whose only use is as the primary class key.
	 */
	private final class BasicTableKey {

		
	}

	private final Class<BasicTableKey> PRIMARY_CLASS = BasicTableKey.class;

	public SJctrCreateTIPairBaseTable(boolean paging) {
		super(paging);		
		// Registers the marker class as primary; setTableKeyData stores rows under the same key.
		setPrimaryClass(PRIMARY_CLASS);
	}

	public SJctrCreateTIPairBaseTable() {
		this(true);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}


	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
	
	/**
	 * Stores the list as the basic data for the primary class; it is the only route shown for
	 * supplying rows.
	 */
	public void setTableKeyData(List<?> tableKeyList) {
		setBasicData(PRIMARY_CLASS, tableKeyList);
	}

}
