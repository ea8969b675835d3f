/*
 * Extends the emulation type manager with two more model lookups, CLPR info and all-DKC info.
 * getModelDirect adds one request per kind to the list the parent builds. divideModelData then
 * takes each result from the returned map, which is keyed by the kind's class name. Both lists
 * start empty and keep their previous contents when a result is missing or empty.
 * getEmulationTypeName resolves a name through the parent's emulation type info and falls back to
 * OPEN-V.
 */
package lanvivan.sn2.controller.wizard.uvm.editpolicy;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrEmulationTypeInfo;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrEmulationTypeManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrPolicyManager extends SJctrEmulationTypeManager implements SJctrUvmManager{

	private List<SJmoClprInfo> clprInfoList;					/* Clpr */
	private List<SJmoAllDKCInfo> allDkcInfoList;				/* Allm */
	protected boolean initflg = false;

	/**
	 * Constructor
	 *
	 */
	public SJctrPolicyManager() {
		initField();

		initflg = false;
	}

	/**
	 * Field
	 */
	private void initField() {
		// Collections.emptyList is immutable, so callers get a read-only empty list until
		// divideModelData supplies real data.
		clprInfoList = Collections.emptyList();
		allDkcInfoList = Collections.emptyList();
	}

	/**
	 * getClprInfoList()
	 * @return
	 */
	public List<SJmoClprInfo> getClprInfoList() {
		return this.clprInfoList;
	}

	/**
	 * getAllDkcInfoList()
	 * @return
	 */
	public List<SJmoAllDKCInfo> getAllDkcInfoList() {
		return this.allDkcInfoList;
	}

	@Override
	public List<SJctrGetDirectWrapper> getModelDirect() {
		SJmoGetKind_IF kind;
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF>filterList = Collections.emptyList();

		// The parent's list must be modifiable, because both requests are appended to it.
		List<SJctrGetDirectWrapper> retList = super.getModelDirect();


		/**
		 * Clpr
		 */
		kind = new SJmoGetClprInfo();
		// Both requests share the null range and the empty filter list.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);

		retList.add(wrapper);


		/**
		 * Allm
		 */
		kind = new SJmoGetAllDKCInfo();
		direct = new SJmoGetDirect(kind, range, filterList);
		wrapper = new SJctrGetDirectWrapper(direct);

		retList.add(wrapper);


		return retList;
	}

	@Override
	public void divideModelData(Map<String, List<?>> models) {
		List<?> getList;

		super.divideModelData(models);

		/**
		 * Clpr
		 */
		getList = (List<?>)models.get(SJmoGetClprInfo.class.getName());
		// A null or empty result leaves the current list in place. The cast is unchecked, so the
		// element types are not verified here.
		if((getList != null) && (getList.size() > 0)) {
			this.clprInfoList = (List<SJmoClprInfo>)getList;
		}

		/**
		 * Allm
		 */
		getList = (List<?>)models.get(SJmoGetAllDKCInfo.class.getName());
		// The same rule applies as for the CLPR result: only a non-empty list replaces the current
		// one.
		if((getList != null) && (getList.size() > 0)) {
			this.allDkcInfoList = (List<SJmoAllDKCInfo>)getList;
		}
	}

	@Override
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		// This manager declares no related managers.
		return Collections.emptyList();
	}

	@Override
	public void initialize() throws SJcException {

		super.initialize();

	}

	/**
	 * getEmulationTypeName
	 * @param id
	 * @return
	 */
	public String getEmulationTypeName(int id) {
		// The info is used without a null check, so the parent must return an entry for every id
		// passed in.
		SJctrEmulationTypeInfo info = this.getEmulationTypeInfo(id);
		String name = info.getEmulationName();
		// A missing name falls back to OPEN-V, so the caller never gets null.
		if(name == null) {
			name = SJctrExdPolicyData.EMUTYPE_NAME_OPEN_V;
		}
		return name;
	}

}
